/*
 * Shows one paged list of coupons for a list type fixed by the int type passed to newInstance, and
 * keeps that list in step with coupon changes announced by broadcast. onCreate reads the
 * arguments, builds the one GetCouponList request that createRequest reuses with the current page,
 * and registers the receiver; onDestroy unregisters it and cancels the adapter's countdown timers.
 * onSuccess appends each page and, in type 4, marks the preselected coupon, after which
 * onItemClick lets the user toggle a single selection and reports it to the hosting
 * CouponActivity. The receiver rewrites, reorders or removes items, and relays removed ones to
 * other lists as coupon_move broadcasts.
 */
package com.garritro.babyhealth.biz.coupon.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coupon.GetCouponList;
import com.garritro.babyhealth.api.coupon.GetCouponList.CouponItemInfo;
import com.garritro.babyhealth.api.coupon.GetCouponList.GetCouponListRsp;
import com.garritro.babyhealth.biz.coupon.CouponActivity;
import com.garritro.babyhealth.biz.coupon.CustomCountDownTimer;
import com.garritro.babyhealth.biz.coupon.EmptyListener;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Map;

public class CouponFragment extends BaseRefreshFragment<CouponItemInfo, GetCouponListRsp> implements EmptyListener {
	/**
	 * Statistics labels indexed directly by couponType in onUserVisibleChanged; a type outside
	 * 0..5 logs no page view.
	 */
	private String[] pageViewNames = new String[]{"未使用列表pv", "已使用列表pv", "已过期列表pv", "", "可用列表pv", "不可用列表pv"};

	public interface OnCouponSelectListener{

		void onCouponSelected(String couponId);
	}
	
	private int couponType;

	private int contentValue;

	private GetCouponList couponListRequest;

	private String selectedCouponId;

