/*
 * Concrete binding for gift_give_item. Its constructor maps the root LinearLayout and three child
 * views by id, hands the children to the parent type, and then marks the binding dirty. The
 * dirtyFlags field is only touched inside synchronized blocks. invalidateAll sets the field and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without updating
 * any view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class GiftGiveItemBindingImpl extends GiftGiveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Gives each child id its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the array needs 4 entries, which is the count passed in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.gift_give_item_image, 1);
        viewIdMap.put(R.id.gift_give_item_title, 2);
        viewIdMap.put(R.id.gift_give_item_give, 3);
    }

    /**
     * Starts with every bit set, so pending bindings are reported even before the constructor's
     * invalidateAll sets the value to 1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public GiftGiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private GiftGiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow viewIdMap: give is slot 3, image is slot 1 and title is slot 2.
        // Renumbering the map needs matching index changes here.
        super(bindingComponent, root, 0,
				((TextView) bindings[3]),
				((ImageView) bindings[1]),
				((TextView) bindings[2])
				);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value, and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, which makes hasPendingBindings return false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
