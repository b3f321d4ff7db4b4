/*
 * Builds list rows for a category page in which every item carries a numeric type from 1 to 8 that
 * picks both the layout and the way the row is filled. getContentView inflates a data-binding
 * layout for a fresh row and keeps a ViewHolder in the view's tag. Recycled rows reuse that
 * holder, and every row then passes through ViewHolder.bind with the current item and
 * loadListener. bind casts the binding and the item to the pair that matches the type, wires click
 * handlers that open a screen and record the click, and then flushes pending bindings.
 * getItemViewType and getViewTypeCount tell the list which rows may be recycled into one another.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.CategoryAudioInfo
import com.garritro.babyhealth.api.vip.CategoryCourseInfo
import com.garritro.babyhealth.api.vip.CategoryExpertRecommend
import com.garritro.babyhealth.api.vip.CategoryLectureInfo
import com.garritro.babyhealth.api.vip.CategoryLoadMoreInfo
import com.garritro.babyhealth.api.vip.CategoryNameInfo
import com.garritro.babyhealth.api.vip.CategoryNoData
import com.garritro.babyhealth.api.vip.CategoryRecommend
import com.garritro.babyhealth.api.vip.ContentType
import com.garritro.babyhealth.biz.vip.util.VipCategoryUtil
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CommonEmptyViewBinding
import com.garritro.babyhealth.databinding.ItemVip8MinInCategoryBinding
import com.garritro.babyhealth.databinding.ItemVipCourseInCategoryBinding
import com.garritro.babyhealth.databinding.ItemVipExpertCourseInCategoryBinding
import com.garritro.babyhealth.databinding.ItemVipLectureInCategoryBinding
import com.garritro.babyhealth.databinding.ItemVipRecommendInCategoryBinding
import com.garritro.babyhealth.databinding.ItemVipSupportBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.TextImageSpanUtil
import com.garritro.lib.util.Util

/**
 * The type parameter is used only in the unchecked cast before bind, which itself takes a plain
 * ContentType, so any list whose elements expose type can be shown.
 */
