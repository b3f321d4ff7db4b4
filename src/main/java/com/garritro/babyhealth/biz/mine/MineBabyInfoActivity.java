/*
 * Lets the user fill in a child's profile, either as a born baby (infoType 0: name, avatar,
 * birthday, sex, birth gestation week, delivery type) or as a pregnancy (infoType 1: name, avatar,
 * due date). launch() passes the mode and an optional existing Child; onCreate reads them, binds
 * the views, and wires the date picker fragment and the prenatal week selector. Those pickers
 * report back through the listener callbacks, which fill the shared fields timestamp, dateString
 * and gestationWeekText. submit() checks the input and builds a fresh Child from those fields, and
 * saveChild sends it as an update or an add. On success the new child becomes current, events are
 * posted, the home screen opens and this screen finishes.
 */
package com.garritro.babyhealth.biz.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.baby.AddChild;
import com.garritro.babyhealth.api.mine.UpdateMemberChild;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.mine.events.AddChildEvent;
import com.garritro.babyhealth.biz.mine.events.BindSuccessEvent;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.mine.widget.MineNetWorkUtil;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.PrenatalWeekSelectorUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

/**
 * Implements the picker listener interfaces so that the date picker (updateTime) and the prenatal
 * week selector (updateValue) write their results straight into this activity's fields.
 */
public class MineBabyInfoActivity extends BaseActivity implements TimerPickerFragment.OnConfirmListener, SingleTextPickerUtil.OnSinglePickerUpdateListener, PrenatalWeekSelectorUtil.OnPrenatalWeekPickerListener{
    /**
     * 日期picker
     */
    public static final int REQUEST_DATE = 1;
    /**
     * 图片选择
     */
    private static final int REQUEST_PHOTO = 1000;
    /**
     * baby信息设置类型
     */
    private static final String EXTRA_TYPE = "type";
    /**
     * baby信息
     */
    private static final String EXTRA_CHILD = "child";
    /**
     * 宝宝昵称最大6个汉字
     */
    private int maxNameLength = 6;

    private ImageView backLeftView;

    private ImageView headImage;

    private EditText babyNameValue;

    private TextView babyBirthdayLabel;

    private TextView babyBirthdayValue;

    private TextView maleView;

    private TextView girlView;

    private TextView babyWeekValue;

    private TextView eutociaView;

    private TextView cesareanView;

    private TextView saveButton;

    /**
     * 0 means no sex has been chosen yet, and submit refuses to save a born baby while it is 0.
     * The male button sets 1 and the girl button sets 2.
     */
    private int sex = 0;

    /**
     * Stays 0 until a button is tapped: the eutocia button sets 2 and the cesarean button sets 1.
     * submit sends it without checking it.
     */
    private int deliveryType = 0;

    /**
     * 宝宝头像
     */
    private String babyIco;

    /**
     * 宝宝孕周文本
     */
    private String gestationWeekText = "40周0天";

    /**
     * 宝宝未知文本
     */
    private String unknownText = "未知";

    /**
     * 宝宝名字默认值
     */
    private String defaultBabyName = "宝宝";

    /**
     * Formatted text of the last time picked in updateTime. submit uses it for the age check and
     * refreshGestationWeek parses it back.
     */
    private String dateString;

    /**
     * Milliseconds of the chosen date, set by updateTime or by the REQUEST_DATE result. It is
     * saved as the birthday in mode 0 and as the expected date in mode 1.
     */
    private long timestamp;

    /**
     * 0设置宝宝资料  1设置孕期资料
     */
    private int infoType;

    private LinearLayout otherLayout;

    private LinearLayout calculatorLayout;

    private RelativeLayout backgroundLayout;

    private RelativeLayout lineLayout;

    private ImageView balloonView;

    private TextView rightTextView;

    private PrenatalWeekSelectorUtil prenatalWeekSelector;

    /**
     * Child passed through the intent, possibly null. A non-empty id makes saving an update;
     * otherwise a new child is added. Its name and avatar prefill the form.
     */
    private Child child;

