/*
 * Shows a list of DyBaseData items as DySmallPicItemView cells in a RecyclerView. Each bind gives
 * the cell its statistics data from the shared pointData, fixes its title size at 15, and then
 * fills it with its item. This adapter attaches no click handling of its own.
 */
package com.garritro.lib.ui.dys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garritro.lib.R
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.widget.DySmallPicItemView
import com.garritro.lib.util.Util

class CategoryCardRightAdapter : RecyclerView.Adapter<CategoryCardRightAdapter.ViewHolder> {

    var  context:Context

    var   list:List<DyBaseData>

    /**
     * Passed unchanged to every cell for its statistics.
     */
    var pointData:DyBaseData.PointData

    constructor( context: Context,list:List<DyBaseData>,pointData: DyBaseData.PointData){
        this.context=context
        this.list=list
        this.pointData=pointData
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.contentView.setStatisticsData(position, Util.getCount(list), pointData,list.get(position))
        holder.contentView.updateTitleTextSize(15)
        // The first argument is true only for the final row: when Util.getCount(list) is 4,
        // position 3 passes true and positions 0 to 2 pass false.
        holder.contentView.setData(position==Util.getCount(list)-1, list.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.vip_category_right_item_view, parent, false))
    }

    override fun getItemCount(): Int {
        return Util.getCount(list)
    }

    class  ViewHolder : RecyclerView.ViewHolder{

        var  contentView: DySmallPicItemView

        constructor(itemView: View):super(itemView){
            contentView= itemView.findViewById(R.id.category_right_view);
        }
    }


}
