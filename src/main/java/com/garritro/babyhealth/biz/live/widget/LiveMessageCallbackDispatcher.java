/*
 * Static helpers that hand a string or a map result to a LiveMessageResultCallback; both bodies
 * are empty.
 */
package com.garritro.babyhealth.biz.live.widget;

import java.util.Map;

public final class LiveMessageCallbackDispatcher {

    public static void notifyStringResult(LiveMessageResultCallback callback, String v) {
    }

    public static void notifyMapResult(LiveMessageResultCallback callback, Map map) {
    }
}
