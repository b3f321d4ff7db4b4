/*
 * Binds one food-material search result row: it holds a material detail object and two click
 * listeners, and records which of them changed as bits in a dirty mask. Each setter stores its
 * value, ORs its bit (0x1 detail, 0x2 second listener, 0x4 click listener) under the instance lock
 * and requests a rebind, while invalidateAll sets 0x8. On the binding pass, executeBindings takes
 * and clears the mask, then touches only the views whose inputs are marked. It copies the detail's
 * fields into texts, backgrounds, an image load and view visibility, and attaches the listeners.
 */
package com.garritro.babyhealth.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BindingAdapterUtil;
import com.garritro.lib.util.Util;

public class SearchResultFoodMaterialBindingImpl extends SearchResultFoodMaterialBinding  {

    /**
     * No included layouts, so mapBindings resolves only views declared in this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and placed in slots
        // 13-16, after the tagged views in slots 0-12; that makes 17 slots, the size passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type, 13);
        sViewsWithIds.put(R.id.pregnant, 14);
        sViewsWithIds.put(R.id.confinement, 15);
        sViewsWithIds.put(R.id.lactation, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // flag 0x1: materialDetailInfo, 0x2: secondClickListener, 0x4: clickListener, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public SearchResultFoodMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 17-element array by slot number, which
        // the private constructor then casts into typed view references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, kept here; slots 1-16 go to the parent class in the order
     * its constructor expects, for example slot 8 first as nameView.
     */
    private SearchResultFoodMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The tags were only needed to locate views during mapBindings, so they are cleared once
        // each view is captured.
        this.nameView.setTag(null);
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.actionContainer.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.countView.setTag(null);
        this.descView.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        // Stores this binding on the root view so a later lookup from the root can find it.
        setRootTag(root);
        // Sets the mask to 0x8, so the first pass writes every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is read and modified by both the setters and executeBindings, so every access
        // holds the same lock.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x8 left by the constructor, means some view is stale
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are generated variable ids, the same ones each setter sends to
        // notifyPropertyChanged. An unmatched id returns false so the caller can tell the variable
        // is not part of this layout, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (60 == variableId) {
            setMaterialDetailInfo((com.garritro.babyhealth.api.food.SearchMaterialReq.MaterialDetailInfo) variable);
        }
        else if (101 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaterialDetailInfo(@Nullable com.garritro.babyhealth.api.food.SearchMaterialReq.MaterialDetailInfo MaterialDetailInfo) {
        // The field is written before the lock is taken; the binding pass reads it into a local
        // after it has cleared the mask.
        this.mMaterialDetailInfo = MaterialDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the property changed, then schedules the pass.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observable fields are tracked and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during this pass sets
            // its bit again and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String materialDetailInfoAsName = null;
        boolean materialDetailInfoAsNameNonEmpty = false;
        int materialDetailInfoType = 0;
        int materialDetailInfoAcceptLevel = 0;
        boolean materialDetailInfoTypeEqual = false;
        java.lang.CharSequence materialDetailInfoAsNameHtml = null;
        java.lang.String materialDetailInfoName = null;
        java.lang.String materialDetailInfoMonthStr = null;
        // Variables are read into locals once, so the whole pass works from one snapshot.
        SearchMaterialReq.MaterialDetailInfo materialDetailInfo = mMaterialDetailInfo;
        java.lang.String materialDetailInfoPic = null;
        android.view.View.OnClickListener secondClickListener = mSecondClickListener;
        boolean materialDetailInfoAcceptLevelGreater = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        int materialDetailInfoSmonth = 0;
        int materialDetailInfoAllergy = 0;
        Drawable levelImageViewAndroidDrawableTagLevelUnallergyLevelImageViewAndroidDrawableTagLevelAllergy = null;
        boolean materialDetailInfoSmonthLess = false;
        Drawable monthTextDrawable = null;
        boolean materialDetailInfoAllergyEqual = false;

        // 0x9 is the detail bit 0x1 or the invalidate-all bit 0x8; either one rebuilds every
        // detail-derived value.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null detail every read keeps its default. Type 0 fails the type == 1
                // test, acceptLevel 0 fails the > 0 test, smonth 0 picks material_month, allergy 0
                // picks tag_level_unallergy, and the null alias counts as empty.
                if (materialDetailInfo != null) {
                    // read materialDetailInfo.asName
                    materialDetailInfoAsName = materialDetailInfo.getAsName();
                    // read materialDetailInfo.type
                    materialDetailInfoType = materialDetailInfo.getType();
                    // read materialDetailInfo.acceptLevel
                    materialDetailInfoAcceptLevel = materialDetailInfo.getAcceptLevel();
                    // read materialDetailInfo.pic
                    materialDetailInfoPic = materialDetailInfo.getPic();
                    // read materialDetailInfo.monthStr
                    materialDetailInfoMonthStr = materialDetailInfo.getMonthStr();
                    // read materialDetailInfo.name
                    materialDetailInfoName = materialDetailInfo.getName();
                    // read materialDetailInfo.smonth
                    materialDetailInfoSmonth = materialDetailInfo.getSmonth();
                    // read materialDetailInfo.allergy
                    materialDetailInfoAllergy = materialDetailInfo.getAllergy();
                }


                // read Util.getHtml(materialDetailInfoAsName)
                materialDetailInfoAsNameHtml = Util.getHtml(materialDetailInfoAsName);
                // read TextUtils.isEmpty(materialDetailInfoAsName)
                materialDetailInfoAsNameNonEmpty = !TextUtils.isEmpty(materialDetailInfoAsName);
                // read materialDetailInfo.type == 1
                materialDetailInfoTypeEqual = (materialDetailInfoType) == (1);
                // read materialDetailInfo.acceptLevel > 0
                materialDetailInfoAcceptLevelGreater = (materialDetailInfoAcceptLevel) > (0);
                // read materialDetailInfo.smonth < 0
                materialDetailInfoSmonthLess = (materialDetailInfoSmonth) < (0);
                // read materialDetailInfo.allergy == 0
                materialDetailInfoAllergyEqual = (materialDetailInfoAllergy) == (0);
            // Bits above 0x8 live only in this local copy and are never stored back into
            // mDirtyFlags; of these, only 0x40 (allergy not zero) is read again below.
            if((dirtyFlags & 0x9L) != 0) {
                if(materialDetailInfoSmonthLess) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(materialDetailInfoAllergyEqual) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read materialDetailInfo.smonth < 0 ? material_forbid : material_month
                monthTextDrawable = AppCompatResources.getDrawable(this.subtitleView.getContext(), materialDetailInfoSmonthLess ? R.drawable.material_forbid : R.drawable.material_month);
                // read materialDetailInfo.allergy == 0 ? tag_level_unallergy : tag_level_allergy
                levelImageViewAndroidDrawableTagLevelUnallergyLevelImageViewAndroidDrawableTagLevelAllergy = AppCompatResources.getDrawable(this.imageView.getContext(), materialDetailInfoAllergyEqual ? R.drawable.tag_level_unallergy : R.drawable.tag_level_allergy);
        }
        // the allergy tag is shown for allergy values 0 and 1
        boolean levelImageViewVisible = (dirtyFlags & 0x40L) != 0 && materialDetailInfoAllergy == 1;
        // Worked cases: allergy 0 gives true through this branch; allergy 1 sets 0x40 and matches
        // == 1, giving true; allergy 2 gives false. Without 0x9 the value is false, but the view
        // block below is also gated on 0x9, so that value is never applied.
        if ((dirtyFlags & 0x9L) != 0) {
            if (materialDetailInfoAllergyEqual) {
                levelImageViewVisible = true;
            }
        }
        else {
            levelImageViewVisible = false;
        }

                // All detail-derived views are written together, only when the detail changed or
                // everything was invalidated.
                if ((dirtyFlags & 0x9L) != 0) {
                    BindingAdapterUtil.goneUnless(this.nameView, materialDetailInfoTypeEqual);
                    // Loads the picture address into the avatar, using the list-item icon
                    // dimension as the size argument.
                    ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarImage, materialDetailInfoPic, 0, this.avatarImage.getResources().getDimension(R.dimen.material_list_item_icon_size), null, null, false, 0, 0, 0, null, false);
                    BindingAdapterUtil.goneUnless(this.titleView, materialDetailInfoTypeEqual);
                    ViewBindingAdapter.setBackground(this.subtitleView, monthTextDrawable);
                    BindingAdapterUtil.goneUnless(this.subtitleView, materialDetailInfoTypeEqual);
                    TextViewBindingAdapter.setText(this.subtitleView, materialDetailInfoMonthStr);
                    BindingAdapterUtil.goneUnless(this.actionContainer, materialDetailInfoTypeEqual);
                    TextViewBindingAdapter.setText(this.valueView, materialDetailInfoName);
                    // The label shows the alias after Util.getHtml, and its visibility follows
                    // whether the raw alias is non-empty.
                    TextViewBindingAdapter.setText(this.labelView, materialDetailInfoAsNameHtml);
                    BindingAdapterUtil.goneUnless(this.labelView, materialDetailInfoAsNameNonEmpty);
                    BindingAdapterUtil.goneUnless(this.countView, materialDetailInfoTypeEqual);
                    ViewBindingAdapter.setBackground(this.imageView, levelImageViewAndroidDrawableTagLevelUnallergyLevelImageViewAndroidDrawableTagLevelAllergy);
                    BindingAdapterUtil.goneUnless(this.imageView, levelImageViewVisible);
                    BindingAdapterUtil.goneUnless(this.iconView, materialDetailInfoAcceptLevelGreater);
                }
        // 0xc is 0x4 or 0x8, so the listener is reapplied when it was set or everything was
        // invalidated; a null listener is passed through as is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // 0xa is 0x2 or 0x8, so the second listener follows the same rule, attached to descView.
        if ((dirtyFlags & 0xaL) != 0) {
            this.descView.setOnClickListener(secondClickListener);
        }
    }
}
