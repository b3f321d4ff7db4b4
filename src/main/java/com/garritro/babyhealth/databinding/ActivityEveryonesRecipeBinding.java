/*
 * Binds the everyone's-recipe layout to fields for its EditButtonAnimatorView add control and its
 * FrameLayout body, under a RelativeLayout root. inflate inflates the layout and passes the root
 * to bind. bind finds both children and returns an immutable holder, or throws naming the missing
 * id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.EditButtonAnimatorView;

public final class ActivityEveryonesRecipeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditButtonAnimatorView addCoup;
    @NonNull
    public final FrameLayout body;
    /**
     * Holds the same RelativeLayout object as rootView, exposed publicly, while rootView stays
     * private behind getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    private ActivityEveryonesRecipeBinding(@NonNull RelativeLayout rootView, @NonNull EditButtonAnimatorView addCoup, @NonNull FrameLayout body, @NonNull RelativeLayout rootCopy) {
        this.rootView = rootView;
        this.addCoup = addCoup;
        this.body = body;
        this.rootLayout = rootCopy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEveryonesRecipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it after
     * inflating unattached.
     */
    @NonNull
    public static ActivityEveryonesRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_everyones_recipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * add_coup is looked up before body. id tracks the current lookup, so a missing add control is
     * reported even when body is missing too.
     */
    @NonNull
    public static ActivityEveryonesRecipeBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.add_coup;
        EditButtonAnimatorView addCoup = ViewBindings.findChildViewById(rootView, R.id.add_coup);
        if (addCoup != null) {
            id = R.id.body;
            FrameLayout body = ViewBindings.findChildViewById(rootView, R.id.body);
            if (body != null) {
                // The root is not looked up but cast; it must be a RelativeLayout, or this throws
                // ClassCastException.
                RelativeLayout rootCopy = (RelativeLayout) rootView;
                return new ActivityEveryonesRecipeBinding((RelativeLayout) rootView, addCoup, body, rootCopy);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
