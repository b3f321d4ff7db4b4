/*
 * Fills the expert-course-in-category item from a recommend object and a click listener. Each
 * setter stores its value, ORs a bit into mDirtyFlags (0x1 for the listener, 0x2 for the
 * recommend), notifies observers and requests a rebind. invalidateAll instead sets 0x4, which
 * stands for everything. executeBindings reads and clears the flags under the lock and then writes
 * only the views whose masks match.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.babyhealth.api.vip.CategoryExpertRecommend;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;

public class ItemVipExpertCourseInCategoryBindingImpl extends ItemVipExpertCourseInCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills all five slots from the binding tags in the layout,
        // and the constructor then clears those tags.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ItemVipExpertCourseInCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the cover image, 2 the audio count, 3 the title and
        // 4 the lecture info.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVipExpertCourseInCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.lectureInfoText.setTag(null);
        this.audioCountText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass writes every view, even though neither variable has been set
        // yet.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 16: click listener, 197: recommend
        if (16 == variableId) {
            
                    setClickListener((View.OnClickListener) variable);
        }
        else if (197 == variableId) {
            
                    setRecommend((CategoryExpertRecommend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 16 changed; the view itself is only updated by
        // the scheduled pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    
    @Override
    public void setRecommend(@Nullable CategoryExpertRecommend Recommend) {
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the same lock the setters use, so a bit
        // set during the pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recommendLectureInfo = null;
        View.OnClickListener clickListener = mClickListener;
        GetmoreAudioknowlegesByType.AudioTopicData recommend = mRecommend;
        String recommendTitle = null;
        String recommendCoverUrl = null;
        String recommendAudioCountStr = null;

        // Mask 0x6 means recommend or full invalidation. After setRecommend alone the flags are
        // 0x2, and 0x2 & 0x6 is 2, so the fields are read; after setClickListener alone, 0x1 & 0x6
        // is 0 and they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null recommend leaves all four strings null, which clears the texts and passes
                // a null url to the image loader.
                if (recommend != null) {
                    // read recommend.lectureInfo
                    recommendLectureInfo = recommend.getLectureInfo();
                    // read recommend.title
                    recommendTitle = recommend.getTitle();
                    // read recommend.coverUrl
                    recommendCoverUrl = recommend.getCoverUrl();
                    // read recommend.audioCountStr
                    recommendAudioCountStr = recommend.getAudioCountStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.lectureInfoText, recommendLectureInfo);
            TextViewBindingAdapter.setText(this.audioCountText, recommendAudioCountStr);
            // The loader is called with the url and fixed extra arguments on every pass that
            // carries the recommend or full-invalidation bit.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.coverImage, recommendCoverUrl, 6, 0.0f, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.titleText, recommendTitle);
        }
        // Mask 0x5 means listener or full invalidation, so a recommend-only change (0x2) leaves
        // the click handler as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
