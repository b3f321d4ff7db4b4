/*
 * Shows a prompt to follow a creator. setUserInfo binds the creator data. The follow button passes
 * the creator's member id and current follow state to FollowUtil.followProcess, together with the
 * listener stored by setFollowListener. By default the close button hides the view, but
 * setCloseOnClickListener replaces that behaviour with the caller's handler.
 */
package com.garritro.babyhealth.biz.mine.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.databinding.FollowViewBinding
import com.garritro.lib.api.user.GetUserCreatorInfoReq
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FollowProcessListener
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

/**
 * 关注提示
 */
class FollowTipView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyle: Int = 0
) :
    LinearLayout(context, attributes, defaultStyle) {

    private var binding: FollowViewBinding

    private var listener: FollowProcessListener? = null

    init {
        binding = DataBindingUtil.inflate<FollowViewBinding>(
            LayoutInflater.from(context),
            R.layout.follow_view,
            this,
            true
        )
        binding.followTextView.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) return@setOnClickListener

            // The tap is ignored unless the view's context is an Activity, so a view built with
            // any other context does nothing on follow.
            if (it.context !is Activity) return@setOnClickListener

            // With no user info bound, a null member id and a follow state of false are passed.
            FollowUtil.followProcess(
                it.context,
                binding.creatorUserInfo?.getMemberId(),
                binding.creatorUserInfo?.isFollowed() ?: false,
                it, listener, null, null
            )
        }
        binding.closeView.setOnClickListener {
            // This default hiding is lost once setCloseOnClickListener replaces the listener.
            visibility = View.GONE
        }
    }

    fun setCloseOnClickListener(l: OnClickListener?) {
        // After this call the view no longer hides itself, and a null listener leaves the close
        // button doing nothing.
        binding.closeView.setOnClickListener(WithoutDoubleClickCheckListener { l?.onClick(it) })
    }

    fun setFollowListener(l: FollowProcessListener?) {
        // The listener is read at click time, so it may be set before or after setUserInfo.
        listener = l
    }

    fun setUserInfo(info: GetUserCreatorInfoReq.CreatorUserInfoData?) {
        binding.creatorUserInfo = info
        // Applies the new creator data at once rather than on the next frame.
        binding.executePendingBindings()
    }
}
