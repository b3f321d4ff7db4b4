/*
 * Lets the user edit the recommendation text for a user poster before it is generated. setUser
 * stores the poster's user and data-center info and chooses the avatar and hint by whether
 * info.isYourself is true. When posterUser.self() is true, setUser also restores text saved
 * earlier. Tapping generate builds a ShareUserView from the typed text, or from the hint if
 * nothing was typed, and then fires the close listener. In the self() case it also saves the text
 * under a per-member key, so the next setUser can restore it.
 */
package com.garritro.babyhealth.biz.mine.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.databinding.ShareUserEditBinding
import com.garritro.lib.api.user.GetUserCreatorInfoReq.CreatorUserInfoData
import com.garritro.lib.api.user.GetUserCreatorInfoReq.UserDataCenterInfoData
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.TextWatcherUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

/**
 * 分享推荐语编辑窗口
 */
class ShareUserEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var posterUser: CreatorUserInfoData? = null

    private var center: UserDataCenterInfoData? = null

    private var closeListener:OnClickListener? = null

    private var binding: ShareUserEditBinding

    init {
        binding = DataBindingUtil.inflate<ShareUserEditBinding>(
            LayoutInflater.from(context),
            R.layout.share_user_edit,
            this,
            true
        )
        ShapeUtil.setCornerStrokedPaddedBackground(binding.editLayout, 6, 0, -2960686, 1.0f, null)
        binding.contentEditor.addTextChangedListener(TextWatcherUtil.CustomTextWatcher(false, 50, binding.remindText) { })
        binding.generate.setOnClickListener {
            if(ButtonClickUtil.isFastDoubleClick(it)) return@setOnClickListener
            // The ShareUserView is never added to this layout; its own setInfo drives the image
            // loading and sharing.
            val shareView = ShareUserView(context)
            // Empty input falls back to the hint that setUser set, so an untouched editor shares
            // the formatted hint text.
            val inputText = (if(TextUtils.isEmpty(binding.contentEditor.editableText.toString()))binding.contentEditor.hint else binding.contentEditor.editableText).toString()
            shareView.setInfo(posterUser, center, inputText)
            // Closing relies on closeListener, which is only set by setCloseOnClickListener; if
            // that was never called, the editor stays open.
            closeListener?.onClick(it)
            if(posterUser?.self() == true)ProfileUtil.setKeyValue(editorKey, inputText)
        }
    }

    /**
     * For example, memberId 42 gives the key user_id_tag__42_poster_edit; the same getter is used
     * both to save and to restore the text.
     */
    private val editorKey:String get() = "user_id_tag__"+posterUser?.memberId+"_poster_edit"

    fun setCloseOnClickListener(l:OnClickListener?) {
        closeListener = l
        // Keeps the listener for the generate button and also routes the close button to it.
        binding.close.setOnClickListener(WithoutDoubleClickCheckListener { l?.onClick(it) })
    }

    fun setUser(info:CreatorUserInfoData?,center:UserDataCenterInfoData?) {
        posterUser = info
        // Real info is shown only when isYourself is true; otherwise a placeholder carrying the
        // logged-in user's icon and border color is bound.
        if(info != null && info.isYourself) binding.creatorUserInfo = info
        else binding.creatorUserInfo = CreatorUserInfoData().apply {
            ico = UserInforUtil.getUserIcon()
            icoBorderColor = UserInforUtil.getExtUserInfo()?.identityInfo?.icoBorderColor
        }
        this.center = center
        // Chooses the self or other hint string and formats it with the nickname, which is null
        // when info is null.
        binding.contentEditor.setHint(Util.getFormatString(context.resources.getString(if(info != null && info.isYourself) R.string.self_recomend_hint else R.string.other_recomend_hint),info?.nickName))
        posterUser?.let{
            // Saved text is restored only for the user's own poster and only when it is non-empty,
            // so an empty saved value leaves the hint in place.
            if(it.self()){
                val submitText = ProfileUtil.getKeyValue(editorKey)
                if (!TextUtils.isEmpty(submitText)) {
                    Util.setSelection(binding.contentEditor, submitText)
                }
            }
        }
    }
}
