/*
 * View-binding holder for the discovery_fragment layout: a RelativeLayout root with a required
 * BaseViewPager, pager, and PagerSlidingTabStrip, strip. inflate inflates the layout unattached,
 * optionally adds it to the parent, and then calls bind. bind looks up pager and then strip,
 * throws a NullPointerException naming the first one missing, and otherwise stores both views with
 * the cast root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class DiscoveryFragmentBinding implements ViewBinding {
    @NonNull
    public final BaseViewPager pager;

    @NonNull
    public final PagerSlidingTabStrip strip;

    @NonNull
    private final RelativeLayout rootView;

    private DiscoveryFragmentBinding(@NonNull RelativeLayout rootView, @NonNull BaseViewPager pager,
            @NonNull PagerSlidingTabStrip strip) {
        this.rootView = rootView;
        this.pager = pager;
        this.strip = strip;
    }

    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root's layout_* attributes are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.discovery_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DiscoveryFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pager;
            // The result is cast to BaseViewPager on assignment, so a view of another type with
            // this id throws ClassCastException.
            BaseViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
            if (pager == null) {
                break missingId;
            }

            id = R.id.strip;
            // Checked after pager, so when both are missing only pager is reported.
            PagerSlidingTabStrip strip = ViewBindings.findChildViewById(rootView, R.id.strip);
            if (strip == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            return new DiscoveryFragmentBinding((RelativeLayout) rootView, pager, strip);
        }
        // id still holds the failed lookup's id, which getResourceName turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
