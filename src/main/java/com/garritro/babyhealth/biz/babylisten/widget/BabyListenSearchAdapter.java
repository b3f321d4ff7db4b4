/*
 * Lists search results in an AdapterView. Each row is inflated and bound by
 * BabyListenItemViewUtil. One shared click listener routes a tapped row to the album detail page,
 * using the row's String tag as the album id.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.api.babylisten.BabyListenSearch.BabyListenSearchResult;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

/**
 * 宝宝听搜索适配器
 */
public class BabyListenSearchAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Held by reference: BabyListenSearchFragment appends to and clears this same list, then calls
	 * notifyDataSetChanged on this adapter.
	 */
	private List<BabyListenSearchResult> results;

	public BabyListenSearchAdapter(Context context, List<BabyListenSearchResult> results) {
		this.context = context;
		this.results = results;
	}

	@Override
	public int getCount() {
		return Util.getCount(results);
	}

	@Override
	public BabyListenSearchResult getItem(int position) {
		return Util.getItem(results, position);
	}

	@Override
	public long getItemId(int position) {
		// Always 0, so the view can't tell rows apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = BabyListenItemViewUtil.inflateItemView(context, position, convertView, parent);
		BabyListenSearchResult result = getItem(position);
		// A missing item leaves the inflated view unbound but still returns it.
		if (result != null) {
			// Title and content pass through Util.getHtml. Every row gets the same clickListener
			// instance.
			BabyListenItemViewUtil.bindItemView(context, (BabyListenItemViewUtil.ViewHolder) view.getTag(), result.getId()
					, result.getImgUrl(), Util.getHtml(result.getTitle()), Util.getHtml(result.getContent()), result.getAlbumIncludeCount(), clickListener);
		}

		return view;
	}

	/**
	 * A single listener serves all rows and reads its target from the clicked view itself.
	 */
	private WithoutDoubleClickCheckListener clickListener = new WithoutDoubleClickCheckListener(
			view -> openAlbumDetail(view));

	private static void openAlbumDetail(View view) {
		// Only a String tag is treated as an album id; any other tag, or none, makes the click do
		// nothing.
		if (view.getTag() instanceof String) {
			// Opens /baby_listen/albumdetail with the tag as id and type fixed at 1.
			RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail", "id",
					(String) view.getTag(), "type", 1));
		}
	}
}
