/*
 * Bindable, serializable holder of extra settings attached to content: content type, originality,
 * reprint note, tags, an attached link and a fans-only comment value. Stored fields notify data
 * binding in their setters, while the Boolean getters have no storage and are computed from those
 * fields on every read.
 */
package com.garritro.babyhealth.biz.coup.model

import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.garritro.babyhealth.api.coup.CoupTag
import com.garritro.lib.util.Util

import java.io.Serializable

open class UgcAdditionalInfo : BaseObservable(), Serializable {

    // The numbers passed to notifyPropertyChanged are generated data binding ids
    @get:Bindable
    var contentType: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(37)
            notifyPropertyChanged(178)
            notifyPropertyChanged(179)
        }

    @get:Bindable
    var originalStatus: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(106)
            notifyPropertyChanged(105)
        }


    /**
     * Maps onto originalStatus, where only 1 reads as true, so a status of 2 reads false; the
     * setter writes 1 or 0 through the originalStatus setter, which fires its notifications.
     */
    @get:Bindable
    var original: Boolean
        get() {
            return originalStatus == 1
        }
        set(value) {
            originalStatus = if (value) {
                1
            } else {
                0
            }
        }

    /**
     * contentType 1, 2 and 0 select video, rich text and text respectively; any other value makes
     * all three flags false.
     */
    @get:Bindable
    val typeVideo: Boolean
        get() {
            return contentType == 1
        }


    @get:Bindable
    val typeRichText: Boolean
        get() {
            return contentType == 2
        }


    @get:Bindable
    val typeText: Boolean
        get() {
            return contentType == 0
        }

    @get:Bindable
    var reprintInfo: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(146)
        }

    @get:Bindable
    val showReprintInfo: Boolean
        get() {
            // False for both a null and an empty reprintInfo.
            return !TextUtils.isEmpty(reprintInfo)
        }

    @get:Bindable
    var tags: ArrayList<CoupTag>? = null
        set(value) {
            field = value
            notifyPropertyChanged(167)
            notifyPropertyChanged(150)
        }

    @get:Bindable
    val showTags: Boolean
        get() {
            return Util.getCount(tags) > 0
        }

    /**
     * Plain field with no binding notification, so bound views do not refresh when it changes.
     */
    var onlyFansComment = 0

    @get:Bindable
    var ugcLink: UgcLinkInfo? = null
        set(value) {
            field = value
            notifyPropertyChanged(180)
            notifyPropertyChanged(153)
        }

    @get:Bindable
    val showUgcLink: Boolean
        get() {
            return ugcLink != null
        }
}
