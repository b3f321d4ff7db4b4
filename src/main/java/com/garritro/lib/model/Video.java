/*
 * Serializable video descriptor holding a URL and a long videoTs value, both read-only.
 */
package com.garritro.lib.model;

import java.io.Serializable;

public class Video implements Serializable {

    private long videoTs;
    private String videoUrl;

    public long getVideoTs() {
        return videoTs;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
