/*
 * Builds a row of record category cells from a GetRecordHome.RecordCategory. It splits the screen
 * width, less the item padding on both sides, among the list entries, inflates one child layout
 * per entry, and tags each cell with its record type so that one click handler can route by type.
 * initChildView must run first to capture the container and header views, because
 * updateViewContent does nothing without the container. Each update rebuilds every cell, then sets
 * the tip text and the advertisement visibility. withBg and the no-data view's visibility change
 * what later calls draw.
 */
package com.garritro.babyhealth.biz.record.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.babylog.GetRecordHome
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView
import com.garritro.babyhealth.biz.events.EventConstants
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseTextView
import com.garritro.lib.ui.view.BaseView
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import java.util.Arrays
import java.util.Calendar

class RecordItemCategoryView : RecordItemBaseView<GetRecordHome.RecordCategory> {
    companion object {
        private const val TAG = "RecordItemCategoryView"
    }

    constructor(context: Context?) : this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    
    /**
     * The LinearLayout that holds the cells; it stays null until initChildView finds
     * log_category_layout.
     */
    private var parentView: ViewGroup? = null
    
    /**
     * Holds one inflated cell per entry of data.list, in list order, and is refilled on every
     * update.
     */
    private val childGroups: MutableList<ViewGroup> = mutableListOf()

    private var noDataView: View? = null

    private var nowTimeView: BaseTextView? = null

    private var advertisementView: AdvertisementView? = null

    /**
     * Created once and reused as the popup for types 1 to 3.
     */
    private var feedPopView: RecordFeedView? = null
    
    override fun getLayoutId(): Int {
        return R.layout.record_item_category
    }

    /**
     * Assigns fields only when the inflated layout contains log_category_layout; otherwise every
     * field stays null and updates are skipped.
     */
    override fun initChildView(child: View?) {
        if (child != null) {
            val layout: LinearLayout? = child.findViewById(R.id.log_category_layout)
            if (layout != null) {
                parentView = layout
                noDataView = child.findViewById(R.id.record_header_no_data_view)
                nowTimeView = child.findViewById(R.id.record_header_now_time_view)
                advertisementView = child.findViewById(R.id.ad_layout)
                if (feedPopView == null) {
                    feedPopView = RecordFeedView(context)
                }
            }
        }
    }

    override fun onItemClick() {}

    /**
     * Uses the data's listener when it has one; otherwise it falls back to the router.
     */
    override fun onMoreInfoViewClick() {
        data?. let {
            if (it.listener != null) {
                it.listener.moreBtnClick()
            } else {
                RouterUtil.openRecordHome(0)
            }
        }
    }
    
