/*
 * Declares the data-binding holder for follow_item_view: five views plus one bindable
 * RecommendItemData variable. The inflate overloads reach ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads reach ViewDataBinding.bind, using DataBindingUtil's
 * default component unless one is given. getRecommendItem reads the variable from the protected
 * field. Writing it is left to a subclass through the abstract setRecommendItem.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.api.follow.RecommendItemData;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class FollowItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView name;

  /**
   * Nothing in this class assigns the field, so it stays null until a subclass's setRecommendItem
   * stores an item.
   */
  @Bindable
  protected RecommendItemData mRecommendItem;

  protected FollowItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CircleImageView avatar, ImageView mark, RelativeLayout container,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.mark = mark;
    this.container = container;
    this.name = name;
  }

  /**
   * Accepts null. The implementing subclass decides how the views respond to a new item.
   */
  public abstract void setRecommendItem(@Nullable RecommendItemData recommendItem);

  @Nullable
  public RecommendItemData getRecommendItem() {
    // Returns the last item a subclass stored, or null if none was stored.
    return mRecommendItem;
  }

  @NonNull
  public static FollowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_item_view, null, false, component);
  }

  public static FollowItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for follow_item_view.
    return (FollowItemViewBinding)ViewDataBinding.bind(component, view, R.layout.follow_item_view);
  }
}
