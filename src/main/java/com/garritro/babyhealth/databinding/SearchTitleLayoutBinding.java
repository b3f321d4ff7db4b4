/*
 * View-binding holder for search_title_layout: a RelativeLayout root with an ImageView and a
 * ClearEditTextView child. inflate inflates the layout without attaching it, attaches it by hand
 * when asked, and then calls bind. bind looks up each child by id and builds the holder only when
 * both are found. A missing child ends in a NullPointerException that names the resource, so the
 * layout and the ids here must change together.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.ClearEditTextView;

public final class SearchTitleLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView searchRobot;

    @NonNull
    public final ClearEditTextView searchTitleEdit;

    private SearchTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView searchRobot,
            @NonNull ClearEditTextView searchTitleEdit) {
        this.rootView = rootView;
        this.searchRobot = searchRobot;
        this.searchTitleEdit = searchTitleEdit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTitleLayoutBinding bind(@NonNull View rootView) {
        // Each required child view is looked up; a missing one breaks out to the error below.
        int id;
        // id is set before each lookup, so a break leaves it on the id that failed. For example,
        // if search_robot is found but search_title_edit is not, the message names
        // search_title_edit.
        missingId: {
            id = R.id.search_robot;
            ImageView searchRobot = ViewBindings.findChildViewById(rootView, id);
            if (searchRobot == null) {
                break missingId;
            }

            id = R.id.search_title_edit;
            ClearEditTextView searchTitleEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchTitleEdit == null) {
                break missingId;
            }

            // The cast is unchecked, so a root that is not a RelativeLayout throws
            // ClassCastException.
            return new SearchTitleLayoutBinding((RelativeLayout) rootView, searchRobot,
                    searchTitleEdit);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterward keeps the returned view the layout root
        // itself, because inflate with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.search_title_layout, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
