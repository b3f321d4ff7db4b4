/*
 * Exposes ten named views of the sound/time switch layout, whose root is a RelativeLayout, as
 * typed final fields. inflate builds the tree and hands it to bind. bind looks up nine ids in turn
 * and throws naming the first one absent. The tenth field, rootLayout, is the root itself rather
 * than a looked-up child, so it and getRoot() return the same object. A successful bind yields an
 * instance whose fields are all non-null.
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

public final class ActivitySoundTimeSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Refers to the same object as rootView. It is filled from the root cast in bind, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView soundContentView;

  @NonNull
  public final RelativeLayout soundLayout;

  @NonNull
  public final TextView soundTitleView;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView timeContentView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView timeTitleView;

  /**
   * Private, so the only way to build one is bind, after all nine lookups have succeeded.
   */
  private ActivitySoundTimeSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView soundContentView, @NonNull RelativeLayout soundLayout,
      @NonNull TextView soundTitleView, @NonNull LinearLayout startLayout,
      @NonNull LinearLayout switchLayout, @NonNull TextView timeContentView,
      @NonNull RelativeLayout timeLayout, @NonNull TextView timeTitleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.rootLayout = rootLayout;
    this.soundContentView = soundContentView;
    this.soundLayout = soundLayout;
    this.soundTitleView = soundTitleView;
    this.startLayout = startLayout;
    this.switchLayout = switchLayout;
    this.timeContentView = timeContentView;
    this.timeLayout = timeLayout;
    this.timeTitleView = timeTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundTimeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundTimeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts; attaching to parent, if
    // asked, happens separately just below.
    View root = inflater.inflate(R.layout.activity_sound_time_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundTimeSwitchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // No lookup here: the root view is reused, so id stays at close_view and a missing-view
      // error can never name this field. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sound_content_view;
      TextView soundContentView = ViewBindings.findChildViewById(rootView, id);
      if (soundContentView == null) {
        break missingId;
      }

      id = R.id.sound_layout;
      // soundLayout and timeLayout are RelativeLayouts found among the root's descendants by their
      // own ids. They are distinct from the root, which is handled by the cast above.
      RelativeLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.sound_title_view;
      TextView soundTitleView = ViewBindings.findChildViewById(rootView, id);
      if (soundTitleView == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.time_content_view;
      TextView timeContentView = ViewBindings.findChildViewById(rootView, id);
      if (timeContentView == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_title_view;
      TextView timeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleView == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as rootLayout. Argument order must match
      // the constructor, where several TextViews and RelativeLayouts sit side by side and a swap
      // would still compile.
      return new ActivitySoundTimeSwitchBinding((RelativeLayout) rootView, closeView, rootLayout,
          soundContentView, soundLayout, soundTitleView, startLayout, switchLayout,
          timeContentView, timeLayout, timeTitleView);
    }
    // Only the break path arrives here. The message carries the resource name of the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
