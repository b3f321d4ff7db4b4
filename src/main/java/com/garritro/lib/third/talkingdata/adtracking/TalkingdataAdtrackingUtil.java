/*
 * Starts TalkingData ad tracking, but only after the user has agreed, as checked by
 * Util.isUserAgree. It passes the channel and a custom id that joins the device UUID and the
 * member id with an underscore, for example "u1_m2". Without agreement, nothing is initialized or
 * logged.
 */
package com.garritro.lib.third.talkingdata.adtracking;

import android.content.Context;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.tendcloud.appcpa.TalkingDataAppCpa;

public class TalkingdataAdtrackingUtil {
    private static final String TAG = "TalkingdataAdtrackingUtil";
    private static final String TALKINGDATA_APP_ID = new String("YOUR_TALKINGDATA_ADTRACKING_APP_ID");

    @Insert(target = StatisticsUtil.class)
    public static void init(Context context, String channel) {
        if(Util.isUserAgree()) {
            String custom = APIUtils.getUUID() + "_" + UserInforUtil.getMemberStrId();
            TalkingDataAppCpa.init(context, TALKINGDATA_APP_ID, channel, custom);
            LogUtil.d(TAG, "channel : " + channel + " TALKINGDATA_APP_ID " + TALKINGDATA_APP_ID + " custom " + custom);
        }
    }

}
