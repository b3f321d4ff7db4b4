/*
 * Shows a centred hint line from the system, reusing ChatRowText for its text view and click
 * wiring. The message body is rendered as HTML. A link-type message (msgType 4) opens its URL in a
 * web page when tapped.
 */
package com.garritro.babyhealth.biz.consult.im.widget;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.Util;

public class ChatRowHint extends ChatRowText {

    public ChatRowHint(Context context, GetChatMessages.ChatMessage message, int position,
                       ConsultChatAdapter adapter, int viewType) {
        super(context, message, position, adapter, viewType);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.chat_row_received_hint_message, this);
    }

    @Override
    public void onSetUpView() {
        // Util.getHtml turns the body into styled text, so markup in msg is rendered rather than
        // shown raw.
        contentView.setText(Util.getHtml(message.getMsg()));
    }

    @Override
    protected void onBubbleClick() {
        // 链接类型的消息
        if (4 == message.getMsgType()) {
            String url = message.getUrl();
            String urlTitle = message.getUrltitle();
            if (!TextUtils.isEmpty(url)) {
                // Without a title, the page is opened with the fixed label "浏览".
                if (TextUtils.isEmpty(urlTitle)) {
                    urlTitle = "浏览";
                }
                RouterUtil.openWebPageSimple(urlTitle, url);
            }
        }
    }

}
