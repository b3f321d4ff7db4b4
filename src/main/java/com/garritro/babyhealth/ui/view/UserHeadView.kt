/*
 * Shows a user head section bound to a Feed.SimpleUserTagBean through data binding. Callers attach
 * separate click listeners to the avatar and the identity icon, and setUser pushes the bean into
 * the binding.
 */
package com.garritro.babyhealth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.databinding.UserHeadBinding
import com.garritro.lib.ui.view.BaseLinearLayout

/**
 * 用户头像部分
 */
class UserHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {

    private var binding = UserHeadBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Passing null clears the avatar's listener.
     */
    fun setHeadOnClickListener(clickListener: OnClickListener?) {
        binding.avatarView.setOnClickListener(clickListener)
    }

    fun setLabelOnClickListener(labelClickListener: OnClickListener?) {
        binding.identityIconView.setOnClickListener(labelClickListener)
    }

    /**
     * A null user is ignored, so the binding keeps the last user it was given.
     */
    fun setUser(user: Feed.SimpleUserTagBean?) {
        if (user != null) {
            binding.user = user
        }
    }
}
