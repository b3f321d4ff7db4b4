/*
 * Shows a coup's comments in a pull-to-refresh list and, when the comments are few, appends
 * related-coup feeds below them. createRequest sends either a comment page or a related-coups page
 * itself and returns null. Comment pages come back through onSuccess and related pages through
 * relationListener, with fetchRelated choosing which one is sent. Comment paging uses the base
 * page counter, while related paging uses pageNum and relationType, both advanced from related
 * responses. commentCount drives updateHeaderViews, which shows either an empty-state header or a
 * float view carrying a hint that is read from the profile cache first and then refreshed from a
 * document fetch.
 */
package com.garritro.babyhealth.biz.coup.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.GetRelationCoups
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.adapter.CoupDetailListAdapter
import com.garritro.babyhealth.biz.coup.model.CoupCommentLikedData
import com.garritro.babyhealth.biz.coup.util.CoupUtil
import com.garritro.babyhealth.biz.coup.view.CoupCommentFloatView
import com.garritro.babyhealth.biz.coup.view.CoupDetailTextHeaderView
import com.garritro.biz.documentservice.DocumentServiceUtil
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.document.DocumentServiceReq
import com.garritro.lib.comment.model.Comment
import com.garritro.lib.comment.model.CommentsRspData
import com.garritro.lib.comment.util.CommentUtil
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.view.BaseRefreshListView
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.handmark.pulltorefresh.library.PullToRefreshBase

/**
 * Description 详情-评论
 */
class CoupDetailCommentListFragment : CoupDetailListBaseFragment<CommentsRspData>() {
    /**
     * Header supplied by the host through setHeaderView; it receives the server's total comment
     * count and reports sort changes back to this fragment.
     */
    private var headerView: CoupDetailTextHeaderView? = null
    /**
     * Empty-state header, inflated the first time commentCount is zero and reused afterwards.
     */
    private var noDataView: View? = null
    /**
     * Header showing the hint and the author avatar. It is created once, so an avatar from a later
     * setFeed call does not reach it, but applyHint still updates its text.
     */
    private var floatView: CoupCommentFloatView? = null
    /**
     * One-shot flag from the tabstick argument: the next related response scrolls the list past
     * its headers, then clears the flag.
     */
    private var tabStick = false
    /**
     * Number of comment items held. It is reset on the first page, raised by each loaded page and
     * lowered on delete, and its zero check picks the header.
     */
    private var commentCount = 0
    /**
     * Set once a comment response reports fewer than 20 in total. From then on createRequest loads
     * related coups instead of comments until a pull-down clears it.
     */
    private var fetchRelated = false
    /**
     * Sort passed to the comment request. setSortType sets it from the header and labels 1, 2 and
     * 3 for statistics, with any other value logged as the default.
     */
    private var sortType = 0
    private var feed: Feed? = null
    /**
     * Author member id used when building comment items. setFeed overwrites what setCoupAuthorId
     * stored whenever the feed has a user.
     */
    private var coupAuthorId: String? = null
    /**
     * Hint shown in floatView. It is never empty once applyHint has run, because empty input falls
     * back to a string resource.
     */
    private var hintText: String? = null

    /**
     * Page index for related coups, kept apart from the base page counter that comment requests
     * use. It is reset when a first comment page arrives and raised after each non-empty related
     * page.
     */
    private var pageNum = getInitialPage()
    /**
     * Relation type sent with the next related request, replaced by the type that each non-empty
     * related response returns.
     */
    private var relationType = 1

    override fun createAdapter(): BaseRefreshAdapter<CoupCommentLikedData> = CoupDetailListAdapter(activity, "coup")

    /**
     * Sends the request itself and returns null in every branch; nothing is sent while the
     * community is off.
     */
    override fun createRequest(): APIBaseRequest<*>? {
        if (BaseApplication.isCommunityOff()) {
            return null
        }

        if (fetchRelated) {
            // Continues the related-coups list. Responses land in relationListener, which appends
            // items instead of replacing them.
            GetRelationCoups(relationType, coupId, pageNum).request(null, relationListener)
        } else {

            // Requests 30 comments of the current base page in the chosen sort and routes the
            // result to this fragment's onSuccess and onFailure.
            CommentUtil.getCommentsPage(null, "COUP", coupId, sortType, page, 30, object : APIBase.ResponseListener<CommentsRspData?> {
                override fun onSuccess(
                    data: CommentsRspData?,
                    result: String?,
                    code: String?,
                    msg: String?,
                    isBusinessSuccess: Boolean
                ) {
                    this@CoupDetailCommentListFragment.onSuccess(data, result, code, msg, isBusinessSuccess)
                }

                override fun onFailure(code: Int, result: String?) {
                    this@CoupDetailCommentListFragment.onFailure(code, result)
                }
            })
        }

        return null
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView?>?) {
        // A pull-down starts again from comments, so the related mode set by a short comment list
        // is dropped before the base refresh runs.
        fetchRelated = false

        super.onPullDownToRefresh(refreshView)
    }

