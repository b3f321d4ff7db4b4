/*
 * Concrete binding for consult_doctor_header_view that carries no variables. It resolves the root
 * and sixteen ID-bearing views into one array and passes them, cast to their widget types, to the
 * parent class's constructor. The root LinearLayout is kept privately and tagged with this
 * binding. Dirty flags are set by invalidateAll and cleared by executeBindings, but this class
 * never writes view content, so all display work falls to code holding the public fields.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.CircleImageView;

public class ConsultDoctorHeaderViewBindingImpl extends ConsultDoctorHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID gets a fixed array slot from 1 to 16; slot 0 is the root, which is why
        // mapBindings below asks for 17 slots. The constructor reads the views back by these
        // numbers: for example, doctor_name_view is slot 2 and becomes nameView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.doctor_name_view, 2);
        sViewsWithIds.put(R.id.doctor_title_view, 3);
        sViewsWithIds.put(R.id.doctor_hospital_view, 4);
        sViewsWithIds.put(R.id.doctor_tag_layout, 5);
        sViewsWithIds.put(R.id.right_head_layout, 6);
        sViewsWithIds.put(R.id.doctor_head_view, 7);
        sViewsWithIds.put(R.id.doctor_talent_view, 8);
        sViewsWithIds.put(R.id.doctor_time_view, 9);
        sViewsWithIds.put(R.id.doctor_skill_view, 10);
        sViewsWithIds.put(R.id.doctor_introduce_view, 11);
        sViewsWithIds.put(R.id.doctor_open_more_view, 12);
        sViewsWithIds.put(R.id.doctor_stats_layout, 13);
        sViewsWithIds.put(R.id.doctor_card_coupon_view, 14);
        sViewsWithIds.put(R.id.doctor_estimate_view, 15);
        sViewsWithIds.put(R.id.sts_tag_view, 16);
    }
    /**
     * All bits are set until construction, after which invalidateAll leaves only 0x1. Reads and
     * writes hold this object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ConsultDoctorHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ConsultDoctorHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent constructor's parameters, not the slot numbers.
        // For example, cardCouponIcon comes first but reads slot 14, doctor_card_coupon_view. A
        // mismatch shows up as a ClassCastException or a view bound to the wrong field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (CircleImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (KeywordView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
    boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
