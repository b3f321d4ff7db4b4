/*
 * Receives callbacks from the Getui push SDK and passes two of them into the app. A new client id
 * is saved to the profile and then triggers a server rebind. A pass-through message payload is
 * turned into a string and handed to the shared push message processor with the source "getui".
 * The id must be saved before rebindClient runs, because rebindClient reads it back from the
 * profile rather than taking it as an argument. The other callbacks are empty, so those events are
 * ignored.
 */
package com.garritro.lib.third.getui.push;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 */
public class GetuiIntentService extends GTIntentService {
    private static final String TAG = "GetuiIntentService";

    public GetuiIntentService() {
    }
	
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtil.i(TAG, "onReceiveClientId clientid[" + clientid + "]");
        // An empty or null id is only logged, and nothing is stored or bound.
        if (!TextUtils.isEmpty(clientid)) {
            ProfileUtil.setGetuiPushClientId(context, clientid);
            GetuiPushUtil.rebindClient(context);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		if(msg != null){
            try {
                byte[] data = msg.getPayload();
                if(data != null){
                    // Decodes with the platform default charset. A null payload is skipped without
                    // logging, and any failure while processing is printed and swallowed.
                    String message = new String(data);
                    LogUtil.i(TAG, "onReceiveMessageData data[" + message + "]");
                    PushUtil.processPushMessage(context, message, "getui", true, true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
