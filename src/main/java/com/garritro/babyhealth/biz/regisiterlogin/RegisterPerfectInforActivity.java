/*
 * Collects a new user's baby details and sends the registration request. The details are pregnancy
 * or parenting status, a due date or birth date, sex, and an optional preterm birth week. The
 * static factories pack the login context into Intent extras, and onCreate reads them back into
 * fields. Picking a status plays a reveal animation from the chosen radio button, and
 * onStateChange then swaps the status panel for the detail panel. The date picker, the date
 * calculator result and the week selector fill the views and enable the start button. onStartClick
 * validates the inputs and calls register, which sends a phone or third-party request and, on
 * success, stores the account and continues with the inherited login handling.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.babyhealth.api.user.Register;
import com.garritro.babyhealth.api.user.ThirdPartyRegister;
import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.babyhealth.biz.regisiterlogin.widget.RevealBackgroundView;
import com.garritro.babyhealth.biz.regisiterlogin.widget.ViewAnimationHelper;
import com.garritro.babyhealth.db.AccountDatabaseHelper;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.PrenatalWeekSelectorUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.google.gson.Gson;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.util.regex.Pattern;

/**
 * 完善信息
 */
public class RegisterPerfectInforActivity extends BaseLoginActivity implements RevealBackgroundView.OnStateChangeListener, PrenatalWeekSelectorUtil.OnPrenatalWeekPickerListener,
        TimerPickerFragment.OnConfirmListener {

    /**
     * Set from the EXTRA_IS_THIRD_PARTY extra. It decides which request register() sends and
     * whether the third-party fields below are read at all; otherwise they stay null or 0.
     */
    private boolean isThirdParty;

    private String thirdPartyUid;

    private String thirdPartyToken;

    private String nickImage;

    /**
     * Read from the "mobile" extra in both flows, so in the third-party flow it holds whatever the
     * incoming extras carried, possibly null.
     */
    private String mobile;

    /**
     * Filled from the extra named "content", which both createIntent and the phone flow use for
     * the area code.
     */
    private String mobileAreaCode;

    private String verificationCode;

    /**
     * Platform code from the extras. A successful third-party registration stores it plus one as
     * the account type, while phone accounts are stored with type 1.
     */
    private int thirdPartyType;

    // 选择的日期
    private String selectedDate;
    /**
     * Stays 0 until a sex radio is checked; boy sets 1 and girl sets 2, and the value is sent
     * as-is in both requests.
     */
    private int sex = 0;
    /**
     * Sent as the weight argument in both requests.
     */
    private int weight = 0;
    /**
     * 1 means pregnancy and 0 means parenting. It selects the picker mode and range, the panel
     * labels, the empty-date toast and the status sent to the server.
     */
    private int babyStatus = 0;
    /**
     * defaultNickName is what onStartClick passes as the nickname; unknownNickName is passed as a
     * separate name argument to both requests.
     */
    private String defaultNickName = "宝宝";
    private String unknownNickName = "未知";
    /**
     * Starts at -1 so the first status pick always clears the date field; after that only
     * switching to the other status clears it.
     */
    private int lastStatus = -1;

    /**
     * 1 or 0, computed in onStartClick just before register() and sent with the request.
     */
    private int isPreterm;

    private RelativeLayout registrationParentLayout;
    private Button backButton;
    private TextView titleView;

    private RadioGroup statusGroup;
    private RadioGroup sexGroup;

    private RadioButton pregnancyRadio;
    private RadioButton parentingRadio;
    private RadioButton boyRadio;
    private RadioButton girlRadio;

    private TextView titleTagView;
    private TextView titleBabyView;

    private RelativeLayout statusLayout;
    private RelativeLayout nextLayout;

    private RelativeLayout birthdayLayout;
    private RelativeLayout weekLayout;

    private TextView calculationView;
    private RevealBackgroundView revealBackgroundView;
    private ImageView backXView;
    private TextView birthdayView;
    private Button startButton;

    private CheckBox checkBox;
    private TextView whyView;
    private Button weekStartButton;
    private LinearLayout switchLayout;

    private TextView weekTitleView;
    private TextView weekContentView;

    /**
     * Text such as "32周" or "33周4天" built by updateValue. It is emptied when pregnancy is chosen
     * and again at submit when the preterm box is unchecked.
     */
    private String selectedWeek;

    private PrenatalWeekSelectorUtil weekSelector;

    private TimerPickerFragment datePickerFragment;

    private static final String EXTRA_STATUS = "status";

    public static final String EXTRA_IS_THIRD_PARTY = "IsThirdParty";
    public static final String EXTRA_THIRD_PARTY_UID = "ThirdPartyUid";
    public static final String EXTRA_THIRD_PARTY_TOKEN = "ThirdPartyToken";
    public static final String EXTRA_THIRD_PARTY_TYPE = "ThirdPartyType";
    public static final String EXTRA_NICK_NAME = "NickName";
    public static final String EXTRA_NICK_IMAGE = "NickImage";
    public static final String EXTRA_VERIFICATION_CODE = "verificationCode";

    /**
     * Request code for the date calculator; onActivityResult only accepts results carrying this
     * code.
     */
    public static final int REQUEST_CALCULATE_DATE = 1;

    /* 35周 * 7天 = 245 */
    private static final int MAX_PREGNANCY_DAYS = 7 * 35;

    /**
     * Mirrors the preterm checkbox: 1 while checked, 0 otherwise. onStartClick uses it to demand a
     * week and to decide isPreterm.
     */
    private int weekSelected;

    /**
     * Phone-number flow: the same as launch with isThirdParty false.
     */
    public static void start(Context context, String mobile, String content, String verificationCode, Intent data) {
        launch(context, false, mobile, content, verificationCode, data);
    }

    public static void launch(Context context, boolean isThirdParty, String mobile, String content, String verificationCode, Intent data) {
        context.startActivity(createIntent(context, isThirdParty, mobile, content, verificationCode, data));
    }

    /**
     * Copies the caller's extras first, so the explicit values written afterwards win on any
     * shared key. For example, a "mobile" entry inside data is replaced by the mobile argument.
     */
    public static Intent createIntent(Context context, boolean isThirdParty, String mobile, String content, String verificationCode, Intent data) {
        Intent i = new Intent(context, RegisterPerfectInforActivity.class);
        if (data != null) {
            i.putExtras(data);
        }
        i.putExtra(RegisterPerfectInforActivity.EXTRA_IS_THIRD_PARTY, isThirdParty);
        i.putExtra("mobile", mobile);
        i.putExtra("content", content);
        i.putExtra(EXTRA_VERIFICATION_CODE, verificationCode);
        return i;
    }

    public static void launchThirdParty(Context context, String uid, int platformCode, String token, String nickName, String nickImage, Intent data) {
        context.startActivity(createThirdPartyIntent(context, true, uid, platformCode, token, nickName, nickImage, data));
    }

    /**
     * Here the caller's extras are copied last, so a key in data with the same name as uid, token
     * or type overrides the argument. The nickname is only written when non-null, and an absent
     * key still reads back as null.
     */
    public static Intent createThirdPartyIntent(Context context, boolean isThirdParty, String uid, int thirdPartyType, String thirdPartyToken, String nickName, String nickImage, Intent data) {
        Intent i = new Intent(context, RegisterPerfectInforActivity.class);
        i.putExtra(EXTRA_IS_THIRD_PARTY, isThirdParty);
        i.putExtra(EXTRA_THIRD_PARTY_UID, uid);
        i.putExtra(EXTRA_THIRD_PARTY_TYPE, thirdPartyType);
        i.putExtra(EXTRA_THIRD_PARTY_TOKEN, thirdPartyToken);
        if(nickName!=null){
            i.putExtra(EXTRA_NICK_NAME, nickName);
        }
        i.putExtra(EXTRA_NICK_IMAGE, nickImage);
        if (data != null) {
            i.putExtras(data);
        }
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        isThirdParty = intent.getBooleanExtra(EXTRA_IS_THIRD_PARTY, false);
        if (isThirdParty) {
            thirdPartyUid = intent.getStringExtra(EXTRA_THIRD_PARTY_UID);
            thirdPartyType = intent.getIntExtra(EXTRA_THIRD_PARTY_TYPE, 0);
            thirdPartyToken = intent.getStringExtra(EXTRA_THIRD_PARTY_TOKEN);
            nickImage = intent.getStringExtra(EXTRA_NICK_IMAGE);
            // nickname is not declared in this class; only the third-party flow writes it here.
            nickname = intent.getStringExtra(EXTRA_NICK_NAME);
        }
        mobile = intent.getStringExtra("mobile");
        mobileAreaCode = intent.getStringExtra("content");
        verificationCode = intent.getStringExtra(EXTRA_VERIFICATION_CODE);
        // The picker fragment must be added before the date views can be tapped. This activity is
        // then registered for its confirm callbacks, updateTime and updateSelectTime.
        datePickerFragment = Util.getCurrentTimerPickerFragment();
        addFragment(R.id.perfect_date_picker, datePickerFragment, "perfect_date_picker");
        datePickerFragment.setConfirmListener(true, this);
        weekSelector = new PrenatalWeekSelectorUtil();
        weekSelector.setListener(this);
        registrationParentLayout = (RelativeLayout) findViewById(R.id.registration_parent_layout);
        // Catching Throwable also covers errors such as running out of memory while decoding the
        // background drawable; the screen then just keeps its default background.
        try {
            registrationParentLayout.setBackgroundResource(R.drawable.registration_bg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        backButton = (Button) findViewById(R.id.back_left);
        backButton.setBackgroundResource(R.drawable.actionbar_back);
        titleView = (TextView) findViewById(R.id.title_view);
        titleView.setVisibility(View.INVISIBLE);
        // The whole row and its inner text both open the date picker, so a tap anywhere on the row
        // works.
        birthdayLayout = (RelativeLayout) findViewById(R.id.birthday_view);
        birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDateSelectClick();
            }
        });
        birthdayView = (TextView) findViewById(R.id.birthday);
        birthdayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDateSelectClick();
            }
        });
        sexGroup = (RadioGroup) findViewById(R.id.sex_group);
        boyRadio = (RadioButton) findViewById(R.id.boy);
        boyRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked event is handled. The false event from the radio being
                // unchecked is ignored, so the other radio's listener alone sets the value.
                if (isChecked) {
                    sex = 1;
                }
            }
        });
        girlRadio = (RadioButton) findViewById(R.id.girl);
        girlRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sex = 2;
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        calculationView = (TextView) findViewById(R.id.calculation_view);
        calculationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen date comes back through onActivityResult with REQUEST_CALCULATE_DATE.
                RouterUtil.openDateCalculator(RegisterPerfectInforActivity.this, REQUEST_CALCULATE_DATE);
            }
        });
        statusLayout = (RelativeLayout) findViewById(R.id.status_layout);
        statusGroup = (RadioGroup) findViewById(R.id.status_group);
        pregnancyRadio = (RadioButton) findViewById(R.id.pregnancy_view);
        parentingRadio = (RadioButton) findViewById(R.id.parenting_view);
        revealBackgroundView = (RevealBackgroundView) findViewById(R.id.backgroundView);
        // switchLayout, weekLayout, checkBox and weekContentView are assigned further down in
        // onCreate. This works because the listener only fires on user interaction after onCreate
        // has finished.
        pregnancyRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    babyStatus = 1;
                    if (lastStatus != babyStatus) {
                        birthdayView.setText("");
                        lastStatus = babyStatus;
                    }
                    revealFromView(pregnancyRadio);
                    switchLayout.setVisibility(View.GONE);
                    weekLayout.setVisibility(View.GONE);
                    weekTitleView.setVisibility(View.VISIBLE);
                    // Unchecking the box triggers its own listener with false, which hides the
                    // week row, resets weekSelected to 0 and moves the start button back. This
                    // happens before the week text is cleared and the button is disabled again.
                    checkBox.setChecked(false);
                    sexGroup.clearCheck();
                    selectedWeek = "";
                    weekContentView.setText(selectedWeek);
                    ButtonStateHelper.disable(startButton);

                }
            }
        });
        // Unlike pregnancy, choosing parenting shows the preterm switch and leaves any earlier sex
        // and week selections in place. It still requires the date to be picked again when the
        // status changed.
        parentingRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {


                if (isChecked) {
                    babyStatus = 0;
                    if (lastStatus != babyStatus) {
                        birthdayView.setText("");
                        lastStatus = babyStatus;
                    }
                    switchLayout.setVisibility(View.VISIBLE);
                    ButtonStateHelper.disable(startButton);
                    revealFromView(parentingRadio);
                }
            }
        });

        nextLayout = (RelativeLayout) findViewById(R.id.next_layout);
        revealBackgroundView.setOnStateChangeListener(this);
        titleTagView = (TextView) findViewById(R.id.title_tag_view);
        titleBabyView = (TextView) findViewById(R.id.title_baby_view);
        backXView = (ImageView) findViewById(R.id.back_x_view);
        startButton = (Button) findViewById(R.id.start);
        // The start button stays disabled until a date or week callback enables it.
        ButtonStateHelper.disable(startButton);
        // Returns from the detail panel to the status panel. clearCheck fires the status listeners
        // with false, which they ignore, so babyStatus and lastStatus keep their values and
        // re-picking the same status keeps the chosen date.
        backXView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                revealBackgroundView.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                titleBabyView.setVisibility(View.VISIBLE);
                statusGroup.clearCheck();

            }
        });


        weekLayout = (RelativeLayout) findViewById(R.id.week_view);
        weekTitleView = (TextView) findViewById(R.id.title_week_view);
        weekContentView = (TextView) findViewById(R.id.week_content);
        switchLayout = (LinearLayout) findViewById(R.id.switch_layout);
        checkBox = (CheckBox) findViewById(R.id.check_box_view);
        whyView = (TextView) findViewById(R.id.why_view);

        // Looks up R.id.start, the same id as startButton, so the offset animations in the
        // checkbox listener move that same button.
        weekStartButton = (Button) findViewById(R.id.start);

        // The week row is hidden until the preterm box is checked.
        weekLayout.setVisibility(View.GONE);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    weekLayout.setVisibility(View.VISIBLE);
                    ViewAnimationHelper.animateAlpha(weekLayout, 0, 1, 0);
                    // The button slides in from an offset of 288 to 0 so it makes room for the
                    // week row that fades in above it.
                    ViewAnimationHelper.animateOffset(weekStartButton, 288, 0, true);
                    checkBox.setTextColor(getResources().getColor(R.color.c8));
                    weekSelected = 1;
                    // The start button is only usable once a week exists; an earlier selection
                    // survives unchecking and re-checking, so it can be enabled immediately.
                    if (TextUtils.isEmpty(selectedWeek)) {
                        ButtonStateHelper.disable(startButton);
                    } else {
                        ButtonStateHelper.enable(startButton);
                    }
                } else {
                    // The fade starts from alpha 0 when the row is already hidden. This keeps the
                    // row from flashing, for example when the pregnancy listener unchecks a box
                    // that was never checked.
                    if (weekLayout.getVisibility() == View.GONE) {
                        ViewAnimationHelper.animateAlpha(weekLayout, 0, 0, 0);
                    } else {
                        ViewAnimationHelper.animateAlpha(weekLayout, 1, 0, 0);
                    }
                    weekLayout.setVisibility(View.GONE);
                    ViewAnimationHelper.animateOffset(weekStartButton, 0, 0, false);
                    checkBox.setTextColor(getResources().getColor(R.color.c10));
                    weekSelected = 0;
                }
            }
        });
        // Preselects the current week in the selector before showing it; the chosen value arrives
        // through updateValue.
        weekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }
                weekSelector.setIndex(selectedWeek);
                weekSelector.init(activity, true);
                weekSelector.showSinglePicker(activity);
            }
        });
        // Shows a one-button dialog that explains which newborns count as preterm; the button only
        // closes the dialog.
        whyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }
                DialogUtil.showMessageConfirmDialog(activity, "早产宝宝是指出生孕周小于37周的新生儿哦~", "知道了", true, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.cancelDialog(view);
                    }
                });
            }
        });

        // With swipe-back turned off, backing out goes through onKeyDown, which first returns from
        // the detail panel.
        setSwipeBackEnable(false);

        StatisticsUtil.onEvent(activity, "login", "完善信息页pv");
    }

    /**
     * Plays the white reveal from the centre of the given view. The centre is its on-screen
     * top-left corner plus half its size: a view at (100, 400) measuring 200×80 starts the reveal
     * at (200, 440). The panel swap itself happens later, in onStateChange.
     */
    private void revealFromView(View view) {
        if (Build.VERSION.SDK_INT >= 11) {
            revealBackgroundView.setVisibility(View.VISIBLE);

            // reveal starts from the center of the view
            int[] location = new int[2];

            view.getLocationOnScreen(location);

            int x = view.getWidth() / 2;
            int y = view.getHeight() / 2;
            location[0] += x;
            location[1] += y;
            revealBackgroundView.setFillPaintColor(Color.parseColor("#FFFFFF"));
            revealBackgroundView.startFromLocation(location);
            revealBackgroundView.setOnStateChangeListener(this);
        } else

        {
            // On API levels below 11 the panels are switched at once without the animation.
            revealBackgroundView.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.VISIBLE);

        }


    }


    /**
     * Returns no title, since titleView is made invisible in onCreate.
     */
    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.register_perfect_infor;
    }

    /**
     * Shows the date picker for the current baby status.
     */
    public void onDateSelectClick() {
        // Previous limits are cleared before the mode range for babyStatus is applied, so
        // switching status never leaves the other mode's range in place.
        datePickerFragment.disableTimeRange();
        datePickerFragment.setRangeByMode(babyStatus);

        if (1 == babyStatus) {
            // due date: limit the selectable range
            datePickerFragment.addDays(MAX_PREGNANCY_DAYS);
            datePickerFragment.showPregnantDialog(this, 1);
        } else {
            // For a birth date the wheel starts at the current time.
            datePickerFragment.setDateFromMillis(DateTimeUtil.getCurrentTimestamp());
            datePickerFragment.showWheelDialog();
        }
    }

    /**
     * Accepts one or more letters, digits, whitespace characters or CJK ideographs, with
     * lookaheads rejecting a leading or trailing underscore. For example, "Tom 2" passes and an
     * empty string fails, because + needs at least one character.
     */
    private boolean isValidNickName(String nickname) {
        Pattern pa = Pattern.compile("^(?!_)(?!.*?_$)[\\sa-zA-Z0-9\\u4e00-\\u9fa5]+$");
        return pa.matcher(nickname).find();
    }

    /**
     * 开始体验
     */
    public void onStartClick(View view) {
        // Validates in order: a double tap is ignored, then a missing date, then a checked preterm
        // box with no week. Each failure shows a toast and sends nothing.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        StatisticsUtil.onEvent(activity, "login", "开始体验按钮点击");


        String birthdayStr = this.birthdayView.getText().toString();
        if (TextUtils.isEmpty(birthdayStr)) {
            ToastUtil.show(this, babyStatus == 1 ? "还没有选择预产期呦~" : "还没有选择出生日期呦~");
            return;
        }
        if (weekSelected == 1 && TextUtils.isEmpty(selectedWeek)) {
            ToastUtil.show(this, "还没有选择出生孕周呦~");
            return;
        }

        // An unchecked box sends an empty week even if one was picked earlier.
        if (weekSelected == 0) {
            selectedWeek = "";
        }

        // The view holds only the date part, so midnight is appended to form the timestamp text
        // used for the age check and sent as the birthday.
        String strBithday = birthdayStr + " 00:00:00";
        // isPreterm is 1 only when the box is checked and the date is less than two whole years
        // before now. For example, a baby born eight months ago gives mYear 0, so isPreterm is 1.
        if (weekSelected == 1 && DateTimeUtil.getDiffTime(DateTimeUtil.getTimestamp(strBithday), System.currentTimeMillis()).mYear < 2) {
            isPreterm = 1;
        } else {
            isPreterm = 0;
        }

        // Registers with an empty password and the default nickname.
        register("", defaultNickName, strBithday);

    }

    /**
     * The birthday is passed twice in each request. Only a success flag with a non-null user
     * counts as success; anything else follows the failure path.
     */
    private void register(String password, String nickname, String birthday) {
        if (isThirdParty) {
            new ThirdPartyRegister(thirdPartyUid, thirdPartyType, thirdPartyToken, password, nickname, birthday, sex, weight, unknownNickName, babyStatus, birthday, mobile, mobileAreaCode, verificationCode, selectedWeek, isPreterm, null).request(this, new APIBase.ResponseListener<ThirdPartyRegister.ThirdPartyRegisterResponseData>() {

                @Override
                public void onSuccess(ThirdPartyRegister.ThirdPartyRegisterResponseData data, String code, String message, String errorMsg, boolean isSuccess) {
                    if (isSuccess && data != null && data.getUser() != null) {
                        // needsNameUpdate is inherited. The pending registration number and area
                        // code are cleared once the account exists.
                        needsNameUpdate = true;
                        ProfileUtil.setRegisterUserNumber("");
                        ProfileUtil.setRegisterPhoneAreaCode("");


                        // The stored account type is the platform code plus one, so code 2 is
                        // saved as 3. The whole response is kept as JSON login data before the
                        // inherited onLoginSuccess runs.
                        AccountInfo accountInfo = new AccountInfo(data.getUser().getUsId(), thirdPartyUid, thirdPartyToken, thirdPartyType + 1, data.getUser().getUsNickname(), data.getUser().getUsIco());

                        accountInfo.setLoginData(new Gson().toJson(data));
                        AccountDatabaseHelper.getHelper().insert(accountInfo);
                        onLoginSuccess(true, data, thirdPartyUid, thirdPartyType, thirdPartyToken, nickImage);

                    } else {
                        // A rejected third-party registration shows the server's message and logs
                        // a failure event; a transport failure in onFailure only logs it.
                        ToastUtil.show(activity, errorMsg);

                        StatisticsUtil.onGioEvent(activity, "regist_fail", getPlatformName(thirdPartyType), null, errorMsg);
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {
                    StatisticsUtil.onGioEvent(activity, "regist_fail", getPlatformName(thirdPartyType), null, errorMsg);
                }
            });
        } else {
            new Register(mobile, mobileAreaCode, password, nickname, birthday, sex, weight, unknownNickName, babyStatus, birthday, verificationCode, selectedWeek, isPreterm).request(this, new APIBase.ResponseListener<Register.RegisterResponseData>() {

                @Override
                public void onSuccess(Register.RegisterResponseData data, String code, String message, String errorMsg, boolean isSuccess) {
                    if (isSuccess && data != null && data.getUser() != null) {
                        needsNameUpdate = true;
                        ProfileUtil.setRegisterUserNumber("");
                        ProfileUtil.setRegisterPhoneAreaCode("");
                        //注册成功保存登录手机号信息
                        ProfileUtil.setUserNumber(RegisterPerfectInforActivity.this, mobile);
                        ProfileUtil.setPhoneAreaCode(RegisterPerfectInforActivity.this, mobileAreaCode);

                        StatisticsUtil.doRegisterEvent("" + data.getUser().getUsId());

                        BroadcastUtil.sendPhoneAreaCodeBroadcast(activity);

                        // Phone accounts are stored with the mobile number as the identifier, no
                        // token and type 1, before the inherited handleLoginData continues the
                        // login.
                        AccountInfo accountInfo = new AccountInfo(data.getUser().getUsId(), mobile, null, 1, data.getUser().getUsNickname(), data.getUser().getUsIco());

                        accountInfo.setLoginData(new Gson().toJson(data));
                        AccountDatabaseHelper.getHelper().insert(accountInfo);

                        handleLoginData(data, null, null);

                        StatisticsUtil.onGioEvent(activity, "regist_success", "手机号", mobile, null);
                    } else {
                        StatisticsUtil.onGioEvent(activity, "regist_fail", "手机号", mobile, errorMsg);
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {
                    StatisticsUtil.onGioEvent(activity, "regist_fail", "手机号", mobile, errorMsg);
                }
            });
        }
    }

    /**
     * Part of the confirm-listener interface; this screen has no use for it.
     */
    @Override
    public void updateSelectTime(long timestamp, boolean deleted) {

    }

    /**
     * Shows the part of the formatted timestamp before the first space, i.e. the date. It enables
     * the start button and hides the hint label, though onStartClick reads the view's text rather
     * than selectedDate.
     */
    @Override
    public void updateTime(long timestamp, int month, int date, int hour, int minute, int second) {
        selectedDate = APIUtils.getFormattedTimeStamp(timestamp);
        birthdayView.setText(selectedDate.split(" ")[0]);
        ButtonStateHelper.enable(startButton);
        titleBabyView.setVisibility(View.GONE);

    }

    /**
     * Accepts a date calculator result only when it is OK and carries data. The returned
     * "resultDate" is shown directly and stored with midnight appended, with the same side effects
     * as updateTime.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CALCULATE_DATE && Activity.RESULT_OK == resultCode && data != null) {
            selectedDate = data.getStringExtra("resultDate") + " " + "00:00:00";
            birthdayView.setText(data.getStringExtra("resultDate"));
            ButtonStateHelper.enable(startButton);
            titleBabyView.setVisibility(View.GONE);
        }
    }

    /**
     * Only target 3 switches panels; other states are ignored. The sex choice and the calculator
     * link are shown only for parenting and pregnancy respectively, and the labels follow
     * babyStatus.
     */
    @Override
    public void onStateChange(int target) {
        if (target == 3) {
            statusLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.VISIBLE);
            if (1 == babyStatus) {
                sexGroup.setVisibility(View.INVISIBLE);
                calculationView.setVisibility(View.VISIBLE);
                titleTagView.setText("准妈妈的信息");
                titleBabyView.setText("预产期");
            } else {
                sexGroup.setVisibility(View.VISIBLE);
                calculationView.setVisibility(View.GONE);
                titleTagView.setText("宝宝的信息");
                titleBabyView.setText("出生日期");
            }
        }
    }

    /**
     * While the detail panel is showing, Back returns to the status panel and consumes the event,
     * just like the close icon. Otherwise the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(statusLayout.getVisibility()==View.GONE){
                revealBackgroundView.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                titleBabyView.setVisibility(View.VISIBLE);
                statusGroup.clearCheck();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the week text: (32, 0) gives "32周" and (33, 4) gives "33周4天". The start button is
     * enabled even without a date, because onStartClick rechecks the date.
     */
    @Override
    public void updateValue(int index0, int index1) {
        if (index1 == 0) {
            selectedWeek = index0 + "周";
        } else {
            selectedWeek = index0 + "周" + index1 + "天";
        }
        weekContentView.setText(selectedWeek);
        weekTitleView.setVisibility(View.GONE);
        ButtonStateHelper.enable(startButton);
    }
}
