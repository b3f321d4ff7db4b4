/*
 * Gives typed access to the five views of the layout_live_vip_check layout. Callers get an
 * instance from an inflate overload, which builds a new view tree from the layout, or from bind,
 * which wraps a tree that already exists. Each route ends in a ViewDataBinding call with
 * R.layout.layout_live_vip_check. The concrete subclass locates the views and fills the final
 * fields in its constructor.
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

public abstract class LayoutLiveVipCheckBinding extends ViewDataBinding {

  /**
   * Typed as a plain View rather than a widget class, so callers only get View methods on it; the
   * same holds for becomeButton.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View becomeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  /**
   * Takes views the subclass has already located and stores them as given; _localFieldCount goes
   * to ViewDataBinding unchanged, and the subclass passes 0.
   */
  protected LayoutLiveVipCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton,
      View becomeButton,
      TextView contentText,
      TextView titleText,
      ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.becomeButton = becomeButton;
    this.contentText = contentText;
    this.titleText = titleText;
    this.topImage = topImage;
  }

  @NonNull
  public static LayoutLiveVipCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and ends in the two-argument overload, which passes a
    // null root and false, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveVipCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout parameters; attachToRoot decides whether
    // the view is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveVipCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveVipCheckBinding>inflateInternal(inflater, R.layout.layout_live_vip_check, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLiveVipCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveVipCheckBinding>inflateInternal(inflater, R.layout.layout_live_vip_check, null, false, component);
  }

  public static LayoutLiveVipCheckBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from layout_live_vip_check, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveVipCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLiveVipCheckBinding)ViewDataBinding.bind(component, view, R.layout.layout_live_vip_check);
  }
}
