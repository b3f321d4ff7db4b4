/*
 * Receives the outcome of a third-party login: error, response map, or cancel.
 */
package com.garritro.biz.login;

import java.util.Map;

public interface ThirdLoginResultListener {

    void onError(String e);

    void onSuccess(Map<String, String> mapResp);

    void onCancel();

}
