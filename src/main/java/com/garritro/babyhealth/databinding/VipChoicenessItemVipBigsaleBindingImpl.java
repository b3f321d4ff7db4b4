/*
 * Locates the five bigsale views in one pass over the inflated tree and passes them to the parent
 * constructor in its parameter order. A dirty flag tracks whether a rebind is pending. The layout
 * has no variables or observed fields, so executeBindings only clears that flag.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.home.widget.ScrollLinearLayoutManager;

public class VipChoicenessItemVipBigsaleBindingImpl extends VipChoicenessItemVipBigsaleBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * All bits are set, so a binding counts as pending from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // The slot numbers here decide where each view sits in the bindings array; slot 0 is the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vip_bigsale_banner, 1);
        viewsWithIds.put(R.id.vip_bigsale_horizontal_layout, 2);
        viewsWithIds.put(R.id.vip_bigsale_goods_layout, 3);
        viewsWithIds.put(R.id.vip_bigsale_bottom, 4);
    }

    public VipChoicenessItemVipBigsaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the array: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private VipChoicenessItemVipBigsaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order and the parameter order differ. For example, vip_bigsale_bottom is slot
        // 4 but is passed third, as bottomText, while slot 2 is passed last.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (AdvertisementView) bindings[1], (TextView) bindings[4], (LinearLayout) bindings[3], (ScrollLinearLayoutManager) bindings[2]);
        // Clears the root's plain tag; setRootTag then attaches this binding, so binding the same
        // view again returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Queues executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
