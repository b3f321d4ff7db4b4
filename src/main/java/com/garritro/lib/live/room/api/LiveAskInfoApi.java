/*
 * Describes one request for a live session's ask-wall info: it is built from a live ID, points at
 * the getAskWallLiveInfo path under APIConfig.BASE, and declares LiveAskInfoRes as the type of its
 * response. The response wraps a single AskWallLiveBeanBean, a serializable record of the
 * session's name, lecturer, cover, status codes and several time values. Callers construct the
 * request with a live ID, and the typed result then yields the bean through getAskWallLiveBean.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 课程问答预约
 */
public class LiveAskInfoApi extends APIBaseRequest<LiveAskInfoApi.LiveAskInfoRes> {

    /**
     * The only input this request holds; it is set once in the constructor and has no getter or
     * setter here.
     */
    private String liveId;

    public LiveAskInfoApi(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public String getUrl() {
        // The address is the shared base joined to a fixed path, so liveId takes no part in the
        // URL.
        return APIConfig.BASE + "/live/getAskWallLiveInfo";
    }

    /**
     * Matches the type argument given to APIBaseRequest, so the typed result of this request is
     * this class; it adds one field, askWallLiveBean, to what BaseResponseData carries.
     */
    public static class LiveAskInfoRes extends BaseResponseData{

        /**
         * Stays null until set, so readers of getAskWallLiveBean should expect null when nothing
         * has filled it in.
         */
        private AskWallLiveBeanBean askWallLiveBean;

        public AskWallLiveBeanBean getAskWallLiveBean() {
            return askWallLiveBean;
        }

        public void setAskWallLiveBean(AskWallLiveBeanBean askWallLiveBean) {
            this.askWallLiveBean = askWallLiveBean;
        }

    }

    /**
     * Implements Serializable, and every field it holds is a primitive or a String.
     */
    public static class AskWallLiveBeanBean implements Serializable {

        /**
         * appointment, liveStatus and recuritStatus are raw int codes; no method here maps them to
         * meanings, and an unset one reads as 0.
         */
        private int appointment;
        private String content;
        /**
         * endTime, liveStartTime and startTime are longs passed through as received; nothing here
         * sets a unit or zone for them.
         */
        private long endTime;
        private String id;
        private String liveCover;
        private String liveId;
        private String liveLecturer;
        private String liveName;
        private long liveStartTime;
        private int liveStatus;
        private int recuritStatus;
        private long startTime;

        public int getAppointment() {
            return appointment;
        }

        public String getContent() {
            return content;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getLiveCover() {
            return liveCover;
        }

        public String getLiveId() {
            return liveId;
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

        public int getRecuritStatus() {
            return recuritStatus;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setAppointment(int appointment) {
            this.appointment = appointment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLiveCover(String liveCover) {
            this.liveCover = liveCover;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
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

        public void setRecuritStatus(int recuritStatus) {
            this.recuritStatus = recuritStatus;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
