/*
 * Inflates or wraps the widget_shareview_videos layout and binds additionalAgeInfo,
 * additionalNameInfo, closeTip, gridItems, the RoundCornerImageView shareImage, shareTitle,
 * videoFlag and contentLayout. bind searches seven IDs beneath the root and takes contentLayout as
 * the root itself. The constructor then stores all of them, so getRoot and contentLayout return
 * one object. The first ID not found ends bind with a NullPointerException that names it.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class WidgetShareviewVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalAgeInfo;

  @NonNull
  public final TextView additionalNameInfo;

  /**
   * Not a child: bind assigns the root itself, so this field is never null once the binding exists
   * and always equals getRoot().
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView closeTip;

  @NonNull
  public final CompleteGridView gridItems;

  @NonNull
  public final RoundCornerImageView shareImage;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final ImageView videoFlag;

  /**
   * Private and called only from bind, which has already checked every argument for null.
   */
  private WidgetShareviewVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalAgeInfo, @NonNull TextView additionalNameInfo,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView closeTip,
      @NonNull CompleteGridView gridItems, @NonNull RoundCornerImageView shareImage,
      @NonNull TextView shareTitle, @NonNull ImageView videoFlag) {
    this.rootView = rootView;
    this.additionalAgeInfo = additionalAgeInfo;
    this.additionalNameInfo = additionalNameInfo;
    this.contentLayout = contentLayout;
    this.closeTip = closeTip;
    this.gridItems = gridItems;
    this.shareImage = shareImage;
    this.shareTitle = shareTitle;
    this.videoFlag = videoFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShareviewVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShareviewVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, but parent is still passed so that the root's
    // layout params fit the parent's type.
    View root = inflater.inflate(R.layout.widget_shareview_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShareviewVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches are ordered by ID name, so when both additional views are missing the message
      // names additional_age_info.
      id = R.id.additional_age_info;
      TextView additionalAgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalAgeInfo == null) {
        break missingId;
      }

      id = R.id.additional_name_info;
      TextView additionalNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalNameInfo == null) {
        break missingId;
      }

      id = R.id.close_tip;
      ImageView closeTip = ViewBindings.findChildViewById(rootView, id);
      if (closeTip == null) {
        break missingId;
      }

      id = R.id.share_grid_items;
      CompleteGridView gridItems = ViewBindings.findChildViewById(rootView, id);
      if (gridItems == null) {
        break missingId;
      }

      id = R.id.share_image;
      RoundCornerImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // Cast placed between lookups: a root that is not a RelativeLayout throws ClassCastException
      // here, after shareImage was found but before share_title is searched.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.video_flag;
      ImageView videoFlag = ViewBindings.findChildViewById(rootView, id);
      if (videoFlag == null) {
        break missingId;
      }

      return new WidgetShareviewVideosBinding((RelativeLayout) rootView, additionalAgeInfo,
          additionalNameInfo, contentLayout, closeTip, gridItems, shareImage, shareTitle,
          videoFlag);
    }
    // Builds the message from the resource name, for example one ending in id/video_flag when only
    // videoFlag is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
