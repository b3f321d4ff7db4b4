/*
 * Shows one day of the home feed, in baby or pregnancy mode, as a pull-to-refresh list below a
 * large header. onCreate fixes the day and babyStatus from the arguments, initViews and
 * onViewCreated build the header, and onSuccess clears and refills the adapter in a fixed section
 * order unless the response JSON matches the previous one. Event-bus handlers later patch courses,
 * vaccines, inspections, tasks, stories and the latest day-log rows in place, keeping
 * latestDayLogs, typeShown and the header views in step. Scroll callbacks drive an UpdateListener,
 * a title-bar listener and per-row show statistics.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.babylog.model.BabyQuizAchievementInfo;
import com.garritro.babyhealth.api.babylog.model.MoreQuizInfo;
import com.garritro.babyhealth.api.babylog.model.QuizAchievementInfo;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bthreemeals.GetPregnantRecipeList;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.MusicAndStory;
import com.garritro.babyhealth.api.task.GetTaskDetailRequest;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.events.AntenatalEvent;
import com.garritro.babyhealth.biz.events.ChildInfoUpdate;
import com.garritro.babyhealth.biz.events.CourseEvent;
import com.garritro.babyhealth.biz.events.DayLogOperateEvent;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.babyhealth.biz.events.PrematureDeliveryChangeEvent;
import com.garritro.babyhealth.biz.events.StoryReadEvent;
import com.garritro.babyhealth.biz.events.VaccineEvent;
import com.garritro.babyhealth.biz.home.NewRecordFragment;
import com.garritro.babyhealth.biz.home.NewRecordFragmentV79;
import com.garritro.babyhealth.biz.mine.MineBabyInfoActivity;
import com.garritro.babyhealth.biz.pregnant.util.BabyChangeUtil;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.adapter.BabyAchievementAdapter;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.task.event.TaskFinishEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.adapter.BaseCustomAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 - 孕期/发育
 */
