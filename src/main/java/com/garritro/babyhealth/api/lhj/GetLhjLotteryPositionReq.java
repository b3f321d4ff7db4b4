/*
 * Requests a lottery position from the getLhjLotteryPosition endpoint under APIConfig.BASE. The
 * position comes back as display data (background image, image and text) plus a skip model string.
 * Calling process on the response hands that skip model to ComponentModelUtil.openSkipFromJson
 * with the caller's Context.
 */
package com.garritro.babyhealth.api.lhj;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetLhjLotteryPositionReq extends APIBaseRequest<GetLhjLotteryPositionReq.GetLhjLotteryPositionRsp> {

    public static class LhjLotteryPosition {
        private String bgUrl;
        private String imgUrl;
        private String showText;
        private String skipModel;

        public String getBgUrl() {
            return bgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getShowText() {
            return showText;
        }

        public String getSkipModel() {
            return skipModel;
        }

        /**
         * Passes skipModel unchanged, even when null or empty, to
         * ComponentModelUtil.openSkipFromJson; this class neither parses nor checks it.
         */
        public void process(Context context) {
            ComponentModelUtil.openSkipFromJson(context, skipModel);
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }
    }

    public static class GetLhjLotteryPositionRsp extends BaseResponseData {

        private LhjLotteryPosition position;

        public LhjLotteryPosition getPosition() {
            return position;
        }

        /**
         * Does nothing when no position was returned, so it can be called on any response.
         */
        public void process(Context context) {
            if (position != null) {
                position.process(context);
            }
        }

        public void setPosition(LhjLotteryPosition position) {
            this.position = position;
        }
    }

    private int lhjType;

    private int positionType;

    /**
     * Fixes both lhjType and positionType to 2, and this class has no other constructor or setter
     * that changes them.
     */
    public GetLhjLotteryPositionReq() {
        super();
        this.lhjType = 2;
        this.positionType = 2;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/lhj/getLhjLotteryPosition";
    }
}