class VipCategoryContentAdapter<T : ContentType>(val context: Context) :
    BaseRefreshAdapter<T>(context) {

    /**
     * refresh is called from the retry button of a type 3 or 4 empty row. The type 7 row gets the
     * listener through its binding, so its layout decides what that row calls.
     */
    interface LoadListener {
        fun refresh()
        fun onItemClick(view: View)
    }

    /**
     * This is read on every bind, so a new value reaches only rows bound after it is set. Handlers
     * already attached keep the listener they captured.
     */
    var loadListener: LoadListener? = null

    /**
     * Inflates on first use, then binds on every call, so a recycled row is fully refilled from
     * the item at position.
     */
    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val type = getItemViewType(position)
        var pView: View? = convertView
        var holder: ViewHolder? = null
        // Inflation happens only when the list offers no recycled view. A convertView that is
        // passed in was built for the same view type, because the list groups recycled views by
        // getItemViewType.
        if (null == pView) {
            when (type) {
                1 -> {
                    val binding = DataBindingUtil.inflate<ItemVipRecommendInCategoryBinding>(
                        LayoutInflater.from(context), R.layout.item_vip_recommend_in_category, parent,
                        false
                    )
                    pView = binding.root
                    holder = ViewHolder(binding)
                }
                2 -> {
                    val bindingAudio = DataBindingUtil.inflate<ItemVip8MinInCategoryBinding>(
                        LayoutInflater.from(context), R.layout.item_vip_8_min_in_category, parent, false
                    )
                    pView = bindingAudio.root
                    holder = ViewHolder(bindingAudio)
                }
                3 -> {
                    val bindingCourse = DataBindingUtil.inflate<ItemVipCourseInCategoryBinding>(
                        LayoutInflater.from(context), R.layout.item_vip_course_in_category, parent, false
                    )
                    pView = bindingCourse.root
                    holder = ViewHolder(bindingCourse)
                }
                4 -> {
                    val bindingLecture = DataBindingUtil.inflate<ItemVipLectureInCategoryBinding>(
                        LayoutInflater.from(context), R.layout.item_vip_lecture_in_category, parent, false
                    )
                    pView = bindingLecture.root
                    holder = ViewHolder(bindingLecture)
                }
                5 -> {
                    val bindingExpert = DataBindingUtil.inflate<ItemVipExpertCourseInCategoryBinding>(
                        LayoutInflater.from(context),
                        R.layout.item_vip_expert_course_in_category,
                        parent,
                        false
                    )
                    pView = bindingExpert.root
                    holder = ViewHolder(bindingExpert)
                }
                // Name rows (6) and load-more rows (7) share one layout, and bind fills only the
                // variable that matches the type.
                6, 7 -> {
                    val bindingOther = DataBindingUtil.inflate<ItemVipSupportBinding>(
                        LayoutInflater.from(context), R.layout.item_vip_support, parent, false
                    )
                    pView = bindingOther.root
                    holder = ViewHolder(bindingOther)
                }
                8 -> {
                    val bindingEmpty = DataBindingUtil.inflate<CommonEmptyViewBinding>(
                        LayoutInflater.from(context), R.layout.common_empty_view, parent, false
                    )
                    pView = bindingEmpty.root
                    holder = ViewHolder(bindingEmpty)
                }
            }
            // The holder is stored in the tag so that a recycled view finds it in the else branch.
            // Every type the list can report needs a branch above, because pView is dereferenced
            // with !! on return.
            pView?.tag = holder
        } else {
            // If a recycled view has no tag, holder stays null and the view is returned without
            // being rebound.
            pView.tag?.let { holder = it as ViewHolder }
        }
        // Because of erasure, the cast to T checks nothing at runtime. bind relies only on
        // ContentType.
        holder?.bind(getItem(position) as T, loadListener)
        return pView!!
    }


    /**
     * Wraps whichever generated binding getContentView inflated. That binding is fixed for the
     * life of the row, and only the bound data changes.
     */
    class ViewHolder internal constructor(val binding: ViewDataBinding) {

        /**
         * The branch follows data.type, while the binding class was chosen from getItemViewType
         * for the same position. Both read the same field, so each cast below matches as long as
         * the item does not change between the two calls.
         */
        fun bind(data: ContentType, listener: LoadListener?) {
            when (data.type) {
                1 -> {
                    // binding is a val, so once this cast succeeds Kotlin smart-casts it to this
                    // binding class for the rest of the branch.
                    binding as ItemVipRecommendInCategoryBinding
                    binding.recommend = data as CategoryRecommend
                    // The lambda captures data, so a tap opens the item last bound to this row.
                    // Rebinding replaces the listener.
                    binding.setClickListener { onRecommendClick(data, it) }
                }
                2 -> {
                    binding as ItemVip8MinInCategoryBinding
                    binding.audioInfo = data as CategoryAudioInfo
                    binding.setClickListener { onAudioClick(data, it) }
                }
                3 -> {
                    binding as ItemVipCourseInCategoryBinding
                    (data as CategoryCourseInfo).let {
                        // Course rows get no click listener here. The title size and a zero-based
                        // index are handed to courseItemView, so statisticsPosition 1 is passed as
                        // 0.
                        binding.courseItemView.setTitleTextSize(it, 14)
                        binding.courseItemView.showCourseView(it.statisticsPosition - 1, it, null)
                    }
                }
                4 -> {
                    binding as ItemVipLectureInCategoryBinding
                    binding.lectureInfo = data as CategoryLectureInfo
                    binding.setClickListener { onLeftLectureClick(data, it) }
                    binding.setPlayClickListener { onRightLectureClick(data, it) }
                }
                5 -> {
                    binding as ItemVipExpertCourseInCategoryBinding
                    binding.recommend = data as CategoryExpertRecommend
                    if (data.isNew) {
                        val context = binding.root.context
                        // This is posted so it runs after layout, once titleText has a measured
                        // width. Read earlier, measuredWidth would still be 0. A row rebound to
                        // another item before then is left alone.
                        binding.titleText.post { if (binding.recommend === data) addNewTag(this, context, data) }
                    }
                    binding.setClickListener { onExpertClick(data, it) }
                }
                6 -> {
                    binding as ItemVipSupportBinding
                    binding.setNameInfo(data as CategoryNameInfo)
                }
                7 -> {
                    binding as ItemVipSupportBinding
                    binding.setLoadMoreInfo(data as CategoryLoadMoreInfo)
                    // The listener reaches the layout as a binding variable, so the load-more row
                    // uses whatever loadListener was at this bind.
                    binding.loadListener = listener
                }
                8 -> {
                    binding as CommonEmptyViewBinding
                    val model = data as CategoryNoData
                    binding.setData(model)

                    // 3: no network, 4: server error, 5: no content
                    when (model.state) {
                        // States 3 and 4 share the image and a visible retry button, and only the
                        // notice text differs. A state outside 3 to 5 touches none of these views,
                        // so a reused row keeps what an earlier state set.
                        3, 4 -> {
                            binding.emptyImage.setBackgroundResource(R.drawable.tip_nowifi)
                            if (model.state == 3) {
                                binding.notice.text = binding.notice.context.getString(R.string.no_network_notice)
                            } else {
                                binding.notice.text = binding.notice.context.getString(R.string.server_error)
                            }
                            binding.solution.visibility = View.VISIBLE
                            // The retry button forwards a tap to the listener passed into bind. If
                            // that listener is null, the tap does nothing.
                            binding.solution.setOnClickListener { onRetryClick(listener, it) }
                        }
                        5 -> {
                            binding.emptyImage.setBackgroundResource(R.drawable.tip_to_record)
                            binding.notice.text = binding.notice.context.getString(R.string.no_content)
                            // INVISIBLE rather than GONE keeps the button's space, so the empty
                            // view keeps the same layout across states 3, 4 and 5.
                            binding.solution.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            // Applies the variables set above right away instead of on the next frame, so the row
            // is filled before the list measures it.
            binding.executePendingBindings()
        }

        /**
         * Each click handler drops a tap that ButtonClickUtil reports as a fast repeat. It then
         * navigates and records the click with the title, a position and a fixed section label.
         */
        private fun onExpertClick(type: ContentType, view: View) {
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                (type as CategoryExpertRecommend).let {
                    RouterUtil.openAudioAlbum(it.id, it.topicType)
                    VipCategoryUtil.trackContentClick(it.title, it.statisticsPosition, "专家好课")
                }
            }
        }

        private fun onRecommendClick(type: ContentType, view: View) {
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                (type as CategoryRecommend).let {
                    ComponentModelUtil.openSkip(view.context, it.adSkipModel)
                    VipCategoryUtil.trackContentClick(it.title, it.statisticsPosition, "编辑推荐")
                }
            }
        }

        private fun onLeftLectureClick(type: ContentType, view: View) {
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                (type as CategoryLectureInfo).let {
                    RouterUtil.openLectureIntro(it.left!!.id, null, "vip_category")
                    // A lecture row holds two items, so its click positions are spread out:
                    // statisticsPosition 3 records 7 for the left item and 8 for the right. left
                    // is asserted non-null with !!, so tapping a row without a left item throws.
                    VipCategoryUtil.trackContentClick(it.left!!.title, 2 * it.statisticsPosition + 1, "王牌讲堂")
                }
            }
        }

        private fun onRightLectureClick(type: ContentType, view: View) {
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                (type as CategoryLectureInfo).let {
                    // The right side mirrors the left, with offset 2 instead of 1, and it asserts
                    // right non-null in the same way.
                    RouterUtil.openLectureIntro(it.right!!.id, null, "vip_category")
                    VipCategoryUtil.trackContentClick(it.right!!.title, 2 * it.statisticsPosition + 2, "王牌讲堂")
                }
            }
        }

        /**
         * Runs from the callback posted in bind, after layout. The value named textSize is the
         * measured width of titleText, and it is passed along with the title and the tag drawable
         * to TextImageSpanUtil.
         */
        private fun addNewTag(holder: ViewHolder, context: Context, data: ContentType) {
            val textSize =
                    (holder.binding as ItemVipExpertCourseInCategoryBinding).titleText.measuredWidth
            val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.audio_list_new, null)
            // If the drawable cannot be loaded, the title is left as the binding set it.
            if (null != drawable) {
                TextImageSpanUtil.setTextViewAddImageTag((holder.binding as ItemVipExpertCourseInCategoryBinding).titleText,
                        (data as CategoryExpertRecommend).title, drawable, 2, textSize, true)
            }
        }

        private fun onAudioClick(type: ContentType, view: View) {
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                (type as CategoryAudioInfo).let {
                    RouterUtil.openAudioDetailById(it.id)
                    VipCategoryUtil.trackContentClick(it.title, it.statisticsPosition, "语音")
                }
            }
        }

        /**
         * Goes through the same fast-repeat filter as the item clicks before asking the host to
         * reload.
         */
        private fun onRetryClick(listener: LoadListener?, view: View) {
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                listener?.refresh()
            }
        }
    }

    override fun getCount(): Int {
        // A null item list counts as empty, so the list shows no rows instead of failing.
        return getItems()?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item at position maps to 6, the name-row layout.
        return Util.getItem(getItems(), position)?.type ?: 6
    }

    override fun getViewTypeCount(): Int {
        // ListView requires every returned view type to be below this count. The types run up to
        // 8, so at least 9 slots are needed.
        return 9
    }

}
