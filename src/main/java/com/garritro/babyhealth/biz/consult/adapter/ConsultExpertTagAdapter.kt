/*
 * Renders a nullable list of keywords as tag chips in a RecyclerView, with a null list treated as
 * zero items. Each row inflates consult_expert_tag and shows the keyword text. Items that are
 * SimpleTag also get a text color and a rounded background from ShapeUtil, either stroked or
 * solid. Both background styles use the same padding list.
 */
package com.garritro.babyhealth.biz.consult.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.SimpleTag
import com.garritro.lib.model.BasicKeyword
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.util.Util

class ConsultExpertTagAdapter<T : BasicKeyword>(val context: Context, val keywords: List<T>?) : RecyclerView.Adapter<ConsultExpertTagAdapter<T>.ViewHolder>() {

    /**
     * Converts 4, 2, 4 and 2 dp to pixels once per adapter; each bind passes them to ShapeUtil as
     * an IntArray.
     */
    var paddings = listOf(Util.dpToPixel(context, 4), Util.dpToPixel(context, 2), Util.dpToPixel(context, 4), Util.dpToPixel(context, 2))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val keyword = keywords?.get(position)
        holder.keywordView.text = keyword?.keyword
        // Only SimpleTag carries color, radius and stroke data, so other BasicKeyword types get
        // the text alone.
        if (keyword is SimpleTag) {
            // A null textColor falls back to white; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            holder.keywordView.setTextColor(Color.parseColor(keyword.textColor ?: "#FFFFFF"))
            if (keyword.isStroke) {
                // The stroke width is fixed at 0.5f, and bgColor falls back to the same default as
                // the solid branch.
                ShapeUtil.setStrokedBackground(holder.keywordView, keyword.radius, Color.parseColor(keyword.bgColor
                        ?: "#3355CEAC"), 0.5f, paddings.toIntArray())
            } else {
                ShapeUtil.setSolidBackground(holder.keywordView, keyword.radius, Color.TRANSPARENT, true,
                        Color.parseColor(keyword.bgColor ?: "#3355CEAC"), paddings.toIntArray())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(View.inflate(parent.context, R.layout.consult_expert_tag, null))
    }

    override fun getItemCount(): Int {
        return keywords?.size ?: 0
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var keywordView: TextView = view.findViewById(R.id.keyword)
    }

}
