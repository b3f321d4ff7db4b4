/*
 * Binds the taboo_list layout, exposing its FrameLayout root both through getRoot and as
 * container, along with a BaseRefreshListView and a TopFloatingPlaceHolderView found inside it.
 * inflate creates the tree and passes it to bind, which resolves the two children by id and
 * throws, naming the first missing one, if either is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;

public final class TabooListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind stores the root here as well, so container and getRoot() return the
   * same view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BaseRefreshListView pullRefreshList;

  @NonNull
  public final TopFloatingPlaceHolderView topHolderView;

  private TabooListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull BaseRefreshListView pullRefreshList,
      @NonNull TopFloatingPlaceHolderView topHolderView) {
    this.rootView = rootView;
    this.container = container;
    this.pullRefreshList = pullRefreshList;
    this.topHolderView = topHolderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabooListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabooListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching, when requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.taboo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabooListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than looked up, before id has been assigned, so a wrong root type
      // fails with ClassCastException instead of the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      // Only two lookups can fail, pull_refresh_list and then top_holder_view, so the exception
      // can name only one of these.
      id = R.id.pull_refresh_list;
      BaseRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.top_holder_view;
      TopFloatingPlaceHolderView topHolderView = ViewBindings.findChildViewById(rootView, id);
      if (topHolderView == null) {
        break missingId;
      }

      return new TabooListBinding((FrameLayout) rootView, container, pullRefreshList, topHolderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
