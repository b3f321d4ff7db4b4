/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

/**
 * Previews a video and saves it with a filter. Filter rendering is not available here: there is
 * no preview, and save() answers at once with onSaveVideoFailed(ERROR_NOT_AVAILABLE).
 */
public class PLShortVideoEditor {

    /** Error code given to onSaveVideoFailed. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private final PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private String builtinFilter;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        this.saveListener = listener;
    }

    public void setBuiltinFilter(String name) {
        this.builtinFilter = name;
    }

    public void startPlayback() {
    }

    public void stopPlayback() {
    }

    public void save() {
        save(null);
    }

    public void save(PLVideoFilterListener filterListener) {
        if (saveListener != null) {
            saveListener.onSaveVideoFailed(ERROR_NOT_AVAILABLE);
        }
    }
}
