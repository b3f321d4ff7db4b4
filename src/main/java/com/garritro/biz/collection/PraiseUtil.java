/*
 * Sends likes and encouragements, and their cancellations, through the single request path in
 * sendLike. praise fixes the type to TYPE_PRAISE, and praiseWithType takes it from the caller.
 * Both pass null statistics source and page. Guests are sent to login before any request. After a
 * successful response, listeners get the new state, which is the inverse of cancel, and an
 * AddDeleteEvent is posted. onFinished fires after every response, success or failure.
 */
package com.garritro.biz.collection;

import android.content.Context;

import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.liked.DoOrCancelLike;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

/**
 * 点赞/加油 工具类
 *
 */
public class PraiseUtil {

    /**
     * Values for the type argument. sendLike picks the statistics label and the event value from
     * them: 1 for TYPE_PRAISE and 6 for anything else.
     */
    public static final int TYPE_PRAISE = 0; // 点赞
    public static final int TYPE_ENCOURAGE = 1; // 加油

    /**
     * 赞、点赞
     * @param name 内容标题
     * @param resourceType 内容类型
     * @param resourceId 内容id
     * @param cancel 是否取消赞、点赞，false/true
     */
    public static void praise(Context context, String name, String resourceType, String resourceId, String resourceAuthorId, boolean cancel, UpdatePraiseStatusListener praiseListener, OperateResultListener resultListener) {
        sendLike(context, TYPE_PRAISE, name, resourceType, resourceId, resourceAuthorId, cancel, null, null, praiseListener, resultListener);
    }

    public static void praiseWithType(Context context, int type, String name, String resourceType, String resourceId, String resourceAuthorId, boolean cancel, UpdatePraiseStatusListener praiseListener, OperateResultListener resultListener) {
        sendLike(context, type, name, resourceType, resourceId, resourceAuthorId, cancel, null, null, praiseListener, resultListener);
    }


    /**
     * 赞、点赞
     * @param type 类型
     * @param name 内容标题
     * @param resourceType 内容类型
     * @param resourceId 内容id
     * @param resourceAuthorId 主题作者
     * @param cancel 是否取消赞、加油，false/true
     */
    public static void sendLike(final Context context, final int type, final String name, final String resourceType, final String resourceId, final String resourceAuthorId, final boolean cancel, final String gioSource, final String gioPage, final UpdatePraiseStatusListener praiseListener, final OperateResultListener resultListener) {
        // For guests no request is made and onFinished is never called. COUP content shows a login
        // dialog; any other resource type opens the login page.
        if (UserInforUtil.isGuest()) {
            if ("COUP".equals(resourceType)) {
                DialogUtil.needLoginDialog(context, context.getResources().getString(R.string.guest_coup_praise));
            } else {
                RouterUtil.openLoginPageWithFlag(null, true);
            }
            return;
        }

        DoOrCancelLike doOrCancelLike = new DoOrCancelLike(type, resourceType, resourceId, cancel);
        doOrCancelLike.setTopicAuthor(resourceAuthorId);
        // Reason ids are sent only when the listener is present and Util.getCount of its reason
        // ids is above zero.
        if (praiseListener != null && Util.getCount(praiseListener.getReasonIds()) > 0) {
            doOrCancelLike.setReasonIds(praiseListener.getReasonIds());
        }

        doOrCancelLike.request(context, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean resultCode) {
                // A false resultCode skips every state update but still reaches onFinished below.
                if (resultCode) {

                    // Statistics are recorded only when a like is added on COUP content, never on
                    // a cancellation. The label is 点赞 for TYPE_PRAISE and 加油 for any other type.
                    if ("COUP".equals(resourceType) && !cancel) {
                        StatisticsUtil.onGioCoupLike(resourceId, name, type == TYPE_PRAISE ? "点赞" : "加油", gioPage, gioSource);
                    }

                    if (praiseListener != null) {
                        // The new state is the opposite of cancel: cancel=false gives true (liked)
                        // and cancel=true gives false.
                        praiseListener.onPraiseChanged(!cancel);
                    }
                    if (resultListener != null) {
                        resultListener.onResult(!cancel);
                        // The event value is 1 for TYPE_PRAISE and 6 for any other type, such as
                        // TYPE_ENCOURAGE. The event is posted only when a result listener is
                        // present.
                        AddDeleteEvent event = new AddDeleteEvent(resourceId, resourceType, type == TYPE_PRAISE ? 1 : 6, !cancel);
                        EventBusUtil.post(event);
                    }
                }
                // Runs after every response whatever the resultCode, and after onResult when that
                // was called.
                if (resultListener != null) {
                    resultListener.onFinished();
                }
            }

            // Failures only signal onFinished; onResult and the praise listener are not called.
            @Override
            public void onFailure(int errorCode, String url) {
                if (resultListener != null) {
                    resultListener.onFinished();
                }
            }
        });
    }
}
