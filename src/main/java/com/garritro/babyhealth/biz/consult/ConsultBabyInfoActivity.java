/*
 * Lets the user check and correct a baby's birthday, gestational age at birth, delivery mode, sex,
 * height and weight before a consultation. loadBabyInfo fetches the record for mBabyId into
 * babyInfo, and fillBabyInfoViews copies it into the views. Each picker's callback writes the
 * choice straight into babyInfo and refreshes its view. okOnClick runs setBabyInfo, which checks
 * the required fields, reads height and weight from the edit boxes and submits the same object. On
 * success it broadcasts an update, returns RESULT_OK and closes.
 */
package com.garritro.babyhealth.biz.consult;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.userbabyinfo.AddBabyInfo;
import com.garritro.babyhealth.api.userbabyinfo.ToAddBabyInfo;
import com.garritro.babyhealth.biz.home.MineItemChildView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.PrenatalWeekSelectorUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

@Route(path = "/consult/babyinfo")
public class ConsultBabyInfoActivity extends BaseActivity implements TimerPickerFragment.OnConfirmListener, SingleTextPickerUtil.OnSinglePickerUpdateListener {

    /**
     * Injected from the "id" extra; the same id is used to load and to save the record.
     */
    @Autowired(name = "id")
    protected String mBabyId;
    private TextView hintView = null;
    private TextView birthdayView = null;
    private TextView gestationView = null;
    private TextView deliveryView = null;
    private TextView sexView = null;
    private EditText heightEdit = null;
    private EditText weightEdit = null;
    /**
     * Null until the first successful load, and every handler checks for that; pickers change this
     * object in place, and setBabyInfo submits it.
     */
    private ToAddBabyInfo.ToAddBabyInfoResponseData babyInfo = null;
    private TimerPickerFragment datePicker;
    private SingleTextPickerUtil sexPicker;
    private SingleTextPickerUtil deliveryPicker;
    private PrenatalWeekSelectorUtil weekPicker;

    @Override
    public int getContentView() {
        return R.layout.activity_consult_baby_info;
    }

    @Override
    public Object getTitleString() {
        return "核对信息";
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        if (BaseApplication.isAuditSwitchOn()) {
            finish();
            return;
        }

        hintView = (TextView) findViewById(R.id.consult_baby_info_hint);
        birthdayView = (TextView) findViewById(R.id.consult_baby_info_birthday_content);
        gestationView = (TextView) findViewById(R.id.consult_baby_info_gestation_content);
        deliveryView = (TextView) findViewById(R.id.consult_baby_info_delivery_content);
        sexView = (TextView) findViewById(R.id.consult_baby_info_sex_content);
        heightEdit = (EditText) findViewById(R.id.consult_baby_info_height_content);
        weightEdit = (EditText) findViewById(R.id.consult_baby_info_weight_content);
        // The date picker starts at the user's stored baby birthday; birthdayOnClick resets it to
        // the loaded birthday before each display.
        datePicker = Util.getTimerPickerFragmentBySetTime(APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday()));
        add(R.id.edit_date_picker, datePicker, "edit_date_picker");
        // A confirmed date arrives in updateTime.
        datePicker.setConfirmListener(true, this);

        // Positions 0, 1 and 2 match the value that updateValue stores as sex and the index that
        // sexOnClick selects.
        sexPicker = new SingleTextPickerUtil(new String[]{"未知", "男孩", "女孩"});
        sexPicker.setListener(this);

        weekPicker = new PrenatalWeekSelectorUtil();
        weekPicker.setListener(new PrenatalWeekSelectorUtil.OnPrenatalWeekPickerListener() {
            @Override
            public void updateValue(int week, int day) {
                if (null != babyInfo) {
                    String weeks = "";
                    // For example, week 38 with day 0 gives "38周", and week 38 with day 3 gives
                    // "38周3天".
                    if (day == 0) {
                        weeks = week + "周";
                    } else {
                        weeks = week + "周" + day + "天";
                    }
                    babyInfo.setGestationalWeeks(weeks);
                    gestationView.setText(babyInfo.getGestationalWeeks());
                }
            }
        });

        deliveryPicker = new SingleTextPickerUtil(MineItemChildView.mYunyufangshiArray);
        deliveryPicker.setListener(new SingleTextPickerUtil.OnSinglePickerUpdateListener() {
            @Override
            public void updateValue(int value, String mode) {
                if (babyInfo != null) {
                    // The picker position becomes the delivery mode, and the label is read back
                    // from the same array at that index.
                    babyInfo.setDeliveryMode(value);
                    deliveryView.setText(MineItemChildView.mYunyufangshiArray[babyInfo.getDeliveryMode()]);
                }
            }
        });

