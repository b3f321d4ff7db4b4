/*
 * Builds the header of a sign-in screen and fills its sections from calls made by the host. On
 * inflation it sizes the animation view to the full screen width, binds the child views, then
 * loads two ad slots; clicking an ad logs events and opens that ad's target. The host supplies tab
 * data, a money section and a task list through the public setters, and most of these skip their
 * work when the child view is null. The task list starts collapsed to type-0 tasks, and tapping
 * the more-task row expands it to all tasks; nothing in the code sets isShowAll back to false.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetMallRecommend;
import com.garritro.babyhealth.api.sign.GetSignData;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.home.widget.SignAnimationNewView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.CompleteListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到头部
 */
public class SignHeaderView extends BaseLazyLinearlayout {

	private SignAnimationNewView mSignAnimationView;
	/**
	 * Height given to the animation view so it keeps the dou_bg_w to dou_bg_h aspect ratio at full
	 * screen width.
	 */
	private int mDsHeight;

	private RelativeLayout mYdLayout;
	private ImageView mGiveIconView;
	private TextView mGiveTitleView;
	private TextView mGiveContentView;

	private RelativeLayout mHpLayout;
	private ImageView mFanfanleIconView;
	private TextView mFanfanleTitleView;
	private TextView mFanfanleContentView;

	private LinearLayout mBottomLayout;

	private RelativeLayout mMoreTaskLayout;
	private TextView mTaskCountView;
	private LinearLayout mTaskLayout;
	private CompleteListView mUserTaskLv;

	private UserTaskAdapter mUserTaskAdapter;

	private SignHorizontalTabView mSignHorizontalTabView;
	private SignMoneyView mSignMoneyView;

	/**
	 * Once true, userTaskList hands the adapter the full list and skips the collapsed sizing of
	 * the more-task row. Only the more-task click sets it.
	 */
	private boolean isShowAll;

	public SignHeaderView(Context context) {
		super(context);
	}

	public SignHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SignHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	public SignAnimationNewView getSignAnimationView() {
		return mSignAnimationView;
	}

	@Override
	public int getRootViewIds() {
		return R.layout.sign_header_view;
	}

	@Override
	public void initChildView(View view) {
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int douBgW = getResources().getDimensionPixelSize(R.dimen.dou_bg_w);
		int douBgH = getResources().getDimensionPixelSize(R.dimen.dou_bg_h);
		// The float division keeps the ratio from truncating to zero when the height dimen is
		// smaller than the width dimen. For example, with a 1080 px screen and dimens of 750 and
		// 400, 1080 * (400 / 750f) gives 576.
		mDsHeight = (int) (screenWidth * (douBgH * 1.0f / douBgW));

		mYdLayout = view.findViewById(R.id.yd_layout);
		mGiveIconView = view.findViewById(R.id.give_icon_view);
		mGiveTitleView = view.findViewById(R.id.give_title_view);
		mGiveContentView = view.findViewById(R.id.give_content_view);

		mHpLayout = view.findViewById(R.id.hp_layout);
		mFanfanleIconView = view.findViewById(R.id.fanfanle_icon_view);
		mFanfanleTitleView = view.findViewById(R.id.fanfanle_title_view);
		mFanfanleContentView = view.findViewById(R.id.fanfanle_content_view);

		mSignAnimationView = view.findViewById(R.id.sign_animation_view);
		UIUtil.setRelativeLayoutParams(mSignAnimationView, screenWidth, mDsHeight);

		mBottomLayout = view.findViewById(R.id.bottom_layout);
		mMoreTaskLayout = view.findViewById(R.id.more_task_layout);
		mTaskCountView = view.findViewById(R.id.task_count_view);
		mTaskLayout = view.findViewById(R.id.task_layout);
		mUserTaskLv = view.findViewById(R.id.user_task_lv);
		mSignHorizontalTabView = view.findViewById(R.id.tab_view);
		mSignMoneyView = view.findViewById(R.id.sign_money_view);

		// The ad request starts only after every field is bound, because its callback writes into
		// these views.
		getAdData();
	}

	private void getAdData() {
		AdDataUtil.loadAds("ymall_index_activity", new AdDataUtil.OnResponseListener() {
			@Override
			public void onSuccess2(GetAdList.GetAdListResponseData model) {
				// Only a response with exactly two ads fills the two slots. A null model or any
				// other count hides the whole bottom layout. Titles and texts that are empty keep
				// whatever the layout already shows.
				if (model != null && Util.getCount(model.getAdInfoList()) == 2) {
					mBottomLayout.setVisibility(View.VISIBLE);

					GetAdList.AdInfo firstAd = model.getAdInfoList().get(0);
					GetAdList.AdInfo secondAd = model.getAdInfoList().get(1);
					if (firstAd != null) {
						ImageUtil.displayImage(firstAd.getIconUrl(), mGiveIconView, R.drawable.sign_give_icon);
						if (!TextUtils.isEmpty(firstAd.getTitle())) {
							mGiveTitleView.setText(firstAd.getTitle());
						}
						if (!TextUtils.isEmpty(firstAd.getExtContent())) {
							mGiveContentView.setText(firstAd.getExtContent());
						}
						mYdLayout.setOnClickListener(v -> {
							// The show event, the task event and the jump all fire only on a click
							// that is not a fast double tap and whose ad has a skip model.
							if (!ButtonClickUtil.isFastDoubleClick(v) && firstAd.getAdSkipModel() != null) {
								StatisticsUtil.onGioEvent("signAd_show", "position","1","adverttitle",firstAd.getTitle(),"advertID",firstAd.getId());
								StatisticsUtil.onGioEvent("yd_task_1", "Content", firstAd.getTitle());
								ComponentModelUtil.openSkip(mContext, firstAd.getAdSkipModel());
							}
						});
					}

					if (secondAd != null) {
						ImageUtil.displayImage(secondAd.getIconUrl(), mFanfanleIconView, R.drawable.sign_fanfanle_icon);
						if (!TextUtils.isEmpty(secondAd.getTitle())) {
							mFanfanleTitleView.setText(secondAd.getTitle());
						}
						if (!TextUtils.isEmpty(secondAd.getExtContent())) {
							mFanfanleContentView.setText(secondAd.getExtContent());
						}
						mHpLayout.setOnClickListener(v -> {
							if (!ButtonClickUtil.isFastDoubleClick(v) && secondAd.getAdSkipModel() != null) {
								StatisticsUtil.onGioEvent("signAd_show", "position","2","adverttitle",secondAd.getTitle(),"advertID",secondAd.getId());
								StatisticsUtil.onGioEvent("yd_task_2", "Content", secondAd.getTitle());
								ComponentModelUtil.openSkip(mContext, secondAd.getAdSkipModel());
							}
						});
					}
				} else {
					mBottomLayout.setVisibility(View.GONE);
				}
			}

			// A failed request leaves the bottom layout at the visibility set by the layout file.
			@Override
			public void onFailure(int errorCode, String errorMsg) {

			}
		});
	}

