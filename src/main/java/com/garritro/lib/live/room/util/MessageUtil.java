/*
 * Builds, parses and serializes live-room chat messages, and handles a few live actions: routing
 * into a room by its status, posting an @-reply comment event and sending a report request.
 * Outgoing messages pass through buildMessageBean, which stamps a fresh message id, the current
 * timestamp, the instruct code, a fixed content type and a sender built from the signed-in user's
 * profile. Util.getJson then serializes the bean. parseMessage turns incoming JSON back into a
 * MessageBean, and buildRecommendMessage maps a recommendation record onto the same bean type.
 */
package com.garritro.lib.live.room.util;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.live.room.api.ReportLiveMessage;
import com.garritro.lib.live.room.api.SimpleLiveInfo;
import com.garritro.lib.live.room.api.event.LiveCommentEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.LiveTipView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.UUID;

public class MessageUtil {

    private static final String TAG = "MessageUtil";

    /**
     * 构建用户信息
     */
    private static MessageBean.FUser buildFUser(String uuid, int instruct, String myName) {
        // The sender id is parsed from the passed uuid, while member id, account id and avatar
        // come from the current user.
        com.garritro.lib.live.room.api.MessageBean.FUser fUser = new com.garritro.lib.live.room.api.MessageBean.FUser();
        fUser.setId(Util.parseInt(uuid));
        fUser.setName(myName);
        fUser.setmId(UserInforUtil.getMemberStrId());
        fUser.setaId(UserInforUtil.getAccountId());
        fUser.sethUrl(UserInforUtil.getUserIcon());
        fUser.setRole(3);
        return fUser;
    }

    /**
     * 进入直播间的信息
     *
     * @param liveId  直播间id
     * @param uuid    userid
     * @param topicId 聊天室id
     * @param myName  用户名
     */
    public static MessageBean buildEnterMessage(String liveId, String uuid, String topicId, String myName) {
        // Uses instruct 13 with an empty digest; unlike buildJsonMessage, the caller supplies the
        // display name.
        MessageBean data = buildMessageBean(liveId, uuid, topicId, myName, " 进入互动区", "", 13);
        return data;
    }

    /**
     * 信息解析
     */
    public static MessageBean parseMessage(String messgae) {
        LogUtil.i(TAG, "getMessage ： " + messgae);
        MessageBean resultBean = null;
        // Null or empty input returns null without parsing.
        if (!TextUtils.isEmpty(messgae)) {
            resultBean = Util.parseJson(messgae, MessageBean.class);
        }

        return resultBean;
    }

    /**
     * 构建信息内容
     */
    private static MessageBean.ContentData buildContentData(String title, String digest) {
        com.garritro.lib.live.room.api.MessageBean.ContentData contentData = new com.garritro.lib.live.room.api.MessageBean.ContentData();
        contentData.setT(title);
        contentData.setDec(digest);
        return contentData;
    }

    /**
     * 给服务器发送的数据
     */
    private static MessageBean buildMessageBean(String liveId, String uuid, String topicId, String myName, String title,
                                                String digest, int instruct) {
        com.garritro.lib.live.room.api.MessageBean messageBean = new com.garritro.lib.live.room.api.MessageBean();
        messageBean.setLiveId(liveId);
        // The message id is the member id followed by a random UUID, so one user's ids share a
        // prefix but differ per message.
        messageBean.setMsgId(UserInforUtil.getMemberStrId() + UUID.randomUUID().toString());
        messageBean.setCts(DateTimeUtil.getCurrentTimestamp());
        messageBean.setInstruct(instruct);
        //一律常用文本类型
        messageBean.setcType(2);
        messageBean.settId(topicId);
        messageBean.setfUser(buildFUser(uuid, instruct, myName));
        messageBean.setContent(buildContentData(title, digest));
        return messageBean;
    }

    /**
     * 构建发送的json数据
     */
    public static String buildSendMessage(String liveId, String uuid, String topicId, String title, String digest) {

        // Plain chat messages use instruct 11 and the current nickname; the JSON is logged here
        // and again inside buildJsonMessage.
        String sendJson = buildJsonMessage(liveId, uuid, topicId, title, digest, 11);

        LogUtil.i(TAG, "sendMessage:  " + sendJson);
        return sendJson;
    }

    /**
     * 构建json数据
     */
    public static String buildJsonMessage(String liveId, String uuid, String topicId, String title, String digest, int instruct) {

        com.garritro.lib.live.room.api.MessageBean messageBean = buildMessageBean(liveId, uuid, topicId,
                UserInforUtil.getNickName(), title, digest, instruct);
        String sendJson = Util.getJson(messageBean);

        LogUtil.i(TAG, "sendMessage:  " + sendJson);
        return sendJson;
    }

    /**
     * 隐藏昵称中间部分
     */
    public static String getMaskedNickName() {
        String nickName = UserInforUtil.getNickName();
        if (Util.isNotEmpty(nickName)) {
            // Keeps the first and last characters around "***", so "abcd" becomes "a***d"; a
            // one-character name gets "***" appended, and an empty or null name is returned
            // unchanged.
            if (nickName.length() > 1) {
                nickName = nickName.charAt(0) + "***" + nickName.charAt(nickName.length() - 1);
            } else {
                nickName += "***";
            }
        }
        return nickName;
    }

    @Insert(target = LiveTipView.class)
    public static void enterLive(Context accountContext, boolean routeToLive, String liveId, int liveType) {
        // Same as enterLiveRoom without a status listener.
        MessageUtil.enterLiveRoom(accountContext,routeToLive,liveId,liveType,null);
    }

