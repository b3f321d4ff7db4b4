/*
 * Concrete binding for consult_online. It has no bound variables and no observed fields, so its
 * binding pass only resets the dirty state. Construction maps the view tree into a three-slot
 * array, casts the slots into the parent's fields, and then marks everything dirty so that one
 * rebind is scheduled.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.FlexBoxKeywordView;

public class ConsultOnlineBindingImpl extends ConsultOnlineBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array built by mapBindings: slot 0 is the root, 1 the tip text
     * and 2 the keyword view.
     */
    @Nullable
    private static final SparseIntArray idViews = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        idViews.put(R.id.online_consult_tip, 1);
        idViews.put(R.id.online_consult_keyword, 2);
    }

    public ConsultOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, idViews));
    }

    private ConsultOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so there are no observable slots to register.
        super(bindingComponent, root, 0, (FlexBoxKeywordView) bindings[2], (BaseTextView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flags, after which hasPendingBindings
            // returns false.
            dirtyFlags = 0;
        }
    }
}
