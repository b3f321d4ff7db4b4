/*
 * Shows one featured topic picked by an integer id. onCreate hosts a SpecialDetailFragment built
 * from mId, and the fragment hands the loaded topic back through onTopicLoaded, which stores it in
 * topicDetail. Both action-bar buttons read that stored topic and ignore taps until it arrives.
 * The right button opens sharing with content built from the topic. The share-slot button is used
 * as a favorite toggle: it sends a CollectionRequest, flips the topic's collection flag on success
 * and broadcasts the change. Two public methods recolor the action-bar background, one by an alpha
 * factor and one as an on/off switch.
 */
package com.garritro.babyhealth.biz.special;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collection.CollectionRequest;
import com.garritro.babyhealth.api.special.FindTopicByKid;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.special.fragment.SpecialDetailFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Route(path = "/discovery/special_detail")
public class SpecialDetailActivity extends BaseActivity implements SpecialDetailFragment.SpecialDetailListener {
	
	public static final String KID_KEY = "kid";
	
	@Autowired(name = KID_KEY)
	protected int mId;
	
	/**
	 * Holds the button passed to initShareButton, which serves as the favorite toggle;
	 * updateFavoriteButton and the request callbacks swap its icon.
	 */
	private Button favoriteButton;
	
	/**
	 * Null until the fragment reports a loaded topic, and both click handlers check it first. The
	 * favorite callbacks change its collection flag in place, so the next tap picks the opposite
	 * request.
	 */
	private FindTopicByKid.Kb topicDetail;

	private SpecialDetailFragment fragment;

	public static Intent newIntent(Context context, int id) {
		Intent intent = new Intent(context, SpecialDetailActivity.class);
		intent.putExtra(KID_KEY, id);
		return intent;
	}

	/**
	 * Builds the share payload from a loaded topic: its id as text, titled texts for each channel,
	 * the share link, the small image and two excerpts of paperinfo.
	 */
	private ShareContent getDefaultShareContent(FindTopicByKid.Kb topicDetail) {
		ShareContent shareContent = new ShareContent(mContext);

		shareContent.setContentId(String.valueOf(topicDetail.getKid()));

		shareContent.setFromType("截屏分享");
		shareContent.setTitle("精选专题 #" + topicDetail.getKtitle() + "#，你想知道的都在这里-示例应用");

		shareContent.setContentType(ShareContent.ContentType.Special);

		// Excerpts are cut to 60 chars; shorter text is used as a whole
		String content = topicDetail.getPaperinfo();
		// A null paperinfo also lands in the catch, so content keeps whatever was read.
		try {
			content = content.substring(0, 60);
		} catch (Throwable e) {}
		shareContent.setWeiboContent("示例应用精选专题《 " + topicDetail.getKtitle() + "》：" + content
				+ "…点击查看全文");
		shareContent.setSmsContent(
				"示例应用精选专题 #" + topicDetail.getKtitle() + "#，你想知道的都在这里，点击链接查看");

		shareContent.setUrl(topicDetail.getShareurl());

		shareContent.setImageUrl(topicDetail.getSmallimg());

		// Re-reads the full text because content was already cut to 60 characters; the general
		// content gets its own 100-character excerpt the same way.
		content = topicDetail.getPaperinfo();
		try {
			content = content.substring(0, 100);
		} catch (Throwable e) {}
		shareContent.setContent(content);

		return shareContent;
	}


	/**
	 * Chooses the filled or outline icon from the topic's collection flag; a null topic leaves the
	 * current icon in place.
	 */
	private void updateFavoriteButton(FindTopicByKid.Kb topicDetail) {
		if (topicDetail != null) {
			if (topicDetail.iscollection()) {
				favoriteButton.setBackgroundResource(R.drawable.ic_favorited_shadow);
			} else {
				favoriteButton.setBackgroundResource(R.drawable.ic_favorite_shadow);
			}
		}
	}
	
	@Override
	public void onTopicLoaded(FindTopicByKid.Kb topicDetail) {
		if (topicDetail != null) {
			this.topicDetail = topicDetail;
			updateFavoriteButton(topicDetail);
		}
	}

	@Override
	public int getContentView() {
		return R.layout.special_detail_activity;
	}

	@Override
	public Object getTitleString() {
		return " ";
	}

	@Override
	public void initLeftButton(Button left) {
		super.initLeftButton(left);
		left.setBackground(getResources().getDrawable(R.drawable.actionbar_back));
	}

