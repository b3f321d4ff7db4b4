/*
 * Collects a newborn's name, birthday, gestational age at birth, sex and delivery type, and
 * submits them to the server. The birthday comes from an embedded picker fragment through
 * updateTime, which also derives gestational age from the stored expected date; the week picker
 * can then override it through updateValue. The name field is trimmed while typing to fit a width
 * budget. Saving needs a birthday and a sex; when gestation is under 37 weeks and the baby is
 * under two years old, a dialog offers premature-baby pushes and sends push flag 1 or 0. On
 * success the local profile takes the submitted values, an info update broadcast goes out, two
 * routes open and the screen closes.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.babyhealth.api.home.UpdateBabyUserInfo;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.PrenatalWeekSelectorUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.babyhealth.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

/**
 * 宝宝资料
 */
public class PerfectBabyInfor extends BaseActivity implements PrenatalWeekSelectorUtil.OnPrenatalWeekPickerListener, SingleTextPickerUtil.OnSinglePickerUpdateListener, TimerPickerFragment.OnConfirmListener {

    private EditText nameInput;
    private EditText birthdayInput;
    private EditText dateInput;
    private RadioButton manRadio;
    private RadioButton womanRadio;
    private RadioButton naturalBirthRadio;
    private RadioButton caesareanRadio;
    /**
     * Submitted when the name field is left empty.
     */
    private String defaultBabyName = "宝宝";
    /**
     * Submitted as the gestation text when the gestation field is empty.
     */
    private String unknownValue = "未知";
    /**
     * Initialised to now in onCreate and replaced by updateTime; the birthday field shows only its
     * part before the first space.
     */
    private String birthDate;//待提交的宝宝生日
    private String dateText;
    /**
     * Form "N周" or "N周M天"; saveBabyInfo parses the number before the first 周 as weeks, and the
     * default reads as 40 weeks 0 days.
     */
    private String gestationText = "40周0天";
    private String babyName;
    /**
     * Measured in width units: a Chinese character counts as one unit and any other character as
     * half a unit, rounded up.
     */
    private int maxNameLength = 6;//孩子姓名限制长度
    /**
     * 0 means not chosen and blocks saving; the man radio sets 1 and the woman radio sets 2.
     */
    private int sex = 0;
    /**
     * Stays 0 when no delivery type is chosen; the natural radio sets 2 and the caesarean radio
     * sets 1.
     */
    private int birthStatus = 0;
    private TimerPickerFragment datePicker;
    private PrenatalWeekSelectorUtil weekSelector;
    /**
     * True only when started through startWithType, and then it adds one more statistics event on
     * success.
     */
    private boolean fromTypeExtra = false;

