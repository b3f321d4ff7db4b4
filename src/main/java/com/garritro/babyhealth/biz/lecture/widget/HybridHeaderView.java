/*
 * Builds the header of a lecture detail screen: it inflates its layout, wires the intro/segment
 * and lecturer/comment tabs, and fills everything from a lecture detail response.
 * updateLectureInfo is the central step. It decides whether the user may see full content, maps
 * the server status to a local display status, and may finish the hosting Activity to redirect
 * elsewhere. Click handlers and updateOnTabChange read mLecture, so they rely on updateLectureInfo
 * having run first. The PlayerControlView reports progress and play state back through
 * PlayStatusListener, and a one-second WeakHandler loop turns playback seconds into the
 * highlighted quick-location segment.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.babyhealth.biz.lecture.LecturePlayerActivity;
import com.garritro.babyhealth.biz.lecture.adapter.EmptyAdapter;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CustomSpecialView;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import io.viva.videoplayer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PlayStatusListener so the current PlayerControlView can push progress and play/pause
 * changes into the segment tracking below.
 */
public class HybridHeaderView extends BaseLinearLayout implements PlayerControlView.PlayStatusListener {

    private Context mContext;
    private PlayerControlView mPlayerControlView;

    private TextView mLectureTitleView;

    private TextView mLecturerInfoView;
    private TextView mLectureTimeView;
    private TextView mLectureCountView;
    private TextView mTimeDescView;
    /**
     * Holds the canViewFull result of the last updateLectureInfo call; updateAdView uses it to
     * decide ad visibility when the local status is 4.
     */
    private boolean mIsSpecial;

    private View mLecturerIntroView;
    private KnowledgeWebView mLecturerIntroWeb;

    private View mLectureRightsView;
    private KnowledgeWebView mLectureRightsWeb;

    /**
     * Set only once, by the first updateSelectItem call that passes a non-null list; that first
     * call also applies the intro-tab layout.
     */
    private ListView mListView = null;

    private LinearLayout mFloatingView;

    private LectureSegmentView mQuickLocationRootView;

    /**
     * Callbacks to the host screen, which owns the list, paging and floating behaviour that this
     * header toggles when tabs change.
     */
    public static interface SwitchListener {
        void onSelectionChanged(boolean lecturer);

        void onLectureOpened();

        void onTabSelected(int index);

        void setListVisible(boolean visible);

        void setFloatingEnabled(boolean enabled);

        void setPagingEnabled(boolean enabled);

        void setFloatingViewHeight(LinearLayout floatingView, int height);
    }

    private SwitchListener mListener;

    private RelativeLayout mIntroTab;
    private RelativeLayout mSegmentTab;

    private View mScriptView;
    private KnowledgeWebView mWebView;

    private View mTopPaddingView;

    /**
     * Either 0 or 1; updateOnTabChange shows the comment header only when it is 1, and switchTab
     * stores the inverse of its own tab index here.
     */
    private int mSelectIndex = 0;

    private View mLayoutTab;
    private View mLectureTab;
    private View mCommentTab;

    private TextView mLecturerView;
    private View mLecturerUnderView;
    private TextView mAllView;
    private View mAllUnderView;

    private CommentTopView mCommentTopView;

    private Detail.Lecture mLecture;

    /**
     * Created in updateLectureInfo only when the lecture has quick-location breakpoints; while
     * null, listenProgress does nothing, so no polling happens for lectures without segments.
     */
    private WeakHandler mHandler;

    private CustomSpecialView mAdView;
    private List<GetAdList.AdInfo> mAdInfoList;
    /**
     * Becomes true after updateAdView receives a non-empty list and is not reset in this class; it
     * later chooses between the ad and the top padding for spacing and floating height.
     */
    private boolean mHasAd = false;

    private EmptyAdapter mEmptyAdapter;

    private View mLecturerTimeCountView;

    private View highlightView;

    private List<Detail.QuickLocation> mLocationList;
    /**
     * Index into mLocationList of the segment currently highlighted, or -1 when none is; it lets
     * updateLocationByProgress skip redundant autoUpdate calls.
     */
    private int mCurLocation = -1;

    public HybridHeaderView(Context context) {
        this(context, null);
    }

