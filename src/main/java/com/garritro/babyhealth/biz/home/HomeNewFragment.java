/*
 * Home screen fragment that puts a HomeRefreshFragment list under a zoomable header view and a
 * title bar. List scroll callbacks decide whether the header is shown and how opaque the title
 * background is. A broadcast receiver turns "updateVaccine" and "updateAntes" intents into
 * RemindUtil reminder changes. EventBus subscribers refresh message counts, the sign state, the
 * child list and pop tips. When the fragment is resumed or unhidden, it reloads the list if the
 * guest/login state has changed and may show one home alert. EventBus registration spans onCreate
 * to onDestroy, while the receiver spans onViewCreated to onDestroyView.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.biz.home.event.ShowPopTipEvent;
import com.garritro.babyhealth.biz.home.event.SignEvent;
import com.garritro.babyhealth.biz.home.widget.HomeTitleView;
import com.garritro.babyhealth.biz.home.widget.RemindUtil;
import com.garritro.babyhealth.biz.home.widget.ZoomHeaderView;
import com.garritro.babyhealth.biz.message.util.SystemMessageUtil;
import com.garritro.babyhealth.biz.mine.MineBabyInfoActivity;
import com.garritro.babyhealth.biz.mine.events.AddChildEvent;
import com.garritro.lib.util.AlertBoxUtil;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeNewFragment extends BaseFragment implements HomeRefreshFragment.OnListScrollListener, ZoomHeaderView.UpdateListener {

    /**
     * Used only as the log tag for this fragment's LogUtil calls.
     */
    private String TAG = HomeNewFragment.class.getSimpleName();

    /**
     * Snapshot of getLoginState(): 0 for guest, 1 for logged in. refreshIfLoginChanged compares it
     * with the current state to decide whether to reload.
     */
    private int loginState;

    /**
     * Created in onViewCreated, so it is null before that; every public method that touches it
     * checks for null first.
     */
    private HomeRefreshFragment listFragment;

    private ZoomHeaderView headerView;

    private HomeTitleView titleView;

    /**
     * Optional observer set through setJumpToTopListener. It is passed the first visible item
     * index on every list scroll callback.
     */
    private JumpToTopListener jumpToTopListener;

    @Override
    public int getContentView() {
        return R.layout.fragment_home_new_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists, so subscribers can run while titleView and headerView
        // are still null; that is why they check titleView.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new list fragment is created each time the view is created and added into the zoom
        // container.
        listFragment = new HomeRefreshFragment();
        addFragment(R.id.zoom_fragment_layout, listFragment);

        titleView = (HomeTitleView) view.findViewById(R.id.home_title_layout);

        headerView = (ZoomHeaderView) view.findViewById(R.id.zoom_header_layout);
        // Makes this fragment receive ZoomHeaderView.UpdateListener callbacks; onUpdate below does
        // nothing with them.
        headerView.setUpdateListener(this);

        // onListScrolled (below) receives the overscroll offset that drives the header zoom.
        listFragment.setOnListScrollListener(this);

        // A second listener drives the title bar background from the first visible item index
        // (setFirst) and the scroll offset (heit).
        listFragment.setScrollListener(new BaseRefreshFragment.OnScrollListener() {
            @Override
            public void onPlaceHolderClick(View view) {

            }

            @Override
            public void onFragmentScrolled(BaseFragment fragment, int heit, int setFirst, int count, int setState) {
                LogUtil.i(TAG, "firstVisibleItem [" + setFirst + "]" + "scrollY [" + heit + "]");
                if (null != jumpToTopListener) {
                    jumpToTopListener.onFirstVisibleItemChanged(setFirst);
                }
                // At the very top of the list the title is transparent, and the header is hidden
                // once the offset returns to 0.
                if (setFirst == 0) {
                    if (null != titleView) {
                        titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                    if (heit == 0) {
                        headerView.setVisibility(View.GONE);
                    }
                } else if (setFirst == 1) {
                    headerView.setVisibility(View.GONE);
                    if (null != titleView) {
                        // A non-negative heit means no upward scroll, so the title stays
                        // transparent.
                        if (-heit <= 0) {
                            titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        } else {
                            // 标题栏背景透明度随滑动距离渐变
                            int alpha = (int) (-heit / (float) headerView.getMeasuredHeight() * 255.0f);
                            // Past the header's full height the alpha would exceed 255, so it is
                            // held at 255 and the title becomes fully opaque.
                            if (alpha > 255) {
                                alpha = 255;
                            }
                            // Example: with a measured header height of 400 and heit -100, alpha =
                            // 100 / 400 * 255 = 63, giving a mostly transparent green title. If
                            // the header height is 0, the float division gives Infinity, which
                            // becomes Integer.MAX_VALUE when cast and is then clamped to 255.
                            titleView.setBackgroundColor(Color.argb(alpha, 0x55, 0xce, 0xac));
                        }
                    }
                } else {
                    // Any first visible item past 1 gives a fully opaque title bar.
                    titleView.setBackgroundColor(Color.argb(255, 0x55, 0xce, 0xac));
                }
            }
        });

        // The publish button may be absent from the layout, hence the null check.
        View coupView = view.findViewById(R.id.add_coup);
        if (null != coupView) {
            coupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsUtil.onClick(view);
                    jumpToCoupEdit(view);
                }
            });
        }

        // Records the starting login state so that later resumes can detect a login or logout.
        loginState = getLoginState();

        // Uses the same type (1) and label as AlertBoxUtil.processAlert in processHomeAlert.
        AlertBoxUtil.getAlertList(activity, 1, "运营弹窗");

        // One receiver handles both actions and is unregistered in onDestroyView.
        IntentFilter intentFilter = new IntentFilter("updateVaccine");
        intentFilter.addAction("updateAntes");
        BroadcastUtil.registerBroadcastReceiver(getContext(), homeReceiver, intentFilter);
    }

    /**
     * Dispatches on the intent action, then on the "type" extra. Each type reads only the extras
     * it needs.
     */
    private BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent iIntent) {
            if (null != iIntent && null != iIntent.getAction()) {
                switch (iIntent.getAction()) {
                    case "updateVaccine":
                        // Missing extras default to 0, so an intent without "type" falls into case
                        // 0.
                        int type = iIntent.getIntExtra("type", 0);
                        int id = iIntent.getIntExtra("id", 0);
                        String pre = iIntent.getStringExtra("time");
                        HomeIndexRequest.Vaccine vaccine = (HomeIndexRequest.Vaccine) iIntent.getSerializableExtra("content");

                        ArrayList<Integer> ids = iIntent.getIntegerArrayListExtra("idList");
                        ArrayList vaccines = (ArrayList) iIntent.getSerializableExtra("vaccineList");
                        ArrayList freesList = (ArrayList) iIntent.getSerializableExtra("freesList");
                        String idStr = iIntent.getStringExtra("idStr");
                        // Adds one to the daysBetween result from the baby's birthday to today.
                        // For example, a result of 0 becomes day 1.
                        int days = DateTimeUtil.daysBetween(UserInforUtil.getBabyBirthday(), DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())) + 1;
                        // Type codes: 0 refreshes, 1 updates a vaccine, 2 updates only its
                        // reminder, 5 removes by the idList ids, 6 adds the vaccineList entries.
                        // Any other value is ignored.
                        switch (type) {
                            case 0:
                                RemindUtil.refreshVaccines(getActivity(), id, days, freesList, idStr);
                                break;

                            case 1:
                                RemindUtil.updateVaccine(getActivity(), id, pre, vaccine, days, freesList);
                                break;

                            case 2:
                                RemindUtil.updateVaccineReminder(getActivity(), id, pre, vaccine, days);
                                break;

                            case 5:
                                RemindUtil.removeVaccines(getActivity(), ids);
                                break;

                            case 6:
                                RemindUtil.addVaccines(getActivity(), vaccines);
                                break;

                            default:
                                break;
                        }
                        break;
                    case "updateAntes":
                        // Reuses the variables declared in the "updateVaccine" case, since both
                        // cases share one switch scope.
                        type = iIntent.getIntExtra("type", 0);
                        id = iIntent.getIntExtra("id", 0);
                        pre = iIntent.getStringExtra("time");
                        HomeIndexRequest.Antes antes = (HomeIndexRequest.Antes) iIntent.getSerializableExtra("content");
                        // Counts the days from today to the due date. It uses
                        // ProfileUtil.getPreBirthday() when that is positive and otherwise falls
                        // back to the baby birthday timestamp.
                        int days2 = DateTimeUtil.daysBetween(DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp()), DateTimeUtil.formatDefault(ProfileUtil.getPreBirthday() <= 0 ? UserInforUtil.getBabyBirthdayTimestamp() : ProfileUtil.getPreBirthday()));
                        // 孕期按280天计算
                        days2 = 280 - (days2 <= 0 ? 0 : days2);
                        // Example: 100 days to the due date gives 280 - 100 = 180. A due date of
                        // today or in the past gives 0, which yields 280. Types 2 and 1 update the
                        // reminder or the entry, type 0 removes it, and other types do nothing.
                        if (type == 2) {

                            RemindUtil.updateAntenatalReminder(getActivity(), id, pre, days2, antes);
                        } else if (type == 0) {

                            RemindUtil.removeAntenatal(getActivity(), id);
                        } else if (type == 1) {

                            RemindUtil.updateAntenatal(getActivity(), id, pre, days2, antes);
                        }
                        break;
                }
            }
        }
    };
    /**
     * A guest maps to 0 and any logged-in user to 1; this is compared against loginState.
     */
    private int getLoginState() {
        return UserInforUtil.isGuest() ? 0 : 1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, "onHiddenChanged hidden[" + hidden + "]");
        // Work is done only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            refreshIfLoginChanged();

            processHomeAlert();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hidden fragments skip the work here; onHiddenChanged covers the moment the fragment is
        // shown again.
        if (isHidden()) {
            return;
        }

        refreshIfLoginChanged();

        // Alerts are processed only when the host is MainActivity and the home tab is the current
        // one.
        if (activity instanceof MainActivity && ((MainActivity) activity).isHomeTab()) {
            processHomeAlert();
        }

    }

    /**
     * If the state is unchanged, nothing happens. Otherwise both refresh calls are made on the
     * list, and then the new state is saved so the next check compares against it.
     */
    private void refreshIfLoginChanged() {
        int newState = getLoginState();
        if (loginState != newState) {
            refreshListData();
            loadListData();
            loginState = newState;
        }
    }


    private void processHomeAlert() {
        LogUtil.i(TAG, "processHomeAlert");
        // Nothing is shown while DialogManager already has a dialog showing.
        if (!DialogManager.getInstance().isCurShowing()) {
            // The operations alert takes priority; when it is handled, the baby-switch dialog is
            // not queued.
            if (AlertBoxUtil.processAlert(activity, 1, "运营弹窗")) {
                return;
            }

            long lastSwitchNoticeTime = ProfileUtil.getLastSwitchNoticeTime();
            // The switch dialog appears at most once per calendar day, and only when BabyDateUtil
            // reports the pregnancy weeks are exceeded.
            if (!ConsultDateTimeUtil.isSameDay(lastSwitchNoticeTime) && BabyDateUtil.isOverPregnantWeeks()) {
                // The time is saved before the dialog is queued, so a second call on the same day
                // skips it even if the dialog is never seen.
                ProfileUtil.setLastSwitchNoticeTime();
                DialogManager.getInstance().add(new RoundCornerWithImageDialogBuilder(activity).setImageUrl(ImageUtil.getDrawableResUri(R.drawable.baby_switch_status_icon))
                        .setTitle(getString(R.string.baby_switch_status_dialog_title))
                        .setContent(getString(R.string.baby_switch_status_dialog_content))
                        .setButtonText(getString(R.string.baby_switch_status_dialog_switch))
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatisticsUtil.onClick(v);
                                // Closes the dialog before the double-click and network checks, so
                                // a rejected tap still dismisses it.
                                BabyhealthDialogUtil.cancelDialog(v);

                                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                    if (!Util.hasNetwork(activity)) {
                                        ToastUtil.show(activity, R.string.no_network);
                                    } else {
                                        StatisticsUtil.onEvent(activity, "preg_home", "孕期-弹窗切换育儿版点击");
                                        // Logged-in users open the baby info screen for the
                                        // current child; guests are sent to login.
                                        if (!UserInforUtil.isGuest()) {
                                            MineBabyInfoActivity.launch(activity, 0, UserInforUtil.getCurChild());
                                        } else {
                                            RouterUtil.openLoginWithFlag(true);
                                        }
                                    }
                                }
                            }
                        })
                        .setCloseListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatisticsUtil.onClick(v);
                                BabyhealthDialogUtil.cancelDialog(v);
                            }
                        })
                        .addOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        }));
            }
        }
    }

    /**
     * Reloads counts through SystemMessageUtil, but only after the title view exists.
     */
    public void refreshMessageCount(GetNewMessageCount.GetNewMessageCountResponse response) {
        if (null != titleView) {
            SystemMessageUtil.INSTANCE.loadMessageCount(activity);
        }
    }

    /**
     * Passes the inverse of event.isAdd() together with the event type and count to
     * SystemMessageUtil.updateCounts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessageCount(AddDeleteEvent event) {
        if (null != titleView) {
            if (null == event) {
                return;
            }
            SystemMessageUtil.INSTANCE.updateCounts(activity, !event.isAdd(), event.getType(), event.getCount());
        }
    }

    /**
     * A sign event re-initializes the title view so it reflects the new sign state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSignView(SignEvent event) {
        if (null != titleView) {
            if (null == event) {
                return;
            }
            titleView.initData();
        }
    }

    /**
     * Only events reporting an added child reload the child list from UserInforUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBabyListView(AddChildEvent signEvent) {
        if (null != signEvent && signEvent.isAdded()) {
            updateChildList(UserInforUtil.getChildren());
        }
    }

    /**
     * Shows the home pop tip 500 ms after the event, posted on headerView. This happens only if
     * MainActivity's "PopTipHome" status is true and ProfileUtil reports an update from a low
     * version.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPopTipView(final ShowPopTipEvent event) {
        if (null != event) {

            if (getActivity() != null) {
                try {

                    // The cast assumes a MainActivity host; the surrounding catch of Throwable
                    // absorbs a ClassCastException or any other failure here.
                    if (((MainActivity) getActivity()).getPopupWindowShowStatus("PopTipHome") && ProfileUtil.isUpdateFromLowVersion(activity)) {
                        headerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int res;
                                // Type 1 maps to layout 2, type 2 to layout 3, and 0 or any other
                                // value to layout 1.
                                switch (event.getType()) {
                                    case 1:
                                        res = R.layout.pop_tip_home_2;
                                        break;
                                    case 2:
                                        res = R.layout.pop_tip_home_3;
                                        break;
                                    case 0:
                                    default:
                                        res = R.layout.pop_tip_home_1;
                                        break;
                                }

                                // Rechecks the host after the delay, since the fragment may have
                                // been detached in the meantime.
                                if (!(getActivity() instanceof MainActivity)) {
                                    return;
                                }
                                ((MainActivity) getActivity()).addPopupWindowViewResId(new int[]{res});
                                ((MainActivity) getActivity()).showPopupWindow();
                            }
                        }, 500);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Calls refresh() on the list; loadListData calls autoRefresh() instead. Both do nothing
     * before the view is created.
     */
    public void refreshListData() {
        if (null != listFragment) {
            listFragment.refresh();
        }
    }

    public void loadListData() {
        if (null != listFragment) {
            listFragment.autoRefresh();
        }
    }

    /**
     * This and the following header delegates are no-ops until onViewCreated has found headerView.
     */
    public void updateToolPosition(int pos) {
        if (null != headerView) {
            headerView.updateToolPosition(pos);
        }
    }

    public void initHomeToolView(List<HomeIndexData.HomeToolListData> data) {
        if (null != headerView) {
            headerView.initHomeToolView(data);
        }
    }

    public void updateHomeTool(HomeIndexData.HomeToolListData data) {
        if (null != headerView) {
            headerView.updateHomeToolView(data);
        }
    }

    public void updateBabyInfo(Child child, HomeIndexData.GestationBabyChangeBeanData gestationBabyChangeBeanData, boolean offLine) {
        if (null != headerView) {
            headerView.initBabyInfoView(child, gestationBabyChangeBeanData, offLine);
        }
    }

    /**
     * The list is stored only when titleView exists; the title view is then re-initialized.
     */
    public void updateChildList(List<Child> childList) {
        if (null != titleView) {
            this.childList = childList;
            titleView.initData();
        }
    }

    private List<Child> childList;

    public void updateBackground(String backgroundUrl) {
        if (null != headerView) {
            headerView.initBackgroundBg(backgroundUrl);
        }
    }

    public void updateMiddleLayout(boolean mOffLine) {
        if (null != headerView) {
            // Passes BabyDateUtil's week check together with the offline flag to choose the middle
            // layout.
            headerView.changeMiddleLayout(BabyDateUtil.isGreaterThanWeeks(), mOffLine);
        }
    }



    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in onViewCreated, so a recreated view does not
        // register it twice.
        BroadcastUtil.unregisterBroadcastReceiver(activity, homeReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreate.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onListScrolled(int y) {
        if (null != titleView) {
            titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        headerView.setZoomHeader(-y);
        if (y < 0) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the "/coup/edit" route with shipCode "coup" to Util.needLogin; when that returns
     * true, the method stops here. Otherwise a fast double click is ignored before the editor
     * opens.
     */
    public void jumpToCoupEdit(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("shipCode", "coup");
        if (Util.needLogin(activity, new RouterJumpInfo("/coup/edit", bundle))) {
            return;
        }

        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            StatisticsUtil.onEvent(activity, EventContants.homeEventId(), "发布按钮点击");
            RouterUtil.openCoupEdit(activity);
        }
    }

    /**
     * The header update callback is accepted but ignored.
     */
    @Override
    public void onUpdate(boolean isOffline) {

    }

    /**
     * The loginType argument is not used. The method only re-checks UserInforUtil, and does so
     * only after the list fragment has been created.
     */
    public void onLoginTypeChanged(int loginType) {
        if (listFragment != null) {
            refreshIfLoginChanged();
        }
    }

    /**
     * Passing null removes the observer; the scroll callback checks for null.
     */
    public void setJumpToTopListener(JumpToTopListener listener) {
        jumpToTopListener = listener;
    }

    /**
     * Receives the first visible list item index on each scroll callback.
     */
    public interface JumpToTopListener {
        void onFirstVisibleItemChanged(int firstVisibleItem);
    }

}
