/*
 * Typed holder for the switch_image_video layout: a RelativeLayout root with two text views, an
 * image view and a PLVideoTextureView. inflate always inflates detached and then calls bind. bind
 * checks the four child ids in a fixed order and throws on the first one missing, so a returned
 * holder has every field non-null.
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
import com.pili.pldroid.player.widget.PLVideoTextureView;

public final class SwitchImageVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageInfo;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PLVideoTextureView video;

  private SwitchImageVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageInfo,
      @NonNull TextView dateInfo, @NonNull ImageView image, @NonNull PLVideoTextureView video) {
    this.rootView = rootView;
    this.ageInfo = ageInfo;
    this.dateInfo = dateInfo;
    this.image = image;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still provides layout params;
    // a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.switch_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchImageVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ageInfo, dateInfo, image, video. If both date_info and video are
      // absent, the exception names date_info because it is checked first.
      id = R.id.age_info;
      TextView ageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }

      id = R.id.date_info;
      TextView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video;
      // The result is assigned as PLVideoTextureView, so a view of another class under this id
      // throws ClassCastException here.
      PLVideoTextureView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new SwitchImageVideoBinding((RelativeLayout) rootView, ageInfo, dateInfo, image,
          video);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
