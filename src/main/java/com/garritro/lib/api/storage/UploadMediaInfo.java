/*
 * Mutable descriptor for one media item to upload, holding its type code, local path and optional
 * duration. It also keeps a key, URL, cover, a per-item listener, and crop, watermark and progress
 * flags set after construction. Boolean flags start false and object fields start null until their
 * setters run.
 */
package com.garritro.lib.api.storage;

public class UploadMediaInfo {

    /**
     * The four type codes run from 0 to 3, and no constructor checks the range: a type of 5 is
     * stored as given, and isImage returns false for it.
     */
    public static final int TYPE_IMAGE = 0;

    public static final int TYPE_VIDEO = 1;

    public static final int TYPE_AUDIO = 2;

    public static final int TYPE_FILE = 3;

    private String path;

    private String key;

    private String url;

    private long duration;

    // 是否裁剪
    private boolean crop;

    private int type;

    private boolean withWaterMark;

    /**
     * Stays null unless setListener is called, so readers of getListener must allow for null.
     */
    private SingleUploadListener listener;

    private boolean withProgress = false;

    private String cover;

    /**
     * Delegates with a duration of 0, so items built this way report no duration.
     */
    public UploadMediaInfo(int type, String path) {
        this(type, path, 0);
    }

    public UploadMediaInfo(int type, String path, long duration) {
        this.type = type;
        this.path = path;
        this.duration = duration;
    }

    /**
     * Path-only items are always typed TYPE_FILE, and their duration stays 0.
     */
    public UploadMediaInfo(String path) {
        this.path = path;
        this.type = TYPE_FILE;
    }

    public String getCover() {
        return cover;
    }

    public long getDuration() {
        return duration;
    }

    public String getKey() {
        return key;
    }

    public SingleUploadListener getListener() {
        return listener;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCrop() {
        return crop;
    }

    /**
     * Only TYPE_IMAGE counts, so video, audio and file items all return false.
     */
    public boolean isImage() {
        return this.type == TYPE_IMAGE;
    }

    public boolean isWithProgress() {
        return withProgress;
    }

    public boolean isWithWaterMark() {
        return withWaterMark;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setListener(SingleUploadListener listener) {
        this.listener = listener;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWithProgress(boolean withProgress) {
        this.withProgress = withProgress;
    }

    public void setWithWaterMark(boolean withWaterMark) {
        this.withWaterMark = withWaterMark;
    }

}
