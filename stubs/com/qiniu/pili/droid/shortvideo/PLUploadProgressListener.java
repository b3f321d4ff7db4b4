/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

/** Upload progress (percent 0 to 1). */
public interface PLUploadProgressListener {

    void onUploadProgress(String filePath, double percent);
}
