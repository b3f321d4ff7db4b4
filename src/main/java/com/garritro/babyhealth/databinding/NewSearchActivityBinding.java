/*
 * Declares the data binding for the new_search_activity layout: eleven typed child views plus a
 * bindable SearchStatusViewModel. Every inflate and bind overload ends in ViewDataBinding, which
 * inflates or binds the layout, and the result is returned as this class. Overloads without a
 * component argument pass DataBindingUtil's default component. Callers store the view model
 * through setSearchStatusViewModel and read it back with getSearchStatusViewModel.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.SearchRecipeTopPeriodView;
import com.garritro.babyhealth.biz.search.viewmodel.SearchStatusViewModel;
import com.garritro.babyhealth.biz.search.widget.SearchTopAndHistoryView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public abstract class NewSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SearchRecipeTopPeriodView recipeTopPeriod;

  @NonNull
  public final ListView resultList;

  /**
   * Backing model for the layout's bound expressions; it stays null until assigned, and the getter
   * returns it as it is.
   */
  @Bindable
  protected SearchStatusViewModel mSearchStatusViewModel;

  @NonNull
  public final CheckBox selectCheck;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final SearchTopAndHistoryView topAndHistory;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The view arguments arrive in a different order from the field declarations, so callers must
   * follow this parameter list and not the field order; the component, root and local field count
   * go straight to ViewDataBinding.
   */
  protected NewSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, CheckBox selectCheck, TextView countText, ListView resultList,
      SearchRecipeTopPeriodView recipeTopPeriod, ViewPager viewPager, TextView emptyText,
      RelativeLayout container, PagerSlidingTabStrip tabStrip, TextView tipText,
      SearchTopAndHistoryView topAndHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.selectCheck = selectCheck;
    this.countText = countText;
    this.resultList = resultList;
    this.recipeTopPeriod = recipeTopPeriod;
    this.viewPager = viewPager;
    this.emptyText = emptyText;
    this.container = container;
    this.tabStrip = tabStrip;
    this.tipText = tipText;
    this.topAndHistory = topAndHistory;
  }

  /**
   * Abstract, so a concrete subclass decides how the model is stored and when the bound
   * expressions are refreshed.
   */
  public abstract void setSearchStatusViewModel(@Nullable SearchStatusViewModel searchStatusViewModel);

  @Nullable
  public SearchStatusViewModel getSearchStatusViewModel() {
    return mSearchStatusViewModel;
  }

  @NonNull
  public static NewSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal both inflates R.layout.new_search_activity and binds the result, forwarding
    // the component unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_search_activity, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NewSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_search_activity, null, false, _bindingComponent);
  }

  public static NewSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewSearchActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Binds a view that is already inflated from this layout; the cast depends on the layout id
    // given here matching this binding class.
    return (NewSearchActivityBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.new_search_activity);
  }
}
