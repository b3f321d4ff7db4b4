/*
 * Shows a coup author's header: avatar, name with tags, and a follow button. bindData accepts only
 * Feed.SimpleUserTagBean. It fills the binding and wires the avatar and label taps. Follow state
 * and follow clicks come from the host through setFollow, setFollowOnClickListener and
 * getFollowButton, so following logic stays outside this view.
 */
package com.garritro.babyhealth.biz.coup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.Observable

import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CoupUserInfoBinding
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.ui.view.FollowButton
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class CoupUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr), BindableView {

    var binding: CoupUserInfoBinding

    init {
        binding = CoupUserInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bindData(data: Observable?) {
        if (data is Feed.SimpleUserTagBean) {
            binding.user = data
            binding.headView.setUser(data)
            binding.headView.setHeadOnClickListener {
                // The avatar tap logs a statistics event first, then opens the author's personal
                // dynamic page with memberId, nickName and the fixed value 3000.
                StatisticsUtil.onEvent(context, "coup", "妙招作者头像点击")
                with(data){
                    RouterUtil.openPersonalDynamicWithTab(memberId, nickName, 3000)
                }
            }
            binding.headView.setLabelOnClickListener {
                ComponentModelUtil.openSkipFromJson(context, data.identity?.getSkipModel())
            }
            // The first flag is always passed as false; a missing identity or higherLevel counts
            // as false.
            binding.userInfoView.initNameAndTag(false,
                data.identity?.higherLevel ?: false,
                data.nickName, data.tags)
        }
    }

    fun setFollowOnClickListener(l: OnClickListener?){
        // The caller's listener is wrapped so fast repeated clicks are filtered; a null listener
        // still installs a wrapper that does nothing.
        binding.followButton.setOnClickListener(WithoutDoubleClickCheckListener { l?.onClick(it) })
    }

    fun setFollow(isFollowed: Boolean){
        binding.followButton.setFollow(isFollowed)
    }

    fun getFollowButton(): FollowButton{
        return binding.followButton
    }
}
