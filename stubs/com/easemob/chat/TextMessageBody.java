/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob.chat;

/** Body of a text message. */
public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
