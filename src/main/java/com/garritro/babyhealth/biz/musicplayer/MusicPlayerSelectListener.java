/*
 * Applies a speed choice by passing the chosen position and the options array given at
 * construction to MusicPlayerActivity.callApplySpeed. On cancel it passes itself to
 * BabyListenSelectHelper.registerSelectListener.
 */
package com.garritro.babyhealth.biz.musicplayer;

import com.garritro.babyhealth.biz.babylisten.BabyListenSelectHelper;
import com.garritro.babyhealth.biz.babylisten.BabyListenUtil;

public final class MusicPlayerSelectListener implements BabyListenUtil.SelectListener {

    public final MusicPlayerActivity activity;
    public final String[] items;

    public MusicPlayerSelectListener(MusicPlayerActivity activity, String[] items) {
        this.activity = activity;
        // Only the array reference is stored, so later changes made through the caller's array are
        // seen when a value is selected.
        this.items = items;
    }

    @Override
    public final void onValueSelected(int i) {
        MusicPlayerActivity.callApplySpeed(activity, items, i);
    }

    @Override
    public void cancel() {
        BabyListenSelectHelper.registerSelectListener(this);
    }
}
