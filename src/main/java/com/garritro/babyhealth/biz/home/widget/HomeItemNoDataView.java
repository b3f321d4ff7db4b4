/*
 * Shows a placeholder header and message for a home-page section that has no data, and reloads
 * that section when it is tapped. A bind method is called after construction. It stores the owning
 * fragment, sets the icon, title, divider and header visibility, and records a section type in
 * viewType. onClick then reads the stored fragment and viewType to choose which reload call to
 * make, passing true to most of them. A reload is attempted only when the device has a network
 * connection and the tap is not a rapid repeat.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.HomeFoodFragment;
import com.garritro.babyhealth.biz.home.HomeGrowthFragment;
import com.garritro.babyhealth.biz.home.HomeNutritionFragment;
import com.garritro.babyhealth.biz.home.HomePregnancyFragment;
import com.garritro.babyhealth.biz.home.HomeTodayFragment;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 首页列表没有数据提示信息UI
 *
 */
public class HomeItemNoDataView extends BaseLinearLayout implements View.OnClickListener {

    // 今日任务
    public static final int TYPE_TASK = 0;

    // 王牌讲堂
    public static final int TYPE_KING = 1;

    // 孕育学院
    public static final int TYPE_STUDY = 2;

    // 成长建议
    public static final int TYPE_GROWTH_ADVICE = 3;

    // 成长记录
    public static final int TYPE_GROWTH_RECORD = 4;

    // 我的课程
    public static final int TYPE_MY_COURSE = 11;

    // 今日知识
    public static final int TYPE_PREGNANCY_KNOWLEDGE = 5;

    // 今日任务
    public static final int TYPE_PREGNANCY_TASK = 6;

    // 今日胎教
    public static final int TYPE_PREGNANCY_FETAL = 7;

    // 王牌讲堂
    public static final int TYPE_PREGNANCY_KING = 8;

    // 孕育学院
    public static final int TYPE_PREGNANCY_ACADEMY = 9;

    // 医生谈育儿
    public static final int TYPE_PREGNANCY_DOCTOR = 10;

    // 妊娠推荐课程
    public static final int TYPE_PREGNANCY_COURSE = 10;

    private ImageView iconView;

    private TextView titleView;


    private RelativeLayout headerLayout;

    private View rootView;

    /**
     * The five fragment references are never cleared. If one view is bound to more than one
     * fragment, onClick handles only the first non-null one, in the order today, food, growth,
     * pregnancy, nutrition.
     */
    private HomeTodayFragment todayFragment;

    private HomeFoodFragment foodFragment;

    private HomeGrowthFragment growthFragment;

    private HomePregnancyFragment pregnancyFragment;

    private HomeNutritionFragment nutritionFragment;

    /**
     * Holds the section type set by the last bind call that takes a type, and onClick compares it
     * with the TYPE_ constants. It stays 0, the value of TYPE_TASK, until such a bind runs.
     */
    private int viewType;

    private View lineView;

    /**
     * Read only when nutritionFragment is the fragment onClick handles, to choose between its two
     * reload calls.
     */
    private boolean mealFlag;

    public HomeItemNoDataView(Context context) {
        super(context);

        initView();
    }

    public HomeItemNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Both constructors call this. The layout is inflated with this view as parent and
     * attachToRoot true, so inflate returns this view itself and the child lookups search the
     * inflated children.
     */
    public void initView() {

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setOrientation(LinearLayout.VERTICAL);

        // Makes the whole view the tap target, so onClick below runs the retry for its section.
        setClickable(true);

        setOnClickListener(this);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_item_no_data, this, true);

