/* Stand-in for the Huawei push SDK (not served by any registry): only the members this app calls. */
package com.huawei.android.pushagent;

/** Holds the push event type passed to PushEventReceiver.onEvent. */
public class PushReceiver {

    /** Push event kinds; this stand-in never sends one. */
    public enum Event {
    }
}
