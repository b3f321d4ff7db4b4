/*
 * Declares the binding type for layout_recipe_header_food_material_view on the data binding
 * library. It exposes typed fields for the container, the tab and action text views, the pumpkin
 * image, the record body, the ViewPager and the RecipeWeekView, and leaves the binding logic to a
 * subclass. Every inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.recipe.view.RecipeWeekView;

public abstract class LayoutRecipeHeaderFoodMaterialViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotoAnalysis;

  @NonNull
  public final TextView gotoRecord;

  @NonNull
  public final LinearLayout recipeHeaderViewContainer;

  @NonNull
  public final ImageView pumpkin;

  @NonNull
  public final RelativeLayout recordBody;

  @NonNull
  public final TextView toRecordTab;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecipeWeekView weekView;

  /**
   * _localFieldCount is the number of observable local fields ViewDataBinding keeps listeners for.
   * LayoutRecipeHeaderFoodMaterialViewBindingImpl passes 0 and its onFieldChange always returns
   * false.
   */
  protected LayoutRecipeHeaderFoodMaterialViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gotoAnalysis, TextView gotoRecord,
      LinearLayout recipeHeaderViewContainer, ImageView pumpkin, RelativeLayout recordBody,
      TextView toRecordTab, ViewPager viewPager, RecipeWeekView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoAnalysis = gotoAnalysis;
    this.gotoRecord = gotoRecord;
    this.recipeHeaderViewContainer = recipeHeaderViewContainer;
    this.pumpkin = pumpkin;
    this.recordBody = recordBody;
    this.toRecordTab = toRecordTab;
    this.viewPager = viewPager;
    this.weekView = weekView;
  }

  @NonNull
  public static LayoutRecipeHeaderFoodMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so a component set through
    // DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecipeHeaderFoodMaterialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecipeHeaderFoodMaterialViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecipeHeaderFoodMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for it. attachToRoot is
    // passed straight through, so the inflater does the attaching instead of a separate addView
    // call.
    return ViewDataBinding.<LayoutRecipeHeaderFoodMaterialViewBinding>inflateInternal(inflater, R.layout.layout_recipe_header_food_material_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRecipeHeaderFoodMaterialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecipeHeaderFoodMaterialViewBinding>inflateInternal(inflater, R.layout.layout_recipe_header_food_material_view, null, false, component);
  }

  @Deprecated
  public static LayoutRecipeHeaderFoodMaterialViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id on view, and the cast assumes
    // that binding is of this type.
    return (LayoutRecipeHeaderFoodMaterialViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_recipe_header_food_material_view);
  }
}
