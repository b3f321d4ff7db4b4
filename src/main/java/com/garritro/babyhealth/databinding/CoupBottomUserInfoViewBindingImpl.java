/*
 * Binds a Feed.SimpleUserTagBean user, and the UserIdentityInfo it holds, to the views of a
 * user-info layout: nickname, fan and publish counts, follow button, avatar with identity colour
 * and badge, and an identity description. setUser registers the user in observer slot 0 and sets
 * dirty bit 0x1. Later property changes on the user or its identity arrive through onFieldChange
 * and each set one bit in mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * reads only the properties whose masks match, moves observer slot 1 to the current identity, and
 * pushes the values into the views. Bit 0x800, set by invalidateAll, is in every mask and forces a
 * full refresh.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupBottomUserInfoViewBindingImpl extends CoupBottomUserInfoViewBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to wire up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four ids map to slots 9 to 12 of the bindings array; those views are found by id
        // only and no value is ever bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.publish_count_title, 11);
        sViewsWithIds.put(R.id.head_layout, 12);
    }
    /**
     * Root RelativeLayout taken from slot 0; it is kept here because the parent constructor
     * receives no reference to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CoupBottomUserInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 13 slots, indices 0 to 12,
        // matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CoupBottomUserInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots: 0 for the user and 1 for its identity, the two
        // local field ids that onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.garritro.lib.ui.view.FollowButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.garritro.lib.ui.view.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags on the views that receive bound values leaves only the root tagged,
        // and setRootTag then ties the root to this binding.
        this.timeView.setTag(null);
        this.followCountView.setTag(null);
        this.followButton.setTag(null);
        this.descView.setTag(null);
        this.avatarView.setTag(null);
        this.avatarBadge.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.levelView.setTag(null);
        this.ageView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view is filled once, even before any user is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending bits are replaced by 0x800; since every mask in
     * executeBindings includes 0x800, the next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is still owed; the field starts as all ones, but the
        // constructor's invalidateAll overwrites that with 0x800.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 190 is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 190 is the BR id of the user variable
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
        // Moves observer slot 0 from the previous user to this one, so later property changes on
        // the new object reach onChangeUser; a null user just leaves the slot unobserved.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is in every mask except the underline-only 0x800 mask, so a new user
            // refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that a rebind is needed; unknown slots or field ids
        // return false and cause no work.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean) object, fieldId);
            case 1 :
                return onChangeUserIdentity((com.garritro.babyhealth.api.socialgraph.UserIdentityInfo) object, fieldId);
        }
        return false;
    }
    // fieldId values are BR ids of the changed properties
    private boolean onChangeUser(com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    // Bit 0x2 is the identity bit; every identity-dependent mask (0xfc3, 0xc03,
                    // 0xa03, 0x883, 0x943) includes it, so this re-reads the identity and all of
                    // its views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    // Bit 0x40 falls under both 0x943 and 0xfc3, so this re-reads the avatar URL
                    // and the identity colour, and redraws avatarView.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIdentity(com.garritro.babyhealth.api.socialgraph.UserIdentityInfo UserIdentity, int fieldId) {
        // Field id 0 means the whole identity object changed; it reuses bit 0x2, the same bit as
        // the user's identity property, so both paths refresh the same views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.identityDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.colorValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means any change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the user or identity is null: texts become null, both counts
        // render as "0", and followButton stays VISIBLE because userSelf stays false.
        int userSelfViewGONEViewVISIBLE = 0;
        java.lang.String userNickName = null;
        boolean userIdentityShowIcon = false;
        com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean user = mUser;
        java.lang.String stringValueOfUserPublishCoupCount = null;
        java.lang.String stringValueOfUserFansCount = null;
        java.lang.String userIdentityColorValue = null;
        boolean userFollowed = false;
        java.lang.String userIdentityIdentityDesc = null;
        com.garritro.babyhealth.api.socialgraph.UserIdentityInfo userIdentity = null;
        boolean userSelf = false;
        java.lang.String userIdentityIcon = null;
        java.lang.String userIco = null;
        int userPublishCoupCount = 0;
        int userFansCount = 0;

        // 0xfff covers every dirty bit from 0x1 to 0x800, so the reads are skipped only when
        // nothing is pending.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0x821L) != 0) {


                    if (user != null) {
                        // read user.followed
                        userFollowed = user.getFollowed();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {


                    if (user != null) {
                        // read user.publishCoupCount
                        userPublishCoupCount = user.getPublishCoupCount();
                    }


                    // read String.valueOf(user.publishCoupCount)
                    stringValueOfUserPublishCoupCount = java.lang.String.valueOf(userPublishCoupCount);
            }
            // The avatar needs both ico and the identity colour, so both reads share mask 0x943
            // and a change to either reloads the image with both values.
            if ((dirtyFlags & 0x943L) != 0) {

                    if (user != null) {
                        // read user.ico
                        userIco = user.getIco();
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                    if (user != null) {
                        // read user.self
                        userSelf = user.getSelf();
                    }
                // The branch bits 0x1000 and 0x2000 are set only in this local copy and do not
                // feed back into mDirtyFlags.
                if((dirtyFlags & 0x801L) != 0) {
                    if(userSelf) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read user.self ? View.GONE : View.VISIBLE
                    userSelfViewGONEViewVISIBLE = ((userSelf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x805L) != 0) {


                    if (user != null) {
                        // read user.nickName
                        userNickName = user.getNickName();
                    }
            }
            if ((dirtyFlags & 0xfc3L) != 0) {

                    if (user != null) {
                        // read user.identity
                        userIdentity = user.getIdentity();
                    }
                    // Runs whether or not the user is null, so slot 1 always tracks the identity
                    // the user currently holds, or is cleared when there is none; changes on a
                    // replaced identity then stop reaching onChangeUserIdentity.
                    updateRegistration(1, userIdentity);


                if ((dirtyFlags & 0xc03L) != 0) {

                        if (userIdentity != null) {
                            // read user.identity.icon
                            userIdentityIcon = userIdentity.getIcon();
                        }
                }
                if ((dirtyFlags & 0xa03L) != 0) {

                        if (userIdentity != null) {
                            // read user.identity.showIcon
                            userIdentityShowIcon = userIdentity.getShowIcon();
                        }
                    if((dirtyFlags & 0xa03L) != 0) {
                        if(userIdentityShowIcon) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x883L) != 0) {

                        if (userIdentity != null) {
                            // read user.identity.identityDesc
                            userIdentityIdentityDesc = userIdentity.getIdentityDesc();
                        }
                }
                if ((dirtyFlags & 0x943L) != 0) {

                        if (userIdentity != null) {
                            // read user.identity.colorValue
                            userIdentityColorValue = userIdentity.getColorValue();
                        }
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {


                    if (user != null) {
                        // read user.fansCount
                        userFansCount = user.getFansCount();
                    }


                    // read String.valueOf(user.fansCount)
                    stringValueOfUserFansCount = java.lang.String.valueOf(userFansCount);
            }
        }
        if ((dirtyFlags & 0x883L) != 0) {

            // timeView shows the identity description, not any time value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, userIdentityIdentityDesc);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followCountView, stringValueOfUserFansCount);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // For example, a user whose self flag is true gets GONE here, and the same value is
            // passed to VdsAgent.
            this.followButton.setVisibility(userSelfViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.followButton, userSelfViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            com.garritro.lib.databinding.FollowButtonBindingAdapterKt.bindFollowed(this.followButton, userFollowed);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Only bit 0x800 gates this, so the underline is applied after invalidateAll and is
            // not reapplied on later property changes.
            com.garritro.lib.databinding.TextViewBindingAdapterKt.setUnderline(this.descView, true);
        }
        if ((dirtyFlags & 0x943L) != 0) {

            // Loads the avatar from ico at the user_header_size dimension, with default_head as
            // the fallback drawable and the identity colorValue passed alongside.
            com.garritro.lib.databinding.ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarView, userIco, 0, this.avatarView.getResources().getDimension(R.dimen.user_header_size), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_head), userIdentityColorValue, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0xa03L) != 0) {

            this.avatarBadge.setVisibility(userIdentityShowIcon ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc03L) != 0) {

            com.garritro.lib.databinding.ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarBadge, userIdentityIcon, 0, 0f, null, null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // levelView receives the nickname; ageView below receives the publish count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, userNickName);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, stringValueOfUserPublishCoupCount);
        }
    }
    /**
     * Guarded by synchronized(this) on every read and write; the all-ones start value is replaced
     * by 0x800 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
