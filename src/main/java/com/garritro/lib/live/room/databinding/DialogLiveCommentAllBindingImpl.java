/*
 * Concrete binding for dialog_live_comment_all. It maps three tagged views plus the root into an
 * array and passes them to the superclass in that class's parameter order. With no variables or
 * expressions, the dirty-flag cycle only sets and clears bit 0.
 */
package com.garritro.lib.live.room.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;

public class DialogLiveCommentAllBindingImpl extends DialogLiveCommentAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow the order in which the ids are registered here, not the superclass
        // parameter order. For example, the list is slot 1 but is the last constructor argument.
        sViewsWithIds.put(R.id.pull_refresh_list, 1);
        sViewsWithIds.put(R.id.dialog_live_input_view, 2);
        sViewsWithIds.put(R.id.dialog_live_input_view_line, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public DialogLiveCommentAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLiveCommentAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass: inputView takes slot 2
        // (dialog_live_input_view), inputViewLine takes slot 3 and pullRefreshList takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.garritro.lib.ui.view.BaseRefreshListView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and requests a rebind.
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
            // Clearing the flags is the whole bind step, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
