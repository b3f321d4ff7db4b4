/*
 * onSuccess is overloaded to take a map or a string, and onComplete's Void argument can only be
 * null.
 */
package com.garritro.babyhealth.biz.live.widget;

import java.util.Map;

public interface LiveMessageResultCallback {
        void onSuccess(Map<String, Boolean> map);
        void onSuccess(String result);
        void onFailure(int code, String reason);
        void onComplete(Void aVoid);
}
