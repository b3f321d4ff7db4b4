/*
 * Renders a plain text chat message as a list row, picking the sent or received bubble layout from
 * the message's sender flag and filling it with the message text.
 */
package com.garritro.babyhealth.biz.consult.im.widget;

import android.content.Context;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter;

/**
 * 文字显示布局
 */
public class ChatRowText extends ChatRowBase {

    protected TextView contentView;

    public ChatRowText(Context context, GetChatMessages.ChatMessage chatMessage, int position, ConsultChatAdapter adapter, int viewType) {
        super(context, chatMessage, position, adapter, viewType);
    }

    @Override
    protected void onFindViewById() {
        // This lookup works only after onInflatView has added the layout to this row, so both the
        // sent and the received layouts must contain tv_chatcontent.
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(message.isSender() ? R.layout.chat_row_sent_message : R.layout.chat_row_received_message, this);
    }

    @Override
    public void onSetUpView() {
        contentView.setText(message.getMsg());
        // Only messages the user sent get the send-side handling; received rows just show the
        // text.
        if(message.isSender()){
            handleSendMessage();
        }
    }

    @Override
    protected void onBubbleClick() {}
}
