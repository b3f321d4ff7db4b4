/*
 * Shows a nullable list of BasicKeyword items as TextViews inflated from a layout the caller
 * supplies, with an optional "#" before each keyword. Each holder finds R.id.keyword, sets its
 * text size, and also looks up two extra views when a subclass overrides extraViewId. A click goes
 * from the bound TextView to the companion handleItemClick, which drops fast double clicks, puts
 * the keyword in the view's tag and then calls the shared itemClickListener.
 */
package com.garritro.lib.ui.view

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garritro.lib.R
import com.garritro.lib.model.BasicKeyword
import com.garritro.lib.util.ButtonClickUtil

/**
 * 关键词列表适配器
 */
open class FlexBoxKeywordAdapter<T : BasicKeyword>(val keywords: List<T>?, val layoutId: Int, var showSharp: Boolean = false, val itemClickListener: View.OnClickListener?) :
        RecyclerView.Adapter<FlexBoxKeywordAdapter<T>.FlexBoxKeywordHolder>() {
    /**
     * Read in sp only when a holder is created, so changing it later leaves existing holders at
     * their old size.
     */
    var textSize = 15f

    inner class FlexBoxKeywordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var keywordView: TextView = itemView.findViewById(R.id.keyword)
        var extraView: View? = null
        var secondaryView: View? = null

        init {
            // Zero means there are no extra views, and the base class returns zero. A subclass
            // overrides extraViewId and secondaryViewId to have both views looked up.
            if (extraViewId != 0) {
                extraView = itemView.findViewById(extraViewId)
                secondaryView = itemView.findViewById(secondaryViewId)
            }

            keywordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    override fun onBindViewHolder(holder: FlexBoxKeywordHolder, position: Int) {
        val keyword = keywords?.get(position)
        val title: String? = if (showSharp) {
            "#" + keyword?.keyword
        } else {
            keyword?.keyword
        }

        holder.keywordView.text = title
        // Set again on each bind, so a recycled holder reports the keyword at its current
        // position.
        holder.keywordView.setOnClickListener { v ->
            handleItemClick(keyword, this, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexBoxKeywordHolder {
        val itemView = android.view.View.inflate(parent.context, layoutId, null)
        return FlexBoxKeywordHolder(itemView)
    }

    override fun getItemCount(): Int {
        return keywords?.size ?: 0
    }

    open val extraViewId: Int
        get() = 0

    open val secondaryViewId: Int
        get() = 0

    companion object {
        private fun handleItemClick(keyword: BasicKeyword?, adapter: FlexBoxKeywordAdapter<*>, view: View) {
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                // The tag tells the shared listener which keyword was tapped. A rejected double
                // click neither sets the tag nor calls the listener.
                view.tag = keyword
                adapter.itemClickListener?.let { it.onClick(view) }
            }
        }
    }
}
