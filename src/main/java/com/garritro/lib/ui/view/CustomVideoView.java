/*
 * Plays one media URI with a MediaPlayer inside a layout that must already hold media_controller
 * and progress_indicator children. setVideoPath finds those views, sets up audio focus handling
 * and calls openVideo, which builds a new player and prepares it asynchronously. The player's
 * listeners then move currentState, while targetState keeps what the caller asked for, so a
 * start() made during preparation takes effect once the player is ready. The view is also the
 * controller's MediaPlayerControl and its own completion and error listener. stopPlayback hands
 * the player to a background thread for release.
 */
package com.garritro.lib.ui.view;

import com.garritro.lib.ui.view.BaseFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;

import io.viva.videoplayer.widget.MediaController;

import java.io.IOException;

/**
 * 基于MediaPlayer的音频播放控件，同时处理音频焦点的改变
 */
public class CustomVideoView extends BaseFrameLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaController.MediaPlayerControl {
    private static final String TAG = CustomVideoView.class.getSimpleName();

    private MediaController mediaController;

    private Context context;

    private MediaPlayer.OnCompletionListener completionListener;

    private MediaPlayer.OnErrorListener errorListener;

    private Uri videoUri;

    /**
     * currentState is what the player is doing; targetState is what was last requested. They
     * differ while preparing: a start() before onPrepared leaves currentState at STATE_PREPARING
     * and sets targetState to STATE_PLAYING, and onPrepared then acts on it.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * Millisecond position read only in onPrepared; 0 means no seek.
     */
    private int seekWhenPrepared;

    /**
     * Null before openVideo and right after release; isInPlaybackState checks it before most
     * player calls.
     */
    private MediaPlayer mediaPlayer = null;

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    public CustomVideoView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Chooses which statistics event id and label are logged on a full play and on a pause click.
     */
    private boolean chargeAudio;

    private View progressIndicator;

