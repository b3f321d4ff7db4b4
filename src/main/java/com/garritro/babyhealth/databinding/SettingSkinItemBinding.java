/*
 * Gives typed access to the setting_skin_item layout. Its RelativeLayout root contains a CheckBox,
 * a nested RelativeLayout and a TextView. inflate creates the tree and hands it to bind. bind
 * resolves the three children by ID in order and either constructs the binding or throws naming
 * the missing ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class SettingSkinItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox itemCheck;

    /**
     * A separate RelativeLayout found beneath the root, not the root itself. getRoot returns the
     * outer one.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView itemText;

    private SettingSkinItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox itemCheck,
            @NonNull RelativeLayout itemLayout, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemCheck = itemCheck;
        this.itemLayout = itemLayout;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingSkinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingSkinItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means root is the layout's own RelativeLayout, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.setting_skin_item, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingSkinItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The field names drop the setting_skin_item_ prefix that the IDs carry. For example,
            // itemCheck is bound from R.id.setting_skin_item_check.
            id = R.id.setting_skin_item_check;
            CheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemCheck == null) {
                break missingId;
            }

            id = R.id.setting_skin_item_layout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.setting_skin_item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout, matching the return type
            // of getRoot.
            return new SettingSkinItemBinding((RelativeLayout) rootView, itemCheck, itemLayout,
                    itemText);
        }
        // id still holds the last ID tried. For example, if setting_skin_item_layout is absent,
        // the check box lookup has already passed and the message names the layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
