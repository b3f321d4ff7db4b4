/*
 * Shows a one-line tip inside the chat list, using one layout whoever sent the message, and does
 * nothing when tapped.
 */
package com.garritro.babyhealth.biz.consult.im.widget;

import android.content.Context;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter;
import com.garritro.lib.util.Util;

/**
 * Tip条视图
 */
public class ChatRowTip extends ChatRowBase {

    private TextView mChatTipView;

    public ChatRowTip(Context context, GetChatMessages.ChatMessage chatMessage, int position, ConsultChatAdapter adapter, int viewType) {
        super(context, chatMessage, position, adapter, viewType);
    }

    @Override
    protected void onFindViewById() {
        mChatTipView = findViewById(R.id.chat_tip_view);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.chat_row_tip_view, this);
    }

    @Override
    protected void onBubbleClick() {
    }

    @Override
    protected void onSetUpView() {
        // Skips setup when the view lookup found nothing or no message is attached, so a bad row
        // stays blank instead of throwing.
        if (mChatTipView != null && message != null) {
            // Empty or missing tip text is not written, so the TextView keeps whatever text it
            // already holds.
            if (Util.isNotEmpty(message.getMsg())){
                mChatTipView.setText(message.getMsg());
            }
        }
    }
}
