/*
 * Applies the result of a consult-details request to a ConsultNewChatActivity, reaching all of
 * that activity's state through companion accessors. Any load-more state is ended first. On a
 * business success that carries expert consult data, the data goes to the chat adapter, the call
 * view model, analytics, the header view, the redirect URL and the IM login, and then drives the
 * status UI. A failure only ends load-more state.
 */
package com.garritro.babyhealth.biz.consult

import android.view.View
import com.garritro.babyhealth.api.consult.ConsultDetailsReq
import com.garritro.lib.api.APIBase
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util

internal class ConsultDetailResponseListener (
        private val loadMore: Boolean,
        private val activity: ConsultNewChatActivity        ) : APIBase.ResponseListener<ConsultDetailsReq.ConsultDetailsResponse> {
    override fun onSuccess(data: ConsultDetailsReq.ConsultDetailsResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        // This runs before the success check, so load-more ends on every success callback,
        // including one with null data or a business failure.
        if (loadMore) {
            ConsultNewChatActivity.Companion.loadMoreMessagesOf(activity, false)
        }
        // When this check fails, the callback changes nothing beyond the load-more reset above.
        if (isBusinessSuccess && data != null && data.getExpertConsult() != null) {
            val detail: ConsultDetailsReq.ExpertConsultData = data.getExpertConsult()
            ConsultNewChatActivity.Companion.getChatAdapter(activity)
                    .setExpertData(data.getExpertConsult())
            ConsultNewChatActivity.Companion.getChatAdapter(activity)
                    .setConsultId(data.getExpertConsult().getId())
            ConsultNewChatActivity.Companion.getCallViewModel(activity).consultData = detail
            StatisticsUtil.onGioEvent("expertconsult_detail", "contentID", detail.getDoctorId(), "contenttitle", detail.getDoctorName(), "type", ConsultNewChatActivity.Companion.getStatusText(activity, detail.getStatus()))

            //不是年报，且有医生头像和提示语的情况下才显示头像和提示语
            if (!detail.isReport() && Util.isNotEmpty(detail.getDoctorPortrait()) && Util.isNotEmpty(detail.getOpenRemark())) {
                ConsultNewChatActivity.Companion.getHeaderView(activity).setVisibility(View.VISIBLE)
                ConsultNewChatActivity.Companion.getHeaderView(activity).initData(detail.getDoctorId(), detail.getDoctorPortrait(), detail.getOpenRemark())
            } else {
                ConsultNewChatActivity.Companion.getHeaderView(activity).setVisibility(View.GONE)
            }

            ConsultNewChatActivity.Companion.setRedirectUrl(activity, detail.getEvaluateId())

            // IM login happens only when a helper exists and the consult is waiting or consulting;
            // any other status skips it.
            if (ConsultNewChatActivity.Companion.getImHelper(activity) != null && (detail.isStatusWaiting() || detail.isStatusConsulting())) {
                ConsultNewChatActivity.Companion.getImHelper(activity).login()
            }
            ConsultNewChatActivity.Companion.getCallViewModel(activity).icon = detail.getDoctorPortrait()
            ConsultNewChatActivity.Companion.getCallViewModel(activity).name = detail.getDoctorName()

            // Runs last, after the adapter, the header and the view model's consult data, icon and
            // name have all been filled from the same detail.
            ConsultNewChatActivity.Companion.applyConsultStatusOf(activity, detail)
        }
    }

    override fun onFailure(code: Int, result: String?) {
        if (loadMore) {
            ConsultNewChatActivity.Companion.loadMoreMessagesOf(activity, false)
        }
    }

}
