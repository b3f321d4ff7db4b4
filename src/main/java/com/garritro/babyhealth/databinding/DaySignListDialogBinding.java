/*
 * Gives typed access to four child views of the day_sign_list_dialog layout under its
 * RelativeLayout root: a ViewPager, an ImageView, a CompleteGridView and a plain View. The inflate
 * overloads build the tree and pass its root to bind. bind resolves the children by id one after
 * another and constructs the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class DaySignListDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPager daySignsVp;

    @NonNull
    public final ImageView shareCloseIv;

    @NonNull
    public final CompleteGridView shareGridItems;

    @NonNull
    public final View skinCoverView;

    private DaySignListDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewPager daySignsVp, @NonNull ImageView shareCloseIv,
            @NonNull CompleteGridView shareGridItems, @NonNull View skinCoverView) {
        this.rootView = rootView;
        this.daySignsVp = daySignsVp;
        this.shareCloseIv = shareCloseIv;
        this.shareGridItems = shareGridItems;
        this.skinCoverView = skinCoverView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached root: no parent and no attach, so layout params are not derived from
     * any container.
     */
    @NonNull
    public static DaySignListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DaySignListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.day_sign_list_dialog, parent, false);
        // parent must be non-null here, since addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DaySignListDialogBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its id.
        int id;
        // id is reassigned before each lookup so that, after a break, it names the view that was
        // not found. The lookup order fixes which id is reported when several are absent.
        missingId: {
            id = R.id.day_signs_vp;
            ViewPager daySignsVp = ViewBindings.findChildViewById(rootView, id);
            if (daySignsVp == null) {
                break missingId;
            }

            id = R.id.share_close_iv;
            ImageView shareCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (shareCloseIv == null) {
                break missingId;
            }

            id = R.id.share_grid_items;
            CompleteGridView shareGridItems = ViewBindings.findChildViewById(rootView, id);
            if (shareGridItems == null) {
                break missingId;
            }

            id = R.id.skin_cover_view;
            View skinCoverView = ViewBindings.findChildViewById(rootView, id);
            if (skinCoverView == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a RelativeLayout.
            return new DaySignListDialogBinding((RelativeLayout) rootView, daySignsVp, shareCloseIv,
                    shareGridItems, skinCoverView);
        }
        // Example: with day_signs_vp and share_close_iv present but share_grid_items absent, the
        // third check breaks and the resource name of share_grid_items is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
