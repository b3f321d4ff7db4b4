package com.garritro.lib.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Every call is wrapped in try/catch, so an EventBus failure is printed and never reaches the
 * caller.
 */
public class EventBusUtil {
    public static void register(Object object) {
        try {
            EventBus.f().c(object);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean hasSubscriberForEvent(Class<?> eventType) {
        boolean result = false;
        try {
            // False when nothing is subscribed, and also when the call throws.
            result = EventBus.f().k(eventType);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void post(Object event) {
        try {
            // Nothing signals a failed post; the event is simply not delivered.
            EventBus.f().q(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void unregister(Object object) {
        try {
            EventBus.f().t(object);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void removeStickyEvent(Object event) {
        try {
            EventBus.f().v(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void removeAllStickyEvents() {
        try {
            EventBus.f().w();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure here leaves no sticky event stored.
     */
    public static void postSticky(Object event) {
        try {
            EventBus.f().y(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void cancelEventDelivery(Object event) {
        try {
            EventBus.f().A(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
