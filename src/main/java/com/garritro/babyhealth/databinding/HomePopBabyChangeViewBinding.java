/*
 * Binds the home_pop_baby_change_view layout, which exposes only its RelativeLayout root and no
 * child fields. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * it to bind. bind only checks for a null root and casts it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class HomePopBabyChangeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private HomePopBabyChangeViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopBabyChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopBabyChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_pop_baby_change_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopBabyChangeViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind checks for, and it is
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a RelativeLayout.
    return new HomePopBabyChangeViewBinding((RelativeLayout) rootView);
  }
}
