/* Stand-in for the iFlytek speech SDK (not served by any registry): only the members this app calls. No speech service is reachable: recognition and synthesis answer with a "not available" error. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {
    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (listener != null) Later.run(() -> listener.onInit(SpeechError.NOT_AVAILABLE));
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) { return true; }

    /** Speaks nothing: completes at once with an error. */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        if (listener != null) Later.run(() -> listener.onCompleted(SpeechError.notAvailable()));
        return SpeechError.NOT_AVAILABLE;
    }

    public boolean isSpeaking() { return false; }
    public void stopSpeaking() { }
    public void pauseSpeaking() { }
    public void resumeSpeaking() { }
    public boolean destroy() { return true; }
}
