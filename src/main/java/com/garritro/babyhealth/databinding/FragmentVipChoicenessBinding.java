/*
 * Wraps the fragment_vip_choiceness layout, whose root is a LinearLayout with no children bound.
 * inflate builds the tree and passes its root to bind, which only checks for null and casts before
 * constructing the binding. getRoot returns that LinearLayout.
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

public final class FragmentVipChoicenessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentVipChoicenessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipChoicenessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipChoicenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent.
        // Attaching, if requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vip_choiceness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipChoicenessBinding bind(@NonNull View rootView) {
        // With no children to look up, this is the only check bind makes. A null root fails here
        // with the message rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentVipChoicenessBinding((LinearLayout) rootView);
    }
}
