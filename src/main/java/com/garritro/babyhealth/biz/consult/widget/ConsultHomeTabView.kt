/*
 * Draws one category tab and tracks whether it is the selected one. setData binds a
 * ConsultCategoryInfo and the click callback, and update takes the current page index to recompute
 * the selection. Both end in updateView, which switches the label style and shows or hides the
 * underline.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.ExpertHomeReq
import com.garritro.babyhealth.databinding.ConsultMainTabItemBinding
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.Util

public class ConsultHomeTabView : BaseLazyLinearlayout<ConsultMainTabItemBinding> {

    var mData:ExpertHomeReq.ConsultCategoryInfo?=null

    override fun getRootViewIds(): Int {
        return R.layout.consult_main_tab_item
    }

    override fun initChildView(view: View?) {

    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    public constructor(context: Context) : this(context, null)

    public constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    public constructor(context: Context, attributes: AttributeSet?, defStyle: Int) : super(context, attributes, defStyle)

    interface ConsultMainTabItemClickListener{
        fun onTabClick(view: View?,position: Int)
    }

    /**
     * An empty categoryName keeps the label's previous text; clicks report the item's pagerIndex,
     * not this view's place among its siblings.
     */
    fun setData(data: ExpertHomeReq.ConsultCategoryInfo, itemClick:ConsultMainTabItemClickListener) {
        mData=data
        data.let {
            if (Util.isNotEmpty(data.categoryName)) {
                dataBinding.tagItemView.text = data.categoryName
            }
            updateView(it.isSelectIndex)
            dataBinding.root.setOnClickListener {
                itemClick.onTabClick(it,data.pagerIndex)
            }
        }
    }

    public fun update(index:Int){
        mData?.let {
            // The flag is written into the stored item itself. For example, with tabs for
            // pagerIndex 0, 1 and 2, update(1) selects only the second tab. Before setData this
            // does nothing.
            it.isSelectIndex=it.pagerIndex==index
            updateView(it.isSelectIndex)
        }
    }

    fun updateView(isSelectIndex: Boolean){
        dataBinding.tagItemView.setTextAppearance(if (isSelectIndex) R.style.color_c6_4a else R.style.color_c21)
        dataBinding.line.visibility = if (isSelectIndex) View.VISIBLE else View.INVISIBLE
    }
}
