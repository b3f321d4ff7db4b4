/*
 * Hosts the app's bottom-tab shell. The selected tab (0 home, 2 record, 3 VIP, 4 mine) comes from
 * the launching intent, saved state or a tab click, and selectTab applies it: it checks the radio
 * buttons, creates each tab's fragment on first use and shows only that fragment. While
 * BaseApplication's audit switch is on, the home, VIP and mall tabs are hidden, and index 0 or 3
 * is redirected to the record tab with sub-index 0. A sub-index of 0 or more is handed once to the
 * shown fragment as a pending request and then reset to -1. onCreate registers the system-message,
 * audit, EventBus, lifecycle and gray-theme listeners, and onDestroy removes them.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.IsHasConsultReq;
import com.garritro.babyhealth.api.home.GetPopupSwitch;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetBabyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetPregnancyDataTask;
import com.garritro.babyhealth.biz.babylisten.XmlyPlayerUtil;
import com.garritro.babyhealth.biz.consult.im.BaseImHelper;
import com.garritro.babyhealth.biz.consult.im.ImUtil;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.babyhealth.biz.events.ServiceDestroyEvent;
import com.garritro.babyhealth.biz.floatcontroller.ActivityLifeCycleListener;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.home.widget.PushGuideDialogBuilder;
import com.garritro.babyhealth.biz.home.widget.RemindUtil;
import com.garritro.babyhealth.biz.lecture.LectureBackgroundService;
import com.garritro.babyhealth.biz.lecture.LectureUtil;
import com.garritro.babyhealth.biz.message.util.SystemMessageUtil;
import com.garritro.babyhealth.biz.prenatalexam.AddPrenatalExamRecordActivity;
import com.garritro.babyhealth.biz.record.uitl.NotUploadRecordUtil;
import com.garritro.babyhealth.biz.record.uitl.OneRecordApiTask;
import com.garritro.babyhealth.biz.record.uitl.UcRecordApiTask;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.biz.vip.fragment.MainTabVipFragment;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.DayHasDataUtil;
import com.garritro.babyhealth.widget.WidgetUtil;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APISchemeAuthorityConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.sysconfig.StartUp;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;
import com.garritro.lib.api.usertask.DoUserTaskFast;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.live.room.service.FloatLiveService;
import com.garritro.lib.live.room.util.LiveSingleManage;
import com.garritro.lib.live.room.util.MessageUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.splashcache.SplashAdUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.RyCallUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.CheckUpdateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.RedDotUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Route(path = "/home/main")
public class MainActivity<T extends ViewDataBinding> extends BaseActivity<T> implements
        RedDotUtil.RedDotListener, HomeFragment.JumpToTopListener, ActivityLifeCycleListener {

    private static final String TAG = MainActivity.class.getSimpleName();
	
    /**
     * Index of the selected tab. The router injector and handleIntent both set it from the "index"
     * extra, it is saved across recreation, and under the audit switch 0 and 3 are rewritten to 2.
     */
    @Autowired(name = "index")
	int mCurSelectTabIndex = 0;

    /**
     * One-shot request code for the selected tab's fragment. -1 means none. selectTab delivers it
     * and then sets it back to -1.
     */
    @Autowired(name = "subindex")
	int mCurSelectTabSubIndex = -1;

	/**
	 * When true, a single back press exits instead of needing a second press within
	 * BACK_EXIT_INTERVAL_MS.
	 */
	@Autowired(name = "onebackexit")
	boolean oneBackExit = false;

	private static final int BACK_EXIT_INTERVAL_MS = 3 * 1000;
	/**
	 * Time of the last back press that only showed the exit hint. The initial 0 makes the first
	 * press always show the hint.
	 */
	private long lastBackTime = 0L;

	/**
	 * Fragment tags indexed by tab index. selectTab uses them to look up, create, hide and show
	 * fragments. Slot 1 has no fragment, and handleIntent maps index 1 to the record tab 2.
	 */
	private String[] fragmentTags = new String[] {
            HomeFragment.class.getSimpleName(), null, NewRecordFragmentV79.class.getSimpleName(), MainTabVipFragment.class.getSimpleName(),MineFragment.class.getSimpleName()
    };
	private View contentView = null;
	/**
	 * Last tab view accepted by onTabClick. On a fast double click, any other radio button is
	 * unchecked again so the visible selection stays put.
	 */
	private View currentTabView = null;

	private LinearLayout bottomView;
	private View recordTips;
	private View vipTips;
	private View mineTips;
	private View bodyView;
	private View bottomViewLayout;
	private RadioButton homeBtn;
	private TextView homeTabText;
	private NewRecordFragmentV79 recordFragment = null;

    /**
     * Count reported by HomeFragment through onJumpToTop while home is selected. When it is
     * positive the home button shows the rocket icon, and a repeat tap on home resets the feed
     * instead of refreshing it.
     */
    private int topRedCount = 0;
    private HomeFragment homeFragment;
    private MainTabVipFragment vipFragment;
    private MineFragment mineFragment;
    /**
     * Written only by updateTabUi, which onTabClick calls last. Case 0 of onTabClick therefore
     * reads the value from before the click, and true means home was already showing.
     */
    private boolean homeTabSelected = true;
	private NotUploadRecordUtil notUploadRecordUtil;
	private FrameLayout webviewVideoLayout;
	/**
	 * Cached startup config read in onCreate. When it is null, the default mall and consult icons
	 * are used, and the mall click has no configured skip.
	 */
	private StartUp.StartUpResponseData startUpData;
	/**
	 * Tab containers that updateMainTabsVisibility hides or shows together according to the audit
	 * switch.
	 */
	private RelativeLayout mainTab0 = null, vipTab, mallTab;
	private TextView tab2Text;
	private RadioButton recordBtn;

	@Override
	public int getContentView() {
		return R.layout.activity_main;
	}

	@Override
	public void initLeftButton(Button leftButton) {
		leftButton.setVisibility(View.GONE);
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public boolean isMainActivity() {
		return true;
	}

    @Override
    protected boolean isNeedCheckUserAgree() {
        // The user-agreement check is skipped while BaseApplication holds a delayed jump; onCreate
        // opens that jump later through checkAndOpenDelayJumpInfo.
        return BaseApplication.delayJumpInfo == null;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to HomeFragment only while tab 0 is current; the other tabs'
		// fragments get nothing from here.
		if(homeFragment != null && isHomeTab()){
			homeFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		if (!oneBackExit) {
			// The first press, or any press more than 3000 ms after the last hint, only shows the
			// hint and records the time. For example, presses at t=0 and t=2500 ms exit, while
			// presses at t=0 and t=3500 ms just show the hint twice.
			if (System.currentTimeMillis() - lastBackTime > BACK_EXIT_INTERVAL_MS) {
				ToastUtil.show(mContext, R.string.exit_hint);
				lastBackTime = System.currentTimeMillis();
				return;
			}
		}
		ProfileUtil.setIsUpdate(mContext, false);

		// From API 29 up the activity ends through finishAfterTransition rather than the default
		// back handling.
		if(Build.VERSION.SDK_INT > 28){
			finishAfterTransition();
		}else{
			super.onBackPressed();
		}

		// After finishing starts, scheme flags, the audio player, the floating live service and
		// the live manager are released, and splash ads are cached for the next launch.
		APISchemeAuthorityConfig.getInstance().resetSchemeAuthoritySwitchFlagMap();
		XmlyPlayerUtil.getInstance().release();
        Log.i("XmlyUtil", "onBackPressed");

		LogUtil.i(SplashAdUtil.logTag, "cache when app exit");
		SplashAdUtil.prepareAds(getApplicationContext(), true);
		FloatLiveService.stopFloatService(mContext);
        LiveSingleManage.getInstance().release(null);
	}

	@Override
	public void finish() {
		super.finish();
		// Every finish, including the one from back press or a login event, starts
		// FloatControllerService with false, whereas onCreate starts it with true.
		FloatControllerService.startFloatService(mContext,false,1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (null != getApplication())
			((BaseApplication)getApplication()).addLifeCycleListener(this);
		// Rejoins a live room if an id is stored under "liveid"; onPause2 repeats this check.
		checkLiveStatus();

		RemindUtil.initCache(mContext);
		LectureBackgroundService.stop(mContext);
		AddPrenatalExamRecordActivity.clearSavedRecord(mContext);
        // handleIntent runs before the views are looked up, so its updateTabUi call finds
        // homeTabText null and changes no views here; selectTab in onResume applies the tab later.
        handleIntent(getIntent());
        setFragmentMap();
		// After recreation the fragment manager has already restored the tab fragments.
		// Registering them under their simple class names lets selectTab reuse them instead of
		// adding duplicates.
		if (null != savedInstanceState) {
			List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
			if (Util.getCount(fragmentList) > 0) {
				Class cls;
				for (Fragment fragment : fragmentList) {
					if (null != fragment) {
						cls = fragment.getClass();
						addFragmentMapElement(cls.getSimpleName(), fragment);
					}
				}
			}
		}
		contentView = findViewById(R.id.content);
		bodyView = findViewById(R.id.body);
		bottomViewLayout = findViewById(R.id.bottom_view_layout);
		bottomView = findViewById(R.id.bottom_view);

		recordTips = findViewById(R.id.record_tips);
		vipTips = findViewById(R.id.vip_tips);
		mineTips = findViewById(R.id.mine_tips);
		homeBtn = findViewById(R.id.home_btn);
		homeTabText = findViewById(R.id.home_tab_text);
		webviewVideoLayout = findViewById(R.id.webview_video_fullView_layout);

		// Registers this activity as the red-dot listener, so showRedDot is called back when a dot
		// is reported.
		RedDotUtil.getRedDot(mContext, "", "_mine_red_dot", this);

        setSwipeBackEnable(false);
		Util.hideSoftInputKeyboard(mContext);

        // An "add_account" extra makes the activity broadcast a login.
        if (getIntent().hasExtra("add_account")) {
            BaseBroadcastUtil.sendBroadcastLogin(mContext);
        }
		SystemMessageUtil.INSTANCE.addListener(messageListener);
        Util.checkReceiver(mContext);
		FloatControllerService.startFloatService(mContext,true,1);
		ToolUtil.initToolCache(mContext);
		EventBusUtil.register(this);
		mainTab0 = findViewById(R.id.main_tab0);
		vipTab = findViewById(R.id.main_tab3);
		mallTab = findViewById(R.id.main_tab_mall);
		// A VIP or mall tab uses the server icons when either of its icon URLs is set. Otherwise
		// its radio button falls back to the consult selector or the mall drawable, which is also
		// what happens when there is no cache at all.
		startUpData = Util.getCache(mContext, "startup_cache", StartUp.StartUpResponseData.class);
		if(startUpData != null){
			if(startUpData.getVipTab() != null && (!TextUtils.isEmpty(startUpData.getVipTab().getUnSelectedIco()) || !TextUtils.isEmpty(startUpData.getVipTab().getSelectedIco()))){
				setTabIcon(vipTab, startUpData.getVipTab(), false);
			} else {
				RadioButton tempBtn = findViewById(R.id.statistic_btn);
				tempBtn.setBackgroundResource(R.drawable.selector_consult);
			}
			if(startUpData.getMallTab() != null && (!TextUtils.isEmpty(startUpData.getMallTab().getUnSelectedIco()) || !TextUtils.isEmpty(startUpData.getMallTab().getSelectedIco()))){
				setTabIcon(mallTab, startUpData.getMallTab(), false);
			} else {
				RadioButton tempBtn0 = findViewById(R.id.mall_btn);
				tempBtn0.setBackgroundResource(R.drawable.ic_mall);
			}
		} else {
			RadioButton tempBtn0 = findViewById(R.id.mall_btn);
			tempBtn0.setBackgroundResource(R.drawable.ic_mall);
			RadioButton tempBtn = findViewById(R.id.statistic_btn);
			tempBtn.setBackgroundResource(R.drawable.selector_consult);
		}
		tab2Text = findViewById(R.id.tab2_text);
		recordBtn = findViewById(R.id.record_btn);

		updateFromLowVersion = ProfileUtil.isUpdateFromLowVersion(mContext);
		updateTabText();
		CheckUpdateUtil.huaweiCheckUpdate(mContext);
		notUploadRecordUtil = NotUploadRecordUtil.getInstance();
		notUploadRecordUtil.refresh();

		SplashAdUtil.startCacheService(getApplicationContext());

		// Posting to the body view's message queue makes the pending delayed jump open after
		// onCreate has returned.
		bodyView.post(BaseApplication::checkAndOpenDelayJumpInfo);

		DyHelper.enabled = false;
        // checkPushReminder only sets showPushGuide asynchronously; the dialog itself appears
        // later in selectTab.
        checkPushReminder();
        InitUtil.initAfterSplash(mContext);
		XmlyPlayerUtil.getInstance().init();
        ImUtil.loadGroupList(mContext);
		StatisticsUtil.appTrackEvent("__cust_event_6");

		// For logged-in users with the message flag on and system notifications enabled, reports
		// the push-reminder user task.
		if (!UserInforUtil.isGuest() && ProfileUtil.isShowMessage(this)) {
			if (Util.isSystemNotificationEnabled(this)) {
				new DoUserTaskFast("yd_new_push_reminder").request(null, null);
			}
		}
		WidgetUtil.handleIntent(mContext, getIntent());
		// The listener covers later audit changes, and the direct call right after applies the
		// current state once.
		BaseApplication.addAuditChangeListener(auditChangeListener);
		updateMainTabsVisibility();

        // Only the "BroadcastThemeGray" action is registered; updateThemeGray also runs once now
        // for the starting state.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadcastThemeGray");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, themeGrayReceiver, intentFilter);
        updateThemeGray();
    }

    /**
     * Kept in a field so that onDestroy removes the same instance from SystemMessageUtil.
     */
    private final SystemMessageUtil.MessageListener messageListener = (hasNew, unhandledCount, showReminderDot) -> onMessageCountChanged(hasNew, unhandledCount, showReminderDot);

    private void onMessageCountChanged(GetNewMessageCount.GetNewMessageCountResponse response,
                                       int count,
                                       boolean showReminderDot) {
        // A null response is ignored. Otherwise the hint shows when the unread count is positive
        // or the reminder dot is requested; for example, a count of 0 with showReminderDot true
        // still shows it.
        if (response != null) {
            LogUtil.i(TAG, "onMessageCountChange totalUnreadCount[" + count + "] showRedHint[" + showReminderDot + "]");
            setRedHintVisible(count > 0 || showReminderDot);
        }
    }

    /**
     * UI work is posted through runOnUiThread, so it runs on the main thread whichever thread
     * fires the listener. When the switch turns on while home or VIP is selected, it selects the
     * record tab with sub-index 0. The mine fragment's list is refreshed in either case.
     */
    private final BaseApplication.AuditChangeListener auditChangeListener = () -> {
        LogUtil.i(TAG, "onChange mContext[" + mContext + "]");
        if (mContext != null) {
            mContext.runOnUiThread(() -> {
                LogUtil.i(TAG, "onChange runOnUiThread mMineFragment[" + mineFragment + "]");
                updateMainTabsVisibility();
                if (BaseApplication.isAuditSwitchOn()) {
                    if (mCurSelectTabIndex == 0 || mCurSelectTabIndex == 3) {
                        mCurSelectTabIndex = 2;
                        mCurSelectTabSubIndex = 0;
                        selectTab(bottomView, mCurSelectTabIndex);
                    }
                }
                if (mineFragment != null) {
                    mineFragment.refreshAdapter();
                }
            });
        }
    };

    private void updateMainTabsVisibility() {
		// Does nothing until onCreate has found mainTab0 and vipTab.
		if (mainTab0 != null && vipTab != null) {
			boolean isAuditSwitchOn = BaseApplication.isAuditSwitchOn();
			if (isAuditSwitchOn) {
				mainTab0.setVisibility(View.GONE);
				vipTab.setVisibility(View.GONE);
				mallTab.setVisibility(View.GONE);
			} else {
				mainTab0.setVisibility(View.VISIBLE);
				vipTab.setVisibility(View.VISIBLE);
				mallTab.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void selectTab(LinearLayout bottomView, int index) {
        setMaskViewBackgroundColor(Color.parseColor(index == 0 ? "#00000000" : "#00000000"));
		// A bottom-bar child counts as a tab only if it is a RelativeLayout with a tag. The tag
		// string is the tab index, the first child is the radio button and the second is the
		// label, and the label's selected state follows the button.
		if (null != bottomView && bottomView.getChildCount() > 0) {
			RadioButton radioButton;
			TextView textView;
			View child;
			View firstChild;
			RelativeLayout relativeLayout;
			for (int i = 0; i < bottomView.getChildCount(); i++) {
				child = bottomView.getChildAt(i);
				if (child instanceof RelativeLayout && null != child.getTag()) {
					relativeLayout = (RelativeLayout) child;
					firstChild = relativeLayout.getChildAt(0);
					textView = (TextView) relativeLayout.getChildAt(1);
					if (firstChild instanceof RadioButton) {
						radioButton = (RadioButton) firstChild;
						radioButton.setChecked(index == Util.parseInt((String) child.getTag()));
						textView.setSelected(radioButton.isChecked());
					}
				}
			}
		}

		if(startUpData != null){
			// Re-renders the VIP tab icon, picking the selected icon only when index 3 is chosen.
			setTabIcon(vipTab, startUpData.getVipTab(), index == 3);
		}

        // A fragment is created and added under its class-name tag on first selection. Only when
        // home is selected and its fragment already exists can a pending push guide show, so it
        // never appears on the visit that creates HomeFragment.
        if (isNeedAddFragment(fragmentTags[index])) {
            switch (index) {
                case 2:
                    recordFragment = new NewRecordFragmentV79();
                    add(recordFragment);
                    break;
                case 4:
                    mineFragment = new MineFragment();
                    add(mineFragment);
                    break;
                case 0:
                    homeFragment = new HomeFragment();
                    homeFragment.setJumpToTopListener(this);
                    add(homeFragment);
                    break;
                case 3:
                    vipFragment = new MainTabVipFragment();
                    add(vipFragment);
                    break;
            }
        } else if(homeFragment != null && showPushGuide && index == 0){
            // 首页提示设置消息推送
            homeFragment.setHomeAlertSuppressed(true);
            DialogManager.getInstance().add(new PushGuideDialogBuilder(mContext)
                    .addOnDismissListener(this::onPushGuideDismiss)
                    .setOnCancelListener(MainActivity::onPushGuideClosed));

            StatisticsUtil.onGioEvent(new GIOInfo("push_reminder_show"));
            ProfileUtil.setKeyValue("key_time_last_push_reminder", DateTimeUtil.getCurrentTimestamp());
            showPushGuide = false;
        }
        // Every other tab's fragment is hidden before the chosen one is shown.
        for (int i = 0; i < fragmentTags.length; i++) {
            if (i != index) {
                hide(getFragmentMap().get(fragmentTags[i]));
            }
        }
        show(getFragmentMap().get(fragmentTags[index]));
        // normalizeTabIndex may redirect first, and the fragment is then looked up by
        // mCurSelectTabIndex rather than by the index argument. If that fragment already holds the
        // code as pending, the code is cleared without dispatching. Otherwise
        // dispatchPendingRequest is tried, and the code is cleared only if it returns true.
        if (mCurSelectTabSubIndex >= 0) {
            normalizeTabIndex();
            BaseFragment fragment = (BaseFragment) getFragmentMap().get(fragmentTags[mCurSelectTabIndex]);
            if (fragment != null) {
                int pendingCode = fragment.getPendingRequestCode();
                if (pendingCode == mCurSelectTabSubIndex || fragment.dispatchPendingRequest(mCurSelectTabSubIndex)) {
                    fragment.setPendingRequestCode(-1);
                }
            }

            // The sub-index is consumed whether or not a fragment took it, so later selections
            // carry no request.
            mCurSelectTabSubIndex = -1;
        }

		setRecordTipVisible(ProfileUtil.isShowHomeRecordTipShow(mContext));
	}

	private void setTabIcon(RelativeLayout relativeLayout, StartUp.TabConfigInfo tabConfigInfo, boolean select){
		// The selected state prefers the selected icon URL and the unselected state prefers the
		// unselected one, each falling back to the other. A loaded bitmap becomes the radio
		// button's background and hides the image view, while a null bitmap leaves the image view
		// visible.
		if(relativeLayout != null && tabConfigInfo != null){
			RadioButton radioButton = (RadioButton) relativeLayout.getChildAt(0);
			TextView textView = (TextView) relativeLayout.getChildAt(1);
			ImageView imageView = (ImageView) relativeLayout.getChildAt(2);
			if(textView != null && !TextUtils.isEmpty(tabConfigInfo.getTitle())){
				textView.setText(tabConfigInfo.getTitle());
			}
			if(radioButton != null && imageView != null){
				String url = null;
				if(select){
					if(!TextUtils.isEmpty(tabConfigInfo.getSelectedIco())){
						url = tabConfigInfo.getSelectedIco();
					}
					else{
						url = tabConfigInfo.getUnSelectedIco();
					}
				} else {
					if(!TextUtils.isEmpty(tabConfigInfo.getUnSelectedIco())){
						url = tabConfigInfo.getUnSelectedIco();
					}
					else{
						url = tabConfigInfo.getSelectedIco();
					}
				}
				if(url != null){
					ImageUtil.displayImage(url, imageView, new ImageUtil.ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}
						@Override
						public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {

						}
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							if(view != null){
								if(loadedImage != null){
									radioButton.setBackground(new BitmapDrawable(getResources(), loadedImage));
									view.setVisibility(View.INVISIBLE);
								}
								else{
									view.setVisibility(View.VISIBLE);
								}
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {

						}
						@Override
						public void onProgressUpdate(String imageUri, View view, int current, int total) {

						}
					});
				}
			}
		}
	}

	private void setViewVisible(View view, boolean visible) {
		if (view != null) {
			// The audit switch overrides the argument, so a tip never shows while it is on.
			int visibility = (!visible || BaseApplication.isAuditSwitchOn()) ? View.GONE : View.VISIBLE;
			view.setVisibility(visibility);
		}
	}

	public void setRecordTipVisible(boolean visible){
		setViewVisible(recordTips, visible);
	}

	private void setVipTipsVisible(boolean visible) {
		setViewVisible(vipTips, visible);
	}

	private boolean updateFromLowVersion = false;

	/**
	 * The record tab's label and icon follow pregnancy state. This runs on create, on login events
	 * and on child-change events.
	 */
	public void updateTabText() {
		boolean pregnant = UserInforUtil.isPregnant();
		if (tab2Text != null) {
			tab2Text.setText(pregnant ? R.string.tab_text_pregnant : R.string.tab_text_baby);
		}

		if (recordBtn != null) {
		    recordBtn.setBackgroundResource(pregnant ? R.drawable.selector_record_mom : R.drawable.selector_record_baby);
		}
	}

    private void checkLiveStatus() {
		String liveId = ProfileUtil.getKeyValue("liveid");
		int liveIdType = ProfileUtil.getKeyValueInt("liveid_type");
		LogUtil.d(TAG, "checkLiveStatus  liveId [" + liveId + "]");
		if (!TextUtils.isEmpty(liveId)) {
			MessageUtil.enterLiveRoom(mContext, false, liveId, liveIdType, MainActivity::onLiveStateChanged);
		}
	}

    /**
     * Releases the live manager when the reported state is 2; every other state is only logged.
     */
    private static void onLiveStateChanged(int state) {
        LogUtil.d(TAG, "checkLiveStatus  state [" + state + "]");
		if (state == 2) {
			LiveSingleManage.getInstance().release(null);
		}
    }

	/**
	 * Set by checkPushReminder's response and consumed by the next selectTab of an existing home
	 * fragment.
	 */
	private boolean showPushGuide = false;
    private static final String KEY_PUSH_GUIDE_CLOSE = "key_push_guide_close";
    private static final String KEY_PUSH_REMINDER_CLOSE = "key_push_reminder_close";

	/**
	 * 检查系统推送引导弹窗
	 */
	private void checkPushReminder(){
	    // The server is asked only while notifications are off and the reminder-close flag is
	    // unset. A server popup flag forces the guide. Otherwise the guide shows only if
	    // notifications are still off, the app was not upgraded from a lower version and the guide
	    // was never closed. A failure leaves the flag false.
	    if (bodyView != null
		        && !Util.isNotificationEnabled(mContext)
                && !ProfileUtil.isKeyFlagSaved(KEY_PUSH_REMINDER_CLOSE)) {
            new GetPopupSwitch().requestWithoutLoading(new APIBase.ResponseListener<GetPopupSwitch.GetPopupSwitchRsp>() {
                @Override
                public void onSuccess(GetPopupSwitch.GetPopupSwitchRsp getPopupSwitchRsp, String jo, String url, String cacheKey, boolean isCache) {
                    if (getPopupSwitchRsp != null && getPopupSwitchRsp.isPopup()) {
                        // 服务端控制弹出
                        showPushGuide = true;
                    }
                    if (!showPushGuide) {
                        showPushGuide = !Util.isNotificationEnabled(MainActivity.this)
                                && !ProfileUtil.isUpdateFromLowVersion(MainActivity.this)
                                && !ProfileUtil.isKeyFlagSaved(KEY_PUSH_GUIDE_CLOSE);
                    }
                }

                @Override
                public void onFailure(int e, String errorMsg) {

                }
            });

        }
	}

    /**
     * Re-enables the home alert that selectTab suppressed. homeFragment was non-null when the
     * dialog was added.
     */
    private void onPushGuideDismiss(DialogInterface dialog) {
        homeFragment.setHomeAlertSuppressed(false);
        homeFragment.showHomeAlert();
    }

    /**
     * Closing the guide sets a flag that stops the local fallback in checkPushReminder; a
     * server-forced popup can still show it.
     */
    private static void onPushGuideClosed(DialogInterface dialog) {
        ProfileUtil.setKeyFlagSaved(KEY_PUSH_GUIDE_CLOSE);
    }

    @Override
	public void onPause2() {
        checkLiveStatus();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Selection is skipped for an index past the tag array, since selectTab indexes
		// fragmentTags directly. For example, 5 passes normalizeTabIndex but is skipped here.
		if (fragmentTags != null && mCurSelectTabIndex < fragmentTags.length) {
		    if (BaseApplication.isAuditSwitchOn()) {
                if (mCurSelectTabIndex == 0 || mCurSelectTabIndex == 3) {
                    mCurSelectTabIndex = 2;
                    mCurSelectTabSubIndex = 0;

                }
            }
			selectTab(bottomView, mCurSelectTabIndex);
		}
		if (!UserInforUtil.isGuest()){
			DayHasDataUtil.loadDayHasData(this);
			// For logged-in users, IM login happens only when the callback's final boolean is true
			// and the response reports a consult.
			new IsHasConsultReq().requestWithoutLoadingNetwork(null,
					new APIBase.ResponseListener<IsHasConsultReq.IsHasConsultResponse>() {
						@Override
						public void onSuccess(@Nullable IsHasConsultReq.IsHasConsultResponse isHasConsultResponse, @Nullable String s, @Nullable String s1, @Nullable String s2, boolean b) {
							if (b && isHasConsultResponse != null) {
								if(isHasConsultResponse.hasConsult()) {
									BaseImHelper.getInstance(mContext).login();
								}
							}
						}

						@Override
						public void onFailure(int i, @Nullable String s) {

						}
					});
		}

		// Reloading the count leads to the message listener, which updates the red hint.
		SystemMessageUtil.INSTANCE.loadMessageCount(mContext);
        RyCallUtil.checkConsultCalling(mContext);

		StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "isAuditSwitchOn",
								  BaseApplication.isAuditSwitchOn() + "");
	}

    public int getCurSelectTabIndex() {
        return mCurSelectTabIndex;
    }

	@Override
	public void showRedDot(long time) {
		setRedHintVisible(true);
	}

    private void setRedHintVisible(boolean visible) {
    }

	@Override
	protected void onDestroy() {
		// The lecture cache is cleared before super.onDestroy; everything registered in onCreate
		// is removed after it.
		LectureUtil.clearLectureCache(mContext);

		super.onDestroy();

		SystemMessageUtil.INSTANCE.removeListener(messageListener);
        SystemMessageUtil.INSTANCE.reset();
		AnalysisGetBabyDataTask.getBabyInstance().cancel();
		AnalysisGetPregnancyDataTask.getPregnancyInstance().cancel();
		OneRecordApiTask.getInstance().release();
		UcRecordApiTask.getInstance().release();
		if (getApplication() instanceof  BaseApplication){
			((BaseApplication)getApplication()).removeLifeCycleListener(this);
		}
		EventBusUtil.unregister(this);
		BaseApplication.removeAuditChangeListener(auditChangeListener);

		BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, themeGrayReceiver);
	}

    @Override
	protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		LogUtil.i(TAG, "onNewIntent mCurSelectTabIndex["+mCurSelectTabIndex+"]");
		// setIntent comes first so that handleIntent and WidgetUtil read the new extras.
		// handleIntent does not call selectTab; the onResume that follows applies the new tab.
		setIntent(intent);
		handleIntent(getIntent());

		LogUtil.i(TAG, "onNewIntent checkTabSwitch mCurSelectTabIndex["+mCurSelectTabIndex+"]");

		WidgetUtil.handleIntent(mContext, getIntent());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRegisterLoginEvent(RegisterLoginEvent event) {
		LogUtil.d(TAG, "onRegisterLoginEvent");
		FloatControllerService.startFloatService(mContext, false, 1);
		// A login that asks to finish closes this activity. Otherwise, if BaseImHelper reports
		// isHashOrdering, a login logs into IM. The tab text is refreshed for any non-null event.
		if (event != null) {
			if (event.getLogin() && event.isNeedFinish()) {
				LogUtil.d(TAG, "onRegisterLoginEvent finish");
				finish();
			} else if (event.getLogin() && BaseImHelper.getInstance(this).isHashOrdering()) {
				BaseImHelper.getInstance(this).login();
			}
			updateTabText();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onServiceDestroyEvent(ServiceDestroyEvent event) {
		// Restarts the float service with true only for reason 1 with a finished flag, and only
		// while this activity is not finishing or is in the foreground.
		if (event != null && (!isFinishing() || isForeground()) && event.getReason() == 1 && event.isFinished()) {
			FloatControllerService.startFloatService(mContext, true, 1);
		}
	}

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
			// The saved values replace the ones onCreate took from the intent. A missing key reads
			// as 0, so a missing sub-index becomes 0 rather than -1.
			mCurSelectTabIndex = savedInstanceState.getInt("index");
			mCurSelectTabSubIndex = savedInstanceState.getInt("subindex");
			normalizeTabIndex();
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("index", mCurSelectTabIndex);
		outState.putInt("subindex", mCurSelectTabSubIndex);
		super.onSaveInstanceState(outState);
	}

    private void normalizeTabIndex() {
	    // An index below 0 or above 6 falls back to 2 under audit, otherwise 0, and leaves the
	    // sub-index alone. Inside that range only 0 and 3 change under audit, to 2 with sub-index
	    // 0. For example, -1 with audit off gives 0, and 3 with audit on gives 2 with sub-index 0.
	    if (mCurSelectTabIndex > 6 || mCurSelectTabIndex < 0) {
            if (BaseApplication.isAuditSwitchOn()) {
                mCurSelectTabIndex = 2;
            } else {
                mCurSelectTabIndex = 0;
            }
        } else {
            if (BaseApplication.isAuditSwitchOn()) {
                if (mCurSelectTabIndex == 0 || mCurSelectTabIndex == 3) {
                    mCurSelectTabIndex = 2;
                    mCurSelectTabSubIndex = 0;
                }
            }
        }
    }

    private void handleIntent(Intent intent) {
        if (null != intent) {
            // Missing extras default to index 0 and sub-index -1. Because the sub-index is read
            // after normalizeTabIndex, a 0 set there under audit is overwritten by the extra.
            mCurSelectTabIndex = intent.getIntExtra("index", 0);
			normalizeTabIndex();
			mCurSelectTabSubIndex = intent.getIntExtra("subindex", -1);
			// Index 1 always goes to the record tab, and 6 becomes 2 without touching the
			// sub-index. For VIP with audit off, sub-indices 6 and 7 map to 0 and 8 maps to 1.
			switch (mCurSelectTabIndex) {
				case 0:
				    if (BaseApplication.isAuditSwitchOn()) {
                        switchToRecordTab();
                    }
					break;

				case 1:
				    switchToRecordTab();
					break;
				case 3:
					if (BaseApplication.isAuditSwitchOn()){
                        switchToRecordTab();
                    }else {
                        mCurSelectTabIndex = 3;
                        if (mCurSelectTabSubIndex == 6) {
                            mCurSelectTabSubIndex = 0;
                        } else if (mCurSelectTabSubIndex == 7) {
                            mCurSelectTabSubIndex = 0;
                        } else if (mCurSelectTabSubIndex == 8) {
                            mCurSelectTabSubIndex = 1;
                        }
                    }
					break;
                case 6:
					mCurSelectTabIndex = 2;
					break;
                default:
                    break;
            }

			updateTabUi();
        }
    }

	/**
	 * Also reports the daily browse task, which requestDailyBrowseTask sends at most once per day
	 * per member.
	 */
	private void switchToRecordTab() {
		mCurSelectTabIndex = 2;
		mCurSelectTabSubIndex = 0;
		requestDailyBrowseTask();
	}

	private void updateTabUi() {
        if (homeTabText != null) {
            // On home the button shows the rocket icon while topRedCount is positive. On any other
            // tab the home button is deselected and its selector icon restored.
            if (mCurSelectTabIndex == 0) {
                homeTabSelected = true;
                homeTabText.setText(topRedCount > 0 ? "" : "");
                if (homeBtn != null) {
                    homeBtn.setBackgroundResource(topRedCount > 0 ? R.drawable.ic_home_rocket : R.drawable.selector_home);
                }
            } else {
                homeTabSelected = false;
                homeTabText.setText("");
                if (homeBtn != null) {
                    homeBtn.setSelected(false);
                    homeTabText.setSelected(homeBtn.isChecked());
                    homeBtn.setBackgroundResource(R.drawable.selector_home);
                }
            }
        }
    }

	@Override
	public void onJumpToTop(int count) {
		// Counts that arrive while another tab is current are ignored and leave topRedCount
		// unchanged.
		if (mCurSelectTabIndex == 0) {
			topRedCount = count;
			LogUtil.d(TAG, "jumpToTop [" + topRedCount + "]");
			if (homeTabText != null) {
				homeTabText.setText(topRedCount > 0 ? "" : "");
			}
			if (homeBtn != null) {
				homeBtn.setBackgroundResource(topRedCount > 0 ? R.drawable.ic_home_rocket : R.drawable.selector_home);
			}
		}
	}

	public void onTabClick(View view) {
		// A fast double click is swallowed after unchecking any radio button that is not the
		// current tab.
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			if (view instanceof RadioButton && !view.equals(currentTabView)) {
				((RadioButton) view).setChecked(false);
			}
			return;
		}
		// A mall click never changes the selected tab. It reports stats and opens the configured
		// skip, or calls RouterUtil.openWebPageSimple when there is none, and then returns.
		if (view.getId() == R.id.main_tab_mall || view.getId() == R.id.mall_btn) {
			if(!UserInforUtil.isGuest()) {
				new DoUserTaskFast("yd_daily_ody_tab").requestWithoutLoading(null);
			}
			StatisticsUtil.onGioEvent(new GIOInfo("mall_tab"));
			StatisticsUtil.onEvent(mContext, ProfileUtil.isPregnant(mContext) ? "preg_home" : "home", "");
			if (startUpData != null) {
				setTabIcon(mallTab, startUpData.getMallTab(), false);
				if (startUpData.getMallTab() != null){
					ComponentModelUtil.openSkipFromJson(mContext, startUpData.getMallTab().getSkipModel());
					return;
				}
			}
			RouterUtil.openWebPageSimple("", "");
			return;
		}
		currentTabView = view;
		// The clicked view's tag holds the tab index as a decimal string.
		String tagString = (String) view.getTag();
        mCurSelectTabIndex = Integer.parseInt(tagString);
		LogUtil.d(TAG, "onTabClick mCurSelectTabIndex[" + mCurSelectTabIndex + "]");
		selectTab(bottomView, mCurSelectTabIndex);

		switch (mCurSelectTabIndex) {
			case 0:
				StatisticsUtil.onEvent(mContext, EventContants.getTabBarKey(), "");
                // A repeat tap on home refreshes the feed when no count is pending; with a pending
                // count it resets the feeds instead.
                if (homeTabSelected && homeFragment != null) {
					if (topRedCount <= 0) {
                        homeFragment.refreshRecFragment(false);
                    } else {
                        homeTabText.setText("");
                        homeFragment.resetRecFragments();
                        StatisticsUtil.onEvent(mContext, EventContants.getTabBarKey(),"");
                    }
                }
				break;
			
			case 1:
			case 2:
				StatisticsUtil.onEvent(mContext, EventContants.getTabBarKey(), EventContants.getTabRecordLabel());
				StatisticsUtil.onEvent(mContext, EventConstants.getTabKey(), EventConstants.getTabVisitPv());

				// Visiting the record tab permanently dismisses the record tip and reports the
				// daily browse task.
				ProfileUtil.setHomeRecordTipShow();
				setRecordTipVisible(false);
				requestDailyBrowseTask();

				break;

			case 3:
				StatisticsUtil.onEvent(mContext, EventContants.getTabBarKey(), EventContants.getTabVipLabel());
				ProfileUtil.setKeyFlagSavedWithChildId("");
				setVipTipsVisible(false);
				break;

			case 4:
				StatisticsUtil.onEvent(mContext, EventContants.getTabBarKey(), EventContants.getTabMineLabel());
				StatisticsUtil.onGioEvent(new GIOInfo("usercenter_tab"));
				setRedHintVisible(false);
				if (mineFragment != null) {
					mineFragment.loadMineData();
					mineFragment.setShowOneKeyLogin(false);
				}
				String guideOneKeyLoginTime = ProfileUtil.getKeyValue("guide_one_login_time");
				// Guests not yet guided today get one of two paths. A first visit without an
				// upgrade only marks the first-visit flag. Otherwise a fast phone login is tried,
				// and if it opens, the mine fragment shows the one-key login.
				if (UserInforUtil.isGuest() && (TextUtils.isEmpty(guideOneKeyLoginTime)
				            || !DateTimeUtil.isSameDate(guideOneKeyLoginTime, DateTimeUtil.getSimpleTimestamp()))) {
					boolean isUpgrade = ProfileUtil.isUpdateFromLowVersion(mContext);
					boolean isFirstMineTab = ProfileUtil.isKeyFlagSaved("is_first_mine_tab", true);
					LogUtil.i(TAG, "onTabClick isUpgrade[" + isUpgrade + "] isFirstMineTab["+isFirstMineTab+"]");
					if (!isUpgrade && isFirstMineTab) {
						if(isFirstMineTab){ // 设置“我的”tab非首次
							ProfileUtil.setKeyFlagSaved("is_first_mine_tab", false);
						}
					} else if (LoginUtil.tryOpenMinePhoneFastLogin()) {
						LogUtil.i(TAG, "onTabClick guideOneKeyLogin mMineFragment[" + mineFragment + "]");
						// 已经切换到mineFragment
						if (mineFragment != null) {
							mineFragment.setShowOneKeyLogin(true);
						}
					}
				}
				break;

			default:
				break;

		}
		// Runs after the switch so that case 0 saw the homeTabSelected value from before this
		// click.
		updateTabUi();
	}

	public FrameLayout getWebviewVideoLayout() {
		return webviewVideoLayout;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateMessageCount(AddDeleteEvent event) {
		if (null != event) {
		    // Passes the negation of isAdd to updateCounts, together with the event's type and
		    // count.
		    SystemMessageUtil.INSTANCE.updateCounts(mContext, !event.isAdd(), event.getType(), event.getCount());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateCurrChildEvent(UpdateCurrChildEvent updateCurrChildEvent) {
		if (null != updateCurrChildEvent) {
			if(updateCurrChildEvent.isResetRecord()){
				if(notUploadRecordUtil != null){
					notUploadRecordUtil.refresh();
				}
			}
		}

		// Runs even for a null event, so the record tab text always follows the current user
		// state.
		updateTabText();
	}

	public void requestDailyBrowseTask() {
		// The key is per member. The timestamp is stored only on success, so a failed request is
		// sent again on the next call that same day. For example, after yesterday's success the
		// request is sent, a success stores today, and later calls skip until tomorrow.
		String keyStr = UserInforUtil.getMemberStrId()+"_momBabyChange";
		long lastTimestamp = ProfileUtil.getKeyValueLong(keyStr);
		long currentTimestamp = DateTimeUtil.getCurrentTimestamp();
		if(!DateTimeUtil.isSameDay(lastTimestamp,currentTimestamp)){
			new DoUserTaskFast("yd_daily_browse_babyTab").request(null, new APIBase.ResponseListener<BaseResponseData>() {
				@Override
				public void onSuccess(BaseResponseData doUserTaskFastRsp, String s, String s1, String s2, boolean b) {
					ProfileUtil.setKeyValue(keyStr,currentTimestamp);
				}

				@Override
				public void onFailure(int i, String s) {

				}
			});
		}
	}

	public boolean isHomeTab() {
		// Logs on every call.
		LogUtil.i(TAG, "isHomeTab mCurSelectTabIndex[" + mCurSelectTabIndex + "]");
		return mCurSelectTabIndex == 0;
	}

	public boolean isVipTab() {
		LogUtil.i(TAG, "isVipTab mCurSelectTabIndex[" + mCurSelectTabIndex + "]");
		return mCurSelectTabIndex == 3;
	}

	private Boolean themeGray = Boolean.FALSE;
	protected void updateThemeGray() {
		// Util.setThemeGray receives the previous state and returns the new one, which is kept for
		// the next call.
		this.themeGray = Util.setThemeGray(mContext, bottomViewLayout, themeGray);
	}

	/**
	 * Registered in onCreate and unregistered in onDestroy; actions other than
	 * "BroadcastThemeGray" are ignored.
	 */
	private BroadcastReceiver themeGrayReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null) {
				switch (intent.getAction()) {
					case "BroadcastThemeGray":
						updateThemeGray();
						break;
				}
			}
		}
	};
}
