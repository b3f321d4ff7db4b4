/*
 * Abstract data-binding holder for the sing_money_view layout: twelve final view references set
 * once in the constructor, plus static inflate and bind entry points. The non-deprecated overloads
 * fill in DataBindingUtil's default component and hand off to the deprecated ones, which pass this
 * layout's ID to ViewDataBinding for inflation or binding. Callers obtain instances only through
 * these static methods; the constructor just stores the views it is given.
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

public abstract class SingMoneyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final TextView imgLeftView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView startView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView ydView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the remaining
   * arguments are stored unchanged, so a subclass must pass the views in exactly this order.
   */
  protected SingMoneyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnView, TextView contentView, RoundCornerImageView imageView,
      RelativeLayout imgLayout, TextView imgLeftView, TextView moreView,
      TextView originalPriceView, TextView priceView, TextView startView, TextView timeView,
      TextView titleView, TextView ydView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.imgLayout = imgLayout;
    this.imgLeftView = imgLeftView;
    this.moreView = moreView;
    this.originalPriceView = originalPriceView;
    this.priceView = priceView;
    this.startView = startView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.ydView = ydView;
  }

  @NonNull
  public static SingMoneyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not deal with DataBindingComponent; with
    // attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingMoneyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingMoneyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sing_money_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SingMoneyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is left unattached and the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sing_money_view, null, false, component);
  }

  public static SingMoneyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingMoneyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from sing_money_view, since the binding is looked up by
    // that layout ID before the cast.
    return (SingMoneyViewBinding)ViewDataBinding.bind(component, view, R.layout.sing_money_view);
  }
}
