/*
 * Common base for the VIP choice sections: it inflates a shared title header into a vertical
 * layout and lets each subclass add its own content below it. setData hides the whole section for
 * null data; otherwise it fills the header and then calls the subclass's initContent. The header
 * can show an icon, a description and a "more" link that logs a statistics event and opens the
 * data's skip target.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.adapter.VipChoiceAdapter
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.VipChoiceHelper
import com.garritro.babyhealth.databinding.LayoutVipChoiceBaseBinding
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

abstract class VipChoiceBaseView : BaseLinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * init runs inside the constructor, so a subclass's initContentView executes before that
     * subclass's own property initializers. Fields set there must be lateinit or have no
     * initializer, or the later initializer would overwrite them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        init()
    }

    protected lateinit var baseBinding : LayoutVipChoiceBaseBinding

    /**
     * Set from outside and null until assigned; subclasses use it to register for adapter
     * callbacks.
     */
    var adapter: VipChoiceAdapter? = null

    open fun getLookMorePrefixStatistic() = "vip_choice"

    fun init(){
        // Attached at once, so the header is the first child and content added in initContentView
        // follows below it.
        baseBinding = LayoutVipChoiceBaseBinding.inflateInGroup(LayoutInflater.from(context), this, true)
        initContentView()
    }

    abstract fun initContentView()

    open fun <T> setData(data: BaseChoiceData<T>?) {
        data?.let {
            this.visibility = View.VISIBLE
            initTitle(data)
            initContent(data)
        } ?: let {
            this.visibility = View.GONE
        }
    }

    abstract fun <T> initContent(data: BaseChoiceData<T>)

    open fun <T> initTitle(data: BaseChoiceData<T>) {
        if (Util.isNotEmpty(data.title)) {
            baseBinding.titleLayout.visibility = View.VISIBLE
            baseBinding.itemTitle.text = data.title

            if (Util.isNotEmpty(data.iconUrl)) {
                baseBinding.itemTag.visibility = View.VISIBLE
                ImageUtil.displayImage(data.iconUrl, baseBinding.itemTag)
            } else {
                baseBinding.itemTag.visibility = View.GONE
            }

            val showMore = Util.isNotEmpty(data.skipTitle)
            if (showMore) {
                baseBinding.more.visibility = View.VISIBLE
                baseBinding.more.text = data.skipTitle
                // The click listener is cleared when there is no skip target, so a reused view
                // does not keep a handler from earlier data.
                if (data.skipModel != null) {
                    baseBinding.more.setOnClickListener(WithoutDoubleClickCheckListener {
                        lookMoreClicked(data.itemType())
                        YxyVipUtil.openSkip(context, data.skipModel)
                    })
                } else {
                    baseBinding.more.setOnClickListener(null)
                }
            } else {
                baseBinding.more.visibility = View.GONE
                baseBinding.more.setOnClickListener(null)
            }
            initTitleDescription(data, showMore)
        } else {
            baseBinding.titleLayout.visibility = View.GONE
        }
    }

    open fun <T> initTitleDescription(data: BaseChoiceData<T>, showMore: Boolean) {
        if (Util.isNotEmpty(data.description)) {
            baseBinding.itemDivider.visibility = View.VISIBLE
            baseBinding.itemDescription.visibility = View.VISIBLE
            baseBinding.itemDescription.text = data.description
        } else {
            baseBinding.itemDivider.visibility = View.GONE
            baseBinding.itemDescription.visibility = View.GONE
        }
    }

    /**
     * Replaces all padding, so left, top and right become zero.
     */
    fun setPaddingBottom(bottom: Int) {
        setPadding(0, 0, 0, bottom)
    }

    /**
     * The event name joins prefix, module name and "_more"; for example, prefix "vip_choice" and
     * module "course" give "vip_choice_course_more". No event is sent when the module name is
     * empty.
     */
    open fun lookMoreClicked(type: Int) {
        val moduleName = VipChoiceHelper.getChoiceModuleNameByType(type)
        if (Util.isNotEmpty(moduleName)) {
            StatisticsUtil.onGioEvent(getLookMorePrefixStatistic() + "_" + moduleName + "_more")
        }
    }
}
