/* Stand-in for the Getui push SDK (not served by any registry): only the members this app calls. */
package com.igexin.sdk.message;

/** A pass-through push message: its payload bytes. */
public class GTTransmitMessage {

    private byte[] payload;

    public GTTransmitMessage() {
    }

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
