/*
 * Adapts a list of lecture chat messages for a list view, drawing each row on the right when its
 * sender id equals the current user's id and on the left otherwise, as text, audio or image
 * bubbles. Tapping an audio bubble goes through startPlaying, which prefers a downloaded copy over
 * the URL, prepares the one shared MediaPlayer asynchronously and starts it in preparedListener.
 * When a clip completes, completionListener plays the next audio message from another sender that
 * has not been played yet. A missing file, or one particular player error, makes downloadAudio
 * fetch the clip and play it if that row is still current and playback is not paused.
 * playingPosition, the audioPrepared and audioPaused flags, the played-message map shared with the
 * caller and the position-to-icon map rebuilt in getView hold the playback state between these
 * steps.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anetwork.channel.download.DownloadManager;
import anetwork.channel.http.NetworkSdkSetting;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.LectureChatMessage;
import com.garritro.babyhealth.biz.lecture.LectureActivity;
import com.garritro.babyhealth.biz.lecture.LectureMessageActivity;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据用户id区分左右消息布局
 */
public class LectureAdapter extends BaseAdapter {

	private Context context;

	private List<LectureChatMessage> messages;

	private AnimationDrawable playingAnimation;

	private MediaPlayer mediaPlayer;

	/**
	 * Row of the clip most recently started, or -1 before any start; stopAudio leaves it
	 * unchanged, so completionListener can still scan forward from it.
	 */
	private int playingPosition = -1;

	/**
	 * Width in pixels of a 60-second audio bubble; see getView for how durations scale against it.
	 */
	private int maxBubbleWidth;

	private int lectureId;

	/**
	 * Read once at construction; each left/right decision compares it as a string with the
	 * message's sender id.
	 */
	private int userId;

	private AudioManager audioManager;

	/**
	 * Supplied by the caller and written here; only the presence of a message id as a key matters,
	 * and the values are always empty strings.
	 */
	private Map<String, String> playedMsgMap;

	private ClipboardManager clipboardManager;

	/**
	 * 用于保存音频消息的图标控件
	 */
	private Map<Integer, ImageView> audioIconViews;

	public LectureAdapter(Context context, List<LectureChatMessage> messages, Map<String, String> map, int lectureId) {
		this.context = context;
		this.messages = messages;
		// 225dp converted to pixels, e.g. 450 at density 2.0.
		maxBubbleWidth = (int) (225f * context.getResources().getDisplayMetrics().density);
		userId = UserInforUtil.getUserId();
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		playedMsgMap = map;
		clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
		audioIconViews = new HashMap<>();
		this.lectureId = lectureId;
	}

	/**
	 * 根据播放状态设置音频图标并控制帧动画
	 */
	private void setAudioIcon(boolean isSelf, ImageView imageView, boolean isPlaying) {
		if (imageView == null) {
			return;
		}
		// The current user's messages use the right-side icon set, others the left-side set; the
		// play drawables are animation lists and the idle ones are static.
		if (isSelf) {
			imageView.setBackgroundResource(isPlaying ? R.drawable.right_audio_play : R.drawable.lecture_audio_rs);
		} else {
			imageView.setBackgroundResource(isPlaying ? R.drawable.left_audio_play : R.drawable.lecture_audio_ln);
		}
		// Only one animation is tracked, so the previous one is stopped before a new icon can
		// start animating.
		if (playingAnimation != null) {
			playingAnimation.stop();
		}
		if (isPlaying) {
			// The cast requires the play backgrounds to be AnimationDrawable instances; the
			// started animation is kept so that the next call can stop it.
			playingAnimation = (AnimationDrawable) imageView.getBackground();
			if (playingAnimation != null) {
				if (!playingAnimation.isRunning()) {
					playingAnimation.start();
				}
			}
		}
	}

