/*
 * Fetches a member's personal home page and exposes it through info, keeping the user info from
 * the same response in user. loadHomePage sets the inherited state to 1 before the request, then
 * to 2 on success, 3 on failure or 4 when the response is rejected.
 */
package com.garritro.babyhealth.biz.coup.model

import androidx.lifecycle.MutableLiveData

import com.garritro.babyhealth.api.socialgraph.PersonalHomePage
import com.garritro.babyhealth.api.socialgraph.PersonalHomePageRspData
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.ResponseErrorNotifier
import com.garritro.lib.api.user.GetUserCreatorInfoReq
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel

class PersonalHomeViewModel : ObservableViewModel() {

    var user: GetUserCreatorInfoReq.CreatorUserInfoData? = null

    val info = MutableLiveData<PersonalHomePageRspData?>()

    fun loadHomePage(memberId: String) {

        state.setValue(1)

        PersonalHomePage(memberId).requestWithoutLoading(object :
            APIBase.ResponseListener<PersonalHomePageRspData> {

            override fun onFailure(code: Int, result: String?) {
                state.setValue(3)
            }

            override fun onSuccess(
                data: PersonalHomePageRspData?,
                result: String?,
                code: String?,
                msg: String?,
                isBusinessSuccess: Boolean
            ) {
                // A business success without userInfo counts as rejected (state 4), so observers
                // of info never receive data lacking a user.
                if (isBusinessSuccess && data?.userInfo != null) {
                    // user is assigned before info is posted, so an observer reacting to info can
                    // already read it.
                    user = data?.userInfo
                    info.setValue(data)
                    state.setValue(2)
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
