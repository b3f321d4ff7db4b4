/*
 * Extends FlexBoxKeywordAdapter, passing false as its third constructor flag and leaving base
 * binding to it. Once the base has bound a row, a ConsultSearchKeyword marked hot gets the key_hot
 * icon at the end of its text with 2dp padding.
 */
package com.garritro.babyhealth.biz.consult.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.ConsultSearchKeyword
import com.garritro.lib.model.BasicKeyword
import com.garritro.lib.ui.view.FlexBoxKeywordAdapter
import com.garritro.lib.util.Util

class ConsultSearchKeywordAdapter<T : BasicKeyword>(val data: List<T>?, val keywordId: Int, val clickListener: View.OnClickListener) : FlexBoxKeywordAdapter<T>(data, keywordId, false, clickListener) {

    override fun onBindViewHolder(holder: FlexBoxKeywordAdapter<T>.FlexBoxKeywordHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val keyword = keywords?.get(position)
        // Only an isHot value of exactly 1 counts as hot, and other keyword types never get the
        // icon.
        if (keyword is ConsultSearchKeyword && keyword.isHot == 1) {
            val context = holder.keywordView.context
            val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.key_hot, null)
            // getDrawable may return null, in which case the keyword is shown without the icon.
            if (drawable != null) {
                val bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.bounds = bounds
                holder.keywordView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                holder.keywordView.compoundDrawablePadding = Util.dpToPixel(context, 2)
            }
        }
    }

}
