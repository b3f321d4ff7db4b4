/*
 * Lets the user view and change the week of pregnancy at which the baby was born, and turn a
 * preterm care plan on or off. The routed week text (such as "35周4天") is parsed for its whole
 * weeks, which decide whether the plan switch and note are shown (below 37) or hidden. A new pick
 * from the week picker comes back through updateValue, which shows it, sends it to the server and
 * re-applies the visibility rule. The checkbox listener sends the plan flag to the server and
 * compares against the stored flag, so calls to setChecked that match it send nothing.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.OpenPremature;
import com.garritro.babyhealth.api.home.UpdateGestationWeek;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.PrenatalWeekSelectorUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;

/**
 * 孕周选择页
 */

@Route(path = "/mine/gestational_week")
public class GestationalWeekActivity extends BaseActivity implements PrenatalWeekSelectorUtil.OnPrenatalWeekPickerListener {

    /**
     * Filled by the router from the "week_data" extra; holds weeks and optional days, e.g.
     * "38周2天", and is replaced by each new pick.
     */
    @Autowired(name = WEEK_DATA_KEY)
    protected String mWeekData;

    private RelativeLayout weekLayout;

    private TextView weekContent;

    private RelativeLayout switchLayout;

    private CheckBox planCheck;

    private TextView bottomContent;

    private PrenatalWeekSelectorUtil weekSelector;

    public static final int PREMATURE_OPEN = 1;

    public static final int PREMATURE_CLOSE = 0;

    /**
     * Weeks strictly below this count as preterm: 36 shows the plan switch, 37 hides it and turns
     * an open plan off.
     */
    public static final int PREMATURE_WEEK = 37;

    public static final int FULL_TERM_WEEK = 40;

    /**
     * Evaluates to "40周0天", the value the picker starts from when no usable week was passed in.
     */
    public static final String DEFAULT_WEEK_TEXT = FULL_TERM_WEEK+ "周0天";

    private final static String WEEK_DATA_KEY = "week_data";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The selector reports picks back to this activity's updateValue.
        weekSelector = new PrenatalWeekSelectorUtil();
        weekSelector.setListener(this);

        weekLayout = (RelativeLayout) findViewById(R.id.gestational_week_layout);
        weekContent = (TextView) findViewById(R.id.gestational_week_content);
        switchLayout = (RelativeLayout) findViewById(R.id.switch_layout);
        planCheck = (CheckBox) findViewById(R.id.plan_check);
        bottomContent = (TextView) findViewById(R.id.bottom_content);

        weekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // The picker is re-initialised from mWeekData on each open, so it starts at
                    // the last chosen or default week.
                    weekSelector.setIndex(mWeekData);
                    weekSelector.init(mContext, false);
                    weekSelector.showSinglePicker(mContext);
                }
            }
        });

        planCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stops a request when the box only mirrors the stored flag, as with the
                // setChecked calls at the end of onCreate.
                if (isChecked == UserInforUtil.getPrematureOpen()) {
                    return;
                }
                StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    requestPrematureOpen(PREMATURE_OPEN);
                } else {
                    requestPrematureOpen(PREMATURE_CLOSE);
                }
            }
        });

        // A week of 0 stays when the text has no "周": substring(0, -1) throws, the catch swallows
        // it, and 0 < 37 shows the switch.
        int week = 0;
        if (!TextUtils.isEmpty(mWeekData) && !mWeekData.equals("未知")) {
            weekContent.setText(mWeekData);
            try {
                // Takes the digits before the first "周", e.g. "35周4天" gives 35.
                week = Integer.parseInt(mWeekData.substring(0, mWeekData.indexOf("周")));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // Empty or "未知" input is treated as full term, so the switch is hidden.
            week = FULL_TERM_WEEK;
            mWeekData = DEFAULT_WEEK_TEXT;
        }
        updateSwitchVisibility(week);

        // Runs after the listener is attached; the guard in the listener keeps this from sending a
        // request.
        if (UserInforUtil.getPrematureOpen()) {
            planCheck.setChecked(true);
        } else {
            planCheck.setChecked(false);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_gestational_week;
    }

    @Override
    public Object getTitleString() {
        return "宝宝出生孕周";
    }

    /**
     * Called by the week picker with whole weeks in value1 and days in value2.
     */
    @Override
    public void updateValue(int value1, int value2) {
        // A day count of 0 drops the day part, e.g. (38, 0) gives "38周" and (36, 5) gives "36周5天".
        if (value2 == 0) {
            mWeekData = value1 + "周";
        } else {
            mWeekData = value1 + "周" + value2 + "天";
        }
        weekContent.setText(mWeekData);
        requestUpdateWeek(mWeekData);
        updateSwitchVisibility(value1);
        // Unchecking here fires the checkbox listener, which sees false differs from the stored
        // true and sends PREMATURE_CLOSE.
        if (value1 >= PREMATURE_WEEK && UserInforUtil.getPrematureOpen()) {
            planCheck.setChecked(false);
        }
    }

    private void updateSwitchVisibility(int week) {
        if (week < PREMATURE_WEEK) {
            switchLayout.setVisibility(View.VISIBLE);
            bottomContent.setVisibility(View.VISIBLE);
        } else {
            switchLayout.setVisibility(View.GONE);
            bottomContent.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the plan flag (PREMATURE_OPEN or PREMATURE_CLOSE) and, on success, stores it, marks
     * the week as changed and broadcasts it.
     */
    private void requestPrematureOpen(int isOpen) {
        OpenPremature openPremature = new OpenPremature(isOpen);
        openPremature.request(mContext, true, true, true, new APIBase.ResponseListener<OpenPremature.UpdateGestationWeekResponseData>() {
            @Override
            public void onSuccess(OpenPremature.UpdateGestationWeekResponseData data, String url, String message, String errorCode, boolean success) {
                if (success) {
                    StatisticsUtil.onEvent(mContext, "user_home", "开启早产儿呵护方案成功数");
                    UserInforUtil.sWeekChanged = true;
                    UserInforUtil.setPrematureOpen((BaseActivity) mContext, isOpen == PREMATURE_OPEN ? true : false);
                    BroadcastUtil.sendPrematureOpenUpdate(mContext, isOpen);
                    // The evaluation dialog is switched off while the plan is open and back on
                    // when it is closed.
                    if (isOpen == PREMATURE_OPEN) {
                        ProfileUtil.setEvaluationDialog(false);
                    } else {
                        ProfileUtil.setEvaluationDialog(true);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                // Here this is the response listener, not the activity.
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Sends the week text; on success the server's expected date and the week are stored locally
     * and broadcast.
     */
    private void requestUpdateWeek(final String week) {
        UpdateGestationWeek updateGestationWeek = new UpdateGestationWeek(week);
        updateGestationWeek.request(mContext, true, true, true, new APIBase.ResponseListener<UpdateGestationWeek.UpdateGestationWeekResponseData>() {
            @Override
            public void onSuccess(UpdateGestationWeek.UpdateGestationWeekResponseData data, String url, String message, String errorCode, boolean success) {
                if (success && data != null && data.isSuccess()) {
                    StatisticsUtil.onEvent(mContext, "user_home", "修改孕育周成功数");
                    UserInforUtil.setExpectedDate((BaseActivity) mContext, data.getExpected_date());
                    ProfileUtil.setPreBirthday(data.getExpected_date());
                    UserInforUtil.sWeekChanged = true;
                    ProfileUtil.setBabyYunyu((BaseActivity) mContext, week);
                    // The broadcast carries only the text before the first space of the expected
                    // date, together with the week text.
                    BaseBroadcastUtil.sendExpectdeDataUpdateBroadcast(mContext, data.getExpected_date().substring(0, data.getExpected_date().indexOf(" ")), week);
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

}
