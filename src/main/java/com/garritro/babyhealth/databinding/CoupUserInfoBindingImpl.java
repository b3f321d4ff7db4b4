/*
 * Keeps a user-info row in step with an observable user and with the observable identity that user
 * returns. setUser registers the user as local field 0. Each time executeBindings reads the
 * identity, it registers that identity as local field 1, so changes on either object reach
 * onFieldChange and set bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock, then updates the identity text and its layout's visibility, the publish count, and the
 * follow button's visibility and followed state. invalidateAll sets 0x40, which every mask
 * includes, to force a full pass.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.UserIdentityInfo;
import com.garritro.babyhealth.ui.view.UserHeadView;
import com.garritro.lib.databinding.FollowButtonBindingAdapterKt;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.FollowButton;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupUserInfoBindingImpl extends CoupUserInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // head_layout, head and nickname get slots 5 to 7. They reach the superclass as plain view
        // handles and have no bound expressions here.
        sViewsWithIds.put(R.id.head_layout, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.nickname, 7);
    }

    /**
     * The root RelativeLayout from slot 0. The superclass has no public handle for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x40.
     */
    private long mDirtyFlags = -1L;

    public CoupUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CoupUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed objects: the user in local field 0 and its identity in local field 1.
        super(bindingComponent, root, 2
                , (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[1]
                , (FollowButton) bindings[2]
                , (UserHeadView) bindings[6]
                , (LinearLayout) bindings[5]
                , (CommonUserInfoView) bindings[7]
        );
        this.identityView.setTag(null);
        this.identityLayout.setTag(null);
        this.publishCountView.setTag(null);
        this.followButton.setTag(null);
        // Only views with bound expressions have their tags cleared. Slots 5 to 7 were found by id
        // and keep their tags.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries user changes and slot 1 carries identity changes. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onUserChange((Feed.SimpleUserTagBean) object, fieldId);
            case 1 :
                return onIdentityChange((UserIdentityInfo) object, fieldId);
        }
        return false;
    }
    private boolean onUserChange(Feed.SimpleUserTagBean User, int fieldId) {
        if (fieldId == 0) {
            // Field id 0 means every property of the user changed. It sets the same bit as
            // replacing the user, so every view is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            // Field id 114 sets 0x4, matched only by mask 0x45, so only the publish count text is
            // rebuilt.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            // Field id 64 sets 0x8, matched only by mask 0x49, so only the follow button's
            // followed state is rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // Field id 79 sets 0x2, the identity bit shared by masks 0x73, 0x63 and 0x53. The
            // identity is read again and re-registered, and its text and visibility are rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIdentityChange(UserIdentityInfo Identity, int fieldId) {
        if (fieldId == 0) {
            // An identity whose properties all changed is handled like a replaced identity, by
            // setting 0x2.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showIdentityDesc) {
            synchronized(this) {
                    // Sets 0x10, matched only by mask 0x53, so only identityLayout's visibility is
                    // recomputed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.identityDesc) {
            synchronized(this) {
                    // Sets 0x20, matched only by mask 0x63, so only identityView's text is
                    // rewritten.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable Feed.SimpleUserTagBean user) {
        // Only the user is registered here. The identity listener moves on the next
        // executeBindings, because bit 0x1 is part of mask 0x73.
        updateRegistration(0, user);
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 190 is accepted. Any other id returns false.
        if (190 == variableId) {
            setUser((Feed.SimpleUserTagBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets a change that arrives during the pass set fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String identityIdentityDesc = null;
        String userPublishCoupCountString = null;
        boolean identityShowIdentityDesc = false;
        int identityShowIdentityDescViewVISIBLEViewGONE = 0;
        boolean userFollowed = false;
        int userSelfViewGONEViewVISIBLE = 0;
        // When user is null: followed and self stay false, the count stays 0 and identity stays
        // null.
        Feed.SimpleUserTagBean user = this.user;
        UserIdentityInfo identity = null;
        boolean userSelf = false;
        int userPublishCoupCount = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


            if((dirtyFlags & 0x49L) != 0) {
                if (user != null) {
                    // read user.followed
                    userFollowed = user.getFollowed();
                }
            }
            // String.valueOf runs even when user is null. For example, with a null user the count
            // stays 0 and publishCountView shows "0", not an empty text.
            if((dirtyFlags & 0x45L) != 0) {
                if (user != null) {
                    // read user.publishCoupCount
                    userPublishCoupCount = user.getPublishCoupCount();
                }


                // read String.valueOf(user.publishCoupCount)
                userPublishCoupCountString = String.valueOf(userPublishCoupCount);
            }
            // updateRegistration(1, identity) runs every time this block runs. A new user, or an
            // identity change on the same user, moves the slot-1 listener to the current identity;
            // if that identity is null, nothing is watched.
            if((dirtyFlags & 0x73L) != 0) {
                if (user != null) {
                    // read user.identity
                    identity = user.getIdentity();
                }
                updateRegistration(1, identity);


                // Masks 0x63 and 0x53 are both subsets of 0x73, so whenever either matches,
                // identity has just been read in this block.
                if((dirtyFlags & 0x63L) != 0) {
                    if (identity != null) {
                        // read user.identity.identityDesc
                        identityIdentityDesc = identity.getIdentityDesc();
                    }
                }
                if((dirtyFlags & 0x53L) != 0) {
                    if (identity != null) {
                        // read user.identity.showIdentityDesc
                        identityShowIdentityDesc = identity.getShowIdentityDesc();
                    }
                    if((dirtyFlags & 0x53L) != 0) {
                        if(identityShowIdentityDesc) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read user.identity.showIdentityDesc ? View.VISIBLE : View.GONE
                    identityShowIdentityDescViewVISIBLEViewGONE = ((identityShowIdentityDesc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // self is inverted: the user's own row hides the follow button (GONE). Any other user,
            // or a null user, shows it (VISIBLE).
            if((dirtyFlags & 0x41L) != 0) {
                if (user != null) {
                    // read user.self
                    userSelf = user.getSelf();
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(userSelf) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read user.self ? View.GONE : View.VISIBLE
                userSelfViewGONEViewVISIBLE = ((userSelf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {
            TextViewBindingAdapter.setText(this.identityView, identityIdentityDesc);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            this.identityLayout.setVisibility(identityShowIdentityDescViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.identityLayout, identityShowIdentityDescViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.publishCountView, userPublishCoupCountString);
        }
        // The button's visibility uses mask 0x41 and its followed state uses 0x49, so a followed
        // change leaves visibility alone.
        if ((dirtyFlags & 0x41L) != 0) {
            this.followButton.setVisibility(userSelfViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.followButton, userSelfViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            FollowButtonBindingAdapterKt.bindFollowed(this.followButton, userFollowed);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.identity
        flag 2 (0x4L): user.publishCoupCount
        flag 3 (0x8L): user.followed
        flag 4 (0x10L): identity.showIdentityDesc
        flag 5 (0x20L): identity.identityDesc
        flag 6 (0x40L): null
        flag 7 (0x80L): user.self ? View.GONE : View.VISIBLE
        flag 8 (0x100L): user.self ? View.GONE : View.VISIBLE
        flag 9 (0x200L): user.identity.showIdentityDesc ? View.VISIBLE : View.GONE
        flag 10 (0x400L): user.identity.showIdentityDesc ? View.VISIBLE : View.GONE
    flag mapping end*/
}
