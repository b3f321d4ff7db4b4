/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

/** One decoded video frame: its picture and rotation (degrees). */
public class PLVideoFrame {

    private final Bitmap bitmap;
    private final int rotation;

    public PLVideoFrame(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    public int getRotation() {
        return rotation;
    }
}
