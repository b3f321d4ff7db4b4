/*
 * Static hooks for the hidden, start, stop and user-visible events of a DyLifeCycleListener; every
 * method body is empty, so calls return without effect.
 */
package com.garritro.lib.ui.dys.widget;

public final class DyLifeCycleDispatch {

    public static void dispatchHidden(DyLifeCycleListener dyLifeCycleListener, boolean hidden) {}

    public static void dispatchStart(DyLifeCycleListener dyLifeCycleListener) {}

    public static void dispatchStop(DyLifeCycleListener dyLifeCycleListener) {}

    public static void dispatchUserVisible(DyLifeCycleListener dyLifeCycleListener, boolean isVisibleToUser) {}
}
