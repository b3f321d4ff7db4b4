/*
 * Binds the home_baby_item_view layout: a LinearLayout root plus a CircleImageView, a
 * BaseRelativeLayout and a BaseTextView found by the ids header_mini_img, header_switch_bg and
 * name_view. inflate creates the root without attaching, adds it to the parent on request and
 * passes it to bind. bind checks the three ids in that order and throws on the first one missing,
 * so a returned binding holds all three views.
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
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;

public final class HomeBabyItemViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CircleImageView headerMiniImg;

    @NonNull
    public final BaseRelativeLayout headerSwitchBg;

    @NonNull
    public final BaseTextView nameView;

    private HomeBabyItemViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull CircleImageView headerMiniImg, @NonNull BaseRelativeLayout headerSwitchBg,
            @NonNull BaseTextView nameView) {
        this.rootLayout = rootLayout;
        this.headerMiniImg = headerMiniImg;
        this.headerSwitchBg = headerSwitchBg;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeBabyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBabyItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout parameters only; false keeps the return value the root itself.
        View root = inflater.inflate(R.layout.home_baby_item_view, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBabyItemViewBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can name the view that was missing.
        int id;
        missingId: {
            id = R.id.header_mini_img;
            CircleImageView headerMiniImg = ViewBindings.findChildViewById(rootView, id);
            if (headerMiniImg == null) {
                break missingId;
            }

            id = R.id.header_switch_bg;
            // Assigned as BaseRelativeLayout; a view of another type under header_switch_bg fails
            // the assignment with ClassCastException.
            BaseRelativeLayout headerSwitchBg = ViewBindings.findChildViewById(rootView, id);
            if (headerSwitchBg == null) {
                break missingId;
            }

            id = R.id.name_view;
            BaseTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // rootView itself must be a LinearLayout for this cast to succeed.
            return new HomeBabyItemViewBinding((LinearLayout) rootView, headerMiniImg,
                    headerSwitchBg, nameView);
        }
        // Example: if header_mini_img is found but header_switch_bg is not, id holds
        // R.id.header_switch_bg and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
