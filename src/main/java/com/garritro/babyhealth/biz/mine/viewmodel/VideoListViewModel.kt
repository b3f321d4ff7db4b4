/*
 * Loads a member's video posts one page at a time into a LiveData list, keeping only entries whose
 * video cover URL starts with "http".
 */
package com.garritro.babyhealth.biz.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garritro.babyhealth.api.coup.GetUserVideos
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.lib.api.APIBase
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel

class VideoListViewModel : ObservableViewModel() {

    private val videos = MutableLiveData<List<Feed>>()

    var pageNumber = 1

    fun loadVideos(memberId: String?) {
        // A null member id returns without a request or any state change.
        memberId?:return
        GetUserVideos(memberId, pageNumber).requestWithoutLoading(object : APIBase.ResponseListener<GetUserVideos.GetUserVideosRsp> {
            override fun onSuccess(data: GetUserVideos.GetUserVideosRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                if (isBusinessSuccess){
                    data?.feeds?.filter {f ->
                        return@filter f.videoJson?.coverUrl?.startsWith("http") == true
                    }?.let { videos.setValue(it) }
                    hasNext.setValue(data?.hasNext())
                    // The page advances only when more remain; otherwise the next call asks for
                    // the same page again.
                    if (data?.hasNext() == true) {
                        pageNumber++
                    }
                }

                // State becomes 2 after success, business error or network failure alike.
                state.setValue(2)
            }

            override fun onFailure(id: Int, msg: String?) {
                state.setValue(2)
            }
        })
    }

    fun getVideos() = videos
}
