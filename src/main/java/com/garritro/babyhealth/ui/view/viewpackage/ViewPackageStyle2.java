/*
 * Shows a horizontal strip of tabs above a list of items, where each tab carries its own item list
 * and a highlight flag. setData fills the shared tabs list, and selecting a tab through selectTab
 * copies that tab's items into the list adapter and records its highlight flag. Both inner
 * adapters read the outer fields tabs, selectedTab and highlightMode, so a tab tap flows through
 * selectTab into the item list and then rebinds the strip to move the indicator. Item taps go to
 * the registered listener together with the tapped item of the current tab and that tab's
 * highlight flag.
 */
package com.garritro.babyhealth.ui.view.viewpackage;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.adapter.BaseListAdapter;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ViewPackageStyle2 extends BaseLinearLayout {
	private RecyclerView tabLayout = null;
	private ListView listView = null;

	/**
	 * Tabs shown in the strip, replaced as a whole by setData; selectedTab indexes into it, so it
	 * must stay below this list's size whenever selectTab reads it.
	 */
	private List<TabInfo> tabs = new ArrayList<TabInfo>();
	private TabAdapter tabAdapter = null;
	private ItemListAdapter itemAdapter = null;
	/**
	 * Index of the tab whose items fill the list; changed only in selectTab, and set to 0 by
	 * setData when it receives at least one tab.
	 */
	private int selectedTab = 0;
	/**
	 * Copied from the selected tab in selectTab; it overrides the item colors in getView and is
	 * handed to the click listener.
	 */
	private boolean highlightMode = false;

	private OnPackageClickListener onItemClickListener = null;
	/**
	 * Name of the statistics event sent on tab taps; when null or empty no event is sent.
	 */
	private String statisticEvent = null;

	public ViewPackageStyle2(Context context) {
		this(context, null);
	}

	public ViewPackageStyle2(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(getContext()).inflate(R.layout.widget_view_package_style2, this);
		tabLayout = (RecyclerView) findViewById(R.id.view_package_style2_tab_layout);
		listView = (ListView) findViewById(R.id.view_package_style2_list);

		LinearLayoutManager ll = new LinearLayoutManager(context);
		ll.setOrientation(LinearLayoutManager.HORIZONTAL);

		tabLayout.setLayoutManager(ll);

		tabAdapter = new TabAdapter(context);
		tabLayout.setAdapter(tabAdapter);

		// Spacing to the right of each tab
		tabLayout.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
				super.getItemOffsets(rect, view, recyclerView, state);
				rect.right = 20;
			}
		});

		itemAdapter = new ItemListAdapter(context);
		listView.setAdapter(itemAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Instrumented
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Both guards are needed because the list can be tapped after setData emptied
				// tabs, and the position is checked against the current tab's item count so get
				// stays in range; with 3 items, position 3 is dropped.
				if (onItemClickListener != null && selectedTab < tabs.size()) {
					TabInfo tab = tabs.get(selectedTab);
					if (tab != null) {
						int count = Util.getCount(tab.getItems());
						if (count > 0 && position < count) {
							onItemClickListener.onItemClick(parent, view, position, id, tab.getItems().get(position), highlightMode);
						}
					}
				}
			}
		});
	}

	public void setOnItemClickListener(OnPackageClickListener l) {
		onItemClickListener = l;
	}

	/**
	 * With at least one tab the view becomes visible and the first tab is selected, which loads
	 * its items; otherwise the view is hidden. The item adapter is cleared first so it never shows
	 * a previous tab's items.
	 */
	public void setData(List<TabInfo> data) {
		tabs.clear();
		itemAdapter.clear();
		if (Util.getCount(data) > 0) {
			setVisibility(View.VISIBLE);
			tabs.addAll(data);
			tabAdapter.selectTab(0);
		} else {
			setVisibility(View.GONE);
		}
		// The strip is rebound in both cases so its indicator and text styles follow the new
		// selectedTab.
		tabAdapter.notifyDataSetChanged();

		itemAdapter.notifyDataSetChanged();
	}

	public void setStatisticEvent(String event) {
		statisticEvent = event;
	}

	/**
	 * item is the element taken from the selected tab's getItems at the tapped position, and
	 * highlighted is that tab's flag.
	 */
	public interface OnPackageClickListener {
		void onItemClick(AdapterView<?> parent, View view, int position, long id, Object item, boolean highlighted);
	}

	public interface ItemInfo {
		int getType();

		String getTimeInfo();

		long getTime();

		String getTitle();

		String getTypeInfo();

		String getInfo();
	}

	public interface TabInfo {
		List getItems();

		String getTitle();

		boolean isHighlighted();
	}

	private class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

		public TabAdapter(Context context) {

		}

		@Override
		public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = View.inflate(parent.getContext(), R.layout.widget_view_package_style2_tab_item, null);
			return new TabViewHolder(v);
		}

		@Override
		public void onBindViewHolder(TabViewHolder holder, final int position) {
			try {
				holder.titleView.setText(tabs.get(position).getTitle());

				// The selected tab shows its indicator and style c8, the others hide it and use
				// c4; since this depends on selectedTab, the whole adapter is notified after every
				// selection.
				if (position == selectedTab) {
					holder.indicator.setVisibility(View.VISIBLE);
					holder.titleView.setTextAppearance(R.style.text_color_c8);

				} else {
					holder.indicator.setVisibility(View.GONE);
					holder.titleView.setTextAppearance(R.style.text_color_c4);

				}

				holder.layout.setOnClickListener(new View.OnClickListener() {
					@Instrumented
					@Override
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						// Fast repeated taps and taps on the already selected tab are ignored, so
						// neither a duplicate statistics event nor a reload happens.
						if (!ButtonClickUtil.isFastDoubleClick(view)) {
							if (selectedTab != position) {
								try {
									if (!TextUtils.isEmpty(statisticEvent)) {
										StatisticsUtil.onEvent(getContext(), statisticEvent, tabs.get(position).getTitle() + "tab点击");
									}
								} catch (Throwable e) {
									e.printStackTrace();
								}
								// Kept in a separate try so a failed statistics call cannot stop
								// the selection.
								try {
									tabAdapter.selectTab(position);
									tabAdapter.notifyDataSetChanged();
								} catch (Throwable e) {
									e.printStackTrace();
								}
							}
						}
					}
				});
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		/**
		 * position must be below tabs.size() because tabs.get is called without a check. The items
		 * and the highlight flag are set before the list is notified, so getView draws with the
		 * new mode.
		 */
		public void selectTab(int position) {
			itemAdapter.clear();
			selectedTab = position;
			itemAdapter.setItems(tabs.get(position).getItems());
			highlightMode = tabs.get(position).isHighlighted();
			itemAdapter.notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return tabs.size();
		}

		class TabViewHolder extends RecyclerView.ViewHolder {
			View layout;
			BaseTextView titleView;
			View indicator;

			public TabViewHolder(View view) {
				super(view);
				layout = view.findViewById(R.id.view_package_style2_tab_item_layout);
				titleView = (BaseTextView) view.findViewById(R.id.view_package_style2_tab_item_text);
				indicator = view.findViewById(R.id.view_package_style2_tab_item_indicator);
			}
		}
	}

	private class ItemListAdapter extends BaseListAdapter<ItemInfo> {

		public ItemListAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.widget_view_package_style2_list_item, null);
				holder = new ItemViewHolder();
				holder.layout = convertView.findViewById(R.id.view_package_style2_list_item_layout);
				holder.timeLayout = convertView.findViewById(R.id.view_package_style2_list_item_time_layout);
				holder.timeView = (TextView) convertView.findViewById(R.id.view_package_style2_list_item_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.view_package_style2_list_item_text1);
				holder.infoView = (TextView) convertView.findViewById(R.id.view_package_style2_list_item_text2);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			// Reset on every bind because a recycled row may still allow unlimited lines from an
			// earlier type 1 item.
			holder.titleView.setMaxLines(1);
			ItemInfo item = getItem(position);
			holder.setItem(item);
			if (item != null) {
				int itemBackground = R.drawable.c8_opacity8_round;
				int timeBackground = R.drawable.babyhealth_green_left_round;
				// Highlight mode overrides the per-type look and keeps titles to one line;
				// otherwise type 1 lets the title wrap, types 2 and 3 replace both backgrounds,
				// and any other type keeps the defaults.
				if (highlightMode) {
					itemBackground = R.drawable.c9_opacity8_round;
					timeBackground = R.drawable.c9_left_round;
				} else {
					switch (item.getType()) {
					case 1:
						holder.titleView.setMaxLines(Integer.MAX_VALUE);
						break;
					case 2:
						itemBackground = R.drawable.lecture_blue_opacity8_round;
						timeBackground = R.drawable.lecture_blue_left_round;
						break;
					case 3:
						itemBackground = R.drawable.course_pink_opacity8_round;
						timeBackground = R.drawable.course_pink_opacity50_left_round;
						break;
					default:
						break;
					}
				}
				holder.timeView.setText(item.getTimeInfo());
				holder.titleView.setText(item.getTitle());
				// Type info and info are joined around a grey bar rendered as HTML; for example
				// "A" and "B" show as A | B with only the bar in grey.
				holder.infoView.setText(Util.getHtml(item.getTypeInfo() + "  <font color=#B5B5B5>|</font>  " + item.getInfo()));
				holder.layout.setBackgroundResource(itemBackground);
				holder.timeLayout.setBackgroundResource(timeBackground);
			}

			return convertView;
		}

		private class ItemViewHolder {
			View layout;
			View timeLayout;
			TextView timeView;
			TextView titleView;
			TextView infoView;
			ItemInfo item;

			void setItem(ItemInfo item) {
				this.item = item;
			}
		}
	}
}