        // Called last, so every picker exists before data can arrive.
        loadBabyInfo();
    }

    @Override
    public void refresh() {
        loadBabyInfo();
    }

    private void loadBabyInfo() {
        new ToAddBabyInfo(mBabyId).request(mContext, ConsultBabyInfoActivity.this, new APIBase.ResponseListener<ToAddBabyInfo.ToAddBabyInfoResponseData>() {
            @Override
            public void onSuccess(ToAddBabyInfo.ToAddBabyInfoResponseData data, String url, String message, String cacheKey, boolean isCache) {
                // Only proceeds when isCache is true; it replaces babyInfo outright, so a refresh
                // discards unsaved picker choices.
                if (!isCache) {
                    return;
                }
                babyInfo = data;
                fillBabyInfoViews();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    private void fillBabyInfoViews() {
        if (babyInfo != null) {
            // When topmsg is empty the hint keeps its layout text.
            if (!TextUtils.isEmpty(babyInfo.getTopmsg())) {
                hintView.setText(babyInfo.getTopmsg());
            }
            birthdayView.setText(babyInfo.getBirthday());
            gestationView.setText(babyInfo.getGestationalWeeks());
            // A mode of 0 leaves the field empty, so the delivery check in setBabyInfo blocks
            // saving until a mode is picked.
            deliveryView.setText(babyInfo.getDeliveryMode() == 0 ? "" : MineItemChildView.mYunyufangshiArray[babyInfo.getDeliveryMode()]);
            sexView.setText(UserInforUtil.getGenderByType(babyInfo.getSex()));
            // A value of exactly 0 shows an empty box instead of "0". The selection calls below
            // move the cursor to the end of each text.
            heightEdit.setText(0.0F == babyInfo.getHeight() ? "" : Util.getFloatValueExceptZero(babyInfo.getHeight() + ""));
            weightEdit.setText(0.0F == babyInfo.getWeight() ? "" : Util.getFloatValueExceptZero(babyInfo.getWeight() + ""));
            heightEdit.setSelection(heightEdit.getText().length());
            weightEdit.setSelection(weightEdit.getText().length());

        }
    }

    private void setBabyInfo() {
        if (babyInfo == null) {
            return;
        }
        // The checks run in this order, and the first empty field shows its toast and stops the
        // save; height and weight are not checked.
        if (birthdayView.getText().length() == 0) {
            ToastUtil.show(mContext, "宝宝生日不能为空哦");
            return;
        }
        if (gestationView.getText().length() == 0) {
            ToastUtil.show(mContext, "出生孕周不能为空哦");
            return;
        }
        if (deliveryView.getText().length() == 0) {
            ToastUtil.show(mContext, "分娩方式不能为空哦");
            return;
        }
        if (sexView.getText().length() == 0) {
            ToastUtil.show(mContext, "宝宝性别不能为空哦");
            return;
        }
        // Height and weight are read from the edit boxes only at save time, while the other fields
        // were already written by their pickers.
        babyInfo.setHeight(Util.parseFloat(heightEdit.getText().toString()));
        babyInfo.setWeight(Util.parseFloat(weightEdit.getText().toString()));
        new AddBabyInfo(mBabyId, babyInfo).request(mContext, new APIBase.ResponseListener<AddBabyInfo.AddBabyInfoResponseData>() {
            @Override
            public void onSuccess(AddBabyInfo.AddBabyInfoResponseData data, String url, String message, String cacheKey, boolean isCache) {
                // Only when isCache is true does it broadcast the personal-info update, set
                // RESULT_OK for the caller and close.
                if (isCache) {
                    BroadcastUtil.sendPersonalInfoUpdate(mContext, true);
                    ConsultBabyInfoActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    public void okOnClick(View v) {
        setBabyInfo();
    }

    public void birthdayOnClick(View v) {
        Util.hideSoftInputKeyboard(mContext);
        if (babyInfo != null && datePicker != null) {
            // The picker's range is reset before the current birthday is set.
            datePicker.disableTimeRange();
            datePicker.setRangeByUserStatus();
            // The stored birthday is parsed with the "yyyy-MM-dd" pattern to position the wheels.
            datePicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", babyInfo.getBirthday()));
            datePicker.showWheelDialog();
        }
    }

    public void gestationOnClick(View v) {
        // A fast repeated tap is ignored.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (babyInfo != null) {
            Util.hideSoftInputKeyboard(mContext);
            String defWeek = babyInfo.getGestationalWeeks();
            // An empty value or "未知" starts the picker at "40周0天".
            if (TextUtils.isEmpty(defWeek) || defWeek.equals("未知")) {
                defWeek = "40周0天";
            }
            weekPicker.setIndex(defWeek);
            weekPicker.init(mContext, false).showSinglePicker(mContext);
        }
    }

    public void deliveryOnClick(View v) {
        Util.hideSoftInputKeyboard(mContext);
        if (babyInfo != null && deliveryPicker != null) {
            // A mode not below the array length falls back to index 0.
            int index = babyInfo.getDeliveryMode() < MineItemChildView.mYunyufangshiArray.length ? babyInfo.getDeliveryMode() : 0;
            deliveryPicker.showSinglePicker(mContext, index, 0, 2, "分娩方式");
        }
    }

    public void sexOnClick(View v) {
        Util.hideSoftInputKeyboard(mContext);
        if (babyInfo != null && sexPicker != null) {
            // A boy selects index 1, a girl index 2 and anything else 0, matching the sexPicker
            // labels.
            int index = babyInfo.isBoy() ? 1 : babyInfo.isGirl() ? 2 : 0;
            sexPicker.showSinglePicker(mContext, index, 0, 2, "性别");
        }
    }

    public void heightOnClick(View v) {
        // Tapping the row focuses the box, opens the keyboard and moves the cursor to the end.
        heightEdit.requestFocus();
        Util.showSoftKeyboardAt(heightEdit);
        heightEdit.setSelection(heightEdit.getText().length());
    }

    public void weightOnClick(View v) {
        weightEdit.requestFocus();
        Util.showSoftKeyboardAt(weightEdit);
        weightEdit.setSelection(weightEdit.getText().length());
    }

    @Override
    public void updateTime(long milliseconds, int year, int month, int day, int hour, int minute) {
        if (babyInfo != null) {
            babyInfo.setBirthday(APIUtils.getDaylogTimeFormat(milliseconds));
            birthdayView.setText(babyInfo.getBirthday());
        }
    }

    @Override
    public void updateSelectTime(long milliseconds, boolean isMin) {

    }

    @Override
    public void updateValue(int position, String text) {
        if (babyInfo != null) {
            babyInfo.setSex(position);
            sexView.setText(UserInforUtil.getGenderByType(babyInfo.getSex()));
        }
    }
}
