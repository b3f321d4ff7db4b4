/* Stand-in for the vivo push SDK (not served by any registry): only the members this app calls. */
package com.vivo.push.model;

/** A clicked vivo notification: the content the app opens. */
public class UPSNotificationMessage {

    private String skipContent;

    public UPSNotificationMessage() {
    }

    public UPSNotificationMessage(String skipContent) {
        this.skipContent = skipContent;
    }

    public String getSkipContent() {
        return skipContent;
    }
}