	private void downloadAudio(Context context, String msgId, String fileName, int position) {
		// Only names beginning with "http" are fetched; a local path returns without downloading.
		if (!fileName.startsWith("http")) {
			return;
		}
		// 添加文件下载功能
		NetworkSdkSetting.c(context);
		// Files go to <external files>/downloads/lecture. If the downloads folder is missing and
		// mkdir fails, filePath stays null and is passed on unchanged.
		String filePath = null;
		File file = new File(context.getExternalFilesDir(null), "downloads");
		if (!file.exists()) {
			if (file.mkdir()) {
				file = new File(file.getAbsolutePath() + File.separator + "lecture");
				if (!file.exists()) {
					file.mkdir();
				}
				filePath = file.getAbsolutePath();
			}
		} else {
			file = new File(file.getAbsolutePath() + File.separator + "lecture");
			if (!file.exists()) {
				file.mkdir();
			}
			filePath = file.getAbsolutePath();
		}

		if (Util.hasNetwork(context)) {
			// The saved name lectureId_msgId.amr is the same one findCachedAudio searches for, so
			// a later startPlaying of this message finds the local copy.
			DownloadManager.j().i(fileName, filePath, lectureId + "_" +msgId + ".amr", new DownloadManager.DownloadListener() {

				@Override
				public void onSuccess(int id, String filePath) {
					// Drops the result if the user paused or another row started playing while the
					// download ran; otherwise it restarts playback, which now picks up the cached
					// file.
					if (audioPaused || playingPosition != position) {
						return;
					}
					try {
						LogUtil.debug("download success, use file");
						startPlaying(filePath, position, msgId);
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFail(int id, int errCode, String msg) {
					LogUtil.debug("download onFail msg : " + msg);
				}

				@Override
				public void onProgress(int id, long curPosition, long total) {
				}
			});
		}
	}

	/**
	 * 如果有已下载文件，可能会返回播放该文件
	 */
	private String findCachedAudio(String msgId) {
		File fileDir = new File(context.getExternalFilesDir(null), "downloads/lecture");
		if (fileDir.exists()) {
			try {
				File[] files = fileDir.listFiles();
				if (files != null && files.length > 0) {
					for (File file : files) {
						// Matches the exact name written by downloadAudio; any other file in the
						// folder is ignored.
						if (file.getName().equals(lectureId + "_" + msgId + ".amr")) {
							return file.getAbsolutePath();
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	private boolean isMsgPlayed(String msgId) {
		// A null map counts every message as unplayed.
		return playedMsgMap != null && playedMsgMap.containsKey(msgId);
	}

	private void startFrameAnimation(ImageView imgView, int id) {
		if (playingAnimation != null) {
			playingAnimation.stop();
		}
		imgView.setBackgroundDrawable(playingAnimation = (AnimationDrawable) context.getResources().getDrawable(id));
		playingAnimation.start();
	}

	private void startPlaying(String url, int position, String msgId) {
		// Set before anything can fail, so the download callback and the completion scan both see
		// the row being attempted.
		playingPosition = position;
		try {
			// Only one player exists at a time; the previous one is reset and released before a
			// new one is created.
			if (mediaPlayer != null) {
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDisplay(null);
			mediaPlayer.setOnPreparedListener(preparedListener);
			mediaPlayer.setOnCompletionListener(completionListener);
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					LogUtil.debug("onError what : " + what + ", extra : " + extra);
					// Only this exact what/extra pair starts a download; returning false lets the
					// player go on to report completion.
					if (what == 1 && extra == Integer.MIN_VALUE) {

						// 下载并播放
						downloadAudio(context, msgId, url, position);
					}
					return false;
				}
			});
			// A cached file for this message wins over the URL; with none, the URL is used
			// directly.
			String cacheFile = findCachedAudio(msgId);
			if (cacheFile != null) {
				LogUtil.debugWithFile("startPlaying audio : " + url + ", position : " + position + ", cacheFile : " + cacheFile);
				mediaPlayer.setDataSource(cacheFile);
			} else {
				LogUtil.debugWithFile("startPlaying audio : " + url + ", position : " + position);
				mediaPlayer.setDataSource(url);
			}
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Marks the message as playing and switches its icon now, before preparation finishes;
			// getView then keeps the animated background because it skips the reset for playing
			// messages.
			LectureChatMessage message = getItem(position);
			if (message != null && message.getSummary() != null) {
				boolean left = String.valueOf(userId).equals(message.getSummary().getSenderId());
				message.setPlaying(true);
				setAudioIcon(left, audioIconViews.get(position), true);
			}
			mediaPlayer.prepareAsync();
			audioPaused = false;
		} catch (FileNotFoundException e) {
			LogUtil.debug("FileNotFoundException");
			audioPaused = false;
			downloadAudio(context, msgId, url, position);
		} catch (Exception e) {
			e.printStackTrace();
			handlePlayError(position);
			LogUtil.debugWithFile("startPlaying prepare failed : " + e.toString());
		}
	}

	/**
	 * Releases the player, resets the item's icon and refreshes the list. It clears audioPrepared
	 * but not playingPosition.
	 */
	private void stopAudio(int position) {
		LogUtil.debugWithFile("audio play stop position : " + position);
		audioPrepared = false;
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		// Rows outside the list yield null from getItem, and then only the player is released.
		LectureChatMessage message = getItem(position);
		if (message != null && message.getSummary() != null) {
			message.setPlaying(false);
			boolean left = String.valueOf(userId).equals(message.getSummary().getSenderId());
			setAudioIcon(left, audioIconViews.get(position), false);
			notifyDataSetChanged();
		}
	}

	/**
	 * Starts playback once asynchronous preparation finishes. The null check drops a prepare
	 * callback that arrives after stopAudio has already released the player.
	 */
	MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			if (mediaPlayer != null) {
				LogUtil.debugWithFile("audio onPrepared");
				audioPrepared = true;
				MusicFocusSingleUtil.isStopMusic(context, true);
				mediaPlayer.start();
			}
		}
	};

	/**
	 * audioPrepared is set once a player has started. It decides whether a tap stops playback.
	 */
	private boolean audioPrepared = false;

	/**
	 * Set by pausePlaying and cleared by each startPlaying; while set, it blocks auto-advance and
	 * playback after a download.
	 */
	private boolean audioPaused = false;

	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer arg0) {
			LogUtil.debugWithFile("audio play complete");
			// Releases the player and resets the finished row before deciding whether to chain to
			// another clip.
			stopAudio(playingPosition);
			if (audioPaused) {
				onAudioFinished();
				return;
			}
			// 查找下一个
			int count = getCount();
			boolean hasNext = false;
			if (count > 0) {
				// Scans forward only, starting one past the finished row. E.g. with rows 3
				// (played), 4 (text), 5 (own audio) and 6 (unplayed audio from another sender),
				// finishing row 2 starts row 6.
				for (int i = playingPosition + 1; i < count; i++) {
					LectureChatMessage message = getItem(i);
					if (message != null && message.getSummary() != null) {
						if (message.getSummary().getMsgType() == 1) { // 如果是音频消息
							// A message counts as played if either its own flag or the shared map
							// says so; the user's own clips are never auto-played.
							if (!message.isAudioPlayed() && !isMsgPlayed(message.getSummary().getMsgId())
									&& !String.valueOf(userId).equals(message.getSummary().getSenderId())) {
								// Marked before starting, so a failure in startPlaying still
								// leaves the message flagged and the scan will not pick it again.
								message.setAudioPlayed(true);
								if (playedMsgMap != null) {
									playedMsgMap.put(message.getSummary().getMsgId(), "");
								}
								notifyDataSetChanged();
								startPlaying(message.getSummary().getFileName(), i, message.getSummary().getMsgId());
								hasNext = true;
								break;
							}
						}
					}
				}
			}
			if (!hasNext) {
				onAudioFinished();
			}
		}
	};

	private void onAudioFinished() {
	}

	private View.OnClickListener audioClickListener = new View.OnClickListener() {

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			// Ignores a second tap that comes too quickly after the first.
			if (ButtonClickUtil.isFastDoubleClick(v)) {
				return;
			}

			if (v.getTag() != null) {
				int position = (int) v.getTag();
				LectureChatMessage message = getItem(position);
				// Tapping a different row first stops the clip in progress, which nulls the player
				// so the branch below can start the new row.
				if (position != playingPosition && playingPosition >= 0) {
					stopAudio(playingPosition);
				}
				if (message != null) {
					// A second tap on the row already playing stops it. While a player exists but
					// is still preparing, neither branch runs, so the tap does nothing.
					if (mediaPlayer != null && audioPrepared) {
						// 已在播放，停止播放
						handlePlayError(position);
						onAudioFinished();
					} else if (mediaPlayer == null && ((BaseActivity) context).isNetworkAvailable(true)) { // 如果没有播放，则播放
						startPlaying(message.getSummary().getFileName(), position, message.getSummary().getMsgId());
						message.setAudioPlayed(true);
						if (context instanceof LectureMessageActivity) {
							((LectureMessageActivity) context).pausePlayer(true);
						}
						// Records the message in the shared map so its unread dot stays hidden
						// after the list is rebuilt.
						if (playedMsgMap != null) {
							playedMsgMap.put(message.getSummary().getMsgId(), "");
						}
						notifyDataSetChanged();
					}
				}
			}
		}
	};

	private void handlePlayError(int position) {
		stopAudio(position);
	}

	private View.OnClickListener imageClickListener = new View.OnClickListener() {

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			if (ButtonClickUtil.isFastDoubleClick(v)) {
				return;
			}

			// The tag holds the image file name set in getView; the context must be a
			// LectureMessageActivity.
			if (v.getTag() != null) {
				((LectureMessageActivity) context).showImagePreview((String)v.getTag());
			}
		}
	};

