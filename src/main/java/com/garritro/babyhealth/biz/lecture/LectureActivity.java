/*
 * Runs the live lecture screen: it plays the lecture video, keeps a WebSocket chat open, and holds
 * two message lists, every message and the lecturer/admin-only subset, which the adapter shows
 * according to showLecturerOnly. Each socket message reaches onMessage, goes through the player
 * control handler, and comes back to handleMessages, which splits it by interactMode: mode 1
 * carries the ENTER_LECTURE result or a send status, and mode 2 carries pushed commands such as
 * CHAT, HISTORY, BEGIN/CLOSE_LECTURE or a kick-out. Lecturer accounts can send media: a
 * placeholder is added first, its 1-based positions are queued, the file is uploaded on a
 * single-thread executor, and sendChatMessage then takes the oldest queued position. Lifecycle and
 * network hooks close the socket and reopen it through needReconnect, checkReconnect and onError2,
 * while the banner and floating ads reload every minute while the screen is visible.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.api.lecture.GetLectureVideoUrl;
import com.garritro.babyhealth.api.lecture.LectureChatMessage;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.coup.CommentUtil;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlView;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.websocket.WebSocketStrategy;
import com.garritro.babyhealth.biz.websocket.WebSocketUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.history.model.HistoryRecordInfo;
import com.garritro.lib.history.util.HistoryUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.view.CustomSpecialView;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 直播页页面
 */
