/*
 * Shows one home-page reminder card in one of three modes (vaccine, antenatal check or reading
 * item), chosen by init. init inflates a shared layout, hides the other two sections and looks up
 * only that mode's views. A matching setter then fills those views and stores the item id in mId.
 * The setters rely on init having run with the same type, because the other modes' views stay
 * null. Taps anywhere on the card reach onClick, which uses mType and mId to log an event and open
 * the matching detail page.
 */
package com.garritro.babyhealth.biz.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.user.UserAntenatalInfo;
import com.garritro.babyhealth.api.user.UserVaccineInfo;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;

public class HomeRemindView extends BaseLinearLayout implements View.OnClickListener {

    public static final int READ_TYPE = 2;

    public static final int VACCINE_TYPE = 0;

    public static final int ANTES_TYPE = 1;

    /**
     * Compared against the result of DateTimeUtil.Ccomparedays to mark a start time that is
     * already past.
     */
    private static final int BEFORE_TIME = -1;

    /**
     * Compared against the same result to mark a start time still ahead; any other result is shown
     * as today.
     */
    private static final int AFTER_TIME = 1;

    private RelativeLayout mVaccineLayout;

    private TextView mVaccineName;

    private TextView mVaccineNumber;

    private TextView mVaccineTagOne;

    private TextView mVaccineTagTwo;

    private TextView mVaccineTime;

    private TextView mVaccineTodayTime;

    private boolean mIsFree;

    private int mId;

    private RelativeLayout mAntesLayout;

    //产检名称
    private TextView mAntesName;

    private TextView mAntesProject;
    //产检日期
    private TextView mAntesTime;
    //产检今日
    private TextView mAntesTodayTime;

    /**
     * Holds the mode read by onClick, so a card never passed through init behaves as an antenatal
     * card.
     */
    private int mType = ANTES_TYPE;

    private TextView mReadTitle;

    private LinearLayout mReadLayout;

    /**
     * Makes the whole card the tap target by registering itself as its own click listener; the
     * content is only added later by init.
     */
    public HomeRemindView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * Call once, before any setter, with one of the three type constants.
     */
    public void init(int type) {
        this.mType = type;
        // Inflated without a parent and attached at the end with addView, so this LinearLayout's
        // default layout params apply to it.
        View ineerView = LayoutInflater.from(getContext()).inflate(R.layout.home_remind_view, null);
        mVaccineLayout = ineerView.findViewById(R.id.vaccine_layout);
        mAntesLayout = ineerView.findViewById(R.id.antes_layout);
        mReadLayout = ineerView.findViewById(R.id.read_layout);
        // A type outside the three constants hides no section and looks up no fields, leaving all
        // three sections visible.
        switch (type){
            case VACCINE_TYPE:
                mAntesLayout.setVisibility(View.GONE);
                mReadLayout.setVisibility(View.GONE);
                mVaccineName = ineerView.findViewById(R.id.vaccine_name);
                mVaccineNumber = ineerView.findViewById(R.id.vaccine_number);
                mVaccineTagOne = ineerView.findViewById(R.id.vaccine_tag_one);
                mVaccineTagTwo = ineerView.findViewById(R.id.vaccine_tag_two);
                mVaccineTime = ineerView.findViewById(R.id.vaccine_time);
                mVaccineTodayTime = ineerView.findViewById(R.id.today_time);
                break;
            case  ANTES_TYPE:
                mReadLayout.setVisibility(View.GONE);
                mVaccineLayout.setVisibility(View.GONE);
                mAntesName = ineerView.findViewById(R.id.antes_name);
                mAntesTime = ineerView.findViewById(R.id.antes_time);
                mAntesTodayTime = ineerView.findViewById(R.id.antes_today_time);
                mAntesProject = ineerView.findViewById(R.id.antes_project);
                break;
            case READ_TYPE:
                mAntesLayout.setVisibility(View.GONE);
                mVaccineLayout.setVisibility(View.GONE);
                mReadTitle = ineerView.findViewById(R.id.read_title);
                break;
        }
        addView(ineerView);
    }

    @Override
    public void onClick(View v) {
        // Statistics are recorded before the debounce check, so even taps that are then ignored
        // are counted.
        StatisticsUtil.onClick(v);
        if(ButtonClickUtil.isFastDoubleClick(v)){
            return;
        }
        switch (mType){
            case VACCINE_TYPE:
                StatisticsUtil.onEvent(getContext(), EventContants.getHomeEventId(), "疫苗点击");
                RouterUtil.openVaccineDetail(mId);
                break;
            case ANTES_TYPE:
                StatisticsUtil.onEvent(getContext(), EventContants.getHomeEventId(), "产检点击");
                RouterUtil.openAntenatalDetail(mId);
                break;
            case READ_TYPE:
                // Reading items pass the stored id as a string, together with a fixed refer tag of
                // home_remind.
                RouterUtil.openKnowledgeDetailWithRefer(getContext(), String.valueOf(mId), 0, "home_remind");
                break;
        }
    }

