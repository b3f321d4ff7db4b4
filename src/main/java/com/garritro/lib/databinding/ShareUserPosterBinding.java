/*
 * Gives typed access to the share_user_poster layout: a RelativeLayout root holding a close icon,
 * a rounded snapshot image and a CompleteGridView. The inflate overloads produce the tree and pass
 * its root to bind. bind looks up the three children by id in turn and returns the binding, or
 * throws naming the first one missing. The root has no field of its own and is reached only
 * through getRoot.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class ShareUserPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id close_tip, although the field name starts with share.
   */
  @NonNull
  public final ImageView shareCloseTip;

  /**
   * Must be the library's RoundCornerImageView for the lookup result to fit this field.
   */
  @NonNull
  public final RoundCornerImageView shareForSnapshootPic;

  @NonNull
  public final CompleteGridView shareGridItems;

  private ShareUserPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shareCloseTip, @NonNull RoundCornerImageView shareForSnapshootPic,
      @NonNull CompleteGridView shareGridItems) {
    this.rootView = rootView;
    this.shareCloseTip = shareCloseTip;
    this.shareForSnapshootPic = shareForSnapshootPic;
    this.shareGridItems = shareGridItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUserPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareUserPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens after inflation so
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.share_user_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUserPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The first lookup; if close_tip is missing, the message names it without any other lookup
      // being tried.
      id = R.id.close_tip;
      ImageView shareCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (shareCloseTip == null) {
        break missingId;
      }

      id = R.id.share_for_snapshoot_pic;
      RoundCornerImageView shareForSnapshootPic = ViewBindings.findChildViewById(rootView, id);
      if (shareForSnapshootPic == null) {
        break missingId;
      }

      id = R.id.share_grid_items;
      CompleteGridView shareGridItems = ViewBindings.findChildViewById(rootView, id);
      if (shareGridItems == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups succeed; a root of
      // another type then throws ClassCastException.
      return new ShareUserPosterBinding((RelativeLayout) rootView, shareCloseTip,
          shareForSnapshootPic, shareGridItems);
    }
    // Converts the failing int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
