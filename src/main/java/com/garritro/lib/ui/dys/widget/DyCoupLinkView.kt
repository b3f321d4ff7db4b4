/*
 * Fills the inherited CoupLinkView from coupon link data and hides itself when setData gets null.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.group.DyCoupData
import com.garritro.lib.ui.view.link.CoupLinkView
import com.garritro.lib.util.Util

class DyCoupLinkView : CoupLinkView, DyItemViewBase {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setData(dyBaseData: DyBaseData?) {
        visibility = View.GONE
        dyBaseData?.let {
            // Any non-null data must be a DyCoupLinkData, because any other type makes this cast
            // throw.
            val data = it as DyCoupData.DyCoupLinkData
            visibility = View.VISIBLE
            // The skip model is passed as the JSON string from Util.getJson, together with the
            // image source, title and category texts.
            initWithData(data.img?.src, data.title?.text, data.category?.text, Util.getJson(data.skipModel))
        }
    }

}