	/**
	 * Hears coupon_status_update in every list, and coupon_move only in type 1 and type 4 lists,
	 * as set up by the filter in onCreate.
	 */
	private BroadcastReceiver couponStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
				String action = intent.getAction();
				switch (action) {
					case "coupon_status_update":
						// Extras are read as the coupon id, then type as the used flag and content
						// as the expired flag; both flags are false when absent.
						String id = intent.getStringExtra("id");
						boolean use = intent.getBooleanExtra("type", false);
						boolean past = intent.getBooleanExtra("content", false);
						if (adapter != null && adapter.getCount() > 0) {
							int pos = 0;
							CouponItemInfo itemToMove = null;
							for (CouponItemInfo itemInfo : adapter.getItems()) {
								if (itemInfo.getCouponId().equals(id)) {
									// Status is set in order, later rules winning: used gives 3,
									// otherwise 0; expired overrides to 1; unused in a type 4 or 5
									// list gives 4. For example use=false, past=true, couponType=4
									// ends at 1.
									itemInfo.setCouponStatus(use ? 3 : 0);
									if (past) {
										itemInfo.setCouponStatus(1);
									} else if (!use && couponType >= 4) {
										itemInfo.setCouponStatus(4);
									}
									// Only a used coupon is kept for moving; pos still holds its
									// index because the loop breaks before pos++.
									if (use) {
										itemToMove = itemInfo;
									}
									// An unused coupon no longer needs its countdown, so any timer
									// the adapter keeps under this id is cancelled.
									if (!use && ((CouponAdapter) adapter).getCountDownTimers().get(id) != null) {
										((CouponAdapter) adapter).getCountDownTimers().get(id).cancel();
									}
									// Type 5 drops the coupon whatever the flags, type 0 only once
									// it has expired: the activity's count goes down, the empty
									// tip shows when nothing is left, and the item is sent on as a
									// coupon_move broadcast. itemToMove is cleared so no reorder
									// follows, and the break right after the removal keeps the
									// for-each from advancing over the changed list.
									if (couponType == 5 || (past && couponType == 0)) {
										adapter.getItems().remove(itemInfo);
										((CouponActivity) activity).updateCouponCount(couponType, false);
										if (Util.getCount(adapter.getItems()) == 0) {
											empty();
										}
										BroadcastUtil.sendCouponMove(activity, itemInfo);
										itemToMove = null;
									}
									break;
								}
								pos++;
							}
							// move the used coupon to the top of the list
							if (use && itemToMove != null && pos > 0) {
								adapter.removeItemAt(pos);
								adapter.insertItem(itemToMove, 0);
							}
							adapter.notifyDataSetChanged();
						}
						break;
					case "coupon_move":
						// coupon_move carries the whole item under content; it goes to the front,
						// the empty-state view is hidden and the activity's count goes up.
						CouponItemInfo couponItemInfo = (CouponItemInfo) intent.getSerializableExtra("content");
						if (couponItemInfo != null && adapter != null) {
							adapter.addFirstItem(couponItemInfo);
							adapter.notifyDataSetChanged();
							if (getRefreshView() != null) {
								View view = getRefreshView();
								view.setVisibility(View.GONE);
								VdsAgent.onSetViewVisibility(view, View.GONE);
							}
							((CouponActivity) activity).updateCouponCount(couponType, true);
						}
						break;
				}
			}
		}
	};

	/**
	 * The values go into the arguments bundle so onCreate can read them back; id may be null when
	 * nothing is preselected.
	 */
	public static CouponFragment newInstance(int content, String id, int type) {
		CouponFragment fragment = new CouponFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("content", content);
		bundle.putString("id", id);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onUserVisibleChanged(boolean visible) {
		super.onUserVisibleChanged(visible);
		// Logs a page view each time the tab becomes visible, with bounds checked before indexing
		// pageViewNames.
		if (visible && pageViewNames != null && couponType >= 0 && couponType < pageViewNames.length){
			StatisticsUtil.onEvent(activity, "coupon", pageViewNames[couponType]);
			StatisticsUtil.onGioEvent(new GIOInfo("coupon_list"));
		}
	}

	@Override
	public void onSuccess(GetCouponListRsp result, String errorCode, String errorDesc, String url, boolean cache) {
		resetRefreshMode();
		if (result != null) {
			if (Util.getCount(result.getList()) > 0) {
				addLastItems(result.getList());
				// In type 4 the id given to newInstance is marked selected when it turns up in a
				// loaded page; the search stops at the first match.
				if (selectedCouponId != null && couponType == 4) {
					for (CouponItemInfo couponItemInfo : result.getList()) {
						if (selectedCouponId.equals(couponItemInfo.getCouponId())) {
							couponItemInfo.setSelected(true);
							break;
						}
					}
				}
				if (result.hasNext()) {
					if (refreshListView != null) {
						refreshListView.setLoadMore();
					}
				} else {
					showNoDataState();
				}
			} else if (page == 1) {
				empty();
			} else {
				showNoDataState();
			}
		}
		notifyAdapterChanged();
		finishRefresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is read without a null check, so a fragment created without newInstance
		// would fail here.
		couponType = getArguments().getInt("type");
		contentValue = getArguments().getInt("content");
		selectedCouponId = getArguments().getString("id");
		// Built once with the page value at this point; createRequest changes only its page number
		// before each load.
		couponListRequest = new GetCouponList(couponType, page, contentValue);
		if (activity instanceof CouponActivity) {
			couponListRequest.setBizArgs(((CouponActivity) activity).getBizArgs());
		}
		IntentFilter intentFilter = new IntentFilter("coupon_status_update");
		// Only type 1 and type 4 lists take in coupons moved from other lists.
		if (couponType == 1 || couponType == 4) {
			intentFilter.addAction("coupon_move");
		}
		BaseBroadcastUtil.registerBroadcastReceiver(activity, couponStatusReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BaseBroadcastUtil.unregisterBroadcastReceiver(activity, couponStatusReceiver);
		// Cancels the countdown timer of every item still in the list, so none keeps running after
		// the fragment is gone.
		if (adapter != null && adapter.getCount() > 0) {
			Map<String, CustomCountDownTimer> countDownTimers = ((CouponAdapter) adapter).getCountDownTimers();
			if (countDownTimers != null && countDownTimers.size() > 0) {
				for (CouponItemInfo itemInfo : adapter.getItems()) {
					if (countDownTimers.get(itemInfo.getCouponId()) != null) {
						countDownTimers.get(itemInfo.getCouponId()).cancel();
					}
				}
			}
		}
	}

	@Override
	public BaseRefreshAdapter<CouponItemInfo> createAdapter() {
		// Only type 0 lists register this fragment as the adapter's empty listener, and the
		// adapter's own empty tip is turned off because empty() sets the tip instead.
		BaseRefreshAdapter<CouponItemInfo> adapter = new CouponAdapter(activity, couponType);
		if (couponType == 0) {
			adapter.setEmptyListener(this);
		}
		adapter.setEmptyTipEnabled(false);
		if (refreshListView != null) {
			refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
		}
		return adapter;
	}

	@Override
	public APIBaseRequest createRequest() {
		// Updates the page on the shared request so each first load or load-more asks for the
		// current page.
		couponListRequest.setPageNumber(page);
		return couponListRequest;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public void empty() {
		// The tip is chosen from no_coupon_tips by couponType; a type past the array's end shows
		// no tip.
		String[] emptyTips = activity.getResources().getStringArray(R.array.no_coupon_tips);
		if (couponType >= 0 && couponType < emptyTips.length) {
			setRefreshViewContent(R.drawable.tip_to_record, emptyTips[couponType]);
		}
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// Selection works only in type 4 lists and only when checkNetworkAvailable(true) passes.
		if (checkNetworkAvailable(true) && couponType == 4) {
			// Header views take the first list positions, so their count is subtracted to get the
			// adapter index; a null item is ignored.
			position -= refreshListView.getRefreshableView().getHeaderViewsCount();
			if (adapter != null) {
				CouponItemInfo itemInfo = Util.getItem(adapter.getItems(), position);
				if (itemInfo != null) {
					// Toggles the tapped coupon and clears every other one, so at most one stays
					// selected; tapping the selected coupon again leaves none and reports an empty
					// id.
					for (CouponItemInfo info : adapter.getItems()) {
						if (info.getCouponId().equals(itemInfo.getCouponId())) {
							itemInfo.setSelected(!itemInfo.isSelected());
						} else {
							info.setSelected(false);
						}
					}
					adapter.notifyDataSetChanged();
					if (couponType == 4) {
						((CouponActivity) activity).getCouponSelectListener().onCouponSelected(itemInfo.isSelected() ? itemInfo.getCouponId() : "");
					}
				}
			}
		}
	}

	@Override
	public PullToRefreshBase.Mode getPullMode() {
		// Only pulling from the end, which loads the next page, is offered.
		return PullToRefreshBase.Mode.PULL_FROM_END;
	}
}
