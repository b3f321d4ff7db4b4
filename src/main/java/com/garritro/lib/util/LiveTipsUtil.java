/*
 * Decides whether a live-broadcast tip view is shown, using a stored start time and two saved
 * flags. The flags are reset once a new day starts.
 */
package com.garritro.lib.util;

import android.view.View;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.dys.model.base.GetLiveFormatReq;
import com.garritro.lib.ui.dys.model.group.DyLiveData;
import com.garritro.lib.ui.view.LiveTipView;

public class LiveTipsUtil {
    public static final String LIVE_TIME_KEY = "live_time";
    public static final String IS_CLOSE_LIVE_TIP = "is_close_live_tip";
    public static final String LIVE_TIME_START_BEFORE_KEY = "live_time_start_before";

    public static void checkLiveStatus(LiveTipView view, String from) {
        if (view == null) {
            return;
        }
        long liveTime = ProfileUtil.getKeyValueLong(LIVE_TIME_KEY);
        long current = DateTimeUtil.getCurrentTimestamp();

        boolean sameDay = DateTimeUtil.isSameDay(liveTime, current);
        boolean isCloseTip = ProfileUtil.isKeyFlagSaved(IS_CLOSE_LIVE_TIP);
        boolean isStarted = ProfileUtil.isKeyFlagSaved(LIVE_TIME_START_BEFORE_KEY);

        // Resets the flags when the stored time is not today. The local isCloseTip stays true, so
        // this call still hides the view, and a later call can show it again.
        if (!sameDay && isCloseTip) {
            ProfileUtil.setKeyFlagSaved(IS_CLOSE_LIVE_TIP, false);
            ProfileUtil.setKeyFlagSaved(LIVE_TIME_START_BEFORE_KEY, false);
        }

        // Example: live time today at 20:00 with no started flag hides the view at 19:00, while at
        // 20:05 it sends the request. A liveTime of 0 or less only passes when the started flag is
        // set.
        if (!isCloseTip && sameDay && (isStarted || liveTime > 0 && current >= liveTime)) {
            new GetLiveFormatReq().request(null, new APIBase.ResponseListener<GetLiveFormatReq.GetLiveFormatResponse>() {
                @Override
                public void onSuccess(GetLiveFormatReq.GetLiveFormatResponse getLiveTextResponse, String url, String message, String id, boolean fromCache) {
                    if (getLiveTextResponse == null || getLiveTextResponse.getEntity() == null) {
                        // An empty answer marks the tip as closed for the day; this branch leaves
                        // the view's visibility unchanged.
                        ProfileUtil.setKeyFlagSaved(IS_CLOSE_LIVE_TIP, true);
                    } else if (getLiveTextResponse.getEntity() instanceof DyLiveData) {
                        DyLiveData dyLiveData = ((DyLiveData) getLiveTextResponse.getEntity());
                        if (dyLiveData.isLiveRun()) {
                            view.setVisibility(View.VISIBLE);
                            view.setData(getLiveTextResponse.getEntity());
                            view.setStat(from);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
