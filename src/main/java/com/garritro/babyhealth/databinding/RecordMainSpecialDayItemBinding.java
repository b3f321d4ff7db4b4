/*
 * Binds the record_main_special_day_item layout, a RelativeLayout root with one required
 * ImageView, to typed fields. With a single view to find, bind needs no labeled block. It throws a
 * NullPointerException naming the id when the lookup fails, and otherwise casts the root and
 * builds the binding. Both inflate paths end in bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordMainSpecialDayItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Found under the id record_main_special_day_item_img, whose name differs from the field's.
     */
    @NonNull
    public final ImageView image;

    private RecordMainSpecialDayItemBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordMainSpecialDayItemBinding bind(@NonNull View view) {
        int id = R.id.record_main_special_day_item_img;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RecordMainSpecialDayItemBinding((RelativeLayout) view, image);
    }
    

    @NonNull
    public static RecordMainSpecialDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static RecordMainSpecialDayItemBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than the parent because attachToRoot is false; any
        // attachment is done by the add below.
        View root = inflater.inflate(R.layout.record_main_special_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
