/*
 * Renders a PermissionInfo into the permission item views, treating its title, state and hint as
 * string resource ids. setPermissionInfo and invalidateAll set bits in dirtyFlags under the object
 * lock and request a rebind. executeBindings later snapshots and clears those bits, reads the
 * three ids and sets them on the title, subtitle and detail text views.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.setting.PermissionInfo;

public class PermissionItemBindingImpl extends PermissionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a new PermissionInfo and bit 0x2 a full invalidation. Starting at -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slot 4 of the mapped bindings array receives permission_layout, which is passed to the
        // base class as permissionLayout.
        viewIdMap.put(R.id.permission_layout, 4);
    }

    public PermissionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 the root layout, 1 detail, 2 subtitle, 3 title and 4
        // permission_layout, matching the casts in the private constructor.
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private PermissionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the current PermissionInfo, or the zero ids
        // when none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 85 is the same id this binding passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (85 == variableId) {
            setPermissionInfo((PermissionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionInfo(@Nullable PermissionInfo permissionInfo) {
        this.permissionInfo = permissionInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int permissionInfoDetailInt1 = 0;
        int permissionInfoSubDrawInt2 = 0;
        int permissionInfoTitle = 0;
        com.garritro.babyhealth.biz.setting.PermissionInfo permissionInfo = this.permissionInfo;

        // Mask 0x3 covers both the setter bit and the invalidation bit, so either one refreshes
        // all three texts. With a null PermissionInfo the ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (permissionInfo != null) {
                    permissionInfoDetailInt1 = permissionInfo.getHint();
                    permissionInfoTitle = permissionInfo.getTitle();
                    permissionInfoSubDrawInt2 = permissionInfo.getState();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each int goes to TextView.setText(int), which treats it as a string resource id, and
            // getState supplies the subtitle.
            this.titleText.setText(permissionInfoTitle);
            this.subtitleText.setText(permissionInfoSubDrawInt2);
            this.detailText.setText(permissionInfoDetailInt1);
        }
    }
}
