/*
 * Holds typed references into the activity_coup_pager layout with no data binding: a root
 * RelativeLayout containing a FrameLayout body and a ViewStub. inflate always inflates unattached
 * and then runs bind, which looks each child up by id and either builds the holder or throws
 * naming the id that was not found.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityCoupPagerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout body;

    @NonNull
    public final ViewStub publishSuccessView;

    @NonNull
    public final RelativeLayout container;

    private ActivityCoupPagerBinding(@NonNull RelativeLayout root, @NonNull FrameLayout body,
                                     @NonNull ViewStub publishSuccessView, @NonNull RelativeLayout container) {
        this.root = root;
        this.body = body;
        this.publishSuccessView = publishSuccessView;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCoupPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoupPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand afterwards, so bind always receives
        // the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_coup_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoupPagerBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the id that was missing,
        // which the code after the block puts in the error message.
        missingId : {
            id = R.id.body;
            FrameLayout body = ((FrameLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (body == null) {
                break missingId;
            }

            id = R.id.publish_success_view;
            ViewStub publishSuccessView = ((ViewStub) (ViewBindings.findChildViewById(rootView, id)));
            if (publishSuccessView == null) {
                break missingId;
            }

            // container is the root view itself, so it and getRoot return the same object; bind
            // expects the passed view to be a RelativeLayout.
            RelativeLayout container = ((RelativeLayout) rootView);

            return new ActivityCoupPagerBinding(((RelativeLayout) rootView), body, publishSuccessView,
                    container);
        }
        // getResourceName turns the numeric id into its resource name so the message says which
        // view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
