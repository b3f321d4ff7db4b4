/*
 * Keeps three call-related views in step with a ConsultCallViewModel: the report state view
 * follows isReport, while the call view and call float view follow isCalling combined with
 * isFloating. Changes arrive through setModel or through property callbacks on the registered
 * model; both set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits, reads only the getters whose bits are set, and applies
 * VISIBLE or GONE, reporting each visibility change through VdsAgent. The remaining views are
 * looked up once at construction and never updated here.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel;
import com.garritro.babyhealth.biz.consult.widget.ConsultCallFloatView;
import com.garritro.babyhealth.biz.consult.widget.ConsultCallView;
import com.garritro.babyhealth.biz.consult.widget.ConsultReportStateView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ActivityConsultNewChatBindingImpl extends ActivityConsultNewChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array; slots 0 to 3 are absent because they hold the
     * root and the three views with visibility expressions, which are found through their tags
     * instead, hence the constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.consult_new_chat_list, 4);
        sViewsWithIds.put(R.id.consult_new_chat_bottom_layout, 5);
        sViewsWithIds.put(R.id.consult_new_chat_input_layout, 6);
        sViewsWithIds.put(R.id.consult_new_chat_edit, 7);
        sViewsWithIds.put(R.id.consult_new_chat_more, 8);
        sViewsWithIds.put(R.id.consult_new_chat_send, 9);
        sViewsWithIds.put(R.id.chat_select_img_layout, 10);
        sViewsWithIds.put(R.id.chat_select_img_view, 11);
        sViewsWithIds.put(R.id.consult_new_chat_appraise, 12);
    }

    /**
     * Bit layout: 0x1 model replaced, 0x2 report, 0x4 calling, 0x8 floating, 0x10 full
     * invalidation; the starting value of -1 sets every bit until invalidateAll in the constructor
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityConsultNewChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of slots in the bindings array, indices 0 through 12 as read by the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityConsultNewChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single observable slot, slot 0, which setModel fills with the
        // model.
        super(bindingComponent, root, 1 ,
            (RelativeLayout) bindings[10],
            (ImageView) bindings[11],
            (ConsultCallFloatView) bindings[3],
            (ConsultCallView) bindings[2],
            (ConsultReportStateView) bindings[1],
            (Button) bindings[12],
            (RelativeLayout) bindings[5],
            (EditText) bindings[7],
            (LinearLayout) bindings[6],
            (BaseRefreshListView) bindings[4],
            (ImageView) bindings[8],
            (ImageView) bindings[9],
            (RelativeLayout) bindings[0]
        );
        this.callFloatView.setTag(null);
        this.callView.setTag(null);
        this.reportStateView.setTag(null);
        this.root.setTag(null);
        // setRootTag ties the root view back to this binding; invalidateAll then schedules the
        // first full pass, and with no model set yet all three call-related views come out GONE.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x10 alone already triggers both the report and call
            // branches in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including bits set before the first
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ConsultCallViewModel) object, fieldId);
        }
        return false;
    }

    // 0 marks the whole model as changed; the other ids are its single bindable properties
    private boolean onChangeModel(ConsultCallViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.report) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.calling) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.floating) {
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel model = this.model;
        int callFloatViewCallViewVISIBLEcallFloatViewCallViewGONE = 0;
        int reportStateViewReportStateViewGONEReportStateViewVISIBLE = 0;
        int callViewCallViewGONECallViewVISIBLE = 0;
        boolean modelReport = false;
        boolean modelCalling = false;
        boolean modelFloating = false;
        boolean notModelFloating = false;
        boolean modelCallingNotModelFloating = false;
        boolean modelCallingModelFloating = false;

        // 0x1f is the union of the five input bits; 0x13 (model, report, invalidate) gates the
        // report view and 0x1d (model, calling, floating, invalidate) gates both call views.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (model != null) {
                    modelReport = model.isReport();
                }
                // Bits from 0x20 upward live only in the local copy and record which branch was
                // taken, for example 0x4000 for report true and 0x2000 for false; they are never
                // written back to mDirtyFlags.
                if(modelReport) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if(modelReport) {
                    // 0 and 8 are View.VISIBLE and View.GONE; a null model leaves modelReport
                    // false, so the report view is hidden.
                    reportStateViewReportStateViewGONEReportStateViewVISIBLE = 0;
                }
                else {
                    reportStateViewReportStateViewGONEReportStateViewVISIBLE = 8;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (model != null) {
                    modelCalling = model.isCalling();
                }
                // Only the calling branch sets 0x400 and 0x1000, which are what allow isFloating
                // to be read below.
                if(modelCalling) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Because 0x1400 is set only when calling is true, isFloating is read only then; otherwise
        // modelFloating and notModelFloating stay false.
        if ((dirtyFlags & 0x1400L) != 0) {
            if (model != null) {
                modelFloating = model.isFloating();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                    notModelFloating = !modelFloating;
            }
        }
        // the call view shows while calling and not floating, the float view while calling and floating
        if ((dirtyFlags & 0x1dL) != 0) {
                // Worked case: calling true and floating false gives callView 0 and callFloatView
                // 8; calling false gives 8 for both whatever floating is.
                modelCallingNotModelFloating = modelCalling ? notModelFloating : false;
                modelCallingModelFloating = modelCalling ? modelFloating : false;
                if(modelCallingNotModelFloating) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(modelCallingModelFloating) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            if(modelCallingNotModelFloating) {
                callViewCallViewGONECallViewVISIBLE = 0;
            }
            else {
                callViewCallViewGONECallViewVISIBLE = 8;
            }
            if(modelCallingModelFloating) {
                callFloatViewCallViewVISIBLEcallFloatViewCallViewGONE = 0;
            }
            else {
                callFloatViewCallViewVISIBLEcallFloatViewCallViewGONE = 8;
            }
        }
        // Both call views are written together under one mask, so a floating change alone also
        // rewrites the call view.
        if ((dirtyFlags & 0x1dL) != 0) {
            int newVal = callFloatViewCallViewVISIBLEcallFloatViewCallViewGONE;
            this.callFloatView.setVisibility(newVal);
            VdsAgent.onSetViewVisibility(this.callFloatView, newVal);
            int newVal0 = callViewCallViewGONECallViewVISIBLE;
            this.callView.setVisibility(newVal0);
            VdsAgent.onSetViewVisibility(this.callView, newVal0);
        }
        // Written only when one of the report view's own input bits is set, so a calling or
        // floating change alone leaves it as it is.
        if ((dirtyFlags & 0x13L) != 0) {
            int newVal1 = reportStateViewReportStateViewGONEReportStateViewVISIBLE;
                this.reportStateView.setVisibility(newVal1);
                VdsAgent.onSetViewVisibility(this.reportStateView, newVal1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the one variable id this binding accepts, the same id notified in setModel; any
        // other id returns false with no effect.
        if (10 == variableId) {
            setModel((com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel Model) {
        // Registering slot 0 first moves change callbacks from any previous model to this one, so
        // only the current model's property changes reach onChangeModel.
        this.updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // 0x1 dirties both the report and call branches; notifyPropertyChanged(10) tells
            // observers of this binding that its model changed, and requestRebind schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
}
