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
 * A view Binding object class for the layout consult_bottom_dialog_view.xml.
 * <p>
 * Provides access to all the views that have identifiers.
 */
public final class ConsultBottomDialogViewBinding implements ViewBinding {
    /**
     * The root view of the layout consult_bottom_dialog_view.xml. This root view is returned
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
    public final TextView cancelCurConsult;

    @NonNull
    public final TextView cancelCurView;

    /**
     * Called only from bind, after every required child has been found.
     */
    private ConsultBottomDialogViewBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView cancelCurConsult, @NonNull TextView cancelCurView) {
        this.root = rootView;
        this.cancelCurConsult = cancelCurConsult;
        this.cancelCurView = cancelCurView;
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
    public static ConsultBottomDialogViewBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        // Passing root without attaching lets the inflater build layout params for the root view;
        // the view is added separately below.
        View rootView = inflater.inflate(R.layout.consult_bottom_dialog_view, root, false);
        if(attachToRoot){
            // Throws NullPointerException when attachToRoot is true and root is null.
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
    public static ConsultBottomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ConsultBottomDialogViewBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets any failed lookup jump to one error path. Before each lookup, id
        // is set to that view's id, so the message names the first view that is missing.
        missingId: {
            id = R.id.cancel_cur_consult;
            TextView cancelCurConsult = ViewBindings.findChildViewById(view, id);
            if (cancelCurConsult == null) {
                break missingId;
            }

            id = R.id.cancel_cur_view;
            TextView cancelCurView = ViewBindings.findChildViewById(view, id);
            if (cancelCurView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the hierarchy is not a LinearLayout.
            return new ConsultBottomDialogViewBinding((LinearLayout) view, cancelCurConsult,
                    cancelCurView);
        }
        // The resource name is looked up only on failure. It makes the exception easier to read
        // than the raw int id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
