/*
 * Concrete binding for dy_v726_card_view that finds all fifteen views once and has nothing to
 * evaluate. mapBindings fills a sixteen-slot array, with the root LinearLayout in slot 0 and the
 * ids from viewIdMap in slots 1 to 15. The private constructor casts each slot and passes it to
 * the parent in the parent's parameter order, then tags the root and requests a rebind. The rebind
 * only resets mDirtyFlags.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyMarqueeListView;
import com.garritro.lib.ui.view.CircleImageView;

public class DyV726CardViewBindingImpl extends DyV726CardViewBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Some ids map to fields with different names. layout (1) becomes contentLayout, list (6)
        // becomes listView, more_hint (5) becomes moreHintAvatar, and foot_layout (7) becomes
        // footLayout.
        viewIdMap.put(R.id.layout, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.more_layout, 3);
        viewIdMap.put(R.id.more_title, 4);
        viewIdMap.put(R.id.more_hint, 5);
        viewIdMap.put(R.id.list, 6);
        viewIdMap.put(R.id.foot_layout, 7);
        viewIdMap.put(R.id.social_layout, 8);
        viewIdMap.put(R.id.social_title, 9);
        viewIdMap.put(R.id.social_content, 10);
        viewIdMap.put(R.id.social_icon, 11);
        viewIdMap.put(R.id.social_list, 12);
        viewIdMap.put(R.id.live_layout, 13);
        viewIdMap.put(R.id.live_list, 14);
        viewIdMap.put(R.id.live_title, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DyV726CardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 16 is the root plus fifteen mapped ids. Adding an id to viewIdMap needs this
        // count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private DyV726CardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here follows the parent constructor, not slot numbers. For example, footLayout
        // comes first from slot 7 and title comes last from slot 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (DyMarqueeListView) bindings[6]
            , (RelativeLayout) bindings[13]
            , (DyMarqueeListView) bindings[14]
            , (TextView) bindings[15]
            , (CircleImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[8]
            , (DyMarqueeListView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root after the mapping tag is cleared, so the root can be
        // resolved back to this object.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true and keeps no variable, because the layout declares none.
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
            // Clearing the flags is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
