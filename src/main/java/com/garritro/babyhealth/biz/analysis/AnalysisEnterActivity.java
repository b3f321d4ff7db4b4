/*
 * Hosts the statistics entry screen by adding a StatisticFragment built from the launching
 * intent's extras. The fragment is created only on a fresh start, not when saved state exists.
 * While open, the screen listens on the event bus and closes on any EventLocateRecord.
 */
package com.garritro.babyhealth.biz.analysis;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.analysis.fragment.StatisticFragment;
import com.garritro.babyhealth.biz.events.EventLocateRecord;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数据统计入口
 */
@Route(path = "/analysis/main")
public class AnalysisEnterActivity extends BaseActivity {

	StatisticFragment statisticFragment;

	@Autowired(name = "expand")
	protected int isExpand;

	@Override
    public int getContentView() {
        return R.layout.analysis_entry;
    }

    @Override
    public Object getTitleString() {
    	return null;
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Skipped when restoring from saved state so a second fragment is not added on top of the
		// restored one.
		if (null == savedInstanceState) {
			statisticFragment = StatisticFragment.newInstance(getIntent().getExtras());
			add(statisticFragment);
		}

        StatisticsUtil.onEvent(mContext, "analysis", "统计首页pv");

		EventBusUtil.register(this);

		RecordToolsUtil.openRecordByTypeBranch(mContext, 0);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void close(EventLocateRecord eventLocateRecord) {
		if(eventLocateRecord != null) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		EventBusUtil.unregister(this);
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		// Unregistering here stops events as soon as the screen starts closing; onDestroy covers
		// exits that do not pass through finish.
		EventBusUtil.unregister(this);
	}
}
