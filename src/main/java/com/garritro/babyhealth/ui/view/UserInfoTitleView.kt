/*
 * Shows a user title row: the binding renders the user bean, and the avatar and follow button take
 * listeners from the caller. After binding, setUser measures the nickname and narrows the name
 * view when the row would be wider than the screen minus a fixed margin. The follow button's
 * allowance is only counted for other users, not for the viewer's own profile.
 */
package com.garritro.babyhealth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.databinding.UserTagInforBinding
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.ScreenUtil

/**
 * 用户的头像部分
 */
class UserInfoTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding = UserTagInforBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // 中间布局边距
        const val MIDDLE_LAYOUT_MARGIN = 150
    }

    /**
     * 关注点击
     *
     * @param followOnClickListener
     */
    fun setFollowOnClickListener(followOnClickListener: OnClickListener?) {
        binding.followButton.setOnClickListener(followOnClickListener)
    }

    fun setHeadOnClickListener(headClickListener: OnClickListener?) {
        binding.avatarImage.setOnClickListener(headClickListener)
    }

    /**
     * 设置用户信息
     *
     * @param user
     */
    fun setUser(user: Feed.SimpleUserTagBean?) {
        if (user != null) {
            binding.user = user
            // Posting to the name view runs the check after layout, when its width is usually
            // known.
            binding.nameText.post {
                val isSelf = user.self
                val nameLength = binding.nameText.paint.measureText(user.nickName)
                // Falls back to the measured text width if the view has not been laid out; adds
                // the fixed 40 allowance, plus 66 unless the user is self.
                val titleWidth =
                    (if (binding.nameText.width == 0) nameLength else binding.nameText.width.toFloat()).toInt() +
                            ScreenUtil.dip2px(context, 40) + (if (isSelf) 0 else ScreenUtil.dip2px(context, 66))
                val screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, MIDDLE_LAYOUT_MARGIN)

                // Example: if dip2px returns 120, 198 and 450 for 40, 66 and 150, a 500px name on
                // a 1080px screen gives 818 against 630. The name view is then set to 630 - 120 -
                // 198 = 312px.
                if (titleWidth > screenWidth) {
                    val nameLayoutParams =
                        binding.nameText.layoutParams as LinearLayout.LayoutParams
                    nameLayoutParams.width =
                        (screenWidth - ScreenUtil.dip2px(context, 40) - if (isSelf) 0 else ScreenUtil.dip2px(context, 66))
                    binding.nameText.layoutParams = nameLayoutParams
                }
            }
        }
    }
}
