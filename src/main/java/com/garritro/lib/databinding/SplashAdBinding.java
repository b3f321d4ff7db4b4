/*
 * Declares the data binding for the splash_ad layout: a GIF image view, a list, a video player
 * view and a text view, held as public final fields. The inflate and bind methods delegate to
 * ViewDataBinding, which chooses the concrete binding class for R.layout.splash_ad. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.PlayerBaseVideoView;

import pl.droidsonroids.gif.GifImageView;

public abstract class SplashAdBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView adImage;

  @NonNull
  public final ListView adList;

  @NonNull
  public final PlayerBaseVideoView adVideo;

  @NonNull
  public final TextView testBtn;

  protected SplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView adImage, ListView adList, PlayerBaseVideoView adVideo, TextView testBtn) {
    // _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.adList = adList;
    this.adVideo = adVideo;
    this.testBtn = testBtn;
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.splash_ad and returns the binding for it; when
    // attachToRoot is true the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.splash_ad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.splash_ad, null, false, component);
  }

  public static SplashAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for R.layout.splash_ad; the
    // layout id is what selects it.
    return (SplashAdBinding) ViewDataBinding.bind(component, view, R.layout.splash_ad);
  }
}
