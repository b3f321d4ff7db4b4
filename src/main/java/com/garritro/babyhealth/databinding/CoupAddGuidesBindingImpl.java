/*
 * Concrete binding for the guide layout, whose root is a RelativeLayout. It has no variables and
 * only wires up views. mapBindings fills a six-slot array from viewIdMap, with slot 0 as the root.
 * The private constructor casts slots 1 through 5 into the superclass fields. dirtyFlags marks a
 * pending pass: invalidateAll sets it to 0x1 and executeBindings resets it to zero.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerIndicatorView;

public class CoupAddGuidesBindingImpl extends CoupAddGuidesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These indices decide the casts below: content_view is slot 1, the top background 2, the
        // pager 3, the indicator 4 and close_btn 5. The array size of 6 is the highest index plus
        // one.
        viewIdMap.put(R.id.content_view, 1);
        viewIdMap.put(R.id.coup_add_guide_top_bg, 2);
        viewIdMap.put(R.id.coup_guide_pager, 3);
        viewIdMap.put(R.id.indicator_view, 4);
        viewIdMap.put(R.id.close_btn, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public CoupAddGuidesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private CoupAddGuidesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the close button
        // comes first, taken from slot 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ViewPager) bindings[3]
            , (PagerIndicatorView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding before invalidateAll schedules the first pass.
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
            // The flags are read under the same lock that writes them, so a value set on another
            // thread is seen here.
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
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
