/*
 * Holds the views of a recipe list item: breakfast, lunch and dinner RecipeInfoView rows, date,
 * prenatal week and today labels, an inner RelativeLayout, and the root itself. inflate builds the
 * tree unattached, adds it to a parent only on request, and passes it to bind. bind looks up each
 * required child in a fixed order, then either builds the holder or throws an exception naming the
 * first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.recipe.view.RecipeInfoView;

public final class PregnantRecipeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecipeInfoView breakfast;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecipeInfoView dinner;

  @NonNull
  public final RelativeLayout innerLayout;

  /**
   * container refers to the same RelativeLayout object that getRoot returns; it is not a separate
   * child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecipeInfoView lunch;

  @NonNull
  public final TextView prenatalWeeks;

  @NonNull
  public final TextView today;

  private PregnantRecipeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecipeInfoView breakfast, @NonNull TextView date, @NonNull RecipeInfoView dinner,
      @NonNull RelativeLayout innerLayout, @NonNull RelativeLayout container,
      @NonNull RecipeInfoView lunch, @NonNull TextView prenatalWeeks, @NonNull TextView today) {
    this.rootView = rootView;
    this.breakfast = breakfast;
    this.date = date;
    this.dinner = dinner;
    this.innerLayout = innerLayout;
    this.container = container;
    this.lunch = lunch;
    this.prenatalWeeks = prenatalWeeks;
    this.today = today;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PregnantRecipeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PregnantRecipeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pregnant_recipe_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnantRecipeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: breakfast, date, dinner, inner layout, lunch, prenatal weeks,
    // today. The first null breaks out with id still set, so a layout missing both date and lunch
    // reports date.
    missingId: {
      id = R.id.pregnant_recipe_list_item_breakfast;
      RecipeInfoView breakfast = ViewBindings.findChildViewById(rootView, id);
      if (breakfast == null) {
        break missingId;
      }

      id = R.id.pregnant_recipe_list_item_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.pregnant_recipe_list_item_dinner;
      RecipeInfoView dinner = ViewBindings.findChildViewById(rootView, id);
      if (dinner == null) {
        break missingId;
      }

      id = R.id.pregnant_recipe_list_item_inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root is reused as container rather than looked up, so it can never cause a missing-id
      // failure and it leaves id unchanged.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.pregnant_recipe_list_item_lunch;
      RecipeInfoView lunch = ViewBindings.findChildViewById(rootView, id);
      if (lunch == null) {
        break missingId;
      }

      id = R.id.pregnant_recipe_list_item_prenatal_weeks;
      TextView prenatalWeeks = ViewBindings.findChildViewById(rootView, id);
      if (prenatalWeeks == null) {
        break missingId;
      }

      id = R.id.pregnant_recipe_list_item_today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new PregnantRecipeListItemBinding((RelativeLayout) rootView, breakfast, date, dinner,
          innerLayout, container, lunch, prenatalWeeks, today);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
