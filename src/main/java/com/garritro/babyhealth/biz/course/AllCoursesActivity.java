/*
 * Hosts the full course list: launch or the /course/all route opens it, and onCreate puts a new
 * AllCoursesFragment into the R.id.body container, titled by getTitleString.
 */
package com.garritro.babyhealth.biz.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.course.fragment.AllCoursesFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/course/all")
public class AllCoursesActivity extends BaseActivity {

	/**
	 * 启动页面
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, AllCoursesActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getContentView() {
		// Returns 0 and gives no layout id of its own; the visible content is the fragment placed
		// into R.id.body.
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AllCoursesFragment fragment = AllCoursesFragment.newInstance();
		replace(R.id.body, fragment);
	}

	@Override
	public Object getTitleString() {
		return "全部课程";
	}

}
