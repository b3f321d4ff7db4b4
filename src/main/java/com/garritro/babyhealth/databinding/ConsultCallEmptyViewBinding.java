package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

/**
 * A view Binding object class for the layout consult_call_empty_view.xml.
 */
public final class ConsultCallEmptyViewBinding implements ViewBinding {
    /**
     * The root view of the layout consult_call_empty_view.xml. This root view is returned
     * to external classes for direct access.
     **/
    @NonNull
    private final LinearLayout root;

    /**
     * The layout has no child views with ids, so the root is the only field.
     */
    private ConsultCallEmptyViewBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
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
    public static ConsultCallEmptyViewBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        // Inflates against root so layout params are resolved, and attaches only when asked.
        View rootView = inflater.inflate(R.layout.consult_call_empty_view, root, false);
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
    public static ConsultCallEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Creates the binding class for an already inflated view hierarchy.
     *
     * @param view the root view of the inflated hierarchy, returned by {@link #getRoot}.
     * @return The created binding class.
     */
    @NonNull
    public static ConsultCallEmptyViewBinding bind(@NonNull View view) {
        // With no children to look up, this check is the only validation. The cast below also
        // needs the root to be a LinearLayout.
        if(view == null){
             throw new NullPointerException("rootView");
        }

        return new ConsultCallEmptyViewBinding((LinearLayout) view);
    }
}
