/*
 * Binds the timer screen layout: a relative-layout root that holds a bottom tip view, a list view
 * and an upload tips text view. bind resolves the three children in that order. It either returns
 * a complete instance or throws for the first missing child. inflate only creates the root and
 * hands it to bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.UcTimerItemBottomView;

public final class ActivityUcTimerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UcTimerItemBottomView bottomTipView;

    @NonNull
    public final ListView ucListView;

    @NonNull
    public final TextView uploadTipsView;

    /**
     * bind has already checked every argument for null before this private constructor is reached.
     */
    private ActivityUcTimerBinding(@NonNull RelativeLayout rootView,
            @NonNull UcTimerItemBottomView bottomTipView, @NonNull ListView ucListView,
            @NonNull TextView uploadTipsView) {
        this.rootView = rootView;
        this.bottomTipView = bottomTipView;
        this.ucListView = ucListView;
        this.uploadTipsView = uploadTipsView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUcTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUcTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false and handled by hand, so the root is attached only after
        // inflation. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_uc_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUcTimerBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for the error. If both bottom_tip_view and uc_list_view are missing,
        // the message names bottom_tip_view, because the first break wins.
        missingId: {
            id = R.id.bottom_tip_view;
            UcTimerItemBottomView bottomTipView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTipView == null) {
                break missingId;
            }

            id = R.id.uc_list_view;
            ListView ucListView = ViewBindings.findChildViewById(rootView, id);
            if (ucListView == null) {
                break missingId;
            }

            id = R.id.upload_tips_view;
            TextView uploadTipsView = ViewBindings.findChildViewById(rootView, id);
            if (uploadTipsView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and it must be a RelativeLayout.
            return new ActivityUcTimerBinding((RelativeLayout) rootView, bottomTipView, ucListView,
                    uploadTipsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
