/* Stand-in for the iFlytek speech SDK (not served by any registry): only the members this app calls. No speech service is reachable: recognition and synthesis answer with a "not available" error. */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
