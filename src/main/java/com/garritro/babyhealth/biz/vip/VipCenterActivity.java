/*
 * Member-centre page built on WebviewActivity. On creation it requests a share picture for the
 * user's nickname and gives the returned URL to the web view fragment for sharing. The right title
 * button gets extra margins and opens the member detail page, ignoring fast repeat taps.
 */
package com.garritro.babyhealth.biz.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.vipuser.MySharePic;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.activity.WebviewActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UserInforUtil;

/**
 * 会员中心
 */
@Route(path = "/vip/center")
public class VipCenterActivity extends WebviewActivity {
	private static final String TAG = "VipCenterActivity";

	private void loadSharePic() {
		new MySharePic(UserInforUtil.getNickName()).request(mContext, false, true, new APIBase.ResponseListener<MySharePic.MySharePicResponseData>() {
			@Override
			public void onSuccess(MySharePic.MySharePicResponseData responseData, String url, String errorCode, String errorMsg, boolean cache) {
				// The URL is used only when the cache flag is true and data is present. It is
				// skipped if webViewFragment does not exist yet.
				if (cache && responseData != null) {
					LogUtil.d(TAG, "onSuccess imgUrl[" + responseData.getSharePicUrl() + "]");
					if (webViewFragment != null) {
						webViewFragment.setShareImgUrl(responseData.getSharePicUrl());
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}

			@Override
			public void onFailureWithException(String url, Exception e) {
				ResponseErrorNotifier.notifyError(this, url, e);
			}
		});
	}

	@Override
	public void initRightButton(Button buttonRight) {
		super.initRightButton(buttonRight);
		// Casts to FrameLayout params and sets margins of 5 left and 15 right in dp converted to
		// pixels; at density 3 that gives 15 px and 45 px.
		FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)buttonRight.getLayoutParams();
		int padding = 15;
		float density = getResources().getDisplayMetrics().density;
		int hPadding = (int)(5*density);
		int rightPadding = (int)(padding*density);
		layoutParams.setMargins(hPadding,0, rightPadding,0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadSharePic();
	}

	@Override
	public void onRightButtonClick(View view) {
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		RouterUtil.openMemberDetail();
	}
}
