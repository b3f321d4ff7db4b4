/*
 * Screen at the "/vip/mycourses" route that places a MyCourseListFragment in the R.id.body
 * container and logs a "mycourse" analytics event when it is created.
 */
package com.garritro.babyhealth.biz.vcourse;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;

@Route(path = "/vip/mycourses")
public class MyCourseListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        add(R.id.body, new MyCourseListFragment());
        StatisticsUtil.onGioEvent("mycourse");
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        // Returns 0 instead of a layout id; the list itself comes from the fragment added in
        // onCreate.
        return 0;
    }

}
