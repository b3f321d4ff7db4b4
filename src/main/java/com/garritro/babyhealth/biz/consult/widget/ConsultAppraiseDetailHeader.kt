/*
 * A header view bound to ConsultAppraiseHeaderBinding that shows one evaluation: avatar, author,
 * time and age line, text, a display-only star rating and a row of keyword tags. initChildView
 * captures the tag RecyclerView from the binding. setData fills the views from an EvaluationData
 * and builds a KeyWordAdapter over the collected tags. setCommentCount separately sets the count
 * text and toggles the divider and container.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.GetEvaluateDetailsReq
import com.garritro.babyhealth.biz.consult.adapter.KeyWordAdapter
import com.garritro.babyhealth.databinding.ConsultAppraiseHeaderBinding
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util

class ConsultAppraiseDetailHeader @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLazyLinearlayout<ConsultAppraiseHeaderBinding>(context, attributeSet, defStyle) {

    /**
     * Tags from setData are appended here and not removed, so later calls keep earlier tags in the
     * list.
     */
    var list: MutableList<KeyWordAdapter.TagData> = ArrayList()

    lateinit var adapter: KeyWordAdapter

    lateinit var recyclerView: RecyclerView
    override fun getRootViewIds(): Int {
        return R.layout.consult_appraise_header
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initChildView(view: View?) {
        // Consuming every touch makes the rating bar display-only.
        dataBinding.ratingBar.setOnTouchListener { v, event -> true }
        recyclerView = dataBinding.keywordView.recyclerView
    }

    fun setCommentCount(count:Int){
        // A count of 0 or less hides both; 12 shows them with the score text "(12)".
        dataBinding.divider.visibility = if (count>0) View.VISIBLE else View.GONE
        dataBinding.container.visibility = if (count>0) View.VISIBLE else View.GONE
        dataBinding.score.text="($count)"
    }

    fun setData(data: GetEvaluateDetailsReq.EvaluationData?) {
        data?.let {
            ImageUtil.displayImage(it.ico, dataBinding.avatar, R.drawable.default_head)
            // Author and content overwrite the layout text only when non-empty; otherwise the
            // previous text stays.
            if(Util.isNotEmpty(it.author)){
                dataBinding.tipText.text = it.author
            }
            // Joins the formatted post time and moonAgeStr with a full-width comma.
            dataBinding.title.text = DateTimeUtil.getCommentTime(
                mContext,
                it.postTime
            ) + "，" + it.moonAgeStr
            if(Util.isNotEmpty(it.ugcContent)){
                dataBinding.subtitle.text = it.ugcContent
            }
            dataBinding.ratingBar.rating = it.score
            if(Util.getCount(it.tagList)>0){
                for(s in it.tagList){
                    val data = KeyWordAdapter.TagData(s, true)
                    list.add(data)
                }
            }
            // The adapter is built only when some tag exists; recyclerView must already be set by
            // initChildView.
            if(Util.getCount(list)>0){
                adapter= KeyWordAdapter(context,list,null)
                recyclerView.adapter=adapter
            }
        }
    }
}
