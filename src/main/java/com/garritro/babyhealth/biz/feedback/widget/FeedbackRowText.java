/*
 * Shows a text message: it picks a sent or received layout, writes the message content into the
 * text view, and hides progress and status on sent rows. A tap on a text bubble has no action of
 * its own.
 */
package com.garritro.babyhealth.biz.feedback.widget;

import android.content.Context;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.feedbackmsg.GetFeedMsgs;
import com.garritro.biz.feedback.adapter.FeedbackAdapter;

/**
 * 文字消息内容
 *
 */
public class FeedbackRowText extends FeedbackRowBase {

    protected TextView contentView;

    public FeedbackRowText(Context context, GetFeedMsgs.FeedbackInfo message, int position, FeedbackAdapter adapter, int viewType) {
        super(context, message, position, adapter, viewType);
    }

    @Override
    protected void inflateLayout() {
        // The layout is chosen once, at construction, from the first item's sender flag.
        inflater.inflate(feedbackInfo.isSender() ? R.layout.chat_row_sent_message : R.layout.chat_row_received_message, this);
    }

    @Override
    protected void findViews() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    public void bindContent() {
        //设置内容
        contentView.setText(feedbackInfo.getContent());

        if (feedbackInfo.isSender()) {
            hideProgressAndStatus();
        }
    }

    /**
     * Left empty, so a tap that the listener does not handle changes nothing.
     */
    @Override
    protected void onContentClick() {

    }


}
