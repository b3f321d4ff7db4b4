/*
 * Abstract intro screen that shows either a full-screen video or a swipeable pager of drawable
 * images, chosen by isVideoIntro(). onCreate clears the show-intro profile flag, computes
 * screen-aspect flags, finds the views and then either prepares the video or attaches
 * IntroduceAdapter. onResume, onStop and onDestroy start, suspend and stop the video. Subclasses
 * supply the video URL, the image ids, the completion handling and the next step through goNext.
 * onNextClick either closes the screen in back-enabled mode or hands off to goNext.
 */
package com.garritro.biz.registerlogin;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.garritro.lib.R;
import com.garritro.lib.model.StartImgResponseData;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.FullScreenVideoView;
import com.garritro.lib.ui.view.jazzyviewpager.JazzyViewPager;
import com.garritro.lib.ui.view.jazzyviewpager.OutlineContainer;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 引导页
 *
 */
public abstract class BaseIntroduceActivity extends BaseActivity {

    protected static final String TAG = "BaseIntroduceActivity";

    protected FullScreenVideoView videoView;

    protected RelativeLayout videoLayout;

    protected TextView startButton;

    protected ImageView backButton;

    protected ImageView videoBg;

    protected String videoUrl;

    protected Uri videoUri;

    protected MediaPlayer mediaPlayer;

    /**
     * Drawable resource ids, one per pager page; null gives an empty pager.
     */
    protected int[] introduceImages;

    protected int[] introduceImagesWide;

    /**
     * Set in onCreate from the screen's width/height ratio; at most one of the two is true.
     */
    protected boolean useWidePic = false, useHighPic = false;

    /**
     * Starts muted, so applyVolume sets the player volume to 0 until this is changed.
     */
    protected boolean mute = true;

    protected JazzyViewPager introducePager = null;


    protected abstract String getVideoUrl();

    protected abstract int[] getIntroduceImages();

    public abstract boolean isVideoIntro();

    public abstract boolean isBackEnabled();

    public abstract StartImgResponseData getStartImgResponseData();

    public abstract void goNext(boolean isAnalysis, boolean isFromSplash);

    public abstract void onVideoCompleted();

    /**
     * Each page is an introduce_item view with a full-screen image; only the last page reacts to
     * taps.
     */
    public class IntroduceAdapter extends PagerAdapter {
        public IntroduceAdapter() {
            ImageUtil.gc();
        }

        private void loadIntroImage(final ImageView img, int res, int width, int height,
                                    boolean isBlur) {
            img.setImageBitmap(
                    ImageUtil.loadImageSync("drawable://" + res, width, height));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Looks up the view registered for the position with setObjectForPosition instead of
            // using the passed object.
            container.removeView(introducePager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return introduceImages == null ? 0 : introduceImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = View.inflate(mContext, R.layout.introduce_item, null);
            ImageView img = (ImageView) v.findViewById(R.id.intro_bg);
            try {
                // A resource that fails to load leaves that page blank instead of crashing the
                // pager.
                img.setImageDrawable(mContext.getResources().getDrawable(introduceImages[position]));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                UIUtil.setRelativeLayoutParams(img, ScreenUtil.getScreenWidth(BaseIntroduceActivity.this.mContext),
                        ScreenUtil.getScreenHeight(BaseIntroduceActivity.this.mContext));
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // A tap on the last image acts as a next-click with a non-null view, so goNext gets
            // isAnalysis true.
            if (position == introduceImages.length - 1) {
                img.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        onNextClick(v);
                    }
                });
            } else {
                img.setOnClickListener(null);
            }

