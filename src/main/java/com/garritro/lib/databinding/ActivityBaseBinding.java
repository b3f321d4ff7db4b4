/*
 * Binds the activity_base layout to typed fields. inflate loads the layout, may attach it to a
 * parent, and passes the root to bind. bind looks up each required child by id and either returns
 * a holder with every view filled in or throws on the first id it cannot find. The root must be a
 * RelativeLayout: it is cast to that type and serves as both rootView and container.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.LiveTipView;
import com.garritro.lib.ui.view.ShareView;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final RelativeLayout container;

  /**
   * Held as the ViewStub itself; this class does not inflate its content.
   */
  @NonNull
  public final ViewStub actionbarTitle;

  @NonNull
  public final LiveTipView liveTopView;

  @NonNull
  public final View layoutMask;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final View titleDivider;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout body,
      @NonNull RelativeLayout container, @NonNull ViewStub actionbarTitle,
      @NonNull LiveTipView liveTopView, @NonNull View layoutMask, @NonNull ShareView shareView,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.body = body;
    this.container = container;
    this.actionbarTitle = actionbarTitle;
    this.liveTopView = liveTopView;
    this.layoutMask = layoutMask;
    this.shareView = shareView;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent while leaving the attach to the next step. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // one. For example, if both the mask and the share view are absent, only
    // activity_base_layout_mask is reported.
    missingId: {
      id = R.id.actionbar_title;
      ViewStub actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.activity_base_layout_mask;
      View layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.activity_base_share_view;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The root itself is the container, so this step needs no lookup and cannot break out. A
      // root of another type fails here with a ClassCastException, not the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.live_top_view;
      LiveTipView liveTopView = ViewBindings.findChildViewById(rootView, id);
      if (liveTopView == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      return new ActivityBaseBinding((RelativeLayout) rootView, body, container, actionbarTitle,
          liveTopView, layoutMask, shareView, titleDivider);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
