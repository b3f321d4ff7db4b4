/*
 * Binds the analysis_entry_pregnancy layout, whose ScrollView root holds three ChartView instances
 * and one RelativeLayout. bind searches the abdomen, beat, free and weight IDs in that order,
 * builds the binding only when all four are found, and otherwise throws naming the first missing
 * ID. getRoot returns the ScrollView, so a caller adding this layout to a parent adds the
 * scrolling container itself.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.chart.ChartView;

public final class AnalysisEntryPregnancyBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root to that class; a root of another class
     * throws ClassCastException in bind.
     */
    @NonNull
    private final ScrollView rootScrollView;

    /**
     * bind only checks that a view exists under each chart ID; the generic assignment throws
     * ClassCastException if that view is not a ChartView.
     */
    @NonNull
    public final ChartView abdomenChart;

    @NonNull
    public final ChartView beatChart;

    /**
     * The one non-chart child; its RelativeLayout type is checked by the same assignment in bind.
     */
    @NonNull
    public final RelativeLayout freeLayout;

    @NonNull
    public final ChartView weightChart;

    private AnalysisEntryPregnancyBinding(@NonNull ScrollView rootScrollView,
            @NonNull ChartView abdomenChart, @NonNull ChartView beatChart,
            @NonNull RelativeLayout freeLayout, @NonNull ChartView weightChart) {
        this.rootScrollView = rootScrollView;
        this.abdomenChart = abdomenChart;
        this.beatChart = beatChart;
        this.freeLayout = freeLayout;
        this.weightChart = weightChart;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static AnalysisEntryPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalysisEntryPregnancyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the ScrollView root comes back; attaching, when asked, is done
        // by addView below.
        View root = inflater.inflate(R.layout.analysis_entry_pregnancy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnalysisEntryPregnancyBinding bind(@NonNull View rootView) {
        // For example, if analysis_entry_pregnancy_free is missing, the abdomen and beat charts
        // were already found, weight is never searched, and the message names the free ID.
        int id;
        missingId: {
            id = R.id.analysis_entry_pregnancy_abdomen;
            ChartView abdomenChart = ViewBindings.findChildViewById(rootView, id);
            if (abdomenChart == null) {
                break missingId;
            }

            id = R.id.analysis_entry_pregnancy_beat;
            ChartView beatChart = ViewBindings.findChildViewById(rootView, id);
            if (beatChart == null) {
                break missingId;
            }

            id = R.id.analysis_entry_pregnancy_free;
            RelativeLayout freeLayout = ViewBindings.findChildViewById(rootView, id);
            if (freeLayout == null) {
                break missingId;
            }

            id = R.id.analysis_entry_pregnancy_weight;
            ChartView weightChart = ViewBindings.findChildViewById(rootView, id);
            if (weightChart == null) {
                break missingId;
            }

            // All four lookups succeeded; the root cast is the last step that can fail.
            return new AnalysisEntryPregnancyBinding((ScrollView) rootView, abdomenChart, beatChart,
                    freeLayout, weightChart);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
