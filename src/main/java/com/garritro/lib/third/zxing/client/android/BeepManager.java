/*
 * Beeps and vibrates once per scan. updatePrefs reads the ringer mode and lazily creates the
 * ToneGenerator, so it must run before playBeepSoundAndVibrate can beep. close releases the tone.
 */
package com.garritro.lib.third.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * The beep and the short vibration after a code is read (each switchable).
 */
public final class BeepManager {
    private final Activity activity;
    private boolean playBeep = true;
    /**
     * True when the ringer is silent or vibrate-only; a missing AudioManager counts as not silent.
     */
    private boolean silent = false;
    private boolean vibrate = false;
    /**
     * Null until updatePrefs creates it, after close, or if creation failed; while null no beep is
     * played.
     */
    private ToneGenerator tone;

    public BeepManager(Activity activity) {
        this.activity = activity;
        // Volume keys then adjust the music stream, the same stream the beep plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** Takes the settings again (no beep when the phone is silent). */
    public synchronized void updatePrefs() {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        silent = am != null && am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
        if (playBeep && !silent && tone == null) {
            try {
                // Volume 60 on ToneGenerator's 0–100 scale. If creation throws, tone stays null
                // and scans stay silent.
                tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
            } catch (RuntimeException e) {
                tone = null;
            }
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep && !silent && tone != null) {
            // A 150 ms beep, followed by a 200 ms vibration when enabled.
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(200L);
            }
        }
    }

    public synchronized void close() {
        if (tone != null) {
            tone.release();
            // A later updatePrefs creates a fresh generator.
            tone = null;
        }
    }
}
