/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

/** Custom drawing of each frame while a video is saved with a filter. */
public interface PLVideoFilterListener {

    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroy();

    int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix);
}
