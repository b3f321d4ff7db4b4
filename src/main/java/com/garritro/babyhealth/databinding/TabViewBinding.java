/*
 * Wraps the tab_view layout's RelativeLayout root with typed references to two RelativeLayouts, an
 * ImageView and two TextViews it contains. Callers either inflate the layout through an inflate
 * overload or hand an existing view to bind; both paths end in bind, which resolves every field by
 * id and refuses to build a partial holder.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class TabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final ImageView bottomView;

  @NonNull
  public final RelativeLayout hotLayout;

  @NonNull
  public final TextView meTitleView;

  @NonNull
  public final TextView sysTitleView;

  /**
   * Private, so an instance exists only after bind has found all five children, which keeps every
   * public field non-null.
   */
  private TabViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout allLayout,
      @NonNull ImageView bottomView, @NonNull RelativeLayout hotLayout,
      @NonNull TextView meTitleView, @NonNull TextView sysTitleView) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.bottomView = bottomView;
    this.hotLayout = hotLayout;
    this.meTitleView = meTitleView;
    this.sysTitleView = sysTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated layout, not the parent, as the returned view, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Resolution order is all_layout, bottom_view, hot_layout, me_title_view, sys_title_view. A
    // break skips the constructor entirely, so a holder with a null field can never be returned.
    missingId: {
      id = R.id.all_layout;
      RelativeLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ImageView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      RelativeLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.me_title_view;
      TextView meTitleView = ViewBindings.findChildViewById(rootView, id);
      if (meTitleView == null) {
        break missingId;
      }

      id = R.id.sys_title_view;
      TextView sysTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sysTitleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new TabViewBinding((RelativeLayout) rootView, allLayout, bottomView, hotLayout,
          meTitleView, sysTitleView);
    }
    // If only hot_layout were missing, id would be R.id.hot_layout here and the message would end
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
