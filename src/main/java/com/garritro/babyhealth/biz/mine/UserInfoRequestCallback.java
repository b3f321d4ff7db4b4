package com.garritro.babyhealth.biz.mine;

import com.garritro.babyhealth.api.home.GetUserInforRequest;
import com.garritro.lib.api.APIBase;

/**
 * Own profile answer for MineActivity: shows the coup, favorite and praised counts, and keeps the
 * knowledge and collect counts that the favorites screen is opened with.
 */
class UserInfoRequestCallback implements APIBase.ResponseListener<GetUserInforRequest.UserInforResponse> {

	private final MineActivity activity;

	UserInfoRequestCallback(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GetUserInforRequest.UserInforResponse data, String rawResult, String bscode, String msg, boolean isSuccess) {
		if (data == null || data.getUserinfo() == null) {
			return;
		}
		GetUserInforRequest.UserDetailInfor detail = data.getUserinfo();
		activity.knowledgeCount = detail.getMykcount();
		activity.collectCount = detail.getMyccount();
		if (activity.coupCount != null) {
			activity.coupCount.setText(String.valueOf(detail.getCpcount()));
		}
		if (activity.favoriteCount != null) {
			activity.favoriteCount.setText(String.valueOf(detail.getCcount()));
		}
		if (activity.praisedCoupView != null && activity.praisedCoupView.getUpdateTextViews() != null) {
			activity.praisedCoupView.getUpdateTextViews()[0].setText(String.valueOf(detail.getPcount()));
		}
	}

	@Override
	public void onFailure(int statusCode, String error) {
	}
}