    override fun updateViewContent(data: GetRecordHome.RecordCategory?) {
        if (data == null || parentView == null) {
            return
        }
        val count = Util.getCount(data.list)
        // Usable row width; for example, a 1080 px screen with 30 px padding gives 1020.
        val margin = ScreenUtil.getScreenWidth(context) - Util.getPixelFromDimen(context, R.dimen.tab_record_list_item_padding) * 2
        // Per-cell width by integer division: 1020 across 5 cells gives 204.
        val item = if (count > 0) margin / count else 0
        // The remainder of the cell width itself: 204 % 5 is 4, so each edge cell gets 4 / 2 + 204
        // = 206 as rightPad.
        val end = if (count > 0) item % count else 0
        val rightPad = if (end >= 2) end / 2 + item else item
        // The pixels lost when margin is divided by count; 1020 % 5 is 0, so no cell gets extra
        // pixels here.
        val left = if (count > 0) margin % count else 0
        val leftPads = IntArray(count)
        Arrays.fill(leftPads, 0)
        // left is always below count, so case 3 only occurs with at least 4 cells and case 4 only
        // with at least 5, which keeps the fixed indices in range. Remainders above 4 add nothing,
        // and an empty list runs no case.
        when (left) {
            1 -> leftPads[count / 2] = 1
            2 -> {
                leftPads[0] = 1
                leftPads[count - 1] = 1
            }
            3 -> {
                leftPads[3] = 1
                leftPads[2] = 1
                leftPads[1] = 1
            }
            4 -> {
                leftPads[count / 2] = 2
                leftPads[3] = 1
                leftPads[1] = 1
            }
        }
        // Clearing both the list and the container keeps repeated updates from stacking old cells.
        childGroups.clear()
        parentView?.removeAllViews()
        for (i in 0 until count) {
            // The view is not attached here; it is added below with an explicit width.
            val view: View? = LayoutInflater.from(context).inflate(R.layout.record_item_category_child, this, false)
            if (view != null) {
                childGroups.add(view as ViewGroup)
                // The first and last cells take rightPad and the inner cells take item, each plus
                // its leftPads extra.
                parentView?.addView(view, LinearLayout.LayoutParams(if ((i == 0 || i == count - 1)) rightPad + leftPads[i] else item + leftPads[i], LinearLayout.LayoutParams.MATCH_PARENT))
                view.setOnClickListener(WithoutDoubleClickCheckListener { v ->
                    val tag = v.tag as Int
                    // Guests may only open types 0, 7, 16 and 49. Other types show a login dialog
                    // worded for pregnancy or for a baby.
                    if (UserInforUtil.isGuest() && tag != 0 && tag != 49 && tag != 7 && tag != 16) {
                        val isPregnancy = !UserInforUtil.isBabyStatus()
                        DialogUtil.needLoginDialog(context, context.resources.getString(if(isPregnancy) R.string.record_pregnancy_guest_warning else R.string.record_guest_warning))
                        return@WithoutDoubleClickCheckListener
                    }
                    when (tag) {
                        // Types 1 to 3 share one popup, anchored to the clicked cell.
                        1, 2, 3 -> feedPopView!!.show(v, false)
                        7 -> RouterUtil.openDayRecord(5, null)
                        16 -> if (data.listener != null) {
                            data.listener.itemClick(true, 1)
                        } else {
                            RouterUtil.openRecordHomeFlag(0, true)
                        }
                        52 -> RouterUtil.openDayRecord(10, null)
                        // As with type 16, the listener takes priority, with a different index,
                        // and the router is the fallback.
                        0, 49 -> {
                            if (data.listener != null) {
                                data.listener.itemClick(true, 2)
                            } else {
                                RouterUtil.openRecordHomeWithRefer(1, "记录tab页")
                            }
                        }
                        50 -> RouterUtil.openAnalysisDetail(tag)
                        else -> {
                            RouterUtil.openAddRecordTab(context, tag, true)
                        }
                    }
                    // Guest-blocked clicks return early, so only routed clicks are counted.
                    StatisticsUtil.onEvent(context, EventConstants.getTabKey(), EventConstants.getCategoryStatistic(context, tag))
                })
            }
        }
        for (j in 0 until childGroups.size) {
            // Index j matches data.list because the cells were added in list order.
            var logType = data.list[j].type
            val bgGroup = childGroups[j] as ViewGroup
            bgGroup.tag = logType
            // The cell layout is read by position: children 0 and 1 and the last child carry
            // backgrounds, child 2 is the icon and child 3 is the title.
            val child0 = bgGroup.getChildAt(0) as BaseView
            val child1 = bgGroup.getChildAt(1) as BaseView
            val bgView = bgGroup.getChildAt(bgGroup.childCount - 1) as BaseView
            // Backgrounds are chosen by position: the first cell gets left-edge drawables, the
            // last gets right-edge ones and inner cells get rectangular ones. Type 1 uses its own
            // first-cell background.
            if (withBg) {
                child0.setBackgroundResource(if (logType == 1) R.drawable.record_category_baby_first_bg else RecordType.getRecordBgResId(logType))
                if (j == 0) {
                    child1.setBackgroundResource(R.drawable.record_category_alpha_bg)
                    bgView.setBackgroundResource(R.drawable.record_category_left_alpha_fg)
                } else if (j == childGroups.size - 1) {
                    child1.setBackgroundResource(R.drawable.record_category_right_alpha_bg)
                    bgView.setBackgroundResource(R.drawable.record_category_alpha_fg)
                } else {
                    child1.setBackgroundResource(R.drawable.record_category_rect_alpha_bg)
                    bgView.setBackgroundResource(R.drawable.record_category_rect_alpha_fg)
                }
            }
            val child2 = bgGroup.getChildAt(2) as ImageView
            // Types 1 to 3 share one icon and title; the tag set above still holds the original
            // type.
            if (logType in 1..3) {
                logType = 3
            }
            child2.setBackgroundResource(RecordType.getRecordIconResId(logType, 0))
            // Type 16 shows only an enlarged, centred icon with no title. The loop then moves on to
            // the next group.
            if (logType == 16) {

                val params = child2.layoutParams as RelativeLayout.LayoutParams
                if (withBg) {
                    // A 36 dp square, centred in the cell, is applied only when backgrounds are
                    // drawn.
                    params.height = Util.dpToPixel(context, 36)
                    params.width = params.height
                    params.rules[RelativeLayout.CENTER_IN_PARENT] = RelativeLayout.TRUE
                }
                continue
            } else {
                val child3 = bgGroup.getChildAt(3) as BaseTextView
                val msRes = context.resources.getStringArray(R.array.record_category_names)
                val msPregRes = context.resources.getStringArray(R.array.record_category_names_prenatal)
                // Types below 49 index the general names, and 49 and above index the prenatal
                // names offset by 49, so type 52 reads prenatal entry 3.
                val title = if (logType < 49) msRes[logType] else msPregRes[logType - 49]
                child3.text = title
                child3.setTextAppearance(R.style.color_c6_4a)
            }

        }
        if (!data.isBabyStatus) { // 孕妈状态， 体重超过七天未记录
            // A zero timestamp means no weight record, so a prompt is shown instead of a day
            // count.
            if (data.latestDayLogTimestamp == 0L) {
                setTipViewText("记录一下体重吧",false)
            } else {
                // Seven or more days since the last record shows the count, for example 9; fewer
                // days clear the tip.
                val diff = DateTimeUtil.getDiffDay(System.currentTimeMillis(), data.latestDayLogTimestamp)
                if (diff >= 7){
                    setTipViewText("超过${diff}天未记录",false)
                } else {
                    setTipViewText(null,false)
                }
            }
        } else {
            setTipViewText(null,false)
        }
        advertisementView?.let {
            // The ad view is shown with the "baby_tab" key only when the list is non-empty;
            // otherwise it is hidden.
            if (Util.getCount(data.adInfoList) > 0){
                LogUtil.i(TAG, "updateViewContent advertisementView show")
                it.visibility = View.VISIBLE
                it.initADdata(data.adInfoList,"baby_tab")
            } else {
                LogUtil.i(TAG, "updateViewContent advertisementView hide")
                it.visibility = View.GONE
            }
        }
    }

    /**
     * updateRecordNowTimeView reads this visibility to decide whether to write its prompt.
     */
    fun updateNoDataViewVisibility(visible: Boolean) {
        noDataView?.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Read only in updateViewContent, so a change takes effect on the next update.
     */
    private var withBg = true

    fun setWithBg(withBg: Boolean) {
        this.withBg = withBg
    }

    fun updateRecordNowTimeView() {
        // Nothing is written while the no-data view is hidden or missing.
        var isShow = noDataView?. visibility == View.VISIBLE
        if (isShow && nowTimeView != null) {
            var cal = Calendar. getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            // The current hour of day, from 0 to 23, is inserted into the prompt.
            nowTimeView!!.setText(Util.getFormatString("%d点了，宝宝现在做什么，马上记录一下吧～", cal.get(Calendar.HOUR_OF_DAY)))
        }
    }
}
