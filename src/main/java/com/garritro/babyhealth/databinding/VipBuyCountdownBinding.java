/*
 * Abstract holder for the vip_buy_countdown layout: two text views plus a bindable pageInfo
 * variable of type VipBuyPageInfo. Callers get an instance through the static inflate or bind
 * overloads, which pass this layout id to the runtime's inflateInternal or bind and cast the
 * result, then call setPageInfo. The subclass implements that setter, and on the next rebind fills
 * the two text views from the page info. Overloads without a component use DataBindingUtil's
 * default.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetVipBuyPageInfo.VipBuyPageInfo;

public abstract class VipBuyCountdownBinding extends ViewDataBinding {

    @Bindable
    protected VipBuyPageInfo pageInfo;

    @NonNull
    public final TextView countDownTimeView;

    @NonNull
    public final TextView countDownTextView;

    /**
     * Both text views arrive already found by the subclass. _localFieldCount tells the runtime how
     * many observable slots to reserve.
     */
    protected VipBuyCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countDownTimeView, TextView countDownTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownTimeView = countDownTimeView;
        this.countDownTextView = countDownTextView;
    }

    /**
     * The shown implementation stores the value, registers it as an observable and schedules a
     * rebind. Null is accepted.
     */
    public abstract void setPageInfo(@Nullable VipBuyPageInfo pageInfo);

    @Nullable
    public VipBuyPageInfo getPageInfo() {
        // Returns the last value passed to setPageInfo, or null if it was never set.
        return pageInfo;
    }

    @Deprecated
    public static VipBuyCountdownBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast only works when the runtime maps vip_buy_countdown to a subclass of this type.
        return (VipBuyCountdownBinding)bind(bindingComponent, root, R.layout.vip_buy_countdown);
    }

    @NonNull
    public static VipBuyCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipBuyCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipBuyCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VipBuyCountdownBinding)inflateInternal(inflater, R.layout.vip_buy_countdown, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VipBuyCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so nothing is attached and the root lacks parent layout parameters.
        return (VipBuyCountdownBinding)inflateInternal(inflater, R.layout.vip_buy_countdown, null, false, bindingComponent);
    }

    public static VipBuyCountdownBinding bind(@NonNull View root) {
        // Binds an existing vip_buy_countdown root with the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
