/*
 * Binds the pregnancy_text_item layout: a LinearLayout root holding two included sections, weight
 * and abdominalCircumference, plus an addShortLine view. bind finds each include's root by id and
 * hands it to TextItemBinding.bind, so the nested bindings are created in the same pass. The
 * container field and the root are the same LinearLayout.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PregnancyTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view: the included section's widgets are reached through this
     * object's own fields.
     */
    @NonNull
    public final TextItemBinding abdominalCircumference;

    @NonNull
    public final View addShortLine;

    /**
     * Not looked up by id: bind sets this to the root, so container and getRoot() are the same
     * object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextItemBinding weight;

    private PregnancyTextItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextItemBinding abdominalCircumference,
                                     @NonNull View addShortLine, @NonNull LinearLayout container,
                                     @NonNull TextItemBinding weight) {
        this.rootView = rootView;
        this.abdominalCircumference = abdominalCircumference;
        this.addShortLine = addShortLine;
        this.container = container;
        this.weight = weight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PregnancyTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PregnancyTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.pregnancy_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PregnancyTextItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Checks run abdominal_circumference, add_short_line, weight. The first null breaks out
        // with id set to that view, and that view is what the message names.
        missingId: {
            id = R.id.abdominal_circumference;
            View abdominalCircumferenceView = ViewBindings.findChildViewById(rootView, id);
            if (abdominalCircumferenceView == null) {
                break missingId;
            }
            // The found view becomes the root of the nested binding. Any lookups inside the
            // include are done by TextItemBinding.bind, not here.
            TextItemBinding abdominalCircumference = TextItemBinding.bind(abdominalCircumferenceView);

            id = R.id.add_short_line;
            View addShortLine = ViewBindings.findChildViewById(rootView, id);
            if (addShortLine == null) {
                break missingId;
            }

            // Taken from the root rather than searched for, because the child lookup only searches
            // below rootView. The cast requires a LinearLayout root.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.weight;
            View weightView = ViewBindings.findChildViewById(rootView, id);
            if (weightView == null) {
                break missingId;
            }
            // Same pattern as abdominalCircumference: null check first, then the nested binding.
            TextItemBinding weight = TextItemBinding.bind(weightView);

            return new PregnancyTextItemBinding((LinearLayout) rootView, abdominalCircumference,
                    addShortLine, container, weight);
        }
        // Reports the id that broke out of the block by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
