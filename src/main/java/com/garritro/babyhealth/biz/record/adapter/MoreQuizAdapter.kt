/*
 * Lists quizzes in a RecyclerView as an image, a title and an optional hint. It logs a show event
 * on every bind and a click event before opening the quiz's skip target. Both events go to the
 * same statistics site and key and differ only in their label. Each also carries the zero-based
 * position and the quiz serial. Clicks pass through WithoutDoubleClickCheckListener to
 * onQuizItemClick.
 */
package com.garritro.babyhealth.biz.record.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.babylog.model.QuizInfo
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.growingio.android.sdk.autoburry.VdsAgent

class MoreQuizAdapter(private val context: Context, private val quizzes: List<QuizInfo>?) : RecyclerView.Adapter<MoreQuizAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.record_item_more_quiz_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! throws if quizzes is null when a row is bound.
        quizzes!!.get(position)?.let { quiz ->
            StatisticsUtil.onGioMoreQuizShow(quiz.title)
            // A null sn is sent as an empty string.
            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "ad_baby_tab_more_evaluate", "曝光", position.toString(), quiz.sn ?: "")
            ImageUtil.displayImage(quiz.img, holder.quizImage)
            holder.titleView.text = quiz.title
            // TextUtils.isEmpty covers both null and empty angleText. The old text stays in place
            // while the hint is hidden.
            if(TextUtils.isEmpty(quiz.angleText)) {
                holder.hintView.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(holder.hintView, View.INVISIBLE)
            } else {
                holder.hintView.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(holder.hintView, View.VISIBLE)
                holder.hintView.text = quiz.angleText
            }
            // Each bind replaces the previous listener with a new one, so a click uses this row's
            // quiz and position.
            holder.quizLayout.setOnClickListener(WithoutDoubleClickCheckListener { v -> onQuizItemClick(quiz, this, position, v) })
        }
    }

    override fun getItemCount(): Int {
        return Util.getCount(quizzes)
    }

    /**
     * Logs the click, then hands skipModel to ComponentModelUtil.openSkipFromJson. The adapter
     * argument is always the calling instance, so the context used is this adapter's own.
     */
    private fun onQuizItemClick(info: QuizInfo, adapter: MoreQuizAdapter, position:Int, v: View) {
        StatisticsUtil.onGioMoreQuizClick(info.title)
        StatisticsUtil.onOurEvent(adapter.context, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "ad_baby_tab_more_evaluate", "点击", position.toString(), info.sn ?: "")
        ComponentModelUtil.openSkipFromJson(adapter.context, info.skipModel)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var quizLayout: View
        var quizImage: ImageView
        var titleView: TextView
        var hintView: TextView

        init {
            quizLayout = view.findViewById(R.id.quiz_layout)
            quizImage = view.findViewById(R.id.quiz_img)
            titleView = view.findViewById(R.id.quiz_title)
            hintView = view.findViewById(R.id.quiz_hint)
        }
    }
}
