/*
 * Binds the sleep_voice_item_view layout, exposing a RelativeLayout root and four child views, two
 * of them CircleImageView. The inflate overloads inflate unattached, add to the parent on request,
 * and pass the root to bind, which finds the four children in order and throws on the first one
 * that is absent.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class SleepVoiceItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView iconBgImage;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final TextView titleText;

  private SleepVoiceItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView iconBgImage, @NonNull RelativeLayout iconLayout,
      @NonNull CircleImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconBgImage = iconBgImage;
    this.iconLayout = iconLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepVoiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepVoiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but added only when
    // attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.sleep_voice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepVoiceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the missing view's ID
    // for the message below.
    missingId: {
      id = R.id.icon_bg_view;
      CircleImageView iconBgImage = ViewBindings.findChildViewById(rootView, id);
      if (iconBgImage == null) {
        break missingId;
      }

      id = R.id.icon_rl;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_view;
      CircleImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // title_view is searched for only under rootView, so a view with the same ID elsewhere in
      // the window does not interfere.
      id = R.id.title_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new SleepVoiceItemViewBinding((RelativeLayout) rootView, iconBgImage, iconLayout,
          iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
