/*
 * Shows at most one completion popup per type on each calendar day. shouldRemindToday compares the
 * time stored under the type key with now and, on a new day, stores now. requestPopup then fetches
 * the completion popup for that type, tags it with statistics labels and queues it as an alert.
 */
package com.garritro.babyhealth.biz.reminded.widget;

import android.content.Context;

import com.garritro.babyhealth.api.user.GetCompleteDocument;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.lib.util.AlertBoxUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ProfileUtil;

public class RemindedHelper {
	
	public static final String VACCINE_TYPE = "vaccine";
	public static final String ANTENATAL_TYPE = "antenatal";

	private static boolean shouldRemindToday(String typeKey){
		// The day is recorded before any request is made, so a failed or empty request still uses
		// up that day's reminder.
		if (DateTimeUtil.isSameDay(ProfileUtil.getKeyValueLong(typeKey), System.currentTimeMillis())) {
			return false;
		}
		ProfileUtil.setKeyValue(typeKey, System.currentTimeMillis());
		return true;
	}

	/**
	 * 弹窗提醒
	 */
	public static void requestPopup(final Context c, final String type) {
		if (!shouldRemindToday(type)){
			return;
		}

		// Any type other than ANTENATAL_TYPE, including VACCINE_TYPE, is treated as the vaccine
		// case.
		final boolean isAntanatal = type.equals(ANTENATAL_TYPE);
		GetCompleteDocument completeDocument = new GetCompleteDocument(isAntanatal);
		completeDocument.post(new APIBase.ResponseListener<GetCompleteDocument.GetCompleteDocumentResponse>() {
			@Override
			public void onSuccess(GetCompleteDocument.GetCompleteDocumentResponse data, String url, String errorCode, String error, boolean succ) {
				// Nothing is shown when the request fails or the response has no popup.
				if (succ && (null != data) && null != data.getPopup()) {
					AlertBoxInfo alertBoxInfo = data.getPopup();
					alertBoxInfo.setStatisticInfo(isAntanatal ? "产检完成" : "疫苗完成", "coup_create_visit", "coup_create_open", "coup_create_close");
					AlertBoxUtil.addAlert(c, alertBoxInfo, null, false);
				}
			}

			@Override
			public void onFailure(int statusCode, String error) {

			}

			@Override
			public void onFailureWithException(String url, Exception exception) {
				ResponseErrorNotifier.notifyError(this, url, exception);
			}
		});
	}
	
}
