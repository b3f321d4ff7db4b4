package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * A view binding class for the layout file <code>home_coup_image_view.xml</code>.
 * <p>
 * Rather than creating instances of this class directly, you can use<ul>
 * <li>{@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or</li>
 * <li>{@link #bind(android.view.View)}</li>
 * </ul>
 */
public final class HomeCoupImageViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RoundCornerImageView imageView;

    /**
     * Holds the root and its single image view. Instances come only from bind.
     */
    private HomeCoupImageViewBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RoundCornerImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeCoupImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCoupImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so root is always the inflated layout root and never
        // the parent.
        View root = inflater.inflate(R.layout.home_coup_image_view, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCoupImageViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, so the error can name it.
        int id;
        missingId: {
            id = R.id.image_view;
            RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws even though the image view
            // was found.
            return new HomeCoupImageViewBinding((RelativeLayout) rootView, imageView);
        }
        // Reached only through the break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
