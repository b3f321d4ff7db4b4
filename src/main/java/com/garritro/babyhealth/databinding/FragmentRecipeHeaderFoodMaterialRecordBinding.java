/*
 * Wraps the food material record header layout, whose only bound view is its LinearLayout root, so
 * there are no child ids to check. bind accepts any non-null view and casts it. The inflate
 * overloads inflate the layout detached, optionally attach it, and pass it to bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class FragmentRecipeHeaderFoodMaterialRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentRecipeHeaderFoodMaterialRecordBinding(@NonNull LinearLayout paramLinearLayout) {
    this.rootView = paramLinearLayout;
  }

  @NonNull
  public static FragmentRecipeHeaderFoodMaterialRecordBinding bind(@NonNull View paramView) {
    // The only check is for null; a root that is not a LinearLayout fails with ClassCastException
    // instead.
    if (paramView != null)
      return new FragmentRecipeHeaderFoodMaterialRecordBinding((LinearLayout)paramView); 
    // The message is the parameter name rather than a view id, since no ids are looked up.
    throw new NullPointerException("rootView");
  }

  @NonNull
  public static FragmentRecipeHeaderFoodMaterialRecordBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, null, false);
  }

  @NonNull
  public static FragmentRecipeHeaderFoodMaterialRecordBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    View view = paramLayoutInflater.inflate(R.layout.fragment_recipe_header_food_material_record, paramViewGroup, false);
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
