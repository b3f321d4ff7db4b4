/*
 * Loads the VIP category tree and the content for one category, and exposes the results to the UI
 * through LiveData. loadCategories fetches the tree, adds a "全部" entry to each level that has
 * children, publishes the tree and then calls loadContent for the requested or first category.
 * loadContent resets both page counters and flattens the response into typed rows through
 * buildContentList. loadLectureList and loadAudioList then fetch further pages from those
 * counters. The callbacks also write the inherited state and hasNext values.
 */
package com.garritro.babyhealth.biz.vip.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garritro.babyhealth.api.vip.AudioListTagRspData
import com.garritro.babyhealth.api.vip.CategoryContentRspData
import com.garritro.babyhealth.api.vip.CategoryInfo
import com.garritro.babyhealth.api.vip.CategoryLectureInfo
import com.garritro.babyhealth.api.vip.CategoryLoadMoreInfo
import com.garritro.babyhealth.api.vip.CategoryNameInfo
import com.garritro.babyhealth.api.vip.CategoryNoData
import com.garritro.babyhealth.api.vip.CategoryRspData
import com.garritro.babyhealth.api.vip.ContentType
import com.garritro.babyhealth.api.vip.GetAudioListByTag
import com.garritro.babyhealth.api.vip.GetCategoryContent
import com.garritro.babyhealth.api.vip.GetLectureListByTag
import com.garritro.babyhealth.api.vip.GetTagLib
import com.garritro.babyhealth.api.vip.LectureListTagRspData
import com.garritro.lib.api.APIBase
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel
import com.garritro.lib.util.Util

class CategoryViewModel : ObservableViewModel() {

    /**
     * Next lecture page to request; loadContent resets it to 2, and each lecture response that
     * succeeds with data adds one.
     */
    var lecturePage = 2
    /**
     * Next audio page to request, reset the same way and advanced only by loadAudioList.
     */
    var audioPage = 2
    val categories = MutableLiveData<List<CategoryInfo>>()
    val contentData = MutableLiveData<CategoryContentRspData>()
    /**
     * Screen rows. loadContent replaces the whole list, and loadLectureList replaces it with only
     * the newly fetched page rows.
     */
    val contentTypes = MutableLiveData<List<ContentType>>()
    val audioHasNext = MutableLiveData<Boolean>()
    /**
     * Holds only the latest audio page from loadAudioList, not the accumulated list.
     */
    val audioContentTypes = MutableLiveData<List<ContentType>>()
    /**
     * Starts false and becomes true once any loadContent response or failure arrives.
     */
    val contentLoaded = MutableLiveData(false)

    /**
     * Sets state to 1, then ends with 3 on failure, 4 on an unsuccessful or null response, or 5 on
     * an empty list; in these three cases content is never requested.
     */
    fun loadCategories(categoryId: String?) {
        state.value = 1
        GetTagLib().requestWithoutLoading(object : APIBase.ResponseListener<CategoryRspData> {
            override fun onSuccess(data: CategoryRspData?, originData: String?, code: String?, msg: String?, success: Boolean) {
                if (success && data != null) {
                    val list = data.list
                    if (!list.isNullOrEmpty()) {
                        for (categoryInfo in data.list) {
                            val children = categoryInfo.children
                            if (!children.isNullOrEmpty()) {
                                // Inserts a first child that reuses the parent's id and pid, with
                                // path parent path + "/全部"; a parent with id "12" and path "a"
                                // gains a child with id "12" and path "a/全部". The cast mutates the
                                // response list in place, so that list must be mutable at runtime.
                                var allChild = CategoryInfo()
                                allChild.pid = categoryInfo.id
                                allChild.id = categoryInfo.id
                                allChild.label = "全部"
                                allChild.path = categoryInfo.path + "/" + allChild.label
                                (categoryInfo.children as MutableList<CategoryInfo>).add(0, allChild)
                                // The second level gets the same inserted entry; deeper levels are
                                // left unchanged.
                                for (child in categoryInfo.children!!) {
                                    val grandChildren = child.children
                                    if (!grandChildren.isNullOrEmpty()) {
                                        allChild = CategoryInfo()
                                        allChild.pid = child.id
                                        allChild.id = child.id
                                        allChild.label = "全部"
                                        allChild.path = child.path + "/" + allChild.label
                                        (child.children as MutableList<CategoryInfo>).add(0, allChild)
                                    }
                                }
                            }
                        }
                        // Published only after the insertions, so observers see the entries
                        // already added.
                        categories.value = data.list
                        // A given id is passed as both first and last; otherwise the first
                        // top-level category's id is used.
                        if (!categoryId.isNullOrEmpty()) {
                            loadContent(categoryId, categoryId)
                        } else {
                            val categoryInfo = Util.getItem(data.list, 0)
                            categoryInfo?.let { loadContent(it.id, it.id) }
                        }
                    } else {
                        state.value = 5
                    }
                } else {
                    state.value = 4
                }
            }

            override fun onFailure(statusCode: Int, content: String?) {
                state.value = 3
            }

        })
    }

