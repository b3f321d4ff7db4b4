/*
 * Turns four ConsultCallViewModel properties into view state: two layout visibilities and two text
 * colors. setViewModel and property-change callbacks record what changed as bits in dirtyFlags.
 * executeBindings takes and clears those bits under the instance lock, reads only the properties
 * whose bits are set, and updates only the matching views. Bit 1 means the whole model changed;
 * bits 2, 4, 8 and 16 stand for showStateLayout, showStateReportLayout, hasReportGrow and
 * hasReportDev; bit 32 marks a full invalidate. The lock guards only the flags, not the view
 * updates.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ConsultReportStateViewBindingImpl extends ConsultReportStateViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 5 to 8 hold state1 to state4, and slot 9 holds the missed-call view. Slots 1 to 4 are
     * not listed here; they are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray idViews = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, so a pending check made before invalidateAll sees work to do. The constructor
     * then sets it to 32.
     */
    private long dirtyFlags = -1L;

    static {
        idViews.put(R.id.state1, 5);
        idViews.put(R.id.state2, 6);
        idViews.put(R.id.state3, 7);
        idViews.put(R.id.state4, 8);
        idViews.put(R.id.missed_call, 9);
    }

    public ConsultReportStateViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are 10 slots: the root at 0, four bound views at 1 to 4, and five id-only views at
        // 5 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, idViews));
    }

    private ConsultReportStateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observable slot, 0, used for the view model. Slots map
        // to fields as follows: 9 missed call, 4 dev report, 3 grow report, 2 report-state layout,
        // 5 to 8 the four states, and 1 the state layout.
        super(bindingComponent, root, 1, (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Only the root and the four views that executeBindings writes have their tags cleared.
        devReportText.setTag(null);
        growReportText.setTag(null);
        reportStateLayout.setTag(null);
        stateLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask in executeBindings, so the next pass recomputes all four
            // outputs.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and it is the one setViewModel registers.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((ConsultCallViewModel) object, fieldId);
        }
        return false;
    }

    // Sets the dirty bit of the changed view-model property; field id 0 stands for all properties.
    private boolean onViewModelChange(ConsultCallViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.showStateLayout) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BR.showStateReportLayout) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.hasReportGrow) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BR.hasReportDev) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        // Returns false for property ids this binding does not read, so such changes set no bits
        // and request no rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ConsultCallViewModel viewModel) {
        // The new model is registered in slot 0 before it is stored, so its property changes reach
        // onFieldChange. Passing null leaves nothing observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 10 is the same variable id that setVariable maps to setViewModel.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every boolean below keeps its false default, so both layouts become
        // GONE and both texts get color c10.
        ConsultCallViewModel viewModel = this.viewModel;
        int fromHasComponentReportDevViewDevReportTextAndroidColorColor5ViewDevReportTextAndroidColorColor10 = 0;
        int reportStateLayoutVisible = 0;
        boolean hasReportDevViewModel = false;
        int fromHasComponentReportGrowViewGrowReportTextAndroidColorColor5ViewGrowReportTextAndroidColorColor10 = 0;
        boolean hasReportGrowViewModel = false;
        int stateLayoutVisible = 0;
        boolean isShowStateLayoutViewModel = false;
        boolean isShowStateReportLayoutViewModel = false;

        // 63 covers bits 1 to 32. Each inner mask is 32 plus 1 plus one property bit; for example,
        // 37 = 32 + 4 + 1 for showStateReportLayout.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 37L) != 0) {
                if (viewModel != null) {
                    isShowStateReportLayoutViewModel = viewModel.isShowStateReportLayout();
                }
                if ((dirtyFlags & 37L) != 0) {
                    if (isShowStateReportLayoutViewModel) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                reportStateLayoutVisible = isShowStateReportLayoutViewModel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 49L) != 0) {
                if (viewModel != null) {
                    hasReportDevViewModel = viewModel.getHasReportDev();
                }
                if ((dirtyFlags & 49L) != 0) {
                    if (hasReportDevViewModel) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // Example: hasReportDev true gives c5, while false or a null model gives c10. Each
                // color is resolved from devReportText's resources.
                fromHasComponentReportDevViewDevReportTextAndroidColorColor5ViewDevReportTextAndroidColorColor10 = hasReportDevViewModel ? ViewDataBinding.getColorFromResource(devReportText, R.color.c5) : ViewDataBinding.getColorFromResource(devReportText, R.color.c10);
            }
            if ((dirtyFlags & 35L) != 0) {
                if (viewModel != null) {
                    isShowStateLayoutViewModel = viewModel.isShowStateLayout();
                }
                if ((dirtyFlags & 35L) != 0) {
                    if (isShowStateLayoutViewModel) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                stateLayoutVisible = isShowStateLayoutViewModel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 41L) != 0) {
                if (viewModel != null) {
                    hasReportGrowViewModel = viewModel.getHasReportGrow();
                }
                if ((dirtyFlags & 41L) != 0) {
                    if (hasReportGrowViewModel) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // Same rule as the dev text: c5 when hasReportGrow is true, otherwise c10,
                // resolved from growReportText's resources.
                fromHasComponentReportGrowViewGrowReportTextAndroidColorColor5ViewGrowReportTextAndroidColorColor10 = hasReportGrowViewModel ? ViewDataBinding.getColorFromResource(growReportText, R.color.c5) : ViewDataBinding.getColorFromResource(growReportText, R.color.c10);
            }
        }

        // Example: if only hasReportGrow changed, dirtyFlags is 8, so only mask 41 matches and
        // only growReportText's color is set; the other views keep their values.
        if ((dirtyFlags & 49L) != 0) {
            devReportText.setTextColor(fromHasComponentReportDevViewDevReportTextAndroidColorColor5ViewDevReportTextAndroidColorColor10);
        }
        if ((dirtyFlags & 41L) != 0) {
            growReportText.setTextColor(fromHasComponentReportGrowViewGrowReportTextAndroidColorColor5ViewGrowReportTextAndroidColorColor10);
        }
        if ((dirtyFlags & 37L) != 0) {
            reportStateLayout.setVisibility(reportStateLayoutVisible);
            // Passes the same visibility value on to VdsAgent.onSetViewVisibility after applying
            // it.
            VdsAgent.onSetViewVisibility(reportStateLayout, reportStateLayoutVisible);
        }
        if ((dirtyFlags & 35L) != 0) {
            stateLayout.setVisibility(stateLayoutVisible);
            VdsAgent.onSetViewVisibility(stateLayout, stateLayoutVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. The cast throws ClassCastException if the value is not
        // a ConsultCallViewModel.
        if (10 == variableId) {
            setViewModel((ConsultCallViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
