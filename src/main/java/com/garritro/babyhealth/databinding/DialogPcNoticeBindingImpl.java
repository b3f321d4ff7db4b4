/*
 * Fills the three notice views from a MoreIconInfo: the link URL, the description and the button
 * caption. setInfo and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the model once
 * and writes all three texts.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogPcNoticeBindingImpl extends DialogPcNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPcNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: the root layout at 0, then the describe, link URL
        // and button views at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPcNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.linkUrlView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.describeView.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Schedules a first binding, so the views are written from the model, still null here,
        // before any setInfo call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment drops a pending 0x1 bit, but 0x2 alone still causes all three views
            // to be rewritten.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 85, the id that setInfo also notifies, is accepted; any other id
        // returns false and changes nothing.
        if (85 == variableId) {
            setInfo((com.garritro.babyhealth.api.socialgraph.MoreIconInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.garritro.babyhealth.api.socialgraph.MoreIconInfo Info) {
        // The field is written before the flag, so the rebind the flag triggers reads the new
        // value.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setInfo that arrives after the
            // snapshot sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.garritro.babyhealth.api.socialgraph.MoreIconInfo info = mInfo;
        java.lang.String infoLinkUrl = null;
        java.lang.String infoBtnText = null;
        java.lang.String infoDescribe = null;

        // After setInfo the flags are 0x1, and 0x1 & 0x3 = 1, so the views are rewritten; with no
        // bits set nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info all three strings stay null, and each view is given null text.
                if (info != null) {
                    // read info.linkUrl
                    infoLinkUrl = info.getLinkUrl();
                    // read info.btnText
                    infoBtnText = info.getBtnText();
                    // read info.describe
                    infoDescribe = info.getDescribe();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.linkUrlView, infoLinkUrl);
            TextViewBindingAdapter.setText(this.describeView, infoDescribe);
            TextViewBindingAdapter.setText(this.button, infoBtnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
