/*
 * Static entry points to register and unregister a SignPopWindow.OnFinishListener.
 */
package com.garritro.babyhealth.biz.home.widget;

public final class SignPopWindowListeners {

    public static void registerFinishListener(SignPopWindow.OnFinishListener listener) {}

    public static void unregisterFinishListener(SignPopWindow.OnFinishListener listener) {}
}
