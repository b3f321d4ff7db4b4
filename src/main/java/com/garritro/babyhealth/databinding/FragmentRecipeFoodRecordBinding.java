/*
 * Binds the food record layout: a LinearLayout root with a text view and a body LinearLayout. bind
 * requires both children and throws a NullPointerException naming the first missing id. The
 * inflate overloads inflate the layout detached and go through bind.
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

public final class FragmentRecipeFoodRecordBinding implements ViewBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout foodRecordBody;

  @NonNull
  private final LinearLayout rootView;

  private FragmentRecipeFoodRecordBinding(@NonNull LinearLayout paramLinearLayout1, @NonNull TextView paramTextView, @NonNull LinearLayout paramLinearLayout2) {
    this.rootView = paramLinearLayout1;
    this.emptyView = paramTextView;
    this.foodRecordBody = paramLinearLayout2;
  }

  @NonNull
  public static FragmentRecipeFoodRecordBinding bind(@NonNull View paramView) {
    String str;
    // Preset to the text view's id because its failure path has no else branch.
    int i = R.id.empty_view;
    TextView textView = (TextView)ViewBindings.findChildViewById(paramView, R.id.empty_view);
    if (textView != null) {
      LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(paramView, R.id.food_record_body);
      if (linearLayout != null)
        return new FragmentRecipeFoodRecordBinding((LinearLayout)paramView, textView, linearLayout); 
      // Reached only when the text view exists and the body does not.
      i = R.id.food_record_body;
    } 
    String resourceName = paramView.getResources().getResourceName(i);
    str = "Missing required view with ID: ".concat(resourceName);
    throw new NullPointerException(str);
  }

  @NonNull
  public static FragmentRecipeFoodRecordBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, null, false);
  }

  @NonNull
  public static FragmentRecipeFoodRecordBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    View view = paramLayoutInflater.inflate(R.layout.fragment_recipe_food_record, paramViewGroup, false);
    // A true attach flag needs a non-null parent.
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
