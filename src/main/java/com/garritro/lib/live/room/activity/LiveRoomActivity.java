/*
 * Runs one live or replay room screen, reached through the router with a room id, a content type
 * and an anchor flag. onCreate builds the views and helpers, then enterLiveRoom calls
 * requestEnterLive, and the room status in the answer picks a path: a draft leaves, a replay
 * builds a LivePlaybackView driven by time updates, and a live room hands channel tokens to
 * LiveSingleManage, logs into realtime messaging and joins the message channel. Incoming channel
 * messages are parsed into MessageBean and sent by instruct code to the bullet list, the hint bar,
 * the header or the shared messages list. Outgoing comments first pass an audit request, then go
 * to the comment API during replay or to the channel when live. Shared flags such as
 * messageLoggedIn, joinedMessageChannel, liveEnded, viewRestricted and fullScreen steer later
 * steps, and finish() uses them to leave the room, hand playback to a floating service and report
 * a daily viewing task.
 */
package com.garritro.lib.live.room.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.floatcontroller.FloatingWindowUtil;
import com.garritro.babyhealth.biz.live.activity.LiveRoomBaseActivity;
import com.garritro.babyhealth.biz.live.widget.LiveEventHandler;
import com.garritro.babyhealth.biz.live.widget.LiveMessageChannelListener;
import com.garritro.babyhealth.biz.live.widget.LiveMessageResultCallback;
import com.garritro.babyhealth.biz.live.widget.LiveUtil;
import com.garritro.babyhealth.biz.live.widget.LiveMessageCallbackDispatcher;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.live.CommentAuditReq;
import com.garritro.lib.api.usertask.DoUserTaskFast;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentUserInfo;
import com.garritro.lib.comment.model.SendCommentBody;
import com.garritro.lib.comment.model.SendCommentRsp;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.PaySuccessEvent;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.api.LeaveLiveReq;
import com.garritro.lib.live.room.api.LiveIntentData;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.live.room.api.SetLiveStatusReq;
import com.garritro.lib.live.room.api.event.LiveCommentEvent;
import com.garritro.lib.live.room.api.event.LiveRecommendClickEvent;
import com.garritro.lib.live.room.service.FloatLiveService;
import com.garritro.lib.third.agora.AgoraUtil;
import com.garritro.lib.live.room.util.LiveAudioFocusManager;
import com.garritro.lib.live.room.util.LiveDialogUtil;
import com.garritro.lib.live.room.util.LiveFloatUtil;
import com.garritro.lib.live.room.util.LiveShareUtil;
import com.garritro.lib.live.room.util.LiveSingleManage;
import com.garritro.lib.live.room.util.MessageUtil;
import com.garritro.lib.live.room.widget.LiveHintControl;
import com.garritro.lib.live.room.widget.LivePlaybackView;
import com.garritro.lib.live.room.widget.LiveRoomBulletScreenView;
import com.garritro.lib.live.room.widget.LiveRoomHeaderView;
import com.garritro.lib.live.room.widget.LiveRoomInputView;
import com.garritro.lib.live.room.widget.LiveVipCheckDialog;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.view.BottomDialog;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The route path and the Autowired names below are the extras this screen reads. mLiveId is also
 * read again from the intent in onNewIntent, and the audio focus listeners are set on the focus
 * manager in onCreate.
 */
@Route(path = "/live/detail")
public class LiveRoomActivity extends LiveRoomBaseActivity implements LiveAudioFocusManager.onRequestFocusResultListener, LiveAudioFocusManager.OnAudioFocusChangeListener {

	private final static String TAG = "LiveRoomActivity";

	// 直播间id
	@Autowired(name = "liveid")
	protected String mLiveId;

	// 直播内容分类
	@Autowired(name = "type")
	protected int mType;

	/**
	 * True when the current user hosts the room. Anchors get no input bar and no question hints,
	 * and backing out shows an end-live confirmation instead of closing.
	 */
	@Autowired(name = "isanchor")
	protected boolean isAnchor = false;

	// 访问信息
	private EnterLiveReq.EnterLiveResponse enterResponse;

	// 直播标题头部
	private LiveRoomHeaderView headerView;
	// 跑道
	private LiveRoomInputView inputView;

	/**
	 * Created only in the replay branch (status 2) and reused when the room is entered again. Its
	 * being non-null, together with isPlaybackState, sends comments to the comment API instead of
	 * the channel.
	 */
	private LivePlaybackView playbackView;

	// 实时消息弹幕
	private LiveRoomBulletScreenView bulletScreenView;

	// 顶部提示信息
	private LiveHintControl hintControl;

	/**
	 * Set from the enter response and changed by peer messages, where instruct 3 mutes and 4
	 * unmutes. onInputClick checks it before opening the input screen.
	 */
	private boolean speakAllowed = true;

	// agora 频道参数
	private String rtmLiveId;
	private String rtcLiveId;
	private String agoraRtmToken;
	private String agoraRtcToken;
	/**
	 * Numeric channel user id kept as a string; it is parsed back to int for the anchor's own
	 * video view.
	 */
	private String agoraUserId;
	/**
	 * Shared instance taken from LiveSingleManage.getInstance() in onCreate. Every messaging call
	 * checks it for null, and it is released on end of live or in finish().
	 */
	private LiveSingleManage singleManage;
	// 当前用户身份  1 登录用户 0 游客
	private int userIdentity;
	// 消息是否已经登录
	private boolean messageLoggedIn;
	// 是否已经加入消息频道
	private boolean joinedMessageChannel;

	/**
	 * Lets the answer-detail hint show once per playthrough. It is cleared when playback reaches
	 * the end or the playback view is reset.
	 */
	private boolean answerDetailShown = false;

	/**
	 * Question and recommend messages received on the channel (instructs 8, 9, 10 and 12). It is
	 * passed to the recommend dialog and pruned by instruct 18.
	 */
	private final List<MessageBean> messages = new ArrayList<>();

	// 当前观看人数
	private String viewerCount = "0";

	/**
	 * This field and the four below are copied from the enter response so buildShareContent can
	 * fill the share card.
	 */
	private String shareUrl;

	private String liveCoverUrl;

	private String liveName;

	private String liveLecturer;

	private String intro;

	private String liveTypeContent;
	// 右侧快捷工具集合展示布局朝向，视频右对齐或内容右对齐 0 或 1
	private int style;

	// 主播 uid
	private int remoteUid;

	// 音频焦点管理
	private LiveAudioFocusManager audioFocusManager;
	// 当前音量
	private int volume;
	// 音量调节步长
	private int volumeStep;

	// 进入直播间的时间
	private long enterTime;

	/**
	 * True between onResume and onPause. Permanent loss of audio focus mutes the live stream only
	 * while this is false.
	 */
	private boolean resumed = false;
	// 是否被禁止播放
	private boolean viewRestricted = false;

	/**
	 * Blocking dialog shown when the user may not watch. Back press dismisses it first, and its
	 * dismiss listener finishes the screen while viewRestricted is still true.
	 */
	private BaseDialogBuilder dialogBuilder;
	// 结束直播   用户退出
	private boolean liveEnded;
	// 纯净直播间 显示聊天列表
	private boolean chatListShown = true;
	/**
	 * Set by a PaySuccessEvent and consumed in the next onResume, which lifts the viewing
	 * restriction and enters the room again.
	 */
	private boolean paySuccess = false;

	// 是否更换布局展示
	private boolean needRestart;
	//是否是全屏视频展示
	private boolean fullScreen;
	// 提到列表弹框
	private BottomDialog dialog;

	/**
	 * Sets fullScreen so onResume rebuilds the portrait video view when the user comes back. It
	 * then opens the landscape screen with the remote uid and the last viewer count.
	 */
	private void enterLandscape(int remoteUid, View v) {
		fullScreen = true;
		LiveLandscapeActivity.Companion.start(mContext, remoteUid, viewerCount);
	}

