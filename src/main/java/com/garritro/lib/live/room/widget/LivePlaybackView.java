/*
 * Plays back a recorded live stream in a bound VideoView and draws its own overlay: a bottom
 * controller with play state, times and a seek bar, a comment/question strip, shop and share
 * entries, and pause, loading and image covers. updateData loads a stream and starts it;
 * refreshState is the one place that starts or pauses the player and arms or clears the timers. A
 * main-thread Handler runs two timers: a one-second progress tick that moves the seek bar and
 * notifies OnTimeUpdateListener, and a five-second countdown that hides the controller while
 * playing. Player callbacks (prepared, seek complete, completion, error) come back through the
 * ExoMediaPlayerState methods and either refresh the overlay or call resetState to return to a
 * stopped state at position 0.
 */
package com.garritro.lib.live.room.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.databinding.LivePlaybackBinding;
import com.garritro.lib.live.room.util.LiveDialogUtil;
import com.garritro.lib.third.exoplayer.ExoMediaPlayer;
import com.garritro.lib.third.exoplayer.ExoMediaPlayerState;
import com.garritro.lib.third.exoplayer.ExoPlayerStateUtil;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BottomDialog;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.kk.taurus.playerbase.utils.TimeUtil;

import io.viva.videoplayer.widget.VideoView;

/**
 * Receives player state callbacks as an ExoMediaPlayerState and handles taps on its own controls
 * as the shared OnClickListener.
 */
public class LivePlaybackView extends BaseRelativeLayout implements ExoMediaPlayerState, View.OnClickListener {

    private static final String TAG = "LivePlaybackView";

    /**
     * Handled by rescheduling itself, so once sent it keeps firing every second until removed.
     */
    private static final int MSG_UPDATE_PROGRESS = 100;

    /**
     * Sent 5000 ms after the controller is shown; if playback is still running by then, the
     * controller is hidden.
     */
    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101;

    private String mCoverUrl;

    /**
     * Target of the debounced seek; -1 means no seek has been requested, and mSeekEventRunnable
     * ignores any negative value.
     */
    private int mSeekProgress = -1;

    /**
     * Last position shown, in the same unit as mDuration and the seek bar; OnTimeUpdateListener
     * gets it divided by 1000.
     */
    private int mCurVideoTime = 0;

    private int mDuration;

    /**
     * Null until setTotalTime sees a positive mDuration, then fixed for the rest of this view's
     * life.
     */
    private String mTimeFormat;

    private boolean mIsPlaying = false;

    /**
     * Allows the delayed-hide message to hide the controller; set by refreshState(true) and
     * cleared by resetState, so after a reset the controller stays up.
     */
    private boolean mHideController = false;

    /**
     * Holds the last value given to setVolum; refreshState passes its negation to
     * MusicFocusSingleUtil when playback starts.
     */
    private boolean mIsVoiceMute;

    private boolean mIsShowLoadingCover = false;

    /**
     * Live style from the response; setQuestUI shows the shop entry for 1 and the question entry
     * for other values.
     */
    private int mLiveStyle;
    public OnShareClickListener mOnShareClickListener;
    private Context mContext;

    private LivePlaybackBinding binding;

    /**
     * Bottom controller bar; its visibility is the only test isControllerShow uses.
     */
    View mBottomContainer;

    /**
     * Faded in the opposite direction to mBottomContainer, so one is shown while the other is
     * hidden.
     */
    View mBottomCommentLayout;

    ImageView mLeftShopView;

    private ImageView mShareView;
    private ImageView mCommentView;

    ImageView mStateIcon;

    TextView mCurrTime;

    TextView mTotalTime;
    ImageView mPlayBackLiveQuestView;

    View mPlayBackLiveQuestBody;

    View mPlayBackLiveShopBody;

    TextView mRecCountView;

    TextView mShopCountView;

    SeekBar mSeekBar;
    /**
     * Visible whenever playback is not running; refreshState and resetState keep it in step with
     * mIsPlaying.
     */
    RelativeLayout mPausedCover;
    View mCenterPlayView;

    RelativeLayout mLoadingCover;
    ImageView mLoadingView;

    ImageView mImageCoverView;
    private Animation mLoadingAnimation;

    /**
     * Set by updateData; null before that, which is why onPrepared and the click handlers check
     * it.
     */
    EnterLiveReq.EnterLiveResponse enterLiveResponse;

