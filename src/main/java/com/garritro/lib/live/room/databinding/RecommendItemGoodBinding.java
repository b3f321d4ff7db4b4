/*
 * Gives typed access to the eight views of the recommend_item_good layout: six TextViews, an
 * ImageView and a plain divider View. A caller either inflates the layout through an inflate
 * overload or wraps an existing view tree through bind. The public overloads fill in
 * DataBindingUtil's default component and pass through to the deprecated ones, which name
 * R.layout.recommend_item_good. The concrete subclass locates the views and hands them to the
 * constructor in declaration order.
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

public abstract class RecommendItemGoodBinding extends ViewDataBinding {

  @NonNull
  public final TextView contentText;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order must match the subclass's argument order. Six of the parameters are
   * TextViews, so swapping two of them would still compile but bind the wrong views.
   */
  protected RecommendItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText,
      View divider,
      ImageView imageView,
      TextView nextText,
      TextView originalPriceText,
      TextView priceText,
      TextView tagText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.divider = divider;
    this.imageView = imageView;
    this.nextText = nextText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @NonNull
  public static RecommendItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, because the two-argument overload passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the inflated view takes its layout parameters from that parent.
    // Passing false for attachToRoot leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendItemGoodBinding>inflateInternal(inflater, R.layout.recommend_item_good, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecommendItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecommendItemGoodBinding>inflateInternal(inflater, R.layout.recommend_item_good, null, false, component);
  }

  public static RecommendItemGoodBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from recommend_item_good.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendItemGoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecommendItemGoodBinding)ViewDataBinding.bind(component, view, R.layout.recommend_item_good);
  }
}
