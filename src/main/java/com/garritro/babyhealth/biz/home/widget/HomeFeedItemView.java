/*
 * Shows a home feeding card in one of two layouts, chosen by the type given to the constructor.
 * TYPE_NORMAL shows one feeding kind, picked by the kind passed to setData, with its last time and
 * content; its add button opens a record editor and its body opens the statistics page for that
 * kind. TYPE_MAX shows a four-cell grid, and each cell opens a record editor. dayLog is shared by
 * both: setData fills it in normal mode and setSixData in grid mode, and a 哺乳 entry whose data is
 * timing resumes that record instead of starting a new one.
 */
package com.garritro.babyhealth.biz.home.widget;

import com.garritro.lib.router.RouterUtil;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.analysis.AnalysisChartWithListActivity;
import com.garritro.babyhealth.biz.record.AddRecordActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 首页的喂养记录类型的View
 */
public class HomeFeedItemView extends BaseLinearLayout implements View.OnClickListener {

    /**
     * Layout selectors given to the constructor; they are separate from the feeding kind stored in
     * type.
     */
    public static final int TYPE_NORMAL = 0x0;
    public static final int TYPE_MAX = 0x01;

    /**
     * Both arrays are indexed by feeding kind 0..2. This is the same order passed to
     * AnalysisChartWithListActivity in onClick.
     */
    public static int[] TAG_BACKGROUNDS = {R.drawable.home_feed_lactation_tag_bg, R.drawable.home_feed_feeder_tag_bg, R.drawable.home_fedd_recipe_tag_bg};
    public static String[] TAG_NAMES = {"哺乳", "瓶喂母乳","配方奶"};

    private TextView timeView;
    private BaseTextView nameView;
    private ImageView imageView, addView;
    private RelativeLayout itemLayout;
    private GridView feedGrid;
    /**
     * Feeding kind set by setData, not the layout type. It stays 0 until setData receives a
     * non-null record.
     */
    private int type;

    public HomeFeedItemView(Context context, int type) {
        super(context);
        initView(type);
    }

