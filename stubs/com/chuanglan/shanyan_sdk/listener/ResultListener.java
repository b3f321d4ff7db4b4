/* Stand-in for the ChuangLan (ShanYan) one-tap login SDK (not served by any registry): only the members this app calls, under the names the callers use. It never signs in: each request answers at once with a "not available" code. */
package com.chuanglan.shanyan_sdk.listener;

/** Callback taking a result code and text (init, pre-fetch, open page, login). */
public interface ResultListener {
    void onResult(int code, String result);
}
