/*
 * Holds the views of one package entry from vip_buy_package_item: three text views, an inner
 * RelativeLayout and an image, all under a RelativeLayout root. inflate creates the tree and calls
 * bind. bind resolves the five children in a fixed order and builds the holder only when all are
 * found; the first one missing causes a NullPointerException carrying its resource name. The
 * lookups happen once, so callers reuse the fields instead of searching the tree again.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class VipBuyPackageItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView base;

    /**
     * An inner container, separate from the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView pay;

    @NonNull
    public final TextView promotion;

    @NonNull
    public final ImageView selected;

    private VipBuyPackageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView base, @NonNull RelativeLayout layout, @NonNull TextView pay, @NonNull TextView promotion, @NonNull ImageView selected) {
        this.rootView = rootView;
        this.base = base;
        this.layout = layout;
        this.pay = pay;
        this.promotion = promotion;
        this.selected = selected;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the outer RelativeLayout, the view to place in a list or parent.
        return rootView;
    }

    @NonNull
    public static VipBuyPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipBuyPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false so that bind receives the item root rather than the parent. Any
        // parent given still shapes the layout parameters.
        View root = inflater.inflate(R.layout.vip_buy_package_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipBuyPackageItemBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in order (base, layout, pay, promotion, selected). id always holds the
        // lookup that failed when the block is left by break.
        missingId: {
            id = R.id.vip_buy_package_item_base;
            TextView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.vip_buy_package_item_layout;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.vip_buy_package_item_pay;
            TextView pay = ViewBindings.findChildViewById(rootView, id);
            if (pay == null) {
                break missingId;
            }

            id = R.id.vip_buy_package_item_promotion;
            TextView promotion = ViewBindings.findChildViewById(rootView, id);
            if (promotion == null) {
                break missingId;
            }

            id = R.id.vip_buy_package_item_selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new VipBuyPackageItemBinding((RelativeLayout) rootView, base, layout, pay,
                    promotion, selected);
        }
        // Resolves the id to its resource name so the error names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
