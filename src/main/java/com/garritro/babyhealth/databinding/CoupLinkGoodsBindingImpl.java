/*
 * Concrete binding for coup_link_goods that shows a UgcLinkInfo's cover and title and attaches one
 * click listener to three views. It also shows or hides the two distribution views according to
 * the info's supportDistribution value. Setters and property changes on the observed info each OR
 * a bit into mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits and
 * touches only the matching views. The bits are 0x1 for a new info, 0x2 for a new listener, 0x4
 * and 0x8 for single info properties, and 0x10 for a full invalidation.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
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

import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupLinkGoodsBindingImpl extends CoupLinkGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without bound expressions are looked up by id into slots 6 to 8. The private
        // constructor casts these as link root, price and share.
        sViewsWithIds.put(com.garritro.babyhealth.R.id.link_root, 6);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.price, 7);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.share, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CoupLinkGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, bound views at 1 to 5, and id-only views at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CoupLinkGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setInfo uses. The casts follow the base
        // constructor's parameter order, not the field order.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the tags of the bound views after mapping, while price, share and link root are
        // not touched.
        this.distributionBadge.setTag(null);
        this.distributionTag.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.orderButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so this rebinds all views,
                // including the listener.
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
        // 95 matches the id that setInfo notifies, and 16 matches the id that setClickListener
        // notifies. Any other id returns false.
        if (95 == variableId) {
            setInfo((UgcLinkInfo) variable);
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
    public void setInfo(@Nullable UgcLinkInfo Info) {
        // Registering in slot 0 sends this info's property changes to onFieldChange, and the new
        // info is watched in place of the previous one.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is not registered, so changes inside it are never observed. Only a call to
        // this setter sets bit 0x2.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((UgcLinkInfo) object, fieldId);
        }
        return false;
    }
    // field ids: 0 whole object, 43 cover, 170 title
    private boolean onChangeInfo(UgcLinkInfo Info, int fieldId) {
        // A whole-object change (0) marks all info views, 43 marks the cover and BR.title marks
        // the title. Any other id sets nothing and returns false. The distribution views therefore
        // refresh only on bit 0x1 or 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes made during this pass set new
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoCover = null;
        com.garritro.babyhealth.biz.coup.model.UgcLinkInfo info = mInfo;
        int distributionBadgeVISIBLEInfoSupportDistributionCheckVISIBLEGONE = 0;
        boolean infoSupportDistributionCheck = false;

        android.view.View.OnClickListener clickListener = mClickListener;
        int distributionTagVISIBLEInfoSupportDistributionCheckVISIBLEGONE = 0;
        int infoSupportDistribution = 0;
        java.lang.String infoTitle = null;

        // 0x1d covers every bit that involves info (0x1, 0x4, 0x8 and 0x10) but not 0x2. For
        // example, calling only setClickListener gives 0x2, which skips all info reads and matches
        // only the 0x12 listener mask.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (info != null) {
                        // read info.cover
                        infoCover = info.getCover();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (info != null) {
                        // read info.title
                        infoTitle = info.getTitle();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {


                    // A null info leaves infoSupportDistribution at 0.
                    if (info != null) {
                        // read info.supportDistribution
                        infoSupportDistribution = info.isSupportDistribution();
                    }


                    // read (info.supportDistribution) == (1)
                    infoSupportDistributionCheck = (infoSupportDistribution) == (1);
                    if ((dirtyFlags & 0x11L) != 0) {
                        if(infoSupportDistributionCheck) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read (info.supportDistribution) == (1) ? View.VISIBLE : View.GONE
                    distributionBadgeVISIBLEInfoSupportDistributionCheckVISIBLEGONE = ((infoSupportDistributionCheck) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (info.supportDistribution) == (1) ? View.VISIBLE : View.GONE
                    distributionTagVISIBLEInfoSupportDistributionCheckVISIBLEGONE = ((infoSupportDistributionCheck) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The badge and the tag always receive the same value, and each setVisibility call is
            // mirrored to VdsAgent.onSetViewVisibility.
            this.distributionBadge.setVisibility(distributionBadgeVISIBLEInfoSupportDistributionCheckVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.distributionBadge, distributionBadgeVISIBLEInfoSupportDistributionCheckVISIBLEGONE);
            this.distributionTag.setVisibility(distributionTagVISIBLEInfoSupportDistributionCheckVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.distributionTag, distributionTagVISIBLEInfoSupportDistributionCheckVISIBLEGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The same listener, or null to remove it, goes to the cover, the title and the order
            // button. Price, share and link root get no listener here.
            this.cover.setOnClickListener(clickListener);
            this.title.setOnClickListener(clickListener);
            this.orderButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs for a new info, a field 43 change or a full invalidation, passing a possibly
            // null cover string with fixed arguments.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.cover, infoCover, 6, 0f, null, null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for a new info, a title change or a full invalidation, and writes null text
            // when info is null.
            TextViewBindingAdapter.setText(this.title, infoTitle);
        }
    }
}
