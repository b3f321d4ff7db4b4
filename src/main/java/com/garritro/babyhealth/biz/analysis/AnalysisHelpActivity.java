/*
 * Turns a help type into a page title and a bundled HTML asset path, opens that page through the
 * router's simple web page route, then finishes at once. The activity has no title or layout of
 * its own.
 */
package com.garritro.babyhealth.biz.analysis;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;

/**
 * 数据统计的帮助
 */
@Route(path = "/analysis/help")
public class AnalysisHelpActivity extends BaseActivity {

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return 0;
    }

    /**
     * Filled from the "type" extra by the ARouter injector. The default 6, like any value other
     * than 10 to 12, falls to the default growth curve page.
     */
    @Autowired(name = "type")
    protected int mType = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = "";
        String path = "";
        int type = mType;
        // Types 11 and 12 share the weight and abdomen page. Example: type 10 opens the fetal
        // movement page, and type 3 opens the growth page.
        switch (type) {
            case 10:
                title = "如何看懂胎动计数";
                path = "file:///android_asset/statisticshelp/see_the_fetal_movement_count.html";
                break;
            case 11:
            case 12:
                title = "如何监测体重腹围变化";
                path = "file:///android_asset/statisticshelp/changes_in_abdominal_circumference_during_pregnancy.html";
                break;
            default:
                title = "通过曲线掌握宝宝生长情况";
                path = "file:///android_asset/statisticshelp/baby_grow_station.html";
                break;
        }
        RouterUtil.openWebPageSimple(title, path);
        // Finishing right after opening the web page means going back from it skips this empty
        // activity.
        finish();
    }
}
