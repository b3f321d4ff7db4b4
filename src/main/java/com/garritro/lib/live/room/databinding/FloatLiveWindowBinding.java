/*
 * Typed view holder for float_live_window, exposing an ImageView, two RelativeLayouts and this
 * module's LivePlayBackVideoView. Every bind or inflate overload passes that layout id to
 * ViewDataBinding's bind or inflateInternal, using the default binding component if none is given.
 * A subclass looks up the four views and passes them to the protected constructor.
 */
package com.garritro.lib.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.widget.LivePlayBackVideoView;

public abstract class FloatLiveWindowBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  /**
   * firstLayout and secondLayout have the same type, so mixing them up in the constructor would
   * not be caught by the compiler.
   */
  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  /**
   * A widget from this module rather than the platform, so the layout must declare it with that
   * class.
   */
  @NonNull
  public final LivePlayBackVideoView playBackVideoView;

  protected FloatLiveWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout firstLayout, RelativeLayout secondLayout,
      LivePlayBackVideoView playBackVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.playBackVideoView = playBackVideoView;
  }

  public static FloatLiveWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatLiveWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the mapper builds, so this cast holds only for views
    // of float_live_window.
    return (FloatLiveWindowBinding)bind(component, view, R.layout.float_live_window);
  }

  @NonNull
  public static FloatLiveWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatLiveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatLiveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FloatLiveWindowBinding)inflateInternal(inflater, R.layout.float_live_window, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatLiveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FloatLiveWindowBinding)inflateInternal(inflater, R.layout.float_live_window, null, false, component);
  }
}