            container.addView(v);
            // Registers the page with the JazzyViewPager so its transitions and destroyItem can
            // find it by position.
            introducePager.setObjectForPosition(v, position);
            return v;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // The pager may wrap a page in an OutlineContainer, so the wrapped first child is
            // compared with the key object.
            if (v instanceof OutlineContainer) {
                return ((OutlineContainer) v).getChildAt(0) == o;
            } else {
                return v == o;
            }
        }
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    public boolean isShowGotoSettingSkinDialog() {
        return false;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zero animation ids turn off the enter transition.
        overridePendingTransition(0, 0);

        ProfileUtil.setIsShowIntroduce(this, false);
        MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(true);

        int width = ScreenUtil.getScreenWidth(mContext);
        int height = ScreenUtil.getScreenHeight(mContext);
        // Height 0 leaves aspect at 0, which is below aspectHigh and so sets useHighPic.
        float aspect = 0f;
        if (height > 0) {
            aspect = (float) width / (float) height;
        }
        float aspectWide = 0.8f;
        float aspectHigh = 0.5642447f;
        // Example: 1080x1920 gives 0.5625, below 0.5642447, so useHighPic; 1600x1920 gives about
        // 0.833, above 0.8, so useWidePic.
        if (aspect > aspectWide) {
            useWidePic = true;
        } else if (aspect < aspectHigh) {
            useHighPic = true;
        }

        LogUtil.i(TAG, "onCreate [" + width + "," + height + "] aspect[" + aspect + "] wide[" + aspectWide + "] high[" + aspectHigh + "]");
        LogUtil.i(TAG, "onCreate mUseWidePic[" + useWidePic + "] mUseHighPic[" + useHighPic + "]");
        introducePager = (JazzyViewPager) findViewById(R.id.introduce_list);
        introducePager.setTransitionEffect(JazzyViewPager.TransitionEffect.Accordion);
        videoView = (FullScreenVideoView) findViewById(R.id.full_video);
        startButton = (TextView) findViewById(R.id.start);
        videoBg = (ImageView) findViewById(R.id.video_bg);
        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        // Video mode shows the start button; image mode hides the video layout and fills the
        // pager.
        if (isVideoIntro()) {
            videoUrl = getVideoUrl();
            setupVideo();
            startButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(startButton, View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(videoLayout, View.GONE);
            introduceImages = getIntroduceImages();
            introducePager.setAdapter(new IntroduceAdapter());
        }
        setSwipeBackEnable(false);
    }

    /**
     * Back on key release is routed to onNextClick(null) and consumed, so in non-back mode it
     * moves forward with isAnalysis false.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            onNextClick(null);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // In back-enabled mode the back button replaces the start button; this runs on every
        // onStart.
        if (isBackEnabled()) {
            backButton = (ImageView) findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(startButton, View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the placeholder background and starts or resumes the video each time the screen
        // returns to the front.
        if (isVideoIntro() && null != videoView) {
            videoBg.setVisibility(View.GONE);
            videoView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isVideoIntro() && null != videoView) {
            videoView.suspend();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (isVideoIntro() && null != videoView) {
                videoView.stopPlayback();
                // Clearing videoView makes a late onPrepared callback skip its work.
                videoView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 创建video
     */
    protected void setupVideo() {
        try {
            // Nothing is set up when the URL is empty; the video view then stays as it is.
            if (!TextUtils.isEmpty(videoUrl) && null != videoView) {
                videoUri = Uri.parse(videoUrl);
                videoView.setVideoURI(videoUri);
                videoView.setVisibility(View.VISIBLE);
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (null != videoView) {
                            // The player exists only after preparation, so applyVolume has no
                            // effect before this point.
                            mediaPlayer = mp;
                            applyVolume();
                            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                @Override
                                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                        // When the first frame renders, the background becomes
                                        // transparent so the video shows through.
                                        videoView.setBackgroundColor(0);
                                    }
                                    return true;
                                }
                            });
                        }
                    }
                });
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        onVideoCompleted();
                    }
                });
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int arg1, int arg2) {
                        // Returning true marks the error handled, so VideoView shows no error
                        // dialog and onVideoCompleted is not called.
                        return true;
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void applyVolume() {
        // Unmuted playback first calls MusicFocusSingleUtil.isStopMusic.
        if (!mute) {
            MusicFocusSingleUtil.isStopMusic(this, true);
        }
        if (null != mediaPlayer) {
            float volume = 1.f;
            // Muting sets both channels to 0 and also records a video_click event.
            if (mute) {volume = 0.f;
                StatisticsUtil.onGioEvent("video_click", "From", "静音");
            }
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * v is null when reached through the back key, so goNext's first argument is true only for a
     * real tap.
     */
    public void onNextClick(View v) {
        if (isBackEnabled()) {
            finish();
        } else {
            goNext(null != v, false);
        }
    }

    public void onBackClick(View v) {
        finish();
    }
}
