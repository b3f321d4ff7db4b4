/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

import org.json.JSONObject;

/** Outcome of an upload. */
public interface PLUploadResultListener {

    void onUploadVideoSuccess(JSONObject result);

    void onUploadVideoFailed(int code, String error);
}
