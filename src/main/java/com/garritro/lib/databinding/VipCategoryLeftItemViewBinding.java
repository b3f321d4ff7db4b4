/*
 * Holds the single VipCategoryLeftView child of the vip_category_left_item_view layout, with a
 * RelativeLayout root. inflate builds the layout and always passes the result to bind. bind finds
 * the child by ID and throws NullPointerException naming that ID when it is absent. The fields are
 * final and set once in the private constructor.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.VipCategoryLeftView;

public final class VipCategoryLeftItemViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final VipCategoryLeftView leftContentView;

    private VipCategoryLeftItemViewBinding(@NonNull RelativeLayout relativeLayout, @NonNull VipCategoryLeftView vipCategoryLeftView) {
        this.rootView = relativeLayout;
        this.leftContentView = vipCategoryLeftView;
    }

    @NonNull
    public static VipCategoryLeftItemViewBinding bind(@NonNull View view) {
        int id = R.id.left_content_view;
        // The cast happens before the null check. A null result passes through the cast and
        // reaches the throw, while a view of the wrong class fails here with ClassCastException.
        VipCategoryLeftView leftContentView = (VipCategoryLeftView) ViewBindings.findChildViewById(view, id);
        if (leftContentView != null) {
            // The root is cast too, so bind needs a RelativeLayout, not just any view that
            // contains the child.
            return new VipCategoryLeftItemViewBinding((RelativeLayout) view, leftContentView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VipCategoryLeftItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VipCategoryLeftItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the root's layout params come from viewGroup. A null
        // viewGroup combined with attachToParent true makes addView throw.
        View inflate = layoutInflater.inflate(R.layout.vip_category_left_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