	/**
	 * Viewers only. The container is sized from the stream's aspect: a landscape stream fills the
	 * screen width with a proportional height and a 90dp offset, for example 1280x720 on a 1080px
	 * wide screen gives 1080x607. Any other stream fills the whole screen. The full-screen icon
	 * shows only for landscape streams. The video view is attached only while the container is
	 * empty, so repeated size callbacks do not stack views.
	 */
	private void handleVideoSize(int remoteUid, int width, int height, int rotation) {
		LogUtil.e(TAG, "onVideoSizeChanged width :" + width + "height: " + height + "rotation :" + rotation);
		if (!isAnchor) {
			if (width > height) {
				UIUtil.setRelativeLayoutParams(liveVideoContainer, ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenWidth(mContext) * height / width, 0, Util.dpToPixel(mContext, 90), 0, 0);
			} else {
				UIUtil.setRelativeLayoutParams(liveVideoContainer, ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext), 0, 0, 0, 0);
			}
			//点击进入全屏直播页面
			if (null != fullVideoIconView) {
				fullVideoIconView.setVisibility(width > height ? View.VISIBLE : View.GONE);
				fullVideoIconView.setBackgroundResource(R.drawable.live_full_video_icon_view);
				fullVideoIconView.setOnClickListener(v-> enterLandscape(remoteUid, v));
			}
			LogUtil.e(TAG, "main :" + this);
			if (null != liveVideoContainer && liveVideoContainer.getChildCount() == 0) {
				LiveUtil.setLiveVideoView(liveVideoContainer, remoteUid, isAnchor);
				LogUtil.e(TAG, "add live videoView " + this);
			}

		}
	}

	/**
	 * Parses the raw JSON message and appends the result to the bullet list.
	 */
	private void addChatMessage(String content) {
		// Shown in the chat list at once, whether or not sending succeeds.
		if (null != bulletScreenView) {
			bulletScreenView.addMessageData(MessageUtil.parseMessage(content));
		}
	}

	/**
	 * Confirm action of the anchor's end dialog. It asks the server to stop the live, and only on
	 * success closes the dialog and broadcasts the leave message. That broadcast finishes the
	 * screen with liveEnded set. An error code leaves the dialog open.
	 */
	private void stopLive(View view) {
		new SetLiveStatusReq(enterResponse.getLive().getLiveId(), "/live/stopLive").request(mContext,
				new APIBase.ResponseListener<APIEmptyResponseData>() {
					@Override
					public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean isBusinessSuccess) {
						DialogUtil.cancelDialog(view);
						sendLeaveMessage();
					}

					@Override
					public void onFailure(int errorCode, String errorMsg) {
					}

					@Override
					public void onFailureWithException(String url, Exception exception) {
						ResponseErrorNotifier.notifyError(this, url, exception);
					}
				});
	}

	/**
	 * Runs only after the audit request accepts the text, and takes one of three routes. During a
	 * replay the text is posted as a LIVE comment through the comment API and nothing goes to the
	 * channel. A buy event is shown in the buy strip and sent with no stats. A normal chat line is
	 * shown at the top of the list, and message login and channel join are started if they are
	 * missing before it is sent.
	 */
	private void sendLiveComment(LiveCommentEvent event) {
		if (null != playbackView && null != enterResponse && null != enterResponse.getLive() && enterResponse.getLive().isPlaybackState()) {
			SendCommentBody body = new SendCommentBody(enterResponse.getLive().getLiveId(), "LIVE", event.getContent(), null);
			CommentUtil.writeComment2(mContext, body, new APIBase.ResponseListener<SendCommentRsp>() {
				@Override
				public void onSuccess(SendCommentRsp data, String url, String cacheKey, String msg, boolean isBusinessSuccess) {
					StatisticsUtil.onGioEvent("live_commentSubmit", "type", "", "contentID", mLiveId, "contenttitle",
							liveName, "content", liveTypeContent);
				}

				@Override
				public void onFailure(int errorCode, String errorMsg) {
				}

				@Override
				public void onFailureWithException(String url, Exception exception) {
					ResponseErrorNotifier.notifyError(this, url, exception);
				}
			});
			return;
		}
		if (event.isBuying()) {
			// 20 is the instruct code that handleRtmMessage shows as a buy notice, so the local
			// and remote buy notices look the same.
			String msg = MessageUtil.buildJsonMessage(mLiveId, agoraUserId, rtmLiveId, event.getContent(), "", 20);
			if (null != bulletScreenView) {
				bulletScreenView.addBuyMsg(Util.parseJson(msg, MessageBean.class));
			}
			sendMessageToChannel(false, false, event.isUploadServer(), msg);
		} else {
			// Speaking reopens a hidden chat list, so the user's own line is visible.
			if (!chatListShown) {
				toggleChatList();
			}
			String message = MessageUtil.buildSendMessage(mLiveId, agoraUserId, rtmLiveId, event.getContent(), event.getAtInfo());
			if (null != bulletScreenView) {
				bulletScreenView.dismissMineDialog();
				//说话要置顶显示
				bulletScreenView.clearUpdateTime();
				bulletScreenView.addMessageData(MessageUtil.parseMessage(message));
			}

			// 是否登录实时消息
			if (!messageLoggedIn) {
				loginRealtimeMessage();
			}

			// 进入消息频道
			if (!joinedMessageChannel) {
				joinMessageChannel();
			}
			// The send follows at once, without waiting for the login or join callbacks above.
			sendMessageToChannel(false, true, event.isUploadServer(), message);
		}
	}

	/**
	 * 发送消息
	 *
	 * @param content 消息内容
	 */
	private void sendMessageToChannel(boolean leave, boolean submitStats, boolean uploadServer, String content) {
		// leave makes completion or failure finish the screen with liveEnded set. submitStats
		// records a comment stat on success. uploadServer true skips the local echo through
		// addChatMessage. Empty content returns before any of this, including the leave handling.
		if (TextUtils.isEmpty(content)) {
			return;
		}
		//无论能否发送成功，都显示在聊天列表里面
		if (!uploadServer) {
			runOnUiThread(() -> addChatMessage(content));
		}
		// Without a manager nothing is sent, but a leave request still marks the room ended and
		// finishes the screen.
		if (null != singleManage) {
			// The two onSuccess overloads only relay raw results to the dispatcher. onComplete and
			// onFailure drive the rest of the flow.
			singleManage.fetchLiveInfo(content, new LiveMessageResultCallback() {
				@Override
				public void onSuccess(Map result) {
					LiveMessageCallbackDispatcher.notifyMapResult(this, result);
				}

				@Override
				public void onSuccess(String result) {
					LiveMessageCallbackDispatcher.notifyStringResult(this, result);
				}

				@Override
				public void onComplete(Void nothing) {
					// Finishing and stats are moved to the UI thread through runOnUiThread before
					// they touch the activity.
					runOnUiThread(() -> onSendComplete(leave, submitStats));
				}

				private void onSendComplete(boolean leave, boolean submitStats) {
					LogUtil.i(TAG, "发送消息成功");
					if (leave) {
						liveEnded = true;
						finish();
					} else if (submitStats) {
						StatisticsUtil.onGioEvent("live_commentSubmit", "type", "", "contentID", mLiveId, "contenttitle",
								liveName);
					}
				}

				@Override
				public void onFailure(int errorCode, String errorDesc) {
					LogUtil.i(TAG, "" + errorCode + "] errorDesc [" + errorDesc + "]");
					StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "LiveRoom", UserInforUtil.getMemberStrId(), "发送消息失败",
							"errorCode [" + errorCode + "] errorDesc [" + errorDesc + "]");
					// A send failure still honours leave, so ending the live does not depend on
					// the broadcast getting through.
					if (leave) {
						liveEnded = true;
						runOnUiThread(LiveRoomActivity.this::finish);
					}
				}
			});
		} else {
			if (leave) {
				liveEnded = true;
				finish();
			}
		}
	}

	/** 按当前音量调整直播音量 */
	private void updateVolume() {
		// Applies only to a live room, not a replay. The volume keys call this after clamping
		// volume to 0..400.
		if (null != enterResponse) {
			EnterLiveReq.LiveData liveData = enterResponse.getLive();
			if (null != liveData && liveData.isLive()) {
				LiveUtil.setLiveVolume(volume);
			}
		}
	}

	/** 退出直播间提示 */

	private void showEndLiveDialog() {
		// Does nothing until the enter response has arrived. onKeyDown still consumes the anchor's
		// back key in that case, so back presses have no effect then.
		if (null != enterResponse && null != enterResponse.getLive()) {
			String content = "" + DateTimeUtil.format("", DateTimeUtil.getCurrentTimestamp()) + "，确定要结束本场直播吗？";
			DialogUtil.showCustomAlertDialog(mContext, "", content, "", LiveRoomActivity::onCancelDialogClick, "", this::stopLive);
		}
	}

	private static void onCancelDialogClick(View view) {
		DialogUtil.cancelDialog(view);
	}

	@Override
	public boolean isFloatingWindowFilter() {
		return true;
	}

	/** The anchor must not leave the room through a hint, whose click opens a page and closes the room. */
	public boolean isHintClickDisabled() {
		return isAnchor;
	}

	/**
	 * Anchor only. Rebuilds the container with the anchor's own camera view, using agoraUserId,
	 * enables video and hides the placeholder background. It runs whether message login succeeds
	 * or fails, so the preview appears in both cases.
	 */
	private void resetAnchorView() {
		if (isAnchor) {
			if (null != liveVideoContainer) {
				liveVideoContainer.removeAllViews();
				LiveUtil.setLiveVideoView(liveVideoContainer, Util.parseInt(agoraUserId), isAnchor);
				AgoraUtil.setVideoEnabled(true);
			}
			if (null != liveDefaultBg) {
				liveDefaultBg.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * 根据时间轴上信息，展示顶部某条信息弹窗及展示规则  直播回放及直播问题
	 *
	 * @param time 时间轴
	 * @param recommendList
	 */
	private void showTimedRecommend(int time, List<EnterLiveReq.RecommendData> recommendList) {
		// Offers at most one hint per call: the first item whose showTime equals the current
		// playback second and that yields a message. Later matches at the same second are skipped.
		if (Util.getCountGreaterThanZero(recommendList)) {
			for (EnterLiveReq.RecommendData recommendData : recommendList) {
				if (null != recommendData && time == recommendData.getShowTime()) {
					MessageBean messageBean = MessageUtil.buildRecommendMessage(recommendData);
					if (null != messageBean) {
						if (null != hintControl) {
							hintControl.offerTopMessage(messageBean);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Keys each usable recommend item by its id. Items with an empty id, or for which no message
	 * can be built, are left out, and a repeated id keeps the last item.
	 */
	private void fillRecommendMap(Map<String, MessageBean> recommendMap, List<EnterLiveReq.RecommendData> recommendList) {
		String key;
		MessageBean messageBean;
		if (null == recommendMap) {
			recommendMap = new HashMap<>();
		}
		if (Util.getCountGreaterThanZero(recommendList)) {
			for (EnterLiveReq.RecommendData recommendData : recommendList) {
				if (null != recommendData && !TextUtils.isEmpty(recommendData.getId())) {
					key = recommendData.getId();
					messageBean = MessageUtil.buildRecommendMessage(recommendData);
					if (null != messageBean) {
						recommendMap.put(key, messageBean);
					}
				}
			}
		}
	}

	/**
	 * Checks the live messaging state through the manager. Both outcomes call initLive and
	 * resetAnchorView on the UI thread. Only success sets messageLoggedIn and goes on to join the
	 * channel; after a failure, sendLiveComment retries the login the next time the user speaks.
	 */
	private void initLiveMessage() {
		if (null != singleManage) {
			singleManage.checkLive(new LiveMessageResultCallback() {
				@Override
				public void onSuccess(Map result) {
					LiveMessageCallbackDispatcher.notifyMapResult(this, result);
				}

				@Override
				public void onSuccess(String result) {
					LiveMessageCallbackDispatcher.notifyStringResult(this, result);
				}

				@Override
				public void onComplete(Void nothing) {
					runOnUiThread(() -> onLoginSuccess());
				}

				private void onLoginSuccess() {
					messageLoggedIn = true;
					singleManage.initLive();
					resetAnchorView();
					// 进入消息频道
					joinMessageChannel();
				}

				@Override
				public void onFailure(int errorCode, String errorDesc) {
					runOnUiThread(() -> onLoginFailure(errorCode, errorDesc));
				}

				private void onLoginFailure(int errorCode, String errorDesc) {
					LogUtil.i(TAG, "initLiveMessage onFailure errorCode:" + errorCode + " errorDesc: " + errorDesc);
					messageLoggedIn = false;
					singleManage.initLive();
					resetAnchorView();
				}
			});
		}
	}

	/**
	 * Loads the top hints only for viewers and only when the list is non-empty.
	 */
	private void updateRecommendList(List<EnterLiveReq.RecommendData> recommendList) {
		if (!isAnchor && null != hintControl && Util.getCount(recommendList)>0) {
			hintControl.loadTopMessages(recommendList);
		}
	}

	/**
	 * Compares the identity saved at creation with the current one. For example, a guest who logs
	 * in elsewhere comes back as 0 to 1. The room is then requested again, the new identity stored
	 * and a join message sent. The true result stops onResume from entering the room a second
	 * time.
	 */
	private boolean checkUserIdentity() {
		// 检测用户身份是否发送了变化
		int currentIdentity = currentIdentity();
		if (userIdentity != currentIdentity) {
			// 重新进入直播间
			LogUtil.i(TAG, "用户身份发生改变");
			enterLiveRoom();
			userIdentity = currentIdentity;
			sendJoinRoomMessage();
			return true;
		}
		return false;
	}

	/** 加入消息频道 */

	private void joinMessageChannel() {
		// 加入频道
		if (null != singleManage) {
			// Passes this activity along with the callback. Success sets joinedMessageChannel and
			// announces the user to the room. Failure only clears the flag and records a debug
			// stat, leaving the retry to sendLiveComment.
			singleManage.initMessageChannel(this, new LiveMessageResultCallback() {
				@Override
				public void onSuccess(Map result) {
					LiveMessageCallbackDispatcher.notifyMapResult(this, result);
				}

				@Override
				public void onSuccess(String result) {
					LiveMessageCallbackDispatcher.notifyStringResult(this, result);
				}

				@Override
				public void onComplete(Void nothing) {
					runOnUiThread(this::onJoinSuccess);
				}

				private void onJoinSuccess() {
					joinedMessageChannel = true;
					LogUtil.i(TAG, "加入消息频道成功  isJoinMessageChannel[" + joinedMessageChannel + "]");
					//推送加入直播间消息成功
					sendJoinRoomMessage();
				}

				@Override
				public void onFailure(int errorCode, String errorDesc) {
					joinedMessageChannel = false;
					LogUtil.i(TAG, "加入消息频道失败 isJoinMessageChannel [" + joinedMessageChannel + "]");
					StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "LiveRoom", UserInforUtil.getMemberStrId(), "加入消息频道失败",
							"errorCode [" + errorCode + "] errorDesc [" + errorDesc + "]");
				}
			});
		}
	}

	/**
	 * Loads the room for mLiveId and mType and drives the screen from the answer. A missing body
	 * or live item sends the user to the live main page and finishes with liveEnded set. Otherwise
	 * the response and display fields are cached, and a viewer who may not watch gets the blocking
	 * dialog and the method stops. Then the live status picks a branch: 0 is draft, 2 is replay, 1
	 * is live. Any other value gets only the header and the input style.
	 */
	private void requestEnterLive() {
		new EnterLiveReq(mLiveId, mType).request(mContext, new APIBase.ResponseListener<EnterLiveReq.EnterLiveResponse>() {

			@Override
			public void onSuccess(EnterLiveReq.EnterLiveResponse data, String url, String cacheKey, String msg, boolean isBusinessSuccess) {
				if (null != data && null != data.getLive()) {
					enterResponse = data;

					// The type from the server replaces the routed one, so later router calls and
					// the floating service use it.
					mType = data.getType();
					liveTypeContent = data.getLiveTypeContent();
					speakAllowed = data.isSpeak();
					EnterLiveReq.LiveData liveData = data.getLive();
					shareUrl = data.getShareUrl();
					liveCoverUrl = liveData.getLiveCover();
					liveLecturer = liveData.getLiveLecturer();
					liveName = liveData.getLiveName();
					intro = liveData.getLiveIntro();
					style = liveData.getStyle();
					StatisticsUtil.onGioEvent("live_detail", "form", liveData.isVipOnly() ? "" : "", "type", 1 == liveData.getLiveStatus() ? "" : "", "contentID", mLiveId, "contenttitle", liveData.getLiveName(), "content", liveTypeContent);
					// Anchors are never blocked. The dialog fills the screen and cannot be
					// cancelled, and dismissing it finishes the screen unless onResume cleared
					// viewRestricted after a payment.
					if (!isAnchor && !data.isAllowView()) {
						viewRestricted = true;
						//弹框阻拦观看
						dialogBuilder = new LiveVipCheckDialog(mContext).setLiveInfo(liveData, data.getRedirectSkipModel()).setCancelable(false).addOnDismissListener(di -> {
							if (viewRestricted) {
								finish();
							}
						}).setWidth(-1).setHeight(-1);
						DialogManager.getInstance().add(dialogBuilder);
						return;
					}

					// 直播间标题补充展示样式选择
					if (null != headerView) {
						headerView.initLiveRoomInfo(data.getLiveTypeContent(), data.getLiveTypeImg());
						// viewerCount is stored as text because later updates (instruct 15) arrive
						// as strings.
						viewerCount = String.valueOf(liveData.getViewCount());
						headerView.updateLiveRoomCount(liveData.getViewCount());
						headerView.setQuestionStatus(liveData.getLiveId(), liveData.getLiveStatus(), liveData.getRecuritStatus(), headerClickListener);
						headerView.setFollowUserView(data.getCreatorUserInfoList());
					}

					if (null != inputView) {
						inputView.setBottomStyle(style);
					}
					switch (liveData.getLiveStatus()) {
						// 草稿
						case 0:
							// A draft cannot be watched, so the live main page opens and the
							// screen finishes as ended, which makes finish() send the leave
							// request.
							setInputVisible(true);
							RouterUtil.openLiveMain(mType);
							liveEnded = true;
							finish();
							break;
						// 回放
						case 2:
							// Replay branch. The bottom input is hidden. When a video URL exists,
							// audio focus is requested and the playback view is built or reset.
							setInputVisible(false);
							// 视频相关
							View view = liveBottomView;
							view.setVisibility(View.GONE);
							if (null != livePlaybackView) {
								String playbackUrl = data.getVideoUrl();
								if (!TextUtils.isEmpty(playbackUrl)) {
									if (null != headerView) {
										headerView.setLiveBackUrl(playbackUrl);
									}
									if (null != audioFocusManager) {
										audioFocusManager.requestFocus();
									}
									// The first load creates and wires the view. Entering again,
									// through onNewIntent or an identity change, keeps the view
									// and only resets its state and the answer hint flag.
									if (null == playbackView) {
										StatisticsUtil.onEvent(mContext, "live", "");
										playbackView = new LivePlaybackView(mContext);
										livePlaybackView.addView(playbackView);
										// 横竖屏切换
										playbackView.setFullVideoBackClick(v -> {
											// Toggles the requested orientation.
											// onConfigurationChanged then updates fullScreen and
											// both views.
											if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
												setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
											} else {
												setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
											}
										});
										playbackView.setOnTimeUpdateListener((curSource, duration) -> {
											if (null != hintControl) {
												// curSource is in seconds and duration in
												// milliseconds. For example, a duration of 600000
												// ends at second 600, which re-arms the answer hint
												// for the next playthrough.
												if (curSource == (duration / 1000)) {
													answerDetailShown = false;
												}
												// The answer detail is offered in the first two
												// seconds, once per playthrough, with its type
												// forced to 1001 first.
												if (null != data.getLiveAnswerDetail() && curSource <= 2 && !answerDetailShown) {
													answerDetailShown = true;
													data.getLiveAnswerDetail().setType(1001);
													List<EnterLiveReq.RecommendData> answers = new ArrayList<>();
													answers.add(data.getLiveAnswerDetail());
													showTimedRecommend(curSource, answers);
												}
												showTimedRecommend(curSource, data.getRecommendTimeLineList());
											}

										});
										playbackView.setOnShareClickListener(() -> {
											StatisticsUtil.onEvent(mContext, "live", "");
											ShareContent content = buildShareContent();
											if (null != buildShareContent()) {
												RouterUtil.openShareWithCopy(content, "", null);
											}
										});
									} else {
										answerDetailShown = false;
										playbackView.resetState();
									}
									playbackView.setNeedRequestAudioFocus(false);
									// Starts from the position that finish() saved in
									// LiveFloatUtil when the replay last moved to the floating
									// window.
									playbackView.updateData(data, (int) LiveFloatUtil.getLiveValue(mContext, liveData.getLiveId()));

									ViewGroup toolsLayout = playbackView.getToolsContainer();
									if (null != toolsLayout) {
										// Source type 2 marks replay hints; the live branch passes
										// 1.
										setupHintControl(toolsLayout, 2, liveData.getLiveName());
									}
								}
							}
							break;

						// 直播中
						case 1:
							// Live branch. The id and type are saved to profile storage, the
							// channel tokens go to the manager, and audio focus is requested
							// before message login starts.
							ProfileUtil.setKeyValue("liveid", mLiveId);
							ProfileUtil.setKeyValue("liveid_type", mType);
							setInputVisible(true);
							// 直播播放地址，初始化声网并监听回调
							agoraRtcToken = data.getAgoraRtcToken();
							// The message channel and the video channel both use the live id as
							// their name.
							rtmLiveId = liveData.getLiveId();
							agoraRtmToken = data.getAgoraRtmToken();
							rtcLiveId = liveData.getLiveId();
							agoraUserId = String.valueOf(data.getAgoraUserId());
							if (null != singleManage) {
								singleManage.setLiveParams(agoraRtcToken, rtmLiveId, agoraRtmToken, rtcLiveId, isAnchor, agoraUserId);
							}
							if (null != audioFocusManager) {
								audioFocusManager.requestFocus();
							}
							// 初始化声网视频频道消息
							initLiveMessage();
							// 弹幕
							if (null != bulletScreenView) {
								// Recent comments fill the list only when it is empty, so entering
								// again does not add them twice.
								if (Util.getCount(data.getRecentCommentList()) > 0 && bulletScreenView.getListSize() == 0) {
									bulletScreenView.addMessageData(data.getRecentCommentList());
								}
								setupHintControl(bulletScreenView.getHintToolsLayout(), 1, liveData.getLiveName());
							}
							if (null != hintControl) {
								// The hint messages are rebuilt from the response on each load.
								Map<String, MessageBean> recommendMap = new HashMap<>();
								fillRecommendMap(recommendMap, data.getRecommendItemList());
								hintControl.resetMessages(recommendMap);
								updateRecommendList(data.getRecommendItemList());
							}

							break;
					}
				} else {
					setInputVisible(true);
					RouterUtil.openLiveMain(mType);
					liveEnded = true;
					finish();
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}

			@Override
			public void onFailureWithException(String url, Exception exception) {
				ResponseErrorNotifier.notifyError(this, url, exception);
			}
		});
	}

	/* 检测用户身份类型 */
	private int currentIdentity() {
		// A guest is 0 and a logged-in user is 1, the same coding as the userIdentity field.
		return UserInforUtil.isGuest() ? 0 : 1;

	}

	/**
	 * Shared entry point for creation, a new intent, an identity change and a finished payment. It
	 * stops any floating live window first, then requests the room.
	 */
	private void enterLiveRoom() {
		// 埋点
		StatisticsUtil.onEvent(mContext, "live", "");
		// 处理悬浮直播显示状态
		FloatLiveService.stopFloatService(mContext);
		// 根据直播Id，直播类型请求回放地址，跑道信息等等
		requestEnterLive();
	}


	/**
	 * Releases any earlier hint control, then moves the tools layout to the opposite side: style 0
	 * pins it to the parent end and style 1 to the start, with 15dp side margins. The layout's
	 * params must be RelativeLayout.LayoutParams for the cast to hold. The new control reports
	 * question counts to the badge on the input bar.
	 */
	private void setupHintControl(ViewGroup toolsLayout, int sourceType, String liveName) {
		if (null != hintControl) {
			hintControl.release();
		}
		RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) toolsLayout.getLayoutParams();
		titleLp.removeRule(style == 0 ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_END);
		titleLp.addRule(style == 0 ? RelativeLayout.ALIGN_PARENT_END : RelativeLayout.ALIGN_PARENT_START);

		int margin = Util.dpToPixel(this, 15);
		titleLp.rightMargin = Util.dpToPixel(this, 15);
		titleLp.leftMargin = margin;
		hintControl = LiveHintControl.create(LiveRoomActivity.this, sourceType, liveName, toolsLayout, liveTypeContent, new LiveHintControl.LiveHintListener() {
			@Override
			public void onCountChanged(int count) {
				if (null != inputView) {
					inputView.updateQuestCount(count);
				}
			}

			@Override
			public void onHintHidden() {

			}
		});
		hintControl.setPosition(style);
	}

	/** 提供实时消息 初始登录接口 */

	private void loginRealtimeMessage() {
		// Retry path used when a user speaks before login has succeeded. On completion it sets
		// messageLoggedIn and joins the channel. Unlike initLiveMessage, it does not switch to the
		// UI thread first.
		if (null != singleManage) {
			singleManage.initLiveMessage(new LiveMessageResultCallback() {
				@Override
				public void onSuccess(Map result) {
					LiveMessageCallbackDispatcher.notifyMapResult(this, result);
				}

				@Override
				public void onSuccess(String result) {
					LiveMessageCallbackDispatcher.notifyStringResult(this, result);
				}

				@Override
				public void onComplete(Void nothing) {
					LogUtil.i(TAG, "实时消息登录成功");
					messageLoggedIn = true;
					// 进入消息频道
					joinMessageChannel();
				}

				@Override
				public void onFailure(int errorCode, String errorDesc) {
					LogUtil.i(TAG, "initLiveMessage onFailure errorCode:" + errorCode + " errorDesc: " + errorDesc);
					messageLoggedIn = false;
					StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "LiveRoom", UserInforUtil.getMemberStrId(), "实时消息登录失败",
							"errorCode [" + errorCode + "] errorDesc [" + errorDesc + "]");
				}
			});
		}
	}

	/**
	 * Creates the child views inside containers supplied by the base activity and wires their
	 * clicks. onCreate runs it before enterLiveRoom, so the response handler finds the header,
	 * input and bullet views in place.
	 */
	private void initViews() {
		//实时消息弹幕
		liveBulletScreenView.addView(bulletScreenView = new LiveRoomBulletScreenView(mContext, isAnchor));

		//标题头部
		liveHeaderView.addView(headerView = new LiveRoomHeaderView(mContext));
		headerView.onBackPage(view -> onBackPage(view));
		headerView.onOpenLiveHomePage(view -> onOpenLiveHome(view));
		headerView.setHeaderStyle(isAnchor);

		liveDefaultBg.setBackgroundResource(R.color.black);

		// 用户输入区域与功能区域
		liveBottomView.addView(inputView = new LiveRoomInputView(mContext));

		liveBottomView.setOnClickListener(this::onInputAreaClick);

		inputView.onInputClick(this::onInputClick);
		// 分享
		inputView.onShareClick(this::onShareClick);
		// @我
		inputView.onAtClick(this::onAtClick);
		// 购买课程
		inputView.onShoppingClick(this::onShoppingClick);
		//答疑
		inputView.onQuestClick(this::onQuestClick);

		baseContentView.setOnClickListener(this::onChatToggleClick);
		bulletScreenView.setListRightClickListener(this::onListRightClick);

	}

	/**
	 * Only a room in live status (1) can hide or show the chat list. During a replay, or before
	 * the response arrives, the call does nothing.
	 */
	private void toggleChatList() {
		if (null != bulletScreenView && null != enterResponse && null != enterResponse.getLive() && enterResponse.getLive().getLiveStatus() == 1) {
			chatListShown = !chatListShown;
			bulletScreenView.isShowChatList(chatListShown);
		}
	}

	private void setInputVisible(boolean visible) {
		//进入独立直播间，房主关闭整个发消息的输入，游客则按正常逻辑
		if (null != inputView) {
			if (isAnchor) {
				inputView.setVisibility(View.GONE);
			} else {
				inputView.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		}
	}

	/**
	 * The anchor's back goes to the end-live confirmation. A viewer in full screen returns to
	 * portrait first. Otherwise normal back handling runs, which may ask for the floating
	 * permission.
	 */
	private void onBackPage(View v) {
		if (isAnchor) {
			showEndLiveDialog();
			return;
		}
		/** 全屏下退出视频 */
		if (fullScreen ) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else {
			onBackPressed();
		}
	}

	private void onListRightClick(View v) {
		toggleChatList();
	}

	/**
	 * Viewers only. If the floating permission prompt appears, the action stops. Otherwise the
	 * room page opens by id and this screen finishes, where finish() may move playback to the
	 * floating window.
	 */
	private void onOpenLiveHome(View v) {
		if (!isAnchor) {
			if(checkFloatingPermission()) {
				return;
			}
			RouterUtil.openLiveById(mLiveId, mType);
			finish();
		}

	}

	private void onInputAreaClick(View v) {
		if (!chatListShown) {
			toggleChatList();
		}
	}

	/**
	 * Guests are sent to login and muted users get a toast. Everyone else opens the separate input
	 * screen.
	 */
	private void onInputClick(View v) {
		if (UserInforUtil.isGuest()) {
			RouterUtil.openLoginPageWithFlag(null, true);
		} else {
			if (speakAllowed) {
				LiveRoomInputActivity.startInput(mContext);
			} else {
				ToastUtil.show("当前用户已被禁言");
			}
		}
	}

	/** 分享直播预览 */

	private void onShareClick(View v) {
		// Ignores fast double taps and shares the room as LiveSpecial content built from the
		// stored response.
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}
		if (null != enterResponse) {
			EnterLiveReq.LiveData liveData = enterResponse.getLive();
			if (null != liveData) {
				RouterUtil.openShareWithCopy(LiveShareUtil.buildShareContent(mContext, liveData.getLiveId(),
						enterResponse.getShareUrl(), liveData.getLiveName(), liveData.getLiveIntro(), liveData.getLiveCover(),
						liveData.getLiveLecturer(), enterResponse.getLiveTypeContent(), liveData.getMiniproPath(), liveData.getMiniproUserName(),
						ShareContent.ContentType.LiveSpecial), "", null);
			}
		}
	}

	/** @我 */

	private void onAtClick(View v) {
		// Guests are sent to login. Logged-in users see the comment dialog for this room.
		if (UserInforUtil.isGuest()) {
			RouterUtil.openLoginPageWithFlag(null, true);
		} else if (null != enterResponse) {
			StatisticsUtil.onEvent(mContext, "live", "正在直播页@我点击数");
			EnterLiveReq.LiveData liveData = enterResponse.getLive();
			if (null != liveData) {
				LiveDialogUtil.showCommentDialog(mContext, liveData.getLiveId(), liveData.isLive());
			}
		}
	}

	/** 购买课程 */

	private void onShoppingClick(View v) {
		if (null != enterResponse) {
			EnterLiveReq.LiveData liveData = enterResponse.getLive();
			if (null != liveData) {
				// The dialog is kept in a field so finish() and instruct 18 can dismiss or rebuild
				// it. Lists changed inside it come back through questionCountListener.
				dialog = LiveDialogUtil.showRecommendNoticeDialog(mContext, liveData.getLiveId(), liveData.getLiveName(),
						messages, enterResponse, liveData.isLive(),questionCountListener,style);
			}
		}
	}

	/** 提到列表 */

	private void onQuestClick(View v) {
		if (null != enterResponse) {
			StatisticsUtil.onEvent(mContext, "live", "正在直播页提到点击数");
			EnterLiveReq.LiveData liveData = enterResponse.getLive();
			if (null != liveData) {
				dialog = LiveDialogUtil.showRecommendNoticeDialog(mContext, liveData.getLiveId(), liveData.getLiveName(), messages, enterResponse,
						liveData.isLive(), questionCountListener,style);
			}
		}
	}

	/** 纯净直播播放器切换显示消息列表 */

	private void onChatToggleClick(View v) {
		toggleChatList();
	}

	/** 答疑入口 */
	View.OnClickListener headerClickListener = v -> onWindowClick(v);

	/**
	 * Ignores double taps and opens the question page, unless the floating permission prompt stops
	 * it. A viewer then finishes this screen. An anchor with the permission clears the local
	 * video, detaches event listeners and starts the floating live service, and sets needRestart
	 * so onResume attaches them again. An anchor without the permission only opens the page.
	 */
	private void onWindowClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}
		if (null != enterResponse && null != enterResponse.getLive()) {
			if(checkFloatingPermission()) {
				return;
			}
			RouterUtil.openLiveQuestion(enterResponse.getLive().getLiveId(), isAnchor);
			// 埋点
			StatisticsUtil.onEvent(mContext, "live", "");
			if (isAnchor) {
				// 主播用户退出
				if (FloatingWindowUtil.hasFloatPermission(mContext)) {
					if (null != liveVideoContainer) {
						liveVideoContainer.removeAllViews();
					}
					if (null != liveDefaultBg) {
						liveDefaultBg.setVisibility(View.VISIBLE);
					}
					// 悬浮直播
					needRestart = true;
					LiveUtil.removeRtcEventHandler(this);
					LiveUtil.removeClientInitListener(this);
					FloatLiveService.startFloatService(mContext,
							new LiveIntentData(true, enterResponse.getVideoUrl(), enterResponse.getLive().getLiveId(), enterResponse.getLive().getLiveName(), remoteUid,
									true, mType, isAnchor, enterResponse.getLive().isAnchorUsePhone(),enterResponse.getLive().isHorizontalScreen()));
				}
			} else {
				finish();
			}
		}
	}
    /**
     * Passed to the recommend dialog, so updates from it go through onRecommendUpdated.
     */
    OnUpdateQuestionCountListener questionCountListener = list -> onRecommendUpdated(list);
	/**
	 * Callback for a dialog that has changed the recommend list.
	 */
	public interface OnUpdateQuestionCountListener {
		void onQuestionCountUpdated(List<EnterLiveReq.RecommendData> recommendList);
	}

	/**
	 * Stores the new list in the cached response and rebuilds the hints from it. Nothing is stored
	 * when there is no hint control.
	 */
	private void onRecommendUpdated(List<EnterLiveReq.RecommendData> recommendList) {
		if (null != hintControl) {
			enterResponse.setRecommendItemList(recommendList);
			Map<String, MessageBean> recommendMap = new HashMap<>();
			fillRecommendMap(recommendMap, recommendList);
			hintControl.clearMessages();
			hintControl.resetMessages(recommendMap);
			updateRecommendList(recommendList);
		}
	}

	/**
	 * Confirmation after a live has ended: opens the live main page and finishes. liveEnded was
	 * set when the end message arrived, so finish() sends the leave request.
	 */
	private void onEndConfirmClick(View v) {
		DialogUtil.cancelDialog(v);
		RouterUtil.openLiveMain(mType);
		finish();
	}

	/** Message */

	@Override
	public void onChannelMessageReceived(LiveMessageChannelListener.RtmMessage rtmMessage, LiveMessageChannelListener.RtmChannelMember rtmChannelMember) {
		// Moves the message to the UI thread before any view is touched.
		runOnUiThread(() -> this.handleRtmMessage(rtmMessage));
	}

	/**
	 * Parses the text into a MessageBean and branches on its instruct code. Most cases return.
	 * Only 20 and 21 fall through to the tail, where viewers drop the top hint that has the same
	 * content id. Unknown codes are only logged.
	 */
	private void handleRtmMessage(LiveMessageChannelListener.RtmMessage rtmMsg) {
		if (null == rtmMsg) {
			return;
		}
		MessageBean messageBean = MessageUtil.parseMessage(rtmMsg.getText());
		if (messageBean == null) {
			return;
		}
		switch (messageBean.getInstruct()) {
			// Codes 8, 9 and 12 are question-type items. Viewers keep them in messages for the
			// list dialog and offer them as top hints.
			case 8:
			case 9:
			case 12:
				// 展示题目，主播不展示
				if (!isAnchor) {
					messages.add(messageBean);
					if (null != hintControl) {
						hintControl.offerTopMessage(messageBean);
					}
				}
				return;
			// Code 10 does the same for viewers and is also shown in the chat list, including for
			// anchors.
			case 10:
				// 插入题目展开列表
				if (!isAnchor) {
					messages.add(messageBean);
					if (null != hintControl) {
						hintControl.offerTopMessage(messageBean);
					}
				}
				// 显示消息
				if (null != bulletScreenView) {
					bulletScreenView.addMessageData(messageBean);
				}
				return;
			case 11:
				// 显示消息
				if (null != bulletScreenView) {
					bulletScreenView.addMessageData(messageBean);
				}
				return;
			case 13:
				//加入直播间提示
				if (null != bulletScreenView) {
					bulletScreenView.joinRoomData(messageBean);
				}
				return;
			case 20:
				// 底部展示购买消息
				if (!isAnchor) {
					if (null != bulletScreenView) {
						bulletScreenView.addBuyMsg(messageBean);
					}
				}
				break;
			case 21:
				break;
			// Code 15 carries the viewer count as text in content.t. It is kept in viewerCount for
			// the landscape screen.
			case 15:
				//  显示房间人数
				if (null != headerView && null != messageBean.getContent() && !TextUtils.isEmpty(messageBean.getContent().getT())) {
					LogUtil.i(TAG, "currUserCount [" + messageBean.getContent().getT() + "]");
					viewerCount = messageBean.getContent().getT();
					headerView.updateLiveRoomCount(viewerCount);
				}
				return;
			// Code 16 ends the room for viewers, once. liveEnded blocks repeats and also makes
			// finish() send the leave request. The anchor only logs it.
			case 16:
				//直播结束
				if (!isAnchor && !liveEnded) {
					liveEnded = true;
					if (null != singleManage) {
						singleManage.release(this);
					}
					String title = "本场已经结束了，谢谢观看！";
					DialogUtil.showCustomAlertDialog(mContext, title, null, null, null, "", this::onEndConfirmClick, false, false);
				} else {
					LogUtil.i(TAG, "收到多次直播结束消息");
				}
				return;
			case 17:
				//预约消息通知自己
				if (!isAnchor && null != bulletScreenView) {
					bulletScreenView.setLiveSubscribeView(messageBean);
				}
				return;
			// Code 18 deletes an item by content id from messages. Depending on the type in
			// content.t, it also deletes from a cached list: 8 or 12 for items, 9 for images. Only
			// when something was removed are the hints updated and an open recommend dialog
			// reopened with the new data.
			case 18:
				//删除直播间问题
				if (!isAnchor) {
					boolean needUpdateRecommendMap = false;
					if (null != messages) {
						Iterator<MessageBean> iterator = messages.iterator();
						MessageBean liveRecommendData;
						while (iterator.hasNext()) {
							liveRecommendData = iterator.next();
							if (null != liveRecommendData && liveRecommendData.getContentId() != null && liveRecommendData.getContentId().equals(messageBean.getContentId())) {
								iterator.remove();
								needUpdateRecommendMap = true;
							}
						}
						String t = messageBean.getContent().getT();
						if (null != t && null != enterResponse) {
							int questionType = Integer.parseInt(t);
							switch (questionType) {
								case 8:
								case 12:
									if (null != enterResponse.getRecommendItemList()) {
										Iterator<EnterLiveReq.RecommendData> recommendDataIterator = enterResponse.getRecommendItemList().iterator();
										EnterLiveReq.RecommendData recommendData;
										while (recommendDataIterator.hasNext()) {
											recommendData = recommendDataIterator.next();
											if (null != recommendData && null != recommendData.getId() && recommendData.getId().equals(messageBean.getContentId())) {
												recommendDataIterator.remove();
												needUpdateRecommendMap = true;
											}
										}
									}

									break;
								case 9:
									if (null != enterResponse.getRecommendImageList()) {
										Iterator<EnterLiveReq.RecommendData> recommendDataIterator = enterResponse.getRecommendImageList().iterator();
										EnterLiveReq.RecommendData recommendData;
										while (recommendDataIterator.hasNext()) {
											recommendData = recommendDataIterator.next();
											if (null != recommendData && null != recommendData.getId() && recommendData.getId().equals(messageBean.getContentId())) {
												recommendDataIterator.remove();
												needUpdateRecommendMap = true;
											}
										}
									}
									break;
								default:
									break;
							}
						}
						if (needUpdateRecommendMap) {
							hintControl.removeMessage(messageBean);
							boolean isDialogShow = false;
							if (null != this.dialog && this.dialog.isShowing()) {
								this.dialog.dismiss();
								isDialogShow = true;
							}
							// 弹框正在展示时，按最新数据重新展示
							if (isDialogShow) {
								EnterLiveReq.LiveData liveData = enterResponse.getLive();
								if(null != liveData) {
									dialog = LiveDialogUtil.showRecommendNoticeDialog(mContext, liveData.getLiveId(), liveData.getLiveName(), messages, enterResponse,
											liveData.isLive(), questionCountListener, style);
								}
							}
						}
					}
				}
				return;
			// Code 19 sets the header's question state for a live room (status 1) from the value
			// parsed out of content.t.
			case 19:
				//更新答疑状态
				MessageBean.ContentData contentData = messageBean.getContent();
				if (null != headerView && !TextUtils.isEmpty(contentData.getT())) {
					headerView.setQuestionStatus(mLiveId, 1, Util.parseInt(contentData.getT()), headerClickListener);
				}
				return;
			default:
				LogUtil.i(TAG, "onChannelMessageReceived 无法识别得消息指令 [" + messageBean.getInstruct() + "]");
				return;
		}

		if (!isAnchor) {
			if (null != hintControl) {
				hintControl.removeTopMessage(messageBean.getContentId());
			}
		}
	}

	@Override
	public void onAudioMixingStateChanged(int playState, int reason) {
		runOnUiThread(() -> logUserOffline(playState, reason));
	}

	/**
	 * The four values are passed on the UI thread to handleVideoSize as uid, width, height and
	 * rotation.
	 */
	@Override
	public void onLocalPublishFallback(int element, int width, int height, int rotation) {
		runOnUiThread(() -> handleVideoSize(element, width, height, rotation));

	}

	/**
	 * Reads the device volume scaled for the live engine from the focus manager and applies it, so
	 * the volume keys start from the current level.
	 */
	private void onJoinChannelSuccess(int errorCode) {
		LogUtil.i(TAG, "" + errorCode + "]");
		// 注意频道声音
		if (null != audioFocusManager) {
			volume = audioFocusManager.getScaledVolume();
			LiveUtil.setLiveVolume(volume);
		}
		StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "LiveRoom", UserInforUtil.getMemberStrId(), "加入直播间成功");
	}

	@Override
	public void onMessageChannelError(String channelName, int errorCode, int reason) {
		runOnUiThread(() -> this.onJoinChannelSuccess(errorCode));
	}

	/**
	 * Empties the video container. handleVideoSize adds a view only into an empty container, so a
	 * later size callback attaches a new one.
	 */
	private void onRtcStats2(LiveEventHandler.RtcStats stats) {
		LogUtil.i(TAG, "" + Util.getJson(stats) + "]");
		if (null != liveVideoContainer && liveVideoContainer.getChildCount() > 0) {
			liveVideoContainer.removeAllViews();
		}
	}

	@Override
	public void onRtcStats(LiveEventHandler.RtcStats stats) {
		runOnUiThread(() -> onRtcStats2(stats));
	}

	private static void logMemberJoined(LiveMessageChannelListener.RtmChannelMember rtmChannelMember) {
		if (null != rtmChannelMember) {
			LogUtil.i(TAG, "onMemberJoined [" + Util.getJson(rtmChannelMember) + "]");
		}
	}

	@Override
	public void onMemberJoined(LiveMessageChannelListener.RtmChannelMember rtmChannelMember) {
		runOnUiThread(() -> logMemberJoined(rtmChannelMember));
	}

	@Override
	public void onMemberLeft(LiveMessageChannelListener.RtmChannelMember rtmChannelMember) {
		if (null != rtmChannelMember) {
			LogUtil.i(TAG, "onMemberJoined [" + Util.getJson(rtmChannelMember) + "]");
		}
	}

	@Override
	public void onConnectionStatusChanged(int state, int reason) {
		runOnUiThread(() -> onMessageConnectionChanged(state, reason));
	}

	/**
	 * State 5 while logged in is handled as being kicked out: listeners are removed, the channel
	 * is left and the messaging client logs out. messageLoggedIn is cleared only once the logout
	 * completes.
	 */
	private void onMessageConnectionChanged(int state, int reason) {
		LogUtil.i(TAG, "onMessageConnectionStateChanged  errorCode:" + state + " errorDesc: " + reason);
		// 状态 5：被踢出
		if (messageLoggedIn && 5 == state) {
			// 退出登录
			LiveUtil.removeClientInitListener(this);
			LiveUtil.releaseLeaveChannel();
			LiveUtil.logoutRtmClient(new LiveMessageResultCallback() {
				@Override
				public void onSuccess(Map result) {
					LiveMessageCallbackDispatcher.notifyMapResult(this, result);
				}

				@Override
				public void onSuccess(String result) {
					LiveMessageCallbackDispatcher.notifyStringResult(this, result);
				}

				@Override
				public void onComplete(Void nothing) {
					messageLoggedIn = false;
					LogUtil.i(TAG, "onMessageConnectionStateChanged  成功被踢掉");
				}

				@Override
				public void onFailure(int errorCode, String errorDesc) {
				}
			});
		}
	}

	/**
	 * 禁言 解禁
	 * @param rtmMessage
	 */
	private void handleMuteMessage(LiveMessageChannelListener.RtmMessage rtmMessage){
		// Peer messages only change speakAllowed: 3 mutes, 4 unmutes, and other codes are ignored.
		if(null == rtmMessage || TextUtils.isEmpty(rtmMessage.getText()) ){
			return;
		}
		MessageBean messageBean = MessageUtil.parseMessage(rtmMessage.getText());
		if(null ==  messageBean){
			return;
		}

		if(messageBean.getInstruct() == 3){
			// 禁言
			speakAllowed = false;
		}else if(messageBean.getInstruct() == 4){
			// 解禁
			speakAllowed = true;
		}
	}
	@Override
	public void onPeerMessageReceived(LiveMessageChannelListener.RtmMessage rtmMessage, String peerId) {
		runOnUiThread(() -> handleMuteMessage(rtmMessage));
	}

	/**
	 * Stores the uid for later video views and the floating service. The placeholder background
	 * shows for states 0 and 4 and hides for 1 and 2, and states 3 and 4 record the reason in a
	 * stat.
	 */
	private void onRemoteVideoState(int remoteUid, int status, int reason, int elapsed) {
		LogUtil.i(TAG, "API [ onRemoteVideoStateChanged ] uid [" + remoteUid + "] state [" + status + "] reason [" + reason + "] elapsed [" + elapsed + "]");
		this.remoteUid = remoteUid;
		// 主播视频画面展示
		switch (status) {
			case 0:
				liveDefaultBg.setVisibility(View.VISIBLE);
				break;
			case 1:
				liveDefaultBg.setVisibility(View.GONE);
				break;
			case 2:
				liveDefaultBg.setVisibility(View.GONE);
				break;
			case 3:
				StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "LiveRoom", UserInforUtil.getMemberStrId(), "", "" + reason);
				break;
			case 4:
				liveDefaultBg.setVisibility(View.VISIBLE);
				StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "LiveRoom", UserInforUtil.getMemberStrId(), "", "" + reason);
				break;
		}

	}

	@Override
	public void onLocalVideoStateChanged(int localVideoState, int error, int width, int height) {
		runOnUiThread(() -> onRemoteVideoState(localVideoState, error, width, height));
	}

	/**
	 * Logged-in users only. Shows the user's own join notice (instruct 13) locally and broadcasts
	 * it. It is called after the channel join and after an identity change.
	 */
	public void sendJoinRoomMessage() {
		if (!UserInforUtil.isGuest()) {
			String joinRoomMsg = MessageUtil.buildJsonMessage(mLiveId, agoraUserId, rtmLiveId, "", "", 13);
			if (null != bulletScreenView) {
				bulletScreenView.joinRoomData(MessageUtil.parseMessage(joinRoomMsg));
			}
			sendMessageToChannel(false, false, false, joinRoomMsg);
			StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "LiveRoom", UserInforUtil.getMemberStrId(), "加入消息频道成功");
		}
	}

	/**
	 * Broadcasts instruct 16 with leave set, so the screen finishes when the send completes or
	 * fails. Guests send nothing and the screen stays open.
	 */
	public void sendLeaveMessage() {
		if (!UserInforUtil.isGuest()) {
			String leaveMessage = MessageUtil.buildJsonMessage(mLiveId, agoraUserId, rtmLiveId, "", "", 16);
			sendMessageToChannel(true, false, false, leaveMessage);
		}
	}

	/**
	 * Returns false when floating windows are already allowed, so callers carry on. Otherwise it
	 * asks for the permission, with one of two messages picked by Util.isAfterMaterial(). It
	 * returns true when that request produced a prompt, which tells callers to stop.
	 */
	public boolean checkFloatingPermission() {
		if (FloatingWindowUtil.hasFloatPermission(mContext)) {
			// 已具有悬浮功能
			return false;
		}
		// 这个判断用户是否允许，显示弹框提示用户授权
		return FloatingWindowUtil.requestFloatPermission(mContext, Util.isAfterMaterial() ? R.string.float_window_permission_live_material : R.string.float_window_permission_live, true, 6) != null;
	}

	/** 分享 */

	public ShareContent buildShareContent() {
		// Returns null when there is no share URL. The cover is cropped to 120dp in pixels, for
		// example 360 at density 3. The body is the intro cut to 50 characters, and the weibo text
		// uses at most 20.
		if (TextUtils.isEmpty(shareUrl)) {
			return null;
		}
		ShareContent shareContent = new ShareContent(mContext);
		shareContent.setContentId(mLiveId);
		shareContent.setTitle("【晨星互动讲堂】" + liveLecturer + ":" + liveName);

		shareContent.setUrl(shareUrl);
		if (!TextUtils.isEmpty(liveCoverUrl)) {
			int cropSize = (int) (mContext.getResources().getDisplayMetrics().density * 120);
			shareContent.setImageUrl(Util.getCropImageUrl(liveCoverUrl, cropSize, cropSize));
		}

		if (!TextUtils.isEmpty(intro)) {
			if (intro.length() > 50) {
				shareContent.setContent(intro.substring(0, 50));
			} else {
				shareContent.setContent(intro);
			}
		} else {
			shareContent.setContent("");
		}
		String weiboIntro = intro;
		if (!TextUtils.isEmpty(weiboIntro)) {
			if (weiboIntro.length() > 20) {
				weiboIntro = weiboIntro.substring(0, 20);
			}
		}
		shareContent.setWeiboContent("#" + liveTypeContent + "# " + liveLecturer + "正在晨星 ：" + liveName + "" + weiboIntro + "...>>");
		shareContent.setContentType(ShareContent.ContentType.LiveRoom);
		return shareContent;
	}

	private static void logUserOffline(int uid, int reason) {
		LogUtil.i(TAG, "User offline, uid [" + uid + "] reason [" + reason + "]");
	}

	/**
	 * Entry point for every outgoing comment, whether it comes from the event bus or a direct
	 * call. Empty text is dropped. The text is checked by CommentAuditReq against the replay's own
	 * live id during a replay, or mLiveId otherwise. Only a business success goes on to
	 * sendLiveComment; a rejection shows the server's message.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sendMessageEvent(LiveCommentEvent event) {
		LogUtil.i(TAG, "sendMessageEvent event[" + event + "]");
		if (null == event || TextUtils.isEmpty(event.getContent())) {
			return;
		}
		String liveId = mLiveId;
		if (null != playbackView && null != enterResponse && null != enterResponse.getLive() && enterResponse.getLive().isPlaybackState()) {
			liveId = enterResponse.getLive().getLiveId();
		}
		CommentAuditReq req = new CommentAuditReq(liveId, event.getContent());
		req.requestWithoutLoading(new APIBase.ResponseListener<APIEmptyResponseData>() {
			@Override
			public void onSuccess(@Nullable APIEmptyResponseData data, @Nullable String url, @Nullable String cacheKey, @Nullable String msg, boolean isBusinessSuccess) {
				LogUtil.i(TAG, "onSuccess isBusinessSuccess[" + isBusinessSuccess + "]");
				if (isBusinessSuccess) {
					sendLiveComment(event);
				} else if (!TextUtils.isEmpty(msg)) {
					ToastUtil.show(msg);
				}
			}

			@Override
			public void onFailure(int errorCode, @Nullable String errorMsg) {
				LogUtil.i(TAG, "onFailure result[" + errorMsg + "]");
				if (!TextUtils.isEmpty(errorMsg)) {
					ToastUtil.show(errorMsg);
				}
			}

			@Override
			public void onFailureWithException(String url, Exception exception) {
				ResponseErrorNotifier.notifyError(this, url, exception);
			}
		});
	}

	/**
	 * Handles a tap on a recommend hint, after the floating permission check. In a live room a
	 * type 8 item also sends a LiveCommentEvent built with true through sendMessageEvent. Then the
	 * item's skip target opens and this screen finishes.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLiveRecommendClickEvent(LiveRecommendClickEvent event) {
		if (null != event && null != event.getRecommendData() && null != enterResponse) {
			if (checkFloatingPermission()) {
				return;
			}
			EnterLiveReq.RecommendData recommendData = event.getRecommendData();
			if (!event.isAnswerDetailType()) {
				int type = recommendData.getType();
				EnterLiveReq.LiveData liveData = enterResponse.getLive();
				if (null != liveData) {
					if (liveData.isLive() && type == 8) {
						sendMessageEvent(new LiveCommentEvent(true));
					}
					StatisticsUtil.onGioEvent("live_reference", "type", type == 8 ? "" : "", "contentID", mLiveId,
							"contenttitle", liveData.getLiveName(), "from", liveData.isLive() ? "直播提到列表" : "回顾提到列表",
							"inducetitle", recommendData.getName());
				}
			}
			ComponentModelUtil.openSkipFromJson(mContext, recommendData.getSkipmodel());
			finish();
		}
	}

	/**
	 * Only permanent loss reacts. A live room mutes remote audio while the screen is not resumed,
	 * and a replay mutes its player.
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
			LogUtil.i(TAG, "LiveAudioFocusManager 失去音频焦点 focusChange [" + focusChange + "]");
			if (null != enterResponse) {
				EnterLiveReq.LiveData liveData = enterResponse.getLive();
				if (null != liveData) {
					if (liveData.isLive() && !resumed) {
						LiveUtil.muteAllRemoteAudioStreams(true);
					} else if (null != playbackView) {
						playbackView.setVolum(true);
					}
				}
			}
		}
	}

	/**
	 * When focus is granted, unmutes whichever source the room uses: remote streams when live, the
	 * player otherwise.
	 */
	@Override
	public void onFocusResult(int volume) {
		LogUtil.i(TAG, "" + volume + "]");
		if (null != enterResponse) {
			EnterLiveReq.LiveData liveData = enterResponse.getLive();
			if (null != liveData) {
				if (liveData.isLive()) {
					LiveUtil.muteAllRemoteAudioStreams(false);
				} else if (null != playbackView) {
					playbackView.setVolum(false);
				}
			}
		}
	}

	/**
	 * The blocking dialog is dismissed first, and while viewing is restricted that dismissal
	 * itself finishes the screen.
	 */
	@Override
	public void onBackPressed() {
		if (null != dialogBuilder && dialogBuilder.isShowing()) {
			dialogBuilder.dismiss();
		} else {
			if(checkFloatingPermission()) {
				return;
			}
			super.onBackPressed();
		}
	}

	/**
	 * On back, anchors get the end dialog and full-screen viewers rotate to portrait, and both
	 * consume the key; otherwise super handles it. The volume keys move volume by volumeStep
	 * within 0..400 and apply it to a live room, for example 390 plus a step of 20 clamps to 400.
	 * They are not consumed, so super sees them too.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (isAnchor) {
					showEndLiveDialog();
					consumed = true;
				}else {
					if(fullScreen) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						consumed = true;
					}else {
						consumed = false;
					}
				}
				break;
			case KeyEvent.KEYCODE_VOLUME_UP:
				volume = volume + volumeStep;
				if (volume >= 400) {
					volume = 400;
				}
				updateVolume();
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				volume = volume - volumeStep;
				if (volume <= 0) {
					volume = 0;
				}
				updateVolume();
				break;
		}
		return consumed || super.onKeyDown(keyCode, event);
	}

	/**
	 * Reuses this screen for another room, with the id read again from the new intent. Viewers
	 * enter the room at once; an anchor only sets needRestart for onResume.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		mLiveId = getIntent().getStringExtra("liveid");
		LogUtil.i(TAG, "onNewIntent newLiveId [" + mLiveId + "]");
		if (!isAnchor) {
			enterLiveRoom();
		} else {
			needRestart = true;
		}
	}

	/**
	 * Order matters here. The floating service and other music are stopped and the identity
	 * recorded. The views are created before enterLiveRoom fills them, and the manager and focus
	 * manager are set up before the response uses them. Event bus and share broadcast registration
	 * follow, and finish() undoes both.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 关闭悬浮直播
		FloatLiveService.stopFloatService(mContext);

		MusicFocusSingleUtil.stopMusicPlay(mContext);
		userIdentity = currentIdentity();
		// 初始化界面UI
		initViews();
		singleManage = LiveSingleManage.getInstance();
		// 音频焦点切换，定义声音优先输出策略
		audioFocusManager = new LiveAudioFocusManager(mContext);
		audioFocusManager.setFocusChangeListener(this);
		audioFocusManager.setFocusResultListener(this);
		// Step the volume keys add or subtract.
		volumeStep = audioFocusManager.getVolumeStep();
		
		enterLiveRoom();

		EventBusUtil.register(this);
		IntentFilter intentFilter = new IntentFilter("BroadcastShareSuccess");
		BaseBroadcastUtil.registerBroadcastReceiver(mContext, shareReceiver, intentFilter);

		setSwipeBackEnable(false);

		enterTime = DateTimeUtil.getCurrentTimestamp();
	}

	/**
	 * Records share stats when a share-success broadcast arrives, tagged with the platform extra.
	 * Nothing is recorded before the room data has loaded.
	 */
	private final BroadcastReceiver shareReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (null != intent) {
				String action = intent.getAction();
				LogUtil.i(TAG, "mBroadcastReceiver action[" + action + "]");
				if ("BroadcastShareSuccess".equalsIgnoreCase(action)) {
					if (enterResponse != null) {
						EnterLiveReq.LiveData liveData = enterResponse.getLive();
						if (liveData != null) {
							String platform = intent.getStringExtra("platform");
							LogUtil.d(TAG, "mBroadcastReceiver platform: "
									+ platform);
							String liveStatus = liveData.isLive() ? "" : "";
							String liveStatusEvent = liveData.isLive() ? "" : "";
							StatisticsUtil.onGioEvent("live_share", "type", liveStatus, "contentID", mLiveId, "platformShare_var", ShareUtil.getShareChannel(platform),
									"content", liveTypeContent);
							StatisticsUtil.onEvent(context, "live", liveStatusEvent);
						}

					}
				}
			}
		}
	};


	/**
	 * Clears resumed so losing focus can mute the live stream, and lets the screen turn off again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Unregisters from the event bus again, in case the screen is destroyed without going through
	 * finish().
	 */
	@Override
	public void onDestroy() {
		EventBusUtil.unregister(this);
		super.onDestroy();
	}

	/**
	 * Teardown lives here rather than in onDestroy. Dialogs, views and audio focus are released
	 * and event handlers removed. Then, if liveEnded is set, the leave request is sent and the
	 * manager released. Otherwise a live or replay room moves to the floating window when that is
	 * allowed and viewing is not restricted; a live room without the permission releases the
	 * manager and leaves. Last, a logged-in viewer may report the daily viewing task.
	 */
	@Override
	public void finish() {
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (null != bulletScreenView) {
			// 关闭弹框
			bulletScreenView.dismissMineDialog();
			// 释放内存数据
			bulletScreenView.release();
		}
		//确保页面销毁移除回调监听
		if (null != playbackView) {
			playbackView.release();
		}
		if (null != hintControl) {
			hintControl.release();
		}
		//防止音频持续播放
		if (null != audioFocusManager) {
			audioFocusManager.abandonFocus();
		}
		//防止频道音频持续播放
		LiveUtil.removeRtcEventHandler(this);
		LiveUtil.removeClientInitListener(this);
		if (liveEnded) {
			new LeaveLiveReq(mLiveId).requestWithoutLoading(null);
			if (null != singleManage) {
				singleManage.release(this);
			}
		} else {
			if (null != enterResponse && null != enterResponse.getLive() && enterResponse.getLive().isLiveOrPlaybackState()) {
				boolean isLiveState = enterResponse.getLive().isLive();
				boolean needStartFloat = FloatingWindowUtil.hasFloatPermission(mContext);
				if (needStartFloat) {
					if (null != singleManage) {
						singleManage.releaseLiveListeners();
					}
					//被禁播不再拉起直播间
					if (!viewRestricted) {
						// 回放当前播放进度
						long timeLength = 0;
						// A live room always starts playing in the floating window. A replay
						// starts only if it was playing, and its position is saved so the next
						// entry resumes there.
						boolean needStart = isLiveState;
						if (isLiveState) {

						} else if (null != playbackView) {
							needStart = playbackView.isPlayState();
							timeLength = playbackView.getCurVideoTime();
							LiveFloatUtil.setLiveValue(mContext, enterResponse.getLive().getLiveId(), timeLength);
						}
						FloatLiveService.startFloatService(mContext,
								new LiveIntentData(isLiveState, enterResponse.getVideoUrl(), enterResponse.getLive().getLiveId(), enterResponse.getLive().getLiveName(),
										remoteUid, needStart, mType, isAnchor, enterResponse.getLive().isAnchorUsePhone(),enterResponse.getLive().isHorizontalScreen()));
					}
				} else if (isLiveState) {
					if (null != singleManage) {
						singleManage.release(this);
					}
					// 退出频道
					new LeaveLiveReq(enterResponse.getLive().getLiveId()).requestWithoutLoading(null);
				}

			}
		}
		EventBusUtil.unregister(this);
		BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, shareReceiver);
		super.finish();

		// 300000 ms is five minutes, so entering at t and finishing at t+301000 qualifies. The
		// last report time is kept per member, so the task is sent at most once per day, and it is
		// updated only when the request succeeds.
		if (!viewRestricted) {
			// 观看直播任务
			String yd_daily_view_live_time_5 = UserInforUtil.getMemberStrId() + "_lookLive";
			long lookTime = ProfileUtil.getKeyValueLong(yd_daily_view_live_time_5);
			long endLookTime = DateTimeUtil.getCurrentTimestamp();
			long lookDuration = endLookTime - enterTime;
			LogUtil.i(TAG, "endLookTime [" + lookDuration + "] isGuest [" + !UserInforUtil.isGuest() + "] isSameDay [" + !DateTimeUtil.isSameDay(lookTime, endLookTime) + "]");
			if (lookDuration >= 300000L && !UserInforUtil.isGuest()) {
				if (!DateTimeUtil.isSameDay(lookTime, endLookTime)) {
					new DoUserTaskFast("yd_daily_view_live_time_5").request(null, new APIBase.ResponseListener<BaseResponseData>() {
						@Override
						public void onSuccess(BaseResponseData data, String url, String cacheKey, String msg, boolean isBusinessSuccess) {
							ProfileUtil.setKeyValue(yd_daily_view_live_time_5, endLookTime);
							LogUtil.i(TAG, "finish look five live task");
						}

						@Override
						public void onFailure(int errorCode, String errorMsg) {
						}

						@Override
						public void onFailureWithException(String url, Exception exception) {
							ResponseErrorNotifier.notifyError(this, url, exception);
						}
					});

				}
			}
		}
	}

	/**
	 * Only RESULT_OK is handled. 101 closes the replay comment dialog. 103 turns a returned reply
	 * into a chat line prefixed with the replied member's nickname, with an at-block holding the
	 * message id and the commenter. The comment is sent with uploadServer set, so
	 * sendMessageToChannel adds no second echo.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 101) {
			// 关闭评论弹窗
			if (null != playbackView) {
				Dialog playbackCommentDialog = playbackView.getPlaybackCommentDialog();
				if (null != playbackCommentDialog) {
					playbackCommentDialog.dismiss();
				}
			}
		} else if (requestCode == 103) {
			//把评论数据加入到弹幕列表
			if (data.hasExtra("content") && data.hasExtra("resource_id")) {
				Comment comment = Util.parseJson(data.getStringExtra("content"), Comment.class);
				if (null != comment) {
					CommentUserInfo repliedMemberInfo = comment.getRepliedMemberInfo();
					CommentUserInfo commentMemberInfo = comment.getCommentMemberInfo();
					if (null != repliedMemberInfo && null != commentMemberInfo) {
						String content = "" + repliedMemberInfo.getNickName() + "  " + comment.getContent();
						String liveMsgId = data.getStringExtra("resource_id");
						String uId = commentMemberInfo.getMemberId();
						String nikeName = commentMemberInfo.getNickName();
						String hUrl = commentMemberInfo.getAvatar();
						LogUtil.d(TAG, "content [" + content + "] liveMsgId [" + liveMsgId + "" + uId + "] nikeName [" + nikeName + "] hUrl [" + hUrl + "]");
						if (Util.isNotEmpty(content)) {
							MessageBean.FUser fUser = new MessageBean.FUser();
							fUser.setmId(uId);
							fUser.setName(nikeName);
							fUser.sethUrl(hUrl);
							//插入评论列表
							LiveCommentEvent commentEvent = new LiveCommentEvent(content);
							MessageBean.AtData atData = new MessageBean.AtData();
							atData.setMsgId(liveMsgId);
							atData.setAt(fUser);
							commentEvent.setAtInfo(Util.getJson(atData));
							commentEvent.setUploadServer(true);
							sendMessageEvent(commentEvent);
						}
					}
				}
			}
		}
	}

	/**
	 * Requests audio focus once the room has loaded, or unmutes remote audio directly before that.
	 * It then checks for a login change and keeps the screen on. Viewers lift a restriction
	 * cleared by payment, entering the room again unless the identity check already did, and
	 * rebuild the portrait video after full screen. Anchors coming back from the floating window
	 * reattach event handlers and their camera view.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		//确保应用之间焦点切换，跳直播间恢复音频
		if (null != audioFocusManager && null != enterResponse) {
			audioFocusManager.requestFocus();
		}else {
			LiveUtil.muteAllRemoteAudioStreams(false);
		}
		// 检测身份信息
		boolean identityChanged = checkUserIdentity();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if(!isAnchor) {
			//是否成功购买支付   恢复当前身份权限
			if(viewRestricted && paySuccess){
				viewRestricted = false;
				if(null != dialogBuilder) {
					dialogBuilder.dismiss();
				}
				if(!identityChanged) {
					enterLiveRoom();
				}
			}
			paySuccess = false;
			//全屏直播
			if(fullScreen) {
				fullScreen = false;
				//全屏视频退出恢复布局
				if(null != liveVideoContainer) {
					liveVideoContainer.removeAllViews();
					LiveUtil.setLiveVideoView(liveVideoContainer, remoteUid, isAnchor);
				}
			}

		}else {
			//主播 外部入口  模式转换 悬浮直播
			if(needRestart) {
				needRestart = false;
				LiveUtil.registerRtcEventHandler(this);
				LiveUtil.registerClientInitListener(this);
				if (null != liveVideoContainer) {
					liveVideoContainer.removeAllViews();
					LiveUtil.setLiveVideoView(liveVideoContainer, Util.parseInt(agoraUserId), isAnchor);
				}
				if (null != liveDefaultBg) {
					liveDefaultBg.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Only biz types 1 and 7 count as a payment. The flag is read and cleared in onResume.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVipStateEvent(PaySuccessEvent event) {
		if(null != event && (event.getBizType() == 1 || event.getBizType() == 7)) {
			paySuccess = true;
		}
	}

	/**
	 * Only replays switch the full-screen layout here. fullScreen follows the new orientation, so
	 * the back handling can rotate back to portrait.
	 */
	@Override
	public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			//land
			LogUtil.e(TAG, "");
			if (null != playbackView) {
				fullScreen = true;
				playbackView.updateFullVideoUI(true);
				if (null != headerView) {
					headerView.updateFullVideoUI(true);
				}
			}
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			//port
			LogUtil.e(TAG, "");
			if (null != playbackView) {
				fullScreen = false;
				playbackView.updateFullVideoUI(false);
				if (null != headerView) {
					headerView.updateFullVideoUI(false);
				}
			}
		}

	}
}
