/*
 * Requests a page of gift messages from gift/getMyGiftMsg, which sits under APIConfig.SNS_BASE
 * rather than the APIConfig.BASE that the other gift requests here use. GetMyGiftMsgRsp carries
 * the page's GiftMsgsBean entries plus a separate totalNew count. Both the response and the bean
 * expose setters as well as getters, so callers can replace their contents after parsing.
 */
package com.garritro.babyhealth.api.gift;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 获取我的礼物消息列表
 *
 */
public class GetMyGiftMsgRequest extends APIBaseRequest<GetMyGiftMsgRequest.GetMyGiftMsgRsp> {

    private int pageNo;

    /**
     * Page size is fixed at 30, three times the 10 used by the other gift list requests here; the
     * page index field is named pageNo rather than pageNum.
     */
    private int pageSize = 30;

    public GetMyGiftMsgRequest(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public String getUrl() {
        return APIConfig.SNS_BASE + "/gift/getMyGiftMsg";
    }

    public class GetMyGiftMsgRsp extends NewCommonPageData {
        /**
         * Stored apart from giftMsgs and never computed from it, so a page holding 30 messages can
         * report a different totalNew.
         */
        private int totalNew;
        private List<GiftMsgsBean> giftMsgs;

        public List<GiftMsgsBean> getGiftMsgs() {
            return giftMsgs;
        }

        public int getTotalNew() {
            return totalNew;
        }

        /**
         * Reports empty when Util.getCount of giftMsgs is zero, so a response with totalNew above
         * zero but no messages on this page still counts as empty.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(giftMsgs) == 0;
        }

        public void setGiftMsgs(List<GiftMsgsBean> giftMsgs) {
            this.giftMsgs = giftMsgs;
        }

        public void setTotalNew(int totalNew) {
            this.totalNew = totalNew;
        }
    }

    /**
     * Static nested class, so unlike the inner Gift type in GetMyGiftList it can be created
     * without an enclosing request instance. refSkipModel and refTitle are kept as plain strings,
     * and this class does not parse them.
     */
    public static class GiftMsgsBean {
        private String memberId;
        private String nickName;
        private String ico;
        private String refTitle;
        private String giftGifImage;
        private String sendGiftDesc;
        private String refSkipModel;
        private long sendTime;

        public String getGiftGifImage() {
            return giftGifImage;
        }

        public String getIco() {
            return ico;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRefSkipModel() {
            return refSkipModel;
        }

        public String getRefTitle() {
            return refTitle;
        }

        public String getSendGiftDesc() {
            return sendGiftDesc;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setGiftGifImage(String giftGifImage) {
            this.giftGifImage = giftGifImage;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRefSkipModel(String refSkipModel) {
            this.refSkipModel = refSkipModel;
        }

        public void setRefTitle(String refTitle) {
            this.refTitle = refTitle;
        }

        public void setSendGiftDesc(String sendGiftDesc) {
            this.sendGiftDesc = sendGiftDesc;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }
    }
}
