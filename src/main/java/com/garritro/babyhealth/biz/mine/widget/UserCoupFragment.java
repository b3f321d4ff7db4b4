/*
 * A UserDataFragment page that lists one user's coups. It loads pages with FindMyCoupPageRequest
 * for the uid taken from its arguments. Both response callbacks pass through onCoupPageLoaded,
 * which appends the page content to dataList before the superclass handles the response. Tapping a
 * row opens CoupPagerActivity. Broadcasts about praise, comments, edits, deletes and shares patch
 * matching entries in dataList and call notifyDataChanged instead of fetching again.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.BaseResponseData;
import com.garritro.babyhealth.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.api.coup.FindMyCoupPageRequest;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.knowledge.widget.CoupListAdapter;
import com.garritro.babyhealth.util.ButtonClickUtil;
import com.garritro.babyhealth.util.LogUtil;
import com.garritro.babyhealth.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserCoupFragment extends UserDataFragment {

	/**
	 * The result must be a FindMyCoupPageResponseData, because it is cast before going to
	 * onCoupPageLoaded.
	 */
	@Override
	public void onSuccess(Object result, String action, String apiVer, String platform, boolean isRefresh) {
		onCoupPageLoaded((FindMyCoupPageRequest.FindMyCoupPageResponseData) result, action, apiVer, platform, isRefresh);
	}

	@Override
	public void onResponse(BaseResponseData responseData, String action, String apiVer, String platform, boolean isRefresh) {
		onCoupPageLoaded((FindMyCoupPageRequest.FindMyCoupPageResponseData) responseData, action, apiVer, platform, isRefresh);
	}

	@Override
	public BaseAdapter createAdapter(List list) {
		return createCoupAdapter(list);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragment();
		// The fragment must be created with an arguments bundle; if the "uid" key is absent,
		// getInt yields 0.
		uid = getArguments().getInt("uid");
		LogUtil.debug("onCreate : " + toString());
	}

	public CoupListAdapter createCoupAdapter(List<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> coups) {
		// The third argument tells the adapter whether uid is the signed-in user, as decided by
		// UserInforUtil.isSelf.
		return new CoupListAdapter(hostActivity, coups, UserInforUtil.isSelf(uid), "myspace");
	}

	@Override
	public void requestData(boolean isLoadMore) {
		// Paging state comes from the superclass's getPageInfo, and isLoadMore tells the request
		// which direction to load.
		FindMyCoupPageRequest request = new FindMyCoupPageRequest(uid, getPageInfo());
		request.requestWithDirection(hostActivity, isLoadMore, true, this, this);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Reports the click to the VdsAgent instrumentation before any other handling.
		VdsAgent.onItemClick(this, parent, view, position, id);
		super.onItemClick(parent, view, position, id);
		// The superclass handler has already run, so a fast second tap skips only the navigation
		// below.
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		List<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> coups = this.dataList;
		// The index into dataList comes from getClickPosition, not from the position argument. The
		// same index is passed on to CoupPagerActivity.start.
		int count = getClickPosition();
		FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup = Util.getItem(coups, count);
		if (coup != null) {
			StatisticsUtil.onEvent(hostActivity, "myspace", "别人动态页-妙招点击");
			// Only the tapped coup's id is sent, wrapped in a one-element list.
			ArrayList<Integer> data = new ArrayList<Integer>();
			data.add(coup.getId());
			CoupPagerActivity.start(getActivity(), 0, data, 0, 0L, 0L, count, "personal");
		}
	}

	@Override
	public void showEmptyView() {
		showTip(R.drawable.tip_to_record, hostActivity.getString(R.string.no_coup));
	}

	@Override
	public void handleBroadcast(Intent intent){
		super.handleBroadcast(intent);
		String action = intent.getAction();
		// In each case below, only the first entry with a matching id is changed. An id of 0 or
		// less is ignored, and 0 is the default when the extra is missing.
		switch (action) {
			case "BroadcastPraise":
				// For example, PraiseCoupId 42 with PraiseCount 5 sets the praise flag and a count
				// of 5 on coup 42, then redraws the list.
				boolean isPraise = intent.getBooleanExtra("IsPraise", false);
				int couponId = intent.getIntExtra("PraiseCoupId", 0);
				int praiseCount = intent.getIntExtra("PraiseCount", 0);
				if (couponId > 0 && Util.getCount(dataList) > 0) {
					for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup : dataList) {
						if (couponId == coup.getId()) {
							coup.setPraise(isPraise);
							coup.setPraiseCount(praiseCount);
							notifyDataChanged();
							break;
						}
					}
				}
				break;
			case "BroadcastCommentCount":
				int couponId1 = intent.getIntExtra("CommentCoupId", 0);
				int commentCount = intent.getIntExtra("CommentCount", 0);
				if (couponId1 > 0 && Util.getCount(dataList) > 0) {
					for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup : dataList) {
						if (couponId1 == coup.getId()) {
							coup.setCommentCount(commentCount);
							notifyDataChanged();
							break;
						}
					}
				}
				break;
			case "action_update_data":
				FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail update_data = (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail) intent.getSerializableExtra("updated_data");
				if (update_data != null) {
					int id = update_data.getId();
					if (id > 0 && Util.getCount(dataList) > 0) {
						for (int i = 0; i < dataList.size(); i++) {
							if (id == dataList.get(i).getId()) {
								// The edited object replaces the list entry but keeps the share
								// count the list already held, so any share count in the incoming
								// object is overwritten.
								update_data.setShareNum(dataList.get(i).getShareNum());
								dataList.set(i, update_data);
								notifyDataChanged();
								break;
							}
						}
					}
				}
				break;
			case "delete_coup_update":
				int delete_id = intent.getIntExtra("select_id", 0);
				if (delete_id > 0 && Util.getCount(dataList) > 0) {
					// Removing through the iterator avoids the ConcurrentModificationException
					// that removing inside a for-each loop would throw.
					for (Iterator<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> it = dataList.iterator(); it.hasNext();) {
						if (delete_id == it.next().getId()) {
							it.remove();
							notifyDataChanged();
							break;
						}
					}
				}
				// The delayed refresh is scheduled 3000 ms ahead whether or not a matching entry
				// was removed.
				if (listener != null) {
					listener.refreshDelayed(3000);
				}
				break;
			case "BroadcastShareSuccess":
				int id1 = intent.getIntExtra("select_id", 0);
				if (id1 > 0 && Util.getCount(dataList) > 0) {
					for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail cou : dataList) {
						if (id1 == cou.getId()) {
							// Each broadcast adds one locally; a share count of 3 becomes 4.
							cou.setShareNum(cou.getShareNum() + 1);
							notifyDataChanged();
							break;
						}
					}
				}
				break;
			default: break;
		}
	}

	public void onCoupPageLoaded(FindMyCoupPageRequest.FindMyCoupPageResponseData coupPageInfo, String action, String apiVer, String platform, boolean isRefresh) {
		// Items are appended before super.onResponse runs, so the superclass sees the new entries
		// when it handles the response.
		dataList.addAll(coupPageInfo.getCoupPage().getContent());
		super.onResponse(coupPageInfo, action, apiVer, platform, isRefresh);
	}
}
