/*
 * Keeps one live room's connection parameters in a process-wide singleton and drives LiveUtil
 * through joining the video channel and the messaging login, channel and logout. Callers first
 * store tokens, channel names, user id and role with setLiveParams. initLive, initLiveMessage,
 * checkLive and initMessageChannel then read those fields, and the messaging ones skip their work
 * when the fields they need are empty. release clears the profile keys, drops the singleton and
 * its fields, leaves the video channel and tears down messaging.
 */
package com.garritro.lib.live.room.util;

import android.text.TextUtils;

import com.garritro.babyhealth.biz.live.widget.LiveEventHandler;
import com.garritro.babyhealth.biz.live.widget.LiveMessageCallbackDispatcher;
import com.garritro.babyhealth.biz.live.widget.LiveMessageChannelListener;
import com.garritro.babyhealth.biz.live.widget.LiveMessageResultCallback;
import com.garritro.babyhealth.biz.live.widget.LiveUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class LiveSingleManage {
    private static final String TAG = "LiveSingleManage";
    //直播音视频token
    private String mToken;
    //直播channel名
    private String channelName;
    //message  token
    private String messageToken;
    //message cannel name
    private String chatChannel;

    private String userId;

    /**
     * Lazily created by getInstance and set back to null by reset, so the first getInstance after
     * a release returns a fresh, empty manager.
     */
    private static LiveSingleManage instance;

    private boolean isHost = false;

    private LiveSingleManage() {
    }

    public static LiveSingleManage getInstance() {
        if (instance == null) {
            instance = new LiveSingleManage();
        }

        return instance;
    }

    /**
     * 退出登陆
     */
    private void logoutMessage(LiveMessageResultCallback callback) {
        // Logs the messaging client out and, on completion, logs it back in with the stored token
        // and user id, handing the caller's callback to that login; if logout fails, initLive
        // rejoins the video channel instead.
        LiveUtil.logoutRtmClient(new LiveMessageResultCallback() {
            @Override
            public void onComplete(Void aVoid) {
                LogUtil.i(TAG, "logoutMessage 退出登录成功");
                LiveUtil.loginRtmClient(messageToken, userId, callback);
            }

            @Override
            public void onSuccess(String message) {
                LiveMessageCallbackDispatcher.notifyStringResult(this, message);

            }

            @Override
            public void onSuccess(Map result) {
                LiveMessageCallbackDispatcher.notifyMapResult(this, result);
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                LogUtil.i(TAG, "logoutMessage 退出登录失败");
                initLive();
            }
        });
    }

    /**
     * 查看用户是否登陆
     */
    public void checkLive(LiveMessageResultCallback callback) {
        // Without both a message token and a user id, no query is made and the callback is never
        // reached.
        if (!TextUtils.isEmpty(messageToken) && !TextUtils.isEmpty(userId)) {
            Set<String> queryUserSet = new HashSet<>();
            queryUserSet.add(userId);

            LiveUtil.queryPeersOnlineStatus(queryUserSet, new LiveMessageResultCallback() {
                @Override
                public void onSuccess(Map<String, Boolean> result) {
                    LogUtil.i(TAG, "checkLive onSuccess");
                    // An online user is logged out and back in through logoutMessage, and an
                    // offline or unknown one is logged in directly; a null or empty result map
                    // does neither.
                    if (result != null && result.size() > 0) {
                        Boolean isLogin = result.get(userId);
                        if (isLogin != null) {
                            LogUtil.i(TAG, "checkLive isLogin [" + isLogin + "]");
                        }
                        if (isLogin != null && isLogin) {
                            //退出登陆
                            logoutMessage(callback);
                        } else {
                            //登陆
                            LiveUtil.loginRtmClient(messageToken, userId, callback);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorDesc) {
                    // If the status query fails, the login is attempted anyway.
                    LogUtil.i(TAG, "initLiveMessage onFailure");
                    //登陆
                    LiveUtil.loginRtmClient(messageToken, userId, callback);
                }

                @Override
                public void onSuccess(String message) {
                    LiveMessageCallbackDispatcher.notifyStringResult(this, message);
                }

                @Override
                public void onComplete(Void aVoid) {

                }
            });
        }
    }

    /**
     * 创建并加入消息频道
     */
    public void initMessageChannel(LiveMessageChannelListener listener, LiveMessageResultCallback callback) {
        // The channel is created with the listener before the join call, which takes no channel
        // name; with no chat channel set, neither call runs.
        if (!TextUtils.isEmpty(chatChannel)) {
            LiveUtil.createMessageChannel(chatChannel, listener);
            LiveUtil.joinMessageChannel(callback);
        }
    }

    /**
     * 初始化直播间
     */
    public void initLive() {
        // 主播为 1，观众为 2
        LiveUtil.setClientRole(isHost ? 1 : 2);
        // The user id is stored as a string but is passed to joinChannel as an int.
        int id = Util.parseInt(userId);
        LogUtil.i(TAG, "initLive mToken [" + mToken + "]  mChannelName [" + channelName + "] userId [" + id + "]");
        LiveUtil.joinChannel(mToken, channelName, "", id);
    }

    /**
     * 初始化直播信息
     */
    public void initLiveMessage(LiveMessageResultCallback callback) {
        LogUtil.i(TAG, "initLiveMessage mMessageToken [" + messageToken + "] userId [" + userId + "]");
        //正常用户
        if (!UserInforUtil.isGuest() && !TextUtils.isEmpty(messageToken) && !TextUtils.isEmpty(userId)) {
            LiveUtil.loginRtmClient(messageToken, userId, callback);
        }
    }

    public void release(LiveEventHandler handler) {
        try {
            LogUtil.i(TAG, "LiveSingleManage 释放资源");
            ProfileUtil.setKeyValue("liveid", "");
            ProfileUtil.setKeyValue("liveid_type", 0);

            // reset runs first, so the singleton and fields are cleared even if a later LiveUtil
            // call throws; any Throwable is only printed.
            reset();
            releaseEventHandler(handler);
            releaseLiveListeners();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void releaseEventHandler(LiveEventHandler handler) {
        LiveUtil.releaseLeaveChannel();
        LiveUtil.removeRtcEventHandler(handler);
    }

    public void releaseLiveListeners() {
        // Leaves and releases the message channel, then logs out, all without callbacks.
        LiveUtil.leaveMessageChannel(null);
        LiveUtil.releaseMessageChannel();
        //退出登陆
        LiveUtil.logoutRtmClient(null);
    }

    public void reset() {
        instance = null;

        mToken = null;
        channelName = null;
        messageToken = null;
        chatChannel = null;
        userId = null;
        isHost = false;
    }

    public void fetchLiveInfo(String messgae, LiveMessageResultCallback callback) {
        LiveUtil.sendChannelMessage(messgae, callback);
    }

    /**
     * Must run before the init and check methods, which read only these fields.
     */
    public void setLiveParams(String token, String channelName, String messageToken, String chatChannel, boolean host, String userId) {
        mToken = token;
        this.channelName = channelName;
        this.messageToken = messageToken;
        this.chatChannel = chatChannel;
        this.userId = userId;
        isHost = host;
    }
}
