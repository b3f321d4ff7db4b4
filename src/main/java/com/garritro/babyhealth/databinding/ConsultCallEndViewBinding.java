package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * A view Binding object class for the layout consult_call_end_view.xml.
 * <p>
 * Provides access to all the views that have identifiers.
 */
public final class ConsultCallEndViewBinding implements ViewBinding {
    /**
     * The root view of the layout consult_call_end_view.xml. This root view is returned
     * to external classes for direct access.
     **/
    @NonNull
    private final LinearLayout root;

    /**
     * Views that have identifiers in the corresponding layout file.
     * <p>
     * The root view of this layout can be accessed by calling {@link #getRoot}.
     **/
    @NonNull
    public final TextView callRecord;

    @NonNull
    public final TextView timestamp;

    /**
     * Called only from bind, once both text views are found.
     */
    private ConsultCallEndViewBinding(@NonNull LinearLayout rootView, @NonNull TextView callRecord,
                                      @NonNull TextView timestamp) {
        this.root = rootView;
        this.callRecord = callRecord;
        this.timestamp = timestamp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the view hierarchy represented by the specified XML layout, adds it to
     * the specified view parent if requested and creates the binding class for it.
     *
     * @param inflater  The layout inflater used to inflate the XML layout. Cannot be {@code null}.
     * @param root      The parent of the inflated hierarchy. Must not be {@code null} if {@code attachToRoot} is true.
     * @param attachToRoot {@code true} to add the inflated hierarchy to {@code root}.
     * @return The created binding class.
     */
    @NonNull
    public static ConsultCallEndViewBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        // Passing root without attaching gives the inflated view parent-based layout params;
        // attaching happens below.
        View rootView = inflater.inflate(R.layout.consult_call_end_view, root, false);
        if(attachToRoot){
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Inflates the view hierarchy represented by the specified XML layout and creates
     * the binding class for it.
     *
     * @param inflater  The layout inflater used to inflate the XML layout. Cannot be {@code null}.
     * @return The created binding class.
     */
    @NonNull
    public static ConsultCallEndViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Creates the binding class for an already inflated view hierarchy.
     *
     * @param view the root view of the inflated hierarchy, returned by {@link #getRoot}.
     * @return The created binding class.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ConsultCallEndViewBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its id before searching, so a break reports the first view that was
        // not found.
        missingId: {
            id = R.id.call_record;
            TextView callRecord = ViewBindings.findChildViewById(view, id);
            if (callRecord == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(view, id);
            if (timestamp == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the hierarchy is not a LinearLayout.
            return new ConsultCallEndViewBinding((LinearLayout) view, callRecord, timestamp);
        }
        // The resource name is resolved only on this failure path.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
