/*
 * Gives typed access to a layout whose linear-layout root holds a single knowledge web view. bind
 * looks that view up once, and both inflate overloads call bind.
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
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;

public final class ActivityUcHelperBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KnowledgeWebView webview;

    private ActivityUcHelperBinding(@NonNull LinearLayout rootView,
            @NonNull KnowledgeWebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUcHelperBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent and never attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUcHelperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_uc_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUcHelperBinding bind(@NonNull View rootView) {
        int id;
        // There is only one required child, so the block either returns at once or breaks with id
        // still set to R.id.webview.
        missingId: {
            id = R.id.webview;
            KnowledgeWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityUcHelperBinding((LinearLayout) rootView, webview);
        }
        // The message uses the resource name rather than the raw integer, so a missing webview
        // shows its package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
