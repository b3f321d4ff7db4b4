/*
 * Callback for feed items being viewed or clicked, where a click may carry a null feed and a
 * position string.
 */
package com.garritro.babyhealth.biz.coup.util

import com.garritro.babyhealth.api.socialgraph.Feed

interface CoupItemClickListener {
    fun onItemViewed(feed: Feed)
    fun onItemClick2(feed: Feed?, position: String?)
}
