/*
 * Shows a list of knowledge tips built from two "∵"-separated argument strings, "ids" and "title",
 * and opens a tip's detail page when its row is tapped. When the detail page returns RESULT_OK
 * with an "id" extra, the matching row is marked read and redrawn grey with the read indicator.
 * The adapter keeps one read flag per id, matched by index. The finish button moves the host
 * RecordTipDetailActivity to page 2.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.RecordTipDetailActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 评测tip外部页的详情列表
 */

public class RecordTipExternalFragment extends BaseFragment {
	
	/**
	 * The same code is passed to the detail page and checked in onActivityResult, so only results
	 * from that page mark a tip as read.
	 */
	private static final int REQUEST_CODE = 1000; // 表明从tip列表跳转tip详情后需要回调的请求
	private TipAdapter tipAdapter; // 知识点的adapter
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// tipAdapter is null until onViewCreated runs, so a result that arrives earlier is
		// dropped. A missing "id" extra defaults to 0, which marks nothing unless some id string
		// is exactly "0".
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && tipAdapter != null) {
			if (data != null)
				tipAdapter.markRead(data.getIntExtra("id", 0));
		}
	}
	
	@Override
	public int getContentView() {
		return R.layout.record_tip_external_fragment;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		Bundle data = getArguments();
		ListView contentList = view.findViewById(R.id.content);
		// The arguments must carry both "ids" and "title", because the adapter splits them
		// straight away. The adapter is kept in a field so that onActivityResult can mark rows
		// read.
		contentList.setAdapter(tipAdapter = new TipAdapter(getActivity(), data.getString("ids"), data.getString("title")));
		contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long index) {
				VdsAgent.onItemClick(this, parent, itemView, position, index);
				StatisticsUtil.onItemClick(parent, itemView, position, index);
				// A second fast tap on the same row is ignored, so the detail page is not opened
				// twice.
				if (ButtonClickUtil.isFastDoubleClick(itemView))
					return;
				if (getActivity() == null)
					return;
				// The id goes through Util.parseInt and back to a string, so an id of "12" is sent
				// as "12". The list position travels with it.
				RouterUtil.openKnowledgeDetail(activity, String.valueOf(tipAdapter.getItemId(position)), position, "recordtip", REQUEST_CODE);
			}
		});
		
		view.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if (ButtonClickUtil.isFastDoubleClick(view))
					return;
				// Beyond this check the host is cast to RecordTipDetailActivity, so this fragment
				// must only be placed in that activity.
				if (getActivity() == null)
					return;
				
				((RecordTipDetailActivity) getActivity()).setCurrentPage(2);
			}
		});
	}

	/**
	 * 相关知识的adapter
	 */
	class TipAdapter extends BaseAdapter {

		private Context context; // 容器
		private String[] ids; // 数组形式的id
		private String[] titles; // 数组形式的标题
		/**
		 * Index-aligned with ids and sized to it, so every position up to getCount has a flag.
		 */
		private boolean[] readFlags; // 标识标题是否已读

		/**
		 * 相关知识列表的初始化
		 *
		 * @param context   容器
		 * @param ids       字符串形式的id数组
		 * @param titles    字符串形式的标题数组
		 */
		public TipAdapter(Context context, String ids, String titles) {
			this.context = context;
			// Ids and titles are split separately, so "11∵12∵13" gives three ids even if the title
			// string has fewer parts. In that case getItem returns null for the extra rows.
			this.ids = ids.split("∵");
			this.titles = titles.split("∵");
			this.readFlags = new boolean[this.ids.length];
		}

		/**
		 * 匹配对应id的知识并标识为已读
		 *
		 * @param id    需要标识的知识id
		 */
		public void markRead(int id) {
			// This is a linear scan comparing string forms. For id 12 with ids ["11","12"],
			// readFlags[1] is set. Only the first match is marked, and the list refreshes only
			// when something matched.
			int index = 0;
			for (String item : ids) {
				if (item.equals(String.valueOf(id))) {
					readFlags[index] = true;
					notifyDataSetChanged();
					break;
				}
				++index;
			}
		}

		@Override
		public int getCount() {
			return ids == null ? 0 : ids.length;
		}

		@Override
		public Object getItem(int position) {
			return titles != null && position < titles.length ? titles[position] : null;
		}

		@Override
		public long getItemId(int position) {
			return ids != null && position < ids.length ? Util.parseInt(ids[position]) : 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is never reused, so each redraw
			// rebuilds the row's colour and indicator from readFlags.
			View itemView = LayoutInflater.from(context).inflate(R.layout.record_tip_external_knowledge, parent, false);

			if (itemView != null) {
				TextView titleView = itemView.findViewById(R.id.title);
				titleView.setText((String) getItem(position));
				// Read titles are grey and unread titles are green.
				titleView.setTextColor(readFlags[position] ? 0xFF9B9B9B : 0xFF55CEAC);
				itemView.findViewById(R.id.ind).setBackgroundResource(readFlags[position] ? R.drawable.tip_read_ind : R.drawable.tip_unread_ind);
			}

			return itemView;
		}
	}
}
