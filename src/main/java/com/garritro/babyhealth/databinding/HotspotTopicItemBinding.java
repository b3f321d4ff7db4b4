/*
 * Gives typed access to the two child views of the hotspot_topic_item layout. The inflate methods
 * create the layout and delegate to bind. bind finds the background image and title by id under
 * the given root and stores them, or throws naming the first id it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class HotspotTopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView hotspotTopicItemBg;

  @NonNull
  public final TextView hotspotTopicItemTitle;

  private HotspotTopicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView hotspotTopicItemBg, @NonNull TextView hotspotTopicItemTitle) {
    this.rootView = rootView;
    this.hotspotTopicItemBg = hotspotTopicItemBg;
    this.hotspotTopicItemTitle = hotspotTopicItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotspotTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotspotTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotspot_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotspotTopicItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hotspot_topic_item_bg;
      // The returned view is assigned to the declared type, so a view that has this id but is of
      // another class raises ClassCastException here instead of taking the missing-view path.
      RoundCornerImageView hotspotTopicItemBg = ViewBindings.findChildViewById(rootView, id);
      if (hotspotTopicItemBg == null) {
        break missingId;
      }

      id = R.id.hotspot_topic_item_title;
      TextView hotspotTopicItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotspotTopicItemTitle == null) {
        break missingId;
      }

      return new HotspotTopicItemBinding((RelativeLayout) rootView, hotspotTopicItemBg,
          hotspotTopicItemTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable; the exception is a NullPointerException although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
