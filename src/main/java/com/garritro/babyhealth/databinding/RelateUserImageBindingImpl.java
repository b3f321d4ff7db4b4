/*
 * Binds one ImageView to a users value: setUsers marks a dirty bit and requests a rebind, and
 * executeBindings later reads the users icon and loads it into the view. Bit 0x1 marks a users
 * change and bit 0x2 a full invalidation, and the binding pass reacts to either. Both the setter
 * and the pass use these flags, and each change after the initial value is made under a lock on
 * this instance.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.GraphRecommendUsers;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;

public class RelateUserImageBindingImpl extends RelateUserImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RelateUserImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RelateUserImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits are set at first, but the constructor's invalidateAll narrows this to 0x2 before
     * any binding pass runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 190 is the same id this class reports through notifyPropertyChanged for users. Any other
        // id returns false to show it was not accepted.
        if (190 == variableId) {
            setUsers((GraphRecommendUsers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsers(@Nullable GraphRecommendUsers users) {
        this.mUsers = users;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setUsers call made during this pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String usersIco = null;
        GraphRecommendUsers users = mUsers;

        // Example: after setUsers the flags are 0x1, and 0x1 & 0x3 is nonzero, so the image is
        // reloaded. If users is null, usersIco stays null and null is passed to the loader.
        if ((dirtyFlags & 0x3L) != 0) {



                if (users != null) {
                    // read users.ico
                    usersIco = users.getIco();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapterKt.loadImageWithCallback(this.image, usersIco, 16, this.image.getResources()
                .getDimension(R.dimen.relate_user_icon_size),
                null, null, false, 0, 0, 0, null, 
                false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): users
        flag 1 (0x2L): null
    flag mapping end*/
}
