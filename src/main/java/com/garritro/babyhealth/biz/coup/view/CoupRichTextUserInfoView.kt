/*
 * Shows the author row for rich-text content. bindData puts a Feed.SimpleUserTagBean into the
 * avatar, the nickname with tags and the layout's user variable. An avatar tap logs an event and
 * opens the author's profile, and a label tap opens the identity's skip model. Follow state and
 * the follow click handler are set by callers, such as the header view, which forwards both.
 */
package com.garritro.babyhealth.biz.coup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.Observable
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CoupRichTextUserInfoBinding
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.ui.view.FollowButton
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class CoupRichTextUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr), BindableView {

    var binding: CoupRichTextUserInfoBinding = CoupRichTextUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Data that isn't a SimpleUserTagBean is ignored, leaving the previous user shown; each bind
     * replaces the listeners with ones that capture the new bean.
     */
    override fun bindData(data: Observable?) {
        (data as? Feed.SimpleUserTagBean)?.let { bean ->
            binding.user = bean
            binding.headView.setUser(bean)
            binding.headView.setHeadOnClickListener {
                StatisticsUtil.onEvent(context, "coup", "妙招作者头像点击")
                RouterUtil.openPersonalDynamicWithTab(bean.memberId, bean.nickName, 3000)
            }
            binding.headView.setLabelOnClickListener {
                ComponentModelUtil.openSkipFromJson(context, bean.identity?.getSkipModel())
            }
            // higherLevel falls back to false when identity is null.
            binding.nicknameView.initNameAndTag(false, bean.identity?.higherLevel ?: false, bean.nickName, bean.tags)
        }
    }

    fun getFollowButton(): FollowButton = binding.followButton

    fun setFollow(isFollowed: Boolean) {
        binding.followButton.setFollow(isFollowed)
    }

    fun setFollowOnClickListener(l: OnClickListener?) {
        // The caller's listener runs inside a WithoutDoubleClickCheckListener; a null l still
        // installs a wrapper that does nothing on click.
        binding.followButton.setOnClickListener(WithoutDoubleClickCheckListener { v ->
            l?.onClick(v)
        })
    }

}
