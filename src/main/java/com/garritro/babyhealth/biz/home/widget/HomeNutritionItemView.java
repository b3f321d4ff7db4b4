/*
 * Builds the nutrition section of a home screen and keeps its weight chart in step with a shared
 * pregnancy data task. setData either fills the content area or, for null data, swaps it for a
 * refresh view. The content area holds an optional tip banner, rows of complaints, today's meals
 * or a no-data placeholder, and the chart. setWeightChartData gives the chart a new adapter,
 * registers analysisListener on the shared task, pushes one immediate redraw through that listener
 * and starts the task. Each completion of the task redraws the chart without restarting the task,
 * and removeAnalysisListener detaches this view from the task again.
 */
package com.garritro.babyhealth.biz.home.widget;

import com.garritro.lib.router.RouterUtil;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.api.home.HomeNutrition;
import com.garritro.babyhealth.api.home.Indexnutrition;
import com.garritro.babyhealth.api.home.TodayMeals;
import com.garritro.babyhealth.biz.analysis.AnalysisActivity;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisPregnancyWeightChartAdapterForHome;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetPregnancyDataTask;
import com.garritro.babyhealth.biz.home.CommunicationActivity;
import com.garritro.babyhealth.biz.home.HomeNutritionFragment;
import com.garritro.babyhealth.biz.home.SelectedRecipesActivity;
import com.garritro.babyhealth.biz.home.UglyRecipeActivity;
import com.garritro.babyhealth.biz.home.adapter.FoodAdapter;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.record.AddRecordActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.babyhealth.ui.view.RefreshView2;
import com.garritro.lib.ui.view.chart.ChartView;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomeNutritionItemView extends BaseLinearLayout implements RefreshView2.RefreshListener {

    private static final String TAG =  HomeNutritionItemView.class.getSimpleName();

    /**
     * Assigned by setData; until the first call it is null, so onRefresh does nothing.
     */
    private HomeNutritionFragment fragment;

    private RefreshView2 refreshView;

    private View recItemView;

    private RelativeLayout tableLayout;

    private TextView titleView;

    private TextView contentView;

    private TextView closeView;

    private LinearLayout topicView;

    private LinearLayout todayEat;

    private View eatLine;

    private CompleteGridView foodGrid;

    private View topLine;

    private View foodGridLine;

    private ImageView foodImgView;

    private ImageView imageView;

    private View feedbackImage;

    private TextView tagView;

    private LinearLayout foodListLayout;

    private RelativeLayout foodSwitchLayout;

    private TextView addWeight;

    private FoodAdapter foodAdapter;

    /**
     * Sid of the first nutrition entry shown in the banner. tableViewClicked opens knowledge only
     * when it is above zero. It keeps its last value when a later setData hides the banner.
     */
    private int nutritionSid;

    private String text;

    /**
     * Indexed by food grid position, so position 0 opens meal type 1 and position 5 opens meal
     * type 6.
     */
    private int[] mealTypes = new int[]{
            1, 2, 3, 4, 5, 6
    };


    private ChartView weightChart = null;

    private View weightNoRecordLayout = null;

    private View weightNoRecordAddBtnLayout = null;

    /**
     * Replaced on each setWeightChartData call; while it is null, updateWeightData and
     * refreshNoData skip the chart.
     */
    private AnalysisPregnancyWeightChartAdapterForHome weightAdapter = null;

    /**
     * Holds the shared instance from AnalysisGetPregnancyDataTask.getPregnancyInstance once
     * setWeightChartData has run.
     */
    private AnalysisGetDataTask analysisManager = null;

    private AnalysisGetDataTask.GetAnalysisDataTaskListener analysisListener = new AnalysisGetDataTask.GetAnalysisDataTaskListener() {

        @Override
        public void onSyncProgress(boolean changePregnancyPosition, boolean changePregnancyOvaryWeight, boolean changePregnancyFetation, boolean changePregnancyDevelop, boolean changePregnancyCorpusLuteum, boolean changePregnancyFondus, boolean changePregnancyAfm, boolean changePregnancyWeight) {

        }

        // Passes true so the chart is redrawn from the data the task just produced without calling
        // start again. This keeps each completion from starting another sync.
        @Override
        public void onSyncComplete(boolean changePregnancyPosition, boolean changePregnancyOvaryWeight, boolean changePregnancyFetation, boolean changePregnancyDevelop, boolean changePregnancyCorpusLuteum, boolean changePregnancyFondus, boolean changePregnancyAfm, boolean changePregnancyWeight) {
            LogUtil.i(TAG, "mAnalysisListener finish changePregnancyWeight[" + changePregnancyWeight + "]");
            updateWeightData(true);
        }
    };

    /**
     * Child views are looked up in onFinishInflate, so every view field stays null until inflation
     * finishes.
     */
    public HomeNutritionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Screen width less 30dp of side margin. For example, a 1080px screen at density 3 gives
        // 1080 - 90 = 990.
        int width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 30);
        // keep the recipe image at a 345:118 aspect ratio
        int height = (118 * width) / 345;
        refreshView = (RefreshView2) findViewById(R.id.refresh);
        refreshView.setRefreshListener(this);
        recItemView = findViewById(R.id.rec_item_view);
        topLine = findViewById(R.id.top_line);
        tableLayout = (RelativeLayout) findViewById(R.id.table_layout);
        titleView = (TextView) findViewById(R.id.title_view);
        contentView = (TextView) findViewById(R.id.content_view);
        closeView = (TextView) findViewById(R.id.close_view);
        topicView = (LinearLayout) findViewById(R.id.topic_view);
        todayEat = (LinearLayout) findViewById(R.id.today_eat);
        eatLine = findViewById(R.id.eat_line);
        foodGrid = (CompleteGridView) findViewById(R.id.food_grid);
        foodAdapter = new FoodAdapter(getContext());
        foodGrid.setAdapter(foodAdapter);
        foodGridLine = findViewById(R.id.food_grid_line);
        foodImgView = (ImageView) findViewById(R.id.food_img_view);
        UIUtil.setLinearLayoutParams(foodImgView, width, height);
        imageView = (ImageView) findViewById(R.id.image_view);
        feedbackImage = findViewById(R.id.feedback_image);
        tagView = (TextView) findViewById(R.id.tag_view);
        foodSwitchLayout = (RelativeLayout) findViewById(R.id.food_swith_layout);


        addWeight = (TextView) findViewById(R.id.add_weight);
        addWeight.setOnClickListener(addWeightClickListener);
        weightChart = (ChartView) findViewById(R.id.home_nutrition_weight_view_chart);

        weightNoRecordLayout = findViewById(R.id.home_nutrition_weight_view_no_record_layout);

        weightNoRecordAddBtnLayout = findViewById(R.id.home_nutrition_weight_view_no_record_add_btn_layout);

        // The text button and the empty-state button share one listener, so both open the same
        // add-record route.
        weightNoRecordAddBtnLayout.setOnClickListener(addWeightClickListener);
        // Stays hidden until refreshNoData finds that the weight adapter has no data.
        weightNoRecordLayout.setVisibility(View.GONE);

        // Null-checked, so a layout without this view still inflates and binds.
        if (feedbackImage != null) {
            feedbackImage.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Every click handler here returns early on a fast repeated tap, before any
                    // statistics event is logged.
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    StatisticsUtil.onEvent(getContext(), AppConstants.nutritionEvent(), "联系我们按钮点击");
                    getContext().startActivity(new Intent(getContext(), CommunicationActivity.class));
                }
            });
        }
        foodListLayout = (LinearLayout) findViewById(R.id.food_list_layout);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                tableLayout.setVisibility(GONE);
                topLine.setVisibility(GONE);

                // Stores the dismissal with key 1. setData checks BabyDateUtil.isAddView with the
                // same key before it shows the banner again.
                BabyDateUtil.saveWeekData(getContext(), 1);
            }
        });
        tableLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                tableViewClicked();
            }
        });
        foodImgView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                StatisticsUtil.onEvent(getContext(), AppConstants.nutritionEvent(), "大家的孕期食谱点击");
                getContext().startActivity(new Intent(getContext(), UglyRecipeActivity.class));
            }
        });
        foodGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }

                if (foodAdapter == null) {
                    return;
                }
                // The same position indexes foodAdapter.foods and mealTypes, so the logged label
                // and the opened meal type belong to the same grid cell.
                StatisticsUtil.onEvent(getContext(), AppConstants.nutritionEvent(), AppConstants.foodEventLabel(foodAdapter.foods[position]));
                RouterUtil.openSelectedRecipes(mealTypes[position], foodAdapter.foods[position]);

            }
        });
    }

    /**
     * Child views of topicView and todayEat are rebuilt, and the weight chart is re-bound on
     * every call.
     */
    public void setData(HomeNutritionFragment fragment, HomeNutrition.HomeNutritionResult data) {
        this.fragment = fragment;
        // A null result hides the content and shows refreshView, whose pull calls onRefresh.
        if (data != null) {
            recItemView.setVisibility(VISIBLE);
            refreshView.setVisibility(GONE);
            topicView.removeAllViews();
            todayEat.removeAllViews();
            // The banner shows only when isAddView allows it and the first nutrition entry is
            // non-null. Every other branch hides the banner and its top line. If the content is
            // empty, titleView keeps the text from an earlier call.
            if (BabyDateUtil.isAddView(getContext(), 1)) {
                if (Util.getCount(data.getNutritionInfo()) > 0) {
                    Indexnutrition.NutritionInfo indexnutrition = data.getNutritionInfo().get(0);
                    if (indexnutrition != null) {
                        nutritionSid = indexnutrition.getSid();
                        tableLayout.setVisibility(VISIBLE);
                        topLine.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(indexnutrition.getContent())) {
                            titleView.setText(indexnutrition.getContent());
                        }
                    } else {
                        tableLayout.setVisibility(GONE);
                        topLine.setVisibility(GONE);
                    }
                } else {
                    tableLayout.setVisibility(GONE);
                    topLine.setVisibility(GONE);
                }
            } else {
                tableLayout.setVisibility(GONE);
                topLine.setVisibility(GONE);
            }

            // The do-while needs at least one complaint, which the count check above guarantees.
            if (Util.getCount(data.getComplaintsList()) > 0) {
                topicView.setVisibility(VISIBLE);
                HomeNutritionChildView horizontalItemView = null;
                int i = 0;
                // two complaints per row
                do {
                    horizontalItemView = new HomeNutritionChildView(getContext());
                    horizontalItemView.setViewType(0);
                    // Each row binds complaints i and i+1, and the first argument is the 1-based
                    // number of the first item. With 3 complaints, i=0 binds items 0 and 1 with
                    // the flag true, because 1 is not 3-1. Then i=2 binds item 2 alone with the
                    // flag false, and i=4 ends the loop. With 2 complaints, the only row gets
                    // false because its second item is the last one.
                    if (i + 1 < data.getComplaintsList().size()) {
                        horizontalItemView.bindComplaints(i + 1, data.getComplaintsList().get(i), data.getComplaintsList().get(i + 1), (i + 1) == (data.getComplaintsList().size() - 1) ? false : true);
                    } else {
                        horizontalItemView.bindComplaints(i + 1, data.getComplaintsList().get(i), null, false);
                    }
                    topicView.addView(horizontalItemView);
                    i += 2;
                } while (i < data.getComplaintsList().size());
            } else {
                topicView.setVisibility(GONE);
            }

            // The meals block is shown by default and hidden only when there is at least one entry
            // and every entry is null.
            todayEat.setVisibility(VISIBLE);
            eatLine.setVisibility(VISIBLE);
            if (Util.getCount(data.getEatData()) > 0) {
                boolean isShowMealsView = false;
                for (int i = 0; i < data.getEatData().size(); i++) {
                    TodayMeals.EatData meals = data.getEatData().get(i);
                    if (meals != null) {
                        HomeNutritionChildView mealListView = new HomeNutritionChildView(getContext());
                        mealListView.setViewType(1);
                        // The first argument marks the first row. The index is passed unchanged,
                        // so null entries still use up their position.
                        mealListView.bindMeals(i == 0, i, meals);
                        todayEat.addView(mealListView);
                        isShowMealsView = true;
                    }
                }
                if (!isShowMealsView) {
                    todayEat.setVisibility(GONE);
                    eatLine.setVisibility(GONE);
                }
            } else if (!Util.hasNetwork(getContext()) || !data.isTodayMealsSuccess()) {
                HomeItemNoDataView view = new HomeItemNoDataView(getContext());
                view.bindNutritionFragment(this.fragment, 10, Util.getCount(data.getNutritionInfo()) == 0 && Util.getCount(data.getComplaintsList()) == 0);
                todayEat.addView(view);
            }

            // Runs on every non-null setData, so the chart gets a fresh adapter and the task
            // restarts each time.
            setWeightChartData();
        } else {
            recItemView.setVisibility(GONE);
            refreshView.setVisibility(VISIBLE);
        }
    }


    private OnClickListener weightChartClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }

            // The adapter is set before this listener is attached, so it is non-null here. The
            // chart index comes from the clicked view's tag, parsed from a String.
            if (weightAdapter.hasData()) {
                int index = Util.parseInt((String) v.getTag());
                StatisticsUtil.onEvent(getContext(), AppConstants.nutritionEvent(), "孕期统计-" + weightAdapter.getChartTitle());
                RouterUtil.openChart(index);
            }
        }
    };

    private OnClickListener addWeightClickListener = new OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }

            StatisticsUtil.onEvent(getContext(), AppConstants.nutritionEvent(), "体重管理添加按钮");
            RouterUtil.openAddRecordTagged(50, false, true);
        }
    };


    /**
     * Shows the empty-state layout when the current adapter has no weight data and hides it when
     * data exists. It does nothing before any adapter is created.
     */
    private void refreshNoData() {
        if (weightAdapter != null) {
            LogUtil.i(TAG, "refreshNoData hasData[" + weightAdapter.hasData() + "]");
            if (weightAdapter.hasData()) {
                showNoRecordLayout(false);
            } else {
                showNoRecordLayout(true);
            }
        }
    }

    private void showNoRecordLayout(boolean show) {
        if (show) {
            weightNoRecordLayout.setVisibility(View.VISIBLE);
        } else {
            weightNoRecordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null weightChart skips all chart setup, so analysisManager stays null and the update and
     * remove methods leave the task alone.
     */
    public void setWeightChartData() {
        LogUtil.i(TAG, "setWeightChartData mWeightChart[" + weightChart + "]");
        if (weightChart != null) {
            weightAdapter = new AnalysisPregnancyWeightChartAdapterForHome(getContext());
            weightChart.setAdapter(weightAdapter);

            weightChart.setOnClickListener(weightChartClickListener);
            analysisManager = AnalysisGetPregnancyDataTask.getPregnancyInstance();
            analysisManager.addListener(analysisListener);
            // Calling the listener directly redraws the chart from the data already held, before
            // the task runs. Through onSyncComplete it calls updateWeightData(true), so start is
            // called only once, below.
            analysisListener.onSyncProgress(true, true, true, true, true, true, true, true);
            analysisListener.onSyncComplete(true, true, true, true, true, true, true, true);
            analysisManager.start(getContext());
        }
    }

    /**
     * Passes false, so after the redraw the shared task is started again to fetch fresh data.
     */
    public void refreshWeightData() {
        updateWeightData(false);
    }

    /**
     * The adapter reloads, tells its observer (the chart) to redraw, and then the empty-state
     * layout is updated to match. When notRefreshData is true the task is not restarted, which is
     * how completion callbacks avoid a loop.
     */
    public void updateWeightData(boolean notRefreshData) {
        LogUtil.i(TAG, "updateWeightData mWeightAdapter[" + weightAdapter + "]");
        if (weightAdapter != null) {
            weightAdapter.refresh();
            weightAdapter.notifyObserver();
            refreshNoData();
        }

        // Also skipped before setWeightChartData has run, because analysisManager is still null.
        if (!notRefreshData && analysisManager != null) {
            analysisManager.start(getContext());
        }
    }

    /**
     * Detaches this view from the shared task. Without this, the task keeps the listener and calls
     * updateWeightData on this view.
     */
    public void removeAnalysisListener() {
        if (analysisManager != null) {
            analysisManager.removeListener(analysisListener);
        }
    }

    private void tableViewClicked() {
        // A sid of 0 or less, which includes the default before any banner was bound, makes the
        // banner click do nothing.
        if (nutritionSid > 0) {
            StatisticsUtil.onEvent(getContext(), AppConstants.nutritionEvent(), "营养指导知识点击");
            RouterUtil.openKnowledgeDetailWithRefer(getContext(), String.valueOf(nutritionSid), 0, "home");
        }
    }


    @Override
    public void onRefresh() {
        // Asks the fragment to load again with false. When the new result arrives, setData is
        // expected to switch the refresh view back to content.
        if (this.fragment != null) {
            this.fragment.requestData(false);
        }
    }
}
