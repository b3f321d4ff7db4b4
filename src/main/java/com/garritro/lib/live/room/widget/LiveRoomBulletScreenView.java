/*
 * Shows the live-room chat messages, the pinned join-room message, a subscribe prompt, purchase
 * hints and a tools container. Incoming messages are appended to mMessageBeanList, and updateList
 * pushes the whole list to the message panel. The touch listener throttles those refreshes: while
 * a finger is on the list nothing is refreshed, and after it lifts refreshes wait ten seconds.
 * Taps and long presses on messages route through skipPager, which does nothing for the anchor.
 * Purchase messages go to a LiveBuyHintControl queue, which release() frees.
 */
package com.garritro.lib.live.room.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.activity.LiveRoomInputActivity;
import com.garritro.lib.live.room.api.CheckAppointment;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 新直播间消息列表
 */
public class LiveRoomBulletScreenView extends BaseLazyLinearlayout {

    private RelativeLayout mInputListLayout;

    private MessagePanelView mInputListView;

    private ChatItemView mMsgChatItemView;

    private FrameLayout mLiveToolsFl;

    private LiveSubscribeView mLiveSubscribeView;

    /**
     * Holds every message received so far. updateList always hands the whole list to the panel, so
     * messages stored during a paused period show up at the next refresh.
     */
    private final List<MessageBean> mMessageBeanList = new ArrayList<>();

    private MessageBean mJoinRoomData;

    /**
     * Batch variant: unlike the single-message overload, it does no duplicate check.
     */
    public void addMessageData(List<MessageBean> list) {
        if (mInputListView != null && mMessageBeanList != null && Util.getCount(list) > 0) {
            mMessageBeanList.addAll(list);
            updateList();
        }
    }

    private boolean isScroll = true;//是否再滚动
    private boolean isShowItem = true;//弹幕是否显示

    /**
     * Time of the last finger lift, or 0 after clearUpdateTime; updateList waits until 10 seconds
     * have passed since it.
     */
    private long updateTime;
    private boolean isAnchor;

    private LiveMineBottomSheetDialog mMineBottomSheetDialog;

    public void dismissMineDialog() {
        if (mMineBottomSheetDialog != null && mMineBottomSheetDialog.isShowing()) {
            mMineBottomSheetDialog.dismiss();
        }
    }

    /**
     * Ignores messages whose instruct is 10 and those with no sending user. A long press (isSend)
     * opens the input screen addressed to that user. A tap opens the member bottom sheet, except
     * on the current member's own messages. The dialog is kept so dismissMineDialog can close it.
     */
    private void skipPager(boolean isSend, MessageBean bean) {
        if (isAnchor) {
            return;
        }
        if (bean != null && bean.getInstruct() != 10) {
            if (bean.getfUser() != null) {
                if (isSend) {
                    LiveRoomInputActivity.startInputWithUser(mContext, bean.getMsgId(), bean.getfUser());
                } else {
                    if (!TextUtils.equals(bean.getfUser().getmId(), UserInforUtil.getMemberStrId())) {
                        mMineBottomSheetDialog = new LiveMineBottomSheetDialog(mContext);
                        mMineBottomSheetDialog.setDialogBgTransparent();
                        mMineBottomSheetDialog.setData(bean);
                        mMineBottomSheetDialog.showDialog();
                    }
                }
            }

        }
    }

    public LiveRoomBulletScreenView(Context context, boolean isAnchor) {
        super(context);
        this.isAnchor = isAnchor;
        // Applies the height (325dp for the anchor, 184dp otherwise) only if the child views
        // already exist when this constructor body runs.
        if (mInputListLayout != null) {
            UIUtil.setRelativeLayoutParams(mInputListLayout, ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPixel(mContext, isAnchor ? 325 : 184));
        }
    }

    public LiveRoomBulletScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomBulletScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public int getRootViewIds() {
        return R.layout.live_room_bullet_screen_view;
    }

    private FrameLayout mLiveBuyHintFl;

    private LiveBuyHintControl mLiveBuyHintControl;

