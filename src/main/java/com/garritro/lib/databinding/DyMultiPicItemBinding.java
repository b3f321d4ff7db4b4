/*
 * Gives typed access to the three child views of the dy_multi_pic_item layout under a LinearLayout
 * root: a bottom line, a DyCompleteGridView grid and a DyTextView title. Every inflate call goes
 * through bind, which looks up the children in a fixed order and stops at the first one missing.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyCompleteGridView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DyMultiPicItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final DyCompleteGridView gridImageView;

    @NonNull
    public final DyTextView titleView;

    private DyMultiPicItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLineView, @NonNull DyCompleteGridView gridImageView, @NonNull DyTextView titleView) {
        this.rootView = rootView;
        this.bottomLineView = bottomLineView;
        this.gridImageView = gridImageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyMultiPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyMultiPicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView lets the parent's layout parameters apply
        // while attachment follows the caller's flag. With attachToParent true, parent cannot be
        // null.
        View root = inflater.inflate(R.layout.dy_multi_pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyMultiPicItemBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view id, so a missing view can be reported by name
        int id = R.id.multi_bottom_line;
        // Each failed lookup breaks out of this labeled block to the shared throw below. For
        // example, if the grid is absent, id is multi_grid_image and the title lookup never runs.
        noId: {
            View bottomLineView = ViewBindings.findChildViewById(rootView, id);
            if (bottomLineView == null) {
                break noId;
            }
            id = R.id.multi_grid_image;
            DyCompleteGridView gridImageView = ViewBindings.findChildViewById(rootView, id);
            if (gridImageView == null) {
                break noId;
            }
            id = R.id.multi_title_view;
            DyTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break noId;
            }
            // Reached only when all three lookups succeeded. The root must be a LinearLayout for
            // this cast.
            return new DyMultiPicItemBinding((LinearLayout) rootView, bottomLineView, gridImageView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
