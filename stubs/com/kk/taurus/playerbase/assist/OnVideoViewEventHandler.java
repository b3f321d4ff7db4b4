/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/** Carries out the receivers' requests on the video view. */
public class OnVideoViewEventHandler {
    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
        if (videoView == null) return;
        switch (eventCode) {
            case InterEvent.CODE_REQUEST_PAUSE:
                requestPause(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                requestResume(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                requestSeek(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_STOP:
                requestStop(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_RESET:
                requestReset(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                requestRetry(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                requestReplay(videoView, bundle);
                break;
            default:
                break;
        }
    }

    public void requestPause(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) videoView.pause(); else videoView.stop();
    }

    public void requestResume(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) videoView.resume(); else requestRetry(videoView, bundle);
    }

    public void requestSeek(BaseVideoView videoView, Bundle bundle) {
        videoView.seekTo(bundle == null ? 0 : bundle.getInt(EventKey.INT_DATA));
    }

    public void requestStop(BaseVideoView videoView, Bundle bundle) { videoView.stop(); }

    public void requestReset(BaseVideoView videoView, Bundle bundle) { videoView.stop(); }

    /** Plays the current source again from the bundle's "int_data" (ms), else from its position. */
    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        int pos = bundle != null ? bundle.getInt(EventKey.INT_DATA) : videoView.getCurrentPosition();
        videoView.rePlay(pos);
    }

    public void requestReplay(BaseVideoView videoView, Bundle bundle) { videoView.rePlay(0); }
}
