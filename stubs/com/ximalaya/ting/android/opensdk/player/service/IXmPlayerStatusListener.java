/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player.service;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public interface IXmPlayerStatusListener {
    void onPlayStart();
    void onPlayPause();
    void onPlayStop();
    void onSoundPlayComplete();
    void onSoundPrepared();
    void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel);
    void onBufferingStart();
    void onBufferingStop();
    void onBufferProgress(int percent);
    void onPlayProgress(int currentPosition, int duration);
    boolean onError(XmPlayerException exception);
}
