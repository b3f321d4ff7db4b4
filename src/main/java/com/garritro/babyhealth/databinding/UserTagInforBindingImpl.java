/*
 * Binds a Feed.SimpleUserTagBean held as the "user" variable to a row made of an avatar image, a
 * name text and a follow button. It observes the user (local field 0) and that user's
 * UserIdentityInfo (local field 1). Each property change sets a bit in mDirtyFlags instead of
 * touching views. executeBindings later takes and clears those bits under the lock, reads only the
 * properties the set bits call for, and writes only the views whose masks match. The one identity
 * property read here, colorValue, goes into the avatar image load.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.UserIdentityInfo;
import com.garritro.lib.databinding.FollowButtonBindingAdapterKt;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowButton;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class UserTagInforBindingImpl extends UserTagInforBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public UserTagInforBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root LinearLayout, 1 the avatar, 2 the name text and
        // 3 the follow button. sViewsWithIds is null, so every slot comes from the layout's
        // binding tags rather than from view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserTagInforBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the user and its identity, matching ids 0 and 1 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 2
            , (FollowButton) bindings[3]
            , (CircleImageView) bindings[1]
            , (BaseTextView) bindings[2]
            );
        // The binding tags have served their purpose once mapBindings has run, so they are cleared
        // from each bound view.
        this.followButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass writes every view, even if no user is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask that executeBindings tests (0x7f, 0x51, 0x49,
                // 0x67, 0x41). Setting it alone, instead of OR-ing it in, still refreshes all
                // views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation or change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 190 returns false, so the caller knows the variable was not accepted.
        boolean variableSet = true;
            // 190 is the variable id of "user"
            if (190 == variableId) {
                    setUser((Feed.SimpleUserTagBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable Feed.SimpleUserTagBean user) {
        // Slot 0 moves its observer from the previous user to the new one, so the new user's
        // property changes arrive as localFieldId 0.
        updateRegistration(0, user);
        this.mUser = user;
        synchronized(this) {
            // 0x1 is in every view mask, so replacing the user rewrites the visibility, the
            // followed state, the avatar and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        // This only schedules a pass. Views change when executeBindings runs, not inside this
        // setter.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class a dirty bit was set and a rebind is needed. Unknown
        // slots or field ids return false, and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((Feed.SimpleUserTagBean) object, fieldId);
            case 1 :
                return onChangeUserIdentity((UserIdentityInfo) object, fieldId);
        }
        return false;
    }
    // field ids are the binding ids of the observed properties; each marks its dependent bindings dirty
    private boolean onChangeUser(Feed.SimpleUserTagBean object, int fieldId) {
        // Field id 0 stands for the whole object changing, so it sets the same 0x1 bit as setUser
        // and refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIdentity(UserIdentityInfo object, int fieldId) {
        // Replacing the identity object sets 0x2, and its colorValue sets 0x20. Both bits are only
        // in the 0x67 mask, so either one just reloads the avatar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.colorValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives while the
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userFollowed = false;
        boolean userSelf = false;
        String userIco = null;
        String UserIdentityInfoColorValue = null;
        Feed.SimpleUserTagBean user = mUser;
        String userNickName = null;
        UserIdentityInfo userIdentity = null;
        int UserSelfVISIBLEGONE = 0;

        // 0x7f is the union of all seven change bits, so no property is read when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x51L) != 0) {
                    // With a null user, the locals keep their defaults: false for followed and
                    // self, null for the strings and the identity, and View.VISIBLE for the
                    // button.
                    if (user != null) {
                        // read user.followed
                        userFollowed = user.getFollowed();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (user != null) {
                        // read user.nickName
                        userNickName = user.getNickName();
                    }
                }
                if ((dirtyFlags & 0x67L) != 0) {
                    if (user != null) {
                        // read user.identity
                        userIdentity = user.getIdentity();
                        // read user.ico
                        userIco = user.getIco();
                    }
                    // The identity observer is re-pointed each time the avatar group is dirty, so
                    // it follows whichever identity the current user holds. A null identity drops
                    // the old observer.
                    updateRegistration(1, userIdentity);
                    if (userIdentity != null) {
                        // read UserIdentityInfo.colorValue
                        UserIdentityInfoColorValue = userIdentity.getColorValue();
                    }
                }
                // 0x41 holds only the new-user bit and the full-invalidation bit. A self change on
                // the same user object sets no bit in this mask and so does not alter the button's
                // visibility.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (user != null) {
                        // read user.self
                        userSelf = user.getSelf();
                    }
                    if ((dirtyFlags & 0x41L) != 0) {
                        if(userSelf) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read user.self ? View.GONE : View.VISIBLE
                    UserSelfVISIBLEGONE = ((userSelf) ? (View.GONE) : (View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.followButton.setVisibility(UserSelfVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.followButton, UserSelfVISIBLEGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            FollowButtonBindingAdapterKt.bindFollowed(this.followButton, userFollowed);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            // ico and colorValue are null here when the user or identity is null. The size comes
            // from the coup_detail_text_header_size dimension, and the default_head drawable is
            // passed alongside.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarImage, userIco, 0, this.avatarImage.getResources().getDimension(R.dimen.coup_detail_text_header_size), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_head), UserIdentityInfoColorValue, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // A null user leaves the name text set to null.
            TextViewBindingAdapter.setText(this.nameText, userNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