    private RelativeLayout babyNameLayout;

    private RelativeLayout babyBirthdayLayout;

    private RelativeLayout babyWeekLayout;

    private TimerPickerFragment timerPickerFragment;

    private String babyName;

    private String gestationWeek;

    /**
     * Uses the stored user's birthday and expected date. The day gap that DateTimeUtil.getDiffDay
     * reports between them is subtracted from 280, so a gap of 14 gives 266 days, which formats as
     * "38周".
     */
    public static String getGestationWeekText() {
        long timestamp = DateTimeUtil.getTimestampSimple(UserInforUtil.getBabyBirthday());

        long curTimestamp = DateTimeUtil.getTimestampSimple(UserInforUtil.getExpectedDate());

        long days = DateTimeUtil.getDiffDay(curTimestamp, timestamp);

        return formatGestationText((int) (280 - days));
    }

    /**
     * Turns a day count into a week label clamped to 20–43 weeks. 0 or less gives "20周". 139 days
     * is 19 weeks, also "20周". 266 gives "38周", 269 gives "38周3天", and anything from 308 days (44
     * weeks) up gives "43周6天".
     */
    public static String formatGestationText(int days) {
        String gestationText;
        if (days <= 0) {
            return "20周";
        }
        long weeks = days / 7;
        if (weeks < 20) {
            gestationText = "20周";
        } else if (weeks > 43) {
            gestationText = "43周6天";
        } else {
            // The day remainder is shown only when non-zero, so a whole number of weeks has no "天"
            // part.
            long remider = days % 7;
            if (remider == 0) {
                gestationText = weeks + "周";
            } else {
                gestationText = weeks + "周" + remider + "天";
            }
        }

        return gestationText;
    }

    /**
     * An existing child with a server id is updated with its own id; anything else is sent as a
     * new child.
     */
    private void saveChild(final Child newChild) {
        if (child != null && !TextUtils.isEmpty(child.getId())) {
            updateChild(newChild);
        } else {
            requestAddChild(newChild);
        }
    }

    private static final int MAX_DAYS = 245;

    /**
     * Switches the shared layout between modes. Mode 1 hides the born-baby fields, shows the
     * calculator entry, and relabels the date row as due date; every other value gets the
     * born-baby look. It must run after the views are found in onCreate.
     */
    private void refreshViewsForType() {
        if (infoType == 1) {
            otherLayout.setVisibility(View.GONE);
            calculatorLayout.setVisibility(View.VISIBLE);
            backgroundLayout.setBackgroundResource(R.drawable.t_child_peach_hearts_bg);
            balloonView.setBackgroundResource(R.drawable.mine_balloom_blue_bg);
            lineLayout.setBackgroundResource(R.drawable.mine_baby_info_red_bg);
            babyBirthdayLabel.setText("预产期");
            rightTextView.setText("怀孕啦！");
        } else {
            otherLayout.setVisibility(View.VISIBLE);
            calculatorLayout.setVisibility(View.GONE);
            backgroundLayout.setBackgroundResource(R.drawable.child_peach_hearts_bg);
            balloonView.setBackgroundResource(R.drawable.mine_balloon_bg);
            lineLayout.setBackgroundResource(R.drawable.mine_baby_info_green_bg);
            babyBirthdayLabel.setText("生日");
            rightTextView.setText("宝宝出生啦！");
        }
    }

