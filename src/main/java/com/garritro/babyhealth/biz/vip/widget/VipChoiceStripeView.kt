/*
 * Renders a vertical column of tappable banner images on the VIP choice page, one image per stripe
 * item. initContentView creates the column once, and initContent rebuilds its children each time
 * stripe data arrives. Each image starts at a fixed aspect ratio and is resized when its bitmap
 * reports its real size. A click logs analytics and opens the item's jump target.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceStripesData
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.biz.vip.model.VipStripeBean
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

/**
 * 会员[精选]条纹布局
 */
class VipChoiceStripeView(context: Context) : VipChoiceBaseView(context) {

    /**
     * Created in initContentView and read by initContent, so initContentView must run first or the
     * lateinit access throws.
     */
    private lateinit var linearLayout: LinearLayout

    override fun <SkipModel : Any?> initContent(data: BaseChoiceData<SkipModel>) {
        if(data is ChoiceStripesData) {
            if (Util.getCountGreaterThanZero(data.stripes)) {
                // Old images are cleared so that binding the data again does not stack duplicate
                // stripes.
                linearLayout.removeAllViews()
                linearLayout.visibility = View.VISIBLE

                // Each image spans the screen width minus 30dp, with a placeholder height at a
                // 345:120 ratio. For example, a 1035px width gives 1035*120/345 = 360px.
                val width = ScreenUtil.getRealWidth(context) - Util.dpToPixel(context, 30)
                val height = width * 120 / 345
                val margin = Util.dpToPixel(context, 12)

                data.stripes!!.forEachIndexed { position, item: VipStripeBean ->
                    val img = ImageView(context)
                    // The load callbacks check this position tag, so a callback only touches the
                    // view that carries this item's tag.
                    img.tag = position
                    // The params are changed after addView because the LinearLayout supplies the
                    // LinearLayout.LayoutParams that the cast needs.
                    linearLayout.addView(img)
                    (img.layoutParams as LinearLayout.LayoutParams).let { params->
                        params.width = width
                        params.height = height
                        params.setMargins(0, margin, 0, 0)
                    }

                    ImageUtil.displayRoundImage(item.pic, img, Util.dpToPixel(context, 6), object : ImageUtil.ImageLoadingListener {
                        override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                            if (img.tag == position) {
                                loadedImage?.let { bitmap->
                                    val finalHeight = width * bitmap.height / bitmap.width
                                    if(finalHeight != height) {
                                        (img.layoutParams as LinearLayout.LayoutParams).let {
                                            it.width = width
                                            it.height = finalHeight
                                        }

                                        adapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }

                        override fun onLoadingFailed(imageUri: String?, view: View?, failType: ImageUtil.LoadingFailType?) {
                            if (img.tag == position) {
                                // A failed load hides only that image and leaves the others in
                                // place.
                                img.visibility = View.GONE
                            }
                        }
                    })

                    img.setOnClickListener(WithoutDoubleClickCheckListener {
                        // statisticPosition is 0-based, so it is logged plus one.
                        StatisticsUtil.onGioEvent("vipchosen_theme","position","第${data.statisticPosition+1}位","knowledgeTitle_var",item.title)
                        ComponentModelUtil.openSkipFromJson(context, item.jumpSkipModel)
                    })
                }
            } else {
                // Null or empty stripes hide the whole column. Data of another type leaves the
                // column untouched.
                linearLayout.visibility = View.GONE
            }
        }
    }

    override fun initContentView() {
        linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL

        addView(linearLayout)
        // -1 and -2 give full width and content height.
        UIUtil.setLinearLayoutParams(linearLayout, -1, -2)
    }
}
