/*
 * Gives typed access to the dy_scroll_linear_view layout: its LinearLayout root, an inner
 * LinearLayout and a BaseHorizontalScrollView. Inflating always leads to bind. bind builds the
 * binding only when both child ids are found below the root and the root is a LinearLayout.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseHorizontalScrollView;

public final class DyScrollLinearViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseHorizontalScrollView horizontalLayout;

  private DyScrollLinearViewBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contentLayout,
      @NonNull BaseHorizontalScrollView horizontalLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.horizontalLayout = horizontalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DyScrollLinearViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyScrollLinearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params taken from
    // that parent. addView then attaches it only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dy_scroll_linear_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyScrollLinearViewBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, named in the exception when it is missing.
    int id;
    // Lookups run in order, and a null breaks out with id still holding that lookup. So if
    // content_layout is absent, the message names content_layout and horizontal_layout is never
    // searched.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_layout;
      BaseHorizontalScrollView horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      return new DyScrollLinearViewBinding((LinearLayout) rootView, contentLayout,
          horizontalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
