/*
 * Keeps the like and dislike state for data binding and loads the reason configuration. Setting
 * liked or disliked raises two property-change notifications each, but only when the value
 * actually changes. loadReasonConfig fetches in viewModelScope and publishes the first item of
 * each likedType into the LiveData fields. Observers therefore receive the items when the load
 * completes, and the request is cancelled when the view model is cleared.
 */
package com.garritro.babyhealth.biz.audio.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garritro.lib.api.liked.GetLikeReasonCfg
import com.garritro.lib.api.liked.LikeReasonListItem
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel
import kotlinx.coroutines.launch

class LikeOrNotViewModel : ObservableViewModel() {

    /**
     * Holds the first config item with likedType 0. It stays unchanged if a load finds none.
     */
    val likeReasons = MutableLiveData<LikeReasonListItem?>()

    val dislikeReasons = MutableLiveData<LikeReasonListItem?>()

    @Bindable
    var liked: Boolean = false
        set(value) {
            // The equality guard stops bindings from being notified again when the same value is
            // set twice.
            if (field != value) {
                field = value
                notifyPropertyChanged(90)
                notifyPropertyChanged(94)
            }
        }

    @Bindable
    var disliked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(50)
                notifyPropertyChanged(51)
            }
        }

    var remark: String? = null

    @Bindable
    fun getDislikeText() = if (disliked) "已踩" else "踩"


    @Bindable
    fun getLikeText() = if (liked) "已赞" else "赞"

    fun loadReasonConfig(api: GetLikeReasonCfg) {
        viewModelScope.launch {
            val response = api.request()
            // Only a response that the api reports as having data is processed. Otherwise both
            // LiveData fields keep their previous values.
            if (api.hasData(api.checkState(response))) {
                response?.data?.list?.let { list ->
                    val likeReason = list.filter { it.likedType == 0 }
                    if (likeReason.isNotEmpty()) {
                        // Assigning value directly relies on viewModelScope running on the main
                        // dispatcher.
                        likeReasons.value = likeReason.get(0)
                    }
                    val dislikeReasonList = list.filter { it.likedType == 1 }
                    if (dislikeReasonList.isNotEmpty()) {
                        dislikeReasons.value = dislikeReasonList.get(0)
                    }
                }
            }
        }
    }
}
