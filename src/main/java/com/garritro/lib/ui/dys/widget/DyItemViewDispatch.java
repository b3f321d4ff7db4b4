/*
 * Static entry points that DyItemViewBase views such as DyV79FootView and DyWelfareCardView call
 * from their interface overrides. Each method takes the calling view first, followed by the
 * arguments of the matching interface method. Every body here is empty, so a call routed through
 * this class returns without changing the view or its data.
 */
package com.garritro.lib.ui.dys.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garritro.lib.ui.dys.model.base.DyBaseData;

public final class DyItemViewDispatch {

    public static void dispatchViewTag(DyItemViewBase dyItemViewBase, int progressIndex) {}

    public static void dispatchAboveData(DyItemViewBase dyItemViewBase, DyBaseData dyBaseData) {}

    public static void dispatchAttachedFragment(DyItemViewBase dyItemViewBase, Fragment fragment) {}

    public static void dispatchIndexedData(DyItemViewBase dyItemViewBase, int index, int count, DyBaseData dyBaseData) {}

    public static void dispatchFlaggedData(DyItemViewBase dyItemViewBase, boolean isLast, DyBaseData dyBaseData) {}

    public static void dispatchLifeCycleKey(DyItemViewBase dyItemViewBase, String key) {}

    public static void dispatchListView(DyItemViewBase dyItemViewBase, ViewGroup viewGroup) {}

    public static void dispatchStatisticsData(DyItemViewBase dyItemViewBase, int index, int count, DyBaseData.PointData pointData, DyBaseData dyBaseData) {}

    /**
     * Differs from dispatchStatisticsData only by the extra string, matching the five-argument
     * setStatisticsData overload of the views.
     */
    public static void dispatchStatisticsKeyData(DyItemViewBase dyItemViewBase, int index, int count, String extra, DyBaseData.PointData pointData, DyBaseData dyBaseData) {}
}