    override fun getPullMode(): PullToRefreshBase.Mode {
        return PullToRefreshBase.Mode.BOTH
    }


    override fun getItemCount(): Int {
        return 0
    }

    override fun onFailureWithException(url: String?, e: Exception?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabStick = arguments?.getBoolean("tabstick", false) ?: false

        // Shows the hint cached by an earlier document fetch at once, without writing it back;
        // refresh then fetches a newer one.
        val hint = ProfileUtil.getKeyValue(KEY_COMMENT_HINT_DOCUMENT)
        setHintText(hint)
    }

    override fun refresh() {
        super.refresh()

        // The comment hint document is fetched again on every refresh.
        loadCommentsGuide()
    }

    /**
     * Removes the first item whose comment id matches, keeping the pinned block's end marker, the
     * comment count and the headers in step.
     */
    override fun removeCommentById(id: String?) {
        super.removeCommentById(id)

        if (adapter != null && adapter.isItemsEmpty() == false) {
            var index = 0
            val iterator = adapter.items.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                if (it != null && id == it.comment?.commentId) {
                    //顶部置顶-正在删除置顶最后一项时需要把倒数第二项置为最后一项
                    val itM = it.comment
                    // Example: pinned comments sit at positions 0 to 2 and position 2 is marked as
                    // the end; deleting 2 makes position 1 the new end. Nothing is marked when the
                    // removed item is at position 0.
                    if (itM != null && itM.isTopEnd) {
                        val lastIndex = index - 1
                        if (lastIndex >= 0) {
                            adapter.items[lastIndex]?.comment?.setTopEnd(true)
                        }
                    }

                    iterator.remove()
                    // Announces the deletion for this coup as event type 3.
                    EventBusUtil.post(AddDeleteEvent(coupId, 3, false))
                    adapter.notifyDataSetChanged()

                    commentCount--
                    updateHeaderViews()
                    break
                }
                index++
            }
        }
    }

    override fun updateHeaderViews() {
        // Both headers are removed first, so repeated calls leave exactly one of them attached.
        refreshListView.refreshableView.removeHeaderView(noDataView)
        refreshListView.refreshableView.removeHeaderView(floatView)

        if (commentCount == 0) {
            if (noDataView == null) {
                noDataView = LayoutInflater.from(activity).inflate(R.layout.lib_comment_no_data, null)
            }
            refreshListView.refreshableView.addHeaderView(noDataView)
        } else {
            if (floatView == null) {
                floatView = CoupCommentFloatView(activity)
                floatView?.setText(hintText)

                val user = feed?.user
                if (user != null) {
                    floatView?.setHead(user.ico)
                }
            }
            refreshListView.refreshableView.addHeaderView(floatView)
        }
    }

    private fun loadCommentsGuide() {
        // The result is ignored once the fragment has no activity, and a failure leaves the
        // current hint in place.
        DocumentServiceUtil.fetchDocuments("index_comments_guide", object : DocumentServiceUtil.OnGetDocumentListener {
            override fun onDocumentsLoaded(documents: DocumentServiceReq.Documents) {
                if (activity == null) {
                    return
                }

                // Only the first guide document is used, and applyHint caches its content so
                // onViewCreated can show it next time.
                val doc = Util.getItem(documents.indexCommentsGuide, 0)
                if (doc != null) {
                    applyHint(doc.content, true)
                }
            }

            override fun onDocumentsFailed() {

            }
        })
    }

    /**
     * Falls back to the bundled guide string when hint is null or empty, optionally caches the
     * result, and pushes it to floatView if that exists; otherwise updateHeaderViews uses hintText
     * when it creates the view.
     */
    private fun applyHint(hint: String?, save: Boolean) {
        var text = hint
        if (TextUtils.isEmpty(text)) {
            text = activity.getString(R.string.coup_comment_hint_guide)
        }
        hintText = text
        if (save) {
            ProfileUtil.setKeyValue(KEY_COMMENT_HINT_DOCUMENT, text)
        }
        floatView?.setText(hintText)
    }

    private fun setHintText(hint: String?) {
        applyHint(hint, false)
    }

    override fun getTitleString(): Any? {
        return null
    }

    /**
     * Handles one comment page: it wraps each comment as a list item, replaces the items, recounts
     * and may start the related list. A failed response or a null body only ends the refresh after
     * a delay.
     */
    override fun onSuccess(data: CommentsRspData?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        if (isBusinessSuccess && data != null) {
            val newList = ArrayList<CoupCommentLikedData>()
            val total = data.total

            // total is the server's overall count, not the size of this page.
            headerView?.setListCount(total)

            for (comment in data.commentList) {
                newList.add(CoupUtil.buildCommentLikedData(eventPosition4, comment, coupAuthorId))
            }

            // A first page resets the running count and the related page index, so a refresh does
            // not add to old numbers.
            if (page == initialPage) {
                commentCount = 0
                pageNum = getInitialPage()
            }
            commentCount += newList.size

            setItems(newList)

            updateHeaderViews()

            // Example: a total of 12 sets fetchRelated and requests related page pageNum at once,
            // while a total of 25 keeps later loads on comments.
            if (total < 20) {
                fetchRelated = true
                GetRelationCoups(relationType, coupId, pageNum).request(null, relationListener)
            }
        } else {
            finishRefreshDelayed()
        }
    }

    /**
     * Handles related-coup pages, both the request chained after a short comment page and later
     * load-more requests.
     */
    private val relationListener = object : APIBase.ResponseListener<GetRelationCoups.GetRelationCoupsRsp?> {
        override fun onSuccess(relationCoupsRsp: GetRelationCoups.GetRelationCoupsRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
            refreshListView.setRefreshMode(getPullMode(), pullStyle)
            // The response is asserted non-null, and when hasNext is false the list is marked as
            // having no more data.
            if (!relationCoupsRsp!!.hasNext()) {
                refreshListView?.setLoadNoData()
            }

            if (Util.getCount(relationCoupsRsp.feeds) > 0) {
                if (pullStyle == BaseRefreshListView.PullStyle.AUTO && relationCoupsRsp.hasNext()) {
                    refreshListView?.setLoadMore()
                }
                val commentLikedDataList = ArrayList<CoupCommentLikedData>()
                run {
                    var index = 0
                    for (feed in relationCoupsRsp.feeds) {
                        val commentLikedData = CoupCommentLikedData(0)
                        // Only the first item of the first related page carries the section title,
                        // so the heading appears once above the related block.
                        if (index == 0 && pageNum == getInitialPage()) {
                            commentLikedData.isShowTopTitle = true
                            commentLikedData.topTitleContent = "相关推荐"
                        }
                        commentLikedData.feed = feed
                        commentLikedDataList.add(commentLikedData)
                        index++
                    }
                }
                // Advanced only when feeds arrived; an empty response leaves the index unchanged.
                pageNum++

                adapter.addItems(commentLikedDataList)
                adapter.notifyDataSetChanged()

                relationType = relationCoupsRsp.relationType
            }

            if (tabStick) {
                tabStick = false
                // 滚动到列表头部下方
                refreshListView.postDelayed({
                    refreshListView.refreshableView.setSelectionFromTop(
                        refreshListView.refreshableView.headerViewsCount,
                        Util.dpToPixel(activity, 80)
                    )
                }, 100)
            }
            finishRefresh()
        }

        override fun onFailure(code: Int, result: String?) {
            finishRefreshDelayed()
        }
    }

    fun updateComment(param: Comment?, parentId: String?) {
        // CoupUtil.refreshReplyComment updates the adapter for the comment and returns the new
        // count, and the headers are rebuilt only when that count changed.
        val commentCount = this.commentCount
        this.commentCount = CoupUtil.refreshReplyComment(param, parentId, commentCount, coupAuthorId, adapter)

        if (commentCount != this.commentCount) {
            updateHeaderViews()
        }
    }

    fun setCoupAuthorId(id: String?) {
        coupAuthorId = id
    }

    /**
     * Takes the author id from the feed's user and tells the adapter whether the current user is
     * that author; a feed without a user keeps the previous author id.
     */
    fun setFeed(feed: Feed?) {
        this.feed = feed

        val user = feed?.user
        if (user != null) {
            this.coupAuthorId = user.memberId

            val adapter = adapter
            if (adapter is CoupDetailListAdapter) {
                adapter.setMyPage(UserInforUtil.isSelf(coupAuthorId))
            }
        }
    }

    fun setHeaderView(headerView: CoupDetailTextHeaderView?) {
        this.headerView = headerView

        // Each sort choice in the header goes to setSortType, which reloads the list.
        this.headerView?.setSortListener { type -> setSortType(type) }
    }

    /**
     * Stores the sort, reloads the list, then logs a statistics event whose label names the chosen
     * order.
     */
    fun setSortType(type: Int) {
        sortType = type
        refresh()

        var content = "评论列表切换到默认排序"
        when(type) {
            1 -> {
                content = "评论列表切换到时间倒序"
            }
            2 -> {
                content = "评论列表切换到时间正序"
            }
            3 -> {
                content = "评论列表切换到我发布的"
            }
        }
        StatisticsUtil.onEvent(activity, "coup", content)
    }

    companion object {
        /**
         * 评论提示语文档
         */
        private const val KEY_COMMENT_HINT_DOCUMENT = "key_comment_hint_document"

        /**
         * The base class reads id and EventPosition in onViewCreated, and this class reads
         * tabstick.
         */
        fun newInstance(eventPosition: Int, coupId: String?, tabStick: Boolean): CoupDetailCommentListFragment {
            val fragment = CoupDetailCommentListFragment()
            val bundle = Bundle()
            bundle.putBoolean("PlaceHolder", true)
            bundle.putInt("EventPosition", eventPosition)
            bundle.putString("id", coupId)
            bundle.putBoolean("tabstick", tabStick)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getTabTitle() = "评论"
}
