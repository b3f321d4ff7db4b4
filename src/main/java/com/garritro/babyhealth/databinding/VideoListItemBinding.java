/*
 * Declares the typed view fields and the bindable feed variable for the video_list_item layout,
 * leaving setFeed and the binding work to a subclass such as VideoListItemBindingImpl. Each static
 * inflate and bind overload routes through ViewDataBinding with this layout id and casts the
 * result. The shorter overloads fill in DataBindingUtil's default component, and the deprecated
 * ones take the component explicitly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;

public abstract class VideoListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView videoTimeView;

  /**
   * Holds the item's current Feed; the subclass's setFeed writes it, and getFeed and the binding
   * pass read it. It may be null, in which case the binding pass hands null values to the views.
   */
  @Bindable
  protected Feed mFeed;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * listeners on; the seven views arrive already located and are stored as given.
   */
  protected VideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, ImageView coverImage, ImageView userIcon, TextView nicknameView,
      LinearLayout rootLayout, TextView contentTitle, TextView videoTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.coverImage = coverImage;
    this.userIcon = userIcon;
    this.nicknameView = nicknameView;
    this.rootLayout = rootLayout;
    this.contentTitle = contentTitle;
    this.videoTimeView = videoTimeView;
  }

  public abstract void setFeed(@Nullable Feed feed);

  @Nullable
  public Feed getFeed() {
    return mFeed;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires this layout id to resolve to a VideoListItemBinding, otherwise it throws.
    return (VideoListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VideoListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_item, null, false, component);
  }

  public static VideoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from video_list_item; the same cast rule applies.
    return (VideoListItemBinding) ViewDataBinding.bind(component, view, R.layout.video_list_item);
  }
}
