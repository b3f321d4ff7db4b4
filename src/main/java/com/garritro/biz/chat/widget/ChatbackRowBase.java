/*
 * One row in the chat list. It binds a ChatMsgInfo to shared header views (timestamp, avatar and
 * send status) and to a toolbar for rating and sharing a robot reply. The constructor stores the
 * context, message, position and adapter, then runs initView, which calls the subclass's
 * onInflatView before looking up the shared views; any id missing from that layout leaves its
 * field null. setUpView binds a reused row to a new message and then hands off to onSetUpView. A
 * rating sends a ChatEvaluateReq whose result comes back to this class's own onSuccess and
 * onFailure, and mScore and mRatedMsgInfo record what that pending request was for.
 */
package com.garritro.biz.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.biz.chat.R;
import com.garritro.biz.chat.api.chat.ChatEvaluateReq;
import com.garritro.biz.chat.api.chat.HistoryChatContentReq;
import com.garritro.biz.chat.chatrobot.adapter.ChatrobotAdapter;
import com.garritro.biz.chat.chatrobot.model.ChatContentBean;
import com.garritro.biz.chat.chatrobot.model.ChatMsgInfo;
import com.garritro.biz.chat.chatrobot.model.HistoryChatContentBean;
import com.garritro.biz.chat.chatrobot.model.ReplyContentBean;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public abstract class ChatbackRowBase extends BaseLinearLayout implements APIBase.ResponseListener<ChatEvaluateReq.EvaluateResponseData> {
    protected static final String TAG = ChatbackRowBase.class.getSimpleName();

    /**
     * 头像
     */
    protected ImageView mUserAvatarView;

    /**
     * 语音播放
     */
    protected CheckBox mStartVoicingCb;

    /**
     * 可展开提示栏
     */
    protected LinearLayout mReceivedContentLl;

    /**
     * 可展开提示栏填充内容
     */
    protected LinearLayout mExtendLl;

    /**
     * 提示栏
     */
    protected RelativeLayout mGuideRl;

    protected ChatLoadingLayout mLoadingLayout;

    /**
     * 提问栏
     */
    protected LinearLayout mContentLl;

    /**
     * 发送内容
     */
    protected TextView mSendContentView;

    /**
     * 发送内容下方工具栏
     */
    protected LinearLayout mChatToolBarLl;

    /**
     * 工具栏按钮点击组
     */
    protected RadioGroup mToolBarRg;

    /**
     * 分享按钮
     */
    protected ImageView mChatShareIv;

    /**
     * 有用按钮
     */
    protected RadioButton mChatGoodRb;

    /**
     * 无用按钮
     */
    protected RadioButton mChatBadRb;

    /**
     * 分割线
     */
    protected View mIntervalLineV;

    /**
     * 可上滑广告栏
     */
    protected ChatAdView mChatAdLayout;

    /**
     * 前往咨询
     */
    protected ChatConsultView mChatConsultView;

    /**
     * 上下文
     */
    protected Context mContext;

    /**
     * 上下文
     */
    protected Activity mActivity;

    protected LayoutInflater inflater;

    protected MessageListItemClickListener itemClickListener;

    protected ChatMsgInfo mMsgInfo;
    protected ChatrobotAdapter mAdapter;
    protected int mPosition;
    protected boolean mIsLastView = false;

    /**
     * Starts at 0 but is set by the constructor and again by every setUpView call.
     */
    private int mViewType = 0;

    /**
     * Set just before a rating request is sent: 1 for the "useful" button, 0 for the "not useful"
     * dialog. onSuccess reads it to decide which button stays visible and which statistics label
     * to log.
     */
    private int mScore = 0;

    /**
     * Holds the message the pending rating belongs to. onSuccess compares it with mMsgInfo because
     * setUpView may have bound this row to another message before the response arrives.
     */
    private ChatMsgInfo mRatedMsgInfo;

    /**
     * Kept so that a touch while the dialog is already showing does not open a second one.
     */
    private ChatFeedBackDialog mFeedBackDialog;

    private ProgressBar mProgressBar;

    /**
     * 消息发送状态
     */
    private TextView mUploading, mStatusView;

    /**
     * 消息列表项点击监听
     */
    public interface MessageListItemClickListener {

        void onTextClick(String link);

        boolean onItemLongClick(ChatMsgInfo msgInfo);

        void onAvatarClick(ChatMsgInfo msgInfo);

        void onFeedbackClick(ChatMsgInfo msgInfo);
    }

    public ChatbackRowBase(Context context, ChatMsgInfo msgInfo, int position, ChatrobotAdapter adapter,
                           int viewType) {
        super(context);
        mContext = context;
        // The context must be an Activity; any other Context throws ClassCastException here.
        mActivity = (Activity) context;
        mMsgInfo = msgInfo;
        mPosition = position;
        mAdapter = adapter;
        mViewType = viewType;
        inflater = LayoutInflater.from(context);
        // Runs inside the super constructor chain, so the subclass's onInflatView and
        // onFindViewById execute before the subclass's own field initializers do.
        initView();
    }

    private void initView() {
        // Must come first, because every findViewById below searches the layout the subclass
        // inflates here.
        onInflatView();
        mUserAvatarView = findViewById(R.id.iv_userhead);
        mStartVoicingCb = findViewById(R.id.chat_voicing_cb);
        mReceivedContentLl = findViewById(R.id.received_content_ll);
        mExtendLl = findViewById(R.id.extend_ll);
        mGuideRl = findViewById(R.id.guide_rl);
        mLoadingLayout = findViewById(R.id.loading_lv);
        mContentLl = findViewById(R.id.content_ll);
        mSendContentView = findViewById(R.id.tv_chatcontent);
        mChatToolBarLl = findViewById(R.id.chat_tool_bar_Ll);
        mToolBarRg = findViewById(R.id.tool_rg);
        mChatShareIv = findViewById(R.id.chat_share_iv);
        mChatGoodRb = findViewById(R.id.chat_good_rb);
        mChatBadRb = findViewById(R.id.chat_bad_rb);
        mIntervalLineV = findViewById(R.id.interval_line_v);
        mProgressBar = findViewById(R.id.progress_bar);
        mUploading = findViewById(R.id.uploading);
        mStatusView = findViewById(R.id.msg_status);
        mChatAdLayout = findViewById(R.id.chat_ad_layout);
        mChatConsultView = findViewById(R.id.go_consult_layout);
        // Wired after the lookups. The whole block is skipped when the layout has no tool_rg
        // group, and it relies on the good, bad and share views existing whenever the group does.
        setClickListener();
        onFindViewById();
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /**
     * The default refresh rebinds every visible row by notifying the whole adapter.
     */
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Return the data position of this view in the adapter.
     */
    public int getDataPosition() {
        return mPosition;
    }

    /**
     * Return the view type of this row.
     */
    public int getViewType(){
        return mViewType;
    }

    private void setClickListener() {
        if (mToolBarRg != null) {
            mChatGoodRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed is false for programmatic changes such as mToolBarRg.check or
                    // clearCheck in the response handlers, so only a real tap sends a request.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    // Reads mMsgInfo at tap time, so the rating goes to whichever message the row
                    // currently shows.
                    ReplyContentBean replyContentBean = mMsgInfo.getReplyContentBean();
                    if (replyContentBean == null) {
                        return;
                    }
                    String replyId = replyContentBean.getReplyId();
                    mScore = 1;
                    mRatedMsgInfo = mMsgInfo;
                    new ChatEvaluateReq(replyId, mScore).request(mContext, ChatbackRowBase.this);
                }
            });

            // A touch listener that always returns true consumes every event, so this RadioButton
            // never checks itself. It becomes checked only in onSuccess after a score of 0 is
            // confirmed.
            mChatBadRb.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // onSuccess makes both buttons non-clickable after a rating, and this check
                    // stops the dialog from opening again.
                    if (!mChatBadRb.isClickable()) {
                        return true;
                    }
                    // Acts on the press only, so one touch opens at most one dialog.
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        ReplyContentBean replyContentBean = mMsgInfo.getReplyContentBean();
                        if (replyContentBean == null) {
                            return true;
                        }
                        if (mFeedBackDialog == null ||
                                (mFeedBackDialog != null && !mFeedBackDialog.isShowing())) {
                            mScore = 0;
                            mRatedMsgInfo = mMsgInfo;
                            String replyId = replyContentBean.getReplyId();
                            // The dialog receives this row, which is the ResponseListener for
                            // rating results.
                            mFeedBackDialog = new ChatFeedBackDialog(getContext(), replyId,
                                    ChatbackRowBase.this);
                            mFeedBackDialog.show();
                        }
                    }
                    return true;
                }
            });

            mChatShareIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReplyContentBean replyContentBean = mMsgInfo.getReplyContentBean();
                    if (replyContentBean == null) {
                        return;
                    }
                    // The share request is keyed by the reply's event time and reply id.
                    new HistoryChatContentReq(replyContentBean.getEventTime(), 1, 20, replyContentBean.getReplyId()).request(getContext(),
                            new APIBase.ResponseListener<HistoryChatContentReq.HistoryChatResponseData>() {
                                @Override
                                public void onSuccess(HistoryChatContentReq.HistoryChatResponseData responseData, String requestUrl, String action, String localData, boolean cache) {
                                    // A response whose cache flag is false is treated like a
                                    // missing body and shows the "cannot share" toast.
                                    if (responseData == null || !cache) {
                                        ToastUtil.show("无法分享该条对话。");
                                        return;
                                    }
                                    List<HistoryChatContentBean> beanList = responseData.getList();
                                    // An empty history ends silently, with no toast.
                                    if (Util.getCount(beanList) <= 0) {
                                        return;
                                    }
                                    ChatMsgInfo info = new ChatMsgInfo();
                                    ChatContentBean chatContentBean = null;
                                    ReplyContentBean replyContentBean = null;
                                    // The first entry fills one slot, and the last entry then
                                    // overwrites whichever slot it has. For a list [question Q,
                                    // reply R], Q comes from the first entry and R from the last,
                                    // giving info = Q with R. With one entry, both checks read the
                                    // same item.
                                    if (beanList.get(0).getChatContentBean() != null) {
                                        chatContentBean = beanList.get(0).getChatContentBean();
                                    } else if (beanList.get(0).getReplyContent() != null) {
                                        replyContentBean = beanList.get(0).getReplyContent();
                                    }
                                    if (beanList.get(beanList.size() - 1).getChatContentBean() != null) {
                                        chatContentBean = beanList.get(beanList.size() - 1).getChatContentBean();
                                    } else if (beanList.get(beanList.size() - 1).getReplyContent() != null) {
                                        replyContentBean = beanList.get(beanList.size() - 1).getReplyContent();
                                    }
                                    if (chatContentBean != null) {
                                        info.setSendContent(chatContentBean.getContent());
                                    }
                                    if (replyContentBean != null) {
                                        info.setReplyContentBean(replyContentBean);
                                    }
                                    // The response can arrive after the screen has closed, so the
                                    // dialog is shown only while the Activity is still alive.
                                    if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                                        ChatShareDialog dialog = new ChatShareDialog(mContext, info);
                                        StatisticsUtil.onEvent(getContext(), "yxy_AI", "分享按钮点击");
                                        dialog.setCanceledOnTouchOutside(true);
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String erroMsg) {

                                }

                                @Override
                                public void onFailureWithException(String erroMsg, Exception exception) {
                                    ResponseErrorNotifier.notifyError(this, erroMsg, exception);
                                }
                            });
                }
            });

        }
    }

    /**
     * 数据设置
     *
     * @param msgInfo
     * @param position
     * @param itemClickListener
     * @param isLastView
     */
    public void setUpView(ChatMsgInfo msgInfo, int position, MessageListItemClickListener itemClickListener, boolean isLastView,
                          int viewType) {
        mMsgInfo = msgInfo;
        mPosition = position;
        this.itemClickListener = itemClickListener;
        mIsLastView = isLastView;
        mViewType = viewType;
        // Base views are set before the subclass hook, so onSetUpView can override their
        // visibility.
        setUpBaseView();
        onSetUpView();
    }

    /**
     * Hides the progress bar, the uploading label and the status view together.
     */
    protected void handleSendMessage() {
        setProgressBarVisibility(View.GONE);
        setStatusViewVisibility(View.GONE);
    }

    /**
     * 设置时间戳显示
     *
     * @param timeView
     */
    private void setTimestamp(TextView timeView) {
        // An empty formatted string hides the header instead of showing blank text.
        String timestamp = DateTimeUtil.getCommentTime(mContext, mMsgInfo.getTimeStamp());
        if (!TextUtils.isEmpty(timestamp)) {
            timeView.setText(timestamp);
            timeView.setVisibility(VISIBLE);
        } else {
            timeView.setVisibility(GONE);
        }
    }

    /**
     * 时间戳与头像设置
     */
    private void setUpBaseView() {
        TextView timeView = findViewById(R.id.timestamp);
        timeView.setTextColor(getContext().getResources().getColor(R.color.feedback_time_color));
        // The first row always tries to show its time. Later rows hide it when the previous
        // adapter item's time is close enough, so a run of messages shares one header.
        if (mPosition == 0) {
            setTimestamp(timeView);
        } else {
            ChatMsgInfo previousMsg = mAdapter.getItem(mPosition - 1);
            if (previousMsg != null && DateTimeUtil.isCloseEnough(mMsgInfo.getTimeStamp(), previousMsg.getTimeStamp())) {
                timeView.setVisibility(GONE);
            } else {
                setTimestamp(timeView);
            }
        }

        if(mUserAvatarView != null) {
            // Outgoing messages show the current user's icon. Robot replies show the message's
            // robot head URL, with the robot drawable as placeholder.
            if (mMsgInfo.isSender()) {
                ImageUtil.displayImage(UserInforUtil.getUserIcon(), mUserAvatarView, R.drawable.default_head);
            } else {
                ImageUtil.displayImage(mMsgInfo.getRobotHeadUrl(), mUserAvatarView, R.drawable.lib_biz_chat_robot_head);
            }
        }
    }

    /**
     * The progress bar and uploading label always share one visibility. The null checks cover
     * subclass layouts that lack them.
     */
    protected void setProgressBarVisibility(int visibility) {
        if (null != mProgressBar) {
            mProgressBar.setVisibility(visibility);
        }
        if (null != mUploading) {
            mUploading.setVisibility(visibility);
        }
    }

    protected void setStatusViewVisibility(int visibility) {
        if (null != mStatusView) {
            mStatusView.setVisibility(visibility);
        }
    }

    @Override
    public void onSuccess(ChatEvaluateReq.EvaluateResponseData responseData, String requestUrl, String action, String localData, boolean cache) {
        // Only a response with the cache flag set and a non-null body updates anything.
        if (cache && responseData != null) {
            // Uses the message that was rated, not necessarily the one now shown.
            ReplyContentBean replyContentBean = mRatedMsgInfo.getReplyContentBean();
            if (replyContentBean == null) {
                return;
            }
            // If the row has been rebound, the score is stored on the original message's data and
            // the views, which now belong to another message, are left alone.
            if (mRatedMsgInfo != mMsgInfo) {
                replyContentBean.setScore(mScore);
                StatisticsUtil.onEvent(mContext, "yxy_AI", mScore == 1 ? "有用评价成功" : "无用评价成功");
                return;
            }
            // A score of 0 checks the bad button programmatically, which unchecks the good one;
            // the good button's listener ignores that change because it is not pressed. The
            // surviving button stays visible and the other is hidden.
            if(mScore == 0 && mToolBarRg != null) {
                mToolBarRg.check(mChatBadRb.getId());
                DialogUtil.showCustomAlertDialog(mContext, null, "小育还小，你们的每一个建议都是在帮助我长大，谢谢啦~", null, null, "我知道了", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.cancelDialog(view);
                    }
                });
                mChatGoodRb.setVisibility(View.GONE);
            } else {
                mChatBadRb.setVisibility(View.GONE);
            }
            // With both buttons non-clickable, the bad button's touch check and the good button's
            // tap are both blocked for this row.
            if(mChatGoodRb != null && mChatBadRb != null) {
                mChatGoodRb.setClickable(false);
                mChatBadRb.setClickable(false);
            }
            // Stores the chosen score on the message data.
            replyContentBean.setScore(mScore);
            StatisticsUtil.onEvent(mContext, "yxy_AI", mScore == 1 ? "有用评价成功" : "无用评价成功");
        }
    }

    @Override
    public void onFailure(int errorCode, String erroMsg) {
        // Clears the check the tapped good button received before the request failed.
        mToolBarRg.clearCheck();
    }

    @Override
    public void onFailureWithException(String erroMsg, Exception exception) {
        // Exceptions are passed to the shared error notifier with this row as the source.
        ResponseErrorNotifier.notifyError(this, erroMsg, exception);
    }
}
