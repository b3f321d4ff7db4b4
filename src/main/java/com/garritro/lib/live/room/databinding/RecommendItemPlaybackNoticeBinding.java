/*
 * Gives typed access to the three views of the recommend_item_playback_notice layout: two
 * TextViews and, between them in the constructor's order, a divider View. A caller inflates the
 * layout through an inflate overload or wraps an existing tree through bind. The public overloads
 * supply DataBindingUtil's default component and defer to the deprecated ones, which pass
 * R.layout.recommend_item_playback_notice to ViewDataBinding.
 */
package com.garritro.lib.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;

public abstract class RecommendItemPlaybackNoticeBinding extends ViewDataBinding {

  @NonNull
  public final TextView noticeText;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView noticeDetailText;

  /**
   * noticeText and noticeDetailText are both TextViews, so swapping them in a call still compiles.
   * The subclass must pass them in this order.
   */
  protected RecommendItemPlaybackNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noticeText,
      View divider,
      TextView noticeDetailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeText = noticeText;
    this.divider = divider;
    this.noticeDetailText = noticeDetailText;
  }

  @NonNull
  public static RecommendItemPlaybackNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, because the chain passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendItemPlaybackNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the view its layout parameters; attachToRoot decides whether the view
    // is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendItemPlaybackNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendItemPlaybackNoticeBinding>inflateInternal(inflater, R.layout.recommend_item_playback_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecommendItemPlaybackNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecommendItemPlaybackNoticeBinding>inflateInternal(inflater, R.layout.recommend_item_playback_notice, null, false, component);
  }

  public static RecommendItemPlaybackNoticeBinding bind(@NonNull View view) {
    // Use this for a tree already inflated from recommend_item_playback_notice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendItemPlaybackNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecommendItemPlaybackNoticeBinding)ViewDataBinding.bind(component, view, R.layout.recommend_item_playback_notice);
  }
}
