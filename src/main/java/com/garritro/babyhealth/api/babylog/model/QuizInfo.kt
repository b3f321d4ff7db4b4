/*
 * Observable, serializable quiz entry for data binding. Every property except sn notifies
 * listeners on change, and each uses its own id.
 */
package com.garritro.babyhealth.api.babylog.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import java.io.Serializable

open class QuizInfo : BaseObservable(), Serializable {
    /**
     * 小测 id
     */
    @get:Bindable
    var id: String? = null
        set(value) {
            field = value
            // The field is set first, so a listener that reads id sees the new value.
            notifyPropertyChanged(78)
        }

    /**
     * 小测标识
     */
    var sn: String? = null

    /**
     * 小测展示 img
     */
    @get:Bindable
    var img: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(83)
        }

    @get:Bindable
    var angleText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }
    /**
     * 小测标题
     */
    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(170)
        }

    /**
     * 小测跳转参数
     */
    @get:Bindable
    var skipModel: String? = null
        set(value) {
            field = value
            // Uses id 159, the same one passed for skipModel in MoreQuizInfo and
            // BabyQuizAchievementInfo; title likewise shares 170 with MoreQuizInfo.
            notifyPropertyChanged(159)
        }
}
