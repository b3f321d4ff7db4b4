/*
 * Holds typed references to the views of the activity_vip_growth_plan layout, plus static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate and bind path ends in ViewDataBinding, which chooses the concrete binding class
 * registered for the layout resource. The two- and three-argument forms pass the default component
 * from DataBindingUtil. The constructor only stores the view references it is handed, so the
 * public fields stay fixed for the life of the binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.widget.WeekHorizontalView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public abstract class ActivityVipGrowthPlanBinding extends ViewDataBinding {
  @NonNull
  public final View recyclerGroup;

  @NonNull
  public final BaseRefreshListView listView;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView prevView;

  @NonNull
  public final WeekHorizontalView dayRecyclerView;

  @NonNull
  public final BaseRelativeLayout weekBar;

  @NonNull
  public final TextView todayView;

  /**
   * Protected so that only a subclass that has already located every view can build one. The local
   * field count goes to ViewDataBinding unchanged.
   */
  protected ActivityVipGrowthPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View recyclerGroup, BaseRefreshListView listView, ImageView nextView, ViewPager viewPager,
      LinearLayout rootLayout, ImageView prevView, WeekHorizontalView dayRecyclerView,
      BaseRelativeLayout weekBar, TextView todayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGroup = recyclerGroup;
    this.listView = listView;
    this.nextView = nextView;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.prevView = prevView;
    this.dayRecyclerView = dayRecyclerView;
    this.weekBar = weekBar;
    this.todayView = todayView;
  }

  @NonNull
  public static ActivityVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the application-wide default component, so most
    // callers never deal with components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding handles both the inflation and the choice of binding class for this one
    // layout resource. root and attachToRoot are forwarded as given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_growth_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the parent-taking overload above.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_growth_plan, null, false, component);
  }

  public static ActivityVipGrowthPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipGrowthPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_vip_growth_plan. ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (ActivityVipGrowthPlanBinding) ViewDataBinding.bind(component, view, R.layout.activity_vip_growth_plan);
  }
}
