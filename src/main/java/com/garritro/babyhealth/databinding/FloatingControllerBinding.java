/*
 * Binds the floating_controller layout: a baby float view, a pregnancy float view, three image
 * controllers, and an embedded fetal-beat view. The embedded view is exposed as its own
 * FloatingControllerBheartBinding rather than as a raw view. Both inflate methods hand the new
 * root to bind. bind checks the children in order, binds the embedded view in between, and returns
 * the whole set or throws with the first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseImageView;

public final class FloatingControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout babyFloatView;

  @NonNull
  public final BaseImageView breastfeedController;

  @NonNull
  public final BaseImageView fetalBeatController;

  /**
   * This is a nested binding, not a view. Its end and time labels are reached through it, and its
   * root is the fetal_beat_view child.
   */
  @NonNull
  public final FloatingControllerBheartBinding fetalBeatView;

  @NonNull
  public final RelativeLayout pregnancyFloatView;

  @NonNull
  public final BaseImageView sleepController;

  private FloatingControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout babyFloatView, @NonNull BaseImageView breastfeedController,
      @NonNull BaseImageView fetalBeatController, @NonNull FloatingControllerBheartBinding fetalBeatView,
      @NonNull RelativeLayout pregnancyFloatView, @NonNull BaseImageView sleepController) {
    this.rootView = rootView;
    this.babyFloatView = babyFloatView;
    this.breastfeedController = breastfeedController;
    this.fetalBeatController = fetalBeatController;
    this.fetalBeatView = fetalBeatView;
    this.pregnancyFloatView = pregnancyFloatView;
    this.sleepController = sleepController;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.baby_float_view;
      LinearLayout babyFloatView = ViewBindings.findChildViewById(rootView, id);
      if (babyFloatView == null) {
        break missingId;
      }

      id = R.id.breastfeed_controller;
      BaseImageView breastfeedController = ViewBindings.findChildViewById(rootView, id);
      if (breastfeedController == null) {
        break missingId;
      }

      id = R.id.fetal_beat_controller;
      BaseImageView fetalBeatController = ViewBindings.findChildViewById(rootView, id);
      if (fetalBeatController == null) {
        break missingId;
      }

      id = R.id.fetal_beat_view;
      // It is fetched as a plain View because its type is checked only when the nested bind casts
      // it to LinearLayout.
      View fetalBeatView = ViewBindings.findChildViewById(rootView, id);
      if (fetalBeatView == null) {
        break missingId;
      }
      // The nested bind runs before pregnancy_float_view and sleep_controller are checked. If the
      // embedded view lacks end or time, that bind throws its own NullPointerException, and any
      // missing outer views are never reported.
      FloatingControllerBheartBinding binding_fetalBeatView = FloatingControllerBheartBinding.bind(fetalBeatView);

      // Reached only after the nested binding succeeded. A missing view from here on breaks out
      // with its own id, as the earlier checks do.
      id = R.id.pregnancy_float_view;
      RelativeLayout pregnancyFloatView = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyFloatView == null) {
        break missingId;
      }

      id = R.id.sleep_controller;
      BaseImageView sleepController = ViewBindings.findChildViewById(rootView, id);
      if (sleepController == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a wrong root type fails after
      // every child was found.
      return new FloatingControllerBinding((RelativeLayout) rootView, babyFloatView,
          breastfeedController, fetalBeatController, binding_fetalBeatView, pregnancyFloatView,
          sleepController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
