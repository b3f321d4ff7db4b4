/*
 * Requests and releases music audio focus, choosing the AudioFocusRequest API on Android O and
 * later and the older listener API below it. Focus changes arrive at this object and are forwarded
 * to an optional listener, and each request's result code goes to a second optional listener. It
 * also reports the music stream volume, read once at construction, on a 0 to 400 scale.
 */
package com.garritro.lib.live.room.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class LiveAudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Target top of the scaled volume range.
     */
    public static final int VOLUME_SCALE = 400;

    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    private AudioAttributes audioAttributes;
    private OnAudioFocusChangeListener focusChangeListener;
    private onRequestFocusResultListener focusResultListener;

    private int currentVolume;
    private int maxVolume;
    private int volumeStep;

    /**
     * Volume values are read once here and never refreshed, so getScaledVolume reflects the volume
     * at construction time.
     */
    public LiveAudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The volume step uses integer division: for example, a maximum volume of 15 gives a
            // step of 400 / 15 = 26, so full volume scales to 390, not 400. If there is no audio
            // manager, the step stays 0.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            //初始化音量步长
            volumeStep = VOLUME_SCALE / maxVolume;
        }
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    public int getScaledVolume() {
        // With a current volume of 10 and a step of 26, this gives 260.
        return currentVolume * volumeStep;
    }

    public int getVolumeStep() {
        return volumeStep;
    }

    /**
     * On O and later, this releases the same request object that requestFocus built; any exception
     * from either call is caught and printed.
     */
    public void abandonFocus() {
        try {
            if (audioManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                } else {
                    audioManager.abandonAudioFocus(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestFocus() {
        int focusRequestCode;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is built once and reused, so later requests and abandonFocus work with
            // the same object. The request asks the app to pause itself, rather than be ducked,
            // when another app lowers its volume.
            if(focusRequest == null) {
                //音频焦点请求属性
                if(audioAttributes == null) {
                    audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                }
                //被压低音量时由本应用自行暂停
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            focusRequestCode = audioManager.requestAudioFocus(focusRequest);
        } else {
            focusRequestCode = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        if(focusResultListener != null) {
            // The raw AudioManager result code is passed on, so a listener must be set before
            // requestFocus to see it.
            focusResultListener.onFocusResult(focusRequestCode);
        }
    }

    public void setFocusChangeListener(OnAudioFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setFocusResultListener(onRequestFocusResultListener focusResultListener) {
        this.focusResultListener = focusResultListener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus changes are dropped when no listener is set.
        if(focusChangeListener != null) {
            focusChangeListener.onAudioFocusChange(focusChange);
        }
    }

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(int focusChange);
    }

    public interface onRequestFocusResultListener {
        void onFocusResult(int result);
    }
}
