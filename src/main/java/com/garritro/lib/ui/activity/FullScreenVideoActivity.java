/*
 * Full-screen video player that runs in one of two modes, chosen by whether a video id extra is
 * present. With an id, it fetches resource details from the server, plays the returned URL,
 * records statistics, and near the end may show a join button that opens a JSON-described
 * destination. Without an id, it plays the passed URL on resume and, on finish, posts an event
 * with the playing state and position back to whoever listens. Controller events from
 * ControllerCover reach the video view through the receiver listener set in initPlayer. initPlayer
 * must run before startPlayback, since startPlayback configures the controllerCover that
 * initPlayer creates.
 */
package com.garritro.lib.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.videoresource.GetVideoResourceDetail;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.FullScreenVideoEvent;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.cover.ControllerCover;
import com.garritro.lib.ui.dys.widget.play.ListPlayer;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.kk.taurus.playerbase.assist.InterEvent;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * 全屏播放视频
 */
@Route(path = "/video/video_detail")
public class FullScreenVideoActivity extends BaseActivity implements ControllerCover.ControllerListener, OnErrorEventListener, OnPlayerEventListener {

    private final static int ORIENTATION_PORTRAIT_CODE = 1;

    /**
     * Value of the orientation extra that forces landscape; any other value leaves orientation to
     * the width and height check.
     */
    private final static int ORIENTATION_LANDSCAPE_CODE = 2;

    /**
     * Remaining-time window for showing the join button: with videoLength 60000 and position
     * 55000, 60000 - 55000 = 5000 ≤ 5000, so the button appears.
     */
    private final static long BUTTON_SHOW_THRESHOLD_MS = 5000L;

    @Autowired(name = "resource_id")
    protected String mResourceId;

    @Autowired(name = "time")
    protected int mVideoStartTime;

    @Autowired(name = "url")
    protected String videoUrl;

    @Autowired(name = "video_id")
    protected String mVideoId;

    @Autowired(name = "coverurl")
    protected String mCoverUrl;

    @Autowired(name = "title")
    protected String mTitle;

    @Autowired(name = "orientation")
    protected int mOrientation;

    @Autowired(name = "publish_time")
    protected long mPublishTime;

    @Autowired(name = "width")
    protected int mVideoW;

    @Autowired(name = "height")
    protected int mVideoH;

    /**
     * Compared against the play position in milliseconds in onTimeChanged; stays 0 until a detail
     * response supplies it.
     */
    private long videoLength;

    private BaseVideoView videoView;

    private ImageView joinMemberView;

    /**
     * JSON destination for the join button, set only when the response says the button shows;
     * while empty, clicks do nothing.
     */
    private String skipModel;

    /**
     * Created in initPlayer and null before it, hence the null checks elsewhere.
     */
    private ControllerCover controllerCover;

