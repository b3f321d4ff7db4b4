/*
 * Binds the audio_album_header_float_tab layout: a RelativeLayout root with five required
 * children, namely two plain views, one LinearLayout and two BaseTextViews. Both inflate overloads
 * end in bind, which looks up each child by id in order and constructs the binding only when all
 * five exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. The resulting object just holds final references and adds no behaviour of its own.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class AudioAlbumHeaderFloatTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View lineHeaderIntro2;

    @NonNull
    public final View lineHeaderList2;

    @NonNull
    public final LinearLayout tabstripLayout2;

    @NonNull
    public final BaseTextView tvHeaderIntro2;

    @NonNull
    public final BaseTextView tvHeaderList2;

    /**
     * Reachable only through bind, so every argument has already passed a null check.
     */
    private AudioAlbumHeaderFloatTabBinding(@NonNull RelativeLayout rootView,
            @NonNull View lineHeaderIntro2, @NonNull View lineHeaderList2,
            @NonNull LinearLayout tabstripLayout2, @NonNull BaseTextView tvHeaderIntro2,
            @NonNull BaseTextView tvHeaderList2) {
        this.rootView = rootView;
        this.lineHeaderIntro2 = lineHeaderIntro2;
        this.lineHeaderList2 = lineHeaderList2;
        this.tabstripLayout2 = tabstripLayout2;
        this.tvHeaderIntro2 = tvHeaderIntro2;
        this.tvHeaderList2 = tvHeaderList2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioAlbumHeaderFloatTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioAlbumHeaderFloatTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so a true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.audio_album_header_float_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioAlbumHeaderFloatTabBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message
        int id;
        // Breaking out of this block skips the return and leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.line_header_intro2;
            View lineHeaderIntro2 = ViewBindings.findChildViewById(rootView, id);
            if (lineHeaderIntro2 == null) {
                break missingId;
            }

            id = R.id.line_header_list2;
            View lineHeaderList2 = ViewBindings.findChildViewById(rootView, id);
            if (lineHeaderList2 == null) {
                break missingId;
            }

            id = R.id.tabstrip_layout2;
            LinearLayout tabstripLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tabstripLayout2 == null) {
                break missingId;
            }

            id = R.id.tv_header_intro2;
            BaseTextView tvHeaderIntro2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderIntro2 == null) {
                break missingId;
            }

            id = R.id.tv_header_list2;
            BaseTextView tvHeaderList2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderList2 == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; a different root class throws ClassCastException
            // even though all children were found.
            return new AudioAlbumHeaderFloatTabBinding((RelativeLayout) rootView, lineHeaderIntro2,
                    lineHeaderList2, tabstripLayout2, tvHeaderIntro2, tvHeaderList2);
        }
        // The order of the checks above decides which id this message names when more than one
        // view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
