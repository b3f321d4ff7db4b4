/*
 * Shows a creator's summary with follow and edit actions, bound through the user_homepage_info
 * layout inflated into this view. setUserInfo must run first: it puts the creator data into the
 * binding and keeps the data-center info, which the edit and follow buttons then read. Until then
 * creatorUserInfo is null, so setFollowState does nothing and the follow call gets a null member
 * id.
 */
package com.garritro.babyhealth.biz.mine.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.mine.util.MineUtil
import com.garritro.babyhealth.databinding.UserHomepageInfoBinding
import com.garritro.lib.api.user.GetUserCreatorInfoReq
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class UserHomePageBottomView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defaultStyle: Int = 0) :
        LinearLayout(context, attributes, defaultStyle) {

    private var center: GetUserCreatorInfoReq.UserDataCenterInfoData? = null

    private val binding: UserHomepageInfoBinding

    fun setFollowState(followed: Boolean) {
        binding.creatorUserInfo?.setFollow(followed)
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.user_homepage_info, this, true) as UserHomepageInfoBinding
        binding.closeText.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                MineUtil.showShareUserEditDialog(it.context, binding.creatorUserInfo, center, null)
            }
        }

        binding.followText.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                // Following runs only when the view sits in an Activity context; otherwise the tap
                // is ignored.
                if (it.context is Activity) {
                    FollowUtil.followProcess(it.context,
                            binding.creatorUserInfo?.memberId,
                            binding.creatorUserInfo?.isFollowed ?: false,
                            it,
                            UserHomeBottomFollowListener(this), null, null
                    )
                }
            }
        }
    }

    fun setCloseOnClickListener(l: OnClickListener?) {
        // The handler is attached to levelText, not closeText, which opens the edit dialog.
        binding.levelText.setOnClickListener(WithoutDoubleClickCheckListener { v ->
            l?.onClick(v)
        })
    }

    fun setUserInfo(info: GetUserCreatorInfoReq.CreatorUserInfoData, center: GetUserCreatorInfoReq.UserDataCenterInfoData?) {
        binding.creatorUserInfo = info

        this.center = center
        // The first argument is passed as false; the identity level, nickname and labels come from
        // info.
        binding.userInfoView.initNameAndTag(false, info.isHighIdentityLevel(), info.nickName, info.userLabels)
    }
}
