/*
 * Wraps the vip_buy_bottom_with_package_layout tree: a countdown view, a two-line buy button and a
 * BaseRecyclerView list under a LinearLayout root. bind resolves the three required children in a
 * fixed order (countdown, buy, package list) and builds the holder only when every lookup
 * succeeds. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * not found. inflate always goes through bind, so a freshly inflated tree and a tree bound later
 * pass the same checks.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.widget.VipBuyCountdownView;
import com.garritro.lib.ui.view.BaseRecyclerView;
import com.garritro.lib.ui.view.TwoLineTextButton;

public final class VipBuyBottomWithPackageLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VipBuyCountdownView countdown;

    @NonNull
    public final TwoLineTextButton buy;

    @NonNull
    public final BaseRecyclerView packageList;

    private VipBuyBottomWithPackageLayoutBinding(@NonNull LinearLayout rootView, @NonNull VipBuyCountdownView countdown, @NonNull TwoLineTextButton buy, @NonNull BaseRecyclerView packageList) {
        this.rootView = rootView;
        this.countdown = countdown;
        this.buy = buy;
        this.packageList = packageList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the layout's LinearLayout root, which callers add to a hierarchy, never the
        // parent given to inflate.
        return rootView;
    }

    @NonNull
    public static VipBuyBottomWithPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no parent-derived layout parameters yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipBuyBottomWithPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root even when a parent is
        // given; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.vip_buy_bottom_with_package_layout, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipBuyBottomWithPackageLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id pointing at the first
        // missing view. Views after it are not checked.
        missingId: {
            id = R.id.countdown;
            VipBuyCountdownView countdown = ViewBindings.findChildViewById(rootView, id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.vip_buy_bottom_buy;
            TwoLineTextButton buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.vip_buy_bottom_package_list;
            BaseRecyclerView packageList = ViewBindings.findChildViewById(rootView, id);
            if (packageList == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new VipBuyBottomWithPackageLayoutBinding((LinearLayout) rootView, countdown, buy,
                    packageList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing view, not the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
