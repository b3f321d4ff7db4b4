/*
 * Binds the ad_roundcorner_img_item layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds the one required image child and wraps it together with the root.
 * The content field is the root itself, so both refer to the same LinearLayout. A missing image
 * view ends in an exception rather than a null field.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class AdRoundcornerImgItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RoundCornerImageView image;

    private AdRoundcornerImgItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull RoundCornerImageView image, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdRoundcornerImgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdRoundcornerImgItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply layout params from the XML
        // while the add happens below. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.ad_roundcorner_img_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdRoundcornerImgItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, and id still holds the id that
        // failed, for the error message.
        missingId:
        {
            id = R.id.image;
            RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // findChildViewById looks only among the root's descendants, so the root is taken by
            // cast. This throws ClassCastException if the root is not a LinearLayout.
            LinearLayout content = (LinearLayout) rootView;

            return new AdRoundcornerImgItemBinding((LinearLayout) rootView, image, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
