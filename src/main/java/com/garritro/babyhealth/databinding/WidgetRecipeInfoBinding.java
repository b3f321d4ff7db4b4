/*
 * Holds typed references to the six child views of the widget_recipe_info layout, with the root
 * kept for getRoot. inflate builds the layout from its resource and passes the root to bind, and
 * bind can also be called on a view that already holds that layout. bind checks each view by id in
 * turn and throws on the first one that is missing, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class WidgetRecipeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recipeAdditionContent;

  @NonNull
  public final LinearLayout recipeAdditionLayout;

  @NonNull
  public final TextView recipeDinnerContent;

  @NonNull
  public final View recipeDinnerDivider;

  @NonNull
  public final LinearLayout recipeDinnerLayout;

  @NonNull
  public final ImageView recipeIcon;

  /**
   * Only bind calls this, after every view has been found, so all fields are non-null.
   */
  private WidgetRecipeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recipeAdditionContent, @NonNull LinearLayout recipeAdditionLayout,
      @NonNull TextView recipeDinnerContent, @NonNull View recipeDinnerDivider,
      @NonNull LinearLayout recipeDinnerLayout, @NonNull ImageView recipeIcon) {
    this.rootView = rootView;
    this.recipeAdditionContent = recipeAdditionContent;
    this.recipeAdditionLayout = recipeAdditionLayout;
    this.recipeDinnerContent = recipeDinnerContent;
    this.recipeDinnerDivider = recipeDinnerDivider;
    this.recipeDinnerLayout = recipeDinnerLayout;
    this.recipeIcon = recipeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecipeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecipeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the layout's own root, not the parent; the parent only
    // supplies layout params, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_recipe_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecipeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found, and views after it are never searched.
    missingId: {
      id = R.id.recipe_info_addition_content;
      TextView recipeAdditionContent = ViewBindings.findChildViewById(rootView, id);
      if (recipeAdditionContent == null) {
        break missingId;
      }

      id = R.id.recipe_info_addition_layout;
      LinearLayout recipeAdditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeAdditionLayout == null) {
        break missingId;
      }

      id = R.id.recipe_info_dinner_content;
      TextView recipeDinnerContent = ViewBindings.findChildViewById(rootView, id);
      if (recipeDinnerContent == null) {
        break missingId;
      }

      id = R.id.recipe_info_dinner_divider;
      View recipeDinnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (recipeDinnerDivider == null) {
        break missingId;
      }

      id = R.id.recipe_info_dinner_layout;
      LinearLayout recipeDinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeDinnerLayout == null) {
        break missingId;
      }

      id = R.id.recipe_info_icon;
      ImageView recipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeIcon == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other type ends in
      // ClassCastException.
      return new WidgetRecipeInfoBinding((LinearLayout) rootView, recipeAdditionContent,
          recipeAdditionLayout, recipeDinnerContent, recipeDinnerDivider, recipeDinnerLayout,
          recipeIcon);
    }
    // The numeric id is resolved to its resource name so the exception message names the missing
    // view; for example, an absent divider reports the name of recipe_info_dinner_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
