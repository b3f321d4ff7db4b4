/*
 * Asks whether to show the push-permission pop-up. The constructor first reads the time of the
 * last one from ProfileUtil under KEY_TIME_LAST_PUSH_REMINDER, and the reply carries a single
 * popup flag.
 */
package com.garritro.babyhealth.api.home;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.ProfileUtil;

public class GetPopupSwitch extends APIBaseRequest<GetPopupSwitch.GetPopupSwitchRsp> {

    public static final String KEY_TIME_LAST_PUSH_REMINDER = "key_time_last_push_reminder";

    private long lastTime = 0;//最后弹出推送开关的时间(首次为0)

    public GetPopupSwitch() {
        try{
            String lastTimeStr = ProfileUtil.getKeyValue(KEY_TIME_LAST_PUSH_REMINDER);
            // A null or empty value gives 0, and a non-numeric string makes parseLong throw; the
            // catch prints the trace and lastTime keeps its initial 0, e.g. "abc" leaves lastTime
            // at 0.
            lastTime = !TextUtils.isEmpty(lastTimeStr) ? Long.parseLong(lastTimeStr) : 0L;
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/sysConfig/getPopupSwitch";
    }

    public class GetPopupSwitchRsp extends BaseResponseData {

        private boolean popup;

        public boolean isPopup() {
            return popup;
        }
    }
}
