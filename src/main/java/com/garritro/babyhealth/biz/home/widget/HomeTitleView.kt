/*
 * Renders the home page header card for the current child, in either a pregnancy layout (week
 * text, progress bar, fetal size figures and image) or a born-baby layout (age text, tips and a
 * foldable birth details panel). initData fills the name, avatar, background and date line from
 * the locally stored child and clears the cached response. setData stores the server response and
 * fills the rest, and falls back to initData when given null. The cached response and the fold
 * flag are shared with the click handlers, so expanding details and previewing the fetal image
 * only work after a non-null setData.
 */
package com.garritro.babyhealth.biz.home.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.babyhealth.biz.mine.MineBabyInfoActivity
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.HomeTitleViewBinding
import com.garritro.lib.constants.EventContants
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.BabyDateUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.GIOInfo
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import java.util.Locale

class HomeTitleView : BaseLazyLinearlayout<HomeTitleViewBinding> {
    companion object {
        private const val TAG = "HomeTitleView"
    }

    /**
     * Last non-null response passed to setData, reset to null by initData; null is treated as
     * "still loading" by the fold toggle and the image preview.
     */
    private var data: HomeIndexData.HomeIndexDataResponse? = null

    /**
     * True while the birth details panel is collapsed; it only changes in fold and the birthday
     * click, and the click flips it only once data is present.
     */
    private var isfold = true

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getRootViewIds(): Int {
        return R.layout.home_title_view
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    private fun babyCardClick() {
        val skipModel = data?.babyArchive?.skipModel
        // A missing archive or jump model makes the tap do nothing; otherwise an event is logged
        // and the jump model is opened.
        if (skipModel != null) {
            StatisticsUtil.onEvent(context,"home", "宝宝出生信息卡片点击进入")
            ComponentModelUtil.openSkip(mContext, data!!.babyArchive.skipModel)
        }
    }

    private fun initBabyInfoView() {
        if (data == null) {
            return
        }

        // The age text comes from the stored birthday timestamp and the current time, not from the
        // response.
        var babyBirthday = BabyDateUtil.getCenterBabyBirthday(UserInforUtil.getBabyBirthdayTimestamp(), System.currentTimeMillis())

        val isPretermInfant = BabyDateUtil.isPretermInfant()

        if (isPretermInfant && UserInforUtil.getPrematureOpen()) {
            // The corrected-age suffix is added only for a preterm baby with the premature switch
            // on, and only when the age text has no '岁' in it; isCorrectionMonth picks which of
            // the two suffix labels is used.
            if (!babyBirthday.contains('岁')) {
                babyBirthday += if (BabyDateUtil.isCorrectionMonth()) {
                    "（矫正月龄：${BabyDateUtil.getCorrectionMonths()}）"
                } else {
                    "（矫正胎龄：${BabyDateUtil.getCorrectionMonths()}）"
                }
            }
        }

        // Tips replace the shown text only when non-empty, so an empty tip leaves the text from
        // the layout or an earlier response.
        if (Util.isNotEmpty(data?.babyArchive?.tips)) {
            dataBinding?.babyInfoShow?.text = data?.babyArchive?.tips
        }
        dataBinding?.babyMoreBirthdayView?.text = babyBirthday
    }

    private fun initBabyMoreInfo(birth: String, weight: String, deliveryType: String, week: String) {
        // An empty value is shown as "未知" after its label, so setData passes four empty strings
        // when the archive is missing, which resets the panel instead of leaving old values.
        dataBinding?.babyBirthView?.text = "出生日期：${if (Util.isNotEmpty(birth)) birth else "未知"}"
        dataBinding?.babyWeightView?.text = "出生体重：${if (Util.isNotEmpty(weight)) weight else "未知"}"
        dataBinding?.babyParturitionView?.text = "分娩方式：${if (Util.isNotEmpty(deliveryType)) deliveryType else "未知"}"
        dataBinding?.babyWeekView?.text = "出生孕周：${if (Util.isNotEmpty(week)) week else "未知"}"
    }

    private fun openMineBabyInfoActivity(context: Context?) {
        MineBabyInfoActivity.launch(context, 0, UserInforUtil.getCurChild())
    }

    private fun initTireBabyView(tireBabyData: HomeIndexData.BabyChangeBean?) {
        if (tireBabyData != null) {
            // For a non-null bean each text is written only when non-empty, so an empty field
            // keeps the value from an earlier response, while the image is always reloaded with
            // home_not_image_bg as its fallback resource.
            if (!TextUtils.isEmpty(tireBabyData.height)) {
                dataBinding?.bodyLengthView?.text = "${tireBabyData.height}cm"
            }

            if (!TextUtils.isEmpty(tireBabyData.weight)) {
                dataBinding?.bodyWeightView?.text = "${tireBabyData.weight}g"
            }

            if (!TextUtils.isEmpty(tireBabyData.content)) {
                dataBinding?.babyContentView?.text = tireBabyData.content
            }

            val img = tireBabyData.smallImg

            ImageUtil.displayImage(img, dataBinding?.imageView, R.drawable.home_not_image_bg)
        } else {
            // A null bean blanks every field, clears the image and makes its background
            // transparent, so nothing from a previous response stays on screen.
            dataBinding?.bodyLengthView?.text = ""
            dataBinding?.bodyWeightView?.text = ""
            dataBinding?.babyContentView?.text = ""
            dataBinding?.imageView?.setImageDrawable(null)
            dataBinding?.imageView?.setBackgroundResource(R.drawable.transparent)
        }
    }

    private fun showBabyMoreView(isFold: Boolean) {
        LogUtil.i(TAG, "showBabyMoreView isFold[$isFold] data[$data]")

        // With no response yet, a request to expand shows a wait toast and a request to fold
        // returns without hiding the panel.
        if (data == null) {
            if (!isFold) {
                ToastUtil.show("拉取数据中请稍后再试！")
            }
            return
        }

        // The arrow at the right of the birthday text follows the state: baby_card_right_icon when
        // folded, the _up variant when expanded.
        if (isFold) {
            dataBinding?.babyMoreLayout?.visibility = View.GONE
            val drawable = resources.getDrawable(R.drawable.baby_card_right_icon)
            dataBinding?.birthdayView?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            dataBinding?.babyMoreLayout?.visibility = View.VISIBLE
            val drawable = resources.getDrawable(R.drawable.baby_card_right_icon_up)
            dataBinding?.birthdayView?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    fun fold() {
        // Acts only when the panel is expanded, so repeated calls do not redo the layout changes.
        if (!isfold) {
            isfold = true
            showBabyMoreView(true)
        }
    }

    override fun initChildView(view: View) {
        dataBinding?.headerView?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                StatisticsUtil.onEvent(context, EventContants.homeEventId(), "进入宝宝列表")
                RouterUtil.openBabyListFrom(0)
            }
        }

        dataBinding?.switchBtn?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                // Guests are sent to login instead of the baby info screen.
                if (UserInforUtil.isGuest()) {
                    RouterUtil.openLoginWithFlag(true)
                } else {
                    StatisticsUtil.onEvent(mContext, EventContants.homeEventId(), "宝宝出生啦按钮点击")
                    openMineBabyInfoActivity(mContext)
                }
            }
        }

