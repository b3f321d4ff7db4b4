/*
 * Routed screen at "/share/share" that shows a share panel over a half-transparent background. Its
 * fields hold the extras that ShareActivity$$ARouter$$Autowired.inject copies from the Intent.
 * onCreate configures the inherited mShareView with a layout choice, the platform list, the
 * content, the statistics keys and the skip model, then listens for results. A successful share
 * sets RESULT_OK and may finish the activity. onDestroy releases the view's share content.
 */
package com.garritro.babyhealth.biz.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

@Route(path = "/share/share")
public class ShareActivity extends BaseActivity {

	private static final String TAG=ShareActivity.class.getSimpleName();
	
	@Autowired(name = "statistickey")
	String mStatisticsEvent;

	@Autowired(name = "statisticlabel")
	String mStatisticsLabel;

	@Autowired(name = "content")
	ShareUtil.ShareSnapshootInfo mShareSnapshootInfo;

	@Autowired(name = "sharecontent")
	ShareContent mShareContent;

	@Autowired(name = "shareplatforms")
	ArrayList<SharePlatform> mPlatforms;

	@Autowired(name = "skipmodel")
	SkipModel mSkipModel;

	/**
	 * Only a positive value counts as a custom layout; the default 0 makes onCreate fall back to
	 * the snapshot-based init.
	 */
	@Autowired(name = "id")
	int mLayoutId;

	/**
	 * 分享后是否结束 默认为结束
	 */
	@Autowired(name = "shareisfinishaftershare")
	boolean mIsFinishAfterShare = true;

	@Override
	public int getContentView() {
		return R.layout.activity_share;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ShareUtil.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setBackgroundColor(getResources().getColor(R.color.half_transparent));

		//用于显示分享图标
		if (mShareView != null) {
			mShareView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(mShareView, View.VISIBLE);

			// Layout choice: for example, id 0 with snapshot info present calls init(mContext,
			// true, mPlatforms), and with no snapshot info calls init(mContext, false,
			// mPlatforms).
			if (mLayoutId > 0) {
				mShareView.init(mContext, mLayoutId, mPlatforms);
			} else {
				mShareView.init(mContext, mShareSnapshootInfo != null, mPlatforms);
			}

			mShareView.initShareContent(mShareContent, mShareSnapshootInfo, mStatisticsEvent, mStatisticsLabel);
			mShareView.setSkipModel(mSkipModel);

			mShareView.setListener(new ShareView.ShareResultListener() {
				@Override
				public void onShareResult(SharePlatform platform, ShareUtil.ShareError error) {
					// Only an error of NONE is handled; any other error leaves the result unset
					// and keeps the activity open.
					if (ShareUtil.ShareError.NONE == error) {

						// 分享成功
						if (platform!=null && platform == SharePlatform.DELETE) {
							setResult(RESULT_OK,new Intent("delete_note"));
						}else {
							setResult(RESULT_OK);
						}
						LogUtil.i(getLogTag(), "shareResult mIsFinishAfterShare[" + mIsFinishAfterShare + "]");
						// Without this flag set, a successful share only records the result and
						// the panel stays open until close() is called.
						if (mIsFinishAfterShare) {
							finish();
						}
					}
				}

				@Override
				public void close() {
					// Skips finish() if the activity is already finishing, for example after a
					// successful share has finished it.
					if (!isFinishing()) {
						finish();
					}
				}
			});
		}

		// Swipe-back stays off whether or not mShareView exists.
		setSwipeBackEnable(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mShareView != null) {
			// Releases the content given to initShareContent in onCreate.
			mShareView.releaseShareContent();
		}
	}

	/**
	 * Static so the anonymous listener in onCreate can log under this class's simple name.
	 */
	static String getLogTag() {
		return TAG;
	}

}
