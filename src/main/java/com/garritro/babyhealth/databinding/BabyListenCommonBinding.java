/*
 * Binds the baby_listen_common layout: a last-played item view, a divider below it and a
 * pull-to-refresh list inside a RelativeLayout root. inflate inflates the layout detached,
 * optionally adds it to a parent, and passes it to bind. bind finds the three children by ID and
 * throws, naming the first missing one, if any is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.babylisten.widget.BabyListenPlayedItemView;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class BabyListenCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BabyListenPlayedItemView lastPlayedView;

  @NonNull
  public final View lastPlayedViewDivider;

  /**
   * This is the same object as root, because bind assigns the root view to both fields.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseRefreshListView pullRefreshView;

  private BabyListenCommonBinding(@NonNull RelativeLayout root,
      @NonNull BabyListenPlayedItemView lastPlayedView, @NonNull View lastPlayedViewDivider,
      @NonNull RelativeLayout container, @NonNull BaseRefreshListView pullRefreshView) {
    this.root = root;
    this.lastPlayedView = lastPlayedView;
    this.lastPlayedViewDivider = lastPlayedViewDivider;
    this.container = container;
    this.pullRefreshView = pullRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BabyListenCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.baby_listen_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lastPlayedView;
      // The lookups run in the order lastPlayedView, divider, pull_refresh_view, and the first
      // absent one is the ID reported.
      BabyListenPlayedItemView lastPlayedView = ViewBindings.findChildViewById(rootView, id);
      if (lastPlayedView == null) {
        break missingId;
      }

      id = R.id.last_played_view_divider;
      View lastPlayedViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastPlayedViewDivider == null) {
        break missingId;
      }

      // Not looked up by ID, so it can never be reported missing, and it leaves id unchanged. The
      // cast runs before the refresh-view lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when pull_refresh_view is also missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.pull_refresh_view;
      BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      // The root is cast again for the root field; it is the same view as container.
      return new BabyListenCommonBinding((RelativeLayout) rootView, lastPlayedView,
          lastPlayedViewDivider, container, pullRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
