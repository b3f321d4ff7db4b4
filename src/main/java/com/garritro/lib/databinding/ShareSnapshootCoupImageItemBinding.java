/*
 * Gives typed access to the views of the share_snapshoot_coup_image_item layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind can
 * also be called on a view that is already inflated. It looks up each child by id and, only when
 * every lookup succeeds, builds the binding. Callers reach the root through getRoot and the
 * children through public final fields set once in the constructor.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class ShareSnapshootCoupImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView shareSnapshootCoupImageItemImage;

  @NonNull
  public final LinearLayout shareSnapshootCoupImageItemLayout;

  @NonNull
  public final TextView shareSnapshootCoupImageItemText;

  @NonNull
  public final ImageView shareSnapshootCoupImageItemTextIcon;

  private ShareSnapshootCoupImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playIcon, @NonNull ImageView shareSnapshootCoupImageItemImage,
      @NonNull LinearLayout shareSnapshootCoupImageItemLayout,
      @NonNull TextView shareSnapshootCoupImageItemText,
      @NonNull ImageView shareSnapshootCoupImageItemTextIcon) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.shareSnapshootCoupImageItemImage = shareSnapshootCoupImageItemImage;
    this.shareSnapshootCoupImageItemLayout = shareSnapshootCoupImageItemLayout;
    this.shareSnapshootCoupImageItemText = shareSnapshootCoupImageItemText;
    this.shareSnapshootCoupImageItemTextIcon = shareSnapshootCoupImageItemTextIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSnapshootCoupImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSnapshootCoupImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root rather than parent.
    // Attaching, when asked, is done afterwards with addView, so bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.share_snapshoot_coup_image_item, parent, false);
    if (attachToParent) {
      // A non-null parent is needed on this path; addView appends the root as the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSnapshootCoupImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order. If play_icon is found but the image is not, id holds
      // share_snapshoot_coup_image_item_image when the block is left, and that name ends up in the
      // exception message.
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_image_item_image;
      ImageView shareSnapshootCoupImageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootCoupImageItemImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout shareSnapshootCoupImageItemLayout = (LinearLayout) rootView;

      id = R.id.share_snapshoot_coup_image_item_text;
      TextView shareSnapshootCoupImageItemText = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootCoupImageItemText == null) {
        break missingId;
      }

      id = R.id.share_snapshoot_coup_image_item_text_icon;
      ImageView shareSnapshootCoupImageItemTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareSnapshootCoupImageItemTextIcon == null) {
        break missingId;
      }

      return new ShareSnapshootCoupImageItemBinding((LinearLayout) rootView, playIcon,
          shareSnapshootCoupImageItemImage, shareSnapshootCoupImageItemLayout,
          shareSnapshootCoupImageItemText, shareSnapshootCoupImageItemTextIcon);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, keeping the @NonNull promise of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
