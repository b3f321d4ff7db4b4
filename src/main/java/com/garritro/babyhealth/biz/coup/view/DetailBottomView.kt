/*
 * Builds the bottom action bar of a coup detail screen: comment entry, favorite, praise and share.
 * Taps on favorite, praise, share and the rob-first-praise view pass through a double-click filter
 * into onClickWithoutDoubleCheck, which only forwards them to the OperateListener; clicking never
 * changes the view's own state. State arrives through updateFavoriteView, updatePraiseView, or the
 * EventBus-annotated update method, which receives events only when the host registers this view.
 * Animated praise plays a GIF for 1100 ms before the count is shown.
 */
package com.garritro.babyhealth.biz.coup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.util.CoupUtil
import com.garritro.babyhealth.biz.model.UpdateCoupDetailEvent
import com.garritro.babyhealth.databinding.DetailBottomViewBinding
import com.garritro.lib.comment.model.Comment
import com.garritro.lib.comment.model.TopicSnapInfo
import com.garritro.lib.constants.EventContants
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.view.BaseTextView
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pl.droidsonroids.gif.GifDrawable

class DetailBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), WithoutDoubleClickCheckListener.OnClickListener {
    
    var binding: DetailBottomViewBinding

    private var countBean: Feed.CounterBean? = null

    private var mListener: OperateListener? = null

    /**
     * The comment entry's click reads feed when tapped, so it can be set after construction.
     */
    var feed: Feed? = null