    @Override
    public int getContentView() {
        return R.layout.activity_full_screen_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = findViewById(R.id.video_view);
        joinMemberView = findViewById(R.id.join_member_view);

        // A 1920x1080 video (1920 > 1080) or orientation 2 requests landscape; otherwise the
        // declared orientation stays.
        if (mVideoW > mVideoH || mOrientation == ORIENTATION_LANDSCAPE_CODE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // A click records an event, opens the destination and closes this screen, but only after a
        // detail response has stored skipModel.
        joinMemberView.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            if (!TextUtils.isEmpty(skipModel)) {
                recordEvent("new_video_button");
                ComponentModelUtil.openSkipFromJson(mContext, skipModel);
                finish();
            }
        }));

        // Must precede requestVideoDetail so the controller exists when the response starts
        // playback.
        initPlayer();

        if(hasVideoId()) {
            requestVideoDetail();
        }
    }

    @Override
    public void finish() {
        // Only URL mode reports back; the event is posted before super.finish with the current
        // playing flag and position.
        if(videoView != null && !hasVideoId()){
            FullScreenVideoEvent fullScreenVideoEvent = new FullScreenVideoEvent();
            fullScreenVideoEvent.setPlaying(videoView.isPlaying());
            fullScreenVideoEvent.setStartPosition(videoView.getCurrentPosition());
            fullScreenVideoEvent.setVideoUrl(videoUrl);
            EventBusUtil.post(fullScreenVideoEvent);
        }

        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In URL mode this starts playback on first launch and again after any return where the
        // video is not playing; startPlayback restarts from mVideoStartTime, not from the paused
        // position.
        if(!hasVideoId() && videoView != null && !videoView.isPlaying()) {
            startPlayback(videoUrl);
        }
    }

    private boolean hasVideoId() {
        return !TextUtils.isEmpty(mVideoId);
    }

    /**
     * Statistics are sent only in id mode, tagged with the id and title.
     */
    private void recordEvent(String s) {
        if(hasVideoId()) {
            StatisticsUtil.onGioEvent(s, "videoID", mVideoId, "Content", mTitle);
        }
    }

    private void requestVideoDetail() {
        if(videoView == null) {
            return;
        }

        // Shows the view again, since a previous failure hid it through showConnectExceptionView.
        videoView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) videoView, View.VISIBLE);

        GetVideoResourceDetail videoResourceDetail = new GetVideoResourceDetail(mVideoId);
        videoResourceDetail.request(mContext, true, this, new APIBase.ResponseListener<GetVideoResourceDetail.GetVideoResourceDetailResponseData>() {

            @Override
            public void onSuccess(GetVideoResourceDetail.GetVideoResourceDetailResponseData data, String url, String error, String originJson, boolean success) {
                // Any missing piece, or an empty URL below, falls through to the connection error
                // view.
                if (success && data != null && data.getResourceInfo() != null) {
                    GetVideoResourceDetail.ResourceInfoData resourceInfo = data.getResourceInfo();

                    if(resourceInfo.isBtnShow()) {
                        skipModel = resourceInfo.getSkipModel();
                        if(joinMemberView != null && !TextUtils.isEmpty(resourceInfo.getBtnImg())) {
                            ImageUtil.displayImage(resourceInfo.getBtnImg(), joinMemberView);
                        }
                    }

                    // The server URL replaces whatever URL came with the launch extras.
                    videoUrl = resourceInfo.getVideoUrl();
                    if(!TextUtils.isEmpty(videoUrl)) {
                        videoLength = resourceInfo.getVideoLong();
                        recordEvent("new_video_play");
                        startPlayback(videoUrl);
                        return;
                    }
                }

                showConnectExceptionView(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void showConnectExceptionView(boolean show) {
        super.showConnectExceptionView(show);
        // Hides the player so the exception view is not covered.
        if(videoView != null) {
            videoView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) videoView, View.GONE);
        }
    }

    private void startPlayback(String videoUrl) {
        try {
            // An empty URL or missing view makes this a no-op; everything below is inside a
            // catch-all that only prints the stack trace.
            if (!TextUtils.isEmpty(videoUrl) && videoView != null) {
                if(controllerCover != null) {
                    controllerCover.setLoadingPending(true);
                    controllerCover.setTopBarEnabled(true);
                    controllerCover.setScreenSwitchEnabled(false);
                    controllerCover.play();
                    controllerCover.setTitle(mTitle);
                    controllerCover.setControllerListener(this);
                    controllerCover.animateBottomBar(true);
                    controllerCover.delayHideController();
                }

                DataSource dataSource = new DataSource();
                dataSource.setData(videoUrl);

                videoView.setDataSource(dataSource);
                videoView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility((View) videoView, View.VISIBLE);
                // Starts at mVideoStartTime, the "time" extra.
                videoView.start(mVideoStartTime);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void initPlayer() {
        videoView.setOnPlayerEventListener(this);
        videoView.setOnErrorEventListener(this);
        // Maps controller requests to player calls; unknown codes are ignored.
        videoView.setOnReceiverEventListener((eventCode, bundle) -> {
            //控制层事件：播放、暂停、拖动进度、切换屏幕
            if (videoView == null) {
                return;
            }

            switch (eventCode) {

                case InterEvent.CODE_REQUEST_RESUME:
                    videoView.resume();
                    break;
                case InterEvent.CODE_REQUEST_PAUSE:
                    videoView.pause();
                    break;
                case InterEvent.CODE_REQUEST_SEEK:
                    // Seek target travels in the bundle under "int_data".
                    int time = bundle.getInt("int_data");
                    videoView.seekTo(time);
                    break;
                // Goes through finish so URL mode still posts its state.
                case ListPlayer.CODE_REQUEST_BACK:
                    finish();
                    break;
                default:
                    break;
            }
        });

        ReceiverGroup receiverGroup = new ReceiverGroup();
        controllerCover = new ControllerCover(mContext, videoView);
        controllerCover.setCoverUrl(mCoverUrl);
        receiverGroup.addReceiver("controller_cover", controllerCover);
        videoView.setReceiverGroup(receiverGroup);
        if (ProfileUtil.isKeyFlagSaved("knowledge_video_volume")) {
            MusicFocusSingleUtil.isStopMusic(FullScreenVideoActivity.this, false);
        }
    }

    /**
     * Used on error and completion: rewinds to 0 and resets the controller so the next play starts
     * from the beginning.
     */
    public void pausePlayback() {
        if (videoView != null) {
            videoView.pause();
            videoView.seekTo(0);
        }
        if (controllerCover != null) {
            controllerCover.cancelDelayHide();
            controllerCover.reset();
            controllerCover.animateBottomBar(false);
        }
    }

    public void stopPlayer(){
        if (videoView != null) {
            videoView.stop();
            // stop halts the current play; stopPlayback then tears the player down, so the view
            // cannot play again afterwards.
            videoView.stopPlayback();
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        pausePlayback();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // 播放完成
        if (OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE == eventCode) {
            // Counted only in id mode, via recordEvent.
            recordEvent("new_video_compleplay");
            pausePlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Controller changes happen only if the video was playing when the activity paused.
        if (controllerCover != null && videoView != null && videoView.isPlaying()) {
            controllerCover.cancelDelayHide();
            controllerCover.pause();
            controllerCover.animateBottomBar(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed.
        stopPlayer();
    }

    public boolean isSupportFullScreen() {
        return true;
    }

    @Override
    public void onSeekFinished(boolean isFinished) {

    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        // Pauses need no change here; only a switch to playing re-arms auto-hide.
        if (isPlaying && controllerCover != null) {
            controllerCover.delayHideController();
            controllerCover.animateBottomBar(true);
        }
    }

    @Override
    public void onTimeChanged(int currentTimeMS) {
        // Uses the remaining time rather than the position, so the button appears in the last five
        // seconds.
        boolean isTime = (videoLength - currentTimeMS) <= BUTTON_SHOW_THRESHOLD_MS;
        if(hasVideoId() && isTime) {
            // Switches only from GONE to VISIBLE; nothing here hides it again.
            if(joinMemberView != null && joinMemberView.getVisibility() == View.GONE) {
                joinMemberView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSwitchScreen() {
        // Leaving full screen closes the activity, which in URL mode hands back position and
        // state.
        finish();
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void refresh() {
        super.refresh();
        // A retry re-runs the detail request in id mode; URL mode does nothing extra.
        if(hasVideoId()) {
            requestVideoDetail();
        }
    }
}
