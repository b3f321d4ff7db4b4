/* Stand-in for the iFlytek speech SDK (not served by any registry): only the members this app calls. No speech service is reachable: recognition and synthesis answer with a "not available" error. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) Later.run(() -> listener.onInit(SpeechError.NOT_AVAILABLE));
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) { return true; }

    /** Answers with an error: there is no service to listen with. */
    public int startListening(final RecognizerListener listener) {
        if (listener != null) Later.run(() -> listener.onError(SpeechError.notAvailable()));
        return SpeechError.NOT_AVAILABLE;
    }

    public boolean isListening() { return false; }
    public void stopListening() { }
    public void cancel() { }
    public boolean destroy() { return true; }
}
