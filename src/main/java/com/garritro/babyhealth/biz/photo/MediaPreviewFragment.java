/*
 * Previews one picked photo or video inside MediaSelectActivity and saves it. A photo is just
 * displayed and saved. A video gets a strip of evenly spaced thumbnails, one per second of video
 * and at most 30, inside a horizontal scroll view whose offset picks the start of a one-second
 * clip. Scrolling, the 100 ms left/right step buttons and the play button all read and write
 * mLastPausePlaying, which the delayed seeks, the one-second preview playback and the trim in
 * saveMedia use. Saving a video ends when an add_one_second_record broadcast arrives, which
 * finishes the activity with that intent.
 */
package com.garritro.babyhealth.biz.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.photo.util.PhotoUtil;
import com.garritro.babyhealth.biz.photo.widget.MediaFrameRecyclerView;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.biz.video.VideoPreviewUtil;
import com.garritro.lib.R;
import com.garritro.lib.third.exoplayer.ExoMediaPlayerState;
import com.garritro.lib.third.exoplayer.ExoPlayerStateUtil;
import com.garritro.lib.ui.view.ObservableHorizontalScrollView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.polites.android.GestureImageView;

import io.viva.videoplayer.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片视频预览界面
 */
@Instrumented
public class MediaPreviewFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = MediaPreviewFragment.class.getSimpleName();
	private static final long ONE_SECOND_MS = 1000L;
	/**
	 * Caps the thumbnail strip: MAX_FRAME_COUNT is 30000 / 1000 = 30, so a 45 s video still gets
	 * 30 thumbnails, spaced about 1.5 s apart.
	 */
	private static final long MAX_DURATION_MS = 30000;
    private static final long SCROLL_STEP_MS = 100;
    /**
     * The screen width is divided by this to size each square thumbnail, so six full thumbnails
     * span the screen.
     */
    private static final int FRAME_COUNT_PER_SCREEN = 6;
    private static final int MAX_FRAME_COUNT = (int) (MAX_DURATION_MS / ONE_SECOND_MS);

    private PhotoVideoBean mediaBean;
    private VideoPreviewUtil previewUtil;
	/**
	 * Handed to every previewUtil.loadFrames call made by the frame adapter.
	 */
	public List<AsyncTask> asyncTasks;
    private int mediaType;

    private GestureImageView imageView;
    public VideoView videoView;
    private RelativeLayout videoLayout;
    private ObservableHorizontalScrollView scrollView;
    private ImageButton playButton;
    private MediaFrameRecyclerView frameList;
    private GLSurfaceView glSurfaceView;

    private int mFrameCount = 0;
    private int mFrameWidth = 0;
    private int mFrameHeight = 0;
    private long mFrameInterval = 0;
    private long mVideoDuration = 0;
    /**
     * Start, in ms, of the selected one-second clip. Scrolling, stepping and onPrepared set it.
     * The delayed seeks, pauseVideo and the trim read it.
     */
    private long mLastPausePlaying = 0;
    private long mLastPauseSeeking = 0 + ONE_SECOND_MS;
	/**
	 * Pixels of scroll per 100 ms step. It stays 0 until seekStep first computes it.
	 */
	private float scrollUnit = 0f;

	/**
	 * Set only in onPrepared while the fragment is attached. Until then clicks only show the
	 * loading dialog.
	 */
	private boolean isPrepared = false;

	private Handler handler = new Handler();

	/**
	 * Drops every runnable queued on handler, including pending scroll seeks, the scheduled pause
	 * and a trim posted by saveMedia that has not run yet.
	 */
	public void cancelPendingTasks(){
		if(handler != null){
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Cancelling first leaves a single pause pending, so the video plays for one second, the
	 * length of the clip, from wherever it started.
	 */
	private void pauseLater(){
		cancelPendingTasks();
		handler.postDelayed(this::pauseVideo, ONE_SECOND_MS);
	}

	/**
	 * Seeking back to the clip start after pausing makes each press of play replay the same
	 * second. Errors are printed rather than thrown, since this runs a second later from the
	 * handler.
	 */
	private void pauseVideo(){
		try{
			videoView.pause();
			playButton.setVisibility(View.VISIBLE);
			seekTo(mLastPausePlaying);
		}catch (Throwable t){
			t.printStackTrace();
		}
	}

	/**
	 * Packs the bean into the arguments that onViewCreated reads back under the same key.
	 */
	public static MediaPreviewFragment newInstance(int pos, PhotoVideoBean bean) {
        MediaPreviewFragment fragment = new MediaPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("photovideobean", bean);
        bundle.putInt("EventPosition", pos);
        fragment.setArguments(bundle);
        return fragment;
	}
	
	/**
	 * The lifecycle overrides below only forward each event to the VdsAgent hooks after the
	 * framework call.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		VdsAgent.onFragmentPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		VdsAgent.onFragmentResume(this);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.media_preview_item, container,
				false);
		return view;
    }
    
	private BroadcastReceiver addRecordReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			// Only this action is handled. The host must be a MediaSelectActivity, or the cast
			// throws.
			if ("add_one_second_record".equals(intent.getAction())) {
				FragmentActivity activity = getActivity();
				if (null != activity) {
					DialogUtil.dismissLoadingDialog(activity);
					((MediaSelectActivity) activity).finishWithResult(intent);
				}
			}
		}
	};
	
	@Override
    public void onDestroy() {
        // Unregisters the receiver that onViewCreated registers and stops any playback before the
        // fragment goes away.
        LogUtil.d(TAG, "onDestroy()");
        if (null != addRecordReceiver && null != getActivity()) {
            BaseBroadcastUtil.unregisterBroadcastReceiver(getActivity(), addRecordReceiver);
        }
        if (null != videoView) {
        	if (videoView.isPlaying()) {
                videoView.pause();
			}
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    /**
     * Saves the current media, stamped with the activity's record timestamp. A photo is saved
     * directly. A video is trimmed to one second, starting at mLastPausePlaying.
     */
    public void saveMedia() {
        Context context = getActivity();
        if (null != context) {
            if (!Util.hasNetwork(context)) {
                ToastUtil.show(context.getApplicationContext(), getString(R.string.network_exception));
                return;
            }
            // Requires a MediaSelectActivity host. A timestamp of 0 is rejected with a toast, and
            // nothing is saved.
            long now = ((MediaSelectActivity)context).getRecordTimestamp();
            if(now == 0){
				ToastUtil.show(context, "时间戳有误，请返回重试");
				return;
            }
            mediaBean.setTimestamp(now);
            if (HybridImageVideoUtil.isTypeImage(mediaType)) {
                PhotoUtil.saveImage(context, mediaBean, null);

            } else if (HybridImageVideoUtil.isTypeVideo(mediaType)) {

                // Clip end example: start 4200 ms in a 4800 ms video gives 5200, capped to 4800. A
                // 12500 ms video with start 3000 trims 3000 to 4000.
                pausePlayback();
                long seekEnd = mLastPausePlaying + ONE_SECOND_MS;
                mLastPauseSeeking = seekEnd;
                if(seekEnd > mVideoDuration) {
					seekEnd = mVideoDuration;
                }
                DialogUtil.showLoadingDialog(context);
                if(handler != null){
                    long endTimeMs = seekEnd;
                    // endTimeMs is fixed now, but mLastPausePlaying is read when the runnable runs
                    // 500 ms later. cancelPendingTasks in that window drops the trim entirely.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(previewUtil != null) {
                                previewUtil.trim(context, mediaBean, mLastPausePlaying, endTimeMs);
                            }
                        }
                    }, 500);

                }
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Rapid repeat taps on the same view are ignored before any routing.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (isPrepared) {
            onPlayerClick(v);
        } else {
            // Before the player is prepared, a tap just shows the loading dialog. onPrepared and
            // onError later call DialogUtil.delDialog.
            FragmentActivity activity = getActivity();
            if (null != activity) {
                DialogUtil.showLoadingDialog(activity);
            }
        }
    }

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Registered before the early returns below, so the receiver is live even when no media is
		// shown, and onDestroy unregisters it in every case.
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("add_one_second_record");
        BaseBroadcastUtil.registerBroadcastReceiver(getActivity(), addRecordReceiver, mFilter);

		// Arguments come from newInstance. A null bean or an empty path returns early, leaving
		// every view field null.
		mediaBean = (PhotoVideoBean) getArguments().getParcelable("photovideobean");
		if (mediaBean == null) {
			return;
		}

		String mediaPath = mediaBean.getPath();

		LogUtil.d(TAG, "path: " + mediaPath);

		if (TextUtils.isEmpty(mediaPath)) {
			return;
		}


		imageView = (GestureImageView) view.findViewById(R.id.image);
		videoView = (VideoView) view.findViewById(R.id.video);
		videoLayout = (RelativeLayout) view.findViewById(R.id.rl_select_video);
		playButton = (ImageButton) view.findViewById(R.id.ib_select_video_play);

		mediaType = mediaBean.getType();
		LogUtil.d(TAG, "type: " + mediaType);

		// Any type other than image takes the video path, including unknown types.
		if (!HybridImageVideoUtil.isTypeImage(mediaType)) {
			//视频播放
			if (null != videoLayout) {
				showVideo(view, mediaPath);
			}
		} else {
			//图片播放
			if (null != imageView) {
				showImage(mediaPath);
			}
		}
	}

	private void seekTo(long position){
		if(videoView != null){
			// Posted to the view's own queue, so the seek runs on the UI thread after the current
			// work.
			videoView.post(() -> seekVideo(position));
		}
	}

	private void ensureVideoVisible(){
		if(videoView.getVisibility() != View.VISIBLE){
			videoView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 展示图片
	 *
	 * @param mediaPath
	 */
	private void showImage(String mediaPath) {
		// Image mode hides the play button and the whole video area.
		playButton.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);
		videoLayout.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(videoLayout, View.GONE);
		ImageUtil.displayImage(ImageUtil.getPath(mediaPath), imageView);
	}
	
	/**
	 * 展示视频
	 *
	 * @param view
	 * @param mediaPath
	 */
	private void showVideo(View view, String mediaPath) {
		videoLayout.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(videoLayout, View.VISIBLE);
		initPlayerView(view, mediaPath);
	}
	
	private  int getCenterOffset() {
		// Six frame widths halved gives three frame widths, the horizontal centre of the screen.
		return mFrameWidth * FRAME_COUNT_PER_SCREEN / 2;
	}

	private int scrollToTime(int scrollX) {
		// Maps scroll offset linearly onto 0..duration-1000, so the clip never runs past the end.
		// Example: duration 12500, frame width 180, 13 frames, max scroll 2160. Then scrollX 1080
		// gives 11500 * 1080 / 2160 = 5750 ms.
		return (int) (1.f * (mVideoDuration - ONE_SECOND_MS) * scrollX / getMaxScrollLength());
	}

	private long getPlayPosition(){
    	// The end of the one-second clip that starts at mLastPausePlaying.
    	return mLastPausePlaying + ONE_SECOND_MS;
	}

	private int getScrollForTime(long time){
		LogUtil.d(TAG, "getTotalScrollLength() scrollLength["+ getMaxScrollLength() +"]");
		return (int)(1.f * getMaxScrollLength() * time / mVideoDuration);
	}
	
	private int getFrameCount(){
		return mFrameCount;
	}

	private int getMaxScrollLength() {
		// The adapter's items total (N + 5) frame widths: two half-width ends and N + 4 full ones.
		// That is exactly 6 frame widths, one screen, more than this length of (N - 1) widths.
		return (getFrameCount() - 1) * mFrameWidth;
	}

	private void initFrameList(){
		if(mediaBean != null){
			mVideoDuration = mediaBean.getDuration();
			// One thumbnail per started second, for example ceil(12500 / 1000) = 13, then capped
			// at 30.
			mFrameCount = (int) Math.ceil(1.0 * mVideoDuration / ONE_SECOND_MS);
			if (mFrameCount > MAX_FRAME_COUNT) {
				mFrameCount = MAX_FRAME_COUNT;
			}

			// Spacing so the N frames run from 0 to duration-1000: 11500 / 12 = 958 ms for the
			// example. With a count of 1 the double division is by zero, but that lone slot takes
			// the last-frame branch, so the interval is never used.
			mFrameInterval = (long) ((double) (mVideoDuration - ONE_SECOND_MS) / (mFrameCount - 1));

			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
			frameList.setLayoutManager(layoutManager);
			FrameListAdapter adapter = new FrameListAdapter();
			frameList.setAdapter(adapter);
			// The cache holds as many views as the adapter has items, so thumbnails scrolled off
			// screen are kept rather than rebound and reloaded.
			frameList.setItemViewCacheSize(mFrameCount + FRAME_COUNT_PER_SCREEN);
			frameList.scrollToPosition(0);
		}
	}

	/**
	 * 展示视频播放内容
	 *  @param view
	 * @param mediaPath
	 */
	private void initPlayerView(final View view, final String mediaPath) {
		// Creates the task list and preview helper before anything uses them. The frame adapter
		// and saveMedia rely on both being set.
		asyncTasks = new ArrayList<AsyncTask>();

		previewUtil = new VideoPreviewUtil();

		videoView.setVideoPath(mediaPath);

		videoView.setExoMediaPlayerStateListener(new ExoMediaPlayerState() {
			@Override
			public void onPrepared(int duration, int videoWidth, int videoHeight) {
				LogUtil.d(TAG, "setExoMediaPlayerStateListener:onPrepared duration["+duration+"]");

				FragmentActivity activity = getActivity();
				if (null != activity) {
					mLastPausePlaying = 0;
					isPrepared = true;
					// isPrepared and the position reset happen only while attached. A callback
					// after detach leaves clicks showing the loading dialog.
					DialogUtil.delDialog(activity);
				}
			}

			@Override
			public void onSeekComplete() {
				LogUtil.d(TAG, "setExoMediaPlayerStateListener:onSeekComplete");
				// Every seek, whether from scrolling, stepping or pauseVideo, ends paused with the
				// play button visible.
				pausePlayback();
			}

			@Override
			public void onCompletion() {
				LogUtil.d(TAG, "setExoMediaPlayerStateListener:onCompletion");
				pausePlayback();
			}

			@Override
			public boolean onError(int what, int extra) {
				LogUtil.d(TAG, "setExoMediaPlayerStateListener:onError what["+what+"] extra["+extra+"]");
				FragmentActivity activity = getActivity();
				if (null != activity) {
					DialogUtil.delDialog(activity);
				}
				return false;
			}

			@Override
			public void onBuffering(int percent) {

			}

			@Override
			public void onRenderStart() {

			}

			@Override
			public void onBufferEnd() {
				ExoPlayerStateUtil.setStateListener(this);
			}
		});

		// Square thumbnails one sixth of the display width wide, for example 1080 / 6 = 180 px.
		mFrameHeight = mFrameWidth = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / FRAME_COUNT_PER_SCREEN;
		// The centred marker is one frame wide, plus 2 px, and marks the thumbnail at the clip
		// start.
		RelativeLayout.LayoutParams centerLp = new RelativeLayout.LayoutParams(mFrameWidth + 2, ViewGroup.LayoutParams.MATCH_PARENT);
		View centerView = (ImageView) view.findViewById(R.id.iv_select_video_center_frame);
		centerLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		centerView.setLayoutParams(centerLp);

		scrollView = (ObservableHorizontalScrollView) view.findViewById(R.id.scroll_view);
		scrollView.setOnScrollListener(new OnViewScrollListener());
		scrollView.scrollTo(0, 0);
		glSurfaceView = (GLSurfaceView) view.findViewById(R.id.glsurfaceview);
		previewUtil.init(mediaPath, glSurfaceView);
		// The transparent GL surface plus a media-overlay z-order for the video surface stack the
		// two surfaces, with the video on top.
		glSurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
		videoView.setZOrderMediaOverlay(true);	
		
		frameList = (MediaFrameRecyclerView) view.findViewById(R.id.recycler_frame_list);
		view.findViewById(R.id.ib_select_video_left).setOnClickListener(this);
		view.findViewById(R.id.ib_select_video_right).setOnClickListener(this);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		frameList.setLayoutManager(layoutManager);

		imageView.setVisibility(View.GONE);
		videoLayout.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(videoLayout, View.VISIBLE);
		playButton.setOnClickListener(this);
		playButton.setVisibility(View.VISIBLE);

		// Must run after frameList and mFrameWidth are set, since the adapter sizes items from
		// mFrameWidth.
		initFrameList();

		//滚动到左边的起始位置
		scrollView.post(this::resetScroll);
	}

	/**
	 * Runs posted from initPlayerView after the strip has been populated.
	 */
	private void resetScroll(){
		scrollView.scrollTo(0, 0);
		scrollView.smoothScrollTo(0, 0);
	}

	private void seekVideo(long time){
    	videoView.seekTo(time);
	}
	
	/**
	 * Turns the strip's scroll offset into the clip start and seeks the paused video there.
	 */
	private class OnViewScrollListener implements ObservableHorizontalScrollView.OnScrollListener {

		@Override
		public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y,
				int oldx, int oldy, boolean resultFromWheat) {
			try {
				if (isPrepared) {
					// Ignored until prepared. Each scroll event posts its own 50 ms seek, and
					// every such seek reads the latest mLastPausePlaying when it runs.
					mLastPausePlaying = scrollToTime(x);
					if(handler != null){
					    handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                seekTo(mLastPausePlaying);
                            }
                        }, 50);
						pausePlayback();
					}
				} else {
					// Before preparation, scrolling only makes the video view visible.
					if (videoView != null && videoView.getVisibility() != View.VISIBLE) {
						videoView.setVisibility(View.VISIBLE);
					}
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/**
	 * Shows the play button whenever the video is paused, so the user can preview the clip again.
	 */
	private void pausePlayback(){
    	if(videoView != null){
			playButton.setVisibility(View.VISIBLE);
			videoView.pause();
		}
	}

	/**
	 * Plays from the current position. pauseLater stops it one second later and seeks back to the
	 * clip start.
	 */
	private void startPlayback(){
		mLastPauseSeeking = getPlayPosition();
		playButton.setVisibility(View.GONE);
		videoView.start();
		pauseLater();
	}

	/**
	 * Moves the clip start by 100 ms and scrolls the strip by the matching number of pixels.
	 */
	private void seekStep(boolean left){
		if (scrollUnit == 0) {
			// Computed once, on the first step. Example: 100 / 11500 * 2160 = 18.78 px per 100 ms
			// step.
			scrollUnit = 1.f * SCROLL_STEP_MS / (mVideoDuration - ONE_SECOND_MS) * getMaxScrollLength();
		}
		if (left) {
			mLastPausePlaying -= SCROLL_STEP_MS;
			// Anything below 100 ms snaps to 0. For example 150 goes to 50, then to 0.
			if(mLastPausePlaying < SCROLL_STEP_MS){
				mLastPausePlaying = 0;
			}
			int targetScrollX = (int) (scrollView.getScrollX() - scrollUnit);
			if (targetScrollX < 0) {
				targetScrollX = 0;
			}
			mLastPauseSeeking = getPlayPosition();
			seekTo(mLastPausePlaying);
			scrollView.smoothScrollTo(targetScrollX, 0);
		} else {
			mLastPausePlaying += SCROLL_STEP_MS;
			// Keeps start + 1000 within the duration. In a 12500 ms video the start caps at 11500.
			if((mLastPausePlaying + ONE_SECOND_MS) > mVideoDuration) {
				mLastPausePlaying = mVideoDuration - ONE_SECOND_MS;
			}
			int targetScrollX = (int) (scrollView.getScrollX() + scrollUnit);
			if (targetScrollX > getMaxScrollLength()) {
				targetScrollX = getMaxScrollLength();
			}
			mLastPauseSeeking = getPlayPosition();
			seekTo(mLastPausePlaying);
			scrollView.smoothScrollTo(targetScrollX, 0);
		}
	}
		
	/**
	 * The play button pauses while the strip is still scrolling, and starts only if the video is
	 * not already playing. The arrow buttons step left or right.
	 */
	private void onPlayerClick(View view) {
        if (view.getId() == R.id.ib_select_video_play) {
			if (scrollView.getIsScrolling()) {
				pausePlayback();
			} else if (!videoView.isPlaying()) {
				startPlayback();
			}
		} else if (view.getId() == R.id.ib_select_video_left) {
			seekStep(true);
		} else if (view.getId() == R.id.ib_select_video_right) {
			seekStep(false);
		}
    }

    /**
     * Lays out N thumbnail slots between blank padding items, so the first slot sits under the
     * centre marker at scroll 0 and the last at max scroll.
     */
    private class FrameListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mFrameWidth, mFrameHeight);
            // Width is reset on every bind because views are reused. Only the first and last items
            // are half width, making the left padding 0.5 + 1 + 1 = 2.5 frames.
            if (position == 0){
            	lp.width = mFrameWidth / 2;
            }else if(position == getFrameCount() + FRAME_COUNT_PER_SCREEN - 1){
            	lp.width = mFrameWidth / 2;
            }else{
            	lp.width = mFrameWidth;
            }
            holder.thumbnail.setLayoutParams(lp);
            
            // Positions 0 to 2 and N + 3 to N + 5 are padding and get no thumbnail.
            if(position == 0 || position == 1 || position == 2
                    || position == getFrameCount() + 3
                    || position == getFrameCount() + 4
                    || position == getFrameCount() + 5){
            	return;
            }
            
            // Slot p shows time (p - 3) * interval. In the example, slot 8 shows 5 * 958 = 4790
            // ms.
            long frameTime = (position - 3) * mFrameInterval;
            //保证最后一帧是固定从后往前读的

			if (position == getFrameCount() + 2) {
				long lastFrameTime = 0;
				if(getFrameCount() != 1){
					lastFrameTime = mVideoDuration - ONE_SECOND_MS;
				}
				LogUtil.d(TAG, "onBindViewHolder: position["+position+"] mVideoDuration["+ mVideoDuration+"] frameTime["+ (mVideoDuration - ONE_SECOND_MS) +"]");
				try {
				    previewUtil.loadFrames(holder.thumbnail, asyncTasks, lastFrameTime);
                }catch (Throwable thr){
				    thr.printStackTrace();
                }

			}else if(frameTime > mVideoDuration || frameTime < 0){
				return;
			}else {
				LogUtil.d(TAG, "onBindViewHolder: position["+position+"] mVideoDuration["+ mVideoDuration+"] frameTime["+ (mVideoDuration - ONE_SECOND_MS) +"]");
				try {
                    previewUtil.loadFrames(holder.thumbnail, asyncTasks, frameTime);
                }catch (Throwable thr){
                    thr.printStackTrace();
                }
			}

        }

        @Override
        @NonNull
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_devide_frame, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public int getItemCount() {
            // N frame slots plus six padding items. Items 0, 1, 2, N+3, N+4 and N+5 are the
            // padding.
            return getFrameCount() + FRAME_COUNT_PER_SCREEN;
        }
    }

    /**
     * Holds the thumbnail ImageView that the adapter resizes and fills.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        }
    }
}
