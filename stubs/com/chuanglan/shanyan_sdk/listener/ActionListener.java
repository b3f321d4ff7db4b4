/* Stand-in for the ChuangLan (ShanYan) one-tap login SDK (not served by any registry): only the members this app calls, under the names the callers use. It never signs in: each request answers at once with a "not available" code. */
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void onAction(int code, int status, String desc);
}