public class LectureActivity extends LectureMessageActivity implements TextWatcherUtil.OnTextWatcherChangedListener,
		WebSocketStrategy<LectureChatMessage>, AdClickListener, WeakHandler.MessageListener,
		CustomSpecialView.OnPageChangeListener {
	/**
	 * Broadcast action added to receiverFilter in onCreate; in handleBroadcastIntent a false
	 * "type" extra means a new audio upload and true means a resend request matched by the "id"
	 * extra.
	 */
	public static final String ACTION_UPLOAD_AUDIO = "upload_audio";
	private static final int REQUEST_SELECT_PHOTO = 1000;          // 选择图片
	private static final int REQUEST_RECORD_AUDIO = 1001;          // 选择语音
	/**
	 * Both what-codes are posted to the player control handler and come back through
	 * handleMessages, so socket traffic and status refreshes are handled on that handler's thread.
	 */
	private static final int WHAT_SEND_TO_PLAYER = 100;            // 消息给player
	private static final int WHAT_REFRESH_UPLOAD_STATUS = 101;     // 刷新发送消息状态

	/** 当前直播中的讲座id */
	public static int currentLectureId;

	/** 已按返回键退出 */
	private boolean backPressed;

	/** 是否是讲师 */
	private int accountType = 0;
	/** 只加载一次缓存 */
	private boolean cacheLoaded = false;
	/** 是否正在加载历史数据 */
	private boolean historyLoading = false;
	/** 按照时间展示，第一条消息标记 */
	private boolean needTimestamp = true;
	/** 历史消息开始位置（包括重连） */
	private int historyStartIndex = 0;
	/** historyStartIndex 讲师列表 */
	private int adminHistoryStartIndex = 0;
	/** 直播已关闭 */
	private boolean lectureClosed = false;
	/**
	 * Set by startPlayback when the start offset has reached the video duration; checkReconnect
	 * skips reloading the video URL while it is true.
	 */
	private boolean playbackEnded = false;
	/**
	 * Same unit as startTime, which startPlayback multiplies by 1000 for seekTo, so both are
	 * seconds; only positive durations from a message replace it.
	 */
	private long videoDuration = 0;
	/**
	 * 1 means connected and 0 means disconnected; listenNetworkStatus acts only on a change
	 * between these two values, so repeated reports of the same state are ignored.
	 */
	private int networkState = 1;
	/** webSocket客户端 */
	private WebSocketUtil<LectureChatMessage> webSocketUtil;
	/** 上传文件线程 */
	private ExecutorService uploadExecutor;

	/** 上传发送文件对应列表的index 数组 */
	private List<Integer> pendingIndexes;
	/** 上传发送文件对应讲师列表的index 数组 */
	private List<Integer> adminPendingIndexes;
	/** 上传操作和广播的关系 */
	private Map<String, String> msgIdToBroadcastIdMap;

	/**
	 * Banner pager in the list header; its postDelayed also drives the 60-second ad refresh, so no
	 * refresh is scheduled while it is null.
	 */
	private CustomSpecialView adView;
	/**
	 * Floating ad pager; it is filled only while the user has not closed the floating ad.
	 */
	private CustomSpecialView thumbAdPager;

	/**
	 * Last ad list shown; updateThumbVisibility and onPageSelected read it by currentAdIndex to
	 * report exposure events.
	 */
	private List<GetAdList.AdInfo> adInfoList;
	/**
	 * Page most recently selected in the banner, kept up to date by onPageSelected.
	 */
	private int currentAdIndex;

	/** 浮窗广告是否显示 */
	private boolean thumbShown;

	/**
	 * Tab strip inside the list header; onScroll compares its height with the header height to
	 * decide when the floating tab bar should appear.
	 */
	private View tabView;
	/**
	 * These four views are restyled together by switchTabStyle in onSwitchClick, and that call
	 * happens only when all four were found.
	 */
	private TextView lecturerTextView;
	private View headerLecturerUnderline;
	private TextView allTextView;
	private View headerAllUnderline;

	// 底部发送消息
	private View publishView;
	/**
	 * Extra-actions panel shown by the add button; a touch on the input, a returning picker result
	 * or the back key hides it.
	 */
	private View specialLecturerView;
	/**
	 * Enabled only while the input holds text; onTextChanged switches its background to match.
	 */
	private TextView sendCommentView;
	private EditText replyInput;
	private View normalView;

	/**
	 * Container of the floating ad; updateThumbVisibility shows it exactly when the floating tab
	 * bar is visible.
	 */
	private View adThumbLayout;
	/**
	 * Header added above the chat list; its height is the reference for the scroll thresholds in
	 * onScroll.
	 */
	private View listHeaderView;   // 列表headerView

	/**
	 * Playback offset in seconds from the server; -1 means none has been received, and
	 * startPlayback only seeks once it is 0 or more.
	 */
	private long startTime = -1;

	/** 暂停重连 */
	private boolean reconnectPaused = false;

	/** 是否允许聊天 */
	private boolean chatAllowed = true;
	/** 讲座是否可进入 */
	private boolean lectureAccessible = false;

	private boolean firstLoad = true;

	/** 是否可见 */
	private boolean activityVisible = true;

	/**
	 * JSON of the last ad list applied; an identical response is skipped, and null forces the next
	 * non-empty response to rebuild the pagers.
	 */
	private String lastAdJson = null;

	/** 广告关闭 */
	private boolean thumbClosed = false;
	/** 广告已点击 */
	private boolean adClicked = false;
	/** 滑动scrollTop值 */
	private int scrollTop = 0;
	/**
	 * Set by startPlayback after a seek; loadVideoUrl clears it before its request, so a URL that
	 * arrives later seeks again only if a seek happened in between. It is volatile because the
	 * flag is read inside the request callback.
	 */
	private volatile boolean seekPending = false;
	/**
	 * Milliseconds to seek to when a new video URL arrives while seekPending is set.
	 */
	private int seekMillis = 0;

	/** 内容是否需要重连 */
	private boolean needReconnect = false;

	/**
	 * 历史消息缓存
	 */
	private LinkedList<LectureChatMessage> pendingHistoryMessages = new LinkedList<>();

	/**
	 * 讲师历史消息缓存
	 */
	private LinkedList<LectureChatMessage> pendingHistoryAdminMessages = new LinkedList<>();

	/**
	 * Returns the 1-based position of the message with the same msgId in lecturerMessages, or 0
	 * for a null message or summary or no match; this is the same convention as
	 * adminPendingIndexes. Example: a match at the first element returns 1.
	 */
	private int findAdminListIndex(LectureChatMessage chatMessage) {
		if (chatMessage != null && chatMessage.getSummary() != null) {
			String msgId = chatMessage.getSummary().getMsgId();
			if (Util.getCount(lecturerMessages) > 0) {
				int index = 0;
				for (LectureChatMessage message : lecturerMessages) {
					// The counter is incremented before the comparison, and that is what makes the
					// result 1-based.
					index++;
					if (message.getSummary() != null && message.getSummary().getMsgId().equals(msgId)) {
						return index;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Receives the what-codes this class posts to the player control handler;
	 * playerView.setMessageListener(this) in onCreate routes them here.
	 */
	@Override
	public void handleMessages(Message msg) {
		switch (msg.what) {
			case WHAT_SEND_TO_PLAYER:
				handleSummaryMessage((LectureChatMessage) msg.obj);
				break;
			// Posted by onError2 when the connection drops: in the list currently shown, each own
			// message (interactMode 0) that has not succeeded is marked failed with status 5, so
			// it can be resent.
			case WHAT_REFRESH_UPLOAD_STATUS:
				List<LectureChatMessage> lectureChatMessages = showLecturerOnly ? lecturerMessages : messages;
				if (Util.getCount(lectureChatMessages) > 0) {
					for (LectureChatMessage message : lectureChatMessages) {
						if (message.getSummary() != null && message.getSummary().getInteractMode() == 0
								&& !message.isUploadSuccess()) {
							message.setUploadStatus(5);
						}
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
				break;
		}
	}

	/**
	 * Splits socket messages by interactMode: mode 1 carries the ENTER_LECTURE answer or a
	 * send-status update, and mode 2 carries a kick-out or a broadcast command. Other modes and
	 * null messages are ignored.
	 */
	private void handleSummaryMessage(LectureChatMessage message) {
		if (message != null && message.getSummary() != null) {
			LectureChatMessage.Summary summary = message.getSummary();
			switch (summary.getInteractMode()) {
				case 1:
					if ("ENTER_LECTURE".equals(message.getSummary().getCmd())) {
						if (message.getBody() != null) {
							// Records whether history will follow; in that case the cache is
							// merged later by the HISTORY branch of handleMessageCommand instead
							// of here.
							hasPendingRefresh = message.getBody().hasNewHistory();
							if (!message.isSuccess()) {  // 没有进入权限
								showLectureClosedDialog(message.getBody().getErrMsg());
							} else {
								initialLoaded = true;
								// 开始播放
								startPlayback(message, true);
								updateUserTotal(message.getBody().getUserTotal());
								// 是否有历史，如果没有历史加载缓存
								if (!hasPendingRefresh && Util.getCount(messages) == 0 && Util.getCount(cachedMessages) > 0) {
									LogUtil.debug("no history, load cache items : " + Util.getCount(cachedMessages));
									// 标记已加载缓存
									cacheLoaded = true;
									messages.addAll(cachedMessages);
									filterLecturerMessages();
									refreshMessageList();
								}
							}

							// The server send time becomes defaultSendTime only while no message
							// in the list has upload status 0.
							if (!hasPendingUpload()) {
								defaultSendTime = message.getSummary().getSendTime();
							}
						}
					} else {
						updateMessageStatus(message);
					}
					break;
				case 2:
					// Kick-out: reconnectPaused stops onError2 from reconnecting after the socket
					// closes. The dialog cannot be dismissed by tapping outside; cancel leaves the
					// screen, and switch clears the pause and reconnects through onError2.
					if (message.isKickOut()) {
						reconnectPaused = true;
						if (playerView != null) {
							playerView.pause();
						}
						closeWebSocket();
						DialogUtil.showCustomAlertDialog(mContext, message.getBody() != null ?
								message.getBody().getErrMsg() : "当前帐号正在另一个手机上收听讲座，要重新切换回这个手机吗？", null, "取消", new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								StatisticsUtil.onClick(view);
								DialogUtil.cancelDialog(view);
								finish();
							}
						}, "立即切换", new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								StatisticsUtil.onClick(view);
								if (ButtonClickUtil.isFastDoubleClick(view)) {
									return;
								}
								DialogUtil.cancelDialog(view);
								reconnectPaused = false;
								LogUtil.debugWithFile("switch reconnect");
								onError2();
							}
						}, false, null, false);
					} else {
						handleMessageCommand(message, summary);
					}
					break;
			}
		}
	}

	/**
	 * 列表中是否有上传状态为 0 的消息
	 */
	private boolean hasPendingUpload() {
		// Returns true if any message in the full list has upload status 0, the value
		// updateMessageInList sets on success; an empty list gives false.
		if (Util.getCount(messages) > 0) {
			for (LectureChatMessage message : messages) {
				if (message.getUploadStatus() == 0)
					return true;
			}
		}
		return false;
	}


	private void initListHeaderView() {
		// The scroll listener shows the floating tab bar (numberAndSwitchView) once the header has
		// scrolled far enough that only its tab strip would remain, or once the first visible row
		// is past the headers. Example: header 600 px and tab 100 px, so it shows when the first
		// child's top reaches -500 or lower.
		refreshListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (listHeaderView != null && view != null && view.getChildAt(0) != null) {
					int header = listHeaderView.getHeight();
					int tabHeight = tabView.getHeight();
					int top = view.getChildAt(0).getTop();
					LogUtil.debug("onScroll tabHeight : " + tabHeight + ", top : " + top + ", header : " + header +
							", vH : " + playerView.getHeight() + ", firstVisibleItem : " + firstVisibleItem + ", headers : " +
							refreshListView.getRefreshableView().getHeaderViewsCount());
					if (header > 0 && tabHeight > 0) {
						int topN = Math.abs(top);
						if (((topN > 0 && topN >= header - tabHeight && tabHeight < header) ||
								firstVisibleItem >= refreshListView.getRefreshableView().getHeaderViewsCount())
								&& numberAndSwitchView.getVisibility() != View.VISIBLE) {
							if (BaseApplication.isCommunityOff()) {
								numberAndSwitchView.setVisibility(View.INVISIBLE);
							} else {
								numberAndSwitchView.setVisibility(View.VISIBLE);
							}
						} else if (topN > 0 && scrollTop < top && (topN <= header - tabHeight) &&
								numberAndSwitchView.getVisibility() == View.VISIBLE && firstVisibleItem < refreshListView.getRefreshableView().getHeaderViewsCount()) {
							numberAndSwitchView.setVisibility(View.INVISIBLE);
						} else if ((topN == 0 && firstVisibleItem == 0) || (topN < header - tabHeight && firstVisibleItem == 0)) {
							numberAndSwitchView.setVisibility(View.INVISIBLE);
						}
					}
					// The top is stored so the next callback can tell the scroll direction; the
					// floating ad then follows the bar's new visibility.
					scrollTop = top;
					updateThumbVisibility();
				}
			}
		});
		listHeaderView = LayoutInflater.from(mContext).inflate(R.layout.lecture_live_header, null, false);
		if (null != listHeaderView) {
			refreshListView.getRefreshableView().addHeaderView(listHeaderView);

			adView = listHeaderView.findViewById(R.id.lecture_ad_view);
			// The banner spans the screen width minus 30dp at a 345:120 ratio. Example: 1080 px
			// wide at density 3 gives 1080 - 90 = 990 px wide and 990 * 120 / 345 = 344 px high
			// after integer division.
			int marginWith = (mContext.getResources().getDisplayMetrics().widthPixels - ScreenUtil.dip2px(mContext, 30));
			int width69 = marginWith * 120 / 345;

			UIUtil.setLinearLayoutParams(adView, marginWith, width69);

			// 初始化tab
			tabView = listHeaderView.findViewById(R.id.lecture_live_tab);
			// The bar starts GONE, so the first onScroll check for "not VISIBLE" can reveal it.
			numberAndSwitchView.setVisibility(View.GONE);
			View lecturerView = listHeaderView.findViewById(R.id.lecturer_view);
			View allView = listHeaderView.findViewById(R.id.all_view);
			lecturerTextView = listHeaderView.findViewById(R.id.lecturer);
			headerLecturerUnderline = listHeaderView.findViewById(R.id.lecturer_under);
			allTextView = listHeaderView.findViewById(R.id.all);
			headerAllUnderline = listHeaderView.findViewById(R.id.all_under);
			WithoutDoubleClickCheckListener onTabClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
				@Override
				public void onClickWithoutDoubleCheck(View v) {
					// Header tab clicks are forwarded as the base class's matching switch view, so
					// the list filter and both tab strips change together.
					onSwitchClick(v.getId() == R.id.lecturer_view ? LectureActivity.this.lecturerView : LectureActivity.this.allView);
				}
			});
			lecturerView.setOnClickListener(onTabClickListener);
			allView.setOnClickListener(onTabClickListener);
			// Loads the ads for the first time, which also arms the refresh timer.
			loadAdvertisements();
		}

	}

	/**
	 * 保存lecture到历史
	 */
	private void saveLectureHistory(Detail.Lecture lecture) {
		// A null lecture is skipped; otherwise the lecture is stored in history with the current
		// timestamp, title, introduction and first image.
		if (lecture != null) {
			HistoryRecordInfo historyRecordInfo = new HistoryRecordInfo();
			historyRecordInfo.setId(String.valueOf(lecture.getId()));
			historyRecordInfo.setTitle(lecture.getTitle());
			historyRecordInfo.setType(3);
			historyRecordInfo.setCreateTime(DateTimeUtil.getCurrentTimestamp());
			historyRecordInfo.setContent(lecture.getIntroduction());
			historyRecordInfo.setImgUrl(lecture.getFirstImg());
			historyRecordInfo.setVipStatus(1);
			HistoryUtil.saveRecord(historyRecordInfo);
		}
	}

	/**
	 * 定时刷新广告
	 */
	private void onAdRefreshTimer() {
		// Each run reloads the ads, and that reload schedules the next run.
		loadAdvertisements();
	}

	private boolean onReplyInputTouch(View v, MotionEvent event) {
		if (specialLecturerView != null) {
			specialLecturerView.setVisibility(View.GONE);
		}
		// Returning false lets the EditText still handle the touch, so focus and the keyboard work
		// normally after the panel is hidden.
		return false;
	}

	/**
	 * 发送消息给播放器处理
	 */
	@Override
	public void onMessage(final LectureChatMessage bean, String lastMessage) {
		// Called by WebSocketUtil for each incoming message; it is forwarded through the player
		// control handler and comes back as WHAT_SEND_TO_PLAYER. Nothing is forwarded while the
		// player or its handler is missing.
		if (playerView != null && playerView.getPlayControlViewHandler() != null) {
			Handler playControlViewHandler = playerView.getPlayControlViewHandler();
			// When the raw JSON has no "startTime" key, the value is marked Integer.MIN_VALUE so
			// startPlayback keeps the previous offset instead of taking the parsed default.
			if (lastMessage != null && !lastMessage.contains("startTime") &&
					bean.getBody() != null) {
				bean.getBody().setStartTime(Integer.MIN_VALUE);
			}
			playControlViewHandler.sendMessage(Message.obtain(playControlViewHandler, WHAT_SEND_TO_PLAYER, bean));
		}
	}

	/**
	 * 上传媒体文件
	 *
	 * @param duration 0 表示图片，其他表示语音，值是时长
	 * @param filePath 本地文件路径
	 */
	private void uploadMedia(final int duration, final String filePath) {
		// A positive duration means audio and selects the video upload type and media kind 2; zero
		// means image. On success the uploaded path is sent as type 1 (audio) or 2 (image), and
		// sendChatMessage takes the oldest queued placeholder.
		final boolean videoFlag = duration > 0;
		UploadUtil.uploadMedia(mContext, videoFlag ? "app_lecture_video" : "app_lecture_img", new
								UploadMediaInfo(videoFlag ? 2 : 0, filePath),
						true,
						new
								UploadResultListener() {
									@Override
									public void complete(final boolean success, String msg, String data, final String mediaPath) {
										if (success) {
											sendChatMessage(mediaPath, videoFlag ? 1 : 2);
										} else {
											// On failure the oldest placeholder in each list is
											// marked failed (status 5) and its index is dropped,
											// so the queues stay aligned with later uploads. The
											// failure is also broadcast to the sender mapped to
											// that msgId.
											if (Util.getCount(messages) > 0 && Util.getCount(pendingIndexes) > 0) {
												int index = pendingIndexes.get(0);
												// Positions are 1-based, so 0 cannot refer to a
												// message and is left in the queue.
												if (index > 0) {
													messages.get(index - 1).setUploadStatus(5);
													if (msgIdToBroadcastIdMap != null) {
														BroadcastUtil.sendUploadResult(mContext, msgIdToBroadcastIdMap.get(messages.get(index - 1).getSummary().getMsgId()), false);
													}
													pendingIndexes.remove(0);
												}
											}
											if (Util.getCount(lecturerMessages) > 0 && Util.getCount(adminPendingIndexes) > 0) {
												int index = adminPendingIndexes.get(0);
												if (index > 0) {
													lecturerMessages.get(index - 1).setUploadStatus(5);
													adminPendingIndexes.remove(0);
												}
											}
										}
									}
								}
		);
	}

	/**
	 * 重新加载广告
	 */
	private void loadAdvertisements() {
		// Nothing loads while the screen is hidden; because the timer is re-armed only below,
		// refreshing stops until onResume calls this again.
		if (!activityVisible) {
			// 不在等当前activity时候不刷新
			return;
		}
		// 取广告
		AdDataUtil.loadAdsWithType("lecture_im", String.valueOf(lectureId), 99, new AdDataUtil.OnResponseListener() {
			@Override
			public void onSuccess2(GetAdList.GetAdListResponseData data) {
				// The new list is compared with the previous one as JSON, and the pagers are
				// rebuilt only when the content changed.
				if (data != null && Util.getCount(data.getAdInfoList()) > 0) {
					String adJson = Util.getJson(data.getAdInfoList());
					// 内容发生改变时刷新UI
					if (lastAdJson == null) {
						lastAdJson = adJson;
					} else if (lastAdJson.equals(adJson)) {
						LogUtil.debug("Same ad content, no need process");
						return;
					} else {
						lastAdJson = adJson;
					}

					if (!isFinishing()) {
						adInfoList = data.getAdInfoList();
						GetAdList.AdInfo adInfo = data.getAdInfoList().get(0);
						if (adInfo != null) {
							if (adView != null) {
								adView.setVisibility(View.VISIBLE);
								adView.setAutoScroll(false);
								// Each ad is tagged with this lecture's id before the banner is
								// built, so clicks carry the source.
								for (GetAdList.AdInfo info : adInfoList) {
									info.addSourceDataParams("lecture", "id", lectureId);
								}
								adView.initSpecialPagerView(Util.getCount(data.getAdInfoList()), data.getAdInfoList(), false, 15);
								adView.setAdClickListener(LectureActivity.this);
								adView.setOnPageChangeListener(LectureActivity.this);

								// Exposure is reported only for the first ad here; later pages are
								// reported by onPageSelected.
								StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_AD, adInfo.getSn(), "曝光");
								StatisticsUtil.onGioLectureAdEvent("lecture_exposure", adInfo.getTitle(), adInfo.getEntityId(), "讲座直播banner");
							}
							if (thumbAdPager != null && !thumbClosed) {
								thumbAdPager.setAutoScroll(true);
								thumbAdPager.setIndicatorShow(false);
								thumbAdPager.initSpecialPagerView(Util.getCount(data.getAdInfoList()), data.getAdInfoList(), true, 0, true);
								thumbAdPager.setAdClickListener(LectureActivity.this);
								updateThumbVisibility();
							}
						}
					}
				} else {
					// An empty or null response hides both ad areas and clears lastAdJson, so the
					// next non-empty list is applied even if it matches the old one.
					lastAdJson = null;
					if (adView != null) {
						adView.setVisibility(View.GONE);
					}
					if (adThumbLayout != null) {
						adThumbLayout.setVisibility(View.INVISIBLE);
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}
		});
		if (adView != null) {
			// Re-arms the 60-second refresh whether or not the request succeeds.
			adView.postDelayed(this::onAdRefreshTimer, 60 * 1000);
		}
	}

	private void refreshLectureAccess(boolean init) {
		// 不能进入讲座，静音
		lectureAccessible = LectureUtil.setMute(audioManager, init);
	}

	/**
	 * 更新消息状态
	 */
	private void updateMessageStatus(LectureChatMessage message) {
		// The status is applied to both lists by msgId. A failed reply that is also marked
		// finished means the lecture can no longer be used, so the closed dialog is shown.
		updateMessageInList(message, lecturerMessages);
		updateMessageInList(message, messages);
		if (!message.isSuccess() && message.isFinished() && message.getBody() != null) {
			showLectureClosedDialog(message.getBody().getErrMsg());
		}
	}

	/**
	 * 处理聊天回复指令
	 */
	private void handleMessageCommand(final LectureChatMessage message, final LectureChatMessage.Summary summary) {
		// A zero server send time falls back to the local clock so the first item still gets a
		// timestamp.
		long itemTime = summary.getSendTime();
		if (itemTime == 0) {
			itemTime = System.currentTimeMillis();
		}

		String cmd = message.getSummary().getCmd();
		// After the first CHAT, updateDisplayTimestamp stops grouping by time and stamps every
		// message.
		if (cmd.equals("CHAT")) {
			needTimestamp = false; // 第一条信息后不再按照分组，显示所有
		}

		// 如果没有数据，直接显示
		if (adapter != null) {
			// The first item in an empty list gets an absolute timestamp; later items, apart from
			// LECTURE_INFO, are stamped relative to the messages already in the list.
			if (adapter.getCount() == 0) {
				summary.setDisplayTimestamp(DateTimeUtil.getLectureTimeStamp(itemTime));
			} else {
				// 显示多个时间区间的分组
				if (!"LECTURE_INFO".equals(summary.getCmd())) {
					LectureUtil.updateDisplayTimestamp(message, messages, needTimestamp);
				}
			}
		}

		switch (cmd) {
			case "BEGIN_LECTURE":     // 开始讲座播放
				startPlayback(message, false);
				break;
			case "CLOSE_LECTURE":   // 讲座关闭
				showLectureClosedDialog(message.getBody() != null ? message.getBody().getErrMsg() : "讲座已经结束啦，我们下期再会吧~");
				break;
			case "SYSMSG":
				if (message.getBody() != null) {
					updateUserTotal(message.getBody().getUserTotal());
				}
				break;
			case "LECTURE_INFO":
				if (message.getBody() != null) {
					updateUserTotal(message.getBody().getUserTotal());
				}
				break;
			case "FORBID_USER":
				chatAllowed = false;
				break;
			case "REMOVE_FORBID":
				chatAllowed = true;
				break;
			case "CHAT":
				updateTranscriptMode();
				if (messages != null) {
					messages.add(message);
				}
				// Chat from an admin or lecturer also goes into the lecturer-only list so both
				// tabs stay current.
				if (lecturerMessages != null && message.getSummary().isAdminOrLecturer()) {
					lecturerMessages.add(message);
				}
				refreshMessageList();
				break;
			case "HISTORY":
				// History arrives as a run of items. The first item of a run records where the run
				// will be inserted, and those positions hold until the last item arrives.
				if (!historyLoading) {
					historyLoading = true;
					historyStartIndex = Util.getCount(messages);
					adminHistoryStartIndex = Util.getCount(lecturerMessages);
				}

				if (pendingHistoryMessages != null) {
					// Each item is pushed to the front, so the run is inserted in the reverse of
					// arrival order; items A, B, C arriving become C, B, A at historyStartIndex.
					pendingHistoryMessages.addFirst(message);
				}
				if (pendingHistoryAdminMessages != null && message.getSummary().isAdminOrLecturer()) {
					pendingHistoryAdminMessages.addFirst(message);
				}

				// 历史数据全部拉取后再刷新
				if (summary.isLastHistoryItem()) {
					if (messages != null && Util.getCount(pendingHistoryMessages) > 0) {
						messages.addAll(historyStartIndex, pendingHistoryMessages);
						pendingHistoryMessages.clear();
					}

					if (lecturerMessages != null && Util.getCount(pendingHistoryAdminMessages) > 0) {
						lecturerMessages.addAll(adminHistoryStartIndex, pendingHistoryAdminMessages);
						pendingHistoryAdminMessages.clear();
					}

					if (historyLoading) {
						historyLoading = false;
						// The cache is merged at most once per screen: its timestamps are adjusted
						// against the loaded messages, it is put at the head, and the lecturer
						// list is rebuilt from it.
						if (!cacheLoaded && Util.getCount(cachedMessages) > 0) {
							cacheLoaded = true;
							LectureUtil.updateTimestamps(messages, cachedMessages, false);
							// 缓存消息插入到列表头部
							messages.addAll(0, cachedMessages);
							filterLecturerMessages();
						}
					}

					LogUtil.debugWithFile("isLastHistoryItem");
					hasPendingRefresh = false;
					refreshMessageList();
				}
				break;
		}
	}

	/**
	 * 发送消息
	 *
	 * @param content 文本内容或上传后的文件地址
	 * @param msgType 0 文本，1 语音 2 图片
	 */
	private void sendChatMessage(final String content, final int msgType) {
		// This can be reached from the upload callback, so the muted toast, like the final
		// refresh, is posted to the UI thread.
		if (!chatAllowed) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.show(mContext, "发送失败，本场讲座被禁言了");
				}
			});
			return;
		}

		boolean isFirst = false;
		int size = Util.getCount(messages);
		LectureChatMessage currentMessage = null;
		LectureChatMessage message = null;
		if (msgType == 0) {
			// A text message gets a new 32-character id from a UUID with its dashes removed, and
			// it counts as first only when the list is empty.
			message = new LectureChatMessage(String.valueOf(lectureId), UUID.randomUUID().toString().replace("-", ""), content, msgType, cachePrefix, nickName, userIcon);
			// 是否第一条消息
			isFirst = size == 0;
		} else {
			// 取消息体
			if (Util.getCount(adminPendingIndexes) > 0 && adminPendingIndexes.get(0) > 0) {
				message = lecturerMessages.get(adminPendingIndexes.get(0) - 1);
				adminPendingIndexes.remove(0);
			}

			if (Util.getCount(pendingIndexes) > 0 && pendingIndexes.get(0) > 0) {
				isFirst = pendingIndexes.get(0) == 1;
				message = messages.get(pendingIndexes.get(0) - 1);

				pendingIndexes.remove(0);
			}

			// With no queued placeholder there is nothing to send, so the uploaded path is
			// dropped.
			if (message == null) {
				return;
			}

			// 语音、图片等待上传成功
			message.getSummary().setFileName(content);
		}
		final LectureChatMessage.Summary summary = message.getSummary();
		summary.setSendTime(System.currentTimeMillis());
		summary.setSenderType(accountType);

		// 不是第一条
		if (!isFirst) {
			// 设置发送时间
			for (int i = size - 1; i >= 0; i--) {
				LectureChatMessage temp = adapter.getItem(i);
				if (temp != null && temp.getSummary() != null &&
						!TextUtils.isEmpty(temp.getSummary().getDisplayTimestamp())) {
					currentMessage = temp;
					break;
				}
			}

			if (currentMessage != null) {
				String stamp = DateTimeUtil.getLectureTimeStamp(summary.getSendTime(), currentMessage.getSummary().getSendTime());
				if (stamp != null) {
					summary.setDisplayTimestamp(stamp);
				}
			}
		} else {
			summary.setDisplayTimestamp(DateTimeUtil.getLectureTimeStamp(summary.getSendTime()));
		}

		// Status 4 means in flight and waits for the server's status reply. Without a connection
		// the message is failed at once (status 5), and any waiting sender is told through the
		// broadcast map.
		if (isNetworkAvailable(true) && webSocketUtil != null &&
				webSocketUtil.isConnected()) {
			message.setUploadStatus(4);
			final String infor = new Gson().toJson(message);
			LogUtil.debugWithFile("send msg : " + infor);
			webSocketUtil.send(infor);
		} else {
			message.setUploadStatus(5);
			if (msgIdToBroadcastIdMap != null) {
				BroadcastUtil.sendUploadResult(mContext, msgIdToBroadcastIdMap.get(message.getSummary().getMsgId()), false);
			}
		}
		// Only text is appended here, because media placeholders were already added by
		// addLocalAudioMessage.
		if (msgType == 0) {
			if (message.getSummary().isAdminOrLecturer()) { // 如果是讲师内容
				lecturerMessages.add(message);
			}
			messages.add(message);
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshMessageList();
				scrollToBottom();
			}
		});
	}

	private void pauseLecture(boolean full) {
		// A full pause also clears player callbacks and goes through stopBackgroundConnection,
		// which sets needReconnect; every path ends by closing the socket.
		if (full) {
			if (playerView != null) {
				playerView.removeHandlerCallbacks();
			}
			stopBackgroundConnection();
		}
		closeWebSocket();
	}

	private void refreshMessageList() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void updateUserTotal(final int count) {
		if (tipView != null) {
			tipView.setText(Util.getFormatString(getString(R.string.lecture_number), count));
		}
	}

	private void updateThumbVisibility() {
		// The floating ad follows the tab bar only while the banner is visible and the floating ad
		// has not been closed.
		if (!thumbClosed && (adView != null) && adView.getVisibility() == View.VISIBLE && (adThumbLayout != null)) {
			// 广告可见时，浮窗随切换栏显示
			if (thumbShown != (numberAndSwitchView.getVisibility() == View.VISIBLE)) {
				if (Util.getItem(adInfoList, currentAdIndex) != null) {
					GetAdList.AdInfo bean = Util.getItem(adInfoList, currentAdIndex);
					StatisticsUtil.onGioLectureAdEvent("lecture_exposure", bean.getTitle(), bean.getEntityId(),
							!thumbShown ? "小浮窗" : "讲座直播banner");
				}
			}
			thumbShown = numberAndSwitchView.getVisibility() == View.VISIBLE;
			adThumbLayout.setVisibility(thumbShown ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * 更新上传内容的状态
	 */
	private void updateMessageInList(final LectureChatMessage message, List<LectureChatMessage> list) {
		// Finds the message by msgId. On success a resend gets a fresh local send time and a
		// cleared stamp, and other messages take the server time plus the default zone's raw
		// offset. Example: an offset of +8 h adds 28,800,000 ms.
		if (Util.getCount(list) > 0) {
			final boolean success = message.isSuccess();
			boolean result = false;
			LectureChatMessage messageResult = null;

			int index = 0;
			for (LectureChatMessage item : list) {
				if (item.getSummary() != null && item.getSummary().getMsgId() != null &&
						item.getSummary().getMsgId().equals(message.getSummary().getMsgId())) {
					messageResult = item;
					result = true;
					// 重发消息时，和刚发送别无二致。更新时间戳
					if (success && item.isResend()) {
						messageResult.getSummary().setSendTime(System.currentTimeMillis());
						messageResult.getSummary().setDisplayTimestamp(null);
					} else if (success) {
						messageResult.getSummary().setSendTime(message.getSummary().getSendTime() + TimeZone.getDefault().getRawOffset());
					}
					break;
				}
				index++;
			}
			if (result) {
				// The sender mapped to this msgId is told the result; the mapping is removed only
				// on success, so a failed item can still be matched by a later resend broadcast.
				if (msgIdToBroadcastIdMap != null && msgIdToBroadcastIdMap.containsKey(messageResult.getSummary().getMsgId())) {
					LogUtil.debug("updateUploadStatus send audio upload result broadcast");
					BroadcastUtil.sendUploadResult(mContext, msgIdToBroadcastIdMap.get(messageResult.getSummary().getMsgId()), success);
					if (success) {
						msgIdToBroadcastIdMap.remove(messageResult.getSummary().getMsgId());
					}
				}
				messageResult.setUploadStatus(success ? 0 : 5);
				// 重发成功的消息移到列表末尾
				if (success && messageResult.isResend()) {
					list.remove(index);
					LectureUtil.updateDisplayTimestamp(messageResult, list, false);
					messageResult.setResend(false);
					list.add(messageResult);
					refreshMessageList();
					scrollToBottom();
				} else {
					refreshMessageList();
				}
			}
		}
	}

	private void loadVideoUrl() {
		// 取视频播放地址
		seekPending = false;
		// A response is applied only when it brings a non-empty URL different from the current
		// one. The player position is reset to 0, and it seeks to seekMillis only if a seek was
		// requested after this request began.
		new GetLectureVideoUrl(lectureId).requestWithoutLoading(new APIBase.ResponseListener<GetLectureVideoUrl.LectureVideo>() {
			@Override
			public void onSuccess(GetLectureVideoUrl.LectureVideo response, String url, String tag, String msg, boolean cache) {
				if (null != response && !TextUtils.isEmpty(response.getUrl()) && !TextUtils.equals(videoUrl, response.getUrl())) {
					videoUrl = response.getUrl();
					LogUtil.debugWithFile("updateVideoUrl url : " + videoUrl);
					if (playerView != null) {
						playerView.updateLastPlayPosition(0L);
						playerView.setUri(Uri.parse(videoUrl));
						playerView.setLine(videoUrl);
						if (seekPending) {
							playerView.seekTo(seekMillis);
							playerView.start();
						}
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}
		});
	}

	/**
	 * 上传发送内容
	 *
	 * @param filePath 本地文件路径
	 */
	private void uploadInBackground(final String filePath, final int duration) {
		// Only lecturer accounts create the executor, so for others this does nothing; the single
		// thread runs uploads one after another in queue order.
		if (uploadExecutor != null) {
			uploadExecutor.execute(() -> uploadMedia(duration, filePath));
		}
	}

	@Override
	public void onTextChanged(CharSequence s) {
		// The input grows with its content up to five lines and then stays fixed. Example: seven
		// lines at 40 px each give a height of 200 px.
		sendCommentView.setEnabled(!TextUtils.isEmpty(s));
		sendCommentView.setBackgroundResource(sendCommentView.isEnabled() ? R.drawable
				.lib_comment_shape_corner_22 : R.drawable.lib_comment_shape_corner_22_disable);
		// 最多显示5行
		if (replyInput.getLineCount() > 5) {
			replyInput.getLayoutParams().height = replyInput.getLineHeight() * 5;
		} else {
			replyInput.getLayoutParams().height = ViewGroup.LayoutParams
					.WRAP_CONTENT;
		}

		// The comment areas are enlarged only while there is text; onSendCommentClick shrinks them
		// again.
		if (!TextUtils.isEmpty(s)) {
			CommentUtil.updateCommentAreaHeight(mContext, publishView, true);
			CommentUtil.updateCommentAreaHeight(mContext, normalView, true);
		}
	}

	/**
	 * 添加到聊天记录
	 *
	 * @param fileName 本地文件路径
	 * @param duration 0 为 图片， 其他为 语音，值为时长
	 */
	private LectureChatMessage addLocalAudioMessage(String fileName, int duration) {
		// Creates a placeholder in flight (status 4), as audio type 1 when the duration is
		// positive and image type 2 otherwise, and adds it to both lists. The 1-based positions it
		// records are the list sizes after adding. Example: a list of 9 records 10. pendingIndexes
		// must already exist, which onCreate ensures only for lecturer accounts.
		final LectureChatMessage message = new LectureChatMessage(String.valueOf
				(lectureId), UUID
				.randomUUID().toString().replace("-", ""), "", duration > 0 ? 1 : 2,
				cachePrefix, nickName, userIcon);

		final LectureChatMessage.Summary summary = message.getSummary();
		message.setUploadStatus(4);
		summary.setSenderType(accountType);
		summary.setFileName(fileName);
		if (duration > 0) {
			summary.setDuration(duration);
		}

		if (messages != null) {
			messages.add(message);
		}

		if (lecturerMessages != null) {
			lecturerMessages.add(message);
		}

		pendingIndexes.add(Util.getCount(messages));
		adminPendingIndexes.add(Util.getCount(lecturerMessages));

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		return message;
	}

	private void adjustBottomLayout(boolean portrait) {
		if (adThumbLayout != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adThumbLayout.getLayoutParams();
			if (layoutParams != null) {
				// In portrait the align-parent-bottom rule is removed (0) with a 12dp margin; in
				// landscape it is set to -1 (true) with a 46dp margin.
				layoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] = portrait ? 0 : -1;
				layoutParams.bottomMargin = Util.dpToPixel(mContext, portrait ? 12 : 46);
			}
		}
	}

	@Override
	public void onLineChanged(String selectedLine) {
		super.onLineChanged(selectedLine);
		// Switching the line always closes the socket. If the lecture is still open, playback
		// restarts from 0 on the new line, and a new connection runs the login in onConnected
		// again.
		closeWebSocket();
		// 讲座没有关闭
		if (!lectureClosed) {
			// 重新播放
			if (playerView != null) {
				playerView.updateLastPlayPosition(0L);
				playerView.pause();
				playerView.setUri(Uri.parse(selectedLine));
			}
			if (lecture != null) {
				lecture.setUrl(selectedLine);
			}
			connectWebSocket();
		}
	}

	@Override
	public void initRightButton(Button button) {
		super.initRightButton(button);
		// The favorite icon follows the lecture's collection flag, which onFavoriteChanged keeps
		// current.
		if (favoriteButton != null) {
			if (lecture != null) {
				favoriteButton.setBackgroundResource(lecture.isCollection() ? R.drawable.icon_knowledge_favorite
						: R.drawable.icon_knowledge_not_favorite);
			}
		}
	}

	/**
	 * 重发消息
	 *
	 * @param position 在消息列表中的位置（从1开始）
	 */
	public void resendMessage(LectureChatMessage message, int position) {
		// Nothing happens without network or a socket object. A local file (path not starting with
		// "http") is uploaded again and queued at its 1-based position, and the admin position is
		// queued only when found. Other messages are re-sent as JSON only while connected.
		if (isNetworkAvailable(true) && webSocketUtil != null) {
			message.setResend(true);
			message.setUploadStatus(webSocketUtil.isConnected() ? 4 : 5);
			// 本地语音、图片需要重新上传
			if (message.getSummary() != null && message.getSummary().getMsgType() != 0
					&& message.getSummary().getFileName() != null
					&& !message.getSummary().getFileName().startsWith("http")) {
				uploadInBackground(message.getSummary().getFileName(), message.getSummary().getDuration());
				pendingIndexes.add(position);
				int adminIndex = findAdminListIndex(message);
				if (adminIndex > 0) {
					adminPendingIndexes.add(adminIndex);
				}
				message.setUploadStatus(4);
				refreshMessageList();
				return;
			}
			refreshMessageList();
			if (webSocketUtil.isConnected()) {
				String infor = new Gson().toJson(message);
				LogUtil.debugWithFile("send msg : " + message.getBody().getTxt() + ", type : "
						+ message.getSummary().getMsgType() + ", infor : " + infor);
				webSocketUtil.send(infor);
			}
		}
	}

	/**
	 * 恢复检查网络
	 */
	private void checkReconnect() {
		// Reconnects only after stopBackgroundConnection has set needReconnect and only while the
		// lecture is open. The video URL is reloaded only with network and unfinished playback,
		// and the flag is then cleared so this runs once per background stop.
		isHomeKeyPressed = false;
		LogUtil.debugWithFile("onResume mNeedReconnect : " + needReconnect + ", mIsLectureClosed : " + lectureClosed + ", mIsSwitchToBackground ： " + isHomeKeyPressed);
		if (needReconnect) {
			if (!lectureClosed) {
				if (super.isNetworkAvailable(false) && !playbackEnded) {
					loadVideoUrl();
				}
				connectWebSocket();
			}
			needReconnect = false;
		}
	}

	/**
	 * 开始播放
	 */
	private void startPlayback(LectureChatMessage message, boolean init) {
		// On entry, or with no player, the duration and start offset are taken from the message;
		// Integer.MIN_VALUE keeps the previous offset. An offset at or past the duration ends
		// playback on the last frame. Example: duration 3600 and start 1200 seek to 1,200,000 ms
		// and mark seekPending. Otherwise playback just resumes.
		if (init || playerView == null) {
			if (message.getBody().getVideoDuration() > 0) {
				videoDuration = message.getBody().getVideoDuration();
			}
			if (message.getBody().getStartTime() != Integer.MIN_VALUE) {
				startTime = message.getBody().getStartTime();
			}

			if (startTime >= 0) {
				LogUtil.debugWithFile("start time : " + startTime);
				if (startTime >= videoDuration) {
					playbackEnded = true;
					playerView.updateProgressBar(false);
					playerView.showBackground(lastFrameUrl);
					playerView.stop();
				} else {
					playbackEnded = false;
					playerView.updateProgressBar(true);
					playerView.seekTo((int) (startTime * 1000));
					playerView.start();
					seekMillis = (int) (startTime * 1000);
					seekPending = true;
				}
			}
		} else {
			playerView.start();
		}
	}

	/**
	 * 关闭链接
	 */
	private void closeWebSocket() {
		// The field is nulled so callbacks that check webSocketUtil, such as onConnected, stop
		// acting on the closed connection.
		if (webSocketUtil != null) {
			webSocketUtil.close();
			webSocketUtil = null;
		}
	}

	/**
	 * 显示讲座已结束
	 */
	private void showLectureClosedDialog(String message) {
		// lectureClosed blocks the reconnect paths in checkReconnect and onLineChanged. The dialog
		// cannot be cancelled, and its button marks the lecture ended, opens the replay screen and
		// finishes this one.
		lectureClosed = true;
		BroadcastUtil.sendLectureClose(mContext);
		DialogUtil.simpleUnKnownDialog(mContext, message, "好", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StatisticsUtil.onClick(view);
				DialogUtil.cancelDialog(view);
				lecture.setEndStatus();
				LecturePlayerActivity.startHybridLecture(mContext, lecture);
				finish();
			}
		}).setCancelable(false);
	}

	/**
	 * 连接webSocket
	 */
	private void connectWebSocket() {
		LogUtil.debugWithFile("connect");
		// Each call creates a new client with this class as its callback; the host suffix is
		// rewritten when Util.sIsUseOldHost is false, and "chat, superchat" is passed to connect.
		webSocketUtil = new WebSocketUtil<>(this);
		String mUrl = APIConfig.WEBIM_BASE;
		if (!Util.sIsUseOldHost) {
			mUrl = mUrl.replace(".oldhost.example", ".newhost.example");
		}
		webSocketUtil.connect(mUrl, "chat, superchat");
	}

	private String generateLoginToken(long seconds) {
		String uid = cachePrefix;
		// The token is the MD5 of the cache prefix, the GMT seconds and a fixed suffix joined by
		// "&", so it only matches a server check made with the same second.
		String psw = Util.getMD5Str(uid + "&" + seconds + "&LOGIN_SALT_PLACEHOLDER");
		LogUtil.debugWithFile("uid : " + uid + ", time : " + seconds);
		return psw;
	}

	@Override
	public void onConnected() {
		// Logs in right after the connection opens with the user prefix, token, device id and
		// lecture id; the send time is the same instant used to build the token.
		if (webSocketUtil != null) {
			LogUtil.debugWithFile("login");
			long timeMillis = System.currentTimeMillis();
			LectureChatMessage message = new LectureChatMessage(cachePrefix, generateLoginToken(DateTimeUtil.getCurGMTTime(timeMillis)), BaseRequestData.getInstance().getDeviceId(),
					String.valueOf(lectureId));
			message.getSummary().setSendTime(timeMillis);
			webSocketUtil.send(new Gson().toJson(message));
		}
	}

	@Override
	public void audioFocusChange(boolean focus) {
		// Losing audio focus is treated like leaving the screen, so the home flag is set and
		// playback pauses; regaining focus changes nothing here.
		if (!focus) {
			isHomeKeyPressed = true;
			LogUtil.debugWithFile("LectureActivity audioFocusChange switch to background");
			if (playerView != null) {
				playerView.pause();
			}
		}
	}

	@Override
	public void listenNetworkStatus(boolean connected) {
		// Coming back online clears the pause and reconnects through onError2; going offline
		// closes the socket, pauses the player and blocks reconnects until the network returns.
		if (networkState == 0 && connected) {
			networkState = 1;
			LogUtil.debugWithFile("connected");
			reconnectPaused = false;
			onError2();
		} else if (networkState == 1 && !connected) {
			networkState = 0;
			LogUtil.debugWithFile("disconnected");
			closeWebSocket();
			// 暂停播放
			if (playerView != null) {
				playerView.pause();
			}
			reconnectPaused = true;
		}
	}

	@Override
	public void handleBroadcastIntent(Intent intent) {
		super.handleBroadcastIntent(intent);
		switch (intent.getAction()) {
			case ACTION_UPLOAD_AUDIO:
				// For a new upload, a placeholder is added and linked to the sender's "id" extra.
				// Without network the just-queued positions (the last ones) are dropped again, and
				// failure is reported at once.
				if (!intent.getBooleanExtra("type", false)) {
					LogUtil.debug("receive faq upload audio broadcast");
					String url = intent.getStringExtra("audio_url");
					if (!TextUtils.isEmpty(url)) {
						LectureChatMessage message = addLocalAudioMessage(url, intent.getIntExtra("content", 0));
						if (msgIdToBroadcastIdMap != null) {
							msgIdToBroadcastIdMap.put(message.getSummary().getMsgId(), intent.getStringExtra("id"));
						}
						if (isNetworkAvailable(false)) {
							// 后台上传
							uploadInBackground(url, intent.getIntExtra("content", 0));
						} else if (msgIdToBroadcastIdMap != null) {
							if (Util.getCount(pendingIndexes) > 0) {
								pendingIndexes.remove(Util.getCount(pendingIndexes) - 1);
							}
							if (Util.getCount(adminPendingIndexes) > 0) {
								adminPendingIndexes.remove(Util.getCount(adminPendingIndexes) - 1);
							}
							message.setUploadStatus(5);
							BroadcastUtil.sendUploadResult(mContext, msgIdToBroadcastIdMap.get(message.getSummary().getMsgId()), false);
						}
					}
				} else if (msgIdToBroadcastIdMap != null) {
					LogUtil.debug("receive faq resend audio broadcast");
					String broadcastId = intent.getStringExtra("id");
					// For a resend, the message linked to the broadcast id is found by walking the
					// list with a 1-based position, which matches resendMessage's convention.
					int index = 1;
					for (LectureChatMessage chatMessage : messages) {
						if (broadcastId.equals(msgIdToBroadcastIdMap.get(chatMessage.getSummary().getMsgId()))) {
							resendMessage(chatMessage, index);
							LogUtil.debug("receive faq resend audio broadcast and find resend item position : " + index);
							break;
						}
						index++;
					}
				}
				break;
		}
	}

	/**
	 * 设置重连状态
	 */
	@Override
	public void stopBackgroundConnection() {
		// Marks that the connection must be restored on return, then closes only the socket.
		needReconnect = true;
		pauseLecture(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A photo result creates an image placeholder (duration 0), and an audio result uses its
		// "content" extra as the duration; both start an upload. The extra-actions panel is hidden
		// after any successful result.
		ShareUtil.onActivityResult(mContext, requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			String url;
			switch (requestCode) {
				case REQUEST_SELECT_PHOTO:
					ArrayList<PosPhotoBean> photoItems = data.getParcelableArrayListExtra("selected_photo");
					if (Util.getCount(photoItems) > 0) {
						PosPhotoBean photoItem = Util.getItem(photoItems, 0);
						if (photoItem != null) {
							addLocalAudioMessage(photoItem.getPath(), 0);
							uploadInBackground(photoItem.getPath(), 0);
						}
					}
					break;
				case REQUEST_RECORD_AUDIO:
					url = data.getStringExtra("audio_url");
					if (!TextUtils.isEmpty(url)) {
						addLocalAudioMessage(url, data.getIntExtra("content", 0));
						uploadInBackground(url, data.getIntExtra("content", 0));
					}
					break;
			}
			if (specialLecturerView != null) {
				specialLecturerView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onAdClick(String from) {
		// 点击广告后不断开
		adClicked = true;
	}

	public void onAddViewClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}

		if (specialLecturerView != null) {
			// The comment area height is set from the panel's state before the toggle, and the
			// keyboard is hidden because both cannot be open at once.
			CommentUtil.updateCommentAreaHeight(mContext, publishView, specialLecturerView.getVisibility() != View.VISIBLE);
			specialLecturerView.setVisibility(specialLecturerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
		Util.hideInputMethod(mContext, replyInput);
	}

	public void onCloseThumbClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}

		// Closing is permanent for this screen: later ad loads skip the floating pager and
		// updateThumbVisibility no longer shows it.
		thumbClosed = true;
		if (adThumbLayout != null) {
			adThumbLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape shows only the player; portrait restores the list and, unless community
		// features are off, the input bar and an already visible tab bar.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			refreshListView.setVisibility(View.GONE);
			publishView.setVisibility(View.GONE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (BaseApplication.isCommunityOff()) {
				publishView.setVisibility(View.GONE);
			} else {
				publishView.setVisibility(View.VISIBLE);
			}
			if (numberAndSwitchView != null && numberAndSwitchView.getVisibility() == View.VISIBLE) {
				if (BaseApplication.isCommunityOff()) {
					numberAndSwitchView.setVisibility(View.INVISIBLE);
				} else {
					numberAndSwitchView.setVisibility(View.VISIBLE);
				}
			}
			refreshListView.setVisibility(View.VISIBLE);
		}

		if (playerView != null) {
			playerView.adjustExtListViewMarginByOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
		}
		adjustBottomLayout(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
	}

	@Override
	public int getContentView() {
		return R.layout.lecture_main;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both flags are set before super.onCreate so the base class initialises with live
		// playback and the full message list.
		playback = true;
		showLecturerOnly = false;
		super.onCreate(savedInstanceState);
		// Without a lecture URL the rest of the setup is skipped.
		if (!hasLectureUrl()) {
			return;
		}

		int listenerCount = 0;
		if (lecture != null) {
			accountType = lecture.getAccountType();
			currentLectureId = lectureId;
			listenerCount = lecture.getListenerCount();
			StatisticsUtil.onEvent(this, "lecture", lecture.isFree() ? "免费讲座直播页pv" : "会员讲座直播页pv");
			StatisticsUtil.onGioContentIdentity("viplecture_live", String.valueOf(lectureId), null, false);
		}

		adThumbLayout = findViewById(R.id.ad_thumb_views);
		thumbAdPager = findViewById(R.id.thumb_views);
		numberAndSwitchView = findViewById(R.id.number_and_switch);
		publishView = findViewById(R.id.publish_view);
		if (BaseApplication.isCommunityOff()) {
			publishView.setVisibility(View.GONE);
		}
		sendCommentView = findViewById(R.id.send_comment_view);
		replyInput = findViewById(R.id.reply_to_author);
		normalView = findViewById(R.id.normal_view);
		if (null != replyInput) {
			replyInput.setOnTouchListener(this::onReplyInputTouch);
			replyInput.setSingleLine(false);
			replyInput.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(500, true, this));
		}

		specialLecturerView = findViewById(R.id.special_lecturer_view);

		// The chat list must exist before the header is added to it.
		initChatList();
		initListHeaderView();

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshListView.getLayoutParams();
		if (layoutParams != null) {
			// Places the chat list below the live player view.
			layoutParams.getRules()[RelativeLayout.BELOW] = R.id.live_view;
		}

		// 设置播放器
		playerView.setMuteDefault(false);
		playerView.setPlayRelativeInformation(videoUri, firstFrameUrl, lastFrameUrl, PlayerControlView.State.LIVE, this);
		playerView.setMessageListener(this);
		playerView.setLine(videoUrl);
		if (lecture != null) {
			playerView.setLines(lecture.getLines());
		}
		// The socket connects once the player is configured, because incoming messages are routed
		// through its control handler.
		connectWebSocket();

		// Upload support (executor, index queues, broadcast map and add button) exists only for
		// non-zero account types; the upload paths check or rely on these objects.
		if (accountType != 0) {
			uploadExecutor = Executors.newFixedThreadPool(1);
			pendingIndexes = new ArrayList<>();
			adminPendingIndexes = new ArrayList<>();
			((ImageView) findViewById(R.id.add)).setVisibility(View.VISIBLE);
			msgIdToBroadcastIdMap = new HashMap<>();
		}
		updateUserTotal(listenerCount);

		// The upload action must be in the filter before the receiver is registered.
		if (null != receiverFilter) {
			receiverFilter.addAction(ACTION_UPLOAD_AUDIO);
		}
		registerStatusReceiver();

		saveLectureHistory(lecture);
	}

	@Override
	protected void onDestroy() {
		// Clears the static lecture id, stops the upload thread, pauses fully, then saves the
		// current message list as the cache for this lecture.
		super.onDestroy();
		currentLectureId = 0;
		if (uploadExecutor != null) {
			try {
				uploadExecutor.shutdown();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		pauseLecture(true);
		LectureUtil.saveMessageCache(mContext, buildLectureCacheKey(lectureId), messages);
	}

	public void onFaqListClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}

		// Opens the question list for this lecture by id.
		Intent intent = new Intent(mContext, LectureFAQActivity.class);
		intent.putExtra("id", lectureId);
		startActivity(intent);
	}

	@Override
	public void onFavoriteBtnClick(View v) {
		super.onFavoriteBtnClick(v);
		// Favorites use content type 4 with the lecture id; the result arrives through
		// onFavoriteChanged.
		if (lecture != null) {
			if (lecture.isCollection()) {
				FavoriteUtil.cancelFavorite(mContext, String.valueOf(lectureId), 4, this, null);
			} else {
				FavoriteUtil.addFavorite(mContext, 4, String.valueOf(lectureId),
						lecture.getTitle(), lecture.getIntroduction(), lecture.getFirstImg(), this, null);
			}
		}
	}

	@Override
	public void onFavoriteChanged(boolean favorite) {
		super.onFavoriteChanged(favorite);
		if (lecture != null) {
			lecture.setCollection(favorite);
		}
	}

	@Override
	public void onAdClick(String entityId, String title, String extra, int from) {
		// Clicks are reported under the location where the ad is showing.
		StatisticsUtil.onGioLectureAdEvent("lecture_click", title, entityId, thumbShown ? "小浮窗" : "讲座直播banner");
	}

	public void onHideClick(View v) {
		v.setVisibility(View.GONE);
	}

	@Override
	public void onPageSelected(int position) {
		// Reports an exposure for each banner page, labelled by whether the floating ad is
		// showing.
		currentAdIndex = position;
		if (Util.getCount(adInfoList) > 0) {
			GetAdList.AdInfo bean = Util.getItem(adInfoList, position);
			if (bean != null) {
				StatisticsUtil.onGioLectureAdEvent("lecture_exposure", bean.getTitle(), bean.getEntityId(),
						thumbShown ? "小浮窗" : "讲座直播banner");
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marking the screen hidden stops the ad refresh. A locked screen, an ad click or a home
		// press keep the connection; otherwise the position is saved and the background handling
		// runs.
		activityVisible = false;
		// 屏幕锁定直接返回
		if (isScreenLocked) {
			return;
		}
		//点击广告跳转不断开连接
		if (adClicked || isHomeKeyPressed) {
			return;
		}
		lastPlayPosition = playerView.getPlayProgress();
		checkBackgroundState(true, true);
	}

	public void onPhotoClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}
		CaptureImageSelectActivity.startSelectForResult(this, REQUEST_SELECT_PHOTO, 1, true);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		super.onPullDownToRefresh(refreshView);

		// Ads are reloaded on pull only when the network is up.
		if (super.isNetworkAvailable(false)) {
			loadAdvertisements();
		}
	}

	public void onRecordClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}
		RouterUtil.openLectureRecord(mContext, REQUEST_RECORD_AUDIO, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts ad loading only when coming back from hidden, since the timer stopped then.
		if (!activityVisible) {
			activityVisible = true;
			loadAdvertisements();
		}
		if (isScreenLocked) {
			LogUtil.debugWithFile("onResume screen locked");
			isHomeKeyPressed = false;
			return;
		}
		// After background play the connection was kept, so no reconnect is checked; otherwise the
		// check is skipped only right after an ad click.
		if (isHomeKeyPressed && isBackgroundPlaying) {
			// 切换到后台，不重连
			LogUtil.debugWithFile("onResume from background play");
		} else {
			// 检查是否需要重连
			LogUtil.debugWithFile("onResume checkReconnect");
			//点击广告跳转不检查是否需要重连
			if (!adClicked) {
				checkReconnect();
			}
		}
		adClicked = false;
	}

	public void onSendCommentClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}

		String content = replyInput.getEditableText().toString();
		// Rejects input that is empty after trimming and removing newlines. Example: "  \n " trims
		// to empty and shows the toast.
		if (!TextUtils.isEmpty(content.trim()) && !TextUtils.isEmpty(content.trim().replaceAll("\\n", ""))) {
			replyInput.setText("");
			CommentUtil.updateCommentAreaHeight(mContext, normalView, false);
			CommentUtil.updateCommentAreaHeight(mContext, publishView, false);
			Util.hideInputMethod(mContext, replyInput);

			// 发送消息
			sendChatMessage(content, 0);
		} else {
			ToastUtil.show(mContext, "还没有输入文字哦~");
		}
	}

	@Override
	public void onSwitchClick(View v) {
		super.onSwitchClick(v);
		if (lecturerTextView != null && headerLecturerUnderline != null &&
				allTextView != null && headerAllUnderline != null) {
			// The header tabs are restyled only when all four views were found.
			switchTabStyle(v.getId() == R.id.lecturer_view, lecturerTextView, headerLecturerUnderline, allTextView, headerAllUnderline);
		}
	}

	@Override
	public void exitActivity() {
		// The back key first closes the image preview, then the extra-actions panel. Only then
		// does it leave, with backPressed set so onError2 will not reconnect while finishing.
		if (hideImagePreview()) {
			return;
		}
		if (specialLecturerView.getVisibility() == View.VISIBLE) {
			specialLecturerView.setVisibility(View.GONE);
		} else {
			backPressed = true;
			onBackPressed();
		}
	}

	@Override
	public void onError2() {
		// Failed sends are refreshed through the handler, and then the socket reconnects unless
		// reconnects are paused or the user is leaving.
		if (playerView != null && playerView.getPlayControlViewHandler() != null) {
			Handler playControlViewHandler = playerView.getPlayControlViewHandler();
			playControlViewHandler.sendMessage(Message.obtain(playControlViewHandler, WHAT_REFRESH_UPLOAD_STATUS));
		}
		if (!reconnectPaused && !backPressed) {
			if (isNetworkAvailable(false)) {
				LogUtil.debugWithFile("reconnect");
				connectWebSocket();
			}
		}
	}

	@Override
	public void onPlaybackStateChanged(boolean play) {
		// Playback start restores the connection if it was stopped, and a pause closes the socket
		// without a full pause.
		if (play) {
			checkReconnect();
		} else {
			pauseLecture(false);
		}
	}
}
