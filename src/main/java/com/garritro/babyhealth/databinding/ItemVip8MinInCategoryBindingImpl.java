/*
 * Pushes the audio info and click listener into the item's views and redoes only the work whose
 * inputs changed. Each setter stores its value, sets one bit in dirtyFlags under the object's lock
 * and requests a rebind. executeBindings later takes and clears those bits in one step and updates
 * only the views that depend on the set bits. invalidateAll sets a separate bit that both update
 * groups honour, which is how the first pass after construction fills every view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.lib.databinding.ImageViewBindingAdapterKt;

public class ItemVip8MinInCategoryBindingImpl extends ItemVip8MinInCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemVip8MinInCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four slots: 0 the root layout, 1 the title, 2 the picture
        // and 3 the digest. The private constructor casts them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVip8MinInCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.BaseTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[1]
            );
        // The tags these views carried for mapBindings are cleared once mapping has used them.
        this.digestTv.setTag(null);
        this.audioPicIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view, whatever the
        // setters have done so far.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // Each setter below passes its own id to notifyPropertyChanged, so the ids here must match
        // those. Unknown ids return false and change nothing.
        if (16 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (197 == variableId) {
            setAudioInfo((com.garritro.babyhealth.api.vip.CategoryAudioInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAudioInfo(@Nullable com.garritro.babyhealth.api.vip.CategoryAudioInfo AudioInfo) {
        this.audioInfo = AudioInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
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
            // Reading and zeroing the flags together means a setter that runs after this point
            // sets its bit again and triggers a fresh pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.garritro.babyhealth.api.vip.CategoryAudioInfo audioInfo = this.audioInfo;
        java.lang.String audioInfoTitle = null;
        java.lang.String audioInfoAudioPic = null;
        java.lang.String audioInfoDigest = null;

        // 0x6 combines the audioInfo bit 0x2 with the full-refresh bit 0x4. After only
        // setAudioInfo the flags are 0x2, so this group runs while the 0x5 group below is skipped
        // and the click listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null audioInfo all three values stay null, so both texts are set to null
                // and the image loader receives a null address.
                if (audioInfo != null) {
                    // read audioInfo.title
                    audioInfoTitle = audioInfo.getTitle();
                    // read audioInfo.digest
                    audioInfoDigest = audioInfo.getDigest();
                    // read audioInfo.audioPic
                    audioInfoAudioPic = audioInfo.getAudioPic();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.digestTv, audioInfoDigest);
            ImageViewBindingAdapterKt.loadImageWithCallback(this.audioPicIv, audioInfoAudioPic, 6, 0f, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.titleTv, audioInfoTitle);
        }
        // 0x5 is the listener bit 0x1 plus the full-refresh bit 0x4; a null listener is passed on
        // as is and removes any earlier one from the root.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): audioInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
