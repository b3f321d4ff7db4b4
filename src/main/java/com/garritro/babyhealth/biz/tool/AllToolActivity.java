/*
 * Screen at route "/tool/tool_list" that lists every tool group. It requests the groups through
 * ToolUtil and, on success, replaces the contents of the list the adapter holds and refreshes it.
 * When a group name arrived as "position", it scrolls once to the first group with that name and
 * then clears the name.
 */
package com.garritro.babyhealth.biz.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.tool.AllTools;
import com.garritro.babyhealth.biz.tool.adapter.ToolAdapter;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tool/tool_list")
public class AllToolActivity extends BaseActivity {
	/**
	 * The name of the group to scroll to after loading. It is null or empty when no scroll is
	 * wanted.
	 */
	@Autowired(name = "position")
	protected String mPosition;

	private List<AllTools.IconGroupsData> groups;
	private ListView listView;
	private ToolAdapter adapter;

	@Override
	public int getContentView() {
		return R.layout.tool_list_view;
	}

	@Override
	public Object getTitleString() {
		return "全部工具";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This same list instance is handed to ToolAdapter. The load callback therefore clears and
		// refills it rather than reassigning it.
		groups = new ArrayList<>();
		listView = (ListView) findViewById(R.id.list);
		adapter = new ToolAdapter(mContext, groups);
		listView.setAdapter(adapter);
		loadTools();
	}

	private void loadTools() {
		ToolUtil.requestAllTools(mContext, new ToolUtil.AllToolsResponseListener() {
			@Override
			public void onSuccess3(AllTools.AllToolsResponse response) {
				groups.clear();
				groups.addAll(response.getIconGroups());
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

				if (!TextUtils.isEmpty(mPosition)) {
					// Posted to the list so the scroll runs after the list has processed the
					// data-set change.
					listView.post(() -> scrollToPosition(response));
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {

			}
		});
	}

	private void scrollToPosition(AllTools.AllToolsResponse response) {
		int size = Util.getCount(response.getIconGroups());
		for (int i = 0; i < size; i++) {
			// Compares names, not indices. The first match wins, and if nothing matches the list
			// does not move.
			if (mPosition.equals(response.getIconGroups().get(i).getName())) {
				listView.smoothScrollToPosition(i);
				break;
			}
		}
		// Cleared so any later success callback does not scroll again.
		mPosition = null;
	}
}