	/**
	 * True only when the tab view exists and has already built at least one tab item.
	 */
	public boolean isInitHorizontalTab() {
		return null != mSignHorizontalTabView && mSignHorizontalTabView.isInitView();
	}

	public void releaseTimer(){
		if (null != mSignMoneyView){
			mSignMoneyView.releaseTimer();
		}
	}

	public void setSignHorizontalTabData(List<GetSignData.TabInfoListData> data) {
		if (Util.getCountGreaterThanZero(data) && null != mSignHorizontalTabView) {
			// Click type 2 is stored by the tab view and passed to every item when selection
			// changes. A null or empty list leaves any existing tabs in place.
			mSignHorizontalTabView.setData(true, 2, data);
		}
	}

	public void setSignMoneyData(String message, List<GetMallRecommend.GoodsInfoList> goodsInfoList){
		if (null != mSignMoneyView) {
			// Only the first goods item is shown. A null or empty list hides the money view.
			if (Util.getCountGreaterThanZero(goodsInfoList)) {
				mSignMoneyView.setData(message, goodsInfoList.get(0));
				mSignMoneyView.setVisibility(View.VISIBLE);
			} else {
				mSignMoneyView.setVisibility(View.GONE);
			}
		}
	}

	public void updateSignHorizontalTabItem(int position, String tabId){
		if (null != mSignHorizontalTabView) {
			// isClick is false here, which tells the items that the change did not come from a
			// tap.
			mSignHorizontalTabView.updateSignTabItem(position, false, tabId);
		}
	}

	/**
	 * unFinished counts every non-null task with status 0, whatever its type, while items keeps
	 * only type-0 tasks.
	 */
	public void userTaskList(List<GetSignData.UserTask> result) {
		if (Util.getCountGreaterThanZero(result)) {
			final List<GetSignData.UserTask> items = new ArrayList<>();

			int unFinished = 0;
			for (GetSignData.UserTask data : result) {
				if (data != null) {
					if (data.getTaskType() == 0) {
						items.add(data);
					}

					if (data.getTaskStatus() == 0) {
						unFinished++;
					}
				}
			}

			if (Util.getCountGreaterThanZero(items)) {
				mTaskCountView.setText("待完成任务 " + unFinished + " 查看更多任务赚园豆");
				mTaskLayout.setVisibility(View.VISIBLE);

				// In collapsed mode the adapter receives the same items list that the click
				// handler later refills, so notifyDataSetChanged is enough to show every task.
				mUserTaskAdapter = new UserTaskAdapter(mContext, isShowAll ? result : items);
				mUserTaskAdapter.setShowAll(isShowAll);
				mUserTaskLv.setAdapter(mUserTaskAdapter);

				if (!isShowAll) {
					// Top margin of the more-task row, in dp. If some tasks are not type 0 and
					// there are only 2 type-0 items, the margin becomes (2 - 1) * 64 = 64. With 1
					// item it becomes 0. With 3 or more items it stays at 128.
					int height = 128;
					if (items.size() != result.size()) {
						mMoreTaskLayout.setVisibility(View.VISIBLE);
						if (items.size() < 3) {
							height = (items.size() - 1) * 64;
						}
					} else if (items.size() >= 3) {
						mMoreTaskLayout.setVisibility(View.VISIBLE);
					} else {
						height = 0;
						mMoreTaskLayout.setVisibility(View.GONE);
					}
					UIUtil.setRelativeLayoutMargin(mMoreTaskLayout, 0, Util.dpToPixel(mContext, height), 0, 0);
					mMoreTaskLayout.setOnClickListener(view -> {
						// A guest is sent to login instead of seeing the list expand.
						if (UserInforUtil.isGuest()) {
							RouterUtil.openLoginWithFlag(true);
						} else if (!ButtonClickUtil.isFastDoubleClick(view) && mUserTaskAdapter != null) {
							// Refilling the list the adapter holds swaps in every task, including
							// the ones that are not type 0.
							items.clear();
							items.addAll(result);
							isShowAll = true;
							mUserTaskAdapter.setShowAll(true);
							mUserTaskAdapter.notifyDataSetChanged();

							mMoreTaskLayout.setVisibility(View.GONE);
						}
					});
				}
			} else {
				mTaskLayout.setVisibility(View.GONE);
			}
		} else {
			mTaskLayout.setVisibility(View.GONE);
		}
	}
}
