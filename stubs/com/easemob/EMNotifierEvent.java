/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob;

/** An IM event: its kind and data (a message, or a list of messages). */
public class EMNotifierEvent {

    public enum Event {
        EventNewMessage,
        EventOfflineMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
