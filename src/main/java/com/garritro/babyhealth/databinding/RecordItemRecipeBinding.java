/*
 * Binds the record_item_recipe layout, a LinearLayout root with a single LinearLayout child,
 * recipeLayout, to a holder. inflate builds the tree and bind resolves the one child by ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordItemRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recipeLayout;

  private RecordItemRecipeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recipeLayout) {
    this.rootView = rootView;
    this.recipeLayout = recipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root. The root is added to parent below when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.record_item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemRecipeBinding bind(@NonNull View rootView) {
    // With one required child there is no labelled block: a missing recipe_layout throws at once,
    // naming the child by its resource name.
    LinearLayout recipeLayout = ViewBindings.findChildViewById(rootView, R.id.recipe_layout);
    if (recipeLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recipe_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast fails with ClassCastException unless the layout's root is a LinearLayout.
    return new RecordItemRecipeBinding((LinearLayout) rootView, recipeLayout);
  }
}
