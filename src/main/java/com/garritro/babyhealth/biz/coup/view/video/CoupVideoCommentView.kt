/*
 * Shows a feed's comments in a panel under a video, loading them 30 at a time through CommentUtil
 * and appending each page to the adapter. Setting feed records the author id, marks whether the
 * viewer owns the feed and starts the first load if the list is empty. Later pages load when the
 * list end is reached. The count label and commentCountListener follow totalCount, so deletes,
 * add/delete events and reply refreshes all change it through its setter. Load-more state checks
 * keep requests from overlapping.
 */
package com.garritro.babyhealth.biz.coup.view.video

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.adapter.CoupDetailListAdapter
import com.garritro.babyhealth.biz.coup.model.CoupCommentLikedData
import com.garritro.babyhealth.biz.coup.util.CoupUtil
import com.garritro.babyhealth.databinding.CoupVideoCommentBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.callback.OnIntChangedCallback
import com.garritro.lib.comment.model.Comment
import com.garritro.lib.comment.model.CommentsRspData
import com.garritro.lib.comment.util.CommentUtil
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.ui.view.BaseRefreshListView
import com.garritro.lib.ui.view.LoadMoreLayout
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.handmark.pulltorefresh.library.PullToRefreshBase

class CoupVideoCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr), PullToRefreshBase.OnRefreshListener2<ListView>, PullToRefreshBase.OnLastItemVisibleListener, BaseRefreshListView.OnLoadMoreListener {

    var binding: CoupVideoCommentBinding
    var coupAuthorId: String? = null
    var adapter: CoupDetailListAdapter
    /**
     * Negative values clamp to 0, so decrementing from 0 stores 0 rather than -1. Each assignment
     * then rewrites the label and notifies commentCountListener with the stored value.
     */
    var totalCount: Int = 0
        set(value) {
            field = if (value > 0) value else 0
            refreshCount()
            if (commentCountListener != null) {
                commentCountListener!!.onValueChanged(field)
            }
        }

    /**
     * Next page to request; init sets it to 1, and it advances only when a response brings
     * comments.
     */
    var currentPage: Int = 0
    var loadMoreLayout: LoadMoreLayout?
    var commentCountListener: OnIntChangedCallback? = null

    val pullStyle: BaseRefreshListView.PullStyle
        get() = BaseRefreshListView.PullStyle.AUTO

    /**
     * Pulling is from the list end only, so new pages come from dragging up at the bottom; pulling
     * down does nothing because onPullDownToRefresh is empty.
     */
    val refreshMode: PullToRefreshBase.Mode
        get() = PullToRefreshBase.Mode.PULL_FROM_END

    val eventSource: BaseRefreshListView.EventSource
        get() = BaseRefreshListView.EventSource.AUTO

    /**
     * The first load happens here only while the adapter is empty, so assigning a feed again after
     * comments are shown doesn't trigger another request.
     */
    var feed: Feed? = null
        set(value) {
            field = value
            if (value?.user != null) {
                coupAuthorId = value.user!!.memberId
            }
            adapter.setMyPage(UserInforUtil.isSelf(value?.user?.memberId))
            if (adapter.isItemsEmpty) {
                getData()
            }
        }

    init {
        binding = CoupVideoCommentBinding.inflate(LayoutInflater.from(context), this, true)
        currentPage = 1

        adapter = CoupDetailListAdapter(context)
        binding.adapter = adapter
        // Swallow clicks on the panel background
        binding.rootLayout.setOnClickListener { }

        binding.inputView.setOnClickListener(WithoutDoubleClickCheckListener(WithoutDoubleClickCheckListener.OnClickListener {
            CoupUtil.onCommentClick(context, feed)
        }))
        // The footer stays invisible until a load starts or a response leaves the list non-empty.
        loadMoreLayout = binding.listView.loadMoreLayout
        loadMoreLayout?.visibility = View.INVISIBLE
        loadMoreLayout?.setBackgroundResource(R.color.c2)
        loadMoreLayout?.contentView?.setBackgroundResource(R.color.c2)

        binding.listView.setOnRefreshListener(this)
        binding.listView.setOnLastItemVisibleListener(this)
        binding.listView.setOnLoadMoreListener(this)

        binding.listView.refreshableView.cacheColorHint = 0
        binding.listView.refreshableView.setSelector(R.drawable.transparent)
        binding.listView.refreshableView.isScrollingCacheEnabled = false
        binding.listView.setRefreshMode(refreshMode, pullStyle)
        binding.listView.setEventSource(eventSource)
        binding.listView.setScrollEmptyView(false)
        binding.listView.setShowIndicator(false)
    }

    /**
     * 刷新评论数
     */
    fun refreshCount() {
        binding.countView.text = Util.getFormatString(context.getString(R.string.coup_video_comment_count), totalCount)
    }

