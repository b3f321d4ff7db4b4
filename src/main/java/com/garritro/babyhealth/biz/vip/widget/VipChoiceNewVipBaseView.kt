/*
 * Base class for the new-VIP benefit modules. setData shows the view and runs initContent and then
 * initTitle, or hides the view when the data is null. For BenefitPageData, initContent replaces
 * baseBody's content with one of two layouts, chosen by the header flag, and toggles that layout's
 * footer parts. It then stores the layout's title widgets in the nullable fields and passes the
 * layout's body to the subclass's initContentBody. initTitle and initTitleDescription write into
 * those stored widgets, so they depend on initContent having run first; if it has not, the fields
 * stay null and the `?.` calls do nothing.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.babyhealth.biz.vip.model.VipChoiceNewVipCloseEvent
import com.garritro.babyhealth.databinding.LayoutVipChoiceNewVipExpertConsultBinding
import com.garritro.babyhealth.databinding.LayoutVipChoiceNewVipExpertCourseBinding
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

abstract class VipChoiceNewVipBaseView(context: Context) : VipChoiceBaseView(context) {

    /**
     * These five fields are rebound on every BenefitPageData bind to the widgets of whichever
     * layout was just inflated.
     */
    var newVipDescription: TextView? = null
    var newVipMore: TextView? = null
    var newVipTitleLayout: View? = null
    var newVipTitle: TextView? = null
    var newVipDivider: View? = null

    /**
     * Intentionally adds nothing; all content goes into baseBody during initContent.
     */
    override fun initContentView() {

    }

    /**
     * initContent must come before initTitle, because initTitle writes into the fields that
     * initContent assigns.
     */
    override fun <T> setData(data: BaseChoiceData<T>?) {
        data?.let {
            this.visibility = View.VISIBLE
            initContent(it)
            initTitle(it)
        } ?: also {
            this.visibility = View.GONE
        }
    }

    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is BenefitPageData<SkipModel>) {
            // Removing old children lets a repeated bind swap the layout rather than stack a
            // second one.
            baseBinding.baseBody.removeAllViews()
            baseBinding.baseBody.visibility = View.VISIBLE

            // Only the header layout has a close button; tapping it logs an event and posts
            // VipChoiceNewVipCloseEvent(true) on the event bus.
            if (data.isNewVipModuleHeader) {
                val binding = LayoutVipChoiceNewVipExpertConsultBinding.inflate(LayoutInflater.from(context))
                baseBinding.baseBody.addView(binding.root)
                binding.newVipClose.setOnClickListener(WithoutDoubleClickCheckListener {
                    StatisticsUtil.onGioEvent("vipchosen_breaking")
                    EventBusUtil.post(VipChoiceNewVipCloseEvent(true))
                })
                // The footer flag switches both bottom views together, in the same way for both
                // layouts.
                binding.newVipBodyBottom.visibility = if (data.isNewVipModuleFooter) View.VISIBLE else View.GONE
                binding.newVipBottom.visibility = if (data.isNewVipModuleFooter) View.VISIBLE else View.GONE
                // When newVipBenefitTitle is empty, the module title keeps the layout's own text.
                if (Util.isNotEmpty(data.newVipBenefitTitle)){
                    binding.newVipModuleTitle.text = data.newVipBenefitTitle
                }
                newVipTitleLayout = binding.newVipTitleLayout
                newVipDivider = binding.newVipDivider
                newVipTitle = binding.newVipTitle
                newVipDescription = binding.newVipDescription
                newVipMore = binding.newVipMore
                // The subclass fills this layout's body container.
                initContentBody(data, binding.newVipBody)
            } else {
                val binding = LayoutVipChoiceNewVipExpertCourseBinding.inflate(LayoutInflater.from(context))
                baseBinding.baseBody.addView(binding.root)
                binding.newVipBodyBottom.visibility = if (data.isNewVipModuleFooter) View.VISIBLE else View.GONE
                binding.newVipBottom.visibility = if (data.isNewVipModuleFooter) View.VISIBLE else View.GONE
                newVipTitleLayout = binding.newVipTitleLayout
                newVipDivider = binding.newVipDivider
                newVipTitle = binding.newVipTitle
                newVipDescription = binding.newVipDescription
                newVipMore = binding.newVipMore
                initContentBody(data, binding.newVipBody)
            }


        }
    }

    override fun <T> initTitle(data: BaseChoiceData<T>) {
        // The base title is always hidden; this layout's own title row is used instead.
        baseBinding.titleLayout.visibility = View.GONE
        if (Util.isNotEmpty(data.title)) {
            newVipTitleLayout?.visibility = View.VISIBLE
            newVipTitle?.text = data.title
            val showMore = Util.isNotEmpty(data.skipTitle)
            // The more link appears only when skipTitle is non-empty, and it receives a click
            // handler only when skipModel is also non-null.
            if (showMore) {
                newVipMore?.visibility = View.VISIBLE
                newVipMore?.text = data.skipTitle
                data.skipModel?.let {
                    newVipMore?.setOnClickListener(WithoutDoubleClickCheckListener {
                        // Logs the look-more event for this item type before opening the skip
                        // target.
                        lookMoreClicked(data.itemType())
                        YxyVipUtil.openSkip(context, data.skipModel)
                    })
                }
            }
            initTitleDescription(data, showMore)
        } else {
            newVipTitleLayout?.visibility = View.GONE
        }
    }

    override fun <T> initTitleDescription(data: BaseChoiceData<T>, showMore: Boolean) {
        // The divider and the description are shown or hidden together, depending only on whether
        // description is non-empty.
        if (Util.isNotEmpty(data.description)) {
            newVipDivider?.visibility = View.VISIBLE
            newVipDescription?.visibility = View.VISIBLE
            newVipDescription?.text = data.description
        } else {
            newVipDivider?.visibility = View.GONE
            newVipDescription?.visibility = View.GONE
        }
    }

    /**
     * Subclasses render the module's items into contentBody, which belongs to the layout that
     * initContent has just inflated.
     */
    abstract fun <SkipModel> initContentBody(data: BaseChoiceData<SkipModel>, contentBody: LinearLayout)

}
