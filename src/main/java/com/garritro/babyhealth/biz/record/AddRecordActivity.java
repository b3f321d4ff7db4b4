/*
 * Drives one screen for adding a new baby or pregnancy day-log record, or editing an existing one,
 * including records timed live (feeding, sleep, fetal-movement counting). onCreate reads the
 * routed extras and any timeout-push extra, wires the child widgets, then fills them from the
 * edited log (initEditLogViews) or selects the requested type (onTypeSelected). Type switches flow
 * through onTypeSelected into updateViewsForType or onMedicineTypeChanged. Starting a timer
 * inserts a running log in onTimerViewReset, and saveRecord assembles a DayLog from the widgets,
 * stores it locally, broadcasts it and uploads or queues it. Most methods share mType, mEditLog,
 * mCostValue, mStartTimestamp and mEndTime.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.busergestation.GetGestationHWReq;
import com.garritro.babyhealth.api.cconfigversion.ConfigRequest;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.biz.events.DayLogOperateEvent;
import com.garritro.babyhealth.biz.events.RecordInduceEvent;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementUtil;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.floatcontroller.FloatingWindowUtil;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.push.LocalPushUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordTimerViewChangeListener;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.record.widget.MedicineRelativeView;
import com.garritro.babyhealth.biz.record.widget.PregnancyRecordView;
import com.garritro.babyhealth.biz.record.widget.RecordDesView;
import com.garritro.babyhealth.biz.record.widget.RecordGrowView;
import com.garritro.babyhealth.biz.record.widget.RecordInputAndTimerView;
import com.garritro.babyhealth.biz.record.widget.RecordSelectView;
import com.garritro.babyhealth.biz.record.widget.RecordTimeSelectView;
import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.SinglePickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加记录
 *
 */
