/*
 * Holds an app-wide video mute flag that is saved through ProfileUtil and observed in two ways:
 * through data binding and through a plain callback list. Setting videoMute stores the value,
 * notifies binding observers and then saves it. The observer registered in init passes each change
 * on to the listed callbacks.
 */
package com.garritro.lib.util

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import com.garritro.lib.BR
import com.garritro.lib.callback.OnBooleanChangedCallback

object VolumeManager : BaseObservable() {

    /**
     * The initial value is read from the saved key once, when the object is first accessed.
     */
    @get:Bindable
    var videoMute = ProfileUtil.isKeyFlagSaved("knowledge_video_volume", true)
        set(value) {
            field = value
            // Binding callbacks, including the one from init, run here, before the new value is
            // saved.
            notifyPropertyChanged(BR.videoMute)

            ProfileUtil.setKeyFlagSaved("knowledge_video_volume", value)
        }

    /**
     * The list is public, so the duplicate check in addOnVideoMuteChangedCallback can be bypassed
     * by adding to it directly.
     */
    val videoMuteChangeCallbacks = ArrayList<OnBooleanChangedCallback>()

    init {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (propertyId == BR.videoMute) {
                    for(callback in videoMuteChangeCallbacks) {
                        callback.onValueChanged(videoMute)
                    }
                }
            }

        })
    }

    fun addOnVideoMuteChangedCallback(callback: OnBooleanChangedCallback) {
        // Skipping a callback that is already listed stops it from firing twice on a single
        // change.
        if(!videoMuteChangeCallbacks.contains(callback)) {
            videoMuteChangeCallbacks.add(callback)
        }
    }

    fun removeOnVideoMuteChangedCallback(callback: OnBooleanChangedCallback) {
        videoMuteChangeCallbacks.remove(callback)
    }
}
