/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

/** Outcome of a video save (trim, transcode, compose, filter). */
public interface PLVideoSaveListener {

    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    /** percentage: 0 to 1. */
    void onProgressUpdate(float percentage);
}
