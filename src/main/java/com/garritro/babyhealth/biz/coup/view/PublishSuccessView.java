/*
 * Popup shown after a post is published, letting the user dismiss it, self-recommend the post,
 * save it as an image, or share it to one of four platforms. setInfo supplies the feed, share
 * content and share listener that every action reads, so it has to run before taps do anything
 * useful; until then recommend and snapshot do nothing and sharing returns early. onFinishInflate
 * wires the child views: root, recommend and snapshot go through the double-click-guarded
 * onClickWithoutDoubleCheck, while the four share items log analytics and then call onItemClick.
 */
package com.garritro.babyhealth.biz.coup.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.SelfRecommend;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.CommentUtil;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 发帖成功弹层
 *
 */
public class PublishSuccessView extends BaseRelativeLayout implements WithoutDoubleClickCheckListener.OnClickListener{

	private static final String TAG = PublishSuccessView.class.getSimpleName();
	
	/**
	 * Context from the constructor; onItemClick casts it to Activity, and the snapshot branch
	 * checks for BaseActivity before asking for permissions.
	 */
	private Context mContext;
	
	/**
	 * Feed set by setInfo; while it is null, recommend and snapshot do nothing beyond their
	 * analytics event.
	 */
	private Feed mData;
	
	private ShareContent mShareContent;
	
	private ShareUtil.ShareListener mListener;

	public PublishSuccessView(@NonNull Context context) {
		this(context, null);
	}

	public PublishSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	
	public PublishSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// These three views share one guarded listener type that dispatches on view id in
		// onClickWithoutDoubleCheck.
		findViewById(R.id.root).setOnClickListener(new WithoutDoubleClickCheckListener(this));
		findViewById(R.id.recommend).setOnClickListener(new WithoutDoubleClickCheckListener(this));
		findViewById(R.id.snapshot).setOnClickListener(new WithoutDoubleClickCheckListener(this));
		// Share items use plain listeners so the analytics hooks run first; onItemClick then
		// applies its own fast-double-click check and reads the item's tag as the platform index.
		findViewById(R.id.publish_success_item0).setOnClickListener(new View.OnClickListener() {
			@Instrumented
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				//埋点分析 ====== Start ======
				StatisticsUtil.onClick(v) ;
				//埋点分析 ====== End ======


				onItemClick(v);
			}});
		findViewById(R.id.publish_success_item1).setOnClickListener(new View.OnClickListener() {
			@Instrumented
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				//埋点分析 ====== Start ======
				StatisticsUtil.onClick(v) ;
				//埋点分析 ====== End ======


				onItemClick(v);
			}});
		findViewById(R.id.publish_success_item2).setOnClickListener(new View.OnClickListener() {
			@Instrumented
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				//埋点分析 ====== Start ======
				StatisticsUtil.onClick(v) ;
				//埋点分析 ====== End ======


				onItemClick(v);
			}});
		findViewById(R.id.publish_success_item3).setOnClickListener(new View.OnClickListener() {
			@Instrumented
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				//埋点分析 ====== Start ======
				StatisticsUtil.onClick(v) ;
				//埋点分析 ====== End ======


				onItemClick(v);
			}});
	}

	@Override
	public void onClickWithoutDoubleCheck(View v) {
		switch (v.getId()) {
		// Either id hides the popup, and VdsAgent is told of the visibility change so its tracking
		// matches the view.
		case R.id.publish_success_view:
		case R.id.root:	
			this.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(this, View.GONE);
			break;
		case R.id.recommend:
			StatisticsUtil.onEvent(mContext, "coup_det", "自荐按钮点击");
			// With no feed the tap only records the analytics event.
			if (mData != null) {
				// Already recommended: show the success toast again without sending a new request.
				if (mData.getSelfRecommend()) {
					ToastUtil.show(mContext, R.string.recommend_success);
				} else {
					new SelfRecommend(mData.getId()).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
						@Override
						public void onSuccess(APIEmptyResponseData data, String url, String text, String cacheKey, boolean isSuccess) {
							if (isSuccess) {
								// The response arrives later, so mData is read again here; the
								// flag is set only on success, so a later tap skips the request.
								if (mData != null) {
									mData.setSelfRecommend(true);
								}
								ToastUtil.show(mContext, R.string.recommend_success);
							}
						}

						// Failures are ignored, which leaves the flag false, so a later tap sends
						// the request again.
						@Override
						public void onFailure(int statusCode, String msg) {

						}
					});
				}
			}
			break;
		case R.id.snapshot:
			StatisticsUtil.onEvent(mContext, "coup_det", "保存成图点击");
			// Storage permissions are requested only when Util.isAfterMaterial() holds and the
			// context is a BaseActivity; otherwise the snapshot runs at once. A denial does
			// nothing.
			if (Util.isAfterMaterial() && mContext instanceof BaseActivity) {
				((BaseActivity) mContext).requestPermissions(mContext.getString(R.string.image_saved_permission_query), new PermissionUtil.PermissionListener() {
					@Override
					public String[] getRequestPermissions() {
						return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
					}

					@Override
					public void granted() {
						snapshotProcess();
					}

					@Override
					public void denied(List<String> perms) {
					}
				});
			} else {
				snapshotProcess();
			}
			break;
		}
	}

	private String getSnapshotName() {
		// Requires mData to be non-null; for example, time 1000 and id 42 give
		// snapshot-1000-42.jpg.
		return "snapshot-" + System.currentTimeMillis() + "-" + mData.getId() + ".jpg";
	}

	private void snapshotProcess() {
		// Hides the popup before building the snapshot; with no feed the name is null and
		// saveSnapshot does nothing, so the popup just closes.
		this.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(this, View.GONE);
		saveSnapshot(mContext, mData, mData == null ? null : getSnapshotName(), null, null);
	}

	/**
	 * 保存成图
	 * 
	 * @param name
	 */
	public void saveSnapshot(Context context, Feed data, String name, SharePlatform pt, ShareUtil.ShareListener shareListener) {
		// Null data is a no-op; otherwise CommentUtil builds the snapshot info and ShareUtil
		// receives it with the given platform and listener, both null when called from
		// snapshotProcess.
		if (data != null) {
			ShareUtil.shareSnapshoot(context, CommentUtil.buildSnapshotInfo(context, data, name), pt, shareListener);
		}
	}
	
	public void onItemClick(View view) {
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		// Sharing needs both the listener and the content from setInfo.
		if (mListener == null || mShareContent == null) {
			return;
		}
		// The tag must parse to 0 to 3 and indexes the two parallel arrays: tag "2" selects
		// SINA_WEIBO and logs "分享-新浪微博".
		int position = Util.parseInt((String) view.getTag());
		SharePlatform[] platforms = new SharePlatform[]{SharePlatform.WEIXIN_CIRCLE, SharePlatform.WEIXIN, SharePlatform.SINA_WEIBO, SharePlatform.QQ};
		String[] messages = new String[]{"分享-朋友圈", "分享-微信好友", "分享-新浪微博", "分享-QQ好友"};
		StatisticsUtil.onEvent(mContext, "coup_det", messages[position]);
		// mContext must be an Activity here.
		ShareUtil.postShare((Activity) mContext, platforms[position], mShareContent, mListener);
	}
	 
	/**
	 * Replaces all three values at once; a null argument turns off the actions that need it.
	 */
	public void setInfo(Feed data, ShareContent content, ShareUtil.ShareListener listener) {
		this.mData = data;
		this.mShareContent = content;
		this.mListener = listener;
	}
}
