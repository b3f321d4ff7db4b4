package com.garritro.babyhealth.biz.mine;

import android.text.TextUtils;

import com.garritro.babyhealth.api.user.UpdateUserInfor;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.db.AccountDatabaseHelper;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;

/**
 * Head image upload answer for MineActivity: stores the returned icon locally and in the account
 * database; the temporary file is deleted in every case.
 */
class PhotoUploadCallback implements APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData> {

	private final MineActivity activity;
	private final String filePath;

	PhotoUploadCallback(MineActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String rawResult, String bscode, String msg, boolean isSuccess) {
		if (isSuccess && data != null && !TextUtils.isEmpty(data.getUsIco())) {
			UserInforUtil.setUserIcon(activity, data.getUsIco());
			AccountDatabaseHelper.getHelper().updateIcon(UserInforUtil.getUserId(), "", data.getUsIco());
			StatisticsUtil.onEvent(activity, "user_home", "更换头像成功");
		}
		ImageUtil.deleteTempFile(activity, filePath);
	}

	@Override
	public void onFailure(int statusCode, String error) {
		ImageUtil.deleteTempFile(activity, filePath);
	}
}
