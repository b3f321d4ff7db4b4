/*
 * Declares the views and variables of a data-bound item_vip_recommend_in_category row: title,
 * content, extra content and cover image views, an image area, and two bindable variables, a
 * CategoryRecommend and a click listener. The setters are abstract, so storing a variable and
 * refreshing the views is left to a subclass, while the getters read the protected fields
 * directly. The static inflate and bind helpers go through ViewDataBinding with either the default
 * component or a given one, and cast the result to this type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.CategoryRecommend;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ItemVipRecommendInCategoryBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView contentView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout imageArea;

  @NonNull
  public final BaseTextView extContentView;

  @NonNull
  public final BaseTextView titleView;

  /**
   * getRecommend returns this field, so a subclass setter must assign it for the getter to see the
   * new value.
   */
  @Bindable
  protected CategoryRecommend recommend;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects this binding may register
   * for change callbacks.
   */
  protected ItemVipRecommendInCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView contentView, ImageView coverImage, RelativeLayout imageArea,
      BaseTextView extContentView, BaseTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.coverImage = coverImage;
    this.imageArea = imageArea;
    this.extContentView = extContentView;
    this.titleView = titleView;
  }

  public abstract void setRecommend(@Nullable CategoryRecommend recommend);

  @Nullable
  public CategoryRecommend getRecommend() {
    return recommend;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static ItemVipRecommendInCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and no parent layout params are applied.
    return ItemVipRecommendInCategoryBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipRecommendInCategoryBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ItemVipRecommendInCategoryBinding.inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipRecommendInCategoryBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the inflated layout is bound to a subclass of this type.
    return (ItemVipRecommendInCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_recommend_in_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipRecommendInCategoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemVipRecommendInCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_recommend_in_category, null, false, component);
  }

  public static ItemVipRecommendInCategoryBinding bind(@NonNull View view) {
    return ItemVipRecommendInCategoryBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipRecommendInCategoryBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (ItemVipRecommendInCategoryBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_recommend_in_category);
  }
}