    /**
     * A null vaccine leaves the card unchanged; an empty name or month keeps whatever text the
     * layout already holds.
     */
    public void setVaccineDate(HomeIndexRequest.Vaccine vaccine){
        if (vaccine != null){
            this.mId = vaccine.getId();
            this.mIsFree = vaccine.getIs_free();
            if (!TextUtils.isEmpty(vaccine.getName())){
                mVaccineName.setText(vaccine.getName());
            }
            // Records whether the dose text is shown, since that decides whether the month tag
            // needs a leading separator.
            boolean isTime = false;
            if (!TextUtils.isEmpty(vaccine.getTimesinfo())){
                mVaccineNumber.setText(vaccine.getTimesinfo());
                isTime = true;
            }else {
                mVaccineNumber.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(vaccine.getMonth_info())){
                if (isTime){
                    mVaccineTagOne.setText("，" + vaccine.getMonth_info());
                }else {
                    mVaccineTagOne.setText(vaccine.getMonth_info());
                }
            }
            // Example: with a dose text and a month, the card shows the dose, then the separator
            // plus the month, then the separator plus the free/self-paid tag. With neither dose
            // nor month, the free tag has no leading separator. With a dose but no month, the
            // separator still comes first.
            String tagSeparator = (isTime || !TextUtils.isEmpty(vaccine.getMonth_info())) ? "，" : "";
            if (vaccine.getIs_free()){
                mVaccineTagTwo.setText(tagSeparator + "免费");
            }else {
                mVaccineTagTwo.setText(tagSeparator + "自费");
            }
            if (TextUtils.isEmpty(vaccine.getStime())){
                mVaccineTime.setVisibility(View.GONE);
            }else {
                // Compares the start time with the current time formatted by formatDefault. A
                // result of 1 shows the date, -1 shows the expired text, and any other value shows
                // the today tag.
                int compareDays = DateTimeUtil.Ccomparedays(vaccine.getStime(), DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp()));
                if (compareDays == AFTER_TIME){
                    // A value holding a time part keeps only the text before the first space, so
                    // only the date is shown.
                    if (vaccine.getStime().contains(":")){
                        mVaccineTime.setText(vaccine.getStime().split(" ")[0]);
                    }else{
                        mVaccineTime.setText(vaccine.getStime());
                    }
                }else if (compareDays == BEFORE_TIME){
                    mVaccineTime.setText("已过期");
                }else {
                    // INVISIBLE rather than GONE keeps the date slot's space while the today tag
                    // is shown in its place.
                    mVaccineTime.setVisibility(View.INVISIBLE);
                    mVaccineTodayTime.setVisibility(View.VISIBLE);
                    mVaccineTodayTime.setText("今天");
                    mVaccineTodayTime.setBackgroundResource(R.drawable.time_default_tag);
                    mVaccineTodayTime.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        }
    }

    /**
     * Same null, empty-text and date handling as setVaccineDate, but for the antenatal views, with
     * the check project in place of the vaccine tags.
     */
    public void setAntesDate(HomeIndexRequest.Antes antes){
        if (antes != null){
            this.mId = antes.getId();
            if (!TextUtils.isEmpty(antes.getName())){
                mAntesName.setText(antes.getName());
            }
            if (!TextUtils.isEmpty(antes.getCheck_project())){
                mAntesProject.setText(antes.getCheck_project());
            }
            if (TextUtils.isEmpty(antes.getStime())){
                mAntesTime.setVisibility(GONE);
            }else{
                int compareDays = DateTimeUtil.Ccomparedays(antes.getStime(), DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp()));
                if (compareDays == AFTER_TIME){
                    if (antes.getStime().contains(":")){
                        mAntesTime.setText(antes.getStime().split(" ")[0]);
                    }else {
                        mAntesTime.setText(antes.getStime());
                    }
                }else if (compareDays == BEFORE_TIME){
                    mAntesTime.setText("已过期");
                }else {
                    mAntesTime.setVisibility(View.INVISIBLE);
                    mAntesTodayTime.setVisibility(View.VISIBLE);
                    mAntesTodayTime.setText("今天");
                    mAntesTodayTime.setBackgroundResource(R.drawable.time_default_tag);
                    mAntesTodayTime.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        }
    }

    /**
     * Unlike the other setters, there is no null check, so info must be non-null. The id is later
     * opened as a knowledge detail.
     */
    public void setAntesReadData(UserAntenatalInfo.KInfo info) {
        this.mId = info.getKnId();
        mReadTitle.setText(info.getKnTitle());
    }

    /**
     * Same as setAntesReadData, for the vaccine knowledge item; requires init with READ_TYPE so
     * that mReadTitle exists.
     */
    public void setVaccineReadData(UserVaccineInfo.KInfo info) {
        this.mId = info.getKnId();
        mReadTitle.setText(info.getKnTitle());
    }
}
