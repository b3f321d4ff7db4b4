/*
 * Binds layout_month_switch_view, a RelativeLayout root with one required TextView, month_switch.
 * inflate builds the tree, and bind checks that the TextView exists before it creates the binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LayoutMonthSwitchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView monthSwitch;

  private LayoutMonthSwitchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView monthSwitch) {
    this.rootView = rootView;
    this.monthSwitch = monthSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root is returned. When attachToParent is true the root
    // is added to parent explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_month_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthSwitchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.month_switch;
      TextView monthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (monthSwitch == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view exception below.
      return new LayoutMonthSwitchViewBinding((RelativeLayout) rootView, monthSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
