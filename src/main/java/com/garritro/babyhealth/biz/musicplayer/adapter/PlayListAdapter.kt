/*
 * Binds each playlist track into a recycled row, numbering it from one and highlighting the track
 * marked as playing. getContentView inflates the row once and keeps its three views in a
 * ViewHolder stored in the view tag. It then restyles every row on each bind, so anything set for
 * a playing track must be undone for the others. The caller keeps itemCount in step with the list
 * so that the divider of the final row is hidden.
 */
package com.garritro.babyhealth.biz.musicplayer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo
import com.garritro.babyhealth.databinding.PlayListItemBinding
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.TextImageSpanUtil
import com.garritro.lib.util.Util
import com.growingio.android.sdk.autoburry.VdsAgent

class PlayListAdapter(context: Context?) : BaseRefreshAdapter<PlayerPlayInfoVo>(context) {

    val context10 = context
    var paddings: List<Int>
    // number of items; the divider of the last one is hidden
    var itemCount = 0

    init {
        val padding2 = Util.dpToPixel(context, 4)
        val padding1 = Util.dpToPixel(context, 2)
        paddings = listOf(padding2, padding1, padding2, padding1)
    }

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The parameter is shadowed so that a freshly inflated root can be stored and returned.
        var convertView = convertView
        val holder: ViewHolder?
        if(convertView == null) {
            // attachToRoot is false because the list adds the returned root itself.
            val dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_list_item, parent, false) as PlayListItemBinding
            convertView = dataBinding.root
            holder = ViewHolder()
            holder.indexView = dataBinding.trackSeq
            holder.nameView = dataBinding.trackName
            holder.divider = dataBinding.line
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // A null item leaves the row as it was last bound and returns it unchanged.
        getItem(position)?.let { track ->
            holder.indexView?.text = "${position + 1}"
            holder.nameView?.setSpanAnimate(track.isPlaying)

            if(track.isPlaying) {
                holder.indexView?.setTextAppearance(R.style.text_color_c8)
                holder.nameView?.setTextAppearance(R.style.text_color_c8)

                ContextCompat.getDrawable(context, R.drawable.music_playing_animation)?.let { musicPlayAnimation ->
                    val itemContentWidth = ScreenUtil.getScreenWidth(context10) - Util.dpToPixel(context10, 46 + 21) - Util.dpToPixel(context10, 21)
                    TextImageSpanUtil.setTextViewAddImageTag(holder.nameView, track.name, musicPlayAnimation, 10, itemContentWidth, true, false)
                    holder.nameView?.handleAnimationDrawable(true)
                }
            } else {
                // This runs on every non-playing bind because a recycled row may still hold the
                // animation of a playing track.
                holder.nameView?.handleAnimationDrawable(false)

                holder.indexView?.setTextAppearance(R.style.text_color_c5)
                holder.nameView?.setTextAppearance(R.style.text_color_c5)
                holder.nameView?.text = track.name
            }

            holder.divider?.let { divider ->
                val visibility = if(position == itemCount - 1) View.GONE else View.VISIBLE
                divider.visibility = visibility
                // Reports the change to the GrowingIO agent, like the other visibility changes in
                // these adapters.
                VdsAgent.onSetViewVisibility(divider, visibility)
            }
        }

        return convertView
    }

}
