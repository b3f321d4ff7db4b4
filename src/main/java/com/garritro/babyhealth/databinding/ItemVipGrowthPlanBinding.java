/*
 * Declares the growth-plan item's seven view handles and the static entry points that inflate
 * item_vip_growth_plan or attach a binding to an existing view. No bindable variables are
 * declared, so the handles are all a caller gets from this binding. The fields are assigned once,
 * from the views the subclass mapped.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class ItemVipGrowthPlanBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout audioBody;

    @NonNull
    public final LinearLayout audioEmpty;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout moreBody;

    @NonNull
    public final TextView needText;

    @NonNull
    public final TextView question;

    @NonNull
    public final LinearLayout robot;

    /**
     * Only the subclass calls this, after looking up the views; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ItemVipGrowthPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout audioBody, LinearLayout audioEmpty, TextView date, LinearLayout moreBody
        , TextView needText, TextView question, LinearLayout robot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioBody = audioBody;
        this.audioEmpty = audioEmpty;
        this.date = date;
        this.moreBody = moreBody;
        this.needText = needText;
        this.question = question;
        this.robot = robot;
    }

    @NonNull
    public static ItemVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root still supplies layout params but the view is not added
        // to it.
        return ViewDataBinding.<ItemVipGrowthPlanBinding>inflateInternal(inflater, R.layout.item_vip_growth_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipGrowthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached and has no parent layout
        // params.
        return ViewDataBinding.<ItemVipGrowthPlanBinding>inflateInternal(inflater, R.layout.item_vip_growth_plan, null, false, component);
    }
    public static ItemVipGrowthPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVipGrowthPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id given here must match the one view was inflated from, or the cast fails.
        return (ItemVipGrowthPlanBinding)ViewDataBinding.bind(component, view, R.layout.item_vip_growth_plan);
    }
}
