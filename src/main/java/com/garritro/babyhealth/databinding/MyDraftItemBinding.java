/*
 * Binds the my_draft_item layout, whose root is a LinearLayout, to typed fields for a draft's
 * title, content and time text, its edit and delete images, and a trailing padding view. Both
 * inflate overloads inflate the layout detached, attach it by hand when asked, and then call bind.
 * bind resolves the six children in a fixed order, and the first one missing ends the search with
 * an error naming its resource. The field names do not always match the ids: deleteButton and
 * editButton come from the ids delete and edit.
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

/**
 * Instances come only from bind, after all six lookups have succeeded.
 */
public final class MyDraftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView editButton;

  /**
   * A TextView that bind requires like the others, so the layout must keep it even if it shows
   * nothing.
   */
  @NonNull
  public final TextView lastViewPadding;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private MyDraftItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView deleteButton, @NonNull ImageView editButton,
      @NonNull TextView lastViewPadding, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.lastViewPadding = lastViewPadding;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this item's layout; the parent only supplies
    // layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.my_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With several views absent, the reported id is the first in this order: content, delete, edit,
   * last_view_padding, time, title.
   */
  @NonNull
  public static MyDraftItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The id is delete, not the field name, so renaming the field leaves the lookup unchanged.
      id = R.id.delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Likewise looked up by the id edit for the editButton field.
      id = R.id.edit;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.last_view_padding;
      TextView lastViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (lastViewPadding == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookups.
      return new MyDraftItemBinding((LinearLayout) rootView, content, deleteButton, editButton,
          lastViewPadding, time, title);
    }
    // id holds the id of the lookup that broke out of the block; its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
