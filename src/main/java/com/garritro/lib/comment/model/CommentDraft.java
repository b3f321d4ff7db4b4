/*
 * Holds one unsent comment for a target key. Text, key and the open flag come from the
 * three-argument constructor, while content and path are set only through their setters.
 */
package com.garritro.lib.comment.model;

/**
 * Text of an unsent comment, kept per target key.
 */
public class CommentDraft implements java.io.Serializable {
    private String text;
    private String key;
    /**
     * Has a getter but no setter, so it changes only by building a new draft; the no-arg
     * constructor leaves it false.
     */
    private boolean open;
    private String content;
    private String path;

    public CommentDraft(String text, String key, boolean open) {
        this.text = text;
        this.key = key;
        this.open = open;
    }

    public CommentDraft() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isOpen() {
        return open;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
