/*
 * Shows a hospital detail page: a pull-to-load list of experts beneath an inflated header that
 * holds the banner, logo, contact details, introduction and coupon cards. onCreate wires up the
 * list, the adapter and the header, then requests the hospital detail. A successful detail
 * response makes the list visible, requests the first expert page and binds the header. Expert
 * pages are appended to the adapter, and pageNumber is shared between each request and its
 * callback to pick the next page and to recognise first-page responses. Scrolling past the banner
 * height swaps the header's back icon for the action bar titled with the hospital name.
 */
package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ConsultGetHospitalDetail;
import com.garritro.babyhealth.api.consult.ConsultGetHospitalDetailRspData;
import com.garritro.babyhealth.api.consult.ConsultGetHospitalExperts;
import com.garritro.babyhealth.api.consult.ConsultGetSelectExpert;
import com.garritro.babyhealth.api.consult.ExpertInfo;
import com.garritro.babyhealth.api.consult.MechanismList;
import com.garritro.babyhealth.biz.consult.adapter.ConsultExpertAdapter;
import com.garritro.babyhealth.biz.consult.model.ConsultHospitalBanner;
import com.garritro.babyhealth.biz.consult.widget.ConsultCouponView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ConsultHospitalDetailBinding;
import com.garritro.babyhealth.databinding.ConsultHospitalDetailHeaderBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作医院详情
 *
 */
