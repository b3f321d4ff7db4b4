/*
 * Wraps the vip_buy_bottom_layout tree: a countdown view, a text view, a two-line button and an
 * image under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up
 * each required child by id and constructs the holder only if all four are present; otherwise it
 * throws, naming the first id it could not find. No data binding is involved, so the fields are
 * plain references fixed at construction.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.widget.VipBuyCountdownView;
import com.garritro.lib.ui.view.TwoLineTextButton;

public final class VipBuyBottomLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VipBuyCountdownView countdown;

    @NonNull
    public final TextView sub;

    @NonNull
    public final TwoLineTextButton buy;

    @NonNull
    public final ImageView tag;

    private VipBuyBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull VipBuyCountdownView countdown, @NonNull TextView sub, @NonNull TwoLineTextButton buy, @NonNull ImageView tag) {
        this.rootView = rootView;
        this.countdown = countdown;
        this.sub = sub;
        this.buy = buy;
        this.tag = tag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the layout's own root, not any parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static VipBuyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipBuyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters. Attaching
        // happens separately below, so bind always receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.vip_buy_bottom_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipBuyBottomLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that failed. The checks run in order, so if several views are missing,
        // only the first one is reported.
        missingId: {
            id = R.id.countdown;
            VipBuyCountdownView countdown = ViewBindings.findChildViewById(rootView, id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.sub;
            TextView sub = ViewBindings.findChildViewById(rootView, id);
            if (sub == null) {
                break missingId;
            }

            id = R.id.vip_buy_bottom_buy;
            TwoLineTextButton buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.vip_buy_bottom_tag;
            ImageView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // The cast assumes rootView is the LinearLayout root. Any other view type throws
            // ClassCastException here.
            return new VipBuyBottomLayoutBinding((LinearLayout) rootView, countdown, sub, buy, tag);
        }
        // Converts the numeric id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
