/*
 * A view binding for a FrameLayout root holding a VIP text, a GIF image, a refreshable list and a
 * top placeholder view. The root itself also serves as the container field. bind looks up the four
 * children in a fixed order and throws a NullPointerException naming the first one absent. Both
 * inflate paths go through bind.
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;

import pl.droidsonroids.gif.GifImageView;

/**
 * View binding for layout file R.layout.vcourse_list_fragment
 */
public final class VcourseListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BaseTextView bottomVip;

  @NonNull
  public final GifImageView bottomVipFinger;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BaseRefreshListView pullRefreshList;

  @NonNull
  public final TopFloatingPlaceHolderView topHolderView;

  private VcourseListFragmentBinding(@NonNull FrameLayout root, @NonNull BaseTextView bottomVip,
      @NonNull GifImageView bottomVipFinger, @NonNull FrameLayout container,
      @NonNull BaseRefreshListView pullRefreshList,
      @NonNull TopFloatingPlaceHolderView topHolderView) {
    this.root = root;
    this.bottomVip = bottomVip;
    this.bottomVipFinger = bottomVipFinger;
    this.container = container;
    this.pullRefreshList = pullRefreshList;
    this.topHolderView = topHolderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VcourseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout root, which bind casts.
    View root = inflater.inflate(R.layout.vcourse_list_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcourseListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Check order: bottom_vip, bottom_vip_finger, pull_refresh_list, top_holder_view. Example:
      // if both finger and list were missing, the error would name bottom_vip_finger, because id
      // is set just before each lookup.
      id = R.id.bottom_vip;
      BaseTextView bottomVip = ViewBindings.findChildViewById(rootView, id);
      if (bottomVip == null) {
        break missingId;
      }

      id = R.id.bottom_vip_finger;
      GifImageView bottomVipFinger = ViewBindings.findChildViewById(rootView, id);
      if (bottomVipFinger == null) {
        break missingId;
      }

      // No lookup is needed for container, because it is the root cast to FrameLayout. It is the
      // same object passed as the root below.
      FrameLayout container = (FrameLayout) rootView;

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

      // Only reached when all four required children were found.
      return new VcourseListFragmentBinding((FrameLayout) rootView, bottomVip, bottomVipFinger,
          container, pullRefreshList, topHolderView);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
