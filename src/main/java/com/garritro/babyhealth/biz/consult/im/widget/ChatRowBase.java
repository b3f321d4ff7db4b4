/*
 * Base class for one row in the consult chat list. The constructor inflates the subclass layout
 * and caches the shared views. Each call to setUpView then binds a message: it parses the sender's
 * JSON extra data, fills the timestamp and avatar, lets the subclass fill its own views, and wires
 * taps to a MessageListItemClickListener. Subclasses supply four hooks: inflate, find views, fill
 * views and handle a bubble tap. For sent messages, handleSendMessage maps the message status to
 * the progress and failure views and starts a send timeout. Status is saved through BaseImHelper,
 * and each refresh goes through the adapter's notifyDataSetChanged.
 */
package com.garritro.babyhealth.biz.consult.im.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter;
import com.garritro.babyhealth.biz.consult.im.BaseImHelper;
import com.garritro.babyhealth.biz.consult.im.IMCallBack;
import com.garritro.babyhealth.biz.consult.im.ry.RyExtraMessage;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LockTimer;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

public abstract class ChatRowBase extends BaseLinearLayout {

    protected static final String TAG = ChatRowBase.class.getSimpleName();

    protected LayoutInflater inflater;

    protected Activity activity;

    protected TextView timeStampView;
    protected ImageView userAvatarView;

    protected TextView usernickView;

    protected View bubbleLayout;

    private ProgressBar progressBar;

    private TextView statusView;

    protected Context mContext;
    /**
     * The row is reused: setUpView replaces message, position, listener, extra data and view type
     * each time it binds, so none of these belong to the row for good.
     */
    protected GetChatMessages.ChatMessage message;
    protected int position;
    protected ConsultChatAdapter mAdapter;
    protected MessageListItemClickListener itemClickListener;
    /**
     * Parsed from the message's fromImId JSON and null when that string is empty; the avatar, the
     * avatar click and the subclass content code all read it.
     */
    protected RyExtraMessage mChatExtraData;
    /**
     * Passed to saveMessage when a send times out.
     */
    protected boolean mIsLastView = false;

    protected boolean isOldData;
    private int mViewType = 0;

    /**
     * The context must be an Activity, because it is cast here and later used for runOnUiThread.
     * The message is assigned before initView because ChatRowImage picks its layout from
     * message.isSender() inside onInflatView.
     */
    public ChatRowBase(Context context, GetChatMessages.ChatMessage message, int position, ConsultChatAdapter adapter, int viewType) {
        super(context);
        mContext = context;
        activity = (Activity) mContext;
        this.message = message;
        this.position = position;
        this.mAdapter = adapter;
        mViewType = viewType;
        inflater = LayoutInflater.from(context);
        // initView runs subclass hooks inside this super constructor, before subclass field
        // initializers run. A field that a subclass sets in onFindViewById must therefore have no
        // initializer, or it is reset afterwards.
        initView();
    }

    /**
     * The layout must be inflated before any findViewById. A given layout may lack any of these
     * ids, so these views can be null, and every later use checks them.
     */
    private void initView() {
        onInflatView();
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        bubbleLayout = findViewById(R.id.bubble);
        usernickView = (TextView) findViewById(R.id.tv_userid);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        uploading = findViewById(R.id.uploading);
        statusView = (TextView) findViewById(R.id.msg_status);

        onFindViewById();
    }

