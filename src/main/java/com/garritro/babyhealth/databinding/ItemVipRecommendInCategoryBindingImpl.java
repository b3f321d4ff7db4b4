/*
 * Fills one recommendation row from a CategoryRecommend: title, content, an optional extra content
 * line and a cover image, with the click listener on the row root. The recommend object is
 * registered as observed field 0. Besides being replaced through setRecommend, it can report
 * changes to title or extContent, and each of these marks only its own dirty bit. The bits are 0x1
 * for a replaced or wholly changed recommend, 0x2 for the click listener, 0x4 for the title, 0x8
 * for extContent and 0x10 for a full refresh. executeBindings takes and clears the bits and
 * rewrites only the views whose masks they hit.
 */
package com.garritro.babyhealth.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.CategoryRecommend;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ItemVipRecommendInCategoryBindingImpl extends ItemVipRecommendInCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image_area carries no bound data, so it is found by its id and placed at index 5 of the
        // six-slot bindings array, while the other views take indexes 0 to 4.
        sViewsWithIds.put(R.id.image_area, 5);
    }
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemVipRecommendInCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVipRecommendInCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order matters: 4 is contentView, 2 coverImage, 5 imageArea, 3 extContentView
        // and 1 titleView, following the base constructor's parameter order, and the count 1
        // reserves one observed field for recommend.
        super(bindingComponent, root, 1
            , (BaseTextView) bindings[4]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (BaseTextView) bindings[3]
            , (BaseTextView) bindings[1]
            );
        this.contentView.setTag(null);
        this.coverImage.setTag(null);
        this.extContentView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps every mask used below (0x1d, 0x11, 0x15, 0x19 and 0x12), so the
                // next pass rewrites all views.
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
        // In this layout the click listener answers to id 16, and 197 selects the recommend.
        if (16 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (197 == variableId) {
            setRecommend((CategoryRecommend) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setRecommend(@Nullable CategoryRecommend Recommend) {
        // updateRegistration moves change listening from the previous recommend to this one under
        // local field 0, so later property changes reach onFieldChange.
        updateRegistration(0, Recommend);
        this.recommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        int recommendExtContentViewVisibleGone = 0;
        java.lang.String recommendContent = null;
        CategoryRecommend recommend = this.recommend;
        java.lang.String recommendCoverUrl = null;
        java.lang.String recommendExtContent = null;
        java.lang.String recommendTitle = null;
        boolean recommendExtContentIsEmpty = false;

        // 0x1d covers every bit that needs data from recommend, so a change to the listener alone
        // (0x2) skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    if (recommend != null) {
                        // read recommend.content
                        recommendContent = recommend.getContent();
                        // read recommend.coverUrl
                        recommendCoverUrl = recommend.getCoverUrl();
                    }
            }
            // Example: a title change alone gives flags 0x4, so 0x15 passes here but 0x11 and 0x19
            // fail, only titleView is rewritten, and contentView keeps its text even though
            // recommendContent stays null.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (recommend != null) {
                        // read recommend.title
                        recommendTitle = recommend.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (recommend != null) {
                        // read recommend.extContent
                        recommendExtContent = recommend.getExtContent();
                    }


                // A null or empty extContent counts as empty, and so does a null recommend.
                recommendExtContentIsEmpty = TextUtils.isEmpty(recommendExtContent);
            if((dirtyFlags & 0x19L) != 0) {
                if(recommendExtContentIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read TextUtils.isEmpty(recommend.extContent) ? View.GONE : View.VISIBLE
                recommendExtContentViewVisibleGone = ((recommendExtContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, recommendContent);
            ImageViewBindingAdapterKt.loadImageWithCallback(this.coverImage, recommendCoverUrl, 6, 0f, null, null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.extContentView, recommendExtContent);
            // The extra content view is GONE when its text is empty and VISIBLE otherwise, while
            // setText runs in both cases.
            this.extContentView.setVisibility(recommendExtContentViewVisibleGone);
            VdsAgent.onSetViewVisibility(this.extContentView, recommendExtContentViewVisibleGone);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The listener is set on the row's root RelativeLayout, so a tap anywhere on the row
            // triggers it.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, recommendTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered recommend, is handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return updateRecommendDirty((CategoryRecommend) object, fieldId);
        }
        return false;
    }
    private boolean updateRecommendDirty(CategoryRecommend Recommend, int fieldId) {
        // fieldId 0 means the whole object changed, so it is treated like a replacement (0x1) and
        // refreshes every data view; returning true makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.garritro.lib.BR.title) {
            // A title change marks only 0x4, which limits the pass to titleView.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.garritro.lib.BR.extContent) {
            // An extContent change marks 0x8, which rewrites only extContentView's text and
            // visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Changes to any other property of recommend are ignored and cause no rebind.
        return false;
    }

}
