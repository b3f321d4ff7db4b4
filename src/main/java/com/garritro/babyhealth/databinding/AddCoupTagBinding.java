/*
 * Binds the add_coup_tag layout, a RelativeLayout root holding four RecyclerViews, an EditText,
 * several TextViews and nested layouts, to one final field per view. inflate builds the tree and
 * passes it to bind. bind looks up nineteen required descendants in a fixed order and throws on
 * the first one absent, so no binding ever holds a null field. The root is exposed both through
 * getRoot and through container, which always point to the same object.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class AddCoupTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by id. bind assigns the root view here, so container and getRoot() are the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView add;

    @NonNull
    public final TextView addedTagCount;

    /**
     * This class sets no adapter on any of its RecyclerView fields; callers supply one before the
     * lists can show items.
     */
    @NonNull
    public final RecyclerView addedTagView;

    @NonNull
    public final TextView clearLastTagText;

    @NonNull
    public final TextView close;

    @NonNull
    public final EditText customTagEditor;

    @NonNull
    public final LinearLayout hotTagLayout;

    @NonNull
    public final TextView hotTagText;

    @NonNull
    public final RecyclerView hotTagView;

    @NonNull
    public final TextView lastTagText;

    @NonNull
    public final RecyclerView lastTagView;

    /**
     * Held as plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView recommendTagText;

    @NonNull
    public final RecyclerView recommendTagView;

    @NonNull
    public final ScrollView tagScrollView;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final LinearLayout usedAndRecommendView;

    @NonNull
    public final RelativeLayout usedView;

    /**
     * Parameter order differs from field order: container comes after recommendTagView, matching
     * the argument order in bind's call. Reordering either side alone would swap same-typed
     * arguments without a compile error.
     */
    private AddCoupTagBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView add, @NonNull TextView addedTagCount,
            @NonNull RecyclerView addedTagView, @NonNull TextView clearLastTagText,
            @NonNull TextView close, @NonNull EditText customTagEditor,
            @NonNull LinearLayout hotTagLayout, @NonNull TextView hotTagText,
            @NonNull RecyclerView hotTagView, @NonNull TextView lastTagText,
            @NonNull RecyclerView lastTagView, @NonNull View line, @NonNull TextView ok,
            @NonNull TextView recommendTagText, @NonNull RecyclerView recommendTagView,
            @NonNull RelativeLayout container,
            @NonNull ScrollView tagScrollView, @NonNull TextView tagText,
            @NonNull LinearLayout usedAndRecommendView, @NonNull RelativeLayout usedView) {
        this.rootView = rootView;
        this.container = container;
        this.add = add;
        this.addedTagCount = addedTagCount;
        this.addedTagView = addedTagView;
        this.clearLastTagText = clearLastTagText;
        this.close = close;
        this.customTagEditor = customTagEditor;
        this.hotTagLayout = hotTagLayout;
        this.hotTagText = hotTagText;
        this.hotTagView = hotTagView;
        this.lastTagText = lastTagText;
        this.lastTagView = lastTagView;
        this.line = line;
        this.ok = ok;
        this.recommendTagText = recommendTagText;
        this.recommendTagView = recommendTagView;
        this.tagScrollView = tagScrollView;
        this.tagText = tagText;
        this.usedAndRecommendView = usedAndRecommendView;
        this.usedView = usedView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCoupTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCoupTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching layout params; attaching is
        // left to the check below.
        View root = inflater.inflate(R.layout.add_coup_tag, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static AddCoupTagBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // set to the lookup that failed.
        missingId:
        {
            id = R.id.add;
            TextView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.added_tag_count;
            TextView addedTagCount = ViewBindings.findChildViewById(rootView, id);
            if (addedTagCount == null) {
                break missingId;
            }

            id = R.id.added_tag_view;
            RecyclerView addedTagView = ViewBindings.findChildViewById(rootView, id);
            if (addedTagView == null) {
                break missingId;
            }

            id = R.id.clear_last_tag_text;
            TextView clearLastTagText = ViewBindings.findChildViewById(rootView, id);
            if (clearLastTagText == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.custom_tag_editor;
            EditText customTagEditor = ViewBindings.findChildViewById(rootView, id);
            if (customTagEditor == null) {
                break missingId;
            }

            id = R.id.hot_tag_layout;
            LinearLayout hotTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotTagLayout == null) {
                break missingId;
            }

            id = R.id.hot_tag_text;
            TextView hotTagText = ViewBindings.findChildViewById(rootView, id);
            if (hotTagText == null) {
                break missingId;
            }

            id = R.id.hot_tag_view;
            RecyclerView hotTagView = ViewBindings.findChildViewById(rootView, id);
            if (hotTagView == null) {
                break missingId;
            }

            id = R.id.last_tag_text;
            TextView lastTagText = ViewBindings.findChildViewById(rootView, id);
            if (lastTagText == null) {
                break missingId;
            }

            id = R.id.last_tag_view;
            RecyclerView lastTagView = ViewBindings.findChildViewById(rootView, id);
            if (lastTagView == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.recommend_tag_text;
            TextView recommendTagText = ViewBindings.findChildViewById(rootView, id);
            if (recommendTagText == null) {
                break missingId;
            }

            id = R.id.recommend_tag_view;
            RecyclerView recommendTagView = ViewBindings.findChildViewById(rootView, id);
            if (recommendTagView == null) {
                break missingId;
            }

            // findChildViewById searches below the root, so the root is cast here instead of
            // looked up. The cast throws ClassCastException for a non-RelativeLayout root, but
            // only after the first fifteen lookups succeed. It sits between two lookups without
            // changing which id is reported.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tag_scroll_view;
            ScrollView tagScrollView = ViewBindings.findChildViewById(rootView, id);
            if (tagScrollView == null) {
                break missingId;
            }

            id = R.id.tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.used_and_recommend_view;
            LinearLayout usedAndRecommendView = ViewBindings.findChildViewById(rootView, id);
            if (usedAndRecommendView == null) {
                break missingId;
            }

            id = R.id.used_view;
            RelativeLayout usedView = ViewBindings.findChildViewById(rootView, id);
            if (usedView == null) {
                break missingId;
            }

            // The root is cast again here for the rootView field; both casts yield the same
            // object.
            return new AddCoupTagBinding((RelativeLayout) rootView, add, addedTagCount,
                    addedTagView, clearLastTagText, close, customTagEditor, hotTagLayout,
                    hotTagText, hotTagView, lastTagText, lastTagView, line, ok, recommendTagText,
                    recommendTagView, container, tagScrollView, tagText, usedAndRecommendView, usedView);
        }
        // For example, if hot_tag_view and used_view are both missing, the block is left with id
        // set to R.id.hot_tag_view, and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not an inflation error, when the layout lacks a
        // required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
