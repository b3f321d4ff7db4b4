/*
 * Chat row that shows a doctor card. onFindViewById looks up the eight views once. onSetUpView
 * then fills them from mChatExtraData.content, so a null extra or null content leaves the card
 * untouched. Name, avatar and title are set only when their values are non-empty. The hint, skills
 * and introduction sections are shown or hidden, header and body together, depending on whether
 * their text exists.
 */
package com.garritro.babyhealth.biz.consult.im.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.chatmsg.GetChatMessages
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util

/**
 * 医生卡片
 */
class ConsultDoctorCardView(context: Context?, message: GetChatMessages.ChatMessage?, position: Int, adapter: ConsultChatAdapter?, viewType: Int) : ChatRowBase(context, message, position, adapter, viewType) {

    var doctorName: TextView? = null
    var doctorTitle: TextView? = null
    var hintLayout: View? = null
    var hint: TextView? = null
    var skilledTitle: TextView? = null
    var skilledContent: TextView? = null
    var introduceTitle: TextView? = null
    var introduceContent: TextView? = null

    override fun onInflatView() {
        inflater.inflate(R.layout.consult_doctor_card_view, this)
    }

    override fun onFindViewById() {
        doctorName = findViewById(R.id.doctor_name)
        doctorTitle = findViewById(R.id.doctor_title)
        hintLayout = findViewById(R.id.hint_layout)
        hint = findViewById(R.id.hint)
        skilledTitle = findViewById(R.id.skilled_title)
        skilledContent = findViewById(R.id.skilled_content)
        introduceTitle = findViewById(R.id.introduce_title)
        introduceContent = findViewById(R.id.introduce_content)
    }

    override fun onSetUpView() {
        // Every binding below depends on the parsed extra data. Without it, no view in the card is
        // changed.
        mChatExtraData?.content?.let { data ->
            userAvatarView?.let {
                // The avatar loads only when both the avatar view and a portrait URL exist, with
                // default_head passed to the image loader.
                if (Util.isNotEmpty(data.portrait)) {
                    ImageUtil.displayImage(data.portrait, it, R.drawable.default_head)
                }
            }
            // An empty title leaves the name view holding whatever text it already had.
            if (Util.isNotEmpty(data.title)) {
                doctorName?.text = data.title
            }
            if (Util.isNotEmpty(data.titleName)) {
                // The department and title are joined with one space, so "Pediatrics" and "Chief
                // Physician" become "Pediatrics Chief Physician". Without a department, only the
                // title is shown. Without a title, the line is not set, even when a department
                // exists.
                if (Util.isNotEmpty(data.departmentName)) {
                    doctorTitle?.text = data.departmentName + " " + data.titleName
                } else {
                    doctorTitle?.text = data.titleName
                }
            }
            if (Util.isNotEmpty(data.desc)) {
                hintLayout?.visibility = View.VISIBLE
                // The description goes through Util.getHtml, so markup in desc is rendered rather
                // than shown as raw text.
                hint?.text = Util.getHtml(data.desc)
            } else {
                hintLayout?.visibility = View.GONE
            }

            // The "skilled" header and its content are toggled together, so a header never appears
            // without its text.
            if (Util.isNotEmpty(data.goodAt)) {
                skilledTitle?.visibility = View.VISIBLE
                skilledContent?.visibility = View.VISIBLE
                skilledContent?.text = data.goodAt
            } else {
                skilledTitle?.visibility = View.GONE
                skilledContent?.visibility = View.GONE
            }

            // Same pairing for the introduction: both views are shown when introduce has text and
            // both are gone when it is empty.
            if (Util.isNotEmpty(data.introduce)) {
                introduceTitle?.visibility = View.VISIBLE
                introduceContent?.visibility = View.VISIBLE
                introduceContent?.text = data.introduce
            } else {
                introduceTitle?.visibility = View.GONE
                introduceContent?.visibility = View.GONE
            }
        }
    }

    override fun onBubbleClick() {
        //do nothing
    }
}