        if (null != rootView) {
            iconView = rootView.findViewById(R.id.tag);

            titleView = rootView.findViewById(R.id.fix_infor);

            lineView = rootView.findViewById(R.id.line);

            headerLayout = rootView.findViewById(R.id.header_layout);
        }
    }

    /**
     * Only TYPE_TASK, TYPE_KING, TYPE_STUDY and TYPE_MY_COURSE change the display. Any other type
     * only stores the fragment and type. Anything a case does not touch keeps its layout default
     * or its value from an earlier bind, for example the divider under TYPE_TASK.
     */
    public void bindTodayFragment(HomeTodayFragment fragment, int type) {
        this.todayFragment = fragment;
        this.viewType = type;

        switch (type) {
            case TYPE_TASK:
                iconView.setBackgroundResource(R.drawable.home_task);

                titleView.setText("今日任务");

                break;
            case TYPE_KING:
                titleView.setText("王牌讲堂");

                iconView.setBackgroundResource(R.drawable.home_king);

                lineView.setVisibility(VISIBLE);

                updateHeaderMargin();

                break;
            case TYPE_STUDY:
                headerLayout.setVisibility(GONE);

                titleView.setText("孕育学院");

                iconView.setBackgroundResource(R.drawable.home_study);

                break;
            case TYPE_MY_COURSE:
                // Shows the header again in case an earlier TYPE_STUDY bind on this view hid it.
                headerLayout.setVisibility(VISIBLE);

                titleView.setText("我的课程");

                iconView.setBackgroundResource(R.drawable.home_study);
        }
    }

    /**
     * Does not set viewType, because onClick refreshes the food fragment whatever the type is.
     */
    public void bindFoodFragment(HomeFoodFragment fragment) {
        this.foodFragment = fragment;

        headerLayout.setVisibility(GONE);
    }

    /**
     * The type passed here later chooses between the growth-advice reload and the growth-record
     * reload in onClick.
     */
    public void bindGrowthFragment(HomeGrowthFragment fragment, int type) {
        this.growthFragment = fragment;

        headerLayout.setVisibility(GONE);

        this.viewType = type;
    }

    /**
     * The title and icon are the knowledge ones whatever type is passed. The type only affects
     * which reload onClick makes.
     */
    public void bindPregnancyFragment(HomePregnancyFragment fragment, int type) {
        this.pregnancyFragment = fragment;

        titleView.setText("今日知识");

        iconView.setBackgroundResource(R.drawable.home_day);

        lineView.setVisibility(View.VISIBLE);

        this.viewType = type;
    }

    public void bindPregnancyTask(HomePregnancyFragment fragment, int type) {
        this.pregnancyFragment = fragment;

        iconView.setBackgroundResource(R.drawable.home_task);

        titleView.setText("今日任务");

        lineView.setVisibility(View.GONE);

        this.viewType = type;

    }

    public void bindPregnancyFetal(HomePregnancyFragment fragment, int type) {
        this.pregnancyFragment = fragment;

        titleView.setText("今日胎教");

        iconView.setBackgroundResource(R.drawable.home_music_story_icon);

        lineView.setVisibility(View.GONE);

        this.viewType = type;
    }

    public void bindPregnancyAcademy(HomePregnancyFragment fragment, int type) {
        this.pregnancyFragment = fragment;

        titleView.setText("孕育学院");

        iconView.setBackgroundResource(R.drawable.home_study);

        lineView.setVisibility(View.GONE);

        headerLayout.setVisibility(GONE);

        this.viewType = type;
    }

    public void bindPregnancyKing(HomePregnancyFragment fragment, int type) {
        this.pregnancyFragment = fragment;

        titleView.setText("王牌讲堂");

        iconView.setBackgroundResource(R.drawable.home_king);

        lineView.setVisibility(View.GONE);

        this.viewType = type;

        updateHeaderMargin();
    }

    public void bindPregnancyDoctor(HomePregnancyFragment fragment, int type) {
        this.pregnancyFragment = fragment;

        titleView.setText("李医生谈育儿");

        iconView.setBackgroundResource(R.drawable.cyt_tag_bg);

        lineView.setVisibility(View.GONE);

        this.viewType = type;

        updateHeaderMargin();

    }

    /**
     * isMeal is stored so that onClick can choose which nutrition reload to call.
     */
    public void bindNutritionFragment(HomeNutritionFragment fragment, int type, boolean isMeal) {
        this.nutritionFragment = fragment;

        titleView.setText("今日三餐推荐");

        iconView.setBackgroundResource(R.drawable.home_nutrition_eat_tag);

        lineView.setVisibility(View.GONE);

        this.viewType = type;

        this.mealFlag = isMeal;
    }

    public void bindPregnancyCourse(HomePregnancyFragment fragment, int type) {
        this.pregnancyFragment = fragment;

        titleView.setText("我的课程");

        iconView.setBackgroundResource(R.drawable.home_nutrition_eat_tag);

        lineView.setVisibility(View.GONE);

        this.viewType = type;

    }

    /**
     * Reads the left and top margins from dimension resources and truncates the float pixel sizes
     * to int. Right and bottom are set to zero. The existing LayoutParams object is changed in
     * place, and the cast throws ClassCastException if the header's params are of another type.
     */
    public void updateHeaderMargin() {
        LayoutParams layoutParams = (LayoutParams) headerLayout.getLayoutParams();

        layoutParams.setMargins((int) getResources().getDimension(R.dimen.home_no_data_left), (int) getResources().getDimension(R.dimen.home_no_data_top), 0, 0);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Without a network, a toast is shown and no request is made. The fast-double-click check
        // is never consulted in that case.
        if (!Util.hasNetwork(getContext())) {

            ToastUtil.show(getContext(), R.string.no_network);

            return;
        }

        // Taps that isFastDoubleClick reports as repeats are dropped, with no feedback.
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            if (null != todayFragment) {
                switch (viewType) {
                    case TYPE_TASK://今日任务

                        todayFragment.loadTasks(true);

                        break;
                    case TYPE_KING://王牌讲堂

                        todayFragment.loadLecture(true);

                        break;
                    // TYPE_STUDY has no break and falls through, so both the study type and the
                    // my-course type reload the added courses.
                    case TYPE_STUDY:

                        //孕育学院
                    case TYPE_MY_COURSE: //我的课程

                        todayFragment.loadAddedCourses(true);

                        break;
                }

            } else if (null != foodFragment) {
                // viewType is ignored here, and any food-bound view triggers the same index
                // request.
                foodFragment.requestIndex(true);

            } else if (null != growthFragment) {
                // Types other than growth advice and growth record do nothing on tap.
                switch (viewType) {
                    case TYPE_GROWTH_ADVICE:

                        growthFragment.requestGrowth(true, false);

                        break;
                    case TYPE_GROWTH_RECORD:

                        growthFragment.requestCps(true);

                        break;
                }

            } else if (null != pregnancyFragment) {
                switch (viewType) {
                    case TYPE_PREGNANCY_TASK://今日任务

                        pregnancyFragment.loadMusicAndStory(true);

                        break;
                    case TYPE_PREGNANCY_KING: //王牌讲堂

                        pregnancyFragment.loadAddedCourse(true);

                        break;
                    case TYPE_PREGNANCY_ACADEMY: //孕育学院

                        pregnancyFragment.loadLectures(true);

                        break;

                    case TYPE_PREGNANCY_KNOWLEDGE: //今日知识
                    case TYPE_PREGNANCY_COURSE:    //妊娠推荐课程

                        pregnancyFragment.loadHomeIndex(true);

                        break;

                    case TYPE_PREGNANCY_FETAL: //今日胎教

                        pregnancyFragment.loadTasks(true);

                        break;
                }

            } else if (null != nutritionFragment) {
                // When mealFlag is true, loadNutritionData is called with false. Otherwise
                // requestTodayMeals is called with true.
                if (mealFlag) {
                    nutritionFragment.loadNutritionData(false);

                } else {
                    nutritionFragment.requestTodayMeals(true);
                }

            }
        }
    }


}
