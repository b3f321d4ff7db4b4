/*
 * Feeds a list-style view (BaseRefreshAdapter) with ExpertFeeds rows, or with a single placeholder
 * row when the loaded list is empty. getCount and getItemViewType agree on that case: an empty,
 * non-null items list gives one row of type 1, which getContentView answers with the common empty
 * view. Every other row is type 2 and goes through a ViewHolder kept in the view's tag. The
 * ViewHolder sizes the image slots and binds a fresh ExpertFeedViewModel, and getContentView then
 * applies backgrounds and the media title, waiting until the text view is laid out for the
 * icon-tagged title.
 */
package com.garritro.babyhealth.biz.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.ExpertFeeds
import com.garritro.babyhealth.biz.mine.viewmodel.ExpertFeedViewModel
import com.garritro.babyhealth.databinding.CommonEmptyViewBinding
import com.garritro.babyhealth.databinding.ExpertCoupBinding
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.TextImageSpanUtil
import com.garritro.lib.util.Util

class ExpertHomePageAdapter(val context: Context) : BaseRefreshAdapter<ExpertFeeds>(context) {

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewType = getItemViewType(position)
        if (viewType == 1) {
            // The empty view carries no per-row data, so a recycled one is returned unchanged.
            var emptyView = convertView
            if (emptyView == null) {
                emptyView = (DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.common_empty_view, parent, false) as CommonEmptyViewBinding).root
            }
            return emptyView
        }

        var convertView = convertView
        val feed = getItem(position) ?: return convertView!!

        val holder: ViewHolder?
        if (convertView == null) {
            // New rows inflate expert_coup once and store their ViewHolder in the view tag, so
            // recycled rows skip inflation and the holder's sizing in init.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.expert_coup, parent, false) as ExpertCoupBinding
            convertView = binding.root
            holder = ViewHolder(binding)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder?
        }

        holder?.bind(feed)

        // The tag background is applied only for feeds with isTop == 1.
        if (feed.isTop == 1) {
            ShapeUtil.setSolidBackground(holder?.binding?.tagText, 9, 0, true, 0xFFF7B314.toInt(), null)
        }
        val viewModel = holder!!.binding.viewModel
        if (viewModel != null && viewModel.isMediaPresent()) {
            ShapeUtil.setSolidBackground(holder.binding.mediaLayout, 6, 0, true, 0x1455CEAC, null)
        }
        // Titles of type2 == 2 get an inline icon from TextImageSpanUtil, which needs a width to
        // lay out against. Other types show the plain title.
        if (viewModel != null && viewModel.type2 == 2) {
            // measured after layout so the available text width is known
            holder.binding.mediaText.post {
                // The row may be recycled and rebound before this runs. bind creates a new
                // ExpertFeedViewModel each time, so an identity mismatch means the row now shows
                // another feed, and this stale update is dropped.
                if (holder.binding.viewModel !== viewModel) return@post
                val noticeIcon = ResourcesCompat.getDrawable(context.resources, R.drawable.k_audio_icon_1, null)
                // The available text width is the screen width minus both side margins, the
                // measured media image width, and the image and text margins. For example, 1080 -
                // 90 - 200 - 20 - 20 - 20 = 730 px.
                var coverWidth = ScreenUtil.getScreenWidth(context) - Util.getPixelFromDimen(context, R.dimen.common_margin) * 2 - holder.binding.mediaImage.width
                coverWidth -= (holder.binding.mediaImage.layoutParams as RelativeLayout.LayoutParams).marginStart
                coverWidth -= (holder.binding.mediaText.layoutParams as RelativeLayout.LayoutParams).marginStart
                coverWidth -= (holder.binding.mediaText.layoutParams as RelativeLayout.LayoutParams).marginEnd
                TextImageSpanUtil.setTextViewAddImageTag(holder.binding.mediaText, viewModel.title, noticeIcon, 2, coverWidth, true)
            }
        } else {
            holder.binding.mediaText.text = viewModel?.title
        }
        return convertView
    }

    override fun getCount(): Int {
        val list = items
        // An empty but non-null list counts as one row so the empty view can be shown. A null list
        // falls through to Util.getCount.
        return if (list != null && list.isEmpty()) {
            1
        } else {
            Util.getCount(items)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val list = items
        // Must stay in step with getCount: type 1 marks the placeholder row and type 2 a feed row.
        return if (list != null && list.isEmpty()) {
            1
        } else 2
    }

    override fun getViewTypeCount(): Int {
        return 3
    }

    inner class ViewHolder(val binding: ExpertCoupBinding) {

        private var itemWidth = 0

        /**
         * Sizes are computed once per holder from the real screen width. The single image is a
         * square at 65% of it (1080 px gives 702 px). Each cell of the three-image grid takes a
         * third of the width left after 40 dp, for example (1080 - 120) / 3 = 320 px at density 3.
         */
        init {
            val context = binding.singleImage.context
            val realScreenWidth = ScreenUtil.getRealWidth(context)
            binding.singleImage.layoutParams.width = realScreenWidth * 65 / 100
            binding.singleImage.layoutParams.height = binding.singleImage.layoutParams.width
            itemWidth = (realScreenWidth - Util.dpToPixel(context, 40)) / 3
        }

        fun setImageSize(imageView: ImageView?) {
            if (imageView == null) {
                return
            }
            imageView.layoutParams.width = itemWidth
            imageView.layoutParams.height = itemWidth
        }

        /**
         * Must run before getContentView reads binding.viewModel, because that read returns the
         * model created here.
         */
        fun bind(feed: ExpertFeeds?) {
            setImageSize(binding.firstImage)
            setImageSize(binding.secondImage)
            setImageSize(binding.thirdImage)
            binding.viewModel = ExpertFeedViewModel(feed)
            val viewModel = binding.viewModel
            // Live feeds allow 8 lines of content text; all others allow 4.
            binding.contentText.maxLines = if (viewModel != null && viewModel.isLive()) 8 else 4
            binding.executePendingBindings()
        }
    }
}