	@Override
	public void initRightButton(Button right) {
		right.setBackgroundResource(R.drawable.selector_share_shadow);
		super.initRightButton(right);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) right.getLayoutParams();
		// Sets a right margin of 10 dp in pixels, for example 30 px at density 3.0.
		params.setMargins(0, 0, (int)(getResources().getDisplayMetrics().density * 10), 0);
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				// Drops taps that follow the previous one too quickly or that come before the
				// topic has loaded.
				if (!ButtonClickUtil.isFastDoubleClick(v) && topicDetail != null) {
					RouterUtil.openShareSaveByPlatform(getDefaultShareContent(topicDetail), null);
				}
			}
		});
	}

	@Override
	public void initShareButton(Button share) {
		// Starts with the outline icon; the real state is shown once onTopicLoaded calls
		// updateFavoriteButton.
		favoriteButton = share;
		share.setBackgroundResource(R.drawable.ic_favorite_shadow);
		favoriteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				if (topicDetail != null) {
					// Already collected: the request is built from the kid alone, and on success
					// the flag is cleared, the outline icon restored and the change broadcast with
					// false.
					if (topicDetail.iscollection()) {
						new CollectionRequest(topicDetail.getKid()).request(mContext,
								new APIBase.ResponseListener<CollectionRequest.CollectionResponseData>() {
							@Override
							public void onSuccess(CollectionRequest.CollectionResponseData data, String url, String rawData, String tag, boolean success) {
								if(success){
									ToastUtil.show(mContext, "取消收藏成功");
									topicDetail.setIscollection(false);
									favoriteButton.setBackgroundResource(R.drawable.ic_favorite_shadow);

									BroadcastUtil.sendFavoriteById(mContext, topicDetail.getKid(), 4, false, null);
								}
							}

							// Error codes are ignored; only exceptions go to
							// ResponseErrorNotifier, which gets the listener itself as its first
							// argument.
							@Override
							public void onFailure(int errorCode, String errorMsg) {
							}

							@Override
							public void onFailureWithException(String description, Exception httpException) {
								ResponseErrorNotifier.notifyError(this, description, httpException);
							}
						});
					} else {
						// Not yet collected: the request carries title and kid, and on success the
						// flag is set, the icon filled and the change broadcast with true.
						new CollectionRequest(topicDetail.getKtitle(), topicDetail.getKid()).request(mContext,
								new APIBase.ResponseListener<CollectionRequest.CollectionResponseData>() {
							@Override
							public void onSuccess(CollectionRequest.CollectionResponseData data, String url, String rawData, String tag, boolean success) {
								if(success){
									topicDetail.setIscollection(true);
									ToastUtil.show(mContext, "收藏成功");
									favoriteButton.setBackgroundResource(R.drawable.ic_favorited_shadow);

									// The pop-up needs the response's share message, so it is
									// skipped when data is null; the flag, icon and broadcast
									// still change.
									if (data != null) {
										String shareMsg = data.getSharemsg();
										RouterUtil.openSharePop("收藏成功！", shareMsg, null,
												getDefaultShareContent(topicDetail), "coup", true);
									}

									BroadcastUtil.sendFavoriteById(mContext, topicDetail.getKid(), 4, true, null);
								}
							}

							@Override
							public void onFailure(int errorCode, String errorMsg) {
							}

							@Override
							public void onFailureWithException(String description, Exception httpException) {
								ResponseErrorNotifier.notifyError(this, description, httpException);
							}
						});
					}
				}
			}
		});
		// The base method runs after the background and listener are already set on the button.
		super.initShareButton(share);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTransparentTitle();
		super.onCreate(savedInstanceState);
		
		fragment = SpecialDetailFragment.newInstance(mId);
		replace(R.id.special_fragment_layout, fragment);
	}
	
	/**
	 * Keeps the RGB of color c8 and scales alpha up to 0x99: alpha 1 gives 153, alpha 0.5 gives 76
	 * after truncation, alpha 0 a clear bar. Values outside 0 to 1 are not clamped here.
	 */
	public void setActionBarAlpha(float alpha) {
		if (mActionBar != null) {
			int color = SkinCompatResources.getInstance().getColor(R.color.c8);
			// Shifting and masking pull out the red, green and blue bytes and drop the source
			// alpha.
			int colorR = (color >> 16) & 0xFF;
			int colorG = (color >> 8) & 0xFF;
			int colorB = (color) & 0xFF;
			mActionBar.setBackgroundColor(Color.argb((int)(0x99 * alpha), colorR, colorG, colorB));
		}
	}
	
	public void setActionBarTransparent(boolean transparent) {
		if (mActionBar != null) {
			// Switches between the transparent color and the full c8 color with its own alpha,
			// which can be stronger than the 0x99 cap of setActionBarAlpha.
			mActionBar.setBackgroundColor(transparent ? SkinCompatResources.getInstance().getColor(R.color.transparent) : SkinCompatResources.getInstance().getColor(R.color.c8));
		}
	}
}
