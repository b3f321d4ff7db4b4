package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * Binding for uc_time_show_view, pairing a time value view with its unit view.
 */
public final class UcTimeShowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeUnitView;

  @NonNull
  public final TextView timeValueView;

  private UcTimeShowViewBinding(@NonNull LinearLayout rootView, @NonNull TextView timeUnitView,
      @NonNull TextView timeValueView) {
    this.rootView = rootView;
    this.timeUnitView = timeUnitView;
    this.timeValueView = timeValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcTimeShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcTimeShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uc_time_show_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcTimeShowViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // time_unit_view is checked before time_value_view, so if both are missing only the unit id is
    // reported.
    missingId: {
      id = R.id.time_unit_view;
      TextView timeUnitView = ViewBindings.findChildViewById(rootView, id);
      if (timeUnitView == null) {
        break missingId;
      }

      id = R.id.time_value_view;
      TextView timeValueView = ViewBindings.findChildViewById(rootView, id);
      if (timeValueView == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout.
      return new UcTimeShowViewBinding((LinearLayout) rootView, timeUnitView, timeValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
