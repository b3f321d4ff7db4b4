/*
 * Declares the data-binding holder for feed_praise_pop_view, exposing four views as final fields;
 * FeedPraisePopViewBindingImpl supplies the concrete constructor and the binding cycle. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads into ViewDataBinding.bind. DataBindingUtil's default component is used whenever the
 * caller gives none.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public abstract class FeedPraisePopViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView comeOn;

  @NonNull
  public final RelativeLayout comeOnLayout;

  @NonNull
  public final TextView praise;

  @NonNull
  public final RelativeLayout praiseLayout;

  protected FeedPraisePopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comeOn, RelativeLayout comeOnLayout, TextView praise, RelativeLayout praiseLayout) {
    // _localFieldCount sizes the base class's table of observed fields;
    // FeedPraisePopViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.comeOn = comeOn;
    this.comeOnLayout = comeOnLayout;
    this.praise = praise;
    this.praiseLayout = praiseLayout;
  }

  @NonNull
  public static FeedPraisePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedPraisePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflated view take layout params from it; attachToRoot decides whether
    // it is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedPraisePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.feed_praise_pop_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedPraisePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.feed_praise_pop_view, null, false, component);
  }

  public static FeedPraisePopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedPraisePopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type that ViewDataBinding.bind returns for this layout
    // id.
    return (FeedPraisePopViewBinding)ViewDataBinding.bind(component, view, R.layout.feed_praise_pop_view);
  }
}
