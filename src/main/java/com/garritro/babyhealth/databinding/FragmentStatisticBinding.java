/*
 * Keeps direct references to the seventeen required child views of the fragment_statistic layout
 * under its ScrollView root. inflate creates the view tree and hands the root to bind. bind
 * fetches each child by id in a fixed order and throws, naming the resource, at the first one that
 * is absent. Only a complete set reaches the private constructor, which copies the views into
 * public final fields. getRoot exposes the ScrollView itself. A new view in the layout has to be
 * added in four places that must stay aligned: the fields, the constructor parameters, the lookups
 * in bind and the constructor call.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.chart.ChartView;

public final class FragmentStatisticBinding implements ViewBinding {
    /**
     * Layout root. bind casts it to ScrollView after every child lookup has succeeded, so a
     * different root type surfaces there as a ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * The only FrameLayout among the children. The other sixteen are eleven ChartView and five
     * RelativeLayout fields.
     */
    @NonNull
    public final FrameLayout statisticBabyhealthFl;
    /**
     * Like every ChartView field, this is typed by its custom chart class, so callers can use that
     * class's members without casting.
     */
    @NonNull
    public final ChartView statisticMainBm;
    @NonNull
    public final ChartView statisticMainBottleBreast;
    @NonNull
    public final ChartView statisticMainBottleFormula;
    @NonNull
    public final ChartView statisticMainBreast;
    /**
     * The five RelativeLayout fields (daily law, daily record, free, medicine, tips) are plain
     * containers; the binding imposes no behavior on them.
     */
    @NonNull
    public final RelativeLayout statisticMainDailyLaw;
    @NonNull
    public final RelativeLayout statisticMainDailyRecord;
    @NonNull
    public final ChartView statisticMainFood;
    @NonNull
    public final RelativeLayout statisticMainFree;
    @NonNull
    public final ChartView statisticMainGrowBmi;
    @NonNull
    public final ChartView statisticMainGrowHead;
    @NonNull
    public final ChartView statisticMainGrowHeight;
    @NonNull
    public final ChartView statisticMainGrowWeight;
    @NonNull
    public final RelativeLayout statisticMainMedicine;
    @NonNull
    public final ChartView statisticMainSleepDuration;
    @NonNull
    public final ChartView statisticMainSleepLaw;
    @NonNull
    public final RelativeLayout statisticMainTips;

    /**
     * Parameter order matches field order. The call at the end of bind relies on this positional
     * match, and because most parameters share a type, the compiler would not catch two swapped
     * arguments.
     */
    private FragmentStatisticBinding(@NonNull ScrollView rootView, @NonNull FrameLayout statisticBabyhealthFl,
                                     @NonNull ChartView statisticMainBm, @NonNull ChartView statisticMainBottleBreast,
                                     @NonNull ChartView statisticMainBottleFormula, @NonNull ChartView statisticMainBreast,
                                     @NonNull RelativeLayout statisticMainDailyLaw, @NonNull RelativeLayout statisticMainDailyRecord,
                                     @NonNull ChartView statisticMainFood, @NonNull RelativeLayout statisticMainFree,
                                     @NonNull ChartView statisticMainGrowBmi, @NonNull ChartView statisticMainGrowHead,
                                     @NonNull ChartView statisticMainGrowHeight, @NonNull ChartView statisticMainGrowWeight,
                                     @NonNull RelativeLayout statisticMainMedicine, @NonNull ChartView statisticMainSleepDuration,
                                     @NonNull ChartView statisticMainSleepLaw, @NonNull RelativeLayout statisticMainTips) {
        this.rootView = rootView;
        this.statisticBabyhealthFl = statisticBabyhealthFl;
        this.statisticMainBm = statisticMainBm;
        this.statisticMainBottleBreast = statisticMainBottleBreast;
        this.statisticMainBottleFormula = statisticMainBottleFormula;
        this.statisticMainBreast = statisticMainBreast;
        this.statisticMainDailyLaw = statisticMainDailyLaw;
        this.statisticMainDailyRecord = statisticMainDailyRecord;
        this.statisticMainFood = statisticMainFood;
        this.statisticMainFree = statisticMainFree;
        this.statisticMainGrowBmi = statisticMainGrowBmi;
        this.statisticMainGrowHead = statisticMainGrowHead;
        this.statisticMainGrowHeight = statisticMainGrowHeight;
        this.statisticMainGrowWeight = statisticMainGrowWeight;
        this.statisticMainMedicine = statisticMainMedicine;
        this.statisticMainSleepDuration = statisticMainSleepDuration;
        this.statisticMainSleepLaw = statisticMainSleepLaw;
        this.statisticMainTips = statisticMainTips;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root receives no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the ScrollView root rather than the
        // parent. The parent is passed only so the root's layout parameters can be built from it.
        View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
        if (attachToParent) {
            // Attaches after inflation so the binding still refers to the layout root. A true
            // attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStatisticBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Lookups run in alphabetical order of the id names. So when several views are missing,
        // the one reported is the alphabetically first; for example, with both statistic_main_food
        // and statistic_main_tips absent, the error names statistic_main_food.
        missingId: {
            id = R.id.statistic_babyhealth_fl;
            // The generic result is cast to FrameLayout at this assignment. A view of another
            // class carrying this id would throw ClassCastException here instead of breaking out.
            FrameLayout statisticBabyhealthFl = ViewBindings.findChildViewById(rootView, id);
            if (statisticBabyhealthFl == null) {
                // A break jumps past the block with id still set to the id that just failed, and
                // that id is used to build the error message.
                break missingId;
            }

            id = R.id.statistic_main_bm;
            ChartView statisticMainBm = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainBm == null) {
                break missingId;
            }

            id = R.id.statistic_main_bottle_breast;
            ChartView statisticMainBottleBreast = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainBottleBreast == null) {
                break missingId;
            }

            id = R.id.statistic_main_bottle_formula;
            ChartView statisticMainBottleFormula = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainBottleFormula == null) {
                break missingId;
            }

            id = R.id.statistic_main_breast;
            ChartView statisticMainBreast = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainBreast == null) {
                break missingId;
            }

            id = R.id.statistic_main_daily_law;
            RelativeLayout statisticMainDailyLaw = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainDailyLaw == null) {
                break missingId;
            }

            id = R.id.statistic_main_daily_record;
            RelativeLayout statisticMainDailyRecord = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainDailyRecord == null) {
                break missingId;
            }

            id = R.id.statistic_main_food;
            ChartView statisticMainFood = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainFood == null) {
                break missingId;
            }

            id = R.id.statistic_main_free;
            RelativeLayout statisticMainFree = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainFree == null) {
                break missingId;
            }

            id = R.id.statistic_main_grow_bmi;
            ChartView statisticMainGrowBmi = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainGrowBmi == null) {
                break missingId;
            }

            id = R.id.statistic_main_grow_head;
            ChartView statisticMainGrowHead = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainGrowHead == null) {
                break missingId;
            }

            id = R.id.statistic_main_grow_height;
            ChartView statisticMainGrowHeight = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainGrowHeight == null) {
                break missingId;
            }

            id = R.id.statistic_main_grow_weight;
            ChartView statisticMainGrowWeight = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainGrowWeight == null) {
                break missingId;
            }

            id = R.id.statistic_main_medicine;
            RelativeLayout statisticMainMedicine = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainMedicine == null) {
                break missingId;
            }

            id = R.id.statistic_main_sleep_duration;
            ChartView statisticMainSleepDuration = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainSleepDuration == null) {
                break missingId;
            }

            id = R.id.statistic_main_sleep_law;
            ChartView statisticMainSleepLaw = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainSleepLaw == null) {
                break missingId;
            }

            id = R.id.statistic_main_tips;
            RelativeLayout statisticMainTips = ViewBindings.findChildViewById(rootView, id);
            if (statisticMainTips == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups were non-null, so the binding never holds a
            // null field.
            return new FragmentStatisticBinding((ScrollView) rootView, statisticBabyhealthFl,
                    statisticMainBm, statisticMainBottleBreast, statisticMainBottleFormula,
                    statisticMainBreast, statisticMainDailyLaw, statisticMainDailyRecord,
                    statisticMainFood, statisticMainFree, statisticMainGrowBmi, statisticMainGrowHead,
                    statisticMainGrowHeight, statisticMainGrowWeight, statisticMainMedicine,
                    statisticMainSleepDuration, statisticMainSleepLaw, statisticMainTips);
        }
        // Converts the failing numeric id into its full resource name, ending in id/ plus the
        // entry name, for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
