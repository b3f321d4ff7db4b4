/*
 * Holds a search screen's UI state and exposes it two ways: to data binding through
 * notifyPropertyChanged, and to observers through the LiveData fields. The resultCount, checked
 * and childMode setters copy the new value into LiveData before they notify. The tab flags and
 * stageLabel are worked out on each read from tags and selectedIndex, so tags must be set before
 * selectedIndex is used.
 */
package com.garritro.babyhealth.biz.search.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.garritro.babyhealth.BR
import com.garritro.babyhealth.biz.search.util.trackSearchChange
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel

class SearchStatusViewModel : ObservableViewModel() {
    var keyword: String? = null

    /**
     * Notifies on every assignment, even of an equal value, so observers of resultCountLive see
     * repeated counts.
     */
    var resultCount: Int = 0
        @Bindable get() = field
        set(value) {
            field = value
            resultCountLive.value = resultCount
            notifyPropertyChanged(BR.resultCount)
        }

    var checked: Boolean = false
        @Bindable get() = field
        set(value) {
            // Unlike resultCount, an equal value is ignored, so checkedLive and the binding fire
            // only on a real change.
            if (field != value) {
                field = value
                checkedLive.value = checked
                notifyPropertyChanged(BR.checked)
            }
        }

    /**
     * Index into tags; the derived getters call tags.get with it, which throws when tags is
     * non-null and the index is out of range. Assigning tags alone notifies nothing, so labels
     * refresh only on the next selectedIndex or childMode assignment.
     */
    var selectedIndex: Int = 0
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedIndex)
            notifyPropertyChanged(BR.stageLabel)
            notifyPropertyChanged(BR.userTab)
            notifyPropertyChanged(BR.recipeOrUserTab)
            notifyPropertyChanged(BR.tipsTab)
            notifyPropertyChanged(BR.recipeTab)
        }

    var tags: MutableList<String>? = null

    var hasMore: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasMore)
        }

    private val stageLive = MutableLiveData<Int>()

    val checkedLive = MutableLiveData<Boolean>(false)

    val resultCountLive = MutableLiveData<Int>()

    val keywordLive = MutableLiveData<String>()

    val stage: MutableLiveData<Int>
        get() = stageLive

    val titleLive = MutableLiveData<String?>()
    val moreLive = MutableLiveData<Boolean>()

    var childMode: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            // Child mode maps to stage 0 and the other mode to stage 1.
            stageLive.value = if (childMode) 0 else 1
            notifyPropertyChanged(BR.childMode)
            notifyPropertyChanged(BR.searchHint)
            notifyPropertyChanged(BR.stageLabel)
        }

    val stageLabel: String
        @Bindable get() {
            val stage = if (childMode) "育儿期" else "孕期"
            val tag = tags?.get(selectedIndex)
            // Empty when tags is null, when the tag is empty, or on the recipe or user tab;
            // otherwise the stage word is followed directly by the tag.
            return if (tag.isNullOrEmpty() || isRecipeOrUserTab) "" else "${stage}${tag}"
        }


    val searchHint
        @Bindable get() = if (childMode) "搜孕期" else "搜育儿期"

    val isRecipeOrUserTab: Boolean
        @Bindable get() = when (tags?.get(selectedIndex)) {
            "食谱", "用户" -> true
            else -> false
        }

    val isRecipeTab: Boolean
        @Bindable get() = tags?.get(selectedIndex) == "食谱"

    val isTipsTab: Boolean
        @Bindable get() = tags?.get(selectedIndex) == "妙招"

    val isUserTab: Boolean
        @Bindable get() = tags?.get(selectedIndex) == "用户"

    fun toggleChildMode() {
        childMode = !childMode
        // Runs after the flip, so tracking receives the hint for the new mode.
        trackSearchChange(titleLive.value, searchHint)
    }

}
