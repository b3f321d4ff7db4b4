/*
 * Shows a list of DyBaseData items as VipCategoryLeftView rows in a RecyclerView. Each bind hands
 * the row its position, the item count and its item, and attaches a click handler. A click first
 * sends position statistics through DyHelper and then tells the VipCateGoryItemListener which
 * index was tapped.
 */
package com.garritro.lib.ui.dys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garritro.lib.R
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.widget.DyHelper
import com.garritro.lib.ui.dys.widget.VipCategoryLeftView
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.Util
import com.growingio.android.sdk.autoburry.VdsAgent

class CategoryCardLeftAdapter : RecyclerView.Adapter<CategoryCardLeftAdapter.ViewHolder> {

     var  context:Context

     /**
      * Its section is read on every click and gets "LeftItem" appended to name the statistics
      * point.
      */
     var  pointData:DyBaseData.PointData

    var  list:List<DyBaseData>

    var   listener:VipCateGoryItemListener

    constructor(context: Context, mPointData : DyBaseData.PointData,list:List<DyBaseData>,listener: VipCateGoryItemListener){
        this.context=context
        this.listener=listener
        this.pointData=mPointData
        this .list=list
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.contentView.setData(position, Util.getCount(list),list.get(position))
        holder.contentView.setOnClickListener(View.OnClickListener {
            VdsAgent.lambdaOnClick(it)
            // When this reports a fast double click, the handler returns before the statistics
            // call or the listener runs.
            if (ButtonClickUtil.isFastDoubleClick(it)) {
                return@OnClickListener
            }
            DyHelper.sendPositionStatistics(context,position,DyHelper.newPointData(pointData.section + "LeftItem", "id", ""), list.get(position))
            // The listener gets the position captured when this row was bound, so a changed list
            // needs a rebind before clicks report the new index.
            listener.onCateGoryItemClick(it,position)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder(LayoutInflater.from(context).inflate(R.layout.vip_category_left_item_view, parent, false))
    }

    override fun getItemCount(): Int {
       return Util.getCount(list)
    }

    class  ViewHolder : RecyclerView.ViewHolder{

        var  contentView: VipCategoryLeftView

        constructor(itemView: View):super(itemView){
            contentView= itemView.findViewById(R.id.left_content_view);
        }
    }

    interface   VipCateGoryItemListener{
        fun onCateGoryItemClick(view: View?, index: Int)
    }

}
