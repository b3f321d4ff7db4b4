/*
 * Concrete binding for dy_recommend_user_item_view that has no bound variables. It maps the
 * layout's views into an array once, hands them to the base class constructor and tracks only
 * whether a rebind is pending. dirtyFlags is the shared state: invalidateAll sets it and asks for
 * a rebind, executeBindings clears it and hasPendingBindings reads it, each under the instance
 * lock.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyCircleImageView;
import com.garritro.lib.ui.dys.widget.DyImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.view.FollowButton;

public class DyRecommendUserItemViewBindingImpl extends DyRecommendUserItemViewBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id maps to a slot in the bindings array. Slot 0 is reserved for the root, so these
        // slots run from 1 to 8 and the array size passed to mapBindings is 9.
        viewIdMap.put(R.id.dy_des_view, 1);
        viewIdMap.put(R.id.dy_head_image_layout, 2);
        viewIdMap.put(R.id.dy_head_image, 3);
        viewIdMap.put(R.id.dy_talent_image, 4);
        viewIdMap.put(R.id.dy_name_view, 5);
        viewIdMap.put(R.id.tag_view, 6);
        viewIdMap.put(R.id.dy_follow_view, 7);
        viewIdMap.put(R.id.follow_line, 8);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public DyRecommendUserItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array by these slots, which the
        // private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private DyRecommendUserItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the base constructor's parameters, not the slot numbers. For
        // example, followButton comes second but is read from slot 7.
        super(bindingComponent, root, 0
                , (DyTextView) bindings[1]
                , (FollowButton) bindings[7]
                , (DyCircleImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (DyTextView) bindings[5]
                , (DyImageView) bindings[4]
                , (View) bindings[8]
                , (DyTextView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag so the root can hold this binding as its
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }
}
