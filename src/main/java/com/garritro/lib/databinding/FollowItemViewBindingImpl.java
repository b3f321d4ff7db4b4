/*
 * Binds one RecommendItemData onto a list row: an icon whose background shows the follow state, a
 * circular avatar, a small mark image and a name label. Setting the item sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the object lock, reads the item's fields if either bit was set, and then writes them into
 * the views. A null item leaves every string null and the flag at 0, so the icon gets the follow
 * drawable and the other views get null values.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritro.lib.BR;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.CircleImageView;

public class FollowItemViewBindingImpl extends FollowItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item_view has an id but no bound expression, so it goes into slot 5 through this table;
        // the private constructor reads bindings[5] back as the RelativeLayout it passes to the
        // superclass.
        sViewsWithIds.put(R.id.item_view, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = -1L;


    public FollowItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 6 slots: 0 to 4 are the tagged views read by
        // the private constructor, and 5 comes from the id table; sIncludes is null because no
        // layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FollowItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.garritro.lib.ui.view.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings found these views by their layout tags, and the tags are reset to null once
        // the references are held.
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.mark.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        // Tagging the root with this binding lets the data-binding library find this binding again
        // from the root view.
        setRootTag(root);
        // This sets bit 0x2, so the first executeBindings fills every view even if
        // setRecommendItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because bit 0x2 already forces a full refresh; for
                // example, flags of 0x1 become 0x2, and the 0x3 mask in executeBindings still
                // matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1L that the field holds before
            // the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.recommendItem is accepted and any other id returns false; a non-null value of
        // another type makes the cast below throw ClassCastException.
        if (BR.recommendItem == variableId) {
            setRecommendItem((com.garritro.lib.api.follow.RecommendItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendItem(@Nullable com.garritro.lib.api.follow.RecommendItemData RecommendItem) {
        // The reference is stored outside the lock; what executeBindings relies on is the 0x1 bit
        // set under it.
        this.mRecommendItem = RecommendItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so listeners on recommendItem are told first, then a
        // rebind pass is scheduled.
        notifyPropertyChanged(BR.recommendItem);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is watched and
        // this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter call that arrives
            // afterwards sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendItemHeadPortrait = null;
        int followerFlag = 0;
        android.graphics.drawable.Drawable itemAttentionStatusIconBgResId = null;
        java.lang.String recommendItemColorValue = null;
        java.lang.String recommendItemIconInfo = null;
        java.lang.String recommendItemNickName = null;
        com.garritro.lib.api.follow.RecommendItemData recommendItem = this.mRecommendItem;
        boolean recommendItemFollwerFlagInt0 = false;

        // 0x3 covers both the setter bit 0x1 and the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item these reads are skipped, so followerFlag stays 0 and the
                // strings stay null.
                if (recommendItem != null) {
                    // read recommendItem.headPortrait
                    recommendItemHeadPortrait = recommendItem.getHeadPortrait();
                    // read recommendItem.follwerFlag
                    followerFlag = recommendItem.getFollwerFlag();
                    // read recommendItem.colorValue
                    recommendItemColorValue = recommendItem.getColorValue();
                    // read recommendItem.iconInfo
                    recommendItemIconInfo = recommendItem.getIconInfo();
                    // read recommendItem.nickName
                    recommendItemNickName = recommendItem.getNickName();
                }


                // read recommendItem.follwerFlag == 0
                recommendItemFollwerFlagInt0 = (followerFlag) == (0);
            // For example, follwerFlag 0 picks the coup_list_follow drawable, and 1 or any other
            // nonzero value picks coup_list_followed; both are loaded with the icon's own context.
            if((dirtyFlags & 0x3L) != 0) {
                if(recommendItemFollwerFlagInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read recommendItem.follwerFlag == 0 ? @drawable/coup_list_follow : @drawable/coup_list_followed
                itemAttentionStatusIconBgResId = recommendItemFollwerFlagInt0
                    ? AppCompatResources.getDrawable(icon.getContext(), R.drawable.coup_list_follow)
                    : AppCompatResources.getDrawable(icon.getContext(), R.drawable.coup_list_followed);
        }
        // The same mask guards the writes, so views are only touched in a pass that also computed
        // the values; otherwise the null defaults would blank them.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.icon, itemAttentionStatusIconBgResId);
            CircleImageView view = this.avatar;
            // The avatar call passes headPortrait, the follow_intro_user_icon_size dimension, the
            // default_head drawable and the item's colorValue; the remaining arguments are fixed
            // values.
            ImageViewBindingAdapterKt.loadImageWithCallback(view, recommendItemHeadPortrait, 0,
                    view.getResources().getDimension(R.dimen.follow_intro_user_icon_size),
                    AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_head), recommendItemColorValue,
                    false, 0, 0, 0, null, false);
            // The mark image gets iconInfo with a size of 0, no drawable and no color value.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.mark, recommendItemIconInfo, 0, 0.0F, null, null,
                    false, 0, 0, 0, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, recommendItemNickName);
        }
    }
}
