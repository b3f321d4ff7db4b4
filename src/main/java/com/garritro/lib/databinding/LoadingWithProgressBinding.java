/*
 * View binding for a loading layout: a LinearLayout root holding a message text and a seek bar.
 * bind resolves both children by id and throws on the first one missing; inflate inflates the
 * layout, optionally adds it to a parent and delegates to bind.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class LoadingWithProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView loadingMsg;

    @NonNull
    public final SeekBar seekBar;

    private LoadingWithProgressBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull SeekBar seekBarView) {
        this.rootView = linearLayout;
        this.loadingMsg = textView;
        this.seekBar = seekBarView;
    }

    @NonNull
    public static LoadingWithProgressBinding bind(@NonNull View view) {
        // id tracks the current lookup, so the exception below names the first missing view,
        // loading_msg checked before seek_bar.
        int id = R.id.loading_msg;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.seek_bar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (seekBar != null) {
                // The root is cast to LinearLayout, so the layout's top-level element must be one.
                return new LoadingWithProgressBinding((LinearLayout) view, textView, seekBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoadingWithProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so no layout params come from a container and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoadingWithProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only shapes layout params here; the add happens below when z is true, which
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.loading_with_progress, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
