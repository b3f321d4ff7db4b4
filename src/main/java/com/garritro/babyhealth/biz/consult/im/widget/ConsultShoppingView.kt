/*
 * Renders a chat row for a shopping message. It shows the content's image and title, and on a
 * bubble tap passes the content's sm value to ComponentModelUtil.openSkipFromJson. The image and
 * title views come from onFindViewById, and each is written only when it exists and its data is
 * non-empty.
 */
package com.garritro.babyhealth.biz.consult.im.widget

import android.content.Context
import android.widget.TextView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.chatmsg.GetChatMessages
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter
import com.garritro.babyhealth.biz.consult.im.ry.RyExtraMessage
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.ui.view.RoundCornerImageView
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util

class ConsultShoppingView : ChatRowBase {

    var img: RoundCornerImageView? = null
    var title: TextView? = null

    constructor(
        context: Context?,
        message: GetChatMessages.ChatMessage?,
        position: Int,
        adapter: ConsultChatAdapter?,
        viewType: Int
    ) : super(context, message, position, adapter, viewType) {
    }

    override fun onInflatView() {
        inflater.inflate(R.layout.consult_shopping_view, this)
    }

    override fun onFindViewById() {
        img = findViewById<RoundCornerImageView>(R.id.shopping_img_view)
        title = findViewById<TextView>(R.id.shopping_title_view)
    }

    override fun onSetUpView() {
        if (mChatExtraData?.content != null) {
            val shoppingData: RyExtraMessage.ContentData? = mChatExtraData?.content
            if (shoppingData != null) {
                if (img != null && Util.isNotEmpty(shoppingData.img)) {
                    // Missing or empty fields leave the views untouched. default_course_bg is the
                    // placeholder given for the image load.
                    ImageUtil.displayImage(shoppingData.img, img, R.drawable.default_course_bg)
                }
                if (Util.isNotEmpty(shoppingData.t)) {
                    title?.text = shoppingData.t
                }
            }
        }
    }

    override fun onBubbleClick() {
        if (mChatExtraData?.content != null) {
            // run is called on an sm that may be null, so this may be null inside the block. The
            // Util.isNotEmpty check decides whether the value reaches openSkipFromJson.
            mChatExtraData?.content?.sm.run {
                if (Util.isNotEmpty(this)) {
                    ComponentModelUtil.openSkipFromJson(mContext, this)
                }
            }
        }
    }
}
