/* Stand-in for the Agora RTM messaging SDK (not served by any registry): only the members this app calls. */
package io.agora.rtm;

/** A message: text or raw bytes, kind, server time and whether it was stored offline. */
public class RtmMessage {

    /** Message kinds. */
    public static final int MESSAGE_TYPE_TEXT = 1;
    public static final int MESSAGE_TYPE_RAW = 2;

    private String text;
    private byte[] rawMessage;
    private int messageType = MESSAGE_TYPE_TEXT;
    private long serverReceivedTs;
    private boolean offlineMessage;

    public RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        this.messageType = MESSAGE_TYPE_TEXT;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(byte[] rawMessage) {
        this.rawMessage = rawMessage;
        this.messageType = MESSAGE_TYPE_RAW;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    public boolean isOfflineMessage() {
        return offlineMessage;
    }
}
