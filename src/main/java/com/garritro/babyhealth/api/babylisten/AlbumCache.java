/*
 * Holds a caller-supplied HashMap of String keys to cached album track items. AlbumCacheItem fixes
 * a track's id, title and sort number at construction and takes album id, album name, cover,
 * duration and its own id later through setters.
 */
package com.garritro.babyhealth.api.babylisten;

import java.io.Serializable;
import java.util.HashMap;

public class AlbumCache {

    /**
     * The constructor stores the caller's map reference and getMap returns that same field, so
     * changes made through either side are visible to both.
     */
    private HashMap<String,AlbumCacheItem> map;

    public AlbumCache(HashMap<String, AlbumCacheItem> map) {
        this.map = map;
    }

    public HashMap<String, AlbumCacheItem> getMap() {
        return map;
    }

    /**
     * Serializable even though the outer AlbumCache is not, so items can be serialized one by one.
     */
    public static class AlbumCacheItem implements Serializable {
        private String id;

        private String cover;

        private String albumId;

        private String albumName;

        /**
         * Set only by the constructor; with no setter, trackId, trackTitle and sortNum cannot
         * change after construction.
         */
        private long trackId;

        private String trackTitle;

        private int duration;

        private int sortNum;

        /**
         * Every other field starts as null or 0 and keeps that value until its setter is called.
         */
        public AlbumCacheItem(long trackId, String trackTitle, int sortNum) {
            this.trackId = trackId;
            this.trackTitle = trackTitle;
            this.sortNum = sortNum;
        }

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getCover() {
            return cover;
        }

        public int getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public int getSortNum() {
            return sortNum;
        }

        public long getTrackId() {
            return trackId;
        }

        public String getTrackTitle() {
            return trackTitle;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
