/*
 * Concrete binding for dy_v726_card_live_item with no variables or observed fields. The public
 * constructor asks mapBindings to fill an eight-slot array: slot 0 is the root RelativeLayout and
 * slots 1 to 7 are the ids in viewIdMap. The private constructor casts the slots into the parent's
 * fields in parameter order, then schedules a rebind. That rebind only clears the dirty flags.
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
import com.garritro.lib.ui.view.CircleImageView;

public class DyV726CardLiveItemBindingImpl extends DyV726CardLiveItemBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers map into the parent's fields. content (1) becomes contentView, title (2)
        // titleView, img_layout (3) imageLayout, img_inner_layout (4) imageInnerLayout, img (5)
        // imageView, img_bg (6) avatarView, and status (7) statusView.
        viewIdMap.put(R.id.content, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.img_layout, 3);
        viewIdMap.put(R.id.img_inner_layout, 4);
        viewIdMap.put(R.id.img, 5);
        viewIdMap.put(R.id.img_bg, 6);
        viewIdMap.put(R.id.status, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public DyV726CardLiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private DyV726CardLiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example, slot 5 goes
        // second as imageView and slot 6 goes third as avatarView.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (CircleImageView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the dirty flag is set after every field is assigned. The rebind it
        // requests runs executeBindings later rather than inside the constructor.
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
            // With nothing to bind, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
