/*
 * Lists paid vaccines in an expandable list. onAfterCreate fetches them and builds an
 * ExpandableNoFreesAdapter that is given updateHandler. It then expands every group and selects
 * the group the baby's age has reached. Replacement data arrives through updateHandler, and
 * refresh or the ProfileUtil no-frees flag on resume runs the fetch again.
 */
package com.garritro.babyhealth.biz.reminded;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garritro.babyhealth.api.user.FindPayVacces;
import com.garritro.babyhealth.api.user.FindPayVacces.FindPayVaccesResponseData;
import com.garritro.babyhealth.api.user.FindPayVacces.NoFrees;
import com.garritro.babyhealth.api.user.FindPayVacces.NoFreesItem;
import com.garritro.babyhealth.biz.reminded.widget.ExpandableNoFreesAdapter;
import com.garritro.babyhealth.biz.reminded.widget.RemindedBaseActivity;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;

import java.util.Collection;
import java.util.List;

/**
 * 提醒
 */
public class NoFreesVaccineListActivity extends RemindedBaseActivity {
	
	private List<NoFrees> noFreeVaccines;

	public static void start(Context context) {
		Intent intent = new Intent(context, NoFreesVaccineListActivity.class);
		context.startActivity(intent);
	}

	@Override
	public Object getTitleString() {
		return "添加自费疫苗";
	}

	@Override
	public void onAfterCreate() {
		new  FindPayVacces().request(mContext, this, new APIBase.ResponseListener<FindPayVaccesResponseData>() {
			@Override
			public void onSuccess(FindPayVaccesResponseData data, String url, String errorMsg, String id, boolean cache) {
				noFreeVaccines = data.getNoFrees();
				noFreesAdapter = new ExpandableNoFreesAdapter(mContext, noFreeVaccines, updateHandler);
				expandableListView.setAdapter(noFreesAdapter);
				for (int i = 0; i < noFreesAdapter.getGroupCount(); i++) {
					expandableListView.expandGroup(i);
				}
				// The loop never breaks, so the last group with any item whose start_age is at or
				// below babyDays wins. With babyDays 200 and start ages [0, 30], [180], [365],
				// group 1 is selected; if none qualify, group 0 stays.
				int groupPosition = 0;
				for (int i = 0; i < data.getNoFrees().size(); i ++) {
					List<NoFreesItem> itemList = data.getNoFrees().get(i).getOnFreesItem();
					for (int j = 0 ; j < itemList.size(); j ++) {
						int start_age = itemList.get(j).getStart_age();
						if (babyDays >= start_age) {
							groupPosition = i;
						}
					}
				}
				expandableListView.setSelectedGroup(groupPosition);
			}

			@Override
			public void onFailure(int errorCode, String message) {

			}

			@Override
			public void onFailureWithException(String url, Exception exception) {
				ResponseErrorNotifier.notifyError(this, url, exception);
			}
		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 接种表列表PV
		StatisticsUtil.onEvent(mContext, "vaccine", "自费疫苗列表pv");
	}

	@Override
	public void onResume() {
		super.onResume();
		if (ProfileUtil.getUpdateNoFreesList()) {
			onAfterCreate();
			ProfileUtil.setUpdateNoFreesList(false);
		}
	}

	/**
	 * Replaces the contents of noFreeVaccines with msg.obj, which must be a Collection of NoFrees,
	 * then redraws the adapter; it relies on noFreeVaccines already set by a successful fetch.
	 */
	public Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			noFreeVaccines.clear();
			Collection<NoFrees> mds = (Collection<NoFrees>) msg.obj;
			noFreeVaccines.addAll(mds);
			if (noFreesAdapter != null) {
				noFreesAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void refresh() {
		onAfterCreate();
	}
	
	
}
