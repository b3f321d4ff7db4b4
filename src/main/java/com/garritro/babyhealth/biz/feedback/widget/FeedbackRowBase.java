/*
 * A list row view that shows one feedback message and leaves its layout and body to subclasses.
 * The constructor sets the context, item, position and adapter, then inflates the subclass layout,
 * finds the shared views (timestamp, avatar, bubble, progress and status) and lets the subclass
 * find its own views. Each bind call swaps in a new item, position, listener and view type, then
 * refreshes the timestamp and avatar, has the subclass fill the body, and registers click
 * handlers. Hooks called from the constructor may rely only on fields of this base class, because
 * subclass field initializers have not run yet.
 */
package com.garritro.babyhealth.biz.feedback.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.feedbackmsg.GetFeedMsgs;
import com.garritro.babyhealth.biz.consult.ConsultDateChecker;
import com.garritro.biz.feedback.adapter.FeedbackAdapter;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.UserInforUtil;
import com.easemob.util.DateUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 反馈一行内容的基类
 */
public abstract class FeedbackRowBase extends BaseLinearLayout {
    protected static final String TAG = "FeedbackRowBase";

    protected Context context;
    /**
     * The constructor casts the context to Activity, so any other Context throws
     * ClassCastException.
     */
    protected Activity activity;
    protected TextView timestampView;
    protected ImageView userHeadView;
    protected View bubbleView;
    protected TextView userIdView;

    /**
     * Item and position come from the constructor and are replaced on each bind, so the views
     * always show the most recently bound item.
     */
    protected GetFeedMsgs.FeedbackInfo feedbackInfo;
    protected int position;
    protected FeedbackAdapter adapter;
    protected LayoutInflater inflater;
    protected boolean isPending = false;
    /**
     * Null until bind is called; every click handler checks it before use.
     */
    protected FeedbackActionListener listener;
    private ProgressBar progressBar;
    private TextView uploadingView;
    private TextView statusView;
    private int viewType = 0;

    /**
     * 反馈监听器
     */
    public interface FeedbackActionListener {
        public void onStatusClick(GetFeedMsgs.FeedbackInfo info);

        public void onAvatarClick(String username);

        public void onBubbleLongClick(GetFeedMsgs.FeedbackInfo info);

        public boolean onBubbleClick(GetFeedMsgs.FeedbackInfo info);
    }

    public FeedbackRowBase(Context cxt, GetFeedMsgs.FeedbackInfo info, int position, FeedbackAdapter adapter, int viewType) {
        super(cxt);
        context = cxt;
        activity = (Activity) cxt;
        this.feedbackInfo = info;
        this.position = position;
        this.adapter = adapter;
        this.viewType = viewType;
        inflater = LayoutInflater.from(cxt);
        // Must come after inflater and feedbackInfo are set, because subclasses choose their
        // layout from feedbackInfo.isSender().
        initViews();
    }

    private void initViews() {
        // Inflate first so the lookups below search the new children; an id a layout lacks gives
        // null, which later code checks.
        inflateLayout();
        timestampView = (TextView) findViewById(R.id.timestamp);
        userHeadView = (ImageView) findViewById(R.id.iv_userhead);
        bubbleView = findViewById(R.id.bubble);
        userIdView = (TextView) findViewById(R.id.tv_userid);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        uploadingView = (TextView) findViewById(R.id.uploading);
        statusView = (TextView) findViewById(R.id.msg_status);
        // Runs last so the subclass finds its views in the inflated layout.
        findViews();
    }

    /**
     * 填充消息内容
     */
    public void bind(GetFeedMsgs.FeedbackInfo info, int position, FeedbackActionListener listener, boolean isPending, int viewType) {
        this.feedbackInfo = info;
        this.position = position;
        this.listener = listener;
        this.isPending = isPending;
        this.viewType = viewType;
        updateHeader();
        bindContent();
        setClickListeners();
    }

    /**
     * 加载布局
     */
    protected abstract void inflateLayout();

    /**
     * 查找布局控件
     */
    protected abstract void findViews();

    /**
     * 填充显示内容
     */
    protected abstract void bindContent();

    /**
     * Shows the timestamp on the first row, or when the previous adapter item is missing or not
     * close in time; for example, the row at position 3 compares its time with item 2 and hides
     * its time if the two are close.
     */
    private void updateHeader() {
        // 显示时间
        TextView timestampView = (TextView) findViewById(R.id.timestamp);
        if (timestampView != null) {
            if (position == 0) {
                timestampView.setText(ConsultDateChecker.formatTimestamp(feedbackInfo.getTimeStamp()));
                timestampView.setVisibility(View.VISIBLE);
            } else {
                // 与上一条时间相近时不显示时间
                com.garritro.lib.db.table.FeedbackInfo prevMessage = adapter.getItem(position - 1);
                if (prevMessage != null && DateUtils.isCloseEnough(feedbackInfo.getTimeStamp(), prevMessage.getTimeStamp())) {
                    timestampView.setVisibility(View.GONE);
                } else {
                    timestampView.setText(ConsultDateChecker.formatTimestamp(feedbackInfo.getTimeStamp()));
                    timestampView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Sender rows load the user's icon with default_head as placeholder; other rows load a
        // fixed drawable.
        if (userHeadView != null) {
            if (feedbackInfo.isSender()) {
                ImageUtil.displayImage(UserInforUtil.getUserIcon(), userHeadView, R.drawable.default_head);
            } else {
                ImageUtil.displayImage("drawable://2131166251", userHeadView);
            }
        }
    }

    /**
     * 刷新列表
     */
    protected void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 隐藏进度条和状态图标
     */
    protected void hideProgressAndStatus() {
        setProgressBarVisibility(View.GONE);
        setStatusViewVisibility(View.GONE);
    }

    /**
     * 设置点击事件
     */
    private void setClickListeners() {
        // Without a listener, click stays true and the tap does nothing more; with one,
        // onContentClick runs only when onBubbleClick returns false.
        if (bubbleView != null) {
            bubbleView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // 没有监听器或监听器未处理时不响应内容点击
                    boolean click = true;
                    if (listener != null) {
                        click = listener.onBubbleClick(feedbackInfo);
                    }
                    if (!click) {
                        onContentClick();
                    }
                }
            });

            // Returning true consumes the long press, so the tap handler does not also fire.
            bubbleView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onBubbleLongClick(feedbackInfo);
                    }
                    return true;
                }
            });
        }

        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        listener.onStatusClick(feedbackInfo);
                    }
                }
            });
        }

        if (userHeadView != null) {
            userHeadView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        // The sender uid is turned into a String by appending an empty string.
                        listener.onAvatarClick(feedbackInfo.getSendUid() + "");
                    }
                }
            });
        }
    }

    /**
     * 点击消息内容
     */
    protected abstract void onContentClick();

    /**
     * The progress bar and the uploading text always share one visibility.
     */
    protected void setProgressBarVisibility(int visibility) {
        if (null != progressBar) {
            progressBar.setVisibility(visibility);
        }
        if (null != uploadingView) {
            uploadingView.setVisibility(visibility);
        }
    }

    protected void setStatusViewVisibility(int visibility) {
        if (null != statusView) {
            statusView.setVisibility(visibility);
        }
    }

    public int getViewType() {
        return viewType;
    }


}
