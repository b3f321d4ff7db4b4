/*
 * Concrete binding for follow_user_animator_view that only locates views and has no variables or
 * expressions. mapBindings fills eight slots from the id table, and the private constructor casts
 * them into the superclass fields. The dirty-flag methods only meet the ViewDataBinding contract:
 * invalidateAll sets bit 0x1, and executeBindings clears it without touching any view.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public class FollowUserAnimatorViewBindingImpl extends FollowUserAnimatorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot index the private constructor reads; slot 0 is left for the
        // root.
        sViewsWithIds.put(R.id.root_layout_view, 1);
        sViewsWithIds.put(R.id.head_image_layout, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.talent_image, 4);
        sViewsWithIds.put(R.id.a_name_view, 5);
        sViewsWithIds.put(R.id.a_des_view, 6);
        sViewsWithIds.put(R.id.follow_btn_view, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FollowUserAnimatorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root plus the seven child views listed in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FollowUserAnimatorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, not slot order: for example,
        // bindings[6] becomes aDesView, bindings[7] becomes followBtnView and bindings[1] becomes
        // rootLayoutView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.garritro.lib.ui.view.FollowButton) bindings[7]
            , (com.garritro.lib.ui.view.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is reset here, and setRootTag on the next line stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists because nothing in the layout is bound; it exists just so
                // that hasPendingBindings reports one pass.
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
        // Every id is reported as set and the value is ignored; no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, there is never an observed change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings returns false after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
