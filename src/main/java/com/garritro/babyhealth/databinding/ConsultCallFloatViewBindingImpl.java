/*
 * Keeps a floating call-status view in step with an observable ConsultCallViewModel. setModel
 * registers the model as observed field 0, property changes from it set bits in mDirtyFlags, and
 * executeBindings reads and clears those bits under the lock, then updates only the views whose
 * bits are set. Bit 0x1 stands for a new model or all properties, 0x2 for waiting, 0x4 for the
 * state text, 0x8 for the remaining time and 0x10 for a full invalidate. The waiting flag picks
 * the icon, text colour, background and whether the remaining time is shown.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel;
import com.garritro.lib.util.BindingAdapterUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ConsultCallFloatViewBindingImpl extends ConsultCallFloatViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id; all four slots come from the layout's binding tags,
     * with slot 0 being the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and invalidateAll in the constructor then replaces it with 0x10.
     */
    private  long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ConsultCallFloatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConsultCallFloatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for observing the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapBindings has used it to place the view.
        this.stateIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateText.setTag(null);
        this.remainTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask executeBindings tests, so one pass refreshes all
                // views.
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
        // 10: id of the model variable
        if (10 == variableId) {
            setModel((ConsultCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ConsultCallViewModel Model) {
        // Swaps the observed object in slot 0 so that later property changes from this model reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its model property (id 10) changed before the
        // rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ConsultCallViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(ConsultCallViewModel Model, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 200: waiting
        else if (fieldId == BR.waiting) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 58: floatStateString
        else if (fieldId == BR.floatStateString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 122: remainTimeStringFloat
        else if (fieldId == BR.remainTimeStringFloat) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsultCallViewModel model = mModel;
        Drawable layoutBackground = null;
        String remainTimeString;
        String floatStateString;
        int stateTextColor;
        int remainTimeVisibility;
        int stateIconBackground;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Each value is read only when its mask matches: 0x19 is remaining time, model or
            // invalidate, and 0x15 is state text, model or invalidate. Otherwise the value stays
            // null, but it is then never applied either.
            remainTimeString = (dirtyFlags & 0x19L) != 0 && model != null ? model.getRemainTimeStringFloat() : null;
            floatStateString = (dirtyFlags & 0x15L) != 0 && model != null ? model.getFloatStateString() : null;

            // 0x13 covers the waiting bit, a new model and a full invalidate. For example, a model
            // firing only BR.floatStateString sets 0x4, so this block and the remaining-time text
            // are skipped and only stateText gets new text.
            if ((dirtyFlags & 0x13L) != 0) {
                boolean modelWaiting;
                if (model != null) {
                    modelWaiting = model.isWaiting();
                } else {
                    // A null model counts as not waiting, so the calling drawables, colour c5 and
                    // a visible remaining time are used.
                    modelWaiting = false;
                }
                if(modelWaiting) {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L;
                }

                stateIconBackground = ((modelWaiting) ? (R.drawable.consult_call_float_waiting) : (R.drawable.consult_call_float_calling));
                stateTextColor = ((modelWaiting) ? (getColorFromResource(stateText, R.color.white)) : (getColorFromResource(stateText, R.color.c5)));
                // the remaining time is hidden while waiting
                remainTimeVisibility = ((modelWaiting) ? (View.GONE) : (View.VISIBLE));
                layoutBackground = AppCompatResources.getDrawable(mboundView0.getContext(),
                        modelWaiting ? R.drawable.shape_corner6_with_f76260_bg : R.drawable.shape_corner6_with_fad32f_bg);
            } else {
                remainTimeVisibility = 0;
                stateTextColor = 0;
                stateIconBackground = 0;
            }
        } else {
            remainTimeString = null;
            floatStateString = null;
            remainTimeVisibility = 0;
            stateTextColor = 0;
            stateIconBackground = 0;
        }
        // Applied under the same mask that computed these values, so the zero defaults and null
        // background are never written.
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapterUtil.setBackground(this.stateIcon, stateIconBackground);
            ViewBindingAdapter.setBackground(this.mboundView0, layoutBackground);
            this.stateText.setTextColor(stateTextColor);
            View remainTimeView = this.remainTime;
            remainTimeView.setVisibility(remainTimeVisibility);
            // VdsAgent is told of the visibility change right after it is applied.
            VdsAgent.onSetViewVisibility(remainTimeView, remainTimeVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.stateText.setText(floatStateString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.remainTime.setText(remainTimeString);
        }
    }
}