    /**
     * Only the views of the chosen layout are looked up, so the other layout's fields stay null.
     * This is why fillItem checks them for null.
     */
    public void initView(int type) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
        View itemView = LayoutInflater.from(getContext()).inflate(type == TYPE_NORMAL ? R.layout.home_feed_item_view : R.layout.home_feed_max_item_view, this, true);
        if (null != itemView) {
            if (type == TYPE_NORMAL) {
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.feed_item_layout);
                imageView = (ImageView) itemView.findViewById(R.id.img_view);
                addView = (ImageView) itemView.findViewById(R.id.add_view);
                timeView = (TextView) itemView.findViewById(R.id.time_view);
                nameView = (BaseTextView) itemView.findViewById(R.id.name_view);
                addView.setOnClickListener(this);
                itemLayout.setOnClickListener(this);
            } else if (type == TYPE_MAX) {
                feedGrid = (GridView) itemView.findViewById(R.id.feed_grid);
                feedGrid.setAdapter(new FeedGridAdapter(getContext()));
                feedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        if (!ButtonClickUtil.isFastDoubleClick(view)) {
                            // Positions follow itemNames: 0 辅食 opens tag 4, 1 哺乳 opens tag 1, 2
                            // 瓶喂母乳 opens tag 3, 3 配方奶 opens tag 2. These are the same tags the
                            // normal card's add button uses for each kind.
                            switch (position) {
                                case 0:
                                    RouterUtil.openAddRecordTagged(4, false, false);
                                    break;
                                case 1:
                                    // dayLog comes from setSixData. Timing data resumes the
                                    // running record; otherwise, including before it holds a
                                    // record with datainfo, a new 哺乳 record opens.
                                    if (null != dayLog && null != dayLog.getDatainfo() && dayLog.getDatainfo().isTiming()) {
                                        RouterUtil.openAddRecordContent(dayLog, false);
                                    } else {
                                        RouterUtil.openAddRecordTagged(1, false, false);
                                    }
                                    break;
                                case 2:
                                    RouterUtil.openAddRecordTagged(3, false, false);
                                    break;
                                case 3:
                                    RouterUtil.openAddRecordTagged(2, false, false);
                                    break;
                            }
                            // The event is logged for every position.
                            StatisticsUtil.onEvent(getContext(), AppConstants.parentingEventId(), "育儿-辅食板块添加记录");
                        }
                    }
                });
            }
        }
    }

    /**
     * Latest record for this card. Both click handlers read it to decide whether to resume a
     * timing 哺乳 record.
     */
    private GetDayLog.DayLog dayLog;

    /**
     * A null record is ignored completely, so the previous kind, record and display all stay as
     * they were.
     */
    public void setData(int type, GetDayLog.DayLog dayLog) {
        if (null != dayLog) {
            this.dayLog = dayLog;
            this.type = type;
            fillItem(type, dayLog.getTimeInfo(), dayLog.getContent());
        }
    }

    private void fillItem(int type, String timeInfo, String content) {
        // A kind outside the array bounds leaves the image background unchanged.
        if (type >= 0 && type < TAG_BACKGROUNDS.length) {
            if (null != imageView) {
                imageView.setBackgroundResource(TAG_BACKGROUNDS[type]);
            }
        }

        if (null != timeView) {
            if (!TextUtils.isEmpty(timeInfo)) {
                timeView.setText(timeInfo);
                // The text appearance changes only when a time exists; with no time, nameView
                // keeps its current appearance.
                nameView.setTextAppearance(R.style.text_color_c6);
            } else {
                timeView.setText("近期无记录");
            }
        }

        if (null != nameView) {
            if (!TextUtils.isEmpty(content)) {
                nameView.setText(content);
            } else {
                // When content is empty, type must be 0..2, because this index is used without the
                // range check applied to the background above.
                nameView.setText(TAG_NAMES[type]);
            }
        }
    }

    /**
     * Only the first record is kept. A list with no items leaves dayLog as it was.
     */
    public void setSixData(List<GetDayLog.DayLog> mChildUserRecordGrid) {
        if (Util.getCount(mChildUserRecordGrid) > 0) {
            dayLog = mChildUserRecordGrid.get(0);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!ButtonClickUtil.isFastDoubleClick(v)) {

            // Kinds 0..2 open the chart page with the same index; any other kind opens nothing,
            // but the event is still logged.
            if (v.getId() == R.id.feed_item_layout) {
                switch (type) {
                    case 0:
                        AnalysisChartWithListActivity.start(getContext(), 0);
                        break;
                    case 1:
                        AnalysisChartWithListActivity.start(getContext(), 1);
                        break;
                    case 2:
                        AnalysisChartWithListActivity.start(getContext(), 2);
                        break;
                }
                StatisticsUtil.onEvent(getContext(), AppConstants.parentingEventId(), "育儿-喂养板块进入统计详情页");
            } else if (v.getId() == R.id.add_view) {
                // Kind 1 (瓶喂母乳) opens tag 3 and kind 2 (配方奶) opens tag 2, matching grid positions
                // 2 and 3.
                switch (type) {
                    case 0:
                        // For 哺乳, timing data resumes the running record. Otherwise, including
                        // without dayLog or datainfo, a new record opens.
                        if (null != dayLog && null != dayLog.getDatainfo() && dayLog.getDatainfo().isTiming()) {
                            RouterUtil.openAddRecordContent(dayLog, false);
                        } else {
                            RouterUtil.openAddRecordTagged(1, true, true);
                        }
                        break;
                    case 1:
                        RouterUtil.openAddRecordTagged(3, true, true);
                        break;
                    case 2:
                        RouterUtil.openAddRecordTagged(2, true, true);
                        break;
                }
                StatisticsUtil.onEvent(getContext(), AppConstants.parentingEventId(), "育儿-喂养板块添加记录");
            }
        }
    }

    /**
     * Adapter for the four grid cells. getItem returns null and every id is 0, so the click
     * handler relies only on position.
     */
    public class FeedGridAdapter extends BaseAdapter {

        private Context context;
        private int[] itemBackgrounds = new int[]{R.drawable.home_feed_food_item_bg, R.drawable.home_feed_lacation_item_bg, R.drawable.home_feed_feeder_item_bg,R.drawable.home_feed_recipe_item_bg};
        private String[] itemNames = new String[]{"辅食", "哺乳", "瓶喂母乳", "配方奶"};

        public FeedGridAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The cell count comes from itemBackgrounds, so itemNames must be at least as long.
            return itemBackgrounds.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new cell view is inflated on every call, without reusing the view argument; with a
            // null parent, the root layout parameters from the XML are not applied.
            View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_home_feed_item, null);
            ImageView image = (ImageView) itemView.findViewById(R.id.image);
            TextView name = (TextView) itemView.findViewById(R.id.name);
            image.setImageResource(itemBackgrounds[position]);
            name.setText(itemNames[position]);
            return itemView;
        }
    }
}
