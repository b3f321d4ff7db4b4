/*
 * Declares typed view handles for the main VIP tab layout and the static factories that produce
 * them through the data binding library. Each factory either inflates the layout or binds an
 * already inflated view, and passes the layout id so the library can pick the concrete subclass.
 * That subclass fills the four public fields through the protected constructor. The overloads
 * without a component argument use the library's default component, and the deprecated overloads
 * let the caller supply one.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomSpecialView;

public abstract class FragmentMainVipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adThumbViews;

  @NonNull
  public final FrameLayout mainTabVipBody;

  @NonNull
  public final CustomSpecialView thumbViews;

  @NonNull
  public final View close;

  /**
   * Argument order differs from field order: the close view comes before the frame layout.
   * Subclasses must pass views in exactly this sequence, or the fields get the wrong views, and
   * because a FrameLayout is also a View the compiler would not catch the swap.
   */
  protected FragmentMainVipBinding(Object paramObject, View paramView, int paramInt, RelativeLayout paramRelativeLayout, View paramView1, FrameLayout paramFrameLayout, CustomSpecialView paramCustomSpecialView) {
    super(paramObject, paramView, paramInt);
    this.adThumbViews = paramRelativeLayout;
    this.close = paramView1;
    this.mainTabVipBody = paramFrameLayout;
    this.thumbViews = paramCustomSpecialView;
  }

  public static FragmentMainVipBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainVipBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // The cast holds only for a view inflated from the VIP tab layout, because the library chooses
    // the binding class from the layout id passed here.
    return (FragmentMainVipBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.fragment_main_vip);
  }

  @NonNull
  public static FragmentMainVipBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainVipBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainVipBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    // The attach flag is passed through to the inflater together with the parent.
    return (FragmentMainVipBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_main_vip, paramViewGroup, paramBoolean, paramObject);
  }

  @Deprecated
  @NonNull
  public static FragmentMainVipBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return (FragmentMainVipBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_main_vip, null, false, paramObject);
  }
}
