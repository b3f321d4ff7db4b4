/*
 * View binding for a LinearLayout root that holds a back icon, a cancel text, a RecyclerView and a
 * title text. bind resolves the four children by id in the order back, cancel, rv_media_directory,
 * title, and throws on the first one missing rather than returning a partial binding. inflate
 * inflates the layout, optionally adds it to a parent and then delegates to bind.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class MediaDirectionViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView cancel;

    /**
     * Only the view reference is held; no adapter or layout manager is set in this binding.
     */
    @NonNull
    public final RecyclerView rvMediaDirectory;

    @NonNull
    public final TextView title;

    private MediaDirectionViewBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView backView, @NonNull TextView cancelView, @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootView = linearLayout;
        this.back = backView;
        this.cancel = cancelView;
        this.rvMediaDirectory = recyclerView;
        this.title = titleView;
    }

    @NonNull
    public static MediaDirectionViewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so if back and cancel exist but rv_media_directory
        // does not, the exception reports rv_media_directory.
        int id = R.id.back;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backView != null) {
            id = R.id.cancel;
            TextView cancelView = (TextView) ViewBindings.findChildViewById(view, id);
            if (cancelView != null) {
                id = R.id.rv_media_directory;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // The root is cast to LinearLayout, so the layout's top-level element must
                        // be one.
                        return new MediaDirectionViewBinding((LinearLayout) view, backView, cancelView, recyclerView, titleView);
                    }
                }
            }
        }
        // The message carries the full resource name of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MediaDirectionViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent: the root gets no container layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MediaDirectionViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only; when z is true the add happens below, and
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.media_direction_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after the optional add, so a missing child throws with the view already in
        // the parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
