/*
 * Wraps the coup_detail_video_item layout, whose root is itself a CoupDetailVideoLayout, so
 * getRoot() and videoLayout return the same view. Both inflate methods inflate without attaching
 * and then go through bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.view.video.CoupDetailVideoLayout;

public final class CoupDetailVideoItemBinding implements ViewBinding {
    @NonNull
    private final CoupDetailVideoLayout rootView;
    @NonNull
    public final CoupDetailVideoLayout videoLayout;

    private CoupDetailVideoItemBinding(@NonNull CoupDetailVideoLayout rootView, @NonNull CoupDetailVideoLayout videoLayout) {
        this.rootView = rootView;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public CoupDetailVideoLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CoupDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and added to parent only when attachToParent is true,
     * so parent must then be non-null.
     */
    @NonNull
    public static CoupDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coup_detail_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws NullPointerException, and a root that is not a CoupDetailVideoLayout
     * makes the cast throw ClassCastException.
     */
    @NonNull
    public static CoupDetailVideoItemBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            CoupDetailVideoLayout coupDetailVideoLayout = (CoupDetailVideoLayout) rootView;
            return new CoupDetailVideoItemBinding((CoupDetailVideoLayout) rootView, coupDetailVideoLayout);
        }
        throw new NullPointerException("rootView");
    }
}
