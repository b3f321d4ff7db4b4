/*
 * Concrete binding for dialog_vcource. Its constructor collects the view tree into an 18-slot
 * array with mapBindings, using sViewsWithIds to put each id-bearing view at a fixed index. It
 * then passes those slots to the parent's final fields. The layout has no variables or observed
 * fields here: setVariable accepts any id, onFieldChange reports no change, and executeBindings
 * only clears the dirty state. mDirtyFlags is read and written under synchronized(this);
 * invalidateAll sets it and requests a rebind, and executeBindings resets it to zero.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;

public class DialogVcourceBindingImpl extends DialogVcourceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    static {
        // No included layouts, so sIncludes stays null.
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to its slot in the bindings array, and slot 0 is left for the root
        // LinearLayout. For example, R.id.close goes to slot 17, which the private constructor
        // casts to Button. Changing an index here needs the matching cast changed as well.
        sparseIntArray.put(R.id.text_image_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.sub_view, 5);
        sViewsWithIds.put(R.id.sub, 6);
        sViewsWithIds.put(R.id.sub_indicator, 7);
        sViewsWithIds.put(R.id.special_view, 8);
        sViewsWithIds.put(R.id.special_checkbox, 9);
        sViewsWithIds.put(R.id.msg_tip, 10);
        sViewsWithIds.put(R.id.btn_view, 11);
        sViewsWithIds.put(R.id.btn_bg, 12);
        sViewsWithIds.put(R.id.btn, 13);
        sViewsWithIds.put(R.id.special_image, 14);
        sViewsWithIds.put(R.id.special_text, 15);
        sViewsWithIds.put(R.id.top_bg, 16);
        sViewsWithIds.put(R.id.close, 17);
    }

    public DialogVcourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots are the root at index 0 plus the 17 ids registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes,
                sViewsWithIds));
    }

    private DialogVcourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type at the slot index assigned in sViewsWithIds; a
        // mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0, (BaseTextView) bindings[13], (BaseView) bindings[12],
                (RelativeLayout) bindings[11], (Button) bindings[17], (TextView) bindings[4], (TextView) bindings[10],
                (CheckBox) bindings[9], (ImageView) bindings[14], (TextView) bindings[15],
                (LinearLayout) bindings[8], (BaseTextView) bindings[6], (BaseImageView) bindings[7],
                (LinearLayout) bindings[5], (BaseTextView) bindings[3], (LinearLayout) bindings[1],
                (BaseTextView) bindings[2], (ImageView) bindings[16]);
        // Starts with every bit set; invalidateAll below narrows this to 1.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root LinearLayout's tag before setRootTag records this binding on the root
        // view.
        linearLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so hasPendingBindings and executeBindings on other threads see a
            // consistent value.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings has reset the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is updated here.
            this.mDirtyFlags = 0L;
        }
    }
}
