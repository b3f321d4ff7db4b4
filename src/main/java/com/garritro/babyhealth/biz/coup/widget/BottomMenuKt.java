/*
 * Groups static helpers that show bottom menus, each taking a
 * CoupBottomUtil.OnBottomMenuClickListener and a nullable BottomDialog, some with an extra string,
 * flag or int. Every method body is empty, so a call shows no dialog, does not call the listener
 * or touch the dialog, and returns normally for any arguments, null included. The class has no
 * fields, so nothing carries over between calls and the helpers can be called in any order.
 */
package com.garritro.babyhealth.biz.coup.widget;

import androidx.annotation.Nullable;

import com.garritro.lib.ui.view.BottomDialog;

public final class BottomMenuKt {

    public static void showToggleMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable String type, @Nullable BottomDialog bottomDialog, boolean report) {

    }
    /**
     * Takes only the listener and the dialog, like showDismissMenu, with no platform or type
     * string.
     */
    public static void showCancelMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable BottomDialog bottomDialog) {

    }
    public static void showShareMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable String shareType, @Nullable BottomDialog bottomDialog) {

    }

    public static void showReportMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable String reportPlatform, @Nullable BottomDialog bottomDialog) {

    }


    public static void showDeleteMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable String reportPlatform, @Nullable BottomDialog bottomDialog) {
    }

    /**
     * Has the same parameter shape as showToggleMenu, but its boolean is named isTop rather than
     * report.
     */
    public static void showToggleMenuAlt(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable String type, @Nullable BottomDialog bottomDialog, boolean isTop) {
    }

    public static void showCopyMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable String reportPlatform, @Nullable BottomDialog bottomDialog) {
    }

    public static void showSaveMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomListener, @Nullable String reportPlatform, @Nullable BottomDialog bottomDialog) {
    }

    /**
     * This is the only helper with an int favoritesType, which comes before the platform string.
     */
    public static void showIndexedMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, int favoritesType, @Nullable String reportPlatform, @Nullable BottomDialog bottomDialog) {

    }


    public static void showEditMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable String reportPlatform, @Nullable BottomDialog bottomDialog) {

    }

    /**
     * Has the same two-argument shape as showCancelMenu.
     */
    public static void showDismissMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable BottomDialog bottomDialog) {

    }

    public static void showReplyMenu(CoupBottomUtil.OnBottomMenuClickListener onBottomMenuClickListener, @Nullable String reportPlatform, @Nullable BottomDialog bottomDialog) {

    }
}
