/*
 * Implements the ad binding: it keeps a bit mask of pending changes and, on rebind, loads the ad's
 * cover picture into adImage. setAd and change reports for the observed ad set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears the mask and acts if either bit was set. The
 * mask is read and written only under the instance lock.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.api.search.model.SearchResultItemAd;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;

public class SearchResultAdBindingImpl extends SearchResultAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout root;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SearchResultAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects two views, the root at index 0 and adImage at index 1, which the
        // private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SearchResultAdBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[1]);
        this.adImage.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        // Sets the full-refresh bit and requests a rebind, so the image loader runs even before
        // setAd is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAd((SearchResultItemAd) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAd(SearchResultItemAd ad, int fieldId) {
        // field id 0 means every property of the ad changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives during binding
        // sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String adAdCoverPic = null;
        SearchResultItemAd ad = this.ad;

        // 0x3 covers both the ad bit and the full-refresh bit. After setAd the mask is 0x1, and
        // 0x1 & 0x3 is non-zero, so the image is reloaded. A null ad leaves the picture null, and
        // null is still passed to the loader.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ad != null) {
                adAdCoverPic = ad.getCoverPic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapterKt.loadImageWithCallback(this.adImage, adAdCoverPic, 6, (float) 0, null, null, false, 0, 0, 0, null, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the ad
        if (1 == variableId) {
            setAd((SearchResultItemAd) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAd(@Nullable SearchResultItemAd Ad) {
        // Registers the new ad as local field 0, so its change callbacks reach case 0 of
        // onFieldChange.
        updateRegistration(0, Ad);
        this.ad = Ad;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 1 is the ad's variable id, the same one setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
