/*
 * Shows a received proposal as plain text, reusing ChatRowText for its text view and click wiring.
 * The body is set without HTML parsing, and tapping the bubble does nothing.
 */
package com.garritro.babyhealth.biz.consult.im.widget;

import android.content.Context;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter;

public class ChatRowProposal extends ChatRowText {

    public ChatRowProposal(Context context, GetChatMessages.ChatMessage message, int position,
                           ConsultChatAdapter adapter, int viewType) {
        super(context, message, position, adapter, viewType);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.chat_row_received_proposal, this);
    }

    @Override
    public void onSetUpView() {
        contentView.setText(message.getMsg());
    }

    /**
     * This empty override means a tap, if not intercepted by the listener, has no effect.
     */
    @Override
    protected void onBubbleClick() {

    }
}
