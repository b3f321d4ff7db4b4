/*
 * Runs a live-lecture home screen: a list header shows the top live (cover, status, countdown,
 * reserve and share actions, question entry) and a stack of upcoming preview rows, and the list
 * below holds paged past lives. A pull-down or a finished countdown calls refreshData, which
 * resets the page and calls loadData(true): it fetches the index, stores currentLive, shareUrl,
 * liveType and liveTypeContent, clears the list, requests the first history page and rebuilds the
 * header. A pull-up calls loadData(false), which asks only for the next history page with the
 * stored live id and type. The page counter advances only when a history response succeeds. The
 * requesting flag carries a header tap across the index reload so that a live which has since
 * started opens on its own.
 */
package com.garritro.lib.live.room.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.adapter.LiveHistoryAdapter;
import com.garritro.lib.live.room.api.LiveAppointmentApi;
import com.garritro.lib.live.room.api.LiveBean;
import com.garritro.lib.live.room.api.LiveHistoryApi;
import com.garritro.lib.live.room.api.LiveIndexApi;
import com.garritro.lib.live.room.util.LiveShareUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public class LiveHomeFragment extends BaseRefreshFragment<LiveHistoryApi.LiveHistoryBean, LiveHistoryApi.LiveHistoryRsp> {
    /**
     * Sent to LiveIndexApi and to the detail page opened by a header tap. onViewCreated overwrites
     * it from the "type" argument.
     */
    protected int sourceType = 1;

    private ImageView headerBgImage;
    private RelativeLayout headLayout;
    private TextView titleText;
    private TextView hintText;
    private TextView timerText;
    private ImageView shadeImage;
    private LinearLayout timerLayout;
    private RelativeLayout statusLayout;
    private ImageView playIcon;
    private TextView introduceText;
    private TextView statusHintText;
    private ImageView statusIcon;
    private LinearLayout previewLayout;
    private LinearLayout previewContainer;
    private ImageView fireIcon;
    private TextView lookCountText;
    /**
     * Taken from statusIcon's background in initViews. It runs while the top live is in progress
     * and is stopped through stopStatus.
     */
    private AnimationDrawable statusAnimation;
    private TextView historyText;
    private LinearLayout introduceLayout;
    private RelativeLayout questionLayout;
    /**
     * Comes from the index response. When it is empty, the right-button share does nothing and
     * buildShareContent returns null.
     */
    private String shareUrl;
    /**
     * At most one countdown runs at a time, because startCountDown cancels the previous one before
     * creating a new one.
     */
    private CountDownTimer countDownTimer;
    private View headerView;
    /**
     * The top live from the latest index response, or null when there is none. The header buttons,
     * the right-button share and the share receiver read it, and it supplies the live id for each
     * history page request.
     */
    private LiveBean currentLive;
    /**
     * Set only by a header tap on an upcoming live whose start time has passed. It is cleared by
     * the index response callbacks.
     */
    private boolean requesting; //是否正在请求直播首页

    /**
     * Set to 1 just before the header or a preview row opens sharing, and set back to 0 once the
     * receiver has logged a share.
     */
    private int shareSource = 0; // 0表示首页，1表示预告
    private TextView subscribeText;
    private TextView shareText;
    /**
     * The type from the index response. It is passed to every history request, to the adapter, and
     * to the auto-open of the detail page.
     */
    private int liveType;
    /**
     * The content label from the index response. It is used as the title, as the share text and on
     * every statistics event.
     */
    private String liveTypeContent;

    /**
     * 初始化
     */
    @Override
    public void initViews() {
        // The header is inflated without a parent and then added to the list as a header view, so
        // it scrolls with the history rows.
        super.initViews();
        headerView = View.inflate(getContext(), R.layout.header_live_home_layout, null);
        titleText = headerView.findViewById(R.id.head_live_title_tv);
        hintText = headerView.findViewById(R.id.head_live_hint_tv);
        statusHintText = headerView.findViewById(R.id.live_status_hint_tv);
        lookCountText = headerView.findViewById(R.id.live_look_count_tv);
        headerBgImage = headerView.findViewById(R.id.head_live_bg_iv);
        fireIcon = headerView.findViewById(R.id.live_status_fire_icon_iv);
        playIcon = headerView.findViewById(R.id.head_live_play_iv);
        statusLayout = headerView.findViewById(R.id.live_status_rl);
        previewLayout = headerView.findViewById(R.id.live_preview_ll);
        previewContainer = headerView.findViewById(R.id.preview_live_ll);
        timerLayout = headerView.findViewById(R.id.head_live_timer_ll);
        timerText = headerView.findViewById(R.id.head_live_timer_tv);
        statusIcon = headerView.findViewById(R.id.live_status_icon_iv);
        introduceText = headerView.findViewById(R.id.live_introduce_tv);
        shadeImage = headerView.findViewById(R.id.live_shade_iv);
        historyText = headerView.findViewById(R.id.live_history_tv);
        headLayout = headerView.findViewById(R.id.head_live_rl);
        introduceLayout = headerView.findViewById(R.id.head_introduce_ll);
        questionLayout = headerView.findViewById(R.id.top_question_rl);
        subscribeText = headerView.findViewById(R.id.header_subscribe_view);
        shareText = headerView.findViewById(R.id.header_share_view);
        subscribeText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                // appointLive sets the bean's appointment to 1 on success while this listener
                // stays attached. This check therefore blocks a second reservation of the same
                // live.
                if (currentLive.getAppointment() == 0) {
                    appointOrNotify(subscribeText, currentLive);
                }
            }
        });
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                // Marks the share as a preview share, so the receiver labels the success event
                // that way.
                shareSource = 1;
                RouterUtil.openShareWithCopy(LiveShareUtil.buildShareContent(activity, currentLive.getLiveId(), currentLive.getShareLiveDetailUrl(), currentLive.getLiveName(), currentLive.getLiveIntro(), currentLive.getLiveCover(), currentLive.getLiveLecturer(), liveTypeContent, currentLive.getMiniproPath(), currentLive.getMiniproUserName(), ShareContent.ContentType.LiveSpecial), "", null);
            }
        });
        // The cast relies on the status icon's background being an AnimationDrawable in the
        // layout.
        statusAnimation = (AnimationDrawable) statusIcon.getBackground();
        refreshListView.getRefreshableView().addHeaderView(headerView);
        // The header stays hidden until the first successful index response, so its empty views
        // never show.
        headerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(headerView, View.GONE);

    }

    /**
     * 取消Timer
     */
    public void cancelTimer() {
        // The field is not cleared here; startCountDown replaces it, and onDestroy sets it to
        // null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Stops the live animation and also any countdown. updatePlayIcon(false) reaches this for
     * upcoming and ended lives.
     */
    public void stopStatus() {
        if (statusAnimation != null) {
            statusAnimation.stop();
        }
        cancelTimer();
    }

    /**
     * 更新状态
     */
    private void updateStatus(String statusStr, int drawable, boolean playVisible, boolean timerVisible, boolean fireVisible,
                              boolean statusIconVisible, String introduceStr, String lookCountStr) {
        // statusStr is the badge text and drawable is its background. lookCountStr fills the count
        // label: the start time for an upcoming live, the view count otherwise.
        statusHintText.setText(statusStr);
        statusLayout.setBackgroundResource(drawable);
        playIcon.setVisibility(playVisible ? View.VISIBLE : View.GONE);
        // The timer row and the shade over the cover are shown or hidden together.
        int timerVisibility = timerVisible ? View.VISIBLE : View.GONE;
        timerLayout.setVisibility(timerVisibility);
        VdsAgent.onSetViewVisibility(timerLayout, timerVisibility);
        introduceText.setText(introduceStr);
        // The intro is hidden when the text is empty. The in-progress and ended states always pass
        // "", so only an upcoming live shows its intro.
        int introduceVisibility = !TextUtils.isEmpty(introduceStr) ? View.VISIBLE : View.GONE;
        introduceText.setVisibility(introduceVisibility);
        VdsAgent.onSetViewVisibility(introduceText, introduceVisibility);
        shadeImage.setVisibility(timerVisible ? View.VISIBLE : View.GONE);
        lookCountText.setText(lookCountStr);
        updateFireIcon(fireVisible);
        // For any state with statusIconVisible false, this call goes through stopStatus and
        // cancels a running countdown. It runs before bindLiveInfo posts a new one.
        updatePlayIcon(statusIconVisible);
    }


    /**
     * The "type" value stored here is read back as sourceType in onViewCreated.
     */
    public static LiveHomeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        LiveHomeFragment fragment = new LiveHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Index and history results are handled by the anonymous listeners in loadData and
     * loadHistory, so this callback does nothing.
     */
    @Override
    public void onSuccess(LiveHistoryApi.LiveHistoryRsp liveHistoryRsp, String url, String errorCode, String errorDesc, boolean success) {

    }

    /**
     * 开始计时器
     */
    public void startCountDown(long time) {
        // time is the number of milliseconds left, and the display updates once a second. Any
        // earlier timer is cancelled first so that two timers never write timerText.
        cancelTimer();
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3,725,400 ms left gives 3725 s, which yields hour 1, minute 2 and
                // sec 5, shown as "01:02:05". More than 99 hours prints three digits.
                long second = millisUntilFinished / 1000;
                int hour = (int) second / 3600;
                int minute = (int) (second % 3600) / 60;
                int sec = (int) (second % 3600) % 60;
                timerText.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", sec));
            }

            @Override
            public void onFinish() {
                // When the timer reaches zero, the screen reloads so the header can switch from
                // the upcoming state to the live state.
                timerText.setText("00:00:00");
                refreshData();
            }
        };
        countDownTimer.start();
    }

    private void refreshData() {
        // The page goes back to the first page before a full reload. Each successful history
        // response then moves it forward by one.
        page = 1;
        loadData(true);
    }

    /**
     * 绑定Live业务数据
     */
    private void bindLiveInfo(LiveBean liveBean, List<LiveBean> previewList) {
        // A null top live hides the header's cover and intro areas. The preview rows further down
        // are bound either way.
        if (liveBean != null) {
            // 0 means not yet reserved. Any other value shows the reserved style.
            if (liveBean.getAppointment() == 0) {
                subscribeText.setBackgroundResource(R.drawable.shape_corner16_c2_bg);
                subscribeText.setTextColor(getResources().getColor(R.color.c8));
                subscribeText.setText("预约");
            } else {
                subscribeText.setBackgroundResource(R.drawable.shape_live_reserved_bg);
                subscribeText.setTextColor(getResources().getColor(R.color.white));
                subscribeText.setText("已预约");
            }
            ShapeUtil.setSolidBackground(questionLayout, 6, 0, true, 0x2655CEAC, null);
            // The question entry appears only when the recruit status is 1.
            int questionVisibility = liveBean.getRecuritStatus() == 1 ? View.VISIBLE : View.GONE;
            questionLayout.setVisibility(questionVisibility);
            VdsAgent.onSetViewVisibility(questionLayout, questionVisibility);
            questionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    RouterUtil.openLiveQuestionDefault(liveBean.getLiveId());
                }
            });
            introduceLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(introduceLayout, View.VISIBLE);
            headLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(headLayout, View.VISIBLE);
            // The cover is requested cropped to the full screen width and a height of 200dp.
            ImageUtil.displayImage(Util.getCropImageUrl(liveBean.getLiveCover(), ScreenUtil.getScreenWidth(getContext()), Util.dpToPixel(getContext(), 200)), headerBgImage);
            titleText.setText(liveBean.getLiveName());
            hintText.setText(liveBean.getLiveLecturer());
            final int liveStatus = liveBean.getLiveStatus();
            // Status 0 is upcoming, 1 is in progress and 2 is ended. Any other value skips
            // updateStatus, so the badge keeps whatever the previous bind set.
            if (liveStatus == 0) {
                String timeStr = "";
                // The start time reads as "今天 HH:mm" on the same day, "明天 HH:mm" on the next day,
                // and a full formatted time otherwise.
                if (DateTimeUtil.isSameDay(liveBean.getLiveStartTime(), System.currentTimeMillis())) {
                    timeStr = "今天 " + DateTimeUtil.formatHourMin(liveBean.getLiveStartTime());
                } else if (DateTimeUtil.isTomorrow(1, DateTimeUtil.format(liveBean.getLiveStartTime()))) {
                    timeStr = "明天 " + DateTimeUtil.formatHourMin(liveBean.getLiveStartTime());
                } else {
                    timeStr = DateTimeUtil.getSystemMessageTime(liveBean.getLiveStartTime());
                }
                updateStatus("即将开始", R.drawable.live_status_away_shape, false, true, false, false, liveBean.getLiveIntro(), timeStr);
                // The remaining milliseconds until the start. A start time already passed shows
                // zeros and starts no timer.
                final long startTime = liveBean.getLiveStartTime() - System.currentTimeMillis();
                if (startTime > 0) {
                    // The countdown starts on a later pass of the UI thread through the timer
                    // view's queue, after the status views are bound.
                    timerLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            startCountDown(startTime);
                        }
                    });
                } else {
                    timerText.setText("00:00:00");
                }
            } else if (liveStatus == 1) {
                updateStatus("正在进行", R.drawable.live_status_ing_shape, true, false, true, true, "", liveBean.getViewCount() + "");
                startAnimation();
            } else if (liveStatus == 2) {
                updateStatus("最新讲堂", R.drawable.live_status_over_shape, true, false, true, false, "", liveBean.getViewCount() + "");
            }
            // liveStatus is captured at bind time. A tap on an upcoming live does nothing before
            // its start time. After the start time, the tap sets requesting and reloads, and
            // loadData opens the detail if the new status is 1 or 2.
            headerBgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    if (liveStatus == 0) {
                        if (liveBean.getLiveStartTime() < System.currentTimeMillis()) {
                            requesting = true;
                            refreshData();
                        }
                    } else if (liveStatus == 1 || liveStatus == 2) {
                        // This opens the detail with sourceType. The auto-open after a reload in
                        // loadData passes liveType instead.
                        RouterUtil.openLiveDetailType(liveBean.getLiveId(), sourceType);
                        String stateStr = "";
                        if (liveStatus == 1) {
                            StatisticsUtil.onEvent(activity, "live", "直播首页头部直播点击数");
                            stateStr = "直播";
                        }
                        if (liveStatus == 2) {
                            StatisticsUtil.onEvent(activity, "live", "直播首页直播回顾点击数");
                            stateStr = "回顾";
                        }
                        // The event records the members-only or normal form, the live id, the
                        // name, the live-or-replay state, and the content label.
                        StatisticsUtil.onGioEvent("live_home_top", "form", liveBean.isVipOnly() ? "会员专享" : "普通直播", "contentID", liveBean.getLiveId(), "contenttitle", liveBean.getLiveName(), "type", stateStr, "content", liveTypeContent);
                    }
                }
            });
        } else {
            introduceLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(introduceLayout, View.GONE);
            headLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(headLayout, View.GONE);
        }
        // Preview rows are shown only when the list has at least one item. Otherwise the whole
        // preview block is hidden.
        int size = Util.getCount(previewList);
        if (size > 0) {
            previewLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(previewLayout, View.VISIBLE);
            bindPreviewList(previewList);
        } else {
            previewLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(previewLayout, View.GONE);
        }
    }

    /**
     * 绑定预告列表
     */
    private void bindPreviewList(List<LiveBean> list) {
        // Old rows are removed first, so rebinding on each refresh does not stack duplicates.
        previewContainer.removeAllViews();
        for (int i = 0; i < Util.getCount(list); i++) {
            final LiveBean item = Util.getItem(list, i);
            View view = View.inflate(getContext(), R.layout.item_live_preview_layout, null);
            RelativeLayout question = view.findViewById(R.id.preview_question_rl);
            TextView day = view.findViewById(R.id.live_day_tv);
            TextView time = view.findViewById(R.id.live_time_tv);
            TextView title = view.findViewById(R.id.live_preview_title_tv);
            TextView hint = view.findViewById(R.id.live_preview_hint_tv);
            final TextView appoint = view.findViewById(R.id.live_appointment_tv);
            TextView share = view.findViewById(R.id.live_preview_share_tv);
            View bottomLine = view.findViewById(R.id.bottom_line_v);
            LinearLayout right = view.findViewById(R.id.live_preview_right_view);
            day.setText(DateTimeUtil.formatPushMsgDate(item.getLiveStartTime()));
            time.setText(DateTimeUtil.formatHourMin(item.getLiveStartTime()));
            title.setText(item.getLiveName());
            hint.setText(item.getLiveLecturer());
            // 0 shows a reserve button with a click handler, and 1 shows the reserved style with
            // no handler. Any other value leaves the layout's default look.
            if (item.getAppointment() == 0) {
                appoint.setBackgroundResource(R.drawable.shape_live_reserve_bg);
                appoint.setText("预约");
                appoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        if (ButtonClickUtil.isFastDoubleClick(v)){
                            return;
                        }
                        // The same repeat guard as the header button: after a successful
                        // reservation, the bean reads 1 and further taps are ignored.
                        if (item.getAppointment() == 0) {
                            appointOrNotify(appoint, item);
                        }
                    }
                });
            } else if (item.getAppointment() == 1) {
                appoint.setBackgroundResource(R.drawable.shape_live_reserved_bg);
                appoint.setText("已预约");
            }
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    shareSource = 1;
                    RouterUtil.openShareWithCopy(LiveShareUtil.buildShareContent(activity, item.getLiveId(), item.getShareLiveDetailUrl(), item.getLiveName(), item.getLiveIntro(), item.getLiveCover(), item.getLiveLecturer(), liveTypeContent, item.getMiniproPath(), item.getMiniproUserName(), ShareContent.ContentType.LiveSpecial), "", null);
                }
            });
            // The first row gets a 5dp top margin on the day and time labels and none on the right
            // column. The casts assume those views sit in a RelativeLayout.
            if (i == 0) {
                RelativeLayout.LayoutParams shareLayoutParams = (RelativeLayout.LayoutParams) day.getLayoutParams();
                if (shareLayoutParams != null) {
                    shareLayoutParams.topMargin = Util.dpToPixel(activity, 5);
                }
                RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) time.getLayoutParams();
                if (timeLayoutParams != null) {
                    timeLayoutParams.topMargin = Util.dpToPixel(activity, 5);
                }
                RelativeLayout.LayoutParams fourLayoutParams = (RelativeLayout.LayoutParams) right.getLayoutParams();
                if (fourLayoutParams != null) {
                    fourLayoutParams.topMargin = 0;
                }
            }
            // The last row hides its divider. With a single row, both this case and the first-row
            // margins apply to the same view.
            if (i == Util.getCount(list) - 1) {
                bottomLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bottomLine, View.GONE);
            }
            ShapeUtil.setSolidBackground(question, 6, 0, true, 0x2655CEAC, null);
            // As in the header, the question entry shows only for a recruit status of 1.
            int questionVisibility = item.getRecuritStatus() == 1 ? View.VISIBLE : View.GONE;
            question.setVisibility(questionVisibility);
            VdsAgent.onSetViewVisibility(question, questionVisibility);
            question.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)){
                        return;
                    }
                    RouterUtil.openLiveQuestionDefault(item.getLiveId());
                }
            });
            previewContainer.addView(view);
        }
    }

    private void startAnimation() {
        // Starting only when the animation is not already running keeps a rebind from restarting
        // it from its first frame.
        if (statusAnimation != null && !statusAnimation.isRunning()) {
            statusAnimation.start();
        }
    }

    /**
     * 是否更新直播动画
     */
    private void updatePlayIcon(boolean play) {
        // Hiding the icon also goes through stopStatus, which cancels the countdown as well as the
        // animation.
        if (play) {
            statusIcon.setVisibility(View.VISIBLE);
            startAnimation();
        } else {
            statusIcon.setVisibility(View.GONE);
            stopStatus();
        }
    }

    /**
     * 是否更新pop icon
     */
    private void updateFireIcon(boolean fire) {
        // The view count sits 3dp from the fire icon when the icon is shown, and 10dp from its
        // left neighbour when the icon is hidden.
        if (fire) {
            fireIcon.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lookCountText.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.leftMargin = Util.dpToPixel(getContext(), 3);
            }
        } else {
            fireIcon.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lookCountText.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.leftMargin = Util.dpToPixel(getContext(), 10);
            }
        }
    }

    /**
     * 加载历史数据
     */
    private void loadHistory(String liveId, int pageSize, int page, int type) {
        // Requests one page of past lives. On success, the page moves forward and the items go to
        // the adapter. When the response reports no further page, the list switches to its
        // no-more-data footer.
        new LiveHistoryApi(liveId, pageSize, page, type).request(getActivity(), new APIBase.ResponseListener<LiveHistoryApi.LiveHistoryRsp>() {
            @Override
            public void onSuccess(LiveHistoryApi.LiveHistoryRsp liveHistoryRsp, String url, String errorCode, String errorDesc, boolean success) {
                // The response is dropped once the activity is gone or finishing, so no views are
                // touched after that.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (success && liveHistoryRsp != null) {
                    LiveHomeFragment.this.page++;
                    setItems(liveHistoryRsp.getLiveList());
                    if (!liveHistoryRsp.isHasNext()) {
                        refreshListView.setLoadNoData();
                    }
                }
                // The history heading follows the adapter's contents. It is checked even when the
                // response failed, so an empty list hides it.
                if (adapter != null && !adapter.isItemsEmpty()) {
                    historyText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(historyText, View.VISIBLE);
                } else {
                    historyText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(historyText, View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String msg, Exception e) {
                ResponseErrorNotifier.notifyError(this, msg, e);
            }
        });
    }

    /**
     * true runs the full index reload followed by the first history page. false only asks for the
     * next history page using the stored live id and liveType.
     */
    private void loadData(boolean clearData) {
        if (clearData) {
            new LiveIndexApi(sourceType).request(getActivity(), this, new APIBase.ResponseListener<LiveIndexApi.LiveIndexApiRsp>() {
                @Override
                public void onSuccess(LiveIndexApi.LiveIndexApiRsp liveIndexApiRsp, String url, String errorCode, String errorDesc, boolean success) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (success && liveIndexApiRsp != null) {
                        liveTypeContent = liveIndexApiRsp.getLiveTypeContent();
                        liveType = liveIndexApiRsp.getType();
                        // The content label from the response becomes the page title, wrapped in
                        // 《》.
                        setTitle3("《" + liveTypeContent + "》");
                        if (adapter != null) {
                            ((LiveHistoryAdapter) adapter).setContentSource(liveTypeContent);
                            ((LiveHistoryAdapter) adapter).setPageType(liveType);
                        }
                        StatisticsUtil.onGioEvent("live_home", "content", liveIndexApiRsp.getLiveTypeContent());
                        // The first successful index response reveals the header that initViews
                        // hid.
                        headerView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(headerView, View.VISIBLE);
                        shareUrl = liveIndexApiRsp.getShareUrl();
                        currentLive = liveIndexApiRsp.getTopLive();
                        // With no top live, an empty id goes to the history request.
                        String liveId = currentLive != null ? currentLive.getLiveId() : "";
                        // Items are cleared before the history request, so the new first page
                        // replaces the old list instead of being added to it. The header is bound
                        // while that request is still in flight.
                        clearAdapterItems();
                        loadHistory(liveId, 10, page, liveType);
                        bindLiveInfo(liveIndexApiRsp.getTopLive(), liveIndexApiRsp.getPreviewLiveList());
                        // -1 stands for no top live, so no auto-open can happen.
                        int liveStatus = -1;
                        if (currentLive != null) {
                            liveStatus = currentLive.getLiveStatus();
                        }
                        // This completes a header tap made after the start time: if the reloaded
                        // top live is now in progress or ended, its detail opens once.
                        if (requesting && (liveStatus == 1 || liveStatus == 2)) {
                            RouterUtil.openLiveDetailType(currentLive.getLiveId(), liveType);
                        }
                    }
                    // The flag is cleared after every success callback, even when success is
                    // false, so a later reload cannot auto-open the detail.
                    requesting = false;
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    requesting = false;
                }

                @Override
                public void onFailureWithException(String msg, Exception e) {
                    ResponseErrorNotifier.notifyError(this, msg, e);
                }
            });
        } else {
            loadHistory(currentLive != null ? currentLive.getLiveId() : "", 10, page, liveType);
        }

    }

    @Override
    public void onRightButtonClick(View v) {
        // Shares the whole home page, not one live, and only when a top live and a share URL both
        // exist.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (currentLive != null && !TextUtils.isEmpty(shareUrl)) {
            // 0 labels the coming success event as a home-page share.
            shareSource = 0;
            RouterUtil.openShareWithCopy(buildShareContent(), "", null);
        }
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        // The adapter later receives the content label and page type from loadData.
        LiveHistoryAdapter adapter = new LiveHistoryAdapter(getActivity());
        return adapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        // No request object is returned here; the list is filled through loadData and loadHistory.
        return null;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-up keeps the current index data and loads only the next history page.
        loadData(false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshData();
    }

    /**
     * Returns null when there is no share URL. Otherwise it builds a home-page share titled with
     * the content label. The caller must have checked that currentLive is not null.
     */
    public ShareContent buildShareContent() {
        ShareContent shareContent = null;
        if (!TextUtils.isEmpty(shareUrl)) {
            shareContent = new ShareContent(getActivity());
            shareContent.setContentId(currentLive.getLiveId());
            shareContent.setTitle(liveTypeContent);
            shareContent.setUrl(shareUrl);
            if (!TextUtils.isEmpty(currentLive.getLiveCover())) {
                // A 120dp square thumbnail: at a density of 3.0 this is 360 by 360 pixels.
                int pixel = (int) (activity.getResources().getDisplayMetrics().density * 120);
                shareContent.setImageUrl(Util.getCropImageUrl(currentLive.getLiveCover(), pixel, pixel));
            }
            shareContent.setContent("主题讲堂 互动答疑");
            shareContent.setContentType(ShareContent.ContentType.LiveHome);
        }
        return shareContent;
    }

    @Override
    public Object getTitleString() {
        // The bar title stays empty until loadData sets it from the content label.
        return "";
    }

    @Override
    public void initRightButton(Button right) {
        // The share icon is set before the base setup of the right button runs.
        right.setBackgroundResource(R.drawable.live_share_icon);
        super.initRightButton(right);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshViewTopMargin(0);
    }

    @Override
    public void onDestroy() {
        // Stops the animation and any countdown, so a pending onFinish cannot trigger a reload
        // after the fragment is destroyed.
        super.onDestroy();
        stopStatus();
        countDownTimer = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so each created view registers the
        // receiver once and unregisters it once.
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, shareReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // sourceType is taken from arguments before the base setup runs. Without arguments it is
        // 1. With arguments but no "type" key, Bundle.getInt yields 0.
        sourceType = getArguments() != null ? getArguments().getInt("type") : 1;
        super.onViewCreated(view, savedInstanceState);
        // Share successes arrive as a broadcast with this action, and the receiver below matches
        // the same string.
        IntentFilter intentFilter = new IntentFilter("BroadcastShareSuccess");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, shareReceiver, intentFilter);
    }

    public void setSourceType(int sourceType) {
        // onViewCreated overwrites the value from arguments, so a call before then has no lasting
        // effect.
        this.sourceType = sourceType;
    }

    /**
     * Logs a share success with the channel taken from the "platform" extra, labelled home or
     * preview by shareSource, then resets the label to home. Broadcasts that arrive while there is
     * no top live are ignored.
     */
    private BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent == null) {
                return;
            }
            if ("BroadcastShareSuccess".equalsIgnoreCase(intent.getAction())) {
                if (null == currentLive) {
                    return;
                }
                String typeStr = intent.getStringExtra("platform");
                StatisticsUtil.onGioEvent("live_share", "type", shareSource == 0 ? "直播首页" : "直播预告", "contentID", currentLive.getLiveId(), "platformShare_var", ShareUtil.getShareChannel(typeStr), "content", liveTypeContent);
                shareSource = 0;
            }
        }
    };

    /**
     * On success, the button passed in switches to the reserved style and the bean's appointment
     * becomes 1, which the click guards then use to block repeats. A response with success false
     * changes nothing.
     */
    private void appointLive(final TextView textView, final LiveBean liveBean) {
        new LiveAppointmentApi(liveBean.getLiveId()).request(getContext(), new APIBase.ResponseListener<LiveAppointmentApi.LiveAppointmentRsp>() {
            @Override
            public void onSuccess(LiveAppointmentApi.LiveAppointmentRsp liveAppointmentRsp, String url, String errorCode, String errorDesc, boolean success) {
                if (success) {
                    trackAppointment();
                    ToastUtil.show("预约成功");
                    textView.setBackgroundResource(R.drawable.shape_live_reserved_bg);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setText("已预约");
                    liveBean.setAppointment(1);
                    StatisticsUtil.onGioEvent("live_home_Appoint", "contentID", liveBean.getLiveId(), "contenttitle", liveBean.getLiveName(), "content", liveTypeContent);
                    StatisticsUtil.onEvent(activity, "live", "预约成功人数");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String msg, Exception e) {
                ResponseErrorNotifier.notifyError(this, msg, e);
            }
        });
    }

    /**
     * 展示预告Dialog
     */
    private void showPreviewDialog(final TextView textView, final LiveBean liveBean) {
        DialogUtil.showLivePreviewDialog(getContext(), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)){
                    return;
                }
                appointLive(textView, liveBean);
                DialogUtil.cancelDialog(v);
            }
        });
    }

    /**
     * With notifications off, the user is only offered a shortcut to the notification settings and
     * no reservation is made. With notifications on, the confirm dialog leads on to appointLive.
     * The cast requires the fragment's context to be an Activity.
     */
    private void appointOrNotify(final TextView textView, final LiveBean liveBean) {
        if (!Util.isNotificationEnabled(getContext())) {
            DialogUtil.showMessageConfirmDialog((Activity) getContext(), "系统检测到当前消息推送未开启，可能会错过开场提醒哦~", "去开启", true, true, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    DialogUtil.cancelDialog(v);
                    Util.gotoNotificationSetting(getContext(), "");
                }
            });
        } else {
            showPreviewDialog(textView, liveBean);
        }
    }

    /**
     * Posts the reservation event through InsertUtil after each successful reservation in
     * appointLive.
     */
    public static void trackAppointment() {
        InsertUtil.postAppointEvent();
    }
}
