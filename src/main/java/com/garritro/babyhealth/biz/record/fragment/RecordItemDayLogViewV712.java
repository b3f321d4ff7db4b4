/*
 * Compact recent-record row inflated through data binding that shows a log's icon, relative event
 * time and content. A tap on its container always opens the day-record route with a fixed argument
 * and logs a tab event. updateViewByData stores the log, and refreshDiffTime reuses it to
 * recompute the relative time text without a new bind. Before any log has been stored,
 * refreshDiffTime does nothing.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.databinding.RecordItemDaylogV712Binding;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class RecordItemDayLogViewV712 extends BaseLinearLayout {

    private RecordItemDaylogV712Binding binding;
    private Context context;
    /**
     * Last bound log, kept so refreshDiffTime can recompute the time text.
     */
    private GetDayLog.DayLog dayLog;

    public RecordItemDayLogViewV712(Context context) {
        this(context, null);
    }

    public RecordItemDayLogViewV712(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemDayLogViewV712(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with attachToParent false, then added explicitly as a child of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.record_item_daylog_v712, this, false);
        addView(binding.getRoot());
        // The click handler is set once here and does not depend on the bound log.
        binding.container.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            RouterUtil.openDayRecord(100, null);
            StatisticsUtil.onEvent(context,"baby_tab","最近记录展开区点击");
        }));
    }

    public void refreshDiffTime(){
        if(dayLog != null && binding != null){
            // Uses the same digits-or-string event time parsing as updateViewByData.
            long time = TextUtils.isDigitsOnly(dayLog.getEventTime()) ? Util.parseLong(dayLog.getEventTime()) : DateTimeUtil.getTimestamp(dayLog.getEventTime());
            binding.secondaryText.setText(DateTimeUtil.getCommentTime(context,time,true));
        }
    }

    public void updateViewByData(GetRecordHome.Record record) {
        if (record != null) {
            // Delegates to the log overload; a null record or null log leaves the previous content
            // and stored log untouched.
            updateViewByData(record.getLog());
        }
    }

    public void updateViewByData(GetDayLog.DayLog log) {
        if (log != null) {
            this.dayLog = log;
            int type = log.getType();
            binding.icon.setImageResource(RecordType.getIconRes(type, log.getDatainfo().getType()));

            long time = TextUtils.isDigitsOnly(log.getEventTime()) ? Util.parseLong(log.getEventTime()) : DateTimeUtil.getTimestamp(log.getEventTime());
            binding.secondaryText.setText(DateTimeUtil.getCommentTime(context,time,true));

            // A null image view means only the content text is bound here.
            RecordUtil.bindDayLogContent(context,log,binding.primaryText,null);
        }
    }
}
