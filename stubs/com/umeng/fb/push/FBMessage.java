/* Stand-in for the Umeng feedback SDK (not served by any registry): only the members this app calls. */
package com.umeng.fb.push;

/** A push message offered to the feedback SDK. */
public class FBMessage {

    private final String payload;

    public FBMessage(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
