/*
 * Renders a VIP purchase section that shows a course list. It clears the base view's body and
 * inflates a background-plus-body layout. The background image is stretched to the screen width.
 * The privilege list is grouped into rows of two, and each row inflates a two-slot item layout.
 * showView fills each slot with the course image, its texts and a clamped count.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.GetVipBuyPageInfo
import com.garritro.babyhealth.biz.vip.model.BaseVipBuyData
import com.garritro.babyhealth.biz.vip.model.VipBuyExpertCourseData
import com.garritro.babyhealth.databinding.LayoutVipBuyExpertCourseBinding
import com.garritro.babyhealth.databinding.VipChoiceNewVipExpertCourseBinding
import com.garritro.lib.ui.view.RoundCornerImageView
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.Util

class VipBuyExpertCourseView : VipBuyBaseView {

    constructor(context: Context) : super(context)

    // width and height of each course image
    var itemWidth = ScreenUtil.getScreenWidth(getContext()) * 144 / 375

    override fun initData(data: BaseVipBuyData) {
        if (data is VipBuyExpertCourseData) {
            // Clearing first keeps a repeated initData call from stacking a second copy of the
            // layout under the first.
            baseBinding.body.removeAllViews()
            val binding = LayoutVipBuyExpertCourseBinding.inflate(LayoutInflater.from(context))
            baseBinding.body.addView(binding.root)
            // Once the bitmap arrives, the background takes the full screen width and keeps its
            // aspect ratio, e.g. a 750x1000 image on a 1080 px screen gets height 1080*1000/750 =
            // 1440.
            ImageUtil.displayImage(data.imgUrl, binding.background, object : ImageUtil.ImageLoadingListener {
                override fun onLoadingComplete(imageUri: String?, loadedView: View?, loadedImage: Bitmap?) {
                    if (loadedImage != null) {
                        val params = binding.background.layoutParams as RelativeLayout.LayoutParams
                        params.width = screenWidth
                        params.height = screenWidth * loadedImage.height / loadedImage.width
                    }

                }
            })
            val params = binding.body.layoutParams as RelativeLayout.LayoutParams
            // The course body takes 321/375 of the screen width, e.g. 1080*321/375 = 924 on a 1080
            // px screen.
            params.width = screenWidth * 321 / 375
            if (data.privilegeData != null) {
                val tempDatas = ArrayList<TempListData>()
                // Walks the list two at a time so each row holds one or two courses, e.g. 5 items
                // give rows [0,1], [2,3] and [4].
                for (i in 0 until data.privilegeData!!.size step 2) {
                    val tempData = TempListData()
                    val items = ArrayList<GetVipBuyPageInfo.CommonDataInfoBean>()
                    items.add(data.privilegeData!![i])
                    if (i + 1 < data.privilegeData!!.size) {
                        items.add(data.privilegeData!![i + 1])
                    }
                    tempData.items = items
                    tempDatas.add(tempData)
                }
                // Rows are appended to the body in list order, one inflated item layout per row.
                tempDatas.forEachIndexed { index, tempListData ->
                    tempListData.items?.let {
                        val expertBinding = VipChoiceNewVipExpertCourseBinding.inflate(LayoutInflater.from(context))
                        binding.body.addView(expertBinding.root)
                        var params = expertBinding.imageView.layoutParams as RelativeLayout.LayoutParams
                        params.width = itemWidth
                        params.height = itemWidth
                        params = expertBinding.imageView1.layoutParams as RelativeLayout.LayoutParams
                        params.width = itemWidth
                        params.height = itemWidth
                        // The pairing loop only builds rows of one or two items, so these two
                        // branches cover every row.
                        when (it.size) {
                            1 -> {
                                // The tag records row and slot, e.g. the second course of the
                                // third row is tagged "2_1".
                                showView("${index}_0", it[0], expertBinding.itemLayout1, expertBinding.imageView, expertBinding.titleView, expertBinding.contentView, expertBinding.countView)
                                // a row with a single course leaves its second slot empty
                                expertBinding.itemLayout2.visibility = INVISIBLE
                            }
                            2 -> {
                                showView("${index}_0", it[0], expertBinding.itemLayout1, expertBinding.imageView, expertBinding.titleView, expertBinding.contentView, expertBinding.countView)
                                showView("${index}_1", it[1], expertBinding.itemLayout2, expertBinding.imageView1, expertBinding.titleView1, expertBinding.contentView1, expertBinding.countView1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills one slot of a row: makes it visible, tags it, loads the image with a placeholder, and
     * sets the title, the "name title" text and the count.
     */
    private fun showView(tag: String,
                         data: GetVipBuyPageInfo.CommonDataInfoBean,
                         itemLayout: RelativeLayout,
                         imageView: RoundCornerImageView,
                         titleView: TextView,
                         contentView: TextView,
                         countView: TextView
    ) {
        itemLayout.visibility = VISIBLE
        itemLayout.tag = tag
        ImageUtil.displayImage(data.imgUrl, imageView, R.drawable.one_record_today_bg)
        titleView.text = data.infoTitle
        titleView.setTextColor(getContext().resources.getColor(R.color.c5))
        contentView.text = data.name + " " + data.title
        contentView.setTextColor(getContext().resources.getColor(R.color.c4_9B))
        val expertCount = data.totalNum
        // A negative totalNum is shown as 0 before it is formatted into the count string.
        countView.text = Util.getFormatString(getContext().resources.getString(R.string.vip_expert_course_count, if (expertCount < 0) 0 else expertCount))
        countView.visibility = VISIBLE
    }

    /**
     * Holds one display row of up to two courses built by the pairing loop in initData.
     */
    inner class TempListData {
        var items: List<GetVipBuyPageInfo.CommonDataInfoBean>? = null
    }
}
