/*
 * Shows a creator's avatar, name, optional identity badge, description and follow button, and
 * animates the whole card between a wide and a narrow size. setData fills the children from a
 * CreatorUserInfoData and can schedule mShrinkRunnable, which calls startAnimator(false) after 10
 * seconds; tapping the name while shrunk calls startAnimator(true). startAnimator takes start and
 * end ViewParametersData from getViewParametersData, and a ValueAnimator uses
 * ViewParametersEvaluator to produce intermediate sizes that the update listener writes to the
 * layout params on each frame. mAmplification records whether a name tap may expand the card, and
 * the shrink runnable is posted on rootLayoutView so that setData and a finished expand can cancel
 * it.
 */
package com.garritro.lib.ui.view

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.api.user.GetUserCreatorInfoReq
import com.garritro.lib.databinding.FollowUserAnimatorViewBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.growingio.android.sdk.autoburry.VdsAgent

class FollowUserAnimatorView : BaseLazyLinearlayout<FollowUserAnimatorViewBinding> {
    /**
     * Current creator, read by the follow and avatar click handlers; its followStatus is changed
     * in place by the follow callback, so the next follow click passes the new state.
     */
    var mData: GetUserCreatorInfoReq.CreatorUserInfoData? = null

    /**
     * Skip model of the last user label whose busType is 1, opened by the badge click; each
     * setData resets it to an empty string before the labels are scanned.
     */
    var mIdentitySkipModel: String? = null

    /**
     * Set only by startAnimator: true once a shrink has started and false once an expand starts,
     * so the name click expands only a shrunk card and a card that has never shrunk ignores name
     * taps.
     */
    var mAmplification = false

