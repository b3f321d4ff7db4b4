/*
 * Declares the typed view fields for the vip_audio_grid_item layout: two RelativeLayouts, two
 * RoundCornerImageViews and six TextViews. The class is abstract. Every inflate overload funnels
 * into ViewDataBinding.inflateInternal with this layout id, and every bind overload funnels into
 * ViewDataBinding.bind. The data binding library then returns the concrete subclass that the casts
 * expect. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class VipAudioGridItemBinding extends ViewDataBinding {
  /**
   * Fields suffixed 1 map to ids suffixed _1, for example countView1 to count_view_1, while
   * itemLayout1 and itemLayout2 map to item_layout_1 and item_layout_2.
   */
  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView countView1;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final RoundCornerImageView imageView1;

  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView tagView1;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleView1;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and is passed to
   * ViewDataBinding unchanged. The view arguments arrive already resolved, so this constructor
   * only stores them.
   */
  protected VipAudioGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, TextView countView1, RoundCornerImageView imageView,
      RoundCornerImageView imageView1, RelativeLayout itemLayout1, RelativeLayout itemLayout2,
      TextView tagView, TextView tagView1, TextView titleView, TextView titleView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.countView1 = countView1;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.tagView = tagView;
    this.tagView1 = tagView1;
    this.titleView = titleView;
    this.titleView1 = titleView1;
  }

  @NonNull
  public static VipAudioGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument component overload, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipAudioGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipAudioGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the library builds the concrete binding registered for this layout
    // id; the component is handed through for use by binding adapters.
    return (VipAudioGridItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_audio_grid_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipAudioGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VipAudioGridItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_audio_grid_item, null, false, component);
  }

  public static VipAudioGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipAudioGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return (VipAudioGridItemBinding)ViewDataBinding.bind(component, view, R.layout.vip_audio_grid_item);
  }
}
