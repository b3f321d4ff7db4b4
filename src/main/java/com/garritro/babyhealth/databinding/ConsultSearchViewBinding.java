/*
 * Wraps the consult search view layout, whose root is a RelativeLayout, for view binding with no
 * child view fields: inflate loads the layout and bind wraps its root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class ConsultSearchViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    private ConsultSearchViewBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConsultSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; attaching is
        // done next, and attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.consult_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultSearchViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than RelativeLayout fails this cast with ClassCastException.
        return new ConsultSearchViewBinding((RelativeLayout) rootView);
    }
}
