/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel {
    /** The album a track belongs to. */
    public static class Album {
        private long albumId;
        public long getAlbumId() { return albumId; }
        public void setAlbumId(long albumId) { this.albumId = albumId; }
    }

    private String trackTitle;
    private String coverUrlLarge;
    private int duration;
    private int orderNum;
    private boolean paid;
    private boolean free;
    private Album album;

    public String getTrackTitle() { return trackTitle; }
    public void setTrackTitle(String trackTitle) { this.trackTitle = trackTitle; }
    public String getCoverUrlLarge() { return coverUrlLarge; }
    public void setCoverUrlLarge(String coverUrlLarge) { this.coverUrlLarge = coverUrlLarge; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getOrderNum() { return orderNum; }
    public void setOrderNum(int orderNum) { this.orderNum = orderNum; }
    public boolean isPaid() { return paid; }
    public void setPaid(boolean paid) { this.paid = paid; }
    public boolean isFree() { return free; }
    public void setFree(boolean free) { this.free = free; }
    public Album getAlbum() { return album; }
    public void setAlbum(Album album) { this.album = album; }
}
