/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob;

/** Result of an IM call. */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
