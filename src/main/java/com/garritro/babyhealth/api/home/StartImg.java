/*
 * Launch-image request that calls a fixed path under the base address and returns the image, type,
 * target url, title and ad time. jumpTo logs the target and then passes type, tourl and title to
 * SkipHandler.skip, which handles the navigation.
 */
package com.garritro.babyhealth.api.home;

import android.content.Context;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.biz.virtualmoney.VirtualMoneyHelper.SkipHandler;
import com.garritro.lib.util.LogUtil;

/**
 * 启动图
 */

public class StartImg extends APIBaseRequest<StartImg.StartImgResponseData> {

    private static final String TAG = StartImg.class.getSimpleName();

    public static class StartImgResponseData extends BaseResponseData {
        private String img;
        private int type;
        private String tourl;
        private String title;
        private long adtime;//广告时间

        public String getImg() {
            return img;
        }

        public String getTourl() {
            return tourl;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public long getAdtime() {
            return adtime;
        }

        /**
         * The log line is written before the skip, so the type, url and event type are recorded
         * even if the skip throws. The remaining skip arguments are fixed as null, 0, null and
         * false, and eventType is forwarded unchanged.
         */
        public void jumpTo(Context context, String eventType) {
            LogUtil.i(TAG, "gotoNext type[" + getType() + "] tour[" + getTourl() + "] eventType[" + eventType + "]");
            SkipHandler.skip(context, getType(), getTourl(), getTitle(), null, 0, null, false, eventType);
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v58/home/startimg";
    }

}