    public static void start (Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PerfectBabyInfor.class);
        context.startActivity(intent);
    }

    /**
     * Only the presence of the "type" extra is read later, never its value.
     */
    public static void startWithType (Context context, boolean type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, PerfectBabyInfor.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_perfect_baby_infor;
    }

    @Override
    public Object getTitleString() {
        return "完善信息";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromTypeExtra = getIntent().hasExtra("type");

        weekSelector = new PrenatalWeekSelectorUtil();
        weekSelector.setListener(this);

        // The picker fragment is placed in the form's container, and its confirm callback arrives
        // in updateTime.
        datePicker = Util.getCurrentTimerPickerFragment();
        addFragment(R.id.edit_infor_picker, datePicker, "edit_infor_picker");
        datePicker.setConfirmListener(true, this);

        birthdayInput = (EditText) findViewById(R.id.birhtday);
        birthDate = APIUtils.getFormattedTimeStamp(DateTimeUtil.getCurrentTimestamp());

        nameInput = (EditText) findViewById(R.id.name);
        nameInput.addTextChangedListener(new TextWatcher() {
            // start is recorded before the change and count after it, so afterTextChanged can
            // remove exactly the inserted characters.
            private int start = 0;
            private int count = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.start = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                int total = str.length();
                // Chinese characters are counted on the untrimmed text, while total uses the
                // trimmed length.
                int cuts = TextWatcherUtil.getChineseCount(s.toString());
                int comp = total - cuts;
                int rCuts = comp % 2 == 0 ? 0 : 1;
                int caus = comp / 2 + cuts;
                // For "ab" plus five Chinese characters: total 7, cuts 5, comp 2, caus 6, rCuts 0,
                // so the text is kept. With "abc" instead, comp is 3 and rCuts is 1, a half unit
                // over, so the insertion is deleted; above the limit it is always deleted.
                // Deleting re-enters this watcher with the shorter text.
                if (caus == maxNameLength) {
                    if (rCuts == 0) {
                        return;
                    }
                    s.delete(start, start + count);
                } else if (caus > maxNameLength) {
                    s.delete(start, start + count);
                }
            }
        });

        dateInput = (EditText) findViewById(R.id.date);

        manRadio = (RadioButton) findViewById(R.id.sex_man);
        manRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sex = 1;
                }
            }
        });

        womanRadio = (RadioButton) findViewById(R.id.sex_woman);
        womanRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sex = 2;
                }
            }
        });

        naturalBirthRadio = (RadioButton) findViewById(R.id.status_shun);
        naturalBirthRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    birthStatus = 2;
                }
            }
        });

        caesareanRadio = (RadioButton) findViewById(R.id.status_pou);
        caesareanRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    birthStatus = 1;
                }
            }
        });
        birthdayInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared picker is reconfigured before each show, so settings from other uses
                // do not carry over.
                datePicker.disableTimeRange();
                datePicker.setRangeYearsBack();
                datePicker.showWheelDialog();
            }
        });
        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // The picker opens on the current gestation text, whether it was derived or
                    // chosen by hand.
                    weekSelector.setIndex(gestationText);
                    weekSelector.init(activity, false).showSinglePicker(activity);
                }
            }
        });
    }

    @Override
    public void initRightButton(Button rightView) {
        super.initRightButton(rightView);

        rightView.setText("保存");
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBabyInfo();
            }
        });
    }

    private void saveBabyInfo() {
        // Checks run in order (birthday, then sex), and the first missing one shows a toast and
        // stops.
        if (TextUtils.isEmpty(birthdayInput.getText().toString())) {
            ToastUtil.show(activity, "还没有选择宝宝的生日呦");
            return;
        }

        babyName = nameInput.getText().toString();
        if (TextUtils.isEmpty(babyName)) {
            babyName = defaultBabyName;
        }

        dateText = dateInput.getText().toString();
        if (TextUtils.isEmpty(dateText)) {
            dateText = unknownValue;
        }

        if (sex == 0) {
            ToastUtil.show(activity, "还没有选择宝宝性别呦～");
            return;
        }

        // E.g. "36周5天" gives 36.
        int gestation = Integer.parseInt(gestationText.substring(0, gestationText.indexOf("周")));
        DateTimeUtil.TimeInfo calendar = DateTimeUtil.getDiffTime(APIUtils.getTimeByFormat(birthDate), System.currentTimeMillis());
        // Premature care is offered only under 37 weeks and when the whole-year difference from
        // the birthday to now is below 2; either dialog button dismisses it and submits.
        if (gestation < 37 && calendar.mYear < 2) {
            DialogUtil.showCustomAlertDialog(activity, "您希望开启早产儿呵护方案，接收早产儿养育知识推送吗？", null, "不接收", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.cancelDialog(v);
                    updateBabyUserInfo(babyName, dateText, sex, birthStatus, 0);
                }
            }, "好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.cancelDialog(v);
                    updateBabyUserInfo(babyName, dateText, sex, birthStatus, 1);
                }
            });
        } else {
            updateBabyUserInfo(babyName, dateText, sex, birthStatus, 0);
        }
    }

    /**
     * The birthday always comes from the birthDate field, not from a parameter.
     */
    private void updateBabyUserInfo(final String name, final String dateText, final int sex, final int birthStatus, int pushFlag) {
        new UpdateBabyUserInfo(name, birthDate, birthStatus, dateText, sex, pushFlag).request(activity, new APIBase.ResponseListener<UpdateBabyUserInfo.ShareinfoRsp>() {
            @Override
            public void onSuccess(UpdateBabyUserInfo.ShareinfoRsp data, String url, String cacheKey, String headerExtra, boolean success) {
                // On an unsuccessful result or failure nothing is saved and the screen stays open.
                if (!success) {
                    return;
                }

                StatisticsUtil.onEvent(activity, "user_home", "修改当前状态");
                if (fromTypeExtra) {
                    StatisticsUtil.onEvent(activity, "preg_home", "切换育儿期成功");
                }

                UpdateBabyUserInfo.Shareinfo shareinfo = data.getShareinfo();
                // The local profile is updated only after the server accepts the change, using
                // exactly the submitted values.
                UserInforUtil.setBabyName(PerfectBabyInfor.this, name);
                UserInforUtil.setSex(PerfectBabyInfor.this, sex);
                ProfileUtil.setUserStatus(activity, 0);
                UserInforUtil.setBabyBirthday(PerfectBabyInfor.this, birthDate);
                ProfileUtil.setBabyFenmian((BaseActivity) activity, birthStatus);
                ProfileUtil.setBabyYunyu((BaseActivity) activity,
                        dateText);
                BroadcastUtil.sendPersonalInfoUpdate(activity, true);

                // Both routes are opened before this screen finishes.
                RouterUtil.openGrowDetail(shareinfo.getTitle(), shareinfo.getShare_url(), shareinfo.getContent(), shareinfo.getImg());

                RouterUtil.openAddPrenatalExamRecord(null);

                FloatControllerService.startFloatService(activity, false, 0);

                ToastUtil.show(activity, "恭喜宝宝出生啦");

                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });

    }

    @Override
    public void updateTime(long time, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        // Keeps the full timestamp for submission, shows only the date, then recalculates
        // gestation, which overwrites any earlier manual pick.
        birthDate = APIUtils.getFormattedTimeStamp(time);
        String birthday = birthDate.split(" ")[0];
        birthdayInput.setText(birthday);
        updateGestationWeek();
    }

    @Override
    public void updateSelectTime(long time, boolean addYears) {
        // do nothing
    }

    @Override
    public void updateValue(int week, int day) {
        // E.g. week 38 with day 0 gives "38周", and with day 3 gives "38周3天".
        if (day == 0) {
            gestationText = week + "周";
        } else {
            gestationText = week + "周" + day + "天";
        }
        dateInput.setText(gestationText);
    }

    @Override
    public void updateValue(int which, String value) {

    }

    private void updateGestationWeek() {
        long birthday = DateTimeUtil.getTimestampSimple(birthDate);
        long duedate = DateTimeUtil.getTimestampSimple(UserInforUtil.getExpectedDate());
        // Subtracts the day difference from 280; e.g. if getDiffDay returns 14, days is 266, which
        // formats as "38周".
        int days = (int) (280 - DateTimeUtil.getDiffDay(duedate, birthday));
        gestationText = formatGestationWeek(days);
        dateInput.setText(gestationText);
    }

    /**
     * Clamps to the range 20 to 43 weeks 6 days: a non-positive count or under 20 weeks gives
     * "20周", and over 43 weeks gives "43周6天". E.g. 275 days is 39 weeks 2 days, giving "39周2天";
     * 301 days gives "43周".
     */
    public String formatGestationWeek(int days) {
        if (days <= 0) {
            return "20周";
        }
        int wk = days / 7;
        if (wk < 20) {
            return "20周";
        }
        if (wk > 43) {
            return "43周6天";
        }
        int day = days % 7;
        if (day == 0) {
            return wk + "周";
        }
        return wk + "周" + day + "天";
    }
}
