/*
 * List item holding a title, more-text, jump target and quiz entries. It tags itself as item type
 * 22 and notifies bound views when any of its three bindable texts changes.
 */
package com.garritro.babyhealth.api.babylog.model

import androidx.databinding.Bindable

import com.garritro.babyhealth.api.babylog.GetRecordHome

import java.io.Serializable

open class MoreQuizInfo : GetRecordHome.BaseRecordItemData(), Serializable {
    init {
        // Runs on every construction, so each instance has type 22 before any property is set.
        setItemDataType(22)
    }
    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(170)
        }

    @get:Bindable
    var moreText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(102)
        }

    @get:Bindable
    var skipModel: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(159)
        }
    /**
     * Plain property: replacing this list sends no change notification.
     */
    var moreQuizItemList: List<QuizInfo>? = null
}
