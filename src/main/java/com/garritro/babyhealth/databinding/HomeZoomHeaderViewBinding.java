/*
 * Binds the home_zoom_header_view layout, holding a LinearLayout root and twenty-six required
 * descendants: layouts, text and image views, a tab strip and a seek bar. inflate creates the
 * views from the resource and passes the root to bind. bind checks each ID in declaration order
 * and either builds the binding or throws with the first absent ID. Every field is final and set
 * once by the private constructor, so a binding reflects a single inflated view tree for its whole
 * life.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.ScrollLinearLayoutManager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class HomeZoomHeaderViewBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout babyChangeContent;

  @NonNull
  public final LinearLayout babyChangeTipView;

  @NonNull
  public final LinearLayout babyLayout;

  @NonNull
  public final RelativeLayout babyTopLayout;

  @NonNull
  public final TextView birthdayView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so the layout may use any view class for bottom_view, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView feedHeaderTip;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final PagerSlidingTabStrip homeHeaderTabStrip;

  @NonNull
  public final LinearLayout homeToolLayout;

  /**
   * Its type must extend View, because findChildViewById returns only views; the layout declares
   * it under horizontal_layout.
   */
  @NonNull
  public final ScrollLinearLayoutManager horizontalLayout;

  @NonNull
  public final RelativeLayout horizontalToolLayoutView;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final TextView lengthView;

  @NonNull
  public final TextView nameView;

  /**
   * A SeekBar, so callers can read and set its progress and listen for changes; its layout ID is
   * progressbar.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView switchBtn;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tooLayout;

  @NonNull
  public final TextView userBgButton;

  @NonNull
  public final TextView weightView;

  @NonNull
  public final ImageView zoomImageView;

  /**
   * The long positional list must match the order in which bind passes values. Many arguments
   * share a type such as TextView or LinearLayout, so swapping two would still compile but store
   * the wrong view in a field.
   */
  private HomeZoomHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout babyChangeContent, @NonNull LinearLayout babyChangeTipView,
      @NonNull LinearLayout babyLayout, @NonNull RelativeLayout babyTopLayout,
      @NonNull TextView birthdayView, @NonNull LinearLayout bottomLayout,
      @NonNull View bottomView, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView feedHeaderTip, @NonNull RelativeLayout headerLayout,
      @NonNull PagerSlidingTabStrip homeHeaderTabStrip, @NonNull LinearLayout homeToolLayout,
      @NonNull ScrollLinearLayoutManager horizontalLayout,
      @NonNull RelativeLayout horizontalToolLayoutView, @NonNull RoundCornerImageView image,
      @NonNull TextView lengthView, @NonNull TextView nameView, @NonNull SeekBar progressBar,
      @NonNull TextView switchBtn, @NonNull RelativeLayout switchLayout,
      @NonNull TextView switchTitle, @NonNull TextView title, @NonNull LinearLayout tooLayout,
      @NonNull TextView userBgButton, @NonNull TextView weightView,
      @NonNull ImageView zoomImageView) {
    this.rootView = rootView;
    this.babyChangeContent = babyChangeContent;
    this.babyChangeTipView = babyChangeTipView;
    this.babyLayout = babyLayout;
    this.babyTopLayout = babyTopLayout;
    this.birthdayView = birthdayView;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.contentLayout = contentLayout;
    this.feedHeaderTip = feedHeaderTip;
    this.headerLayout = headerLayout;
    this.homeHeaderTabStrip = homeHeaderTabStrip;
    this.homeToolLayout = homeToolLayout;
    this.horizontalLayout = horizontalLayout;
    this.horizontalToolLayoutView = horizontalToolLayoutView;
    this.image = image;
    this.lengthView = lengthView;
    this.nameView = nameView;
    this.progressBar = progressBar;
    this.switchBtn = switchBtn;
    this.switchLayout = switchLayout;
    this.switchTitle = switchTitle;
    this.title = title;
    this.tooLayout = tooLayout;
    this.userBgButton = userBgButton;
    this.weightView = weightView;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeZoomHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the returned root to a container and gets default layout
    // params from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeZoomHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root. false makes inflate return the root
    // itself, so bind runs on this layout and not on the parent.
    View root = inflater.inflate(R.layout.home_zoom_header_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeZoomHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below follows the same pattern: set id, search, and break on null. After a
    // break, id names the first view that was not found.
    missingId: {
      id = R.id.baby_change_content;
      RelativeLayout babyChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (babyChangeContent == null) {
        break missingId;
      }

      id = R.id.baby_change_tip_view;
      LinearLayout babyChangeTipView = ViewBindings.findChildViewById(rootView, id);
      if (babyChangeTipView == null) {
        break missingId;
      }

      id = R.id.baby_layout;
      LinearLayout babyLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyLayout == null) {
        break missingId;
      }

      id = R.id.baby_top_layout;
      RelativeLayout babyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyTopLayout == null) {
        break missingId;
      }

      // The field and its layout ID are spelled differently here, as with progressBar and
      // progressbar or userBgButton and user_bg_btn below. A text search for one spelling will not
      // find the other.
      id = R.id.birhtday_view;
      TextView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.feed_header_tip;
      ImageView feedHeaderTip = ViewBindings.findChildViewById(rootView, id);
      if (feedHeaderTip == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.home_header_tab_strip;
      // Tab strip from the shared UI library; bind checks only that it exists, and leaves all
      // setup to the caller.
      PagerSlidingTabStrip homeHeaderTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTabStrip == null) {
        break missingId;
      }

      id = R.id.home_tool_layout;
      LinearLayout homeToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeToolLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_layout;
      ScrollLinearLayoutManager horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_tool_layout_view;
      RelativeLayout horizontalToolLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalToolLayoutView == null) {
        break missingId;
      }

      // image and title use short, generic IDs, but the search covers only views under this
      // rootView, so the same IDs in other layouts cannot be picked up here.
      id = R.id.image;
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.length_view;
      TextView lengthView = ViewBindings.findChildViewById(rootView, id);
      if (lengthView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      TextView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.too_layout;
      LinearLayout tooLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooLayout == null) {
        break missingId;
      }

      id = R.id.user_bg_btn;
      TextView userBgButton = ViewBindings.findChildViewById(rootView, id);
      if (userBgButton == null) {
        break missingId;
      }

      id = R.id.weight_view;
      TextView weightView = ViewBindings.findChildViewById(rootView, id);
      if (weightView == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-six children were found.
      id = R.id.zoom_image_view;
      ImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // is thrown after all lookups have succeeded.
      return new HomeZoomHeaderViewBinding((LinearLayout) rootView, babyChangeContent,
          babyChangeTipView, babyLayout, babyTopLayout, birthdayView, bottomLayout, bottomView,
          contentLayout, feedHeaderTip, headerLayout, homeHeaderTabStrip, homeToolLayout,
          horizontalLayout, horizontalToolLayoutView, image, lengthView, nameView, progressBar,
          switchBtn, switchLayout, switchTitle, title, tooLayout, userBgButton, weightView,
          zoomImageView);
    }
    // Example: if every lookup succeeds up to switch_btn but switch_layout is absent, the break
    // leaves id at R.id.switch_layout. The message then reads "Missing required view with ID: "
    // followed by package:id/switch_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
