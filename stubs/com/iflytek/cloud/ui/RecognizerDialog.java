/* Stand-in for the iFlytek speech SDK (not served by any registry): only the members this app calls. No speech service is reachable: recognition and synthesis answer with a "not available" error. */
package com.iflytek.cloud.ui;

import android.content.Context;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.Later;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) { }

    public void setListener(RecognizerDialogListener listener) { this.listener = listener; }

    /** Shows nothing: answers with an error, there is no service to listen with. */
    public void show() {
        final RecognizerDialogListener l = listener;
        if (l != null) Later.run(() -> l.onError(new SpeechError(SpeechError.NOT_AVAILABLE, "speech service not available")));
    }
}
