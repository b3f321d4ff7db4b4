/*
 * Static setters that apply item text or a selected flag to a HomeItemViewBase.
 */
package com.garritro.babyhealth.biz.home.widget;

public final class HomeItemViewHelper {

    public static void setItemText(HomeItemViewBase view, String text) {}

    public static void setItemSelected(HomeItemViewBase view, boolean selected) {}
}
