/*
 * Wraps the sleep_voice_notice layout, whose binding exposes only its LinearLayout root and no
 * child views. Inflation follows the same path as the other bindings: inflate unattached, attach
 * to the parent on request, then bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class SleepVoiceNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SleepVoiceNoticeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepVoiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepVoiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sleep_voice_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepVoiceNoticeBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation bind performs; a
    // root of another type fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SleepVoiceNoticeBinding((LinearLayout) rootView);
  }
}
