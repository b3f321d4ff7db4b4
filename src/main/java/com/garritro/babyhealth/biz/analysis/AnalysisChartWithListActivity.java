/*
 * Hosts one chart-with-list fragment for one analysis type. start() packs the type into an intent,
 * and onCreate reads it back and installs the fragment in the content body on first creation only.
 * The fragment calls back through onShowHint so the activity can show or hide its empty-result
 * view.
 */
package com.garritro.babyhealth.biz.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.analysis.fragment.AnalysisChartWithListFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * A record analysis chart with the day records under it (router extra "type" = analysis type),
 * shown by {@link AnalysisChartWithListFragment}.
 */
@Route(path = "/analysis/chart_with_list")
public class AnalysisChartWithListActivity extends BaseActivity implements AnalysisChartWithListFragment.AnalysisChartFragmentInteractionListener {

    public static final String EXTRA_TYPE = "type";

    /**
     * A null context returns quietly. A context that is not an activity, such as the application
     * context, has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void start(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AnalysisChartWithListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_analysis_chart_with_list;
    }

    @Override
    public Object getTitleString() {
        return "统计分析";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after recreation the framework restores the existing
        // fragment and a second one would stack on it. A missing intent or extra falls back to
        // type 0.
        if (savedInstanceState == null) {
            int type = getIntent() != null ? getIntent().getIntExtra(EXTRA_TYPE, 0) : 0;
            replace(R.id.content_body, AnalysisChartWithListFragment.newInstance(type, 0, false));
        }
    }

    @Override
    public void onShowHint(AnalysisChartWithListFragment fragment, boolean show, int resId, boolean drawableTop) {
        if (show) {
            showNoResultView(drawableTop ? R.drawable.tip_to_record : 0, getString(resId));
        } else {
            hideRefreshView();
        }
    }
}
