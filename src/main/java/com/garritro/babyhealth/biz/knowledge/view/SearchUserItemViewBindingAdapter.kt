/*
 * Data-binding adapter for the baby_info attribute on a TextView. For users not at identity level,
 * it shows fan and publish counts in HTML. Otherwise it lists up to two children, one line each,
 * as name plus pregnancy week or age, and hides the view when there are none. A null item leaves
 * the view unchanged.
 */
package com.garritro.babyhealth.biz.knowledge.view

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.garritro.babyhealth.api.search.model.SearchResultItemUser
import com.garritro.lib.util.BabyDateUtil
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import kotlin.math.min

@BindingAdapter("baby_info")
fun bindBabyInfo(view: TextView, babyInfo: SearchResultItemUser?) {
    babyInfo?.let {
        if (!babyInfo.isUserIdentityLevel) {
            view.visibility = View.VISIBLE
            view.text = Util.getHtml("粉丝 <font color='#55CEAC'>" + babyInfo.fansCount + "</font>  |  发布 <font color='#55CEAC'>" + babyInfo.publishCount + "</font>")
        } else {
            // Shows at most two children: three children give two lines, and zero children hide
            // the view.
            val count = min(2, Util.getCount(babyInfo.memberChilds))
            if (count > 0) {
                UserInforUtil.getChild(babyInfo.memberChilds)
                var sb = ""
                for (i in 0 until count) {
                    val child = babyInfo.memberChilds?.get(i)
                    if (child != null) {
                        // A child in gestation shows the pregnancy week, measured from the start
                        // of the expected-date day to the start of today; other children show an
                        // age from their birthday.
                        val timeStr = if (child.isGestation) {
                            BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(child.expectedDate), BabyDateUtil.getDayStartTime(DateTimeUtil.getCurrentTimestamp()))
                        } else {
                            BabyDateUtil.getCenterBabyBirthday(child.birthday, DateTimeUtil.getCurrentTimestamp())
                        }
                        // Lines after the first begin with a newline, so two children give "name1
                        // time1\nname2 time2".
                        sb += if (i == 0) {
                            child.babyName + " " + timeStr
                        } else {
                            "\n" + child.babyName + " " + timeStr
                        }
                    }
                }
                view.visibility = View.VISIBLE
                view.text = sb
            } else {
                view.visibility = View.GONE
            }
        }
    }
}
