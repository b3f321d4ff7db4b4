/* Stand-in for the Xiaomi push SDK (not served by any registry): only the members this app calls. */
package com.xiaomi.mipush.sdk;

/** A push message: its content string. */
public class MiPushMessage {

    private String content;

    public MiPushMessage() {
    }

    public MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
