/*
 * Serves as the base row for the feedback chat list, building the shared parts of a message row
 * and leaving layout, content and bubble taps to subclasses. The constructor inflates once through
 * onInflatView and onFindViewById. The adapter then calls setUpView on each bind, which fills the
 * timestamp and avatar, calls onSetUpView, and wires click handlers that forward to a
 * MessageListItemClickListener. Rows reach back into the adapter to compare against the previous
 * message and to request a refresh.
 */
package com.garritro.biz.feedback.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.biz.feedback.adapter.FeedbackAdapter;
import com.garritro.lib.R;
import com.garritro.lib.db.table.FeedbackInfo;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 聊天行基类,图片和文本继承于它
 */
public abstract class FeedbackRowBase extends BaseLinearLayout {

	protected static final String TAG = FeedbackRowBase.class.getSimpleName();

	protected Context mContext;
	protected FeedbackInfo message;
	protected LayoutInflater inflater;
	protected Activity activity;

	protected TextView timeStampView;
	protected ImageView userAvatarView;
	protected View bubbleLayout;
	protected TextView usernickView;

	private ProgressBar progressBar;
	private TextView statusView;
	private TextView uploading;
	protected int position;

	protected FeedbackAdapter mAdapter;

	protected boolean mIsLastView = false;
	private int mViewType = 0;

	protected MessageListItemClickListener itemClickListener;

	public FeedbackRowBase(Context context, FeedbackInfo message, int position, FeedbackAdapter adapter, int viewType) {
		super(context);
		this.mContext = context;
		// The context must be an Activity, or this cast throws.
		this.activity = (Activity) context;
		this.message = message;
		this.position = position;
		this.mAdapter = adapter;

		mViewType = viewType;

		inflater = LayoutInflater.from(context);
		// initView runs inside the superclass constructor, before subclass field initializers and
		// constructor bodies, so the hooks it calls may rely only on fields set above.
		initView();
	}

	private void initView() {
		// 获取Item布局
		onInflatView();
		// 获取其他控件
		timeStampView = (TextView) findViewById(R.id.timestamp);
		// Views other than the timestamp are null-checked before use, so a subclass layout may
		// omit them.
		userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
		bubbleLayout = findViewById(R.id.bubble);
		usernickView = (TextView) findViewById(R.id.tv_userid);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		uploading = (TextView) findViewById(R.id.uploading);
		statusView = (TextView) findViewById(R.id.msg_status);

		onFindViewById();
	}

	/**
	 * Listeners are set again on each bind and read message and itemClickListener at click time,
	 * so they act on the row's current binding.
	 */
	private void setClickListener() {
		if (bubbleLayout != null) {
			bubbleLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					StatisticsUtil.onClick(view);
					if (itemClickListener != null) {
						// The subclass bubble action runs only when a listener is set and does not
						// claim the click; with no listener, a tap does nothing beyond analytics.
						if (!itemClickListener.shouldInterceptBubbleClick(message)) {
							onBubbleClick();
						}
					}

				}
			});

			bubbleLayout.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onBubbleLongClick(message);
					}
					// Returning true consumes the long press so no normal click follows it.
					return true;
				}

			});
		}

		if (statusView != null) {
			statusView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					if (itemClickListener != null) {
						itemClickListener.onStatusClick(message);
					}
				}
			});
		}

		if (userAvatarView != null) {
			userAvatarView.setOnClickListener(new OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					if (itemClickListener != null) {
						// The sender id is turned into a string by concatenating it with an empty
						// string.
						itemClickListener.onUserAvatarClick(message.getSendUid() + "");
					}
				}
			});
		}
	}

	/**
	 * 填充消息
	 */
	public void setUpView(FeedbackInfo msg, int position, MessageListItemClickListener itemClickListener, boolean isLastMsg, int viewType) {
		this.message = msg;
		this.position = position;
		this.itemClickListener = itemClickListener;
		this.mIsLastView = isLastMsg;
		mViewType = viewType;

		// The shared parts are bound first, then subclass content, then the listeners.
		setUpBaseView();
		onSetUpView();
		setClickListener();
	}

	private void setUpBaseView() {
		// 时间显示
		TextView timestamp = (TextView) findViewById(R.id.timestamp);
		timestamp.setTextColor(getContext().getResources().getColor(R.color.feedback_time_color));
		// The first row always shows its time; later rows hide it when DateTimeUtil.isCloseEnough
		// matches the previous message, grouping close messages under one label.
		if (position == 0) {
			timestamp.setText(DateTimeUtil.getCommentTime(mContext, message.getTimeStamp()));
			timestamp.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(timestamp, View.VISIBLE);
		} else {
			// 两条消息时间离得如果稍长，显示时间
			FeedbackInfo prevMessage = mAdapter.getItem(position - 1);
			// A null previous item also leads to the time being shown.
			if (prevMessage != null && DateTimeUtil.isCloseEnough(message.getTimeStamp(), prevMessage.getTimeStamp())) {
				timestamp.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(timestamp, View.GONE);
			} else {
				timestamp.setText(DateTimeUtil.getCommentTime(mContext, message.getTimeStamp()));
				timestamp.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(timestamp, View.VISIBLE);
			}
		}

		// 设置用户头像
		if (userAvatarView != null) {
			// 这里判断是否发送者，显示对应的头像
			if (message.isSender()) {
				ImageUtil.displayImage(UserInforUtil.getUserIcon(), userAvatarView, R.drawable.default_head);
			} else {
				ImageUtil.displayImage("drawable://" + R.drawable.push ,userAvatarView);
			}
		}
	}

	protected abstract void onInflatView();

	protected abstract void onFindViewById();

	protected abstract void onSetUpView();

	protected abstract void onBubbleClick();

	public int getViewType() {
		return mViewType;
	}

	/**
	 * 通知Adapter刷新ListView
	 */
	protected void onUpdateView() {
		// Refreshes the whole list, so every visible row is bound again.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Hides both the upload progress and the status indicator for a message the user sent.
	 */
	protected void handleSendMessage() {
		setProgressBarVisibility(View.GONE);
		setStatusViewVisibility(View.GONE);
	}

	/**
	 * Toggles the progress bar and the uploading label together and reports each change to the
	 * analytics agent.
	 */
	protected void setProgressBarVisibility(int visibility) {
		if (progressBar != null) {
			progressBar.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(progressBar, visibility);
		}

		if (uploading != null) {
			uploading.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(uploading, visibility);
		}
	}

	protected void setStatusViewVisibility(int visibility) {
		if (statusView != null) {
			statusView.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(statusView, visibility);
		}
	}

	/**
	 * Callbacks for row taps; shouldInterceptBubbleClick returning true stops the row's own bubble
	 * action.
	 */
	public interface MessageListItemClickListener {
		void onBubbleLongClick(FeedbackInfo msg);

		void onStatusClick(FeedbackInfo msg);

		void onUserAvatarClick(String userId);

		boolean shouldInterceptBubbleClick(FeedbackInfo message);
	}
}
