/*
 * Concrete binding for the dialog_consult layout with no variables and no observed fields, so its
 * rebind cycle only toggles a dirty flag. The public constructor has the library walk the root
 * view into a nine-slot array, and the private constructor casts each slot into the parent's view
 * fields. invalidateAll marks the binding dirty and schedules a rebind. executeBindings later
 * clears the flag, and hasPendingBindings then reports false.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class DialogConsultBindingImpl extends DialogConsultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 through 8.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_image_layout, 1);
        viewIdMap.put(R.id.img, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.content, 4);
        viewIdMap.put(R.id.join_vip, 5);
        viewIdMap.put(R.id.direct_buy, 6);
        viewIdMap.put(R.id.image_view, 7);
        viewIdMap.put(R.id.close, 8);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public DialogConsultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array for the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private DialogConsultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order. The view with id img in
        // slot 2 becomes coverImageView, while the one with id image_view in slot 7 becomes
        // imageView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.garritro.lib.ui.view.DisableClickableButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.garritro.lib.ui.view.RoundCornerImageView) bindings[2]
            , (com.garritro.lib.ui.view.DisableClickableButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then records this binding on the root, so the binding can
        // later be found from the view.
        this.mRootLayout.setTag(null);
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
            // Nothing is bound here, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
