/*
 * Binds the antes_item layout: eleven public view fields under a RelativeLayout root, held in
 * final fields. bind searches ten IDs in a fixed order and fills the remaining field,
 * contentLayout, by casting the root, so it is the same object as the private root. A binding
 * comes from inflate or bind; the first ID with no match stops the search and is named in the
 * thrown NullPointerException.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class AntesItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView antesTime;

    @NonNull
    public final TextView guideContent;

    /**
     * guideLayout and infoLayout are nested containers found among the descendants by ID, so
     * neither can be the root itself.
     */
    @NonNull
    public final RelativeLayout guideLayout;

    @NonNull
    public final TextView guideTitle;

    @NonNull
    public final TextView guideText;

    @NonNull
    public final RelativeLayout infoLayout;

    /**
     * Typed only as View, so a view of any class under R.id.line is accepted.
     */
    @NonNull
    public final View lineView;

    /**
     * The same object as rootLayout: bind sets it from the cast root, not from an ID lookup.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView projectText;

    @NonNull
    public final TextView statusText;

    /**
     * Parameters follow field order, with contentLayout passed separately from rootLayout even
     * though bind gives both the same view.
     */
    private AntesItemBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView antesTime,
            @NonNull TextView guideContent, @NonNull RelativeLayout guideLayout,
            @NonNull TextView guideTitle, @NonNull TextView guideText,
            @NonNull RelativeLayout infoLayout, @NonNull View lineView,
            @NonNull RelativeLayout contentLayout, @NonNull TextView nameText,
            @NonNull TextView projectText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.antesTime = antesTime;
        this.guideContent = guideContent;
        this.guideLayout = guideLayout;
        this.guideTitle = guideTitle;
        this.guideText = guideText;
        this.infoLayout = infoLayout;
        this.lineView = lineView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.projectText = projectText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AntesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AntesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned and bind always receives it;
        // attaching to the parent is done by the addView that follows.
        View root = inflater.inflate(R.layout.antes_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AntesItemBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the throw can name it; for example, if guide_tv is missing,
        // info_rl, line, name, project and status are not searched and the message names guide_tv.
        int id;
        missingId: {
            id = R.id.antes_time;
            TextView antesTime = ViewBindings.findChildViewById(rootView, id);
            if (antesTime == null) {
                break missingId;
            }

            id = R.id.guide_content_tv;
            TextView guideContent = ViewBindings.findChildViewById(rootView, id);
            if (guideContent == null) {
                break missingId;
            }

            id = R.id.guide_rl;
            RelativeLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideLayout == null) {
                break missingId;
            }

            id = R.id.guide_title_tv;
            TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
            if (guideTitle == null) {
                break missingId;
            }

            id = R.id.guide_tv;
            TextView guideText = ViewBindings.findChildViewById(rootView, id);
            if (guideText == null) {
                break missingId;
            }

            id = R.id.info_rl;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // This cast sits between the line and name lookups and leaves id untouched, so a later
            // failure still reports the right ID; a root that is not a RelativeLayout throws
            // ClassCastException here, before name is searched.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.project;
            TextView projectText = ViewBindings.findChildViewById(rootView, id);
            if (projectText == null) {
                break missingId;
            }

            id = R.id.status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // All ten lookups succeeded; rootView is passed both as the root and, through
            // contentLayout, as the content layout.
            return new AntesItemBinding((RelativeLayout) rootView, antesTime, guideContent,
                    guideLayout, guideTitle, guideText, infoLayout, lineView, contentLayout,
                    nameText, projectText, statusText);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
