/*
 * Shows a list of Feed items as video cells. Each row inflates the video_list_item binding, the
 * ViewHolder fills and sizes it, and the adapter then sets the row's duration text.
 */
package com.garritro.babyhealth.biz.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.databinding.VideoListItemBinding
import com.garritro.lib.util.Util
import com.kk.taurus.playerbase.utils.TimeUtil

class VideoListAdapter(val items: List<Feed>) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return Util.getCount(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.video_list_item, parent, false) as VideoListItemBinding
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If this position has no item, the holder is left as it is, so no feed, click listener or
        // duration text is set for it.
        val feed = Util.getItem(items, position)
        if (feed != null) {
            holder.bind(holder.binding, feed, position)
            // The duration string is parsed once per argument, and the same number goes to both
            // TimeUtil calls; a null videoJson hands null to Util.parseLong.
            holder.binding.videoTimeView.text = TimeUtil.b(TimeUtil.a(Util.parseLong(feed.videoJson?.duration)), Util.parseLong(feed.videoJson?.duration))
        }
    }

}
