package com.garritro.lib.ui.dys.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garritro.lib.ui.dys.model.base.DyBaseData;

/**
 * Shared targets for the DyItemViewBase overrides. Every method returns without reading its
 * arguments, so calling through here changes no view state. Only overrides that bypass this class
 * render anything.
 */
public final class DyItemViewDispatch {

    public static void dispatchViewTag(DyItemViewBase dyItemViewBase, int i2) {}

    public static void dispatchAboveData(DyItemViewBase dyItemViewBase, DyBaseData dyBaseData) {}

    public static void dispatchAttachedFragment(DyItemViewBase dyItemViewBase, Fragment fragment) {}

    public static void dispatchIndexedData(DyItemViewBase dyItemViewBase, int i2, int i3, DyBaseData dyBaseData) {}

    public static void dispatchFlaggedData(DyItemViewBase dyItemViewBase, boolean z, DyBaseData dyBaseData) {}

    public static void dispatchLifeCycleKey(DyItemViewBase dyItemViewBase, String str) {}

    public static void dispatchListView(DyItemViewBase dyItemViewBase, ViewGroup viewGroup) {}

    public static void dispatchStatisticsData(DyItemViewBase dyItemViewBase, int i2, int i3, DyBaseData.PointData pointData, DyBaseData dyBaseData) {}

    public static void dispatchStatisticsKeyData(DyItemViewBase dyItemViewBase, int i2, int i3, String str, DyBaseData.PointData pointData, DyBaseData dyBaseData) {}
}
