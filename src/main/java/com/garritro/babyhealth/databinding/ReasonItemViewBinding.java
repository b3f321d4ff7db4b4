/*
 * Declares the data-binding class for reason_item_view, which carries a LikeReason variable
 * alongside a TextView and an ImageView. setLikeReason is abstract, so a concrete subclass
 * supplies the setter, while getLikeReason returns the stored mLikeReason. Every inflate and bind
 * overload ends in ViewDataBinding's internal inflate or bind with the reason_item_view layout id.
 * When no component is given, the default one from DataBindingUtil is used.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.liked.LikeReason;

public abstract class ReasonItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  /**
   * Starts null; the Bindable annotation lets change notifications be raised for this property.
   */
  @Bindable
  protected LikeReason mLikeReason;

  protected ReasonItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
  }

  public abstract void setLikeReason(@Nullable LikeReason likeReason);

  @Nullable
  public LikeReason getLikeReason() {
    return mLikeReason;
  }

  @NonNull
  public static ReasonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReasonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReasonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to this layout id through
    // a generic return type, so no cast is needed here, unlike in bind below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.reason_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReasonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.reason_item_view, null, false, component);
  }

  public static ReasonItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReasonItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so this cast relies on the layout id
    // mapping to a subclass of this class.
    return (ReasonItemViewBinding)bind(component, view, R.layout.reason_item_view);
  }
}
