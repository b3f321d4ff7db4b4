/*
 * Fills one video grid cell. bind puts the feed on the binding, wires a click that opens the
 * content detail, and makes the cell and its cover half the usable screen width.
 */
package com.garritro.babyhealth.biz.mine.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.databinding.VideoListItemBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.Util

class ViewHolder(val binding: VideoListItemBinding) : RecyclerView.ViewHolder(binding.root) {


    private fun onItemClick(feed: Feed, view: View) {
        // Fast repeated taps are ignored; the route gets the feed content's resourceId, which may
        // be null.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            RouterUtil.openCoupDetail(view.context, feed.content?.resourceId, false, 0, false, false, "myspace")
        }
    }

    fun bind(binding: VideoListItemBinding, feed: Feed, position: Int) {
        binding.feed = feed
        binding.relativeLayout.setOnClickListener { view -> onItemClick(feed, view) }

        // two items per row: screen width minus both side margins and the gap between items
        val context = binding.relativeLayout.context
        val margin = Util.getPixelFromDimen(context, R.dimen.common_margin) * 2
        val spacingWidth = Util.dpToPixel(context, 6)
        val screenWidth = ScreenUtil.getScreenWidth(context)
        // Integer division drops any odd pixel: a 1080 px screen with 60 px of margins and 18 px
        // spacing gives (1080 - 60 - 18) / 2 = 501.
        val itemWidth: Int = (screenWidth - margin - spacingWidth) / 2
        val relativeLayoutLp = binding.relativeLayout.layoutParams
        if (relativeLayoutLp != null) {
            relativeLayoutLp.width = itemWidth
        }
        val coverLp = binding.coverImage.layoutParams
        coverLp.width = itemWidth
        // Applies the binding now rather than on the next frame, so the row already holds its
        // content when RecyclerView measures it.
        binding.executePendingBindings()
    }

}
