/*
 * Typed handle on the 24 views with ids in R.layout.vip_choiceness_item_vipwelfare. The fields are
 * filled once through the protected constructor by the generated subclass, and none is reassigned.
 * The static inflate and bind factories all end in ViewDataBinding, which creates the binding for
 * this layout id and casts it to this type. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

/**
 * Binding for R.layout.vip_choiceness_item_vipwelfare: one field per view with an id; the layout has no bindable
 * variable.
 */
public abstract class VipChoicenessItemVipwelfareBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapping array; like every field here it is final and taken from the constructor
   * parameter of the same name.
   */
  @NonNull
  public final android.view.View advertisementView;

  @NonNull
  public final android.widget.TextView barrageView;

  @NonNull
  public final android.view.View calendarBgView;

  @NonNull
  public final android.view.View courseListView;

  @NonNull
  public final android.widget.TextView dayView;

  @NonNull
  public final android.view.View entranceGridView;

  @NonNull
  public final android.widget.TextView fullPlanView;

  @NonNull
  public final android.widget.LinearLayout goodsLayout;

  @NonNull
  public final android.widget.TextView joinDaysView;

  @NonNull
  public final android.widget.TextView joinVipView;

  @NonNull
  public final android.widget.TextView monthView;

  @NonNull
  public final android.widget.ImageView planImageView;

  @NonNull
  public final android.view.View planListView;

  @NonNull
  public final android.widget.FrameLayout saveLayout;

  @NonNull
  public final android.widget.TextView saveTitleView;

  @NonNull
  public final android.widget.TextView saveUnitView;

  @NonNull
  public final android.widget.TextView saveValueView;

  @NonNull
  public final android.widget.FrameLayout studyLayout;

  @NonNull
  public final android.widget.TextView studyTitleView;

  @NonNull
  public final android.widget.TextView studyUnitView;

  @NonNull
  public final android.widget.TextView studyValueView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.view.View vipIconView;

  @NonNull
  public final android.widget.TextView weekView;

  /**
   * Parameters follow the alphabetical order of the view ids, which is also the slot order 1 to 24
   * the implementation passes; _localFieldCount is the number of observed fields, 0 in this
   * layout's implementation.
   */
  protected VipChoicenessItemVipwelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View advertisementView, android.widget.TextView barrageView, android.view.View calendarBgView, android.view.View courseListView, android.widget.TextView dayView, android.view.View entranceGridView, android.widget.TextView fullPlanView, android.widget.LinearLayout goodsLayout, android.widget.TextView joinDaysView, android.widget.TextView joinVipView, android.widget.TextView monthView, android.widget.ImageView planImageView, android.view.View planListView, android.widget.FrameLayout saveLayout, android.widget.TextView saveTitleView, android.widget.TextView saveUnitView, android.widget.TextView saveValueView, android.widget.FrameLayout studyLayout, android.widget.TextView studyTitleView, android.widget.TextView studyUnitView, android.widget.TextView studyValueView, android.widget.TextView titleView, android.view.View vipIconView, android.widget.TextView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisementView = advertisementView;
    this.barrageView = barrageView;
    this.calendarBgView = calendarBgView;
    this.courseListView = courseListView;
    this.dayView = dayView;
    this.entranceGridView = entranceGridView;
    this.fullPlanView = fullPlanView;
    this.goodsLayout = goodsLayout;
    this.joinDaysView = joinDaysView;
    this.joinVipView = joinVipView;
    this.monthView = monthView;
    this.planImageView = planImageView;
    this.planListView = planListView;
    this.saveLayout = saveLayout;
    this.saveTitleView = saveTitleView;
    this.saveUnitView = saveUnitView;
    this.saveValueView = saveValueView;
    this.studyLayout = studyLayout;
    this.studyTitleView = studyTitleView;
    this.studyUnitView = studyUnitView;
    this.studyValueView = studyValueView;
    this.titleView = titleView;
    this.vipIconView = vipIconView;
    this.weekView = weekView;
  }

  @NonNull
  public static VipChoicenessItemVipwelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below with no parent, so the inflated root is not
    // attached and gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipChoicenessItemVipwelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the inflated tree is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipChoicenessItemVipwelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.vip_choiceness_item_vipwelfare through DataBindingUtil and
    // casts the binding created for that layout, so the concrete type comes from the layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_choiceness_item_vipwelfare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipChoicenessItemVipwelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_choiceness_item_vipwelfare, null, false, component);
  }

  public static VipChoicenessItemVipwelfareBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipChoicenessItemVipwelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated vip_choiceness_item_vipwelfare layout; the cast expects
    // the binding created for that layout id.
    return (VipChoicenessItemVipwelfareBinding)ViewDataBinding.bind(component, view, R.layout.vip_choiceness_item_vipwelfare);
  }
}
