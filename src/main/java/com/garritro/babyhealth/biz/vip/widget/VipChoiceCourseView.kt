/*
 * Lists the course entries of a ChoiceRecommendCourseData as VipCourseCampItemView rows in a
 * vertical container below the section header, and rebuilds the rows on each call.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendCourseData
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util

class VipChoiceCourseView(context: Context) : VipChoiceBaseView(context){

    private lateinit var linearLayout: LinearLayout

    override fun initContentView() {
        linearLayout = LinearLayout(context)
        linearLayout.orientation = VERTICAL
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL
        addView(linearLayout)
        UIUtil.setLinearLayoutParams(linearLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        linearLayout.setPadding(0, 0, 0, Util.dpToPixel(context, 15))
    }

    override fun <T> initContent(data: BaseChoiceData<T>) {
        if (data is ChoiceRecommendCourseData){
            // Clearing first stops repeated setData calls from stacking duplicate rows.
            linearLayout.removeAllViews()
            if (Util.getCountGreaterThanZero(data.courseInfos)){
                var topMargin = Util.dpToPixel(context, 12)
                val sideMargin = Util.dpToPixel(context, 15)
                // The !! holds because the count check above passed.
                data.courseInfos!!.forEachIndexed { index, vipCourseInfo ->
                    val view = VipCourseCampItemView(context)
                    view.showCourseView(data.statisticPosition, vipCourseInfo, "vipchosen_recommendcourse")
                    // Margins are set after addView because the row has layout params only once it
                    // is added. Every row gets 15dp side margins, and a 12dp top margin only when
                    // the section's statisticPosition is 0.
                    linearLayout.addView(view)
                    (view.layoutParams as LinearLayout.LayoutParams).setMargins(sideMargin, if (data.statisticPosition == 0) topMargin else 0, sideMargin, 0)
                }
            }
        }
    }
}
