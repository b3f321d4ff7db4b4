/*
 * Passes the index picked in a BabyListenUtil selection unchanged to
 * MusicPlayerActivity.callSetTimer for the held activity. On cancel it hands itself to
 * BabyListenSelectHelper.registerSelectListener and calls nothing on the activity.
 */
package com.garritro.babyhealth.biz.musicplayer;

import com.garritro.babyhealth.biz.babylisten.BabyListenSelectHelper;
import com.garritro.babyhealth.biz.babylisten.BabyListenUtil;

public final class MusicPlayerIndexSelectListener implements BabyListenUtil.SelectListener {

    public final MusicPlayerActivity activity;

    public MusicPlayerIndexSelectListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueSelected(int i) {
        MusicPlayerActivity.callSetTimer(activity, i);
    }

    @Override
    public void cancel() {
        BabyListenSelectHelper.registerSelectListener(this);
    }
}
