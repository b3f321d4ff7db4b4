/*
 * Shows a user's nickname followed by up to four tag icons in one row, inflated through
 * CommonUserInfoBinding. initNameAndTag, which the binding adapter also calls, first sets the name
 * and hides every tag. Then, unless the user is higherLevel, it fills the tag slots. Each tag
 * image loads asynchronously; when one finishes, its view is sized to the image's aspect ratio and
 * shown, and resizeNickname is posted to narrow the name to the width the visible tags leave.
 * mIsShowTalentTag must be set before initTags for it to affect which tags appear.
 */
package com.garritro.lib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.CommonUserInfoBinding
import com.garritro.lib.model.user.Tag
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class CommonUserInfoView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseLinearLayout(mContext, attrs, defStyleAttr){

    companion object {
        private const val LENGTH_SUB_CHINESE = 5
        private const val TAG = "CommonUserInfoView"

        /**
         * 格式化作者昵称
         */
        @JvmStatic
        fun getAuthorNickName(context: Context, nickName: String): String {
            // The name is kept whole when the fixed-length call returns it unchanged; otherwise
            // the shortened form gets an ellipsis before the author suffix.
            val nickNameRemoveTail = Util.getFixLengthString(nickName, LENGTH_SUB_CHINESE)
            val authorValue = context.resources.getString(R.string.author)
            return if (nickName == nickNameRemoveTail) {
                nickName + authorValue
            } else {
                "$nickNameRemoveTail...$authorValue"
            }
        }
    }

    /**
     * Holds the four identity views in slot order, and tag i always goes to slot i. It is set in
     * init and is never null afterwards.
     */
    private val mTagViews: Array<ImageView>?

    private var nickname: String? = null
    private var mIsShowTalentTag = true

    val binding: CommonUserInfoBinding =
            CommonUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    val titleView: BaseTextView
        get() = binding.titleText

    init {
        mTagViews = arrayOf(binding.identity1, binding.identity2, binding.identity3, binding.identity4)
    }

    private fun hideIdentifyViews() {
        if (mTagViews != null && !mTagViews.isEmpty()) {
            mTagViews.iterator().forEach { imageView -> imageView.visibility = View.GONE }
        }
    }

    /**
     * 调整用户头衔和名称的显示长度
     */
    private fun resizeNickname() {
        // Only a null name stops here; an empty name still runs the resize.
        if (nickname == null) {
            return
        }
        // Posted so the view and tag widths are read after layout, not while they may still be
        // zero.
        post {
            val infoLayoutWidth = width
            if (infoLayoutWidth > 0) {
                if (mTagViews != null) {
                    val count = mTagViews.size
                    var tagTotalWidth = 0
                    for (i in 0 until count) {
                        val tagView = mTagViews[i]
                        if (tagView.visibility == View.VISIBLE) {
                            tagTotalWidth += tagView.width + Util.dpToPixel(mContext, 3)
                        }
                    }

                    // Space left for the name, where each visible tag costs its width plus 3dp.
                    // With a width of 300, two visible 40px tags and 3dp at 6px, 208 is left: a
                    // 150px name is narrowed to 150, and a 250px name is cut to 208.
                    var calculateNicknameWidth = infoLayoutWidth - tagTotalWidth
                    if (binding.titleText.layoutParams != null) {
                        val layoutParams = binding.titleText.layoutParams
                        var nicknameWidth = 0
                        if (binding.titleText.paint != null) {
                            nicknameWidth = binding.titleText.paint.measureText(nickname).toInt()
                        }
                        // When the text measures 0, the name gets all of the remaining space.
                        if (calculateNicknameWidth > nicknameWidth) {
                            if(nicknameWidth > 0) {
                                calculateNicknameWidth = nicknameWidth
                            }
                        }
                        layoutParams.width = calculateNicknameWidth
                        binding.titleText.layoutParams = layoutParams
                        LogUtil.i(TAG, nickname + ", resizeNickname width : " + calculateNicknameWidth)
                    }
                }
            }
        }
    }

    /**
     * 调整昵称长度
     */
    fun adjustTitleLength(iconWidthTotal: Int, iconCount: Int) {
        // Posted so the title's text length is measured after layout.
        post {
            val titleLayoutWidth = Util.getTextViewLength(binding.titleText)

            // 一个头衔的宽度
            val identityViewWidth =
                (mContext.resources.getDimension(R.dimen.common_user_info_tag_margin)
                        + mContext.resources.getDimension(R.dimen.common_user_info_tag_width)).toInt()

            // 去除头衔后的宽度
            val calculateTotalWidth = ScreenUtil.getScreenWidth(mContext) - iconWidthTotal - identityViewWidth * iconCount - ScreenUtil.dip2px(mContext, 28)

            // The title gets the smaller of its text length and the screen width minus the given
            // icons, iconCount tag slots and 28dp. The cast needs titleText to sit in a
            // LinearLayout.
            val layoutParams = binding.titleText.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = if (titleLayoutWidth > calculateTotalWidth) calculateTotalWidth else titleLayoutWidth
            binding.titleText.layoutParams = layoutParams
        }
    }

    /**
     * 初始化姓名和头衔
     */
    fun initNameAndTag(isAuthor: Boolean, higherLevel: Boolean, nickName: String?, tags: MutableList<out Tag?>?) {
        initNickName(isAuthor, nickName)
        // Higher-level users keep every tag hidden, because initNickName has already hidden them.
        if (!higherLevel) {
            initTags(tags)
        }
    }

    fun initNickName(isAuthor: Boolean, nickName: String?) {
        nickname = nickName
        // Resets any width left by an earlier resize so the new name is laid out at its natural
        // size.
        binding.titleText.layoutParams.width = LayoutParams.WRAP_CONTENT

        if (!TextUtils.isEmpty(nickName)) {
            val displayName = if (isAuthor) {
                getAuthorNickName(mContext, nickName!!)
            } else nickName
            binding.titleText.text = displayName
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
        LogUtil.i(TAG, nickname + ", initNickName width : " + binding.titleText.width)
        hideIdentifyViews()
    }

    /**
     * 初始化头衔
     */
    fun initTags(tags: MutableList<out Tag?>?) {
        if (mTagViews != null && mTagViews.size == 4) {
            if (null != tags) {
                val iterator = tags.iterator()
                while (iterator.hasNext()) {
                    // Removes busType 1 tags from the caller's own list, so the bound list changes
                    // too.
                    if (iterator.next()!!.busType == 1) {
                        iterator.remove()
                    }
                }
            }
            if (Util.getCount(tags) > 0) {
                val size = tags!!.size
                // At most four tags are shown; any extra ones are ignored.
                val totalSize = if (size > mTagViews.size) mTagViews.size else size
                // Hiding first means slots skipped below, or filled by an earlier call, stay gone.
                hideIdentifyViews()
                for (i in 0 until totalSize) {
                    val tag = tags[i]
                    // Null tags, and TALENT tags when mIsShowTalentTag is false, leave their slot
                    // hidden.
                    if (tag == null || !mIsShowTalentTag && "TALENT" == tag.sn) {
                        continue
                    }
                    ImageUtil.displayImage(tag.ico, mTagViews[i], object : ImageUtil.ImageLoadingListener {
                        override fun onLoadingComplete(imageUri: String, view: View?, loadedImage: Bitmap?) {
                            if(view != null) {
                                val layoutParams = view.layoutParams
                                if (layoutParams != null && loadedImage != null && loadedImage.height > 0) {
                                    // Width follows the image's ratio at the view's height: a
                                    // height of 20 with a 60x30 image gives 40.
                                    layoutParams.width = layoutParams.height * loadedImage.width / loadedImage.height
                                }
                                view.visibility = View.VISIBLE

                                // Runs again for each loaded tag, so the name shrinks as more tags
                                // appear.
                                resizeNickname()
                            }
                        }
                    })
                    if (!TextUtils.isEmpty(tag.skipModel)) {
                        mTagViews[i].setOnClickListener(WithoutDoubleClickCheckListener {
                            StatisticsUtil.onEvent(mContext, "identity_tag",
                                tag.name + "标签点击")
                            ComponentModelUtil.openSkipFromJson(
                                    mContext, tag.skipModel
                            )
                        })
                    } else {
                        // Clears any listener an earlier call set on this slot and makes it
                        // unclickable.
                        mTagViews[i].setOnClickListener(null)
                        mTagViews[i].isClickable = false
                    }
                }

                // Makes the whole view visible when at least one tag remains after filtering.
                visibility = View.VISIBLE
            } else {
                hideIdentifyViews()
            }
        }
    }

    /**
     * Takes effect on the next initTags call; tags already shown are not changed.
     */
    fun setIsShowTalentTag(ext: Boolean) {
        mIsShowTalentTag = ext
    }
}
