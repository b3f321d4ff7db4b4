/*
 * Renders a home-feed card made of three rolling marquee lists: a main feed list, plus a footer
 * with a social list and a live list. setData takes a DyV726CardData, builds one adapter per list,
 * styles the footer backgrounds and picks which sections show. initChildView must run first,
 * because it installs the more-button click handler and the animation listeners. Each adapter's
 * bindView writes the bound position into its marquee's tag, and when a marquee's in-animation
 * ends, the matching showX method reads that tag back and sends an exposure statistic. Attach,
 * detach, pause, resume and hidden callbacks all go through onVisible, which forwards the flag to
 * the three marquees.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.api.v66.SkipModel
import com.garritro.lib.databinding.DyV726CardViewBinding
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.dys.adapter.DyMarqueeListViewAdapter
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.group.DyIntroFeedsData
import com.garritro.lib.ui.dys.model.group.DyIntroLiveData
import com.garritro.lib.ui.dys.model.group.DyV726CardData
import com.garritro.lib.ui.dys.model.statistics.DyLifeCycleData
import com.garritro.lib.ui.skin.SkinCompatManager
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.ui.view.CircleImageView
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import java.lang.ref.WeakReference

/**
 * Lazily inflated LinearLayout backed by DyV726CardViewBinding. As a DyLifeCycleListener it gets
 * pause, resume and hidden callbacks once onAttachedToWindow has registered it.
 */
class DyV726CardView : BaseLazyLinearlayout<DyV726CardViewBinding>, DyItemViewBase, DyLifeCycleListener {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Card data from the last setData call. showList, showSocialList and showLiveList use it to
     * map a marquee tag back to an item, and the next setData call compares against it to detect
     * new data.
     */
    private var data: DyV726CardData? = null
    /**
     * Main-list adapter, kept so applySkin can ask it to rebind with day or night title colors. It
     * stays null until setData sees a non-empty feed list.
     */
    private var listAdapter: ListAdapter? = null

    /**
     * Key under which this view registers with DyLifeCycleUtil. onAttachedToWindow registers with
     * whatever value this holds at that moment, so setDyLifeCycleKey has to be called before
     * attaching.
     */
    private var mDyLifeCycleKey: String? = null

