/*
 * Builds the home page's "today" feed from one HomeTodayResult and wires every tap on it to a
 * screen or route. onFinishInflate has to run before bind: it looks up the child views, sizes the
 * add-course banner and attaches click listeners. Each listener drops rapid repeat taps through
 * ButtonClickUtil, logs a StatisticsUtil event and then opens an activity or a RouterUtil route.
 * bind stores the fragment. If knowledge data is present, it fills the premature card and then the
 * hotspot, day knowledge, recommended knowledge, VIP audio, task, lecture and course sections in
 * that order; otherwise it hides the content and shows a pull-to-refresh view that reloads through
 * the fragment. The fields fragment, maxMonth, letterId and extraCourses are written by bind or
 * its helpers and read later by click listeners, so taps use the values from the latest bind.
 */
package com.garritro.babyhealth.biz.home.widget;

import com.garritro.lib.router.RouterUtil;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.babyhealth.api.home.HomeIndexKsReq;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.HomeIndexTaskReq;
import com.garritro.babyhealth.api.home.HomeLecture;
import com.garritro.babyhealth.api.home.HomeToday;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.biz.assistedfood.FoodCategoryActivity;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.evaluation.EvaluationActivity;
import com.garritro.babyhealth.biz.evaluation.widget.EvaluationConfig;
import com.garritro.babyhealth.biz.home.CommunicationActivity;
import com.garritro.babyhealth.biz.home.HomeItemChildView;
import com.garritro.babyhealth.biz.home.HomeTodayFragment;
import com.garritro.babyhealth.biz.home.ParentingKnowledgeActivity;
import com.garritro.babyhealth.biz.home.UglyRecipeActivity;
import com.garritro.babyhealth.biz.knowledge.AudioFreeListActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.reminded.RemindedListActivity;
import com.garritro.babyhealth.biz.vip.VipZoneActivity;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.babyhealth.ui.view.RefreshView2;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.GrowingIoUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * HOME PAGE TODAY ITEM.
 */
public class HomeTodayItemView extends BaseLinearLayout {

    /**
     * Set at the start of bind. Read by the refresh listener, by task rows for their host
     * activity, and by no-data placeholders. It is null until bind runs, which is why the refresh
     * and task code check it first.
     */
    private HomeTodayFragment fragment;

    /**
     * Root of the normal content; bind hides it when the result carries no knowledge-section data.
     */
    private View recItemView;
    /**
     * Shown instead of recItemView when knowledge data is missing; pulling it asks the fragment to
     * reload.
     */
    private RefreshView2 refreshView;

    // today hotspots.
    private LinearLayout hotspotLayout;
    private View hotspotLineDivider;

    // today knowledge point.
    private LinearLayout knowledgeLayout;
    private View knowledgeLineDivider;

    // see all today knowledge
    private TextView moreTextView;
    private RelativeLayout moreKnowledgeLayout;

    // the premature knowledge.
    private LinearLayout prematureKnowledgeLayout;
    private View prematureLineDivider;

    // recommender knowledge.
    private LinearLayout todayAudioKnowledgeLayout;
    private RelativeLayout moreTodayAudioLayout;
    private View todayAudioLine;

    // common tasks.
    private LinearLayout taskLayout;
    private View taskLine;

    // common tools.
    private GridView knowledgeGrid;

    // vip audio item views.
    private View audioView;
    private RelativeLayout audioContentLayout;
    private BaseTextView audioTitleView;
    private TextView audioTagView;
    private RelativeLayout moreAudioLayout;
    private ImageView audioIndicatorImage;

    // lectures.
    private LinearLayout lectureLayout;
    private RelativeLayout moreLectureLayout;
    private View lectureLine;

    // my courses.
    private LinearLayout courseNoDataLayout;
    private View feedbackImage;

    /**
     * This button and vipAreaMoreButton below open the same VIP zone intent with tab 0; they
     * differ only in the event label they log.
     */
    private TextView vipAreaButton;
    private TextView vipAreaMoreButton;

    private LinearLayout recommendCourseLayout;
    // add course
    private ImageView addCourseImage;
    private RelativeLayout moreCourseLayout;

    // 早产儿提示卡片
    private RelativeLayout tableLayout;
    private TextView closeView;
    private TextView titleView;
    private TextView tagView;

    /**
     * Id of the first letter entry, stored by bind when the card is shown and passed as a string
     * to the knowledge detail route on card tap.
     */
    private int letterId;

