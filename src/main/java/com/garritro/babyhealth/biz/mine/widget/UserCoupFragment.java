package com.garritro.babyhealth.biz.mine.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.PersonalTimeLine;
import com.garritro.babyhealth.biz.knowledge.widget.CoupAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List page of the coups belonging to user uid.
 */
public class UserCoupFragment extends UserDataFragment<PersonalTimeLine.PersonalTimeLineRsp, BaseAdapter, Feed> {

	private int uid;

	/**
	 * Both result callbacks go through onCoupPageLoaded, so the result must be a
	 * PersonalTimeLineRsp.
	 */
	@Override
	public void onSuccess(PersonalTimeLine.PersonalTimeLineRsp result, String action, String apiVer, String platform, boolean isRefresh) {
		onCoupPageLoaded(result, action, apiVer, platform, isRefresh);
	}

	public void onResponse(BaseResponseData responseData, String action, String apiVer, String platform, boolean isRefresh) {
		onCoupPageLoaded((PersonalTimeLine.PersonalTimeLineRsp) responseData, action, apiVer, platform, isRefresh);
	}

	@Override
	public BaseAdapter createAdapter(List list) {
		return createCoupAdapter(list);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments must be present; Bundle.getInt returns 0 when "uid" is absent. uid decides
		// both the request target and whether the adapter treats the list as the user's own.
		uid = getArguments().getInt("uid");
		LogUtil.debug("onCreate : " + toString());
	}

	public CoupAdapter createCoupAdapter(List<Feed> coups) {
		return new CoupAdapter(activity, coups, "myspace");
	}

	@Override
	public void loadData(boolean isLoadMore) {
		PersonalTimeLine request = new PersonalTimeLine(false, 20, getPageNumber(), String.valueOf(uid), null);
		request.requestWithDirection(activity, isLoadMore, true, this, this);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// super.onItemClick runs before the double-click check, so it runs even for a fast repeat
		// click.
		super.onItemClick(parent, view, position, id);
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		List<Feed> coups = this.dataList;
		// The item is looked up by getClickedPosition rather than the raw position parameter. That
		// same value is passed on to the coup detail as its event position.
		int count = getClickedPosition();
		Feed coup = Util.getItem(coups, count);
		if (coup != null && coup.getContent() != null) {
			StatisticsUtil.onEvent(activity, "myspace", "别人动态页-妙招点击");
			RouterUtil.openCoupDetailFull(getActivity(), coup.getContent().getResourceId(), null, 0, 0L, 0L, count, "personal", false);
		}
	}

	@Override
	public void showEmptyPlaceholder() {
		updateNoDataView(R.drawable.tip_to_record, activity.getString(R.string.no_coup));
	}

	@Override
	public void onBroadcastReceived(Intent intent){
		super.onBroadcastReceived(intent);
		String action = intent.getAction();
		// In every case only the first item with a matching id is changed, and then the loop
		// stops.
		switch (action) {
			case "BroadcastPraise":
				boolean isPraise = intent.getBooleanExtra("IsPraise", false);
				int couponId = intent.getIntExtra("PraiseCoupId", 0);
				int praiseCount = intent.getIntExtra("PraiseCount", 0);
				// Missing extras default to 0, so ids of 0 or below are ignored.
				if (couponId > 0 && Util.getCount(dataList) > 0) {
					for (Feed coup : dataList) {
						if (String.valueOf(couponId).equals(coup.getContent().getResourceId())) {
							coup.getContent().setPraise(isPraise);
							coup.getCounter().setLikeCount(praiseCount);
							refreshContent();
							break;
						}
					}
				}
				break;
			case "BroadcastCommentCount":
				int couponId1 = intent.getIntExtra("CommentCoupId", 0);
				int commentCount = intent.getIntExtra("CommentCount", 0);
				if (couponId1 > 0 && Util.getCount(dataList) > 0) {
					for (Feed coup : dataList) {
						if (String.valueOf(couponId1).equals(coup.getContent().getResourceId())) {
							coup.getCounter().setCommentCount(commentCount);
							refreshContent();
							break;
						}
					}
				}
				break;
			case "action_update_data":
				Feed update_data = (Feed) intent.getSerializableExtra("updated_data");
				if (update_data != null && update_data.getContent() != null) {
					String id = update_data.getContent().getResourceId();
					if (id != null && Util.getCount(dataList) > 0) {
						for (int i = 0; i < dataList.size(); i++) {
							if (dataList.get(i).getContent() != null && id.equals(dataList.get(i).getContent().getResourceId())) {
								// The incoming object replaces the list entry.
								dataList.set(i, update_data);
								refreshContent();
								break;
							}
						}
					}
				}
				break;
			case "delete_coup_update":
				int delete_id = intent.getIntExtra("select_id", 0);
				if (delete_id > 0 && Util.getCount(dataList) > 0) {
					for (Iterator<Feed> it = dataList.iterator(); it.hasNext();) {
						if (String.valueOf(delete_id).equals(it.next().getContent().getResourceId())) {
							it.remove();
							refreshContent();
							break;
						}
					}
				}
				// The delayed refresh is requested whether or not the deleted id was in this list.
				if (countChangeListener != null) {
					countChangeListener.onCountChanged(3000);
				}
				break;
			default: break;
		}
	}

	public void onCoupPageLoaded(PersonalTimeLine.PersonalTimeLineRsp coupPageInfo, String action, String apiVer, String platform, boolean isRefresh) {
		// This fragment appends the page itself; dataList already holds the new items when
		// super.onSuccess runs.
		dataList.addAll(coupPageInfo.getFeeds());
		super.onSuccess(coupPageInfo, action, apiVer, platform, isRefresh);
	}
}