    init {
        binding = DetailBottomViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.commentBottomView.hideImageIndicatorView()
        binding.commentBottomView.setCustomClickListener { CoupUtil.onCommentClick(context, feed) }
        binding.bottomFavorite.setOnClickListener(WithoutDoubleClickCheckListener(this))
        binding.bottomPraise.setOnClickListener(WithoutDoubleClickCheckListener(this))
        binding.bottomShare.setOnClickListener(WithoutDoubleClickCheckListener(this))
        binding.robFirstPraiseView.setOnClickListener(WithoutDoubleClickCheckListener(this))

        // Visibility of the comment entry is decided once at construction; a later change to the
        // community switch is not reflected here.
        if (BaseApplication.isCommunityOff()) {
            binding.commentBottomView.setVisibility(View.GONE)
        } else {
            binding.commentBottomView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Forwards module code, topic id, comment type and statistic event to the embedded comment
     * bottom view.
     */
    fun initCommentModuleInfo(
        moduleCode: String?,
        topicId: String?,
        commentType: Comment?,
        statisticEvent: String?
    ) {
        binding.commentBottomView.setModuleCode(moduleCode)
        binding.commentBottomView.setData(topicId, commentType)
        binding.commentBottomView.setStatisticEvent(statisticEvent)
    }

    fun initCommentTopicInfo(topicSnapInfo: TopicSnapInfo?) {
         binding.commentBottomView.setTopicInfo(topicSnapInfo)
    }

    /**
     * An active state passes 0 to setTintDynamic; otherwise the night or day tint colour is chosen
     * by actual night mode. A null view is ignored.
     */
    private fun adjustTint(textView: BaseTextView?, isAdd: Boolean) {
        if (null != textView) {
            textView.setTintDynamic(
                if (isAdd) 0 else if (Util.isActualNightMode(context)) R.color.tint_actionbar_btn_night else R.color.tint_actionbar_btn
            )
        }
    }

    /**
     * With no listener set, clicks are dropped; the praise button and the rob-first-praise view
     * both map to onPraiseClick.
     */
    override fun onClickWithoutDoubleCheck(v: View) {
        val id = v.id
        mListener?.apply {
            when (id) {
                R.id.bottom_favorite -> onFavoriteClick()
                R.id.bottom_share -> onShareClick()
                R.id.bottom_praise, R.id.rob_first_praise_view -> onPraiseClick()
            }
        }
    }

    fun openCommentEdit(context: Context?) {
        binding.commentBottomView.openCommentEdit(context)
    }

    fun setCountBean(countBean: Feed.CounterBean?) {
        this.countBean = countBean
    }

    fun setListener(listener: OperateListener?) {
        mListener = listener
    }

    fun updateContent(content: String?) {
         binding.commentBottomView.updateContent(content)
    }

    /**
     * Counts of zero or less hide the label, e.g. 3 shows "3" and 0 hides it; the background
     * switches between favorite and not-favorite drawables.
     */
    fun updateFavoriteView(isAdd: Boolean, counts: Long) {
        if (counts > 0) {
            binding.apply {
                bottomFavoriteCount.text = counts.toString()
                bottomFavoriteCount.visibility = View.VISIBLE
            }
        } else {
            binding.bottomFavoriteCount.visibility = View.GONE
        }

        binding.bottomFavorite.apply {
            adjustTint(this, isAdd)
            setBackgroundResource(if (isAdd) R.drawable.detail_bottom_favorite else R.drawable.detail_bottom_not_favorite)
        }
    }

    /**
     * There are three paths. Not added updates at once. Added without animation hides the GIF
     * view, restores the button and updates. Added with animation hides the praise widgets, plays
     * the GIF, and after 1100 ms restores, updates and logs the praise event, which only this path
     * logs.
     */
    fun updatePraiseView(isAdd: Boolean, counts: Long, isShowAnim: Boolean) {
        if (isAdd) {
            if (isShowAnim) {
                try {
                    binding.apply {
                        robFirstPraiseView.visibility = View.GONE
                        bottomPraiseCount.visibility = View.GONE
                        bottomPraise.visibility = View.GONE
                        bottomPraiseAnim.visibility = View.VISIBLE
                        // If loading the GIF throws, the catch below restores the button and
                        // updates state without animation.
                        val gifDrawable = GifDrawable(resources, R.drawable.coup_detail_praise)
                        bottomPraiseAnim.setImageDrawable(gifDrawable)
                        // counts and isAdd are captured now, so the delayed update shows the
                        // values from this call, not later ones.
                        bottomPraiseAnim.postDelayed({
                            bottomPraiseAnim.visibility = View.GONE
                            bottomPraise.visibility = View.VISIBLE
                            handlePraiseViewState(counts, isAdd)
                            StatisticsUtil.onEvent(context, "coup", EventContants.getCoupPraiseEvent())
                        }, 1100)
                    }
                }catch (e: Throwable){
                    // Any failure here is logged and the button is restored without animation.
                    e.printStackTrace()
                    binding.bottomPraiseAnim.visibility = View.GONE
                    binding.bottomPraise.visibility = View.VISIBLE
                    handlePraiseViewState(counts, isAdd)
                }
            }else {
                binding.bottomPraiseAnim.visibility = View.GONE
                binding.bottomPraise.visibility = View.VISIBLE
                handlePraiseViewState(counts, isAdd)
            }
        } else {
            handlePraiseViewState(counts, isAdd)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: UpdateCoupDetailEvent?) {
        // Type 1 is praise and always animates; type 2 is favorite; any other type is ignored. Int
        // counts are widened to Long.
        event?.run {
            // 1: praise, 2: favorite
            when (type) {
                1 -> updatePraiseView(
                    isPraised,
                    praisedCount.toLong(),
                    true
                )
                2 -> updateFavoriteView(isFavorite, favoriteCount.toLong())
            }
        }
    }

    /**
     * A positive count shows the number and hides the rob-first-praise prompt; zero or less hides
     * the number and shows the prompt instead, e.g. 0 gives the prompt.
     */
    private fun handlePraiseViewState(counts: Long ,isAdd: Boolean){
        if (counts > 0) {
            binding.apply {
                bottomPraiseCount.text = counts.toString()
                bottomPraiseCount.visibility = View.VISIBLE
                robFirstPraiseView.visibility = View.GONE
            }
        } else {
            binding.apply {
                bottomPraiseCount.visibility = View.GONE
                robFirstPraiseView.visibility = View.VISIBLE
            }
        }

        adjustTint(binding.bottomPraise, isAdd)
        binding.bottomPraise.setBackgroundResource(if (isAdd) R.drawable.detail_bottom_praise else R.drawable.detail_bottom_not_praise)
    }

    /**
     * Implemented by the host, which performs the actual praise, favorite and share work and
     * pushes results back through the update methods.
     */
    interface OperateListener {
        fun onPraiseClick()
        fun onFavoriteClick()
        fun onShareClick()
    }

}
