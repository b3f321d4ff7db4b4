/*
 * Gives typed access to the fragment_food_tab layout under a LinearLayout root: a category grid, a
 * search button, a clearable search editor, two linear layouts and three tip text views. inflate
 * builds the tree and passes it to bind. bind requires all eight children and builds the binding
 * only when every lookup succeeds. If any child is absent, bind throws a NullPointerException
 * naming it, so a layout change that drops or renames one of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.ClearEditTextView;
import com.garritro.lib.ui.view.CompleteGridView;

public final class FragmentFoodTabBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CompleteGridView categoryGrid;

    @NonNull
    public final Button foodCategorySearch;

    @NonNull
    public final LinearLayout foodTipView;

    @NonNull
    public final LinearLayout leftView;

    @NonNull
    public final ClearEditTextView searchEditor;

    @NonNull
    public final TextView tipContent;

    @NonNull
    public final TextView tipTitle;

    @NonNull
    public final TextView tipViewMore;

    private FragmentFoodTabBinding(@NonNull LinearLayout rootView,
                                   @NonNull CompleteGridView categoryGrid, @NonNull Button foodCategorySearch,
                                   @NonNull LinearLayout foodTipView, @NonNull LinearLayout leftView,
                                   @NonNull ClearEditTextView searchEditor, @NonNull TextView tipContent,
                                   @NonNull TextView tipTitle, @NonNull TextView tipViewMore) {
        this.rootView = rootView;
        this.categoryGrid = categoryGrid;
        this.foodCategorySearch = foodCategorySearch;
        this.foodTipView = foodTipView;
        this.leftView = leftView;
        this.searchEditor = searchEditor;
        this.tipContent = tipContent;
        this.tipTitle = tipTitle;
        this.tipViewMore = tipViewMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root checked by the cast in bind.
        return rootView;
    }

    @NonNull
    public static FragmentFoodTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so during inflate the parent is used
        // only for layout params; addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_food_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFoodTabBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw below can report whichever lookup
        // failed.
        int id;
        // Lookups run in the order category_grid, food_category_search, food_tip_view, left_view,
        // search_editor, tip_content, tip_title and tip_view_more, and the first one that returns
        // null ends the search.
        missingId: {
            id = R.id.category_grid;
            CompleteGridView categoryGrid = ViewBindings.findChildViewById(rootView, id);
            if (categoryGrid == null) {
                break missingId;
            }

            id = R.id.food_category_search;
            Button foodCategorySearch = ViewBindings.findChildViewById(rootView, id);
            if (foodCategorySearch == null) {
                break missingId;
            }

            id = R.id.food_tip_view;
            LinearLayout foodTipView = ViewBindings.findChildViewById(rootView, id);
            if (foodTipView == null) {
                break missingId;
            }

            id = R.id.left_view;
            LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.search_editor;
            ClearEditTextView searchEditor = ViewBindings.findChildViewById(rootView, id);
            if (searchEditor == null) {
                break missingId;
            }

            id = R.id.tip_content;
            TextView tipContent = ViewBindings.findChildViewById(rootView, id);
            if (tipContent == null) {
                break missingId;
            }

            id = R.id.tip_title;
            TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tipTitle == null) {
                break missingId;
            }

            id = R.id.tip_view_more;
            TextView tipViewMore = ViewBindings.findChildViewById(rootView, id);
            if (tipViewMore == null) {
                break missingId;
            }

            // The argument order must match the private constructor's parameter order, and the
            // root cast requires a LinearLayout.
            return new FragmentFoodTabBinding((LinearLayout) rootView, categoryGrid, foodCategorySearch,
                    foodTipView, leftView, searchEditor, tipContent, tipTitle, tipViewMore);
        }
        // Example: with tip_title absent but the six ids before it present, id holds
        // R.id.tip_title here and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
