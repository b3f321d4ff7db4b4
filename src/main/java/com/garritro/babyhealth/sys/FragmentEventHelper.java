package com.garritro.babyhealth.sys;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps a short trace of what the user was looking at: the current activity, the fragments
 * attached and the URLs loaded in web views (newest last, at most 20 entries), for crash and
 * error reports.
 */
public final class FragmentEventHelper {

    private static final int MAX_EVENTS = 20;

    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static final Deque<String> EVENTS = new ArrayDeque<>();

    private FragmentEventHelper() {
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        if (activity != null) {
            add("activity " + activity.getClass().getName());
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Records that a fragment was attached. */
    public static void register(Object fragment) {
        if (fragment != null) {
            add("fragment " + fragment.getClass().getName());
        }
    }

    /** Records a URL loaded by a web view, with a note saying where. */
    public static void recordUrl(String url, String note) {
        add("url " + url + (note == null ? "" : " (" + note + ")"));
    }

    private static void add(String event) {
        synchronized (EVENTS) {
            EVENTS.addLast(event);
            while (EVENTS.size() > MAX_EVENTS) {
                EVENTS.removeFirst();
            }
        }
    }

    /** The recorded events, one per line, oldest first. */
    public static String getTrace() {
        StringBuilder sb = new StringBuilder();
        synchronized (EVENTS) {
            for (String e : EVENTS) {
                sb.append(e).append('\n');
            }
        }
        return sb.toString();
    }
}
