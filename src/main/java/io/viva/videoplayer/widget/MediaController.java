/*
 * Drives an audio/video playback overlay that reads state from a MediaPlayerControl and sends
 * play, pause and seek commands back to it. Call setMediaPlayer and setAnchorView to use it, and
 * call setLecture and setBackgroundImage before setAnchorView, because initControllerView reads
 * those flags to choose the layout. show() marks the controller as showing and posts SHOW_PROGRESS
 * ticks, which poll the player about once a second to update the seek bar (0..1000 scale) and the
 * time labels. Clicks on the background, frame and play views pass a network check, and for
 * lectures a one-time mobile-data prompt, before doPauseResume toggles playback and notifies
 * PlayControl.
 */
package io.viva.videoplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.viva.videoplayer.utils.StringUtils;

public class MediaController extends BaseRelativeLayout {

    private static final String TAG = "MediaController";
    private boolean mIsLecture;
    /**
     * Delay in milliseconds that show() uses when it schedules FADE_OUT.
     */
    private static final int sDefaultTimeout = 3000;
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    /**
     * Set by show() and cleared by hide(); the progress loop reschedules itself only while this is
     * true.
     */
    private boolean mShowing;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, so polling stops moving the seek
     * bar while the user holds it.
     */
    private boolean mDragging;
    /**
     * When true, every user progress change seeks and the music stream is muted during the drag;
     * when false, a single seek happens on release.
     */
    private boolean mInstantSeeking = true;
    /**
     * True only through the AttributeSet constructor; setAnchorView then keeps the existing
     * children instead of inflating, and show() sets this view VISIBLE.
     */
    private boolean mFromXml = false;
    private boolean mIsChargeAudio;
    private ImageView mPlayPauseView;
    private ImageView mCAudioPlayImage;
    private ProgressBar mProgressBar;
    private TextView mPlayedTime;
    private TextView mTotalTime;
    private TextView mDurationText;
    private TextView mCurrentTimeText;
    /**
     * Last duration read by setProgress; the seek listener uses it to turn 0..1000 progress back
     * into a player position.
     */
    private long mDuration;
    private OnShownListener mShownListener;
    private OnHiddenListener mHiddenListener;
    private String mBgUrl = null;
    private View mRoot;
    private int mLectureId;

    private AudioManager mAM;
    private View mAttachVideoBg;

    private MediaPlayerControl mPlayer;
    private Context mContext;
    private ImageView mBgView;
    private View mPlayView;
    private View mBgFrameView;
    /**
     * Cleared once the user confirms the mobile-data dialog, so lectures ask only once per
     * controller.
     */
    private boolean mIsFirstPlay = true;
    private PlayControl mPlayControl;

    public interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();

        void seekTo(long pos);

        long getDuration();

