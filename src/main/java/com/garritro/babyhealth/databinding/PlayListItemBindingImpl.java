/*
 * Concrete binding for a play list row. The constructor has the library scan the row once into a
 * four-slot array, keeps the root RelativeLayout privately from slot 0, and passes the line, track
 * name and track sequence views up by their slots. The row has no variables or observable fields,
 * so binding work reduces to setting and clearing a dirty flag under the instance lock.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.TextViewSupportSpanAnimation;

public class PlayListItemBindingImpl extends PlayListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdIndices;
    /**
     * Held here because the superclass exposes only the three child views.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public PlayListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the root and slots 1 to 3 from viewIdIndices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdIndices));
    }
    private PlayListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (track_name) must really be a TextViewSupportSpanAnimation and bindings[1]
        // (track_seq) a BaseTextView, or these casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextViewSupportSpanAnimation) bindings[2]
            , (BaseTextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Runs on the root taken from slot 0, before setRootTag ties this binding to the same
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    static {
        includes = null;
        viewIdIndices = new android.util.SparseIntArray();
        viewIdIndices.put(R.id.track_seq, 1);
        viewIdIndices.put(R.id.track_name, 2);
        viewIdIndices.put(R.id.line, 3);
    }
}
