/*
 * Shows a doctor's round avatar and a line of text, using a data-bound layout inflated through its
 * base class. initChildView caches the two child views from the binding and initData fills them,
 * so initData depends on initChildView having run first or the !! calls throw. setVisibility is
 * overridden so the inner layout is hidden and shown together with the outer view.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.databinding.ConsultChatHeaderViewBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.ui.view.CircleImageView
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class ConsultChatHeaderView : BaseLazyLinearlayout<ConsultChatHeaderViewBinding> {

    override fun getRootViewIds(): Int {
        return R.layout.consult_chat_header_view
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    private var mHeaderView: CircleImageView? = null

    private var mTextContentView: TextView? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initChildView(view: View) {
        mHeaderView = dataBinding!!.userHeader
        mTextContentView = dataBinding!!.contentView
    }

    fun initData(doctorId: String?, iconUrl: String?, content: String?) {
        ImageUtil.displayImage(iconUrl, mHeaderView, R.drawable.default_head)
        // Each call replaces the avatar's click listener; the WithoutDoubleClickCheckListener
        // wrapper filters repeated taps before routing to the doctor detail page with a fixed
        // source label.
        mHeaderView!!.setOnClickListener(WithoutDoubleClickCheckListener { RouterUtil.openDoctorDetail(doctorId, "聊天详情页") })
        // Null or empty content leaves whatever text the view already shows.
        if (Util.isNotEmpty(content)) {
            mTextContentView!!.text = content
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The ?. skips the inner layout while dataBinding is still null.
        dataBinding?.innerLayout?.apply {
            this.visibility = visibility
        }
    }
}
