/*
 * Collects the second step of new-member setup: either a born baby's birthday, with an optional
 * premature flag and birth gestational week, or a pregnancy's expected due date, and then saves it
 * as the first child. refresh reads the host activity's selected index into mGestationStatus, and
 * that value decides which layout is shown, what updateSubmitStatus requires, and which fields go
 * into the Child built on the finish click. Each picker callback (birthday, due date, premature
 * week, and the calculator result) stores its value and calls updateSubmitStatus again. On finish,
 * the code ensures there is a login token, sends AddChild, stores the returned child locally, and
 * routes onward; onArrival then handles the navigation result.
 */
package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.baby.AddChild;
import com.garritro.babyhealth.api.registerlogin.YxyUnionLogin;
import com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.PrenatalWeekSelectorUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TimerPickerUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click handler for every tappable view, the premature-week picker listener, and the
 * router callback passed when opening the home and register screens.
 */
public class PerfectMemberInfoFragment extends BaseFragment implements View.OnClickListener, PrenatalWeekSelectorUtil.OnPrenatalWeekPickerListener, NavigationCallback {

    // 选择预产期：最早为今天前30天，默认为今天后245天
    public static final int EXPECTED_DATE_MIN_DAYS = 30;
    public static final int EXPECTED_DATE_MAX_DAYS = 245;

    // 选择预产期：最晚为今天后279天
    public static final int PREGNANCY_MAX_DAYS = 279;

    // 生日最早可选为14年前
    public static final int BIRTHDAY_MIN_AGE_YEARS = 14;

    /**
     * Reports the chosen week and day back through updateValue.
     */
    private PrenatalWeekSelectorUtil mWeekSelector;
    private TextView mTitleView;
    private TextView mExpectedDateView;
    private TextView mPregnantWeekView;
    protected TextView mFinishView;

    private View mBabyLayout;
    private View mPregnantLayout;
    private View mPrematureLayout;

    private CheckBox mPrematureCheckBox;

    private TextView mBirthdayView;

    private ImageView mExpectedEditIcon;
    private ImageView mBirthdayEditIcon;
    private ImageView mWeekEditIcon;

    private ClauseLayout mClauseLayout;

    /**
     * Zero means no birthday has been picked yet, and updateSubmitStatus treats it that way.
     */
    private long mBirthdayTimestamp = 0;

    /**
     * Set by the date picker or by the calculator result in onActivityResult; the finish check
     * looks at the due date view's text rather than at this field.
     */
    private long mExpectedTimestamp = 0;

    private boolean mPremature = false;

    /**
     * True only between the create-account click and the premature dialog's cancel callback, so
     * that cancel keeps the premature box checked.
     */
    private boolean mShowCreateAccount = false;

    /**
     * Stays -1 until refresh copies the host's selected index; 0 takes the birthday path and 1
     * takes the due date path.
     */
    protected int mGestationStatus = -1;

    /**
     * These three fields hold one value and are kept in step by updateValue; the string is also
     * used to preselect the picker.
     */
    private String mGestationWeek = "30周0天";

    private int mGestationWeekWeeks = 30;

    private int mGestationWeekDays = 0;

