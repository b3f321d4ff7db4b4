/*
 * Concrete countdown binding that copies two strings from the page info into its text views. It
 * keeps four dirty bits: 0x1 means the page info was replaced or all its properties changed, 0x2
 * and 0x4 mean single properties changed (field ids 39 and 40), and 0x8 means invalidateAll.
 * setPageInfo and the change callbacks only set bits and ask for a rebind. executeBindings later
 * snapshots and clears the bits, then updates only the views whose masks overlap them.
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

import com.garritro.babyhealth.api.vip.GetVipBuyPageInfo.VipBuyPageInfo;

public class VipBuyCountdownBindingImpl extends VipBuyCountdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mRootLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // With no id table, mapBindings finds the views by the binding tags in the layout. The
        // size 3 covers the root at slot 0 and the two text views.
        sViewsWithIds = null;
    }

    public VipBuyCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VipBuyCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which setPageInfo registers. Slot 2 holds
        // the time view and slot 1 the text view.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        countDownTimeView.setTag(null);
        // Clears the marker tags used during mapping so they do not stay on the views.
        countDownTextView.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the -1 set above with 0x8. That bit is in both masks used by
        // executeBindings, so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("fallthrough")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, the page info. Changes reported for
                // any other slot are ignored.
                return onPageInfoChanged((VipBuyPageInfo) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties changed, 39 and 40 are single properties of the page info
    private boolean onPageInfoChanged(VipBuyPageInfo oldVal, int fieldId) {
        // Returns true only for the three known field ids, which tells the runtime a rebind is
        // needed. Other ids leave the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPageInfo(@Nullable VipBuyPageInfo pageInfo) {
        // Moves the change listener in slot 0 to the new object, so its later property changes
        // reach onFieldChange.
        updateRegistration(0, pageInfo);
        this.pageInfo = pageInfo;
        synchronized(this) {
            // 0x1 is in both masks, so a new page info refreshes both views.
            mDirtyFlags |= 0x1L;
        }
        // 85 is the same variable id that setVariable accepts.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock. Changes that arrive while views update
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countDownTimeViewCountDownTimeString = null;
        java.lang.String countDownTextViewCountDownText = null;
        VipBuyPageInfo pageInfo = this.pageInfo;

        // 0xf is the union of all four dirty bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8 | 0x2 | 0x1. Example: fieldId 40 sets only 0x4; 0x4 & 0xb is 0 while 0x4
            // & 0xd is 4, so only the time string is read and only the time view is updated.
            if ((dirtyFlags & 0xbL) != 0) {
                if (pageInfo != null) {
                    // read pageInfo.countDownText
                    countDownTextViewCountDownText = pageInfo.getCountDownText();
                }
            }
            // 0xd is 0x8 | 0x4 | 0x1, the bits that affect the time string.
            if ((dirtyFlags & 0xdL) != 0) {
                if (pageInfo != null) {
                    // read pageInfo.countDownTimeString
                    countDownTimeViewCountDownTimeString = pageInfo.getCountDownTimeString();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If pageInfo is null, the value passed here stays null.
            TextViewBindingAdapter.setText(this.countDownTimeView, countDownTimeViewCountDownTimeString);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.countDownTextView, countDownTextViewCountDownText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and nothing is stored.
        if (85 == variableId) {
            setPageInfo((VipBuyPageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
