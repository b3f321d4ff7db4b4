/*
 * Plays a mixed list of videos and still images as one sequence, with a seek bar whose progress is
 * the index of the current item in the list. init splits the list: video items become windows of
 * one concatenated ExoPlayer source, and image items become a timed slideshow in three recycled
 * ImageView slots over a black layer. Three places advance the sequence, and each bumps the seek
 * bar by one and then checks the new item: the player releasing a period, the player ending, and
 * delayRunnable after an image's hold. For an image the player is paused and animateImage takes
 * over; for a video the image layer is hidden and the player resumes. onFinishInflate must run
 * before init, and PlayListener reports state and progress to the host.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own listener for player events, media-source loads, video size and seek bar drags,
 * so every callback below reads and writes the same fields.
 */
public class CustomExoPlayerView extends RelativeLayout implements Player.EventListener, WeakHandler.MessageListener, MediaSourceEventListener,
        VideoListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = CustomExoPlayerView.class.getSimpleName();
    private TextureView texture;

    /**
     * Window index of the video the player last started reading, set in onReadingStarted; the
     * local of the same name in onPositionDiscontinuity does not touch it.
     */
    private int currentWindowIndex = 0;

    private Timeline.Period period;

    private SimpleExoPlayer player;

    private PlayListener playListener;

    private MediaSource mediaSource;

    private ImageView playView;

    private ProgressBar loadingView;

    /**
     * Three slots reused round-robin: image sequence n goes into slot n mod 3, and each slot is
     * tagged with the list position of the image it was last given.
     */
    private ImageView[] imageViews;

    private RelativeLayout imageLayout;

    private int screenWidth;

    /**
     * Window index of the latest media load, written by onLoadStarted; preloadImages has a
     * parameter of the same name that shadows it inside that method.
     */
    private int loadIndex = 0;

    private SeekBar seekbar;

    /**
     * List positions of the image items, in list order; loadImage uses each entry as an index into
     * dataList, so positions are expected to match list indices.
     */
    private Integer[] imageIndexArray;

    /**
     * Slot currently on screen; pause and the switch back to video act on it.
     */
    private ImageView curImageView;

    private static final int DEFAULT_LOADING_IMAGE_COUNT = 3;

    /**
     * Becomes true once the current batch of slots has all reported back; until then animateImage
     * only shows the spinner and polls.
     */
    private boolean preloaded = false;

    /**
     * True from the start of an image's fade until delayRunnable runs or pause clears it; it
     * blocks a second animateImage from stacking another timer.
     */
    private boolean isAnimate;

    /**
     * Play state as seen by the host; taps toggle it, and animateImage and the end of the list set
     * it, so it is not always in step with the player's own flag.
     */
    private boolean isPlaying;

    /**
     * 300 ms fade followed by the 700 ms hold below, so each image stays about one second.
     */
    private static final int DEFAULT_ANIMATE_TIME = 300;

    private static final int DEFAULT_DELAY_TIME = 700;

    /**
     * Indexed by image sequence index (not list position), true when that image's load failed; it
     * is sized by the total item count, which is at least the image count.
     */
    private boolean[] failedImages;

    /**
     * Number of images shown so far; modulo the image count it gives which image, modulo three it
     * gives which slot. onStopTrackingTouch rewinds it to the image nearest the drop point.
     */
    private int imageSeq = 0;

    /**
     * FIFO of slot tags whose load has finished, successfully or not; its size gates preloaded,
     * and delayRunnable pops the head after each image.
     */
    private LinkedList<Integer> linkedList;

    private boolean isDragging = false;

    /**
     * Whether the player was set to play when the drag began, so onStopTrackingTouch can restore
     * it.
     */
    private boolean isPlayingBeforeDragging = false;

    private List<MultimediaData> dataList;

    /**
     * Number of video windows in the concatenated source, used to map seek bar progress to a
     * window.
     */
    private int videoCount = 0;

    /**
     * Wall-clock marks used to resume a paused image: start and end of the last fade, and when
     * pause interrupted it; cancelTimestamp is zero when no resume is pending.
     */
    private long startTimestamp, endTimestamp, cancelTimestamp;

    /**
     * Created in init; it delays checkLoadedRunnable and delivers media-source events.
     */
    private WeakHandler handler;

    /**
     * No messages are sent to the handler; it only runs posted runnables and media-source
     * callbacks.
     */
    @Override
    public void handleMessages(Message msg) {
    }

    /**
     * Host callbacks; every call site skips them when no listener is set.
     */
    public interface PlayListener {
        void onPlayingStateChanged(boolean isPlaying);

        void onDragProgress(int progress);

        void onSeekFinished(int progress);

        void updateProgress(int position);

        void onPlayPauseToggled(boolean isPlaying);

        void onPlaybackEnded();
    }

    public CustomExoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public CustomExoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are not looked up here: onFinishInflate wires them, and nothing plays until init is
     * called.
     */
    public CustomExoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called after inflation, since it calls setMax on the seek bar without a null check
     * and binds the player to the texture view found in onFinishInflate.
     */
    public void init(Context context, List<MultimediaData> list) {
        dataList = list;
        List<Integer> imageIndexList = new ArrayList<>();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        period = new Timeline.Period();
        handler = new WeakHandler(context, this);

        List<MediaSource> videoSources = new ArrayList<>();
        int count = Util.getCount(dataList);
        if (count > 0) {
            // Max is one more than the item count, so progress can go two steps past the last
            // index (count minus one); those values have no item in dataList and mean the list is
            // done.
            seekbar.setMax(count + 1);
            int index = 0;
            for (MultimediaData multimediaData : dataList) {
                if (HybridImageVideoUtil.isTypeVideo(multimediaData.getResourceType())) {
                    // Each video gets its own source, built by the URL's inferred type; the order
                    // here becomes the window order in the player.
                    videoSources.add(buildMediaSource(Uri.parse(multimediaData.getUrl()), null));
                    LogUtil.i("CustomExoPlayerView", "url : " + multimediaData.getUrl() + ", index : " + index);
                } else {
                    // Images are kept by their position, in list order, for the slideshow.
                    imageIndexList.add(multimediaData.getPosition());
                }
                index++;
            }
        }

        count = Util.getCount(imageIndexList);
        //第一项为图片时开始倒计时
        boolean isFirstImage = false;
        if(count > 0) {
            failedImages = new boolean[Util.getCount(dataList)];
            linkedList = new LinkedList<>();
            imageIndexArray = new Integer[count];
            imageIndexList.toArray(imageIndexArray);
            // Only an image at position 0 counts as a leading image; in that case the player is
            // prepared paused and the slideshow starts first.
            isFirstImage = (imageIndexArray[0] == 0);
        }

        if (videoSources.size() > 0) {
            videoCount = videoSources.size();
            MediaSource[] sources = new MediaSource[videoSources.size()];
            videoSources.toArray(sources);

            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(context), new DefaultTrackSelector());
            player.setVideoTextureView(texture);
            player.addListener(this);
            player.addVideoListener(this);
            // With a leading image the video buffers but is held, so the first video starts only
            // when the sequence reaches it.
            player.setPlayWhenReady(!isFirstImage);

            mediaSource = new ConcatenatingMediaSource(sources);
            // Load events arrive through the handler and feed onLoadStarted and
            // onMediaPeriodReleased below.
            mediaSource.addEventListener(handler, this);
            player.prepare(mediaSource, false, false);
            updateLoadingView(true);
        }
        if (isFirstImage) {
            // Polls every 200 ms until the first slots have loaded, then shows the first image.
            checkLoadedRunnable(true);
        }

        if (count > 0) {
            // Fills up to three slots starting with the first image; for a list with only videos
            // nothing is loaded, and imageIndexArray stays null.
            preloadImages(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        texture = (TextureView) findViewById(R.id.texture);
        // This tap flips only the isPlaying flag and tells the host; it does not start or stop the
        // player itself.
        texture.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
            @Override
            public void onClickWithoutDoubleCheck(View view) {
                isPlaying = !isPlaying;
                boolean isPlay = isPlaying;
                if (playListener != null) {
                    playListener.onPlayPauseToggled(isPlay);
                }
            }
        }));

        playView = (ImageView) findViewById(R.id.play);
        if (playView != null) {
            playView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View view) {
                    play();
                    if (playView != null) {
                        playView.setVisibility(View.GONE);
                    }
                }
            }));
            // The play button starts hidden and hides itself again after it is used.
            playView.setVisibility(View.GONE);
        }

        seekbar = (SeekBar) findViewById(R.id.progress);
        if (seekbar != null) {
            seekbar.setOnSeekBarChangeListener(CustomExoPlayerView.this);
        }

        loadingView = (ProgressBar) findViewById(R.id.loading);

        // Builds the image layer: a full-size black view under the image slots, inserted at child
        // index 1 so it sits above the first child from the layout and below later ones.
        imageViews = new ImageView[DEFAULT_LOADING_IMAGE_COUNT];
        imageLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageLayout.setLayoutParams(layoutParams);
        // background
        View collapseView = new View(getContext());
        collapseView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        collapseView.setBackgroundColor(getResources().getColor(R.color.black));
        imageLayout.addView(collapseView);
        addView(imageLayout, 1);
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(getContext());
            // Width fills and height wraps; onLoadingComplete later replaces both from the
            // bitmap's aspect ratio.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(layoutParams1);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Tapping a shown image toggles the player directly as well as the flag.
            imageView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View view) {
                    if (player != null) {
                        isPlaying = !isPlaying;
                        player.setPlayWhenReady(isPlaying);
                    }
                    if (playListener != null) {
                        playListener.onPlayPauseToggled(isPlaying);
                    }
                }
            }));
            imageViews[i] = imageView;
            // Each slot goes in at index 1, just above the black background, so later slots end up
            // under earlier ones; animateImage keeps only one visible at a time.
            imageLayout.addView(imageView, 1);
            imageViews[i].setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        loadIndex = windowIndex;
    }

    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

    }

    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        LogUtil.i(TAG, "onLoadCanceled windowIndex : " + windowIndex);
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        LogUtil.i(TAG, "onLoadStarted windowIndex : " + windowIndex);
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        String str = "prepared";
        switch (reason) {
            case Player.TIMELINE_CHANGE_REASON_PREPARED:
                str = "prepared";
                LogUtil.i(TAG, "onTimelineChanged reason : " + str);
                break;
            case Player.TIMELINE_CHANGE_REASON_DYNAMIC:
                str = "dynamic";
                LogUtil.i(TAG, "onTimelineChanged reason : " + str);
                break;
            case Player.TIMELINE_CHANGE_REASON_RESET:
                str = "reset";
                LogUtil.i(TAG, "onTimelineChanged reason : " + str);
                break;
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        LogUtil.i(TAG, "onLoadingChanged isLoading : " + isLoading);
        // Hides the spinner whenever the player stops loading, even if the slideshow is still
        // waiting for images.
        if (!isLoading) {
            updateLoadingView(false);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        String state = "";
        switch (playbackState) {
            case Player.STATE_IDLE:
                state = "idle";
                break;
            case Player.STATE_BUFFERING:
                state = "buffering";
                break;
            case Player.STATE_READY:
                state = "ready";
                break;
            case Player.STATE_ENDED:
                state = "ended";
                break;
        }
        LogUtil.i(TAG, "onPlayerStateChanged playWhenReady " + playWhenReady + ", playbackState : " + state);
        if (playListener != null) {
            // Sent on every player state change with this view's flag, not with the player's
            // playWhenReady.
            playListener.onPlayingStateChanged(isPlaying);
        }
        if (playWhenReady) {
            // Reached when the last video window finishes while set to play. The bar advances one
            // step: an image next starts the slideshow, no item means the list ended, and a video
            // next does nothing here.
            if (playbackState == Player.STATE_ENDED) {
                if (seekbar != null) {
                    int progress = seekbar.getProgress();
                    seekbar.setProgress(++progress);
                    MultimediaData currentData = Util.getItem(dataList, seekbar.getProgress());
                    if (currentData != null) {
                        boolean isVideo = HybridImageVideoUtil.isTypeVideo(currentData.getResourceType());
                        if (!isVideo) {
                            animateImage();
                        }
                    } else if (playListener != null) {
                        playListener.onPlaybackEnded();
                    }
                }
            } else if (playbackState == Player.STATE_BUFFERING) {
                // Buffering while set to play also hides the spinner.
                updateLoadingView(false);
            }
        }
    }

    /**
     * Starts or stops the 200 ms poll; both are no-ops before init has created the handler.
     */
    private void checkLoadedRunnable(boolean open) {
        if (handler != null) {
            if (open) {
                handler.postDelayed(checkLoadedRunnable, 200);
            } else {
                handler.removeCallbacks(checkLoadedRunnable);
            }
        }
    }

    private final Runnable checkLoadedRunnable = new Runnable() {
        @Override
        public void run() {
            // Needs min(3, image count) entries: 2 images need 2 reports, 8 images need 3. Failed
            // loads count too, since both load callbacks append.
            int checkCount = imageIndexArray.length > DEFAULT_LOADING_IMAGE_COUNT ? DEFAULT_LOADING_IMAGE_COUNT : imageIndexArray.length;
            if (Util.getCount(linkedList) == checkCount) {
                preloaded = true;
            }
            if (!preloaded) {
                // Reschedules itself every 200 ms, with no limit, until enough slots report.
                checkLoadedRunnable(true);
            } else {
                updateLoadingView(false);
                animateImage();
            }
        }
    };

    @Override
    public void onPositionDiscontinuity(int reason) {
        // These locals are for logging only; the field currentWindowIndex is unchanged.
        int currentWindowIndex = player != null ? player.getCurrentWindowIndex() : -1;
        int nextWindowIndex = player != null ? player.getNextWindowIndex() : -1;
        LogUtil.i(TAG, "onPositionDiscontinuity windowIndex : " + currentWindowIndex + ", nextWindowIndex : " + nextWindowIndex);
        String reasonStr = "";
        switch (reason) {
            case Player.DISCONTINUITY_REASON_PERIOD_TRANSITION:
                reasonStr = "automatic playback transition";
                LogUtil.i(TAG, "onPositionDiscontinuity reason : " + reasonStr);
                break;
            case Player.DISCONTINUITY_REASON_SEEK:
                reasonStr = "seek";
                LogUtil.i(TAG, "onPositionDiscontinuity reason : " + reasonStr);
                break;
            case Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT:
                reasonStr = "seek adjustment";
                LogUtil.i(TAG, "onPositionDiscontinuity reason : " + reasonStr);
                break;
            case Player.DISCONTINUITY_REASON_AD_INSERTION:
                reasonStr = "advertisement insertion";
                LogUtil.i(TAG, "onPositionDiscontinuity reason : " + reasonStr);
                break;
            case Player.DISCONTINUITY_REASON_INTERNAL:
                reasonStr = "internal";
                LogUtil.i(TAG, "onPositionDiscontinuity reason : " + reasonStr);
                break;
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        LogUtil.i(TAG, "ExoPlaybackException");
    }

    @Override
    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

    }

    @Override
    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        currentWindowIndex = windowIndex;
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        LogUtil.i(TAG, "onMediaPeriodReleased windowIndex : " + windowIndex);
        // A release while set to play is treated as moving past a video window; the ended state is
        // left to onPlayerStateChanged.
        if (player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED) {
            mediaSourceChangeProcess();
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

    }

    @Override
    public void onSeekProcessed() {

    }

    private void mediaSourceChangeProcess() {
        if (seekbar != null) {
            // During a drag the seek bar drives the player, and seeking releases periods too, so
            // advancing here would move away from the user's position.
            if (isDragging) {
                LogUtil.i(TAG, "mediaSourceChangeProcess return because of isDragging");
                return;
            }
            final int progress = seekbar.getProgress();
            // Capped so that progress never exceeds max.
            if (progress < seekbar.getMax()) {
                seekbar.setProgress(progress + 1);
            }
            int nextProgress = seekbar.getProgress();
            if (player != null) {
                LogUtil.i(TAG, "mediaSourceChangeProcess windowIndex : " + player.getCurrentWindowIndex() + ", nextIndex : " + nextProgress);
            }
            MultimediaData currentData = Util.getItem(dataList, nextProgress);
            if (currentData != null) {
                boolean isVideo = HybridImageVideoUtil.isTypeVideo(currentData.getResourceType());
                // Pauses the video at the window boundary and hands over to the slideshow;
                // delayRunnable resumes the player when a video comes up again.
                if (!isVideo) {
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        LogUtil.i(TAG, "mediaSourceChangeProcess animateImage windowIndex : " + player.getCurrentWindowIndex());
                    }
                    animateImage();
                }
            }
        }
    }

    /**
     * More than three images means slots must be refilled as the slideshow runs; three or fewer
     * stay in their slots.
     */
    private boolean isNeedPreloadImage() {
        return imageIndexArray != null && imageIndexArray.length > DEFAULT_LOADING_IMAGE_COUNT;
    }

    /**
     * Loads min(3, image count) images into slots 0 upward, starting at image sequence loadIndex:
     * with 5 images and loadIndex 4 it loads images 4, 0 and 1. It clears preloaded so the poll
     * waits for the new batch, and needs imageIndexArray to be set.
     */
    private void preloadImages(int loadIndex) {
        int count = imageIndexArray.length > 3 ? 3 : imageIndexArray.length;
        preloaded = false;
        for (int i = 0; i < count; i++) {
            loadImage(i, loadIndex + i);
        }
    }

    /**
     * Stops the pending load check; image loads already requested still run.
     */
    public void cancelLoading() {
        checkLoadedRunnable(false);
    }

    private void loadImage(final int viewIndex, int loadIndex) {
        // Wraps the sequence into the image list: with 5 images, sequence 7 gives image 2. The
        // slot's tag becomes that image's list position, so the callbacks and animateImage can
        // tell which item the slot holds.
        final int realImageIndex = loadIndex % imageIndexArray.length;
        imageViews[viewIndex].setTag(imageIndexArray[realImageIndex]);
        LogUtil.i(TAG, "loadImage realImageIndex : " + realImageIndex + ", viewIndex : " + viewIndex);
        if (imageIndexArray == null || realImageIndex >= imageIndexArray.length) {
            LogUtil.i(TAG, "loadImage invalid data. realImageIndex : " + realImageIndex);
            return;
        }
        // Both outcomes append the slot's tag to linkedList, so a broken image still counts toward
        // preloaded and is later skipped instead of stalling the slideshow.
        ImageUtil.displayImage(dataList.get(imageIndexArray[realImageIndex]).getUrl(), imageViews[viewIndex], new ImageUtil.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
                if (failedImages != null) {
                    // animateImage shows a failed image for no time at all, posting delayRunnable
                    // at once.
                    failedImages[realImageIndex] = true;
                }
                if (view != null && view.getTag() != null && linkedList != null) {
                    Integer tag = (Integer) view.getTag();
                    linkedList.addLast(tag);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (view != null && view.getTag() != null && linkedList != null) {
                    Integer tag = (Integer) view.getTag();
                    linkedList.addLast(tag);
                }

                // Scales to the screen while keeping the aspect ratio: a 1200x800 image on a
                // 1080-pixel-wide screen gets 1080x720, and a 600x900 portrait on a
                // 1920-pixel-high screen gets 1280x1920.
                if (view != null && loadedImage != null && loadedImage.getHeight() > 0) {
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                    if (layoutParams != null) {
                        int width = loadedImage.getWidth();
                        int height = loadedImage.getHeight();
                        int screenWidth = ScreenUtil.getScreenWidth(getContext());
                        int screenHeight = ScreenUtil.getScreenHeight(getContext());
                        //根据宽高比缩放
                        if (width >= height) {
                            layoutParams.width = screenWidth;
                            layoutParams.height = (int) (height * screenWidth * 1.0f / width);
                        } else {
                            layoutParams.height = screenHeight;
                            layoutParams.width = (int) (width * screenHeight * 1.0f / height);
                        }
                    }
                }
                if (failedImages != null) {
                    // A later successful load at the same image index clears an earlier failure.
                    failedImages[realImageIndex] = false;
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }

            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {

            }
        });
    }

    /**
     * Runs when an image's hold is over, or at once for a failed image, and moves the sequence on
     * by one item.
     */
    private final Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            boolean needPreloadImages = imageIndexArray.length > DEFAULT_LOADING_IMAGE_COUNT;
            LogUtil.i(TAG, "animateImage next imageSeq : " + (imageSeq % imageIndexArray.length) + ", needPreloadImages : " + needPreloadImages);
            if (linkedList != null && !linkedList.isEmpty()) {
                // The image just shown no longer counts as loaded.
                linkedList.removeFirst();
            }
            cancelTimestamp = 0;
            isAnimate = false;
            // A drag in progress owns the position; the queue is emptied because
            // onStopTrackingTouch reloads the slots for the new spot.
            if (isDragging) {
                if (linkedList != null) {
                    linkedList.clear();
                }
                return;
            }
            if (needPreloadImages) {
                // Refills the slot just shown with the image three ahead: after showing sequence 4
                // (imageSeq is 5), slot 4 mod 3 = 1 gets sequence 7, which wraps to image 7 mod
                // the image count.
                int loadSeq = imageSeq - 1 + DEFAULT_LOADING_IMAGE_COUNT;
                loadImage((imageSeq - 1) % DEFAULT_LOADING_IMAGE_COUNT, loadSeq % imageIndexArray.length);
            }
            int progress = getProgress();
            // At max the progress stays put, and the no-item branch below ends playback.
            if (seekbar != null && !isReachEnd()) {
                seekbar.setProgress(++progress);
                progress = getProgress();
            }
            LogUtil.i(TAG, "animateImage next progress : " + progress);
            MultimediaData currentData = Util.getItem(dataList, progress);
            if (currentData != null) {
                boolean isVideo = HybridImageVideoUtil.isTypeVideo(currentData.getResourceType());
                // For a video, hides the image layer, shows the texture and resumes the player,
                // which was paused at the window boundary.
                if (isVideo) {
                    if (curImageView != null) {
                        curImageView.setVisibility(View.GONE);
                    }
                    if (imageLayout != null) {
                        imageLayout.setVisibility(View.GONE);
                    }

                    if (texture != null) {
                        texture.setVisibility(View.VISIBLE);
                    }
                    if (player != null && !player.getPlayWhenReady()) {
                        player.setPlayWhenReady(true);
                    }
                } else {
                    if (texture != null) {
                        texture.setVisibility(View.INVISIBLE);
                    }
                    if (imageLayout != null) {
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                    // For another image, chains straight into its fade.
                    animateImage();
                }
            } else if (playListener != null) {
                playListener.onPlaybackEnded();
                isPlaying = false;
                if (seekbar != null) {
                    seekbar.setProgress(seekbar.getMax());
                }
            }
        }
    };

    /**
     * Shows the image for the current progress and schedules delayRunnable after its fade and
     * hold. It does nothing while another image is mid-show, and before the batch has loaded it
     * shows the spinner and starts the poll, which calls back here. At least one image must exist,
     * since it divides by imageIndexArray.length.
     */
    private void animateImage() {
        if (!isAnimate && preloaded) {
            int seq = getProgress();
            isPlaying =true;
            int realImageSeq = imageSeq % imageIndexArray.length;
            imageSeq++;
            ImageView nextView = null;
            // view slot chosen by the sequence value before the increment
            int index = (imageSeq - 1) % imageViews.length;
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[i].setVisibility(View.GONE);
                // Prefers the slot whose tag equals the current progress; tags hold list
                // positions, so a match means that slot was loaded for this spot. Otherwise it
                // falls back to the round-robin slot.
                if (Integer.valueOf(seq).equals(imageViews[i].getTag())) {
                    nextView = imageViews[i];
                }
            }
            imageLayout.setVisibility(View.VISIBLE);
            if (nextView == null) {
                nextView = imageViews[index];
            }
            nextView.setVisibility(View.VISIBLE);
            curImageView = nextView;
            LogUtil.i(TAG, "animateImage index : " + index + ", imageIndex : " + realImageSeq + ", imageSeq : " + (imageSeq-1)
                    + ", tag : " + curImageView.getTag() + ", seq : " + seq);
            // A failed image is skipped at once without a fade, and isAnimate stays false.
            if (failedImages != null && failedImages[realImageSeq]) {
                nextView.post(delayRunnable);
                return;
            }
            isAnimate = true;
            // Resumes a paused image only when pause recorded a time and the last fade ran its
            // full 300 ms, so only the hold remains. Paused 500 ms into the hold gives 700 - 500 =
            // 200 ms left; values outside 0..700 fall back to the full 700 ms.
            if (cancelTimestamp > 0 && endTimestamp-startTimestamp >= DEFAULT_ANIMATE_TIME) {
                LogUtil.debug("pause before animate finish, continue from last paused time : "
                        + (cancelTimestamp-endTimestamp));
                long delay = DEFAULT_DELAY_TIME -(cancelTimestamp-endTimestamp);
                if (delay < 0 || delay > DEFAULT_DELAY_TIME) {
                    delay = DEFAULT_DELAY_TIME;
                }
                nextView.postDelayed(delayRunnable, delay);
                return;
            }
            // Fades from 70% to full opacity over 300 ms, then holds for 700 ms before moving on.
            Animation animation = new AlphaAnimation(0.7f, 1.0f);
            animation.setDuration(DEFAULT_ANIMATE_TIME);
            animation.setInterpolator(new DecelerateInterpolator());
            ImageView finalNextView = nextView;
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    endTimestamp = System.currentTimeMillis();
                    finalNextView.postDelayed(delayRunnable, DEFAULT_DELAY_TIME);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            nextView.startAnimation(animation);
            // Both stamps start equal, so their difference stays 0 until onAnimationEnd records
            // when the fade ended.
            startTimestamp = endTimestamp = System.currentTimeMillis();
        } else {
            LogUtil.i(TAG, "animateImage return because of isAnimate : " + isAnimate + ", preloaded : " + preloaded);
            if (!preloaded) {
                // The images are not loaded yet, so show the spinner and poll until they are.
                updateLoadingView(true);
                checkLoadedRunnable(true);
            }
        }
    }

    private void updateLoadingView(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Chooses the source type from the URI, since init passes no extension override: DASH,
     * SmoothStreaming, HLS, or a plain extractor source for files. Any other type throws, which
     * aborts init. Each call creates its own data source factory and bandwidth meter.
     */
    private MediaSource buildMediaSource(Uri uri, @Nullable String overrideExtension) {
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(getContext(), com.google.android.exoplayer2.util.Util.getUserAgent(getContext(),
                        getContext().getPackageName()), new DefaultBandwidthMeter());
        int type = com.google.android.exoplayer2.util.Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource(uri, dataSourceFactory,
                        new DefaultDashChunkSource.Factory(dataSourceFactory), null, null);
            case C.TYPE_SS:
                return new SsMediaSource(uri, dataSourceFactory,
                        new DefaultSsChunkSource.Factory(dataSourceFactory), null, null);
            case C.TYPE_HLS:
                return new HlsMediaSource(uri, dataSourceFactory, null, null);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (texture != null) {
            LayoutParams layoutParams = (LayoutParams) texture.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = screenWidth;
                // Fits the video to the screen width with its aspect ratio: 1920x1080 on a
                // 1080-pixel-wide screen gives height 607.
                layoutParams.height = (int) (height * (screenWidth * 1.0f / width));
                texture.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * Fires for user drags and for this view's own setProgress calls; it seeks the player only
     * during a drag, and only when a player exists.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (playListener != null) {
            playListener.updateProgress(progress);
        }
        if (player != null) {
            if (isDragging) {
                // Pauses during a drag that began while playing, so the seeks below don't play
                // fragments.
                if (isPlayingBeforeDragging && player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                }
                if (playListener != null) {
                    playListener.onDragProgress(progress);
                }
                int positionIndex;
                // Maps progress to a video window by subtracting the images before it. With images
                // at 1 and 3 among five items, progress 4 has 2 images below it, giving window 2;
                // progress 3 (an image) gives window 2, the video after it. A result outside
                // 0..videoCount-1 falls back to window 0.
                if (imageIndexArray != null) {
                    int index = 0;
                    for (int i = 0; i < imageIndexArray.length; i++) {
                        if (imageIndexArray[i] < progress) {
                            index++;
                        }
                    }
                    positionIndex = progress - index;
                    if (!(positionIndex < videoCount &&
                            (positionIndex >= 0 || videoCount <= 0))) {
                        positionIndex = 0;
                    }
                    LogUtil.i(TAG, "onProgressChanged player seekTo index : " + positionIndex);
                    player.seekTo(positionIndex, 0);
                } else {
                    // With no images every item is a video, so progress equals the window index;
                    // the modulo folds the extra steps past the last item, so 3 videos and
                    // progress 4 give window 1.
                    positionIndex = progress % videoCount;
                    player.seekTo(positionIndex, 0);
                }
            } else {
                LogUtil.i(TAG, "onProgressChanged progress : " + seekBar.getProgress());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isDragging = true;
        LogUtil.i(TAG, "onStartTrackingTouch progress : " + seekBar.getProgress());
        isPlayingBeforeDragging = player != null && player.getPlayWhenReady();
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        StatisticsUtil.onStopTrackingTouch(seekBar);
        if (isDragging) {
            // Cleared so animateImage can start fresh at the new spot, even if a fade was under
            // way.
            isAnimate = false;
            if (player != null) {
                player.setPlayWhenReady(isPlayingBeforeDragging);
            }
            int progress = this.seekbar.getProgress();
            LogUtil.i(TAG, "onStopTrackingTouch progress : " + progress + ", isPlayingBeforeDragging : " + isPlayingBeforeDragging
                    + ", isPlaying : " + isPlaying);
            boolean canImageAnimate = false;
            // The item checked here is the one at the current progress.
            MultimediaData currentData = Util.getItem(dataList, progress);
            if (currentData != null) {
                boolean isVideo = HybridImageVideoUtil.isTypeVideo(currentData.getResourceType());
                if (!isVideo) {
                    if (texture != null) {
                        texture.setVisibility(View.INVISIBLE);
                    }
                    animateImage();
                    canImageAnimate = true;
                } else if (isPlaying || isPlayingBeforeDragging) {
                    if (curImageView != null) {
                        curImageView.setVisibility(View.GONE);
                    }
                    if (texture != null) {
                        texture.setVisibility(View.VISIBLE);
                    }
                    if (!player.getPlayWhenReady()) {
                        player.setPlayWhenReady(true);
                    }
                }
            }

            // With more than three images the slots are reloaded around the drop point, from the
            // first image whose position + 1 >= progress: images at 1, 4 and 6 with progress 5
            // give index 1 (position 4). The queue is cleared and imageSeq rewound, so the next
            // show and refills follow from there.
            if (isNeedPreloadImage() && !isReachEnd()) {
                    int nextImageSeq = 0;
                    if (canImageAnimate) {
                        // Landing on an image restarts the poll, so the slideshow goes on once the
                        // reloaded slots report.
                        checkLoadedRunnable(true);
                    }
                    for (int i = 0; i < imageIndexArray.length; i++) {
                        if (imageIndexArray[i] + 1 >= progress) {
                            nextImageSeq = i;
                            break;
                        }
                    }
                    if (linkedList != null) {
                        linkedList.clear();
                    }
                    imageSeq = nextImageSeq;
                    preloadImages(nextImageSeq);
            }
        }
        // Cleared even when no drag was marked.
        isDragging = false;
        if (playListener != null) {
            playListener.onSeekFinished(seekBar.getProgress());
        }
    }

    public boolean isReachEnd() {
        // True only at max, which is the item count plus one, past the last item.
        return seekbar != null && seekbar.getProgress() == seekbar.getMax();
    }

    public int getProgress() {
        if (seekbar == null) {
            return 0;
        }
        return seekbar.getProgress();
    }

    public void resetProgress() {
        if (seekbar != null) {
            seekbar.setProgress(0);
        }
    }

    /**
     * Restarts from the first item when the list was finished, then runs whatever the current item
     * is: the player for a video, or the slideshow for an image with the player held paused.
     */
    public void play() {
        if (player != null) {
            if (isReachEnd() || player.getPlaybackState() == Player.STATE_ENDED) {
                resetProgress();
                player.seekTo(0, C.TIME_UNSET);
            }
            int progress = getProgress();
            MultimediaData currentData = Util.getItem(dataList, progress);
            boolean isVideo = currentData != null && HybridImageVideoUtil.isTypeVideo(currentData.getResourceType());
            player.setPlayWhenReady(isVideo);
            if (!isVideo) {
                animateImage();
            }
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (curImageView != null) {
            if (isAnimate) {
                // A time is recorded only when an image was mid-show, so animateImage can resume
                // the rest of its hold.
                cancelTimestamp = System.currentTimeMillis();
            }
            isAnimate = false;
            // Drops the pending advance and the fade, so nothing moves while paused.
            curImageView.removeCallbacks(delayRunnable);
            curImageView.clearAnimation();
        }
    }

    /**
     * Releases only the player; pause is what stops the image timers.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }
}
