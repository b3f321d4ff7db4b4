/*
 * Shows one record-home entry built from a daily log: a tinted card with a type icon, a relative
 * event time and content, plus an add button that starts another record of the same kind.
 * updateViewContent caches the log and a formatted date in fields that onItemClick later reads, so
 * a card tap acts on whatever was last bound. The add button's listener re-reads the log from data
 * when tapped. A card tap opens a statistics chart or a day record chosen by the log type and logs
 * an event.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class RecordItemDayLogView extends RecordItemBaseView<GetRecordHome.Record> {
    private BaseRelativeLayout rootView;
    private ImageView typeIv;
    private BaseImageView addIv;
    private TextView timeTv;
    private TextView contentTv;
    private ImageView contentIv;
    private RecordFeedView feedPopView;

    /**
     * Set on each bind and on each add tap; while it is null, onItemClick does nothing.
     */
    private GetDayLog.DayLog log;
    /**
     * Formatted event date, passed to the day-record routes for types 12 and 8; it is only filled
     * in when timeTv exists.
     */
    private String date;

    public RecordItemDayLogView(Context context) {
        this(context, null);
    }

    public RecordItemDayLogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemDayLogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_daylog;
    }

    @Override
    public void initChildView(View childView) {
        if(null != childView){
            rootView = childView.findViewById(R.id.round_corner_layout);
            typeIv = childView.findViewById(R.id.log_type_icon);
            addIv = childView.findViewById(R.id.log_add_icon);
            if(null != addIv){
                // Registered once during initChildView, so it reads the current data at tap time
                // rather than at bind time.
                addIv.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    log = data.getLog();
                    if(log != null){
                        // Category id is the sum of the log type and its data-info type; for
                        // example, log type 4 with info type 0 gives 4.
                        int categoryId = log.getType() + log.getDatainfo().getType();
                        // A log still running in the background is handed, with the log itself, to
                        // the add-record-content route.
                        if(log.isBackgroundRunning()){
                            RouterUtil.openAddRecordContent(log,true);
                        }else {
                            // types 1, 2 and 3 are feeding records and open the feed popup
                            if (log.getType() == 1 || log.getType() == 2 || log.getType() == 3) {
                                // The popup is created lazily on the first tap, reused afterwards
                                // and anchored to the tapped icon.
                                if(feedPopView == null){
                                    feedPopView = new RecordFeedView(context);
                                }
                                feedPopView.show(v,false);
                            } else {
                                // Any other type opens the add-record tab at the computed category
                                // id.
                                RouterUtil.openAddRecordTab(context,categoryId,false);
                            }
                        }

                        // This statistic is logged in every branch and uses the same category id.
                        StatisticsUtil.onEvent(context, EventConstants.getTabKey(), EventConstants.getCategoryStatistic(context,categoryId));
                    }
                }));
            }
            timeTv = childView.findViewById(R.id.log_time);
            contentTv = childView.findViewById(R.id.log_content);
            contentIv = childView.findViewById(R.id.log_image);
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.Record data) {
        GetDayLog.DayLog dayLog = data.getLog();
        // Cached so click handling later uses the log from the most recent bind.
        this.log = dayLog;

        if(null != log){
            int type = log.getType();
            if(null != rootView){
                // The card and the add icon share a tint derived from the log type.
                rootView.setTintDynamic(RecordType.getTintColor(type));
                rootView.setBackgroundResource(R.drawable.shape_corner6_witch_c2_bg);
            }

            if(null != typeIv){
                typeIv.setImageResource(RecordType.getIconRes(type,log.getDatainfo().getType()));
            }

            if(null != addIv){
                addIv.setTintDynamic(RecordType.getTintColor(type));
                addIv.setBackgroundResource(R.drawable.record_add_icon);
            }

            if(null != timeTv){
                long time;
                // Event time arrives either as digits or as a date string; digits are parsed
                // directly, and anything else is converted by DateTimeUtil.getTimestamp.
                if(TextUtils.isDigitsOnly(log.getEventTime())){
                    time = Util.parseLong(log.getEventTime());
                } else {
                    time = DateTimeUtil.getTimestamp(log.getEventTime());
                }

                // Stored for onItemClick before the relative time text is set.
                date = DateTimeUtil.format(time);
                timeTv.setText(DateTimeUtil.getCommentTime(context,time,true));
            }

            // Content text and image binding is delegated to RecordUtil.
            RecordUtil.bindDayLogContent(context,log,contentTv,contentIv);
        }
    }

    @Override
    public void onItemClick() {
        if(null != log){
            String eventKey = EventConstants.getTabKey();
            // Each type maps to a chart index, and 6 and 9 share one. Types 12 and 8 open the day
            // record for the cached date instead of a chart. Any other type does nothing.
            switch (log.getType()){
                case 1:
                    RouterUtil.openChartWithList(0);
                    StatisticsUtil.onEvent(context,eventKey,"今日记录-喂奶统计点击");
                    break;
                case 2:
                    RouterUtil.openChartWithList(2);
                    StatisticsUtil.onEvent(context,eventKey,"今日记录-喂奶统计点击");
                    break;
                case 3:
                    RouterUtil.openChartWithList(1);
                    StatisticsUtil.onEvent(context,eventKey,"今日记录-喂奶统计点击");
                    break;
                case 4:
                    RouterUtil.openChartWithList(13);
                    StatisticsUtil.onEvent(context,eventKey,"今日记录-辅食统计点击");
                    break;
                case 5:
                    RouterUtil.openChartWithList(3);
                    StatisticsUtil.onEvent(context,eventKey,"今日记录-臭臭统计点击");
                    break;
                case 6:
                case 9:
                    RouterUtil.openChartWithList(4);
                    StatisticsUtil.onEvent(context,eventKey,"今日记录-睡眠统计点击");
                    break;
                case 12:
                    RouterUtil.openDayRecord(3, date);
                    StatisticsUtil.onEvent(context,eventKey,"今日记录-不适用药统计点击");
                    break;
                case 8:
                    RouterUtil.openDayRecord(7, date);
                    StatisticsUtil.onEvent(context,eventKey,"今日记录-随意记统计点击");
                    break;
            }
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        // The more-info action always opens the record home at index 0.
        RouterUtil.openRecordHome(0);
    }
}
