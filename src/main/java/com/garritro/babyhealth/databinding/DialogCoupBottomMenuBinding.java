/*
 * Binds the dialog_coup_bottom_menu layout: a root LinearLayout holding a commit text, two
 * BaseRecyclerView lists, a main layout, a radio group, a second report text and a report layout.
 * Inflation always goes through bind. bind resolves the seven children in the order commit, list1,
 * list2, main, radio_group_layout, report2, report_view, and constructs the binding only after
 * every lookup succeeds. The result exposes the children as final public fields and the root
 * through getRoot.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRecyclerView;

public final class DialogCoupBottomMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView commitView;

    @NonNull
    public final BaseRecyclerView list1View;

    @NonNull
    public final BaseRecyclerView list2View;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView report2View;

    @NonNull
    public final LinearLayout reportLayout;

    /**
     * Parameter names follow the layout ids, while the fields carry View or Layout suffixes. For
     * example, radioGroupLayout is stored in radioGroup and reportView in reportLayout.
     */
    private DialogCoupBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
            @NonNull BaseRecyclerView list1, @NonNull BaseRecyclerView list2, @NonNull LinearLayout main,
            @NonNull RadioGroup radioGroupLayout, @NonNull TextView report2, @NonNull LinearLayout reportView) {
        this.rootLayout = rootView;
        this.commitView = commit;
        this.list1View = list1;
        this.list2View = list2;
        this.mainLayout = main;
        this.radioGroup = radioGroupLayout;
        this.report2View = report2;
        this.reportLayout = reportView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogCoupBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoupBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the layout's root parameters can be resolved against it.
        // Attaching happens in the next step, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_coup_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoupBottomMenuBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id set.
        int id;
        // Lookups stop at the first null. If list2 is missing, commit and list1 have already been
        // found, but main, the radio group and the report views are never looked up, and the
        // exception names list2.
        missingId: {
            id = R.id.commit;
            TextView commit = ViewBindings.findChildViewById(rootView, id);
            if (commit == null) {
                break missingId;
            }

            id = R.id.list1;
            BaseRecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
            if (list1 == null) {
                break missingId;
            }

            id = R.id.list2;
            BaseRecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
            if (list2 == null) {
                break missingId;
            }

            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.radio_group_layout;
            RadioGroup radioGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupLayout == null) {
                break missingId;
            }

            id = R.id.report2;
            TextView report2 = ViewBindings.findChildViewById(rootView, id);
            if (report2 == null) {
                break missingId;
            }

            id = R.id.report_view;
            LinearLayout reportView = ViewBindings.findChildViewById(rootView, id);
            if (reportView == null) {
                break missingId;
            }

            return new DialogCoupBottomMenuBinding((LinearLayout) rootView, commit, list1, list2, main,
                    radioGroupLayout, report2, reportView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws its own exception if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
