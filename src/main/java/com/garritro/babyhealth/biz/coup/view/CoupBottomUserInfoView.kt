/*
 * A footer view that shows an author's info from a Feed.SimpleUserTagBean and routes taps to the
 * author's personal page or to a badge target. The caller supplies the click handlers for the name
 * and follow button through setters. setUser binds the user and installs the avatar, badge and
 * description handlers.
 */
package com.garritro.babyhealth.biz.coup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CoupBottomUserInfoViewBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class CoupBottomUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {
    var binding: CoupBottomUserInfoViewBinding = CoupBottomUserInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    var gotoPersonalListener :View.OnClickListener? = null
    /**
     * Despite the name, the handler is attached to nameView and wrapped in a double-click guard; a
     * null l makes the tap a no-op.
     */
    fun setCloseOnClickListener(l: OnClickListener?) {
        binding.nameView.setOnClickListener(WithoutDoubleClickCheckListener(WithoutDoubleClickCheckListener.OnClickListener { v -> l?.onClick(v) }))
    }

    fun setFollowOnClickListener(l: OnClickListener?) {
        binding.followButton.setOnClickListener(l)
    }

    /**
     * A null user returns at once, so any earlier bound user and handlers stay in place.
     */
    fun setUser(user: Feed.SimpleUserTagBean?) {
        user?.run {
            binding.user = this
            binding.avatarView.setOnClickListener {
                StatisticsUtil.onEvent(context, "coup", "妙招作者头像点击")
                RouterUtil.openPersonalDynamicWithTab(memberId, nickName, 3000)
            }
            // identity may be null, in which case a null skip model is handed to openSkipFromJson.
            binding.avatarBadge.setOnClickListener {
                ComponentModelUtil.openSkipFromJson(context, identity?.getSkipModel())
            }
            // Opens the same page as the avatar but logs no event, then lets gotoPersonalListener
            // react, if set.
            binding.descView.setOnClickListener { v ->
                RouterUtil.openPersonalDynamicWithTab(memberId, nickName, 3000)
                gotoPersonalListener?.onClick(v)
            }
        }
    }

}
