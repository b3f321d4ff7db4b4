/*
 * Adapts a select dialog's callbacks for the audio play control: a chosen index is handed, with
 * the option labels and the owning view, to AudioPlayControlView.onSpeedSelected, and a cancel
 * passes this listener to BabyListenSelectHelper.registerSelectListener.
 */
package com.garritro.babyhealth.biz.musicplayer.widget;

import com.garritro.babyhealth.biz.babylisten.BabyListenSelectHelper;
import com.garritro.babyhealth.biz.babylisten.BabyListenUtil;

public final class AudioPlayControlListener implements BabyListenUtil.SelectListener {
    public final AudioPlayControlView playControlView;
    public final String[] options;

    public AudioPlayControlListener(AudioPlayControlView audioPlayControlView, String[] options) {
        this.playControlView = audioPlayControlView;
        this.options = options;
    }

    @Override
    public final void onValueSelected(int i) {
        AudioPlayControlView.onSpeedSelected(this.playControlView, this.options, i);
    }

    @Override
    public void cancel() {
        BabyListenSelectHelper.registerSelectListener(this);
    }
}
