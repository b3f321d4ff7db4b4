/*
 * Extends the Ximalaya player status callbacks with a setter for track metadata and a playback
 * permission check.
 */
package com.garritro.babyhealth.biz.babylisten;

import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;

public interface PlayControlListener extends IXmPlayerStatusListener {

    void setBabyListenInfo(GetRecordHome.BabyListenInfo babyListenInfo);

    boolean isPlayAllowed();

}
