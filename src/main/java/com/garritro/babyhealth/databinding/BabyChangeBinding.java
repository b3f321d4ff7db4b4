/*
 * Binds the baby_change layout, a LinearLayout root holding one BaseRefreshListView. inflate
 * produces the view, and bind returns a binding only when that list is found among the root's
 * descendants.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class BabyChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding requires.
   */
  @NonNull
  public final BaseRefreshListView pullRefreshView;

  private BabyChangeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRefreshListView pullRefreshView) {
    this.rootView = rootView;
    this.pullRefreshView = pullRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.baby_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pull_refresh_view;
      // The result type is inferred from the variable, so a view with this id that is not a
      // BaseRefreshListView fails with ClassCastException.
      BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new BabyChangeBinding((LinearLayout) rootView, pullRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by the break above, so the message always names pull_refresh_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
