/*
 * Shows a horizontally paged carousel of ad cards that loops endlessly and advances by itself.
 * When there are two or more ads, initContent pads both the ad list and the view list with a copy
 * of the last ad at the front and a copy of the first ad at the end. onPageSelected maps those
 * padding pages back to their real twins, and onPageScrollStateChanged jumps there without
 * animation once scrolling stops. A runnable posted on the pager moves one page forward after 3000
 * ms, and loop starts or cancels it as scrolling, window attachment and visibility change.
 * translateView shifts the page beside the selected one sideways.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.vip.adapter.VipChoiceAdapter
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendActivityData
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.LayoutChoiceActivityRecommendBinding
import com.garritro.babyhealth.databinding.LayoutVipChoiceLectureBinding
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.nineoldandroids.view.ViewHelper
import kotlin.math.abs
import kotlin.math.max

class VipChoiceActivityRecommentView constructor(context: Context) : VipChoiceBaseView(context),
    ViewPager.OnPageChangeListener, VipChoiceAdapter.AttachFragmentChangeListener {

    companion object {
        const val TAG = "VipChoiceActivityRecommentView"
        /**
         * Smallest scale factor for neighbouring pages; the 10% it leaves (1 - MIN_SCALE) is kept
         * free in the card width and is the largest share of item width a page is shifted.
         */
        const val MIN_SCALE = 0.9
    }

    /**
     * Outer container set in initContentView; initContent clears and fills its lectureLayout, so
     * that must have run first.
     */
    private lateinit var layoutBinding: LayoutVipChoiceLectureBinding

    /**
     * Carousel binding, replaced on every initContent call and null before it, so the other
     * methods reach the pager only through null-safe calls.
     */
    var binding: LayoutChoiceActivityRecommendBinding? = null

    private var activityAdapter: ActivityAdpater? = null
    /**
     * Page views in padded order, index-aligned with activityList; filled by ActivityAdpater's
     * init.
     */
    private var list: MutableList<View> = ArrayList()
    /**
     * Ad data in padded order: for ads A, B, C it holds C, A, B, C, A.
     */
    private var activityList: MutableList<GetAdList.AdInfo> = ArrayList()
    /**
     * Number of real ads, not counting the two padding copies.
     */
    private var size = 0;
    /**
     * Set once the page after the first real page has been shifted in onPageScrolled, so that
     * shift happens only once.
     */
    private var isInit = false
    /**
     * Pager position in padded indexing; real pages sit at 1..size when size > 1, and at 0
     * otherwise.
     */
    private var currentIndex = 1

    /**
     * Moves one page forward with animation; past the last real page it lands on the padding copy
     * of the first ad, which onPageSelected and the idle jump turn back into position 1.
     */
    private val runnable = Runnable {
        binding?.apply {
            LogUtil.i(TAG, "runnable setCurrentItem currentIndex : ${currentIndex + 1}")
            pager.currentItem = ++currentIndex
        }
    }

    /**
     * Does nothing before initContent has built an adapter or with fewer than two ads. Each start
     * posts a single delayed run, so the cycle continues only because onPageScrollStateChanged
     * calls loop(true) again when the animated move settles.
     */
    private fun loop(start: Boolean) {
        binding?.apply {
            if (activityAdapter != null && size > 1) {
                if (start) {
                    pager.postDelayed(runnable, 3000)
                } else {
                    pager.removeCallbacks(runnable)
                }
            }
        }
    }

    /**
     * Moves a page sideways by the width it would lose at its scale, where scale is 1 - |offset|
     * but never below MIN_SCALE; offsets above zero move it left, below zero right. With an item
     * width of 1000 px, offset 1 gives scale 0.9 and -100 px, offset 0 gives scale 1 and no shift.
     * The view is only moved, never scaled.
     */
    private fun translateView(view: View?, positon: Int, offset: Float, offsetPixels: Int) {
        binding?.apply {
            var itemWidth = view?.width ?: 0
            // A view not yet laid out reports width 0, so the width is derived from the screen
            // width minus the side margins of the container and of the pager.
            if (itemWidth == 0) {
                val screenWidth = ScreenUtil.getScreenWidth(context)
                val pagerlp = (recommendContainer.layoutParams as LinearLayout.LayoutParams)
                val containerWidth =
                    screenWidth - (pagerlp.marginStart + pagerlp.marginEnd)
                val paddingLp = (pager.layoutParams as RelativeLayout.LayoutParams)
                itemWidth = containerWidth - (paddingLp.marginStart + paddingLp.marginEnd)
            }

            if (offset < -1 || offset > offsetPixels) return
            val scale = max(MIN_SCALE, (1 - abs(offset)).toDouble())
            val translation =
                itemWidth * (1 - scale) * (if (offset < 0) 1 else -1)
            ViewHelper.setTranslationX(
                view,
                translation.toFloat()
            )
        }
    }

    /**
     * Rebuilds the carousel only for ChoiceRecommendActivityData; a null activity list leaves
     * lectureLayout cleared but visible.
     */
    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is ChoiceRecommendActivityData) {
            layoutBinding.lectureLayout.removeAllViews()
            layoutBinding.lectureLayout.visibility = View.VISIBLE

            (data as ChoiceRecommendActivityData).activityList?.apply activities@{
                adapter?.addListener(this@VipChoiceActivityRecommentView)
                binding = LayoutChoiceActivityRecommendBinding.inflate(LayoutInflater.from(context))
                layoutBinding.lectureLayout.addView(binding!!.root)
                binding?.apply {
                    val lp = recommendContainer.layoutParams as LinearLayout.LayoutParams
                    val pagerLp = wrapLayout.layoutParams as LinearLayout.LayoutParams
                    val screenWidth = ScreenUtil.getScreenWidth(context)
                    // Screen width less four 15dp gaps and less 10% for the neighbours; on a 1080
                    // px screen where 15dp is 45 px that is 1080 - 180 - 108 = 792 px, and the
                    // 270:360 ratio gives a height of 1056 px.
                    val imgWidth =
                        (screenWidth - (Util.dpToPixel(
                            context,
                            15
                        ) * 4) - screenWidth * (1 - MIN_SCALE))
                    val imgHeight = (imgWidth * 360 / 270).toInt()
                    // The pager wrapper is 16dp taller than the card, and the outer container 16dp
                    // taller again.
                    val pagerHeight = (imgHeight + Util.dpToPixel(context, 16))
                    pagerLp.height = pagerHeight
                    lp.height = pagerHeight + Util.dpToPixel(context, 16)

                    // Cleared first so a repeated initContent call does not append to the old
                    // pages.
                    activityList.clear()
                    list.clear()
                    activityList.addAll(this@activities)
                    this@VipChoiceActivityRecommentView.size = Util.getCount(this@activities)
                    if (size > 1) {
                        activityList.add(0, this@activities[size - 1])
                        activityList.add(this@activities[0])
                        // An index kept from an earlier call survives if it still names a real
                        // page; otherwise the first real page is used.
                        if (currentIndex < 1 || currentIndex > size) {
                            currentIndex = 1
                        }
                    } else {
                        currentIndex = 0
                    }

                    // The adapter builds its views from size in its init, so size must already be
                    // set here.
                    activityAdapter = ActivityAdpater()
                    pager.adapter = activityAdapter
                    // Clearing first keeps this view registered exactly once.
                    pager.clearOnPageChangeListeners()
                    pager.addOnPageChangeListener(this@VipChoiceActivityRecommentView)
                    // Keeps every page instantiated, so all views in list stay attached for
                    // translateView to shift.
                    pager.offscreenPageLimit = activityAdapter!!.count
                    pager.currentItem = currentIndex
                    indicator.removeAllViews()
                    indicator.initView(size, R.drawable.index_selected_vip)

                    LogUtil.i(TAG,"initContent setCurrentItem currentIndex : $currentIndex")
                }
            }
        }
    }

    /**
     * Its init inflates one view per real ad plus, when size > 1, two more for the padding pages,
     * so the count matches activityList.
     */
    inner class ActivityAdpater : PagerAdapter() {
        init {
            for (i in 0 until size) {
                val itemView = createItemView()
                if (itemView != null) {
                    list.add(itemView)
                }
            }

            if (size > 1) {
                val itemFirst = createItemView()
                list.add(0, itemFirst)
                val itemSecond = createItemView()
                list.add(itemSecond)
            }
        }

        override fun getCount(): Int {
            return Util.getCount(list)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
            // A position beyond list gets a freshly inflated view that is not stored in list.
            val itemView = Util.getItem(list, position) ?: createItemView()
            val cardImg = itemView.findViewById<ImageView>(R.id.training_card_image)
            if (cardImg != null) {
                val screenWidth = ScreenUtil.getScreenWidth(context)
                // Same card width as in initContent but truncated before the height is derived; on
                // the 1080 px example it is 792 x 1056.
                val imgWidth =
                    (screenWidth - (Util.dpToPixel(
                        context,
                        15
                    ) * 4) - screenWidth * (1 - MIN_SCALE)).toInt()
                val imgHeight = imgWidth * 360 / 270
                val layoutParams = (cardImg.layoutParams as LinearLayout.LayoutParams)
                layoutParams.width = imgWidth
                layoutParams.height = imgHeight
                Util.getItem(activityList, position)?.apply {
                    ImageUtil.displayRoundImage(
                        Util.getCropImageUrl(
                            coverUrl,
                            imgWidth,
                            imgHeight
                        ),
                        cardImg,
                        Util.dpToPixel(context, 6)
                    )
                    // The tag holds the padded position plus one and is only read back in the
                    // click log.
                    cardImg.tag = position + 1
                    cardImg.setOnClickListener {
                        LogUtil.i(TAG, "$position--${cardImg.tag}")
                        // Fast repeated taps are dropped; otherwise a statistics event with the
                        // padded position and the ad title is sent before the ad's skip target
                        // opens.
                        if (!ButtonClickUtil.isFastDoubleClick(it)) {
                            StatisticsUtil.onGioEvent(
                                "vipchosen_shaky",
                                "position",
                                "第${position}位",
                                "knowledgeTitle_var",
                                title
                            )
                            ComponentModelUtil.openSkip(
                                context,
                                adSkipModel
                            )
                        }
                    }
                }
            }
            viewGroup.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removal failures are printed and swallowed so paging continues.
            try {
                container.removeView(obj as View)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Inflated without a parent; instantiateItem casts the image's params to
         * LinearLayout.LayoutParams.
         */
        fun createItemView() = LayoutInflater.from(context)
            .inflate(R.layout.record_item_parent_child_card_item, null)

    }

    override fun initContentView() {
        // Must run before initContent, which relies on layoutBinding being set.
        layoutBinding = LayoutVipChoiceLectureBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.i(TAG, "onAttachedToWindow")
        // Removing before adding leaves one registration each, even if initContent or
        // visibleChanged already registered this view.
        binding?.pager?.removeOnPageChangeListener(this)
        binding?.pager?.addOnPageChangeListener(this)
        adapter?.removeListener(this)
        adapter?.addListener(this)
        loop(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.i(TAG, "onDetachedFromWindow")
        // Cancels the pending auto-advance so it never fires on a detached pager.
        loop(false)
        binding?.pager?.removeOnPageChangeListener(this)
        adapter?.removeListener(this)
    }

    override fun onPageScrollStateChanged(status: Int) {
        binding?.apply {
            // Once scrolling stops, a padding page is swapped for its real twin without animation
            // and the timer restarts; any drag or settle pauses it.
            if (status == ViewPager.SCROLL_STATE_IDLE) {
                LogUtil.i(TAG, "onPageScrollStateChanged setCurrentItem currentIndex : $currentIndex")
                pager.setCurrentItem(currentIndex, false)
                loop(true)
            } else {
                loop(false)
            }
        }
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        binding?.wrapLayout?.invalidate()
        // Runs once, at the first real page: the page after it gets the neighbour shift for offset
        // 1 before any page has been selected.
        if (position == (if (size > 1) 1 else 0) && !isInit && size > 1) {
            val convertView =
                Util.getItem(list, position + 1)
            convertView?.apply {
                translateView(
                    convertView,
                    position + 1,
                    1f,
                    size
                )
                isInit = true
            }
        }
    }

    override fun onPageSelected(position: Int) {
        binding?.apply {
            wrapLayout.invalidate()
            if (size > 1) {
                // With three ads the padded count is 5: position 0 maps to 3, the last real page,
                // and position 4 maps to 1, the first real page.
                currentIndex = when (position) {
                    0 -> {
                        activityAdapter!!.count - 2
                    }
                    activityAdapter!!.count - 1 -> {
                        1
                    }
                    else -> position
                }
            }

            // The page to the right gets the neighbour shift and the selected page is reset to
            // none; at the first and last positions only one of the two calls is made.
            if (position == 0) {
                translateView(
                    Util.getItem(list, position + 1),
                    position + 1,
                    1f,
                    list.size
                )
            } else if (position == list.size - 1) {
                translateView(
                    Util.getItem(list, position),
                    position,
                    0f,
                    list.size
                )
            } else {
                translateView(
                    Util.getItem(list, position + 1),
                    position + 1,
                    1f,
                    list.size
                )
                translateView(
                    Util.getItem(list, position),
                    position,
                    0f,
                    list.size
                )
            }
            // The indicator gets the padded index, which runs from 1 to size when there are two or
            // more ads.
            indicator.updateIndex(currentIndex)
        }
    }

    /**
     * Hiding stops auto-advance and unregisters the page listener; showing restarts both.
     */
    override fun visibleChanged(visible: Boolean) {
        LogUtil.i(TAG, "visibleChanged : $visible")
        loop(visible)
        binding?.apply {
            if (visible) {
                pager.removeOnPageChangeListener(this@VipChoiceActivityRecommentView)
                pager.addOnPageChangeListener(this@VipChoiceActivityRecommentView)
            } else {
                pager.removeOnPageChangeListener(this@VipChoiceActivityRecommentView)
            }
        }
    }
}
