/*
 * Declares the data-binding base type for the link_pager_view layout. Its public final fields
 * cover the search bar, notice row, divider, tab strip and ViewPager, and a subclass constructor
 * fills them once. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the layout id, which pick the concrete binding class. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.ClearEditTextView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public abstract class LinkPagerViewBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final LinearLayout noticeView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ClearEditTextView searchEditor;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final LinearLayout topView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already resolved, so this constructor only stores them.
   */
  protected LinkPagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView, TextView noticeText, LinearLayout noticeView, ViewPager pager,
      TextView searchButton, ClearEditTextView searchEditor, RelativeLayout searchView,
      PagerSlidingTabStrip tabStrip, LinearLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.noticeText = noticeText;
    this.noticeView = noticeView;
    this.pager = pager;
    this.searchButton = searchButton;
    this.searchEditor = searchEditor;
    this.searchView = searchView;
    this.tabStrip = tabStrip;
    this.topView = topView;
  }

  @NonNull
  public static LinkPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinkPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinkPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its generated binding; attachToParent has
    // the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.link_pager_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LinkPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.link_pager_view, null, false, component);
  }

  public static LinkPagerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkPagerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a link_pager_view layout, because
    // ViewDataBinding.bind chooses the binding class by layout id.
    return (LinkPagerViewBinding)ViewDataBinding.bind(component, view, R.layout.link_pager_view);
  }
}
