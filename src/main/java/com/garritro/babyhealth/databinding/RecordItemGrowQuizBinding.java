/*
 * Gives typed access to the views of the record_item_grow_quiz layout, whose root must be a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind, which looks up
 * eighteen required descendants by id in a fixed order. bind either builds an instance through the
 * private constructor, with every public final field set once to a non-null view, or throws an
 * exception naming the first id it could not find. No state is shared between instances; each
 * binding holds only the views of the one root it was given.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordItemGrowQuizBinding implements ViewBinding {
    /**
     * Root handed to bind and exposed only through getRoot; every other field is a descendant of
     * it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView quizOnText;

    @NonNull
    public final RelativeLayout analyseLayout;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final RelativeLayout gotoReportLayout;

    @NonNull
    public final TextView gotoReportText;

    @NonNull
    public final RelativeLayout growLayout;

    @NonNull
    public final RelativeLayout headImageLayout;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final TextView headText;

    @NonNull
    public final RelativeLayout heightImageLayout;

    @NonNull
    public final LinearLayout heightLayout;

    @NonNull
    public final TextView heightText;

    @NonNull
    public final RelativeLayout noDataLayout;

    @NonNull
    public final TextView overageHintText;

    @NonNull
    public final LinearLayout overageLayout;

    @NonNull
    public final RelativeLayout weightImageLayout;

    @NonNull
    public final LinearLayout weightLayout;

    @NonNull
    public final TextView weightText;

    /**
     * Parameter order must match the argument list at the end of bind exactly. There are seven
     * TextView, seven RelativeLayout and four LinearLayout parameters, so swapping two of one type
     * compiles but binds views to the wrong fields.
     */
    private RecordItemGrowQuizBinding(@NonNull LinearLayout rootView, @NonNull TextView quizOnText,
            @NonNull RelativeLayout analyseLayout, @NonNull TextView bannerText,
            @NonNull RelativeLayout gotoReportLayout, @NonNull TextView gotoReportText,
            @NonNull RelativeLayout growLayout, @NonNull RelativeLayout headImageLayout,
            @NonNull LinearLayout headLayout, @NonNull TextView headText,
            @NonNull RelativeLayout heightImageLayout, @NonNull LinearLayout heightLayout,
            @NonNull TextView heightText, @NonNull RelativeLayout noDataLayout,
            @NonNull TextView overageHintText, @NonNull LinearLayout overageLayout,
            @NonNull RelativeLayout weightImageLayout, @NonNull LinearLayout weightLayout,
            @NonNull TextView weightText) {
        this.rootLayout = rootView;
        this.quizOnText = quizOnText;
        this.analyseLayout = analyseLayout;
        this.bannerText = bannerText;
        this.gotoReportLayout = gotoReportLayout;
        this.gotoReportText = gotoReportText;
        this.growLayout = growLayout;
        this.headImageLayout = headImageLayout;
        this.headLayout = headLayout;
        this.headText = headText;
        this.heightImageLayout = heightImageLayout;
        this.heightLayout = heightLayout;
        this.heightText = heightText;
        this.noDataLayout = noDataLayout;
        this.overageHintText = overageHintText;
        this.overageLayout = overageLayout;
        this.weightImageLayout = weightImageLayout;
        this.weightLayout = weightLayout;
        this.weightText = weightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Every lookup searches the descendants under rootView, and the eighteen run in a fixed order,
     * so only the first absent id is ever reported. If both record_item_quiz_head_text and
     * record_item_quiz_weight_text are missing, the message names head_text, and the weight lookup
     * never runs.
     */
    @NonNull
    public static RecordItemGrowQuizBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the missing view's id.
        int id;
        missingId: {
            id = R.id.quiz_on;
            TextView quizOnText = ViewBindings.findChildViewById(rootView, id);
            if (quizOnText == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_analyse_layout;
            RelativeLayout analyseLayout = ViewBindings.findChildViewById(rootView, id);
            if (analyseLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_banner_text;
            TextView bannerText = ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_goto_report;
            RelativeLayout gotoReportLayout = ViewBindings.findChildViewById(rootView, id);
            if (gotoReportLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_goto_report_text;
            TextView gotoReportText = ViewBindings.findChildViewById(rootView, id);
            if (gotoReportText == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_grow_layout;
            RelativeLayout growLayout = ViewBindings.findChildViewById(rootView, id);
            if (growLayout == null) {
                break missingId;
            }

            // The head, height and weight groups are each checked as image layout, then layout,
            // then text, so within a group the image layout is the one reported when several of
            // its views are missing.
            id = R.id.record_item_quiz_head_image_layout;
            RelativeLayout headImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (headImageLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_head_layout;
            LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_head_text;
            TextView headText = ViewBindings.findChildViewById(rootView, id);
            if (headText == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_height_image_layout;
            RelativeLayout heightImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (heightImageLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_height_layout;
            LinearLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
            if (heightLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_height_text;
            TextView heightText = ViewBindings.findChildViewById(rootView, id);
            if (heightText == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_no_data;
            RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_overage_hint;
            TextView overageHintText = ViewBindings.findChildViewById(rootView, id);
            if (overageHintText == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_overage_layout;
            LinearLayout overageLayout = ViewBindings.findChildViewById(rootView, id);
            if (overageLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_weight_image_layout;
            RelativeLayout weightImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightImageLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_weight_layout;
            LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightLayout == null) {
                break missingId;
            }

            id = R.id.record_item_quiz_weight_text;
            TextView weightText = ViewBindings.findChildViewById(rootView, id);
            if (weightText == null) {
                break missingId;
            }

            // Cast only after all eighteen lookups succeed, so a root that is not a LinearLayout,
            // with every child present, throws ClassCastException here instead of the missing-view
            // error.
            return new RecordItemGrowQuizBinding((LinearLayout) rootView, quizOnText, analyseLayout,
                    bannerText, gotoReportLayout, gotoReportText, growLayout, headImageLayout,
                    headLayout, headText, heightImageLayout, heightLayout, heightText, noDataLayout,
                    overageHintText, overageLayout, weightImageLayout, weightLayout, weightText);
        }
        // Reached only by a break out of the block; getResourceName expands the stored id into its
        // package:type/entry name, which concat appends to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent: the root's layout params are not resolved against a container, and
     * the view stays unattached until the caller adds it.
     */
    @NonNull
    public static RecordItemGrowQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns a binding whose root is the layout's own root even when attachToParent is true,
     * never the parent.
     */
    @NonNull
    public static RecordItemGrowQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so layout params are generated from it. Attachment is done by addView
        // below, because an attaching inflate returns parent, which bind would then search and
        // cast instead of the layout root.
        View root = inflater.inflate(R.layout.record_item_grow_quiz, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException; with false, parent may be null.
        if (attachToParent) {
            // The view is attached before bind runs, so if bind then throws, the unbound root
            // stays inside parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
