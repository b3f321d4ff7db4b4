/*
 * Shows the daily task list by placing a TaskListFragment, built from the intent's extras, into
 * R.id.body. On creation it posts a tool-update event for the "/task/list" route, and it turns on
 * the live hint named 每日任务 for statistics.
 */
package com.garritro.babyhealth.biz.task;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.task.widget.TaskListFragment;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.ui.BaseActivity;

/**
 * 每日任务列表
 *
 */
@Route(path = "/task/list")
public class TaskListActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return 0;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	protected boolean isShowLiveHint() {
		return true;
	}

	@Override
	public String getLiveTipStatName() {
		return "每日任务";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		replace(R.id.body, TaskListFragment.newInstance(getIntent().getExtras()));

		ToolUtil.postUpdateToolEvent(mContext, "/task/list");
	}
}
