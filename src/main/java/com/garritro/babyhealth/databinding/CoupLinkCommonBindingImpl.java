/*
 * Concrete binding for coup_link_common that copies a UgcLinkInfo's title, category and cover into
 * the views. Each call to setInfo, and each property change on the observed info, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose bits are set. Bit 0x1 means a new info object, bits 0x2, 0x4 and
 * 0x8 mean single-property changes, and 0x10 means a full invalidation.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CoupLinkCommonBindingImpl extends CoupLinkCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the link root is looked up by id here, and its slot 4 must match the RelativeLayout
        // cast in the private constructor.
        sViewsWithIds.put(com.garritro.babyhealth.R.id.link_root, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CoupLinkCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold the root, cover, title, category and link root, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoupLinkCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observable slot that setInfo uses to watch the info object.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags of the bound views once mapBindings has located them.
        this.category.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this forces the title, category
                // and cover to be rebound.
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
        // 95 is the same id that setInfo passes to notifyPropertyChanged. Any other id returns
        // false, so the caller knows the value was not accepted.
        if (95 == variableId) {
            setInfo((UgcLinkInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable UgcLinkInfo Info) {
        // Registering in slot 0 routes later property changes of this info into onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks every view as stale, because a new object may differ in all three
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so a change reported for any other slot is ignored and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((UgcLinkInfo) object, fieldId);
        }
        return false;
    }
    // field ids: 0 whole object, 43 cover, 170 title, 13 category
    private boolean onChangeInfo(UgcLinkInfo Info, int fieldId) {
        // Each recognised field sets only its own bit, and returning true asks for a rebind. An
        // unknown field id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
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
        // Snapshotting and clearing under the lock means changes that arrive during this pass set
        // fresh bits and get a later pass of their own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoCategory = null;
        java.lang.String infoCover = null;
        java.lang.String infoTitle = null;
        com.garritro.babyhealth.biz.coup.model.UgcLinkInfo info = mInfo;
        int infoCategoryVISIBLECategoryGONE = 0;
        boolean infoCategoryEmpty1 = false;

        // 0x1f is the union of all five bits, and each inner mask combines 0x1 and 0x10 with one
        // property bit. For example, if only field 43 changed, dirtyFlags is 0x2. That matches
        // 0x13 but not 0x15 or 0x19, so only the cover is reloaded.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    // A null info leaves the locals at null, so null text is written rather than
                    // the previous values being kept.
                    if (info != null) {
                        // read info.title
                        infoTitle = info.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (info != null) {
                        // read info.category
                        infoCategory = info.getCategory();
                    }


                    // TextUtils.isEmpty treats null and "" alike, so a missing or empty category
                    // hides the view. For example, "" gives GONE and "abc" gives VISIBLE.
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read info.category.empty
                        infoCategoryEmpty1 = TextUtils.isEmpty(infoCategory);
                        if((dirtyFlags & 0x19L) != 0) {
                            if(infoCategoryEmpty1) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read info.category.empty ? View.GONE : View.VISIBLE
                        infoCategoryVISIBLECategoryGONE = ((infoCategoryEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {


                    if (info != null) {
                        // read info.cover
                        infoCover = info.getCover();
                    }
            }
        }
        // The text and the visibility come from the same category read.
        // VdsAgent.onSetViewVisibility receives the same value that is passed to setVisibility.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.category, infoCategory);
            this.category.setVisibility(infoCategoryVISIBLECategoryGONE);
            VdsAgent.onSetViewVisibility(this.category, infoCategoryVISIBLECategoryGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The cover string, which may be null, is handed to loadImageWithCallback together
            // with fixed arguments.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.cover, infoCover, 6, 0f, null, null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs for a new info, a title change or a full invalidation, and writes null when
            // info is null.
            TextViewBindingAdapter.setText(this.title, infoTitle);
        }
    }
}
