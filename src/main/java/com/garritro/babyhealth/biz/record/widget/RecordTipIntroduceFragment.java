/*
 * Holds the share title, content and URL read from the arguments in onViewCreated, and serves the
 * close button and three share buttons from a single onClick. Each share button logs an event,
 * picks a platform and builds a ShareContent whose content is cut to 100 characters. It then posts
 * the share and finishes the host activity on success. The "more" button builds similar content
 * and hands it to the router's share page. Clicks rely on the fields that onViewCreated has
 * already filled.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ShareListenerUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 评测tip外部页的介绍
 */

public class RecordTipIntroduceFragment extends BaseFragment implements View.OnClickListener {

	private String title; // 分享的标题
	private String content; // 分享的内容
	private String shareUrl; // 分享的url

	@Override
	public int getContentView() {
		return R.layout.record_tip_introduce;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		StatisticsUtil.onClick(v);
		// Fast repeated taps are dropped before any event is logged or any share starts.
		if (ButtonClickUtil.isFastDoubleClick(v))
			return;

		if (getActivity() == null) {
			return;
		}

		// Platform stays null for any view id not listed below, so such clicks share nothing.
		SharePlatform platform = null;
		switch (v.getId()) {
			case R.id.friend:
				platform = SharePlatform.WEIXIN_CIRCLE;
                StatisticsUtil.onEvent(getActivity(), "tips_yxy", "第三页朋友圈分享点击");
				break;
			case R.id.qq:
				platform = SharePlatform.QQ;
                StatisticsUtil.onEvent(getActivity(), "tips_yxy", "第三页QQ好友分享点击");
				break;
			case R.id.weixin:
				platform = SharePlatform.WEIXIN;
                StatisticsUtil.onEvent(getActivity(), "tips_yxy", "第三页微信好友分享点击");
				break;
			// Close finishes the host and returns at once, skipping the share code below.
			case R.id.close_tip:
				if (getActivity() != null) {
					getActivity().finish();
				}
				return;
			default:
		}

		if (platform != null) {
			// When this check returns true the share is abandoned, and nothing is posted or logged
			// beyond the click event.
			if(ShareUtil.isShowUninstallToast(getActivity(), platform)) {
				return;
			}
			ShareContent shareContent = new ShareContent(getActivity());
			shareContent.setTitle(title);
			shareContent.setTitleForGio(title);
			// The URL is set only when it is non-empty, so an empty "shareurl" argument leaves
			// ShareContent's own URL value unchanged.
			if (!TextUtils.isEmpty(shareUrl))
				shareContent.setUrl(shareUrl);
			shareContent.setContentType(ShareContent.ContentType.RecordTip);
			// Content longer than 100 characters keeps only its first 100. For example, 150
			// characters become 100, while 40 stay as they are.
			shareContent.setContent(content.length() > 100 ? content.substring(0, 100) : content);
			// Of the listener callbacks, only onSuccess acts: it closes the host activity. Start
			// and failure are ignored, so the page stays open after a failed share.
			ShareUtil.postShare(getActivity(), platform, ShareUtil.processBeforeShare(getActivity(), platform, shareContent), new ShareUtil.ShareListener() {
				@Override
				public String getShareFrom() {
					return ShareListenerUtil.getShareUrl(this);
				}

				@Override
				public void onStart(SharePlatform platform) {
				}

				@Override
				public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
				}

				@Override
				public void onSuccess(SharePlatform platform) {
					if (getActivity() != null) {
						getActivity().finish();
					}
				}
			});
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		title = getArguments().getString("title");
		content = getArguments().getString("content");
		shareUrl = getArguments().getString("shareurl");
		
		ImageView closeTip = view.findViewById(R.id.close_tip);
		ImageView friend = view.findViewById(R.id.friend);
		ImageView weixin = view.findViewById(R.id.weixin);
		ImageView qq = view.findViewById(R.id.qq);
		
		closeTip.setOnClickListener(this);
		friend.setOnClickListener(this);
		weixin.setOnClickListener(this);
		qq.setOnClickListener(this);

		TextView more = view.findViewById(R.id.more);
		more.setClickable(true);
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if (ButtonClickUtil.isFastDoubleClick(view))
					return;
				
				if (getActivity() == null)
					return;
                StatisticsUtil.onEvent(getActivity(), "tips_yxy", "第三页更多分享方式按钮点击");
				ShareContent shareContent = new ShareContent(getActivity());
				shareContent.setTitle(title);
				if (!TextUtils.isEmpty(shareUrl))
					shareContent.setUrl(shareUrl);
				
				String shareContent2 = content;
				// substring(0, 100) throws when the content is shorter than 100 characters, and
				// the catch then keeps the full text. A 40-character content therefore passes
				// through unchanged, matching the trim used by the share buttons.
				try {
					shareContent2 = shareContent2.substring(0, 100);
				} catch (Throwable e) {}
				shareContent.setContent(shareContent2);
				shareContent.setContentType(ShareContent.ContentType.RecordTip);
				// Unlike the direct share buttons, this path sets no title for statistics and
				// hands the content to the router's share page instead of posting it.
				RouterUtil.openRecordTipShare(shareContent, "knowledge");
			}
		});
	}
}
