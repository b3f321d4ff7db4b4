/*
 * Blank chat row that only inflates consult_call_empty_view. It binds no data and ignores taps.
 */
package com.garritro.babyhealth.biz.consult.im.widget

import android.content.Context

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.chatmsg.GetChatMessages
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter

/**
 * 空白页
 */
class ConsultEmptyView(context: Context?, message: GetChatMessages.ChatMessage?, position: Int, adapter: ConsultChatAdapter?, viewType: Int) : ChatRowBase(context, message, position, adapter, viewType) {

    override fun onInflatView() {
        inflater.inflate(R.layout.consult_call_empty_view, this)
    }

    override fun onFindViewById() {

    }

    /**
     * Overrides setUpView itself without calling super, so the base setup path never runs for this
     * row. The message, position and listener passed in are all ignored.
     */
    override fun setUpView(message: GetChatMessages.ChatMessage?, position: Int, itemClickListener: ChatRowBase.MessageListItemClickListener?, isLastView: Boolean, viewType: Int) {
        //do nothing
    }

    override fun onSetUpView() {
        //do nothing
    }

    override fun onBubbleClick() {
        //do nothing
    }
}