    /**
     * Posted on rootLayoutView with a 10000 ms delay; each place that schedules it removes any
     * pending copy first, so only one shrink is queued.
     */
    private val mShrinkRunnable = Runnable { startAnimator(false) }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initChildView(view: View?) {
        dataBinding.aNameView.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v) && mAmplification) {
                startAnimator(true)
            }

        }

        dataBinding.followBtnView.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                mData?.let {
                    // follow is the state before the request (followStatus 1 means followed); the
                    // callback stores the opposite state and hides the button once the creator is
                    // followed.
                    var follow = it.followStatus == 1
                    FollowUtil.followProcess(mContext, it.memberId, follow,
                            dataBinding.followBtnView, { _, _, _ ->
                        it.followStatus = if (!follow) 1 else 0
                        if (it.followStatus == 1) {
                            dataBinding.followBtnView.visibility = View.GONE
                        }
                    }, "", "", StatisticsUtil.getGioFollowProps(it.memberId, it.nickName, it.identifyName, "直播主播"))
                }
            }
        }

        dataBinding.headImage.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                mData?.let {
                    RouterUtil.openPersonalDynamic(it.memberId)
                }
            }
        }

        dataBinding.talentImage.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                mIdentitySkipModel?.let {
                    ComponentModelUtil.openSkipFromJson(mContext, it)
                }
            }
        }
    }

    fun setData(isRunAnimator: Boolean, data: GetUserCreatorInfoReq.CreatorUserInfoData?) {
        // Hidden first so that null data leaves the view gone; a shrink pending from earlier data
        // is cancelled before the new data is shown.
        visibility = View.GONE
        mData = data
        mIdentitySkipModel = ""
        dataBinding.rootLayoutView.removeCallbacks(mShrinkRunnable)
        mData?.let {
            visibility = View.VISIBLE
            val headIco = it.ico
            val identityIco = it.identityIco
            val des = it.officialCertification
            val nickedName = it.nickName
            val isFollow = it.followStatus == 1

            ImageUtil.displayImage(headIco, dataBinding.headImage, R.drawable.default_head);
            if (Util.isNotEmpty(identityIco)) {
                ImageUtil.displayImage(identityIco, dataBinding.talentImage)
                dataBinding.talentImage.visibility = View.VISIBLE
            } else {
                dataBinding.talentImage.visibility = View.GONE
            }
            dataBinding.aNameView.text = nickedName
            dataBinding.aDesView.text = des
            dataBinding.followBtnView.setFollow(isFollow)
            // Hidden when already followed or when memberId equals UserInforUtil.getMemberStrId(),
            // so the button is not offered for that member's own card.
            dataBinding.followBtnView.visibility = if (isFollow || TextUtils.equals(it.memberId, UserInforUtil.getMemberStrId())) View.GONE else View.VISIBLE

            if (Util.getCount(it.userLabels) > 0) {
                var labels = it.userLabels
                labels?.let {
                    // No break: if several labels have busType 1, the skip model of the last one
                    // is kept.
                    for (label in labels) {
                        if (label.busType == 1) {
                            mIdentitySkipModel = label.skipModel
                        }
                    }
                }
            }

            // The card shrinks by itself after 10 seconds only when the caller asks for it.
            if (isRunAnimator) {
                dataBinding.rootLayoutView.postDelayed(mShrinkRunnable, 10000)
            }
        }
    }


    /**
     * amplification true expands from 162x32 dp to 244x45 dp, with the follow button going from
     * 26x26 dp to 58x30 dp; false runs the same sizes in reverse over 500 ms.
     */
    fun startAnimator(amplification: Boolean) {
        mAmplification = !amplification
        var startData = getViewParametersData(amplification)
        var endData = getViewParametersData(!amplification)
        val animator = ValueAnimator.ofObject(ViewParametersEvaluator(), startData, endData)
        animator.addUpdateListener {
            var parameter = it.animatedValue as ViewParametersData
            UIUtil.setRelativeLayoutParams(dataBinding.headImageLayout, parameter.h, parameter.h)
            UIUtil.setRelativeLayoutParams(dataBinding.headImage, parameter.h, parameter.h)
            UIUtil.setRelativeLayoutParams(dataBinding.followBtnView, parameter.followBtnW, parameter.followBtnH)

            // The card's own width and height change on the same frame; the head container and
            // head image stay square at the card height, and requestLayout applies the new sizes.
            layoutParams?.let {
                it.width = parameter.w
                it.height = parameter.h
                requestLayout()
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Expanded content reappears only after the growth finishes, and the auto-shrink
                // is scheduled again, so an expanded card collapses 10 seconds later.
                if (amplification) {
                    dataBinding.talentImage.visibility = if (Util.isNotEmpty(mData?.identityIco)) View.VISIBLE else View.GONE
                    dataBinding.aDesView.visibility = View.VISIBLE
                    dataBinding.followBtnView.setText(R.string.follow)

                    dataBinding.rootLayoutView.removeCallbacks(mShrinkRunnable)
                    dataBinding.rootLayoutView.postDelayed(mShrinkRunnable, 10000)

                }
                // Applied at the end in both directions: the follow button's margin becomes 8 dp
                // after expanding and 3 dp after shrinking.
                UIUtil.setRelativeLayoutMargin(dataBinding.followBtnView, 0, 0, Util.dpToPixel(mContext, if (amplification) 8 else 3), 0)
            }

            override fun onAnimationStart(animation: Animator) {
                // When shrinking, the badge, description and follow label are removed before the
                // size starts to drop, and the narrow button shows "+" instead.
                if (!amplification) {
                    dataBinding.talentImage.visibility = View.GONE
                    dataBinding.aDesView.visibility = View.GONE
                    dataBinding.followBtnView.setText("+")
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.duration = 500
        animator.start()
    }

    override fun getRootViewIds(): Int {
        return R.layout.follow_user_animator_view
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    /**
     * true gives the narrow shape and false the wide one, with every size converted from dp to
     * pixels by Util.dpToPixel.
     */
    private fun getViewParametersData(amplification: Boolean): ViewParametersData {
        return ViewParametersData(Util.dpToPixel(mContext, if (amplification) 162 else 244), Util.dpToPixel(mContext, if (amplification) 32 else 45), Util.dpToPixel(mContext, if (amplification) 26 else 58),
                Util.dpToPixel(mContext, if (amplification) 26 else 30), amplification)
    }

    /**
     * amplification carries the direction of the animation (true = expanding) and is copied from
     * the start value into each frame.
     */
    class ViewParametersData(var w: Int, var h: Int, var followBtnW: Int, var followBtnH: Int, var amplification: Boolean) {
    }

    class ViewParametersEvaluator : TypeEvaluator<ViewParametersData> {
        override fun evaluate(fraction: Float, startValue: ViewParametersData, endValue: ViewParametersData): ViewParametersData {
            val newWidth = interpolate(startValue.w, endValue.w, fraction, startValue.amplification)
            val newHeight = interpolate(startValue.h, endValue.h, fraction, startValue.amplification)

            val newFollowBtnWidth = interpolate(startValue.followBtnW, endValue.followBtnW, fraction, startValue.amplification)
            val newFollowBtnHeight = interpolate(startValue.followBtnH, endValue.followBtnH, fraction, startValue.amplification)

            return ViewParametersData(newWidth.toInt(), newHeight.toInt(), newFollowBtnWidth.toInt(), newFollowBtnHeight.toInt(), startValue.amplification)
        }

        /**
         * Both branches give start + fraction × (end − start); a width shrinking from 488 to 324
         * px at fraction 0.5 gives 488 − 0.5 × 164 = 406, and evaluate truncates the result with
         * toInt.
         */
        fun interpolate(startValue: Int, endValue: Int, fraction: Float, amplification: Boolean): Float {
            return if (amplification) {
                startValue + fraction * (endValue - startValue)
            } else
                startValue - fraction * (startValue - endValue)
        }

    }
}