    @Override
    public void initChildView(View view) {
        mInputListLayout = view.findViewById(R.id.input_list_layout);
        mInputListView = view.findViewById(R.id.input_list_view);
        mMsgChatItemView = view.findViewById(R.id.add_room_msg_view);
        mLiveSubscribeView = view.findViewById(R.id.live_subscribe_view);
        mLiveToolsFl = view.findViewById(R.id.live_tools_fl);
        mLiveBuyHintFl = view.findViewById(R.id.buy_hint_fl);
        // Casts the context to Activity, so this view must be created with an Activity context.
        mLiveBuyHintControl = LiveBuyHintControl.create((Activity) getContext(), mLiveBuyHintFl);
        mInputListView.setVerticalScrollBarEnabled(false);
        // Returns false so the list still scrolls normally; the listener only records whether a
        // finger is down.
        mInputListView.setOnTouchListener((v, event) -> {
            LogUtil.d("LiveRoomBulletScreenView", "action [" + event.getAction() + "]");
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isScroll = true;
                    updateTime = DateTimeUtil.getCurrentTimestamp();
                    break;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE: // 当手指滑动时 滚动的时候调用onTouchEvent()到ACTION_UP时才停止
                    isScroll = false;
                    break;
            }
            return false;
        });
        mInputListView.setOnItemClickListener((position, bean) -> {
            skipPager(false, bean);
        });
        mInputListView.setOnItemLongClickListener((position, bean) -> {
            skipPager(true, bean);
        });
    }

    public void isShowChatList(boolean isShow) {
        isShowItem = isShow;
        if (mInputListView != null) {
            mInputListView.setVisibility(isShowItem ? VISIBLE : INVISIBLE);
        }
        if (mMsgChatItemView != null) {
            // The join message stays GONE when none has arrived, whereas joinRoomData uses
            // INVISIBLE when the chat is hidden.
            mMsgChatItemView.setVisibility(mJoinRoomData != null && isShowItem ? VISIBLE : GONE);
        }
        if (mLiveBuyHintFl != null) {
            mLiveBuyHintFl.setVisibility(isShowItem ? VISIBLE : INVISIBLE);
        }
    }

    private void updateList() {
        long now = DateTimeUtil.getCurrentTimestamp();
        if (!isScroll) {
            return;
        }
        // Example: the finger lifts at 100000 ms. A message at 105000 is stored but not shown,
        // because 5000 < 10000. One at 110000 refreshes and resets updateTime to 0, so later
        // messages refresh at once until the next touch.
        if (now - updateTime >= 10 * 1000) {
            clearUpdateTime();
            mInputListView.refreshData(mMessageBeanList);
        }
    }

    public void addMessageData(MessageBean data) {
        if (mInputListView != null && mMessageBeanList != null && data != null) {
            // Only the last stored message is compared, so a repeated id is dropped, and logged as
            // a debug statistic, only when it arrives right after its first copy.
            if (mMessageBeanList.size() > 0) {
                MessageBean bean = mMessageBeanList.get(mMessageBeanList.size() - 1);
                if (bean != null && TextUtils.equals(bean.getMsgId(), data.getMsgId())) {
                    StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "LiveRoom", UserInforUtil.getMemberStrId(), "重复消息", data.getCts() + "");
                    return;
                }
            }

            mMessageBeanList.add(data);
            updateList();
        }
    }

    public void addBuyMsg(MessageBean data) {
        if (mLiveBuyHintControl != null) {
            mLiveBuyHintControl.enqueue(data);
        }
    }

    public void joinRoomData(MessageBean bean) {
        mJoinRoomData = bean;

        if (mMsgChatItemView != null && mJoinRoomData != null) {
            mMsgChatItemView.setData(mJoinRoomData);
            mMsgChatItemView.setVisibility(isShowItem ? VISIBLE : INVISIBLE);
        }

    }

    public ViewGroup getHintToolsLayout() {
        return mLiveToolsFl;
    }

    public void setLiveSubscribeView(MessageBean messageBean) {
        if (mLiveSubscribeView != null && messageBean != null && messageBean.getContent() != null) {
            MessageBean.ContentData liveRecommend = messageBean.getContent();
            if (!TextUtils.isEmpty(liveRecommend.getImg())) {
                // The content image string is what the appointment check receives. The subscribe
                // view is filled and shown only when the response reports isUnAppointment, and
                // failures leave it as it was.
                new CheckAppointment(liveRecommend.getImg()).request(null, new APIBase.ResponseListener<CheckAppointment.CheckAppointmentResponse>() {
                    @Override
                    public void onSuccess(CheckAppointment.CheckAppointmentResponse data, String url, String localCacheTime, String cacheKey, boolean fromCache) {
                        if (data != null && data.isUnAppointment()) {
                            mLiveSubscribeView.setData(messageBean.getContent());
                            mLiveSubscribeView.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {

                    }
                });
            }
        }
    }

    /**
     * Zeroing the timestamp makes the next updateList refresh immediately, provided no finger is
     * on the list.
     */
    public void clearUpdateTime() {
        updateTime = 0;
    }

    public void setListRightClickListener(OnClickListener listener) {
        if (mInputListLayout != null) {
            mInputListLayout.setOnClickListener(listener);
        }
    }

    public int getListSize() {
        return mInputListView != null ? mInputListView.getListSize() : 0;
    }

    /**
     * Frees the purchase-hint queue; call it when the room is torn down.
     */
    public void release() {
        if (mLiveBuyHintControl != null) {
            mLiveBuyHintControl.release();
        }
    }
}
