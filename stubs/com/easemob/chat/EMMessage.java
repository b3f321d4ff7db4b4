/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

/** An IM message: kind, chat kind, receiver, body and int attributes. */
public class EMMessage {

    public enum Type {
        TXT,
        IMAGE
    }

    public enum ChatType {
        Chat,
        GroupChat
    }

    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private String to;
    private MessageBody body;
    private final Map<String, Integer> intAttributes = new HashMap<>();

    public EMMessage(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public void setAttribute(String key, int value) {
        intAttributes.put(key, value);
    }

    public int getIntAttribute(String key, int defaultValue) {
        Integer v = intAttributes.get(key);
        return v != null ? v : defaultValue;
    }
}
