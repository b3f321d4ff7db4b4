/*
 * Binds the layout_advertise layout: a BaseLinearLayout root holding seven ViewStub placeholders
 * and a top divider View. inflate builds the tree and hands its root to bind, which finds all
 * eight children by id in constructor order and throws a NullPointerException naming the first one
 * it cannot find. The stub fields are only placeholders; the content behind each one appears only
 * after a caller inflates that stub, and the layout inside it is not bound here.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class LayoutAdvertiseBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  /**
   * Each ViewStub field keeps pointing at the stub object. Once ViewStub.inflate() runs, the stub
   * leaves the hierarchy and is replaced by the inflated view, so callers must use the View
   * returned by inflate(), not this field, to reach the new content.
   */
  @NonNull
  public final ViewStub layoutAdBanner;

  @NonNull
  public final ViewStub layoutAdTextButton;

  @NonNull
  public final ViewStub layoutBannerMine;

  @NonNull
  public final ViewStub layoutBigPic;

  @NonNull
  public final ViewStub layoutMultiPic;

  @NonNull
  public final ViewStub layoutPicGrid;

  @NonNull
  public final ViewStub layoutSmallPic;

  /**
   * topDivider is typed as a plain View, so any view class under top_divider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View topDivider;

  private LayoutAdvertiseBinding(@NonNull BaseLinearLayout rootView,
      @NonNull ViewStub layoutAdBanner, @NonNull ViewStub layoutAdTextButton,
      @NonNull ViewStub layoutBannerMine, @NonNull ViewStub layoutBigPic,
      @NonNull ViewStub layoutMultiPic, @NonNull ViewStub layoutPicGrid,
      @NonNull ViewStub layoutSmallPic, @NonNull View topDivider) {
    this.rootView = rootView;
    this.layoutAdBanner = layoutAdBanner;
    this.layoutAdTextButton = layoutAdTextButton;
    this.layoutBannerMine = layoutBannerMine;
    this.layoutBigPic = layoutBigPic;
    this.layoutMultiPic = layoutMultiPic;
    this.layoutPicGrid = layoutPicGrid;
    this.layoutSmallPic = layoutSmallPic;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params because attach is false here; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvertiseBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // All eight children are required, and the first null ends the search. Each stub is found by
    // its own id, so bind relies on the stubs still being in the tree when it runs.
    missingId: {
      ViewStub layoutAdBanner = ViewBindings.findChildViewById(rootView, R.id.layout_ad_banner);
      if (layoutAdBanner == null) {
        id = R.id.layout_ad_banner;
        break missingId;
      }

      ViewStub layoutAdTextButton = ViewBindings.findChildViewById(rootView, R.id.layout_ad_text_button);
      if (layoutAdTextButton == null) {
        id = R.id.layout_ad_text_button;
        break missingId;
      }

      ViewStub layoutBannerMine = ViewBindings.findChildViewById(rootView, R.id.layout_banner_mine);
      if (layoutBannerMine == null) {
        id = R.id.layout_banner_mine;
        break missingId;
      }

      ViewStub layoutBigPic = ViewBindings.findChildViewById(rootView, R.id.layout_big_pic);
      if (layoutBigPic == null) {
        id = R.id.layout_big_pic;
        break missingId;
      }

      ViewStub layoutMultiPic = ViewBindings.findChildViewById(rootView, R.id.layout_multi_pic);
      if (layoutMultiPic == null) {
        id = R.id.layout_multi_pic;
        break missingId;
      }

      ViewStub layoutPicGrid = ViewBindings.findChildViewById(rootView, R.id.layout_pic_grid);
      if (layoutPicGrid == null) {
        id = R.id.layout_pic_grid;
        break missingId;
      }

      ViewStub layoutSmallPic = ViewBindings.findChildViewById(rootView, R.id.layout_small_pic);
      if (layoutSmallPic == null) {
        id = R.id.layout_small_pic;
        break missingId;
      }

      // This is the only lookup not typed as ViewStub, so a divider of any view class passes.
      View topDivider = ViewBindings.findChildViewById(rootView, R.id.top_divider);
      if (topDivider == null) {
        id = R.id.top_divider;
        break missingId;
      }

      // The cast assumes the root is a BaseLinearLayout; any other root type throws
      // ClassCastException, and getRoot returns this same cast object.
      return new LayoutAdvertiseBinding((BaseLinearLayout) rootView, layoutAdBanner,
          layoutAdTextButton, layoutBannerMine, layoutBigPic, layoutMultiPic, layoutPicGrid,
          layoutSmallPic, topDivider);
    }
    // The message is built from the resource name of the first missing id, for example ending in
    // id/layout_pic_grid if the first six lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
