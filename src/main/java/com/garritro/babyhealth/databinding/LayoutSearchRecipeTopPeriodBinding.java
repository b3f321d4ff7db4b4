/*
 * Typed wrapper for the search recipe top period layout: a LinearLayout root holding ten TextViews
 * with ids search_recipe_top_period1 to search_recipe_top_period10. inflate creates the views and
 * hands the root to bind, which finds each TextView by id and builds the binding only when all ten
 * exist. Lookups, constructor parameters and fields all follow the same order: 1, then 10, then 2
 * to 9. A change to the layout's ids has to be made in step in all three places. When a view is
 * missing, bind stops at the first gap in that order and throws a NullPointerException carrying
 * the id's resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LayoutSearchRecipeTopPeriodBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the TextView with the matching numbered id; period10 sits right after period1
   * in every list in this class.
   */
  @NonNull
  public final TextView searchRecipeTopPeriod1;

  @NonNull
  public final TextView searchRecipeTopPeriod10;

  @NonNull
  public final TextView searchRecipeTopPeriod2;

  @NonNull
  public final TextView searchRecipeTopPeriod3;

  @NonNull
  public final TextView searchRecipeTopPeriod4;

  @NonNull
  public final TextView searchRecipeTopPeriod5;

  @NonNull
  public final TextView searchRecipeTopPeriod6;

  @NonNull
  public final TextView searchRecipeTopPeriod7;

  @NonNull
  public final TextView searchRecipeTopPeriod8;

  @NonNull
  public final TextView searchRecipeTopPeriod9;

  /**
   * Stores the views without checks; bind is the only caller and passes only views it has already
   * found to be non-null.
   */
  private LayoutSearchRecipeTopPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchRecipeTopPeriod1, @NonNull TextView searchRecipeTopPeriod10,
      @NonNull TextView searchRecipeTopPeriod2, @NonNull TextView searchRecipeTopPeriod3,
      @NonNull TextView searchRecipeTopPeriod4, @NonNull TextView searchRecipeTopPeriod5,
      @NonNull TextView searchRecipeTopPeriod6, @NonNull TextView searchRecipeTopPeriod7,
      @NonNull TextView searchRecipeTopPeriod8, @NonNull TextView searchRecipeTopPeriod9) {
    this.rootView = rootView;
    this.searchRecipeTopPeriod1 = searchRecipeTopPeriod1;
    this.searchRecipeTopPeriod10 = searchRecipeTopPeriod10;
    this.searchRecipeTopPeriod2 = searchRecipeTopPeriod2;
    this.searchRecipeTopPeriod3 = searchRecipeTopPeriod3;
    this.searchRecipeTopPeriod4 = searchRecipeTopPeriod4;
    this.searchRecipeTopPeriod5 = searchRecipeTopPeriod5;
    this.searchRecipeTopPeriod6 = searchRecipeTopPeriod6;
    this.searchRecipeTopPeriod7 = searchRecipeTopPeriod7;
    this.searchRecipeTopPeriod8 = searchRecipeTopPeriod8;
    this.searchRecipeTopPeriod9 = searchRecipeTopPeriod9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, which is either the view inflate created or the
    // one the caller passed in.
    return rootView;
  }

  @NonNull
  public static LayoutSearchRecipeTopPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRecipeTopPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attach is false here, so the view is added only
    // by the explicit addView when asked.
    View root = inflater.inflate(R.layout.layout_search_recipe_top_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRecipeTopPeriodBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor call and jump straight to the error.
    // id is updated before each search, so it names the view that was not found.
    missingId: {
      id = R.id.search_recipe_top_period1;
      TextView searchRecipeTopPeriod1 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod1 == null) {
        break missingId;
      }

      // Example: if both period10 and period3 are missing, the search stops here and the message
      // names search_recipe_top_period10, because it is checked before period3.
      id = R.id.search_recipe_top_period10;
      TextView searchRecipeTopPeriod10 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod10 == null) {
        break missingId;
      }

      id = R.id.search_recipe_top_period2;
      TextView searchRecipeTopPeriod2 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod2 == null) {
        break missingId;
      }

      id = R.id.search_recipe_top_period3;
      TextView searchRecipeTopPeriod3 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod3 == null) {
        break missingId;
      }

      id = R.id.search_recipe_top_period4;
      TextView searchRecipeTopPeriod4 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod4 == null) {
        break missingId;
      }

      id = R.id.search_recipe_top_period5;
      TextView searchRecipeTopPeriod5 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod5 == null) {
        break missingId;
      }

      id = R.id.search_recipe_top_period6;
      TextView searchRecipeTopPeriod6 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod6 == null) {
        break missingId;
      }

      id = R.id.search_recipe_top_period7;
      TextView searchRecipeTopPeriod7 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod7 == null) {
        break missingId;
      }

      id = R.id.search_recipe_top_period8;
      TextView searchRecipeTopPeriod8 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod8 == null) {
        break missingId;
      }

      id = R.id.search_recipe_top_period9;
      TextView searchRecipeTopPeriod9 = ViewBindings.findChildViewById(rootView, id);
      if (searchRecipeTopPeriod9 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, which puts period10
      // second; swapped arguments would still compile, since all are TextViews.
      return new LayoutSearchRecipeTopPeriodBinding((LinearLayout) rootView, searchRecipeTopPeriod1,
          searchRecipeTopPeriod10, searchRecipeTopPeriod2, searchRecipeTopPeriod3,
          searchRecipeTopPeriod4, searchRecipeTopPeriod5, searchRecipeTopPeriod6,
          searchRecipeTopPeriod7, searchRecipeTopPeriod8, searchRecipeTopPeriod9);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
