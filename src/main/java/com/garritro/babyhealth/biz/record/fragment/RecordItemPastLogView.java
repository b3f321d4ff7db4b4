/*
 * Renders the "past records" card for one day. It expands the model's raw entries through
 * RecordAllTypeUtil.buildDayRecords into DayRecordItem rows and adds one RecordItemPastLogItemView
 * per row to rootView. The row list is reused across bindings and cleared before each refill, so
 * rows do not pile up. Buttons in the card open a back-fill screen for that day or an analysis
 * screen, and tapping the card opens the record home at that day.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetLogAllType;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 往日记录
 */
public class RecordItemPastLogView extends RecordItemBaseView<GetRecordHome.RecordPastItem> {

    @Override
    public int getLayoutId() {
        return R.layout.record_item_past_daylog;
    }

    /**
     * No handler is needed here, because taps on the rows are handled by the listener set on
     * rootView in updateViewContent.
     */
    @Override
    public void onItemClick() {

    }

    @Override
    public void onMoreInfoViewClick() {
        RouterUtil.openRecordHome(0);
    }

    private LinearLayout rootView;

    private RecordAllTypeUtil allTypeUtil = null;

    private List<GetLogAllType.DayRecordItem> list;

    private View addRecordView;

    private View toStatisticView;

    private RelativeLayout.LayoutParams params;

    public RecordItemPastLogView(Context context) {
        this(context, null);
    }

    public RecordItemPastLogView(Context context, AttributeSet defStyleAttr) {
        this(context, defStyleAttr, 0);
    }

    public RecordItemPastLogView(Context context, AttributeSet defStyleAttr, int defStyleRes) {
        super(context, defStyleAttr, defStyleRes);
        allTypeUtil = new RecordAllTypeUtil(context);
    }

    @Override
    public void initChildView(View view) {
        if (view != null) {
            rootView = view.findViewById(R.id.past_log_view);
            // The params are kept so updateViewContent can change the top margin later. The cast
            // requires rootView's parent to be a RelativeLayout.
            params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
            addRecordView = view.findViewById(R.id.add_record);
            if(addRecordView != null) {
                addRecordView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    // data is read when the click happens, so the back-fill opens at the day of
                    // whichever model is bound at that moment, passed as the start timestamp
                    // derived from it.
                    RouterUtil.openRecordHomeWithTime(null, 0, true, DateTimeUtil.getTimestampWithStartTime(data.getTimestamp()));
                    StatisticsUtil.onEvent(context, EventConstants.getTabKey(), "往日记录-补记点击");
                }));
            }

            toStatisticView = view.findViewById(R.id.to_statistic);
            if(toStatisticView != null) {
                toStatisticView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    // Only a bound model whose isBabyStatus() is false opens the pregnancy
                    // analysis. A null model or a baby status opens the main analysis.
                    if (data != null && !data.isBabyStatus()) {
                        RouterUtil.openPregnancyAnalysis();
                    } else {
                        RouterUtil.openAnalysisMain();
                    }
                    StatisticsUtil.onEvent(context, EventConstants.getTabKey(), "往日记录-统计点击");
                }));
            }

        }
    }

    @Override
    public void updateViewContent(GetRecordHome.RecordPastItem eventModel) {
        // eventModel must not be null, because it is dereferenced here without a check.
        if (Util.getCount(eventModel.getList()) > 0) {
            // The first binding creates the list. Later bindings empty both the list and rootView
            // so the old rows are replaced instead of appended.
            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
                if (rootView != null) {
                    rootView.removeAllViews();
                }
            }

            // The built list can still be empty, and in that case no rows or click listener are
            // added.
            allTypeUtil.buildDayRecords(list, eventModel.getList());
            if (list.size() > 0) {
                if(rootView != null) {
                    // The listener captures this eventModel, so a tap opens the record home at
                    // this day's start timestamp.
                    rootView.setOnClickListener(new WithoutDoubleClickCheckListener(v ->
                            RouterUtil.openRecordHomeWithTime(null, 0, false, DateTimeUtil.getTimestampWithStartTime(eventModel.getTimestamp()))));

                    int index = 0;
                    for (GetLogAllType.DayRecordItem item : list) {
                        RecordItemPastLogItemView pastLogItemView = new RecordItemPastLogItemView(context);
                        // Only the final row is switched to line type 1, which gives it the long
                        // connector. With three rows, that is index 2. This changes the item
                        // stored in the list.
                        if(index == (list.size() - 1)){
                            item.setLineType(1);
                        }
                        pastLogItemView.initViewWithData(item);
                        rootView.addView(pastLogItemView);
                        index++;
                    }
                }
            }
        } else {
            // Without records, the rows are removed, but a previously set click listener stays on
            // rootView.
            if (rootView != null) {
                rootView.removeAllViews();
            }
        }
        if(params != null){
            // The card is pushed down by 12dp when there are records and sits flush with no gap
            // otherwise.
            params.topMargin = Util.dpToPixel(context, Util.getCount(eventModel.getList()) > 0? 12: 0);
        }
    }

}
