/*
 * Builds and holds the views of the image_long_click_view layout, whose root is itself an
 * ImageLongClickView. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up three text children by id, takes the root as longClickView, and builds the instance
 * through the private constructor. Only bind creates instances, and it throws instead of returning
 * a binding with a view missing.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.polites.android.ImageLongClickView;

public final class ImageLongClickViewBinding implements ViewBinding {
    @NonNull
    private final ImageLongClickView rootView;

    @NonNull
    public final TextView cancelText;

    /**
     * This is the root view, so it is the same object that getRoot() returns.
     */
    @NonNull
    public final ImageLongClickView longClickView;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView shareImageText;

    private ImageLongClickViewBinding(@NonNull ImageLongClickView rootView,
            @NonNull TextView cancelText, @NonNull ImageLongClickView longClickView,
            @NonNull TextView saveText, @NonNull TextView shareImageText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.longClickView = longClickView;
        this.saveText = saveText;
        this.shareImageText = shareImageText;
    }

    @Override
    @NonNull
    public ImageLongClickView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageLongClickViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLongClickViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params. If attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.image_long_click_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLongClickViewBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id for the error below.
        int id;
        // id is set before each lookup, so a break reports the first missing view; with cancel and
        // share_image both absent, cancel is named.
        missingId: {
            id = R.id.cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // findChildViewById does not check rootView itself, so the root is cast directly. A
            // root of another type throws ClassCastException.
            ImageLongClickView longClickView = (ImageLongClickView) rootView;

            id = R.id.save;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.share_image;
            TextView shareImageText = ViewBindings.findChildViewById(rootView, id);
            if (shareImageText == null) {
                break missingId;
            }

            return new ImageLongClickViewBinding((ImageLongClickView) rootView, cancelText,
                    longClickView, saveText, shareImageText);
        }
        // getResourceName gives the package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
