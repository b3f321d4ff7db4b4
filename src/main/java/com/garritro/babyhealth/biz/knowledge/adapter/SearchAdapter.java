/*
 * Renders search results as one line of HTML text per row: a middle dot, a space and the title,
 * with every occurrence of the current keyword wrapped in a colored font tag. Items and the row
 * count come from BaseRefreshAdapter, and only the row content is built here. Each visibility
 * change is also reported to VdsAgent.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SearchAdapter extends BaseRefreshAdapter<SearchKnows.SearchResult> {
	private static final String TAG = SearchAdapter.class.getSimpleName();
    
    private String keyword = null;
    
    public SearchAdapter(Context mContext) {
		super(mContext);
	}
	
	class ViewHolder {
		public View divider;
		public TextView text;
		public View dividerBottom;
	}

	@Override
	public View getContentView(int position, View view, ViewGroup parent) {
		// A fresh holder is built on every call, but when a view is reused it is replaced by the
		// one stored in the tag.
		ViewHolder holder = new ViewHolder();
		if (view == null) {
			view = LayoutInflater.from(context)
					.inflate(R.layout.search_item, null);
			holder.divider = view.findViewById(R.id.search_item_divider);
			holder.text = (TextView) view.findViewById(R.id.search_item_text);
			holder.dividerBottom = view
					.findViewById(R.id.search_item_divider_bottom);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		SearchKnows.SearchResult item = getItem(position);
		// The top divider is hidden on the first row, so lines appear only between rows.
		if (position == 0) {
			/* 搜索分割 */
			holder.divider.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.divider, View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.divider, View.VISIBLE);
		}
		// Only the last row shows the bottom divider, which closes off the list.
		if (position + 1 == getCount()) {
			holder.dividerBottom.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.dividerBottom, View.VISIBLE);
		} else {
			holder.dividerBottom.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.dividerBottom, View.GONE);
		}

		String title = "\u00b7"+" "+item.getTitle();
		LogUtil.i(TAG, "getView mKey[" + keyword + "] title[" + title + "]");
        // The replacement is literal and case-sensitive, so "Fever" is not matched by "fever"; for
        // example "· baby fever" becomes "· baby <font color='#55CEAC'>fever</font>". The keyword
        // is inserted into the HTML as given.
        if (keyword != null) {
            title = title.replace(keyword, "<font color='#55CEAC'>" + keyword + "</font>");
        }
        LogUtil.i(TAG, "getView title[" + title + "]");
		holder.text.setText(Util.getHtml(title));
		return view;
	}

    /**
     * Null turns highlighting off; the new keyword only shows on rows drawn after this call.
     */
    public void setKeyword(String k) {
        keyword = k;
    }
}
