/*
 * Fetches brief info for a live room from one of two paths under APIConfig.BASE, chosen by how the
 * request was built. The two-argument constructor targets simpleLiveInfo with a live ID and tab
 * type, while the boolean constructor, given true, switches to getNewestLive and leaves liveId
 * null and type 0. The response wraps an EnterLiveReq.LiveData plus category text, image and type.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 简单直播信息获取
 */
public class SimpleLiveInfo extends APIBaseRequest<SimpleLiveInfo.SimpleLiveInfoResponse> {

    private String liveId; // 直播室ID
    private int type;
    /**
     * Defaults to false, so only the boolean constructor can select the newest-live path.
     */
    private boolean isAnchorInfo = false;

    public SimpleLiveInfo(String liveId, int type) {
        this.liveId = liveId;
        // 未指定类型时按1处理
        this.type = type == 0 ? 1 : type;
    }

    @Override
    public String getUrl() {
        // The flag is read on each call; for example new SimpleLiveInfo(true) yields BASE plus
        // /live/getNewestLive, while new SimpleLiveInfo(id, 2) yields BASE plus
        // /live/simpleLiveInfo.
        return APIConfig.BASE + (isAnchorInfo ? "/live/getNewestLive" : "/live/simpleLiveInfo");
    }

    /**
     * 获取主播端最新的直播间
     */
    public SimpleLiveInfo(boolean isAnchorInfo) {
        this.isAnchorInfo = isAnchorInfo;
    }

    public static class SimpleLiveInfoResponse extends BaseResponseData {

        private EnterLiveReq.LiveData simpleLiveBean;
        private String liveTypeContent; //直播分类内容
        private String liveTypeImg; //直播分类图片
        private int type;// 1.正在直播中 2.全部直播 3.最新请回顾

        public String getLiveTypeContent() {
            return liveTypeContent;
        }

        public String getLiveTypeImg() {
            return liveTypeImg;
        }

        public EnterLiveReq.LiveData getSimpleLiveBean() {
            return simpleLiveBean;
        }

        public int getType() {
            return type;
        }

        public void setLiveTypeContent(String liveTypeContent) {
            this.liveTypeContent = liveTypeContent;
        }

        public void setLiveTypeImg(String liveTypeImg) {
            this.liveTypeImg = liveTypeImg;
        }

        public void setSimpleLiveBean(EnterLiveReq.LiveData simpleLiveBean) {
            this.simpleLiveBean = simpleLiveBean;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