        dataBinding?.babyChangeContent?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                StatisticsUtil.onEvent(mContext, EventContants.homeEventId(), "胎宝宝变化文字点击")
                RouterUtil.openPregnantBabyChange()
            }
        }

        dataBinding?.imageView?.setOnClickListener { v ->
            if (data?.babyChange != null && !ButtonClickUtil.isFastDoubleClick(v)) {
                StatisticsUtil.onEvent(context, "preg_home", "胎宝宝变化图片点击")
                val img = if (!Util.hasNetwork(context)) {
                    data?.babyChange!!.smallImg
                } else {
                    data?.babyChange!!.largeImg
                }
                RouterUtil.openPhotoPreviewSingle(img)
            }
        }

        dataBinding?.bottomLayout?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                babyCardClick()
            }
        }

        // With isfold true and data present, showBabyMoreView(false) expands the panel and isfold
        // becomes false, so the next tap folds it. With data null only the toast shows and isfold
        // is not flipped, so the first tap after data arrives still expands.
        dataBinding?.birthdayView?.setOnClickListener {
            showBabyMoreView(!isfold)
            if (data != null) {
                isfold = !isfold
            }
        }

        dataBinding?.searchLayout?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                StatisticsUtil.onEvent(mContext, "home", "首页搜索框点击")
                StatisticsUtil.onGioEvent(GIOInfo("clickSearchText").setSearchValue_var(""))

                RouterUtil.openSearchDetail(0, "", "")
            }
        }
    }

    fun initData() {
        val child = UserInforUtil.getCurChild()
        LogUtil.i(TAG, "initData child[$child]")
        if (child != null) {
            // fold must run before data is cleared, because showBabyMoreView returns early on null
            // data and would leave an expanded panel open.
            fold()
            data = null

            // 宝宝/胎宝宝
            dataBinding?.headerView?.let { imageView ->
                val url = Util.getCropImageUrl(child.babyIco, imageView.width)

                ImageUtil.displayImage(url, imageView, MineItemHelper.getHeaderBgRes(child.gestationStatus))
            }
            // An empty stored name falls back to a generic label chosen by isGestation.
            if (!TextUtils.isEmpty(child.babyName)) {
                dataBinding?.babyNameView?.text = child.babyName
            } else {
                if (child.isGestation) {
                    dataBinding?.babyNameView?.text = "胎宝宝"
                } else {
                    dataBinding?.babyNameView?.text = "宝宝"
                }
            }

            // Here the layout is chosen by child.isGestation, while setData sets the same two
            // layouts again from ProfileUtil.isPregnant.
            if (child.isGestation) {
                dataBinding?.innerLayout?.setBackgroundResource(R.drawable.shape_corner23_with_ff9b85_to_ff8888_bg)
                dataBinding?.bottomLayout?.visibility = View.GONE
                dataBinding?.recPregnancyLayout?.visibility = View.VISIBLE
                dataBinding?.birthdayView?.text = BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(child.expectedDate), BabyDateUtil.getDayStartTime(System.currentTimeMillis()))
            } else {
                dataBinding?.innerLayout?.setBackgroundResource(R.drawable.shape_corner23_with_f55ce87_to_c8_bg)
                dataBinding?.bottomLayout?.visibility = View.VISIBLE
                dataBinding?.recPregnancyLayout?.visibility = View.GONE
                dataBinding?.birthdayView?.text = BabyDateUtil.getCenterBabyBirthday(UserInforUtil.getBabyBirthdayTimestamp(), System.currentTimeMillis())
            }
        }
    }

    fun setData(data: HomeIndexData.HomeIndexDataResponse?) {
        LogUtil.i(TAG, "setData data[$data]")
        // A null response falls back to initData, which also clears the cached data. Any Throwable
        // while filling views is only printed, so views updated before it keep their new values
        // and data stays set.
        if (data != null) {
            try {
                this.data = data

                if (ProfileUtil.isPregnant(mContext)) {
                    dataBinding?.recPregnancyLayout?.visibility = View.VISIBLE
                    dataBinding?.bottomLayout?.visibility = View.GONE

                    // dayTime defaults to 0 when the bean or value is missing, which gives an
                    // empty progress bar.
                    var mPregnantDateTimestamp = data.babyChange?.dayTime ?: 0

                    dataBinding?.progressBar?.isEnabled = false
                    val circlePercent = String.format(Locale.getDefault(), "距预产期还有%d天", BabyDateUtil.getDaysToExpectDate())

                    val msg = BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(UserInforUtil.getExpectedDateTimestamp()), BabyDateUtil.getDayStartTime(System.currentTimeMillis()))

                    val total = 280

                    // progress is dayTime as a percentage of 280, clamped to 0..100 with integer
                    // division: 140 gives 50, 300 gives 107 and is clamped to 100, and a negative
                    // value becomes 0.
                    val progress = (mPregnantDateTimestamp * 100 / total).coerceIn(0, 100)

                    dataBinding?.gestationalWeeksView?.text = "$msg（$circlePercent）"

                    dataBinding?.progressBar?.progress = progress
                    dataBinding?.progressBar?.secondaryProgress = progress

                    initTireBabyView(data.babyChange)

                    dataBinding?.switchBtn?.visibility = if (BabyDateUtil.isGreaterWeeks(false)) View.VISIBLE else View.GONE
                } else {
                    dataBinding?.recPregnancyLayout?.visibility = View.GONE
                    dataBinding?.bottomLayout?.visibility = View.VISIBLE

                    // The born-baby branch fills the age line first, then the details panel from
                    // the archive or from empty values.
                    initBabyInfoView()
                    val archivesData = data.babyArchive
                    if (archivesData != null) {
                        initBabyMoreInfo(archivesData.birthday, archivesData.weight, archivesData.deliveryType, archivesData.week)
                    } else {
                        initBabyMoreInfo("", "", "", "")
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            initData()
        }
    }
}
