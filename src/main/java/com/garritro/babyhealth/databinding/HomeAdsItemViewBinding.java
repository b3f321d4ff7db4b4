/*
 * Binds the home_ads_item_view layout, a LinearLayout root around one required AdvertisementView
 * found by id ads_view. inflate builds the root without attaching, adds it to the parent when
 * asked, and hands it to bind. bind either returns the binding or throws when the view is absent.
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
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;

public final class HomeAdsItemViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final AdvertisementView adsView;

    private HomeAdsItemViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull AdvertisementView adsView) {
        this.rootLayout = rootLayout;
        this.adsView = adsView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeAdsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeAdsItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attaching is done below so bind receives the
        // root, not the parent.
        View root = inflater.inflate(R.layout.home_ads_item_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeAdsItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ads_view;
            AdvertisementView adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }

            return new HomeAdsItemViewBinding((LinearLayout) rootView, adsView);
        }
        // Reached only when ads_view is not found; the id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
