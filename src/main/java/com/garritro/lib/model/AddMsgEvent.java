/*
 * Holds the id, type and content of an added message as a plain Serializable bean. It has a full
 * constructor, a no-argument constructor, and a getter and setter for each field.
 */
package com.garritro.lib.model;

/**
 * Posted when a message was added to a conversation (type 1: contact, 0: content).
 */
public class AddMsgEvent implements java.io.Serializable {
    private String id;
    /**
     * The class comment gives 1 and 0 as the meanings; the setters and constructor accept any int
     * without checking it.
     */
    private int type;
    private String content;

    public AddMsgEvent(String id, int type, String content) {
        this.id = id;
        this.type = type;
        this.content = content;
    }

    public AddMsgEvent() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
