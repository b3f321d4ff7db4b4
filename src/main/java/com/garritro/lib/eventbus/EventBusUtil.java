/*
 * Static wrappers over the default greenrobot EventBus; each call catches any Throwable, prints it
 * and returns normally, so failures such as registering an object without @Subscribe methods, or
 * registering it twice, never reach the caller.
 */
package com.garritro.lib.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void register(Object object) {
        try {
            EventBus.getDefault().register(object);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when no subscriber exists and when the lookup throws.
     */
    public static boolean hasSubscriberForEvent(Class<?> eventType) {
        boolean result = false;
        try {
            result = EventBus.getDefault().hasSubscriberForEvent(eventType);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void post(Object event) {
        try {
            EventBus.getDefault().post(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void unregister(Object object) {
        try {
            EventBus.getDefault().unregister(object);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void removeStickyEvent(Object event) {
        try {
            EventBus.getDefault().removeStickyEvent(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void removeAllStickyEvents() {
        try {
            EventBus.getDefault().removeAllStickyEvents();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The bus keeps the latest sticky event per class and delivers it to later registrants until
     * it is removed.
     */
    public static void postSticky(Object event) {
        try {
            EventBus.getDefault().postSticky(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus allows cancellation only from a subscriber handling this event on the posting
     * thread; other calls throw, and the exception is swallowed here.
     */
    public static void cancelEventDelivery(Object event) {
        try {
            EventBus.getDefault().cancelEventDelivery(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
