/*
 * Row view for one searched user. It inflates its data binding into itself and keeps the current
 * user in that binding. setData attaches handlers for the identity icon, the tag text and the
 * follow button. The row-wide click handler set in init reads the user back from the binding, so
 * it has data only after setData has run. The optional listeners run before each navigation, and
 * setKeyword controls the hint line on its own.
 */
package com.garritro.babyhealth.biz.knowledge.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.search.model.SearchResultItemUser
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.SearchUserItemBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseRelativeLayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

/**
 * 搜索用户item view
 *
 */
class SearchUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout to this view, so the bound views become its
     * children.
     */
    val binding: SearchUserItemBinding = SearchUserItemBinding.inflate(LayoutInflater.from(context), this, true)
    var onConsultClickListener: OnClickListener? = null
    var onViewClickListener: OnClickListener? = null
    /**
     * Passed into the follow statistics props, so callers can change where a follow is reported
     * from.
     */
    var statisticsLocation = "搜索用户"

    init {
        // Skips fast repeat taps, and when setData has not been called it passes null member data
        // to the router.
        setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                onViewClickListener?.onClick(it)
                RouterUtil.openPersonalDynamicChecked(binding.user?.memberId, binding.user?.nickName, 0, "搜索")
            }
        }
    }

    fun setData(data: SearchResultItemUser?) {
        LogUtil.i(TAG, "setData data[$data]")
        data?.let {
            binding.user = data
            // This changes the item's own label list rather than a copy, so the removed label is
            // gone for any later reader of the same item.
            data.userLabels?.run {
                if (Util.getCount(this) > 0) {
                    // remove the first label whose busType is 1
                    run loop@{
                        // The loop returns right after remove, so the iterator never advances over
                        // the changed list.
                        this.forEach { label ->
                            if (label.busType == 1) {
                                remove(label)
                                return@loop
                            }
                        }
                    }
                }
            }
            // Opens the identity label's skip target only when the label exists and its skipModel
            // is non-empty; otherwise the tap does nothing.
            binding.identityIcon.setOnClickListener(WithoutDoubleClickCheckListener {
                if (data.identityLabel != null && !TextUtils.isEmpty(data.identityLabel!!.skipModel)) {
                    ComponentModelUtil.openSkipFromJson(context, data.identityLabel!!.skipModel)
                }
            })
            binding.selfTagText.setOnClickListener {
                if (!ButtonClickUtil.isFastDoubleClick(it)) {
                    // The consult listener runs before the doctor-detail page opens, and fast
                    // repeat taps skip both.
                    onConsultClickListener?.onClick(it)
                    RouterUtil.openDoctorDetail(data.doctorId, "search_result")
                }
            }
            binding.followButton.setOnClickListener(WithoutDoubleClickCheckListener {
                FollowUtil.followProcess(
                    context, data.memberId, data.isFollowed, null,
                    { _, follow, _ -> data.setFollow(follow) }, "", "",
                    StatisticsUtil.getGioFollowProps(data.memberId, data.nickName, data.identifyName, statisticsLocation)
                )
            })
        }
    }

    fun setKeyword(keyword: String?) {
        // Null and empty keywords both hide the line; any other value is put into the hint string
        // resource.
        if (TextUtils.isEmpty(keyword)) {
            binding.keywordText.visibility = View.GONE
        } else {
            binding.keywordText.visibility = View.VISIBLE
            binding.keywordText.text = Util.getFormatString(context.getString(R.string.search_user_keyword_hint), keyword)
        }
    }

    companion object {
        private const val TAG = "SearchUserItemView"
    }
}
