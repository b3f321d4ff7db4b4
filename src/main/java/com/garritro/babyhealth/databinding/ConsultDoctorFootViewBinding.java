/*
 * Wraps the consult_doctor_foot_view layout, whose root is a LinearLayout and which exposes no
 * child views, so binding is only a null check and a cast.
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

public final class ConsultDoctorFootViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ConsultDoctorFootViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultDoctorFootViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultDoctorFootViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.consult_doctor_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultDoctorFootViewBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView. A non-null view that is
        // not a LinearLayout fails the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ConsultDoctorFootViewBinding((LinearLayout) rootView);
    }
}
