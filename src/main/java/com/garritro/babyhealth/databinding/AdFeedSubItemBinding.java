/*
 * View binding for ad_feed_sub_item: a LinearLayout root with a text, an image and an inner
 * RelativeLayout. bind checks content, image and layout in that order and stops at the first
 * missing one. It then throws a NullPointerException naming that id; otherwise it returns a
 * binding holding all three.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;

public final class AdFeedSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView imageView;

  /**
   * Shares the id layout with AdFeedItemBinding but is read here as a RelativeLayout. Each lookup
   * searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final RelativeLayout layout;

  private AdFeedSubItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentView,
      @NonNull ImageView imageView, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFeedSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFeedSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_feed_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFeedSubItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every failed lookup into the single error path below, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new AdFeedSubItemBinding((LinearLayout) rootView, contentView, imageView, layout);
    }
    // Reports the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
