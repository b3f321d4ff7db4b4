/*
 * Binds the sleep-voice layout's root RelativeLayout to its back ImageView and its ListView, so
 * callers reach them through typed fields instead of id lookups. Both inflate overloads end in
 * bind. bind either returns a fully populated instance or throws, naming the first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivitySleepVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ListView voiceList;

  /**
   * Private, so every instance comes from bind, which has already proved that neither view is
   * null.
   */
  private ActivitySleepVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull ListView voiceList) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.voiceList = voiceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because it is added to here.
    View root = inflater.inflate(R.layout.activity_sleep_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepVoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.voice_list;
      ListView voiceList = ViewBindings.findChildViewById(rootView, id);
      if (voiceList == null) {
        break missingId;
      }

      return new ActivitySleepVoiceBinding((RelativeLayout) rootView, backIv, voiceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
