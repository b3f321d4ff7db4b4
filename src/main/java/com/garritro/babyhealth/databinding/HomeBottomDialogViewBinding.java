/*
 * Gives typed access to the views of the home_bottom_dialog_view layout so callers avoid repeated
 * id lookups. Both inflate overloads load the layout and pass its root to bind. bind fetches each
 * required child by id, throws on the first one absent, and hands the results to the private
 * constructor. Every field is final and set once, so a binding stays tied to the one view tree it
 * was built from.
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
import com.garritro.lib.ui.view.BaseLinearLayout;

/**
 * A view binding class for the layout file <code>home_bottom_dialog_view.xml</code>.
 * <p>
 * Rather than creating instances of this class directly, you can use<ul>
 * <li>{@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or</li>
 * <li>{@link #bind(android.view.View)}</li>
 * </ul>
 */
public final class HomeBottomDialogViewBinding implements ViewBinding {

    /**
     * The view the layout inflated to, returned by getRoot(). backgroundLayout below holds this
     * same object.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView addBabyTitleView;

    @NonNull
    public final TextView closeView;

    @NonNull
    public final BaseLinearLayout contentLayout;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it and getRoot() refer to
     * one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout backgroundLayout;

    @NonNull
    public final LinearLayout locationListLayout;

    @NonNull
    public final View publishView;

    @NonNull
    public final LinearLayout publishCoupLayout;

    private HomeBottomDialogViewBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView addBabyTitleView, @NonNull TextView closeView,
            @NonNull BaseLinearLayout contentLayout, @NonNull RelativeLayout backgroundLayout,
            @NonNull LinearLayout locationListLayout, @NonNull View publishView,
            @NonNull LinearLayout publishCoupLayout) {
        this.rootLayout = rootLayout;
        this.addBabyTitleView = addBabyTitleView;
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.backgroundLayout = backgroundLayout;
        this.locationListLayout = locationListLayout;
        this.publishView = publishView;
        this.publishCoupLayout = publishCoupLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passing a null parent means LayoutInflater does not apply the layout_* attributes of the
     * layout's root element.
     */
    @NonNull
    public static HomeBottomDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBottomDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so a given parent still supplies layout params, then
        // attaches by hand below. When attachToParent is true the parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.home_bottom_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBottomDialogViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, so the error can name it.
        int id;
        // Lookups run in a fixed order and stop at the first gap. If both close and content are
        // absent, id still holds R.id.close when the block is left, so only that name is reported.
        // findChildViewById searches the root's children, not the root itself.
        missingId: {
            id = R.id.add_baby_title_view;
            TextView addBabyTitleView = ViewBindings.findChildViewById(rootView, id);
            if (addBabyTitleView == null) {
                break missingId;
            }

            // closeView reads id close, contentLayout reads content and publishView reads publish.
            // Renaming one of these ids in the layout means changing the matching line here.
            id = R.id.close;
            TextView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.content;
            BaseLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout; the constructor call
            // below casts it again for rootLayout.
            RelativeLayout backgroundLayout = (RelativeLayout) rootView;

            id = R.id.location_list_layout;
            LinearLayout locationListLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationListLayout == null) {
                break missingId;
            }

            id = R.id.publish;
            View publishView = ViewBindings.findChildViewById(rootView, id);
            if (publishView == null) {
                break missingId;
            }

            id = R.id.publish_coup_layout;
            LinearLayout publishCoupLayout = ViewBindings.findChildViewById(rootView, id);
            if (publishCoupLayout == null) {
                break missingId;
            }

            return new HomeBottomDialogViewBinding((RelativeLayout) rootView, addBabyTitleView,
                    closeView, contentLayout, backgroundLayout, locationListLayout, publishView,
                    publishCoupLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
