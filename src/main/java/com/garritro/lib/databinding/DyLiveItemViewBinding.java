/*
 * Declares the data-binding class for the dy_live_item_view layout: five typed view fields plus
 * static factories that route through ViewDataBinding. ViewDataBinding inflates or binds the
 * layout and returns the binding class registered for its layout id. A concrete subclass locates
 * the views and passes them in through the constructor. The overloads without a component pass
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyMarqueeTextView;

public abstract class DyLiveItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardCloseView;

  @NonNull
  public final ImageView liveIconView;

  @NonNull
  public final RelativeLayout liveItemView;

  @NonNull
  public final TextView liveStateView;

  @NonNull
  public final DyMarqueeTextView liveTitleView;

  /**
   * The component, root and local field count go straight to ViewDataBinding; the five views
   * arrive already resolved by the subclass.
   */
  protected DyLiveItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardCloseView, ImageView liveIconView, RelativeLayout liveItemView,
      TextView liveStateView, DyMarqueeTextView liveTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCloseView = cardCloseView;
    this.liveIconView = liveIconView;
    this.liveItemView = liveItemView;
    this.liveStateView = liveStateView;
    this.liveTitleView = liveTitleView;
  }

  @NonNull
  public static DyLiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DyLiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyLiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the generated binding for that layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_live_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DyLiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_live_item_view, null, false, component);
  }

  public static DyLiveItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyLiveItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind choosing the binding class by the dy_live_item_view
    // layout id, so view must come from that layout.
    return (DyLiveItemViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_live_item_view);
  }
}
