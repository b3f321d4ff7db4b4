/*
 * Binds the item_topic_square_layout layout: a LinearLayout root holding a nested RelativeLayout,
 * an ImageView and five TextViews for the title and for the read and coup hints and counts.
 * inflate inflates without attaching, adds the root to the parent when attachToParent is set, and
 * passes the root to bind. bind resolves the seven children one after another in a fixed order. It
 * stops at the first missing one and throws a NullPointerException that names its resource.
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

public final class ItemTopicSquareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coupHintText;

  @NonNull
  public final TextView coupNumText;

  /**
   * A child of the root found by id, and distinct from the LinearLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout itemTopicRoot;

  @NonNull
  public final TextView readHintText;

  @NonNull
  public final TextView readNumText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topicImage;

  private ItemTopicSquareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coupHintText, @NonNull TextView coupNumText,
      @NonNull RelativeLayout itemTopicRoot, @NonNull TextView readHintText,
      @NonNull TextView readNumText, @NonNull TextView titleText, @NonNull ImageView topicImage) {
    this.rootView = rootView;
    this.coupHintText = coupHintText;
    this.coupNumText = coupNumText;
    this.itemTopicRoot = itemTopicRoot;
    this.readHintText = readHintText;
    this.readNumText = readNumText;
    this.titleText = titleText;
    this.topicImage = topicImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicSquareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSquareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Setting attachToParent to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_topic_square_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSquareLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // Lookups run in the order below. If read_num_tv and topic_iv are both absent, the block
    // breaks at read_num_tv and only that id is reported.
    missingId: {
      id = R.id.coup_hint_tv;
      TextView coupHintText = ViewBindings.findChildViewById(rootView, id);
      if (coupHintText == null) {
        break missingId;
      }

      id = R.id.coup_num_tv;
      TextView coupNumText = ViewBindings.findChildViewById(rootView, id);
      if (coupNumText == null) {
        break missingId;
      }

      // Looked up among the root's descendants like the text views, rather than taken from the
      // root.
      id = R.id.item_topic_root_rl;
      RelativeLayout itemTopicRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicRoot == null) {
        break missingId;
      }

      id = R.id.read_hint_tv;
      TextView readHintText = ViewBindings.findChildViewById(rootView, id);
      if (readHintText == null) {
        break missingId;
      }

      id = R.id.read_num_tv;
      TextView readNumText = ViewBindings.findChildViewById(rootView, id);
      if (readNumText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topic_iv;
      ImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      // The root is cast rather than found by id, and this cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ItemTopicSquareLayoutBinding((LinearLayout) rootView, coupHintText, coupNumText,
          itemTopicRoot, readHintText, readNumText, titleText, topicImage);
    }
    // getResourceName converts the int id held at the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
