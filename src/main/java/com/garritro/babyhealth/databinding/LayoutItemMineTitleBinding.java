/*
 * Binds the title row layout: it inflates or receives the view tree, finds the title text, the
 * more text and the tag image by ID, and stores them in final fields. bind returns the binding
 * only when all three are found, and otherwise throws an exception naming the first missing ID.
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

public final class LayoutItemMineTitleBinding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView tag;

  private LayoutItemMineTitleBinding(@NonNull BaseRelativeLayout rootView,
      @NonNull TextView itemTitle, @NonNull TextView more, @NonNull ImageView tag) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.more = more;
    this.tag = tag;
  }

  @Override
  @NonNull
  public BaseRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, without a parent to supply layout params.
   */
  @NonNull
  public static LayoutItemMineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_mine_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMineTitleBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order, and the first null breaks to the throw with id still
    // set to that view's ID.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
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

      // The root is cast to BaseRelativeLayout here, so a root of another type throws
      // ClassCastException even when all children were found.
      return new LayoutItemMineTitleBinding((BaseRelativeLayout) rootView, itemTitle, more, tag);
    }
    // If only tag is absent, id is R.id.tag and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
