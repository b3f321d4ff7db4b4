/*
 * Gives typed access to the views of the record_item_enlightenment_classroom layout, whose root
 * must be a RelativeLayout. Either inflate method inflates that layout and hands the root to bind.
 * bind looks up six required descendants by id and throws if any is absent, so an instance exists
 * only with every field non-null. The private constructor just stores what bind found, and callers
 * read the views through the public final fields and getRoot.
 */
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class RecordItemEnlightenmentClassroomBinding implements ViewBinding {
    /**
     * Root view given to bind and returned by getRoot; it is the same object as rootFrame.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final View bottomView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final BaseTextView descText;

    @NonNull
    public final RoundCornerImageView iconImage;

    /**
     * Not found by id: bind stores the root view itself here, so rootFrame and getRoot() are one
     * object.
     */
    @NonNull
    public final RelativeLayout rootFrame;

    @NonNull
    public final BaseTextView titleText;

    @NonNull
    public final View topView;

    /**
     * Argument order here must match the call at the end of bind; several parameters share a type,
     * so a swapped pair would compile but bind views to the wrong fields.
     */
    private RecordItemEnlightenmentClassroomBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomView, @NonNull RelativeLayout contentLayout,
            @NonNull BaseTextView descText, @NonNull RoundCornerImageView iconImage,
            @NonNull RelativeLayout rootFrame, @NonNull BaseTextView titleText,
            @NonNull View topView) {
        this.rootLayout = rootView;
        this.bottomView = bottomView;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.iconImage = iconImage;
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.topView = topView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordItemEnlightenmentClassroomBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the missing view's id.
        int id;
        missingId: {
            id = R.id.enlightenment_classroom_bottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.enlightenment_classroom_content_view;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.enlightenment_classroom_desc;
            BaseTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.enlightenment_classroom_icon;
            RoundCornerImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // This cast runs before title and top are looked up, so a root that is not a
            // RelativeLayout throws ClassCastException even when those two children are missing.
            RelativeLayout rootFrame = (RelativeLayout) rootView;

            id = R.id.enlightenment_classroom_title;
            BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.enlightenment_classroom_top;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            return new RecordItemEnlightenmentClassroomBinding((RelativeLayout) rootView,
                    bottomView, contentLayout, descText, iconImage, rootFrame, titleText, topView);
        }
        // Reached only through a break; getResourceName turns the id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent the root's layout params are not resolved against any container, and
     * nothing is attached.
     */
    @NonNull
    public static RecordItemEnlightenmentClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemEnlightenmentClassroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so its layout params are built, but attaches by hand below,
        // because an attaching inflate would return the parent instead of the layout root that
        // bind needs.
        View root = inflater.inflate(R.layout.record_item_enlightenment_classroom, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