    /**
     * Pages restart at 2 for every new category; each of the three outcomes ends with state 2 and
     * contentLoaded true.
     */
    fun loadContent(first: String?, last: String?) {
        lecturePage = 2
        audioPage = 2
        val s = state.value
        // Skips writing 1 again when it is already set, as it is when loadCategories calls this
        // method.
        if (null == s || s != 1) {
            state.value = 1
        }
        GetCategoryContent(first, last).requestWithoutLoading(object : APIBase.ResponseListener<CategoryContentRspData> {
            override fun onSuccess(data: CategoryContentRspData?, originData: String?, code: String?, msg: String?, success: Boolean) {
                state.value = 2
                if (success && data != null) {
                    contentLoaded.value = true
                    contentData.value = data
                    contentTypes.value = buildContentList(data)
                    audioHasNext.value = data.audioHasNext
                    // hasNext tracks lecture paging; audio paging uses audioHasNext.
                    hasNext.value = data.lectureHasNext
                } else {
                    contentLoaded.value = true
                    val list = arrayListOf<ContentType>()
                    val noData = CategoryNoData()
                    // A successful call with null data shows 5, an unsuccessful one shows 4.
                    noData.setState(if (success) 5 else 4)
                    list.add(noData)
                    contentTypes.value = list
                }
            }

            override fun onFailure(statusCode: Int, content: String?) {
                state.value = 2
                contentLoaded.value = true
                val list = arrayListOf<ContentType>()
                val noData = CategoryNoData()
                noData.setState(3)
                list.add(noData)
                contentTypes.value = list
            }


        })
    }

    /**
     * Row order is recommendations, then expert items, then audio, an optional load-more row,
     * courses, and finally lecture pairs. Each non-empty section except recommendations starts
     * with a header.
     */
    private fun buildContentList(data: CategoryContentRspData): List<ContentType> {
        val list = arrayListOf<ContentType>()
        val recommendList = data.recommendList
        if (!recommendList.isNullOrEmpty()) {
            // Item positions are 1-based within their own section.
            recommendList.forEachIndexed { index, categoryRecommend -> categoryRecommend.statisticsPosition = index + 1 }
            list.addAll(recommendList)
        }
        val expertList = data.expertAudioTopicList
        if (!expertList.isNullOrEmpty()) {
            val expert = CategoryNameInfo("专家好课")
            // A header is marked first only when no row comes before it.
            expert.isFirst = list.isEmpty()
            list.add(expert)
            expertList.forEachIndexed { index, e -> e.statisticsPosition = index + 1 }
            list.addAll(expertList)
        }
        val audioList = data.audioList
        if (!audioList.isNullOrEmpty()) {
            val audio = CategoryNameInfo("8分钟育儿精讲")
            audio.isFirst = list.isEmpty()
            list.add(audio)
            audioList.forEachIndexed { index, e -> e.statisticsPosition = index + 1 }
            list.addAll(audioList)
        }
        // Depends only on the flag, so it is added even when the audio list is empty.
        if (data.audioHasNext) {
            list.add(CategoryLoadMoreInfo("点击展开更多"))
        }
        val courseList = data.courseList
        if (!courseList.isNullOrEmpty()) {
            val course = CategoryNameInfo("孕育学院")
            course.isFirst = list.isEmpty()
            list.add(course)
            courseList.forEachIndexed { index, e -> e.statisticsPosition = index + 1 }
            list.addAll(courseList)
        }
        val lectureList = data.lectureList
        if (!lectureList.isNullOrEmpty()) {
            val lecture = CategoryNameInfo("王牌讲堂")
            lecture.isFirst = list.isEmpty()
            list.add(lecture)
            // Lectures become two per row: 5 lectures give i = 0, 2, 4, which yields the rows
            // (0,1), (2,3) and (4,5). Index 5 is past the end, so Util.getItem supplies that row's
            // right side.
            for (i in 0..lectureList.lastIndex step 2) {
                val leftLecture = Util.getItem(lectureList, i)
                val rightLecture = Util.getItem(lectureList, i + 1)
                val lectureInfo = CategoryLectureInfo(leftLecture, rightLecture)
                // Row positions are 0-based here (0, 1, 2), unlike the 1-based section items.
                lectureInfo.statisticsPosition = i / 2
                list.add(lectureInfo)
            }
        }
        // With nothing to show, a single no-data row with state 5 is added.
        if (list.isEmpty()) {
            val noData = CategoryNoData()
            noData.setState(5)
            list.add(noData)
        }
        return list
    }

