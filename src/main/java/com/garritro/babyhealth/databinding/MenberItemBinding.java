/*
 * Wraps the menber_item layout, with its RelativeLayout root, in a holder of typed child views.
 * inflate builds the tree and passes it to bind. bind looks up ten required children in a fixed
 * order and stores them in final public fields. Construction goes only through bind, so a returned
 * holder never has a null field. A missing child instead ends in a NullPointerException naming its
 * ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MenberItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView activeTime;

    @NonNull
    public final TextView copy;

    /**
     * Held as a plain View, so bind accepts any view class under the ID line.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView orderTime;

    /**
     * Resolved from the ID pay_m.
     */
    @NonNull
    public final TextView payMoney;

    /**
     * Resolved from the ID realpay.
     */
    @NonNull
    public final TextView realPay;

    @NonNull
    public final TextView statusMsg;

    @NonNull
    public final TextView validateTime;

    @NonNull
    public final TextView vipCode;

    /**
     * Private so every holder comes from bind, which has already checked each of the ten views for
     * null.
     */
    private MenberItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView activeTime,
            @NonNull TextView copy, @NonNull View line, @NonNull TextView name,
            @NonNull TextView orderTime, @NonNull TextView payMoney, @NonNull TextView realPay,
            @NonNull TextView statusMsg, @NonNull TextView validateTime, @NonNull TextView vipCode) {
        this.rootView = rootView;
        this.activeTime = activeTime;
        this.copy = copy;
        this.line = line;
        this.name = name;
        this.orderTime = orderTime;
        this.payMoney = payMoney;
        this.realPay = realPay;
        this.statusMsg = statusMsg;
        this.validateTime = validateTime;
        this.vipCode = vipCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater can use parent to build layout params without attaching; addView below
        // attaches only on request and needs parent to be non-null.
        View root = inflater.inflate(R.layout.menber_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenberItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then breaks on a null result, so the code after the block sees the
        // ID of the first missing view, in this lookup order.
        missingId: {
            id = R.id.active_time;
            TextView activeTime = ViewBindings.findChildViewById(rootView, id);
            if (activeTime == null) {
                break missingId;
            }

            id = R.id.copy;
            TextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.order_time;
            TextView orderTime = ViewBindings.findChildViewById(rootView, id);
            if (orderTime == null) {
                break missingId;
            }

            id = R.id.pay_m;
            TextView payMoney = ViewBindings.findChildViewById(rootView, id);
            if (payMoney == null) {
                break missingId;
            }

            id = R.id.realpay;
            TextView realPay = ViewBindings.findChildViewById(rootView, id);
            if (realPay == null) {
                break missingId;
            }

            id = R.id.status_msg;
            TextView statusMsg = ViewBindings.findChildViewById(rootView, id);
            if (statusMsg == null) {
                break missingId;
            }

            id = R.id.validate_time;
            TextView validateTime = ViewBindings.findChildViewById(rootView, id);
            if (validateTime == null) {
                break missingId;
            }

            id = R.id.vip_code;
            TextView vipCode = ViewBindings.findChildViewById(rootView, id);
            if (vipCode == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast requires a RelativeLayout
            // root.
            return new MenberItemBinding((RelativeLayout) rootView, activeTime, copy, line, name,
                    orderTime, payMoney, realPay, statusMsg, validateTime, vipCode);
        }
        // Example: if active_time through pay_m resolve but realpay does not, id holds
        // R.id.realpay, and the message ends with that resource's package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
