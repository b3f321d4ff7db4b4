/*
 * Screen for picking a medicine name: it loads recent picks and, outside pregnancy mode, a
 * built-in name list off the main thread, then switches one ListView between history and live
 * search results as the user types. A pick is moved to the front of the history, returned as the
 * "content" extra with RESULT_OK, and the history is written out whenever the activity finishes.
 * mIsPregnancyStatus must be injected before onCreate, because it chooses the cache file names and
 * whether built-in names are searchable.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.MedicineNameAdapter;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 选择药名
 * 
 */
@Route(path = "/record/addmedicine")
public class AddMedicineActivity extends BaseActivity implements TextWatcher, RxUtil.AsyncListener {
	
	/**
	 * Filled from the "type" extra. True switches to the pregnancy cache files and leaves
	 * allMedicines empty.
	 */
	@Autowired(name = "type")
	boolean mIsPregnancyStatus = false;

	private EditText searchEditor;

	private View historyContainer;

	private TextView subtitleView;

	private ListView listView;

	/**
	 * 保存  历史记录
	 */
	private List<String> historyList;

	/**
	 * File under external storage. It is read first on load and is the only path saveHistory
	 * writes; it stays null when there is no external directory.
	 */
	private String searchCachePath;

	/**
	 * File in the app cache directory, read only when the external file yields no list.
	 */
	private String historyCachePath;

	private static final int MAX_HISTORY_SIZE = 10;

	private View clearButton;
	
	private MedicineNameAdapter searchAdapter;
	
	private MedicineNameAdapter historyAdapter;

	/**
	 * Index 0 is always the typed keyword itself, followed by any matching built-in names.
	 */
	private List<String> searchResults;
	
	private List<String> allMedicines;
	
	/**
	 * Searched by substring only when not in pregnancy mode.
	 */
	private String builtinMedicines[] = {"美林/布洛芬","泰诺林/对乙酰氨基酚","思密达/蒙脱石散","妈咪爱/枯草杆菌二联活菌颗粒","四磨汤口服液","丑丑灵/复方氨酚磺那敏","护彤/复方氨酚磺那敏","金双歧","馥感琳口服液","美敏伪麻口服液","小儿豉翘颗粒","双黄连口服液","保婴丹","蒲地蓝","柴桂口服液","小儿消积止咳口服液","小儿清肺化痰颗粒","小儿清肺口服液","清宣止咳露","沐舒坦","口服补液盐","小儿止咳糖浆","猴枣散","小儿咽扁冲剂","小儿感冒冲剂","阿奇霉素","阿莫西林","希刻劳/头孢克洛","肤乐霜","尤卓尔","舒肤特","炉甘石洗剂","一捻金胶囊","醒脾养儿颗粒","脾可欣婴儿健脾颗粒","开塞露","伊可新0-1岁","伊可新1-2岁","葡萄糖酸钙"};

	@Override
	public Object getTitleString() {
		return R.string.add_medicine;
	}

