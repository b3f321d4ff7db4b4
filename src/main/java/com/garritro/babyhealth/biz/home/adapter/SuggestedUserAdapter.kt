/*
 * Shows a list of recommended items, one SuggestedUserView row per item, and reuses inflated rows
 * through a holder kept in each row's tag. Every bind passes the row the item, the shared isGuide
 * flag and the adapter itself, and each call reads the current contents of list.
 */
package com.garritro.babyhealth.biz.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.home.RecommendsHomeReq
import com.garritro.babyhealth.biz.home.widget.SuggestedUserView
import com.garritro.lib.util.Util

class SuggestedUserAdapter(var context: Context, var isGuide: Boolean, var list: MutableList<RecommendsHomeReq.RecommendItemData>) : BaseAdapter() {
    /**
     * Keeps the row's SuggestedUserView lookup so findViewById runs once per inflated row, not on
     * every bind.
     */
    class SuggestedUserHolder(view: View) {

        var suggestedUserView: SuggestedUserView? = null

        init {
            suggestedUserView = view.findViewById(R.id.item_view)
        }
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // The position serves as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position.toLong()
    }

    override fun getCount(): Int {
        return Util.getCount(list)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        var holder: SuggestedUserHolder
        if (convertView == null) {// 如果convertView==null，就说明convertView的内容为空，布局没有填充
            view = LayoutInflater.from(context).inflate(R.layout.suggested_user_item, parent, false)// 加载布局文件
            holder = SuggestedUserHolder(view)// 构造一个holder对象
            view.setTag(holder)// 将holder内容设置convertView
        } else {// 如果convertView布局文件已经被加载过
            view = convertView// 那么就直接将convertView传递过去
            // The cast holds only because every row view created here gets its holder as the tag
            // first, so recycled views must come from this method.
            holder = convertView.getTag() as SuggestedUserHolder// 并且获取到convertView的holder对象
        }
        // Runs for new and recycled rows alike, so setData must overwrite whatever the previous
        // item showed; if the layout lacks item_view the row stays blank.
        holder.suggestedUserView?.setData(isGuide, list[position], this)
        return view
    }
}