	private View.OnClickListener questionClickListener = new View.OnClickListener() {

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			if (ButtonClickUtil.isFastDoubleClick(v)) {
				return;
			}

			// Left-side text bubbles carry the message as their tag; taps are forwarded only when
			// the host is a LectureActivity.
			if (context instanceof LectureActivity) {
				((LectureActivity)context).onUserQuestionClick(v);
			}
		}
	};

	private View.OnClickListener resendClickListener = new View.OnClickListener() {

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			if (ButtonClickUtil.isFastDoubleClick(v)) {
				return;
			}

			if (v.getTag() != null) {
				// The tag is the row position; the activity receives the message and that position
				// plus one.
				int i = (int) v.getTag();
				LectureChatMessage message = getItem(i);
				((LectureActivity) context).resendMessage(message, i + 1);
			}
		}
	};

	@Override
	public int getCount() {
		// Count and lookup go through Util, and getItem's result is null-checked throughout.
		return Util.getCount(messages);
	}

	@Override
	public LectureChatMessage getItem(int position) {
		return Util.getItem(messages, position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.lecture_chat_item, parent, false);
			holder = new ViewHolder();
			holder.timestamp = convertView.findViewById(R.id.timestamp);

			holder.leftView = convertView.findViewById(R.id.left_view);
			holder.leftHead = convertView.findViewById(R.id.left_head);
			holder.leftName = convertView.findViewById(R.id.left_name);
			holder.leftContentView = convertView.findViewById(R.id.left_content_view);
			holder.leftContent = convertView.findViewById(R.id.left_content);
			holder.leftAudioFlag = convertView.findViewById(R.id.left_audio_flag);
			holder.leftAudioRelate = convertView.findViewById(R.id.left_audio_relate);
			holder.audioDuration = convertView.findViewById(R.id.audio_duration);
			holder.unreadFlag = convertView.findViewById(R.id.unread_flag);
			holder.leftImageView = convertView.findViewById(R.id.left_image_view);
			holder.leftImage = convertView.findViewById(R.id.left_image);

			holder.rightView = convertView.findViewById(R.id.right_view);
			holder.rightHead = convertView.findViewById(R.id.right_head);
			holder.rightContentView = convertView.findViewById(R.id.right_content_view);
			holder.rightContent = convertView.findViewById(R.id.right_content);
			holder.rightAudioFlag = convertView.findViewById(R.id.right_audio_flag);
			holder.rightAudioDuration = convertView.findViewById(R.id.right_audio_duration);
			holder.rightImageView = convertView.findViewById(R.id.right_image_view);
			holder.rightImage = convertView.findViewById(R.id.right_image);

			holder.uploadView = convertView.findViewById(R.id.upload_view);
			holder.uploadProgress = convertView.findViewById(R.id.upload_progress);
			holder.uploadIndicator = convertView.findViewById(R.id.upload_ind);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		LectureChatMessage message = getItem(position);
		// A recycled row's icon views may still be mapped under their old position; removing them
		// keeps audioIconViews pointing only at views now showing that position.
		audioIconViews.values().removeAll(Collections.singleton(holder.leftAudioFlag));
		audioIconViews.values().removeAll(Collections.singleton(holder.rightAudioFlag));

		if (message != null && message.getSummary() != null && message.getBody() != null) {
			LectureChatMessage.Summary summary = message.getSummary();

			// The upload area shows only for unsuccessful uploads in interact mode 0. Status 5
			// shows the indicator and enables resend; any other status shows a progress bar and no
			// click action.
			if (summary.getInteractMode() == 0 && !message.isUploadSuccess()) {
				holder.uploadView.setVisibility(View.VISIBLE);
				holder.uploadView.setTag(position);
				if (message.getUploadStatus() == 5) {
					holder.uploadIndicator.setVisibility(View.VISIBLE);
					holder.uploadProgress.setVisibility(View.GONE);
					holder.uploadView.setOnClickListener(resendClickListener);
				} else {
					holder.uploadIndicator.setVisibility(View.GONE);
					holder.uploadProgress.setVisibility(View.VISIBLE);
					holder.uploadView.setOnClickListener(null);
				}
			} else {
				holder.uploadView.setVisibility(View.GONE);
				holder.uploadView.setOnClickListener(null);
			}

			if (TextUtils.isEmpty(summary.getDisplayTimestamp())) {
				holder.timestamp.setVisibility(View.GONE);
			} else {
				holder.timestamp.setVisibility(View.VISIBLE);
				holder.timestamp.setText(summary.getDisplayTimestamp());
			}

			// 根据用户id来区分左右消息
			if (String.valueOf(userId).equals(summary.getSenderId())) { // 是自己的记录
				// Every listener, tag and visibility is reset before binding, because recycled
				// rows keep whatever the previous message set.
				holder.leftView.setVisibility(View.GONE);
				holder.rightView.setVisibility(View.VISIBLE);

				holder.rightImageView.setVisibility(View.GONE);
				holder.rightContentView.setVisibility(View.VISIBLE);

				holder.rightAudioDuration.setVisibility(View.GONE);
				holder.rightAudioFlag.setVisibility(View.GONE);
				holder.rightContentView.setOnClickListener(null);
				holder.rightImageView.setOnClickListener(null);
				holder.rightContentView.setTag(null);
				holder.rightImageView.setTag(null);
				holder.rightContent.setOnLongClickListener(null);

				ImageUtil.displayImage(summary.getSenderHeadPic(), holder.rightHead, R.drawable.default_head);

				// Width returns to WRAP_CONTENT first; only audio bubbles override it.
				RelativeLayout.LayoutParams paramsContent = (RelativeLayout.LayoutParams) holder.rightContentView.getLayoutParams();
				if (paramsContent != null) {
					paramsContent.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
				}

				// The upload view is anchored left of the duration label by default, then
				// re-anchored to the text or image view for those message types.
				RelativeLayout.LayoutParams paramsUpload = (RelativeLayout.LayoutParams) holder.uploadView.getLayoutParams();
				if (paramsContent != null) {
					paramsUpload.getRules()[RelativeLayout.LEFT_OF] = R.id.right_audio_duration;
				}

				// Type 0 binds text with long-press copy, type 1 binds an audio bubble and type 2
				// binds an image.
				switch (summary.getMsgType()) {
					case 0:
						if (paramsContent != null) {
							paramsUpload.getRules()[RelativeLayout.LEFT_OF] = R.id.right_content_view;
						}
						holder.rightContent.setVisibility(View.VISIBLE);
						holder.rightContent.setText(message.getBody().getTxt());
						holder.rightContent.setClickable(true);
						holder.rightContent.setLongClickable(true);
						holder.rightContent.setOnLongClickListener(longClickListener);
						break;
					case 1:
						if (paramsContent != null) {
							// Clips up to 15 seconds get a quarter of the maximum width; longer
							// ones scale linearly. E.g. with maxBubbleWidth 450, a 10-second clip
							// is 112 px and a 30-second clip is 450*30/60 = 225 px.
							if (summary.getDuration() <= 15) {
								paramsContent.width = (int) (1f * maxBubbleWidth / 4);
							} else {
								paramsContent.width = (int) (1f * maxBubbleWidth * summary.getDuration() / 60);
							}
						}
						holder.rightContentView.setTag(position);
						holder.rightContentView.setOnClickListener(audioClickListener);
						holder.rightAudioDuration.setVisibility(View.VISIBLE);
						holder.rightAudioDuration.setText(summary.getDuration() + "\"");
						holder.rightContent.setVisibility(View.GONE);

						// A playing message keeps the animated background that setAudioIcon put in
						// place.
						if (!message.isPlaying()) {
							holder.rightAudioFlag.setBackgroundResource(R.drawable.lecture_audio_rs);
						}
						// Registers this row's icon so startPlaying and stopAudio can switch it
						// without rebinding the row.
						audioIconViews.put(position, holder.rightAudioFlag);
						holder.rightAudioFlag.setVisibility(View.VISIBLE);

						break;
					case 2:
						if (paramsContent != null) {
							paramsUpload.getRules()[RelativeLayout.LEFT_OF] = R.id.right_image_view;
						}
						holder.rightContent.setVisibility(View.GONE);
						holder.rightImageView.setOnClickListener(imageClickListener);
						holder.rightImageView.setVisibility(View.VISIBLE);
						// The tag is the file name that imageClickListener passes on for preview.
						holder.rightImageView.setTag(summary.getFileName());
						ImageUtil.displayWrapImage(summary.getFileName(), holder.rightImage, R.drawable.nopicture);
						holder.rightContentView.setVisibility(View.GONE);
						break;
				}
				((BaseRelativeLayout)holder.rightContentView).setTintDynamic(R.color.c2);
				holder.rightContentView.setBackgroundResource(R.drawable.lecture_chat_rn);
			} else {
				holder.leftView.setVisibility(View.VISIBLE);
				holder.rightView.setVisibility(View.GONE);
				holder.leftImageView.setVisibility(View.GONE);
				holder.leftContentView.setVisibility(View.VISIBLE);
				holder.leftAudioRelate.setVisibility(View.GONE);
				holder.leftAudioFlag.setVisibility(View.GONE);
				holder.leftContentView.setOnClickListener(null);
				holder.leftImageView.setOnClickListener(null);
				holder.leftContentView.setTag(null);
				holder.leftContent.setTag(null);
				holder.leftContent.setOnClickListener(null);
				holder.leftImageView.setTag(null);
				// Same reset as on the right side, applied to the left views.
				RelativeLayout.LayoutParams paramsContent = (RelativeLayout.LayoutParams) holder.leftContentView.getLayoutParams();
				if (paramsContent != null) {
					paramsContent.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
				}

				ImageUtil.displayImage(summary.getSenderHeadPic(), holder.leftHead, R.drawable.default_head);
				holder.leftName.setText(summary.getSenderName());

				switch (summary.getMsgType()) {
					case 0:
						holder.leftContent.setVisibility(View.VISIBLE);
						holder.leftContent.setText(message.getBody().getTxt());
						holder.leftContentView.setOnClickListener(questionClickListener);
						// The message itself is the tag on both the bubble and its text, so a tap
						// on either reaches questionClickListener.
						holder.leftContentView.setTag(message);
						holder.leftContent.setTag(message);
						holder.leftContent.setOnClickListener(questionClickListener);
						break;
					case 1:
						if (paramsContent != null) {
							if (summary.getDuration() <= 15) {
								paramsContent.width = (int) (1f * maxBubbleWidth / 4);
							} else {
								paramsContent.width = (int) (1f * maxBubbleWidth * summary.getDuration() / 60);
							}
						}
						holder.leftContentView.setTag(position);
						holder.leftContentView.setOnClickListener(audioClickListener);
						holder.audioDuration.setText(summary.getDuration() + "\"");
						holder.leftAudioRelate.setVisibility(View.VISIBLE);
						holder.leftContent.setVisibility(View.GONE);
						holder.leftAudioFlag.setVisibility(View.VISIBLE);

						if (!message.isPlaying()) {
							holder.leftAudioFlag.setBackgroundResource(R.drawable.lecture_audio_ln);
						}
						audioIconViews.put(position, holder.leftAudioFlag);

						// The unread dot hides once the message is marked played, either on the
						// message or in the shared map.
						holder.unreadFlag.setVisibility((message.isAudioPlayed() || isMsgPlayed(summary.getMsgId()))
								? View.GONE : View.VISIBLE);

						break;
					case 2:
						holder.leftImageView.setOnClickListener(imageClickListener);
						holder.leftImageView.setTag(summary.getFileName());
						holder.leftImageView.setVisibility(View.VISIBLE);
						holder.leftContent.setVisibility(View.GONE);
						ImageUtil.displayWrapImage(summary.getFileName(), holder.leftImage, R.drawable.nopicture);
						holder.leftContentView.setVisibility(View.GONE);
						break;
				}

				// Summary type 0 selects tint c2, the plain left bubble and skin colour c6 for
				// text; any other type selects tint c8, the alternate bubble and white text.
				if (summary.getType() == 0) {
					((BaseRelativeLayout)holder.leftContentView).setTintDynamic(R.color.c2);
				} else {
					((BaseRelativeLayout)holder.leftContentView).setTintDynamic(R.color.c8);
				}
				holder.leftContentView.setBackgroundResource(
						summary.getType() == 0 ? R.drawable.lecture_chat_ln : R.drawable.lecture_chat_ls);

				if (summary.getType() != 0) {
					holder.leftContent.setTextColor(context.getResources().getColor(R.color.white));
				} else {
					holder.leftContent.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c6));
				}


			}

		}
		return convertView;
	}

	private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			// Attached only to right-side text content, so the cast to TextView holds.
			String txt = ((TextView) v).getText().toString();
			try {
				// 将内容设置到剪贴板
				clipboardManager.setText(txt);
				ToastUtil.show(context, "已复制到剪贴板");
			} catch (Exception e) {
				ToastUtil.show(context, "复制到剪贴板失败");
			}
			// Returning true consumes the long press in both the success and the failure case.
			return true;
		}
	};

	public void setMessages(List<LectureChatMessage> messages) {
		// Replaces the list reference without copying and redraws.
		this.messages = messages;
		notifyDataSetChanged();
	}

	/**
	 * Caches one row's views; each row holds both a left and a right layout, and getView hides the
	 * side it does not use.
	 */
	static class ViewHolder {
		TextView timestamp;

		View leftView;
		CircleImageView leftHead;
		TextView leftName;
		View leftContentView;
		TextView leftContent;
		ImageView leftAudioFlag;
		View leftAudioRelate;
		TextView audioDuration;
		ImageView unreadFlag;
		View leftImageView;
		ImageView leftImage;

		View rightView;
		CircleImageView rightHead;
		View rightContentView;
		TextView rightContent;
		ImageView rightAudioFlag;
		TextView rightAudioDuration;
		View rightImageView;
		ImageView rightImage;

		View uploadView;
		ProgressBar uploadProgress;
		ImageView uploadIndicator;
	}

	/**
	 * Setting the flag stops auto-advance. The player is stopped if one is held.
	 */
	public void pausePlaying() {
		// Setting the flag before stopping means a completion callback or download that arrives
		// later does not resume playback.
		audioPaused = true;
		if (mediaPlayer != null) {
			stopAudio(playingPosition);
			notifyDataSetChanged();
		}
	}
}
