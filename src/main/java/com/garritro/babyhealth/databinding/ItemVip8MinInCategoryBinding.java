/*
 * Declares the typed view fields and the two bindable variables of the item_vip_8_min_in_category
 * layout, and leaves to a subclass how the variables reach the views. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with this layout's resource id, and the
 * non-deprecated forms fill in DataBindingUtil's default component. bind does the same for a view
 * that is already inflated.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.CategoryAudioInfo;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ItemVip8MinInCategoryBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView digestTv;

  @NonNull
  public final ImageView audioPicIv;

  @NonNull
  public final BaseTextView titleTv;

  /**
   * Written by the subclass setter, which also marks the binding dirty; assigning the field
   * directly would skip that and no rebind would follow.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected CategoryAudioInfo audioInfo;

  protected ItemVip8MinInCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView digestTv, ImageView audioPicIv, BaseTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digestTv = digestTv;
    this.audioPicIv = audioPicIv;
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the listener, flag it dirty and request a rebind; the getter below only
   * returns the stored value.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setAudioInfo(@Nullable CategoryAudioInfo audioInfo);

  @Nullable
  public CategoryAudioInfo getAudioInfo() {
    return audioInfo;
  }

  @NonNull
  public static ItemVip8MinInCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so any adapters it provides apply to this binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVip8MinInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVip8MinInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_8_min_in_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVip8MinInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_8_min_in_category, null, false, component);
  }

  public static ItemVip8MinInCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVip8MinInCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding the base class creates, so the cast holds
    // only for views inflated from this layout.
    return (ItemVip8MinInCategoryBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_8_min_in_category);
  }
}
