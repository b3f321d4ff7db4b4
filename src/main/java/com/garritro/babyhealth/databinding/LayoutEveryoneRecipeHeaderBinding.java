/*
 * Binds the recipe header layout. It either inflates the layout from its resource or takes an
 * existing tree, then finds the guidance section, prepare list, search row, tool list and weeks
 * view by ID and exposes them as final fields. The guidance section is not kept as a raw view: it
 * is wrapped in its own nested binding, so callers reach its children through headerGuidance. bind
 * either returns a binding with every field set or throws an exception naming the first missing
 * ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.recipe.view.RecipeHeaderFoodMaterialView;
import com.garritro.babyhealth.biz.recipe.view.RecipeHeaderPrepareListView;
import com.garritro.babyhealth.biz.recipe.view.RecipeHeaderToolListView;
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class LayoutEveryoneRecipeHeaderBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  /**
   * Holds the nested binding built from the view with ID header_guidance, not that view itself.
   */
  @NonNull
  public final LayoutRecipeHeaderGuidanceBinding headerGuidance;

  @NonNull
  public final RecipeHeaderPrepareListView prepareList;

  @NonNull
  public final BaseLinearLayout search;

  @NonNull
  public final RecipeHeaderToolListView toolLayout;

  @NonNull
  public final RecipeHeaderFoodMaterialView weeksView;

  private LayoutEveryoneRecipeHeaderBinding(@NonNull BaseLinearLayout rootView,
      @NonNull LayoutRecipeHeaderGuidanceBinding headerGuidance,
      @NonNull RecipeHeaderPrepareListView prepareList, @NonNull BaseLinearLayout search,
      @NonNull RecipeHeaderToolListView toolLayout,
      @NonNull RecipeHeaderFoodMaterialView weeksView) {
    this.rootView = rootView;
    this.headerGuidance = headerGuidance;
    this.prepareList = prepareList;
    this.search = search;
    this.toolLayout = toolLayout;
    this.weeksView = weeksView;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static LayoutEveryoneRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEveryoneRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and attachment is done by hand below; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_everyone_recipe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEveryoneRecipeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the ID that
    // failed.
    missingId: {
      id = R.id.header_guidance;
      View headerGuidance = ViewBindings.findChildViewById(rootView, id);
      if (headerGuidance == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found; if that call throws, none of the
      // lookups below run.
      LayoutRecipeHeaderGuidanceBinding binding_headerGuidance = LayoutRecipeHeaderGuidanceBinding.bind(headerGuidance);

      id = R.id.prepare_list;
      RecipeHeaderPrepareListView prepareList = ViewBindings.findChildViewById(rootView, id);
      if (prepareList == null) {
        break missingId;
      }

      id = R.id.search;
      BaseLinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      RecipeHeaderToolListView toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      id = R.id.weeks_view;
      RecipeHeaderFoodMaterialView weeksView = ViewBindings.findChildViewById(rootView, id);
      if (weeksView == null) {
        break missingId;
      }

      // The root is cast to BaseLinearLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new LayoutEveryoneRecipeHeaderBinding((BaseLinearLayout) rootView,
          binding_headerGuidance, prepareList, search, toolLayout, weeksView);
    }
    // id names the lookup that returned null; for example, if only weeks_view is absent, the
    // message names weeks_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