        long getCurrentPosition();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();
    }

    /**
     * Each SHOW_PROGRESS tick refreshes the UI and, while showing and not dragging, schedules the
     * next tick at the next whole second of playback: position 12,345 gives a delay of 655, so the
     * next tick lands near 13,000.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    long pos = setProgress();
                    if (!mDragging && mShowing) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                        updatePausePlay();
                    }
                    break;
                case FADE_OUT:
                    break;
            }
        }
    };

    public interface OnShownListener {
        public void onShown();

    }

    public interface OnHiddenListener {
        public void onHidden();
    }

    public interface PlayControl {
        public void playControl(boolean pause);
    }

    /**
     * Constructor used for inflation from XML; the child views are wired later by setAnchorView,
     * using this view as the root.
     */
    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoot = this;
        mFromXml = true;
        initController(context);
    }

    @Override
    public View getRootView() {
        return mRoot;
    }

    /**
     * Only disables the play button and never re-enables it. An IncompatibleClassChangeError
     * thrown from canPause is printed and ignored, which leaves the button as it was.
     */
    private void disableUnsupportedButtons() {
        try {
            if (mPlayPauseView != null && mPlayer != null && !mPlayer.canPause()) {
                mPlayPauseView.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            ex.printStackTrace();
        }
    }

    /**
     * mFromXml is still false here, so initController always runs; the view tree is built later in
     * setAnchorView.
     */
    public MediaController(Context context) {
        super(context);
        if (!mFromXml) {
            initController(context);
        }
    }

    /**
     * Stores the context used for inflation, statistics and dialogs, and the AudioManager used to
     * mute during drags.
     */
    private boolean initController(Context context) {
        mContext = context;
        mAM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Refreshes the icons at once; before setAnchorView this does nothing, because mPlayPauseView
     * is still null.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /**
     * In the code-created case, inflates the layout into this view and adds the result to the
     * anchor's parent if that parent is a ViewGroup; the anchor must be non-null. Both paths then
     * wire the views.
     */
    public void setAnchorView(View view) {
        if (!mFromXml) {
            removeAllViews();
            mRoot = makeControllerView();
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).addView(mRoot);
            }
        }

        initControllerView(mRoot);
    }

    public void setBackgroundImage(String bgUrl) {
        mBgUrl = bgUrl;
    }

    /**
     * The inflater returns its root when the root is non-null and attachToRoot is true, so this
     * returns the controller itself with the layout as its children.
     */
    protected View makeControllerView() {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflate.inflate(R.layout.media_controller, this);
    }

    /**
     * Sizes the background to the screen width at a 290:156 ratio: a width of 1080 px gives a
     * height of 1080*156/290 = 580.96, truncated to 580.
     */
    private void initControllerView(View v) {
        mBgView = v.findViewById(R.id.audio_bg);
        RelativeLayout.LayoutParams params = (LayoutParams) mBgView.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params.width = dm.widthPixels;
        params.height = (int)(params.width * 156 * 1.0f / 290);
        mBgView.setLayoutParams(params);
        mBgView.setClickable(true);
        mBgView.setOnClickListener(mPauseListener);

        mPlayView = v.findViewById(R.id.caudio_view);
        mCAudioPlayImage = v.findViewById(R.id.caudio_play);
        // Plain mode (not a lecture and no background URL) uses the large round play button and
        // hides the bar controller. Otherwise a compact bar 20dp tall with 10dp margins is used:
        // at density 3 that is a height of 60 px and margins of 30 px.
        if (!mIsLecture && TextUtils.isEmpty(mBgUrl)) {
            mCAudioPlayImage.setOnClickListener(mPauseListener);
            mCAudioPlayImage.setBackgroundResource(R.drawable.selector_caudio_play);
            View controllerView = v.findViewById(R.id.play_controller_view);
            if (controllerView != null) {
                controllerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(controllerView, View.GONE);
            }
            setPadding(0, getPaddingTop(), 0, getPaddingBottom());
        } else {
            mPlayView.setBackgroundDrawable(null);
            params = (LayoutParams) mPlayView.getLayoutParams();
            if (params != null) {
                params.height = (int) (dm.density * 20);
                int margin = params.height / 2;
                params.setMargins(margin, margin, margin, margin);
                if (mIsLecture) {
                    // Lectures drop the BELOW rule, pin the bar to the bottom of the parent and
                    // hide the background image.
                    params.getRules()[RelativeLayout.BELOW] = 0;
                    params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] = RelativeLayout.TRUE;
                    mBgView.setVisibility(GONE);
                }
            }
            mCAudioPlayImage.setVisibility(GONE);
            View normalProgressView = v.findViewById(R.id.normal_progress_view);
            params = (LayoutParams) normalProgressView.getLayoutParams();
            if (params != null) {
                params.leftMargin = (int) (dm.density * 8);
                params.rightMargin = params.leftMargin;
            }
            View seekBar = v.findViewById(R.id.seek_bar);
            if (seekBar != null) {
                params = (LayoutParams) seekBar.getLayoutParams();
                params.leftMargin = (int) (dm.density * 12);
                params.rightMargin = params.leftMargin;
            }
        }
        // Loads the remote background with audio_default as the fallback drawable.
        if (!TextUtils.isEmpty(mBgUrl)) {
            ImageUtil.displayImage(mBgUrl, mBgView, R.drawable.audio_default);
        }

        mProgressBar = v.findViewById(R.id.progress_indicator);
        if (mProgressBar != null && mProgressBar.getLayoutParams() != null) {
            RelativeLayout.LayoutParams progressparams = (LayoutParams) mProgressBar.getLayoutParams();
            progressparams.getRules()[RelativeLayout.CENTER_IN_PARENT] = RelativeLayout.TRUE;
        }

        // Most of these views are null-checked later; mBgFrameView, and in lecture mode the two
        // time texts, are used directly and must exist in the layout.
        mPlayPauseView = (ImageView) v.findViewById(R.id.play);
        mProgressView = v.findViewById(R.id.progress_view);
        mDirectionImage = v.findViewById(R.id.direction_ind);
        mPlayedTime = v.findViewById(R.id.time_played);
        mTotalTime = v.findViewById(R.id.total_time);
        mCurrentTimeText = v.findViewById(R.id.current_time);
        mDurationText = v.findViewById(R.id.duration);
        mSeekBar = v.findViewById(R.id.seek_bar);

        mBgFrameView = v.findViewById(R.id.audio_bg_frame);
        // ARGB overlay colours: alpha 0x66 (about 40%) for lectures and 0xb2 (about 70%)
        // otherwise, until updatePausePlay changes them.
        mBgFrameView.setBackgroundColor(mIsLecture ? 0x66000000 : 0xb2000000);
        mBgFrameView.setClickable(true);
        mBgFrameView.setOnClickListener(mPauseListener);

        if (mIsLecture) {
            mCurrentTimeText.setTextColor(Color.WHITE);
            mDurationText.setTextColor(Color.WHITE);
        }
        if (mPlayPauseView != null) {
            if (mPlayPauseView.getLayoutParams() != null) {
                ((LayoutParams) mPlayPauseView.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT] = RelativeLayout.TRUE;
            }
            mPlayPauseView.requestFocus();
            mPlayPauseView.setOnClickListener(mPauseListener);
        }
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
            mSeekBar.setSecondaryProgress(0);
            mSeekBar.setOnSeekBarChangeListener(mSeekListener);
            // Progress is kept in thousandths of the duration; setProgress and the seek listener
            // use the same factor of 1000.
            mSeekBar.setMax(1000);
        }
    }

    /**
     * Refreshes the icons and posts one tick; that tick continues the loop only if the controller
     * is showing.
     */
    public void updateState() {
        updatePausePlay();
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
    }

    public void show() {
        show(sDefaultTimeout);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Play/pause keys toggle only on the first ACTION_DOWN (repeat count 0), while both down
        // and up events re-show the controller. All three keys are consumed.
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                doPauseResume(false);
            }
            show(sDefaultTimeout);
            if (mPlayPauseView != null) {
                mPlayPauseView.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                updatePausePlay();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hide();
            return true;
        } else {
            show(sDefaultTimeout);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Toggles based on the player's current state. Statistics are recorded only when starting:
     * charge audio takes precedence, and a lecture that is not charge audio records nothing.
     * PlayControl receives true after a pause and false after a start.
     */
    public void doPauseResume(boolean fromClick) {
        if (mPlayer == null || mHandler == null) {
            return;
        }

        boolean pause = false;
        if (mPlayer.isPlaying()) {
            pause = true;
            mPlayer.pause();
        } else {
            if (mIsChargeAudio) {
                StatisticsUtil.onEvent(mContext, "dr_vip_sound", "付费语音播放点击数");
            } else if (!mIsLecture) {
                StatisticsUtil.onEvent(mContext, "dr_sound", "语音播放点击数");
            }
            mPlayer.start();
        }
        if (mPlayControl != null) {
            mPlayControl.playControl(pause);
        }
        // Only click-initiated toggles update isManualPaused; key presses and the dialog path
        // leave it unchanged.
        if (fromClick) {
            isManualPaused = pause;
        }
    }

    /**
     * While playing, clears the centre icon, makes the frame transparent and shows the pause
     * image. While paused, dims the frame (0x99 alpha for lectures, 0x4c otherwise) and shows play
     * images. mBgFrameView and mCAudioPlayImage must be set whenever mPlayPauseView is.
     */
    private void updatePausePlay() {
        if (mRoot == null || mPlayPauseView == null || mPlayer == null) {
            return;
        }

        if (mPlayer.isPlaying()) {
            mPlayPauseView.setBackgroundDrawable(null);
            mBgFrameView.setBackgroundColor(0);
            mCAudioPlayImage.setBackgroundResource(R.drawable.caudio_pause);
        } else {
            mBgFrameView.setBackgroundColor(mIsLecture ? 0x99000000 : 0x4c000000);
            mPlayPauseView.setBackgroundResource(R.drawable.play_center);
            mCAudioPlayImage.setBackgroundResource(R.drawable.selector_caudio_play);
        }
    }

    /**
     * True after a user click paused playback and false after a click resumed it.
     */
    private boolean isManualPaused = false;

    public boolean isManualPaused() {
        return isManualPaused;
    }

    /**
     * Shared by the background image, the frame, the play view and the round play button. Without
     * a network it shows a toast and leaves playback unchanged.
     */
    private View.OnClickListener mPauseListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            Context context = mContext;
            if (!Util.hasNetwork(context)) {
                ToastUtil.show(context, R.string.no_network);
                return;
            }

            // Lectures on their first play without Wi-Fi must be confirmed in a dialog; the
            // confirm button toggles with fromClick false.
            if (mIsLecture && mIsFirstPlay && !Util.isWifiActive(context)) {
                DialogUtil.simpleMsgCancelCustomDialog((Activity) context, "系统检测到当前正在使用手机流量，确定要继续吗？", "继续", new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        // Cleared before the double-click check, so even a rejected fast second
                        // tap ends the first-play prompt.
                        mIsFirstPlay = false;
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            DialogUtil.cancelDialog(v);
                            if (mAttachVideoBg != null) {
                                mAttachVideoBg.setVisibility(GONE);
                                VdsAgent.onSetViewVisibility(mAttachVideoBg, GONE);
                            }
                            doPauseResume(false);
                            show(sDefaultTimeout);
                        }
                    }
                });
            } else {
                if (mAttachVideoBg != null) {
                    mAttachVideoBg.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mAttachVideoBg, GONE);
                }
                // The clicked view stays disabled only while the toggle and show run
                // synchronously, and is re-enabled right after.
                v.setEnabled(false);
                doPauseResume(true);
                show(sDefaultTimeout);
                v.setEnabled(true);
            }
        }
    };

    private View mProgressView;
    private ImageView mDirectionImage;
    private int mPrevProgress = 0;
    private SeekBar mSeekBar;
    /**
     * Sets the overlay from an explicit paused flag instead of asking the player; unlike the
     * private overload, it leaves the round play image alone.
     */
    public void updatePausePlay(boolean ispause) {
        if (mPlayPauseView != null && mBgFrameView != null) {
            if (!ispause) {
                mPlayPauseView.setBackgroundDrawable(null);
                mBgFrameView.setBackgroundColor(0);
            } else {
                mBgFrameView.setBackgroundColor(mIsLecture ? 0x99000000 : 0x4c000000);
                mPlayPauseView.setBackgroundResource(R.drawable.play_center);
            }
        }
    }

    /**
     * onProgressChanged reacts only to user changes. It maps progress to a position with
     * mDuration*progress/1000: a duration of 240,000 at progress 250 gives 60,000.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
            if (fromuser) {
                // The arrow compares with the previous user progress, which starts at 0 and
                // carries over between drags.
                if (progress < mPrevProgress) {
                    mDirectionImage.setBackgroundResource(R.drawable.left_progress);
                } else {
                    mDirectionImage.setBackgroundResource(R.drawable.right_progress);
                }
                mPrevProgress = progress;
                final long newposition = (mDuration * progress) / 1000;
                String time = StringUtils.formatDurationColon(newposition);
                if (mInstantSeeking) {
                    mPlayer.seekTo(newposition);
                }
                mProgressView.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mProgressView, VISIBLE);
                if (mPlayedTime != null) {
                    mPlayedTime.setText(time);
                }
                if (mTotalTime != null) {
                    mTotalTime.setText("/" + StringUtils.formatDurationColon(mDuration));
                }
                if (mCurrentTimeText != null) {
                    mCurrentTimeText.setText(time);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // The one-hour timeout keeps the controller up during the drag; polling stops so it
            // does not move the thumb.
            mDragging = true;
            show(3600000);
            mHandler.removeMessages(SHOW_PROGRESS);
            if (mInstantSeeking) {
                mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        @Instrumented
        public void onStopTrackingTouch(SeekBar bar) {
            VdsAgent.onStopTrackingTouch(this, bar);
            StatisticsUtil.onStopTrackingTouch(bar);
            // Without instant seeking, this is the only seek for the whole drag.
            if (!mInstantSeeking) {
                mPlayer.seekTo((mDuration * bar.getProgress()) / 1000);
            }

            StatisticsUtil.onEvent(mContext, "dr_sound", "调节语音进度次数");

            mProgressView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mProgressView, GONE);

            show(sDefaultTimeout);

            mHandler.removeMessages(SHOW_PROGRESS);
            // Unmutes whatever mInstantSeeking is now, and clears mDragging before scheduling, so
            // the next tick's setProgress updates the UI again.
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);

        }
    };

    /**
     * disableUnsupportedButtons runs after the enable, so a player that cannot pause keeps its
     * play button disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (mPlayPauseView != null) {
            mPlayPauseView.setEnabled(enabled);
        }
        if (mSeekBar != null) {
            mSeekBar.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    /**
     * Re-shows the controller but returns false, so the trackball event keeps propagating.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }

    /**
     * Consumes every touch so it does not pass through to views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(sDefaultTimeout);
        return true;
    }

    public boolean isLecture() {
        return mIsLecture;
    }

    public void setOnShownListener(OnShownListener l) {
        mShownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        mHiddenListener = l;
    }

    /**
     * The first call focuses play, marks the controller as shown and notifies the listener. Every
     * call refreshes the icons and posts a tick, and a non-zero timeout replaces any pending
     * FADE_OUT.
     */
    public void show(int timeout) {
        if (!mShowing) {
            if (mPlayPauseView != null) {
                mPlayPauseView.requestFocus();
            }
            disableUnsupportedButtons();

            if (mFromXml) {
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            }
            mShowing = true;
            if (mShownListener != null) {
                mShownListener.onShown();
            }
        }
        updatePausePlay();

        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT);
            Message msg = mHandler.obtainMessage(FADE_OUT);
            mHandler.sendMessageDelayed(msg, timeout);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Stops polling; the hidden listener fires only on a transition from shown to hidden.
     */
    public void hide() {
        if (mHandler != null) {
            mHandler.removeMessages(SHOW_PROGRESS);
        }

        if (mShowing) {
            try {
                mHandler.removeMessages(SHOW_PROGRESS);
            } catch (IllegalArgumentException ex) {
                Log.d(TAG, "MediaController already removed");
            }
            mShowing = false;

            if (mHiddenListener != null) {
                mHiddenListener.onHidden();
            }
        }
    }

    /**
     * Returns the current position, or 0 with no UI change when there is no player or a drag is in
     * progress. The seek bar gets position*1000/duration computed in long: 90,000 of 360,000 gives
     * 250.
     */
    private long setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (mSeekBar != null) {
            // A zero or negative duration leaves the seek bar untouched, but mDuration and the
            // labels are still updated.
            if (duration > 0) {
                long pos = 1000L * position / duration;
                mSeekBar.setProgress((int) pos);
            }
        }
        mDuration = duration;
        if (mPlayedTime != null) {
            mPlayedTime.setText(StringUtils.formatDurationColon(position));
        }
        if (mTotalTime != null) {
            mTotalTime.setText("/" + StringUtils.formatDurationColon(mDuration));
        }
        if (mDurationText != null) {
            mDurationText.setText(StringUtils.formatDurationColon(mDuration));
        }
        if (mCurrentTimeText != null) {
            mCurrentTimeText.setText(StringUtils.formatDurationColon(position));
        }
        return position;
    }

    /**
     * Posts a single refresh tick; it repeats only while showing and not dragging.
     */
    public void sendUpdateMsg() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
    }

    /**
     * This view is hidden when the user starts playback through a click or the dialog.
     */
    public void setVideoBgView(View attachVideoBg) {
        mAttachVideoBg = attachVideoBg;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * Must be set before setAnchorView because it shapes the layout; it also picks the overlay
     * colours and statistics events.
     */
    public void setLecture(boolean isLecture) {
        mIsLecture = isLecture;
    }

    public void setLectureId(int lectureId) {
        mLectureId = lectureId;
    }

    public void setPlayControl(PlayControl playControl) {
        mPlayControl = playControl;
    }

    public void setInstantSeeking(boolean instantSeeking){
        mInstantSeeking = instantSeeking;
    }

    /**
     * Affects only which statistics event a start records.
     */
    public void setChargeAudio(boolean isChargeAudio) {
        this.mIsChargeAudio = isChargeAudio;
    }

}
