/*
 * User search tab. Before the shared binding runs, it moves the response's userList into the
 * generic list field.
 */
package com.garritro.babyhealth.biz.search.fragment

import com.garritro.babyhealth.api.search.SearchUserRsp
import com.garritro.babyhealth.api.search.model.SearchResultItemUser
import com.garritro.babyhealth.api.search.repository.SearchUserRepository

class SearchResultFragmentUser :
        SearchResultFragment<SearchResultItemUser, SearchUserRsp, SearchUserRepository>() {

    override var repository: SearchUserRepository? = SearchUserRepository::class.java.newInstance()

    override val sourceTag: String? get() {
        return "用户"
    }

    override fun bindPageData(data: SearchUserRsp?) {
        // With null data, both safe calls do nothing and super still receives null.
        data?.list = data?.userList
        super.bindPageData(data)
    }

}
