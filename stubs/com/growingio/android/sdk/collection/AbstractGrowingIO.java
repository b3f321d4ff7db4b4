/* Stand-in for the GrowingIO analytics SDK (not served by any registry): only the members this app calls. */
package com.growingio.android.sdk.collection;

import android.view.View;

import java.util.List;

import org.json.JSONObject;

/** Analytics entry point: every call returns at once and nothing is collected or sent. */
public class AbstractGrowingIO {

    static final GrowingIO INSTANCE = new GrowingIO();

    AbstractGrowingIO() {
    }

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public static void setViewID(View view, String id) {
    }

    public static void setViewContent(View view, String content) {
    }

    public static void trackBanner(View view, List<String> banners) {
    }

    /**
     * Empty in this stub, so the event is dropped, whereas the analytics SDK sends it as a custom
     * event carrying the given variables.
     */
    public void track(String eventName, JSONObject variable) {
    }

    public void ignoreFragment(Object activity, Object fragment) {
    }

    public void enableDataCollect() {
    }

    public void setAppVariable(JSONObject variables) {
    }

    public void setAppVariable(String key, Number value) {
    }

    public void setAppVariable(String key, String value) {
    }

    public void setAppVariable(String key, boolean value) {
    }

    public void setEvar(JSONObject variables) {
    }

    public void setGeoLocation(double latitude, double longitude) {
    }

    /** The page is an Activity or a Fragment. */
    public void setPageVariable(Object page, JSONObject variables) {
    }

    public void setPageVariable(Object page, String key, Number value) {
    }

    public void setPageVariable(Object page, String key, String value) {
    }

    public void setPageVariable(Object page, String key, boolean value) {
    }

    public void setPeopleVariable(JSONObject variables) {
    }

    public void setPeopleVariable(String key, Number value) {
    }

    public void setPeopleVariable(String key, String value) {
    }

    public void setPeopleVariable(String key, boolean value) {
    }

    public void setUserId(String userId) {
    }

    public void clearUserId() {
    }

    public void setCS1(String key, String value) {
    }

    public void setCS2(String key, String value) {
    }

    public void setCS3(String key, String value) {
    }

    public void setCS4(String key, String value) {
    }

    public void setCS5(String key, String value) {
    }

    public void setCS6(String key, String value) {
    }

    public void setPageGroup(Object page, String group) {
    }

    public void setPS1(Object page, String value) {
    }

    public void setPS2(Object page, String value) {
    }
}
