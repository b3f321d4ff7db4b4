/*
 * Static helpers for a lecture screen. They persist chat messages and played-audio maps through
 * Util's cache, toggle music-stream mute, and show the top tip toast. They also compute display
 * timestamps for chat messages as pages load forward or backward, and delete cache files marked
 * with CACHE_SUFFIX. The timestamp methods share one rule: DateTimeUtil.getLectureTimeStamp
 * compares a message's send time with a reference time and returns either a display string or
 * null. Only messages that receive a string become the next reference.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.LectureChatMessage;
import com.garritro.babyhealth.api.lecture.LectureMessageCache;
import com.garritro.babyhealth.api.lecture.PlayedAudioHistory;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

import java.util.List;
import java.util.Map;

/**
 * 讲座公用类
 *
 */
public final class LectureUtil {

	public final static int STATE_IDLE = 0;
	public final static int STATE_PLAYING = 1;
	public final static int STATE_PAUSED = 2;
	public final static int STATE_STOPPED = 3;

	public final static int SIZE_SMALL = 320;
	public final static int SIZE_LARGE = 640;

	/**
	 * clearLectureCache deletes app files whose names end with this suffix, so cache ids that
	 * should be cleared with it must carry it.
	 */
	public final static String CACHE_SUFFIX = "_lecture";

	public final static int TYPE_NONE = 0;
	public final static int TYPE_TEXT = 1;
	public final static int TYPE_IMAGE = 2;

	public final static int TYPE_AUDIO = 1;

	public final static int LEVEL_NONE = 0;
	public final static int LEVEL_LOW = 0;
	public final static int LEVEL_MID = 1;
	public final static int LEVEL_HIGH = 2;

	private static final boolean enabled = true;

	/**
	 * 保存消息缓存
	 */
	public static void saveMessageCache(Context context, String id, List<LectureChatMessage> messages) {
		// Empty or null lists are not written, so an earlier cache under the same id stays in
		// place.
		if (Util.getCount(messages) > 0) {
			Util.saveCache(context, id, new LectureMessageCache(messages));
		}
	}

	/**
	 * 读取消息缓存
	 */
	public static List<LectureChatMessage> loadMessageCache(Context context, String id) {
		// Returns null when no cache is stored for the id.
		LectureMessageCache cache = Util.getCache(context, id, LectureMessageCache.class);
		return cache != null ? cache.getCache() : null;
	}

	/**
	 * 语音播放记录
	 */
	public static void savePlayedAudioHistory(Context context, String id, Map<String, String> playedAudios) {
		// A null or empty map is skipped, which keeps any previously saved history.
		if (null != playedAudios && !playedAudios.isEmpty()) {
			Util.saveCache(context, id, new PlayedAudioHistory(playedAudios));
		}
	}

	/**
	 * 语音播放记录
	 */
	public static Map<String, String> loadPlayedAudioHistory(Context context, String id) {
		PlayedAudioHistory history = Util.getCache(context, id, PlayedAudioHistory.class);
		return history != null ? history.getMap() : null;
	}

