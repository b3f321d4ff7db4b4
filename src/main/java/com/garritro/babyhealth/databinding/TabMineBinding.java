/*
 * Typed holder for the tab_mine layout: a LinearLayout root containing a MineGroupGuideAdView and
 * a PullToRefreshListView. The inflate overloads inflate detached, attach on request and pass the
 * root to bind. bind checks group_guide_ad_view before pull_refresh_view and throws with the
 * resource name of the first missing id.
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
import com.garritro.babyhealth.biz.home.widget.MineGroupGuideAdView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class TabMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineGroupGuideAdView groupGuideAdView;

  @NonNull
  public final PullToRefreshListView pullRefreshView;

  private TabMineBinding(@NonNull LinearLayout rootView,
      @NonNull MineGroupGuideAdView groupGuideAdView,
      @NonNull PullToRefreshListView pullRefreshView) {
    this.rootView = rootView;
    this.groupGuideAdView = groupGuideAdView;
    this.pullRefreshView = pullRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the tab_mine root itself, not the parent, which is
    // what bind expects; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.tab_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If neither view is present, group_guide_ad_view is reported because it is looked up first.
      id = R.id.group_guide_ad_view;
      MineGroupGuideAdView groupGuideAdView = ViewBindings.findChildViewById(rootView, id);
      if (groupGuideAdView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      PullToRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      // Both views are non-null at this point; the root must be a LinearLayout or the cast throws.
      return new TabMineBinding((LinearLayout) rootView, groupGuideAdView, pullRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
