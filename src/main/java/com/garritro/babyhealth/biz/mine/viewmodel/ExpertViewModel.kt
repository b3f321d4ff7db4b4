/*
 * Loads an expert's profile page in two chained requests, the header data first and then the first
 * page of timeline feeds, publishing each result through LiveData for the view to observe. The
 * inherited state value moves to 1 when loading starts, to 2 once the first feed page succeeds, to
 * 4 on a business error and to 3 on a network failure; load-more requests leave state alone.
 * pageNumber and timeline carry paging between calls.
 */
package com.garritro.babyhealth.biz.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garritro.babyhealth.api.socialgraph.ExpertFeeds
import com.garritro.babyhealth.api.socialgraph.ExpertInfoBean
import com.garritro.babyhealth.api.socialgraph.ExpertPersonalHome
import com.garritro.babyhealth.api.socialgraph.ExpertPersonalHomeData
import com.garritro.babyhealth.api.socialgraph.ExpertPersonalTimeline
import com.garritro.babyhealth.api.socialgraph.ExpertPersonalTimelineRsp
import com.garritro.babyhealth.api.socialgraph.RecentLives
import com.garritro.lib.api.APIBase
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel

class ExpertViewModel : ObservableViewModel() {

    var expertInfo = MutableLiveData<ExpertInfoBean>()

    var followCount: MutableLiveData<Long> = MutableLiveData<Long>(0L)

    var fansCount: MutableLiveData<Long> = MutableLiveData<Long>(0L)

    val hasLoaded = MutableLiveData<Boolean>(false)

    var followed: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    var followStatus = MutableLiveData<Int>(0)

    var recentLives = MutableLiveData<List<RecentLives>>()

    var feeds: MutableLiveData<List<ExpertFeeds>>? = MutableLiveData()

    /**
     * Created on the first loadFeeds call and reused afterwards, so it keeps the memberId of that
     * first call.
     */
    var timeline: ExpertPersonalTimeline? = null

    var pageNumber = 1

    fun loadExpertHome(memberId: String?) {
        state.setValue(1)
        ExpertPersonalHome(memberId).requestWithoutLoading(object : APIBase.ResponseListener<ExpertPersonalHomeData> {
            override fun onSuccess(data: ExpertPersonalHomeData?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                if (isBusinessSuccess) {
                    if (data != null) {
                        expertInfo.setValue(data.expertInfo)
                        followCount.setValue(data.followCount)
                        fansCount.setValue(data.fansCount)
                        followStatus.setValue(data.expertInfo?.followStatus ?: 0)
                        recentLives.setValue(data.recentLives)
                    }
                    // Runs after any business success, even with null data, so the page still
                    // reaches state 2 through loadFeeds.
                    loadFeeds(memberId, false)
                } else {
                    state.setValue(4)
                }
            }

            override fun onFailure(code: Int, result: String?) {
                state.setValue(3)
            }
        })
    }

    fun loadFeeds(memberId: String?, loadMore: Boolean) {
        if (timeline == null) {
            timeline = ExpertPersonalTimeline("", memberId)
        }
        // A refresh restarts paging from page 1; load-more keeps the page number left by the last
        // success.
        if (!loadMore) {
            pageNumber = 1
            timeline!!.setPageNumber(1)
        }
        timeline!!.requestWithoutLoading(object : APIBase.ResponseListener<ExpertPersonalTimelineRsp> {
            override fun onSuccess(data: ExpertPersonalTimelineRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                if (isBusinessSuccess) {
                    if (!loadMore) {
                        state.setValue(2)
                    }
                    if (data != null) {
                        // Each response replaces the list with that page's feeds rather than
                        // appending to it.
                        feeds?.setValue(data.feeds)
                        hasNext.setValue(data.hasNext)
                        // Advances the page only on success with data: a refresh asks for page 1
                        // and leaves pageNumber at 2, so the next load-more requests page 2.
                        pageNumber++
                        timeline!!.setPageNumber(pageNumber)
                    }
                } else if (!loadMore) {
                    state.setValue(4)
                }
            }

            override fun onFailure(code: Int, result: String?) {
                if (!loadMore) {
                    state.setValue(3)
                }
            }
        })
    }
}
