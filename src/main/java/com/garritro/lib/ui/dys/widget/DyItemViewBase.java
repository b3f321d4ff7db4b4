/*
 * Contract for dynamic item views: only setData(DyBaseData) is required, and every other hook
 * defaults to a no-op so each view overrides just what it uses.
 */
package com.garritro.lib.ui.dys.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garritro.lib.ui.dys.model.base.DyBaseData;

public interface DyItemViewBase {
    void setData(DyBaseData data);

    // 以下为默认空实现，按需覆盖
    default void setData(boolean isLast, DyBaseData data) {
    }

    default void setData(int index, int count, DyBaseData data) {
    }

    default void setDyLifeCycleKey(String key) {
    }

    default void setAboveDyData(DyBaseData data) {
    }

    default void setAttachedFragment(Fragment fragment) {
    }

    /**
     * This four-argument form and the five-argument form below are separate hooks. DyListView
     * calls both, so a view overriding only one still receives its call.
     */
    default void setStatisticsData(int index, int count, DyBaseData.PointData dyStatisticsData, DyBaseData data) {
    }

    default void setStatisticsData(int index, int count, String extra, DyBaseData.PointData dyStatisticsData, DyBaseData data) {
    }

    default void getViewTag(int progressIndex) {
    }

    default void setListView(ViewGroup listView) {
    }
}
