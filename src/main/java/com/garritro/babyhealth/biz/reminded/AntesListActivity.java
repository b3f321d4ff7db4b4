/*
 * Shows the prenatal check schedule and lets the user record the date a check was done. onCreate
 * attaches a TimerPickerFragment with this activity as its confirm listener. loadAntenatals
 * fetches the list and applyGuideAndPlaceholder adjusts it for the current pregnancy day. An
 * AntesAdapter that also holds the picker then displays it. On confirm, updateTime formats the
 * time and picks the item at the position stored in ProfileUtil, and updateHasAntenatal posts it,
 * updates that item in place and broadcasts the change.
 */
package com.garritro.babyhealth.biz.reminded;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.user.FindAntenatals;
import com.garritro.babyhealth.api.user.FindAntenatals.Antens;
import com.garritro.babyhealth.api.user.FindAntenatals.FindAntenatalsResponseData;
import com.garritro.babyhealth.api.user.UpdateToHasAntenatal;
import com.garritro.babyhealth.biz.reminded.widget.AntesAdapter;
import com.garritro.babyhealth.biz.reminded.widget.RemindedHelper;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.util.List;

/**
 * 提醒
 */
@Route(path = "/antenatal/antenatal_list")
public class AntesListActivity extends BaseActivity implements TimerPickerFragment.OnConfirmListener {

	private AntesAdapter adapter;

	/**
	 * Rows from the last load, including any placeholder row added by applyGuideAndPlaceholder;
	 * click positions and ProfileUtil.getAntesPosition() index into it.
	 */
	private List<Antens> antens;

	private ListView antesListView;

	private TimerPickerFragment datePicker;

	/**
	 * Written in updateTime just before updateHasAntenatal, which reads it for the request and
	 * again in the success callback.
	 */
	private String selectedTime;
	
	@Override
	public void initRightButton(Button btn) {
		super.initRightButton(btn);
		btn.setText("检查单存档");
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if(!ButtonClickUtil.isFastDoubleClick(view)) {
					StatisticsUtil.onEvent(mContext, EventContants.getAntenatalEventId(), "产检检查单列表点击");
					RouterUtil.openPrenatalExamList();
				}
			}
		});
	}

	@Override
	public int getContentView() {
		return R.layout.activity_antes_list;
	}

	@Override
	public Object getTitleString() {
		return "孕期产检表";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each AntesAdapter built in loadAntenatals is given this picker, so its confirms arrive
		// in updateTime here.
		add(R.id.edit_date_picker, datePicker = Util.getCurrentTimerPickerFragment(), "edit_date_picker");
		datePicker.setConfirmListener(true, this);

		antesListView = (ListView) findViewById(R.id.antes_list);
		antesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				VdsAgent.onItemClick(this, adapterView, view, position, id);
				StatisticsUtil.onItemClick(adapterView, view, position, id);
				// A null item skips the click, and placeholder rows have isAntensData false, so
				// they open no detail page.
				Antens antens = Util.getItem(AntesListActivity.this.antens, position);
				if(!ButtonClickUtil.isFastDoubleClick(view) && antens != null) {
					if(antens.isAntensData()) {
						RouterUtil.openAntenatalDetail(antens.getId());
					}
				}
			}
		});

		StatisticsUtil.onEvent(mContext, "preg_exam", "产检列表pv");
		loadAntenatals();
		ToolUtil.postUpdateToolEvent(mContext, "/antenatal/antenatal_list");
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared after the reload starts; RemindedListActivity reads and clears the
		// same flag, so the first of the two screens to resume consumes it.
		if (ProfileUtil.getUpdateList()) {
			loadAntenatals();
			ProfileUtil.setUpdateList(false);
		}
	}

	@Override
	public void refresh() {
		loadAntenatals();
	}

	/**
	 * 更新产检
	 * @param antens 产检项
	 */
	public void updateHasAntenatal(final Antens antens) {
		new UpdateToHasAntenatal(antens.getId(), selectedTime).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
			@Override
			public void onSuccess(APIEmptyResponseData data, String url, String errorMsg, String id, boolean success) {
				if(!success) {
					return;
				}
				// The row is updated locally instead of reloaded: is_antenatal becomes 1 and atime
				// the text before the first space of selectedTime.
				antens.setIs_antenatal(1);
				antens.setAtime(selectedTime.split(" ")[0]);
				if (null != adapter) {
					adapter.notifyDataSetChanged();
				}
				RemindedHelper.requestPopup(mContext, "antenatal");
				BroadcastUtil.sendAntesUpdate(mContext, 0, antens.getId(), selectedTime.split(" ")[0], null);
				BroadcastUtil.sendAntesContentUpdate(mContext, antens.getId(), 1, antens.getAtime());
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

	/**
	 * Changes the list for the current pregnancy day and returns true only if it inserted a
	 * placeholder. Nothing changes outside days 29 to 280. If the first start_time is later than
	 * today, a non-data row goes in at index 0. Otherwise the last item before the first
	 * start_time beyond today gets the guide flag. Example: start times 84, 112, 140 on day 100
	 * flags index 0; on day 50 a placeholder is inserted and true is returned.
	 */
	private boolean applyGuideAndPlaceholder(List<Antens> antens) {
		if (Util.getCount(antens) == 0) {
			return false;
		}
		int babyDays = BabyDateUtil.getPregnantDays(System.currentTimeMillis());
		int pos = -1;
		int position = -1;
		boolean hasShow = false;
		if (babyDays >= 29 && babyDays <= 280) {
			if (Util.getItem(antens,0).getStart_time() > babyDays) {
				pos = 0;
				hasShow = true;
			} else {
				for (int i = 0; i < Util.getCount(antens); i++) {
					Antens item = Util.getItem(antens, i);
					if (babyDays >= item.getStart_time()) {
						position = i;
					} else {
						break;
					}
				}
			}
		}

		if (pos > -1) {
			Antens item = new Antens();
			item.setAntensData(false);
			antens.add(pos, item);
		}
		if (position > -1) {
			Util.getItem(antens, position).setShowGuide(true);
		}
		return hasShow;
	}

	/**
	 * 查询用户产检表列表
	 */
	private void loadAntenatals() {
		new FindAntenatals().request(mContext, this, new APIBase.ResponseListener<FindAntenatalsResponseData>() {
			@Override
			public void onSuccess(FindAntenatalsResponseData data, String uri, String msg, String id, boolean cache) {
				antens = data.getAntenses();
				// Runs before the adapter is built, so the adapter sees the placeholder and guide
				// flag; hasShow tells it a placeholder was added.
				boolean hasShow = applyGuideAndPlaceholder(data.getAntenses());
				adapter = new AntesAdapter(mContext, data.getAntenses(), datePicker, hasShow);
				antesListView.setAdapter(adapter);
				// The scroll target is one less than the count of rows whose getIsapplies() is
				// false; three such rows select index 2.
				int position = 0;
				for (int i = 0; i < antens.size(); i++) {
					if (!antens.get(i).getIsapplies()) {
						position++;
					}
				}
				antesListView.setSelection(position - 1);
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
	public void updateSelectTime(long selectTime, boolean isClick) {

	}

	@Override
	public void updateTime(long selectTime, int h, int m, int a, int mint, int s) {
		selectedTime = APIUtils.getFormattedTimeStamp(selectTime);
		// The stored index is applied to the list from the last load, which may include the
		// placeholder row.
		Antens antens = this.antens.get(ProfileUtil.getAntesPosition());
		if (null != antens) {
			updateHasAntenatal(antens);
		}
	}
}
