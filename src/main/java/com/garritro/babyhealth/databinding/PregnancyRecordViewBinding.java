/*
 * Binds the pregnancy_record_view layout, which exposes no child fields. inflate adds the layout's
 * views straight into the given parent, and bind wraps that parent as the root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class PregnancyRecordViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PregnancyRecordViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PregnancyRecordViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check fails with the message parent before the inflater runs, since the
        // content must go into a real container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent, so the binding's root is parent
        // itself. Calling this twice on one parent adds the content twice.
        inflater.inflate(R.layout.pregnancy_record_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PregnancyRecordViewBinding bind(@NonNull View rootView) {
        // Fails with the message rootView rather than building a binding around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PregnancyRecordViewBinding(rootView);
    }
}
