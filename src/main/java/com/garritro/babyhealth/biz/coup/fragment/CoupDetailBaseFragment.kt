/*
 * Base for coup detail screens. Once the view exists, it reads id, gift id, index, referrer and
 * tab-stick flag from the arguments. It then fetches the feed with FindCoup and hands it to
 * subclasses through onCoupLoaded and then onFeedLoaded. It registers on the event bus in
 * onViewCreated and unregisters in onDestroy. Its main-thread subscribers forward comment
 * deletions and add/delete events to abstract hooks, and route login events to refresh, which
 * reloads the feed.
 */
package com.garritro.babyhealth.biz.coup.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ViewDataBinding

import com.garritro.babyhealth.api.coup.FindCoup
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent
import com.garritro.biz.registerlogin.events.RegisterLoginEvent
import com.garritro.lib.api.APIBase
import com.garritro.lib.comment.model.Comment
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent
import com.garritro.lib.ui.fragment.TitleFragment
import com.garritro.lib.util.FollowProcessListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CoupDetailBaseFragment<E : ViewDataBinding> : TitleFragment<E>(),
    FollowProcessListener {

    /**
     * Empty until onViewCreated, where a missing "id" argument also becomes empty; it is sent
     * as-is to FindCoup.
     */
    private var id: String? = ""

    private var giftId: String? = ""

    private var index = 1

    private var referrer: String? = null

    private var tabStick = false

    private var feed: Feed? = null

    fun getFeed(): Feed? {
        return feed
    }

    protected fun getId2(): String? {
        return id
    }

    protected fun getIndex(): Int {
        return index
    }

    protected fun getReferrer(): String? {
        return referrer
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    protected fun getGiftId(): String? {
        return giftId
    }

    protected fun isTabStick(): Boolean {
        return tabStick
    }

    /**
     * The onFailure handler is empty, so on a failed request the previous feed and views stay as
     * they were.
     */
    protected fun loadCoup() {
        FindCoup(id, referrer, giftId).request(activity, this,
            object : APIBase.ResponseListener<FindCoup.FindCoupResponseData> {

                override fun onSuccess(
                    data: FindCoup.FindCoupResponseData?,
                    url: String?,
                    cacheKey: String?,
                    showMsg: String?,
                    businessSuccess: Boolean
                ) {
                    // Drops the result if the host activity is gone, is finishing, or the response
                    // reports no business success, so subclass hooks are not called in those
                    // cases.
                    if (activity == null || activity!!.isFinishing || !businessSuccess) {
                        return
                    }

                    // The feed is stored before notifying, so getFeed inside onFeedLoaded returns
                    // the new value. A null data or coup stores null and still notifies.
                    setFeed(data?.coup)
                    onCoupLoaded(getFeed())
                }

                override fun onFailure(errorType: Int, url: String?) {

                }

            })
    }

    /**
     * An override that skips super also skips posting IntelligentFeedEvent(false) and calling
     * onFeedLoaded.
     */
    protected open fun onCoupLoaded(feed: Feed?) {
        EventBusUtil.post(IntelligentFeedEvent(false))
        onFeedLoaded(feed)
    }

    fun setFeed(feed: Feed?) {
        this.feed = feed
    }

    protected abstract fun onFeedLoaded(feed: Feed?)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteComment(event: BottomMenuDeleteEvent?) {
        if (event == null) {
            return
        }
        // Deletions from the bottom menu are routed to removeComment with the event id, not to
        // onCommentDeleted.
        removeComment(event.id)
    }

    abstract fun onCommentDeleted(commentId: String?)

    protected fun setId(id: String?) {
        this.id = id
    }

    protected fun setIndex(index: Int) {
        this.index = index
    }

    protected fun setReferrer(referrer: String?) {
        this.referrer = referrer
    }

    protected fun setGiftId(giftId: String?) {
        this.giftId = giftId
    }

    protected fun setTabStick(tabStick: Boolean) {
        this.tabStick = tabStick
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddDeleteEvent(event: AddDeleteEvent?) {
        if (event == null) {
            return
        }
        handleAddDeleteEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterLoginEvent(event: RegisterLoginEvent?) {
        // Events whose isRegisterOrLogin is false are ignored; only a register or login triggers a
        // reload.
        if (event == null || !event.isRegisterOrLogin) {
            return
        }
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read here, so the getters return the field defaults until the view exists.
        id = arguments?.getString("id") ?: ""
        giftId = arguments?.getString("giftid") ?: ""
        index = arguments?.getInt("index") ?: 1
        referrer = arguments?.getString("refer")
        tabStick = arguments?.getBoolean("tabstick", false) ?: false
        // Converts the index to zero-based. An argument of 3 becomes 2. A missing key reads 0 and
        // becomes 1. Null arguments give 1, which becomes 0.
        if (index > 0) {
            index--
        } else {
            index = 1
        }
        // A non-empty id with no referrer gets "scheme" as its referrer. An empty id leaves the
        // referrer as read.
        if (!TextUtils.isEmpty(id) && TextUtils.isEmpty(referrer)) {
            referrer = "scheme"
        }
        // Registration happens after all arguments are parsed, so a login event that triggers
        // refresh loads with the parsed id.
        EventBusUtil.register(this)
    }

    override fun refresh() {
        super.refresh()
        loadCoup()
    }

    abstract fun removeComment(id: String?)

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun canLoadMore(): Boolean {
        return false
    }

    open fun onCommentsCleared() {

    }

    open fun onListEmpty() {

    }

    abstract fun handleAddDeleteEvent(event: AddDeleteEvent?)

    abstract fun onCommentAdded(comment: Comment?, parentId: String?)
}
