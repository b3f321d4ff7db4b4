/*
 * Binds the record_item_babytt layout: a RelativeLayout root holding a LinearLayout
 * album_info_view, ImageViews tt_album_ind and tt_play, TextViews tt_album_view, tt_desc and
 * tt_name, a RoundCornerImageView tt_cover and a BaseView tt_line. bind finds each id in a fixed
 * order, casting the root after tt_desc. On the first miss it stores that id and throws a
 * NullPointerException naming it. inflate creates the root without attaching it, optionally adds
 * it to a parent, then binds it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * All eight child fields are required, so each is non-null once bind returns.
 */
public final class RecordItemBabyttBinding implements ViewBinding {
    @NonNull
    public final LinearLayout albumInfoView;
    /**
     * Not a child: bind sets it to the root, the same object as rootView.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ttAlbumInd;
    @NonNull
    public final TextView ttAlbumView;
    @NonNull
    public final RoundCornerImageView ttCover;
    @NonNull
    public final TextView ttDesc;
    @NonNull
    public final BaseView ttLine;
    @NonNull
    public final TextView ttName;
    @NonNull
    public final ImageView ttPlay;

    /**
     * The root is passed first and again as the seventh argument for container, and the other
     * arguments follow the lookup order in bind.
     */
    private RecordItemBabyttBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull RoundCornerImageView roundCornerImageView, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout2, @NonNull BaseView baseView, @NonNull TextView textView3, @NonNull ImageView imageView2) {
        this.rootView = relativeLayout;
        this.albumInfoView = linearLayout;
        this.ttAlbumInd = imageView;
        this.ttAlbumView = textView;
        this.ttCover = roundCornerImageView;
        this.ttDesc = textView2;
        this.container = relativeLayout2;
        this.ttLine = baseView;
        this.ttName = textView3;
        this.ttPlay = imageView2;
    }

    @NonNull
    public static RecordItemBabyttBinding bind(@NonNull View view) {
        // Set by whichever else branch runs, in the lookup order album_info_view, tt_album_ind,
        // tt_album_view, tt_cover, tt_desc, tt_line, tt_name, tt_play; it names exactly one
        // missing view even if several are absent.
        int id;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.album_info_view);
        if (linearLayout != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tt_album_ind);
            if (imageView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tt_album_view);
                if (textView != null) {
                    RoundCornerImageView roundCornerImageView = (RoundCornerImageView) ViewBindings.findChildViewById(view, R.id.tt_cover);
                    if (roundCornerImageView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tt_desc);
                        if (textView2 != null) {
                            // The root cast sits between tt_desc and tt_line, so a root of the
                            // wrong type surfaces as ClassCastException only once the first five
                            // children exist.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            BaseView baseView = (BaseView) ViewBindings.findChildViewById(view, R.id.tt_line);
                            if (baseView != null) {
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tt_name);
                                if (textView3 != null) {
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.tt_play);
                                    if (imageView2 != null) {
                                        return new RecordItemBabyttBinding(relativeLayout, linearLayout, imageView, textView, roundCornerImageView, textView2, relativeLayout, baseView, textView3, imageView2);
                                    }
                                    // Example: with every child present except tt_play, control
                                    // reaches here and the message ends with id/tt_play.
                                    id = R.id.tt_play;
                                } else {
                                    id = R.id.tt_name;
                                }
                            } else {
                                id = R.id.tt_line;
                            }
                        } else {
                            id = R.id.tt_desc;
                        }
                    } else {
                        id = R.id.tt_cover;
                    }
                } else {
                    id = R.id.tt_album_view;
                }
            } else {
                id = R.id.tt_album_ind;
            }
        } else {
            // album_info_view is the first lookup, so a layout lacking it reports that id no
            // matter what else is missing.
            id = R.id.album_info_view;
        }
        // The message joins the fixed prefix with the full package:type/entry name of the missing
        // id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecordItemBabyttBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordItemBabyttBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so bind receives the RelativeLayout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.record_item_babytt, viewGroup, false);
        if (z) {
            // Runs only when z is true, which requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Same object as container.
        return this.rootView;
    }
}
