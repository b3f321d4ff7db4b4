/*
 * Generic BaseAdapter over a list the caller supplies, with append and prepend helpers that change
 * that list in place and then notify the view; each position doubles as its item id.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 通用列表adapter
 */
public class CommonListAdapter<T> extends BaseAdapter {

	protected Context context;

	/**
	 * 数据列表
	 */
	private List<T> items;

	/**
	 * Keeps the caller's list reference, so changes made through either side show in the adapter;
	 * a null list makes append and prepend do nothing.
	 */
	public CommonListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * 向后拼接列表
	 */
	public void appendItems(List<T> items) {
		// An incoming list with a count of zero is ignored, so no redraw is triggered.
		if (this.items != null && Util.getCount(items) > 0) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	/**
	 * 向前拼接列表
	 */
	public void prependItems(List<T> items) {
		if (this.items != null && Util.getCount(items) > 0) {
			this.items.addAll(0, items);
			notifyDataSetChanged();
		}
	}

	public List<T> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return Util.getCount(items);
	}

	@Override
	public T getItem(int position) {
		return Util.getItem(items, position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
