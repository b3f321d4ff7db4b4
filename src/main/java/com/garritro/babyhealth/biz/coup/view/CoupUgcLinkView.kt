/*
 * Shows the user-generated link attached to a Feed's content and makes it tappable. bindData is
 * the only entry point. It fills the binding's ugcLinkInfo and wires a click on contentLayout that
 * first navigates through the link's skip model, then reports the link's title along with the
 * content title, resource id, author identity name and video flag. Data that is not a Feed leaves
 * the view unchanged.
 */
package com.garritro.babyhealth.biz.coup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.Observable

import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CoupUgcLinkBinding
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.ui.view.link.CoupLinkUtil

class CoupUgcLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr), BindableView {

    var binding: CoupUgcLinkBinding

    init {
        binding = CoupUgcLinkBinding.inflate(LayoutInflater.from(context), this , true)
    }

    override fun bindData(data: Observable?) {
            if (data is Feed){
                binding.ugcLinkInfo = data.content?.ugcLink
                binding.contentLayout.setOnClickListener {
                    // The click reads binding.ugcLinkInfo when tapped, not when bound, so a later
                    // bindData changes the target.
                    ComponentModelUtil.openSkipFromJson(context, binding.ugcLinkInfo?.skipModel)
                    // If content is null, the report is skipped, but the navigation above still
                    // runs.
                    data.content?.let { content ->
                        CoupLinkUtil.reportRelatedLink(content.ugcLink?.title, content.title,
                            content.resourceId, data.user?.identity?.name, content.getStaticIncludeVideo(),
                            "妙招详情正文处")
                    }
                }
            }
    }
}
