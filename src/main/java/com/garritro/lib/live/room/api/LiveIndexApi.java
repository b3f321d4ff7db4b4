/*
 * Requests the data for the live home page for one tab type and maps the answer to
 * LiveIndexApiRsp. The response carries the category text and image, one top live, a list of
 * preview lives, a share URL and a type value, and each live entry is a LiveBean. Only the public
 * int constructor can be called from outside, since the no-argument one is private.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 直播首页显示
 */
public class LiveIndexApi  extends APIBaseRequest<LiveIndexApi.LiveIndexApiRsp> {

    private int type;// 直播所选tab类型（1.正在直播中 2.全部直播 3.最新请回顾 不传按1处理）

    /**
     * Private, so only this class can use it; it sets type to 1, while the public constructor
     * stores its argument without a default, so passing 0 keeps 0.
     */
    private LiveIndexApi(){
        type = 1; // 默认为1 正在直播中
    }



    @Override
    public String getUrl() {
        // A fixed constant, so the chosen type never changes the URL.
        return APIConfig.LIVE_HOME_URL;
    }

    public LiveIndexApi(int type){
        this.type = type;
    }


    public static class LiveIndexApiRsp extends BaseResponseData {
        private String liveTypeContent; //直播分类内容
        private String liveTypeImg; //直播分类图片
        /**
         * Left null until setTopLive is called, so readers should check it before using its
         * fields.
         */
        private LiveBean topLive; //置顶直播
        private List<LiveBean> previewLiveList;//预告列表
        private String shareUrl;
        /**
         * Read back as a plain int; nothing here compares it with the type the request sent.
         */
        private int type;//直播类型（1.正在直播中 2.全部直播 3.最新请回顾

        public String getLiveTypeContent() {
            return liveTypeContent;
        }

        public String getLiveTypeImg() {
            return liveTypeImg;
        }

        public List<LiveBean> getPreviewLiveList() {
            return previewLiveList;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public LiveBean getTopLive() {
            return topLive;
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

        public void setPreviewLiveList(List<LiveBean> previewLiveList) {
            this.previewLiveList = previewLiveList;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setTopLive(LiveBean topLive) {
            this.topLive = topLive;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


}
