/* Stand-in for the Umeng analytics/common SDK (not served by any registry): only the members this app calls. */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Event and page statistics: every call returns at once and nothing is sent. */
public class MobclickAgent {

    public enum PageMode {
        LEGACY_MANUAL
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onProfileSignOff() {
    }
}
