/*
 * Binds the grow_add_guide2 layout, whose root is a LinearLayout with no child views exposed.
 * inflate inflates, adds the view to the parent when asked, and passes the root to bind, which
 * checks it for null and wraps it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class GrowAddGuide2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private GrowAddGuide2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowAddGuide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowAddGuide2Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout params. Attaching is done
        // below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.grow_add_guide2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowAddGuide2Binding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException whose message is "rootView" before the cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root view is not a LinearLayout.
        return new GrowAddGuide2Binding((LinearLayout) rootView);
    }
}