    private OnTimeUpdateListener mOnTimeUpdateListener;

    /**
     * Last comment dialog opened from the comment button; null until the first successful click.
     */
    private BottomDialog liveCommentDialog;

    private MediaPlayer mediaPlayer;

    FrameLayout mLiveToolsFl;
    private ImageView mFullVideoBackIconView;

    public LivePlaybackView(Context context) {
        this(context, null);
    }

    public LivePlaybackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated without a parent and then added, so every findViewById lookup below
     * must come after addView or it would return null.
     */
    public LivePlaybackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_playback, null, false);
        addView(binding.getRoot());

        // A tap on the video toggles the controller only while playing; when paused the controller
        // is left as resetState or refreshState set it.
        binding.getRoot().setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (isPlayState()) {
                toggleController();
            }
        }));
        mBottomContainer = findViewById(R.id.cover_player_controller_bottom_container);
        mBottomCommentLayout = findViewById(R.id.play_back_live_quest_layout);

        mLeftShopView = findViewById(R.id.play_back_live_shop_view);
        mLeftShopView.setOnClickListener(this);
        mStateIcon = findViewById(R.id.cover_player_controller_image_view_play_state);
        mStateIcon.setOnClickListener(this);
        // Selected means "not playing": onPlayClick starts playback when the icon is selected and
        // pauses when it is not.
        mStateIcon.setSelected(true);
        mCurrTime = findViewById(R.id.cover_player_controller_text_view_curr_time);
        mTotalTime = findViewById(R.id.cover_player_controller_text_view_total_time);
        mPlayBackLiveQuestView = findViewById(R.id.play_back_live_quest_view);
        mPlayBackLiveQuestBody = findViewById(R.id.play_back_live_quest_body);
        mPlayBackLiveShopBody =  findViewById(R.id.play_back_live_shop_body);
        mRecCountView = findViewById(R.id.play_back_live_quest_count_view);
        mShopCountView = findViewById(R.id.play_back_live_shop_count_view);
        mSeekBar = findViewById(R.id.cover_player_controller_seek_bar);
        mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        mPausedCover = findViewById(R.id.pause_cover);
        mCenterPlayView = findViewById(R.id.play_center);
        mCenterPlayView.setOnClickListener(this);
        mLoadingCover = findViewById(R.id.loading_cover);
        mLoadingView = findViewById(R.id.loading_center);
        mImageCoverView = findViewById(R.id.image_cover);
        mLiveToolsFl = findViewById(R.id.live_tools_fl);

        mShareView = findViewById(R.id.play_back_live_share_view);
        mShareView.setOnClickListener(this);
        mCommentView = findViewById(R.id.play_back_live_comment_view);
        mCommentView.setOnClickListener(this);

        mPlayBackLiveQuestView.setOnClickListener(this);

        // The linear interpolator gives the endless rotation a constant speed instead of easing at
        // each turn.
        mLoadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_center_endless);
        mLoadingAnimation.setInterpolator(new LinearInterpolator());
        mFullVideoBackIconView = findViewById(R.id.full_video_back_icon_view);
    }

    /**
     * Fades alpha from a fixed 0 or 1 over 300 ms, so an interrupted fade jumps to its start
     * value. The view becomes VISIBLE when a fade-in starts and GONE when a fade-out ends, keeping
     * it clickable only while shown. The previous animator is cancelled first so only the newest
     * fade drives the container; a fade-in's start callback restores VISIBLE even if the cancelled
     * fade-out's end callback has just set GONE.
     */
    public void setQuestionBottomContainerState(final View container, final boolean show) {
        container.clearAnimation();
        cancelQuestionBottomAnimation();

        mQuesBottomAnimator = ObjectAnimator.ofFloat(container, "alpha", show ? 0 : 1, show ? 1 : 0);
        mQuesBottomAnimator.setDuration(300);
        mQuesBottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) {
                    container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    container.setVisibility(View.GONE);
                }
            }
        });
        mQuesBottomAnimator.start();
    }

    /**
     * Same fade as setQuestionBottomContainerState, but it keeps a separate animator so the
     * controller and the comment strip can fade at the same time without cancelling each other.
     */
    public void setBottomContainerState(final View container, final boolean show) {
        container.clearAnimation();
        cancelBottomAnimation();

        mBottomAnimator = ObjectAnimator.ofFloat(container, "alpha", show ? 0 : 1, show ? 1 : 0);
        mBottomAnimator.setDuration(300);
        mBottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) {
                    container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    container.setVisibility(View.GONE);
                }
            }
        });
        mBottomAnimator.start();
    }

    private ObjectAnimator mQuesBottomAnimator;
    /**
     * Does nothing before the first fade; afterwards it stops the running fade and drops its
     * listeners before the field is replaced.
     */
    private void cancelQuestionBottomAnimation() {
        if (mQuesBottomAnimator != null) {
            mQuesBottomAnimator.cancel();
            mQuesBottomAnimator.removeAllListeners();
            mQuesBottomAnimator.removeAllUpdateListeners();
        }
    }

    private ObjectAnimator mBottomAnimator;
    private void cancelBottomAnimation() {
        if (mBottomAnimator != null) {
            mBottomAnimator.cancel();
            mBottomAnimator.removeAllListeners();
            mBottomAnimator.removeAllUpdateListeners();
        }
    }

    private boolean isControllerShow() {
        return mBottomContainer.getVisibility() == View.VISIBLE;
    }

    private void toggleController() {
        if (isControllerShow()) {
            setControllerState(false);
        } else {
            setControllerState(true);
        }
    }

    /**
     * Showing restarts the five-second auto-hide countdown and hiding cancels it; the comment
     * strip is always driven to the opposite state of the controller.
     */
    public void setControllerState(boolean show) {
        if (show) {
            sendDelayHiddenMessage();
        } else {
            removeDelayHiddenMessage();
        }
        setBottomContainerState(mBottomContainer, show);
        setQuestionBottomContainerState(mBottomCommentLayout, !show);
    }

    /**
     * Queues one tick a second ahead; handleMessage queues the next, so only
     * removeVideoProgressMessage or removeCallbacksAndMessages stops the loop.
     */
    private void sendVideoProgressMessage() {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
        }
    }

    private void removeVideoProgressMessage() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }
    }


    /**
     * Bound to the main looper so message handling and the seek runnable run on the UI thread and
     * can touch views directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    if (mIsPlaying) {
                        // Uses the live position while the player reports playing, otherwise the
                        // last recorded play position, so the bar does not fall back while
                        // buffering or paused.
                        int position = (int) (binding.playbackVideoView.isPlaying() ? binding.playbackVideoView.getCurrentPosition() : binding.playbackVideoView.getLastPlayPosition());
                        // Moves one unit ahead only while it stays within the duration: with
                        // mDuration 60000, 59999 becomes 60000 and 60000 stays 60000.
                        if (position + 1 <= mDuration) {
                            position += 1;
                        }
                        LogUtil.d(TAG, "handleMessage position: "+position);
                        setSeekProgress(position, mDuration);
                        setCurrTime(position);
                        if (mOnTimeUpdateListener != null) {
                            // Converts to whole seconds, e.g. 12345 becomes 12; the duration is
                            // passed unconverted.
                            int realTimePosition = position / 1000;
                            mOnTimeUpdateListener.onTimeUpdate(realTimePosition, mDuration);
                        }
                    }
                    // Rescheduled even when not playing, so the loop keeps polling until a pause
                    // or reset removes it.
                    sendVideoProgressMessage();
                    break;
                case MSG_CODE_DELAY_HIDDEN_CONTROLLER:
                    // Hides only if still playing and auto-hide is enabled; a pause in the
                    // meantime keeps the controller on screen.
                    if (mIsPlaying) {
                        if (mHideController) {
                            setControllerState(false);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Used on prepare to show a fresh position and total; the current time is set before the total
     * time, which is what fills mTimeFormat.
     */
    private void updateUI(int currentPosition, int duration) {
        LogUtil.d(TAG, "updateUI curr: "+currentPosition);
        setSeekProgress(currentPosition, duration);
        setCurrTime(currentPosition);
        setTotalTime(duration);
    }

    private void setCurrTime(int time) {
        mCurVideoTime = time;
        mCurrTime.setText(TimeUtil.b(mTimeFormat, time));
    }

    private void setTotalTime(int time) {
        // The format is computed once from mDuration, not from the time argument, and kept for
        // later calls.
        if (mTimeFormat == null && mDuration > 0) {
            mTimeFormat = TimeUtil.a(mDuration);
        }
        mTotalTime.setText(TimeUtil.b(mTimeFormat, time));
    }

    private void setSeekProgress(int curr, int duration) {
        LogUtil.d(TAG, "setSeekProgress curr:" + curr + " duration：" + duration);
        // Max is reset on every call so progress and max always use the same unit.
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(curr);
    }

    /**
     * While the user drags, ticks and auto-hide are stopped so they cannot overwrite the dragged
     * position or hide the bar; the actual seek waits until the finger lifts.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        private boolean mFromUser;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mFromUser = fromUser;
            // Updated for every change, including programmatic setProgress calls from the progress
            // tick and onSeekComplete.
            mCurVideoTime = progress;
            if (fromUser) {
                LogUtil.d(TAG, "onSeekBarChangeListener mCurVideoTime:"+mCurVideoTime + " duration：" + mDuration);
                removeDelayHiddenMessage();
                removeVideoProgressMessage();
                setSeekProgress(mCurVideoTime, mDuration);
                setCurrTime(mCurVideoTime);
                // Forced visible directly rather than through a fade, so the bar stays up even if
                // a fade-out was running.
                mBottomContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            StatisticsUtil.onStopTrackingTouch(seekBar);
            // Passes the final bar value to the debounced seek instead of seeking on each move.
            sendSeekEvent(seekBar.getProgress());

            // The timers restart only when playing; after a drag while paused the bar stays up and
            // no ticks run.
            if (mIsPlaying) {
                sendDelayHiddenMessage();
                sendVideoProgressMessage();
            }
            if (mFromUser == true) {
                mFromUser = false;
            }
        }
    };

    /**
     * Debounces seeks by 300 ms: each call removes the pending runnable, so two releases 100 ms
     * apart cause one seek to the later value.
     */
    private void sendSeekEvent(int progress) {
        mSeekProgress = progress;
        mHandler.removeCallbacks(mSeekEventRunnable);
        mHandler.postDelayed(mSeekEventRunnable, 300);
    }

    private Runnable mSeekEventRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSeekProgress < 0) {
                return;
            }
            binding.playbackVideoView.seekTo(mSeekProgress);
        }
    };

    /**
     * For lives that are not horizontal, the view is sized to the video's own width and height.
     * Time is reset to 0 and the new duration stored; the next progress tick replaces the 0 with
     * the player's real position.
     */
    @Override
    public void onPrepared(int duration, int width, int height) {
        if (enterLiveResponse != null && enterLiveResponse.getLive() != null) {
            if (!enterLiveResponse.getLive().isHorizontalScreen()) {
                binding.playbackVideoView.isPortraitScreen(true);
                binding.playbackVideoView.setWidth(width);
                binding.playbackVideoView.setHeight(height);
                binding.playbackVideoView.requestLayout();
            }
        }

        mCurVideoTime = 0;
        mDuration = duration;
        updateUI(0, mDuration);
    }

    public void setOnTimeUpdateListener(OnTimeUpdateListener onTimeUpdateListener) {
        this.mOnTimeUpdateListener = onTimeUpdateListener;
    }

    public void removeDelayHiddenMessage() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
        }
    }

    @Override
    public void onRenderStart() {
    }

    public int getCurVideoTime() {
        return mCurVideoTime;
    }

    /**
     * Removing first keeps at most one hide message pending, so each call restarts the full
     * five-second countdown.
     */
    private void sendDelayHiddenMessage() {
        if (mHandler != null) {
            removeDelayHiddenMessage();
            mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
        }
    }

    /**
     * The last play position is cleared first, so progress reads after completion start from 0
     * rather than the end.
     */
    @Override
    public void onCompletion() {
        LogUtil.d(TAG, "onCompletion ");
        binding.playbackVideoView.updateLastPlayPosition(0);
        resetState();
    }

    /**
     * Reads the position the player actually reached, which may differ from the requested seek
     * target, and redraws the bar and time from it.
     */
    @Override
    public void onSeekComplete() {
        int curr = (int) binding.playbackVideoView.getCurrentPosition();
        LogUtil.d(TAG, "onSeekComplete currentPosition: "+curr);
        setSeekProgress(curr, mDuration);
        setCurrTime(curr);
    }

    public BottomDialog getPlaybackCommentDialog() {
        return liveCommentDialog;
    }

    @Override
    public void onBuffering(int percent) {

    }

    /**
     * Registers this view with ExoPlayerStateUtil each time buffering ends.
     */
    @Override
    public void onBufferEnd() {
        ExoPlayerStateUtil.setStateListener(this);
    }


    /**
     * Any player error returns the overlay to the stopped state at position 0.
     */
    @Override
    public boolean onError(int what, int extra) {
        resetState();
        return false;
    }

    /**
     * Called by updateData on each load, so every new stream gets this view's listeners again.
     */
    private void initVideoListener() {
        binding.playbackVideoView.setListener(new VideoView.PlayViewAdjustListener() {

            @Override
            public void updateControlView(boolean isPlaying) {
                LogUtil.d(TAG, "updateControlView isPlaying: " + isPlaying);
                // Any control-view update from the player queues a progress tick, so the bar moves
                // even if playback was started elsewhere.
                sendVideoProgressMessage();
            }

            @Override
            public void surfaceDestroyed() {
            }

            @Override
            public void audioFocusChange(boolean trueFalse) {
            }

            @Override
            public void adjustPlayViewSize(int width, int height) {
                LogUtil.d(TAG, "width: " + width + "  height :" + height);
            }
        });
        binding.playbackVideoView.setExoMediaPlayerStateListener(this);
        binding.playbackVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    /**
     * Statistics and logging run before the double-click filter, so fast repeated taps are still
     * counted and logged.
     */
    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        LogUtil.d(TAG, "onClick: id[" + v.getId() + "]");
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        // The small state icon and the centre play button share one toggle.
        if (id == R.id.cover_player_controller_image_view_play_state || id == R.id.play_center) {
            onPlayClick(v);
        } else if (id == R.id.play_back_live_comment_view) {
            // Opens the comment dialog only for a logged-in user and only once a response with
            // live data has been loaded.
            if (!Util.needLogin(getContext())) {
                StatisticsUtil.onEvent(mContext, "live", "直播回顾页评论点击数");
                if (enterLiveResponse != null && enterLiveResponse.getLive() != null) {
                    EnterLiveReq.LiveData liveData = enterLiveResponse.getLive();
                    liveCommentDialog = LiveDialogUtil.showCommentDialog(getContext(), liveData.getLiveId(), liveData.isLive());
                }
            }
        } else if (id == R.id.play_back_live_share_view) {
            if (mOnShareClickListener != null) {
                mOnShareClickListener.onShareClick();
            }
        } else if (id == R.id.play_back_live_quest_view || id == R.id.play_back_live_shop_view) {
            if (enterLiveResponse != null && enterLiveResponse.getLive() != null) {
                StatisticsUtil.onEvent(mContext, "live", "直播回顾页提到点击数");
                LiveDialogUtil.showRecommendNoticeDialog(getContext(), enterLiveResponse.getLive().getLiveId(), enterLiveResponse.getLive().getLiveName(), null, enterLiveResponse, false, null, enterLiveResponse.getLive().getStyle());
            }
        }
    }


    /**
     * A selected icon means paused, so the tap tries to play; otherwise it pauses.
     */
    public void onPlayClick(View v) {
        if (mContext == null) {
            return;
        }

        if (mStateIcon.isSelected()) {
            // Without a network a toast is shown and the icon and player stay in the paused state.
            if (!Util.hasNetwork(mContext)) {
                ToastUtil.show("网络异常，请检查网络");
                return;
            }

            // On a non-Wi-Fi connection the first play asks for confirmation and starts only on
            // OK. The static flag is set as soon as the dialog is shown, whichever button is
            // chosen, so later taps skip the prompt.
            if (!DyHelper.enabled && !Util.isWifiActive(mContext)) {
                DialogUtil.showCustomAlertDialog(mContext, mContext.getString(com.garritro.lib.R.string.video_phone_flow_tip),
                        null, mContext.getString(com.garritro.lib.R.string.cancel),
                        holder -> DialogUtil.cancelDialog(holder), mContext.getString(com.garritro.lib.R.string.ok), holder -> {
                            DialogUtil.cancelDialog(holder);
                            refreshState(true);
                            mStateIcon.setSelected(false);
                        });
                DyHelper.enabled = true;
            } else {
                refreshState(true);
                mStateIcon.setSelected(false);
            }
        } else {
            refreshState(false);
            mStateIcon.setSelected(true);
        }
    }

    /**
     * Changes mIsPlaying, the player, both timers and the pause cover together; it does not touch
     * mStateIcon, so callers set the icon themselves.
     */
    private void refreshState(boolean play) {
        mIsPlaying = play;
        if (play) { //刷新为播放状态
            mHideController = true;
            // Starting playback enables auto-hide, hands music focus over according to the mute
            // flag, and hides the image cover.
            MusicFocusSingleUtil.isStopMusic(mContext, !mIsVoiceMute);
            binding.playbackVideoView.start();
            sendDelayHiddenMessage();
            sendVideoProgressMessage();
            if(mImageCoverView != null){
                mImageCoverView.setVisibility(GONE);
            }
        } else {  //刷新为暂停状态
            binding.playbackVideoView.pause();
            removeDelayHiddenMessage();
            removeVideoProgressMessage();
        }
        mPausedCover.setVisibility(play ? GONE : VISIBLE);
    }

    /**
     * 重置播放器状态
     */
    public void resetState() {
        // The player is paused here, not stopped, so it can start again from 0 on the next play.
        ExoMediaPlayer mediaPlayer = binding.playbackVideoView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (mHandler != null) {
            // Clears both timer messages and any pending debounced seek, so none can act on the
            // reset state.
            mHandler.removeCallbacksAndMessages(null);
        }
        mCurVideoTime = 0;
        mIsPlaying = false;
        mStateIcon.setSelected(true);
        mPausedCover.setVisibility(VISIBLE);
        mSeekBar.setProgress(0);
        binding.playbackVideoView.seekTo(0);
        // After a reset the controller is shown and the comment strip hidden, with auto-hide off,
        // so the controller stays up.
        setBottomContainerState(mBottomContainer, true);
        setQuestionBottomContainerState(mBottomCommentLayout, false);
        mHideController = false;
        showImageCover();
    }

    /**
     * 释放播放器
     */
    public void release() {
        // Stops the player and clears every pending message and the debounced seek; refreshState
        // after this would touch a stopped player.
        if (null != binding) {
            LogUtil.d(TAG, "binding.videoViewPlayBack: release()");
            binding.playbackVideoView.stopPlayback();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The flag goes to the video view as given and is stored as mIsVoiceMute for the next
     * refreshState(true).
     */
    public void setVolum(boolean aVolume) {
        if (binding != null) {
            binding.playbackVideoView.setVolume(aVolume);
            mIsVoiceMute = aVolume;
        }
    }

    public boolean isPlayState() {
        return mIsPlaying;
    }

    /**
     * Sets the icon and the player state together; skipped when the icon was never found.
     */
    public void setPauseState() {
        if (null != mStateIcon) {
            mStateIcon.setSelected(true);
            refreshState(false);
        }
    }

    public void setPlayState() {
        if (null != mStateIcon) {
            mStateIcon.setSelected(false);
            refreshState(true);
        }
    }

    public ViewGroup getToolsContainer() {
        return mLiveToolsFl;
    }

    public void setShowLoadingCover(boolean aIsShow) {
        this.mIsShowLoadingCover = aIsShow;
    }

    /**
     * Starts the endless rotation along with showing the cover; hideLoadingCover cancels it.
     */
    public void showLoadingCover() {
        if (null != mLoadingCover) {
            mLoadingCover.setVisibility(VISIBLE);
            if (null != mLoadingAnimation) {
                mLoadingView.startAnimation(mLoadingAnimation);
            }
        }
    }

    public void hideLoadingCover() {
        if (null != mLoadingCover) {
            mLoadingCover.setVisibility(GONE);
            if (null != mLoadingAnimation) {
                mLoadingAnimation.cancel();
            }
        }
    }

    /**
     * 设置是否显示暂停封面
     */
    public void updatePlayBtnVisibility(boolean visible) {
        // Changes only the pause cover; playback state, icon and timers are untouched.
        if (null != mPausedCover) {
            mPausedCover.setVisibility(!visible ? GONE : VISIBLE);
        }
    }

    public void showImageCover() {
        // Nothing is shown when no cover URL is set.
        if (mImageCoverView != null && !TextUtils.isEmpty(mCoverUrl)) {
            ImageUtil.displayImage(mCoverUrl, mImageCoverView);
            mImageCoverView.setVisibility(VISIBLE);
        }
    }

    /**
     * Ignored when the response is null. Portrait lives fill the screen, then the stream path is
     * set, the player seeks to the given start position in player units, listeners are attached,
     * playback starts through setPlayState, and the question and shop entries are refreshed for
     * the live style.
     */
    public void updateData(EnterLiveReq.EnterLiveResponse response, int position) {
        if (binding != null && response != null) {
            if (response.getLive() != null && !response.getLive().isHorizontalScreen()) {
                binding.playbackVideoView.setWidth(ScreenUtil.getScreenWidth(mContext));
                binding.playbackVideoView.setHeight(ScreenUtil.getScreenHeight(mContext));
                binding.playbackVideoView.isPortraitScreen(true);
                binding.playbackVideoView.requestLayout();
            }
            enterLiveResponse = response;
            if (response.getLive() != null) {
                mLiveStyle = response.getLive().getStyle();
            }
            mCurVideoTime = position;
            binding.playbackVideoView.setVideoPath(response.getVideoUrl());
            binding.playbackVideoView.seekTo(mCurVideoTime);
            initVideoListener();
            setPlayState();
            setQuestUI(response, mLiveStyle);
        }
    }


    public void setNeedRequestAudioFocus(boolean isRequestFocus) {
        if (binding != null) {
            binding.playbackVideoView.setNeedRequestAudioFocus(isRequestFocus);
        }
    }

    public void setFullVideoBackClick(OnClickListener onClickListener) {
        if (mFullVideoBackIconView != null) {
            mFullVideoBackIconView.setOnClickListener(onClickListener);
        }
    }

    /**
     * currentPosition arrives in whole seconds; duration is the unconverted value from onPrepared.
     */
    public interface OnTimeUpdateListener {
        void onTimeUpdate(int currentPosition, int duration);
    }


    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.mOnShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onShareClick();
    }

    /**
     * Full-video mode hides share, comment and the question entry, and moves the back icon: its
     * last margin argument is 40 dp in full-video mode and 60 dp otherwise, the one before it 15
     * dp.
     */
    public void updateFullVideoUI(boolean isFullVideo) {
        if (mShareView != null) {
            mShareView.setVisibility(isFullVideo ? GONE : VISIBLE);
        }
        if (mCommentView != null) {
            mCommentView.setVisibility(isFullVideo ? GONE : VISIBLE);
        }
        if (mPlayBackLiveQuestBody != null) {
            mPlayBackLiveQuestBody.setVisibility(isFullVideo ? GONE : VISIBLE);
        }
        if (mFullVideoBackIconView != null) {
            UIUtil.setRelativeLayoutMargin(mFullVideoBackIconView, 0, 0, Util.dpToPixel(mContext, 15), Util.dpToPixel(mContext, isFullVideo?40:60));
        }
    }

    /**
     * The count falls back to the list size when getRecommendNum is 0: a count of 0 with 3 items
     * and style 0 shows "3" on the question entry. Style 1 shows the shop entry with its count and
     * hides the question entry; style 0 shows the question entry with its count; any other style
     * hides the shop entry and shows the question entry without a count. The back icon is shown
     * only for horizontal lives.
     */
    public void setQuestUI(EnterLiveReq.EnterLiveResponse response, int style) {
        if (response != null) {
            int recommendNum = response.getRecommendNum();
            if (recommendNum == 0 && response.getRecommendItemList() != null) {
                recommendNum = response.getRecommendItemList().size();
            }
            if (mLeftShopView != null) {
                mLeftShopView.setVisibility(style == 1 ? VISIBLE : GONE);
                if (recommendNum > 0 && style == 1) {
                    mShopCountView.setVisibility(View.VISIBLE);
                    mShopCountView.setText(String.valueOf(recommendNum));
                } else {
                    mShopCountView.setVisibility(View.GONE);
                }
            }
            if (mPlayBackLiveQuestBody != null) {
                mPlayBackLiveQuestBody.setVisibility(style == 1 ? GONE : VISIBLE);
                if (recommendNum > 0 && style == 0) {
                    mRecCountView.setVisibility(View.VISIBLE);
                    mRecCountView.setText(String.valueOf(recommendNum));
                } else {
                    mRecCountView.setVisibility(View.GONE);
                }
            }
            if (response.getLive() != null) {
                mFullVideoBackIconView.setVisibility(response.getLive().isHorizontalScreen() ? VISIBLE : GONE);
            }
        }
    }
}
