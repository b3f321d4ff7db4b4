/*
 * Declares the typed view fields for a recommend item layout: image, tag, title, content, prices,
 * next arrow and divider. Its static inflate and bind methods all route through ViewDataBinding
 * with the default component when none is given. A generated subclass supplies the actual views.
 */
package com.garritro.lib.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class RecommendItemPlaybackRecommendBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor from views the subclass pulled out
   * of the inflated layout.
   */
  @NonNull
  public final BaseTextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the field order here, not the order of the layout's slots; the subclass does
   * the reordering.
   */
  protected RecommendItemPlaybackRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTextView content, View divider, ImageView image, ImageView next,
      TextView originalPrice, TextView price, TextView tag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.divider = divider;
    this.image = image;
    this.next = next;
    this.originalPrice = originalPrice;
    this.price = price;
    this.tag = tag;
    this.title = title;
  }

  @NonNull
  public static RecommendItemPlaybackRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and no attachment, using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendItemPlaybackRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendItemPlaybackRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it, typed to this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_playback_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecommendItemPlaybackRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a container, so callers must size it
    // themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_playback_recommend, null, false, component);
  }

  public static RecommendItemPlaybackRecommendBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout for the cast to this binding type to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendItemPlaybackRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecommendItemPlaybackRecommendBinding)ViewDataBinding.bind(component, view, R.layout.recommend_item_playback_recommend);
  }
}
