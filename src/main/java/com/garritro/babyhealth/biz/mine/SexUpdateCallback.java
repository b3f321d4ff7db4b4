package com.garritro.babyhealth.biz.mine;

import com.garritro.babyhealth.api.user.UpdateUserInfor;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.lib.api.APIBase;

/**
 * Sex update answer for MineActivity: the sex is stored, and shown in the sex row, only after the
 * server accepts it. The key follows the picker's labels: 0 unknown, 1 boy, 2 girl.
 */
class SexUpdateCallback implements APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData> {

	private final MineActivity activity;
	private final int sex;

	SexUpdateCallback(MineActivity activity, int sex) {
		this.activity = activity;
		this.sex = sex;
	}

	@Override
	public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String rawResult, String bscode, String msg, boolean isSuccess) {
		if (isSuccess) {
			UserInforUtil.setSex(activity, sex);
			if (activity.editView != null) {
				activity.editView.getUpdateTextViews()[6].setText(sex == 1 ? "男孩" : (sex == 2 ? "女孩" : "未知"));
			}
		}
	}

	@Override
	public void onFailure(int statusCode, String error) {
	}
}
