/*
 * Bundles the values needed to open a live room into one Serializable object: the live-or-replay
 * flag, video URL, live ID and name, anchor ID, whether to show the room video, tab type, and
 * anchor-side flags for phone streaming and horizontal screen. The shorter constructor delegates
 * to the full one with isAnchor and isAnchorUsePhone both false, which suits the viewer side. Most
 * values can be changed later through setters, but liveName, showVideo, liveType and isAnchor have
 * no setter and keep their constructor values.
 */
package com.garritro.lib.live.room.api;

import java.io.Serializable;

public class LiveIntentData  implements Serializable {
    //直播状态
    private boolean isLive;
    //视频路径
    private String videoUrl;
    //直播Id
    private String liveId;
    //直播大纲
    private String liveName;
    //讲师id
    private int anchorId;
    //是否显示直播间视频..如果有显示,如果无就是显示播放器
    private  boolean showVideo;
    private int liveType;//直播类型 1、正在直播中；2、全部直播；3、最新回顾；
    private boolean isAnchor;//是否讲师
    private boolean isAnchorUsePhone;//是否使用手机进行直播
    private boolean isHorizontalScreen;//是否全屏

    public LiveIntentData(boolean isLive, String videoUrl,String liveId,String liveName ,int anchorId, boolean showVideo,int liveType, boolean isHorizontalScreen){
        // Passes false for isAnchor and isAnchorUsePhone and forwards every other argument in
        // order, so the order has to match the full constructor; for example isHorizontalScreen
        // lands in that constructor's last slot.
        this(isLive, videoUrl, liveId, liveName, anchorId, showVideo, liveType, false, false, isHorizontalScreen);
    }

    /**
     * Stores each argument as given with no checks, so a null videoUrl or liveId stays null.
     */
    public LiveIntentData(boolean isLive, String videoUrl, String liveId, String liveName, int anchorId, boolean showVideo, int liveType, boolean isAnchor, boolean isAnchorUsePhone, boolean isHorizontalScreen) {
        this.isLive = isLive;
        this.videoUrl = videoUrl;
        this.liveId = liveId;
        this.liveName = liveName;
        this.anchorId = anchorId;
        this.showVideo = showVideo;
        this.liveType = liveType;
        this.isAnchor = isAnchor;
        this.isAnchorUsePhone = isAnchorUsePhone;
        this.isHorizontalScreen = isHorizontalScreen;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public boolean isAnchorUsePhone() {
        return isAnchorUsePhone;
    }

    public boolean isHorizontalScreen() {
        return isHorizontalScreen;
    }
    /**
     * true 直播 false 回看
     */
    public boolean isLive() {
        return isLive;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorUsePhone(boolean anchorUsePhone) {
        isAnchorUsePhone = anchorUsePhone;
    }

    public void setHorizontalScreen(boolean horizontalScreen) {
        isHorizontalScreen = horizontalScreen;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean showVideo() {
        return showVideo;
    }
}
