/*
 * Shows a selectable list of like or dislike reasons and, on OK, submits the choice through
 * PraiseUtil along with the selected reason ids. init must run before OK is tapped, because it
 * sets the operation type, the view model and the reason list that the OK handler reads. Selection
 * state is stored on the LikeReason objects themselves. The adapter and the private list hold the
 * same instances, so toggles made through the adapter are what selectedReason later collects. The
 * close and OK callbacks are both wrapped in WithoutDoubleClickCheckListener.
 */
package com.garritro.babyhealth.biz.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.audio.adapter.ReasonsAdapter
import com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel
import com.garritro.babyhealth.databinding.ReasonConfigViewBinding
import com.garritro.biz.collection.PraiseUtil
import com.garritro.biz.collection.UpdatePraiseStatusListener
import com.garritro.lib.api.liked.LikeReason
import com.garritro.lib.api.liked.LikeReasonListItem
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class ReasonConfigView : FrameLayout {

    private lateinit var reasonsAdapter: ReasonsAdapter
    /**
     * Shares its LikeReason instances with the adapter. init appends to it, so a second init call
     * adds the new items after the old ones.
     */
    private val list = mutableListOf<LikeReason>()
    /**
     * 0 means like and 1 means dislike; it picks the flag sent to PraiseUtil and which flag
     * onPraiseChanged treats as the chosen one.
     */
    private var optType = 0
    private var likeOrNotViewModel: LikeOrNotViewModel? = null

    private val binding: ReasonConfigViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ReasonConfigViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun init(type: Int, data: LikeReasonListItem, vm: LikeOrNotViewModel?) {
        likeOrNotViewModel = vm
        optType = type
        // type 0: like, 1: dislike
        binding.title.setText(if (type == 0) R.string.reason_like else R.string.reason_dislike)
        val reasonList = data.list
        // When data.list is null, no adapter is created and the list stays as it was.
        reasonList?.let {
            // Clearing selected first makes every reason start unselected, even if it was ticked
            // in an earlier dialog.
            it.forEach { reason -> reason.selected = false }
            list.addAll(it)
            // toMutableList copies the list but not its elements, so a toggle made through the
            // adapter is also seen through list.
            reasonsAdapter = ReasonsAdapter(context, it.toMutableList())
            binding.reasonList.adapter = reasonsAdapter
        }

        binding.reasonList.setOnItemClickListener { _, _, position, _ ->
            val reason = reasonsAdapter.getItem(position)
            // The toggle changes the shared object, and notifyDataSetChanged redraws the rows to
            // show it.
            reason.selected = !reason.selected
            reasonsAdapter.notifyDataSetChanged()
        }
    }

    fun setCloseOnClickListener(l: View.OnClickListener?) {
        binding.close.setOnClickListener(WithoutDoubleClickCheckListener { v ->
            l?.onClick(
                v
            )
        })
    }


    fun setOkOnClickListener(l: View.OnClickListener?) {
        binding.ok.setOnClickListener(WithoutDoubleClickCheckListener { v ->
            v.context.apply {
                PraiseUtil.praiseWithType(
                    this,
                    optType,
                    "voice",
                    "VOCE",
                    likeOrNotViewModel?.remark,
                    null,
                    if (optType == 0) likeOrNotViewModel?.liked == true else likeOrNotViewModel?.disliked == true,
                    object : UpdatePraiseStatusListener {
                        override fun onPraiseChanged(isAdd: Boolean) {
                            // 单一操作
                            when (optType) {
                                // Both flags are set from one result: isAdd true gives liked true
                                // and disliked false, while isAdd false gives liked false and
                                // disliked true.
                                0 -> {
                                    likeOrNotViewModel?.liked = isAdd
                                    likeOrNotViewModel?.disliked = !isAdd
                                }
                                1 -> {
                                    likeOrNotViewModel?.disliked = isAdd
                                    likeOrNotViewModel?.liked = !isAdd
                                }
                            }
                        }

                        override fun getReasonIds(): MutableList<String>? {
                            val ids = selectedReason()
                            // An empty selection is reported as null rather than as an empty list.
                            return if (ids.isNullOrEmpty()) null else ids
                        }
                    },
                    null
                )
            }
            // Runs as soon as praiseWithType returns, without waiting for onPraiseChanged.
            l?.onClick(v)
        })
    }

    private fun selectedReason(): MutableList<String> {
        // Keeps list order, e.g. reasons A, B and C with B and C selected give the ids of B and C
        // in that order.
        return list.toMutableList().filter { it.selected }.map {
            it.id!!
        }.toMutableList()
    }

}
