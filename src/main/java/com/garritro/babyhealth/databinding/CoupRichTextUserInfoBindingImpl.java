/*
 * Implements the user-info binding by keeping a bitmask of what changed and recomputing only the
 * affected views when executeBindings runs. The constructor gets seven views from mapBindings,
 * three of them through sViewsWithIds, then forces a full first pass. setUser or setVariable
 * replaces the user and observes it in field slot 0, so later property changes on the bean reach
 * onFieldChange and set narrower bits. executeBindings reads and clears the mask under the object
 * lock, derives the texts, visibility and followed state, and writes only the views whose bits are
 * set.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.databinding.FollowButtonBindingAdapterKt;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupRichTextUserInfoBindingImpl extends CoupRichTextUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the array built by mapBindings; slots 0 to 3 are filled from
        // view tags instead of from this table.
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public CoupRichTextUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CoupRichTextUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is only the user in slot 0. Array slots
        // map to views as: 2 publish count, 6 divider, 1 fans count, 3 follow button, 4 head, 0
        // container, 5 nickname.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.garritro.lib.ui.view.FollowButton) bindings[3]
            , (com.garritro.babyhealth.ui.view.UserHeadView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritro.lib.ui.view.CommonUserInfoView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these four views, so they no longer stay
        // on the view hierarchy.
        this.publishCoupCountText.setTag(null);
        this.fansCountText.setTag(null);
        this.followButton.setTag(null);
        this.userInfoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value; 0x10 alone
                // still matches every mask in executeBindings, so a full invalidation rebinds
                // every view and reapplies the follow string.
                mDirtyFlags = 0x10L;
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
        // 190 is the variable id of the user
        if (190 == variableId) {
            setUser((com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean User) {
        // Moves the property listener from the previous user to the new one in slot 0, so changes
        // to a replaced bean no longer mark this binding dirty.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean) object, fieldId);
        }
        return false;
    }
    // Maps the changed property id of the user to its dirty flag
    private boolean onChangeUser(com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean User, int fieldId) {
        // A field id of 0 means all properties changed, so the whole user is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and resetting under the lock means a change that arrives while
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String publishCoupCountJavaLangStringPublishCoupCount =null;
        com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean user = mUser;
        java.lang.String fansCountJavaLangStringFansCount =null;
        boolean self = false;
        boolean followed = false;
        int userInfoLayoutVisibilityPublishCoupCount = 0;

        // Example: a change of field 56 alone leaves the mask at 0x2, and only the 0x13 tests
        // match it, so just the fans count text is recomputed and set while the other views keep
        // their values.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (user != null) {
                        // read user.followed
                        followed = user.getFollowed();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    // read String.valueOf(user.publishCoupCount)
                    publishCoupCountJavaLangStringPublishCoupCount = java.lang.String.valueOf(user != null ? user.getPublishCoupCount() : 0);
            }
            if ((dirtyFlags & 0x11L) != 0) {
                    if (user != null) {
                        // read user.self
                        self = user.getSelf();
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(self) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read self ? View.GONE : View.VISIBLE
                    userInfoLayoutVisibilityPublishCoupCount = ((self) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    // read String.valueOf(user.fansCount)
                    fansCountJavaLangStringFansCount = java.lang.String.valueOf(user != null ? user.getFansCount() : 0);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishCoupCountText, publishCoupCountJavaLangStringPublishCoupCount);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCountText, fansCountJavaLangStringFansCount);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.followButton.setVisibility(userInfoLayoutVisibilityPublishCoupCount);
            VdsAgent.onSetViewVisibility(this.followButton, userInfoLayoutVisibilityPublishCoupCount);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the 0x10 bit reaches this line, so the follow-author label is set on the first
            // pass and after invalidateAll, but not on user changes.
            FollowButtonBindingAdapterKt.bindFollowString(this.followButton, this.followButton.getResources().getString(R.string.follow_author));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs on user replacement, on followed-state changes or on full invalidation; a null
            // user binds false.
            FollowButtonBindingAdapterKt.bindFollowed(this.followButton, followed);
        }
    }
    // Dirty flags: 0x1 user, 0x2 fans count, 0x4 publish count, 0x8 followed state,
    // 0x10 first binding; all bits are set until the first invalidation.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
