/*
 * Shows a feed's topic tags as wrapping chips in a RecyclerView laid out by FlexboxLayoutManager.
 * bindData refills the tagList that the adapter reads and then notifies the adapter. A chip tap
 * reads the last bound feed to record analytics, then opens the tag's skip model.
 */
package com.garritro.babyhealth.biz.coup.view

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.CoupTag
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.ui.view.FlexBoxKeywordAdapter
import com.garritro.lib.util.StatisticsUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class CoupDetailTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), BindableView {

    /**
     * The adapter is built with this list, and bindData changes it in place, so it must stay the
     * same instance.
     */
    private val tagList = arrayListOf<CoupTag>()

    private val adapter: FlexBoxKeywordAdapter<CoupTag>

    /**
     * bindData sets this, and the click handler reads it only at tap time, so taps log the most
     * recent feed, or nulls if nothing was bound yet.
     */
    var feed: Feed? = null

    var eventType: String? = null

    init {
        adapter = FlexBoxKeywordAdapter(tagList, R.layout.coup_tag) {
            (it.tag as? CoupTag)?.let {
                StatisticsUtil.onEvent(context, "coup", "所属话题标签点击")
                StatisticsUtil.onGioEventCoupDetailTag(it.keyword, feed?.content?.resourceId, feed?.content?.title, feed?.content?.getStaticIncludeVideo(), feed?.user?.identity?.name)
                ComponentModelUtil.openSkipFromJsonWithFrom(context, it.skipModel, "妙招详情")
            }
        }
        val manager = FlexboxLayoutManager(context)
        // Row direction plus wrap makes chips flow left to right and break onto new lines, centred
        // vertically within each line.
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.CENTER
        layoutManager = manager
        adapter.textSize = 14f
        adapter.showSharp = true
        setAdapter(adapter)
    }

    override fun bindData(data: Observable?) {
        (data as? Feed)?.let {
            feed = it
            it.content?.let {
                // Clearing first stops a rebind from appending duplicates; when showTags is false
                // the list stays empty and no chips show.
                tagList.clear()
                if (it.showTags) {
                    // showTags being true requires tags to be non-null, because !! throws
                    // otherwise.
                    tagList.addAll(it.tags!!)
                }
                // This is reached only when content is non-null, so a Feed without content leaves
                // the previous chips on screen.
                adapter.notifyDataSetChanged()
            }
        }
    }

}