	/**
	 * 静音/非静音
	 */
	public static boolean setMute(AudioManager audioManager, boolean mute) {
		if (null != audioManager) {
			LogUtil.debugWithFile("mute : " + mute);
			// From API 23 the volume is muted with ADJUST_MUTE or ADJUST_UNMUTE, constants that
			// exist only from that level. Older devices use setStreamMute.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
			} else {
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
			}
		}
		// Returns the requested flag even when audioManager is null and nothing changed.
		return mute;
	}

	/**
	 * 显示顶部提示音频Toast
	 */
	public static void showTipToast(final Context context, final int offsetY, final int alpha, final String title) {
		// Any failure while inflating or showing the toast is swallowed, so callers are never
		// interrupted by it.
		try {
			showTopTipToast(context, offsetY, alpha, title);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static View inflateTopTip(Context context, String title) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.toast_audio_top_tip, null);
		// An empty title keeps the text defined in the layout; showDefaultTopTip relies on this.
		if (!TextUtils.isEmpty(title)) {
			TextView toastText = (TextView) contentView.findViewById(R.id.toast_content);
			if (toastText != null) {
				toastText.setText(title);
			}
		}
		return contentView;
	}

	private static void showTopTipToast(Context context, final int offsetY, final int alpha, final String title) {
		View contentView = inflateTopTip(context, title);
		if (contentView.getBackground() != null) {
			// The drawable is mutated first, so changing its alpha does not affect other views
			// that share the same drawable state.
			contentView.getBackground().mutate().setAlpha(alpha);
		}
		ToastUtil.showVideoTipToast(context, contentView, offsetY, Util.dpToPixel(context, 8));
	}

	public static void showAudioTopTip(final Context context, String title, final boolean fullscreen) {
		View contentView = inflateTopTip(context, title);
		// Fullscreen uses a 2 dp margin instead of 8 dp.
		ToastUtil.showVideoTipToast(context, contentView, 3000, Util.dpToPixel(context, fullscreen ? 2 : 8));
	}

	public static void showDefaultTopTip(final Context context, final boolean fullscreen) {
		showAudioTopTip(context, null, fullscreen);
	}

	/**
	 * 更新显示时间戳
	 *
	 * @param isNextPage true：向后读包 false：向前读包
	 */
	public static void updateDisplayTimestamp(LectureChatMessage curMessage, List<LectureChatMessage> curMessages,
											  boolean isNextPage) {
		// The timestamp is left unchanged when there is no reference message or
		// getLectureTimeStamp returns null.
		if (null != curMessage && null != curMessage.getSummary()) {
			LectureChatMessage.Summary summary = curMessage.getSummary();
			if (!"CHAT".equals(summary.getCmd()) && isNextPage) {
				// 非聊天消息向后读包时，以列表内第一条带时间戳的消息为基准
				LectureChatMessage firstMessage = findFirstTimedMessage(curMessages);
				if (firstMessage != null) {
					String displayTime = DateTimeUtil.getLectureTimeStamp(summary.getSendTime(),
							firstMessage.getSummary().getSendTime());
					if (null != displayTime) {
						summary.setDisplayTimestamp(displayTime);
					}
				}
			} else {
				// 其余情况以列表内最后一条带时间戳的消息为基准
				LectureChatMessage lastMessage = findLastTimedMessage(curMessages);
				if (lastMessage != null) {
					String displayTime = DateTimeUtil.getLectureTimeStamp(summary.getSendTime(),
							lastMessage.getSummary().getSendTime());
					if (null != displayTime) {
						summary.setDisplayTimestamp(displayTime);
					}
				}
			}
		}
	}

	/**
	 * 更新时间戳
	 *
	 * @param isNextPage     true：向后读包 false：向前读包
	 */
	public static void updateTimestamps(List<LectureChatMessage> preMessages, List<LectureChatMessage> curPreMessages,
										boolean isNextPage) {
		// i counts loop iterations so the forward loop can recognise its first element.
		int i = 0;
		boolean isEmptyPre = false;
		LectureChatMessage preMessage = null;
		// With no earlier messages, the first current message is stamped against the current GMT
		// time and becomes the starting reference.
		if (Util.getCount(preMessages) == 0) {
			isEmptyPre = true;
			preMessage = Util.getItem(curPreMessages, 0);
			if (null != preMessage && null != preMessage.getSummary()) {
				LectureChatMessage.Summary summary = preMessage.getSummary();
				String timeStamp = DateTimeUtil.getLectureTimeStamp(summary.getSendTime(),
						DateTimeUtil.getCurGMTTime());
				summary.setDisplayTimestamp(timeStamp);
			}
		}

		// Forward paging walks the new messages in order, starting from the last stamped earlier
		// message. Each message that receives a stamp becomes the reference for the next one.
		// Example: reference at T, messages at T1 and T2; if T1 gets null, T2 is still compared
		// with T.
		if (isNextPage) {
			if (!isEmptyPre) {
				preMessage = findLastTimedMessage(preMessages);
			}
			if (null != preMessage) {
				for (LectureChatMessage message : curPreMessages) {
					// 空列表时跳过第一条消息避免更新时间戳时出现更新为自己的时间戳
					if (i++ == 0 && isEmptyPre) {
						continue;
					}
					LectureChatMessage.Summary summary = message.getSummary();
					if (null != summary) {
						String timeStamp = DateTimeUtil.getLectureTimeStamp(summary.getSendTime(),
								preMessage.getSummary().getSendTime());
						if (timeStamp != null) {
							summary.setDisplayTimestamp(timeStamp);
							preMessage = message;
						}
					}
				}
			}
		} else {
			// Backward paging uses the first stamped message of the loaded list as reference and
			// walks the new page from its end toward its start. If preMessages is empty this finds
			// nothing, so only the stamp against the current time applies.
			preMessage = findFirstTimedMessage(preMessages);
			if (null != preMessage) {
				for (int j = curPreMessages.size() - 1; j >= 0; j--) {
					LectureChatMessage message = Util.getItem(curPreMessages, j);
					if (null != message && null != message.getSummary()) {
						LectureChatMessage.Summary summary = message.getSummary();
						String timeStamp = DateTimeUtil.getLectureTimeStamp(summary.getSendTime(),
								preMessage.getSummary().getSendTime());
						if (timeStamp != null) {
							summary.setDisplayTimestamp(timeStamp);
							preMessage = message;
						}
					}
				}
			}
		}
	}

	/**
	 * 找出消息列表中的具有时间戳的第一条消息
	 */
	private static LectureChatMessage findFirstTimedMessage(List<LectureChatMessage> curMessages) {
		// A message counts as timed only if its summary has a non-empty display timestamp, so only
		// messages already stamped can serve as references.
		LectureChatMessage firstTimeMessage = null;
		if (Util.getCount(curMessages) == 0) {
			return firstTimeMessage;
		}
		for (int i = 0, size = curMessages.size(); i < size; i++) {
			LectureChatMessage message = Util.getItem(curMessages, i);
			if (null == message || null == message.getSummary() || TextUtils.isEmpty(message.getSummary().getDisplayTimestamp())) {
				continue;
			}
			firstTimeMessage = message;
			break;
		}

		return firstTimeMessage;
	}

	/**
	 * 找出消息列表中的具有时间戳的最后一条消息
	 */
	private static LectureChatMessage findLastTimedMessage(List<LectureChatMessage> curMessages) {
		// Same rule as findFirstTimedMessage, scanning from the end; returns null for an empty
		// list or when no message is stamped.
		LectureChatMessage lastTimeMessage = null;
		if (Util.getCount(curMessages) == 0) {
			return lastTimeMessage;
		}
		for (int i = curMessages.size() - 1; i >= 0; i--) {
			LectureChatMessage message = Util.getItem(curMessages, i);
			if (null == message || null == message.getSummary() || TextUtils.isEmpty(message.getSummary().getDisplayTimestamp())) {
				continue;
			}
			lastTimeMessage = message;
			break;
		}

		return lastTimeMessage;
	}

	/**
	 * 清除直播缓存
	 */
	public static void clearLectureCache(Context context) {
		// fileList lists only this app's private files, and each file with the suffix is removed
		// through Util.deleteCache.
		String[] files = context.fileList();
		if(files != null && files.length > 0){
			for(String file : files){
				if(file.endsWith(CACHE_SUFFIX)){
					Util.deleteCache(context, file);
				}
			}
		}
	}

}
