/*
 * Holds direct references to the views of the home_selection_header_view layout: a LinearLayout
 * root with two title texts, two more-links, a hot-content LinearLayout, a RelativeLayout and an
 * AdvertisementView. Both inflate overloads lead into bind. bind looks up each child by resource
 * ID. It either builds the binding or throws, naming the first view it could not find. Callers
 * take the tree from getRoot after inflating, or call bind on a view they inflated themselves.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;

public final class HomeSelectionHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitleView;

  @NonNull
  public final LinearLayout hotContentLayout;

  @NonNull
  public final TextView moreActivityView;

  @NonNull
  public final TextView moreYzHotView;

  @NonNull
  public final AdvertisementView selectionAd;

  @NonNull
  public final RelativeLayout yzHotLayout;

  @NonNull
  public final TextView yzHotTitleView;

  private HomeSelectionHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitleView, @NonNull LinearLayout hotContentLayout,
      @NonNull TextView moreActivityView, @NonNull TextView moreYzHotView,
      @NonNull AdvertisementView selectionAd, @NonNull RelativeLayout yzHotLayout,
      @NonNull TextView yzHotTitleView) {
    this.rootView = rootView;
    this.activityTitleView = activityTitleView;
    this.hotContentLayout = hotContentLayout;
    this.moreActivityView = moreActivityView;
    this.moreYzHotView = moreYzHotView;
    this.selectionAd = selectionAd;
    this.yzHotLayout = yzHotLayout;
    this.yzHotTitleView = yzHotTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSelectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSelectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit that parent without
    // attaching the view. Attachment happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.home_selection_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSelectionHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this labeled block leaves id
    // holding the view that was not found. For example, with activity_title present but
    // hot_content_layout absent, id is R.id.hot_content_layout.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleView == null) {
        break missingId;
      }

      id = R.id.hot_content_layout;
      LinearLayout hotContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotContentLayout == null) {
        break missingId;
      }

      id = R.id.more_activity;
      TextView moreActivityView = ViewBindings.findChildViewById(rootView, id);
      if (moreActivityView == null) {
        break missingId;
      }

      id = R.id.more_yz_hot;
      TextView moreYzHotView = ViewBindings.findChildViewById(rootView, id);
      if (moreYzHotView == null) {
        break missingId;
      }

      id = R.id.selection_ad;
      AdvertisementView selectionAd = ViewBindings.findChildViewById(rootView, id);
      if (selectionAd == null) {
        break missingId;
      }

      id = R.id.yz_hot_layout;
      RelativeLayout yzHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (yzHotLayout == null) {
        break missingId;
      }

      id = R.id.yz_hot_title;
      TextView yzHotTitleView = ViewBindings.findChildViewById(rootView, id);
      if (yzHotTitleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires rootView itself to be a
      // LinearLayout.
      return new HomeSelectionHeaderViewBinding((LinearLayout) rootView, activityTitleView,
          hotContentLayout, moreActivityView, moreYzHotView, selectionAd, yzHotLayout,
          yzHotTitleView);
    }
    // getResourceName gives the full package:type/name form, so the message names the missing ID.
    // Only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