    public void setVideoPath(String backgroundImage, String uri) {
        // Both views are looked up among this layout's children, so the layout must already be
        // inflated with these ids; a missing controller fails here on setBackgroundImage.
        mediaController = (MediaController) findViewById(R.id.media_controller);
        mediaController.setBackgroundImage(backgroundImage);
        mediaController.show();

        progressIndicator = findViewById(R.id.progress_indicator);

        videoUri = Uri.parse(uri);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                LogUtil.debug("onAudioFocusChange focusChange : " + focusChange);

                // AUDIOFOCUS_GAIN AUDIOFOCUS_LOSS
                // AUDIOFOCUS_GAIN_TRANSIENT  AUDIOFOCUS_LOSS_TRANSIENT
                // AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK  AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                if ((focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                        || focusChange == AudioManager.AUDIOFOCUS_LOSS)
                        && mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // The player is paused directly, so currentState and targetState keep their
                    // values and the controller is not updated.
                    mediaPlayer.pause();
                }
            }
        };

        String scheme = videoUri.getScheme();
        // Only http and rtsp sources get the 250 ms stall poll; any other scheme hides the
        // indicator and starts no poll.
        if ("http".equalsIgnoreCase(scheme) || "rtsp".equalsIgnoreCase(scheme)) {
            handler.postDelayed(updateProgressRunnable, 250);
        } else {
            progressIndicator.setVisibility(View.GONE);
        }

        // The internal listeners update state first and then forward to these, which are this
        // view's own onCompletion and onError.
        completionListener = this;
        errorListener = this;
        if (mediaController != null) {
            mediaController.setVisibility(View.VISIBLE);
        }

        openVideo();
    }

    public void setChargeAudio(boolean chargeAudio) {
        this.chargeAudio = chargeAudio;
        if (mediaController != null) {
            mediaController.setChargeAudio(chargeAudio);
        }
    }

    /**
     * Its only job is to post the stall poll. It is created with the constructing thread's looper,
     * so the view must be built on a looper thread such as the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Position seen on the previous tick; the same value 250 ms later while playing counts as a
     * stall.
     */
    private long lastPosition;
    /**
     * Runs every 250 ms. While playing, a position equal to the one from the previous tick counts
     * as a stall and shows the indicator. It always reposts itself; only onError and stopPlayback
     * stop it.
     */
    Runnable updateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (lastPosition == getCurrentPosition()) {
                    progressIndicator.setVisibility(View.VISIBLE);
                } else {
                    progressIndicator.setVisibility(View.GONE);
                }
                lastPosition = getCurrentPosition();
                if (mediaController != null) {
                    // The controller is hidden on every tick while playing, so during playback it
                    // stays visible for at most about 250 ms.
                    mediaController.hide();
                }
            }
            handler.postDelayed(updateProgressRunnable, 250);
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            CustomVideoView.this.currentState = STATE_PREPARED;

            if (CustomVideoView.this.mediaController != null) {
                CustomVideoView.this.mediaController.setEnabled(true);
            }

            int seekToPosition = seekWhenPrepared;
            // A value of 0 means no seek is pending.
            if (seekToPosition != 0) {
                CustomVideoView.this.seekTo(seekToPosition);
            }

            // A start() made during preparation set targetState to PLAYING, so playback begins
            // here. Otherwise the player stays prepared, and the controller is shown with show(0)
            // only when there is a position to resume from.
            if (CustomVideoView.this.targetState == STATE_PLAYING) {
                CustomVideoView.this.start();
                if (mediaController != null) {
                    mediaController.show();
                }
            } else if (!isPlaying() && (seekToPosition != 0 || getCurrentPosition() > 0)) {
                if (mediaController != null) {
                    mediaController.show(0);
                }
            }
        }
    };

    private MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // COMPLETED still counts for isInPlaybackState, so start() and startPlayback() can act
            // on the same player afterwards.
            currentState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;

            if (mediaController != null) {
                mediaController.hide();
            }

            if (completionListener != null) {
                // Forwards to this view's onCompletion, which logs the full-play statistic.
                completionListener.onCompletion(mediaPlayer);
            }
        }
    };

    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            Log.d(TAG, "Error: " + framework_err + "," + impl_err);

            currentState = STATE_ERROR;
            targetState = STATE_ERROR;

            if (mediaController != null) {
                mediaController.hide();
            }

            /* If an error handler has been supplied, use it and finish. */
            if (errorListener != null) {
                // errorListener is only ever set to this view. Its onError stops the poll and
                // returns false, so control falls through to the checks below.
                if (errorListener.onError(mediaPlayer, framework_err, impl_err)) {
                    return true;
                }
            }

            if (context == null) {
                return true;
            }

            // Without a network connection no toast is shown.
            if (!Util.hasNetwork(context)) {
                return true;
            }

            ToastUtil.show(context, "音频文件错误");
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    };

    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // The percentage of the stream buffered so far, 0 to 100, reported while streaming.
            bufferPercentage = percent;
        }
    };

    private int bufferPercentage;

    /**
     * Works only when ready and not already playing. Unlike start(), a call made while preparing is
     * dropped and leaves targetState unchanged.
     */
    public void startPlayback() {
        if (isInPlaybackState() && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();

            setAudioFocus(true);

            currentState = STATE_PLAYING;
            targetState = STATE_PLAYING;
            if (mediaController != null) {
                mediaController.updateState();
            }
        }
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        // Set even when nothing was playing, so a pause during preparation cancels the pending
        // auto-start in onPrepared.
        targetState = STATE_PAUSED;
        if (mediaController != null) {
            mediaController.updateState();
        }
    }

    public void stopPlayback() {
        // The stall poll is removed before the player goes; release(true) also resets targetState
        // to IDLE.
        handler.removeCallbacks(updateProgressRunnable);
        release(true);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        errorListener = this;

        // A play that reaches the end is counted; chargeAudio picks the paid or free event id and
        // label.
        StatisticsUtil.onEvent(getContext(), chargeAudio ? "dr_vip_sound" : "dr_sound", chargeAudio ? "付费语音完整播放次数" : "语音完整播放次数");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Removing every pending handler task stops the stall poll. Returning false lets
        // internalErrorListener carry on with its own handling.
        handler.removeCallbacksAndMessages(null);
        progressIndicator.setVisibility(View.GONE);
        return false;
    }

    /**
     * Pauses and records the click only when the controller's canSeekBackward() returns true.
     */
    public void pauseByUser() {
        // Acts only when a controller exists and is showing; otherwise nothing is paused or
        // recorded.
        if (mediaController != null && mediaController.isShowing()) {
            pause();

            StatisticsUtil.onEvent(getContext(), chargeAudio ? "dr_vip_sound" : "dr_sound", chargeAudio ? "付费语音暂停点击数" : "语音暂停点击数");
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////////// AV Control /////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////

    private void openVideo() {
        if (videoUri == null) {
            return;
        }

        //每次播放视频时，都会暂停音乐播放
        Intent commandIntent = new Intent("com.android.music.musicservicecommand");
        commandIntent.putExtra("command", "pause");
        context.sendBroadcast(commandIntent);

        // The earlier player is handed off for release but targetState is kept, so a start()
        // requested before reopening still applies.
        release(false);

        try {
            mediaPlayer = new MediaPlayer();

            mediaPlayer.reset();
            mediaPlayer.setOnPreparedListener(preparedListener);
            // The cached duration is cleared so getDuration asks the new player once it is
            // prepared.
            duration = -1;
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(videoUri.toString());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation ends in onPrepared; until then isInPlaybackState is false and the
            // control calls do nothing.
            mediaPlayer.prepareAsync();

            currentState = STATE_PREPARING;

            if (mediaController != null) {
                // Ties the controller to this view's MediaPlayerControl methods.
                mediaController.setMediaPlayer(this);
            }

        } catch (IOException e) {
            e.printStackTrace();
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // Takes the same path as an error reported by the player: hide the controller, stop
            // the poll, and maybe show a toast.
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (Throwable e) {
            // Any other failure is only logged; currentState is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Reset and release run on a worker thread, off the caller's thread. mediaPlayer is cleared
     * on the caller's thread before the worker starts, so a player created meanwhile is kept.
     * States change only when a player existed.
     */
    private void release(boolean cleartargetstate) {
        if (mediaController != null) {
            mediaController.hide();
        }
        // Focus is given up even when there is no player.
        setAudioFocus(false);
        if (mediaPlayer != null) {
            // 只释放当前这个播放器，不影响之后新建的播放器
            final MediaPlayer oldPlayer = mediaPlayer;
            mediaPlayer = null;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        oldPlayer.reset();
                        oldPlayer.release();
                        if (mediaPlayer == oldPlayer) {
                            mediaPlayer = null;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            // States drop to IDLE at once, before the worker finishes. targetState is kept when
            // reopening so that a requested start survives.
            currentState = STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
        }
    }

    private boolean isInPlaybackState() {
        // True in PREPARED, PLAYING, PAUSED and COMPLETED; false with no player, on error, when
        // idle or while preparing.
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

    private void setAudioFocus(boolean isFocus) {
        if (audioManager != null) {
            if (isFocus) {
                // Asks for lasting focus on the music stream; the listener set in setVideoPath
                // reacts to later losses.
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } else {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////// Controller //////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();

            setAudioFocus(true);

            currentState = STATE_PLAYING;
        }
        // Recorded even when the player is not ready, so onPrepared starts playback once
        // preparation ends.
        targetState = STATE_PLAYING;
    }

    private int duration;

    @Override
    public long getDuration() {
        // Cached after the first positive value. It is -1 whenever the player is not in a playback
        // state, for example while preparing.
        if (isInPlaybackState()) {
            if (duration > 0) {
                return duration;
            }
            // A zero or negative result is not cached, so the next call asks the player again.
            duration = mediaPlayer.getDuration();
            return duration;
        }
        duration = -1;
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            try {
                // Errors from the player are logged and reported as position 0.
                return mediaPlayer.getCurrentPosition();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void seekTo(long pos) {
        // Unlike the other controls, this seeks whenever a player exists, even while preparing;
        // the position is cast to int milliseconds.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) pos);
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            // Exceptions from the player are logged and read as not playing.
            return isInPlaybackState() && mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            // Returns 0 when there is no player.
            return bufferPercentage;
        }
        return 0;
    }

    @Override
    public boolean canPause() {
        // Pause and both seek directions are reported to the controller as always available.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    /** Shows the video at uri with the cover picture backgroundImage (same as setVideoPath). */
    public void init(String backgroundImage, String uri) {
        setVideoPath(backgroundImage, uri);
    }

    /** Pauses for the audio focus being taken (same as pause). */
    public void audioPause() {
        pause();
    }

    /** Stops and lets go of the player. */
    public void destroy() {
        stopPlayback();
    }
}
