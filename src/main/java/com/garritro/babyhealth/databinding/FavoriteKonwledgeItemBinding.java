/*
 * Holds typed references to the favorite_konwledge_item layout: a LinearLayout root with a content
 * text, a right image, that image's frame and a title. inflate builds the layout and hands it to
 * bind, which looks up each child by id in a fixed order. bind throws NullPointerException naming
 * the first id it cannot find; otherwise the views go to the private constructor, so every field
 * is non-null.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class FavoriteKonwledgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTextView content;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final View rightImageFrame;

  @NonNull
  public final TextView title;

  private FavoriteKonwledgeItemBinding(@NonNull LinearLayout root, @NonNull BaseTextView content,
      @NonNull ImageView rightImage, @NonNull View rightImageFrame, @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.rightImage = rightImage;
    this.rightImageFrame = rightImageFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FavoriteKonwledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteKonwledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. Attaching
    // is done separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_konwledge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteKonwledgeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing id, and
    // the code after the block turns it into a resource name.
    missingId: {
      id = R.id.content;
      BaseTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_image_frame;
      View rightImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightImageFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing a root of another view type throws
      // ClassCastException.
      return new FavoriteKonwledgeItemBinding((LinearLayout) rootView, content, rightImage,
          rightImageFrame, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is reached only through a break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