	/**
	 * The background is set before super so the base setup runs with the close drawable already
	 * applied; a fast second tap is ignored instead of finishing twice.
	 */
	@Override
	public void initLeftButton(Button leftButton) {
		leftButton.setBackgroundResource(R.drawable.selector_close_record);

		super.initLeftButton(leftButton);

		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					finish();
				}
			}
		});
	}
	
	@Override
	public void initRightButton(Button rightButton) {
		super.initRightButton(rightButton);
		
		rightButton.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(rightButton, View.GONE);
	}

	@Override
	public int getContentView() {
		return R.layout.add_medicine_view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File directory = getCacheDir();
		// The file name depends on mIsPregnancyStatus, so injection has to happen before this
		// line.
		historyCachePath = directory.getPath() + File.separator + (mIsPregnancyStatus ? "pregnancy_medicine" : "medicine_history");

		// The external directory replaces the local, and the search path is left null when none is
		// returned, which also turns off saving.
		directory = Environment.getExternalStorageDirectory();
		if (directory != null) {
			searchCachePath = directory.getPath() + File.separator + (mIsPregnancyStatus ? ".pregnancy_medicine" :".medicine_history");
		}

		searchEditor = (EditText) findViewById(R.id.medicine_editor);
		searchEditor.addTextChangedListener(this);
		historyContainer = findViewById(R.id.sub_view);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		listView = (ListView) findViewById(android.R.id.list);
		clearButton = findViewById(R.id.clear);
		// Both lists are created here, before the async load, so doInBackground can fill
		// allMedicines and the adapters can wrap the same list objects.
		searchResults = new ArrayList<>();
		allMedicines = new ArrayList<>();
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				StatisticsUtil.onItemClick(parent, view, position, id);
				// Search results win whenever any exist; otherwise the position is read from the
				// history, matching whichever adapter afterTextChanged last installed.
				String item = null;
				if (Util.getCount(searchResults) > 0) {
					item = Util.getItem(searchResults, position);
				} else if (Util.getCount(historyList) > 0) {
					item = Util.getItem(historyList, position);
				}
				if (!ButtonClickUtil.isFastDoubleClick(view) && !TextUtils.isEmpty(item)) {
					// Moves the pick to the front of the history before finish, so saveHistory
					// persists the new order.
					insertRecent(historyList, item);
					Intent intent = new Intent();
					intent.putExtra("content", item);
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
		});

		// Starts the load with no parameter; this activity's callbacks show a loading dialog, read
		// history in doInBackground, then build adapters in onPostExecute.
		RxUtil.executeAsync(null, this);
	}

	@Override
	public void doInBackground(Object param) {
		// Tries the external file, then the cache file, then falls back to an empty LinkedList, so
		// historyList is never null after this method.
		historyList = FileUtil.readSearchCache(searchCachePath);
		if (historyList == null) {
			historyList = FileUtil.readSearchCache(historyCachePath);
			if (historyList == null) {
				historyList = new LinkedList<>();
			}
		}
		if (!mIsPregnancyStatus){
			allMedicines.addAll(Arrays.asList(builtinMedicines));
		}
	}

	/**
	 * Every exit through finish, including the close button and a list pick, persists the current
	 * history.
	 */
	@Override
	public void finish() {
		super.finish();
		saveHistory();
	}

	/**
	 * Keeps at most one copy of each item, newest first, capped at MAX_HISTORY_SIZE. With 10
	 * entries, picking an existing one keeps 10 after the move; a new one makes 11 and the oldest
	 * is dropped.
	 */
	private void insertRecent(List<String> list, String item) {
		if (list != null) {
			for (Iterator<String> iter = list.iterator(); iter.hasNext(); ) {
				String s = iter.next();
				if (item.equals(s)) {
					iter.remove();
					break;
				}
			}
			list.add(0, item);
			if (list.size() > MAX_HISTORY_SIZE) {
				list.remove(list.size() - 1);
			}
		}
	}

	private void saveHistory() {
		if (historyList != null && searchCachePath != null) {
			FileUtil.writeSearchCache(historyList, searchCachePath);
		}
	}

	private void clearSearchResults() {
		if (searchResults != null) {
			searchResults.clear();
			if (searchAdapter != null) {
				searchAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Empties the history only in memory; the empty list is written out on finish.
	 */
	public void onClearHistoryClick(View v) {
		if (historyList != null) {
			historyList.clear();
		}
		
		clearSearchResults();
		
		if (historyContainer != null) {
			historyContainer.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(historyContainer, View.GONE);
		}
	}

	/**
	 * Setting empty text goes through afterTextChanged, which restores the history view.
	 */
	public void onClearClick(View v) {
		if (searchEditor != null) {
			searchEditor.setText("");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * An empty or whitespace-only keyword shows the history, or hides the list when there is none.
	 * Any other keyword rebuilds searchResults and shows them.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		String keyword = s.toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			clearSearchResults();
			clearButton.setVisibility(View.INVISIBLE);
			VdsAgent.onSetViewVisibility(clearButton, View.INVISIBLE);
			if (Util.getCount(historyList) == 0) {
				historyContainer.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(historyContainer, View.GONE);
				listView.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(listView, View.INVISIBLE);
			} else {
				listView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
				subtitleView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(subtitleView, View.VISIBLE);
				subtitleView.setText(R.string.medicine_history);
				// The adapters stay null until onPostExecute, so typing during the load only
				// changes visibility.
				if (historyAdapter != null) {
					listView.setAdapter(historyAdapter);
					historyAdapter.notifyDataSetChanged();
				}
			}
		} else {
			listView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(clearButton, View.VISIBLE);
			filterMedicines(keyword);
			subtitleView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(subtitleView, View.VISIBLE);
			subtitleView.setText(R.string.select_medicine_result);
			if (searchAdapter != null) {
				searchAdapter.setKeyword(keyword);
				listView.setAdapter(searchAdapter);
				searchAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Rebuilds searchResults in place so the adapter's list stays the same object. For example,
	 * "阿" gives ["阿", "阿奇霉素", "阿莫西林"]. The return value is true only when some built-in name
	 * matched, using case-sensitive contains.
	 */
	private boolean filterMedicines(String keyword) {
		if (searchResults != null) {
			searchResults.clear();
		} else {
			searchResults = new ArrayList<>();
		}
		boolean hasResult = false;
		searchResults.add(keyword);

		if (Util.getCount(allMedicines) > 0) {
			for (String medicine : allMedicines) {
				if (medicine.contains(keyword)) {
					hasResult = true;
					searchResults.add(medicine);
				}
			}
		}

		return hasResult;
	}

	@Override
	public void onPreExecute() {
		DialogUtil.showLoadingDialog(mContext);
	}

	/**
	 * Both adapters wrap the live lists, so later in-place edits appear after
	 * notifyDataSetChanged. History is shown when it has entries; otherwise the still-empty search
	 * adapter is installed.
	 */
	@Override
	public void onPostExecute() {
		DialogUtil.dismissLoadingDialog(mContext);
		historyAdapter = new MedicineNameAdapter(mContext, historyList);
		searchAdapter = new MedicineNameAdapter(mContext, searchResults);
		if (Util.getCount(historyList) > 0) {
			listView.setAdapter(historyAdapter);
			historyContainer.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(historyContainer, View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
		} else {
			listView.setAdapter(searchAdapter);
		}
	}

}
