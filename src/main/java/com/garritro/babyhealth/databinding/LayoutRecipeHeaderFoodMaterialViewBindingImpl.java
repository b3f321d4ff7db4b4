/*
 * Concrete binding for layout_recipe_header_food_material_view that only maps views. A static
 * table gives each child that has an id a slot, the public constructor collects the views into an
 * array of eight slots, and the private constructor casts each slot to the field it fills. No
 * variables or observable fields exist, so the dirty flag only tracks whether the rebind after
 * construction has run.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutRecipeHeaderFoodMaterialViewBindingImpl extends LayoutRecipeHeaderFoodMaterialViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, which becomes recipeHeaderViewContainer. For example,
        // goto_analysis is stored in slot 6, and bindings[6] becomes gotoAnalysis.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.to_record_tab, 1);
        sViewsWithIds.put(R.id.week_view, 2);
        sViewsWithIds.put(R.id.record_body, 3);
        sViewsWithIds.put(R.id.pumpkin, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.goto_analysis, 6);
        sViewsWithIds.put(R.id.goto_record, 7);
    }

    private long dirtyFlags = -1L;

    public LayoutRecipeHeaderFoodMaterialViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutRecipeHeaderFoodMaterialViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.garritro.babyhealth.biz.recipe.view.RecipeWeekView) bindings[2]
            );
        // Clears the root's tag before setRootTag records this binding on the root. invalidateAll
        // then schedules the first executeBindings.
        this.recipeHeaderViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks pending work. executeBindings resets it to 0, and only then
            // does hasPendingBindings return false.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
