/*
 * Wraps the dialog_round_corner_with_image layout in an object whose final public fields point at
 * its image views, title and content text, close button, two DisableClickableButton buttons and
 * the text/image container. Both inflate overloads end in bind. bind looks up each child by id in
 * a fixed order, then either builds the instance through the private constructor or throws, naming
 * the first id it could not find. Callers hand getRoot to a dialog or parent and reach the
 * children through the fields.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.DisableClickableButton;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class DialogRoundCornerWithImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout, which is why bind casts the root view
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button roundCornerWithImageClose;

  @NonNull
  public final TextView roundCornerWithImageContent;

  @NonNull
  public final DisableClickableButton roundCornerWithImageDoNotShow;

  @NonNull
  public final RoundCornerImageView roundCornerWithImageImg;

  @NonNull
  public final DisableClickableButton roundCornerWithImageOk;

  @NonNull
  public final TextView roundCornerWithImageTitle;

  @NonNull
  public final LinearLayout textImageLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogRoundCornerWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull Button roundCornerWithImageClose,
      @NonNull TextView roundCornerWithImageContent,
      @NonNull DisableClickableButton roundCornerWithImageDoNotShow,
      @NonNull RoundCornerImageView roundCornerWithImageImg,
      @NonNull DisableClickableButton roundCornerWithImageOk,
      @NonNull TextView roundCornerWithImageTitle, @NonNull LinearLayout textImageLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.roundCornerWithImageClose = roundCornerWithImageClose;
    this.roundCornerWithImageContent = roundCornerWithImageContent;
    this.roundCornerWithImageDoNotShow = roundCornerWithImageDoNotShow;
    this.roundCornerWithImageImg = roundCornerWithImageImg;
    this.roundCornerWithImageOk = roundCornerWithImageOk;
    this.roundCornerWithImageTitle = roundCornerWithImageTitle;
    this.textImageLayout = textImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoundCornerWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_width and layout_height are dropped until the caller attaches it with params of its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundCornerWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so the parent still supplies layout params,
    // then adds the root by hand. Passing true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_round_corner_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundCornerWithImageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that failed.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.round_corner_with_image_close;
      Button roundCornerWithImageClose = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerWithImageClose == null) {
        break missingId;
      }

      // For example, if round_corner_with_image_content is absent, the image and close lookups
      // succeed and id becomes R.id.round_corner_with_image_content. The break then skips the
      // remaining five searches, and the exception names that resource.
      id = R.id.round_corner_with_image_content;
      TextView roundCornerWithImageContent = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerWithImageContent == null) {
        break missingId;
      }

      id = R.id.round_corner_with_image_do_not_show;
      DisableClickableButton roundCornerWithImageDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerWithImageDoNotShow == null) {
        break missingId;
      }

      id = R.id.round_corner_with_image_img;
      RoundCornerImageView roundCornerWithImageImg = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerWithImageImg == null) {
        break missingId;
      }

      id = R.id.round_corner_with_image_ok;
      DisableClickableButton roundCornerWithImageOk = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerWithImageOk == null) {
        break missingId;
      }

      id = R.id.round_corner_with_image_title;
      TextView roundCornerWithImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerWithImageTitle == null) {
        break missingId;
      }

      id = R.id.text_image_layout;
      LinearLayout textImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (textImageLayout == null) {
        break missingId;
      }

      // Reached only after all eight children were found. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogRoundCornerWithImageBinding((LinearLayout) rootView, imageView,
          roundCornerWithImageClose, roundCornerWithImageContent, roundCornerWithImageDoNotShow,
          roundCornerWithImageImg, roundCornerWithImageOk, roundCornerWithImageTitle,
          textImageLayout);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
