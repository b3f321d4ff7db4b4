/*
 * Binds one UgcLinkInfo to a link card: a cover image, a title, a category text and a price text,
 * with the category and the price shown or hidden by the link's own flags. setLink registers the
 * link as observable local field 0, so its property changes arrive in onFieldChange. onFieldChange
 * sets one bit in mDirtyFlags for each property. executeBindings later takes and clears those bits
 * and rewrites only the views whose mask overlaps them.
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

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupVideoUgcLinkBindingImpl extends CoupVideoUgcLinkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are found by id rather than by binding tag; the numbers are their slots in the
     * mapBindings array, after the tagged views in slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = -1;

    public CoupVideoUgcLinkBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Seven slots hold the five tagged views plus the two id-only views.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private CoupVideoUgcLinkBindingImpl(DataBindingComponent component, View root,
                                        Object[] bindings) {
        super(component, root, 1
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[6]
        );
        // Clears the tags left by inflation, then tags the root with this binding.
        this.categoryView.setTag(null);
        this.avatarView.setTag(null);
        this.priceLayout.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 appears in every mask that executeBindings
            // checks, so this one bit redraws all views.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the link, is observed; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0: {
                return onFieldChange((UgcLinkInfo) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Maps each link property id to one dirty bit, and unknown ids return false. Id 0 means the
     * whole object changed and sets 0x1, which every view mask contains. For example, id 112 sets
     * 0x20, which only mask 0xa1 contains, so the next pass rewrites priceView's text and nothing
     * else.
     */
    private boolean onFieldChange(UgcLinkInfo link, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 43: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 170: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 132: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 112: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 145: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLink(@Nullable UgcLinkInfo Link) {
        // Moves the property listener from the previous link to this one; a null link only drops
        // the old registration.
        updateRegistration(0, Link);
        this.link = Link;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change, then schedules executeBindings rather than running it
        // now.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _l = false;
        // Only id 95, the same id setLink announces, is accepted.
        if (95 == variableId) {
            setLink((UgcLinkInfo) object);
            _l = true;
        }
        return _l;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that lands while views are
        // being written sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceStringLink = null;
        java.lang.String categoryLink = null;
        int showCategoryLinkViewVISIBLEViewGONE = 0;
        int showPriceLinkViewVISIBLEViewGONE = 0;
        boolean showPriceLink = false;
        java.lang.String coverUrlLink = null;
        java.lang.String titleLink = null;
        boolean showCategoryLink = false;
        // When the link is null, every string stays null and both flags stay false, so the texts
        // are cleared and the category and price become GONE.
        UgcLinkInfo link = this.link;

        // Each nested mask is 0x80 | 0x1 plus the single bit of the property it reads; for
        // example, 0x91 adds 0x10 for showCategory.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                if (link != null) {
                    // read link.priceString
                    priceStringLink = link.getPriceString();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (link != null) {
                    // read link.cover
                    coverUrlLink = link.getCover();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (link != null) {
                    // read link.category
                    categoryLink = link.getCategory();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (link != null) {
                    // read link.title
                    titleLink = link.getTitle();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (link != null) {
                    // read link.showPrice
                    showPriceLink = link.getShowPrice();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (showPriceLink) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read link.showPrice ? View.VISIBLE : View.GONE
                showPriceLinkViewVISIBLEViewGONE = ((showPriceLink) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (link != null) {
                    // read link.showCategory
                    showCategoryLink = link.getShowCategory();
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (showCategoryLink) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read link.showCategory ? View.VISIBLE : View.GONE
                showCategoryLinkViewVISIBLEViewGONE = ((showCategoryLink) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.categoryView, categoryLink);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.categoryView.setVisibility(showCategoryLinkViewVISIBLEViewGONE);
            // Each category and price visibility write is also reported to VdsAgent with the same
            // value.
            VdsAgent.onSetViewVisibility(this.categoryView, showCategoryLinkViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Reloads the cover when bit 0x2, the link bit or the refresh bit is set; the other
            // arguments are fixed.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarView, coverUrlLink, 4, 0f, null, null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, priceStringLink);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.priceView.setVisibility(showPriceLinkViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.priceView, showPriceLinkViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleLink);
        }
    }
}
