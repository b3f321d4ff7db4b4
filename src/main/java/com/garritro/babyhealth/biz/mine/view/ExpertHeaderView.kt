/*
 * Expert home-page header: inflates a data-bound layout, gives it a Callback for clicks, and
 * mirrors ExpertViewModel LiveData into the views. setViewModel must run first. It stores the
 * lifecycle owner, observes expertInfo to fill and collapse the introduction, and observes
 * recentLives to rebuild the live list. Click handlers read the bound view model when clicked, so
 * before binding they pass null ids. updateFollowStatus changes followStatus and fansCount in
 * place.
 */
package com.garritro.babyhealth.biz.mine.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.mine.viewmodel.ExpertViewModel
import com.garritro.babyhealth.biz.mine.viewmodel.LiveViewModel
import com.garritro.babyhealth.databinding.ExpertHomePageHeaderBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil

open class ExpertHeaderView: ConstraintLayout {

    interface Callback {
        fun onFollowClick(view: View)
        fun onConsultClick(view: View)
        fun onToggleExpand()
        fun onUserHomeClick(view: View)
        fun onUserInfoClick(view: View)
    }

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so init runs exactly once on every construction
     * path.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private lateinit var dataBinding: ExpertHomePageHeaderBinding
    /**
     * Set only by setViewModel; reading it earlier throws UninitializedPropertyAccessException,
     * and the recentLives observer that reads it runs only after it is set.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    private fun init() {
        // Inflated with attachToParent false and then added explicitly, so the binding root
        // becomes this layout's single child.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expert_home_page_header, this, false)
        addView(dataBinding.root)
        // background height follows the screen width at a 375:183 ratio
        dataBinding.headImage.layoutParams.height = ScreenUtil.getScreenWidth(context) * 183 / 375
        dataBinding.setCallback(object : Callback {
            override fun onFollowClick(view: View) {
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    val bean = dataBinding.viewModel?.expertInfo?.value
                    // A followStatus of 1 is passed as the already-followed flag; the outcome goes
                    // back through ExpertHeaderFollowListener, which holds this view.
                    val followStatus = dataBinding.viewModel?.followStatus?.value
                    FollowUtil.followProcess(
                        context,
                        bean?.userId,
                        followStatus == 1,
                        null,
                        ExpertHeaderFollowListener(this@ExpertHeaderView),
                        null,
                        null,
                        StatisticsUtil.getGioFollowProps(
                            bean?.userId,
                            bean?.expertName,
                            "专家",
                            "个人主页"
                        )
                    )
                }
            }

            override fun onConsultClick(view: View) {
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    val bean = dataBinding.viewModel?.expertInfo?.value
                    val doctorId = bean?.consultDoctorInfo?.id
                    RouterUtil.openDoctorDetail(doctorId, "expert_homepage")
                    StatisticsUtil.onGioEvent(
                        "userhome_expert_click",
                        "position", "向我咨询", "content", bean?.expertName, "contentID", bean?.userId
                    )
                }
            }

            override fun onToggleExpand() {
                // More than 3 max lines means expanded, so this collapses it; followed ends up
                // true when collapsed and false when expanded, matching the value set after layout
                // in setViewModel.
                if (dataBinding.introText.maxLines > 3) {
                    dataBinding.introText.maxLines = 3
                    dataBinding.viewModel?.followed?.setValue(true)
                } else {
                    dataBinding.introText.maxLines = Int.MAX_VALUE
                    dataBinding.viewModel?.followed?.setValue(false)
                }
            }

            // This and onUserInfoClick differ only in the second argument to openFollowFans, 1
            // here and 0 there.
            override fun onUserHomeClick(view: View) {
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    RouterUtil.openFollowFans(dataBinding.viewModel?.expertInfo?.value?.userId, 1)
                }
            }

            override fun onUserInfoClick(view: View) {
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    RouterUtil.openFollowFans(dataBinding.viewModel?.expertInfo?.value?.userId, 0)
                }
            }
        })
        ShapeUtil.setSolidBackground(dataBinding.infoLayout, 6, 0, true, 0x1455CEAC, null)
    }

    /**
     * Returns the height set in init; a 1080-pixel-wide screen gives 1080 * 183 / 375 = 527 after
     * integer division.
     */
    fun getBgHeight() = dataBinding.headImage.layoutParams.height

    fun setViewModel(vm: ExpertViewModel?, owner: LifecycleOwner) {
        lifecycleOwner = owner
        dataBinding.setViewModel(vm)
        dataBinding.lifecycleOwner = owner
        // Each emission resets the introduction text and collapse state, and logs a "userhome"
        // event when the bean is non-null.
        vm?.expertInfo?.observe(owner) { expertInfoBean ->
            dataBinding.introText.text = expertInfoBean?.introduction
            // Posted so lineCount reflects the laid-out text, and read before maxLines is capped;
            // a 5-line introduction gives exceed true, a 2-line one false.
            dataBinding.introText.post {
                val exceed = dataBinding.introText.lineCount > 3
                dataBinding.introText.maxLines = 3
                dataBinding.introText.ellipsize = TextUtils.TruncateAt.END
                dataBinding.viewModel?.hasLoaded?.setValue(exceed)
                dataBinding.viewModel?.followed?.setValue(exceed)
            }
            expertInfoBean?.let {
                StatisticsUtil.onGioEvent(
                    "userhome",
                    "type", "专家",
                    "content", it.expertName,
                    "contentID", it.userId
                )
            }
        }
        vm?.recentLives?.observe(owner) { recentLives ->
            dataBinding.liveContainer.removeAllViews()
            if (!recentLives.isNullOrEmpty()) {
                for (i in recentLives) {
                    val liveView = ExpertLiveView(context)
                    val liveViewModel = LiveViewModel(i)
                    // Taken from expertInfo as it stands when recentLives emits; if recentLives
                    // arrives first, both statistics fields are null.
                    liveView.statisticsName = dataBinding.viewModel?.expertInfo?.value?.expertName
                    liveView.statisticsId = dataBinding.viewModel?.expertInfo?.value?.userId
                    // Each child gets its own LiveViewModel wrapping one item, observed with the
                    // stored owner.
                    liveView.setViewModel(liveViewModel, lifecycleOwner)
                    dataBinding.liveContainer.addView(liveView)
                }
            }
        }
    }

    fun updateFollowStatus(isAdd: Boolean) {
        // A missing count is treated as 0.
        val fansCount = dataBinding.viewModel?.fansCount?.value ?: 0L
        dataBinding.viewModel?.followStatus?.setValue(if (isAdd) 1 else 0)
        // Unfollowing at 0 fans gives -1, which is clamped to 0; following at 41 gives 42.
        val count = (if (isAdd) fansCount + 1 else fansCount - 1).run {
            if (this < 0) return@run 0L
            return@run this
        }
        dataBinding.viewModel?.fansCount?.setValue(count)
    }
}
