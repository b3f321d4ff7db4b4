/*
 * Interprets a JSON token response by its operate code. Codes 0 and 2 store a non-empty token both
 * in the shared request data and in saved user info. Code 1 forces a logout, once until
 * resetTokenExpiredFlag clears the volatile flag. parseToken returns true only for code 1.
 * parseTokenSkipModel unwraps a skip model of type 149 and hands its toUrl string to parseToken.
 */
package com.garritro.lib.util;

import android.text.TextUtils;

import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.model.TokenInfo;

public class TokenUtil {
    /**
     * Set when the first code-1 response starts a logout; further code-1 responses are only logged
     * until it is reset.
     */
    private static volatile boolean sIsTokenExpiredProcess = false;
    public static boolean parseToken(String result) {
        // A null result from parsing falls through to return false.
        TokenInfo tokenInfo = Util.parseJson(result, TokenInfo.class);
        if (tokenInfo != null) {
            String token = tokenInfo.getToken();
            int operate = tokenInfo.getOperate();
            switch (operate){
                case 0:
                    if (!TextUtils.isEmpty(token)) {
                        BaseRequestData.getInstance().setToken(token);
                        UserInforUtil.updateToken(token);
                    }
                    break;
                case 1:
                    if (!sIsTokenExpiredProcess) {
                        sIsTokenExpiredProcess = true;
                        LogUtil.debug("TOKEN_NEED_LOGIN forceLogOut");
                        Util.forceLogOut(tokenInfo.getMessage(),false);
                    } else {
                        LogUtil.debug("TOKEN_NEED_LOGIN processing...");
                    }
                    // Returns true even while a logout is already under way, so callers see every
                    // code-1 response as handled.
                    return true;
                case 2:
                    if (!TextUtils.isEmpty(token)) {
                        BaseRequestData.getInstance().setToken(token);
                        UserInforUtil.updateToken(token);
                    }
                    break;
                default:
            }
        }
        return false;
    }

    public static boolean parseTokenSkipModel(String toUrl) {
        if (!TextUtils.isEmpty(toUrl)) {
            SkipModel model = Util.parseJson(toUrl, SkipModel.class);
            // Any other type, or unparsable text, returns false without touching the token.
            if (model != null && model.getType() == 149) {
                return parseToken(model.getToUrl());
            }
        }
        return false;
    }

    public static void resetTokenExpiredFlag() {
        sIsTokenExpiredProcess = false;
    }
}
