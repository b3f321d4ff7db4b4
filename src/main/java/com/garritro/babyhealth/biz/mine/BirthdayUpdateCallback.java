package com.garritro.babyhealth.biz.mine;

import com.garritro.babyhealth.api.user.UpdateUserInfor;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.util.StatisticsUtil;

/**
 * Birthday update answer for MineActivity: once the server accepts it, the picked birthday is
 * stored and shown in the birthday row (date part only, as onCreate shows it).
 */
class BirthdayUpdateCallback implements APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData> {

	private final MineActivity activity;
	private final long timeStamp;

	BirthdayUpdateCallback(MineActivity activity, long timeStamp) {
		this.activity = activity;
		this.timeStamp = timeStamp;
	}

	@Override
	public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String rawResult, String bscode, String msg, boolean isSuccess) {
		if (isSuccess) {
			UserInforUtil.sIsBirthDayChanged = true;
			UserInforUtil.sBirthChanged = true;
			String birthday = APIUtils.getFormattedTimeStamp(timeStamp);
			UserInforUtil.setBabyBirthday(activity, birthday);
			if (activity.editView != null) {
				activity.editView.getUpdateTextViews()[5].setText(birthday.split(" ")[0]);
			}
			StatisticsUtil.onEvent(activity, "user_home", "修改宝宝生日成功");
		}
	}

	@Override
	public void onFailure(int statusCode, String error) {
	}
}
