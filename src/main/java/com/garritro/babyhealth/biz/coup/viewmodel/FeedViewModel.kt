/*
 * Backs one feed item in a list. setFeed stores the Feed and notifies the binding, and the other
 * getters derive display values from it together with display flags that the adapter sets. Only
 * the feed itself is bindable, so flag changes made through the plain setters show once the feed
 * is set again or the layout rebinds.
 */
package com.garritro.babyhealth.biz.coup.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garritro.babyhealth.BR
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.lib.util.Util

class FeedViewModel : BaseObservable() {
    private var feed: Feed? = null

    @Bindable
    fun getFeed(): Feed? {
        return feed
    }

    fun getSubtitle(): String? {
        val feedIdentity = feed?.user?.identity
        var identityText: String? = null
        val level = feedIdentity?.getLevel() ?: 0
        // A user identity above level 1 replaces the line with its description. If identities are
        // hidden, age is switched off instead, and showAge then stays false for later calls.
        if (level > 1) {
            if (showIdentity) {
                return feed?.user?.identity?.identityDesc
            } else {
                showAge = false
            }
        }
        if (showPublishTime && showAge) {
            // Time and age are joined with one space. A missing publishAt falls back to the
            // current time, and a missing age is interpolated as the text null.
            identityText = "${Util.getPublishTime(feed?.publishAt ?: System.currentTimeMillis())} ${feed?.content?.age}"
        } else if (showPublishTime) {
            identityText = Util.getPublishTime(feed?.publishAt ?: System.currentTimeMillis())
        } else {
            identityText = feed?.content?.age
        }
        return identityText
    }

    private var showAge: Boolean = true
    fun isShowAge(): Boolean {
        return showAge
    }

    fun isShowIdentity(): Boolean {
        return showIdentity
    }

    private var showIdentity: Boolean = true
    fun isShowPublishTime(): Boolean {
        return showPublishTime
    }

    private var showPublishTime: Boolean = true
    fun setFeed(feed: Feed?) {
        this.feed = feed
        notifyPropertyChanged(BR.feed)
    }

    private var expanded: Boolean = false
    fun isExpanded(): Boolean {
        return expanded
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setShowAge(showAge: Boolean) {
        this.showAge = showAge
    }

    fun setShowIdentity(showIdentity: Boolean) {
        this.showIdentity = showIdentity
    }

    fun setShowPublishTime(showPublishTime: Boolean) {
        this.showPublishTime = showPublishTime
    }

    /**
     * The line under the post: publish time and age, or the identity description.
     */
    fun getInfoText(): String? {
        return getSubtitle()
    }

    /**
     * FeedAdapter.bindFeed stores its topEnabled flag through setExpanded, so it decides whether
     * the set-top button shows.
     */
    fun canSetTop(): Boolean {
        return expanded
    }

    private var showPraise: Boolean = true
    fun isShowPraise(): Boolean {
        return showPraise
    }

    fun setShowPraise(showPraise: Boolean) {
        this.showPraise = showPraise
    }

    fun isSingleImage(): Boolean {
        // True only for exactly one image; a null list counts as not single.
        return feed?.content?.imagejsonList?.size == 1
    }

    fun singleImageUrl(): String? {
        return if (isSingleImage()) {
            feed?.content?.imagejsonList?.get(0)?.url
        } else {
            null
        }
    }
}
