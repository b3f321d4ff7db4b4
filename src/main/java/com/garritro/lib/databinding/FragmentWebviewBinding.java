/*
 * Builds and holds the views of the fragment_webview layout. The inflate overloads create the view
 * tree and hand its root to bind, which looks up four required children by id. bind then passes
 * them to the private constructor, and it is the only path that creates an instance. If any child
 * is absent, bind throws instead of returning a binding.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.TipView;
import com.garritro.lib.ui.view.webview.BaseWebView;

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BaseWebView webView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TipView tipView;

    @NonNull
    public final FrameLayout videoFullView;

    private FragmentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull BaseWebView webView,
            @NonNull RelativeLayout bottomLayout, @NonNull TipView tipView,
            @NonNull FrameLayout videoFullView) {
        this.rootView = rootView;
        this.webView = webView;
        this.bottomLayout = bottomLayout;
        this.tipView = tipView;
        this.videoFullView = videoFullView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root has no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a non-null parent only shapes the root's layout
        // params. attachToParent set to true needs a non-null parent, since addView is then called
        // on it.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id for the error below.
        int id;
        // id is set before every lookup, so a break leaves id holding the first missing view in
        // this order. For example, if both the tip and the video view are absent, the tip's id is
        // reported.
        missingId: {
            id = R.id.fragment_webview;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.fragment_webview_bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.fragment_webview_tip;
            TipView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.fragment_webview_video_fullView;
            FrameLayout videoFullView = ViewBindings.findChildViewById(rootView, id);
            if (videoFullView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here; a layout whose root is another type throws
            // ClassCastException.
            return new FragmentWebviewBinding((RelativeLayout) rootView, webView, bottomLayout, tipView,
                    videoFullView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