    private LinearLayout myCourseLayout;
    private LinearLayout moreMyCourseLayout;

    private View myCourseLineView;

    /**
     * Added courses past the first two, collected by addCourses and turned into rows only when the
     * "more my courses" button is tapped.
     */
    private List<GetAddedCourse.AddedCourseItem> extraCourses = new ArrayList<>();

    public HomeTodayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Defaults to 12. bind overwrites it with the server's maxmonth and falls back to 12 when that
     * value is zero or negative. The knowledge-library listener reads it at tap time, not at
     * wiring time.
     */
    private int maxMonth = 12;

    @Override
    protected void onFinishInflate() {
        // The superclass call comes first; after it the inflated children exist and findViewById
        // can resolve them.
        super.onFinishInflate();

        recItemView = findViewById(R.id.rec_item_view);

        refreshView = (RefreshView2) findViewById(R.id.refresh);

        hotspotLayout = (LinearLayout) findViewById(R.id.hotspot_layout);
        hotspotLineDivider = findViewById(R.id.hotspot_line_divider);

        knowledgeLineDivider = findViewById(R.id.knowledge_line_divider);
        knowledgeLayout = (LinearLayout) findViewById(R.id.knowledge);
        moreKnowledgeLayout = (RelativeLayout) findViewById(R.id.more_knowledge_layout);
        moreTextView = (TextView) findViewById(R.id.more_text_view);

        // premature child care knowledge.
        prematureKnowledgeLayout = (LinearLayout) findViewById(R.id.premature_knowledge);
        prematureLineDivider = findViewById(R.id.premature_line_divider);

        // recommender knowledge
        todayAudioKnowledgeLayout = (LinearLayout) findViewById(R.id.today_audio_knowledge);
        moreTodayAudioLayout = (RelativeLayout) findViewById(R.id.more_today_audio_layout);
        todayAudioLine = findViewById(R.id.today_audio_line);

        taskLayout = (LinearLayout) findViewById(R.id.task);
        taskLine = findViewById(R.id.task_line);

        knowledgeGrid = (GridView) findViewById(R.id.knowledge_grid);
        // The adapter needs no data from bind; its cells come from the fixed icons array and the
        // outer toolNames array.
        GridAdapter a = new GridAdapter(getContext());
        knowledgeGrid.setAdapter(a);

        myCourseLayout = (LinearLayout) findViewById(R.id.my_course_layout);
        moreMyCourseLayout = (LinearLayout) findViewById(R.id.more_my_course);
        myCourseLineView = findViewById(R.id.my_course_line);

        audioView = findViewById(R.id.audio_view);
        audioContentLayout = (RelativeLayout) findViewById(R.id.audio_content);
        audioTitleView = (BaseTextView) findViewById(R.id.content);
        audioTagView = (TextView) findViewById(R.id.tag);
        GrowingIoUtil.setViewID(audioTitleView, "home_item_drlin_audio");

        moreAudioLayout = (RelativeLayout) findViewById(R.id.more_audio_layout);
        audioIndicatorImage = (ImageView) findViewById(R.id.audio_ind_image);

        lectureLayout = (LinearLayout) findViewById(R.id.lecture_layout);
        moreLectureLayout = (RelativeLayout) findViewById(R.id.more_lecture_layout);
        lectureLine = findViewById(R.id.lecture_line);

        courseNoDataLayout = (LinearLayout) findViewById(R.id.course_no_data_view);
        addCourseImage = (ImageView) findViewById(R.id.add_course);
        // The add-course image's size is derived from the screen only when layout params already
        // exist; otherwise it keeps its inflated size.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) addCourseImage.getLayoutParams();
        if (lp != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Width is the full screen width minus 14 dp, for example 1080 px at density 3 gives
            // 1080 - 42 = 1038 px.
            lp.width = dm.widthPixels - (int) (14 * dm.density);
            // Height keeps a 270:1035 ratio with the width; multiplying by 1.0f makes the division
            // floating point, so 1038 * 270 / 1035 ≈ 270.78 truncates to 270 px.
            lp.height = (int) (lp.width * 270 * 1.0f / 1035);
        }

        moreCourseLayout = (RelativeLayout) findViewById(R.id.more_course_layout);

        // 添加课程按钮

        addCourseImage.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // isFastDoubleClick is checked before anything else, so a repeated tap logs
                // nothing and opens no second screen; the other listeners follow the same guard.
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    StatisticsUtil.onGioContentIdentity("course_add", null, null, true);

                    StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), "添加课程入口点击");
                    StatisticsUtil.onEvent(getContext(), "subject", AppConstants.getSubjectValue());
                    getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 5));
                }
            }
        });

        moreCourseLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onGioContentIdentity("course_add", null, null, true);
                    StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), "全部课程按钮点击");
                    getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 5));
                }
            }
        });

        recommendCourseLayout = (LinearLayout) findViewById(R.id.recommend_course_layout);

        feedbackImage = findViewById(R.id.feedback_image);
        // The feedback image may be missing from the inflated layout, so its listener is attached
        // only when the view exists.
        if (null != feedbackImage) {
            feedbackImage.setOnClickListener(new OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), "联系我们按钮点击");
                        getContext().startActivity(new Intent(getContext(), CommunicationActivity.class));
                    }
                }

            });
        }

        // 知识库

        moreKnowledgeLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), AppConstants.getPagePrefix() + "知识库");
                    // Passes maxMonth as it stands when tapped, which is the value set by the most
                    // recent bind or 12 before any bind.
                    ParentingKnowledgeActivity.startWithMaxMonth(getContext(), maxMonth);
                }
            }
        });

        // 查看过往语音内容
        moreTodayAudioLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), "今日语音-查看往期语音点击数");
                    // Opens the free audio list through the router without passing a context.
                    RouterUtil.openAudioFreeList();
                }
            }
        });

        // 全部语音内容
        moreAudioLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), "全部语音点击数");
                    getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 3));
                }
            }
        });

        // 全部线上课
        moreLectureLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    // Unlike the other "more" entries, this lecture entry opens VIP zone tab 4
                    // without logging an event.
                    getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 4));
                }
            }
        });

        // Pull-to-refresh calls fragment.loadIndexKs(true, true); before bind has stored a
        // fragment the pull does nothing.
        refreshView.setRefreshListener(new RefreshView2.RefreshListener() {
            @Override
            public void onRefresh() {
                if (null != fragment) {
                    fragment.loadIndexKs(true, true);
                }
            }
        });

        ImageView vipAreaTopImageBg = (ImageView) findViewById(R.id.vip_area_top_image_bg);
        // The header background is optional in the layout and is loaded through ImageUtil from a
        // drawable resource URI only when present.
        if (null != vipAreaTopImageBg) {
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.home_member_image), vipAreaTopImageBg);
        }

        vipAreaButton = (TextView) findViewById(R.id.vip_area_btn);
        vipAreaMoreButton = (TextView) findViewById(R.id.vip_area_more_btn);
        vipAreaButton.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), "首页进入会员专区点击数");
                    getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 0));
                }
            }
        });

        vipAreaMoreButton.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), "首页底部查看更多会员专享点击数");
                    getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 0));
                }
            }
        });

        // Grid taps are matched by position only, since the adapter returns no item objects or
        // ids.
        knowledgeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }

                // toolNames has four entries, the same count the adapter reports, so every shown
                // cell passes this check and logs "育儿工具-" plus its name.
                if (position < toolNames.length) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), "育儿工具-" + toolNames[position]);
                }

                // Positions 0 to 3 follow the order of the icons and toolNames arrays; any other
                // position opens nothing.
                switch (position) {
                    case 0:
                        // 能不能吃
                        getContext().startActivity(new Intent(getContext(), FoodCategoryActivity.class));
                        break;
                    case 1:
                        // 宝宝辅食
                        getContext().startActivity(new Intent(getContext(), UglyRecipeActivity.class));
                        break;
                    case 2:
                        // 疫苗提醒
                        RouterUtil.openVaccineList();
                        break;
                    case 3:
                        // 成长测评
                        EvaluationConfig.enabled = false;
                        EvaluationActivity.start(getContext());
                        break;
                }
            }
        });

        // 早产儿提示卡片

        tableLayout = (RelativeLayout) findViewById(R.id.table_layout);
        closeView = (TextView) findViewById(R.id.close_view);
        titleView = (TextView) findViewById(R.id.title_view);
        tagView = (TextView) findViewById(R.id.tag_view);

        tableLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // Uses the letterId stored by bind and tags the request with the "home" refer
                    // value.
                    RouterUtil.openKnowledgeDetailWithRefer(getContext(), String.valueOf(letterId), 0, "home");
                }
            }
        });

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // The card is hidden at once. BabyDateUtil.saveWeekData is then called with 3,
                    // the same value bind passes to BabyDateUtil.isCloseView when it decides
                    // whether to show the card again.
                    tableLayout.setVisibility(GONE);
                    BabyDateUtil.saveWeekData(getContext(), 3);
                    // The context is cast to BaseActivity, so this dialog needs the view to be
                    // hosted in a BaseActivity or the cast throws ClassCastException. Its only
                    // button dismisses the dialog.
                    DialogUtil.showMessageConfirmDialog((BaseActivity) getContext(), "可以在下方今日知识末尾进入“知识库”，查看“早产儿呵护“的更多知识", "好的", true, false, new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            DialogUtil.cancelDialog(v);
                        }
                    });
                }
            }
        });

        // Reveals the held-back courses. The button hides itself first, then appends one row per
        // extraCourses entry, each with a false first flag. The second flag is true for every row
        // but the last; for example, three extra courses give flags (false,true), (false,true),
        // (false,false).
        moreMyCourseLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                moreMyCourseLayout.setVisibility(GONE);
                for (int i = 0; i < extraCourses.size(); i++) {
                    HomeItemChildView itemView = new HomeItemChildView(getContext());
                    itemView.setViewType(12);
                    itemView.bindAddedCourse(false, i != extraCourses.size() - 1, extraCourses.get(i));
                    myCourseLayout.addView(itemView);
                }
            }
        });

    }

    /**
     * Add all hotspot point to layout.
     *
     * @param homeIndexKsData
     */
    private void addHotspots(final HomeIndexKsReq.HomeIndexKsResponseData homeIndexKsData) {

        // Rows are built only when the hotspot count is above zero. Each row gets its index, a
        // first-row flag and a flag that is true for every row except the last.
        if (Util.getCount(homeIndexKsData.getRds()) > 0) {
            for (int i = 0; i < homeIndexKsData.getRds().size(); i++) {
                HomeItemChildView itemView = new HomeItemChildView(getContext());
                itemView.setViewType(7);
                itemView.bindHotspot(i, i == 0,
                        homeIndexKsData.getRds().get(i)
                        , i != homeIndexKsData.getRds().size() - 1 ? true : false);

                hotspotLayout.addView(itemView);
            }
        } else {
            // With no hotspots, the layout and its divider are both hidden rather than left empty.
            hotspotLayout.setVisibility(GONE);
            hotspotLineDivider.setVisibility(GONE);
        }

    }

    /**
     * Add day knowlegdes to layout.
     *
     * @param homeIndexKsData
     */
    private void addDayKnowledge(final HomeIndexKsReq.HomeIndexKsResponseData homeIndexKsData) {

        // Shows the dayKnowledge list when it has entries. Otherwise it falls back to the single
        // bs item when its knowledgeId is positive, and hides the knowledge layout only when
        // neither exists; the knowledge divider is not touched here.
        boolean addedDayKnowledge = false;

        if (null != homeIndexKsData.getDayKnowledge() && homeIndexKsData.getDayKnowledge().size() > 0) {
            // 如果有每日知识，显示每日推荐，并且在第一条显示头
            addKnowledgeItems(homeIndexKsData.getDayKnowledge(), false);
            addedDayKnowledge = true;
        }

        if (!addedDayKnowledge) {
            if (homeIndexKsData.getBs() != null && homeIndexKsData.getBs().getKnowledgeId() > 0) {
                // 如果没有每日推荐，显示最新的知识，并且第一条显示头
                List<HomeIndexRequest.HomeKnowledge> knowledges = new ArrayList<>();
                // The single fallback item is wrapped in a list so it goes through the same
                // row-building path, where it becomes both first and last row.
                knowledges.add(homeIndexKsData.getBs());
                addKnowledgeItems(knowledges, false);
            } else {
                // 否定不显示
                knowledgeLayout.setVisibility(GONE);
            }
        }

    }

    /**
     * Add premature knowledge to layout.
     *
     * @param homeIndexKsData
     */
    private void addPrematureKnowledge(final HomeIndexKsReq.HomeIndexKsResponseData homeIndexKsData) {
        // Premature rows go into prematureKnowledgeLayout through addKnowledgeItems with the
        // premature flag set. When there are none, that layout and its divider are hidden.
        if (Util.getCount(homeIndexKsData.getPrematureKnowledges()) > 0) {
            addKnowledgeItems(homeIndexKsData.getPrematureKnowledges(), true);
            prematureLineDivider.setVisibility(VISIBLE);
        } else {
            prematureKnowledgeLayout.setVisibility(GONE);
            prematureLineDivider.setVisibility(GONE);
        }
    }

    /**
     * Builds one row per knowledge item, using view type 0 for premature items and 1 otherwise,
     * and adds it to the matching layout. An empty list adds nothing and hides nothing, so hiding
     * is left to the callers.
     */
    private void addKnowledgeItems(List<HomeIndexRequest.HomeKnowledge> homeKnowledges, boolean isPrematureKnowledge) {
        if (homeKnowledges.size() > 0) {
            // All ids are collected before any row is built, so every row receives the full id
            // list of its section, not just its own id.
            List<Integer> idList = new ArrayList<>();
            for (HomeIndexRequest.HomeKnowledge item : homeKnowledges) {
                idList.add(item.getKnowledgeId());
            }
            for (int i = 0; i < homeKnowledges.size(); i++) {
                HomeIndexRequest.HomeKnowledge knowledge = homeKnowledges.get(i);

                HomeItemChildView itemView = new HomeItemChildView(getContext());
                itemView.setIdList(idList);
                itemView.setViewType(isPrematureKnowledge ? 0 : 1);
                // The first flag is true only for index 0, and the last flag is false only for the
                // final row; three items give (true,true), (false,true), (false,false).
                itemView.bindKnowledge(i == 0, knowledge, i != homeKnowledges.size() - 1 ? true : false);
                if (isPrematureKnowledge) {
                    prematureKnowledgeLayout.addView(itemView);
                } else {
                    knowledgeLayout.addView(itemView);
                }
            }
        }
    }

    /**
     * Recommended rows use view type 5, and each gets false as its last argument regardless of
     * position. The "more today audio" link is shown only when at least one row was added;
     * otherwise the layout, its line and the link are all hidden.
     */
    private void addRecommendKnowledge(final HomeIndexKsReq.HomeIndexKsResponseData homeIndexKsData) {

        if (Util.getCount(homeIndexKsData.getRecommendKnowledgeList()) > 0) {
            for (int i = 0; i < homeIndexKsData.getRecommendKnowledgeList().size(); i++) {
                HomeItemChildView itemView = new HomeItemChildView(getContext());
                itemView.setViewType(5);
                itemView.bindKnowledge(i == 0, homeIndexKsData.getRecommendKnowledgeList().get(i), false);
                todayAudioKnowledgeLayout.addView(itemView);
            }

            moreTodayAudioLayout.setVisibility(VISIBLE);
        } else {
            todayAudioKnowledgeLayout.setVisibility(GONE);
            todayAudioLine.setVisibility(GONE);
            moreTodayAudioLayout.setVisibility(GONE);
        }
    }

    /**
     * Shared by the audio indicator and the audio content area, so both taps log the same two
     * events and open the same audio detail by id.
     */
    private void openAudioKnowledge(View view, int knowledgeID, String knowledgeName) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            StatisticsUtil.onEvent(getContext(), AppConstants.getEventCategory(), "林医生谈育儿语音模块点击");
            StatisticsUtil.onGioHomeVipSound(knowledgeName);
            RouterUtil.openAudioDetailById(knowledgeID);
        }
    }

    /**
     * Add the vip audio to layout.
     *
     * @param homeIndexKsData
     */
    private void addVipAudio(final HomeIndexKsReq.HomeIndexKsResponseData homeIndexKsData) {
        // Returns without change when the audio block is absent from the layout or no data was
        // passed.
        if (null == audioView)
            return;
        if (null == homeIndexKsData)
            return;

        List<HomeIndexRequest.VipAudio> audios = homeIndexKsData.getVipaudio();
        if (Util.getCount(audios) > 0) {

            audioView.setVisibility(VISIBLE);

            // Only the first VIP audio is shown; it is held final so both click listeners below
            // capture the same item.
            final HomeIndexRequest.VipAudio vipAudio = audios.get(0);

            if (null != audioIndicatorImage && null != vipAudio) {
                audioIndicatorImage.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        openAudioKnowledge(view, vipAudio.getKn_id(), vipAudio.getKn_title());
                    }
                });
            }
            if (null != audioContentLayout && null != vipAudio) {
                audioContentLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        openAudioKnowledge(view, vipAudio.getKn_id(), vipAudio.getKn_title());
                    }
                });
            }
            if (null != vipAudio) {
                if (null != audioTitleView) {
                    audioTitleView.setText(vipAudio.getKn_title());
                }
                if (null != audioTagView){
                    // The tag text is replaced only when the description is non-empty; otherwise
                    // the view keeps its previous text.
                    if (!TextUtils.isEmpty(vipAudio.getAudioDesc())){
                        audioTagView.setText(vipAudio.getAudioDesc());
                    }
                }
            }
        } else {
            // With no VIP audio, the whole audio block is hidden, leaving earlier listeners
            // attached to hidden views.
            audioView.setVisibility(GONE);
        }
    }

    /**
     * Has three outcomes: task rows when the task list has entries; the section hidden when the
     * list is empty and the request succeeded with a network; otherwise a no-data placeholder
     * bound to the fragment with 0.
     */
    private void showTaskSection(final HomeToday.HomeTodayResult homeTodayResult) {

        HomeIndexTaskReq.HomeIndexTaskResponseData homeIndexTaskData = homeTodayResult.getHomeIndexTaskReq();

        if (homeIndexTaskData != null && Util.getCount(homeIndexTaskData.getTaskList()) > 0) {
            addTaskItems(homeIndexTaskData.getTaskList());
            taskLine.setVisibility(VISIBLE);
            taskLayout.setVisibility(VISIBLE);
        } else { // 没任务
            // The network is checked at bind time, not when the task request ran, so an empty list
            // while offline shows the placeholder even if the request reported success.
            if (Util.hasNetwork(getContext()) && homeTodayResult.isTaskSuccess()) { // 网络请求成功
                taskLayout.setVisibility(GONE);
                taskLine.setVisibility(GONE);
            } else {
                // The line is hidden and then shown again within this branch, so it ends up
                // visible next to the placeholder.
                taskLine.setVisibility(GONE);
                HomeItemNoDataView homeItemNoDataView = new HomeItemNoDataView(getContext());
                homeItemNoDataView.bindTodayFragment(fragment, 0);
                taskLayout.addView(homeItemNoDataView);
                taskLayout.setVisibility(VISIBLE);
                taskLine.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Add common tasks to layout.
     */
    private void addTaskItems(List<HomeIndexRequest.TaskInfor> taskInfors) {

        // number of tasks not done yet
        int awardNotwriteCount = 0;
        // Collects every task id and counts tasks whose isIsdo is false before building rows,
        // because each row needs the full id list, the full task list and that count.
        List<Integer> idList = new ArrayList<>();

        for (HomeIndexRequest.TaskInfor taskInfor : taskInfors) {
            idList.add(taskInfor.getTaskId());
            if (!taskInfor.isIsdo()) {
                awardNotwriteCount++;
            }
        }

        for (int i = 0; i < taskInfors.size(); i++) {

            HomeIndexRequest.TaskInfor taskInfor = taskInfors.get(i);

            HomeItemChildView itemView = new HomeItemChildView(getContext());
            itemView.setViewType(4);
            if (null != fragment) {
                // The second argument is true only when exactly one task is undone and this row is
                // that task. For example, done, undone, done gives true for the second row only;
                // with two undone tasks every row gets false.
                itemView.setHostActivity(fragment.getActivity(), awardNotwriteCount == 1 && !taskInfor.isIsdo());
            }
            itemView.setIdList(idList);
            itemView.setTaskList(taskInfors);
            // Row flags follow the same pattern as the other sections: first only at index 0, and
            // "not last" for every row but the final one.
            itemView.bindTask(i == 0, taskInfor, i != taskInfors.size() - 1 ? true : false);

            taskLayout.addView(itemView);
        }
    }

    /**
     * Add lectures to layout.
     *
     * @param homeLectureResponseData
     */
    private void addLectures(HomeLecture.HomeLectureResponseData homeLectureResponseData) {
        // Each lecture row uses view type 6 and a first-row flag only; there is no last-row flag.
        // The lecture line is made visible when rows exist, after a null check.
        if (homeLectureResponseData != null && Util.getCount(homeLectureResponseData.getLectures()) > 0) {
            int size = homeLectureResponseData.getLectures().size();
            for (int i = 0; i < size; i++) {
                HomeItemChildView itemView = new HomeItemChildView(getContext());
                itemView.setViewType(6);
                itemView.bindLecture(i == 0
                        , homeLectureResponseData.getLectures().get(i));
                lectureLayout.addView(itemView);
            }
            if (lectureLine != null) {
                lectureLine.setVisibility(VISIBLE);
            }
        } else {
            // With no lectures, a placeholder bound to the fragment with 1 takes the section's
            // place, and the lecture line is still shown.
            HomeItemNoDataView homeItemNoDataView = new HomeItemNoDataView(getContext());
            homeItemNoDataView.bindTodayFragment(fragment, 1);
            lectureLayout.addView(homeItemNoDataView);
            lectureLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Add my courses to layout;
     *
     * @param homeTodayResult
     */
    private void addCourses(final HomeToday.HomeTodayResult homeTodayResult) {

        // 添加课程处理：
        // 如果有订阅课程，则显示订阅课程
        if (null != homeTodayResult.getCourseInfo() && Util.getCount(homeTodayResult.getCourseInfo().getAddedCourseList()) > 0) {
            int size = homeTodayResult.getCourseInfo().getAddedCourseList().size();
            // At most two added courses are shown directly. The "more my courses" button appears
            // only for three or more; for example, five courses give two rows here and three
            // entries in extraCourses.
            if (size <= 2) {
                moreMyCourseLayout.setVisibility(GONE);  // 只有两个，隐藏按钮
            } else {
                moreMyCourseLayout.setVisibility(VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                GetAddedCourse.AddedCourseItem item = homeTodayResult.getCourseInfo().getAddedCourseList().get(i);
                if (i < 2) {
                    HomeItemChildView homeItemChildView = new HomeItemChildView(getContext());
                    homeItemChildView.setViewType(12);
                    // The second flag is true for index 0 and false for index 1, so with two
                    // courses only the first row gets it.
                    homeItemChildView.bindAddedCourse(i == 0, i != 1, item);
                    myCourseLayout.addView(homeItemChildView);
                } else {
                    extraCourses.add(item);
                }
            }
        } else {
            // A failed course request or no network gives a placeholder bound with 11. A
            // successful empty result instead hides the whole my-course section together with its
            // line.
            if (!homeTodayResult.isCourseSuccess() || !Util.hasNetwork(getContext())) {  //获取课程失败，或者无网络
                HomeItemNoDataView homeItemNoDataView = new HomeItemNoDataView(getContext());
                homeItemNoDataView.bindTodayFragment(fragment, 11);
                myCourseLayout.addView(homeItemNoDataView);
                moreMyCourseLayout.setVisibility(View.GONE);
            } else {
                moreMyCourseLayout.setVisibility(GONE);
                myCourseLayout.setVisibility(GONE);
                myCourseLineView.setVisibility(GONE);
            }
        }

        // When courseInfo is null, neither branch below runs, and the banner, the "more course"
        // link and the recommended layout keep their current visibility.
        GetAddedCourse.AddedCourseInfo courseInfo = homeTodayResult.getCourseInfo();

        if (courseInfo != null && Util.getCount(courseInfo.getRcs()) == 0) {//如果没有推荐课程的数据
            // With no recommendations, a successful request with a network shows only the
            // add-course banner. Otherwise a placeholder bound with 2 goes into courseNoDataLayout
            // and the banner is hidden too.
            if (homeTodayResult.isCourseSuccess() && Util.hasNetwork(getContext())) {//请求成功 显示添加课程按钮
                addCourseImage.setVisibility(VISIBLE);
                moreCourseLayout.setVisibility(GONE);
                recommendCourseLayout.setVisibility(GONE);
            } else {
                HomeItemNoDataView homeItemNoDataView = new HomeItemNoDataView(getContext());
                homeItemNoDataView.bindTodayFragment(fragment, 2);
                courseNoDataLayout.addView(homeItemNoDataView);
                addCourseImage.setVisibility(GONE);
                moreCourseLayout.setVisibility(GONE);
                recommendCourseLayout.setVisibility(GONE);
            }
        } else if (courseInfo != null && Util.getCount(courseInfo.getRcs()) > 0) { // 有推荐课程 展示推荐模块
            for (int i = 0; i < courseInfo.getRcs().size(); i++) {
                RecommendCourseItemView recommendCourseItemView = new RecommendCourseItemView(getContext());
                // Each recommended course view receives its item and its index in the rcs list;
                // afterwards the recommended block and "more course" link show and the banner
                // hides.
                recommendCourseItemView.setData(courseInfo.getRcs().get(i), i);
                recommendCourseLayout.addView(recommendCourseItemView);
            }
            recommendCourseLayout.setVisibility(VISIBLE);
            addCourseImage.setVisibility(GONE);
            moreCourseLayout.setVisibility(VISIBLE);
        }

    }

    /**
     * Public entry point called with the hosting fragment. The fragment is stored before the null
     * check, so a null result still enables pull-to-refresh but leaves every section as it was.
     */
    public void bind(HomeTodayFragment fragment, final HomeToday.HomeTodayResult homeTodayResult) {
        this.fragment = fragment;

        if (null == homeTodayResult)
            return;

        final HomeIndexKsReq.HomeIndexKsResponseData homeIndexKsData = homeTodayResult.getHomeIndexKsReq();

        if (homeIndexKsData != null) {
            // The "more knowledge" label is replaced with text1 from the server only when that
            // text is non-empty.
            if (homeIndexKsData.getTextConfig() != null && !TextUtils.isEmpty(homeIndexKsData.getTextConfig().getText1())) {
                // change the more text.
                moreTextView.setText(homeIndexKsData.getTextConfig().getText1());
            }
            // The card needs a premature baby and the premature switch on, then a card not yet
            // closed under key 3 and a non-empty letter list. In every other case it is hidden.
            if (BabyDateUtil.isPretermInfant() && UserInforUtil.getPrematureOpen()) {  // 早产儿 且 手动开启
                if (BabyDateUtil.isCloseView(getContext(), 3) && homeIndexKsData.getLetter() != null && homeIndexKsData.getLetter().size() > 0) {
                    tableLayout.setVisibility(View.VISIBLE);
                    letterId = homeIndexKsData.getLetter().get(0).getId();
                    if (!TextUtils.isEmpty(homeIndexKsData.getLetter().get(0).getTitle())) {
                        // The letter's title goes into tagView and its content into titleView,
                        // each only when non-empty, so an empty field keeps the view's previous
                        // text.
                        tagView.setText(homeIndexKsData.getLetter().get(0).getTitle());
                    }
                    if (!TextUtils.isEmpty(homeIndexKsData.getLetter().get(0).getContent())) {
                        titleView.setText(homeIndexKsData.getLetter().get(0).getContent());
                    }
                } else {
                    tableLayout.setVisibility(View.GONE);
                }
            } else {
                tableLayout.setVisibility(View.GONE);
            }
            // The sections below fill in a fixed order after maxMonth is settled. The premature
            // divider is forced hidden between the day-knowledge and recommended steps.
            maxMonth = homeIndexKsData.getMaxmonth();

            if (maxMonth <= 0) {
                maxMonth = 12;
            }

            // add the hotspots first.
            addHotspots(homeIndexKsData);

            // add the day knowledge
            addDayKnowledge(homeIndexKsData);

            // hide the premature knowledge divider.
            prematureLineDivider.setVisibility(GONE);

            // add the recommender knowledge.
            addRecommendKnowledge(homeIndexKsData);

            // add the vip auido if has audio
            addVipAudio(homeIndexKsData);

            // add the task,
            showTaskSection(homeTodayResult);

            // add the lectures.
            addLectures(homeTodayResult.getHomeLecture());

            // add the last courses list to layout.
            addCourses(homeTodayResult);
        } else {
            // Without knowledge data the whole content is hidden and the refresh view shown, so
            // the user can pull to ask the fragment to reload.
            recItemView.setVisibility(GONE);
            refreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by the grid adapter for cell labels and the grid click listener for event names; its
     * order must match the icons array and the positions in the click switch.
     */
    private String[] toolNames = {"能不能吃", "宝宝辅食", "疫苗提醒", "成长测评"};


    /**
     * An inner (non-static) class, so getView can read toolNames from the enclosing view.
     */
    public class GridAdapter extends BaseAdapter {

        private Context context;

        /**
         * Cell icons in grid order; the array length sets the cell count.
         */
        private int[] icons = {
                R.drawable.tool_eat,
                R.drawable.baby_associated,
                R.drawable.home_today_vaccine_bg,
                R.drawable.baby_evaluation
        };

        public GridAdapter(Context c) {
            this.context = c;
        }

        @Override
        public int getCount() {
            // The count comes from icons, so toolNames must have at least as many entries or
            // getView would index past its end.
            return icons.length;
        }

        @Override
        public Object getItem(int position) {
            // The adapter exposes no items or ids; the click listener works from the position
            // alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new cell with a null parent and ignores convertView, then sets
            // the icon and name for that position.
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.fragment_home_knowledge_item, null);

            ImageView image = (ImageView) view.findViewById(R.id.image);
            TextView name = (TextView) view.findViewById(R.id.name);

            image.setImageResource(icons[position]);
            name.setText(toolNames[position]);

            return view;
        }
    }

}