    /**
     * The type is read back as infoType (0 or 1). child may be null to add a new one; it goes in
     * as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void launch(Context context,int type,Child child) {
        context.startActivity(new Intent(context, MineBabyInfoActivity.class).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_CHILD, child));
    }

    /**
     * Always builds a new Child instead of editing the passed one. Only the fields set here reach
     * the server, and every validation failure returns with a toast before anything is saved.
     */
    private void submit(){
        final Child newChild = new Child();

        babyName = babyNameValue.getText().toString();

        if(TextUtils.isEmpty(babyName)){
            // An empty name falls back to a default chosen by the existing child's gestation
            // status, or by infoType when there is no child.
            babyName = MineItemHelper.getBabyDefaultName(child != null ? child.getGestationStatus() : infoType);
        }
        newChild.setBabyName(babyName);

        // babyIco holds either the passed child's avatar or the key from a finished upload; with
        // neither, no icon is set.
        if (!TextUtils.isEmpty(babyIco)) {
            newChild.setBabyIco(babyIco);
        }

        if(infoType == 0) {
            if (TextUtils.isEmpty(babyBirthdayValue.getText().toString())) {
                ToastUtil.show(mContext, "还没有选择宝宝的生日呦");
                return;
            }

            if (sex == 0) {
                ToastUtil.show(mContext, "还没有选择宝宝性别呦～");
                return;
            }

            // An unset week label is sent as "未知" instead of empty.
            gestationWeek = babyWeekValue.getText().toString();

            if (TextUtils.isEmpty(gestationWeek)) {
                gestationWeek = unknownText;
            }
            newChild.setGestationWeek2(gestationWeek);
            newChild.setSex(sex);
            newChild.setGestationStatus(0);
            newChild.setBirthday(timestamp);
            newChild.setDeliveryType(deliveryType);

            // Reads the number before the first "周". The default "40周0天" gives 40, and "36周5天"
            // gives 36. Every assignment to gestationWeekText contains "周".
            int weekNum = Integer.parseInt(gestationWeekText.substring(0, gestationWeekText.indexOf("周")));
            // Elapsed time from the picked date to now; only its year part is used below.
            DateTimeUtil.TimeInfo timeInfo = DateTimeUtil.getDiffTime(APIUtils.getTimeByFormat(dateString), System.currentTimeMillis());
            // Example: a week of 36 and a birthday 10 months ago asks the user. Both dialog
            // buttons save, with the premature flags set to 0 or 1 together.
            if (weekNum < 37 && timeInfo.mYear < 2) {  // 孕周小于37周 生日离当前时间小于2年的小孩
                DialogUtil.showCustomAlertDialog(mContext, "可以在宝宝信息卡随时开启或关闭", "您希望开启早产儿呵护方案，接收早产儿养育知识推送吗？", "不接收", R.color.c8, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.cancelDialog(v);
                        newChild.setPrematureOpen(0);
                        newChild.setPrematureDelivery(0);
                        saveChild(newChild);
                    }
                }, "好", R.color.c8, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.cancelDialog(v);
                        newChild.setPrematureOpen(1);
                        newChild.setPrematureDelivery(1);
                        saveChild(newChild);
                    }
                });
            } else {
                // Full-term or older children skip the dialog and are saved with both premature
                // flags off.
                newChild.setPrematureOpen(0);
                newChild.setPrematureDelivery(0);
                saveChild(newChild);
            }
        }else{
            // Pregnancy mode requires only the due date. Sex, delivery type and premature flags
            // keep their defaults on the new Child.
            if (TextUtils.isEmpty(babyBirthdayValue.getText().toString())) {
                ToastUtil.show(mContext, "还没有选择预产期呦");
                return;
            }
            // Status 1 marks the child as a pregnancy, and the picked timestamp goes in as the
            // expected date instead of a birthday.
            newChild.setGestationStatus(1);
            newChild.setExpectedDate(timestamp);

            saveChild(newChild);
        }
    }

    /**
     * The parameter is the whole Child to create. The guest flag from UserInforUtil goes with it,
     * and only a successful response with a member child changes any state.
     */
    private void requestAddChild(final Child name) {

        new AddChild(UserInforUtil.isGuest(), name).request(mContext, new APIBase.ResponseListener<AddChild.AddChildResponse>() {
            @Override
            public void onSuccess(AddChild.AddChildResponse data, String url, String errorCode, String errorMsg, boolean success) {
                if (success && data != null && data.getMemberChild() != null) {
                    boolean isFirstAdd = false;
                    // The in-memory list is appended to only when it already has children.
                    // isFirstAdd is true when it held exactly one before this add, so
                    // AddChildEvent fires only on the move from one child to two.
                    if(Util.getCount(UserInforUtil.getChildren()) > 0){
                        isFirstAdd = UserInforUtil.getChildren().size() == 1;
                        UserInforUtil.getChildren().add(data.getMemberChild());
                    }
                    //保存到本地
                    UserDatabaseUtil.createOrUpdateData(data.getMemberChild());

                    EventBusUtil.post(new BindSuccessEvent(true));

                    if(isFirstAdd){
                        EventBusUtil.post(new AddChildEvent(true));
                    }

                    // The new child becomes current before UpdateCurrChildEvent is posted, so
                    // listeners of that event can read it.
                    UserInforUtil.setCurChild(data.getMemberChild());

                    EventBusUtil.post(new UpdateCurrChildEvent(false, true, true, true));

                    // Returns to the home screen at tab 0 and closes this form.
                    RouterUtil.openHomeMainWithIndex(mContext, 0, 0);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_DATE: {
                    String datestr = data.getStringExtra("resultDate");
                    timestamp = DateTimeUtil.getTimestampSimple(datestr);
                    babyBirthdayValue.setText(data.getStringExtra("resultDate"));
                    break;
                }
                case REQUEST_PHOTO:

                    String selectedPhoto = data.getStringExtra("selected_photo");

                    // A cancelled or empty photo selection leaves the current avatar unchanged.
                    if (TextUtils.isEmpty(selectedPhoto)) {
                        return;
                    }

                    // The chosen local file is uploaded as "app_headpic". On success, the returned
                    // key replaces babyIco and is shown at once, so a later submit sends the key
                    // rather than the local path.
                    UploadUtil.uploadFile(mContext, "app_headpic", new UploadMediaInfo(0, selectedPhoto), false, new UploadResultListener() {

                        @Override
                        public void complete(boolean success, String error, String key) {
                            if (success) {
                                babyIco = key;
                                ImageUtil.displayImage(babyIco, headImage, R.drawable.default_head);
                            }
                        }
                    }, true);

                    break;
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.mine_baby_info_view;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mode defaults to 0 (born baby) when the extra is missing.
        infoType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        child = (Child) getIntent().getSerializableExtra(EXTRA_CHILD);

        prenatalWeekSelector = new PrenatalWeekSelectorUtil();
        prenatalWeekSelector.setListener(this);

        //  add timer picker fragment
        timerPickerFragment = Util.getCurrentTimerPickerFragment();
        // The date picker fragment is placed in the edit_infor_picker container, and confirming a
        // date calls updateTime on this activity.
        add(R.id.edit_infor_picker, timerPickerFragment, "edit_infor_picker");
        timerPickerFragment.setConfirmListener(true, MineBabyInfoActivity.this);

        backgroundLayout = findViewById(R.id.background_layout);
        rightTextView = findViewById(R.id.right_text_view);
        balloonView = findViewById(R.id.balloon_view);
        lineLayout = findViewById(R.id.line_layout);
        backLeftView = findViewById(R.id.back_left);
        headImage = findViewById(R.id.head_image);
        babyNameLayout = findViewById(R.id.baby_name_layout);
        babyNameValue = findViewById(R.id.baby_name_value);
        babyBirthdayLayout = findViewById(R.id.baby_birthday_layout);
        babyBirthdayLabel = findViewById(R.id.baby_birthday);
        babyBirthdayValue = findViewById(R.id.baby_birthday_value);
        maleView = findViewById(R.id.male_view);
        girlView = findViewById(R.id.girl_view);
        babyWeekLayout = findViewById(R.id.baby_week_layout);
        babyWeekValue = findViewById(R.id.baby_week_value);
        eutociaView = findViewById(R.id.eutocia_view);
        cesareanView = findViewById(R.id.cesarean_view);
        saveButton = findViewById(R.id.save_btn);
        otherLayout = findViewById(R.id.other_layout);
        calculatorLayout = findViewById(R.id.calculator_layout);

        //昵称最多6个汉字
        babyNameValue.addTextChangedListener(new TextWatcher() {

            // Where the latest edit began. afterTextChanged uses it to remove exactly the inserted
            // text.
            private int cursorStart = 0;// 光标位置

            // How many characters the latest edit inserted.
            private int changedCount = 0;// 新增字符数目

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed length minus Chinese characters gives the other characters, which count
                // two to a unit. Example: "宝宝ab" is 2 + 1 = 3 units. "宝宝宝宝宝ab" is exactly 6 and is
                // kept. "宝宝宝宝宝宝a" is 6 with an odd leftover and "宝宝宝宝宝宝宝" is 7; in both cases the
                // just-inserted characters are deleted.
                int editEnd = editable.toString().trim().length();
                int chineseCount = TextWatcherUtil.getChineseCount(editable.toString());

                int charCount = editEnd - chineseCount;

                boolean isMatch = true;

                if (charCount % 2 == 0) {
                    charCount = charCount / 2;
                } else {
                    charCount = charCount / 2;
                    isMatch = false;
                }


                int totalCharCount = chineseCount + charCount;
                if (totalCharCount == maxNameLength) {
                    if (!isMatch) {
                        editable.delete(cursorStart, cursorStart + changedCount);
                    }
                } else if (totalCharCount > maxNameLength) {
                    editable.delete(cursorStart, cursorStart + changedCount);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {
                cursorStart = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                changedCount = count;
            }
        });

        maleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sex buttons work like a radio pair: the other button is unstyled before this one
                // is marked and the value is stored.
                setSelectedStyle(girlView, false);
                setSelectedStyle(maleView, true);
                sex = 1;
            }
        });

        girlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedStyle(maleView, false);
                setSelectedStyle(girlView, true);
                sex = 2;
            }
        });

        eutociaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery-type buttons work as the same kind of pair, storing 2 or 1 in
                // deliveryType.
                setSelectedStyle(cesareanView, false);
                setSelectedStyle(eutociaView, true);
                deliveryType = 2;
            }
        });

        cesareanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedStyle(eutociaView, false);
                setSelectedStyle(cesareanView, true);
                deliveryType = 1;
            }
        });

        //选择头像
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the image picker with head cropping and equal width and height extras. The
                // result returns under REQUEST_PHOTO.
                Intent intent = new Intent(getApplicationContext(), CaptureImageSelectActivity.class);
                intent.putExtra("content", 1);
                intent.putExtra("headerCrop", true);
                intent.putExtra("width", 9);
                intent.putExtra("height", 9);
                startActivityForResult(intent, REQUEST_PHOTO);
            }
        });

        //保存宝宝信息
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        // 宝宝信息联动器
        babyBirthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range is cleared first so the previous mode's limits don't carry over.
                // Pregnancy mode allows dates around today extended by MAX_DAYS days; born-baby
                // mode allows dates going back in years.
                timerPickerFragment.disableTimeRange();

                if(infoType == 1){
                    timerPickerFragment.setRangeAroundToday();

                    timerPickerFragment.addDays(MAX_DAYS);
                }else {
                    timerPickerFragment.setRangeYearsBack();
                }
                timerPickerFragment.showWheelDialog();
            }
        });

        babyWeekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Double taps are ignored. The selector opens on the current week text, so a
                // reopened picker starts at the last choice.
                if(!ButtonClickUtil.isFastDoubleClick(view)){
                    prenatalWeekSelector.setIndex(gestationWeekText);
                    prenatalWeekSelector.init(mContext, false).showSinglePicker(mContext);
                }
            }
        });

        backLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        calculatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the date calculator from the pregnancy-mode entry shown by
                // refreshViewsForType.
                RouterUtil.openDateCalculator(mContext, 1);
            }
        });

        // Only the name and avatar are prefilled from an existing child; dates, sex and delivery
        // type must be entered again.
        if (child != null) {
            if (!TextUtils.isEmpty(child.getBabyName())) {
                babyNameValue.setText(child.getBabyName());
            }
            if (!TextUtils.isEmpty(child.getBabyIco())) {
                babyIco = child.getBabyIco();
                ImageUtil.displayImage(babyIco, headImage, R.drawable.default_head);
            }
        }

        refreshViewsForType();
    }

    /**
     * Marks a choice button as selected or not by swapping its background and text color; a null
     * view is ignored.
     */
    private void setSelectedStyle(TextView textView, boolean isSelected) {
        if (textView != null) {
            textView.setBackgroundResource(isSelected ? R.drawable.shape_corner50_with_c8_bg : R.drawable.shape_baby_info_stroke);
            textView.setTextColor(isSelected ? getResources().getColor(R.color.c2) : getResources().getColor(R.color.c8));
        }
    }

    @Override
    public void updateSelectTime(long millSeconds, boolean thisYear) {
    }

    @Override
    public void updateTime(long millseconds, int year, int month, int day, int hour, int minute) {
        timestamp = millseconds;
        dateString = APIUtils.getFormattedTimeStamp(millseconds);
        String date = dateString;
        babyBirthdayValue.setText(date.split(" ")[0]);

        if(child != null) {
            refreshGestationWeek();
        }
    }

    private void refreshGestationWeek() {
        // Parses the picked date back to a timestamp and measures its day gap from the child's
        // expected date. Example: a gap of 14 days gives 280 − 14 = 266 days, which formats as
        // "38周" and replaces the week shown.
        long curTimestamp = DateTimeUtil.getTimestampSimple(dateString);

        long days = DateTimeUtil.getDiffDay(child.getExpectedDate(), curTimestamp);

        gestationWeekText = formatGestationText((int) (280 - days));

        babyWeekValue.setText(gestationWeekText);
    }

    @Override
    public void updateValue(int index,String value) {

    }

    @Override
    public void updateValue(int index,int value) {
        if(value == 0){
            gestationWeekText = index +"周";
        } else{
            gestationWeekText = index +"周" + value +"天";
        }
        babyWeekValue.setText(gestationWeekText);
    }

    private void updateChild(final Child child) {
        // Dates that were never set (0 or less) are sent as null instead of "0". The id comes from
        // the field this.child, because the parameter hides it.
        String birthday = child.getBirthday() > 0 ? String.valueOf(child.getBirthday()) : null;
        String expectedDate = child.getExpectedDate() > 0 ? String.valueOf(child.getExpectedDate()) : null;
        MineNetWorkUtil.updateChildInfo(mContext, this.child.getId(), child.getBabyIco(),
                child.getBabyName(), birthday, String.valueOf(child.getDeliveryType()),
                String.valueOf(child.getGestationStatus()),
                expectedDate, String.valueOf(child.getSex()),
                String.valueOf(child.getPrematureDelivery()),
                child.getGestationWeek2(),
                new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
                    @Override
                    public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String url, String errorCode, String errorMsg, boolean success) {
                        // The server's returned child becomes current, and the event is told
                        // whether it is no longer a pregnancy before the app goes back to home tab
                        // 0 and finishes.
                        if (success && data != null && data.getChild() != null) {
                            StatisticsUtil.onEvent(mContext, "preg_home", "切换育儿期成功数");
                            StatisticsUtil.onEvent(mContext, "user_home", "修改当前状态成功数");
                            Child child = data.getChild();
                            UserInforUtil.setCurChild(child);

                            EventBusUtil.post(new BindSuccessEvent(""));


                            EventBusUtil.post(new UpdateCurrChildEvent(false, true, true, true, !child.isGestation()));


                            RouterUtil.openHomeMainWithIndex(mContext, 0, 0);

                            finish();

                        } else {//失败
                            // A rejected response only logs, and the form stays open.
                            LogUtil.i("switchBabyStatus", "service error");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String msg) {

                    }
                });
    }

}
