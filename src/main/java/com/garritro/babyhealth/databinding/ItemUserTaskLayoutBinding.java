/*
 * Wraps an inflated task-item layout and gives typed references to its seven child views, with no
 * data binding involved. Both inflate methods end in bind, and callers may also pass an existing
 * root view straight to bind. bind looks each child up by id once, so later access is a plain
 * field read, and it throws as soon as any required view is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ItemUserTaskLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView goCompleteTv;
    
    @NonNull
    public final View lineV;
    
    @NonNull
    public final ImageView seedIv;
    
    @NonNull
    public final TextView seedNumTv;
    
    @NonNull
    public final TextView taskDesTv;
    
    @NonNull
    public final TextView taskNameTv;
    
    @NonNull
    public final TextView taskSymbolTv;
    
    private ItemUserTaskLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goCompleteTv,
            @NonNull View lineV, @NonNull ImageView seedIv, @NonNull TextView seedNumTv,
            @NonNull TextView taskDesTv, @NonNull TextView taskNameTv,
            @NonNull TextView taskSymbolTv) {
        this.rootView = rootView;
        this.goCompleteTv = goCompleteTv;
        this.lineV = lineV;
        this.seedIv = seedIv;
        this.seedNumTv = seedNumTv;
        this.taskDesTv = taskDesTv;
        this.taskNameTv = taskNameTv;
        this.taskSymbolTv = taskSymbolTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added by hand afterwards, so
        // root stays the layout's own root rather than the parent. If attachToParent is true while
        // parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_user_task_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserTaskLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before testing the result, so breaking out of this
        // labelled block leaves id naming the view that was missing. Lookups run in this fixed
        // order and stop at the first miss.
        missingId: {
            id = R.id.go_complete_tv;
            TextView goCompleteTv = ViewBindings.findChildViewById(rootView, id);
            if (goCompleteTv == null) {
                break missingId;
            }

            id = R.id.line_v;
            View lineV = ViewBindings.findChildViewById(rootView, id);
            if (lineV == null) {
                break missingId;
            }

            id = R.id.seed_iv;
            ImageView seedIv = ViewBindings.findChildViewById(rootView, id);
            if (seedIv == null) {
                break missingId;
            }

            id = R.id.seed_num_tv;
            TextView seedNumTv = ViewBindings.findChildViewById(rootView, id);
            if (seedNumTv == null) {
                break missingId;
            }

            id = R.id.task_des_tv;
            TextView taskDesTv = ViewBindings.findChildViewById(rootView, id);
            if (taskDesTv == null) {
                break missingId;
            }

            id = R.id.task_name_tv;
            TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
            if (taskNameTv == null) {
                break missingId;
            }

            id = R.id.task_symbol_tv;
            TextView taskSymbolTv = ViewBindings.findChildViewById(rootView, id);
            if (taskSymbolTv == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new ItemUserTaskLayoutBinding((ConstraintLayout) rootView, goCompleteTv, lineV,
                    seedIv, seedNumTv, taskDesTv, taskNameTv, taskSymbolTv);
        }
        // Reached only through a break. If only task_des_tv is absent, for example, the full
        // resource name of that id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
