/*
 * Observable, serializable achievement entry for data binding, made of an id, an icon, a name and
 * two display flags. Each setter stores the value and then notifies listeners with that property's
 * own id.
 */
package com.garritro.babyhealth.api.babylog.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import java.io.Serializable

open class QuizAchievementInfo : BaseObservable(), Serializable {
    /**
     * 成就 id
     */
    @get:Bindable
    var id: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(78)
        }

    /**
     * 成就展示 icon
     */
    @get:Bindable
    var icon: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(77)
        }

    /**
     * 成就名称
     */
    @get:Bindable
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(103)
        }

    /**
     * 是否展示提示
     */
    @get:Bindable
    var showHint: Boolean = false
        set(value) {
            // Defaults to false, so no hint shows until it is set.
            field = value
            notifyPropertyChanged(139)
        }

    /**
     * 是否显示【更多】按钮
     */
    @get:Bindable
    var showMore: Boolean = false
        set(value) {
            // Also false by default, so the more button stays hidden until it is set.
            field = value
            notifyPropertyChanged(144)
        }
}
