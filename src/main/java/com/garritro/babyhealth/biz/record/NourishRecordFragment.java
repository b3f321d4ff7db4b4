/*
 * Hosts a two-page ViewPager (the record list at index 0 and the minutes list at index 1) under a
 * tab strip, plus a bar that shows how many records are still waiting to upload. Local broadcasts
 * and UploadManager finish callbacks feed checkUploadState, which recounts pending records and
 * switches the bar between hidden, progress and bar-only states. EventBus events and an activity
 * result move the pager to the record tab and ask RecordFragment to jump to a date. Receivers and
 * listeners are attached in onCreate, before the views exist, so every callback that touches the
 * views must tolerate them being unbound until onViewCreated has run.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.events.EventLocateRecord;
import com.garritro.babyhealth.biz.events.EventLocateRecordSticky;
import com.garritro.babyhealth.biz.home.RecordFragment;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.record.uitl.MinutesRecordUtil;
import com.garritro.babyhealth.biz.record.uitl.NotUploadRecordUtil;
import com.garritro.babyhealth.biz.record.widget.RecordFragmentAdapter;
import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.biz.task.UserTaskInterface;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.fragment.TitleFragment;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NourishRecordFragment extends TitleFragment implements RecordFragment.OnRecordFragmentShowListener, UploadManager.UpdateListener {

    /**
     * Request code checked in onActivityResult; only results carrying this code trigger date
     * navigation.
     */
    private static final int REQUEST_CODE_LOCATE = 1000;

    public static final int                      RECORD_TAB_INDEX    = 0;

    public static final int                      MINUTES_TAB_INDEX   = 1;

    private OnNourishRecordFragmentShowListener  showListener;

    private ViewPager                            recordViewPager;

    private ArrayList<Fragment>                  fragments;

    private PagerSlidingTabStrip                 tabStrip;

    /**
     * Page currently shown, kept in step by onPageSelected; the receiver and the locate handlers
     * read it to decide whether a switch is needed.
     */
    private int                                  tabIndex            = RECORD_TAB_INDEX;

    /**
     * Set when selectTab runs before the pager and adapter are ready, so that onViewCreated
     * repeats the selection once they exist.
     */
    private boolean                              pendingTabSelect    = false;

    private RecordFragment                       recordFragment;

    private MinutesRecordFragment                minutesFragment;

    private View                                 uploadLayout;

    private TextView                             uploadCountView;

    private ProgressBar                          uploadProgress;

    private StatusChangeHelper statusChangeHelper;

    private boolean                              uploading;

    /**
     * Last value passed to showUploadState; the upload click handler refuses to start while this
     * is 1.
     */
    private int                                  uploadState         = 0;

    /**
     * Number of not-uploaded records captured when the user taps the bar; checkUploadState
     * compares callback counts against it.
     */
    private int                                  pendingUploadCount  = 0;

    /**
     * Calls to checkUploadState since the last tap; once it reaches pendingUploadCount the bar
     * drops its progress indicator.
     */
    private int                                  checkedCount        = 0;

    /**
     * Read from the arguments in onCreate; a positive value is handed on to RecordFragment as its
     * own "timestamp" argument.
     */
    private long                                 timestamp;

    /**
     * Lets onResume skip the user task on the first resume, right after the pages have been built.
     */
    private boolean                              firstResume         = true;

    private String                               refer;

    /**
     * Packs the initial tab index (under "select_record_id"), a timestamp and a refer string into
     * the arguments read by onCreate and onViewCreated.
     */
    public static NourishRecordFragment newInstance(int index, long timestamp, String refer) {
        NourishRecordFragment fragment = new NourishRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("select_record_id", index);
        bundle.putLong("timestamp", timestamp);
        bundle.putString("refer", refer);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String getPageNameString() {
        return "喂养记录";
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_nourish_record;
    }

    protected boolean haveUserTrack() {
        return true;
    }

    /**
     * Reacts to local record broadcasts by refreshing the upload bar; it returns early until
     * onViewCreated has bound all three upload views, so broadcasts arriving before that are
     * ignored.
     */
    private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || null == intent.getAction() || null == uploadLayout || null == uploadCountView || null == uploadProgress) {
                return;
            }
            String action = intent.getAction();
            switch (action){
                case "BroadcastRecordDelete":
                    if (intent.getBooleanExtra("type", false)) {
                        checkUploadState(true);
                    }
                    break;
                // A new one-second record belongs to the minutes page, so the pager is moved there
                // (through the delayed selectTab) before the record is queued as pending.
                case "add_one_second_record":
                    if(tabIndex != 1){
                        selectTab(1);
                    }
                    MultimediaData data = intent.getParcelableExtra("content");
                    MinutesRecordUtil.addPendingRecord(data);
                    checkUploadState(true);
                    break;
                case "delete_one_second_record":
                    // Both extras default to 0 when missing, and the two values are passed to
                    // MinutesRecordUtil.updatePendingRecord in the order status, then id.
                    long id = intent.getLongExtra("content", 0);
                    int deleteType = intent.getIntExtra("status", 0);
                    MinutesRecordUtil.updatePendingRecord(deleteType, id);
                    checkUploadState(true);
                    break;
                case "record_update":
                    checkUploadState(true);
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and cleared in onDestroy, so onUploadFinish reaches this fragment only
        // during that span.
        UploadManager.getInstance().setUpdateListener(this);
        IntentFilter filter = new IntentFilter("add_one_second_record");
        filter.addAction("delete_one_second_record");
        filter.addAction("record_update");
        filter.addAction("BroadcastRecordDelete");
        filter.addAction("BroadcastRecordAdd");
        // The receiver is registered before the views exist, which is why onReceive checks the
        // upload views for null.
        BaseBroadcastUtil.registerBroadcastReceiver(activity, uploadReceiver, filter);
        EventBusUtil.register(this);
        if(null != getArguments()){
            timestamp = getArguments().getLong("timestamp");
            // Only timestamp and refer are read here; the tab index is read later in
            // onViewCreated.
            refer = getArguments().getString("refer");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is set to null after unregistering so a repeated onDestroy does not
        // unregister it twice.
        if (null != uploadReceiver) {
            BaseBroadcastUtil.unregisterBroadcastReceiver(activity, uploadReceiver);
            uploadReceiver = null;
        }
        UploadManager.getInstance().setUpdateListener(null);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogUtil.debug("NourishRecordFragment onHiddenChanged["+hidden+"]");

        // StatusChangeHelper decides from the hidden change whether a full reload is due;
        // RecordFragment reloads only when it says so.
        boolean tryRefresh = false;
        if (statusChangeHelper != null) {
            tryRefresh = statusChangeHelper.onHiddenChanged(hidden);
        }

        if (recordFragment != null && tryRefresh) {
            recordFragment.refreshEverythingOnResume(true);
        }

        // Each time the page becomes visible, the record page re-applies birthday-dependent data
        // and the minutes page is told it is visible.
        if (!hidden) {
            if (recordFragment != null) {
                recordFragment.refreshAfterBirthdayChange();
            }

            if (minutesFragment != null) {
                minutesFragment.handleHiddenState(hidden);
            }
        }
    }

    /**
     * Recounts pending uploads, writes the count into the bar text and shows the bar without
     * progress when the count is above zero; for example 3 pending gives state 2 and 0 gives state
     * 0. uploadCountView must already be bound.
     */
    public void refreshUploadState() {

        int uploadCount = NotUploadRecordUtil.getInstance().countNotUploaded();
        if (null != activity && null != activity.getResources()) {
            uploadCountView.setText(String.format(activity.getResources().getString(R.string.upload_count), uploadCount));
        } else {
            // Fallback used when no activity or resources are available to format the localized
            // string.
            uploadCountView.setText(String.format("有%d条记录未上传，点击上传", uploadCount));
        }
        showUploadState( (uploadCount > 0 ? 2: 0));

    }

    // 0: hidden, 1: uploading with progress, 2 and 3: upload bar only
    private void showUploadState(int type) {
        // Both views are hidden first so each case only has to switch on what it needs; a type
        // outside 1 to 3 leaves everything hidden but is still stored in uploadState.
        uploadLayout.setVisibility(View.GONE);
        uploadProgress.setVisibility(View.GONE);

        switch (type) {
            case 1:
                uploadLayout.setVisibility(View.VISIBLE);
                uploadProgress.setVisibility(View.VISIBLE);
                break;
            case 2:
                uploadLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                uploadLayout.setVisibility(View.VISIBLE);
                break;
        }

        uploadState = type;
    }

    /**
     * Later steps can overwrite earlier ones: the pending-minutes check can raise the bar to state
     * 1, but once checkedCount reaches pendingUploadCount the bar ends in state 2. For example,
     * after a tap with 3 pending, the first two callbacks keep the progress state and the third
     * drops it. With no tap yet, pendingUploadCount is 0 and the first call already shows state 2.
     * Every caller shown here passes true.
     */
    private void checkUploadState(boolean isUpload) {
        int uploadCount = NotUploadRecordUtil.getInstance().countNotUploaded();
        // With nothing left to upload the bar is hidden regardless of any earlier state.
        if (uploadCount == 0) {
            LogUtil.debug("update list empty");
            uploading = false;
            showUploadState( 0);
        } else {
            uploadCountView.setText(String.format(activity.getString(R.string.upload_count), uploadCount));

            List<GetDayLog.DayLog> mList = UploadManager.getInstance().getDayLogs();
            if(Util.getCount(mList) > 0) {
                uploading = false;
                if(isUpload){
                    for (int i = 0; i < mList.size(); i++) {
                        // A day log that has no server id yet (id 0) is looked up by its local id;
                        // any match means an upload for it is still running, so state 2 is not
                        // shown.
                        if (UploadManager.getInstance().hasFutureFor(mList.get(i).getId() == 0 ? mList.get(i).getLocalId() : mList.get(i).getId())) {
                            uploading = true;
                            break;
                        }
                    }
                }
                if(!uploading){
                    showUploadState( 2);
                }
            }
            if(Util.getCount(MinutesRecordUtil.getPendingRecords()) > 0) {
                showUploadState( 1);
            }
            checkedCount++;
            if(checkedCount >= pendingUploadCount){
                showUploadState( 2);
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != getArguments()) {
            tabIndex = getArguments().getInt("select_record_id", RECORD_TAB_INDEX);
            pendingRequestCode = tabIndex;
            if (tabIndex == MINUTES_TAB_INDEX) {
                BabyDateUtil.saveRecordShowData(activity, DateTimeUtil.getCurrentTimestamp(), 1001);
            }
        }

        fragments = new ArrayList<>();

        // After a state restore the child FragmentManager has already re-created the pages, so
        // they are collected here instead of being built twice. The show listener is attached
        // again because it is not restored with the fragment.
        if (null != savedInstanceState) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (Util.getCount(fragmentList) > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof RecordFragment) {
                        recordFragment = (RecordFragment) fragment;
                        recordFragment.setShowListener(this);
                        fragments.add(recordFragment);
                    } else if (fragment instanceof MinutesRecordFragment) {
                        minutesFragment = (MinutesRecordFragment) fragment;
                        fragments.add(minutesFragment);
                    }
                }
            }
        }
        // Fresh pages are created in the order record, then minutes, so that RECORD_TAB_INDEX 0
        // and MINUTES_TAB_INDEX 1 match the adapter positions.
        if (fragments.isEmpty()) {
            recordFragment = new RecordFragment();
            minutesFragment = new MinutesRecordFragment();
            fragments.add(recordFragment);
            fragments.add(minutesFragment);
            recordFragment.setShowListener(this);
        }

        // These arguments replace any arguments the child fragment already has, so RecordFragment
        // receives only the timestamp and MinutesRecordFragment only the refer string.
        if(timestamp > 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("timestamp", timestamp);
            if(null != recordFragment) {
                recordFragment.setArguments(bundle);
            }
        }

        if (!TextUtils.isEmpty(refer)) {
            Bundle bundle = new Bundle();
            bundle.putString("refer", refer);
            if(null != minutesFragment) {
                minutesFragment.setArguments(bundle);
            }
        }

        BaseButton leftButton = view.findViewById(R.id.left_back);
        if (null != leftButton) {
            leftButton.setOnClickListener(v -> onBackClick(v));
        }

        ((TextView) view.findViewById(R.id.statistic_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                // Fast repeated taps are dropped before the statistics event and the navigation,
                // so a double tap opens only one analysis screen; pregnancy status decides which
                // analysis screen opens.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(activity, "record", EventContants.getRecordStatisticsEvent());
                    if (UserInforUtil.isPregnant()) {
                        RouterUtil.openPregnancyAnalysis();
                    } else {
                        RouterUtil.openAnalysisMain();
                    }
                }
            }
        });

        tabStrip = view.findViewById(R.id.strip);
        recordViewPager = view.findViewById(R.id.record_viewpager);
        recordViewPager.setAdapter(new RecordFragmentAdapter(activity, getChildFragmentManager(), fragments));
        if (null != tabStrip) {
            // Equal weighting is disabled before the pager is bound to the strip.
            tabStrip.disableEqualWeight();
            tabStrip.setViewPager(recordViewPager);
        }

        uploadLayout = view.findViewById(R.id.record_upload_layout);
        uploadCountView = view.findViewById(R.id.record_upload_count);
        uploadProgress = view.findViewById(R.id.record_upload_progress);
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                // A tap starts an upload only when the network is available and no upload is
                // already showing progress (state 1). The counters are reset and the pending count
                // is captured before uploadPending runs, so that checkUploadState can tell when
                // every expected callback has arrived.
                if (checkNetworkAvailable(true) && uploadState != 1) {
                    checkedCount = 0;
                    pendingUploadCount = NotUploadRecordUtil.getInstance().countNotUploaded();

                    NotUploadRecordUtil.getInstance().uploadPending(activity);
                    showUploadState(1);
                }
            }
        });

        recordViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        statusChangeHelper = new StatusChangeHelper(activity);
        statusChangeHelper.setStatusChangeListener(new StatusChangeHelper.StatusChangeListener() {
            @Override
            public void onStatusChange(boolean mainTabChange, boolean needLoadData, boolean profileChanged,
                                       boolean profileInfoChanged, boolean discoveryChanged,
                                       boolean topicChanged, boolean opusTopicChanged) {

                // On a main-tab change the first tab is retitled for pregnancy or parenting
                // records.
                if (mainTabChange && null != tabStrip) {
                    if (UserInforUtil.isPregnant()) {
                        tabStrip.updateTitleInfor(0, "孕期记录");
                    } else {
                        tabStrip.updateTitleInfor(0, "养育记录");
                    }
                }

                // After a profile change the minutes page is marked stale and given the current
                // hidden state, so it reloads at once only if the page is visible.
                if (profileChanged && minutesFragment != null) {
                    minutesFragment.markRefreshNeeded();
                    minutesFragment.handleHiddenState(isHidden());
                }


            }
        });
        statusChangeHelper.onCreate();

        // The bar is drawn once here from the stored count, before any broadcast or upload
        // callback arrives.
        refreshUploadState();

        // Applies the requested starting tab, or a selection that selectTab deferred earlier,
        // through selectTab; the deferred flag is cleared first, and the index used is
        // pendingRequestCode rather than the one originally passed to selectTab.
        if (tabIndex == pendingRequestCode || pendingTabSelect) {
            if (pendingTabSelect) {
                pendingTabSelect = false;
            }
            selectTab(pendingRequestCode);
        }
    }

    private void onBackClick(View v) {
        Util.finish(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCurrChildEvent(UpdateCurrChildEvent event) {
        LogUtil.d("NourishRecordFragment", "onUpdateCurrChildEvent");
        // On a child reset the bar is hidden at once, queued minute records are dropped, and the
        // bar is then rebuilt from the new child's pending count.
        if (null != event && event.isResetRecord()) {
            if (null != uploadLayout) {
                uploadLayout.setVisibility(View.GONE);
            }
            if (Util.getCount(MinutesRecordUtil.getPendingRecords()) > 0) {
                MinutesRecordUtil.getPendingRecords().clear();
            }
            refreshUploadState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statusChangeHelper != null) {
            statusChangeHelper.onResume();
        }

        // The activity's record dialog is shown once, then its flag is cleared so later resumes do
        // not show it again.
        if (activity instanceof RecordHomeActivity && ((RecordHomeActivity) activity).isShowPop()) {
            ((RecordHomeActivity) activity).showRecordDialog();
            ((RecordHomeActivity) activity).setShowPop(false);
        }
        // On every resume after the first, the page currently in view runs its user task if it
        // supports one.
        if(!firstResume && null != recordViewPager){
            Fragment item = Util.getItem(fragments, recordViewPager.getCurrentItem());
            if (null != item && item instanceof UserTaskInterface) {
                ((UserTaskInterface) item).doTask();
            }
        }
        firstResume = false;
    }

    @Override
    public void onUploadFinish(boolean isUpload) {
        // The isUpload flag from UploadManager is not forwarded; the in-flight scan always runs.
        checkUploadState(true);
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Switching is posted 500 ms later and without animation, and tabIndex changes only when
     * onPageSelected fires, so callers see the old index until then. It returns true when a switch
     * was scheduled. When the pager or adapter is missing, or the index is out of range,
     * pendingTabSelect is set and false is returned.
     */
    public boolean selectTab(final int index) {
        boolean result = false;
        try {
            if (null != recordViewPager && null != recordViewPager.getAdapter() && index >= 0 && index < recordViewPager.getAdapter().getCount()) {
                recordViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recordViewPager.setCurrentItem(index, false);
                    }
                }, 500);
                result = true;
            } else {
                pendingTabSelect = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locateRecord(EventLocateRecord event) {
        // The tab switch is delayed while navigation starts at once, so the record page moves to
        // the date before it comes into view.
        if (event != null && recordFragment != null) {
            // The check is against the currently shown tabIndex.
            if (tabIndex != RECORD_TAB_INDEX) {
                selectTab(RECORD_TAB_INDEX);
            }

            recordFragment.navigateToDateString(event.getPosition(), event.getDateString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void locateRecordSticky(EventLocateRecordSticky event) {
        // Being sticky, an event posted before registration is still delivered when register runs.
        if (event != null && recordFragment != null) {
            recordFragment.navigateToTimestamp(event.getPosition(), event.getTimestamp());
        }
        // The sticky event is removed after delivery, whether or not it was handled, so a later
        // registration does not receive it again.
        EventBusUtil.removeStickyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_CODE_LOCATE && resultCode == Activity.RESULT_OK && intent != null) {
            // The position comes from the "id" extra (0 when absent) and the date string from
            // "content"; both go to navigateToDateString after the record tab is selected.
            int position = intent.getIntExtra("id", 0);
            String dateString = intent.getStringExtra("content");
            if (recordFragment != null) {
                if (tabIndex != RECORD_TAB_INDEX) {
                    selectTab(RECORD_TAB_INDEX);
                }

                recordFragment.navigateToDateString(position, dateString);
            }
        }
    }

    @Override
    public void show() {
        if (showListener != null) {
            showListener.show();
        }
    }

    public void setOnNourishRecordFragmentShowListener(OnNourishRecordFragmentShowListener listener) {
        showListener = listener;
    }

    public interface OnNourishRecordFragmentShowListener {
        void show();
    }
}