    /**
     * Finds the first comment with this id, removes it, posts a type-3 delete event for the feed
     * and decrements totalCount. An unknown id or an empty list changes nothing.
     */
    fun deleteCommentById(id: String?) {
        if (adapter.isItemsEmpty) {
            return
        }

        val it: MutableIterator<CoupCommentLikedData?> = adapter.getItems().iterator()
        var index = 0
        while (it.hasNext()) {
            val commentLikedData = it.next()
            if (commentLikedData != null && id == commentLikedData.comment?.commentId) {
                // If the removed entry carried isTopEnd, the flag moves to the entry before it.
                // Removing index 2 gives index 1 the flag, while at index 0 the pre-decrement
                // yields -1 and nothing moves.
                if (commentLikedData.comment?.isTopEnd == true && --index >= 0) {
                    val lastData = adapter.getItems()[index]
                    lastData?.comment?.isTopEnd = true
                }
                it.remove()
                EventBusUtil.post(AddDeleteEvent(feed?.feedId, 3, false))
                adapter.notifyDataSetChanged()
                totalCount--
                return
            }
            index++
        }
    }

    fun updateFollowStatus(uid: String?, isFollowed: Boolean, isVisible: Boolean) {
    }

    fun updateReplyContent(commentId: String?) {
    }

    /**
     * Completes the refresh animation 500 ms later rather than at once; getData's failure path
     * uses it.
     */
    fun delayRefresh() {
        binding.listView.postDelayed({
            binding.listView.onRefreshComplete()
        }, 500)
    }

    fun getData() {
        // Requests page currentPage with 30 comments per page for this feed. With currentPage 1
        // and a full page of 30, currentPage becomes 2 for the next call.
        CommentUtil.getCommentsPage(null, "COUP", feed?.feedId, 0, currentPage, 30, object : APIBase.ResponseListener<CommentsRspData> {
            override fun onSuccess(data: CommentsRspData?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                // Restoring the normal refresh mode re-enables pulling that onFailure may have
                // disabled.
                binding.listView.setRefreshMode(refreshMode, pullStyle)

                if (isBusinessSuccess && data != null) {

                    if (!data.hasNext()) {
                        binding.listView.setLoadNoData()
                    }
                    // The server's total replaces the local count through the clamping setter, so
                    // the label is refreshed too.
                    totalCount = data.total
                    if (Util.getCount(data.commentList) > 0) {
                        currentPage++
                        binding.listView.setLoadMore()
                        for (comment in data.commentList) {
                            // Each comment is wrapped with type 1 and the author id, then appended
                            // after the existing rows.
                            adapter.addItem(CoupUtil.buildCommentLikedData(1, comment, coupAuthorId))
                        }
                        adapter.notifyDataSetChanged()
                    }

                    if (adapter.isItemsEmpty) {
                        loadMoreLayout?.visibility = View.INVISIBLE
                    } else {
                        loadMoreLayout?.visibility = View.VISIBLE
                    }
                    binding.listView.onRefreshComplete()
                } else {
                    binding.listView.setLoadMore()
                    binding.listView.onRefreshComplete()
                }
            }

            // With nothing loaded yet, pulling is disabled and no toast appears. With rows already
            // shown, the server message is toasted if it isn't empty.
            override fun onFailure(code: Int, result: String?) {
                if (adapter.isItemsEmpty) {
                    binding.listView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, pullStyle)
                } else if (!TextUtils.isEmpty(result)) {
                    ToastUtil.show(context, result)
                }
                // pullStyle always returns AUTO, so the footer is always reset to load-more here.
                if (pullStyle == BaseRefreshListView.PullStyle.AUTO) {
                    binding.listView.setLoadMore()
                }
                delayRefresh()
            }
        })
    }

    override fun onLastItemVisible() {
        onLoadMore()
    }

    override fun onLoadMore() {
        // Skips the request while one is loading or once the footer is in its no-data state, so
        // repeated last-item callbacks don't stack requests.
        if (loadMoreLayout?.state != LoadMoreLayout.State.STATE_LOADING && loadMoreLayout?.state != LoadMoreLayout.State.STATE_NO_DATA) {
            loadMoreLayout?.visibility = View.VISIBLE
            binding.listView.setLoadingMore()
            onPullUpToRefresh(binding.listView)
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {}

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        getData()
    }

    /**
     * Only a non-null result from CoupUtil.processAddDeleteEvent leads to a redraw. Type 5 events
     * then also move totalCount by one: up for adds, down otherwise.
     */
    fun processAddDeleteEvent(event: AddDeleteEvent?) {
        LogUtil.i(TAG, "processAddDeleteEvent totalCount[$totalCount]")
        if (event != null) {
            if (null != CoupUtil.processAddDeleteEvent(event, adapter)) {
                if (event.type == 5) {
                    if (!event.isAdd) {
                        totalCount--
                    } else {
                        totalCount++
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun refreshReplyComment(comment: Comment?, parentId: String?) {
        LogUtil.i(TAG, "refreshReplyComment totalCount[$totalCount]")
        // CoupUtil returns the new count, which goes through the setter and so updates the label
        // and listener.
        totalCount = CoupUtil.refreshReplyComment(comment, parentId, totalCount, coupAuthorId, adapter)
    }

    fun setCloseOnClickListener(l: OnClickListener?) {
        binding.closeView.setOnClickListener(WithoutDoubleClickCheckListener(WithoutDoubleClickCheckListener.OnClickListener { l?.onClick(it) }))
    }

    companion object {

        private val TAG = "CoupVideoCommentView"
    }
}
