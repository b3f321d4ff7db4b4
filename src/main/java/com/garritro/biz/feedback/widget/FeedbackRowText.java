/*
 * Shows a plain text message by inflating the sent or received text layout and setting the content
 * as its text. It defines no bubble action, so tapping the bubble does nothing of its own.
 */
package com.garritro.biz.feedback.widget;

import android.content.Context;
import android.widget.TextView;

import com.garritro.biz.feedback.adapter.FeedbackAdapter;
import com.garritro.lib.R;
import com.garritro.lib.db.table.FeedbackInfo;

public class FeedbackRowText extends FeedbackRowBase {
	protected TextView contentView;

	public FeedbackRowText(Context context, FeedbackInfo message, int position, FeedbackAdapter adapter, int viewType) {
		super(context, message, position, adapter, viewType);
	}

	@Override
	protected void onInflatView() {
		// The layout is chosen from the message at construction; the adapter reuses a row only for
		// the same view type, so the sender side always matches.
		inflater.inflate(message.isSender() ? R.layout.chat_row_sent_message : R.layout.chat_row_received_message, this);
	}

	@Override
	protected void onFindViewById() {
		contentView = (TextView) findViewById(R.id.tv_chatcontent);
	}

	@Override
	public void onSetUpView() {
		contentView.setText(message.getContent());
		//发送消息时
		if (message.isSender()) {
			handleSendMessage();
		}
	}

	@Override
	protected void onBubbleClick() {

	}
}
