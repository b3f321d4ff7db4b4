/*
 * A widget that shows a horizontal strip of tabs above a list, where choosing a tab fills the list
 * with that tab's items. Both inner adapters read the shared mList. mCurrentSelectIndex and
 * mIsFuture hold the selected tab and its future flag, and they change only through
 * TabAdapter.selectTab. setData replaces the tabs and selects the first one; a tap selects another
 * tab, and the list then restyles each row by mIsFuture and the row's type. A tap on a list row is
 * mapped back to the selected tab's item and passed, with mIsFuture, to the registered
 * OnItemClickListener.
 */
package com.garritro.lib.ui.view.viewpackage;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.lib.R;
import com.garritro.lib.ui.adapter.BaseCustomAdapter;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ViewPackageStyle2 extends BaseLinearLayout {

    /**
     * Row type codes compared with ViewPackageStyle2ListBean.getType in ListAdapter.getView; any
     * other value gets the default styling.
     */
    public static final int TYPE_AUDIO = 1;    //音频
    public static final int TYPE_LECTURE = 2;  //讲堂
    public static final int TYPE_COURSE = 3;   //课程

    /**
     * Horizontal RecyclerView used as the tab strip.
     */
    private RecyclerView mTabLayout = null;
    private ListView mListView = null;
    /**
     * Tabs in display order, read by both adapters and the item click handler; index i here is tab
     * position i in the strip.
     */
    private List<ViewPackageStyle2Bean> mList = new ArrayList<>();
    private TabAdapter mTabAdapter = null;
    private ListAdapter mListAdapter = null;
    /**
     * Index into mList of the selected tab, kept in step with the list contents by selectTab.
     */
    private int mCurrentSelectIndex = 0;
    /**
     * Future flag of the selected tab, copied in by selectTab and read during row binding and item
     * clicks.
     */
    private boolean mIsFuture = false;
    private OnItemClickListener mOnItemClickListener = null;
    private String mStatisticEvent = null;

    public ViewPackageStyle2(Context context) {
        this(context, null);
    }

    public ViewPackageStyle2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_view_package_style2, this);

        mTabLayout = (RecyclerView) findViewById(R.id.view_package_style2_tab_layout);
        mListView = (ListView) findViewById(R.id.view_package_style2_list);

        // Horizontal orientation lays the tabs side by side in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTabLayout.setLayoutManager(linearLayoutManager);
        mTabLayout.setAdapter(mTabAdapter = new TabAdapter(context));
        mTabLayout.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 20 pixel gap to the right of every tab, the last one included.
                outRect.right = 20;
            }
        });

        mListView.setAdapter(mListAdapter = new ListAdapter(context));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                // Both bounds are checked before the lookup: the selected index must still be
                // inside mList and position inside that tab's items. A click that arrives after
                // the data shrank therefore does nothing.
                if (mOnItemClickListener != null && mCurrentSelectIndex < mList.size()) {
                    ViewPackageStyle2Bean bean = mList.get(mCurrentSelectIndex);
                    if (bean != null) {
                        int size = Util.getCount(bean.getItems());
                        if (size > 0 && position < size) {
                            // Passes the element from getItems together with the selected tab's
                            // future flag.
                            mOnItemClickListener.onChildItemClick(parent, view, position, id, bean.getItems().get(position), mIsFuture);
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces all tabs. With items, the widget becomes visible and tab 0 is selected, which loads
     * its items into the list. With none, the widget is hidden and both adapters stay empty.
     */
    public void setData(List<ViewPackageStyle2Bean> list) {
        // Both are cleared before the check, so stale tabs and rows never remain when the new list
        // is empty.
        this.mList.clear();
        this.mListAdapter.clear();
        if (Util.getCount(list) > 0) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);

            mList.addAll(list);
            // This must come after addAll, because selectTab reads mList.get(0), which would fail
            // on a list still empty.
            mTabAdapter.selectTab(0);
        } else {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        }
        // Both adapters are refreshed in either branch, so the tab strip redraws its count and
        // indicators.
        mTabAdapter.notifyDataSetChanged();
        mListAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setStatisticEvent(String statisticEvent) {
        this.mStatisticEvent = statisticEvent;
    }

    private class TabAdapter extends RecyclerView.Adapter<TabAdapter.ViewHolder> {

        /**
         * The context argument is not kept; onCreateViewHolder uses the parent's context instead.
         */
        public TabAdapter(Context context) {
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            View layout;
            BaseTextView text;
            View indicator;

            public ViewHolder(View itemView) {
                super(itemView);

                layout = itemView.findViewById(R.id.view_package_style2_tab_item_layout);
                text = (BaseTextView) itemView.findViewById(R.id.view_package_style2_tab_item_text);
                indicator = itemView.findViewById(R.id.view_package_style2_tab_item_indicator);
            }
        }

        @Override
        public TabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the inflater does not apply the layout parameters of
            // the item's XML root.
            View itemView = View.inflate(parent.getContext(), R.layout.widget_view_package_style2_tab_item, null);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final TabAdapter.ViewHolder viewHolder, final int position) {
            // Any exception while binding, such as a position no longer in mList, is printed, and
            // the holder keeps what it showed before.
            try {
                final ViewPackageStyle2Bean bean = mList.get(position);

                viewHolder.text.setText(bean.getTitle());
                // The selected tab shows its indicator with the c8 text style; every other tab
                // hides the indicator and uses c4.
                if (position == mCurrentSelectIndex) {
                    viewHolder.indicator.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.indicator, View.VISIBLE);
                    viewHolder.text.setTextAppearance(R.style.text_color_c8);
                } else {
                    viewHolder.indicator.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.indicator, View.GONE);
                    viewHolder.text.setTextAppearance(R.style.text_color_c4);
                }
                // A new listener is attached on each bind, so the captured position matches the
                // holder's current position.
                viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            // Rapid double taps and taps on the tab already selected are ignored,
                            // so the list is not rebuilt without need.
                            if (mCurrentSelectIndex != position) {
                                try {
                                    // When a statistic event is set, logs the tab's title followed
                                    // by a fixed suffix as the event value. A failure here is
                                    // printed and does not stop the tab switch below.
                                    if (!TextUtils.isEmpty(mStatisticEvent)) {
                                        StatisticsUtil.onEvent(getContext(), mStatisticEvent, mList.get(position).getTitle() + "tab点击");
                                    }
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }

                                try {
                                    selectTab(position);
                                    // A full refresh rebinds every tab, so the old selection loses
                                    // its indicator and the new one gains it.
                                    TabAdapter.this.notifyDataSetChanged();
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        }
                    }
                });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        /**
         * Switches the list to the tab at position: clears the rows, records the index, loads that
         * tab's items and future flag, then refreshes. mIsFuture is set before the refresh so
         * getView styles every row with the new flag. position must be inside mList, or List.get
         * throws.
         */
        public void selectTab(final int position) {
            mListAdapter.clear();
            mCurrentSelectIndex = position;
            mListAdapter.addItems(mList.get(position).getItems());
            mIsFuture = mList.get(position).isFuture();
            mListAdapter.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Row adapter for the selected tab's items, styled by mIsFuture and by each row's type.
     */
    private class ListAdapter extends BaseCustomAdapter<ViewPackageStyle2ListBean> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.widget_view_package_style2_list_item, null);

                viewHolder = new ViewHolder();
                viewHolder.layout = convertView.findViewById(R.id.view_package_style2_list_item_layout);
                viewHolder.timeLayout = convertView.findViewById(R.id.view_package_style2_list_item_time_layout);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.view_package_style2_list_item_time);
                viewHolder.titleText = (TextView) convertView.findViewById(R.id.view_package_style2_list_item_text1);
                viewHolder.infoText = (TextView) convertView.findViewById(R.id.view_package_style2_list_item_text2);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Reset to one line on every bind, because an audio row may have set unlimited lines
            // on this recycled view.
            viewHolder.titleText.setMaxLines(1);
            ViewPackageStyle2ListBean bean = getItem(position);
            viewHolder.setBean(bean);
            if (bean != null) {
                // The green pair is the default; it stays for audio rows and for any unknown type.
                int listItemBgColor = R.drawable.c8_opacity8_round;
                int timeLayoutBgColor = R.drawable.babyhealth_green_left_round;
                // A future tab overrides the type styling: every row gets the c9 pair and keeps a
                // one-line title, audio rows included.
                if (mIsFuture) {
                    listItemBgColor = R.drawable.c9_opacity8_round;
                    timeLayoutBgColor = R.drawable.c9_left_round;
                } else {
                    int type = bean.getType();
                    switch (type) {
                        case TYPE_AUDIO:
                            viewHolder.titleText.setMaxLines(Integer.MAX_VALUE);
                            break;
                        case TYPE_COURSE:
                            listItemBgColor = R.drawable.course_pink_opacity8_round;
                            timeLayoutBgColor = R.drawable.course_pink_opacity50_left_round;
                            break;
                        case TYPE_LECTURE:
                            listItemBgColor = R.drawable.lecture_blue_opacity8_round;
                            timeLayoutBgColor = R.drawable.lecture_blue_left_round;
                            break;
                    }
                }

                viewHolder.timeText.setText(bean.getTimeInfo());
                viewHolder.titleText.setText(bean.getTitle());
                // Builds HTML with a gray bar between the two parts, two spaces on each side. For
                // type info "Audio" and info "10 min", the row shows Audio, the bar, then 10 min.
                viewHolder.infoText.setText(Util.getHtml(bean.getTypeInfo() + "  <font color=#B5B5B5>|</font>  " + bean.getInfo()));
                viewHolder.layout.setBackgroundResource(listItemBgColor);
                viewHolder.timeLayout.setBackgroundResource(timeLayoutBgColor);
            }

            return convertView;
        }

        /**
         * Cached child views of one row, plus the bean last bound to it through setBean.
         */
        private class ViewHolder {
            View layout;
            View timeLayout;
            TextView timeText;
            TextView titleText;
            TextView infoText;

            ViewPackageStyle2ListBean bean;

            void setBean(ViewPackageStyle2ListBean bean) {
                this.bean = bean;
            }
        }

    }

    /**
     * Callback for a tap on a list row: bean is the raw element from the selected tab's getItems,
     * and isFuture is that tab's flag.
     */
    public interface OnItemClickListener {

        void onChildItemClick(AdapterView<?> adapterView, View view, int position, long id,
                              Object bean, boolean isFuture);
    }

    /**
     * One tab: the title is the tab label, getItems supplies the rows shown while the tab is
     * selected, and isFuture switches the row styling.
     */
    public interface ViewPackageStyle2Bean {

        String getTitle();

        List getItems();

        boolean isFuture();
    }

    /**
     * One list row: getType picks the styling among the TYPE_ constants, and the text getters fill
     * the time, title and info lines.
     */
    public interface ViewPackageStyle2ListBean {

        int getType();

        String getTimeInfo();

        String getTitle();

        String getTypeInfo();

        String getInfo();

        long getTime();
    }

}
