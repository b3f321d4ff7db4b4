/*
 * Lists feeds as video rows in a RecyclerView. Each row is a CoupDetailVideoLayout inflated from
 * coup_detail_video_item. One CoupVideoView and one event type, both passed to the constructor,
 * are handed to every bound row. The row count comes from Util.getCount over the feed list, so
 * null entries still count as rows.
 */
package com.garritro.babyhealth.biz.coup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.view.video.CoupDetailVideoLayout
import com.garritro.babyhealth.biz.coup.view.video.CoupVideoView
import com.garritro.lib.util.Util

class CoupDetailVideoAdapter(
    private val context: Context,
    list: List<Feed?>,
    private val videoView: CoupVideoView,
    private val eventType: String?
) : RecyclerView.Adapter<CoupDetailVideoAdapter.VideoViewHolder?>() {

    private val feeds: List<Feed?> = list

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var layout: CoupDetailVideoLayout = view.findViewById(R.id.layout)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val feed = feeds[position]
        // A null feed still takes a row but is not bound, so its layout is hidden instead.
        if (null != feed) {
            holder.layout.visibility = View.VISIBLE
            // Every row gets the same videoView instance, not a player of its own.
            holder.layout.setFeed(feed, videoView, eventType)
        } else {
            holder.layout.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.coup_detail_video_item, parent, false)
        return VideoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return Util.getCount(feeds)
    }

}