public class NewRecordItemFragment<T extends GetRecordHome.BaseRecordItemData> extends BaseRefreshFragment<T, GetRecordHome.GetRecordHomeRsp>
        implements PullToRefreshBase.OnPullEventListener, GetRecordHome.ItemClickListener {

    /**
     * Cap on the rows kept in latestDayLogs and latestItemLayout; addDayLogItems stops inserting
     * at this count, and the event handlers trim the list back to it when an insert pushes it
     * over.
     */
    private static final int maxLatestItems = 5;

    /**
     * Row of self-check text views in the pregnant change card; every child opens the record-add
     * page, and updateBabyChangeViews shows only as many children as the response has entries.
     */
    private LinearLayout categoryLayout;

    /**
     * Header cover photo; its height is fixed at 200dp once loaded, grown while pulling by
     * adjustHeaderImageHeight, and set back to normal when the pull resets.
     */
    private ImageView coverImage;

    /**
     * Its drawable comes from the parent NewRecordFragment's random pick and is set once in
     * initViews; with any other parent it keeps the layout default.
     */
    private ImageView topBgImage;

    /**
     * 头部相关
     */
    private View headerView;

    /**
     * Container hidden while the application's audit switch is on and shown otherwise;
     * updateChangeViewVisibility sets it at start and again on every audit change.
     */
    private View changeViewContent;

    /**
     * Shows the day's change description in pregnant mode and opens the record page with the
     * current positionId.
     */
    private BaseTextView changeButton;

    /**
     * 年龄信息
     */
    private TextView ageInfoText;

    /**
     * 校正年龄信息
     */
    private TextView adjustAgeInfoText;

    /**
     * Link text naming the parenting or pregnancy reminder period, built in updateHeaderTexts; its
     * color depends on the mode.
     */
    private TextView viewChangeButton;

    /**
     * Receives scroll and header-pull callbacks; when null, onPullScroll resizes the cover image
     * itself and isScrollAtTop always reports false.
     */
    private UpdateListener updateListener;

    /**
     * Header container of latest day-log rows; its children are RecordItemDayLogViewV712 views
     * kept index-aligned with latestDayLogs. It is only looked up in baby mode, so it stays null
     * in pregnant mode.
     */
    private LinearLayout latestItemLayout;

    /**
     * Last absolute scroll value given to updateScrollDelta; scrollToTop2 resets it to zero so the
     * next delta counts from the top.
     */
    private int lastScrollY = 0;

    /**
     * Set when the page becomes visible; the next onScroll consumes it, may restore a pending
     * scroll delta, and skips the onScrolled callback that one time.
     */
    private boolean pendingScrollRestore = false;

    /**
     * Day logs of the header candidates after filtering to header row types; removeDayLogItem
     * searches it for a replacement when a shown row is deleted.
     */
    private List<GetDayLog.DayLog> dayLogs = new ArrayList<>();

    /**
     * Day logs currently shown as latest rows, at most maxLatestItems, in the same order as the
     * views in latestItemLayout.
     */
    private List<GetDayLog.DayLog> latestDayLogs = new ArrayList<>();

    /**
     * One flag per type index from RecordType.getTypeIndex, set when a row of that type is shown,
     * so each type appears at most once among the latest rows; onSuccess clears all flags before
     * each rebuild.
     */
    private boolean[] typeShown = new boolean[16];

    /**
     * Today's vaccine list kept after the response so updateVaccineEvent can edit, sort and
     * rebuild the vaccine rows without a new request.
     */
    private List<HomeIndexRequest.Vaccine> vaccines = new ArrayList<>();

    /**
     * Record row that showed the record tip; while it is set in baby mode, checkTipFlags saves the
     * recordTip flag when the page is paused.
     */
    private GetRecordHome.Record tipRecord = null;

    /**
     * First task row found by updateTaskProgress; once set, checkTipFlags saves the taskTip flag
     * when the page is paused.
     */
    private GetRecordHome.Task firstTask = null;

    /**
     * Child id read in onCreate; onPause only saves tip flags when the current child still matches
     * it, so a child switch does not mark the new child's tips.
     */
    private String childIdCache = null;

    private boolean keyFlagEnabled = false;

    private String keyFlagName;

    /**
     * Cover image address; null when there is no current child or no cover view, an empty value
     * falls back to the bundled image, and updateChildInfo replaces it.
     */
    private String coverUrl;

    private int coverImageWidth;

    private int coverImageHeight;

    private RelativeLayout reportLayout;

    private TextView reportTitleView;

    private String dateString;

    /**
     * Start of the page's day in milliseconds, from the arguments or today's midnight after
     * reloadForDate; every age, week and report value on the page is computed from it.
     */
    private long timestamp;

    /**
     * True only when the user is in baby status and the page day is not before the birthday's day
     * start; it chooses between the baby and pregnancy layouts throughout.
     */
    private boolean babyStatus;

    private boolean isToday;

    /**
     * 内容是否是未来日期
     */
    private boolean isFutureDate;

    /**
     * 缓存json，刷新时做对比
     */
    private String cachedJson;

    /**
     * Position id from the latest response, passed on by the change button and the reminder link
     * when they open the record page.
     */
    private String positionId;

    private View changeRootView;

    private ImageView changeRightBg;

    /**
     * Absolute day difference between the page day and the birthday, used by the age-range checks
     * in updateVaccineEvent.
     */
    private int daysSinceBirth;

    /**
     * Backing list of the achievement adapter: the response's achievements followed by one
     * show-more item.
     */
    private final ArrayList<QuizAchievementInfo> achievementItems = new ArrayList<>();

    private BaseTextView babyNameView;

    private BaseTextView babyDocView;

    private BaseTextView babyAgeView;

    private BaseTextView babyAgeAdjustView;

    /**
     * Stubs for the to-baby card, inflated in onViewCreated only for today's page in pregnant mode
     * and chosen by the pregnancy day count.
     */
    private ViewStub prenatalStub;

    private ViewStub prenatalStub40;

    private AdvertisementView headerAdView;

    /**
     * Ads from the last response; handed to the header ad view and to the record category row.
     */
    private List<GetAdList.AdInfo> adInfoList;

    /**
     * Category row currently in the adapter, if any; onSuccess and refreshOffsetDayLog update its
     * ads, latest timestamp and tip type after it was added.
     */
    private GetRecordHome.RecordCategory recordCategory;

    /**
     * 1 when the premature switch was on at view creation, else 0; compared with the week value of
     * PrematureDeliveryChangeEvent.
     */
    private int prematureFlag;

    private BabyQuizAchievementInfo achievementInfo = null;

    private RecyclerView achievementList;

    private BabyAchievementAdapter achievementAdapter;

    /**
     * Latest log from the offset query; its event time and type decorate the record category row.
     */
    private GetDayLog.DayLog latestDayLog = null;

    private GetRecordHome.ReportInfo reportInfo = null;

    /**
     * Identification of the current report; updateReportView hides the banner when it equals the
     * value saved on the last report click for this child.
     */
    private String reportIdentification = "";

    private String reportText = null;

    /**
     * Record shortcut view added to the header in baby mode; its current-time view is refreshed
     * whenever the page becomes visible.
     */
    private RecordItemCategoryView categoryView;

    /**
     * Server day logs of the last response, each stamped with the current child id in onSuccess;
     * addPastItems may overwrite its contents with the merged records.
     */
    private List<GetDayLog.DayLog> babyLogList;

    /**
     * Packs the arguments read back in onCreate. isFutureDate is a signed flag: 0 marks today,
     * above 0 a future day, and any negative value a past day; for example -1 gives is_today false
     * and, in onCreate, isFutureDate false, so the past layout is built.
     */
    public static NewRecordItemFragment newInstance(String date, long timestamp, int isFutureDate) {
        NewRecordItemFragment fragment = new NewRecordItemFragment<>();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putLong("timestamp", timestamp);
        bundle.putInt("content", isFutureDate);
        bundle.putBoolean("is_today", isFutureDate == 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dateString = bundle.getString("date");
            timestamp = bundle.getLong("timestamp");
            isToday = bundle.getBoolean("is_today");
            isFutureDate = bundle.getInt("content") > 0;
            // Pregnant users never get baby status; baby users only from the start of the
            // birthday's day, so a page one day before birth still shows the pregnancy layout.
            if (!UserInforUtil.isBabyStatus()) {
                babyStatus = false;
            } else {
                babyStatus = (timestamp >= DateTimeUtil.getDayStartTimestamp(UserInforUtil.getBabyBirthdayTimestamp()));
            }

            // Only today's page tells the parent which report text to show, based on the mode
            // worked out just above.
            if (isToday && getParentFragment() instanceof NewRecordFragment) {
                ((NewRecordFragment) getParentFragment()).updateReportText(this.babyStatus);
            }
            childIdCache = UserInforUtil.getCurChildId();
        }
    }

    /**
     * Absolute top offset of the first visible list child, saved by onScroll and compared with the
     * listener's header height in isScrollAtTop.
     */
    private int scrollY = 0;

    /**
     * Visible range from the last onScroll; onScrollStateChange maps it back to adapter indexes
     * for show statistics.
     */
    private int firstVisibleItem = 0;

    private int visibleItemCount = 0;

    private boolean hasVisibleStatistic = false;

    /**
     * Reused rectangle for the edge-row visibility check in onScrollStateChange, so no rectangle
     * is allocated per scroll stop.
     */
    private Rect visibleRect = new Rect();

    /**
     * Current child id read in onViewCreated and written into every server day log before it is
     * saved or merged.
     */
    private String childId;

    /**
     * Told whether the title bar should show; onScroll decides from the first visible row and its
     * offset.
     */
    public interface TitleBarUpdateListener {

        void onTitleBarVisibilityChanged(boolean visible);
    }

    private TitleBarUpdateListener titleBarListener;

    public void setTitleBarUpdateListener(TitleBarUpdateListener listener) {
        titleBarListener = listener;
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Refresh by pulling from the top of the list only.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void initViews() {
        // Inflated with the list as parent but not attached, so list layout params apply; it is
        // then added as a list header, which makes getHeaderViewsCount include it in every index
        // mapping below.
        headerView = LayoutInflater.from(activity).inflate(R.layout.new_record_item_header_v79, (ViewGroup) refreshListView.getRefreshableView(), false);
        if (headerView != null) {
            refreshListView.getRefreshableView().addHeaderView(headerView);
            topBgImage = headerView.findViewById(R.id.top_bg);
            if (topBgImage != null) {
                if (getParentFragment() instanceof NewRecordFragment) {
                    topBgImage.setBackgroundResource(((NewRecordFragment) getParentFragment()).getRandomTopDrawable());
                }
            }
            changeViewContent = headerView.findViewById(R.id.change_view_content_view);
            changeButton = headerView.findViewById(R.id.change);
            if (changeButton != null) {
                changeButton.setOnClickListener(new WithoutDoubleClickCheckListener(this::onChangeClick));
            }
            categoryLayout = headerView.findViewById(R.id.category);
            if (categoryLayout != null) {
                // Every child of the category row opens the record-add page, whatever text it
                // shows.
                for (int i = 0, count = categoryLayout.getChildCount(); i < count; i++) {
                    View view = categoryLayout.getChildAt(i);
                    if (view != null) {
                        view.setOnClickListener(new WithoutDoubleClickCheckListener(this::onCategoryClick));
                    }
                }
            }
            ageInfoText = headerView.findViewById(R.id.age_info);
            adjustAgeInfoText = headerView.findViewById(R.id.adjust_age_info);
            // A line break goes after the largest unit so the age splits over two lines: 1岁3天
            // becomes 1岁 and 3天; with months present only the month break is used, so 1岁2个月3天
            // becomes 1岁2个月 and 3天; 12周3天 becomes 12周 and 3天.
            String ageInfo = BabyDateUtil.getRecordDateStr(timestamp);
            if (ageInfoText != null) {
                if (ageInfo.contains("岁") && ageInfo.contains("天") && !ageInfo.contains("个月")) {
                    ageInfo = ageInfo.replace("岁", "岁" + "\n");
                }
                if (ageInfo.contains("个月")) {
                    ageInfo = ageInfo.replace("个月", "个月" + "\n");
                }
                if (ageInfo.contains("周") && ageInfo.contains("天")) {
                    ageInfo = ageInfo.replace("周", "周" + "\n");
                }

                ageInfoText.setText(ageInfo);
            }

            // Absolute value, so the same count results whichever side of the birthday the page
            // day lies.
            daysSinceBirth = (int) Math.abs(DateTimeUtil.getDiffDay(timestamp, UserInforUtil.getBabyBirthdayTimestamp()));

            prenatalStub = headerView.findViewById(R.id.prenatal_to_baby);
            prenatalStub40 = headerView.findViewById(R.id.prenatal_to_baby_40);

            coverImage = headerView.findViewById(R.id.cover_bg);
            if (coverImage != null) {
                // With no current child the cover is not loaded and coverUrl stays null, which is
                // then what the photo dialog receives.
                if (UserInforUtil.getCurChild() != null) {
                    coverUrl = UserInforUtil.getCurChild().getBabyBackIco();
                    // An empty cover address loads the bundled home_header_img_5 instead; the same
                    // drawable serves as the placeholder while loading.
                    ImageUtil.displayImage(TextUtils.isEmpty(coverUrl) ? ImageUtil.getDrawableResUri(R.drawable.home_header_img_5) : coverUrl, coverImage, R.drawable.home_header_img_5, new ImageUtil.ImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (loadedImage != null && coverImage != null && activity != null) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
                                int w = ScreenUtil.getRealWidth(activity);
                                // The width-scaled height h is only logged; the view itself gets a
                                // fixed 200dp height and the full screen width. The loaded
                                // bitmap's size is kept in the two fields.
                                int h = loadedImage.getHeight() * w / loadedImage.getWidth();
                                coverImageWidth = loadedImage.getWidth();
                                coverImageHeight = loadedImage.getHeight();
                                if (params != null) {
                                    int dpHeight = Util.dpToPixel(activity, 200);
                                    params.height = dpHeight;
                                    params.width = w;
                                    coverImage.setLayoutParams(params);
                                    LogUtil.debug("onLoadingComplete w : " + w + ", h : " + h + ", iw : " + loadedImage.getWidth() + ", ih : " + loadedImage.getHeight());
                                }
                            }
                        }
                    });
                } else {
                    coverUrl = null;
                }
                coverImage.setOnClickListener(new WithoutDoubleClickCheckListener(this::onCoverClick));
            } else {
                coverUrl = null;
            }
            View changeBgBtn = headerView.findViewById(R.id.baby_bg_btn);
            if (changeBgBtn != null) {
                changeBgBtn.setOnClickListener(new WithoutDoubleClickCheckListener(this::onBabyBgClick));
            }
            babyNameView = headerView.findViewById(R.id.baby_name);
            babyDocView = headerView.findViewById(R.id.baby_doc);
            if (babyDocView != null) {
                // The record statistics entry is shown only in baby mode.
                babyDocView.setVisibility(babyStatus ? View.VISIBLE : View.GONE);
                babyDocView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onBabyDocClick));
            }
            babyAgeView = headerView.findViewById(R.id.baby_age);
            babyAgeAdjustView = headerView.findViewById(R.id.baby_age_adjust);
            viewChangeButton = headerView.findViewById(R.id.view_change);
            if (viewChangeButton != null) {
                viewChangeButton.setOnClickListener(new WithoutDoubleClickCheckListener(this::onViewChangeClick));
                // Color resource c8 in baby mode and red_tag in pregnant mode; the link is always
                // made visible.
                viewChangeButton.setTextColor(getResources().getColor(babyStatus ? R.color.c8 : R.color.red_tag));
                viewChangeButton.setVisibility(View.VISIBLE);
            }

            achievementList = headerView.findViewById(R.id.baby_achievement_list);
            // The adapter shares achievementItems, so setAchievementInfo only edits that list and
            // notifies the adapter.
            achievementAdapter = new BabyAchievementAdapter(activity, achievementItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            achievementList.setLayoutManager(layoutManager);
            achievementList.setAdapter(achievementAdapter);
            // Items and the whole achievement layout share one click listener, which opens the
            // achievement skip model.
            achievementAdapter.setListener(clickListener);
            View achievementLayout = headerView.findViewById(R.id.baby_achievement_layout);
            achievementLayout.setOnClickListener(clickListener);

            // Order matters: the texts need the views found above, and initRecordHeader adds the
            // category view and finds the report and ad views that onSuccess later uses.
            updateHeaderTexts();

            initRecordHeader();

            updateChangeViewVisibility();
        }
    }

    private void onViewChangeClick(View v) {
        routeToRecordPage(false, positionId);
    }

    private void updateHeaderTexts() {
        // hasDid is true when the premature switch is on and the baby counts as preterm; it adds
        // the corrected-age line and the 矫正 prefix on the reminder link.
        boolean hasDid = UserInforUtil.getPrematureOpen() && BabyDateUtil.isPretermInfant();
        String ageInfo = BabyDateUtil.getRecordDateStr(timestamp);
        if (babyNameView != null) {
            Child child = UserInforUtil.getCurChild();
            // Baby mode shows the child's name, or 宝宝 when missing; pregnant mode shows the age
            // text in the name slot instead.
            babyNameView.setText(babyStatus ? (child == null || TextUtils.isEmpty(child.getBabyName()) ? "宝宝" : child.getBabyName()) : ageInfo);
        }

        if (babyAgeView != null) {
            if (babyStatus) {
                babyAgeView.setText(ageInfo);
            } else {
                // Pregnant mode shows the days left to the expected date.
                babyAgeView.setText(Util.getFormatString("距预产期还有%d天", BabyDateUtil.getDaysToExpectDate()));
            }
        }
        if (babyAgeAdjustView != null) {
            if (!babyStatus) {
                babyAgeAdjustView.setVisibility(View.GONE);
            } else {
                babyAgeAdjustView.setVisibility(hasDid ? View.VISIBLE : View.GONE);
                if (hasDid) {
                    // The corrected age is labelled 矫正月龄 or 矫正胎龄 depending on isCorrectionMonth,
                    // both followed by the same getCorrectionMonths value.
                    String correctStr = BabyDateUtil.isCorrectionMonth(timestamp) ? ("矫正月龄" + BabyDateUtil.getCorrectionMonths(timestamp))
                            : ("矫正胎龄" + BabyDateUtil.getCorrectionMonths(timestamp));
                    babyAgeAdjustView.setText(correctStr);
                }
            }
        }

        if (null != viewChangeButton) {
            if (babyStatus) {
                // Month codes from 38 up are shifted into the label table: minus 38, plus one when
                // not premature-adjusted, then clamped to the last label. Example: code 40 without
                // hasDid gives 3, with hasDid gives 2. Codes below 38 index the labels directly.
                int type = BabyChangeUtil.getBabyMonthCode();
                if (type >= 38) {
                    type = type - 38;
                    if (!hasDid) {
                        type = type + 1;
                    }
                    if (type >= BabyChangeUtil.RANGE_LABELS.length) {
                        type = BabyChangeUtil.RANGE_LABELS.length - 1;
                    }
                }
                // The 矫正 prefix only applies when hasDid and the label index is below 13.
                String title = (hasDid && type < 13)
                        ? ("矫正" + BabyChangeUtil.RANGE_LABELS[type]) : BabyChangeUtil.RANGE_LABELS[type];
                viewChangeButton.setText("查看" + title + "养育提醒 >");
            } else {
                // The week is days / 7, minus one on an exact multiple: 84 days gives 11, shown as
                // 11-12周; 85 days gives 12, shown as 12-13周. From week 40 the text is 40周以上, below
                // week 4 it is 4周以下.
                int pregnantWeek = BabyDateUtil.getPregnantDays(timestamp) / 7;
                if (BabyDateUtil.getPregnantDays(timestamp) % 7 == 0) {
                    pregnantWeek = pregnantWeek - 1;
                }
                String weekStr = pregnantWeek + "-" + (pregnantWeek + 1) + "周";
                if (pregnantWeek >= 40) {
                    weekStr = "40周以上";
                } else if (pregnantWeek < 4) {
                    weekStr = "4周以下";
                }
                viewChangeButton.setText("查看孕" + weekStr + "准妈妈提醒 >");
            }
        }
    }

    /**
     * One listener shared by the achievement items and the achievement layout.
     */
    private WithoutDoubleClickCheckListener clickListener = new WithoutDoubleClickCheckListener(this::onAchievementClick);

    private void onAchievementClick(View v) {
        LogUtil.i(BaseRefreshFragment.TAG, "babyAchievementOnClick babyQuizAchievementInfo[" + achievementInfo + "]");
        // Nothing happens before a response has delivered achievement info. A click clears the
        // hint preference, so later setAchievementInfo calls no longer mark the hint.
        if (null != achievementInfo) {
            StatisticsUtil.onGioBabyAchievementClick();
            ProfileUtil.setBabyQuizAchievementHint(false);

            ComponentModelUtil.openSkipFromJson(activity, achievementInfo.getSkipModel());
        }
    }

    private void setAchievementInfo(BabyQuizAchievementInfo achievementInfo) {
        // Null info or an empty list hides the achievement list, yet the adapter is still notified
        // of the cleared items.
        this.achievementInfo = achievementInfo;
        achievementItems.clear();
        if (null != achievementInfo && Util.getCount(achievementInfo.getQuizAchievementList()) > 0) {
            StatisticsUtil.onGioBabyAchievementShow();
            if (null != achievementList) {
                achievementList.setVisibility(View.VISIBLE);
            }

            achievementItems.addAll(achievementInfo.getQuizAchievementList());
            if (ProfileUtil.isBabyQuizAchievementHint(activity)) {
                // The hint goes on the last real achievement; the same object sits in
                // achievementItems, so the adapter sees the flag. The show-more item is appended
                // after it, so three achievements give four adapter items.
                achievementInfo.getQuizAchievementList().get(achievementInfo.getQuizAchievementList().size() - 1).setShowHint(true);
            }

            QuizAchievementInfo moreItem = new QuizAchievementInfo();
            moreItem.setShowMore(true);
            achievementItems.add(moreItem);
        } else {
            if (null != achievementList) {
                achievementList.setVisibility(View.GONE);
            }
        }
        if (null != achievementAdapter) {
            achievementAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Kept in a field so the same instance registered in onViewCreated is the one removed in
     * onDestroyView.
     */
    private BaseApplication.AuditChangeListener auditChangeListener = this::onAuditChanged;

    @Override
    public void onPause() {
        super.onPause();
        String childId = UserInforUtil.getCurChildId();

        // Only today's page carries tips, and only while the same child is selected as when the
        // fragment was created.
        if (this.isToday) {
            if (null != childIdCache && childIdCache.equals(childId)) {
                checkTipFlags();
            }
        }
        // Tells NewRecordItemAdapter the page is hidden; onResume and setUserVisibleHint switch it
        // back.
        updateAdapterState(false);
    }

    /**
     * 检查并展示新标签
     */
    private void checkTipFlags() {
        // Each tip flag is saved the first time the page is left after its row appeared: the
        // record tip only in baby mode with tipRecord set, the task tip once updateTaskProgress
        // found a first task. The adapter is redrawn only when a flag was newly saved, so later
        // pauses cost nothing.
        boolean refresh = false;
        if (babyStatus && tipRecord != null) {
            if (!ProfileUtil.isKeyFlagSavedWithChildId("recordTip")) {
                ProfileUtil.setKeyFlagSavedWithChildId("recordTip");
                refresh = true;
            }
        }
        if (null != firstTask) {
            if (!ProfileUtil.isKeyFlagSavedWithChildId("taskTip")) {
                ProfileUtil.setKeyFlagSavedWithChildId("taskTip");
                refresh = true;
            }
        }
        if (refresh) {
            notifyAdapterChanged();
        }
    }

    /**
     * Called on resume and when the page turns visible. Redraws the list only when both the
     * category row and a latest log exist; in baby mode it also refreshes the current-time view
     * and the relative times of the latest rows.
     */
    public void refreshOnVisible() {
        if (null != recordCategory && null != latestDayLog) {
            notifyAdapterChanged();
        }
        if (babyStatus) {
            updateNowTimeView();
            refreshDiffTimes();
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        // The request carries both the date string and the timestamp, which reloadForDate may have
        // moved to today.
        return new GetRecordHome(dateString, timestamp);
    }

    @Override
    public void onSuccess(GetRecordHome.GetRecordHomeRsp result, String url, String param1, String param2, boolean isCacheData) {
        // A detached fragment ignores the response.
        if (getActivity() == null) {
            return;
        }

        // The parent's report target is set even when the day info is missing.
        if (null != result && getParentFragment() instanceof NewRecordFragment) {
            ((NewRecordFragment) getParentFragment()).setReportModel(result.getSkipModel());
        }

        // Missing day info only finishes the refresh; the current list stays as it was.
        if (null == result || null == result.getHomeDayInfo()) {
            finishRefresh();
            return;
        }

        positionId = result.getHomeDayInfo().getPositionId();
        resetRefreshMode();

        // Achievements and the report banner update before the JSON check, so they change even
        // when the list below is not rebuilt.
        setAchievementInfo(result.getHomeDayInfo().getChildQuizAchievement());

        if (babyStatus) {
            // Only the first report is used, and only in baby mode.
            reportInfo = Util.getItem(result.getHomeDayInfo().getReportList(), 0);
            if (null != reportInfo) {
                reportText = reportInfo.getText();
                reportIdentification = reportInfo.getIdentification();
                updateReportView();
            }
        }

        //广告位
        adInfoList = result.getAdList();

        LogUtil.i(BaseRefreshFragment.TAG, "onSuccess advertisementView[" + headerAdView + "]");
        // headerAdView is only found in baby mode, so pregnant pages skip this block.
        if (null != headerAdView) {
            if (Util.getCount(adInfoList) > 0) {
                LogUtil.i(BaseRefreshFragment.TAG, "onSuccess advertisementView show");
                headerAdView.setVisibility(View.VISIBLE);

                headerAdView.initADdata(adInfoList, "baby_tab");
            } else {
                LogUtil.i(BaseRefreshFragment.TAG, "onSuccess advertisementView hide");
                headerAdView.setVisibility(View.GONE);
            }
        }

        LogUtil.i(BaseRefreshFragment.TAG, "onSuccess recordCategory[" + recordCategory + "]");
        // The category row already in the list receives the new ads too, because an identical JSON
        // below returns before the list is rebuilt.
        if (null != recordCategory) {
            recordCategory.setAdInfoList(adInfoList);
        }

        // The latest successful JSON is stored. Later responses equal to it skip the rebuild. The
        // stored value is replaced whenever the content changes.
        String json = Util.getJson(result);
        if (cachedJson != null && cachedJson.equals(json)) {
            finishRefresh();
            return;
        }
        cachedJson = json;

        // From here the list is rebuilt from scratch: all rows and type flags are dropped first,
        // so each add method below starts from an empty list and no shown types.
        clearAdapterItems();
        clearTypeFlags();

        GetRecordHome.HomeDayInfo homeDayInfo = result.getHomeDayInfo();

        // The change card with its self-check row is filled and shown only in pregnant mode.
        if (!babyStatus) {
            updateBabyChangeViews(homeDayInfo);
        }

        if (null != changeRootView) {
            changeRootView.setVisibility(babyStatus ? View.GONE : View.VISIBLE);
        }

        // A future day shows only the future tip, with no cards.
        if (isFutureDate) {
            showTipWithIcon(R.drawable.record_future, R.string.record_future, true);
            finishRefresh();
            return;
        }

        if (adapter != null) {
            babyLogList = homeDayInfo.getBabyLogList();
            if (Util.getCount(babyLogList) > 0) {
                // Each server log is stamped with the current child id before it is saved or
                // merged.
                for (Iterator<GetDayLog.DayLog> it = babyLogList.iterator(); it.hasNext(); ) {
                    GetDayLog.DayLog dayLog = it.next();
                    if (null != dayLog) {
                        dayLog.setBabyId(childId);
                    }
                }
            }
            // Today's page order: header logs and change card in baby mode or the category row in
            // pregnant mode, then tasks, food, the quiz cards, more quizzes, vaccines or
            // inspections, and the education sections. A past day shows merged records at index 0
            // and then food.
            if (isToday) {
                if (babyStatus) {
                    addDayLogItems(babyLogList, homeDayInfo.getDeleteRecordList());
                    addBabyChangeItem(homeDayInfo);
                } else {
                    addRecordCategory(null);
                }

                addTaskItems(homeDayInfo.getTaskList());

                addFoodItem(homeDayInfo.getFoodList());

                addChildPageQuizItem(homeDayInfo.getDevelopQuiz());

                addGrowthQuizItem(homeDayInfo.getGrowthQuiz());

                addQuizResultItem(homeDayInfo.getAppChildPageQuizResult());

                addMoreQuizItem(homeDayInfo.getMoreQuiz());

                if (babyStatus) {
                    addVaccineItems(homeDayInfo.getVaccineList());
                } else {
                    addInspectionItems(homeDayInfo.getInspectionList());
                }

                addEarlyEducationItem(homeDayInfo.getEarlyEducationBean());

                addEarlyEducationKnowledgeItems(homeDayInfo.getEarlyEducationKnowledgeBean());

                addEnlightenmentClassRoomItems(homeDayInfo.getEnlightenmentClassRoomBean());

                addEnlightenmentItems(homeDayInfo.getEnlightenmentBean());
            } else {
                addPastItems(babyLogList, 0);
                addFoodItem(homeDayInfo.getFoodList());
            }

            // These sections follow in every non-future case; prenatal and recipe cards come after
            // them in pregnant mode.
            addParentChildrenClassRoomItems(homeDayInfo.getParentChildrenClassroom());
            addAgeRecommendItems(homeDayInfo.getAgeRecommendInfo());

            if (!babyStatus) {
                addPrenatalItems(homeDayInfo.getPrenatalEdu());

                addRecipeItems(homeDayInfo.getThreeMeals());
            }
        }

        notifyAdapterChanged();

        finishRefresh();
    }

    private void updateBabyChangeViews(GetRecordHome.HomeDayInfo homeDayInfo) {
        // A null day info still hides the self-check row.
        if (homeDayInfo != null && changeButton != null) {
            changeButton.setText(homeDayInfo.getChangeDes());
        }
        if (categoryLayout != null) {
            boolean empty = homeDayInfo == null || Util.getCount(homeDayInfo.getBabySelfCheckList()) == 0;
            categoryLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (!empty) {
                // All children are hidden first, then the first N are shown with the N texts; with
                // more texts than children the extra texts are dropped, because getChildAt returns
                // null past the last child.
                for (int i = 0; i < categoryLayout.getChildCount(); i++) {
                    categoryLayout.getChildAt(i).setVisibility(View.GONE);
                }
                int count = Util.getCount(homeDayInfo.getBabySelfCheckList());
                for (int i = 0; i < count; i++) {
                    TextView checkView = (TextView) categoryLayout.getChildAt(i);
                    if (checkView != null) {
                        checkView.setVisibility(View.VISIBLE);
                        checkView.setText(Util.getItem(homeDayInfo.getBabySelfCheckList(), i));
                    }
                }
            }
        }
    }

    /**
     * The parameter shadows the typeShown field; the shown callers pass null, so setFirst gets
     * true. Pregnant mode takes RecordType.PREGNANT_TYPES and moves the fourth entry to second:
     * [a,b,c,d] becomes [a,b,d,c] and then [a,d,b,c], which needs at least four types. Baby mode
     * uses six fixed codes, the middle three chosen by whether the baby is at least six months
     * old.
     */
    private void addRecordCategory(boolean[] typeShown) {
        List<GetRecordHome.RecordCategoryItem> categoryInfoList = new ArrayList<>();
        if (!babyStatus) {
            for (int i = 0; i < RecordType.PREGNANT_TYPES.length; i++) {
                categoryInfoList.add(new GetRecordHome.RecordCategoryItem(RecordType.PREGNANT_TYPES[i]));
            }
            Collections.swap(categoryInfoList, 2, 3);
            Collections.swap(categoryInfoList, 1, 2);
        } else {
            int month = BabyDateUtil.getBabyMonth(timestamp);
            boolean sixMonths = month >= 6;
            categoryInfoList.add(new GetRecordHome.RecordCategoryItem(1));
            categoryInfoList.add(new GetRecordHome.RecordCategoryItem(sixMonths ? 4 : 6));
            categoryInfoList.add(new GetRecordHome.RecordCategoryItem(sixMonths ? 6 : 5));
            categoryInfoList.add(new GetRecordHome.RecordCategoryItem(sixMonths ? 5 : 8));
            categoryInfoList.add(new GetRecordHome.RecordCategoryItem(7));
            categoryInfoList.add(new GetRecordHome.RecordCategoryItem(16));
        }
        GetRecordHome.RecordCategory record = new GetRecordHome.RecordCategory(categoryInfoList);
        record.setFirst(null == typeShown);
        record.setBabyStatus(babyStatus);
        recordCategory = record;

        record.setAdInfoList(adInfoList);

        // The category row shows the latest log's time and type when the offset query has already
        // finished; otherwise refreshOffsetDayLog fills them in later.
        if (null != latestDayLog) {
            record.setLatestDayLogTimestamp(DateTimeUtil.getTimestamp(latestDayLog.getEventTime()));
            record.setTipType(latestDayLog.getType());
        }
        ((BaseCustomAdapter) adapter).addItem(record);
    }

    /**
     * Saves the logs under the page date, then takes the first log after sortByEventTime as
     * latestDayLog when its type is 1 to 3. Baby pages always add the category row; pregnant pages
     * only on today.
     */
    private void addRecordCategoryWithDayLogs(List<GetDayLog.DayLog> dayLogList) {
        if (babyStatus) {
            DayLogUtil.saveDayLogs(null, dayLogList, DateTimeUtil.format(timestamp), null);
            if (Util.getCount(dayLogList) > 0) {
                RecordUtil.sortByEventTime(dayLogList, true);
                int type = dayLogList.get(0).getType();
                if (1 <= type && type <= 3) {
                    latestDayLog = dayLogList.get(0);
                }
                addRecordCategory(null);
            } else {
                addRecordCategory(null);
            }
        } else if (isToday) {
            addRecordCategory(null);
        }
    }

    private void addEnlightenmentClassRoomItems(GetRecordHome.EnlightenmentClassRoomBean enlightenmentClassRoom) {
        if (null != enlightenmentClassRoom) {

            // Nulls are removed first so positions and first and last flags count real items only.
            Util.removeNullItem(enlightenmentClassRoom.getList(), null);

            int count = Util.getCount(enlightenmentClassRoom.getList());

            if (count > 0) {
                // Positions run 1 to count because i is raised before setPosition. The first item
                // carries the section header built from the bean's titles and skip targets.
                int i = 0;
                while (i < count) {
                    GetRecordHome.EnlightenmentClassRoomItem enlightenmentClassRoomItem = Util.getItem(enlightenmentClassRoom.getList(), i);
                    enlightenmentClassRoomItem.setFirst(i == 0);
                    enlightenmentClassRoomItem.setLast(i == count - 1);
                    i = i + 1;
                    enlightenmentClassRoomItem.setPosition(i);
                    if (enlightenmentClassRoomItem.isFirst()) {
                        GetRecordHome.BaseCategoryInfo categoryInfo = new GetRecordHome.BaseCategoryInfo(enlightenmentClassRoom.getTitle(), enlightenmentClassRoom.getSubTitle(), enlightenmentClassRoom.getSkipUrl());
                        categoryInfo.setMoreTitle(enlightenmentClassRoom.getMoreTitle());
                        categoryInfo.setMoreSkipModel(enlightenmentClassRoom.getMoreSkipModel());
                        enlightenmentClassRoomItem.setCategoryInfo(categoryInfo);
                    }
                    ((BaseCustomAdapter) adapter).addItem(enlightenmentClassRoomItem);
                }
            }
        }
    }

    private void addEnlightenmentItems(GetRecordHome.EnlightenmentBean enlightenmentBean) {
        // Nulls are not filtered here. The first course carries the parent titles and skip model;
        // positions start at 1, and the course whose position equals the list size is marked last.
        if (null != enlightenmentBean && Util.getCount(enlightenmentBean.getEnlightenmentCourseList()) > 0) {
            int position = 0;
            for (GetRecordHome.EnlightenmentCourse enlightenmentCourse : enlightenmentBean.getEnlightenmentCourseList()) {
                position++;
                if (position == 1) {
                    enlightenmentCourse.setFirst(true);
                    enlightenmentCourse.setParentTitle(enlightenmentBean.getTitle());
                    enlightenmentCourse.setParentSubTitle(enlightenmentBean.getSubTitle());
                    enlightenmentCourse.setParentSkipUrl(enlightenmentBean.getSkipModel());
                }
                if (position == enlightenmentBean.getEnlightenmentCourseList().size()) {
                    enlightenmentCourse.setLast(true);
                }
                enlightenmentCourse.setPosition(position);
                ((BaseCustomAdapter) adapter).addItem(enlightenmentCourse);
            }
        }
    }

    private void addEarlyEducationKnowledgeItems(GetRecordHome.EarlyEducationKnowledge earlyEducationKnowledge) {
        if (null != earlyEducationKnowledge) {

            Util.removeNullItem(earlyEducationKnowledge.getList(), null);

            // Each ad becomes its own row with a 1-based position; the first row carries the
            // section header.
            int count = Util.getCount(earlyEducationKnowledge.getList());
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    GetAdList.AdInfo adInfo = Util.getItem(earlyEducationKnowledge.getList(), i);
                    GetRecordHome.EarlyEducationKnowledgeItem earlyEducationKnowledgeItem = new GetRecordHome.EarlyEducationKnowledgeItem(adInfo);
                    earlyEducationKnowledgeItem.setFirst(i == 0);
                    earlyEducationKnowledgeItem.setLast(i == count - 1);
                    earlyEducationKnowledgeItem.setPosition(i + 1);
                    if (earlyEducationKnowledgeItem.isFirst()) {
                        GetRecordHome.BaseCategoryInfo categoryInfo = new GetRecordHome.BaseCategoryInfo(earlyEducationKnowledge.getTitle(), earlyEducationKnowledge.getSubTitle(), earlyEducationKnowledge.getSkipUrl());
                        categoryInfo.setMoreTitle(earlyEducationKnowledge.getMoreTitle());
                        categoryInfo.setMoreSkipModel(earlyEducationKnowledge.getMoreSkipModel());
                        earlyEducationKnowledgeItem.setCategoryInfo(categoryInfo);
                    }
                    ((BaseCustomAdapter) adapter).addItem(earlyEducationKnowledgeItem);
                }
            }
        }
    }

    /**
     * A single card, always marked first.
     */
    private void addEarlyEducationItem(GetRecordHome.EarlyEducationBean earlyEducationBean) {
        if (null != earlyEducationBean) {
            earlyEducationBean.setFirst(true);
            ((BaseCustomAdapter) adapter).addItem(earlyEducationBean);
        }
    }

    private void addParentChildrenClassRoomItems(GetRecordHome.ParentChildrenClassRoomInfo parentChildrenClassRoom) {
        if (null != parentChildrenClassRoom) {

            Util.removeNullItem(parentChildrenClassRoom.getList(), null);

            int count = Util.getCount(parentChildrenClassRoom.getList());

            if (count > 0) {
                // abTest 1 shows the whole section as one card; any other value adds one row per
                // item, the first carrying the header, with 1-based positions and the abTest value
                // copied onto each row.
                if (parentChildrenClassRoom.getAbTest() == 1) {
                    GetRecordHome.BaseRecordItemData item = new GetRecordHome.ParentChildClassRoomCard(parentChildrenClassRoom);
                    item.setFirst(true);
                    ((BaseCustomAdapter) adapter).addItem(item);
                } else {
                    int i = 0;
                    GetRecordHome.BaseCategoryInfo categoryInfo = new GetRecordHome.BaseCategoryInfo(parentChildrenClassRoom.getTitle(), parentChildrenClassRoom.getSubTitle(), parentChildrenClassRoom.getSkipUrl());
                    parentChildrenClassRoom.getList().get(0).setCategoryInfo(categoryInfo);
                    for (GetRecordHome.ParentChildrenClassRoom item : parentChildrenClassRoom.getList()) {
                        i = i + 1;
                        item.setFirst(i == 1);
                        item.setLast(i == count);
                        item.setPosition(i);
                        item.setAbTest(parentChildrenClassRoom.getAbTest());
                        ((BaseCustomAdapter) adapter).addItem(item);
                    }
                }
            }
        }
    }

    private void addAgeRecommendItems(GetRecordHome.AgeRecommendInfo ageRecommendInfo) {
        // Albums, marked as albums, come first and tracks after, numbered as one run: two albums
        // and three tracks give positions 1 to 5, with the first album first and the third track
        // last.
        if (ageRecommendInfo != null) {
            List<GetRecordHome.BabyListenInfo> babyListenInfos = new ArrayList<>();

            Util.removeNullItem(ageRecommendInfo.getAlbumList(), null);
            if (Util.getCount(ageRecommendInfo.getAlbumList()) > 0) {
                for (GetRecordHome.BabyListenInfo babyListenInfo : ageRecommendInfo.getAlbumList()) {
                    babyListenInfo.setAlbum(true);
                }
                babyListenInfos.addAll(ageRecommendInfo.getAlbumList());
            }

            Util.removeNullItem(ageRecommendInfo.getTrackList(), null);
            if (Util.getCount(ageRecommendInfo.getTrackList()) > 0) {
                babyListenInfos.addAll(ageRecommendInfo.getTrackList());
            }

            int count = Util.getCount(babyListenInfos);
            if (count > 0) {
                int i = 1;
                for (GetRecordHome.BabyListenInfo babyListenInfo : babyListenInfos) {
                    babyListenInfo.setFirst(i == 1);
                    babyListenInfo.setLast(i == count);
                    babyListenInfo.setPosition(i);
                    ((BaseCustomAdapter) adapter).addItem(babyListenInfo);
                    i = i + 1;
                }
            }
        }
    }

    /**
     * Meal slots 0, 1 and 2 hold breakfast, lunch and dinner. The first present meal is marked
     * first and the last present meal last: with only lunch and dinner, lunch is first and dinner
     * last. Without day info a single placeholder row with a null recipe is added, marked both
     * first and last.
     */
    private void addRecipeItems(GetPregnantRecipeList.PregnantRecipeDayInfo pregnantRecipeDayInfo) {
        if (pregnantRecipeDayInfo != null) {
            boolean first = true;
            GetPregnantRecipeList.RecipeInfo breakfast = pregnantRecipeDayInfo.getBreakfast();
            if (breakfast != null) {
                GetRecordHome.BaseRecordItemData recipe = new GetRecordHome.PregnantRecipeItem(breakfast, 0);
                recipe.setFirst(true);
                recipe.setPast(!isToday);
                recipe.setLast(pregnantRecipeDayInfo.getDinner() == null && pregnantRecipeDayInfo.getLunch() == null);
                ((BaseCustomAdapter) adapter).addItem(recipe);
                first = false;
            }
            GetPregnantRecipeList.RecipeInfo lunch = pregnantRecipeDayInfo.getLunch();
            if (lunch != null) {
                GetRecordHome.BaseRecordItemData recipe = new GetRecordHome.PregnantRecipeItem(lunch, 1);
                recipe.setFirst(first);
                recipe.setPast(!isToday);
                recipe.setLast(pregnantRecipeDayInfo.getDinner() == null);
                ((BaseCustomAdapter) adapter).addItem(recipe);
                first = false;
            }
            GetPregnantRecipeList.RecipeInfo dinner = pregnantRecipeDayInfo.getDinner();
            if (dinner != null) {
                GetRecordHome.BaseRecordItemData recipe = new GetRecordHome.PregnantRecipeItem(dinner, 2);
                recipe.setFirst(first);
                recipe.setPast(!isToday);
                recipe.setLast(true);
                ((BaseCustomAdapter) adapter).addItem(recipe);
            }
        } else {
            GetRecordHome.BaseRecordItemData recipe = new GetRecordHome.PregnantRecipeItem(null, 0);
            recipe.setFirst(true);
            recipe.setLast(true);
            ((BaseCustomAdapter) adapter).addItem(recipe);
        }
    }

    /**
     * In baby mode the server logs are merged with the active local logs for the page date, and
     * entries whose event time does not start with that formatted date are dropped, null times
     * kept. The merge replaces babyLogList's contents in place so the caller's list sees it; if
     * nothing survives, babyLogList is used as given. The row goes in at adTop, 0 from the shown
     * callers.
     */
    private void addPastItems(List<GetDayLog.DayLog> babyLogList, int adTop) {
        if (babyStatus) {
            List<GetDayLog.DayLog> dbRecords = DayLogUtil.getActiveDayLogsByDate(DateTimeUtil.format(timestamp));
            RecordAllTypeUtil typeUtil = new RecordAllTypeUtil(activity);
            List<GetDayLog.DayLog> finalLog = typeUtil.mergeDayLogs(dbRecords, babyLogList);
            if (Util.getCount(finalLog) > 0) {
                String compareTime = DateTimeUtil.format(timestamp);
                for (Iterator<GetDayLog.DayLog> iterator = finalLog.iterator(); iterator.hasNext(); ) {
                    GetDayLog.DayLog dayLog = iterator.next();
                    if (dayLog.getEventTime() != null && !dayLog.getEventTime().startsWith(compareTime)) {
                        iterator.remove();
                    }
                }

                if (null != babyLogList) {
                    babyLogList.clear();
                    babyLogList.addAll(finalLog);
                } else {
                    babyLogList = finalLog;
                }
            }
        }
        GetRecordHome.BaseRecordItemData pastItem = new GetRecordHome.RecordPastItem(babyLogList);
        pastItem.setFirst(true);
        pastItem.setTimestamp(timestamp);
        pastItem.setBabyStatus(babyStatus);
        ((BaseCustomAdapter) adapter).insertItem(pastItem, adTop);
    }

    /**
     * Null tasks are removed first; an all-null list adds nothing.
     */
    private void addTaskItems(List<GetTaskDetailRequest.TaskInfor> taskList) {
        if (Util.getCount(taskList) > 0) {
            if (removeNullItems(taskList)) {
                // The first row carries completion progress and total: three tasks with one done
                // give progress 1 of 3. Unlike the other sections, positions here start at 0.
                int completeCount = 0;
                for (GetTaskDetailRequest.TaskInfor taskInfor : taskList) {
                    if (taskInfor.isDo()) {
                        completeCount++;
                    }
                }
                boolean flag = true;
                int i = 0;
                for (GetTaskDetailRequest.TaskInfor taskInfor : taskList) {
                    GetRecordHome.Task temp = new GetRecordHome.Task(taskInfor);
                    if (flag) {
                        temp.setFirst(true);
                        temp.setPast(!isToday);
                        temp.setProgress(completeCount);
                        temp.setTotal(taskList.size());
                        flag = false;
                    }
                    temp.setTimestamp(timestamp);
                    temp.setPosition(i);
                    temp.setLast(i + 1 == taskList.size());
                    ((BaseCustomAdapter) adapter).addItem(temp);
                    i++;
                }
            }
        }
    }

    /**
     * Today only. A title Course row is always added; with no courses it shows the add view and is
     * also the last row. Courses follow with 1-based positions, and handleCourseEvent treats the
     * first Course row as this title.
     */
    private void addCourseItems(List<GetRecordHome.Course> courseList) {
        if (isToday) {
            if (Util.getCount(courseList) > 0) {
                removeNullItems(courseList);
            }
            GetRecordHome.Course courseTitle = new GetRecordHome.Course();
            courseTitle.setFirst(true);
            courseTitle.setShowAddView(Util.getCount(courseList) == 0);
            courseTitle.setLast(courseTitle.isShowAddView());
            ((BaseCustomAdapter) adapter).addItem(courseTitle);
            if (Util.getCount(courseList) > 0) {
                int position = 1;
                for (GetRecordHome.Course course : courseList) {
                    course.setLast(position == courseList.size());
                    course.setPosition(position);
                    ((BaseCustomAdapter) adapter).addItem(course);
                    position++;
                }
            }
        }
    }

    private void addStoryItems(List<GetRecordHome.Story> storyList) {
        // The post-increment compares the old position, so only the story at index size - 1 is
        // marked last.
        if (Util.getCount(storyList) > 0 && removeNullItems(storyList)) {
            storyList.get(0).setFirst(true);
            storyList.get(0).setPast(!isToday);
            int position = 0;
            for (GetRecordHome.Story story : storyList) {
                story.setLast(position++ == storyList.size() - 1);
                ((BaseCustomAdapter) adapter).addItem(story);
            }
        }
    }

    /**
     * Type 23 with statistics off, so onScrollStateChange never reports this card.
     */
    private void addChildPageQuizItem(GetRecordHome.AppChildPageQuizResult appChildPageQuiz) {
        if (null != appChildPageQuiz) {
            appChildPageQuiz.setItemDataType(23);
            appChildPageQuiz.setWithStatistic(false);
            appChildPageQuiz.setFirst(true);
            ((BaseCustomAdapter) adapter).addItem(appChildPageQuiz);
        }
    }

    private void addDayLogItems(List<GetDayLog.DayLog> dayLogs, List<GetDayLog.DeleteDayLog> deleteRecordList) {
        if (babyStatus) {
            // Today's server logs and deletions are saved under the current date rather than the
            // page date; logs from getOffsetDayLogs(5) are then appended, or used alone when the
            // server sent none.
            DayLogUtil.saveDayLogs(null, dayLogs, DateTimeUtil.format(System.currentTimeMillis()), deleteRecordList);

            List<GetDayLog.DayLog> offsetDayLogs = DayLogUtil.getOffsetDayLogs(5);
            if (Util.getCount(offsetDayLogs) > 0) {
                if (Util.getCount(dayLogs) == 0) {
                    dayLogs = offsetDayLogs;
                } else {
                    dayLogs.addAll(offsetDayLogs);
                }
            }

            int count = Util.getCount(dayLogs);
            if (count > 0) {
                if (removeNullItems(dayLogs)) {
                    // After sorting and dropping non-header types, this.dayLogs receives the same
                    // contents for later replacement lookups.
                    RecordUtil.sortByEventTimeAsc(dayLogs);

                    for (Iterator<GetDayLog.DayLog> it = dayLogs.iterator(); it.hasNext(); ) {
                        GetDayLog.DayLog dayLog = it.next();
                        if (!isHeaderRowType(dayLog.getType())) {
                            it.remove();
                        }
                    }

                    if (this.dayLogs == null) {
                        this.dayLogs = dayLogs;
                    } else {
                        this.dayLogs.clear();
                        if (!dayLogs.isEmpty()) {
                            this.dayLogs.addAll(dayLogs);
                        }
                    }
                    // The latest rows are rebuilt from scratch; typeShown was cleared by the
                    // caller, so the first log of each type index in list order wins, up to
                    // maxLatestItems. Example: seven logs over six types give five rows, one per
                    // type, and the loop stops when the sixth new type appears.
                    latestDayLogs.clear();
                    if (null != latestItemLayout && latestItemLayout.getChildCount() > 0) {
                        latestItemLayout.removeAllViews();
                    }
                    int insertedCount = 0;
                    for (int i = 0; i < dayLogs.size(); i++) {
                        GetDayLog.DayLog dayLog = dayLogs.get(i);
                        int type = RecordType.getTypeIndex(dayLog.getType() + dayLog.getDatainfo().getType());
                        if (!typeShown[type]) {
                            if (insertedCount == maxLatestItems) {
                                break;
                            }
                            GetRecordHome.Record record = new GetRecordHome.Record(dayLog);
                            typeShown[type] = true;
                            RecordItemDayLogViewV712 dayLogView = new RecordItemDayLogViewV712(activity);
                            dayLogView.updateViewByData(record);
                            latestItemLayout.addView(dayLogView, latestItemLayout.getChildCount());
                            // Only the first row gets a 10dp top margin; updateLatestTopMargins
                            // restores this rule after later edits.
                            if (insertedCount == 0) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dayLogView.getLayoutParams();
                                if (layoutParams != null) {
                                    layoutParams.topMargin = Util.dpToPixel(activity, 10);
                                }
                            }
                            insertedCount++;

                            latestDayLogs.add(dayLog);
                        }
                    }
                }
                // Shows the empty state when no row was built, including when every log was null.
                updateLatestEmptyView(Util.getCount(latestDayLogs) == 0);
            } else {
                updateLatestEmptyView(true);
            }
        }
    }

    /**
     * Only the first story and the first music entry are used. The story card is first and is last
     * only without music; the music card is last, and first only when no story card was added.
     */
    private void addPrenatalItems(GetRecordHome.PrenatalEducation prenatalEducation) {
        if (null != prenatalEducation) {
            boolean hasStory = false;
            List<MusicAndStory.Story> storyList = prenatalEducation.getStoryList();
            if (Util.getCount(storyList) > 0) {
                MusicAndStory.Story story = Util.getItem(storyList, 0);
                if (null != story) {
                    hasStory = true;

                    GetRecordHome.PrenatalStoryAndMusic storyAndMusic = new GetRecordHome.PrenatalStoryAndMusic();
                    storyAndMusic.setStory(story);
                    storyAndMusic.setFirst(true);
                    storyAndMusic.setPast(!isToday);
                    storyAndMusic.setLast(Util.getCount(prenatalEducation.getMusicList()) == 0);
                    ((BaseCustomAdapter) adapter).addItem(storyAndMusic);
                }
            }

            List<MusicInfo> musicList = prenatalEducation.getMusicList();
            if (Util.getCount(musicList) > 0) {
                MusicInfo music = Util.getItem(musicList, 0);
                if (null != music) {
                    // A music entry without a day gets the page's pregnancy day count.
                    if (music.getDayTime() == 0) {
                        music.setDayTime(BabyDateUtil.getPregnantDays(timestamp));
                    }
                    GetRecordHome.PrenatalStoryAndMusic storyAndMusic = new GetRecordHome.PrenatalStoryAndMusic();
                    storyAndMusic.setMusic(music);
                    storyAndMusic.setFirst(!hasStory);
                    storyAndMusic.setPast(!isToday);
                    storyAndMusic.setLast(true);
                    ((BaseCustomAdapter) adapter).addItem(storyAndMusic);
                }
            }
        }
    }

    /**
     * Today only. The title row always comes first; with no vaccines it is also the last row.
     */
    private void addVaccineItems(List<HomeIndexRequest.Vaccine> vaccineList) {
        if (isToday) {
            GetRecordHome.BaseRecordItemData vaccineTitle = new GetRecordHome.VaccineData(null);
            vaccineTitle.setFirst(true);
            ((BaseCustomAdapter) adapter).addItem(vaccineTitle);
            if (Util.getCount(vaccineList) > 0) {
                if (removeNullItems(vaccineList)) {
                    // The list is copied into vaccines so updateVaccineEvent can edit it later
                    // without a new response.
                    if (vaccines != null) {
                        vaccines.clear();
                        vaccines.addAll(vaccineList);
                    }
                    int position = 0;
                    for (HomeIndexRequest.Vaccine vaccine : vaccineList) {
                        GetRecordHome.BaseRecordItemData item = new GetRecordHome.VaccineData(vaccine);
                        item.setLast(position++ == vaccineList.size() - 1);
                        ((BaseCustomAdapter) adapter).addItem(item);
                    }
                }
            } else {
                vaccineTitle.setLast(true);
            }
        }
    }

    /**
     * Like the other quiz cards, added as one row marked first.
     */
    private void addMoreQuizItem(MoreQuizInfo moreQuizInfo) {
        if (null != moreQuizInfo) {
            moreQuizInfo.setFirst(true);
            ((BaseCustomAdapter) adapter).addItem(moreQuizInfo);
        }
    }

    private void addQuizResultItem(GetRecordHome.AppChildPageQuizResult appChildPageQuizResult) {
        if (null != appChildPageQuizResult) {
            appChildPageQuizResult.setFirst(true);
            ((BaseCustomAdapter) adapter).addItem(appChildPageQuizResult);
        }
    }

    private void addGrowthQuizItem(GetRecordHome.GrowthQuizBean growthQuiz) {
        if (null != growthQuiz) {
            growthQuiz.setFirst(true);
            ((BaseCustomAdapter) adapter).addItem(growthQuiz);
        }
    }

    private void addBabyChangeItem(GetRecordHome.HomeDayInfo homeDayInfo) {
        // Only added when the day has a change description; the card is both first and last of its
        // section.
        if (!TextUtils.isEmpty(homeDayInfo.getChangeDes())) {
            GetRecordHome.BaseRecordItemData item = new GetRecordHome.BabyChangeData(homeDayInfo.getChangeDes(), homeDayInfo.getBabySelfCheckList(), homeDayInfo.getPositionId());
            item.setFirst(true);
            item.setLast(true);
            ((BaseCustomAdapter) adapter).addItem(item);
        }
    }

    /**
     * Games come first, the first one carrying the category skip model; evaluation rows follow,
     * and the first evaluation is only marked first when no game row was added.
     */
    private void addGrowUpItems(GetRecordHome.GrowUpControl growUpControl) {
        if (growUpControl == null) {
            return;
        }
        SkipModel categorySkipModel = growUpControl.getSkipModel();
        List<GetRecordHome.Evaluation> evaluationList = growUpControl.getCpList();
        List<GetRecordHome.Game> gameList = growUpControl.getGameList();
        boolean gameNotEmpty = false;
        if (Util.getCount(gameList) > 0) {
            if (removeNullItems(gameList)) {
                gameNotEmpty = true;
                boolean flag = true;
                int i = 0;
                for (GetRecordHome.Game game : gameList) {
                    GetRecordHome.Grow temp = new GetRecordHome.Grow(game, null);
                    if (flag) {
                        temp.setCategorySkipModel(growUpControl.getSkipModel());
                        temp.setFirst(true);
                        temp.setPast(!isToday);
                        flag = false;
                    }
                    temp.setTimestamp(timestamp);
                    temp.setLast(i++ == gameList.size() - 1);
                    ((BaseCustomAdapter) adapter).addItem(temp);
                }
            }
        }
        if (Util.getCount(evaluationList) > 0) {
            if (removeNullItems(evaluationList)) {
                boolean flag = true;
                for (GetRecordHome.Evaluation evaluation : evaluationList) {
                    GetRecordHome.Grow temp = new GetRecordHome.Grow(null, evaluation);
                    temp.setCategorySkipModel(categorySkipModel);
                    temp.setTimestamp(timestamp);
                    if (flag) {
                        temp.setFirst(!gameNotEmpty);
                        temp.setPast(!isToday);
                        flag = false;
                    }
                    ((BaseCustomAdapter) adapter).addItem(temp);
                }
            }
        }
    }

    /**
     * Removes nulls in place, so the list must be modifiable; returns whether anything is left.
     */
    private boolean removeNullItems(List items) {
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
        return items.size() > 0;
    }

    /**
     * Types below 50 except 7, 10 and 11 may appear as latest header rows; addDayLogItems and
     * handleDayLogOperateEvent both use this test.
     */
    private static boolean isHeaderRowType(int type) {
        return type < 50 && type != 7 && type != 10 && type != 11;
    }

    private void initRecordHeader() {
        // The record header shows only in baby mode, and its views are only looked up then, so
        // latestItemLayout, reportLayout and headerAdView stay null in pregnant mode.
        LinearLayout settingLayout = headerView.findViewById(R.id.record_header_view);
        if (null != settingLayout) {
            settingLayout.setVisibility(babyStatus ? View.VISIBLE : View.GONE);

            if (babyStatus) {
                int babyMonth = BabyDateUtil.getBabyMonth(timestamp);
                boolean sixMonths = babyMonth >= 6;

                // Same six codes as the baby branch of addRecordCategory, chosen by whether the
                // baby is at least six months old on the page day.
                List<GetRecordHome.RecordCategoryItem> categoryInfoList = new ArrayList<>();
                categoryInfoList.add(new GetRecordHome.RecordCategoryItem(1));
                categoryInfoList.add(new GetRecordHome.RecordCategoryItem(sixMonths ? 4 : 6));
                categoryInfoList.add(new GetRecordHome.RecordCategoryItem(sixMonths ? 6 : 5));
                categoryInfoList.add(new GetRecordHome.RecordCategoryItem(sixMonths ? 5 : 8));
                categoryInfoList.add(new GetRecordHome.RecordCategoryItem(7));
                categoryInfoList.add(new GetRecordHome.RecordCategoryItem(16));
                GetRecordHome.RecordCategory category = new GetRecordHome.RecordCategory(categoryInfoList);
                category.setFirst(true);
                category.setBabyStatus(true);
                categoryView = new RecordItemCategoryView(activity);
                categoryView.setData(category);
                categoryView.hideCategoryIndication();
                categoryView.hideCategoryViewRightMargin();
                // Added as the first child of the header container.
                settingLayout.addView(categoryView, 0);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) categoryView.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                params.bottomMargin = Util.dpToPixel(activity, 10);

                latestItemLayout = headerView.findViewById(R.id.record_latest_item_view);
                reportLayout = headerView.findViewById(R.id.record_report_view);
                reportTitleView = headerView.findViewById(R.id.report_title);
                int corners = Util.dpToPixel(activity, 10);
                // Rounded background with 10dp corners on the report banner.
                ShapeUtil.setSolidBackground(reportLayout, 6, 0, true, 425053868, new int[]{corners});
                reportLayout.setOnClickListener(new WithoutDoubleClickCheckListener(this::onReportClick));

                headerAdView = headerView.findViewById(R.id.record_header_ad_layout);
            }
        }
    }

    private void onReportClick(View v) {
        if (null != reportInfo) {
            ComponentModelUtil.openSkipFromJson(activity, reportInfo.getSkipModel());
            // Saving the identification makes updateReportView hide this report on later
            // responses.
            ProfileUtil.saveWithChildId("report_id", reportInfo.getIdentification());
            String[] typeNames = new String[]{"", "日报", "周报", "月报"};
            int type = reportInfo.getType();
            // Types from 4 up use the last label: type 1 reports 日报, 2 周报, 3 and above 月报, and 0
            // an empty string.
            if (type >= 4) {
                type = 3;
            }
            StatisticsUtil.onEvent(activity, "baby_tab", "喂养报告点击");
            StatisticsUtil.onGioEvent("feed_report", "Fromtype", "宝宝tab", "type", typeNames[type]);
        }
    }

    private void updateReportView() {
        // Hidden when this report was already clicked for the current child; otherwise its text is
        // shown.
        if (this.reportIdentification != null && this.reportIdentification.equals(ProfileUtil.getSavedValueWithChildId("report_id"))) {
            reportLayout.setVisibility(View.GONE);
        } else {
            reportTitleView.setText(this.reportText);
            reportLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Second pass over the header once the list is configured: refreshes the header texts and the
     * change view for the current state. initViews has already found every header view.
     */
    private void refreshHeader(View header) {
        if (header != null) {
            updateHeaderTexts();
            updateChangeViewVisibility();
        }
    }

    private void updateChangeViewVisibility() {
        // Hidden while the audit switch is on and visible otherwise; onAuditChanged calls this
        // again when the switch changes.
        if (BaseApplication.isAuditSwitchOn()) {
            if (null != changeViewContent) {
                changeViewContent.setVisibility(View.GONE);
            }
        } else {
            if (null != changeViewContent) {
                changeViewContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Moves the page to today's midnight and reloads; babyStatus and isFutureDate keep the values
     * from onCreate. The adapter is created first if there is none yet, so refresh has somewhere
     * to put rows.
     */
    public void reloadForDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        DateTimeUtil.resetCalendarHms(calendar);
        timestamp = calendar.getTimeInMillis();
        dateString = DateTimeUtil.formatYMD(timestamp);
        isToday = true;

        if (adapter == null) {
            adapter = createAdapter();
        }

        loadChangeBackground();
        updateHeaderTexts();
        refresh();
    }

    @Override
    public void showConnectExceptionView(boolean statusedNetwork) {
        // On a network error the list is emptied; future days show the tip, past days show the
        // past row without server logs (baby mode still merges local logs), and today shows
        // nothing.
        resetRefreshMode();

        clearAdapterItems();
        clearTypeFlags();

        if (isFutureDate) {
            showTipWithIcon(R.drawable.record_future, R.string.record_future, true);
        } else {
            if (!isToday) {
                addPastItems(null, 0);
            }
        }
        notifyAdapterChanged();
    }

    /**
     * 判断是否滚动到顶部
     */
    public boolean isScrollAtTop() {
        // Two header rows are assumed until the list exists. The page counts as at top while a
        // header row is first visible and scrollY is below the listener's header height; without a
        // listener it is never at top.
        int headerViewsCount = 2;
        if (null != refreshListView && null != refreshListView.getRefreshableView()) {
            headerViewsCount = refreshListView.getRefreshableView().getHeaderViewsCount();
        }
        return firstVisibleItem < headerViewsCount && null != updateListener && scrollY < updateListener.getHeaderHeight();
    }

    /**
     * Same test, but also false when scrollY equals the given value.
     */
    public boolean isScrollAtTopFor(int customScrollY) {
        int headerViewsCount = 2;
        if (null != refreshListView && null != refreshListView.getRefreshableView()) {
            headerViewsCount = refreshListView.getRefreshableView().getHeaderViewsCount();
        }
        return firstVisibleItem < headerViewsCount && scrollY != customScrollY && null != updateListener && scrollY < updateListener.getHeaderHeight();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull refreshes are ignored while this page is not the visible one.
        if (getUserVisibleHint()) {
            super.onPullDownToRefresh(refreshView);
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    public interface UpdateListener {

        void onScrollIdle();

        void onScrolled(int height, long timestamp, boolean internal);

        int getTopOffset();

        void onHeaderScrolled(int height);

        int getHeaderHeight();
    }

    public void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    private boolean headerScrolling = false;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, scrollY);
        if (null != view && view.getChildCount() > 0) {
            // top is the absolute offset of the first visible child; it becomes scrollY for
            // isScrollAtTop.
            int top = Math.abs(view.getChildAt(0).getTop());
            if (null != titleBarListener) {
                int headerViewsCount = refreshListView.getRefreshableView().getHeaderViewsCount();
                // The title bar shows while a header row is first visible and scrolled less than
                // 123dp.
                titleBarListener.onTitleBarVisibilityChanged(firstVisibleItem <= headerViewsCount - 1 && top < Util.dpToPixel(activity, 123));
            }
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            this.scrollY = top;

            // The first scroll after the page becomes visible restores any pending delta when
            // still at top and does not forward onScrolled.
            if (pendingScrollRestore) {
                pendingScrollRestore = false;
                if (isScrollAtTop()) {
                    scheduleScrollRestore();
                }
                return;
            }
            if (null != updateListener && !headerScrolling) {
                // The last argument tells the listener the list has scrolled past the headers;
                // header pulls suppress the call through headerScrolling.
                updateListener.onScrolled(top, timestamp, firstVisibleItem >= refreshListView.getRefreshableView().getHeaderViewsCount());
            }
        }
    }

    public boolean isKeyFlagEnabled() {
        return keyFlagEnabled;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Arms the one-time restore in onScroll and tells the adapter about visibility.
        pendingScrollRestore = visible;
        updateAdapterState(visible);
        // Restores right away when a delta is pending and the page is already at top.
        if (dateString != null && visible && timestamp > 0 && scrollDelta != 0 && isScrollAtTop()) {
            scheduleScrollRestore();
        }
        // First display with no response yet starts a load through onPullDownToRefresh, which
        // passes its visibility check because the hint was set above.
        if (visible && TextUtils.isEmpty(cachedJson) && timestamp > 0) {
            onPullDownToRefresh(null);
        }
        if (visible) {
            LogUtil.i("maidian", "visible");
            StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), EventConstants.getDevelopVisitEvent());
            StatisticsUtil.onGioEvent("second_tab", "type", "发育");
            refreshOnVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnVisible();
        updateAdapterState(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the event-bus registration and the audit listener added in onViewCreated.
        EventBusUtil.unregister(this);
        BaseApplication.removeAuditChangeListener(auditChangeListener);
    }

    public void onPhotoDialogClickSelf(View vNext) {
        // Hides the given view and saves keyFlagName once, while the key flag is enabled and not
        // yet saved for this child.
        if (keyFlagEnabled && !TextUtils.isEmpty(keyFlagName) && !ProfileUtil.isKeyFlagSavedWithChildId(keyFlagName)) {
            if (null != vNext) {
                vNext.setVisibility(View.GONE);
            }
            ProfileUtil.setKeyFlagSavedWithChildId(keyFlagName);
        }
    }

    private void onChangeClick(View v) {
        routeToRecordPage(false, positionId);
        StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), EventConstants.getChangeClickEvent(babyStatus));
    }

    private void onCategoryClick(View v) {
        openRecordAdd();
    }

    private void onBabyBgClick(View v) {
        showPhotoDialog(coverUrl);
    }

    private void onBabyDocClick(View v) {
        // Pregnant users get the pregnancy analysis page, others the expanded analysis page.
        if (UserInforUtil.isPregnant()) {
            RouterUtil.openPregnancyAnalysis();
        } else {
            RouterUtil.openAnalysisMainExpand(true);
        }
        StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), "统计点击");
    }

    private void onToBabyClick(View v) {
        StatisticsUtil.onEvent(activity, "mom_tab", "切换到育儿期");
        // Guests go to registration; others go to the baby info page for the current child.
        if (UserInforUtil.isGuest()) {
            RouterUtil.openRegisterDefault(true);
        } else {
            MineBabyInfoActivity.launch(activity, 0, UserInforUtil.getCurChild());
        }
    }

    private void onCoverClick(View v) {
        showPhotoDialog(coverUrl);
    }

    /**
     * The dialog's change and cancel buttons are bound here; the change button captures the cover
     * address at the moment the dialog opens.
     */
    private void showPhotoDialog(String imageUrl) {
        DialogUtil.simpleImageSwithDialog("", activity, v -> onPhotoChangeClick(imageUrl, v), v -> onCancelDialogClick(v));
    }

    private static void onPhotoChangeClick(String imageUrl, View view) {
        // The dialog comes from the button's tag. Guests are sent to login and the dialog stays
        // open; others close it and open the background picker with the current cover.
        if (view.getTag() instanceof Dialog) {
            if (UserInforUtil.isGuest()) {
                RouterUtil.openLoginPageWithFlag(null, true);
                return;
            }
            ((Dialog) view.getTag()).cancel();
            StatisticsUtil.onGioEvent("homephoto_revise_click");
            RouterUtil.openHeaderBgSelect(imageUrl, 3);
        }
    }

    /**
     * 点击图片替换选项窗口的取消按钮
     *
     * @param view 视图
     */
    private static void onCancelDialogClick(View view) {
        DialogUtil.cancelDialog(view);
    }

    /**
     * Reloads the cover from coverUrl after updateChildInfo changed it.
     */
    private void refreshCoverImage() {
        if (coverImage != null) {
            ImageUtil.displayImage(coverUrl, coverImage, R.drawable.home_header_img_5);
        }
    }

    private void openRecordAdd() {
        routeToRecordPage(true, "");
        StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), EventConstants.getKeywordClickEvent(babyStatus));
    }

    /**
     * Baby mode passes the baby month and, with the premature switch on, the adjusted months;
     * pregnant mode passes the week with the same exact-multiple rule as the header, so 70 days
     * gives 9. The position id is only sent when not coming from the record-add entry.
     */
    private void routeToRecordPage(boolean fromRecordAdd, String postionId) {
        if (babyStatus) {
            int month = BabyDateUtil.getBabyMonth(timestamp);
            RouterUtil.openPregnantMotherChangeWithTags(fromRecordAdd, null, String.valueOf(month),
                    !UserInforUtil.getPrematureOpen() ? null : String.valueOf(BabyDateUtil.getAdjustMonths(timestamp)),
                    fromRecordAdd ? "" : postionId);
        } else {
            int weight = BabyDateUtil.getPregnantDays(timestamp);
            int t = weight / 7;
            if (weight % 7 == 0) {
                t -= 1;
            }
            RouterUtil.openPregnantMotherChangeWithTags(fromRecordAdd, String.valueOf(t), null, null, fromRecordAdd ? "" : postionId);
        }
    }

    /**
     * Reapplies the audit visibility and redraws all rows.
     */
    private void refreshOnUiThread() {
        LogUtil.i(BaseRefreshFragment.TAG, "onChange runOnUiThread");
        updateChangeViewVisibility();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onAuditChanged() {
        LogUtil.i(BaseRefreshFragment.TAG, "onChange mContext[" + activity + "]");
        if (null != activity) {
            // Posted through runOnUiThread so the view changes run on the UI thread whichever
            // thread delivers the callback; skipped once no activity is attached.
            activity.runOnUiThread(this::refreshOnUiThread);
        }
    }

    public int getLastScrollY() {
        return lastScrollY;
    }

    private int scrollDelta = 0;

    /**
     * Runs 10ms later on the list; does nothing when no delta is pending.
     */
    public void scheduleScrollRestore() {
        if (null != refreshListView && scrollDelta != 0) {
            refreshListView.postDelayed(this::smoothScrollPending, 10);
        }
    }

    /**
     * The delta is consumed, so a later restore needs a new updateScrollDelta.
     */
    private void smoothScrollPending() {
        refreshListView.getRefreshableView().smoothScrollBy(scrollDelta, 0);
        scrollDelta = 0;
    }

    /**
     * 调整头部图片高度
     */
    private void adjustHeaderImageHeight(int px) {
        // Without a cover drawable there is nothing to stretch.
        if (coverImage == null || coverImage.getDrawable() == null) {
            return;
        }

        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();

        int screenW = ScreenUtil.getRealWidth(activity);
        int oriH = Util.dpToPixel(activity, 200);

        // Height grows by the pull distance and width keeps the ratio: on a 1080px screen with
        // 200dp equal to 600px, a 150px pull gives 750 by 1350; px 0 restores 600 by 1080.
        if (params != null) {
            params.height = Math.abs(px) + oriH;
            params.width = (int) (screenW * params.height * 1.0f / oriH);
            coverImage.setLayoutParams(params);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pull-to-refresh header content is hidden; the pull distance reaches this page only
        // through onPullScroll.
        refreshListView.setIsShowHeaderContent(false);
        refreshListView.setShowViewWhileRefreshing(false);
        refreshListView.setShowRefreshHeaderOnPullDown(false);
        refreshListView.setOnPullEventListener(this);

        childId = UserInforUtil.getCurChildId();

        int screenHeight = ScreenUtil.getScreenHeight(activity);
        setAdapterFlag(screenHeight);

        setRootGravity2(1);

        // Remembered so prematureDeliveryChangeEvent can tell whether the switch changed since the
        // view was created.
        prematureFlag = UserInforUtil.getPrematureOpen() ? 1 : 0;

        refreshListView.setOnPullScrollListener(this::onPullScroll);

        // Views were found in initViews; this reapplies texts now that the fragment state is set,
        // and only then does the event bus start delivering.
        refreshHeader(headerView);
        EventBusUtil.register(this);

        // Only today's page in pregnant mode may show the to-baby card: a pregnancy day count from
        // 259 to 279 inflates the first stub, above 280 the second.
        if (isToday && !UserInforUtil.isBabyStatus()) {
            View prenatalToBabyView = null;
            int week = BabyDateUtil.getPregnantDays(timestamp);
            if (week >= 259 && week <= 279) {
                //40周内
                prenatalToBabyView = prenatalStub.inflate();
            } else if (week > 280) {
                //40周以上
                prenatalToBabyView = prenatalStub40.inflate();
            }
            if (null != prenatalToBabyView) {
                // Both inflated cards take the first stub's inflated id.
                prenatalToBabyView.setId(prenatalStub.getInflatedId());
                View v = prenatalToBabyView.findViewById(R.id.to_baby);
                if (v != null) {
                    v.setOnClickListener(new WithoutDoubleClickCheckListener(this::onToBabyClick));
                }
            }
        }

        changeRootView = headerView.findViewById(R.id.change_view_root);
        changeRightBg = (ImageView) headerView.findViewById(R.id.change_right_bg);
        loadChangeBackground();

        // First latest-log lookup; with no triggering event it does not redraw the list.
        refreshOffsetDayLog(null);

        // Removed again in onDestroyView.
        BaseApplication.addAuditChangeListener(auditChangeListener);
    }

    /**
     * A non-zero state suppresses onScrolled in onScroll. While refreshing, the refresh header's
     * height is subtracted first.
     */
    private void onPullScroll(int state) {
        if (updateListener != null) {
            headerScrolling = (0 != state);

            if (!refreshListView.isRefreshing()) {
                updateListener.onHeaderScrolled(state);
            } else {
                int headerHeight = refreshListView.getUnusedHeaderView().getHeight();
                if (headerHeight > 0) {
                    updateListener.onHeaderScrolled(state - headerHeight);
                }
            }
        } else {
            if (!refreshListView.isRefreshing()) {
                adjustHeaderImageHeight(state);
            }
        }
    }

    /**
     * Every child is cast to RecordItemDayLogViewV712, so the layout must hold only those views.
     */
    private void refreshDiffTimes() {
        if (null != latestItemLayout) {
            for (int i = 0, count = latestItemLayout.getChildCount(); i < count; i++) {
                RecordItemDayLogViewV712 dayLogView = (RecordItemDayLogViewV712) latestItemLayout.getChildAt(i);
                if (null != dayLogView) {
                    dayLogView.refreshDiffTime();
                }
            }
        }
    }

    private void updateNowTimeView() {
        if (null != categoryView) {
            categoryView.updateRecordNowTimeView();
        }
    }

    private void loadChangeBackground() {
        if (null != changeRootView) {
            // Card art chosen by mode and drawn with 6dp rounded corners; the load listener does
            // nothing.
            ImageUtil.displayRoundImage(ImageUtil.getDrawableResUri(babyStatus ? R.drawable.card_bg_baby : R.drawable.card_bg_pregnant), changeRightBg, Util.dpToPixel(activity, 6), 10, new ImageUtil.ImageLoadingListener() {

                @Override
                public void onLoadingComplete(String URL, View v, Bitmap loadedImage) {
                }
            });
        }
    }

    /**
     * The type index combines the log type with its datainfo type, as the other flag lookups here
     * do.
     */
    private boolean isDayLogShown(GetDayLog.DayLog dayLog) {
        return isTypeShown(RecordType.getTypeIndex(dayLog.getType() + dayLog.getDatainfo().getType()));
    }

    /**
     * Bounds-checked lookup: indexes past the array end read as not shown.
     */
    private boolean isTypeShown(int type) {
        return typeShown != null && type < typeShown.length && typeShown[type];
    }

    private void updateAdapterState(boolean visible) {
        if (adapter instanceof NewRecordItemAdapter) {
            ((NewRecordItemAdapter) adapter).notifyVisibleChanged(visible);
        }
    }

    /**
     * Writes past the array end are ignored.
     */
    private void setTypeFlag(int type, boolean flag) {
        if (typeShown != null && type < typeShown.length) {
            typeShown[type] = flag;
        }
    }

    private void setDayLogTypeFlag(GetDayLog.DayLog dayLog, boolean flag) {
        setTypeFlag(RecordType.getTypeIndex(dayLog.getType() + dayLog.getDatainfo().getType()), flag);
    }

    private void clearTypeFlags() {
        if (typeShown != null) {
            Arrays.fill(typeShown, false);
        }
    }

    /**
     * Handles a deleted latest row. The index comes from removeMatchingLogIndex and the type flag
     * is cleared; dayLogs is then searched for a log at or before the deleted time whose type is
     * not shown, which takes the freed index before all rows are rebound. With no replacement the
     * view at that index is removed: removing the only view shows the empty state, removing the
     * first reapplies the top margin.
     */
    private void removeDayLogItem(GetDayLog.DayLog dayLog, int type) {
        int index = RecordUtil.removeMatchingLogIndex(latestDayLogs, dayLog);
        if (index >= 0) {
            boolean added = false;
            setTypeFlag(type, false);
            long timestamp = RecordUtil.parseEventTime(dayLog.getEventTime());
            if (dayLogs != null) {
                RecordUtil.removeMatchingLogIndex(dayLogs, dayLog);
                for (int i = 0; i < dayLogs.size(); i++) {
                    dayLog = dayLogs.get(i);
                    if (RecordUtil.parseEventTime(dayLog.getEventTime()) <= timestamp && !isDayLogShown(dayLog)) {
                        added = true;
                        setDayLogTypeFlag(dayLog, true);
                        break;
                    }
                }
            }
            if (!added) {
                if (latestItemLayout != null) {
                    int count = latestItemLayout.getChildCount();
                    if (count > index) {
                        latestItemLayout.removeViewAt(index);
                        if (count == 1) {
                            updateLatestEmptyView(true);
                        } else {
                            if (index == 0) {
                                updateLatestTopMargins();
                            }
                        }
                    }
                }
            } else {
                latestDayLogs.add(index, dayLog);
                refreshLatestDayLogViews();
            }
        }
    }

    /**
     * Today only. Operations: 1 inserts a course after the title row and renumbers the following
     * courses from 1, 2 sets a completion day, 3 marks a course fully complete, 4 removes it.
     * Example: title plus two courses, an insert gives positions 1, 2 and 3 with the new course
     * first.
     */
    public void handleCourseEvent(CourseEvent event) {
        if (isToday && event != null && adapter != null) {
            final int operate = event.getOperate();
            final int courseId = event.getCourseId();
            final GetAllCourses.CourseInfo courseInfo = event.getCourseInfo();
            if (operate == 1) {
                if (courseInfo != null) {
                    GetRecordHome.Course course = new GetRecordHome.Course();
                    course.initWithCourseInfo(courseInfo);
                    int courseIndex = -1;
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        T item = adapter.getItems().get(i);
                        if (item instanceof GetRecordHome.Course) {
                            ((BaseCustomAdapter) adapter).insertItem(course, i + 1);
                            courseIndex = i;
                            break;
                        }
                    }
                    // No Course row means no title was found, so nothing was inserted.
                    if (courseIndex == -1) return;
                    int startIndex = courseIndex + 1;
                    for (int i = startIndex; i < adapter.getCount(); i++) {
                        GetRecordHome.BaseRecordItemData item = adapter.getItem(i);
                        if (item instanceof GetRecordHome.Course) {
                            item.setPosition(i - startIndex + 1);
                        } else {
                            break;
                        }
                    }
                }
            } else if (operate == 2) {
                for (T item : adapter.getItems()) {
                    if (item instanceof GetRecordHome.Course) {
                        if (String.valueOf(courseId).equals(((GetRecordHome.Course) item).getId())) {
                            ((GetRecordHome.Course) item).setCompletionDay(event.getCompletionDay());
                            break;
                        }
                    }
                }
            } else if (operate == 3) {
                for (T item : adapter.getItems()) {
                    if (item instanceof GetRecordHome.Course) {
                        if (String.valueOf(courseId).equals(((GetRecordHome.Course) item).getId())) { //更新完成度为总数量
                            ((GetRecordHome.Course) item).setCompletionDay(((GetRecordHome.Course) item).getTotalDay());
                            break;
                        }
                    }
                }
            } else if (operate == 4) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    GetRecordHome.BaseRecordItemData item = adapter.getItem(i);
                    if (item instanceof GetRecordHome.Course
                            && String.valueOf(courseId).equals(((GetRecordHome.Course) item).getId())) {
                        adapter.removeItemAt(i);
                        break;
                    }
                }
            }
            // After an insert or removal the first run of Course rows is counted without the
            // title, and the title shows the add view when none remain.
            if (operate == 1 || operate == 4) {
                int courseCount = 0;
                boolean courseType = false;
                GetRecordHome.Course course = null;
                for (int i = 0; i < adapter.getCount(); i++) {
                    GetRecordHome.BaseRecordItemData item = adapter.getItem(i);
                    if (item instanceof GetRecordHome.Course) {
                        if (item.isFirst()) {
                            course = ((GetRecordHome.Course) item);
                        } else {
                            courseCount++;
                        }
                        courseType = true;
                    } else {
                        if (courseType) break;
                    }
                }
                if (null != course) {
                    course.setShowAddView(courseCount == 0);
                }
            }
            notifyAdapterChanged();
        }
    }

    /**
     * Stores the change since the last call: last 100 and new 160 give a delta of 60 and a last
     * value of 160.
     */
    public void updateScrollDelta(int scrollDelta) {
        this.scrollDelta = scrollDelta - lastScrollY;
        lastScrollY = scrollDelta;
    }

    @Override
    public void itemClick(boolean nextFlag, int itemIndex) {
        // Only with a NewRecordFragmentV79 parent; the parent refreshes its record fragment first,
        // and the page switch happens only for an index below the pager's child count.
        if (getParentFragment() instanceof NewRecordFragmentV79) {
            ViewPager viewPager = ((NewRecordFragmentV79) getParentFragment()).getViewPager();
            if (viewPager != null && nextFlag) {
                ((NewRecordFragmentV79) getParentFragment()).refreshRecordFragment();
                if (itemIndex < viewPager.getChildCount()) {
                    viewPager.setCurrentItem(itemIndex);
                }
            }
        }
    }

    @Override
    public void moreBtnClick() {
        if (getParentFragment() instanceof NewRecordFragmentV79) {
            ViewPager viewPager = ((NewRecordFragmentV79) getParentFragment()).getViewPager();
            if (viewPager != null) {
                // Switches the parent pager to page 1.
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onPullEvent(PullToRefreshBase refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
        // When the pull resets, the cover returns to its normal size.
        if (state == PullToRefreshBase.State.RESET) {
            adjustHeaderImageHeight(0);
        }
    }

    @Override
    public NewRecordItemAdapter createAdapter() {
        return new NewRecordItemAdapter<>(activity);
    }

    /**
     * Returns at once in baby mode. A background query loads the latest offset log; if the
     * triggering event deleted that same record, none is used. onPostExecute applies the result to
     * latestDayLog and the category row, and redraws the list only for event-triggered calls.
     */
    private void refreshOffsetDayLog(GetDayLog.DayLog recordOperate) {
        if (babyStatus) {
            return;
        }
        RxUtil.executeAsync(null, new RxUtil.AsyncListener() {
            private GetDayLog.DayLog loadedDayLog;

            @Override
            public void doInBackground(Object data) {
                // Type set and offset depend on babyStatus; in the pregnant mode that reaches this
                // point, that is type 50 with offset 0.
                int[] types = NewRecordItemFragment.this.babyStatus ? new int[]{1, 2, 3} : new int[]{50};
                GetDayLog.DayLog loaded = DayLogUtil.getOffsetDayLogByType(types, NewRecordItemFragment.this.babyStatus ? 5 : 0);
                LogUtil.debug("getOffsetDayLogByType finish : " + (null != loaded ? loaded.getEventTime() : "null"));
                // Status 3 is set by dayLogOperation when the event's operation is 3.
                if (null != recordOperate && 3 == recordOperate.getStatus() && RecordUtil.isSameRecord(recordOperate, loaded)) {
                    loaded = null;
                    LogUtil.debug("getOffsetDayLogByType same deleted record");
                }
                // Held in the listener so the background result reaches onPostExecute.
                loadedDayLog = loaded;
            }

            @Override
            public void onPostExecute() {
                latestDayLog = loadedDayLog;
                if (null != recordCategory) {
                    // No log resets the row's time and tip type to 0.
                    recordCategory.setLatestDayLogTimestamp(null != latestDayLog ? DateTimeUtil.getTimestamp(latestDayLog.getEventTime()) : 0);
                    recordCategory.setTipType(null != latestDayLog ? latestDayLog.getType() : 0);
                }
                LogUtil.debug("getOffsetDayLogByType onPostExecute recordOperate : " + (null != recordOperate));
                if (null != recordOperate) {
                    NewRecordItemFragment.this.notifyAdapterChanged();
                }
            }
        });
    }

    /**
     * Baby mode only. Operation 3 deletes, 1 and 2 add or update. A delete with no rows shown, or
     * an event more than five days old, changes nothing.
     */
    private void handleDayLogOperateEvent(DayLogOperateEvent event) {
        if (babyStatus && event != null && event.getDayLog() != null) {
            GetDayLog.DayLog dayLog = event.getDayLog();
            int operation = event.getOperation();
            int type = RecordType.getTypeIndex(dayLog.getType() + dayLog.getDatainfo().getType());
            // Compares the raw type and skips the types addDayLogItems drops. Logs whose datainfo
            // is null throw here.
            if (isHeaderRowType(dayLog.getType())) {
                int count = Util.getCount(latestDayLogs);
                if (count == 0 && operation == 3) {
                    return;
                }
                long timestamp = RecordUtil.parseEventTime(dayLog.getEventTime());
                if (DateTimeUtil.getDiffDay(System.currentTimeMillis(), timestamp) > 5) {
                    return;
                }
                if (operation == 3) {
                    removeDayLogItem(dayLog, type);
                } else if (operation == 1 || operation == 2) {
                    // A type already shown replaces the first row of that type whose time is not
                    // later than the event, or that is the same record; rows are then rebound
                    // after refreshLatestDayLogViews reorders them.
                    if (isTypeShown(type)) {
                        for (int i = 0; i < count; i++) {
                            dayLog = latestDayLogs.get(i);
                            if (type == RecordType.getTypeIndex(dayLog.getType() + dayLog.getDatainfo().getType())) {
                                if (timestamp >= RecordUtil.parseEventTime(dayLog.getEventTime()) || RecordUtil.isSameRecord(event.getDayLog(), dayLog)) {
                                    latestDayLogs.set(i, event.getDayLog());
                                    break;
                                }
                            }
                        }
                        if (latestDayLogs.size() > maxLatestItems) {
                            latestDayLogs.remove(latestDayLogs.size() - 1);
                        }
                        refreshLatestDayLogViews();
                    } else {
                        // A new type goes before the first row whose time is not later than the
                        // event, or at 0 when the list is empty; with no such row nothing is
                        // inserted.
                        int insertPos = -1;
                        if (count > 0) {
                            for (int i = 0; i < count; i++) {
                                dayLog = latestDayLogs.get(i);
                                long existTimestamp = RecordUtil.parseEventTime(dayLog.getEventTime());
                                if (timestamp >= existTimestamp) {
                                    insertPos = i;
                                    break;
                                }
                            }
                        } else {
                            insertPos = 0;
                        }
                        if (insertPos >= 0) {
                            latestDayLogs.add(insertPos, event.getDayLog());
                            // Overflow past maxLatestItems drops the last row and its type flag,
                            // flags the new type, and rebinds the views from the insert position
                            // to the end instead of adding a view.
                            if (latestDayLogs.size() > maxLatestItems) {
                                dayLog = latestDayLogs.get(latestDayLogs.size() - 1);
                                setDayLogTypeFlag(dayLog, false);
                                setTypeFlag(type, true);
                                latestDayLogs.remove(latestDayLogs.size() - 1);
                                if (latestItemLayout != null) {
                                    for (int i = insertPos; i < maxLatestItems; i++) {
                                        RecordItemDayLogViewV712 dayLogView = (RecordItemDayLogViewV712) latestItemLayout.getChildAt(i);
                                        dayLogView.updateViewByData(latestDayLogs.get(i));
                                    }
                                }
                            } else {
                                // Otherwise a new view is added at the same index as the new list
                                // entry.
                                setTypeFlag(type, true);
                                RecordItemDayLogViewV712 dayLogView = new RecordItemDayLogViewV712(activity);
                                dayLogView.updateViewByData(event.getDayLog());
                                if (latestItemLayout != null) {
                                    latestItemLayout.addView(dayLogView, insertPos);
                                }
                            }
                        }
                    }
                    updateLatestEmptyView(false);
                    updateLatestTopMargins();
                }
            }
        }
    }

    public void scrollToTop2() {
        if (null != refreshListView) {
            if (null != refreshListView.getRefreshableView()) {
                // Both a smooth scroll and an immediate selection of row 0; lastScrollY resets so
                // the next delta counts from zero.
                refreshListView.getRefreshableView().smoothScrollToPositionFromTop(0, 0);
                refreshListView.getRefreshableView().setSelection(0);
            }
        }
        lastScrollY = 0;
    }

    /**
     * Hides the latest rows container when empty and lets the category view show its no-data state
     * and current time.
     */
    private void updateLatestEmptyView(boolean isEmpty) {
        if (null != latestItemLayout) {
            latestItemLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if (null != categoryView) {
            categoryView.updateNoDataViewVisibility(isEmpty);
            if (isEmpty) {
                categoryView.updateRecordNowTimeView();
            }
        }
    }

    /**
     * Appends the first log, after sorting, whose type index is not shown and not 7, as a new
     * latest row at the end.
     */
    private void addUntypedDayLogs() {
        if (dayLogs != null && typeShown != null && latestDayLogs != null) {
            GetDayLog.DayLog adding = null;
            RecordUtil.sortByEventTimeAsc(dayLogs);
            for (int i = 0; i < dayLogs.size(); i++) {
                GetDayLog.DayLog dayLog = dayLogs.get(i);
                int type = RecordType.getTypeIndex(dayLog.getType() + dayLog.getDatainfo().getType());
                if (!typeShown[type] && type != 7) {
                    adding = dayLog;
                    typeShown[type] = true;
                    break;
                }
            }
            if (adding != null) {
                insertDayLogItem(adding, latestDayLogs.size());
            }
        }
    }

    /**
     * Flags the type; at position 0 the record is marked first, and when the list is still empty
     * and the record tip was never saved it shows the tip and becomes tipRecord for checkTipFlags.
     * A full list drops its fifth entry before inserting, and the record also goes into the
     * adapter at the same position.
     */
    private void insertDayLogItem(GetDayLog.DayLog dayLog, int position) {
        GetRecordHome.Record record = new GetRecordHome.Record(dayLog);

        int type = RecordType.getTypeIndex(dayLog.getType() + dayLog.getDatainfo().getType());
        typeShown[type] = true;
        if (position == 0) {
            if (latestDayLogs.size() == 0 && !ProfileUtil.isKeyFlagSavedWithChildId("recordTip")) {
                record.setShowTip(true);
                tipRecord = record;
            }
            record.setFirst(true);
        }
        if (latestDayLogs != null) {
            if (latestDayLogs.size() == maxLatestItems) {
                latestDayLogs.remove(maxLatestItems - 1);
            }
            latestDayLogs.add(position, dayLog);
        }
        ((BaseCustomAdapter) adapter).insertItem(record, position);
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * One food row wraps the whole non-null list.
     */
    private void addFoodItem(List<GetRecordHome.FoodItem> foodList) {
        if (Util.getCount(foodList) > 0) {
            if (removeNullItems(foodList)) {
                GetRecordHome.BaseRecordItemData dataFood = new GetRecordHome.Food(foodList);
                dataFood.setPast(!isToday);
                dataFood.setFirst(true);
                ((BaseCustomAdapter) adapter).addItem(dataFood);
            }
        }
    }

    /**
     * Reapplies 10dp on the first row and 0 on the others after rows move.
     */
    private void updateLatestTopMargins() {
        if (null != latestItemLayout) {
            for (int i = 0, count = latestItemLayout.getChildCount(); i < count; i++) {
                RecordItemDayLogViewV712 dayLogView = (RecordItemDayLogViewV712) latestItemLayout.getChildAt(i);
                if (dayLogView != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dayLogView.getLayoutParams();
                    layoutParams.topMargin = i == 0 ? Util.dpToPixel(activity, 10) : 0;
                }
            }
        }
    }

    /**
     * Reorders the shown logs with sortByEventTimeAsc and rebinds views by index; with fewer views
     * than logs nothing is rebound.
     */
    private void refreshLatestDayLogViews() {
        RecordUtil.sortByEventTimeAsc(this.latestDayLogs);
        int count = latestDayLogs.size();
        if (null != this.latestItemLayout && this.latestItemLayout.getChildCount() >= count) {
            for (int i = 0; i < count; i++) {
                GetDayLog.DayLog dayLog = latestDayLogs.get(i);
                RecordItemDayLogViewV712 itemDayLogView = (RecordItemDayLogViewV712) latestItemLayout.getChildAt(i);
                if (null != itemDayLogView) {
                    itemDayLogView.updateViewByData(dayLog);
                }
            }
        }
    }

    /**
     * Reports a row only once until onScrollStateChange resets lastIsVisible. Rows with a gio
     * event send one event per non-null json payload.
     */
    private void trackItemShow(GetRecordHome.BaseRecordItemData item) {
        if (item.isLastIsVisible()) {
            return;
        }
        item.setLastIsVisible(true);
        if (item.getGioEvent() != null) {
            if (item.getGioJson() != null) {
                StatisticsUtil.onGioEvent(item.getGioEvent(), item.getGioJson());
            }
            if (item.getGioJson1() != null) {
                StatisticsUtil.onGioEvent(item.getGioEvent(), item.getGioJson1());
            }
        }
        // Type 20 knowledge rows report their 0-based position with the ad serial.
        if (item.getItemDataType() == 20) {
            if (item instanceof GetRecordHome.EarlyEducationKnowledgeItem) {
                GetRecordHome.EarlyEducationKnowledgeItem edu = (GetRecordHome.EarlyEducationKnowledgeItem) item;
                StatisticsUtil.onOurEvent(activity, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "edu_baby", "show", String.valueOf(item.getPosition() - 1), edu.getAdInfo() == null ? "null" : edu.getAdInfo().getSn());
            }
        } else if (item.getItemDataType() == 14) {
            // Type 14 cards report each non-null ad; the counter advances only on non-null ads, so
            // [a, null, b] reports a as 广告1 at 0 and b as 广告2 at 1.
            if (item instanceof GetRecordHome.EarlyEducationBean) {
                GetRecordHome.EarlyEducationBean edu = (GetRecordHome.EarlyEducationBean) item;
                if (Util.getCount(edu.getAdList()) > 0) {
                    int position = 1;
                    for (GetAdList.AdInfo ad : edu.getAdList()) {
                        if (ad != null) {
                            StatisticsUtil.onGioEvent("zaojiao_bb_edu_show", "position", "广告" + position + "展示", "AD_seat", "宝宝tab", "AD_name", "在家早教模块", "AD_title", ad.getTitle(), "mall_column_name", "广告" + position);
                            StatisticsUtil.onOurEvent(activity, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "edu_baby", "show", String.valueOf(position - 1), ad.getSn());
                            position++;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChange(AbsListView view, int scrollState) {
        // Statistics run only when scrolling stops, state 0.
        if (scrollState == 0) {
            if (null != updateListener) {
                updateListener.onScrollIdle();
            }
            int headerViewsCount = refreshListView.getRefreshableView().getHeaderViewsCount();
            // Visible rows are mapped to adapter indexes by subtracting the header count.
            int start = firstVisibleItem - headerViewsCount;
            int end = start + visibleItemCount;
            boolean hasStatistic = false;
            for (; start < end; start++) {
                T itemData = Util.getItem(adapter.getItems(), start);
                if (itemData != null && itemData.isWithStatistic()) {
                    // index is this item's list row again, compared with the first and last
                    // visible rows.
                    int index = (start + 1) - 1 + headerViewsCount;
                    boolean isFirst = index == firstVisibleItem;
                    boolean isLast = index == firstVisibleItem + visibleItemCount - 1;
                    if (!isFirst && !isLast) {
                        trackItemShow(itemData);
                    } else {
                        // Edge rows count only when enough shows: the first row when its hidden
                        // top plus the threshold stays below half its height, the last row when
                        // its visible part is at least half its height. Example: first row 300px
                        // high, 100px hidden, threshold 40 gives 140 below 150 and counts;
                        // threshold 60 gives 160 and resets.
                        View edgeRow = view.getChildAt(isFirst ? 0 : view.getChildCount() - 1);
                        if (edgeRow != null) {
                            edgeRow.getLocalVisibleRect(visibleRect);
                            int top = Math.abs(edgeRow.getTop());
                            int visibleHeight = edgeRow.getMeasuredHeight();
                            // The threshold is 40dp without a listener, else the listener's top
                            // offset.
                            int thresholdHeight = null == updateListener ? Util.dpToPixel(activity, 40) : updateListener.getTopOffset();
                            if (!isFirst || top + thresholdHeight < visibleHeight / 2) {
                                if (isLast) {
                                    if (visibleRect.bottom - visibleRect.top < visibleHeight / 2) {
                                        // Rows not counted get lastIsVisible reset so they can
                                        // report when shown again.
                                        itemData.setLastIsVisible(false);
                                    } else {
                                        trackItemShow(itemData);
                                    }
                                } else {
                                    trackItemShow(itemData);
                                }
                            } else {
                                itemData.setLastIsVisible(false);
                            }
                        }
                    }
                    hasStatistic = true;
                }
            }
            hasVisibleStatistic = hasStatistic;
        }
    }

    public boolean isBabyStatus() {
        return babyStatus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVaccineEvent(VaccineEvent event) {
        HomeIndexRequest.Vaccine vaccine = null;
        // Today only. An index of 0 means the event names the vaccine only by its own id.
        if (isToday && event != null && vaccines != null) {
            vaccine = event.getVaccine();
            int index = event.getIndex();
            boolean selected = event.isSelected();
            boolean update = false;
            if (vaccine != null) {
                if (index == 0) {
                    index = vaccine.getId();
                }
                if (Util.getCount(vaccines) > 0) {
                    for (int i = 0; i < vaccines.size(); i++) {
                        HomeIndexRequest.Vaccine vac = vaccines.get(i);
                        // An existing entry is replaced only when unselected, added, and either
                        // enabled or given a time, and when the age range covers daysSinceBirth,
                        // or it starts later but has a time, or the old entry had a time; every
                        // other case removes it.
                        if (vac.getId() == index) {
                            if (!selected && vaccine.isAdd()) {
                                if (vaccine.isEnable() || !TextUtils.isEmpty(vaccine.getInoculationTime())) {
                                    if ((vaccine.getStart_age() <= daysSinceBirth && daysSinceBirth <= vaccine.getEnd_age())
                                            || (vaccine.getStart_age() >= daysSinceBirth && !TextUtils.isEmpty(vaccine.getInoculationTime()))
                                            || !TextUtils.isEmpty(vac.getInoculationTime())) {
                                        vaccines.set(i, vaccine);
                                    } else {
                                        vaccines.remove(i);
                                    }
                                } else {
                                    vaccines.remove(i);
                                }
                            } else {
                                vaccines.remove(i);
                            }
                            update = true;
                            break;
                        }
                    }
                }
                // A vaccine not in the list is added when not flagged as added, or when its age
                // range covers daysSinceBirth, or it starts later with a time, or getDiffDay from
                // its time to the page timestamp is not negative.
                if (!update) {
                    if (vaccine.isAdd()) {
                        if ((vaccine.getStart_age() <= daysSinceBirth && daysSinceBirth <= vaccine.getEnd_age())
                                || (vaccine.getStart_age() >= daysSinceBirth && !TextUtils.isEmpty(vaccine.getInoculationTime()))
                                || (!TextUtils.isEmpty(vaccine.getInoculationTime()) && DateTimeUtil.getDiffDay(DateTimeUtil.getTimestamp(vaccine.getInoculationTime()), timestamp) >= 0)) {
                            vaccines.add(vaccine);
                        }
                    } else {
                        vaccines.add(vaccine);
                    }
                }
            }
            // Free vaccines first, then by id: ids 5 paid, 3 free and 9 free sort to 3, 9, 5.
            if (vaccines.size() > 1) {
                Collections.sort(vaccines, new Comparator<HomeIndexRequest.Vaccine>() {
                    @Override
                    public int compare(HomeIndexRequest.Vaccine v1, HomeIndexRequest.Vaccine v2) {
                        if (v1.getIs_free() && !v2.getIs_free()) {
                            return -1;
                        } else if (!v1.getIs_free() && v2.getIs_free()) {
                            return 1;
                        } else {
                            return Integer.compare(v1.getId(), v2.getId());
                        }
                    }
                });
            }

            // All vaccine rows except the title are removed, and insertPos becomes the index just
            // after the first title row.
            int count = 0;
            int insertPos = -1;
            GetRecordHome.BaseRecordItemData title = null;
            Iterator<T> it = adapter.getItems().iterator();
            while (it.hasNext()) {
                GetRecordHome.BaseRecordItemData item = it.next();
                if (item instanceof GetRecordHome.VaccineData) {
                    if (!item.isFirst()) {
                        it.remove();
                    } else {
                        if (insertPos < 0) {
                            title = (GetRecordHome.VaccineData) item;
                            insertPos = count + 1;
                        }
                    }
                } else if (insertPos >= 0) {
                    break;
                }
                count++;
            }
            // Rows are re-added from the sorted list after the title, the last one marked last;
            // the title is last only when the list is empty.
            int position = 0;
            for (HomeIndexRequest.Vaccine vac : vaccines) {
                GetRecordHome.BaseRecordItemData item = new GetRecordHome.VaccineData(vac);
                item.setLast(position++ == vaccines.size() - 1);
                ((BaseCustomAdapter) adapter).insertItem(item, insertPos);
                insertPos++;
            }
            if (title != null) {
                title.setLast(vaccines.size() == 0);
            }
            notifyAdapterChanged();
        }
    }

    /**
     * Pregnant pages for today only: a type 3 title row, last when there are no inspections, then
     * each inspection as type 3; the final one gets the page timestamp and the last flag.
     */
    private void addInspectionItems(List<GetRecordHome.Inspection> inspecetionList) {
        if (babyStatus) {
            return;
        }
        if (isToday) {
            GetRecordHome.BaseRecordItemData inspectionTitle = new GetRecordHome.Inspection();
            inspectionTitle.setItemDataType(3);
            inspectionTitle.setLast(Util.getCount(inspecetionList) == 0);
            inspectionTitle.setFirst(true);
            ((BaseCustomAdapter) adapter).addItem(inspectionTitle);
            if (Util.getCount(inspecetionList) > 0) {
                if (removeNullItems(inspecetionList)) {
                    for (GetRecordHome.Inspection inspection : inspecetionList) {
                        GetRecordHome.BaseRecordItemData item = inspection;
                        item.setItemDataType(3);
                        ((BaseCustomAdapter) adapter).addItem(item);
                    }
                    inspecetionList.get(inspecetionList.size() - 1).setTimestamp(timestamp);
                    inspecetionList.get(inspecetionList.size() - 1).setLast(true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dayLogOperation(DayLogOperateEvent event) {
        // Only baby logs of types 1 to 3 or pregnant logs of type 50 trigger the offset lookup;
        // operations other than 6 are copied into the log's status first. The header rows are
        // handled for every event.
        if (event != null && event.getDayLog() != null
                && ((babyStatus && 1 <= event.getDayLog().getType() && event.getDayLog().getType() <= 3)
                || (!babyStatus && event.getDayLog().getType() == 50))) {
            if (event.getOperation() != 6) {
                event.getDayLog().setStatus(event.getOperation());
            }
            refreshOffsetDayLog(event.getDayLog());
        }
        handleDayLogOperateEvent(event);
    }

    /**
     * 更新任务进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskProgress(TaskFinishEvent event) {
        if (event != null && adapter != null && Util.getCount(adapter.getItems()) > 0) {
            boolean showTip = false;
            // The task tip shows only on today's page, for events from the record tab, until
            // taskTip was saved.
            if (isToday && "record_tab_task".equals(event.getExtra()) && !ProfileUtil.isKeyFlagSavedWithChildId("taskTip")) {
                showTip = true;
            }
            for (T item : adapter.getItems()) {
                if (item instanceof GetRecordHome.Task) {
                    // The first task row gets the tip and one more completed task; the walk stops
                    // at the task with the event's code, marks it done and adds one completion.
                    if (item.isFirst()) {
                        firstTask = (GetRecordHome.Task) item;
                        firstTask.setShowTip(showTip);
                        firstTask.setProgress(firstTask.getProgress() + 1);
                    }
                    GetTaskDetailRequest.TaskInfor taskInfor = ((GetRecordHome.Task) item).getTaskInfor();
                    if (taskInfor != null && taskInfor.getTid() == event.getCode()) {
                        taskInfor.setIsdo(true);
                        taskInfor.setCompleteCount(taskInfor.getCompleteCount() + 1L);
                        notifyAdapterChanged();
                        return;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void prematureDeliveryChangeEvent(PrematureDeliveryChangeEvent event) {
        // The week value is compared with the 0 or 1 stored at view creation; any other value
        // refreshes the texts.
        if (event != null && event.getWeek() != prematureFlag) {
            updateHeaderTexts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChildInfo(ChildInfoUpdate event) {
        if (null != event && null != coverImage) {
            Child child = UserInforUtil.getCurChild();
            // The event's name must equal the current child's id; its extra holds the new cover
            // address, which is reloaded after 1500ms.
            if (null != child && null != child.getId() && child.getId().equals(event.getName())) {
                coverUrl = event.getExtra();
                StatisticsUtil.onGioEvent("homephoto_revise_success");
                coverImage.postDelayed(this::refreshCoverImage, 1500);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEducation(EducationEvent event) {
        // A playing education event reloads a baby page.
        if (event != null && event.isPlaying()) {
            if (babyStatus) {
                onPullDownToRefresh(null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStoryReader(StoryReadEvent event) {
        if (event != null && adapter != null && Util.getCount(adapter.getItems()) > 0) {
            for (T item : adapter.getItems()) {
                if (item instanceof GetRecordHome.PrenatalStoryAndMusic) {
                    MusicAndStory.Story story = ((GetRecordHome.PrenatalStoryAndMusic) item).getStory();
                    if (story != null && story.getId() == event.getStoryId()) {
                        // The read count moves only when the read state flips: read to unread
                        // subtracts one, unread to read adds one, otherwise it stays.
                        boolean hasRead = story.getReader() > 0;
                        boolean unread = event.getReader() == 0;
                        story.setReader(event.getReader());
                        story.setReadCount(story.getReadCount() + (hasRead ? (unread ? -1 : 0) : (unread ? 0 : 1)));
                        notifyAdapterChanged();
                        return;
                    }
                }
            }
        }
    }

    /**
     * 更新产检项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInspectionEvent(AntenatalEvent event) {
        // Today only. A positive index removes the non-title inspection with that id and marks the
        // last inspection row last; otherwise the event's inspection is merged in.
        GetRecordHome.Inspection insertInspection = null;
        if (isToday && event != null && adapter != null) {
            int index = event.getIndex();
            insertInspection = event.getInspection();
            if (index > 0) {
                Iterator<T> it = adapter.getItems().iterator();
                while (it.hasNext()) {
                    GetRecordHome.BaseRecordItemData item = it.next();
                    if (item instanceof GetRecordHome.Inspection) {
                        if (!item.isFirst()) {
                            if (((GetRecordHome.Inspection) item).getId() == index) {
                                it.remove();
                                break;
                            }
                        }
                    }
                }
                for (int i = adapter.getCount() - 1; i >= 0; i--) {
                    GetRecordHome.BaseRecordItemData item = Util.getItem(adapter.getItems(), i);
                    if (item instanceof GetRecordHome.Inspection) {
                        item.setLast(true);
                        break;
                    }
                }
            } else {
                if (null != insertInspection) {
                    int lastIndex = -1;
                    int lastItemIndex = -1;
                    // Scans backwards past trailing rows of other types, then through the last run
                    // of Inspection rows; the first other row after it stops it. It clears each row's last flag and
                    // remembers the final row and any row with the same id.
                    for (int i = adapter.getCount() - 1; i >= 0; i--) {
                        GetRecordHome.BaseRecordItemData item = adapter.getItem(i);
                        if (item instanceof GetRecordHome.Inspection) {
                            if (lastItemIndex < 0) {
                                lastItemIndex = i;
                            }
                            item.setLast(false);
                            if (((GetRecordHome.Inspection) item).getId() == insertInspection.getId()) {
                                lastIndex = i;
                            }
                        } else if (lastItemIndex >= 0) {
                            break;
                        }
                    }
                    // Same id: the run's final row is reset as last with the page timestamp, and
                    // the matching row is replaced.
                    if (lastIndex >= 0) {
                        //重置最后一项
                        adapter.getItems().get(lastItemIndex).setTimestamp(timestamp);
                        adapter.getItems().get(lastItemIndex).setLast(true);
                        ((BaseCustomAdapter) adapter).setItemAt(insertInspection, lastIndex);
                    } else {
                        // New id: inserted after the nearest earlier row in the run, ordered by
                        // antenatal time and then id; rows at times 100 and 200 with a new one at
                        // 150 put it between them. The default is right after the run.
                        long insertId = insertInspection.getId();
                        long insertAt = DateTimeUtil.getTimestampSimple(insertInspection.getAntenatalTime());

                        int insertIndex = lastItemIndex + 1;
                        for (int i = lastItemIndex; i >= 0; i--) {
                            GetRecordHome.BaseRecordItemData item = adapter.getItem(i);
                            if (item instanceof GetRecordHome.Inspection) {
                                GetRecordHome.Inspection inspection = (GetRecordHome.Inspection) item;
                                long existAt = DateTimeUtil.getTimestampSimple(inspection.getAntenatalTime());
                                if (insertAt > existAt || (insertAt == existAt && insertId > inspection.getId())) {
                                    insertIndex = i + 1;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        ((BaseCustomAdapter) adapter).insertItem(insertInspection, insertIndex);
                        // The run grew by one, so its final row is now at lastItemIndex + 1 and
                        // takes the timestamp and last flag.
                        adapter.getItems().get(lastItemIndex + 1).setTimestamp(timestamp);
                        adapter.getItems().get(lastItemIndex + 1).setLast(true);
                    }
                }
            }
            notifyAdapterChanged();
        }
    }
}
