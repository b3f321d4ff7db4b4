/*
 * Builds a SendSMSVeriyCode from the caller's arguments and starts it, so the listener receives
 * the response.
 */
package com.garritro.biz.verifycode;

import android.content.Context;

import com.garritro.lib.api.APIBase;

public class VerifycodeUtil {

    public static void sendVerifyCode(Context context, String mobile, String dialCode, String type,
                               APIBase.ResponseListener<SendSMSVeriyCode.SendSMSVeriyCodeResponse> responseListener) {
        SendSMSVeriyCode api = new SendSMSVeriyCode(mobile, dialCode, type);
        api.request(context, true, responseListener);
    }
}
