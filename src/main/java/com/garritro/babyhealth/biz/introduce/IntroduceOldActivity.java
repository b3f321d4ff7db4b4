/*
 * Older introduction screen, routed at "/introduce/detailold", that fills the same
 * BaseIntroduceActivity hooks as the newer one but has no skip button, volume control or launch
 * source. onCreate reads the video and direct-finish flags, lets the base class build the screen,
 * then styles the start button and clears the matching stored "show" flag. When the video ends it
 * either loops or moves straight on through goNext, which logs click events and opens login,
 * initialize or home, or finishes.
 */
package com.garritro.babyhealth.biz.introduce;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.biz.registerlogin.BaseIntroduceActivity;
import com.garritro.lib.model.StartImgResponseData;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;

/**
 * 启动页
 *
 */
@Route(path = "/introduce/detailold")
public class IntroduceOldActivity extends BaseIntroduceActivity {

    @Autowired(name = "content")
    protected StartImgResponseData mJumpInfo;

    @Autowired(name = "is_video")
    protected boolean mShowVideo;

    @Autowired(name = "direct_finish")
    protected boolean mDirectFinish;

    private final int[] wideBgIds = new int[]{R.drawable.introduce_w_bg1, R.drawable.introduce_w_bg2};

    private final int[] highBgIds = new int[]{R.drawable.introduce_h_bg1, R.drawable.introduce_h_bg2};

    private final int[] defaultBgIds = new int[]{R.drawable.introduce_bg1, R.drawable.introduce_bg2};

    @Override
    public StartImgResponseData getStartImgResponseData() {
        return mJumpInfo;
    }

    @Override
    protected int[] getIntroduceImages() {
        // Wide pictures win when both useWidePic and useHighPic are true.
        if (useWidePic) {
            return wideBgIds;
        } else if (useHighPic) {
            return highBgIds;
        }
        return defaultBgIds;
    }

    @Override
    public boolean isBackEnabled() {
        return mDirectFinish;
    }

    @Override
    public boolean isVideoIntro() {
        return mShowVideo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read from the intent with default false before super.onCreate runs, so both flags are
        // set whether or not injection has happened yet.
        mShowVideo = getIntent().getBooleanExtra("is_video", false);
        mDirectFinish = getIntent().getBooleanExtra("direct_finish", false);
        super.onCreate(savedInstanceState);
        startButton.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner24_with_c8_bg));
        // With direct_finish the start button keeps its layout text and neither stored flag is
        // cleared.
        if (!mDirectFinish) {
            startButton.setText(mShowVideo ? R.string.start_video_old : R.string.start);
            if (mShowVideo) {
                ProfileUtil.setIsShowStartVideo(mContext, false);
            } else {
                ProfileUtil.setIsShowIntroduce(mContext, false);
            }
        }
        // Unlike the newer screen, the page view is logged on every creation, with no first-launch
        // check.
        StatisticsUtil.onEvent(mContext, "login", "启动视频页pv");
        if (mShowVideo) {
            StatisticsUtil.onEvent(mContext, "start_video", "启动视频访问pv");
            StatisticsUtil.onGioEvent(new GIOInfo("video_success"));
        }
    }

    @Override
    public void onVideoCompleted() {
        // Direct-finish mode loops the video; otherwise playback is paused and the next page opens
        // at once, with no start prompt.
        if (mDirectFinish) {
            if (isVideoIntro() && null != videoView) {
                videoView.seekTo(0);
                videoView.start();
            }
        } else {
            if (isVideoIntro() && null != videoView) {
                videoView.pause();
            }
            // isCompleted is false here, so goNext sends no click statistics for an automatic end
            // of the video.
            goNext(false, false);
        }
    }

    @Override
    public void goNext(boolean isCompleted, boolean isSkipped) {
        // The "From" label is fixed because this screen has no skip path.
        if (mShowVideo && isCompleted) {
            StatisticsUtil.onEvent(mContext, "start_video", "好的，天天来按钮点击");
            StatisticsUtil.onEvent(mContext, "login", "启动视频开启按钮点击");
            StatisticsUtil.onGioEvent("video_click", "From", "启动");
        }
        // Routing matches the newer screen: login or initialize when isLogEnabled, otherwise
        // finish for direct_finish or open the home page.
        if (BaseApplication.isLogEnabled) {
            if (AbTestUtil.isFeatureRDisabled()) {
                RouterUtil.openLoginPageWithFlag(mContext, false);
            } else {
                RouterUtil.openInitialize(mContext, null);
            }
        } else {
            if (mDirectFinish) {
                finish();
            } else {
                RouterUtil.openHomeMain(mContext);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_introduce_old;
    }

    @Override
    protected String getVideoUrl() {
        return null;
    }
}
