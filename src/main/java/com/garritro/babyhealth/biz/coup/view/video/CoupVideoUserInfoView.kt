/*
 * Shows the author header of a video post. bindData hands the Feed to the layout binding and wires
 * taps on the header and on the identity badge. The host drives the follow button separately
 * through setFollow and setFollowOnClickListener. Each bindData call replaces the earlier
 * listeners, so a recycled view opens the latest feed's user.
 */
package com.garritro.babyhealth.biz.coup.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Observable
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CoupVideoUserInfoBinding
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.ui.view.FollowButton
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class CoupVideoUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr),
    BindableView {
    var binding: CoupVideoUserInfoBinding = CoupVideoUserInfoBinding.inflate(LayoutInflater.from(context), this, true)
    override fun bindData(data: Observable?) {
        if (data is Feed) {
            binding.feed = data
            binding.rootLayout.setOnClickListener(
                WithoutDoubleClickCheckListener {
                    StatisticsUtil.onEvent(context, "coup", "妙招作者头像点击")
                    val user = data.user
                    // Member id and nick name are passed on even when the feed has no user; in
                    // that case both are null.
                    RouterUtil.openPersonalDynamicWithTab(user?.memberId,user?.nickName, 3000)
                }
            )
            binding.identityIcon.setOnClickListener(
                WithoutDoubleClickCheckListener {
                    val identity = data.user?.identity
                    ComponentModelUtil.openSkipFromJson(context,identity?.getSkipModel())
                }
            )
        }
    }

    fun setFollow(isFollowed: Boolean) {
        binding.followButton.setFollow(isFollowed)
    }

    fun setFollowOnClickListener(listener: View.OnClickListener?) {
        // The host listener is wrapped in the double-click guard, and passing null leaves a
        // guarded listener that does nothing.
        binding.followButton.setOnClickListener(WithoutDoubleClickCheckListener{
            listener?.onClick(it)
        })
    }

    fun getFollowButton(): FollowButton {
        return binding.followButton
    }
}
