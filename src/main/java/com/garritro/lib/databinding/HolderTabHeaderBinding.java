/*
 * Builds and holds the views of the holder_tab_header layout. The inflate overloads create the
 * view tree and pass its root to bind, which finds three required children by id. bind then builds
 * the binding through the private constructor. It is the only path that makes an instance, and it
 * throws rather than return a binding with missing views.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class HolderTabHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerBody;

    @NonNull
    public final RelativeLayout tabRightContainer;

    @NonNull
    public final LinearLayout tabLayout;

    private HolderTabHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headerBody, @NonNull RelativeLayout tabRightContainer,
            @NonNull LinearLayout tabLayout) {
        this.rootView = rootView;
        this.headerBody = headerBody;
        this.tabRightContainer = tabRightContainer;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below; parent only supplies layout params here. A true
        // attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.holder_tab_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderTabHeaderBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id for the error below.
        int id;
        // id is updated before each search, so a break reports the first missing view in this
        // order. If header_body and header_tablayout are both absent, header_body is named.
        missingId: {
            id = R.id.header_body;
            LinearLayout headerBody = ViewBindings.findChildViewById(rootView, id);
            if (headerBody == null) {
                break missingId;
            }

            id = R.id.header_tab_right_container;
            RelativeLayout tabRightContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabRightContainer == null) {
                break missingId;
            }

            id = R.id.header_tablayout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new HolderTabHeaderBinding((LinearLayout) rootView, headerBody,
                    tabRightContainer, tabLayout);
        }
        // getResourceName gives the package:type/name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
