/*
 * Shows the vaccination schedule in an expandable list and records vaccination dates.
 * onAfterCreate fetches the schedule and builds an ExpandableFreesAdapter holding the shared
 * TimerPickerFragment, then expands all groups and scrolls to the group the baby's age has
 * reached. It also broadcasts ids of unfinished items and upcoming vaccines converted by
 * toVaccine. On picker confirm, updateTime resolves the position stored in ProfileUtil to a
 * FreesItem, and updateInoculation posts the date and updates that item in place.
 */
package com.garritro.babyhealth.biz.reminded;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.user.FindVacces;
import com.garritro.babyhealth.api.user.FindVacces.Frees;
import com.garritro.babyhealth.api.user.FindVacces.FreesItem;
import com.garritro.babyhealth.api.user.UpdateToHasInoculation;
import com.garritro.babyhealth.api.user.UpdateToHasInoculation.UpdateToHasInoculationResponseData;
import com.garritro.babyhealth.biz.reminded.widget.ExpandableFreesAdapter;
import com.garritro.babyhealth.biz.reminded.widget.RemindedBaseActivity;
import com.garritro.babyhealth.biz.reminded.widget.RemindedHelper;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 接种表列表
 */
@Route(path = "/vaccine/vaccine_list")
public class RemindedListActivity extends RemindedBaseActivity implements TimerPickerFragment.OnConfirmListener {
	/**
	 * Type codes for BroadcastUtil.sendVaccineListUpdate: TYPE_FREE_ID goes with the unfinished id
	 * list, TYPE_UPCOMING with the upcoming vaccine list.
	 */
	public static final int TYPE_FREE_ID = 5;
	public static final int TYPE_UPCOMING = 6;
	
	/**
	 * 免费疫苗列表
	 */
	private List<Frees> frees;
	
	private TimerPickerFragment datePicker;

	private String selectedTime;
	private ArrayList<Integer> unfinishedIds = new ArrayList<>();
	ArrayList<HomeIndexRequest.Vaccine> upcomingVaccines = new ArrayList<>();

	/**
	 * The boolean flags become ints, and is_free is inverted: getIs_free() true maps to 0 and
	 * false to 1, while is_inoculation true maps to 1.
	 */
	private HomeIndexRequest.Vaccine toVaccine(FindVacces.FreesItem freesItem) {
		HomeIndexRequest.Vaccine vaccine = new HomeIndexRequest.Vaccine();
		vaccine.setId(freesItem.getId());
		if (freesItem.getIs_free()) {
			vaccine.setIs_free(0);
		} else {
			vaccine.setIs_free(1);
		}
		if (freesItem.getIs_inoculation()) {
			vaccine.setIs_inoculation(1);
		} else {
			vaccine.setIs_inoculation(0);
		}
		vaccine.setName(freesItem.getName());
		vaccine.setTimesinfo(freesItem.getTimesinfo());
		vaccine.setMonth_info(freesItem.getMonth_info());
		vaccine.setEnd_age(freesItem.getEnd_age());
		vaccine.setStart_age(freesItem.getStart_age());
		vaccine.setStime(freesItem.getStime());
		return vaccine;
	}

	@Override
	public Object getTitleString() {
		return "疫苗接种表";
	}

