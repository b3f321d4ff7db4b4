/*
 * Adds or removes a favorite through the collection API and reports the result to optional
 * callers. Adding stops guests with a login dialog before any request is made; cancelling has no
 * such check. After a response with a true resultCode, the status listener gets the new state. If
 * a result listener is present, it is notified and an AddDeleteEvent is posted on the event bus. A
 * toast is then shown. A false resultCode or a failure changes nothing and calls no listener.
 */
package com.garritro.biz.collection;

import android.content.Context;

import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.collection.AddCollection;
import com.garritro.lib.api.collection.CancelCollection;
import com.garritro.lib.api.collection.CollectionResourceType;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;

/**
 * 收藏工具类
 *
 */
public class FavoriteUtil {

    /**
     * 收藏类
     *
     * @param type    收藏内容类型
     * @param id      收藏内容id, 对每个对象唯一，如小课id
     * @param name    收藏内容名称
     */
    public static void addFavorite(final Context context, final int type, final String id, final String name, final String imageUrl, final String extra, final UpdateFavoriteStatusListener favoriteListener, final OperateResultListener resultListener) {
        // Guests get a login prompt and no request is sent, so neither listener is called. The
        // message is the general favorite notice unless the type has its own entry in the guest
        // notice map.
        if (UserInforUtil.isGuest()) {
            int stringRes = R.string.guest_coup_favorite;
            if (CollectionResourceType.sGuestCollectionNoticeMap.containsKey(type)) {
                stringRes = CollectionResourceType.sGuestCollectionNoticeMap.get(type);
            }

            DialogUtil.needLoginDialog(context,context.getResources().getString(stringRes));
            return;
        }
        AddCollection collection = new AddCollection(type, id, name, imageUrl, extra);
        // Author id and name come from the status listener; they are null unless the listener
        // overrides its defaults.
        if ((favoriteListener != null)) {
            collection.setAuthorInfo(favoriteListener.getAuthorId(), favoriteListener.getAuthorName());
        }
        collection.request(context, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean resultCode) {
                // A false resultCode is handled like a failure, with no listener, event or toast.
                if (resultCode) {
                    if (favoriteListener != null) {
                        favoriteListener.onFavoriteChanged(true);
                    }
                    if (resultListener != null) {
                        resultListener.onResult(true);
                        // Holds the item id and type, the fixed value 2 also used by
                        // cancelFavorite, and true for an add.
                        AddDeleteEvent event = new AddDeleteEvent(id, type, 2, true);
                        // JSON content is attached only when the result listener returns non-null.
                        String json = resultListener.getJsonContent();
                        if (json != null) {
                            event.setJsonContent(json);
                        }

                        EventBusUtil.post(event);
                    }
                    ToastUtil.show(context.getString(R.string.favorite_success));
                }
            }

            // Failures are silent, so callers keep whatever state they already show.
            @Override
            public void onFailure(int errorCode, String url) {
            }
        });
    }

    /**
     * 取消收藏类
     *
     */
    public static void cancelFavorite(final Context context, final String id, final int type, final UpdateFavoriteStatusListener favoriteListener, final OperateResultListener resultListener) {
        // There is no guest check here, unlike addFavorite; the request is sent for any user.
        CancelCollection cancelCollection = new CancelCollection(id, type);
        cancelCollection.request(context, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean resultCode) {
                if (resultCode) {
                    if (favoriteListener != null) {
                        favoriteListener.onFavoriteChanged(false);
                    }
                    if (resultListener != null) {
                        resultListener.onResult(false);
                        // Uses the same id, type and value 2 as the add event but with false and
                        // no JSON content. It is posted only when a result listener is present.
                        EventBusUtil.post(new AddDeleteEvent(id, type, 2, false));
                    }
                    ToastUtil.show(context.getString(R.string.favorite_cancel));
                }
            }

            @Override
            public void onFailure(int errorCode, String url) {
            }
        });
    }
}
