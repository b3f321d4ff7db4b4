/*
 * Plays a run of media records as an image slideshow in a CustomExoPlayerView while a looping
 * MediaPlayer plays background music that follows the slideshow's play and pause. onCreate picks
 * the source list (the routed list, or the shared record list), filters it by date range, swaps
 * videos for their cover images, numbers the positions and then asks for storage permission, so
 * that granted() can queue downloads. playState moves between idle, playing (MODE_FIRST) and
 * paused (MODE_SECOND). Player callbacks, clicks, network loss and lifecycle calls all pass
 * through playState to start or pause both the player and the music. When playback ends, a chained
 * scale and fade animation runs over the end view and finally returns to idle.
 */
package com.garritro.babyhealth.biz.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.download.DownloadInfo;
import com.garritro.babyhealth.biz.download.DownloadManagerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.record.MinutesRecordFragment;
import com.garritro.babyhealth.biz.record.widget.SoundDialog;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.babyhealth.biz.video.widget.CustomExoPlayerView;
import com.garritro.babyhealth.biz.video.widget.ProgressUpdateListener;
import com.garritro.biz.download.DownloadUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConnectManagerUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helper.PermissionListenerHelper;

@Route(path = "/onesecond/play_exo")
public class OneSecondPlayActivity extends BaseActivity implements ProgressUpdateListener, CustomExoPlayerView.PlayListener,
        PermissionUtil.PermissionListener, ConnectManagerUtil.OnConnectChangeListener {

	private TextView ageInfoView, dateInfoView, authorView;

	private ImageView seq1View, seq2View, seq3View;

	private View infoView, endView;

	private ImageView playViewButton;

	private CustomExoPlayerView playerView;

	private ImageView musicButton;

	/**
	 * Filtered working list. updateProgress uses progress directly as an index into it, and
	 * onDragProgress counts each progress unit as 1000 ms of music.
	 */
	private List<MultimediaData> items;

	/**
	 * Values that animIndex reaches during the end animation; startScaleAnimation and
	 * startAlphaAnimation compare against them.
	 */
	private static final int STEP_1 = 1;
	private static final int STEP_2 = 2;
	private static final int STEP_3 = 3;
	private static final int STEP_4 = 4;

	/**
	 * Idle before the first play and after the end animation; MODE_FIRST while playing;
	 * MODE_SECOND while paused.
	 */
	private static final int MODE_IDLE = 0;
	private static final int MODE_FIRST = 1;
	private static final int MODE_SECOND = 2;

	private int playState = MODE_IDLE;

	/**
	 * Set when the user chose the pause, so onPause and onResume leave playback as the user left
	 * it.
	 */
	private boolean userPaused = false;
	/**
	 * True while the end animation runs; onResume does not auto-resume during that time.
	 */
	private boolean animating = false;

	private MediaPlayer mediaPlayer;

	private String musicPath;

	/**
	 * Track length in ms, set in onPrepared. While it is 0, onDragProgress skips the wrap.
	 */
	private int musicDuration = 0;
	/**
	 * Muting sets the volume to 0. While muted, onPlayingStateChanged no longer starts or pauses
	 * the music.
	 */
	private boolean muted = false;
	private boolean pendingFlag = false;

	@Autowired(name = "content")
    protected List<MultimediaData>list;

	@Autowired(name = "is_selected_date")
	protected boolean isSelectedDate;

	@Autowired(name = "start")
	String mStartDateKey;

	@Autowired(name = "end")
	String mEndDateKey;

	private int stepIndex = 0;

	/**
	 * Puts the list (only when it is non-empty), the music path and the time range into extras,
	 * then finishes the caller. A null context does nothing. musicPath must not be null, because
	 * startsWith is called on it.
	 */
	public static void launch(Context context, List<MultimediaData> list, String musicPath, long startTime, long endTime) {
		if (context == null) {
			return;
		}
		Intent intent = new Intent(context, OneSecondPlayActivity.class);
		if (Util.getCount(list) > 0) {
			intent.putParcelableArrayListExtra("content", (ArrayList) list);
		}
		intent.putExtra("music_path", musicPath);
		// prepareMusic opens a file path with Uri.fromFile, so a raw-resource URI is first copied to
		// a local mp3 file. Only when the copy exists is the extra replaced with the file path.
		if (musicPath.startsWith("android.resource://")) {
			String path = DownloadUtil.getDownloadDirectory("OneSecond");
			// Takes the text after the last separator as the raw resource id; for ".../pkg/123"
			// this gives "123".
			String index = musicPath.substring(musicPath.lastIndexOf(File.separator) + 1, musicPath.length());
			// The file name comes from the current sound index, not from the id parsed above.
			String localPath = path + File.separator + SoundDialog.getSoundName(ProfileUtil.getSoundIndex()) + ".mp3";
			FileUtil.copyRawResource(context, Util.parseInt(index), new File(localPath));
			if (FileUtil.isFileExit(localPath)) {
				intent.putExtra("music_path", localPath);
			}
		}
		intent.putExtra("start_time", startTime);
		intent.putExtra("end_time", endTime);
		context.startActivity(intent);
		Util.finish(context);
	}

	@Override
	public String[] getRequestPermissions() {
		return new String[]{"android.permission.READ_EXTERNAL_STORAGE",
				"android.permission.WRITE_EXTERNAL_STORAGE"};
	}

	@Override
	public void denied(List<String> permissions) {

	}

	@Override
	public void granted() {
		downloadVideos();
	}

	/**
	 * Converts progress to ms and wraps it into the looping track. For example, progress 75 with a
	 * 60000 ms track gives 75000 % 60000 = 15000 ms. The end view is hidden unless the drag landed
	 * at the end.
	 */
	@Override
	public void onDragProgress(int progress) {
		if (mediaPlayer != null) {
			int temp = progress * 1000;
			if (temp > musicDuration && musicDuration > 0) {
				temp %= musicDuration;
			}
			mediaPlayer.seekTo(temp);
		}
		if (!isPlaybackEnded()) {
			updateEndVisibility(false);
		}
	}

	/**
	 * Counts as paused if either the activity or the user paused.
	 */
	@Override
	public boolean isPaused2() {
		return isPaused() || userPaused;
	}

	/**
	 * Makes the music follow the player's own state, sending the volume-off broadcast before
	 * starting and the volume-on broadcast before pausing.
	 */
	@Override
	public void onPlayingStateChanged(boolean playing)     {
		this.playState = playing ? MODE_FIRST : MODE_SECOND;
		if (mediaPlayer != null) {
			if (playing) {
				if (!muted && !mediaPlayer.isPlaying()) {
					BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOff(mContext);
					mediaPlayer.start();
				}
			} else {
				if (!muted && mediaPlayer.isPlaying()) {
					BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(mContext);
					mediaPlayer.pause();
				}
			}
		}
	}

	/**
	 * The music player is released here, as soon as the screen finishes, after any loading in the
	 * player view is cancelled.
	 */
	@Override
	public void finish() {
		super.finish();
		LogUtil.debug("finish stop music");
		if (playerView != null) {
			playerView.cancelLoading();
		}
		releaseMediaPlayer();
	}

	/**
	 * Losing the network while playing pauses both the slides and the music; getting the network
	 * back does nothing here.
	 */
	@Override
	public void listenNetworkStatus(boolean isNetworkAvailable) {
		if (!isNetworkAvailable) {
			if (playState == MODE_FIRST) {
				playControl(true);
			}
		}
	}

	@Override
	public int getContentView() {
		return R.layout.one_second_play;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public boolean update(int type) {
		return false;
	}


	/**
	 * Sends the volume-on broadcast before going back, since finish() itself sends none.
	 */
	public void onBackClick(View v) {
		BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(mContext);
		onBackPressed();
	}

	@Override
	public void onClickWithoutDoubleCheck(View view) {
		super.onClickWithoutDoubleCheck(view);
		switch (view.getId()) {
			case R.id.music: {
				// Swaps the icon and applies a volume of 0 or 1 to the music.
				muted = !muted;
				ImageUtil.displayImage(ImageUtil.getDrawableResUri(muted ? R.drawable.music_off : R.drawable.music_flag), musicButton);
				updateVolume();
				break;
			}
			case R.id.switch_control_view: {
				this.animating = false;
				// Pauses when playing, otherwise resumes; userPaused then records whether playback
				// ended up paused.
				playControl(playState == MODE_FIRST);
				userPaused = playState == MODE_SECOND;
				break;
			}
			case R.id.play:
			case R.id.play_view: {
				// Without network the click is ignored.
				if (!isNetworkAvailable(true)) {
					break;
				}
				this.animating = false;
				userPaused = false;
				// Starting playback cancels any end animation and hides both the end view and the
				// clicked button.
				this.clearAnimations();
				endView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(endView, View.GONE);
				view.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(view, View.GONE);
				// Only a start from idle is counted, reporting the item count × 1000 (12 items
				// give 12000), and it rewinds the player if it sits at the end.
				if (playState == MODE_IDLE) {
					StatisticsUtil.onEvent(mContext, "onesecond", EventContants.oneSecondPreviewEvent());
					StatisticsUtil.onGioOneSecondPreview(Util.getCount(items) * 1000);
					if (isPlaybackEnded()) {
						resetProgress2();
					}
				}
				// Sets the playing state directly, so the music and the player start from any
				// previous state.
				playState = MODE_FIRST;
				controlMusic(true);
				if (playerView != null) {
					playerView.play();
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Any exception from setVolume is printed and ignored.
	 */
	private void updateVolume() {
		if (mediaPlayer != null) {
			try {
				if (muted) {
					mediaPlayer.setVolume(0f, 0f);
				} else {
					mediaPlayer.setVolume(1f, 1f);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (playerView != null) {
			playerView.releasePlayer();
		}
		// This is the same object as items (see downloadVideos), so items is emptied as well.
		if (VideoExportActivity.multimediaList != null) {
			VideoExportActivity.multimediaList.clear();
		}

		final long endTimestamp = DateTimeUtil.getCurrentTimestamp();
		// startTimestamp is set only when onCreate found data. Elapsed ms are divided as integers:
		// 95400 ms reports 95.
		if (startTimestamp > 0) {
			int seconds = (int) ((endTimestamp - startTimestamp) / 1000);
			StatisticsUtil.onGioEvent("onesecond_back", "Second", String.valueOf(seconds));
		}
	}

	private void resetProgress2() {
		if (playerView != null) {
			playerView.resetProgress();
		}
	}

	/**
	 * Rewinds and pauses the music and returns to idle, so the next play click counts as a fresh
	 * preview.
	 */
	private void resetPlayback() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.seekTo(0);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		controlMusic(false);
		this.playState = MODE_IDLE;
	}

	/**
	 * Flips playing to paused (showing the play button) or paused to playing (refused without
	 * network). The pause argument then sets the music separately. The player is not touched in
	 * idle, once it has reached its end, or while the activity is paused.
	 */
	private void playControl(boolean pause) {
		if (playState == MODE_FIRST) {
			playState = MODE_SECOND;
			if (playViewButton != null) {
				playViewButton.setVisibility(View.VISIBLE);
			}
		} else if (playState == MODE_SECOND) {
			if (!isNetworkAvailable(true)) {
				return;
			}
			playState = MODE_FIRST;
			if (playViewButton != null) {
				playViewButton.setVisibility(View.GONE);
			}
		}
		if (this.playState != MODE_IDLE) {
			controlMusic(!pause);
			if (playerView != null) {
				if (playerView.isReachEnd()) {
					return;
				}
				if (!isPaused()) {
					if (!pause) {
						playerView.play();
					} else {
						playerView.pause();
					}
				}
			}
		}
	}

	// 结束动画已开始的步骤数
	private int animIndex = 0;

	/**
	 * Seeking cancels the end animation; if the seek landed at the end, the end state and its
	 * animation start again.
	 */
	@Override
	public void onSeekFinished(int progress) {
		clearAnimations();
		if (isPlaybackEnded()) {
			showEndState();
		}
	}

	@Override
	public void updateProgress(int progress) {
		updateDateInfo(progress);
	}

	/**
	 * A position outside items gives a null item and leaves the labels as they were. The info bar
	 * is shown on the first valid item.
	 */
	private void updateDateInfo(int position) {
		MultimediaData item = Util.getItem(items, position);
		if (item != null) {
			if (infoView != null) {
				if (infoView.getVisibility() != View.VISIBLE) {
					infoView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(infoView, View.VISIBLE);
				}
			}
			ageInfoView.setText(HybridImageVideoUtil.formatRecordDate(item.getRecordDate()));
			dateInfoView.setText(HybridImageVideoUtil.formatDateDot(item.getRecordDate()));
		}
	}

	/**
	 * Pauses when leaving unless the user had already paused, so userPaused survives for onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (!userPaused) {
			playControl(true);
		}
	}

	private boolean isPlaybackEnded() {
		return playerView != null && playerView.isReachEnd();
	}

	private void showEndState() {
		this.stepIndex = 0;
		updateEndVisibility(true);

	}

	@Override
	public void onPlaybackEnded() {
		// Unlike showEndState, this leaves stepIndex unchanged; both start the end animation.
		updateEndVisibility(true);
	}

	/**
	 * stop() can throw in some player states, so the release and the nulling sit in finally. Later
	 * calls see null and do nothing.
	 */
	private void releaseMediaPlayer() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
			} catch (Throwable e) {
				e.printStackTrace();
			} finally {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Swaps the end view and the info bar. The hidden end view becomes INVISIBLE, while the hidden
	 * info bar becomes GONE. Showing the end view resets animIndex and starts the chain at
	 * seq1View.
	 */
	private void updateEndVisibility(boolean visibility) {
		if (endView != null) {
			endView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
			VdsAgent.onSetViewVisibility(endView, visibility ? View.VISIBLE : View.INVISIBLE);
			this.animIndex = 0;
			if (visibility) {
				animating = true;
				startScaleAnimation(seq1View);
			}
		}
		if (infoView != null) {
			infoView.setVisibility(visibility ? View.GONE : View.VISIBLE);
			VdsAgent.onSetViewVisibility(infoView, visibility ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Each call takes its start scale and duration from animIndex % 3, and onAnimationStart
	 * advances animIndex, so the count follows the steps that have started.
	 */
	private void startScaleAnimation(ImageView imageView) {
		if (imageView == null) {
			return;
		}
		final float[] values = new float[]{0.6f, 0.7f, 0.9f};
		final long[] durations = new long[]{800, 700, 700};
		int index = this.animIndex % 3;
		// Grows from the chosen fraction to full size around the view's centre; fill-after keeps
		// the final size.
		Animation scaleAnimation = new ScaleAnimation(values[index], 1.0f, values[index], 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(durations[index]);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				animIndex++;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Trace: seq1 runs at index 0 (0.6, 800 ms), and its start makes animIndex 1. Its
				// end starts seq2 at index 1 (0.7, 700 ms → 2) and, 400 ms later, seq3 at index 2
				// (0.9, 700 ms → 3). seq2's end does nothing, because only seq3 passes the STEP_3
				// check. seq3's end fades in the author view.
				if (animIndex == STEP_1) {
					startScaleAnimation(seq2View);
					if (seq2View != null) {
						seq2View.postDelayed(new Runnable() {
							@Override
							public void run() {
								startScaleAnimation(seq3View);
							}
						}, 400);
					}
				} else if (animIndex == STEP_3 && imageView.equals(seq3View)) {
					startAlphaAnimation(authorView);
				}
			}
		});
		imageView.startAnimation(scaleAnimation);
	}

	/**
	 * Fades from half to full opacity in 500 ms. The author fade starts as step 4, so its end
	 * shows the play button and fades it in. That fade starts as step 5, so its end takes the else
	 * branch, clears animIndex and returns playback to idle.
	 */
	private void startAlphaAnimation(View view) {
		if (view == null) {
			return;
		}
		Animation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
		alphaAnimation.setDuration(500);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				animIndex++;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				if (animIndex == STEP_4) {
					if (playViewButton != null) {
						playViewButton.setVisibility(View.VISIBLE);
						startAlphaAnimation(playViewButton);
					}
				} else {
					animIndex = 0;
					resetPlayback();
				}
			}
		});
		view.startAnimation(alphaAnimation);
	}

	/**
	 * Cancels the animations on all five views used by the end sequence.
	 */
	private void clearAnimations() {
		if (seq1View != null) {
			seq1View.clearAnimation();
		}
		if (seq2View != null) {
			seq2View.clearAnimation();
		}
		if (seq3View != null) {
			seq3View.clearAnimation();
		}
		if (authorView != null) {
			authorView.clearAnimation();
		}
		if (playViewButton != null) {
			playViewButton.clearAnimation();
		}
	}


	/**
	 * Called only after onCreate has numbered the item positions.
	 */
	private void initPlayer() {
		if (this.playerView != null) {
			this.playerView.init(this.mContext, this.items);
		}
	}

	/**
	 * Uses the intent's music_path unless a date was routed. Otherwise it falls back to a resource
	 * URI for the selected sound, which is skipped when the sound id is 1001. The player loops and
	 * prepares asynchronously, so musicDuration stays 0 until onPrepared. Setup errors are
	 * printed, and mediaPlayer is left created but unprepared.
	 */
	private void prepareMusic() {
		String defaultMusicPath = "";
		int id = SoundDialog.getSoundId(ProfileUtil.getSoundIndex());
		if (1001 != id) {
			defaultMusicPath = "android.resource://" + getPackageName() + "/" + id;
		}
		if (!isSelectedDate){
			musicPath = getIntent().getStringExtra("music_path");
		}
		if (TextUtils.isEmpty(musicPath)) {
			musicPath = defaultMusicPath;
		}

		if (!TextUtils.isEmpty(musicPath)) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {

					if (mp != null) {
						musicDuration = mp.getDuration();
						LogUtil.debug("music player duration : " + mp.getDuration());
					}
				}
			});
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					LogUtil.debug("music player onError what : " + what + ", extra : " + extra);
					return false;
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
				}
			});
			try {
				// Resource URIs are parsed as given; any other value is treated as a file path.
				Uri musicUri = musicPath.startsWith("android.resource://") ? Uri.parse(musicPath) : Uri.fromFile(new File(musicPath));
				mediaPlayer.setDataSource(mContext, musicUri);
				mediaPlayer.setLooping(true);
				mediaPlayer.prepareAsync();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pausing acts only while the music is playing. Starting always sends the volume-off broadcast
	 * and calls start. Player exceptions are caught and logged.
	 */
	private void controlMusic(boolean play) {
		LogUtil.debug("musicControl isFinishing : " + isFinishing() + ", play : " + play);
		if (mediaPlayer != null) {
			try {
				if (!play) {
					if (mediaPlayer.isPlaying()) {
						BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(mContext);
						mediaPlayer.pause();
					}
				} else {
					if (play) {
						BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOff(mContext);
						mediaPlayer.start();
					}
				}
			} catch (Throwable e) {
				LogUtil.debug("musicControl exception");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Called from granted(). Shares items with VideoExportActivity, then queues one download per
	 * item: its url for image types, its cover url otherwise. An item is skipped when the file
	 * path built from its url already exists.
	 */
	private void downloadVideos() {
		VideoExportActivity.multimediaList = this.items;

		List<DownloadInfo> infos = new ArrayList<>();
		String directory = DownloadUtil.getDownloadDirectory("OneSecond");
		FileUtil.setHideScan(directory);
		for (MultimediaData data : items) {
			String filePath;
			if (HybridImageVideoUtil.isTypeImage(data.getResourceType())) {
				filePath = data.getUrl();
			} else {
				filePath = data.getCoverPicUrl();
			}
			if (!FileUtil.isFileExit(
					DownloadUtil.buildFilePath(directory, data.getUrl(), false))) {
				DownloadInfo info = new DownloadInfo(filePath);
				infos.add(info);
			}
		}
		DownloadManagerService.start(getApplicationContext(), infos, "OneSecond");
	}

	/**
	 * Set at the end of an onCreate that found data; while it is 0, onDestroy reports no viewing
	 * time.
	 */
	private long startTimestamp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Immersive full screen, with the screen kept on during playback.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MusicPlayerService.stopServiceWithTimer(this);

		// Music is prepared before the list is read, so prepareMusic depends only on the routed
		// flag and the intent extras.
		prepareMusic();
		playerView = findViewById(R.id.switch_control_view);
		playerView.setPlayListener(this);

		playViewButton = findViewById(R.id.play_view);
		if (playViewButton != null) {
			playViewButton.setOnClickListener(new WithoutDoubleClickCheckListener(this));
			playViewButton.setVisibility(View.GONE);
		}
		infoView = findViewById(R.id.info_view);
		ageInfoView = findViewById(R.id.age_info);
		dateInfoView = findViewById(R.id.date_info);

		// items is a new list, so the removals below leave the source list intact. The item
		// objects are shared, though, and are edited in place.
		List<MultimediaData> list = isSelectedDate ? this.list : MinutesRecordFragment.recordDataList;
		if (Util.getCount(list) > 0) {
			items = new ArrayList<>();
			items.addAll(isSelectedDate ? this.list : MinutesRecordFragment.recordDataList);

			if (!isSelectedDate) {
				long startTime = getIntent().getLongExtra("start_time", 0);
				long endTime = getIntent().getLongExtra("end_time", 0);

				// yyyyMMdd date keys override the start_time and end_time extras.
				if (!TextUtils.isEmpty(mStartDateKey)) {
					startTime = DateTimeUtil.getTimestamp("yyyyMMdd", mStartDateKey);
				}

				if (!TextUtils.isEmpty(mEndDateKey)) {
					endTime = DateTimeUtil.getTimestamp("yyyyMMdd", mEndDateKey);
				}

				// The range filter applies only when both bounds are positive, and both bounds are
				// inclusive. For example, with 100 and 200, dates 100 and 200 stay and 201 is
				// removed.
				boolean isFullRange = startTime > 0 && endTime > 0;

				for (Iterator<MultimediaData> iterator = items.iterator(); iterator.hasNext();) {
					MultimediaData item = iterator.next();

					if (item != null) {
						if (isFullRange && (item.getRecordDate() < startTime || item.getRecordDate() > endTime)) {
							iterator.remove();
							continue;
						}
						String url = item.getUrl();
						// Drops records typed as images whose url ends in .mp4.
						if (url != null && url.endsWith(".mp4") && HybridImageVideoUtil.isTypeImage(item.getResourceType())) {
							iterator.remove();
							continue;
						}
						LogUtil.debug(url);
						if (HybridImageVideoUtil.isTypeVideo(item.getResourceType())) {
							// 视频时切换成图片（封面）来播放
							item.setResourceType(0);
							// Without a cover url the type still changes to 0, but the original
							// url is kept.
							if (!TextUtils.isEmpty(item.getCoverPicUrl())) {
								item.setUrl(item.getCoverPicUrl());
							}
						}
					}
				}
			} else {
				// For a routed date, the selected sound is copied to a local mp3 and musicPath
				// points to it if the copy exists. prepareMusic has already run, so this path is
				// used only by onExportClick.
				int soundIndex = ProfileUtil.getSoundIndex();
				if (soundIndex > 0) {
					String path = DownloadUtil.getDownloadDirectory("OneSecond");
					String name = SoundDialog.getSoundName(soundIndex);
					String localPath = path + File.separator + name + ".mp3";
					int id = SoundDialog.getSoundId(soundIndex);
					FileUtil.copyRawResource(mContext, id, new File(localPath));
					if (FileUtil.isFileExit(localPath)) {
						musicPath = localPath;
					}
				}
			}

			// Filtering can empty a non-empty source, so the count is checked again.
			int count = Util.getCount(items);
			if (count == 0) {
				ToastUtil.show(mContext, "还没有回忆数据");
				finish();
				return;
			}

			// Each item's position becomes its index in the filtered list.
			for (int index = 0; index < count; index++) {
				MultimediaData item = Util.getItem(items, index);
				if (item != null) {
					item.setPosition(index);
				}
			}
			initPlayer();

			musicButton = findViewById(R.id.music);
			if (musicButton != null) {
				// The music toggle is wired up but starts hidden.
				musicButton.setVisibility(View.GONE);
				musicButton.setOnClickListener(new WithoutDoubleClickCheckListener(this));
			}
			endView = findViewById(R.id.end_view);

			authorView = findViewById(R.id.author);
			if (authorView != null){
				authorView.setText("by \t" + UserInforUtil.getNickName());
			}
			seq1View = findViewById(R.id.seq_1);
			seq2View = findViewById(R.id.seq_2);
			seq3View = findViewById(R.id.seq_3);

			// This activity is the listener, so a grant leads to granted() and the downloads.
			requestPermissions(getString(R.string.video_download_permission_query), this);

			startTimestamp = DateTimeUtil.getCurrentTimestamp();
		} else {
			ToastUtil.show(mContext, "还没有回忆数据");
			finish();
		}
	}

	/**
	 * Passes the current musicPath to the export screen; fast double taps are ignored.
	 */
	public void onExportClick(View view) {
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			StatisticsUtil.onEvent(mContext, "onesecond", EventContants.oneSecondExportEvent());
			VideoExportActivity.start(mContext, musicPath);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Auto-resumes only a pause that the user did not make, and never during the end
		// animation. It goes through the play-button click path, which needs network.
		if (playState == MODE_SECOND && !userPaused && !animating) {
			onClickWithoutDoubleCheck(playViewButton);
		}
	}

	@Override
	public void onRequestFinished() {
		PermissionListenerHelper.onPermissionRequestDone(this);
	}

	/**
	 * Calls playControl with the negated paused flag; userPaused then follows the resulting state.
	 */
	@Override
	public void onPlayPauseToggled(boolean paused) {
		LogUtil.debug("control play : " + paused);
		this.animating = false;
		playControl(!paused);
		userPaused = playState == MODE_SECOND;
	}
}