@Route(path = "/record/addrecord", extras = 1)
public class AddRecordActivity extends BaseActivity implements RecordSelectView.OnTypeSelectedListener, TimerPickerFragment.OnConfirmListener,
        RecordTimeSelectView.OnTimeSelectListener, SinglePickerUtil.OnSinglePickerUpdateListener, RecordTimerViewChangeListener,
        MedicineRelativeView.OnMedicineTypeSelectListener {

    /**
     * ProfileUtil flag key. Once handleCloseAction has saved it, the one-time close confirmation
     * dialog is skipped on later closes.
     */
    private static final String FIRST_CLOSE_EDIT_FLAG = "FirstCloseEdit";

    /**
     * Request codes passed to the router openers and matched again in onActivityResult, which
     * picks how to read the returned extras.
     */
    private static final int REQUEST_SELECT_PHOTO = 1000;

    private static final int REQUEST_ADD_TAG = 1001;

    private static final int REQUEST_PREVIEW_PHOTO = 1002;

    private static final int REQUEST_DEFECATE_TAG = 1003;

    /**
     * Results for this code are handled in onActivityResult, which pushes the returned name into
     * both the medicine view and the pregnancy view and toggles saving on whether it is empty.
     */
    public static final int REQUEST_MEDICINE_NAME = 1004;

    /**
     * 哺乳分钟数最大值，90分钟
     */
    private static final int MAX_BREAST_FEED_MINUTES = 90;

    /**
     * Static, so it outlives this activity. It is set true by onTypeSelected when a running
     * type-52 log exists, and cleared by finishBeatCount when the count ends.
     */
    public static boolean sBeatCounting = false;//正在计数标记

    private View mBottomOperateView;

    private View mBottomSaveView;

    private View mDeleteView;

    private RecordSelectView mRecordSelectView;

    private RecordTimeSelectView mTimeSelectView;

    /**
     * Shared picker fragment. showWheelDialog picks the start time, which comes back through
     * updateTime. showSelectDialog picks the end time of a timed record, which comes back through
     * updateSelectTime.
     */
    private TimerPickerFragment mDatePickerFragment;

    private RecordDesView mDesView;

    private RecordGrowView mGrowView;

    private RecordInputAndTimerView mSleepView;

    private PregnancyRecordView mPregnancyView;

    private MedicineRelativeView mMedicineView;

    private Button mSaveButton;

    /**
     * End time in millis for timed records. It is set when a timer ends, from the end-time picker,
     * or from the edited log. saveRecord writes it as the event end time for types 6 and 9, and it
     * survives recreation via the saved instance state.
     */
    private long mEndTime;

    /**
     * 当前已选中的类型
     */
    @Autowired(name = "type")
    protected int mType = -1;

    /**
     * 编辑中的记录
     */
    @Autowired(name = "content")
    protected GetDayLog.DayLog mEditLog;

    /**
     * Set only by handleTimeoutPush when the push type is 1000 and no running log is found.
     * onCreate then selects type 1 as if a type extra had been passed.
     */
    private boolean mIsEatTimeoutPush = false;

    /**
     * Value from the single picker: minutes for type 1, millilitres for types 2 and 3. -1 means
     * nothing was picked, so saveRecord falls back to configured defaults or to a zero-length
     * feed.
     */
    private int mCostValue = -1;

    /**
     * 已选择时间戳
     */
    private long mStartTimestamp = -1;

    /**
     * Keeps the height/weight request in onTypeSelected to one attempt per activity instance, even
     * if type 50 is selected several times.
     */
    private boolean mHasRequestedHw = false;

    /**
     * Indices returned by the defecate shape/colour page. Both must be non-negative before
     * onImagePreviewClick reopens that page by index instead of by stored ids.
     */
    private int mBmShapeIndex = -1;

    private int mBmColorIndex = -1;

    /**
     * Text shown on the defecate tag of the description view. Edits replace it with state and the
     * first two characters of the colour. It is saved and restored with the instance state.
     */
    private String mDefecateTag = "性状\n" + "颜色";

    /**
     * Beat count captured when the user confirms ending a count of 30 to 60 minutes.
     * applyValidBeat writes it back into the edited log on close, but only when mBeatAdjusted is
     * set.
     */
    private int mValidBeat = -1;

    private boolean mBeatAdjusted = false;

    /**
     * Shape and colour ids and names from the defecate page. saveRecord copies each into the
     * DataInfor only when the id is positive or the name is non-empty, so an unset value keeps
     * what the edited log already held.
     */
    private int mShapeId;

    private int mColorId;

    private String mShapeName;

    private String mColorName;

    /**
     * Whether the edited log was still running when it was loaded. After a save or delete it
     * decides, together with mFromTimeoutPush, whether startFloatService is called for that log's
     * float type.
     */
    private boolean mIsBackgroundRunning = false;

    /**
     * Set when the edited log was found through a timeout push. It triggers the same float-service
     * call after save or delete as a running log does.
     */
    private boolean mFromTimeoutPush = false;

    //是否从记录tab界面进入的
    @Autowired(name = "is_from_record_tab")
    protected boolean mIsFromRecordFragment = false;

    /**
     * Created only when a log is being edited, and unregistered in onDestroy under the same
     * condition.
     */
    private BroadcastReceiver mUpdateReceiver = null;

    /**
     * 是否保存标记
     */
    private boolean mHasSaved = false;

    /**
     * Read before super.onCreate. It picks the title resource, the PV-name table used in onCreate,
     * and the statistics labels used after saving.
     */
    private boolean mIsPregnant = false;

    /**
     * When true, starting a timer or saving finishes this screen instead of opening the record
     * home.
     */
    @Autowired(name = "added_tag")
    protected boolean mIsAddRecordFromDetail = false;

    /**
     * Routed from the "Action" extra. When true, uploads are made with the tip turned off, and a
     * no-network toast is shown after an offline save. onCreate also uses the raw extra's presence
     * to put the selector in edit mode.
     */
    @Autowired(name = "Action")
    protected boolean mShowNoNetworkToast = false;

    /**
     * 传入的记录时间
     */
    @Autowired(name = "add_record_time")
    protected long mCurrentTimestamp = 0;

    /**
     * 是否从记录提示进入
     */
    @Autowired(name = "is_from_record_tip")
    protected boolean mIsFromRecordTip = false;

    /**
     * Tip overlay views. They are found only when mIsFromRecordTip inflates the tip layout, and
     * are null otherwise.
     */
    private View mSleepIntroTip;

    private View mSleepStepTip1;

    private View mSleepStepTip2;

    /**
     * Set true in saveRecord once validation passes, so saveViewClick ignores further taps while
     * the save runs.
     */
    private boolean mIsSaving = false;

    /**
     * 宝宝记录需要加"编辑页PV"<br>
     * 1    哺乳<br>
     * 2    配方奶<br>
     * 3    瓶喂母乳<br>
     * 4    辅食<br>
     * 5    臭臭<br>
     * 6    睡眠<br>
     * 7    身高体重<br>
     * 8    随意记育儿<br>
     *
     */
    private String[] mRecordPvNames = {"", "哺乳编辑页pv", "配方奶编辑页pv", "瓶喂母乳编辑页pv",
            "辅食编辑页pv", "臭臭编辑页pv", "睡眠编辑页pv", "身高体重编辑页pv", "随意记育儿编辑页pv",
            "睡眠编辑页pv", "", "", "", "不舒服编辑页pv", "用药编辑页pv", "体温编辑页pv"};

    /**
     * 孕妈记录需要加"编辑页PV"<br>
     * 50    体重腹围<br>
     * 51    用药<br>
     * 52    胎动<br>
     * 53    随意记孕期<br>
     *
     */
    private String[] mPregnancyPvNames = {"体重腹围编辑页pv", "用药编辑页pv",
            "胎动编辑页pv", "随意记孕期编辑页pv"};

    /**
     * Bound float service. It is non-null only after mFloatConnection connects, which happens only
     * for type-52 logs in onStart.
     */
    private FloatControllerService mFloatService;

    /**
     * On connect it registers the fetal beat view's timer listener and hides the floating window
     * while this screen is showing. onStop removes the listener and shows the window again.
     */
    private ServiceConnection mFloatConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mFloatService = ((FloatControllerService.FloatServiceBinder) service).getService();
            if (mPregnancyView != null && mPregnancyView.getPregnancyBeatView() != null) {
                mFloatService.addFetalListener(mPregnancyView.getPregnancyBeatView().getFetalMovementTimerListener());
            }
            mFloatService.setFloatViewVisible(false);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Closing the sleep intro tip also closes the screen, with no save and no confirmation.
     */
    public void onCloseTipClick(View view) {
        if (mSleepIntroTip != null) {
            mSleepIntroTip.setVisibility(View.GONE);
        }
        finish();
    }

    public void onSleepTipClick(View view) {

    }

    @Override
    protected boolean isShowTitleDivider() {
        return true;
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    public Object getTitleString() {
        // The title resource depends on the profile's pregnancy state read at the start of
        // onCreate.
        return mIsPregnant ? R.string.add_pregnancy_record : R.string.add_record;
    }

    @Override
    public void onBackPressed() {
        if (mHasSaved) {
            setResult(RESULT_OK, new Intent());
        }
        applyValidBeat();
        super.onBackPressed();
    }

    /**
     * Has three outcomes. For types 1 to 7, the first close for a profile that was not upgraded
     * from an older version shows a custom dialog; the flag is saved before the dialog so it
     * appears only once. Otherwise the screen finishes directly when saving is disabled or a log
     * is being edited. In every other case the discard confirmation is shown.
     */
    private void handleCloseAction() {
        // 首次关闭编辑时弹出确认弹窗
        if (mType > 0 && mType <= 7
                && !ProfileUtil.isUpdateFromLowVersion(mContext) && !ProfileUtil.isKeyFlagSaved(FIRST_CLOSE_EDIT_FLAG)) {
            ProfileUtil.setKeyFlagSaved(FIRST_CLOSE_EDIT_FLAG);
            // The cancel lambda only dismisses the dialog. The confirm lambda also stops the float
            // beat timer and finishes.
            BabyhealthDialogUtil.showCustomButtonsDialog(mContext, R.layout.dialog_record_cancel, view -> onDialogCancel(view),
                    view -> onDialogConfirm(view), null);
            return;
        }
        // Java precedence groups this as (button exists and is disabled) OR editing. So any edit
        // closes without a prompt, even when the save button is enabled.
        if (mSaveButton != null && !mSaveButton.isEnabled() || mEditLog != null) {
            applyValidBeat();
            finish();
            return;
        }
        showDiscardConfirm();
    }

    /**
     * Only the confirm action is handled here: it dismisses the dialog, stops any fetal beat timer
     * in the float service, and finishes without saving.
     */
    private void showDiscardConfirm() {
        DialogUtil.simpleMsgCancelConfirmDialog(this, "确定要放弃本次操作吗？当前的记录不会被保存哦。", new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.cancelDialog(v);
                stopFloatTimer();
                finish();
            }
        });
    }

    /**
     * Static, because dismissing needs nothing from the activity. DialogUtil resolves the dialog
     * from the clicked view.
     */
    private static void onDialogCancel(View view) {
        DialogUtil.cancelDialog(view);
    }

    private void onDialogConfirm(View view) {
        DialogUtil.cancelDialog(view);
        stopFloatTimer();
        finish();
    }

    /**
     * Runs from registerUpdateReceiver before the receiver decision. A "timeoutPush" extra of 0 or
     * more names a record type. If a running log of that type exists, it is stopped, given an end
     * time, and becomes the edited log. Otherwise only type 1000 has an effect.
     */
    private void handleTimeoutPush() {
        int type = getIntent().getIntExtra("timeoutPush", -1);
        if (type >= 0) {
            GetDayLog.DayLog log = DayLogUtil.findRunningDayLogByType(this, type);
            if (log != null) {
                log.setBackgroundRunning(false);
                // The event time is resolved in order: the event time parsed as a number, then the
                // start time parsed as a number, and finally the event time parsed as a formatted
                // date string, but only when that string is non-empty and not all digits.
                long eventTime = Util.parseLong(log.getEventTime());
                if (eventTime == 0) {
                    eventTime = Util.parseLong(log.getStartTime());
                }
                if (eventTime == 0 && !TextUtils.isEmpty(log.getEventTime()) && !TextUtils.isDigitsOnly(log.getEventTime())) {
                    eventTime = DateTimeUtil.getTimestamp(log.getEventTime());
                }
                // 哺乳按1小时、睡眠按14小时结束
                long endTime = 0;
                // Type 1 ends one hour (3600000 ms) after its start, and type 6 ends fourteen
                // hours (50400000 ms) after it. For example, a sleep whose event time is 21:00
                // gets an end time of 11:00 the next day. Other types keep their end time.
                switch (type) {
                    case 1:
                        endTime = eventTime + 3600000L;
                        break;
                    case 6:
                        endTime = eventTime + 50400000L;
                        break;
                    default:
                        break;
                }
                if (endTime > 0) {
                    log.setEventEndTime(APIUtils.getFormattedTimeStamp(endTime));
                }
                mFromTimeoutPush = true;
                mEditLog = log;
            } else {
                // No running feeding log was found, so the screen opens a fresh type-1 record.
                // onCreate sees mIsEatTimeoutPush and calls onTypeSelected(1).
                if (type == 1000) {
                    mIsEatTimeoutPush = true;
                    mType = 1;
                }
            }
        }
    }

    private void applyValidBeat() {
        // Writes back only for fetal counts (type 52) where the user confirmed the 30-to-60-minute
        // dialog, which sets both mValidBeat and mBeatAdjusted.
        if (mEditLog != null && mEditLog.getType() == 52 && mValidBeat >= 0 && mBeatAdjusted) {
            mEditLog.getDatainfo().setValidBeat(mValidBeat);
        }
    }

    /**
     * Maps float-window types to tip message ids: 3→3, 4→1, 5→2. Any other non-negative type falls
     * through with 0. The string resource depends on Util.isAfterMaterial.
     */
    private void showFloatWindowTip(int type, Activity activity) {
        if (type > -1) {
            int msgId = 0;
            switch (type) {
                case 3:
                    msgId = 3;
                    break;
                case 4:
                    msgId = 1;
                    break;
                case 5:
                    msgId = 2;
                    break;
            }
            FloatingWindowUtil.showPermissionTip(activity, Util.isAfterMaterial() ? R.string.float_window_permission_time_material : R.string.float_window_permission_time, msgId);
        }
    }

    /**
     * Refreshes every widget for the given type. Type 52 leaves the time view untouched here,
     * because its time row is hidden while counting.
     */
    private void updateViewsForType(int type) {
        if (mTimeSelectView != null && mType != 52) {
            // The picked value is read back from the view before show and passed in, and the start
            // time is read back after show. Switching types therefore keeps the chosen start time
            // and amount where the view allows it.
            mCostValue = mTimeSelectView.getCostValue();
            mTimeSelectView.show(type, mStartTimestamp, mCostValue);
            mStartTimestamp = mTimeSelectView.getStartTime();
        }
        if (mType == 52 && mEditLog != null && mEditLog.isBackgroundRunning()) {
            mTimeSelectView.updateVisibility(false);
        }
        if (mDesView != null) {
            mDesView.resetListOnSwitchType(type);
            mDesView.show(this, type);
        }

        if (mGrowView != null) {
            mGrowView.updateGrowVisibility(type != 7);
        }

        // Saving starts enabled only for types that need no further input. It starts disabled for
        // 1, 6, 7, 8, 12 to 15, and 50 to 53. For those types it is enabled later, for example by
        // timer events, updateSelectTime, onActivityResult, or the widgets given mSaveButton
        // through setRelativeView.
        if (mType != 6 && mType != 7
                && (mType < 12 || mType >= 16)
                && mType != 8 && mType != 53 && mType != 1
                && mType != 52 && mType != 50 && mType != 51) {
            setSaveEnabled(true);
        } else {
            setSaveEnabled(false);
        }

        // Types 1 and 6 use the timer view. If a running log of that type exists, the screen
        // switches into editing it and seeds the time view with its event time, so reopening
        // resumes the live timer instead of starting a second one.
        if ((mType == 6 || mType == 1) && mSleepView != null) {
            mSleepView.setVisibility(View.VISIBLE);
            GetDayLog.DayLog log = DayLogUtil.findRunningDayLogByType(this, mType);
            mSleepView.init(log, mType);
            if (log != null && mTimeSelectView != null) {
                mEditLog = log;
                mIsBackgroundRunning = log.isBackgroundRunning();
                setTitle("编辑记录");
                mTimeSelectView.initEditData(mType, APIUtils.getTimeByFormat(log.getEventTime()), -1);
            }
            if (mDesView != null) {
                mDesView.setVisibility(View.GONE);
            }
        } else {
            // Other types hide the timer view and cancel its timer, so a timer left from a
            // previously selected type stops ticking.
            if (mSleepView != null) {
                mSleepView.setVisibility(View.GONE);
                mSleepView.cancelTimer();
            }

            if (mDesView != null) {
                // Types 15 and 52 have no description area. All remaining types show it.
                mDesView.setVisibility(mType == 15 || mType == 52 ? View.GONE : View.VISIBLE);
            }
        }

        updateBottomOperateView();
    }

    /**
     * 添加记录页面初始化编辑内容
     */
    private void initEditLogViews() {
        // Needs the widgets found in onCreate, and runs before onCreate's type selection, so mType
        // comes from the edited log. Each block fills one widget from the log's data.
        if (mEditLog != null) {
            mType = mEditLog.getType();
            mIsBackgroundRunning = mEditLog.isBackgroundRunning();
            setTitle("编辑记录");

            //修改编辑标题
            if (mRecordSelectView != null) {
                // Type 12 logs store their medicine subtype in the DataInfor, and mType becomes 12
                // plus that subtype. For example, subtype 2 gives 14, so the selector and later
                // 12-to-15 checks see the concrete kind. saveRecord folds 13 to 15 back to 12.
                if (mType == 12) {
                    GetDayLog.DataInfor dataInfor = mEditLog.getDatainfo();
                    if (dataInfor != null) {
                        mType += dataInfor.getType();
                    }
                }
                mRecordSelectView.setEditMode(mType);
            }

            //初始化各个编辑区域
            if (mTimeSelectView != null) {
                if (mType == 1 && !TextUtils.isEmpty(mEditLog.getEventEndTime())) {
                    // The feed duration in seconds is rounded up to whole minutes. For example,
                    // 125 s gives 2 minutes plus a 5 s remainder, so 3 minutes; exactly 120 s
                    // gives 2 minutes.
                    int diff = (int) (APIUtils.getTimeByFormat(mEditLog.getEventEndTime()) - APIUtils.getTimeByFormat(mEditLog.getEventTime())) / 1000;
                    mCostValue = diff / 60 + (diff % 60 == 0 ? 0 : 1);
                } else {
                    if (mEditLog.getDatainfo() != null) {
                        // Bottle types 2 and 3 keep their amount in millilitres in the DataInfor's
                        // ml field, and the same picker value shows it.
                        if (mType == 3 || mType == 2) {
                            mCostValue = mEditLog.getDatainfo().getMl();
                        }
                    }
                }

                mTimeSelectView.initEditData(mType, APIUtils.getTimeByFormat(mEditLog.getEventTime()), mCostValue);

                // A finished feeding shows its duration row. A running one keeps it hidden until
                // the timer ends in onTimerViewChanged.
                if (mType == 1 && !mEditLog.isBackgroundRunning()) {
                    mTimeSelectView.updateCoastViewVisibility(true);
                }
            }

            if (mMedicineView != null) {
                // Medicine logs show the medicine view, prefill the dosage, and show the time row
                // without the cost row. Subtype 1 also enables the symptom area of the description
                // view.
                if (12 <= mType && mType < 16) {
                    mMedicineView.updateVisibility(true);
                    GetDayLog.DataInfor infor = mEditLog.getDatainfo();
                    if (infor != null) {
                        int medicineType = infor.getType();
                        if (!TextUtils.isEmpty(infor.getDosage())) {
                            mMedicineView.initDosageDefault(medicineType, infor.getDosage());
                        }
                        if (mDesView != null) {
                            mDesView.setVisibility(View.VISIBLE);
                            mDesView.setShowSymptom(medicineType == 1);
                        }
                        if (mTimeSelectView != null) {
                            mTimeSelectView.updateVisibility(true);
                            mTimeSelectView.updateCoastViewVisibility(false);
                        }

                        mMedicineView.updateVisibilityByType(medicineType, infor.getPills(), infor.getDosage());
                    }
                }
            }

            if (mDesView != null) {
                if (mType == 15) {
                    mDesView.setVisibility(View.GONE);
                } else {
                    if (mType == 4 && mEditLog.getDatainfo() != null && mEditLog.getDatainfo().getMaterial() != null) {
                        mDesView.setFoodDes(mEditLog.getDatainfo().getMaterial());
                    }
                    mDesView.setDesContent(mEditLog.getNote());
                    mDesView.setDesImages(mType, mEditLog.getDayLogImageList());
                    mDesView.show(this, mType);

                    if (mType == 5) {
                        if (mEditLog.getDatainfo() != null) {
                            if (mEditLog.getDatainfo().getBmState() != null && !TextUtils.isEmpty(mEditLog.getDatainfo().getBmColor())) {
                                // The colour string is cut to its first two characters for the
                                // tag, so a stored colour must have at least two characters or
                                // substring throws. When only one of state and colour is present,
                                // the tag shows just that one.
                                mDefecateTag = mEditLog.getDatainfo().getBmState() + "\n" + mEditLog.getDatainfo().getBmColor().substring(0, 2);
                            } else if (!TextUtils.isEmpty(mEditLog.getDatainfo().getBmState())) {
                                mDefecateTag = mEditLog.getDatainfo().getBmState();
                            } else if (!TextUtils.isEmpty(mEditLog.getDatainfo().getBmColor())) {
                                mDefecateTag = mEditLog.getDatainfo().getBmColor().substring(0, 2);
                            }
                        }
                        mDesView.updateDefecateTag(mDefecateTag);
                    }

                    if (mType == 52 && mEditLog.isBackgroundRunning()) {
                        mDesView.setVisibility(View.GONE);
                    }
                }
            }

            if (mSleepView != null) {
                // Sleep (6 or 9) and a still-running feed use the timer view in running mode. The
                // description stays hidden until the log stops running.
                if (mType == 6 || mType == 9
                        || (mType == 1 && mEditLog.isBackgroundRunning())) {
                    if (!TextUtils.isEmpty(mEditLog.getEventEndTime())) {
                        mEndTime = APIUtils.getTimeByFormat(mEditLog.getEventEndTime());
                    }
                    mSleepView.setVisibility(View.VISIBLE);
                    mSleepView.initRunningView(mEditLog);
                    if (mDesView != null) {
                        mDesView.setVisibility(mEditLog.isBackgroundRunning() ? View.GONE : View.VISIBLE);
                    }
                } else {
                    mSleepView.setVisibility(View.GONE);
                }
            }

            // Pregnancy types (50 and above) get the beat listener, the save controls, and the
            // edited log. A running fetal count also hides the time row.
            if (mPregnancyView != null && mType >= 50) {
                if (mPregnancyView.getPregnancyBeatView() != null) {
                    mPregnancyView.getPregnancyBeatView().setListener(this);
                }
                mPregnancyView.setRelativeView(mSaveButton, mBottomSaveView);
                mPregnancyView.initPregnancyType(mEditLog, mType);
                mPregnancyView.setAttachedActivity(this);
                if (mType == 52 && mEditLog.isBackgroundRunning()) {
                    mTimeSelectView.updateVisibility(false);
                }

                if (mType == 51) {
                    mPregnancyView.initDosageDefault(mEditLog.getDatainfo().getDosage());
                }
            }

            if (mGrowView != null) {
                if (mType == 7) {
                    mGrowView.updateGrowVisibility(false);
                    GetDayLog.DataInfor infor = mEditLog.getDatainfo();
                    if (infor != null) {
                        // Only positive measurements prefill the editors. Index 0 is height, 1 is
                        // weight and 2 is head, the same indices saveRecord passes to
                        // ProfileUtil.setGrowInfor.
                        if (infor.getGwHead() > 0) {
                            mGrowView.updateEditorValueByType(2, infor.getGwHead());
                        }
                        if (infor.getGwHeight() > 0) {
                            mGrowView.updateEditorValueByType(0, infor.getGwHeight());
                        }
                        if (infor.getGwWeight() > 0) {
                            mGrowView.updateEditorValueByType(1, infor.getGwWeight());
                        }
                    }
                } else {
                    mGrowView.setVisibility(View.GONE);
                }
            }
            // A running log hides the bottom bar and keeps saving disabled. A stopped log shows
            // the bar and allows saving straight away.
            mBottomOperateView.setVisibility(mEditLog.isBackgroundRunning() ? View.GONE : View.VISIBLE);
            setSaveEnabled(true);

            if (mEditLog.isBackgroundRunning()) {
                setSaveEnabled(false);
            }
        }
    }

    /**
     * Dismissing the first-time sleep dialog posts the same event that is posted directly when the
     * dialog is skipped.
     */
    private void onSleepDialogDismiss(DialogInterface dialog) {
        postRecordInduceEvent();
    }

    private void postRecordInduceEvent() {
        // Posted sticky, so a subscriber that registers after this screen has finished still
        // receives it.
        EventBusUtil.postSticky(new RecordInduceEvent());
    }

    @Override
    public int getContentView() {
        return R.layout.add_record;
    }

    @Override
    public void initLeftButton(Button button) {
        button.setBackgroundResource(R.drawable.selector_close_record);
        super.initLeftButton(button);
        // The close button goes through the same close handling as the back key, after the
        // double-click guard.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                handleCloseAction();
            }
        });
    }

    @Override
    public void initRightButton(Button button) {
        // The save button starts disabled and is toggled only through setSaveEnabled. It must be
        // stored in mSaveButton before onCreate hands it to the widgets through setRelativeView.
        super.initRightButton(button);
        button.setText(R.string.save);
        button.setEnabled(false);
        ((BaseButton) button).setTextAppearance(R.style.color_c4_c21);
        mSaveButton = button;
        button.setOnClickListener(this::saveViewClick);
    }

    private void registerUpdateReceiver() {
        // handleTimeoutPush must run first, because it can set mEditLog, and mEditLog decides
        // whether the receiver is registered at all.
        handleTimeoutPush();
        if (mEditLog != null) {
            mUpdateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && "BroadcastRecordUpdate".equals(intent.getAction()) && intent.hasExtra("daylog")) {
                        GetDayLog.DayLog log = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                        // When the stored record comes back with a server id for the same local
                        // id, that id is copied into mEditLog. saveRecord then sees a non-zero id
                        // and does not treat the edit as a pending create.
                        if (log != null && log.getId() > 0 && log.getLocalId() > 0 && mEditLog != null && log.getLocalId() == mEditLog.getLocalId()) {
                            mEditLog.setId(log.getId());
                        }
                    }

                }
            };
            IntentFilter intentFilter = new IntentFilter("BroadcastRecordUpdate");
            BaseBroadcastUtil.registerBroadcastReceiver(this, mUpdateReceiver, intentFilter);
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        // Read before super.onCreate, so pregnancy-dependent choices such as the title already see
        // the profile's state.
        mIsPregnant = ProfileUtil.isPregnant(mContext);
        super.onCreate(arg0);
        registerUpdateReceiver();
        // Statistics are skipped for mismatched pairs: user status 0 with a pregnancy type, and
        // status 1 with a baby type. For status 0 the medicine subtype is added, then types of 50
        // and above are shifted down by 50. For example, status 1 with type 52 uses index 2 of the
        // pregnancy array. Out-of-range indices are dropped.
        if (mType >= 0) {
            int userStatus = ProfileUtil.getUserStatus(BaseApplication.getContext());
            if (!(userStatus == 0 && mType >= 50) && !(userStatus == 1 && mType < 50)) {
                int index = mType;
                if (userStatus == 0) {
                    index += (mEditLog != null && mEditLog.getDatainfo() != null) ? mEditLog.getDatainfo().getType() : 0;
                }
                if (index >= 50) {
                    index -= 50;
                }
                String[] types = mContext.getResources().getStringArray(userStatus == 0 ? R.array.record_types : R.array.pregnancy_record_types);
                if (index < types.length) {
                    GIOInfo info = new GIOInfo(2, types[index]);
                    StatisticsUtil.onGioEvent(info);
                }
            }
        }

        mBottomOperateView = findViewById(R.id.bottom_operate_view);
        mBottomSaveView = findViewById(R.id.bottom_save);
        mDeleteView = findViewById(R.id.add_record_delete);
        mRecordSelectView = findViewById(R.id.record_view);
        if (mRecordSelectView != null) {
            mRecordSelectView.setTypeSelectedListener(this);
        }

        mTimeSelectView = findViewById(R.id.record_time_view);
        if (mTimeSelectView != null) {
            mTimeSelectView.setTimeListener(this);
            if (mEditLog == null) {
                mTimeSelectView.setAttachedTipView(findViewById(R.id.record_time_view_tip));
            }
        }

        // The picker starts at the edited log's event time, otherwise at the routed timestamp,
        // otherwise at the current time.
        long selectedTime = mEditLog == null ? (mCurrentTimestamp == 0 ? System.currentTimeMillis() : mCurrentTimestamp) : APIUtils.getTimeByFormat(mEditLog.getEventTime());
        mDatePickerFragment = Util.getTimerPickerFragmentBySetTime(selectedTime);
        add(R.id.date_picker, mDatePickerFragment, "date_picker");
        mDatePickerFragment.setConfirmListener(true, this);
        mMedicineView = findViewById(R.id.medicine_view);
        if (mMedicineView != null) {
            mMedicineView.setListener(this);
            mMedicineView.setAttachedActivity(this);
        }

        mDesView = findViewById(R.id.record_des_view);
        if (mDesView != null) {
            mDesView.setRelativeView(mSaveButton, mBottomSaveView);
        }
        mGrowView = findViewById(R.id.grow_view);
        if (mGrowView != null) {
            mGrowView.init();
            mGrowView.setRelativeView(mSaveButton, mBottomSaveView);
        }
        mSleepView = findViewById(R.id.sleep_view);
        if (mSleepView != null) {
            mSleepView.setSleepViewChangeListener(this);
        }

        mPregnancyView = findViewById(R.id.pregnancy_view);
        // Must come after every widget lookup, because it fills those widgets from the edited log.
        initEditLogViews();

        // An explicit type extra, or a feeding timeout push with no running log, selects the type
        // up front. With an "Action" extra the selector is also locked into edit mode.
        if (getIntent().hasExtra("type") || mIsEatTimeoutPush) {
            if (mType > 0) {
                if (mRecordSelectView != null) {
                    mRecordSelectView.setSpecialType(mType);
                    if (getIntent().hasExtra("Action")) {
                        mRecordSelectView.setEditMode(mType);
                    }
                }
                onTypeSelected(mType);
            }
        }

        // Pregnant profiles index the pregnancy PV table by mType minus 50 with bounds checks.
        // Others use types 1 to 15, which fit the 16-entry baby table.
        if (mIsPregnant) {
            if (mType - 50 >= 0 && mType - 50 < mPregnancyPvNames.length) {
                StatisticsUtil.onEvent(mContext, "record_det", mPregnancyPvNames[mType - 50]);
            }
        } else {
            if (mType > 0 && mType < 16) {
                StatisticsUtil.onEvent(mContext, "record_det", mRecordPvNames[mType]);
            }
        }

        setSwipeBackEnable(false);

        // The tip overlay is inflated into the base fragment container. The three tip views are
        // looked up only here.
        if (mIsFromRecordTip) {
            LayoutInflater.from(this).inflate(R.layout.record_sleep_tip, mBaseFragment, true);
            mSleepIntroTip = findViewById(R.id.sleep_intro_tip);
            mSleepStepTip1 = findViewById(R.id.sleep_step_tip1);
            mSleepStepTip2 = findViewById(R.id.sleep_step_tip2);
            mSleepIntroTip.setVisibility(View.VISIBLE);
        }

        // A new record of a type that does not match the profile is refused. A baby-status profile
        // cannot add 50 or 52, and a pregnant profile cannot add 7. The alert finishes the screen
        // from both its button and its dismissal.
        if (mEditLog == null) {
            String tip = null;
            if (UserInforUtil.isBabyStatus()) {
                if (mType == 50) {
                    tip = getString(R.string.record_pregnancy_weight_warning);
                } else if (mType == 52) {
                    tip = getString(R.string.record_pregnancy_beat_warning);
                }
            } else if (UserInforUtil.isPregnant() && mType == 7) {
                tip = getString(R.string.record_baby_grow_warning);
            }
            if (!TextUtils.isEmpty(tip)) {
                DialogUtil.showCustomSimpleAlertDialog(mContext, tip, getString(R.string.know), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.cancelDialog(v);
                        finish();
                    }
                }, false, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            }
        }
        RecordToolsUtil.openRecordByType(mContext, mType);

        updateBottomViews();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mType = savedInstanceState.getInt("type");
            mDefecateTag = savedInstanceState.getString("defecate");
            if (mType == -1) {
                return;
            }
            if (mRecordSelectView != null) {
                mRecordSelectView.setSpecialType(mType);
            }

            mCostValue = savedInstanceState.getInt("selectValue");
            if (mTimeSelectView != null && mCostValue > 0) {
                mTimeSelectView.setCostValue(mCostValue);
            }

            mStartTimestamp = savedInstanceState.getLong("startTime");
            onTypeSelected(mType);
            // The end time is restored after onTypeSelected, so nothing that call sets on the
            // sleep view overwrites it.
            mEndTime = savedInstanceState.getLong("endTime");

            String data = savedInstanceState.getString("des");

            if (!TextUtils.isEmpty(data)) {
                if (mDesView != null) {
                    mDesView.updateDesInfor(data);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onRestoreInstanceState. The description is stored
        // only when non-empty.
        outState.putInt("type", mType);

        outState.putInt("selectValue", mCostValue);
        outState.putLong("startTime", mStartTimestamp);
        outState.putLong("endTime", mEndTime);
        outState.putString("defecate", mDefecateTag);
        if (mDesView != null && !TextUtils.isEmpty(mDesView.getDesInfor())) {
            outState.putString("des", mDesView.getDesInfor());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default closing animation with a slide toward the bottom on every finish,
        // including from dialogs.
        overridePendingTransition(0, R.anim.out_toptobottom);
    }

    /**
     * 睡眠选择记录类型
     */
    public void onSleepTypeSelect(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (mSleepIntroTip != null) {
            mSleepIntroTip.setVisibility(View.GONE);
        }
        // mType is set to 6 before onTypeSelected(6), so that call treats the type as unchanged
        // and skips resetting the edited log and the picked value.
        mType = 6;
        if (mRecordSelectView != null) {
            mRecordSelectView.setSpecialType(6);
            mRecordSelectView.setEditMode(mType);
            onTypeSelected(mType);
            mSleepStepTip1.setVisibility(View.VISIBLE);
            mSleepStepTip2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 计时视图状态变化
     */
    @Override
    public void onTimerViewChanged(boolean sleepStart, boolean sleepEnd, boolean sleepFinish) {
        if (sleepEnd) {
            if (mDesView != null) {
                mDesView.setVisibility(View.VISIBLE);
                if (mType == 1) {
                    mTimeSelectView.updateCoastViewVisibility(true);
                }
                // Ending a timer stamps now as the end time, shows the description (and the
                // duration row for feeding), and enables saving.
                mEndTime = System.currentTimeMillis();
                mSleepView.updateEndTime(mEndTime);
                setSaveEnabled(true);
            }
        }

        if (mIsFromRecordTip) {
            if (mSleepStepTip1 != null) {
                mSleepStepTip1.setVisibility(View.GONE);
            }
            if (mSleepStepTip2 != null) {
                mSleepStepTip2.setVisibility(View.GONE);
            }
        }

        if (sleepStart) {
            // The end-time picker is seeded with the edited log's end time when it has one, or
            // with the last known end time. Otherwise it opens at its current value.
            if (mEditLog != null && !TextUtils.isEmpty(mEditLog.getEventEndTime())) {
                mEndTime = APIUtils.getTimeByFormat(mEditLog.getEventEndTime());
            }
            mSleepView.updateEndTime(mEndTime);
            if (mEndTime > 0) {
                mDatePickerFragment.setDateFromMillis(mEndTime);
            }
            mDatePickerFragment.showSelectDialog(false);
        }

        if (sleepFinish) {
            mRecordSelectView.setEditMode(mType);
            mEndTime = System.currentTimeMillis();
            mSleepView.updateEndTime(mEndTime);
            if (mType == 1) {
                // Duration in seconds is rounded to the nearest minute, half up. For example, 89 s
                // gives 1 minute, because the 29 s remainder is under 30, and 90 s gives 2
                // minutes. Any result below one minute is raised to 1.
                int diff = (int) ((mEndTime - mTimeSelectView.getStartTime()) / 1000);
                mCostValue = diff / 60;
                if (diff % 60 >= 30) {
                    mCostValue += 1;
                }
                if (mCostValue <= MAX_BREAST_FEED_MINUTES && mCostValue < 1) {
                    mCostValue = 1;
                }
                mTimeSelectView.updateCoastValue(mCostValue + "分钟");
            }
            // Ending a fetal count depends on its age. Under 30 minutes, the user may discard it.
            // From 30 to 60 minutes, the user may keep it scaled to an hour. From 60 minutes it
            // ends directly. Saving stays disabled until finishBeatCount runs, and the shared
            // finish steps below are skipped.
            if (mType == 52) {
                long now = System.currentTimeMillis();
                GetDayLog.DataInfor dataInfor = mEditLog.getDatainfo();
                if (dataInfor != null) {
                    setSaveEnabled(false);
                    if (now - dataInfor.getBeatStartTime() < 1800000L) {
                        DialogUtil.simpleMsgCancelConfirmDialog(this, "确定要放弃本次计数么？您的记录少于30分钟，本次数据无效，记录将被删除", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stopFloatTimer();

                                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                    // Deletes the under-30-minute count, then calls
                                    // startFloatService with false for the fetal float type (3).
                                    RecordUtil.deleteRecordLog(AddRecordActivity.this, mEditLog);
                                    DialogUtil.cancelDialog(v);

                                    FloatControllerService.startFloatService(mContext, false, 3);
                                }
                            }
                        });
                    } else if (now - dataInfor.getBeatStartTime() < 3600000L) {
                        DialogUtil.simpleMsgCancelConfirmDialog(this, "确定要放弃本次计数么？您已经记录了" + (now - dataInfor.getBeatStartTime()) / 60000L + "分钟，我们会自动为您折算出1小时有效胎动次数", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stopFloatTimer();

                                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                    // The raw count is captured before finishBeatCount scales it.
                                    // applyValidBeat can then write this captured value into the
                                    // log when the screen is left through back or close.
                                    mBeatAdjusted = true;
                                    mValidBeat = mEditLog.getDatainfo().getValidBeat();
                                    finishBeatCount(now);
                                    DialogUtil.cancelDialog(v);
                                }
                            }
                        });
                    } else {
                        finishBeatCount(now);
                    }
                }

                return;
            }

            setSaveEnabled(true);
            if (mEditLog != null) {
                // Stopping a running log marks that its scheduled timeout push must be cancelled
                // on save or delete. It also lets onTimeSelected accept edits again.
                mNeedLocalPush = true;
                mEditLog.setBackgroundRunning(false);
                mDeleteView.setVisibility(View.VISIBLE);
            }
        }

        updateBottomViews();
    }

    private void stopFloatTimer() {
        if (mFloatService != null) {
            mFloatService.cancelBeatTimer();
        }
    }

    /**
     * Ends fetal counting and rescales the valid beat count to a one-hour rate. Both callers reach
     * it only after at least 30 minutes, so delta is at least 30. For example, 20 beats over 40
     * minutes give round(20 / 40 × 60) = 30. Past 60 minutes, delta is capped at 60 and the end is
     * pinned to start plus one hour.
     */
    private void finishBeatCount(long now) {
        sBeatCounting = false;
        setSaveEnabled(true);
        mTimeSelectView.updateVisibility(true);
        if (mEditLog != null && mEditLog.getDatainfo() != null) {
            GetDayLog.DataInfor dataInfor = mEditLog.getDatainfo();
            long delta = (now - dataInfor.getBeatStartTime()) / 60000;
            if (delta >= 60) {
                dataInfor.setBeatEndTime(dataInfor.getBeatStartTime() + 3600000L);
                delta = 60;
            } else {
                dataInfor.setBeatEndTime(now);
            }
            // 折算为1小时的有效胎动次数
            dataInfor.setValidBeat(Math.round(dataInfor.getValidBeat() * 1f / delta * 60f));
        }
        if (mPregnancyView != null) {
            mPregnancyView.updateEndVisibility(true);
            mPregnancyView.updateEndView(mEditLog);
        }
        if (mDesView != null) {
            mDesView.setVisibility(View.VISIBLE);
        }
        if (mEditLog != null) {
            mEditLog.setBackgroundRunning(false);
            mDeleteView.setVisibility(View.VISIBLE);
        }

        updateBottomOperateView();
    }

    /**
     * 重新刷新底部视图
     */
    private void updateBottomViews() {
        // New records stretch the bottom save bar to the parent width (-1 is MATCH_PARENT). Edit
        // mode leaves the layout width as inflated.
        if (mBottomSaveView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomSaveView.getLayoutParams();
            if (layoutParams != null) {
                if (mEditLog == null) {
                    layoutParams.width = -1;
                }
            }
        }

        if (mBottomOperateView != null) {
            // The bottom bar shows for a stopped edited log, whenever the description is visible,
            // or for type 15. The delete button exists only in edit mode.
            boolean show = (mEditLog != null && !mEditLog.isBackgroundRunning()) || (mDesView != null && mDesView.getVisibility() == View.VISIBLE) || mType == 15;
            mBottomOperateView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        if (mDeleteView != null) {
            mDeleteView.setVisibility(mEditLog == null ? View.GONE : View.VISIBLE);
        }
    }

    private void updateBottomOperateView() {
        // Narrower than updateBottomViews: only the description's visibility and type 15 decide
        // the bar.
        if (mBottomOperateView != null && mDesView != null) {
            mBottomOperateView.setVisibility(mDesView.getVisibility() == View.VISIBLE || mType == 15 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTypeSelected(int type) {
        Util.hideSoftInputKeyboard(this);
        if (type != mType) {
            mEditLog = null;
            if (mTimeSelectView != null) {
                mTimeSelectView.setCostValue(-1);
                mStartTimestamp = mCurrentTimestamp == 0 ? System.currentTimeMillis() : mCurrentTimestamp;
                mTimeSelectView.updateStartTime(mStartTimestamp);
            }

            if (mSleepView != null) {
                mSleepView.cancelTimer();
                mSleepView.updateViewVisibility(false, false, false);
            }

            if (mMedicineView != null) {
                mMedicineView.updateVisibility(false);
            }

        }
        if (mStartTimestamp <= 0) {
            // A missing start time uses now when no timestamp was routed or when it falls on
            // today. Otherwise the routed day's timestamp is kept. For example, a routed time from
            // yesterday stays, and one from earlier today becomes now.
            mStartTimestamp = mCurrentTimestamp == 0 || DateTimeUtil.isSameDay(DateTimeUtil.getCurrentTimestamp(), mCurrentTimestamp) ? DateTimeUtil.getCurrentTimestamp() : mCurrentTimestamp;

            mTimeSelectView.updateStartTime(mStartTimestamp);
        }
        mType = type;

        if (mPregnancyView != null) {
            mPregnancyView.setVisibility(mType >= 50 ? View.VISIBLE : View.GONE);
            if (mType >= 50) {
                // Reopening type 52 picks up a running count, if any, as the edited log and flags
                // counting in progress. The time rows stay hidden during counting.
                if (mType == 52) {
                    if (mEditLog == null) {
                        mEditLog = DayLogUtil.findRunningDayLogByType(this, mType);
                    }
                    if (mEditLog != null) {
                        sBeatCounting = true;
                    }
                    StatisticsUtil.onEvent(mContext, "preg_home", "添加胎动按钮点击");
                    mTimeSelectView.updateCoastViewVisibility(false);
                    mTimeSelectView.updateVisibility(false);
                }

                mPregnancyView.setRelativeView(mSaveButton, mBottomSaveView);
                mPregnancyView.initPregnancyType(mEditLog, mType);
                mPregnancyView.setAttachedActivity(this);

                if (mPregnancyView.getPregnancyBeatView() != null) {
                    mPregnancyView.getPregnancyBeatView().setListener(this);
                }

                if (mType == 51 && mEditLog != null && mEditLog.getDatainfo() != null) {
                    mPregnancyView.initDosageDefault(mEditLog.getDatainfo().getDosage());
                }

                // The height/weight request runs once, only for a pregnant profile on type 50 with
                // network, and only when the stored value is empty or "0.0|0.0". On success it
                // stores "height|weight". On a failed response or an empty result it shows the
                // default height/weight dialog.
                if (UserInforUtil.isPregnant() && !mHasRequestedHw && mType == 50 && Util.hasNetwork(this) && (TextUtils.isEmpty(ProfileUtil.getPregnancyHW()) || "0.0|0.0".equals(ProfileUtil.getPregnancyHW()))) {
                    mHasRequestedHw = true;
                    GetGestationHWReq req = new GetGestationHWReq();
                    req.request(this, new APIBase.ResponseListener<GetGestationHWReq.GestationHWRsp>() {
                        @Override
                        public void onSuccess(GetGestationHWReq.GestationHWRsp data, String url, String errorCode, String msg, boolean success) {
                            if (success && data.getHWInfor() != null) {
                                ProfileUtil.setPregnancyHW(data.getHWInfor().getHeight() + "|" + data.getHWInfor().getWeight());
                            } else {
                                BabyhealthDialogUtil.showPregnancyHwDialogDefault(AddRecordActivity.this, false);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            BabyhealthDialogUtil.showPregnancyHwDialogDefault(AddRecordActivity.this, false);
                        }

                        @Override
                        public void onFailureWithException(String url, Exception exception) {
                            ResponseErrorNotifier.notifyError(this, url, exception);
                        }
                    });
                }
            }
        }

        if (mDesView != null) {
            mDesView.setVisibility(mType == 15 || mType == 52 ? View.GONE : View.VISIBLE);
        }

        if (12 < mType && mType < 16) {
            if (mTimeSelectView != null) {
                mTimeSelectView.updateVisibility(false);
            }

            if (mMedicineView != null) {
                mMedicineView.updateViewByType(mType - 12);
                mMedicineView.updateVisibility(true);
            }

            onMedicineTypeChanged();
        } else {
            updateViewsForType(mType);
        }
    }

    @Override
    public void onTimeSelected(int type, boolean isValueSelect) {
        // While an edited log is still running, time taps are ignored. mNeedLocalPush turns true
        // once onTimerViewChanged finishes that log, and edits are allowed again.
        if (mEditLog != null && mEditLog.isBackgroundRunning() && !mNeedLocalPush) {
            return;
        }
        if (mIsFromRecordTip) {
            mSleepStepTip1.setVisibility(View.GONE);
            mSleepStepTip2.setVisibility(View.GONE);
        }
        if (isValueSelect) {
            // Value taps open a number picker only for types 1, 2 and 3. The initial value is the
            // picked value, or the configured default when none was picked, capped at 90 for
            // feeding. Feeding's maximum is fixed at 90 minutes. Bottle types use the configured
            // maximum and a step of 5.
            if (type == 2 || type == 3 || type == 1) {
                ConfigRequest.EatingDefault eatingDefault = RecordUtil.getEatingDefault(type, this);
                boolean isEat = type == 1;
                SinglePickerUtil pickerUtil = new SinglePickerUtil().setListener(this);
                int value = mCostValue;
                if (value < 0) {
                    value = Util.parseInt(eatingDefault.getValue());
                } else if (isEat && value > MAX_BREAST_FEED_MINUTES) {
                    value = MAX_BREAST_FEED_MINUTES;
                }
                SinglePickerUtil picker = pickerUtil.showSinglePicker(this, value, eatingDefault.getMin(),
                        isEat ? MAX_BREAST_FEED_MINUTES : eatingDefault.getMax(),
                        getString(isEat ? R.string.time_cost : R.string.breast_capacity),
                        getString(isEat ? R.string.breast_time_unit : R.string.breast_capacity_unit));
                if (!isEat) {
                    picker.setNumberPickerUnit(5);
                }
            }
        } else {
            // Start-time taps open the wheel at the time view's current start time. If that is not
            // positive, the fragment's existing value is used.
            if (mTimeSelectView != null && mTimeSelectView.getStartTime() > 0) {
                mDatePickerFragment.setDateFromMillis(mTimeSelectView.getStartTime());
            }
            mDatePickerFragment.showWheelDialog();
        }
    }

    @Override
    public void updateValue(int position, String unit) {
        if (mTimeSelectView != null) {
            // The picker's position is the chosen value itself, and it is stored unchanged as
            // minutes or millilitres.
            mCostValue = position;
            mTimeSelectView.updateCoastValue(position + unit);
        }
    }

    /**
     * True only after this screen has finished a running log. pushLocalNotice then cancels the
     * timeout push that onTimerViewReset scheduled.
     */
    private boolean mNeedLocalPush = false;

    @Override
    public void onLeftButtonClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        handleCloseAction();
    }

    @Override
    public void onTimerViewReset() {
        long startTime = mStartTimestamp > 0 ? mStartTimestamp : System.currentTimeMillis();

        GetDayLog.DayLog log = new GetDayLog.DayLog(null, APIUtils.getFormattedTimeStamp(startTime), 0, null, null, null, mType);
        log.setStartTime(String.valueOf(startTime));
        log.setDate(APIUtils.getDaylogTimeFormat(startTime));
        log.setLocalId(System.currentTimeMillis());
        log.setBackgroundRunning(true);
        // A fetal count starts with zero beats and its own start time of now, which
        // finishBeatCount and onTimerViewChanged measure against.
        if (mType == 52) {
            GetDayLog.DataInfor dataInfor = new GetDayLog.DataInfor();
            dataInfor.setBeatCount(0);
            dataInfor.setValidBeat(0);
            dataInfor.setBeatStartTime(System.currentTimeMillis());
            dataInfor.setLastValidBeatTime(0);
            dataInfor.setUserId(ProfileUtil.getUserId(mContext));
            log.setDatainfo(dataInfor);
        }
        // Offline non-fetal logs get status 5 before insertion. Fetal logs are not uploaded at
        // this point, so they keep the default status.
        if (!isNetworkAvailable(false) && mType != 52) {
            log.setStatus(5);
        }
        if (mIsFromRecordTip) {
            if (mSleepStepTip2 != null) {
                mSleepStepTip2.setVisibility(View.GONE);
                if (mSleepStepTip1 != null) {
                    mSleepStepTip1.setVisibility(View.GONE);
                }
            }
        }
        // The inserted copy returned by insertDayLog replaces the local object, so the broadcast,
        // event and upload all use it.
        log = DayLogUtil.insertDayLog(this, log);
        BroadcastUtil.sendRecordAdd(this, log, mIsFromRecordFragment);

        EventBusUtil.post(new DayLogOperateEvent(1, log));

        if (mType != 52) {
            if (isNetworkAvailable(false)) {
                UploadManager.getInstance().uploadLog(this, log);
            } else {
                UploadManager.getInstance().addLog(log);
            }
        }

        if (mIsFromRecordFragment || mIsAddRecordFromDetail) {
            finish();
        } else {
            RouterUtil.openRecordHomeWithTime(mContext, 0, false, mStartTimestamp);
        }

        // Guidance dialogs attach to the previous activity, because this one is finishing or
        // navigating away.
        Activity prevActivity = getPrevActivity();
        boolean showDialog = false;

        int type = getFloatWindowType(mType);

        if (type > -1) {
            FloatControllerService.startFloatService(mContext, true, type);
        }

        if (mType == 6) {
            // The sleep and feeding dialogs each appear once per profile flag. Sleep also posts
            // the induce event, through the dialog's dismissal or directly. Both schedule a
            // timeout push for their type.
            if (!ProfileUtil.isSleepNoticed()) {
                ProfileUtil.setSleepNoticed(true);
                showDialog = true;
                DialogUtil.showCustomAlertDialog(prevActivity, "睡眠正在计时中，宝宝睡醒了记得回来结束睡眠计时哦~", null, null, null, "我知道了", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null && v.getTag() instanceof Dialog) {
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.cancel();
                            showFloatWindowTip(type, prevActivity);
                        }
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AddRecordActivity.this.onSleepDialogDismiss(dialog);
                    }
                });
            } else {
                postRecordInduceEvent();
            }

            LocalPushUtil.scheduleRecordTimeout(mContext, 6, ProfileUtil.getUserId(mContext));
        } else if (mType == 1) {
            if (!ProfileUtil.isEatNoticed()) {
                ProfileUtil.setEatNoticed(true);
                showDialog = true;
                DialogUtil.showCustomAlertDialog(prevActivity, "哺乳正在计时中，宝宝吃完了记得回来结束哺乳计时哦~", null, null, null, "我知道了", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null && v.getTag() instanceof Dialog) {
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.cancel();
                            showFloatWindowTip(type, prevActivity);
                        }
                    }
                });
            }

            LocalPushUtil.scheduleRecordTimeout(mContext, 1, ProfileUtil.getUserId(mContext));
        } else if (mType == 52) {
            long time = ProfileUtil.getLastBeatNoticeTime();
            int count = ProfileUtil.getBeatNoticeCount();
            // The fetal-count dialog shows the first time ever. After that it shows only on a new
            // day while the stored notice count is below 3.
            if (time <= 0 || (!ConsultDateTimeUtil.isSameDay(time) && count < 3)) {
                showDialog = true;
                ProfileUtil.setLastBeatNoticeTime();
                ProfileUtil.setBeatNoticeCount();
                DialogUtil.showCustomAlertDialog(prevActivity, "胎动计数已开始，感觉到胎动时点一下。计数会在1小时后自动停止，并计算出有效胎动次数", null, null, null, "我知道了", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null && v.getTag() instanceof Dialog) {
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.cancel();
                            showFloatWindowTip(type, prevActivity);
                        }
                    }
                });
            }
        }
        // Without a guidance dialog, the float permission tip shows straight away. With one, it
        // shows from the dialog's button.
        if (!showDialog && type > -1) {
            showFloatWindowTip(type, prevActivity);
        }
    }

    /**
     * Maps record types to float-window types: 6→5, 1→4 and 52→3. Every other type gives -1, which
     * callers treat as no floating window.
     */
    private int getFloatWindowType(int type) {
        int floatWindowType = -1;
        switch (type) {
            case 6:
                floatWindowType = 5;
                break;
            case 1:
                floatWindowType = 4;
                break;
            case 52:
                floatWindowType = 3;
                break;
        }
        return floatWindowType;
    }

    @Override
    public void updateTime(long time, int year, int month, int day, int hour, int minute) {
        if (mTimeSelectView != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int second = calendar.get(Calendar.SECOND);
            int mill = calendar.get(Calendar.MILLISECOND);
            // Calendar months are zero-based, so picked month 3 is set as index 2. The current
            // seconds and milliseconds are kept. The view receives the picker's own time value,
            // while mStartTimestamp gets this rebuilt value.
            calendar.set(year, month - 1, day, hour, minute, second);
            calendar.set(Calendar.MILLISECOND, mill);
            mStartTimestamp = calendar.getTimeInMillis();
            mTimeSelectView.updateStartTime(time);
        }
        if (mSleepView != null) {
            mSleepView.updateStartTime(mStartTimestamp);
        }
    }

    @Override
    public void updateSelectTime(long time, boolean cancel) {
        // A cancelled pick changes nothing. A confirmed end time enables saving only when the
        // timer view exists.
        if (!cancel) {
            mEndTime = time;
            if (mSleepView != null) {
                setSaveEnabled(true);
                mSleepView.updateEndTime(time);
            }
        }
    }

    public void onDeleteClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        DialogUtil.simpleMsgCancelConfirmDialog(this, "确定要删除该条记录吗？", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming deletes the record, cancels any pending timeout push, and for running
                // or timeout-push logs stops the beat timer (running fetal counts only) and calls
                // startFloatService with false for the log's float type.
                RecordUtil.deleteRecordLog(AddRecordActivity.this, mEditLog);
                StatisticsUtil.onEvent(mContext, "record", "删除成功");
                pushLocalNotice();

                if (mIsBackgroundRunning || mFromTimeoutPush) {
                    if (mEditLog != null) {
                        if (mIsBackgroundRunning && mEditLog.getType() == 52) {
                            if (mFloatService != null) {
                                stopFloatTimer();
                            }
                        }
                        int type = getFloatWindowType(mEditLog.getType());
                        if (type != -1) {
                            FloatControllerService.startFloatService(mContext, false, type);
                        }
                    }
                }
                DialogUtil.cancelDialog(v);
            }
        });
    }

    private void pushLocalNotice() {
        // Cancels only when this screen finished a running log. Other saves and deletes leave
        // scheduled pushes alone.
        if (mNeedLocalPush) {
            LocalPushUtil.cancelPush(mContext, mType, ProfileUtil.getUserId(mContext));
        }
    }

    /**
     * The title save button and the bottom save bar are enabled or disabled together, so the two
     * stay consistent.
     */
    private void setSaveEnabled(boolean enabled) {
        if (mSaveButton != null) {
            mSaveButton.setEnabled(enabled);
        }
        if (mBottomSaveView != null) {
            mBottomSaveView.setEnabled(enabled);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only an edited fetal-count log binds the float service. onStop checks the same condition
        // to unbind, so mEditLog decides both.
        if (mEditLog != null && mEditLog.getType() == 52) {
            FetalMovementUtil.bindFloatService(mContext, mFloatConnection);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches this screen's beat listener and shows the floating window again while this
        // screen is not visible.
        if (mFloatService != null) {
            if (mPregnancyView != null && mPregnancyView.getPregnancyBeatView() != null) {
                mFloatService.removeFetalListener(mPregnancyView.getPregnancyBeatView().getFetalMovementTimerListener());
            }
            mFloatService.setFloatViewVisible(true);
        }
        if (mEditLog != null && mEditLog.getType() == 52) {
            FetalMovementUtil.unbindFloatService(mContext, mFloatConnection);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer view's timer, unregisters the receiver that exists only in edit mode,
        // and drops the edited log.
        if (mSleepView != null) {
            mSleepView.cancelTimer();
        }
        if (mEditLog != null) {
            if (mUpdateReceiver != null) {
                BaseBroadcastUtil.unregisterBroadcastReceiver(this, mUpdateReceiver);
                mUpdateReceiver = null;
            }
        }
        mEditLog = null;
    }

    public void onImagePreviewClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // Dispatches on the clicked view's tag. Untagged views are ignored, and any unknown tag is
        // treated as a photo path to preview alongside the current photo list.
        String tag = (String) v.getTag();
        if (tag == null) {
            return;
        }
        ArrayList<PosPhotoBean> data = null;
        if (mDesView != null) {
            data = mDesView.getAddedPhotoList();
        }
        if ("select_photo".equals(tag)) {
            RouterUtil.openPhotoSelectWithList(mContext, REQUEST_SELECT_PHOTO, 3, 9, data);
        } else if ("add_tag".equals(tag)) {
            // Tag editing is offered only for type 8.
            if (mType == 8) {
                RouterUtil.openRecordTag(this, mDesView.getDesInfor(), REQUEST_ADD_TAG);
            }
        } else if ("Defecate".equals(tag) && mType == 5) {
            StatisticsUtil.onEvent(mContext, "record_det", "编辑记录-臭臭添加标签按钮点击");
            // Reopens the defecate page by the indices chosen earlier in this session. Otherwise
            // it uses the edited log's stored shape and colour ids when both are non-zero, and
            // otherwise it opens empty with -1.
            if (mBmShapeIndex >= 0 && mBmColorIndex >= 0) {
                RouterUtil.openDefecateShapeColorIndex(this, mBmShapeIndex, mBmColorIndex, REQUEST_DEFECATE_TAG);
            } else {
                if (mEditLog != null && mEditLog.getDatainfo() != null && mEditLog.getDatainfo().getBmSid() != 0 && mEditLog.getDatainfo().getBmCid() != 0) {
                    RouterUtil.openDefecateShapeColor(this, mEditLog.getDatainfo().getBmSid(), mEditLog.getDatainfo().getBmCid(), REQUEST_DEFECATE_TAG);
                } else {
                    RouterUtil.openDefecateShapeColor(this, -1, -1, REQUEST_DEFECATE_TAG);
                }
            }
        } else if ("Symptom".equals(tag)) {
            if (Util.hasNetwork(mContext)) {
                StatisticsUtil.onEvent(mContext, "record_det", "不适症状编辑页,常见症状点击");
            }
            RouterUtil.openCommonSymptom(this, mDesView.getPrevTag(), mDesView.getDesInfor(), REQUEST_ADD_TAG);
        } else {
            RouterUtil.openPhotoPreview(mContext, REQUEST_PREVIEW_PHOTO, (String)v.getTag(), true, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down events are consumed here and routed to handleCloseAction, the same path as
        // the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleCloseAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击保存按钮
     */
    public void saveViewClick(View v) {
        // Double taps and taps during a running save are dropped. Growth records need at least one
        // measurement: height of 1 or more, weight of 0.1 or more, or head of 1 or more.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (mIsSaving) {
            return;
        }
        if (mDesView != null) {
            mDesView.hideSoftKeyboard();
        }
        if (mType == 7) {
            if (mGrowView != null) {
                float headValue = mGrowView.getHeadValue();
                float heightValue = mGrowView.getHeightValue();
                float weightValue = mGrowView.getWeightValue();
                if (heightValue < 1 && weightValue < 0.1 && headValue < 1) {
                    ToastUtil.show(getApplicationContext(), "体重，身高和头围至少需要填写一项哦");
                    return;
                }
            }
        }
        saveRecord();
    }

    /**
     * 保存记录
     */
    private void saveRecord() {
        if (mTimeSelectView == null || mDesView == null) {
            return;
        }

        // Feeds longer than 90 minutes are rejected here, even though the picker caps at 90,
        // because a finished timer can compute a longer duration.
        if (mType == 1 && mCostValue > MAX_BREAST_FEED_MINUTES) {
            ToastUtil.show(this, ":(，哺乳时间超过90分钟了，再检查一下吧");
            return;
        }
        long startTime = mTimeSelectView.getStartTime();

        if ((mType == 6 || mType == 9) && !BabyDateUtil.isValidSleepTime(startTime, mEndTime)) {
            return;
        }

        // Medicine kinds 13 to 15 are saved as type 12, with the kind stored in the DataInfor.
        // Validation above uses the unfolded type, and mType keeps the folded value from here on.
        if (mType > 12 && mType < 16) {
            mType = 12;
        }

        if (!BabyDateUtil.isValidDate(startTime)) {
            return;
        }
        mIsSaving = true;

        // mEditLog为空时为新建记录
        GetDayLog.DayLog dayLog = mEditLog;
        // No edited log means a new record, keyed by a local id from the current time. Edits
        // overwrite the note and event time of the existing object.
        if (dayLog == null) {
            dayLog = new GetDayLog.DayLog(mDesView.getDesInfor(), APIUtils.getFormattedTimeStamp(startTime), 0, null, null, null, mType);
            dayLog.setLocalId(System.currentTimeMillis());
        } else {
            dayLog.setNote(mDesView.getDesInfor());
            dayLog.setEventTime(APIUtils.getFormattedTimeStamp(startTime));
        }
        dayLog.setDate(APIUtils.getDaylogTimeFormat(startTime));
        // StartTime records the moment of saving in millis, while EventTime holds the chosen
        // start.
        dayLog.setStartTime(String.valueOf(System.currentTimeMillis()));

        // Edits reuse the existing DataInfor, so fields this screen does not touch keep their
        // stored values.
        GetDayLog.DataInfor dataInfor = mEditLog != null && mEditLog.getDatainfo() != null ? mEditLog.getDatainfo() : new GetDayLog.DataInfor();

        switch (mType) {
            case 1:
                // A zero duration becomes 1 minute. No duration (-1) ends at the start time. A
                // positive one ends at start plus the minutes and is stored as the next default;
                // for example, 15 minutes from 08:00 ends at 08:15.
                if (mCostValue == 0) {
                    mCostValue = 1;
                } else if (mCostValue == -1) {
                    dayLog.setEventEndTime(dayLog.getEventTime());
                }

                if (mCostValue > 0) {
                    dayLog.setEventEndTime(APIUtils.getFormattedTimeStamp(startTime + mCostValue * 60 * 1000));
                    ProfileUtil.setBreastFeedTime(mCostValue);
                }
                break;
            case 2:
            case 3:
                // An unpicked bottle amount uses the configured default. A picked one is stored as
                // the next default for that bottle type.
                if (mCostValue < 0) {
                    ConfigRequest.EatingDefault item = RecordUtil.getEatingDefault(mType, this);
                    mCostValue = Util.parseInt(item.getValue());
                } else {
                    if (mType == 3) {
                        ProfileUtil.setBreastBottleValue(mCostValue);
                    } else {
                        ProfileUtil.setFormulaBottleValue(mCostValue);
                    }
                }
                dataInfor.setMl(mCostValue);
                dayLog.setDatainfo(dataInfor);
                break;
            case 4:
                // Spaces in the food text are replaced by the full-width comma "，" before saving.
                dataInfor.setMaterial(mDesView.getFoodDes().replaceAll(" ", "，"));
                dayLog.setDatainfo(dataInfor);
                break;
            case 5:
                if (mColorId > 0) {
                    dataInfor.setBmCid(mColorId);
                }

                if (mShapeId > 0) {
                    dataInfor.setBmSid(mShapeId);
                }

                if (!TextUtils.isEmpty(mShapeName)) {
                    dataInfor.setBmState(mShapeName);
                }

                if (!TextUtils.isEmpty(mColorName)) {
                    dataInfor.setBmColor(mColorName);
                }

                dayLog.setDatainfo(dataInfor);
                break;
            case 9:
            case 6:
                // Type 9 is stored as type 6, with the end time from mEndTime.
                dayLog.setType(6);
                dayLog.setEventEndTime(APIUtils.getFormattedTimeStamp(mEndTime));
                break;
            case 7:
                if (mGrowView != null) {
                    float height = mGrowView.getHeightValue();
                    // Only positive measurements update the profile defaults, but each value is
                    // written to the DataInfor even when zero.
                    if (height > 0) {
                        ProfileUtil.setGrowInfor(0, height);
                    }
                    dataInfor.setGwHeight(height);

                    float weight = mGrowView.getWeightValue();
                    if (weight > 0) {
                        ProfileUtil.setGrowInfor(1, weight);
                    }
                    dataInfor.setGwWeight(weight);

                    float head = mGrowView.getHeadValue();
                    if (head > 0) {
                        ProfileUtil.setGrowInfor(2, head);
                    }
                    dataInfor.setGwHead(head);
                }
                dayLog.setDatainfo(dataInfor);
                break;
            case 12:
                if (mMedicineView != null) {
                    int medicineType = mMedicineView.getMedicineType();
                    dataInfor.setType(medicineType);
                    // Kind 2 stores dosage and medicine name, and kind 3 stores only the
                    // capacity-or-temperature value as dosage. Other kinds store only their kind.
                    if (medicineType == 2) {
                        dataInfor.setDosage(mMedicineView.getCapacityOrTemperature());
                        dataInfor.setPills(mMedicineView.getMedicineName());
                    } else if (medicineType == 3) {
                        dataInfor.setDosage(mMedicineView.getCapacityOrTemperature());
                    }
                    dayLog.setDatainfo(dataInfor);
                }
                break;
            case 50:
                if (mPregnancyView != null) {
                    String abdomen = mPregnancyView.getAbdomen();
                    String weight = mPregnancyView.getWeight();
                    // The weight and abdomen strings are parsed as floats for the record. The
                    // profile keeps them with the "厘米" and "公斤" unit suffixes removed.
                    dataInfor.setAbdomen(Util.parseFloat(abdomen));
                    dataInfor.setWeight(Util.parseFloat(mPregnancyView.getWeight()));
                    if (!TextUtils.isEmpty(abdomen)) {
                        ProfileUtil.setPregnancyAbdomen(abdomen.replace("厘米", ""));
                    }
                    if (!TextUtils.isEmpty(weight)) {
                        ProfileUtil.setPregnancyWeight(weight.replace("公斤", ""));
                    }
                    dayLog.setDatainfo(dataInfor);
                }
                break;
            case 51:
                if (mPregnancyView != null) {
                    dataInfor.setPills(mPregnancyView.getPill());
                    dataInfor.setDosage(mPregnancyView.getCapacity());
                    dayLog.setDatainfo(dataInfor);
                }
                break;
            case 52:
                // Fetal counts keep the counted DataInfor unchanged, and the float service's beat
                // timer is stopped.
                dayLog.setDatainfo(dataInfor);
                stopFloatTimer();
                break;
            default:
                break;
        }

        // Reconciles old and current photos. An old image no longer selected has its image id, or
        // else its key, followed by "*", added to the des string. For example, old images id 7 and
        // key "k" with selection [7's url, new C] give des "k*". The kept image is re-added, and C
        // becomes a new image.
        List<GetDayLog.DayLogImage> oldImageList = dayLog.getDayLogImageList();
        List<PosPhotoBean> data = mDesView.getAddedPhotoList();
        int count = Util.getCount(data);
        int oldImageCount = Util.getCount(oldImageList);
        if (count > 0 || oldImageCount > 0) {
            boolean isMatched = false;
            StringBuilder builder = new StringBuilder();

            if (oldImageCount > 0) {
                for (GetDayLog.DayLogImage image : oldImageList) {
                    String andKey = image.getKey();
                    if (count > 0) {
                        isMatched = false;
                        for (PosPhotoBean posPhotoBean : data) {
                            if (posPhotoBean.getPath().equals(image.getUrl())) {
                                isMatched = true;

                                // A matched photo that has an id, a remote "http" url or a key is
                                // marked as not needing upload.
                                if (image.getImgId() > 0 || image.getUrl().startsWith("http") || !TextUtils.isEmpty(andKey)) {
                                    posPhotoBean.setIsNeedUpload(false);
                                }
                                break;
                            }
                        }
                    }

                    if (!isMatched) {
                        if (image.getImgId() > 0) {
                            builder.append(image.getImgId());
                            builder.append("*");
                        } else if(!TextUtils.isEmpty(andKey)) {
                            builder.append(andKey);
                            builder.append("*");
                        }
                    }
                }
            }

            if (count > 0) {
                List<GetDayLog.DayLogImage> imageList = new ArrayList<>();
                for (PosPhotoBean bean : data) {
                    isMatched = false;
                    if (oldImageCount > 0) {
                        for (GetDayLog.DayLogImage oldImage : oldImageList) {
                            if (bean.getPath().equals(oldImage.getUrl())) {
                                isMatched = true;
                                oldImage.setDelete(true);
                                imageList.add(oldImage);
                                break;
                            }
                        }
                    }
                    if (!isMatched) {
                        GetDayLog.DayLogImage image = new GetDayLog.DayLogImage();
                        // New images whose photo does not need upload get the same delete flag
                        // that kept old images receive.
                        if (!bean.isNeedUpload()) {
                            image.setDelete(true);
                        }
                        image.setUrl(bean.getPath());
                        imageList.add(image);
                    }
                }
                dayLog.setImgs(imageList);
                dayLog.setImgsStringFormat(new Gson().toJson(imageList));
            } else {
                dayLog.setImgs(null);
                dayLog.setImgsStringFormat("");
            }
            dayLog.setDes(builder.toString());
        }

        // Saving a feed or sleep record clears its running flag.
        if (mType == 6 || mType == 1) {
            dayLog.setBackgroundRunning(false);
        }

        boolean hasNetwork = isNetworkAvailable(false);
        boolean shouldNotifyCreate = false;
        if (mEditLog != null) {
            // An edit counts as a pending create when the record has no server id yet and the
            // upload manager still tracks it by local id. It is then queued instead of uploaded
            // directly.
            shouldNotifyCreate = mEditLog.getId() == 0 && UploadManager.getInstance().hasFutureFor(mEditLog.getLocalId());
        } else {
            if (!hasNetwork) {
                dayLog.setStatus(5);
            }
            dayLog = DayLogUtil.insertDayLog(this, dayLog);
        }

        if (mEditLog != null) {
            // Edits get status 4 online and 5 offline, then are stored, synced to statistics,
            // broadcast and posted as an update event.
            dayLog.setStatus(hasNetwork ? 4 : 5);
            DayLogUtil.updateDayLog(this, dayLog);
            AnalysisUtil.syncDayLogToStatis(dayLog);
            BroadcastUtil.sendRecordUpdate(this, dayLog);
            EventBusUtil.post(new DayLogOperateEvent(2, dayLog));
        } else {
            if (hasNetwork) {
                // Status 4 is set after insertDayLog, so it affects the object that is broadcast,
                // posted and uploaded.
                dayLog.setStatus(4);
            }
            BroadcastUtil.sendRecordAdd(this, dayLog, mIsFromRecordFragment);
            DayLogOperateEvent event = new DayLogOperateEvent(1, dayLog);
            // Events for records added from the main activity are tagged "from_baby_tab".
            if (getPrevActivity() instanceof MainActivity) {
                event.setSource("from_baby_tab");
            }
            EventBusUtil.post(event);
        }

        // Offline saves and pending creates are queued, with edits going through updateOrAddLog.
        // Otherwise the log uploads now, without its tip when mShowNoNetworkToast is set.
        if (shouldNotifyCreate || !hasNetwork) {
            if (mEditLog == null) {
                UploadManager.getInstance().addLog(dayLog);
            } else {
                UploadManager.getInstance().updateOrAddLog(dayLog);
            }
        } else {
            if (mShowNoNetworkToast) {
                dayLog.setShowTip(false);
            }
            UploadManager.getInstance().uploadLog(this, dayLog);
        }
        RecordUtil.refreshNursePush(mContext, mType);

        // Saving a running or timeout-push log calls startFloatService with false for its float
        // type, the same call the delete path makes.
        if (mIsBackgroundRunning || mFromTimeoutPush) {
            if (mEditLog != null) {
                FloatControllerService.startFloatService(mContext, false, getFloatWindowType(mEditLog.getType()));
            }
        }

        StatisticsUtil.onEvent(mContext, "record", EventContants.getRecordEventLabel(mIsPregnant));
        StatisticsUtil.appTrackEvent(mIsPregnant ? "__cust_event_10" : "__cust_event_9");

        pushLocalNotice();

        // The RESULT_OK in onBackPressed depends on this flag. Afterwards the screen finishes, or
        // opens the record home at the chosen start time.
        mHasSaved = true;
        if (mIsFromRecordFragment || mIsAddRecordFromDetail) {
            if (mShowNoNetworkToast && !hasNetwork) {
                ToastUtil.show(getString(R.string.no_network));
            }
            finish();
        } else {
            RouterUtil.openRecordHomeWithTime(mContext, 0, false, mStartTimestamp);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SELECT_PHOTO:
                case REQUEST_PREVIEW_PHOTO:
                    ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("selected_photo");
                    if (mDesView != null) {
                        mDesView.updateSelectedData(parcelableArrayListExtra);
                        // After the photo list is replaced, the defecate tag is reapplied for type
                        // 5.
                        if (mType == 5 && !TextUtils.isEmpty(mDefecateTag)) {
                            mDesView.updateDefecateTag(mDefecateTag);
                        }
                    }
                    // With no photos and a blank description, saving is disabled for types that
                    // need content: 8, 53, 13, and 14 without a medicine name. With photos, saving
                    // is enabled unless type 14 lacks a name, type 51 lacks a pill, or type 50
                    // lacks both weight and abdomen.
                    if (parcelableArrayListExtra == null || parcelableArrayListExtra.size() <= 0) {
                        if (mDesView != null && mDesView.getDesInfor() != null && TextUtils.isEmpty(mDesView.getDesInfor().trim())) {
                            if ((mType == 8 || mType == 53 || mType == 13 || (mType == 14 && mMedicineView != null && TextUtils.isEmpty(mMedicineView.getMedicineName()))) && mSaveButton != null) {
                                setSaveEnabled(false);
                            }
                        }
                    } else {
                        if (mSaveButton != null) {
                            if ((mType != 14 || mMedicineView == null || !TextUtils.isEmpty(mMedicineView.getMedicineName())) && (mType != 51 || mPregnancyView == null || !TextUtils.isEmpty(mPregnancyView.getPill())) && (mType != 50 || mPregnancyView == null || !TextUtils.isEmpty(mPregnancyView.getWeight()) || !TextUtils.isEmpty(mPregnancyView.getAbdomen()))) {
                                setSaveEnabled(true);
                            } else {
                                setSaveEnabled(false);
                            }
                        }
                    }
                    break;
                case REQUEST_ADD_TAG:
                    // The tag text returned by the tag page replaces the description content.
                    String desInfor = data.getStringExtra("added_tag");
                    if (mDesView != null) {
                        mDesView.updateDesInfor(desInfor);
                    }
                    break;
                case REQUEST_MEDICINE_NAME:
                    String medicineName = data.getStringExtra("content");
                    // A returned medicine name enables saving. An empty one disables it.
                    if (!TextUtils.isEmpty(medicineName)) {
                        if (mMedicineView != null) {
                            mMedicineView.setMedicineName(medicineName);
                        }
                        if (mPregnancyView != null) {
                            mPregnancyView.setMedicineName(medicineName);
                        }
                        setSaveEnabled(true);
                    } else {
                        setSaveEnabled(false);
                    }
                    break;
                case REQUEST_DEFECATE_TAG:
                    String defecateTag = data.getStringExtra("content");
                    if (mDesView != null) {
                        mDefecateTag = defecateTag;
                        mDesView.updateDefecateTag(defecateTag);
                    }
                    // Missing extras fall back to indices 3 and 2, and to ids of 0. A 0 id is
                    // skipped by saveRecord.
                    mBmShapeIndex = data.getIntExtra("shape_index", 3);
                    mBmColorIndex = data.getIntExtra("color_index", 2);
                    mShapeId = data.getIntExtra("shape_id", 0);
                    mColorId = data.getIntExtra("color_id", 0);
                    mShapeName = data.getStringExtra("shape_name");
                    mColorName = data.getStringExtra("color_name");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onMedicineTypeChanged() {

        if (mMedicineView != null) {
            mMedicineView.setAttachedActivity(this);
            mMedicineView.setRelativeView(mSaveButton, mBottomSaveView);
        }

        if (mDesView != null && mMedicineView != null) {
            if (mType == 15) {
                mDesView.setVisibility(View.GONE);
            } else {
                mDesView.setVisibility(View.VISIBLE);
                mDesView.setShowSymptom(mMedicineView.getMedicineType() == 1);
            }
        }

        updateViewsForType(mType);

        // Runs after updateViewsForType, so whatever that call sets on the time view, medicine
        // types end with the duration row hidden.
        if (mTimeSelectView != null) {
            mTimeSelectView.updateCoastViewVisibility(false);
        }
    }

}