    public HybridHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attaching to this view makes the inflated layout its children, which findViews then
        // looks up by id.
        LayoutInflater.from(context).inflate(R.layout.hybrid_lecture_header_view, this, true);

        findViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HybridHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.hybrid_lecture_header_view, this, true);

        findViews();
    }

    private void findViews() {
        mPlayerControlView = findViewById(R.id.live_view);
        // The listener is registered before any data is loaded so progress and status callbacks
        // reach this header from the start.
        mPlayerControlView.setPlayStatusListener(this);
        mLectureTitleView = findViewById(R.id.lecture_title);

        mLecturerInfoView = findViewById(R.id.lecturer_info);

        mLectureTimeView = findViewById(R.id.lecturer_time_info);

        mLectureCountView = findViewById(R.id.lecturer_count_info);

        mTimeDescView = findViewById(R.id.lecturer_time_desc);

        mTopPaddingView = findViewById(R.id.lecture_top_padding);

        mLecturerTimeCountView = findViewById(R.id.lecturer_time_count_view);

        mLecturerIntroView = findViewById(R.id.lecturer_introduce_view);
        mLecturerIntroWeb = findViewById(R.id.lecturer_introduce);

        mLectureRightsView = findViewById(R.id.lecturer_rights_view);
        mLectureRightsWeb = findViewById(R.id.lecture_rights);

        mQuickLocationRootView = findViewById(R.id.location_root_view);
        mFloatingView = findViewById(R.id.lecture_floating_view);

        highlightView = findViewById(R.id.lecturer_highlight);

        mIntroTab = findViewById(R.id.album_intro_tab);
        // The intro tab restores the intro layout, and the segment tab switches to the segment
        // list and logs an event; the segment handler reads mLecture, so both depend on
        // updateLectureInfo having set it.
        mIntroTab.setOnClickListener(new WithoutDoubleClickCheckListener(v -> updateOnTabChange(true)));
        mSegmentTab = findViewById(R.id.lecture_list_tab);
        mSegmentTab.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            updateOnTabChange(false);
            StatisticsUtil.onGioEvent("viplecture_anthology", "contentID", String.valueOf(mLecture.getId()));
        }));
        mScriptView = findViewById(R.id.lecture_note_view);
        // Opens the full manuscript as rich text; the view is shown only when the manuscript is
        // non-empty (see updateLectureInfo).
        mScriptView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            StatisticsUtil.onGioEvent("viplecture_notes", "contentID", String.valueOf(mLecture.getId()));
            RouterUtil.openRichText(mLecture.getTitle(), mLecture.getFullManuscript());
        }));
        mWebView = findViewById(R.id.lecture_introduce_info);

        mLayoutTab = findViewById(R.id.layout_tab_placeholder);
        mLectureTab = findViewById(R.id.lecturer_view);
        mCommentTab = findViewById(R.id.all_view);

        mLecturerView = findViewById(R.id.lecturer);
        mLecturerUnderView = findViewById(R.id.lecturer_under);
        mAllView = findViewById(R.id.all);
        mAllUnderView = findViewById(R.id.all_under);

        // Both tabs share one listener; switchTab tells them apart by view id.
        mLectureTab.setOnClickListener(mSwitchListener);
        mCommentTab.setOnClickListener(mSwitchListener);

        mAdView = findViewById(R.id.lecture_ad_view);

        // Ad width is the screen width minus 30dp, and the height keeps a 120:345 ratio with
        // integer division. For example, 1080px at density 3 gives 1080 − 90 = 990 wide and 120 ×
        // 990 / 345 = 344 high.
        int adWidth = getContext().getResources().getDisplayMetrics().widthPixels - ScreenUtil.dip2px(getContext(), 30);
        UIUtil.setLinearLayoutParams(mAdView, adWidth, 120 * adWidth / 345);

        mCommentTopView = findViewById(R.id.comment_top_view);
        mCommentTopView.showBottomLine();
        // The comment tab and header stay hidden until updateLectureInfo checks the community
        // switch and the lecture's comment setting.
        mCommentTab.setVisibility(View.GONE);
        mCommentTopView.setVisibility(View.GONE);
    }

    /**
     * If the community is off, no lecture is loaded, or comments are closed, the header is hidden
     * whatever visible says. Otherwise it follows visible and is refreshed with update().
     */
    private void updateCommentTopView(boolean visible) {
        if (mCommentTopView != null) {
            if (BaseApplication.isCommunityOff() || mLecture == null || mLecture.isCommentClosed()) {
                mCommentTopView.setVisibility(View.GONE);
            } else {
                mCommentTopView.setVisibility(visible ? View.VISIBLE : View.GONE);
                mCommentTopView.update();
            }
        }
    }

    CustomSpecialView.OnPageChangeListener mOnPageChangeListener = new CustomSpecialView.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Negative positions are skipped, so only real pages report an ad exposure.
            if (position >= 0) {
                onGioLectureAdEvent(position);
            }
        }
    };

    /**
     * Intro mode re-enables the list, floating and paging through the listener, shows the tab bar,
     * and shows the comment header only when mSelectIndex is 1. Segment mode disables floating and
     * paging and hides the tab bar and comment header. setListVisible is only ever called with
     * true here.
     */
    private void updateOnTabChange(boolean isIntro) {
        if (isIntro) {
            if (mListener != null) {
                mListener.setListVisible(true);
                mListener.setFloatingEnabled(true);
                mListener.setPagingEnabled(true);
            }

            updateCommentTopView(mSelectIndex == 1);
            mLayoutTab.setVisibility(View.VISIBLE);
        } else {
            if (mListener != null) {
                mListener.setFloatingEnabled(false);
                mListener.setPagingEnabled(false);
            }

            mCommentTopView.setVisibility(View.GONE);
            mLayoutTab.setVisibility(View.GONE);
        }

        // The segment list and the highlight block swap places. The rights and lecturer intros
        // appear only in intro mode and only when their text is non-empty.
        mQuickLocationRootView.setVisibility(isIntro ? View.GONE : View.VISIBLE);
        highlightView.setVisibility(isIntro ? View.VISIBLE : View.GONE);
        mLectureRightsView.setVisibility(isIntro && !TextUtils.isEmpty(mLecture.getRightsIntroduction()) ? View.VISIBLE : View.GONE);
        mLecturerIntroView.setVisibility(isIntro && !TextUtils.isEmpty(mLecture.getLecturerIntroduction()) ? View.VISIBLE : View.GONE);

        // Relies on layout order: child 0 of each tab is the BaseTextView label and child 1 is the
        // selection indicator. The selected tab gets the c6_4a style and the other gets c21.
        BaseTextView baseTextView = (BaseTextView) mIntroTab.getChildAt(0);
        if (baseTextView != null) {
            baseTextView.setTextAppearance(isIntro ? R.style.text_color_c6_4a : R.style.text_color_c21);
        }

        View selectView = mIntroTab.getChildAt(1);
        if (selectView != null) {
            selectView.setVisibility(isIntro ? View.VISIBLE : View.GONE);
        }

        baseTextView = (BaseTextView) mSegmentTab.getChildAt(0);
        if (baseTextView != null) {
            baseTextView.setTextAppearance(isIntro ? R.style.text_color_c21 : R.style.text_color_c6_4a);
        }

        selectView = mSegmentTab.getChildAt(1);
        if (selectView != null) {
            selectView.setVisibility(isIntro ? View.GONE : View.VISIBLE);
        }
    }

    private View.OnClickListener mSwitchListener = v -> {
        // Taps that ButtonClickUtil reports as a fast double click are dropped before switching
        // tabs.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        switchTab(v);
    };

    public void updateAdView(List<GetAdList.AdInfo> adInfoList, AdClickListener listener) {
        // A null or empty list leaves the previous ad state, mAdInfoList and mHasAd unchanged.
        if (mAdView != null && Util.getCount(adInfoList) > 0) {
            for (GetAdList.AdInfo ad : adInfoList) {
                // Each ad is tagged with the lecture id, or null if updateLectureInfo has not yet
                // run.
                ad.addSourceDataParams("lecture", "id", mLecture == null ? null : mLecture.getId());
            }
            mAdInfoList = adInfoList;
            mHasAd = true;
            mAdView.setAutoScroll(false);
            mAdView.initSpecialPagerView(Util.getCount(adInfoList), adInfoList, false, 15);
            // Only when the local status is 4 does this call change visibility, showing ads just
            // for users who can view full content; in other states the current visibility is kept.
            if (mLecture != null && mLecture.getCurLectureStatus() == 4) {
                mAdView.setVisibility(mIsSpecial ? View.VISIBLE : View.GONE);
            }
            mAdView.setAdClickListener(listener);
            mAdView.setOnPageChangeListener(mOnPageChangeListener);

            // Exposure for the first page is reported here only when the banner is actually
            // visible; later pages report through mOnPageChangeListener.
            if (mAdView.getVisibility() == View.VISIBLE) {
                onGioLectureAdEvent(0);
            }
        }
    }

    /**
     * Page index 1 is the page that shows the comment header.
     */
    public void updateCommentViewByPageIndex(int index) {
        updateCommentTopView(index == 1);
    }

    /**
     * Takes the views as parameters so the same styling can be applied to any lecturer/all pair.
     * The chosen label gets c6_4a and an underline, and the other gets c4_9B. The comment header
     * is shown when the "all" side is chosen.
     */
    public void updateSelectedStatus(boolean isLecturer, TextView lecturerView, View lecturerUnderView, TextView allView, View allUnderView) {
        if (isLecturer) {
            lecturerView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c6_4a));
            lecturerUnderView.setVisibility(View.VISIBLE);
            allView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4_9B));
            allUnderView.setVisibility(View.GONE);
        } else {
            lecturerView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4_9B));
            lecturerUnderView.setVisibility(View.GONE);
            allView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c6_4a));
            allUnderView.setVisibility(View.VISIBLE);
        }

        updateCommentTopView(!isLecturer);
    }

    /**
     * Styles this header's own tab pair, then tells the host which side is selected.
     */
    private void updateSelectedStatus(boolean isLecturer) {
        updateSelectedStatus(isLecturer, mLecturerView, mLecturerUnderView, mAllView, mAllUnderView);

        if (mListener != null) {
            mListener.onSelectionChanged(isLecturer);
        }
    }

    /**
     * A tap on lecturer_view gives index 1 and anything else gives 0. The comment header shows for
     * index 0, and mSelectIndex stores index ^ 1. For example, tapping all_view gives index 0,
     * selects the "all" side, shows comments, stores 1 and calls onTabSelected(1).
     */
    public void switchTab(View view) {
        int id = view.getId();
        int index = id == R.id.lecturer_view ? 1 : 0;
        updateSelectedStatus(index != 0);

        updateCommentTopView(index == 0);

        mSelectIndex = index ^ 1;

        if (mListener != null) {
            mListener.onTabSelected(mSelectIndex);
        }
    }

    /**
     * Index 0 means the lecturer side, matching what switchTab stores. Only the first non-null
     * listView is kept and triggers the intro layout; later calls just restyle the tabs.
     */
    public void updateSelectItem(int index, ListView listView) {
        mSelectIndex = index;
        updateSelectedStatus(index == 0);

        if (listView != null && mListView == null) {
            mListView = listView;
            updateOnTabChange(true);
        }
    }

    /**
     * Applies the same closure rule as updateCommentTopView, but to the tab rather than the
     * header.
     */
    public void showCommentView(boolean show) {
        if (BaseApplication.isCommunityOff() || mLecture == null || mLecture.isCommentClosed()) {
            mCommentTab.setVisibility(View.GONE);
        } else {
            mCommentTab.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns true when it has finished the hosting Activity, either to bind a phone or to open
     * the player, and the caller should stop there. mContext is cast to Activity, so this view
     * must be created with an Activity context.
     */
    public boolean updateLectureInfo(Detail.DetailResponseData detailResponseData, SwitchListener listener) {
        mLecture = detailResponseData.getLecture();

        mLecture.setCollection(detailResponseData.isCollection());
        mListener = listener;
        mLectureTitleView.setText(mLecture.getTitle());
        // A fixed label prefix is stripped from the lecturer and time strings, and null becomes an
        // empty string.
        mLecturerInfoView.setText(mLecture.getLecturer() == null ? "" : mLecture.getLecturer().replaceAll("讲师：", ""));
        mLectureTimeView.setText(mLecture.getTimeInfo() == null ? "" : mLecture.getTimeInfo().replaceAll("时间：", ""));
        mLectureCountView.setText(String.valueOf(mLecture.getListenerCount()));

        mLecturerIntroView.setVisibility(TextUtils.isEmpty(mLecture.getLecturerIntroduction()) ? GONE : VISIBLE);
        Util.loadContent(mLecturerIntroWeb, mLecture.getLecturerIntroduction());

        mLectureRightsView.setVisibility(TextUtils.isEmpty(mLecture.getRightsIntroduction()) ? GONE : VISIBLE);
        Util.loadContent(mLectureRightsWeb, mLecture.getRightsIntroduction());

        if (BaseApplication.isCommunityOff() || mLecture.isCommentClosed()) {
            mCommentTab.setVisibility(View.GONE);
            mCommentTopView.setVisibility(View.GONE);
        } else {
            mCommentTab.setVisibility(View.VISIBLE);
            mCommentTopView.setVisibility(View.VISIBLE);
        }

        // Full access is granted if any one of these holds: VIP on a lecture that is not
        // VIP-compose, a free lecture, a user who is not a normal user, an explicit allow flag, or
        // a recorded purchase.
        boolean canViewFull = (detailResponseData.isVip() && !mLecture.isVipCompose()) || mLecture.isFree() || !mLecture.isNormalUser() || detailResponseData.isAllow() || (detailResponseData.getBuyInfo() != null && detailResponseData.getBuyInfo().isBuy());
        mIsSpecial = canViewFull;
        // A normal user with VIP on a paid lecture but no bound phone is sent to phone binding,
        // and the screen closes before any status is mapped.
        if (!mLecture.isFree() && mLecture.isNormalUser() && detailResponseData.isVip() && !detailResponseData.isMobileBind()) {
            RouterUtil.openBindPhoneTrue();
            ((Activity) mContext).finish();
            return true;
        }

        // Map the server-side lecture status to the local display status
        switch (mLecture.getStatus()) {
            // Server status 1 selects the lecturer side and becomes local status 2 with full
            // access, or 1 without it.
            case 1:
                updateSelectedStatus(true);
                mLecture.setCurLectureStatus(canViewFull ? 2 : 1);
                break;
            // Server status 2 with full access hands off to LecturePlayerActivity and closes this
            // screen; without access it becomes local status 1.
            case 2:
                if (canViewFull) {
                    LecturePlayerActivity.startLectureActivity(mContext, mLecture);
                    ((Activity) mContext).finish();
                    return true;
                } else {
                    mLecture.setCurLectureStatus(1);
                }
                break;
            // Server status 3 shows the comment tab, notifies the host, selects the lecturer side
            // only with full access, and becomes local status 4. Other statuses leave the local
            // status as it was.
            case 3:
                showCommentView(true);
                if (mListener != null) {
                    mListener.onLectureOpened();
                }
                updateSelectedStatus(canViewFull);
                mLecture.setCurLectureStatus(4);
                break;
            default:
                break;
        }

        // Full-access users get the formal introduction, and others get the non-VIP introduction.
        Util.loadContent(mWebView, canViewFull ? mLecture.getFormalIntroduction() : mLecture.getNonvipIntroduction());

        switch (mLecture.getCurLectureStatus()) {
            case 1:
                mWebView.setVisibility(View.VISIBLE);
                if (mAdView != null) {
                    mAdView.setVisibility(GONE);
                }

                break;
            case 2:
                if (mAdView != null) {
                    mAdView.setVisibility(GONE);
                }
                break;
            case 4:
                if (mEmptyAdapter == null) {
                    mEmptyAdapter = new EmptyAdapter();
                }
                if (canViewFull) {
                    mFloatingView.setVisibility(View.VISIBLE);
                    // With full access, the time field shows the formatted video duration instead
                    // of the time info, and its label changes to match.
                    mLectureTimeView.setText(StringUtils.formatDurationChinese(mLecture.getVideoDuration()));
                    mTimeDescView.setText("讲座时长");
                    mLecturerInfoView.setText(mLecture.getLecturer() == null ? "" : mLecture.getLecturer().replaceAll("讲师：", ""));
                    mLectureCountView.setText(String.valueOf(mLecture.getListenerCount()));

                    boolean hasLocation = Util.getCount(detailResponseData.getBreakpointList()) > 0;
                    if (!hasLocation) {
                        detailResponseData.setBreakpointList(new ArrayList<>());
                    } else {
                        mLocationList = detailResponseData.getBreakpointList();
                        // Each segment's duration is the next segment's start minus its own, and
                        // the last one runs to the video end (milliseconds divided by 1000). For
                        // example, starts 0, 120, 300 in a 600000 ms video give 120, 180 and 300.
                        for (int index = 0; index < mLocationList.size(); index++) {
                            Detail.QuickLocation quickLocation = detailResponseData.getBreakpointList().get(index);
                            if (index == mLocationList.size() - 1) {
                                quickLocation.setDuration(mLecture.getVideoDuration() / 1000 - quickLocation.getLocationTimestamp());
                            } else {
                                quickLocation.setDuration(mLocationList.get(index + 1).getLocationTimestamp() - quickLocation.getLocationTimestamp());
                            }
                            LogUtil.debug("duration[" + index + "]=" + quickLocation.getDuration()
                                    + ", start-end[" + quickLocation.getLocationTimestamp() + "-" + quickLocation.getBreakEnd() + "]");
                        }

                        // The handler exists only when segments exist, so the progress polling
                        // loop can start only for segmented lectures.
                        if (mHandler == null) {
                            mHandler = new WeakHandler(mContext, null);
                        }
                    }
                    // A marker entry flagged as last is appended after the durations are computed,
                    // so it is not given a duration by the loop above.
                    Detail.QuickLocation quickLocation = new Detail.QuickLocation();
                    quickLocation.setLast(true);
                    detailResponseData.getBreakpointList().add(quickLocation);
                    mQuickLocationRootView.initViews(detailResponseData.getBreakpointList(), mPlayerControlView, mLecture);

                    mScriptView.setVisibility(TextUtils.isEmpty(mLecture.getFullManuscript()) ? GONE : View.VISIBLE);
                    // Delayed 500 ms so the rows have been measured. The floating height is the
                    // time/count row plus either the ad height (when an ad exists) or the top
                    // padding height.
                    mFloatingView.postDelayed(() -> {
                        int floatingViewHeight = (mLecturerTimeCountView.getHeight() + (mHasAd ? mAdView.getHeight() : mTopPaddingView.getHeight()));
                        if (mListener != null) {
                            mListener.setFloatingViewHeight(mFloatingView, floatingViewHeight);
                        }
                    }, 500);
                } else {
                    mFloatingView.setVisibility(View.GONE);
                }

                // The top padding takes the ad's place as spacing when there is no ad.
                mTopPaddingView.setVisibility(mHasAd ? View.GONE : View.VISIBLE);

                // An existing ad is shown only to full-access users, and the exposure event fires
                // only when it is shown.
                if (mAdView != null && mHasAd) {
                    mAdView.setVisibility(canViewFull ? View.VISIBLE : View.GONE);
                    if (canViewFull) {
                        onGioLectureAdEvent(0);
                    }
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * The tab bar height, plus the comment header height only when comments can be shown.
     */
    public int getTabViewHeight() {
        return mLayoutTab.getHeight() + ((BaseApplication.isCommunityOff() || mLecture == null || mLecture.isCommentClosed())
                ? 0 : mCommentTopView.getHeight());
    }

    public int getVideoViewHeight() {
        return mPlayerControlView.getHeight();
    }

    public BaseWebView getWebView() {
        return mWebView;
    }

    public boolean isAdViewShow() {
        return mAdView != null && mAdView.getVisibility() == View.VISIBLE;
    }

    public CommentTopView getCommentTopView() {
        return mCommentTopView;
    }

    public void updateCommentCount(int commentCount, boolean isUpdatePin) {
        if (mCommentTopView != null) {
            mCommentTopView.updateCount(commentCount, isUpdatePin);
        }
    }

    public void initCommentCount(int commentCount) {
        if (mCommentTopView != null) {
            mCommentTopView.updateCountView(commentCount);
        }
    }

    /**
     * Forwards pause/resume to the intro web view so it follows the host lifecycle.
     */
    public void pauseResumeWebView(boolean pause) {
        if (mWebView != null) {
            if (pause) {
                mWebView.onPause();
            } else {
                mWebView.onResume();
            }
        }
    }

    public PlayerControlView getPlayControlView() {
        return mPlayerControlView;
    }

    @Override
    public void updateProgress(long progress) {
        // The player reports milliseconds, and segment lookup works in whole seconds.
        updateLocationByProgress(progress / 1000);
    }

    /**
     * Returns early when there are no segments or playback is before the first start. The current
     * segment is kept if progress lies strictly inside it. Otherwise the first segment with start
     * ≤ progress < breakEnd wins. For example, [0,120) and [120,300) at 150 give index 1, and only
     * a changed index reaches autoUpdate.
     */
    public void updateLocationByProgress(long progressInSecond) {
        if (Util.getCount(mLocationList) <= 0) {
            return;
        }
        if (progressInSecond < mLocationList.get(0).getLocationTimestamp()) {
            return;
        }

        if (mCurLocation != -1 && mLocationList.get(mCurLocation).getLocationTimestamp() < progressInSecond && progressInSecond < mLocationList.get(mCurLocation).getBreakEnd()) {
            return;
        }
        int index = 0;
        boolean inRange = false;
        for (Detail.QuickLocation quickLocation : mLocationList) {
            if (quickLocation.getLocationTimestamp() <= progressInSecond && progressInSecond < quickLocation.getBreakEnd()) {
                inRange = true;
                break;
            }
            index++;
        }

        if (!inRange) {
            index = -1;
        }
        LogUtil.debug("index : " + index + ", progress : " + progressInSecond);
        if (index != -1 && index != mCurLocation) {
            mCurLocation = index;
            mQuickLocationRootView.autoUpdate(index);
        }
    }

    /**
     * Checks progress once, then reposts itself after one second for as long as the player reports
     * it is playing, which forms a self-sustaining poll.
     */
    private Runnable mProgressCheck = new Runnable() {
        @Override
        public void run() {
            updateLocationByProgress(mPlayerControlView.getPlayProgress() / 1000);
            listenProgress(mPlayerControlView.isPlaying());
        }
    };

    private void listenProgress(boolean start) {
        if (mHandler != null) {
            if (start) {
                mHandler.postDelayed(mProgressCheck, 1000);
            } else {
                mHandler.removeCallbacks(mProgressCheck);
            }
        }
    }

    /**
     * When playback stops, polling is cancelled and the highlight is cleared, so the next play
     * rescans from scratch.
     */
    @Override
    public void updateListenerByStatus(boolean isPlaying) {
        listenProgress(isPlaying);
        if (!isPlaying) {
            mCurLocation = -1;
            if (mQuickLocationRootView != null) {
                mQuickLocationRootView.autoUpdate(-1);
            }
        }
    }

    /**
     * The old player's surface is destroyed, it is stopped and hidden, and the new player is shown
     * and registered. The segment view is pointed at it so seeking uses the new player.
     */
    public void updatePlayControlView(PlayerControlView playControlView) {
        mPlayerControlView.destroySurface();
        mPlayerControlView.stop();
        mPlayerControlView.setVisibility(View.GONE);
        playControlView.setVisibility(View.VISIBLE);
        mPlayerControlView = playControlView;
        mPlayerControlView.setPlayStatusListener(this);
        if (mQuickLocationRootView != null) {
            mQuickLocationRootView.updatePlayerView(mPlayerControlView);
        }
    }

    /**
     * position indexes mAdInfoList directly, and null entries are skipped without logging.
     */
    private void onGioLectureAdEvent(int position) {
        if (Util.getCount(mAdInfoList) > 0) {
            GetAdList.AdInfo ad = mAdInfoList.get(position);
            if (ad != null) {
                StatisticsUtil.onGioLectureAdEvent("lecture_exposure", ad.getTitle(), ad.getEntityId(), "讲座回放banner");
            }
        }
    }
}
