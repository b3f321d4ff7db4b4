/*
 * Implements the ad view binding: it copies an AdInfo's title and extContent into two TextViews. A
 * 4-bit dirty mask records what changed: setAdInfo and whole-object change notices set bit 0,
 * title and extContent change notices set bits 1 and 2, and invalidateAll sets bit 3.
 * executeBindings takes and clears the mask under the object's lock, then rewrites only the texts
 * whose bits are set. adInfo is registered as observable local field 0, so its property changes
 * come back through onFieldChange.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.commercial.GetAdList;

public class MineGroupGuideAdViewBindingImpl extends MineGroupGuideAdViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
     = new SparseIntArray();
    static {
        // Maps the close view's id to slot 3 of the bindings array, so mapBindings can place it
        // there.
        sViewsWithIds.put(R.id.close, 3);
    }

    public MineGroupGuideAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views: slot 0 is the root LinearLayout, 1 the title, 2
        // the extContent text, and 3 the close view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MineGroupGuideAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which here is only adInfo, registered at
        // index 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.extContentView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty at creation, so the first executeBindings writes both texts even
        // before any AdInfo is set; with a null adInfo, both are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3 alone; it matches both masks used in executeBindings (0xb and 0xd),
                // so both texts are rewritten.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 85 is accepted, the same id setAdInfo reports through
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (85 == variableId) {
            setAdInfo((GetAdList.AdInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdInfo(@Nullable GetAdList.AdInfo AdInfo) {
        // Registers the new value as local field 0, so its property changes reach onFieldChange;
        // this runs before the field is stored.
        updateRegistration(0, AdInfo);
        this.mAdInfo = AdInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdInfo((GetAdList.AdInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdInfo(GetAdList.AdInfo AdInfo, int fieldId) {
        // A field id of 0 sets the same bit as replacing adInfo, so both texts refresh; a known
        // property sets only its own bit; any other id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.garritro.lib.BR.title) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.garritro.lib.BR.extContent) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is taken and cleared under the lock, so changes that arrive while bindings
            // run add to a fresh mask and are not lost.
            this.dirtyFlags = 0;
        }
        java.lang.String adInfoExtContent = null;
        com.garritro.lib.api.commercial.GetAdList.AdInfo adInfo = mAdInfo;
        java.lang.String adInfoTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb covers bits 0, 1 and 3. For example, a title change alone gives 0x2: 0x2 & 0xb
            // is nonzero, so the title is read, but 0x2 & 0xd is 0, so extContent is skipped.
            if ((dirtyFlags & 0xbL) != 0) {
                if (adInfo != null) {
                    // read adInfo.title
                    adInfoTitle = adInfo.getTitle();
                }
            }
            // 0xd covers bits 0, 2 and 3, so an extContent change alone (0x4) reads only
            // extContent, while setAdInfo (0x1) reads both.
            if ((dirtyFlags & 0xdL) != 0) {
                if (adInfo != null) {
                    // read adInfo.extContent
                    adInfoExtContent = adInfo.getExtContent();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so a null adInfo writes null rather than
            // keeping stale text.
            TextViewBindingAdapter.setText(this.extContentView, adInfoExtContent);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, adInfoTitle);
        }
    }
    // bit 0: adInfo, bit 1: adInfo.title, bit 2: adInfo.extContent, bit 3: invalidate all
    private  long dirtyFlags = 0xffffffffffffffffL;
}
