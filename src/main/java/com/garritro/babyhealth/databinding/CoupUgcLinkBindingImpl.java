/*
 * Keeps a link-card layout in step with one observable UgcLinkInfo; the card has a tag label, a
 * cover image, a source label and a title. setUgcLinkInfo (or setVariable) stores the object,
 * registers it as local field 0 and sets a dirty bit. Property changes on that object come back
 * through onFieldChange and onInfoChange, and each one ORs a single bit into mDirtyFlags.
 * executeBindings takes and clears those bits under the object's lock, calls only the getters
 * whose masks match, and writes only the views they affect.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CoupUgcLinkBindingImpl extends CoupUgcLinkBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // look_over is found by id and put in binding slot 5, so it reaches the superclass as the
        // fourth view argument. No expression here ever writes to it or clears its tag.
        sViewsWithIds.put(R.id.look_over, 5);
    }

    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the value to 0x80.
     */
    private long mDirtyFlags = -1L;

    public CoupUgcLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array indexed by binding slot. sViewsWithIds adds
        // look_over at slot 5; sIncludes is null because the layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CoupUgcLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the UgcLinkInfo, watched in local field 0.
        // Slot 0 is the root LinearLayout, cast and passed as contentLayout.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Clears the tags by which mapBindings located these five views, leaving the tags free for
        // other use. look_over was found by id, so its tag is left alone.
        this.tagText.setTag(null);
        this.coverImage.setTag(null);
        this.contentLayout.setTag(null);
        this.sourceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the one bit that no field change sets, and every mask in executeBindings
                // includes it. A full invalidate therefore rewrites every bound view, even when
                // info is null.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id returns false and adds no dirty
        // bits.
        switch (localFieldId) {
            case 0 :
                return onInfoChange((UgcLinkInfo) object, fieldId);
        }
        return false;
    }
    private boolean onInfoChange(UgcLinkInfo Info, int fieldId) {
        if (fieldId == 0) {
            // Field id 0 means every property of the object changed, so it sets the same bit as
            // replacing the object and every view is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // Field id 43 sets 0x2, which only mask 0x83 tests. Only the cover image reloads.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // A title change sets 0x4, which only mask 0x85 tests. Only titleText is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Field id 13 sets 0x8, matched by mask 0x89. Only tagText's text is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 132) {
            // Field id 132 sets 0x10, matched by mask 0x91. Only tagText's visibility is
            // recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 112) {
            // Field id 112 sets 0x20, matched by mask 0xa1. Only sourceText's text is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 145) {
            // Field id 145 sets 0x40, matched by mask 0xc1. Only sourceText's visibility is
            // recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUgcLinkInfo(@Nullable UgcLinkInfo info) {
        // Moves the property-change listener in slot 0 to the new object before the field is
        // replaced, so later changes on the old object no longer dirty this binding.
        updateRegistration(0, info);
        this.mUgcLinkInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 95 is the same variable id that setVariable accepts, so listeners on the binding itself
        // see the variable change.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (95 == variableId) {
            setUgcLinkInfo((UgcLinkInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoPriceString = null;
        String infoCategory = null;
        boolean infoShowPrice = false;
        boolean infoShowCategory = false;
        int infoShowCategoryViewVISIBLEViewGONE = 0;
        String infoTitle = null;
        String infoCover = null;
        int infoShowPriceViewVISIBLEViewGONE = 0;
        // When info is null every getter is skipped: texts stay null, the show flags stay false,
        // and both views with bound visibility become GONE.
        UgcLinkInfo info = mUgcLinkInfo;

        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is 0x80 (invalidate) plus 0x1 (new object) plus one property bit. Example:
            // a priceString change sets 0x20; 0x20 & 0xa1 is non-zero while every other mask gives
            // zero, so only the price is read and written.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (info != null) {
                    // read info.priceString
                    infoPriceString = info.getPriceString();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (info != null) {
                    // read info.category
                    infoCategory = info.getCategory();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (info != null) {
                    // read info.title
                    infoTitle = info.getTitle();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (info != null) {
                    // read info.cover
                    infoCover = info.getCover();
                }
            }
            // showPrice true maps to VISIBLE. false, including the false left by a null info, maps
            // to GONE.
            if((dirtyFlags & 0xc1L) != 0) {
                if (info != null) {
                    // read info.showPrice
                    infoShowPrice = info.getShowPrice();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(infoShowPrice) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read info.showPrice ? View.VISIBLE : View.GONE
                infoShowPriceViewVISIBLEViewGONE = ((infoShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x91L) != 0) {
                if (info != null) {
                    // read info.showCategory
                    infoShowCategory = info.getShowCategory();
                }
                if((dirtyFlags & 0x91L) != 0) {
                    if(infoShowCategory) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read info.showCategory ? View.VISIBLE : View.GONE
                infoShowCategoryViewVISIBLEViewGONE = ((infoShowCategory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The category text and its visibility use separate masks (0x89 and 0x91), so toggling
        // showCategory leaves the text as it is.
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, infoCategory);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.tagText.setVisibility(infoShowCategoryViewVISIBLEViewGONE);
            // Each visibility change is passed to VdsAgent.onSetViewVisibility with the same
            // value, right after setVisibility.
            VdsAgent.onSetViewVisibility(this.tagText, infoShowCategoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Runs only when the cover changes, the object is replaced, or everything is
            // invalidated. A null cover string is passed through unchanged along with the same
            // fixed arguments each time.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.coverImage, infoCover, 6, 0.0f, null, null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // sourceText shows the price string, and its visibility follows showPrice.
            TextViewBindingAdapter.setText(this.sourceText, infoPriceString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.sourceText.setVisibility(infoShowPriceViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.sourceText, infoShowPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, infoTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): info.cover
        flag 2 (0x4L): info.title
        flag 3 (0x8L): info.category
        flag 4 (0x10L): info.showCategory
        flag 5 (0x20L): info.priceString
        flag 6 (0x40L): info.showPrice
        flag 7 (0x80L): null
        flag 8 (0x100L): info.showPrice ? View.VISIBLE : View.GONE
        flag 9 (0x200L): info.showPrice ? View.VISIBLE : View.GONE
        flag 10 (0x400L): info.showCategory ? View.VISIBLE : View.GONE
        flag 11 (0x800L): info.showCategory ? View.VISIBLE : View.GONE
    flag mapping end*/
}
