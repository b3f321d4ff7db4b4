/*
 * Binds the mine_yd_number_view layout, rooted in a LinearLayout, to a SignDouScrollView and a
 * LinearLayout found by id. inflate builds the tree and passes its root to bind, which either
 * returns a binding holding both views or throws naming the first id it cannot find.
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
import com.garritro.babyhealth.biz.home.widget.SignDouScrollView;

public final class MineYdNumberViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id max_number; the field name adds a View suffix to it.
   */
  @NonNull
  public final SignDouScrollView maxNumberView;

  @NonNull
  public final LinearLayout ydLayout;

  private MineYdNumberViewBinding(@NonNull LinearLayout rootView,
      @NonNull SignDouScrollView maxNumberView, @NonNull LinearLayout ydLayout) {
    this.rootView = rootView;
    this.maxNumberView = maxNumberView;
    this.ydLayout = ydLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineYdNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineYdNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the addView below attaches, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_yd_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineYdNumberViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.max_number;
      SignDouScrollView maxNumberView = ViewBindings.findChildViewById(rootView, id);
      if (maxNumberView == null) {
        break missingId;
      }

      id = R.id.yd_layout;
      LinearLayout ydLayout = ViewBindings.findChildViewById(rootView, id);
      if (ydLayout == null) {
        break missingId;
      }

      return new MineYdNumberViewBinding((LinearLayout) rootView, maxNumberView, ydLayout);
    }
    // Reached when either lookup fails; if max_number is missing, yd_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
