/*
 * Observable, serializable model holding a jump target and a list of quiz achievements for data
 * binding.
 */
package com.garritro.babyhealth.api.babylog.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import java.io.Serializable

open class BabyQuizAchievementInfo : BaseObservable(), Serializable {
    @get:Bindable
    var skipModel: String? = null
        set(value) {
            // The value is stored before notifying, so bound views that read the getter see the
            // new value.
            field = value
            notifyPropertyChanged(159)
        }
    var quizAchievementList: List<QuizAchievementInfo>? = null
}
