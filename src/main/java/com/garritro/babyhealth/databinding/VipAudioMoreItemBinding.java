/*
 * Holds the views of the vip_audio_more_item layout, whose root is a BaseRelativeLayout containing
 * two TextViews and an ImageView. The inflate overloads create the layout detached, add it to the
 * parent only when asked, and finish in bind. bind finds item_title, more and tag in that order
 * and throws NullPointerException naming the first one that is absent.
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

public final class VipAudioMoreItemBinding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout root;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView tag;

  private VipAudioMoreItemBinding(@NonNull BaseRelativeLayout root, @NonNull TextView itemTitle,
      @NonNull TextView more, @NonNull ImageView tag) {
    this.root = root;
    this.itemTitle = itemTitle;
    this.more = more;
    this.tag = tag;
  }

  @Override
  @NonNull
  public BaseRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipAudioMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAudioMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in the inflater; the addView below attaches instead, so bind gets
    // the same input either way.
    View root = inflater.inflate(R.layout.vip_audio_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAudioMoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If item_title exists but more does not, id still holds R.id.more when the block is left, and
    // tag is never searched.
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

      // The root must be a BaseRelativeLayout for this cast to succeed.
      return new VipAudioMoreItemBinding((BaseRelativeLayout) rootView, itemTitle, more, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
