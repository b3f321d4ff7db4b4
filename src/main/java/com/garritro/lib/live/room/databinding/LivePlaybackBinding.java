/*
 * Gives typed access to the single custom video view of the live_playback layout. Instances come
 * from the inflate overloads, which create a new view tree from that layout, or from bind, which
 * wraps an existing tree. Every route ends in a ViewDataBinding call with R.layout.live_playback.
 * The default binding component is used unless a caller passes one.
 */
package com.garritro.lib.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.widget.LivePlayBackVideoView;

public abstract class LivePlaybackBinding extends ViewDataBinding {

  /**
   * This is the only view exposed, and it has the module's own LivePlayBackVideoView type, so the
   * layout must declare that class under playback_video_view.
   */
  @NonNull
  public final LivePlayBackVideoView playbackVideoView;

  protected LivePlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LivePlayBackVideoView playbackVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbackVideoView = playbackVideoView;
  }

  @NonNull
  public static LivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, because this goes through the two-argument overload with a null
    // root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the layout parameters; attachToRoot decides whether the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivePlaybackBinding>inflateInternal(inflater, R.layout.live_playback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivePlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LivePlaybackBinding>inflateInternal(inflater, R.layout.live_playback, null, false, component);
  }

  public static LivePlaybackBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from live_playback.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivePlaybackBinding)ViewDataBinding.bind(component, view, R.layout.live_playback);
  }
}
