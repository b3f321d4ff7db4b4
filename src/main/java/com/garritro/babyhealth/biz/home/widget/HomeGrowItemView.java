package com.garritro.babyhealth.biz.home.widget;

import com.garritro.lib.router.RouterUtil;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.api.home.HomeGrow;
import com.garritro.babyhealth.api.home.HomeIndexCps;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.biz.analysis.DaysRecordActivity;
import com.garritro.babyhealth.biz.evaluation.EvaluationActivity;
import com.garritro.babyhealth.biz.evaluation.widget.EvaluationConfig;
import com.garritro.babyhealth.biz.home.CommunicationActivity;
import com.garritro.babyhealth.biz.home.HomeGrowthFragment;
import com.garritro.babyhealth.biz.home.HomeRemindView;
import com.garritro.babyhealth.biz.record.AddRecordActivity;
import com.garritro.babyhealth.biz.reminded.RemindedListActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 首页成长项视图
 */
public class HomeGrowItemView extends BaseLinearLayout {
    private TextView addRecordView;
    private LinearLayout growLineLayout;
    private LinearLayout growEvaluationLayout;
    private RelativeLayout moreGrowLayout;
    private RelativeLayout moreTestLayout;

    private HomeGrowthFragment growthFragment;
    private LinearLayout remindLayout;
    private TextView remindAdd;
    private View feedbackImage;

    public HomeGrowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        growLineLayout = (LinearLayout) findViewById(R.id.grow_line_layout);
        moreGrowLayout = (RelativeLayout) findViewById(R.id.more_grow_layout);
        growEvaluationLayout = (LinearLayout) findViewById(R.id.grow_evaluation_layout);
        moreTestLayout = (RelativeLayout) findViewById(R.id.more_test_layout);
        // The reminder rows and the no-data placeholders are added into this layout.
        remindLayout = (LinearLayout) findViewById(R.id.remind);
        remindAdd = (TextView) findViewById(R.id.remind_add);
        feedbackImage = findViewById(R.id.feedback_image);

        if (null != feedbackImage) {
            feedbackImage.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "联系我们按钮点击");
                        getContext().startActivity(new Intent(getContext(), CommunicationActivity.class));
                    }
                }
            });
        }


        addRecordView = (TextView) findViewById(R.id.add_record_view);
        addRecordView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // Set before leaving, since records may change in the add screen. The flag is
                    // static, so it is shared by every HomeGrowLineItemView.
                    HomeGrowLineItemView.needRefresh = true;
                    StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "育儿-生长曲线添加按钮");
                    RouterUtil.openAddRecordTagged(RouterUtil.NO_VALUE, true, true);
                }
            }
        });

        moreGrowLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    HomeGrowLineItemView.needRefresh = true;
                    StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "育儿-生长曲线详细数据入口");
                    // 5 is passed unchanged as the first argument to RouterUtil.openDayRecord,
                    // with null as the second.
                    RouterUtil.openDayRecord(5, null);
                }
            }
        });

        moreTestLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "育儿-成长测评点击");
                    // This is a static flag, so clearing it here affects every reader of
                    // EvaluationConfig, not just this screen.
                    EvaluationConfig.enabled = false;
                    EvaluationActivity.start(getContext());
                }
            }
        });

        remindAdd.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    RouterUtil.openVaccineList();
                }
            }
        });

    }

    /**
     * Expects a non-null list. The only caller passes it after checking that Util.getCount is
     * above zero.
     */
    private void addVaccines(List<HomeIndexRequest.Vaccine> vaccines) {
        for (int i = 0; i < vaccines.size(); i++) {
            HomeRemindView homeRemindView = new HomeRemindView(getContext());
            homeRemindView.init(HomeRemindView.VACCINE_TYPE);
            homeRemindView.setVaccineDate(vaccines.get(i));
            remindLayout.addView(homeRemindView);
        }
    }

    /**
     * Every placeholder built here uses code 3. The evaluation placeholder in bindGrowData uses 4.
     */
    private void addNoDataView(LinearLayout layout) {
        HomeItemNoDataView homeItemNoDataView = new HomeItemNoDataView(getContext());
        homeItemNoDataView.bindGrowthFragment(growthFragment, 3);
        layout.addView(homeItemNoDataView);
    }

    /**
     * A null response adds nothing to any section, not even the no-data placeholders.
     */
    public void bindGrowData(HomeGrowthFragment fragment, HomeGrow.HomeGrowResult response) {
        this.growthFragment = fragment;
        if (null != response) {
            if (null != response.getHomeIndexGv()) {
                HomeGrowLineItemView homeGrowLineItemView = new HomeGrowLineItemView(getContext());
                homeGrowLineItemView.showView(response.getHomeIndexGv().getGrow());
                growLineLayout.addView(homeGrowLineItemView);
                if (Util.getCount(response.getHomeIndexGv().getVaccs()) > 0) {
                    addVaccines(response.getHomeIndexGv().getVaccs());
                } else {
                    // Placeholders appear only when offline. Online with an empty result, the
                    // section is simply left empty.
                    if (!Util.hasNetwork(getContext())) {
                        addNoDataView(remindLayout);
                    }
                }
            } else {
                // Without growth data, the curve and reminder sections both get a placeholder, but
                // only when offline.
                if (!Util.hasNetwork(getContext())) {
                    addNoDataView(growLineLayout);
                    addNoDataView(remindLayout);
                }
            }

            if (null != response.getHomeIndexCps()) {
                // With the premature setting on, evaluations are shown only when
                // BabyDateUtil.isCorrectionMonth is true. Otherwise an empty-state item is shown
                // instead.
                if (UserInforUtil.getPrematureOpen()) {
                    if (BabyDateUtil.isCorrectionMonth()) {
                        addEvaluations(response.getHomeIndexCps());
                    } else {
                        HomeEvaluationItemView homeEvaluationItemView = new HomeEvaluationItemView(getContext());
                        homeEvaluationItemView.showNoRecordState();
                        growEvaluationLayout.addView(homeEvaluationItemView);
                    }
                } else {
                    addEvaluations(response.getHomeIndexCps());
                }
            } else {
                if (!Util.hasNetwork(getContext())) {
                    HomeItemNoDataView homeItemNoDataView = new HomeItemNoDataView(getContext());
                    homeItemNoDataView.bindGrowthFragment(growthFragment, 4);
                    growEvaluationLayout.addView(homeItemNoDataView);
                }
            }

        }
    }

    private void addEvaluations(HomeIndexCps.HomeIndexCpsResponseData cpsResponse) {
        // A response without a user question result adds nothing, with no empty-state item either.
        if (null != cpsResponse.getCpUserQuestionResult()) {
            HomeEvaluationItemView homeEvaluationItemView = new HomeEvaluationItemView(getContext());
            homeEvaluationItemView.setData(growthFragment, cpsResponse.getCpUserQuestionResult(), cpsResponse.getOutline());
            growEvaluationLayout.addView(homeEvaluationItemView);
        }
    }

}
