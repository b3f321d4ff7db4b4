/*
 * Wraps the views of the vip_bottom_info_view_style3 layout in typed, final fields: a plain View,
 * a TwoLineTextButton and a TextView under a RelativeLayout root. Both inflate overloads end in
 * bind, which looks up each child by ID and builds the holder only when all three are found. If a
 * child is missing, bind throws NullPointerException with that child's resource name. getRoot
 * hands back the view that bind received.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.TwoLineTextButton;

public final class VipBottomInfoViewStyle3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TwoLineTextButton main;

    @NonNull
    public final TextView sub;

    private VipBottomInfoViewStyle3Binding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull TwoLineTextButton twoLineTextButton, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.line = view;
        this.main = twoLineTextButton;
        this.sub = textView;
    }

    @NonNull
    public static VipBottomInfoViewStyle3Binding bind(@NonNull View view) {
        View mainView;
        int id = R.id.line;
        View lineView = ViewBindings.findChildViewById(view, id);
        // The short-circuit order decides the error text. If line is missing, id still holds
        // R.id.line, so the message names it. Only once line is found is id reassigned to
        // R.id.main before main is looked up.
        if (lineView == null || (mainView = ViewBindings.findChildViewById(view, (id = R.id.main))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // A child with the main ID but another class fails here with ClassCastException, not with
        // the NullPointerException below.
        TwoLineTextButton twoLineTextButton = (TwoLineTextButton) mainView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.sub);
        if (textView != null) {
            // The root itself is cast, so bind works only on a RelativeLayout or a subclass of it.
            return new VipBottomInfoViewStyle3Binding((RelativeLayout) view, lineView, twoLineTextButton, textView);
        }
        // Reassigned only on this failure path so the message names sub rather than main.
        id = R.id.sub;
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VipBottomInfoViewStyle3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VipBottomInfoViewStyle3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the root gets layout params from it, but attaching is done
        // separately. With attachToParent true and a null viewGroup, addView throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.vip_bottom_info_view_style3, viewGroup, false);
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