    /**
     * 根据直播间id和直播类型查询直播状态，按不同状态进入不同页面
     */
    public static void enterLiveRoom(Context accountContext, boolean routeToLive, String liveId, int liveType,LiveCallBackListener callBackListener) {
        SimpleLiveInfo simpleLiveInfo = new SimpleLiveInfo(liveId, liveType);
        simpleLiveInfo.request(accountContext, new APIBase.ResponseListener<SimpleLiveInfo.SimpleLiveInfoResponse>() {
            @Override
            public void onSuccess(SimpleLiveInfo.SimpleLiveInfoResponse url, String id, String stringToken, String cid, boolean isSuccess) {
                // A missing response or live bean ends here silently; otherwise the listener gets
                // the status before any routing, and routing happens only when routeToLive is
                // true.
                if (url != null && url.getSimpleLiveBean() != null) {
                    com.garritro.lib.live.room.api.EnterLiveReq.LiveData simpleLiveBean = url.getSimpleLiveBean();
                    if (callBackListener != null) {
                        callBackListener.onLiveStatus(simpleLiveBean.getLiveStatus());
                    }
                    if (routeToLive) {
                        // Status 0 opens the main live page for the requested type, while 1 and 2
                        // open the detail page with the returned live id and response type; any
                        // other status opens nothing.
                        switch (simpleLiveBean.getLiveStatus()) {
                            case 0:
                                RouterUtil.openLiveMain(liveType);
                                break;
                            case 1:
                            case 2:
                                RouterUtil.openLiveDetailType(simpleLiveBean.getLiveId(),url.getType());
                                break;
                        }
                    }
                }
            }

            // Plain failures are ignored, and the listener is not told.
            @Override
            public void onFailure(int errorCode, String failureMsg) {

            }

            @Override
            public void onFailureWithException(String failureMsg, Exception e) {
                ResponseErrorNotifier.notifyError(this, failureMsg, e);
            }
        });
    }

    public interface LiveCallBackListener{
        void onLiveStatus(int liveStatus);
    }

    /**
     * 发表评论
     */
    public static void sendAtMessage(String comment, String msgId, String memberId, String nickName, String headUrl) {
        try {
            LogUtil.d(TAG, "content [" + comment + "] liveMsgId [" + msgId + "] mId [" + memberId + "] nikeName [" + nickName + "] hUrl [" + headUrl + "]");
            //评论和@id都不为空
            if (Util.isNotEmpty(comment) && Util.isNotEmpty(msgId)) {
                com.garritro.lib.live.room.api.MessageBean.FUser fUser = new com.garritro.lib.live.room.api.MessageBean.FUser();
                fUser.setmId(memberId);
                fUser.setName(nickName);
                fUser.sethUrl(headUrl);
                LiveCommentEvent commentEvent = new LiveCommentEvent(comment);
                com.garritro.lib.live.room.api.MessageBean.AtData atData = new com.garritro.lib.live.room.api.MessageBean.AtData();
                atData.setMsgId(msgId);
                atData.setAt(fUser);
                // The replied-to message id and its author travel on the event as a JSON string.
                commentEvent.setAtInfo(Util.getJson(atData));
                //发送评论事件
                EventBusUtil.post(commentEvent);
            }
        } catch (Throwable e) {
            // Any Throwable while building or posting is printed and swallowed.
            e.printStackTrace();
        }
    }


    /**
     * 构建直播间 推送的消息
     */
    public static MessageBean buildRecommendMessage(com.garritro.lib.live.room.api.EnterLiveReq.RecommendData data) {
        // Null data yields null.
        if (data != null) {
            MessageBean supplier = new MessageBean();
            // Type 1 is mapped to instruct 1001, and every other type is used as the instruct
            // unchanged.
            int type = data.getType() == 1 ? 1001 : data.getType();
            supplier.setInstruct(type);
            // The show time serves as the message timestamp, and the recommendation id becomes the
            // content id.
            supplier.setCts(data.getShowTime());
            supplier.setContentId(data.getId());

            com.garritro.lib.live.room.api.MessageBean.ContentData contentData = new com.garritro.lib.live.room.api.MessageBean.ContentData();
            contentData.setT(data.getName());
            contentData.setDec(data.getDigest());
            contentData.setImg(data.getCover());
            contentData.setSm(data.getSkipmodel());
            contentData.setPr(data.getMarketPrice());
            contentData.setSkuInfo(data.getSkuInfo());
            supplier.setContent(contentData);

            supplier.setTop(data.isTop());
            return supplier;
        }
        return null;
    }

    /**
     * 上报消息
     */
    public static void reportLiveMessage(Context context,String liveId) {
        // The request is sent with a null context; the passed context is used only for the
        // statistics event on success.
        new ReportLiveMessage(liveId).request(null, new APIBase.ResponseListener<ReportLiveMessage.ReportLiveMessageResponse>() {
            @Override
            public void onSuccess(ReportLiveMessage.ReportLiveMessageResponse data, String id, String stringToken, String cid, boolean isSuccess) {
                // Unsuccessful or empty responses are dropped; only a successful one is logged and
                // sent as a debug statistics event.
                if (!isSuccess || data == null) {
                    return;
                }

                LogUtil.i(TAG, "上报消息成功 ts [" + data.getReportTime() + "]");
                StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "LiveRoom", UserInforUtil.getMemberStrId(), "上报消息成功");
            }

            @Override
            public void onFailure(int errorCode, String failureMsg) {

            }

            @Override
            public void onFailureWithException(String failureMsg, Exception e) {
                ResponseErrorNotifier.notifyError(this, failureMsg, e);
            }
        });
    }
}