@Route(path = "/consult/hospitaldetail")
public class ConsultHospitalDetailActivity extends BaseActivity<ConsultHospitalDetailBinding> implements APIBase.ResponseListener<ConsultGetHospitalDetailRspData>, PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

	/**
	 * Number of coupon cards shown before the expand control is needed; the rest are added only
	 * when it is tapped.
	 */
	private static final int MAX_VISIBLE_COUPONS = 2;
	@Autowired(name = "id")
	String hospitalId;
	@Autowired(name = "from")
	String from;
	@Autowired(name = "unit")
	boolean isUnitTest = false;
	/**
	 * Next expert page to request; reset to 1 on a non-append load and incremented after each
	 * non-empty page.
	 */
	private int pageNumber = 1;

	private BaseRefreshListView refreshListView;

	private ConsultHospitalDetailHeaderBinding headerBinding;

	private int scrollThreshold;
	private ConsultExpertAdapter expertAdapter;
	private BaseTextView expertCountView;

	/**
	 * Set from each detail response and used as the action bar title once the banner is scrolled
	 * past.
	 */
	private String mechanismName = null;

	/**
	 * Lets the detail analytics event fire only for the first successful bind, not on later
	 * refreshes.
	 */
	private boolean firstLoad = true;

	public void onBackClick(View view) {
		onBackPressed();
	}

	private void setListVisible(boolean visible) {
		if (refreshListView != null) {
			refreshListView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onFailure(int code, String msg) {

	}

	@Override
	public void onFailureWithException(String message, Exception exception) {
		ResponseErrorNotifier.notifyError(this, message, exception);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finishes before any view setup, so none of the later fields are initialised on this
		// path.
		if (BaseApplication.isAuditSwitchOn()) {
			finish();
			return;
		}
		refreshListView = dataBinding.listView;
		// Loading is triggered only at the list end, so the list pages forward through
		// onPullUpToRefresh.
		refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
		refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
		refreshListView.setOnRefreshListener(this);
		refreshListView.getRefreshableView().setOnItemClickListener(this);

		refreshListView.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.c2);

		refreshListView.setOnScrollListener(new OnScrollYListener() {
			@Override
			protected void onScrollYChanged(int scrollY) {
				updateActionBarForScroll(scrollY);
			}
		});

		expertAdapter = new ConsultExpertAdapter(mContext);
		refreshListView.setAdapter(expertAdapter);

		headerBinding = (ConsultHospitalDetailHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.consult_hospital_detail_header, null, false);
		if (headerBinding != null) {
			// The header is added as a list header view, which shifts adapter positions in
			// onItemClick.
			refreshListView.getRefreshableView().addHeaderView(headerBinding.getRoot());
		}

		StatisticsUtil.onEvent(mContext, "consultation", "合作医院详情页pv");

		// The request is asynchronous, so scrollThreshold is set before any response can bind the
		// header.
		requestHospitalDetail();
		scrollThreshold = computeBannerHeight();
		if (mActionBar != null) {
			mActionBar.show(false);
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// The list stays hidden until the next successful detail response calls
		// setListVisible(true).
		setListVisible(false);
		requestHospitalDetail();
	}

	/**
	 * Scales the screen width by a 375:201 aspect ratio, e.g. 1080 px wide gives 1080*201/375 =
	 * 578 px after integer division; this also serves as the scroll threshold for the action bar.
	 */
	private int computeBannerHeight() {
		return ScreenUtil.getScreenWidth(mContext) * 201 / 375;
	}

	private void bindHospitalDetail(ConsultGetHospitalDetailRspData data) {
		if (headerBinding == null) {
			return;
		}
		// Kept as a field so the expert-page callback can update the expert count label.
		expertCountView = headerBinding.numberView;

		MechanismList item = data.getMechanism();
		if (item != null) {
			mechanismName = item.getMechanismName();
			if (firstLoad) {
				firstLoad = false;
				StatisticsUtil.onGioEvent("cohospital_detail", "contentID", hospitalId, "contenttitle", mechanismName, "meautitle", item.getBrandName(), "from", from);
			}

			// Both the placeholder and the banner get the same computed height, so the header does
			// not jump when switching between them.
			ViewGroup.LayoutParams layoutParams = headerBinding.defaultBgView.getLayoutParams();
			if (layoutParams != null) {
				layoutParams.height = computeBannerHeight();
			}
			int picCount = Util.getCount(item.getPicList());
			// With pictures, the placeholder is made INVISIBLE rather than GONE, so it still takes
			// up space behind the visible banner.
			if (picCount > 0) {
				headerBinding.defaultBgView.setVisibility(View.INVISIBLE);
				headerBinding.bannerView.setVisibility(View.VISIBLE);
				List<ConsultHospitalBanner> bannerList = new ArrayList<>();
				for (String pic : item.getPicList()) {
					bannerList.add(new ConsultHospitalBanner(pic));
				}
				headerBinding.bannerView.setCornerRadius(0);
				headerBinding.bannerView.setRoundCornerType(15);
				headerBinding.bannerView.setImageConfig(375, 201, 0);
				headerBinding.bannerView.initSpecialPagerView(bannerList.size(), bannerList);
				ViewGroup.LayoutParams layoutParams1 = headerBinding.bannerView.getLayoutParams();
				if (layoutParams1 != null) {
					layoutParams1.height = computeBannerHeight();
				}
			} else {
				headerBinding.defaultBgView.setVisibility(View.VISIBLE);
				headerBinding.bannerView.setVisibility(View.GONE);
				headerBinding.defaultBgView.setBackgroundResource(R.drawable.consult_hospital_detail_bg);
			}

			ImageUtil.displayImage(item.getLogo(), headerBinding.logoView, R.drawable.nopicture);
			headerBinding.nameView.setText(item.getMechanismName());
			headerBinding.serviceTimeView.setVisibility(TextUtils.isEmpty(item.getBusinessText()) ? View.GONE : View.VISIBLE);
			headerBinding.serviceTimeView.setText("营业时间：" + item.getBusinessText());
			if (TextUtils.isEmpty(item.getTelephone())) {
				headerBinding.telView.setVisibility(View.GONE);
				headerBinding.telTextView.setVisibility(View.GONE);
			} else {
				headerBinding.telView.setText(item.getTelephone());
				headerBinding.telView.setVisibility(View.VISIBLE);
				headerBinding.telTextView.setVisibility(View.VISIBLE);
			}
			headerBinding.addressView.setVisibility(TextUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);
			headerBinding.addressView.setText(item.getAddress());
			if (isUnitTest) {
				item.setIntroduce("顶图可多张轮播，没图片的时候有默认的统一顶图。头部信息区域展示医院logo，全名，营业时间，地址，预约电话，医院介绍，限制行数，可原地展开，没收起按钮。\n" +
						" 展示后台设置的核销码，最多两个，超过可原地展开，没收起按钮。如果后台设置了某核销码只对会员展示，那它对非会员和游客就不展示。右侧按钮为 立即查看，点击整条进核销码的领取页。");
			}
			headerBinding.introView.setVisibility(TextUtils.isEmpty(item.getIntroduce()) ? View.GONE : View.VISIBLE);
			headerBinding.introView.setText(item.getIntroduce());
			// Line counts are read only after the text has been laid out, which is why the check
			// is posted with a delay instead of run directly.
			headerBinding.introView.postDelayed(() -> {
				updateIntroduceExpand();
			}, 150);
			headerBinding.introExpandView.setOnClickListener(view -> {
				onExpandIntroduceClick(view);
			});

			int couponCount = Util.getCount(item.getVerificationList());
			headerBinding.paddingView.setVisibility(couponCount > 0 ? View.VISIBLE : View.GONE);
			headerBinding.couponView.setVisibility(couponCount > 0 ? View.VISIBLE : View.GONE);
			headerBinding.couponExpandView.setVisibility(couponCount > MAX_VISIBLE_COUPONS ? View.VISIBLE : View.GONE);

			// Clears cards from an earlier bind so a refresh does not stack duplicates.
			headerBinding.couponView.removeAllViews();
			// Shows at most two cards now. The initData flag is false only for the last card on
			// screen: with 2 coupons the cards get true and false, while with 3 coupons both get
			// true because a hidden third one follows.
			int count = Math.min(couponCount, MAX_VISIBLE_COUPONS);
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					ConsultCouponView couponView = new ConsultCouponView(mContext);
					couponView.initData(Util.getItem(item.getVerificationList(), i), couponCount > MAX_VISIBLE_COUPONS || i != count - 1);
					headerBinding.couponView.addView(couponView);
				}
			}

			// Captures this response's count and item, so the expand action adds cards from the
			// data that was bound.
			headerBinding.couponExpandView.setOnClickListener(view -> {
				onExpandCouponsClick(couponCount, item, view);
			});
		}
	}

	@Override
	public void onSuccess(ConsultGetHospitalDetailRspData data, String url, String cacheKey, String rootKey, boolean success) {
		// Ignores unsuccessful or late responses once the activity is finishing or has no binding.
		if (success && data != null && !isFinishing() && dataBinding != null) {
			setListVisible(true);
			// The expert list is reset and reloaded from page 1 on every successful detail load,
			// refresh included.
			requestExperts(false);
			bindHospitalDetail(data);
		}
	}

	private void updateIntroduceExpand() {
		// Collapses only text longer than two lines and shows the expand control; shorter text
		// needs no control.
		if (headerBinding.introView.getLineCount() > 2) {
			headerBinding.introExpandView.setVisibility(View.VISIBLE);
			headerBinding.introView.setMaxLines(2);
		} else {
			headerBinding.introExpandView.setVisibility(View.GONE);
		}
	}

	private void onExpandIntroduceClick(View view) {
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		// Expanding is one-way: the control is hidden and nothing collapses the text again.
		headerBinding.introView.setMaxLines(Integer.MAX_VALUE);
		headerBinding.introExpandView.setVisibility(View.GONE);
	}

	private void onExpandCouponsClick(int couponCount, MechanismList mechanismList, View view) {
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		// Appends the coupons from index 2 onward after the cards already shown; the last one
		// appended gets the false flag, matching the rule used for the first cards.
		headerBinding.couponExpandView.setVisibility(View.GONE);
		if (couponCount > 2) {
			for (int i = MAX_VISIBLE_COUPONS; i < couponCount; i++) {
				ConsultCouponView couponView = new ConsultCouponView(mContext);
				couponView.initData(Util.getItem(mechanismList.getVerificationList(), i), i != couponCount - 1);
				headerBinding.couponView.addView(couponView);
			}
		}
	}

	private void completeRefresh() {
		if (dataBinding != null) {
			dataBinding.listView.onRefreshComplete();
		}
	}

	/**
	 * Without a network no request is made, so the refresh indicator is stopped after 500 ms
	 * instead of by a callback.
	 */
	private void completeRefreshDelayed() {
		ConsultHospitalDetailBinding binding = dataBinding;
		if (binding != null) {
			dataBinding.listView.postDelayed(() -> {
				completeRefresh();
			}, 500);
		}
	}

	@Override
	public Object getTitleString() {
		return "";
	}

	@Override
	public int getContentView() {
		return R.layout.consult_hospital_detail;
	}

	private void requestHospitalDetail() {
		// An empty id makes no request, so the list stays as it is and only a toast is shown.
		if (!TextUtils.isEmpty(hospitalId)) {
			new ConsultGetHospitalDetail(hospitalId).request(mContext, true, this, this);
		} else {
			ToastUtil.show("非法的医院id");
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StatisticsUtil.onItemClick(parent, view, position, id);

		// Converts the list position to an adapter index, e.g. with one header view, tapping
		// position 1 opens expert 0.
		position -= refreshListView.getRefreshableView().getHeaderViewsCount();
		if (expertAdapter != null) {
			ExpertInfo expertInfo = expertAdapter.getItem(position);
			if (expertInfo != null && !ButtonClickUtil.isFastDoubleClick(view)) {
				// An expert's own skip model takes precedence; otherwise the doctor detail route
				// is opened with the expert id.
				if (!TextUtils.isEmpty(expertInfo.getSkipModel())) {
					ComponentModelUtil.openSkipFromJson(mContext, expertInfo.getSkipModel());
				} else {
					RouterUtil.openUriNoContext(Util.getUri("/consult/doctordetail", "id", expertInfo.getId(),
							"from",
							"医院详情页"));
				}
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (isNetworkAvailable(true)) {
			requestExperts(false);
		} else {
			completeRefreshDelayed();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (isNetworkAvailable(true)) {
			requestExperts(true);
		} else {
			completeRefreshDelayed();
		}
	}

	/**
	 * A non-append load clears the adapter and restarts at page 1; an append load requests the
	 * stored pageNumber, which already points past the last page received.
	 */
	private void requestExperts(boolean loadMore) {
		ConsultGetHospitalExperts consultGetHospitalExperts = new ConsultGetHospitalExperts(hospitalId);
		if (!loadMore) {
			if (expertAdapter != null) {
				expertAdapter.clear();
			}
			pageNumber = 1;
			consultGetHospitalExperts.setPageNumber(1);
		} else {
			consultGetHospitalExperts.setPageNumber(pageNumber);
		}
		consultGetHospitalExperts.request(mContext, new APIBase.ResponseListener<ConsultGetSelectExpert.ConsultGetSelectExpertRspData>() {
			@Override
			public void onSuccess(ConsultGetSelectExpert.ConsultGetSelectExpertRspData data, String url, String cacheKey, String rootKey, boolean success) {
				if (isFinishing() || refreshListView == null) {
					return;
				}
				if (!success || data == null) {
					refreshListView.onRefreshComplete();
					// Because pageNumber is incremented only after a non-empty page, a value of 1
					// here means the first page failed, and only then is the connection error view
					// shown.
					if (pageNumber == 1) {
						showConnectExceptionView(true);
					}
					return;
				}
				// The total count label is set only from first-page responses, and only if the
				// header has been bound by then.
				if (pageNumber == 1 && expertCountView != null) {
					if (data.getTotalCount() > 0) {
						expertCountView.setVisibility(View.VISIBLE);
						expertCountView.setText(Util.getFormatString("在线医生咨询（%d）", data.getTotalCount()));
					} else {
						expertCountView.setVisibility(View.GONE);
					}
				}

				if (data.getHasNext()) {
					refreshListView.setLoadMore();
				} else {
					refreshListView.setLoadNoData();
					// The no-more-data footer is shown only when the list has or is about to get
					// at least one expert, so an empty hospital shows no footer.
					boolean showMore = expertAdapter != null
							&& (Util.getCount(expertAdapter.getItems()) > 0 || Util.getCount(data.getList()) > 0);
					refreshListView.getLoadMoreLayout().setIsShowNoMoreDataLayout(showMore);
				}
				refreshListView.onRefreshComplete();
				// An empty page leaves pageNumber unchanged, so the next load-more asks for the
				// same page again.
				if (Util.getCount(data.getList()) > 0) {
					pageNumber++;
					if (expertAdapter != null) {
						if (isUnitTest) {
							for (int i = 0; i < 20; i++) {
								data.getList().add(data.getList().get(0));
							}
						}
						expertAdapter.addItems(data.getList());
						expertAdapter.notifyDataSetChanged();
					}
				}

			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (refreshListView != null) {
					refreshListView.onRefreshComplete();
				}
				if (pageNumber == 1) {
					showConnectExceptionView(false);
				}
			}

			@Override
			public void onFailureWithException(String message, Exception exception) {
				ResponseErrorNotifier.notifyError(this, message, exception);
			}
		});
	}

	/**
	 * Reacts only to crossings of the threshold: the shown flag stops the bar from being restyled
	 * on every scroll event while it stays on one side.
	 */
	private void updateActionBarForScroll(int scrollY) {
		if (mActionBar != null) {
			boolean shown = mActionBar.getVisibility() == View.VISIBLE;

			if (scrollY > scrollThreshold) {
				if (!shown) {
					showTitleDivider(true);
					mActionBar.show(true);
					mActionBar.getTitleView().setVisibility(View.VISIBLE);
					mActionBar.setBackgroundResource(R.color.c2);
					mActionBar.getLeftButton().setTintDynamic(R.color.tint_actionbar_btn);
					mActionBar.getLeftButton().setBackgroundResource(R.drawable.actionbar_back);
					mActionBar.setTitle(mechanismName);
					headerBinding.backIconView.setVisibility(View.GONE);
				}
			} else if (shown) {
				showTitleDivider(false);
				mActionBar.show(false);
				headerBinding.backIconView.setVisibility(View.VISIBLE);
			}
		}
	}
}
