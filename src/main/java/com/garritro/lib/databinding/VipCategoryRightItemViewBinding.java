/*
 * Holds the single DySmallPicItemView child of the vip_category_right_item_view layout, with a
 * LinearLayout root. inflate builds the layout and then calls bind. bind looks the child up by ID
 * and either builds the holder or throws NullPointerException with that ID's resource name. Both
 * fields are final and set once.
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
import com.garritro.lib.ui.dys.widget.DySmallPicItemView;

public final class VipCategoryRightItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DySmallPicItemView categoryRightView;

    private VipCategoryRightItemViewBinding(@NonNull LinearLayout linearLayout, @NonNull DySmallPicItemView dySmallPicItemView) {
        this.rootView = linearLayout;
        this.categoryRightView = dySmallPicItemView;
    }

    @NonNull
    public static VipCategoryRightItemViewBinding bind(@NonNull View view) {
        int id = R.id.category_right_view;
        // The cast comes before the null check, so a missing child reaches the throw, while a
        // child of another class fails here with ClassCastException.
        DySmallPicItemView categoryRightView = (DySmallPicItemView) ViewBindings.findChildViewById(view, id);
        if (categoryRightView != null) {
            // The root must be a LinearLayout, or this cast throws.
            return new VipCategoryRightItemViewBinding((LinearLayout) view, categoryRightView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VipCategoryRightItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VipCategoryRightItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens in the next step, and it
        // throws if attachToParent is true while viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.vip_category_right_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
