/* Stand-in for the video player widget library (io.viva.videoplayer, only partly in the first commit):
   a SurfaceView that plays a path or URL with android.media.MediaPlayer, with only the members this app calls. */
package io.viva.videoplayer.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garritro.lib.third.exoplayer.ExoMediaPlayer;
import com.garritro.lib.third.exoplayer.ExoMediaPlayerState;

public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {

    /** Told about play state, surface loss, audio focus and the video size. */
    public interface PlayViewAdjustListener {
        void updateControlView(boolean isPlaying);

        void surfaceDestroyed();

        void audioFocusChange(boolean trueFalse);

        void adjustPlayViewSize(int width, int height);
    }

    private MediaPlayer mMediaPlayer;
    private String mPath;
    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    private long mSeekWhenPrepared = -1;
    private long mLastPlayPosition;
    private int mBufferPercent;
    private boolean mMute;
    private boolean mNeedRequestAudioFocus = true;
    private int mVideoWidth, mVideoHeight;
    private SurfaceHolder mSurfaceHolder;
    private PlayViewAdjustListener mListener;
    private ExoMediaPlayerState mStateListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
                if (mListener != null) {
                    mListener.surfaceDestroyed();
                }
            }
        });
    }

    public void setListener(PlayViewAdjustListener listener) {
        mListener = listener;
    }

    public void setExoMediaPlayerStateListener(ExoMediaPlayerState listener) {
        mStateListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setNeedRequestAudioFocus(boolean need) {
        mNeedRequestAudioFocus = need;
    }

    /** true mutes the sound. */
    public void setVolume(boolean mute) {
        mMute = mute;
        if (mMediaPlayer != null) {
            float v = mute ? 0f : 1f;
            mMediaPlayer.setVolume(v, v);
        }
    }

    /** This player is android.media.MediaPlayer, so there is no ExoMediaPlayer to hand out. */
    public ExoMediaPlayer getMediaPlayer() {
        return null;
    }

    public void setVideoPath(String path) {
        mPath = path;
        openVideo();
    }

    private void openVideo() {
        release();
        if (mPath == null) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                if (mListener != null) {
                    mListener.adjustPlayViewSize(mVideoWidth, mVideoHeight);
                }
                if (mStateListener != null) {
                    mStateListener.onPrepared(mp.getDuration(), mVideoWidth, mVideoHeight);
                }
                if (mSeekWhenPrepared >= 0) {
                    mp.seekTo((int) mSeekWhenPrepared);
                    mSeekWhenPrepared = -1;
                }
                if (mStartWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mListener != null) {
                    mListener.updateControlView(false);
                }
                if (mStateListener != null) {
                    mStateListener.onCompletion();
                }
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (mStateListener != null) {
                    mStateListener.onSeekComplete();
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferPercent = percent;
                if (mStateListener != null) {
                    mStateListener.onBuffering(percent);
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mStateListener != null) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        mStateListener.onRenderStart();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        mStateListener.onBufferEnd();
                    }
                }
                return false;
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return reportError(mp, what, extra);
            }
        });
        try {
            player.setDataSource(mPath);
            if (mSurfaceHolder != null) {
                player.setDisplay(mSurfaceHolder);
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (mMute) {
                player.setVolume(0f, 0f);
            }
            player.prepareAsync();
        } catch (Exception e) {
            reportError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private boolean reportError(MediaPlayer mp, int what, int extra) {
        boolean handled = false;
        if (mOnErrorListener != null) {
            handled = mOnErrorListener.onError(mp, what, extra);
        }
        if (mStateListener != null) {
            handled = mStateListener.onError(what, extra) || handled;
        }
        return handled;
    }

    private void release() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.reset();
                mMediaPlayer.release();
            } catch (RuntimeException ignored) {
                // the player was already released
            }
            mMediaPlayer = null;
        }
        mPrepared = false;
        mStartWhenPrepared = false;
    }

    private void requestAudioFocusIfNeeded() {
        if (!mNeedRequestAudioFocus) {
            return;
        }
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (mListener != null) {
                mListener.audioFocusChange(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            }
        }
    }

    @Override
    public void start() {
        if (mMediaPlayer != null && mPrepared) {
            requestAudioFocusIfNeeded();
            mMediaPlayer.start();
            if (mListener != null) {
                mListener.updateControlView(true);
            }
        } else {
            mStartWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        mStartWhenPrepared = false;
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mLastPlayPosition = mMediaPlayer.getCurrentPosition();
            if (mListener != null) {
                mListener.updateControlView(false);
            }
        }
    }

    public void stopPlayback() {
        if (mMediaPlayer != null && mPrepared) {
            mLastPlayPosition = mMediaPlayer.getCurrentPosition();
        }
        release();
        if (mListener != null) {
            mListener.updateControlView(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long pos) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo((int) pos);
        } else {
            mSeekWhenPrepared = pos;
        }
    }

    @Override
    public long getDuration() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : mLastPlayPosition;
    }

    public long getLastPlayPosition() {
        return mLastPlayPosition;
    }

    public void updateLastPlayPosition(long position) {
        mLastPlayPosition = position;
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercent;
    }

    @Override
    public boolean canPause() {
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMediaPlayer != null && mPrepared) {
            mLastPlayPosition = mMediaPlayer.getCurrentPosition();
        }
    }
}
