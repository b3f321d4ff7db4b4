/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

/** Upload settings (defaults). */
public class PLUploadSetting {

    public PLUploadSetting() {
    }
}
