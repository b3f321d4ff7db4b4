/*
 * A single shared instance owns at most one Ringtone and one Vibrator at a time. Both synchronized
 * methods guard them. startRinging first calls stopRinging, so a new ring replaces the old one
 * rather than playing over it. callOneMinuteLeft uses its own tone generator and does not touch
 * that state.
 */
package com.garritro.lib.third;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Vibrator;

import com.garritro.lib.util.LogUtil;

/**
 * Rings and vibrates for a call (startRinging / stopRinging) and beeps when one minute of the
 * call is left.
 */
public final class CallRingingUtil {
    private static final CallRingingUtil INSTANCE = new CallRingingUtil();

    private Ringtone ringtone;
    private Vibrator vibrator;

    private CallRingingUtil() {
    }

    public static CallRingingUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Outgoing plays the default notification sound without vibration. Incoming and
     * Incoming_Custom both play the default ringtone and vibrate.
     */
    public synchronized void startRinging(Context context, RingingMode mode) {
        // This runs before the null check, so a null context just silences the current ring.
        stopRinging();
        if (context == null) {
            return;
        }
        try {
            Uri uri = RingtoneManager.getDefaultUri(mode == RingingMode.Outgoing
                    ? RingtoneManager.TYPE_NOTIFICATION : RingtoneManager.TYPE_RINGTONE);
            ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
            if (ringtone != null) {
                ringtone.play();
            }
            if (mode != RingingMode.Outgoing) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null && vibrator.hasVibrator()) {
                    // The pattern waits 500 ms and vibrates 1000 ms. Repeat index 0 loops this
                    // until cancel is called.
                    vibrator.vibrate(new long[]{500, 1000}, 0);
                }
            }
        } catch (Throwable e) {
            LogUtil.e("CallRingingUtil", "startRinging e[" + e + "]");
        }
    }

    public synchronized void stopRinging() {
        try {
            if (ringtone != null) {
                ringtone.stop();
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Throwable ignored) {
            // nothing to stop
        }
        // Both fields are cleared even if stop or cancel threw, so the next start begins with
        // nothing held.
        ringtone = null;
        vibrator = null;
    }

    /** A short beep telling that one minute of the call is left. */
    public void callOneMinuteLeft(Context context) {
        try {
            // The tone plays on the voice call stream at volume 80 of 100. TONE_PROP_BEEP2 lasts
            // 400 ms.
            ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            tg.startTone(ToneGenerator.TONE_PROP_BEEP2, 400);
        } catch (Throwable e) {
            LogUtil.e("CallRingingUtil", "callOneMinuteLeft e[" + e + "]");
        }
    }
}
