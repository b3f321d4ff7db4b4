/*
 * Binds the hot topic item, a RelativeLayout with a title, two pairs of hint and number TextViews,
 * and a background ImageView. inflate produces the root from the layout resource, and bind
 * resolves the six children by ID. A missing child stops bind with a NullPointerException that
 * names it, so a returned binding always has all views set.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ItemHotTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coupHintTv;

  @NonNull
  public final TextView coupNumTv;

  @NonNull
  public final TextView readHintTv;

  @NonNull
  public final TextView readNumTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topicHotBgIv;

  /**
   * Called only from bind once every view has been found; the fields are final and never
   * reassigned.
   */
  private ItemHotTopicLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView coupHintTv,
      @NonNull TextView coupNumTv, @NonNull TextView readHintTv, @NonNull TextView readNumTv,
      @NonNull TextView titleTv, @NonNull ImageView topicHotBgIv) {
    this.rootView = rootView;
    this.coupHintTv = coupHintTv;
    this.coupNumTv = coupNumTv;
    this.readHintTv = readHintTv;
    this.readNumTv = readNumTv;
    this.titleTv = titleTv;
    this.topicHotBgIv = topicHotBgIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters come from it. Attaching stays a
    // separate step, so this method, not the inflater, controls addView.
    View root = inflater.inflate(R.layout.item_hot_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null lookup, and id is written before each lookup, so after a
    // break it holds that lookup's ID. For example, a layout lacking read_num_tv passes
    // coup_hint_tv, coup_num_tv and read_hint_tv, then breaks with id equal to R.id.read_num_tv.
    missingId: {
      id = R.id.coup_hint_tv;
      TextView coupHintTv = ViewBindings.findChildViewById(rootView, id);
      if (coupHintTv == null) {
        break missingId;
      }

      id = R.id.coup_num_tv;
      TextView coupNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coupNumTv == null) {
        break missingId;
      }

      id = R.id.read_hint_tv;
      TextView readHintTv = ViewBindings.findChildViewById(rootView, id);
      if (readHintTv == null) {
        break missingId;
      }

      id = R.id.read_num_tv;
      TextView readNumTv = ViewBindings.findChildViewById(rootView, id);
      if (readNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topic_hot_bg_iv;
      ImageView topicHotBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topicHotBgIv == null) {
        break missingId;
      }

      return new ItemHotTopicLayoutBinding((RelativeLayout) rootView, coupHintTv, coupNumTv,
          readHintTv, readNumTv, titleTv, topicHotBgIv);
    }
    // Builds the error text from the resource name, so the exception shows the ID's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
