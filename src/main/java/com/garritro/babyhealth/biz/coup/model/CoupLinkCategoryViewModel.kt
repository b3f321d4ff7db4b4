/*
 * Loads a link category list and pages of links from two requests, publishing results through
 * LiveData and an inherited state value that each path sets to a fixed code. Paging settings live
 * in mutable fields: callers set keyword, sort and pageSize before getLinks, which reads pageNo
 * and advances it after each successful page. Nothing here resets pageNo, so a new search starts
 * from page 1 only if the caller sets it back.
 */
package com.garritro.babyhealth.biz.coup.model

import androidx.lifecycle.MutableLiveData

import com.garritro.babyhealth.api.coup.CoupLinkCategory
import com.garritro.babyhealth.api.coup.CoupLinkCategoryData
import com.garritro.babyhealth.api.coup.CoupLinkCategoryInfo
import com.garritro.babyhealth.api.coup.GetCoupLinks
import com.garritro.babyhealth.api.coup.GetCoupLinksData
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.ResponseErrorNotifier
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel

class CoupLinkCategoryViewModel : ObservableViewModel() {

    val categoryList = MutableLiveData<ArrayList<CoupLinkCategoryInfo>>()

    val linkList = MutableLiveData<ArrayList<UgcLinkInfo>>()

    /**
     * Returns without touching state when bizNo is null; otherwise page 1 starts with state 1 and
     * later pages with state 2, and failures follow the same split.
     */
    fun getLinks(bizNo: String?) {

        if (bizNo == null) {
            return
        }

        state.setValue(if (pageNo == 1) 1 else 2)

        GetCoupLinks(bizNo, pageNo, pageSize, keyword, sort).requestWithoutLoading(object :
            APIBase.ResponseListener<GetCoupLinksData> {

            override fun onFailure(code: Int, result: String?) {
                state.setValue(if (pageNo == 1) 3 else 2)
            }

            override fun onSuccess(
                data: GetCoupLinksData?,
                result: String?,
                code: String?,
                msg: String?,
                isBusinessSuccess: Boolean
            ) {
                if (isBusinessSuccess) {
                    hasNext.setValue(data?.hasNext ?: false)
                    state.setValue(2)
                    if (!data?.list.isNullOrEmpty()) {
                        // Posts only the page just received, not an accumulated list, so observers
                        // must append pages themselves.
                        linkList.setValue(data?.list)
                    } else {
                        if (pageNo == 1) {
                            // An empty first page sets state 2 and then 5, so observers see both
                            // values; an empty later page leaves state at 2.
                            state.setValue(5)
                        }
                    }
                    // Advances even after an empty page, so a repeated call asks for the page
                    // after it.
                    pageNo++

                } else {
                    state.setValue(if (pageNo == 1) 4 else 2)
                }
            }

            override fun onFailureWithException(string: String?, e: Exception?) {
                ResponseErrorNotifier.notifyError(this, string, e)
            }
        })
    }


    var keyword: String? = null

    var sort = 0

    var pageNo = 1

    var pageSize = 10

    /**
     * Runs independently of paging; null data or a null list takes the else branch and posts null,
     * while an empty list posts a fresh empty ArrayList.
     */
    fun getCategoryList_2() {
        state.setValue(1)
        CoupLinkCategory().requestWithoutLoading(object : APIBase.ResponseListener<CoupLinkCategoryData> {

            override fun onFailure(code: Int, result: String?) {
                state.setValue(3)
            }

            override fun onSuccess(
                data: CoupLinkCategoryData?,
                result: String?,
                code: String?,
                msg: String?,
                isBusinessSuccess: Boolean
            ) {
                if (isBusinessSuccess) {
                    if (data?.list?.isEmpty() == true) {
                        state.setValue(2)
                        categoryList.setValue(ArrayList())
                    } else {
                        state.setValue(2)
                        categoryList.setValue(data?.list)
                    }
                } else {
                    state.setValue(4)
                }
            }

            override fun onFailureWithException(string: String?, e: Exception?) {
                ResponseErrorNotifier.notifyError(this, string, e)
            }
        })
    }
}
