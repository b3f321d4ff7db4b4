/*
 * Binds the test_switch_ip_item layout, a LinearLayout row holding an AutoCompleteTextView input
 * and a TextView label. inflate delegates to bind. bind requires both children and reports the
 * first absent id through a NullPointerException.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class TestSwitchIpItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Found by id test_switch_ip_item_ip, and checked before the name view.
     */
    @NonNull
    public final AutoCompleteTextView ipInput;

    @NonNull
    public final TextView nameText;

    private TestSwitchIpItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull AutoCompleteTextView ipInput, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.ipInput = ipInput;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TestSwitchIpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestSwitchIpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only shapes the layout params; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.test_switch_ip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestSwitchIpItemBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // If both views are missing, id still holds test_switch_ip_item_ip, because the block is
        // left before the second assignment.
        missingId: {
            id = R.id.test_switch_ip_item_ip;
            AutoCompleteTextView ipInput = ViewBindings.findChildViewById(rootView, id);
            if (ipInput == null) {
                break missingId;
            }

            id = R.id.test_switch_ip_item_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Throws ClassCastException rather than returning if the layout root is not a
            // LinearLayout.
            return new TestSwitchIpItemBinding((LinearLayout) rootView, ipInput, nameText);
        }
        // Only a break leads here, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
