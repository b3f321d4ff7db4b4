/*
 * Shows one suggested user as a list row, with avatar, optional badge image, name, one-line
 * description and label. The row runs in one of two modes. In guide mode a checkbox toggles the
 * item's isSelect flag and asks the owning adapter to refresh. Otherwise a follow button runs the
 * follow flow, and taps on the row or the badge open the user's page or the badge's target.
 * Listeners are attached once in initChildView and read the item that setData last stored, so the
 * same view can be rebound as the list scrolls.
 */
package com.garritro.babyhealth.biz.home.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.home.RecommendsHomeReq
import com.garritro.babyhealth.biz.home.adapter.SuggestedUserAdapter
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.SuggestedUserViewBinding
import com.garritro.lib.databinding.loadImage
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util

class SuggestedUserView : BaseLazyLinearlayout<SuggestedUserViewBinding> {

    /**
     * The item last bound by setData; every click listener reads it at click time rather than
     * capturing it.
     */
    var mData: RecommendsHomeReq.RecommendItemData? = null

    var mAdapter: SuggestedUserAdapter? = null

    /**
     * Picks between selection mode and follow mode, and also turns off the row and badge clicks
     * while true.
     */
    var isGuide: Boolean = false

    override fun getRootViewIds(): Int {
        return R.layout.suggested_user_view
    }

    override fun initChildView(view: View?) {
        val itemDataBinding = dataBinding
        // Toggles the item's isSelect flag and swaps the checkbox drawable at once, without
        // waiting for a rebind.
        itemDataBinding.selectImgView.setOnClickListener {
            mData?.let {
                val select = it.isSelect
                if (!select) {
                    itemDataBinding.selectImgView.setBackgroundResource(R.drawable.sign_success_icon)
                } else{
                    // Only unselecting a user logs an event; selecting one logs nothing.
                    StatisticsUtil.onGioEvent("mainpage_attention_cancel", "contentID", it.memberId, "contenttitle", it.nickName)
                    itemDataBinding.selectImgView.setBackgroundResource(R.drawable.sign_uncheck)
                }
                it.isSelect = !select
                // Lets the owning list rebind its rows from the updated flag.
                mAdapter?.notifyDataSetChanged()
            }
        }
        itemDataBinding.followButton.setOnClickListener {
            // The login check runs first and the double-tap guard second; either one ends the
            // click.
            if (Util.needLogin(mContext)) {
                return@setOnClickListener
            }
            if (ButtonClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            mData?.run {
                // A follwerFlag of 1 counts as already followed; that state and the button are
                // handed to the follow flow, whose callback logs the click.
                val isFollow = follwerFlag == 1
                // follow callback reports the attention click
                FollowUtil.followProcess(mContext, memberId, isFollow, itemDataBinding.followButton, { _, _, _ ->
                    StatisticsUtil.onGioEvent("recommend_attention_click", "contentID", memberId, "contenttitle", nickName, "Fromtype", "推荐关注")
                }, "", "")
            }

        }
        itemDataBinding.talentImage.setOnClickListener {
            // The badge opens its jump target from the item's skipModel, but not in guide mode or
            // on a rapid second tap.
            if (!isGuide && !ButtonClickUtil.isFastDoubleClick(it)) {
                mData?.let { data ->
                    ComponentModelUtil.openSkipFromJson(mContext, data.skipModel)
                }
            }
        }
        // A tap on the row opens the user's personal page and logs the same click event as the
        // follow callback.
        setOnClickListener {
            if (!isGuide && !ButtonClickUtil.isFastDoubleClick(it)) {
                mData?.run {
                    RouterUtil.openPersonalDynamic(memberId)
                    StatisticsUtil.onGioEvent("recommend_attention_click", "contentID", memberId, "contenttitle", nickName, "Fromtype", "推荐关注")
                }
            }
        }
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    fun setData(isGuide: Boolean, data: RecommendsHomeReq.RecommendItemData?, adapter: SuggestedUserAdapter?) {
        // Hiding first means null data leaves the row gone; only a non-null item makes it visible.
        visibility = View.GONE
        mData = data
        mAdapter = adapter
        this.isGuide = isGuide
        data?.let {
            visibility = View.VISIBLE
            val headPortrait = it.headPortrait
            val iconInfo = it.iconInfo
            val oneWords = it.oneWords
            val title = it.nickName
            val isFollow = it.follwerFlag == 1
            val isSelect = it.isSelect
            var borderColor = it.colorValue
            // A missing or empty colour falls back to a light grey border around the avatar.
            if (TextUtils.isEmpty(borderColor)) {
                borderColor = "#F5F5F5"
            }
            dataBinding.headImage.loadImage(headPortrait, 0, Util.dpToPixel(mContext, 76).toFloat(), ResourcesCompat.getDrawable(resources, R.drawable.default_head, null), borderColor)
            if (Util.isNotEmpty(iconInfo)) {
                ImageUtil.displayImage(iconInfo, dataBinding.talentImage)
                dataBinding.talentImage.visibility = View.VISIBLE
            } else {
                dataBinding.talentImage.visibility = View.GONE
            }

            dataBinding.desView.text = oneWords
            dataBinding.nameView.text =title
            // The label is hidden before the check, so a reused row never keeps a previous item's
            // label.
            dataBinding.tagView.visibility = View.GONE
            if (Util.isNotEmpty(it.lableName)) {
                dataBinding.tagView.text =  it.lableName
                dataBinding.tagView.visibility = View.VISIBLE
            }
            // Guide mode shows the checkbox in the item's saved state and hides the follow button;
            // normal mode does the reverse.
            if (isGuide){
                dataBinding.followButton.visibility = View.GONE
                dataBinding.selectImgView.visibility = View.VISIBLE
                dataBinding.selectImgView.setBackgroundResource(if (isSelect) R.drawable.sign_success_icon else R.drawable.sign_uncheck)
            } else {
                dataBinding.followButton.visibility = View.VISIBLE
                dataBinding.selectImgView.visibility = View.GONE
                dataBinding.followButton.setFollow(isFollow)
            }
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
