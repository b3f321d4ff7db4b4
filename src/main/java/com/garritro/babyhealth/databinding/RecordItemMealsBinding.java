/*
 * Binds the record_item_meals layout's views to typed fields. Inflation goes through inflate,
 * which hands the root to bind. bind looks up eleven children by ID in a fixed order, throws on
 * the first one missing, and only then builds the holder. The binding holds only references;
 * callers read its fields and use getRoot for the top LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordItemMealsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, not one of the looked-up children.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RelativeLayout dinnerLayout;

    @NonNull
    public final TextView dinnerText;

    @NonNull
    public final TextView extraMealText;

    @NonNull
    public final TextView extraRecipeText;

    @NonNull
    public final RelativeLayout foodMaterialLayout;

    @NonNull
    public final ImageView foodMaterialBg;

    /**
     * Typed only as View, so any view type at last_padding passes the lookup. For the other
     * fields, a view of the wrong type at that ID throws ClassCastException at the assignment.
     */
    @NonNull
    public final View lastPadding;

    @NonNull
    public final ImageView mealsBgImage;

    @NonNull
    public final TextView recipeText;

    /**
     * Private and reached only from bind after all eleven lookups returned non-null views.
     */
    private RecordItemMealsBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull RelativeLayout contentLayout,
        @NonNull TextView dateText,
        @NonNull RelativeLayout dinnerLayout,
        @NonNull TextView dinnerText,
        @NonNull TextView extraMealText,
        @NonNull TextView extraRecipeText,
        @NonNull RelativeLayout foodMaterialLayout,
        @NonNull ImageView foodMaterialBg,
        @NonNull View lastPadding,
        @NonNull ImageView mealsBgImage,
        @NonNull TextView recipeText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.dinnerLayout = dinnerLayout;
        this.dinnerText = dinnerText;
        this.extraMealText = extraMealText;
        this.extraRecipeText = extraRecipeText;
        this.foodMaterialLayout = foodMaterialLayout;
        this.foodMaterialBg = foodMaterialBg;
        this.lastPadding = lastPadding;
        this.mealsBgImage = mealsBgImage;
        this.recipeText = recipeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordItemMealsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout width and height are not applied at inflation
        // time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemMealsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params; the view is added by hand below, so
        // bind receives the item root either way. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.record_item_meals, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecordItemMealsBinding bind(@NonNull View view) {
        // Updated before each lookup, so after a break it names the ID that came back null.
        int id;
        // Each lookup breaks out of this block on null, and only a run that finds every child
        // reaches the return.
        missingId: {
            id = R.id.content_rl;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.dinner_rl;
            RelativeLayout dinnerLayout = ViewBindings.findChildViewById(view, id);
            if (dinnerLayout == null) {
                break missingId;
            }

            id = R.id.dinner_tv;
            TextView dinnerText = ViewBindings.findChildViewById(view, id);
            if (dinnerText == null) {
                break missingId;
            }

            id = R.id.extra_meal_tv;
            TextView extraMealText = ViewBindings.findChildViewById(view, id);
            if (extraMealText == null) {
                break missingId;
            }

            id = R.id.extra_recipe_tv;
            TextView extraRecipeText = ViewBindings.findChildViewById(view, id);
            if (extraRecipeText == null) {
                break missingId;
            }

            id = R.id.food_material;
            RelativeLayout foodMaterialLayout = ViewBindings.findChildViewById(view, id);
            if (foodMaterialLayout == null) {
                break missingId;
            }

            id = R.id.food_material_bg;
            ImageView foodMaterialBg = ViewBindings.findChildViewById(view, id);
            if (foodMaterialBg == null) {
                break missingId;
            }

            id = R.id.last_padding;
            View lastPadding = ViewBindings.findChildViewById(view, id);
            if (lastPadding == null) {
                break missingId;
            }

            id = R.id.meals_bg_iv;
            ImageView mealsBgImage = ViewBindings.findChildViewById(view, id);
            if (mealsBgImage == null) {
                break missingId;
            }

            id = R.id.recipe_tv;
            TextView recipeText = ViewBindings.findChildViewById(view, id);
            if (recipeText == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is not a LinearLayout
            // therefore fails with ClassCastException only once every child has been found.
            return new RecordItemMealsBinding((LinearLayout) view, contentLayout, dateText,
                dinnerLayout, dinnerText, extraMealText, extraRecipeText, foodMaterialLayout,
                foodMaterialBg, lastPadding, mealsBgImage, recipeText);
        }
        // For a missing recipe_tv, the message is the fixed prefix followed by a name of the form
        // package:id/recipe_tv.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