    /**
     * Does not touch state. It requests page lecturePage, and only a successful response with data
     * advances the page.
     */
    fun loadLectureList(first: String?, last: String?) {
        val apiGetLectureListByTag = GetLectureListByTag(first, last)
        apiGetLectureListByTag.setPageNumber(lecturePage)
        apiGetLectureListByTag.requestWithoutLoading(object: APIBase.ResponseListener<LectureListTagRspData> {
            override fun onSuccess(data: LectureListTagRspData?, originData: String?, code: String?, msg: String?, success: Boolean) {
                if (success) {
                    if (data != null) {
                        hasNext.value = data.hasNext
                        lecturePage++
                        val lectureList = data.lectureList
                        if (!lectureList.isNullOrEmpty()) {
                            val list = arrayListOf<ContentType>()
                            for (i in 0..lectureList.lastIndex step 2) {
                                val leftLecture = Util.getItem(lectureList, i)
                                val rightLecture = Util.getItem(lectureList, i + 1)
                                val lectureInfo = CategoryLectureInfo(leftLecture, rightLecture)
                                list.add(lectureInfo)
                            }
                            // Replaces contentTypes with just this page's rows. These rows get no
                            // statisticsPosition.
                            contentTypes.value = list
                        }
                    }
                } else {
                    // An unsuccessful response or failure stops lecture paging. A successful
                    // response with null data leaves hasNext unchanged.
                    hasNext.value = false
                }
            }

            override fun onFailure(statusCode: Int, content: String?) {
                hasNext.value = false
            }

        })
    }

    /**
     * Sets state to 1 for the request and back to 2 on every outcome. The page and audioHasNext
     * change only on a successful response with data.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadAudioList(first: String?, last: String?) {
        state.value = 1
        val apiGetAudioListByTag = GetAudioListByTag(first, last)
        apiGetAudioListByTag.setPageNumber(audioPage)
        apiGetAudioListByTag.requestWithoutLoading(object : APIBase.ResponseListener<AudioListTagRspData> {
            override fun onSuccess(data: AudioListTagRspData?, originData: String?, code: String?, msg: String?, success: Boolean) {
                state.value = 2
                if (success && data != null) {
                    audioPage++
                    audioHasNext.value = data.hasNext
                    val list = data.audioList
                    if (list != null) {
                        // The unchecked cast lets the audio items be published as ContentType
                        // rows; a null list leaves the previous value in place.
                        audioContentTypes.value = list as MutableList<ContentType>
                    }
                }
            }

            override fun onFailure(statusCode: Int, content: String?) {
                state.value = 2
            }

        })
    }
}