    public static PerfectMemberInfoFragment newInstance() {
        PerfectMemberInfoFragment fragment = new PerfectMemberInfoFragment();
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_initial_info_step2;
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        mTitleView = (TextView) root.findViewById(R.id.title);

        mExpectedDateView = (TextView) root.findViewById(R.id.expected_date);
        mExpectedDateView.setOnClickListener(this);

        mBabyLayout = root.findViewById(R.id.baby_layout);
        mPregnantLayout = root.findViewById(R.id.pregnant_layout);
        mPrematureLayout = root.findViewById(R.id.premature_layout);

        mPrematureCheckBox = (CheckBox) root.findViewById(R.id.checkbox);
        mFinishView = (TextView) root.findViewById(R.id.finish);
        mFinishView.setOnClickListener(this);

        mBirthdayView = (TextView) root.findViewById(R.id.birthday);
        mBirthdayView.setOnClickListener(this);

        mPregnantWeekView = (TextView) root.findViewById(R.id.birth_pregnant_week);
        mPregnantWeekView.setOnClickListener(this);

        root.findViewById(R.id.info).setOnClickListener(this);

        TextView calculatorView = root.findViewById(R.id.calculator);
        calculatorView.setOnClickListener(this);

        TextView tvPremature = root.findViewById(R.id.tv_premature);
        tvPremature.setOnClickListener(this);
        // Ticking the box shows the layout that holds the birth-week field, and premature babies
        // also need that week before finish is enabled.
        mPrematureCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPremature = isChecked;
            mPrematureLayout.setVisibility(mPremature ? View.VISIBLE : View.GONE);
            updateSubmitStatus();

            StatisticsUtil.onEvent(activity, "login", mPremature ? "完善信息-勾选早产儿" : "完善信息-取消勾选早产儿");
            StatisticsUtil.onGioEvent(new GIOInfo("info_pre_birth_click"));
        });

        mWeekSelector = new PrenatalWeekSelectorUtil();
        mWeekSelector.setListener(this);
        // Syncs the initial visibility and button state; finish starts disabled because
        // mGestationStatus is still -1.
        mPrematureLayout.setVisibility(mPremature ? View.VISIBLE : View.GONE);
        updateSubmitStatus();

        mExpectedEditIcon = root.findViewById(R.id.initial_info_step2_expected_edit_icon);
        mExpectedEditIcon.setOnClickListener(this);

        mBirthdayEditIcon = root.findViewById(R.id.initial_info_step2_birthday_edit_icon);
        mBirthdayEditIcon.setOnClickListener(this);

        mWeekEditIcon = root.findViewById(R.id.initial_info_step2_week_edit_icon);
        mWeekEditIcon.setOnClickListener(this);

        mClauseLayout = root.findViewById(R.id.clause_layout);

        if (AbTestUtil.isNewInfoStyle()) {
            View layoutInfo = root.findViewById(R.id.layout_info);
            layoutInfo.setBackgroundResource(R.drawable.white_round_radius12);
            // Layout params can be null, so the layout is only moved when they exist; the margins
            // are given in dp and converted to pixels.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutInfo.getLayoutParams();
            if (params != null) {
                params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                params.setMargins(ScreenUtil.dip2px(activity, 30), ScreenUtil.dip2px(activity, 203), ScreenUtil.dip2px(activity, 30), 0);
                layoutInfo.setLayoutParams(params);
            }

            mTitleView.setTextColor(0xFF4A4A4A);

            mExpectedEditIcon.setVisibility(View.VISIBLE);
            mExpectedDateView.setTextColor(0xFF646464);
            mExpectedDateView.setHintTextColor(0x7F646464);
            root.findViewById(R.id.initial_info_step2_expected_edit_line).setBackgroundColor(0xFFD2D2D2);
            calculatorView.setTextColor(0xFF55CEAC);

            mBirthdayEditIcon.setVisibility(View.VISIBLE);
            mBirthdayView.setTextColor(0xFF646464);
            mBirthdayView.setHintTextColor(0x7F646464);
            root.findViewById(R.id.initial_info_step2_birthday_edit_line).setBackgroundColor(0xFFD2D2D2);

            mPrematureCheckBox.setButtonDrawable(R.drawable.slotmachine_sign_remind_check);
            tvPremature.setTextColor(0xFF646464);

            root.findViewById(R.id.info).setBackgroundResource(R.drawable.initial_info_step2_info_icon);

            mWeekEditIcon.setVisibility(View.VISIBLE);
            mPregnantWeekView.setTextColor(0xFF646464);
            mPregnantWeekView.setHintTextColor(0x7F646464);
            root.findViewById(R.id.initial_info_step2_week_edit_line).setBackgroundColor(0xFFD2D2D2);

            UIUtil.setRelativeLayoutMargin(mFinishView, 0, ScreenUtil.dip2px(activity, 28), 0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one passed to openDateCalculator; the date-only result string gets
        // a midnight time added so it parses to a timestamp.
        switch (requestCode) {
            case 1:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    mExpectedTimestamp = DateTimeUtil.getTimestampSimple(data.getStringExtra("resultDate") + " 00:00:00");
                    mExpectedDateView.setText(data.getStringExtra("resultDate"));
                    updateSubmitStatus();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // activity can be null before attachment; the cast requires the host to be
        // InitialMemberInfoActivity.
        if (isVisibleToUser && activity != null) {
            int selectedIndex = ((InitialMemberInfoActivity) activity).getSelectedIndex();
            StatisticsUtil.onEvent(activity, "login", selectedIndex == 0 ? "完善信息-宝宝信息页pv" : "完善信息-预产期页pv");
        }
    }

    /**
     * For example, with status 0, a birthday chosen and premature ticked but no week picked,
     * finish stays disabled; once updateValue fills the week text, it becomes enabled.
     */
    public void updateSubmitStatus() {
        if (mFinishView != null) {
            boolean enabled = false;
            // While refresh has not run, status is -1 and the button stays disabled.
            if (mGestationStatus > -1) {
                if (mGestationStatus == 0) {
                    if (mBirthdayTimestamp > 0) {
                        if (mPremature) {
                            enabled = !TextUtils.isEmpty(mPregnantWeekView.getText().toString());
                        } else {
                            enabled = true;
                        }
                    }
                } else if (mExpectedDateView != null) {
                    enabled = !TextUtils.isEmpty(mExpectedDateView.getText().toString());
                }
            }

            setFinishEnabled(enabled);
        }
    }

    public TextView getFinishView() {
        return mFinishView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sends no event while the status is still -1.
        if (mGestationStatus == 0) {
            StatisticsUtil.onGioEvent(new GIOInfo("info_babyinfo"));
        } else if (mGestationStatus == 1) {
            StatisticsUtil.onGioEvent(new GIOInfo("info_pregnancyinfo"));
        }
    }

    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        // The double-click guard runs before any branch, so a quick second tap opens no second
        // picker or request.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.tv_premature) {
            // Toggling the checkbox here runs its change listener, which updates the flag, the
            // layout and the button.
            mPrematureCheckBox.setChecked(!mPremature);
        } else if (v.getId() == R.id.birthday || v.getId() == R.id.initial_info_step2_birthday_edit_icon) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-选择生日点击");
            long defaultTimestamp = System.currentTimeMillis();
            // The birthday picker runs from this date 14 years ago up to now, with now as the
            // default, so future birthdays cannot be chosen.
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - BIRTHDAY_MIN_AGE_YEARS);
            TimerPickerUtil.TimerPickerInfo timerPickerInfo = new TimerPickerUtil.TimerPickerInfo(calendar.getTimeInMillis(), defaultTimestamp, defaultTimestamp);
            TimerPickerUtil.showTimerPicker(activity, timerPickerInfo, this::onBirthdaySelected);
        } else if (v.getId() == R.id.birth_pregnant_week || v.getId() == R.id.initial_info_step2_week_edit_icon) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-选择出生孕期点击");
            // Preselects the last chosen week so that reopening the picker starts there.
            mWeekSelector.setIndex(mGestationWeek);
            mWeekSelector.init(activity, true).showSinglePicker(activity);
        } else if (v.getId() == R.id.expected_date || v.getId() == R.id.initial_info_step2_expected_edit_icon) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-选择预产期点击");
            long currentTimeMillis = System.currentTimeMillis();
            // The due date range is today minus 30 days up to today plus 279 days, and the picker
            // opens at today plus 245 days.
            long defaultTimestamp = DateTimeUtil.getAddDayTimestamp(currentTimeMillis, EXPECTED_DATE_MAX_DAYS);
            long minTimestamp = DateTimeUtil.getAddDayTimestamp(currentTimeMillis, -EXPECTED_DATE_MIN_DAYS);
            long maxTimestamp = DateTimeUtil.getAddDayTimestamp(currentTimeMillis, PREGNANCY_MAX_DAYS);
            TimerPickerUtil.TimerPickerInfo timerPickerInfo = new TimerPickerUtil.TimerPickerInfo(minTimestamp, maxTimestamp, defaultTimestamp);
            TimerPickerUtil.showTimerPicker(activity, timerPickerInfo, this::onExpectedDateSelected);
        } else if (v.getId() == R.id.info) {
            DialogUtil.showCustomAlertDialog(activity, activity.getString(R.string.initial_info_tise), null, null, null, activity.getString(R.string.ok), PerfectMemberInfoFragment::onCancelDialogClick);
        } else if (v.getId() == R.id.calculator) {
            StatisticsUtil.onEvent(activity, "login", "完善信息-帮我计算预产期点击");
            // The result comes back to onActivityResult under request code 1.
            RouterUtil.openDateCalculator(getActivity(), 1);
            StatisticsUtil.onGioEvent(new GIOInfo("info_pre_calculate_click"));
        } else if (v.getId() == R.id.finish) {
            StatisticsUtil.onEvent(activity, "login", mGestationStatus == 0 ? "完善信息-育儿期完成按钮点击" : "完善信息-孕期完成按钮点击");
            StatisticsUtil.onGioEvent(new GIOInfo("info_login_click"));

            // If the clause box is not checked, only a notice is shown and no child is built.
            if (mClauseLayout != null && !mClauseLayout.isCheckReadClause()) {
                DialogUtil.simpleUnKnownDialog(activity, true, getString(R.string.msg_privacy_policy_content), "好", PerfectMemberInfoFragment::onDismissDialogClick);
            } else {

                final Child child = new Child();
                child.setGestationStatus(mGestationStatus);
                if (mGestationStatus == 0) {
                    child.setBirthday(mBirthdayTimestamp);
                    if (mPremature) {
                        // 按280天足月，由出生孕周推算预产期
                        int days = 280 - (mGestationWeekWeeks * 7 + mGestationWeekDays);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(mBirthdayTimestamp);
                        calendar.add(Calendar.DAY_OF_MONTH, days);
                        child.setExpectedDate(calendar.getTimeInMillis());
                        child.setGestationWeek2(mGestationWeek);
                    }

                    child.setPrematureDelivery(mPremature ? 1 : 0);
                } else if (mGestationStatus == 1) {
                    child.setExpectedDate(mExpectedTimestamp);
                }
                // 保证登录
                if (TextUtils.isEmpty(BaseRequestData.getInstance().getToken())) {
                    LoginUtil.loginByUnion(activity, new YxyUnionLogin(5), new LoginResultListener<Login.LoginResponseData>() {
                        @Override
                        public void success(Login.LoginResponseData data) {
                            if (data != null) {
                                addChild(mGestationStatus, child);
                            }
                        }

                        @Override
                        public void failure(String code, String msg) {

                        }
                    });
                } else {
                    addChild(mGestationStatus, child);
                }
            }
        }
    }

    /**
     * Hiding the edit icon marks the field as filled in; the button state is then checked again.
     */
    private void onBirthdaySelected(TimerPickerUtil.ChoosedDateInfo choosedDateInfo) {
        mBirthdayTimestamp = choosedDateInfo.getTimestamp();
        mBirthdayView.setText(DateTimeUtil.format("yyyy-MM-dd", mBirthdayTimestamp));
        mBirthdayEditIcon.setVisibility(View.GONE);
        updateSubmitStatus();
        StatisticsUtil.onGioEvent(new GIOInfo("info_babyinfo_success"));
    }

    private void onExpectedDateSelected(TimerPickerUtil.ChoosedDateInfo choosedDateInfo) {
        mExpectedTimestamp = choosedDateInfo.getTimestamp();
        mExpectedDateView.setText(DateTimeUtil.format("yyyy-MM-dd", mExpectedTimestamp));
        mExpectedEditIcon.setVisibility(View.GONE);
        updateSubmitStatus();
        StatisticsUtil.onGioEvent(new GIOInfo("info_pregnancyinfo_success"));
    }

    protected void setFinishEnabled(boolean enabled) {
        mFinishView.setEnabled(enabled);
        // A disabled button is drawn at 70% opacity instead of being hidden.
        mFinishView.setAlpha(enabled ? 1 : 0.7F);
    }

    @Override
    public void onClickWithoutDoubleCheck(View v) {
        super.onClickWithoutDoubleCheck(v);
    }

    /**
     * Reads the tab choice from the host each time; index 0 shows the baby layout and any other
     * index shows the pregnancy layout, and the title text depends on the A/B style.
     */
    @Override
    public void refresh() {
        if (activity != null) {
            mGestationStatus = ((InitialMemberInfoActivity) activity).getSelectedIndex();

            boolean mom = mGestationStatus == 0;
            mBabyLayout.setVisibility(mom ? View.VISIBLE : View.GONE);
            mPregnantLayout.setVisibility(mom ? View.GONE : View.VISIBLE);

            if (AbTestUtil.isNewInfoStyle()) {
                mTitleView.setText(mom ? "宝宝的生日是？" : "您的预产期是？");
            } else {
                mTitleView.setText(activity.getString(mom ? R.string.initial_info_baby : R.string.initial_info_pregnant));
            }

            updateSubmitStatus();
        }
    }

    @Override
    public void updateValue(int week, int day) {
        if (day == 0) {
            mGestationWeek = week + "周";
        } else {
            mGestationWeek = week + "周" + day + "天";
        }
        mGestationWeekWeeks = week;
        mGestationWeekDays = day;
        mPregnantWeekView.setText(mGestationWeek);
        mWeekEditIcon.setVisibility(View.GONE);
        updateSubmitStatus();
    }

    /**
     * A guest with a premature baby is not saved; a dialog asks them to create an account or
     * cancel. Everyone else gets a loading dialog and an AddChild request that carries the guest
     * flag.
     */
    private void addChild(int status, final Child child) {
        boolean isGuest = UserInforUtil.isGuest();
        if (isGuest && mPremature && mGestationStatus == 0) {
            DialogUtil.simpleMsgCancelConfirmDialog(activity, activity.getResources().getString(R.string.initial_info_premature),
                    this::onPrematureDialogCancel, this::onCreateAccountClick);
        } else {
            DialogUtil.showLoadingDialog(activity);
            new AddChild(isGuest, child).request(activity, new APIBase.ResponseListener<AddChild.AddChildResponse>() {
                @Override
                public void onSuccess(final AddChild.AddChildResponse data, String clientVersion, String serverVersion, String reference, boolean cache) {
                    // onAddChildSuccess runs only when the listener reports cache as true;
                    // otherwise this callback does nothing further.
                    if (cache) {
                        onAddChildSuccess(isGuest, data);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }
    }

    /**
     * Guests use the account child and members use the member child; that child becomes the
     * current child, is written to the database, and is stored as a one-item child list.
     * needInitialize is cleared so this setup flow is marked as done.
     */
    private void onAddChildSuccess(boolean isGuest, AddChild.AddChildResponse data) {
        UserInforUtil.setCurChild(isGuest ? data.getAccountChild() : data.getMemberChild());
        BaseApplication.needInitialize = false;
        UserDatabaseUtil.createOrUpdateData(isGuest ? data.getAccountChild() : data.getMemberChild());

        List<Child> list = new ArrayList<>();
        list.add(isGuest ? data.getAccountChild() : data.getMemberChild());
        if (isGuest) {
            UserInforUtil.setAccountChildrenList(activity, list);
        } else {
            UserInforUtil.setChildList(activity, list);
        }

        // If the activity's intent cannot be routed, the home screen opens with this fragment as
        // callback, and onArrival then decides what happens next.
        if (!RouterUtil.jumpToIntent(activity, activity.getIntent(), true)) {
            RouterUtil.openHomeMainCallbackOnly(activity, this);
        }
    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {
        // Arriving at home as a guest also opens registration, while a member's arrival closes
        // this activity; arriving at the login detail screen dismisses the loading dialog and
        // closes it as well.
        if ("/home/main".equals(postcard.getPath()) && UserInforUtil.isGuest()) {
            RouterUtil.openRegisterWithCallback(activity, this);
        } else if ("/home/main".equals(postcard.getPath()) && !UserInforUtil.isGuest()) {
            activity.finish();
        }

        if ("/reslogin/reslogin_detail".equals(postcard.getPath()) && activity instanceof Activity) {
            DialogUtil.dismissLoadingDialog(activity);
            activity.finish();
        }
    }

    /**
     * A cancel that follows the create-account click only resets the flag; any other cancel
     * unticks premature, which hides the week field through the checkbox listener.
     */
    private void onPrematureDialogCancel(DialogInterface dialog) {
        if (mShowCreateAccount) {
            mShowCreateAccount = false;
        } else {
            mPrematureCheckBox.setChecked(false);
        }
    }

    /**
     * The flag is set before the dialog is cancelled, so if onPrematureDialogCancel runs for that
     * cancel, it keeps the premature box checked; the host is also told that a click is pending.
     */
    private void onCreateAccountClick(View l) {
        StatisticsUtil.onEvent(activity, "login", "完善信息-早产儿创建帐号");

        mShowCreateAccount = true;
        ((InitialMemberInfoActivity)activity).setPendingClick(true);
        DialogUtil.cancelDialog(l);

        RouterUtil.openRegisterDefault(true);
    }

    /**
     * Used for the info dialog's OK button; the privacy notice below uses dismiss instead of
     * cancel.
     */
    private static void onCancelDialogClick(View v) {
        DialogUtil.cancelDialog(v);
    }

    private static void onDismissDialogClick(View v) {
        DialogUtil.dismissDialog(v);
    }
}
