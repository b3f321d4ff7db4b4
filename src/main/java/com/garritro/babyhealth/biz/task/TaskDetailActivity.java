/*
 * Hosts a TaskDetailFragment in R.id.body and passes it the whole extras bundle rather than the
 * injected fields. It also records a page-view statistic using the injected id. The activity
 * supplies no layout id or title of its own, returning 0 and null.
 */
package com.garritro.babyhealth.biz.task;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.task.widget.TaskDetailFragment;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;

/**
 * 任务
 *
 */
@Route(path = "/task/detail")
public class TaskDetailActivity extends BaseActivity {

	@Autowired(name = "id")
	protected int id;

	@Autowired(name = "date")
	protected String date;

	@Autowired(name = "index")
	protected int index;

	@Autowired(name = "type")
	protected int selectType;

	@Autowired(name = "from")
	protected String from;

	@Override
	public int getContentView() {
		return 0;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		replace(R.id.body, TaskDetailFragment.newInstance(getIntent().getExtras()));
		StatisticsUtil.onGioEventKnowledgeDetailPageView("", "", String.valueOf(id), "任务");
	}
}
