/*
 * Holds typed references to the record_des_view layout's views: two EditText fields, a title
 * TextView, a LinearLayout and a CompleteGridView under a RecordDesView root. inflate builds the
 * tree without attaching it, optionally adds it to a parent, and passes the root to bind. bind
 * finds each child by id and either returns the filled holder or throws for the first id it cannot
 * find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.RecordDesView;
import com.garritro.lib.ui.view.CompleteGridView;

public final class RecordDesViewBinding implements ViewBinding {
    /**
     * Refers to the root itself, the same object as rootView.
     */
    @NonNull
    public final RecordDesView container;
    @NonNull
    public final EditText desEditor;
    @NonNull
    public final TextView editTitle;
    @NonNull
    public final LinearLayout foodEditView;
    @NonNull
    public final EditText foodEditor;
    @NonNull
    public final CompleteGridView gridView;
    @NonNull
    private final RecordDesView rootView;

    /**
     * The RecordDesView is passed twice, once as root and once as container, because bind hands
     * over the cast root for both.
     */
    private RecordDesViewBinding(@NonNull RecordDesView recordDesView, @NonNull EditText editText, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull EditText editText2, @NonNull CompleteGridView completeGridView, @NonNull RecordDesView recordDesView2) {
        this.rootView = recordDesView;
        this.desEditor = editText;
        this.editTitle = textView;
        this.foodEditView = linearLayout;
        this.foodEditor = editText2;
        this.gridView = completeGridView;
        this.container = recordDesView2;
    }

    /**
     * Checks des_editor, edittitle, food_edit_view, food_editor and gridview in that order. The
     * nested ifs stop at the first missing view, and id records which one it was.
     */
    @NonNull
    public static RecordDesViewBinding bind(@NonNull View view) {
        int id;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.des_editor);
        if (editText != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.edittitle);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.food_edit_view);
                if (linearLayout != null) {
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.food_editor);
                    if (editText2 != null) {
                        CompleteGridView completeGridView = (CompleteGridView) ViewBindings.findChildViewById(view, R.id.gridview);
                        if (completeGridView != null) {
                            // The root is cast only after all five children are found, so a root
                            // that is not a RecordDesView but also lacks a child reports the
                            // missing id, not a ClassCastException.
                            RecordDesView recordDesView = (RecordDesView) view;
                            return new RecordDesViewBinding(recordDesView, editText, textView, linearLayout, editText2, completeGridView, recordDesView);
                        }
                        // Reached when the first four children exist but gridview does not; for
                        // example, a layout without the grid gives a message naming id/gridview.
                        id = R.id.gridview;
                    } else {
                        id = R.id.food_editor;
                    }
                } else {
                    id = R.id.food_edit_view;
                }
            } else {
                id = R.id.edittitle;
            }
        } else {
            id = R.id.des_editor;
        }
        String resourceName = view.getResources().getResourceName(id);
        // Every missing required child fails with NullPointerException, with the full resource
        // name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecordDesViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordDesViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the layout root itself, which bind expects.
        View inflate = layoutInflater.inflate(R.layout.record_des_view, viewGroup, false);
        // Requires a non-null viewGroup when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RecordDesView getRoot() {
        return this.rootView;
    }
}
