/*
 * Chat row shown when a call ends. It inflates its layout and makes the call-record view open the
 * call records of the adapter's current consult. It binds no message data, and taps on the bubble
 * do nothing.
 */
package com.garritro.babyhealth.biz.consult.im.widget

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.chatmsg.GetChatMessages
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class ConsultCallEndView(context: Context?, message: GetChatMessages.ChatMessage?, position: Int, adapter: ConsultChatAdapter?, viewType: Int) : ChatRowBase(context, message, position, adapter, viewType) {

    var callRecord: View? = null

    override fun onInflatView() {
        inflater.inflate(R.layout.consult_call_end_view, this)
    }

    override fun onFindViewById() {
        callRecord = findViewById(R.id.call_record)
        callRecord?.run {
            // The listener reads mAdapter.consultId at click time, not when the row is built. An
            // empty or null id only logs the tap and opens nothing.
            setOnClickListener(WithoutDoubleClickCheckListener {
                LogUtil.i(TAG, "setOnClickListener consultId[" + mAdapter.consultId + "]")
                if (!TextUtils.isEmpty(mAdapter.consultId)) {
                    RouterUtil.openCallRecord(mAdapter.consultId)
                }
            })
        }
    }

    override fun onSetUpView() {
    }

    override fun onBubbleClick() {
        //do nothing
    }
}
