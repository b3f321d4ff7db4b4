/*
 * Wraps the material_item layout in a holder of typed child views. inflate builds the view tree
 * from R.layout.material_item and passes its root to bind. bind looks up each required child by ID
 * and builds an immutable holder whose public fields hold those children. Callers either inflate a
 * new tree or bind a row view that already exists; both paths go through bind. A holder is
 * returned only when every child was found; otherwise bind throws a NullPointerException naming
 * the missing ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class MaterialItemBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, which returns it typed as LinearLayout
     * rather than as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView confinement;

    @NonNull
    public final RelativeLayout contentContainer;

    /**
     * The avatar child, typed as the library's CircleImageView, so the layout must declare that
     * class for the icon ID.
     */
    @NonNull
    public final CircleImageView icon;

    @NonNull
    public final TextView lactation;

    @NonNull
    public final TextView monthInfo;

    @NonNull
    public final RelativeLayout monthInfoView;

    @NonNull
    public final TextView name;

    /**
     * Resolved from the ID name2, not from an ID called secondName.
     */
    @NonNull
    public final TextView secondName;

    @NonNull
    public final TextView pregnant;

    @NonNull
    public final TextView startMonthInfo;

    @NonNull
    public final TextView type;

    /**
     * Private so instances come only from bind, which passes views it has already checked for
     * null; all fields are final, so the references never change afterwards.
     */
    private MaterialItemBinding(@NonNull LinearLayout rootView, @NonNull TextView confinement,
            @NonNull RelativeLayout contentContainer, @NonNull CircleImageView icon,
            @NonNull TextView lactation, @NonNull TextView monthInfo,
            @NonNull RelativeLayout monthInfoView, @NonNull TextView name,
            @NonNull TextView secondName, @NonNull TextView pregnant,
            @NonNull TextView startMonthInfo, @NonNull TextView type) {
        this.rootView = rootView;
        this.confinement = confinement;
        this.contentContainer = contentContainer;
        this.icon = icon;
        this.lactation = lactation;
        this.monthInfo = monthInfo;
        this.monthInfoView = monthInfoView;
        this.name = name;
        this.secondName = secondName;
        this.pregnant = pregnant;
        this.startMonthInfo = startMonthInfo;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no container from which to build layout
        // params for the root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The addView below does the attaching, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.material_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialItemBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup the code stores its ID in id, and it breaks out of this labelled
        // block as soon as a lookup returns null. The code after the block therefore knows which
        // view was missing, and the remaining lookups are skipped.
        missingId: {
            id = R.id.confinement;
            TextView confinement = ViewBindings.findChildViewById(rootView, id);
            if (confinement == null) {
                break missingId;
            }

            id = R.id.content_container;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.lactation;
            TextView lactation = ViewBindings.findChildViewById(rootView, id);
            if (lactation == null) {
                break missingId;
            }

            id = R.id.month_info;
            TextView monthInfo = ViewBindings.findChildViewById(rootView, id);
            if (monthInfo == null) {
                break missingId;
            }

            id = R.id.month_info_view;
            RelativeLayout monthInfoView = ViewBindings.findChildViewById(rootView, id);
            if (monthInfoView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name2;
            TextView secondName = ViewBindings.findChildViewById(rootView, id);
            if (secondName == null) {
                break missingId;
            }

            id = R.id.pregnant;
            TextView pregnant = ViewBindings.findChildViewById(rootView, id);
            if (pregnant == null) {
                break missingId;
            }

            id = R.id.start_month_info;
            TextView startMonthInfo = ViewBindings.findChildViewById(rootView, id);
            if (startMonthInfo == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root of the bound tree is not a LinearLayout.
            return new MaterialItemBinding((LinearLayout) rootView, confinement, contentContainer,
                    icon, lactation, monthInfo, monthInfoView, name, secondName, pregnant,
                    startMonthInfo, type);
        }
        // Example: if confinement and content_container resolve but icon does not, id still holds
        // R.id.icon, and the message ends with that ID's package-qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
