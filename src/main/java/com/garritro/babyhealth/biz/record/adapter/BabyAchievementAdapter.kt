/*
 * Shows each achievement in a RecyclerView as a cover image with an optional hint image. A row
 * flagged showMore gets a fixed drawable instead of its icon. One shared click listener, if set,
 * goes on every cover.
 */
package com.garritro.babyhealth.biz.record.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.babylog.model.QuizAchievementInfo
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util

class BabyAchievementAdapter(private val context: Context, private val items: List<QuizAchievementInfo>) : RecyclerView.Adapter<BabyAchievementAdapter.BabyAchievementViewHolder>() {

    var listener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabyAchievementViewHolder {
        return BabyAchievementViewHolder(LayoutInflater.from(context).inflate(R.layout.new_record_baby_achievement_item, parent, false))
    }

    override fun onBindViewHolder(holder: BabyAchievementViewHolder, position: Int) {
        // The item type is non-null, so this block always runs for a valid position.
        items[position]?.let { item ->
            if(item.showMore == true) {
                try {
                    holder.coverView.setImageResource(R.drawable.baby_achievement_more)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                ImageUtil.displayImage(item.icon, holder.coverView)
            }
            // With listener null this call is skipped, so a recycled cover keeps whatever listener
            // it had before.
            listener?.let {
                holder.coverView.setOnClickListener(it)
            }
            // INVISIBLE rather than GONE keeps the hint's space in the row layout.
            holder.hintView.visibility = if(item.showHint) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun getItemCount() = Util.getCount(items)

    class BabyAchievementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var coverView: ImageView
        var hintView: ImageView

        init {
            coverView = view.findViewById(R.id.cover)
            hintView = view.findViewById(R.id.hint)
        }
    }
}
