/*
 * Shows a paged, pull-to-refresh list of partner hospitals and clinics that can be filtered by
 * city. onCreate takes a city and coordinates from LocationUtil's last fix, sets up the list,
 * fetches the selectable cities in the background to build the picker, and requests page one.
 * loadHospitals builds each request from shared fields: cityName, brandId, hasLocation, the
 * coordinate texts and pageNumber. onSuccess either replaces or appends adapter rows, depending on
 * isLoadingMore, and then advances pageNumber. Location callbacks and picker choices change
 * cityName and hasLocation and can trigger a reload from page one.
 */
package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ConsultGetHospitalCity;
import com.garritro.babyhealth.api.consult.ConsultGetHospitalCityRspData;
import com.garritro.babyhealth.api.consult.ConsultGetHospitalList;
import com.garritro.babyhealth.api.consult.MechanismList;
import com.garritro.babyhealth.api.consult.SimpleTag;
import com.garritro.babyhealth.biz.consult.adapter.ConsultHospitalAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ConsultHospitalListBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LocationNotifier;
import com.garritro.lib.util.LocationUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 合作医院（诊所）
 */
@Route(path = "/consult/mechanismlist")
public class ConsultHospitalListActivity extends BaseActivity<ConsultHospitalListBinding> implements APIBase.ResponseListener<ConsultGetHospitalList.ConsultGetHospitalListRspData>,
		PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener, LocationUtil.LocationListener, SingleTextPickerUtil.OnSinglePickerUpdateListener {

	/**
	 * 区分品牌id
	 */
	@Autowired(name = "id")
	String brandId;

	/**
	 * When true, a location update that moves the fix fills the picker and list with fixed sample
	 * rows instead of requesting. onCreate and refresh still request from the server.
	 */
	@Autowired(name = "unit")
	boolean isUnitTest = false;

	/**
	 * First entry in the city picker. When it is selected, the request sends an empty city string
	 * in its place.
	 */
	private static final String ALL_CITIES = "全部";
	private ConsultHospitalAdapter adapter;
	/**
	 * Numeric fix read once in onCreate. Later location callbacks compare against these values,
	 * and they are never updated afterwards.
	 */
	private double longitude, latitude;
	/**
	 * Coordinate texts sent with the request, but only while hasLocation is true. Each is null
	 * when its value is below 1.
	 */
	private String longitudeText, latitudeText;
	private String cityName;
	/**
	 * City from the most recent location callback, or null before any callback. updateValue
	 * compares the picked city with it.
	 */
	private String lastCity = null;
	private boolean hasLocation = false;
	private boolean isLoadingMore = false;//是否正在加载更多
	private SingleTextPickerUtil cityPicker;
	/**
	 * 支持筛选的城市
	 */
	private List<String> cityList = new ArrayList<>();
	/**
	 * Next page to request. A fresh load resets it to 1, and each non-empty response increments
	 * it. For example, page 1 succeeds and it becomes 2, so the next pull-up asks for page 2.
	 */
	private int pageNumber = 1;
	private int selectedCityIndex = 0;

	@Override
	public int getContentView() {
		return R.layout.consult_hospital_list;
	}

	@Override
	public boolean showDialogWhenPermissionDenied() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When BaseApplication.shouldFinishActivity() is true the screen closes before any view setup, location read
		// or request runs.
		if (BaseApplication.shouldFinishActivity()) {
			finish();
			return;
		}

		// If LocationUtil.isDirectlyCity accepts the province, the province name is used as the
		// city; otherwise the city name is used.
		if (TextUtils.isEmpty(cityName)) {
			cityName = LocationUtil.isDirectlyCity(LocationUtil.getInstance().getProvince()) ? LocationUtil.getInstance().getProvince() : LocationUtil.getInstance().getCity();
		}

		longitude = LocationUtil.getInstance().getLongitude();
		latitude = LocationUtil.getInstance().getLatitude();
		LogUtil.i("LocationUtil", "onCreate last lbs info longitude : " + longitude + ", latitude : " + latitude);

		// A value below 1 counts as no fix, so 0.0 becomes null. hasLocation is true if either
		// text is present.
		longitudeText = longitude < 1 ? null : String.valueOf(longitude);
		latitudeText = latitude < 1 ? null : String.valueOf(latitude);
		hasLocation = !TextUtils.isEmpty(longitudeText) || !TextUtils.isEmpty(latitudeText);

		// The filter stays hidden until a city is known. A successful city-list response shows it
		// later.
		dataBinding.filterGroup.setVisibility(TextUtils.isEmpty(cityName) ? View.GONE : View.VISIBLE);
		dataBinding.cityNameView.setText(cityName);

		adapter = new ConsultHospitalAdapter(mContext);
		BaseRefreshListView listView = dataBinding.listView;
		listView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
		listView.getRefreshableView().setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		// Blocking descendant focus lets row taps reach onItemClick even when rows hold focusable
		// children.
		listView.getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		listView.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.c2);
		listView.setAdapter(adapter);

		// Runs alongside the page-one request made at the end of onCreate, without a loading
		// dialog.
		new ConsultGetHospitalCity().requestWithoutLoading(new APIBase.ResponseListener<ConsultGetHospitalCityRspData>() {
			@Override
			public void onSuccess(ConsultGetHospitalCityRspData data, String errorCode, String errorMsg, String cause, boolean success) {
				if (success && data != null && !isFinishing()) {
					if (Util.getCount(data.getCityList()) > 0) {
						if (cityList != null) {
							cityList.clear();
							// Putting "全部" first and removing it from the server list keeps
							// exactly one copy at index 0. For example, ["上海","全部","北京"] becomes
							// ["全部","上海","北京"]. This also changes the response's own list.
							cityList.add(ALL_CITIES);
							data.getCityList().remove(ALL_CITIES);
							cityList.addAll(data.getCityList());
							if (dataBinding != null) {
								if (TextUtils.isEmpty(cityName)) {
									// With no located city, the label shows "全部".
									dataBinding.cityNameView.setText(cityList.get(0));
								}

								dataBinding.filterGroup.setVisibility(View.VISIBLE);
							}

							// The picker is built from an array copy, so later changes to cityList
							// are not seen until a new picker is built.
							cityPicker = new SingleTextPickerUtil(cityList.toArray(new String[cityList.size()])).setListener(ConsultHospitalListActivity.this);
							cityPicker.setMinWidth(Util.dpToPixel(getApplicationContext(), 180));
						}
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {

			}

			@Override
			public void onFailureWithException(String message, Exception exception) {
				ResponseErrorNotifier.notifyError(this, message, exception);
			}
		});

		StatisticsUtil.onEvent(mContext,"consultation","合作医院列表pv");

		// The first page loads right away, before the city list or any location callback arrives.
		loadHospitals(false);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (isNetworkAvailable(true)) {
			loadHospitals(false);
		} else {
			// Without a network, the pull indicator closes after a 500 ms delay instead of
			// loading.
			refreshCompleteDelayed();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (isNetworkAvailable(true)) {
			loadHospitals(true);
		} else {
			refreshCompleteDelayed();
		}
	}

	private void refreshCompleteDelayed() {
		if (dataBinding != null) {
			dataBinding.listView.postDelayed(new Runnable() {
				@Override
				public void run() {
					finishRefresh();
				}
			}, 500);
		}
	}

	private void finishRefresh() {
		if (dataBinding != null) {
			dataBinding.listView.onRefreshComplete();
		}
	}


	@Override
	public Object getTitleString() {
		return "合作医院与诊所";
	}

	@Override
	public void onReceiveLocation(boolean success, String reason) {
		LocationNotifier.notifyLocationResult(this, success, reason);
	}

	@Override
	public void onReceiveLocation(String code, String province, String city, String area, String roadName, String streetNumber, String addr, double longitude, double latitude) {
		if (!isFinishing()) {
			// cityName is overwritten even if the user picked another city earlier. The label,
			// filter and picker index follow only while the binding exists.
			this.cityName = LocationUtil.isDirectlyCity(province) ? province : city;
			if (dataBinding != null) {
				lastCity = cityName;
				dataBinding.cityNameView.setText(cityName);
				dataBinding.filterGroup.setVisibility(TextUtils.isEmpty(cityName) ? View.GONE : View.VISIBLE);
				selectCityIndex();
			}
			// If both coordinates are within 0.0001 degrees of onCreate's fix, there is no reload.
			// For example, 116.40000 against 116.40005 returns here.
			if (Math.abs(longitude - this.longitude) < 0.0001 && Math.abs(latitude - this.latitude) < 0.0001) {
				return;
			}

			// The texts are updated, but selectCityIndex above has already decided through
			// hasLocation whether they are sent.
			this.longitudeText = String.valueOf(longitude);
			this.latitudeText = String.valueOf(latitude);
			refreshHospitals();
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		if (dataBinding != null) {
			dataBinding.listView.onRefreshComplete();
		}
	}

	@Override
	public void onFailureWithException(String message, Exception exception) {
		ResponseErrorNotifier.notifyError(this, message, exception);
	}

	public void onFilterClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}
		//选择城市
		if (Util.getCount(cityList) > 1) {
			cityPicker.showSinglePicker(mContext, selectedCityIndex, 0, cityList.size() - 1, "城市");
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// refresh always restarts from page one with the current city and location settings.
		loadHospitals(false);
	}

	private void refreshHospitals() {
		if (isUnitTest) {
			loadTestData();
		} else {
			loadHospitals(false);
		}
	}

	private void loadHospitals(boolean isLoadingMore) {
		// The mode is saved in a field so onSuccess can tell whether to replace or append rows.
		this.isLoadingMore = isLoadingMore;

		if (!isLoadingMore) {
			// For a fresh load, existing rows are cleared before the request, so the list empties
			// while loading.
			if (adapter != null) {
				pageNumber = 1;
				adapter.clear();
				adapter.notifyDataSetChanged();
			}
		}

		// "全部" becomes an empty city. Coordinates are sent only while hasLocation is true.
		ConsultGetHospitalList consultGetHospitalList = new ConsultGetHospitalList(ALL_CITIES.equals(cityName) ? "" : cityName, brandId, hasLocation ? longitudeText : null, hasLocation ? latitudeText : null);
		consultGetHospitalList.setPageNumber(pageNumber);
		consultGetHospitalList.request(mContext, !isLoadingMore, this, this);
	}

	private void loadTestData() {
		// Replaces the picker cities and rows with fixed samples. Both sample rows share one tag
		// list.
		cityList.clear();
		adapter.clear();
		cityList.add(ALL_CITIES);
		cityList.add("北京");
		cityList.add("上海");
		cityList.add("广州");
		cityList.add("深圳");

		cityPicker = new SingleTextPickerUtil(cityList.toArray(new String[cityList.size()])).setListener(ConsultHospitalListActivity.this);

		List<MechanismList> data = new ArrayList<>();
		List<SimpleTag> tags = new LinkedList<>();
		SimpleTag tag1 = new SimpleTag("优惠券名称", "#F7B314", "#F7B314", 2);
		tag1.setStroke(true);
		tags.add(tag1);
		SimpleTag tag2 = new SimpleTag("会员首单诊费8折", "#F7B314", "#F7B314", 2);
		tag2.setStroke(true);
		tags.add(tag2);

		MechanismList one = new MechanismList();
		one.setLogo("https://cdn.example/test_app_headpic/20200115135208/ee93bd4e600147b697baa0db6476730a.jpg");
		one.setMechanismName("测试诊所");
		one.setBusinessText("小儿消化道，胃肠功能");
		one.setIntroduce("毕业院校，现职医院，工作经历，啦啦啦…");
		one.setDistance("2.1km");
		one.setTags(tags);
		data.add(one);

		MechanismList two = new MechanismList();
		two.setLogo("https://cdn.example/test_app_headpic/20200115135208/ee93bd4e600147b697baa0db6476730a.jpg");
		two.setMechanismName("测试诊所");
		two.setBusinessText("小儿消化道，胃肠功能");
		two.setIntroduce("毕业院校，现职医院，工作经历，啦啦啦…");
		two.setDistance("3.2km");
		two.setTags(tags);
		data.add(two);

		adapter.addItems(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StatisticsUtil.onItemClick(parent, view, position, id);
		// ListView positions include header views. With one header, a tap at position 1 maps to
		// adapter item 0.
		position = position - dataBinding.listView.getRefreshableView().getHeaderViewsCount();
		MechanismList data = adapter.getItem(position);
		if (data != null && !ButtonClickUtil.isFastDoubleClick(view)) {
			// A non-empty skip model takes priority. Otherwise the hospital detail route opens
			// with the mechanism id and a source label.
			if (!TextUtils.isEmpty(data.getSkipModel())) {
				ComponentModelUtil.openSkipFromUrlJson(mContext, data.getSkipModel());
			} else {
				RouterUtil.openUriNoContext(Util.getUri("/consult/hospitaldetail", "id", data.getMechanismId(),
						"from", "合作医院列表"));
			}
		}
	}

	@Override
	public void onSuccess(ConsultGetHospitalList.ConsultGetHospitalListRspData data, String errorCode, String errorMsg, String cause, boolean success) {
		// An empty or failed page only closes the refresh indicator: no page advance and no list
		// change.
		if (success && !isFinishing() && data != null && Util.getCount(data.getMechanismList()) > 0) {
			for (MechanismList mechanism : data.getMechanismList()) {
				// Each verification label becomes an outlined tag in the same colour. Mechanisms
				// without labels keep the tags they came with.
				if (Util.getCount(mechanism.getVerificationLabels()) > 0) {
					List<SimpleTag> tags = new ArrayList<>();
					for (String str : mechanism.getVerificationLabels()) {
						SimpleTag tag = new SimpleTag(str, "#F7B314", "#F7B314", 2);
						tag.setStroke(true);
						tags.add(tag);
					}
					mechanism.setTags(tags);
				}
			}

			// A fresh load clears the adapter again, so page one replaces whatever rows exist when
			// the response arrives.
			if (!isLoadingMore) {
				pageNumber = 1;
				StatisticsUtil.onGioEvent("cohospital_list", "type", cityName, "meautitle", TextUtils.isEmpty(brandId) ? "不区分品牌" : brandId);
				if (adapter != null) {
					adapter.clear();
				}
			}

			// Runs only for non-empty pages. A fresh load therefore leaves 2 here, and each
			// appended page adds one.
			pageNumber++;

			if (dataBinding != null) {
				// hasNext chooses between the load-more footer and the no-more-data footer.
				if (data.getHasNext()) {
					dataBinding.listView.setLoadMore();
				} else {
					dataBinding.listView.setLoadNoData();
				}

				dataBinding.listView.onRefreshComplete();
			}

			if (adapter != null) {
				adapter.addItems(data.getMechanismList());
				adapter.notifyDataSetChanged();
			}
		} else {
			finishRefresh();
		}

	}


	private void selectCityIndex() {
		// hasLocation becomes true only if the located city matches an entry exactly or by a
		// prefix in either direction, for example "北京市" with "北京". With no match, or an empty
		// cityList, coordinates stop being sent and selectedCityIndex keeps its old value.
		hasLocation = false;
		if (cityList != null && !TextUtils.isEmpty(cityName)) {
			int index = 0;
			for (String str : cityList) {
				if (cityName.equals(str) || (str != null && (str.startsWith(cityName) || cityName.startsWith(str)))) {
					selectedCityIndex = index;
					hasLocation = true;
					break;
				}
				index++;
			}
		}
	}

	@Override
	public void updateValue(int index, String s) {
		// Ignores indexes past the list.
		if (cityList == null || index >= cityList.size()) {
			return;
		}
		selectedCityIndex = index;
		cityName = cityList.get(index);
		if (dataBinding != null) {
			dataBinding.cityNameView.setText(cityName);
		}
		// Coordinates are kept only when the picked city and the located city share a prefix. For
		// example, with lastCity "上海市", picking "上海" keeps them and picking "北京" drops them. A
		// null lastCity always drops them.
		boolean needRefresh = lastCity == null || (!lastCity.startsWith(cityName) && !cityName.startsWith(lastCity));
		hasLocation = !needRefresh;
		loadHospitals(false);
	}
}