	@Override
	public void onAfterCreate() {
		new FindVacces().request(mContext, this, new APIBase.ResponseListener<FindVacces.FindVaccesResponseData>() {
			@Override
			public void onSuccess(FindVacces.FindVaccesResponseData data, String uri, String msg, String id, boolean cache) {
				frees = data.getFrees();
				freesAdapter = new ExpandableFreesAdapter(mContext, frees, datePicker);
				expandableListView.setAdapter(freesAdapter);
				for (int i = 0; i < freesAdapter.getGroupCount(); i++) {
					expandableListView.expandGroup(i);
				}
				int groupPosition = 0;
				// Both lists are cleared on every successful load, so a broadcast carries only
				// this load's results.
				unfinishedIds.clear();
				upcomingVaccines.clear();
				for (int i = 0; i < frees.size(); i++) {
					List<FreesItem> itemList = frees.get(i).getFreesItem();
					for (int j = 0; j < itemList.size(); j++) {
						int start_age = itemList.get(j).getStart_age();
						int end_age = itemList.get(j).getEnd_age();
						boolean isable = itemList.get(j).getIsable();

						// Unfinished means isable is false and the item lacks either stime or the
						// inoculation flag; an item with stime set but not inoculated still
						// counts.
						if (!isable && (TextUtils.isEmpty(itemList.get(j).getStime()) || !itemList.get(j).getIs_inoculation())) {
							unfinishedIds.add(itemList.get(j).getId());
						}
						// Upcoming means isable is true and babyDays lies within start_age to
						// end_age inclusive; with 60 to 90, day 90 counts and 91 does not.
						if ((isable == true) && (babyDays >= start_age && babyDays <= end_age)){
							upcomingVaccines.add(toVaccine(itemList.get(j)));
						}
						// No break, so the selected group is the last one with any item whose
						// start_age has been reached, or group 0 if none.
						if (babyDays >= start_age) {
							groupPosition = i;
						}
					}
				}
				expandableListView.setSelectedGroup(groupPosition);
				// Each list is broadcast only when it is non-empty.
				if (Util.getCount(unfinishedIds) > 0) {
					BroadcastUtil.sendVaccineListUpdate(mContext, TYPE_FREE_ID, unfinishedIds, null);
				}
				if (Util.getCount(upcomingVaccines) > 0) {
					BroadcastUtil.sendVaccineListUpdate(mContext, TYPE_UPCOMING, null, upcomingVaccines);
				}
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
	public void initRightButton(Button btn) {
		// setCompoundDrawables draws nothing without bounds, so the minimum size is applied first.
		Drawable drawable = getResources().getDrawable(R.drawable.add_vaccinetag_bg);
		if (null != drawable) {
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			btn.setCompoundDrawables(drawable, null, null, null);
		}
		btn.setText("自费疫苗");
		super.initRightButton(btn);
		// Set after the super call, so it replaces any click listener the button had before.
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if(!ButtonClickUtil.isFastDoubleClick(view)) {
					NoFreesVaccineListActivity.start(mContext);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		add(R.id.edit_date_picker, datePicker = Util.getCurrentTimerPickerFragment(), "edit_date_picker");
		datePicker.setConfirmListener(true, this);
		ToolUtil.postUpdateToolEvent(mContext, "/vaccine/vaccine_list");
		// 接种表列表PV
		StatisticsUtil.onEvent(mContext, "vaccine", "疫苗接种表列表pv");
		StatisticsUtil.onGioEvent("vaccine_tool");
	}

	@Override
	public void onResume() {
		super.onResume();
		// This is the same ProfileUtil update-list flag that AntesListActivity reads and clears.
		if (ProfileUtil.getUpdateList()) {
			onAfterCreate();
			ProfileUtil.setUpdateList(false);
		}
	}

	@Override
	public void refresh() {
		onAfterCreate();
	}

	@Override
	public void updateSelectTime(long selectTime, boolean isClick) {

	}

	@Override
	public void updateTime(long selectTime, int h, int m, int a, int mint, int s) {
		if (frees != null && !TextUtils.isEmpty(ProfileUtil.getVaccinePosition())) {
			// Set before the lookup so updateInoculation and its callback use this confirm's time.
			selectedTime = APIUtils.getFormattedTimeStamp(selectTime);

			// The stored position has the form group_child, so "2_3" means group 2, item 3. Other
			// shapes and indexes past either list's end send no request.
			String[] splitContentIndex = ProfileUtil.getVaccinePosition().split("_");
			if (splitContentIndex.length == 2) {
				int freesList = Integer.parseInt(splitContentIndex[0]);
				int freeListItem = Integer.parseInt(splitContentIndex[1]);
				if (freesList < frees.size() && frees.get(freesList).getFreesItem() != null && freeListItem < frees.get(freesList).getFreesItem().size()) {
					FreesItem freesItem = frees.get(freesList).getFreesItem().get(freeListItem);
					if (freesItem != null) {
						updateInoculation(freesItem);
					}
				}
			}
		}
	}
	
	/**
	 * 更新接种
	 * @param freesItem 疫苗项
	 */
	public void updateInoculation(final FreesItem freesItem) {
		if (freesItem != null) {
			new UpdateToHasInoculation(selectedTime, freesItem.getId()).request(mContext, new APIBase.ResponseListener<UpdateToHasInoculationResponseData>() {
				@Override
				public void onSuccess(UpdateToHasInoculationResponseData data, String url, String errorMsg, String id, boolean success) {
					if (!success) {
						return;
					}
					// 接种PV
					if (!freesItem.getIs_free()) {
						StatisticsUtil.onEvent(mContext, "vaccine", "免费疫苗完成接种点击");
					} else {
						StatisticsUtil.onEvent(mContext, "vaccine", "自费疫苗完成接种点击");
					}
					// The server's isable goes into ProfileUtil and onto the item. The item is
					// then marked inoculated with stime set to the text before the first space of
					// selectedTime, and the adapter redraws without a refetch.
					ProfileUtil.setVaccineVaccineIsAble(data.getIsable());
					freesItem.setIs_inoculation(1);
					freesItem.setStime(selectedTime.split(" ")[0]);
					freesItem.setIsable(data.getIsable());
					if (null != freesAdapter)
						freesAdapter.notifyDataSetChanged();
					RemindedHelper.requestPopup(mContext, "vaccine");
					BroadcastUtil.sendVaccineUpdate(mContext, 0 , freesItem.getId(), selectedTime.split(" ")[0], null, null, null);
					BroadcastUtil.sendVaccineContentUpdate(mContext, freesItem.getId(), 1, freesItem.getStime());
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
	}
}
