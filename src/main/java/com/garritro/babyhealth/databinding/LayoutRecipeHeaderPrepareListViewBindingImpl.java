/*
 * Concrete binding for the prepare-list header layout that only maps views. A static table assigns
 * slots 1 to 21 to the more text and to four repeated groups, each a container with a title, a
 * number and two buy-state texts. The root fills slot 0 as prepareListContainer. The public
 * constructor has ViewDataBinding collect the views into a 22-slot array, and the private one
 * casts each slot into the superclass constructor. With no variables or observable fields, the
 * dirty flag only records whether the first rebind after construction has happened.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutRecipeHeaderPrepareListViewBindingImpl extends LayoutRecipeHeaderPrepareListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots group by group, five per group after more_text. Group n has its
        // container at slot 5n-3, then title, number, has-buy and not-buy, so for group 3 that is
        // slots 12 to 16.
        sViewsWithIds.put(R.id.more_text, 1);
        sViewsWithIds.put(R.id.body1_container, 2);
        sViewsWithIds.put(R.id.prepare_list_title1, 3);
        sViewsWithIds.put(R.id.prepare_list_title_num1, 4);
        sViewsWithIds.put(R.id.prepare_list_title_has_buy1, 5);
        sViewsWithIds.put(R.id.prepare_list_title_not_buy1, 6);
        sViewsWithIds.put(R.id.body2_container, 7);
        sViewsWithIds.put(R.id.prepare_list_title2, 8);
        sViewsWithIds.put(R.id.prepare_list_title_num2, 9);
        sViewsWithIds.put(R.id.prepare_list_title_has_buy2, 10);
        sViewsWithIds.put(R.id.prepare_list_title_not_buy2, 11);
        sViewsWithIds.put(R.id.body3_container, 12);
        sViewsWithIds.put(R.id.prepare_list_title3, 13);
        sViewsWithIds.put(R.id.prepare_list_title_num3, 14);
        sViewsWithIds.put(R.id.prepare_list_title_has_buy3, 15);
        sViewsWithIds.put(R.id.prepare_list_title_not_buy3, 16);
        sViewsWithIds.put(R.id.body4_container, 17);
        sViewsWithIds.put(R.id.prepare_list_title4, 18);
        sViewsWithIds.put(R.id.prepare_list_title_num4, 19);
        sViewsWithIds.put(R.id.prepare_list_title_has_buy4, 20);
        sViewsWithIds.put(R.id.prepare_list_title_not_buy4, 21);
    }

    private long dirtyFlags = -1L;

    public LayoutRecipeHeaderPrepareListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is slot 0 for the root plus slots 1 to 21 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutRecipeHeaderPrepareListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. After the root come
        // the four containers (slots 2, 7, 12, 17), then more_text, then the titles, has-buy,
        // not-buy and number texts, each taken for groups 1 to 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        // The root's tag is cleared before setRootTag records this binding on it. invalidateAll
        // then marks the binding dirty and requests the first rebind.
        this.prepareListContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
