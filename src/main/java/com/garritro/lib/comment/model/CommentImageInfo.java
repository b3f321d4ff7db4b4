/*
 * Holds one image URL, set once by the constructor.
 */
package com.garritro.lib.comment.model;

public class CommentImageInfo {
    private String url;

    public CommentImageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
