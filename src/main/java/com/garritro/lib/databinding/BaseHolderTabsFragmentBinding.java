/*
 * Binds the base_holder_tabs_fragment layout, giving typed final fields for its body frame,
 * refresh list view and tab containers. inflate builds the tree and hands its root to bind, which
 * can also wrap a tree inflated elsewhere. bind checks each required id in a fixed order and
 * either returns a complete binding or throws naming the first absent id. The RelativeLayout root
 * serves as both getRoot and rootContainer.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class BaseHolderTabsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final BaseRefreshListView pullRefreshView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout tabRightContainer;

  @NonNull
  public final RelativeLayout tablayout;

  @NonNull
  public final LinearLayout tablayoutContainer;

  private BaseHolderTabsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout body, @NonNull BaseRefreshListView pullRefreshView,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout tabRightContainer,
      @NonNull RelativeLayout tablayout, @NonNull LinearLayout tablayoutContainer) {
    this.rootView = rootView;
    this.body = body;
    this.pullRefreshView = pullRefreshView;
    this.rootContainer = rootContainer;
    this.tabRightContainer = tabRightContainer;
    this.tablayout = tablayout;
    this.tablayoutContainer = tablayoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHolderTabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHolderTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when a parent is given: the parent still supplies
    // layout params, and the attach step below keeps root as the layout's own top view rather than
    // the parent.
    View root = inflater.inflate(R.layout.base_holder_tabs_fragment, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHolderTabsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      // The root itself is the container, so it needs no lookup and can never be the id reported.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tab_right_container;
      RelativeLayout tabRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabRightContainer == null) {
        break missingId;
      }

      id = R.id.tablayout;
      RelativeLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tablayout_container;
      LinearLayout tablayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutContainer == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other type
      // throws ClassCastException here.
      return new BaseHolderTabsFragmentBinding((RelativeLayout) rootView, body, pullRefreshView,
          rootContainer, tabRightContainer, tablayout, tablayoutContainer);
    }
    // Turns the int id into its resource name for the message; e.g. with body found but
    // pull_refresh_view absent, id still holds R.id.pull_refresh_view and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
