/*
 * Holds the serializable fields of one live session as shown on the live pages: cover, name,
 * lecturer, intro, start time, view count, status codes, a share link and mini-program data. Most
 * fields have both a getter and a setter, but vipOnly, shareLiveDetailUrl, miniproUserName and
 * miniproPath have only a read accessor, so nothing in this class can assign them.
 * LiveHistoryApi.LiveHistoryBean extends it without change, and LiveIndexApi's response uses it
 * for the top live and for each preview entry.
 */
package com.garritro.lib.live.room.api;

import java.io.Serializable;

public class LiveBean implements Serializable {

    private int appointment;
    private String liveCover;
    private String liveId;
    private String liveIntro;
    private String liveLecturer;
    private String liveName;
    /**
     * A long passed through as received; the class gives it no unit.
     */
    private long liveStartTime;

    private long viewCount;
    private int liveStatus;  //直播状态 1:未开始 2：直播中 3：已结束
    private int recuritStatus;  //招募状态 1:招募中 2：已回复(当前直播为分摊招募) 3： 已经完成 4：未回复
    /**
     * Kept as an int code; isVipOnly is true only for exactly 1, so 0, 2 or any other value reads
     * as not VIP-only.
     */
    private int vipOnly;
    private String shareLiveDetailUrl;

    private String miniproUserName;
    private String miniproPath;

    public int getAppointment() {
        return appointment;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveIntro() {
        return liveIntro;
    }

    public String getLiveLecturer() {
        return liveLecturer;
    }

    public String getLiveName() {
        return liveName;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveIntro(String liveIntro) {
        this.liveIntro = liveIntro;
    }

    public void setLiveLecturer(String liveLecturer) {
        this.liveLecturer = liveLecturer;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getRecuritStatus() {
        return recuritStatus;
    }

    public void setRecuritStatus(int recuritStatus) {
        this.recuritStatus = recuritStatus;
    }

    public long getViewCount() {
        return viewCount;
    }

    /**
     * The int argument widens into the long viewCount field, so every int value is stored exactly.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isVipOnly() {
        return vipOnly == 1;
    }

    public String getShareLiveDetailUrl() {
        return shareLiveDetailUrl;
    }

    public String getMiniproUserName() {
        return miniproUserName;
    }

    public String getMiniproPath() {
        return miniproPath;
    }

}
