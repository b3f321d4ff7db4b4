/*
 * Binds a title row layout: it inflates or receives the view tree, finds the title text, title
 * image, more text and tag image by ID, and stores them in final fields. It shares the item_title,
 * more and tag IDs with LayoutItemMineTitleBinding, but here the title is typed as BaseTextView
 * and an extra image view is required. bind returns a complete binding or throws an exception
 * naming the first ID it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;

public final class LayoutItemVipzoneTitleBinding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout rootView;

  /**
   * Found by R.id.item_title and cast to BaseTextView; a view with that ID of another class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final BaseTextView itemTitle;

  @NonNull
  public final ImageView itemTitleImage;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView tag;

  private LayoutItemVipzoneTitleBinding(@NonNull BaseRelativeLayout rootView,
      @NonNull BaseTextView itemTitle, @NonNull ImageView itemTitleImage,
      @NonNull TextView more, @NonNull ImageView tag) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemTitleImage = itemTitleImage;
    this.more = more;
    this.tag = tag;
  }

  @Override
  @NonNull
  public BaseRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static LayoutItemVipzoneTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVipzoneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_item_vipzone_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVipzoneTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks to the throw with id holding that
    // view's ID.
    missingId: {
      id = R.id.item_title;
      BaseTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_image;
      ImageView itemTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleImage == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast to BaseRelativeLayout only after all four children are found.
      return new LayoutItemVipzoneTitleBinding((BaseRelativeLayout) rootView, itemTitle,
          itemTitleImage, more, tag);
    }
    // If item_title_image and tag are both missing, the message names item_title_image, because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
