/*
 * Fills follow_view from a GetUserCreatorInfoReq.CreatorUserInfoData. It sets the header avatar
 * with its border colour, an identity icon that shows only when the data asks for it, and a follow
 * button whose text, colour and background depend on the followed flag. setCreatorUserInfo
 * registers the object in listener slot 0 and marks it dirty. Property changes on that object
 * arrive through onFieldChange and set narrower bits. executeBindings takes and clears the bits
 * under the lock and updates each group of views only when its mask matches. The bits are: 0x1
 * object replaced or wholly changed, 0x2 field 76, 0x4 field 64, 0x8 full invalidation.
 */
package com.garritro.babyhealth.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BindingAdapterUtil;

public class FollowViewBindingImpl extends FollowViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // title, special_text and close are views used only by reference, in slots 4 to 6. The
        // expression-bound views take slots 1 to 3 and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.special_text, 5);
        sViewsWithIds.put(R.id.close, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FollowViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, header, identity icon, follow text, title, special text and close.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FollowViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, used for creatorUserInfo.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.followTextView.setTag(null);
        this.headerView.setTag(null);
        this.identifyIconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x8, which every mask below includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in masks 0xd, 0x9 and 0xb, so a full invalidation refreshes all three
                // groups of views.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreatorUserInfo((GetUserCreatorInfoReq.CreatorUserInfoData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreatorUserInfo(GetUserCreatorInfoReq.CreatorUserInfoData CreatorUserInfo, int fieldId) {
        // fieldId 0 (0x1) reaches every group. Field 76 (0x2) is only in mask 0xb, so it reloads
        // just the header. Field 64 (0x4) is only in 0xd, so it restyles just the follow button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCreatorUserInfo(@Nullable GetUserCreatorInfoReq.CreatorUserInfoData CreatorUserInfo) {
        // Moves listener slot 0 to the new object first. With null, the button shows the
        // not-followed state and both images get null URLs.
        updateRegistration(0, CreatorUserInfo);
        this.creatorUserInfo = CreatorUserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 190 is the same id that setVariable dispatches on.
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (190 == variableId) {
            setCreatorUserInfo((GetUserCreatorInfoReq.CreatorUserInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change made during this pass pending for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // creatorUserInfo.followed
        boolean creatorUserInfoFollowed = false;
        // creatorUserInfo.identityIco
        String creatorUserInfoIdentifyIco = null;
        // creatorUserInfo.showIdentifyIcon()
        boolean creatorUserInfoShowIdentifyIcon = false;
        // creatorUserInfo
        GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo = this.creatorUserInfo;
        int followTextViewJavaLangObjectDimenFollowed16BlueDrawableRsrcApiColor0xFF888888DrawableRsrcF76260 = 0;
        // creatorUserInfo.ico
        String creatorUserInfoIco = null;
        String followTextViewJavaLangObjectFollowedFollow = null;
        String headerViewJavaLangObjectIcoBorderColor = null;
        Drawable followTextViewAppCompatResourcesGetDrawableFollowTextViewContextJavaLangObjectRsrcF76260FollowingAttentionWithIcon = null;

        // 0xf covers every update bit.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means the object was set (0x1), field 64 changed (0x4) or a full invalidation
            // happened (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (creatorUserInfo != null) {
                        // read creatorUserInfo.followed
                        creatorUserInfoFollowed = creatorUserInfo.isFollowed();
                    }
                // The three checks below only mark in the local copy which branch was taken.
                // mDirtyFlags stays cleared.
                if((dirtyFlags & 0xdL) != 0) {
                    if(creatorUserInfoFollowed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(creatorUserInfoFollowed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(creatorUserInfoFollowed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read creatorUserInfo.followed ? @drawable/shape_corner18_with_c22_stroke : @drawable/shape_corner18_with_f76260
                    followTextViewAppCompatResourcesGetDrawableFollowTextViewContextJavaLangObjectRsrcF76260FollowingAttentionWithIcon = AppCompatResources.getDrawable(this.followTextView.getContext(), creatorUserInfoFollowed ? R.drawable.shape_corner18_with_c22_stroke : R.drawable.shape_corner18_with_f76260);
                    // read creatorUserInfo.followed ? @string/followed : @string/follow
                    followTextViewJavaLangObjectFollowedFollow = this.followTextView.getResources().getString(creatorUserInfoFollowed ? R.string.followed : R.string.follow);
                    // read creatorUserInfo.followed ? @color/c22 : @color/white
                    followTextViewJavaLangObjectDimenFollowed16BlueDrawableRsrcApiColor0xFF888888DrawableRsrcF76260 = ViewDataBinding.getColorFromResource(this.followTextView, creatorUserInfoFollowed ? R.color.c22 : R.color.white);
            }
            // 0x9: the identity icon values are read again only when the object is set or on a
            // full invalidation. No single-field bit reaches them.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (creatorUserInfo != null) {
                        // read creatorUserInfo.showIdentifyIcon()
                        creatorUserInfoShowIdentifyIcon = creatorUserInfo.showIdentifyIcon();
                        // read creatorUserInfo.identityIco
                        creatorUserInfoIdentifyIco = creatorUserInfo.getIdentityIco();
                    }
            }
            // 0xb means the object was set, field 76 changed or a full invalidation happened.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (creatorUserInfo != null) {
                        // read creatorUserInfo.ico
                        creatorUserInfoIco = creatorUserInfo.getIco();
                        // read creatorUserInfo.icoBorderColor
                        headerViewJavaLangObjectIcoBorderColor = creatorUserInfo.getIcoBorderColor();
                    }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            // Passes the ico URL, the follow_user_header_size dimension, the default_head drawable
            // and icoBorderColor. With null data, both strings are null.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.headerView, creatorUserInfoIco, 0, this.headerView.getResources().getDimension(R.dimen.follow_user_header_size), AppCompatResources.getDrawable(this.headerView.getContext(), R.drawable.default_head), headerViewJavaLangObjectIcoBorderColor, false, 0, 0, 0, null, false
            );
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With null data, creatorUserInfoShowIdentifyIcon stays false, so the icon is gone.
            BindingAdapterUtil.goneUnless(this.identifyIconView, creatorUserInfoShowIdentifyIcon);

                ImageViewBindingAdapterKt.loadImageWithCallback(this.identifyIconView, creatorUserInfoIdentifyIco, 0, 0, null, null, false, 0, 0, 0, null, false
                );
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: followed = true gives the followed string, c22 text and the c22 stroke
            // background. false gives the follow string, white text and the filled f76260 shape.
            this.followTextView.setTextColor(followTextViewJavaLangObjectDimenFollowed16BlueDrawableRsrcApiColor0xFF888888DrawableRsrcF76260);
            TextViewBindingAdapter.setText(this.followTextView, followTextViewJavaLangObjectFollowedFollow);
            ViewBindingAdapter.setBackground(this.followTextView, followTextViewAppCompatResourcesGetDrawableFollowTextViewContextJavaLangObjectRsrcF76260FollowingAttentionWithIcon);
        }
    }
    // dirty flag: bits of pending updates, all set until the first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
