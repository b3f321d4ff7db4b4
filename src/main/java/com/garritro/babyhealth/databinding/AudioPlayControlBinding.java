/*
 * Declares typed fields for the views of the audio_play_control layout on top of the data binding
 * base class and supplies static factories that inflate or bind that layout. The object returned
 * is built by ViewDataBinding as an implementing subclass, which finds the views and passes them
 * to the protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.SeekBarWithText;

/**
 * Abstract, so callers get an instance from inflate or bind, never by calling the constructor.
 */
public abstract class AudioPlayControlBinding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final View bg;

  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final Button favoriteBtn;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pauseResume;

  @NonNull
  public final ImageView playList;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final SeekBarWithText progressBar;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final ImageView speed;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final BaseTextView viewNewVersion;

  /**
   * Receives the views already found by a subclass; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected AudioPlayControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button back, ImageView backward, View bg, CircleImageView cover, Button favoriteBtn,
      ImageView forward, ImageView next, ImageView pauseResume, ImageView playList,
      ImageView previous, SeekBarWithText progressBar, Button rightBtn, ImageView speed,
      TextView speedText, BaseTextView viewNewVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backward = backward;
    this.bg = bg;
    this.cover = cover;
    this.favoriteBtn = favoriteBtn;
    this.forward = forward;
    this.next = next;
    this.pauseResume = pauseResume;
    this.playList = playList;
    this.previous = previous;
    this.progressBar = progressBar;
    this.rightBtn = rightBtn;
    this.speed = speed;
    this.speedText = speedText;
    this.viewNewVersion = viewNewVersion;
  }

  @NonNull
  public static AudioPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.audio_play_control and returns the binding created for it,
    // typed to this class by its generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.audio_play_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AudioPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.audio_play_control, null, false, component);
  }

  public static AudioPlayControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlayControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast assumes the view was
    // inflated from audio_play_control.
    return (AudioPlayControlBinding)ViewDataBinding.bind(component, view, R.layout.audio_play_control);
  }
}