    /**
     * Layout inflated by the base class; its children are reached through dataBinding because
     * isUseDataBinding returns true.
     */
    override fun getRootViewIds(): Int {
        return R.layout.dy_v726_card_view
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    /**
     * Runs once after inflation. The three animation listeners share one job: when a list's
     * in-animation finishes, the view now on screen carries the position its adapter wrote into
     * the tag, and the matching showX method turns that position into an exposure event.
     */
    override fun initChildView(view: View) {
        // Calls ProfileUtil.setDyV726CardViewMore, opens moreSkipModel when one is set, and clears
        // the today-count badge on the spot. setData shows the badge again only when
        // ProfileUtil.isDyV726CardViewMore returns true.
        dataBinding?.moreLayout?.setOnClickListener(WithoutDoubleClickCheckListener {
            ProfileUtil.setDyV726CardViewMore()
            if (data?.moreSkipModel != null) {
                ComponentModelUtil.openSkip(context, data?.moreSkipModel)
            }
            dataBinding?.moreTitle?.text = ""
            dataBinding?.moreHintAvatar?.visibility = View.GONE
        })
        dataBinding?.listView?.inAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                LogUtil.i(TAG, "list onAnimationEnd")
                // The tag is typed Any?; showList ignores any value that is not an Int.
                showList(dataBinding?.listView?.currentView?.tag)
            }

        })
        dataBinding?.socialList?.inAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                LogUtil.i(TAG, "socialList onAnimationEnd")
                showSocialList(dataBinding?.socialList?.currentView?.tag)
            }

        })
        dataBinding?.liveList?.inAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                LogUtil.i(TAG, "liveList onAnimationEnd")
                showLiveList(dataBinding?.liveList?.currentView?.tag)
            }

        })

        // Adds a weak reference to the hosting activity's skin delegate so skin changes reach
        // applySkin without the delegate holding this view. Only BaseActivity hosts take part, and
        // any failure is printed and ignored.
        try {
            val mContext = mContext
            if (mContext is BaseActivity<*>) {
                mContext.skinDelegate.skinViews?.add(WeakReference(this))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Attaching counts as becoming visible. It registers this view under mDyLifeCycleKey with id
     * LISTENER_ID, and onDetachedFromWindow removes that same key and id pair.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        LogUtil.i(TAG, "onAttachedToWindow")
        onVisible(true)
        val data = DyLifeCycleData(LISTENER_ID, this)
        DyLifeCycleUtil.register(mDyLifeCycleKey, data)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.i(TAG, "onDetachedFromWindow")
        // The lifecycle entry is removed first, then the marquees are told they are hidden.
        DyLifeCycleUtil.removeData(mDyLifeCycleKey, LISTENER_ID)
        onVisible(false)
    }

    override fun setAboveDyData(dyBaseData: DyBaseData?) {
    }

    /**
     * ListAdapter.bindView picks title colors from the current skin state, so the main list is
     * rebound after a skin switch. The post defers the rebind to a later message-loop turn, and
     * any error is printed rather than thrown.
     */
    override fun applySkin(modeToSkin: Boolean) {
        super.applySkin(modeToSkin)
        LogUtil.i(TAG, "applySkin listAdapter[$listAdapter]")
        post(Runnable {
            try {
                listAdapter?.notifyDataChanged()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Any input other than DyV726CardData hides the whole card. Otherwise the main section shows
     * only when the feed list has items, and the footer shows only when the community switches
     * allow it and both the social and live lists are non-empty.
     */
    override fun setData(dyBaseData: DyBaseData?) {
        if (dyBaseData is DyV726CardData) {
            // Compared before data is overwritten. The first-page exposure events below are sent
            // only when this is true, so rebinding equal data does not repeat them.
            val isNewData = data != dyBaseData
            LogUtil.i(TAG, "setData isNewData[$isNewData]")
            // Reset to VISIBLE because an earlier call with another data type may have set GONE.
            visibility = View.VISIBLE
            data = dyBaseData
            if (Util.getCount(data?.list?.data) > 0) {
                dataBinding?.contentLayout?.visibility = View.VISIBLE
                dataBinding?.title?.let {
                    it.text = data?.title ?: ""
                }
                // For example, todayCount 5 with the profile check passing shows "5" and the
                // avatar. A todayCount of 0 or null clears both.
                if (ProfileUtil.isDyV726CardViewMore(context) && (data?.todayCount ?: 0) > 0) {
                    dataBinding?.moreTitle?.text = data!!.todayCount.toString()
                    dataBinding?.moreHintAvatar?.visibility = View.VISIBLE
                } else {
                    dataBinding?.moreTitle?.text = ""
                    dataBinding?.moreHintAvatar?.visibility = View.GONE
                }
                // Sets the marquee page size. When expendLimit is 0 or missing, the marquee keeps
                // its earlier item count, while showList still multiplies by expendLimit directly.
                if ((data?.expendLimit ?: 0) > 0) {
                    dataBinding?.listView?.setItemCount(data!!.expendLimit)
                }

                // A new adapter is built on every call, even for unchanged data, and it carries
                // the card's day and night title colors.
                listAdapter = ListAdapter(
                    data?.list?.data,
                    context,
                    data?.feedsLightColor,
                    data?.feedsDarkColor
                )
                dataBinding?.listView?.setAdapter(listAdapter)
                // Page 0 is reported here directly; later pages are reported from the in-animation
                // listener set in initChildView.
                if (isNewData) {
                    showList(0)
                }
            } else {
                dataBinding?.contentLayout?.visibility = View.GONE
            }

            // 社区和直播不显示
            val isCommunityDisplay =
                !(BaseApplication.isCommunityOff() || BaseApplication.isAuditSwitchOn())
            // One empty list, social or live, is enough to hide the whole footer.
            if (isCommunityDisplay && Util.getCount(data?.social?.list?.data) != 0 && Util.getCount(
                    data?.live?.list?.data
                ) != 0
            ) {

                if (isNewData) {
                    showSocialList(0)
                    showLiveList(0)
                }

                dataBinding?.footLayout?.visibility = View.VISIBLE
                // Tries a top-to-bottom gradient with 6dp corners built from the bg data first.
                // When that returns null, a color starting with '#' tints the layout's existing
                // background instead, and any other value leaves the background unchanged.
                var socialLayoutDrawable = DyHelper.createBgGradientDrawable(
                        data?.social?.bg,
                        GradientDrawable.Orientation.TOP_BOTTOM, ScreenUtil.dip2px(context, 6)
                )
                LogUtil.i(TAG, "setData socialLayout drawable[$socialLayoutDrawable]")
                if (null != socialLayoutDrawable) {
                    dataBinding?.socialLayout?.setBackgroundDrawable(socialLayoutDrawable)
                } else {
                    // support color
                    val color = DyHelper.getBgColorText(data?.social?.bg)
                    LogUtil.i(TAG, "setData socialLayout color[$color] background[${dataBinding?.socialLayout?.background}]")
                    if (color.startsWith("#")) {
                        dataBinding?.socialLayout?.background?.let {
                            DrawableCompat.setTint(dataBinding?.socialLayout?.background!!, Color.parseColor(color))
                        }
                    }
                }
                dataBinding?.socialTitle?.let {
                    it.text = data?.social?.title
                }

                if (Util.getCount(data?.social?.list?.data) > 0) {
                    // Only the first social item fills the static header: its content text, icon,
                    // extContent lines for socialList, and the click target.
                    data?.social?.list?.data?.get(0).let {
                        if (it is DyIntroFeedsData) {
                            val item = it
                            dataBinding?.socialContent?.let {
                                it.visibility = View.VISIBLE
                            }
                            dataBinding?.socialIcon?.let {
                                it.visibility = View.VISIBLE
                            }
                            dataBinding?.socialList?.let {
                                it.visibility = View.VISIBLE
                            }
                            dataBinding?.socialContent?.let {
                                it.text = item.content
                            }
                            // Icon corners are rounded to 6dp.
                            ImageUtil.displayRoundImage(
                                item.img,
                                dataBinding?.socialIcon,
                                Util.dpToPixel(context, 6)
                            )
                            val extContentList: List<String> =
                                item.extContent.split(*charArrayOf())
                            dataBinding?.socialList?.let {
                                it.setAdapter(
                                    SocialAdapter(
                                        extContentList,
                                        context
                                    )
                                )
                            }
                            dataBinding?.socialLayout?.let {
                                // Fast double clicks are dropped. A click sends a statistics event
                                // with the item title, then opens the skip target. It then reports
                                // an ad-resource event with position "1" and the sn parsed from
                                // skipModel.toUrl; an empty string is sent when parsing fails or
                                // sn is null.
                                it.setOnClickListener {
                                    if (!ButtonClickUtil.isFastDoubleClick(it)) {
                                        StatisticsUtil.onGioHomeCommunityClick(
                                            item.title
                                        )
                                        ComponentModelUtil.openSkip(mContext, item.skipModel)
                                        var statisticsData = ""
                                        try {
                                            val skimUrlInfo: SkipModel.ToUrlInfo? =
                                                Util.parseJson(
                                                    item.skipModel.toUrl,
                                                    SkipModel.ToUrlInfo::class.java
                                                )
                                            if (skimUrlInfo?.sn != null) {
                                                statisticsData = skimUrlInfo.sn
                                            }
                                        } catch (t: Throwable) {
                                            t.printStackTrace()
                                        }
                                        StatisticsUtil.onOurEvent(
                                            mContext,
                                            StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE,
                                            "indexDynamicSocial",
                                            "",
                                            "1",
                                            statisticsData
                                        )
                                    }
                                }
                            }
                        } else {
                            // A non-feeds first item makes the header views INVISIBLE rather than
                            // GONE, so the layout keeps its space.
                            dataBinding?.socialContent?.let {
                                it.visibility = View.INVISIBLE
                            }
                            dataBinding?.socialIcon?.let {
                                it.visibility = View.INVISIBLE
                            }
                            dataBinding?.socialList?.let {
                                it.visibility = View.INVISIBLE
                            }
                        }
                    }
                } else {
                    dataBinding?.footLayout?.visibility = View.GONE
                }

                // 直播
                val liveLayoutDrawable = DyHelper.createBgGradientDrawable(
                    data?.live?.bg, GradientDrawable.Orientation.TOP_BOTTOM,
                    ScreenUtil.dip2px(context, 6)
                )
                if (null != liveLayoutDrawable) {
                    dataBinding?.liveLayout?.setBackgroundDrawable(liveLayoutDrawable)
                } else {
                    // support color
                    val color = DyHelper.getBgColorText(data?.live?.bg)
                    if (color.startsWith("#")) {
                        dataBinding?.liveLayout?.background?.let {
                            DrawableCompat.setTint(dataBinding?.liveLayout?.background!!, Color.parseColor(color))
                        }
                    }
                }
                dataBinding?.liveTitle?.let {
                    it.text = data?.live?.title
                }
                // The list is passed as-is; entries that are not DyIntroLiveData are inflated by
                // LiveAdapter but left unfilled.
                if (Util.getCount(data?.live?.list?.data) > 0) {
                    dataBinding?.liveList?.setAdapter(
                        LiveAdapter(
                            data?.live?.list?.data,
                            context
                        )
                    )
                } else {
                    dataBinding?.footLayout?.visibility = View.GONE
                }
            } else {
                dataBinding?.footLayout?.visibility = View.GONE
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Treats the tag as a page index and reports every feed item on that page with a 1-based rank.
     * Example: expendLimit 3, position 2 and 7 items give indices 6 until min(9, 7), so only index
     * 6 is sent, with rank 7. With expendLimit 0 the range is empty and nothing is sent.
     */
    private fun showList(position: Any?) {
        LogUtil.i(TAG, "showList position[$position] data[$data]")
        if (position is Int && data != null) {
            val count = Util.getCount(data?.list?.data)
            for (i in position * data!!.expendLimit until Math.min(
                    position * data!!.expendLimit + data!!.expendLimit,
                    count
                )
            ) {
                val feedsData = data?.list?.data?.get(i)
                if (feedsData is DyIntroFeedsData) {
                    StatisticsUtil.onGioHomeDailyShow(
                        feedsData.title,
                        feedsData.time,
                        i + 1
                    )
                }
            }
        }
    }

    /**
     * Fills main-list rows from DyIntroFeedsData; rows for other item types stay unbound and leave
     * the tag untouched.
     */
    class ListAdapter(
        datas: List<DyBaseData>?,
        private val mContext: Context,
        private val dayColor: String?,
        private val darkColor: String?,
    ) : DyMarqueeListViewAdapter<DyBaseData>(datas) {

        /**
         * Inflated with a null root, so the XML root's layout params are not applied at inflation.
         */
        override fun createView(parent: DyMarqueeListView): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.dy_v726_card_list_item, null)
        }

        /**
         * Writes the bound position into the parent's tag; the list's in-animation listener later
         * reads it back from currentView to report exposure.
         */
        override fun bindView(parent: View?, view: View, position: Int) {
            val data = items[position]
            if (data is DyIntroFeedsData) {
                val image = view.findViewById<View>(R.id.img) as ImageView
                val title = view.findViewById<View>(R.id.title) as TextView
                val typeIcon = view.findViewById<View>(R.id.icon) as ImageView
                // The image and the type icon are each hidden when their URL is empty, so rows
                // without artwork collapse.
                if (TextUtils.isEmpty((data as DyIntroFeedsData).img)) {
                    image.visibility = View.GONE
                } else {
                    image.visibility = View.VISIBLE
                    ImageUtil.displayImage((data as DyIntroFeedsData).img, image)
                }
                title.text = (data as DyIntroFeedsData).title
                try {
                    // Night skin uses darkColor and day skin uses dayColor, each falling back to a
                    // color resource when blank. A malformed color string makes Color.parseColor
                    // throw; the catch then leaves the text color unchanged.
                    if (SkinCompatManager.getInstance().isSkinEnabled(mContext)) {
                        if (TextUtils.isEmpty(darkColor)) {
                            title.setTextColor(mContext.resources.getColor(R.color.c25_night))
                        } else {
                            title.setTextColor(Color.parseColor(darkColor))
                        }
                    } else {
                        if (TextUtils.isEmpty(dayColor)) {
                            title.setTextColor(mContext.resources.getColor(R.color.c25))
                        } else {
                            title.setTextColor(Color.parseColor(dayColor))
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                if (TextUtils.isEmpty((data as DyIntroFeedsData).icon)) {
                    typeIcon.visibility = View.GONE
                } else {
                    typeIcon.visibility = View.VISIBLE
                    ImageUtil.displayImage((data as DyIntroFeedsData).icon, typeIcon)
                }
                // Each bind sets a new listener. A click logs a 1-based rank and opens the item's
                // skip target, and fast double clicks are dropped.
                view.setOnClickListener {
                    if (!ButtonClickUtil.isFastDoubleClick(it)) {
                        StatisticsUtil.onGioHomeDailyClick(
                            (data as DyIntroFeedsData).title,
                            (data as DyIntroFeedsData).time,
                            position + 1
                        )
                        ComponentModelUtil.openSkip(
                            mContext,
                            (data as DyIntroFeedsData).skipModel
                        )
                    }
                }
                parent?.tag = position
            }
        }

    }

    /**
     * Rows are plain strings shown as titles; each bind stores its position in the tag for
     * showSocialList.
     */
    class SocialAdapter(datas: List<String>?, private val mContext: Context) :
        DyMarqueeListViewAdapter<String>(datas) {

        override fun createView(parent: DyMarqueeListView): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.dy_v726_card_social_item, null)
        }

        override fun bindView(parent: View?, view: View, position: Int) {
            val data = items[position]
            if (data is String) {
                val title = view.findViewById<View>(R.id.title) as TextView
                title.text = data
                parent?.tag = position
            }
        }

    }

    /**
     * Checks the tag against the bounds of social.list.data before the lookup. Only
     * DyIntroFeedsData entries are reported, with a 1-based rank and the sn parsed from their skip
     * URL, or an empty string when it is missing.
     */
    private fun showSocialList(position: Any?) {
        LogUtil.i(TAG, "showSocialList position[$position]")
        if (position is Int && data != null) {
            if (position >= 0 && position < Util.getCount(data?.social?.list?.data)) {
                val feedsData = data?.social?.list?.data?.get(position)
                if (feedsData is DyIntroFeedsData) {
                    var statisticsData = ""
                    try {
                        val skimUrlInfo: SkipModel.ToUrlInfo? =
                            Util.parseJson(
                                feedsData.skipModel?.toUrl,
                                SkipModel.ToUrlInfo::class.java
                            )
                        if (null != skimUrlInfo?.sn) {
                            statisticsData = skimUrlInfo.sn
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    StatisticsUtil.onOurEvent(
                        context,
                        StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE,
                        "indexDynamicSocial", "", (position + 1).toString(), statisticsData
                    )
                }
            }
        }
    }

    /**
     * Fills live rows from DyIntroLiveData. The title is split into title and subtitle, content
     * becomes the status label, bg supplies an accent color and img a round avatar.
     */
    class LiveAdapter(datas: List<DyBaseData>?, private val mContext: Context) :
        DyMarqueeListViewAdapter<DyBaseData>(datas) {

        override fun createView(parent: DyMarqueeListView): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.dy_v726_card_live_item, null)
        }

        override fun bindView(parent: View?, view: View, position: Int) {
            val data = items[position]
            if (data is DyIntroLiveData) {
                val image = view.findViewById<View>(R.id.img) as ImageView
                val imageBg = view.findViewById<View>(R.id.img_bg) as CircleImageView
                val imageInnerLayout = view.findViewById<View>(R.id.img_inner_layout)
                val title = view.findViewById<View>(R.id.title) as TextView
                val content = view.findViewById<View>(R.id.content) as TextView
                val status = view.findViewById<View>(R.id.status) as TextView
                // Only the first two pieces are used; a null or empty result blanks both text
                // fields.
                val temp: List<String>? = data.title?.split(*charArrayOf())
                if (!temp.isNullOrEmpty()) {
                    title.text = temp[0]
                    if (temp.size > 1) {
                        content.text = temp[1]
                    } else {
                        content.text = ""
                    }
                } else {
                    title.text = ""
                    content.text = ""
                }
                status.text = data.content ?: ""
                // The accent color is kept only when it starts with '#'. For example, "#FF5500"
                // colors the avatar border, and the status pill when its background is a
                // GradientDrawable; "red" or an empty value changes neither.
                var statusBgColor = DyHelper.getBgColorText(data.bg)
                if (!TextUtils.isEmpty(statusBgColor)) {
                    if (!statusBgColor.startsWith("#")) {
                        statusBgColor = ""
                    }
                } else {
                    statusBgColor = ""
                }
                if (statusBgColor.startsWith("#")) {
                    val color = Color.parseColor(statusBgColor)
                    imageBg.setBorderColor(color)
                    val bg = status.background
                    if (bg is GradientDrawable) {
                        bg.setColor(color)
                    }
                }
                if (TextUtils.isEmpty(data.img)) {
                    imageInnerLayout.visibility = View.GONE
                } else {
                    imageInnerLayout.visibility = View.VISIBLE
                    // The image URL is requested cropped to 46dp and shown round at the same size.
                    ImageUtil.displayRoundImage(
                        Util.getCropImageUrl(data.img, Util.dpToPixel(mContext, 46)),
                        image, Util.dpToPixel(mContext, 46)
                    )
                    // The zoom pulse starts only when content is exactly the empty string; a null
                    // content shows an empty status label but no pulse.
                    if ("" == data.content) {
                        val animation: Animation = AnimationUtils.loadAnimation(
                            mContext,
                            R.anim.zoom_repeat
                        )
                        imageBg.animation = animation
                        animation.start()
                    }
                }
                // A click reports a 1-based rank, opens the skip target, and then sends the
                // indexDynamicLive event with the sn from toUrl, or an empty string when it is
                // missing or unparsable.
                view.setOnClickListener {
                    if (!ButtonClickUtil.isFastDoubleClick(it)) {
                        StatisticsUtil.onGioHomeLiveClick(data.title, position + 1)
                        ComponentModelUtil.openSkip(mContext, data.skipModel)

                        var statisticsData = ""
                        try {
                            val skimUrlInfo = Util.parseJson(
                                data.skipModel.toUrl,
                                SkipModel.ToUrlInfo::class.java
                            )
                            if (null != skimUrlInfo?.sn) {
                                statisticsData = skimUrlInfo.sn
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                        StatisticsUtil.onOurEvent(
                            mContext,
                            StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE,
                            "indexDynamicLive", "", (position + 1).toString(), statisticsData
                        )
                    }
                }
                parent?.tag = position
            }
        }

    }

    /**
     * Works like showSocialList for the live list: non-Int or out-of-range tags and entries that
     * are not DyIntroLiveData send nothing.
     */
    private fun showLiveList(position: Any?) {
        LogUtil.i(TAG, "showLiveList position[$position]")
        if (position is Int && data != null && position >= 0 && position < Util.getCount(data?.live?.list?.data)) {
            val feedsData = data?.live?.list?.data?.get(position)
            if (feedsData is DyIntroLiveData) {
                var statisticsData = ""
                try {
                    val skimUrlInfo = Util.parseJson(
                        feedsData.skipModel?.toUrl,
                        SkipModel.ToUrlInfo::class.java
                    )
                    if (null != skimUrlInfo?.sn) {
                        statisticsData = skimUrlInfo.sn
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                StatisticsUtil.onOurEvent(
                    context,
                    StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE,
                    "indexDynamicLive", "", (position + 1).toString(), statisticsData
                )
            }
        }
    }

    /**
     * Only stores the key; it takes effect at the next registration in onAttachedToWindow.
     */
    override fun setDyLifeCycleKey(key: String?) {
        LogUtil.i(TAG, "setDyLifeCycleKey key[$key]")
        mDyLifeCycleKey = key
    }

    /**
     * This callback and the pause, resume and hidden callbacks below all reduce to onVisible: a
     * hidden or paused host passes false and a shown or resumed host passes true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        LogUtil.i(TAG, "setUserVisibleHint isVisibleToUser [$isVisibleToUser]")
        onVisible(isVisibleToUser)
    }

    override fun onPause() {
        LogUtil.i(TAG, "onPause")
        onVisible(false)
    }

    override fun onResume() {
        LogUtil.i(TAG, "onResume")
        onVisible(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        LogUtil.i(TAG, "onHiddenChanged hidden [$hidden]")
        onVisible(!hidden)
    }

    /**
     * Forwards the flag to each marquee. Safe calls skip a null binding, so a call before
     * inflation does nothing.
     */
    fun onVisible(visible: Boolean) {
        LogUtil.i(TAG, "onVisible visible [$visible]")
        dataBinding?.listView?.onVisible(visible)
        dataBinding?.socialList?.onVisible(visible)
        dataBinding?.liveList?.onVisible(visible)
    }

    companion object {
        private const val TAG = "DyV726CardView"

        /**
         * The listener id equals TAG, so register and removeData refer to the same entry under a
         * given key.
         */
        private const val LISTENER_ID = TAG
    }
}
