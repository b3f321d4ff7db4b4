/*
 * Binds a FollowUsers.Follow to a row in a follow or fan list. The row shows an avatar, an
 * identity icon and a follow button (descText), and the button's text, colour, background and
 * visibility depend on the data. Setting the follow variable ORs a bit into mDirtyFlags and
 * requests a rebind. A change reported by follow or by its userIdentityAndLabels object, through
 * the two listener slots, does the same. executeBindings takes those bits, clears them and
 * refreshes only the views whose mask overlaps them. The bits are: 0x1 follow replaced or wholly
 * changed, 0x2 userIdentityAndLabels wholly changed, 0x4 follow field 61, 0x8
 * userIdentityAndLabels field 23, 0x10 full invalidation.
 */
package com.garritro.babyhealth.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.user.FollowUsers;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.util.BindingAdapterUtil;

public class FollowFansItemBindingImpl extends FollowFansItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts the views found by id, rather than written to by expressions, in slots 4 to 7.
        // Slots 0 to 3 hold the root and the three expression-bound views that the private
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 4);
        sViewsWithIds.put(R.id.name_view, 5);
        sViewsWithIds.put(R.id.time_view, 6);
        sViewsWithIds.put(R.id.time_view2, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FollowFansItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one for each view index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FollowFansItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable listener slots: slot 0 for follow and slot 1 for its
        // userIdentityAndLabels.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[2]
            , (CommonUserInfoView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the tags on the mapped views once their references are held in fields.
        this.descText.setTag(null);
        this.avatar.setTag(null);
        this.actionIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that every view is filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 alone falls inside every mask in executeBindings,
                // so all views are rebuilt.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any update bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true means a dirty bit
        // was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeFollow((FollowUsers.Follow) object, fieldId);
            case 1 :
                return onChangeFollowUserInfo((FollowUsers.FollowUserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollow(FollowUsers.Follow Follow, int fieldId) {
        // fieldId 0 means the whole object changed and maps to 0x1, which reaches every view.
        // Field 61 maps to 0x4, which is only inside mask 0x15, so it refreshes just the follow
        // button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowUserInfo(FollowUsers.FollowUserInfo FollowUserInfo, int fieldId) {
        // A whole-object change gives 0x2, which reloads the avatar and the identity icon. Field
        // 23 gives 0x8, which is inside 0x1b but not 0x13, so only the avatar reloads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFollow(@Nullable FollowUsers.Follow Follow) {
        // Moves listener slot 0 to the new object before storing it. Later changes from that
        // object then arrive in onChangeFollow with localFieldId 0.
        updateRegistration(0, Follow);
        this.mFollow = Follow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under variable id 85, the same id that setVariable
        // accepts.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 85 is handled. Any other id leaves the binding unchanged and returns false.
        if (85 == variableId) {
            setFollow((FollowUsers.Follow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // follow
        FollowUsers.Follow follow = mFollow;
        // follow.member
        FollowUsers.Fans followMember = null;
        // follow.userIdentityAndLabels
        FollowUsers.FollowUserInfo followUserIdentityAndLabels = null;
        // follow.member.ico
        String followMemberIco = null;
        // follow.follow
        boolean followFollow = false;
        // follow.userIdentityAndLabels.colorValue
        String followUserIdentityAndLabelsColorValue = null;
        // follow.userIdentityAndLabels.iconInfo
        String followUserIdentityAndLabelsIconInfo = null;
        // follow.self
        boolean isFollowSelf = false;
        int followTextViewJavaLangObjectE0xFF888888E0xFFF76260 = 0;
        Drawable followTextViewFollowFollowViewDrawableEFollowed16dimenFollow7dimenColorC22DrawableDrawableF76260FollowingAttentionWithIcon = null;
        String followTextViewJavaLangObjectFollowEFollow = null;

        // 0x1f covers all five update bits. The inner masks choose which values to read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 means follow was set (0x1), field 61 changed (0x4) or a full invalidation
            // happened (0x10).
            if ((dirtyFlags & 0x15L) != 0) {
                // With a null follow, followFollow stays false and the button gets the
                // not-followed text, colour and background.
                if (follow != null) {
                    // read follow.follow
                    followFollow = follow.isFollow();
                }

                // These three blocks record in the local copy which branch was taken,
                // 0x40/0x100/0x400 for followed and 0x20/0x80/0x200 otherwise. mDirtyFlags itself
                // does not change.
                if((dirtyFlags & 0x15L) != 0) {
                    if(followFollow) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(followFollow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(followFollow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read follow.follow ? @drawable/shape_corner18_with_c22_stroke : @drawable/shape_corner18_with_f76260
                followTextViewFollowFollowViewDrawableEFollowed16dimenFollow7dimenColorC22DrawableDrawableF76260FollowingAttentionWithIcon = AppCompatResources.getDrawable(this.descText.getContext(), followFollow ? R.drawable.shape_corner18_with_c22_stroke : R.drawable.shape_corner18_with_f76260);
                // read follow.follow ? @string/followed : @string/follow
                followTextViewJavaLangObjectFollowEFollow = this.descText.getResources().getString(followFollow ? R.string.followed : R.string.follow);
                // read follow.follow ? @color/c22 : @color/white
                followTextViewJavaLangObjectE0xFF888888E0xFFF76260 = ViewDataBinding.getColorFromResource(this.descText, followFollow ? R.color.c22 : R.color.white);
            }
            // 0x1b means 0x1, 0x2, 0x8 or 0x10. A change to field 61 alone (0x4) skips this block
            // and leaves the slot-1 registration as it is.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (follow != null) {
                    // read follow.userIdentityAndLabels
                    followUserIdentityAndLabels = follow.getUserIdentityAndLabels();
                    // read follow.member
                    followMember = follow.getMember();
                }
                // Points listener slot 1 at the current userIdentityAndLabels, so replacing follow
                // also moves this listener. With a null follow, null is passed.
                updateRegistration(1, followUserIdentityAndLabels);

                // read follow.userIdentityAndLabels.iconInfo
                followUserIdentityAndLabelsIconInfo = ((dirtyFlags & 0x13L) != 0 && followUserIdentityAndLabels != null) ? followUserIdentityAndLabels.getIconInfo() : null;
                // read follow.userIdentityAndLabels.colorValue
                followUserIdentityAndLabelsColorValue = (followUserIdentityAndLabels != null) ? followUserIdentityAndLabels.getColorValue() : null;
                // read follow.member.ico
                followMemberIco = (followMember != null) ? followMember.getIco() : null;
            }
            // isSelf is read again only when follow itself changes or on a full invalidation,
            // never for a single-field change.
            if ((dirtyFlags & 0x11L) != 0) {
                if (follow != null) {
                    // read follow.self
                    isFollowSelf = follow.isSelf();
                }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // the follow button is hidden on the user's own entry
            BindingAdapterUtil.goneUnless(this.descText, !isFollowSelf);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Uses the colour int resolved above: c22 when followed and white otherwise, matching
            // the stroke and filled backgrounds.
            this.descText.setTextColor(followTextViewJavaLangObjectE0xFF888888E0xFFF76260);
            TextViewBindingAdapter.setText(this.descText, followTextViewJavaLangObjectFollowEFollow);
            ViewBindingAdapter.setBackground(this.descText, followTextViewFollowFollowViewDrawableEFollowed16dimenFollow7dimenColorC22DrawableDrawableF76260FollowingAttentionWithIcon);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Passes the member icon URL, the user_header_size dimension, the default_head
            // drawable and the label colour value. When follow is null, both strings are null.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.avatar, followMemberIco, 0, this.avatar.getResources().getDimension(R.dimen.user_header_size), AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_head), followUserIdentityAndLabelsColorValue, false, 0, 0, 0, null, false
            );
        }
        // Example: if only field 23 changed (0x8), iconInfo was not read above and stays null, but
        // 0x13 is clear here too, so the action icon keeps its current image.
        if ((dirtyFlags & 0x13L) != 0) {

                ImageViewBindingAdapterKt.loadImageWithCallback(this.actionIcon, followUserIdentityAndLabelsIconInfo, 0, 0, null, null, false, 0, 0, 0, null, false
                );
        }
    }
    // dirty flag: bits of pending updates, all set until the first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