    /**
     * Attached again on each bind. The listeners read the fields when the tap happens, so they act
     * on whichever message is bound at that moment.
     */
    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With no listener set, the default bubble handling is skipped as well; it
                    // runs only when a listener exists and does not intercept.
                    if (itemClickListener != null && !itemClickListener.onBubbleClickIntercept(ChatRowBase.this, message)) {
                        onBubbleClick();
                    }
                }
            });

            bubbleLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }

        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onStatusClick(message);
                    }
                }
            });
        }

        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only received messages with a parsed sender react to an avatar tap; the
                    // sender's mid is passed as the username argument.
                    if (itemClickListener != null && !message.isSender() && mChatExtraData != null && mChatExtraData.getfUser() != null) {
                        itemClickListener.onAvatarClick(mChatExtraData.getfUser().getMid());
                    }
                }
            });
        }
    }


    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();

    private void setUpBaseView() {
        TextView timestamp = ((TextView) findViewById(R.id.timestamp));
        if (timestamp != null) {
            // The first row always shows its time. A later row compares itself with the previous
            // adapter item and shows the time only when that item is null or isCloseEnough rejects
            // the pair; otherwise the view is removed from layout.
            if (position == 0) {
                timestamp.setText(ConsultDateTimeUtil.getConsultChartTime(message.getTimestamp()));
                timestamp.setVisibility(View.VISIBLE);
            } else {
                GetChatMessages.ChatMessage lastMessage = mAdapter.getItem(position - 1);
                if (lastMessage == null || !DateTimeUtil.isCloseEnough(message.getTimestamp(), lastMessage.getTimestamp())) {
                    timestamp.setText(ConsultDateTimeUtil.getConsultChartTime(message.getTimestamp()));
                    timestamp.setVisibility(View.VISIBLE);
                } else {
                    timestamp.setVisibility(View.GONE);
                }
            }
        }
        if (userAvatarView != null) {
            if (message.isSender()) {
                // Own messages use the signed-in user's icon. Received messages use the sender's
                // hUr from the extra data, or else a fixed drawable URI loaded without a
                // placeholder.
                ImageUtil.displayImage(UserInforUtil.getUserIcon(), userAvatarView, R.drawable.default_head);
            } else {
                if (mChatExtraData != null && mChatExtraData.getfUser() != null) {
                    ImageUtil.displayImage(mChatExtraData.getfUser().gethUr(), userAvatarView, R.drawable.default_head);
                } else {
                    ImageUtil.displayImage("drawable://2131231197", userAvatarView);
                }
            }
        }
    }

    public int getViewType() {
        return mViewType;
    }

    public void animationStart() {

    }

    public void animationFinish() {

    }

    /**
     * Only status 1 (sending) shows the progress bar, and only status 2 (failed) shows the
     * tappable status view.
     */
    protected void handleSendMessage() {
        switch (message.getStatus()) {
            // 发送中
            case 1:
                // The send lock stops a rebind from starting a second timer for a message whose
                // send is already running.
                if (!message.isSendLocked()) {
                    // Held in a final local so the timeout still updates the message that started
                    // it, even after this row is rebound to another message.
                    final GetChatMessages.ChatMessage sendingMessage = message;
                    message.sendStart(new LockTimer.LockTimerCallback() {
                        @Override
                        public void overtime() {
                            // On timeout the message is marked failed (2), saved and the list
                            // refreshed, so the row shows the failure view.
                            sendingMessage.setStatus(2);
                            BaseImHelper.getInstance(mContext).saveMessage(sendingMessage, true, mIsLastView);
                            onUpdateView();
                            ToastUtil.show(mContext, R.string.no_network);
                        }
                    });
                }
                setProgressBarVisibility(View.VISIBLE);
                setStatusViewVisibility(View.GONE);
                break;
            // 发送失败
            case 2:
                setProgressBarVisibility(View.GONE);
                setStatusViewVisibility(View.VISIBLE);
                break;
            // Any other status, including the 0 stored on a successful send, hides both
            // indicators.
            default:
                setProgressBarVisibility(View.GONE);
                setStatusViewVisibility(View.GONE);
                break;
        }
    }

    protected void setStatusViewVisibility(final int visibility) {
        if (null != statusView) {
            statusView.setVisibility(visibility);
        }
    }

    /**
     * An optional label that appears and disappears together with the progress bar.
     */
    private TextView uploading;

    protected void setProgressBarVisibility(final int visibility) {
        if (null != progressBar) {
            progressBar.setVisibility(visibility);
        }
        if (uploading != null) {
            uploading.setVisibility(visibility);
        }
    }

    /**
     * Refreshes the whole list through the adapter rather than only this row.
     */
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the send result. Both branches move to the UI thread, release the send lock and
     * store the final status through BaseImHelper: 0 on success, 2 on error. They then refresh the
     * list, and an error also shows the no-network toast.
     */
    private IMCallBack mMessageSendCallback = new IMCallBack() {

        @Override
        public void onSuccess() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(TAG, "mMessageSendCallback onSuccess");
                    message.sendStop();
                    BaseImHelper.getInstance(mContext).updateMessage(message, 0);
                    onUpdateView();
                }
            });
        }

        @Override
        public void onError(final int i, String s) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(TAG, "mMessageSendCallback onError");
                    message.sendStop();
                    BaseImHelper.getInstance(mContext).updateMessage(message, 2);
                    onUpdateView();
                    ToastUtil.show(mContext, R.string.no_network);
                }
            });
        }
    };

    /**
     * 点击事件
     */
    public interface MessageListItemClickListener {

        void onBubbleLongClick(GetChatMessages.ChatMessage message);

        /**
         * 返回 true 时不再执行默认的气泡点击处理
         *
         * @param view
         * @param message
         */
        boolean onBubbleClickIntercept(ChatRowBase view, GetChatMessages.ChatMessage message);

        void onStatusClick(GetChatMessages.ChatMessage message);

        void onAvatarClick(String username);
    }

    public boolean isOldData() {
        return isOldData;
    }

    public void setOldData(boolean oldData) {
        isOldData = oldData;
    }

    /**
     * The entry point for binding a message. The extra data is parsed first because the base views
     * and the subclass hook read it. The click listeners are attached last, after the views are
     * filled.
     */
    public void setUpView(GetChatMessages.ChatMessage message, int position, MessageListItemClickListener itemClickListener, boolean isLastView, int viewType) {
        if (message != null && Util.isNotEmpty(message.getFromImId())) {
            mChatExtraData = Util.parseJson(message.getFromImId(), RyExtraMessage.class);
        } else {
            mChatExtraData = null;
        }
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        mIsLastView = isLastView;
        mViewType = viewType;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }
}
