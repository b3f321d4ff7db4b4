/*
 * Gives typed access to the share_dialog_view layout: a RelativeLayout root holding a close text
 * view, a content image, a success layout, a share button icon row and two further button groups.
 * inflate creates the tree, optionally attaches it, and passes its root to bind. bind looks up six
 * children by id in turn, uses the root itself as the container field, and throws naming the first
 * id not found. A returned instance therefore has all eight references set.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class ShareDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final ImageView contentImage;

  /**
   * Same object as getRoot(), exposed as a separate field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout shareBtnIconLayout;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final LinearLayout weixinCircleLayout;

  @NonNull
  public final LinearLayout weixinLayout;

  private ShareDialogViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeView,
      @NonNull ImageView contentImage, @NonNull RelativeLayout container,
      @NonNull LinearLayout shareBtnIconLayout, @NonNull RelativeLayout successLayout,
      @NonNull LinearLayout weixinCircleLayout, @NonNull LinearLayout weixinLayout) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentImage = contentImage;
    this.container = container;
    this.shareBtnIconLayout = shareBtnIconLayout;
    this.successLayout = successLayout;
    this.weixinCircleLayout = weixinCircleLayout;
    this.weixinLayout = weixinLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves id pointing at the lookup that
    // failed. For example, a layout without success_layout throws naming it, even though
    // close_view and content_image_view were found.
    missingId: {
      id = R.id.close_view;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_image_view;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // The root is not searched for by id because findChildViewById looks only among descendants.
      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.share_btn_icon_layout;
      LinearLayout shareBtnIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnIconLayout == null) {
        break missingId;
      }

      id = R.id.success_layout;
      RelativeLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.weixin_circle_layout;
      LinearLayout weixinCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinCircleLayout == null) {
        break missingId;
      }

      id = R.id.weixin_layout;
      LinearLayout weixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinLayout == null) {
        break missingId;
      }

      // rootView and container are the same object, passed twice.
      return new ShareDialogViewBinding((RelativeLayout) rootView, closeView, contentImage,
          container, shareBtnIconLayout, successLayout, weixinCircleLayout, weixinLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
