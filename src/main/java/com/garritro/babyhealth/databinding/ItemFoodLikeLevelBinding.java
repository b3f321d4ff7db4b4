/*
 * Binds the food preference row layout: a LinearLayout holding an EditText for the food name, a
 * clear ImageView, a divider View, two RadioGroups and six RadioButtons. bind finds all eleven
 * children by ID and only then builds the binding, so the fields are set once and are never null.
 * The inflate overloads just produce a root and delegate to bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ItemFoodLikeLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup allergyLevelRg;

  @NonNull
  public final RadioButton allergyRb;

  @NonNull
  public final RadioButton foodLikeRb;

  @NonNull
  public final EditText foodNameEt;

  @NonNull
  public final RadioButton foodOrdinaryRb;

  @NonNull
  public final RadioButton foodUnlikeRb;

  @NonNull
  public final RadioGroup likeLevelRg;

  /**
   * Typed as plain View, so any widget placed at line_v satisfies the lookup.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final ImageView tagClearIv;

  @NonNull
  public final RadioButton unallergyRb;

  @NonNull
  public final RadioButton unknowRb;

  /**
   * The parameters follow the alphabetical order bind uses in its return statement. Swapping two
   * arguments of the same type, such as two RadioButtons, would still compile but attach fields to
   * the wrong views.
   */
  private ItemFoodLikeLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup allergyLevelRg, @NonNull RadioButton allergyRb,
      @NonNull RadioButton foodLikeRb, @NonNull EditText foodNameEt,
      @NonNull RadioButton foodOrdinaryRb, @NonNull RadioButton foodUnlikeRb,
      @NonNull RadioGroup likeLevelRg, @NonNull View lineV, @NonNull ImageView tagClearIv,
      @NonNull RadioButton unallergyRb, @NonNull RadioButton unknowRb) {
    this.rootView = rootView;
    this.allergyLevelRg = allergyLevelRg;
    this.allergyRb = allergyRb;
    this.foodLikeRb = foodLikeRb;
    this.foodNameEt = foodNameEt;
    this.foodOrdinaryRb = foodOrdinaryRb;
    this.foodUnlikeRb = foodUnlikeRb;
    this.likeLevelRg = likeLevelRg;
    this.lineV = lineV;
    this.tagClearIv = tagClearIv;
    this.unallergyRb = unallergyRb;
    this.unknowRb = unknowRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodLikeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, the only combination under which the
    // three-argument overload accepts a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodLikeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_food_like_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodLikeLevelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from allergy_level_rg through unknow_rb, and id is reassigned before each one,
    // so the break reports exactly the first child that is absent. With all eleven present, the
    // block returns and the throw is never reached.
    missingId: {
      id = R.id.allergy_level_rg;
      RadioGroup allergyLevelRg = ViewBindings.findChildViewById(rootView, id);
      if (allergyLevelRg == null) {
        break missingId;
      }

      id = R.id.allergy_rb;
      RadioButton allergyRb = ViewBindings.findChildViewById(rootView, id);
      if (allergyRb == null) {
        break missingId;
      }

      id = R.id.food_like_rb;
      RadioButton foodLikeRb = ViewBindings.findChildViewById(rootView, id);
      if (foodLikeRb == null) {
        break missingId;
      }

      id = R.id.food_name_et;
      EditText foodNameEt = ViewBindings.findChildViewById(rootView, id);
      if (foodNameEt == null) {
        break missingId;
      }

      id = R.id.food_ordinary_rb;
      RadioButton foodOrdinaryRb = ViewBindings.findChildViewById(rootView, id);
      if (foodOrdinaryRb == null) {
        break missingId;
      }

      id = R.id.food_unlike_rb;
      RadioButton foodUnlikeRb = ViewBindings.findChildViewById(rootView, id);
      if (foodUnlikeRb == null) {
        break missingId;
      }

      id = R.id.like_level_rg;
      RadioGroup likeLevelRg = ViewBindings.findChildViewById(rootView, id);
      if (likeLevelRg == null) {
        break missingId;
      }

      id = R.id.line_v;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the
      // divider must sit inside the root.
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.tag_clear_iv;
      ImageView tagClearIv = ViewBindings.findChildViewById(rootView, id);
      if (tagClearIv == null) {
        break missingId;
      }

      id = R.id.unallergy_rb;
      RadioButton unallergyRb = ViewBindings.findChildViewById(rootView, id);
      if (unallergyRb == null) {
        break missingId;
      }

      id = R.id.unknow_rb;
      RadioButton unknowRb = ViewBindings.findChildViewById(rootView, id);
      if (unknowRb == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; binding a view of another type throws
      // ClassCastException here even when every child was found.
      return new ItemFoodLikeLevelBinding((LinearLayout) rootView, allergyLevelRg, allergyRb,
          foodLikeRb, foodNameEt, foodOrdinaryRb, foodUnlikeRb, likeLevelRg, lineV, tagClearIv,
          unallergyRb, unknowRb);
    }
    // Converts the failing numeric ID into its resource name, so the exception names the missing
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
