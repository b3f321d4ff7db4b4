/*
 * Connects the eight views of sign_goods_child_view to the fields declared by
 * SignGoodsChildViewBinding, and the binding has no layout variables. The constructor maps ids to
 * slots, passes the slots to the parent by position, clears the root's tag and marks the binding
 * dirty. Rebinding only resets that flag.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import com.garritro.babyhealth.R;

public class SignGoodsChildViewBindingImpl extends SignGoodsChildViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for each id. Slot 0 is the root RelativeLayout, so the ids run from 1 to 7
        // and mapBindings gets a size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_image_layout, 1);
        sViewsWithIds.put(R.id.goods_image_view, 2);
        sViewsWithIds.put(R.id.no_stock_view, 3);
        sViewsWithIds.put(R.id.goods_content_view, 4);
        sViewsWithIds.put(R.id.goods_price_view, 5);
        sViewsWithIds.put(R.id.goods_yd_view, 6);
        sViewsWithIds.put(R.id.goods_original_price_view, 7);
    }

    public SignGoodsChildViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SignGoodsChildViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameter order. For example,
        // goods_original_price_view is slot 7 but fills the fifth view parameter,
        // originalPriceView, and no_stock_view at slot 3 goes last, to noStockView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.garritro.lib.ui.view.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is the slot 0 view, so its tag is cleared before setRootTag records this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
