/*
 * Shows the detail page for one vaccine and lets the user add or remove a self-paid vaccine, mark
 * it inoculated or not, and set or clear its inoculation date. onCreate binds the views, registers
 * a receiver for "updateVaccineContent" and calls loadData, whose response bindData turns into
 * view state and into the shared fields vaccine, free, enable, inoculated and inoculationTime.
 * Clicks go through onClick either to a confirmation dialog or to the date picker, and the
 * picker's confirm callback updateTime picks a request according to editingInoculationTime, which
 * onClick sets just before showing the picker. Each successful request updates views and fields,
 * then announces the change through BroadcastUtil and an event-bus post. The receiver applies the
 * same numeric type codes to this page.
 */
package com.garritro.babyhealth.biz.reminded;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.user.UpdateInoculationTime;
import com.garritro.babyhealth.api.user.UpdateRemind;
import com.garritro.babyhealth.api.user.UpdateToHasInoculation;
import com.garritro.babyhealth.api.user.UpdateToNotInoculation;
import com.garritro.babyhealth.api.user.UserVaccineInfo;
import com.garritro.babyhealth.biz.events.VaccineEvent;
import com.garritro.babyhealth.biz.home.HomeRemindView;
import com.garritro.babyhealth.biz.reminded.widget.RemindedHelper;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.util.ArrayList;

/**
 * 疫苗详情
 */
@Route(path = "/vaccine/vaccine_detail")
public class RemindedAdd extends BaseActivity implements View.OnClickListener, TimerPickerFragment.OnConfirmListener {

    public static final String VACCINE_FREE_EXTRA = "vaccineFree";

    public static final String VACCINE_ID_EXTRA = "vaccineId";

    /**
     * Small ints used both as request flags (1 add or 0 cancel, is_inoculation and is_free values)
     * and as the content-update type codes this class sends and its receiver reads back: 0 not
     * inoculated, 1 inoculated, 2 added, 3 removed, 4 date set, 5 date cleared.
     */
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;

    /**
     * Receiver-side names for type codes 0 to 2; codes 3 to 5 are compared against THREE, FOUR and
     * FIVE instead.
     */
    public static final int TWO_TYPE = 2;
    public static final int ONE_TYPE = 1;
    public static final int ZERO_TYPE = 0;

    private RelativeLayout statusLayout;
    private RelativeLayout dateLayout;
    private TextView vaccineStatus;
    private TextView vaccineStatusText;
    private TextView vaccineDate;
    private TextView vaccineName;
    private TextView tagOne;
    private TextView tagTwo;
    private TextView tagThree;
    private TextView preventionContent;
    private TextView ageContent;
    private WebView introduceContent;
    private LinearLayout recommendReadLayout;
    private TextView recommendReadName;
    private RelativeLayout addLayout;
    private TextView addViewText;
    private CheckBox addCheck;
    private LinearLayout datePointLayout, pointLayout;
    private TextView lineView;
    /**
     * Filled from the "id" intent extra by the router injector, keeping 0 if the extra is absent;
     * every request and the receiver's id filter use it, so it has to be set before loadData runs
     * in onCreate.
     */
    @Autowired(name = "id")
    protected int mVaccineId;

    /**
     * Holds a date followed by a space and a time part, the same shape the receiver builds by
     * appending " 00:00:00", or is empty; display and broadcasts use split(" ")[0], the date part,
     * and an empty value makes the picker start at today.
     */
    private String inoculationTime;
    /**
     * Mirrors the server's inoculation state; a click on the status view asks to revert when true
     * and opens the picker when false.
     */
    private boolean inoculated;
    /**
     * Set in bindData to the negation of the server's getIsFree(); when false the add/remove row
     * is shown and buildVaccine sends is_free 1.
     */
    private boolean free;
    /**
     * Copied from the info response and passed on with the date-change event through setEnable.
     */
    private boolean enable;
    /**
     * Chooses what updateTime does with a confirmed date: false marks the vaccine inoculated, true
     * only saves or changes the date.
     */
    private boolean editingInoculationTime;

    private TimerPickerFragment timerPicker;

    /**
     * Gives the title's right button a calendar background and makes it open the vaccine list,
     * recording the click for statistics first.
     */
    @Override
    public void initRightButton(Button button) {
        button.setBackgroundResource(R.drawable.title_icon_calendar);
        super.initRightButton(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                RouterUtil.openVaccineList();
            }
        });
    }

    /**
     * Builds the home-list model for this vaccine from the current fields for broadcasts and
     * events. is_inoculation is 1 or 0 from inoculated, is_free is 1 when free is false, name,
     * dose and age data are copied only once loadData has stored vaccine, and stime is the current
     * inoculationTime, which may be empty.
     */
    private HomeIndexRequest.Vaccine buildVaccine() {
        HomeIndexRequest.Vaccine vaccine = new HomeIndexRequest.Vaccine();
        vaccine.setId(mVaccineId);

        if (inoculated) {
            vaccine.setIs_inoculation(ONE);
        } else {
            vaccine.setIs_inoculation(ZERO);
        }
        if (!free) {
            vaccine.setIs_free(ONE);
        } else {
            vaccine.setIs_free(ZERO);
        }
        if (null != this.vaccine) {
            vaccine.setName(this.vaccine.getName());
            vaccine.setTimesinfo(this.vaccine.getTimesinfo());
            vaccine.setMonth_info(this.vaccine.getMonthInfo());
            vaccine.setEnd_age(this.vaccine.getEndAge());
            vaccine.setStart_age(this.vaccine.getStartAge());
        }
        vaccine.setStime(inoculationTime);
        return vaccine;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Stops before any state change when the user still has to log in.
        if (Util.needLogin(mContext)) {
            return;
        }

        // Both list-refresh flags are set on every click that passes the login check, before any
        // request is sent and whether or not it later succeeds.
        ProfileUtil.setUpdateList(true);
        ProfileUtil.setUpdateNoFreesList(true);

        switch (v.getId()) {
            case R.id.vaccine_status:
                // Already inoculated means the click asks to revert; otherwise the picker opens in
                // mark-inoculated mode, preset to the saved date or to today, and confirming
                // reaches updateTime and then requestHasInoculation.
                if (inoculated) {
                    confirmChange(ZERO);
                } else {
                    StatisticsUtil.onEvent(mContext, EventContants.vaccineEventId(), "疫苗完成按钮点击");
                    editingInoculationTime = false;
                    timerPicker.disableTimeRange();
                    if (!TextUtils.isEmpty(inoculationTime)) {
                        timerPicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", inoculationTime));
                    } else {
                        timerPicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())));
                    }
                    timerPicker.showConfirmDialog(0, true, null);
                }
                break;
            case R.id.date_layout:
                StatisticsUtil.onEvent(mContext, EventContants.vaccineEventId(), "疫苗接种日期点击");
                // Date-only mode, so confirming reaches requestInoculationTime(ONE, time).
                editingInoculationTime = true;
                timerPicker.disableTimeRange();
                if (!TextUtils.isEmpty(inoculationTime)) {
                    timerPicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", inoculationTime));
                    // When a date is saved, the dialog's negative button clears it by sending a
                    // zero time, which requestInoculationTime turns into a null date.
                    timerPicker.showConfirmDialog(0, false, new TimerPickerFragment.OnNagativeButonClickListener() {
                        @Override
                        public void onNegativeClick(int flag, long timestamp) {
                            requestInoculationTime(ZERO, 0L);
                        }
                    });
                } else {
                    timerPicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())));
                    timerPicker.showConfirmDialog(0, true, null);
                }
                break;
            case R.id.add_layout:
                // An unchecked box means the self-paid vaccine is not added yet, so adding happens
                // at once; removal goes through confirmChange because the dialog warns that
                // earlier records are dropped.
                if (!addCheck.isChecked()) {
                    StatisticsUtil.onEvent(mContext, EventContants.vaccineEventId(), "添加自费疫苗");
                    requestRemind(ONE);
                } else {
                    confirmChange(ONE);
                }
                break;
        }
    }

    /**
     * Shows a cancel/confirm dialog. ischeck ONE asks to remove the added self-paid vaccine and
     * leads to requestRemind(ZERO), ZERO asks to reset to not inoculated and leads to
     * requestNotInoculation; any other value shows the second message and confirm does nothing
     * beyond closing.
     */
    private void confirmChange(int ischeck) {
        DialogUtil.simpleMsgCancelConfirmDialog(this, (ischeck == ONE ? "确定取消添加该自费疫苗？之前的全部记录将不被保留" : "确定将疫苗设定为未接种？您之前设置的接种时间将被删除"),
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        // The confirm button carries its dialog as tag, so the dialog is cancelled
                        // before the request starts.
                        if (null != v.getTag() && v.getTag() instanceof Dialog) {
                            ((Dialog) v.getTag()).cancel();
                        }
                        if (ischeck == ONE) {
                            requestRemind(ZERO);
                        } else if (ischeck == ZERO) {
                            requestNotInoculation();
                        }
                    }
                });
    }

    // 表状态1：新增写入，0：取消
    private void requestRemind(final int remindStatus) {

        // Only a response with succeed true changes the page. Adding reveals the status and date
        // rows and announces type 2, cancelling hides them, resets status and date and announces
        // type 3 with the server's linkids, and a plain failure leaves the view as it was.
        new UpdateRemind(remindStatus, mVaccineId).request(mContext, new APIBase.ResponseListener<UpdateRemind.UpdateRemindResponseData>() {
            @Override
            public void onSuccess(UpdateRemind.UpdateRemindResponseData data, String url, String errorMsg, String jsonData, boolean succeed) {
                if (succeed) {
                    if (remindStatus == ONE) {
                        StatisticsUtil.onEvent(mContext, "vaccine", "自费疫苗添加点击");
                        addCheck.setChecked(true);
                        addViewText.setText("已添加该疫苗");
                        dateLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(dateLayout, View.VISIBLE);
                        vaccineStatus.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(vaccineStatus, View.VISIBLE);
                        vaccineStatusText.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(vaccineStatusText, View.VISIBLE);
                        pointLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(pointLayout, View.VISIBLE);
                        datePointLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(datePointLayout, View.VISIBLE);
                        // setAdd(true) is applied after both broadcasts are sent and before the
                        // event is posted.
                        HomeIndexRequest.Vaccine vaccine = buildVaccine();
                        BroadcastUtil.sendVaccineUpdate(mContext, ONE, mVaccineId, inoculationTime, vaccine, null, buildFreeVaccines(data.getFrees()));
                        BroadcastUtil.sendVaccineContentUpdate(mContext, mVaccineId, TWO_TYPE, inoculationTime);
                        vaccine.setAdd(true);
                        EventBusUtil.post(new VaccineEvent(vaccine));
                    } else if (remindStatus == ZERO) {
                        addCheck.setChecked(false);
                        addViewText.setText("添加该自费疫苗");
                        dateLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dateLayout, View.GONE);
                        vaccineStatus.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(vaccineStatus, View.GONE);
                        vaccineStatusText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(vaccineStatusText, View.GONE);
                        pointLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(pointLayout, View.GONE);
                        datePointLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(datePointLayout, View.GONE);
                        // Fields are reset before buildVaccine so the broadcast model carries
                        // is_inoculation 0 and an empty stime.
                        inoculated = false;
                        vaccineStatus.setBackgroundResource(R.drawable.antes_add_nufinish);
                        vaccineStatusText.setText("未接种");
                        inoculationTime = "";
                        vaccineDate.setText("");
                        vaccineDate.setHint("请选择");
                        HomeIndexRequest.Vaccine vaccine = buildVaccine();
                        BroadcastUtil.sendVaccineUpdate(mContext, ZERO, mVaccineId, inoculationTime, vaccine, data.getLinkids(), buildFreeVaccines(data.getFrees()));
                        BroadcastUtil.sendVaccineContentUpdate(mContext, mVaccineId, THREE, inoculationTime);
                        vaccine.setInoculationTime(inoculationTime);
                        vaccine.setAdd(false);
                        EventBusUtil.post(new VaccineEvent(vaccine));
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });


    }

    /**
     * Converts the server's list into home-list models, one per entry and in order; an empty list
     * gives an empty list. is_free is 0 when the entry's getIs_free() is true and 1 otherwise, and
     * every entry takes this page's inoculationTime as stime.
     */
    private ArrayList<HomeIndexRequest.Vaccine> buildFreeVaccines(ArrayList<UpdateRemind.FreesVaccine> freesRemind) {
        ArrayList<HomeIndexRequest.Vaccine> frees = new ArrayList<HomeIndexRequest.Vaccine>();
        for (int i = 0; i < freesRemind.size(); i++) {
            HomeIndexRequest.Vaccine vaccine = new HomeIndexRequest.Vaccine();
            vaccine.setId(freesRemind.get(i).getId());
            if (freesRemind.get(i).getIs_inoculation()) {
                vaccine.setIs_inoculation(ONE);
            } else {
                vaccine.setIs_inoculation(ZERO);
            }
            if (freesRemind.get(i).getIs_free()) {
                vaccine.setIs_free(ZERO);
            } else {
                vaccine.setIs_free(ONE);
            }
            vaccine.setName(freesRemind.get(i).getName());
            vaccine.setTimesinfo(freesRemind.get(i).getTimesinfo());
            vaccine.setMonth_info(freesRemind.get(i).getMonth_info());
            vaccine.setEnd_age(freesRemind.get(i).getEnd_age());
            vaccine.setStart_age(freesRemind.get(i).getStart_age());
            vaccine.setStime(inoculationTime);
            frees.add(vaccine);

        }

        return frees;
    }

    /**
     * Fills the page from the info response and stores vaccine and enable unconditionally. free is
     * recomputed only when the response has a vaccine; otherwise it keeps its previous value.
     */
    private void bindData(UserVaccineInfo.UserVaccineInfoResponseData data) {
        enable = data.isEnable();
        vaccine = data.getVaccine();
        if (null != data.getVaccine()) {
            String name = data.getVaccine().getName();
            if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(data.getVaccine().getTimesinfo())) {
                    // Example: name "Hep B" (5 chars) and timesinfo "dose 1" give "Hep B dose 1";
                    // both spans cover indexes 5 to 12, the space plus the dose text, drawn at
                    // 16dp in the weak-notice colour while the name keeps the default style.
                    String stringToShow = data.getVaccine().getName() + " " + data.getVaccine().getTimesinfo();
                    Spannable spannable = new SpannableString(stringToShow);
                    spannable.setSpan(new AbsoluteSizeSpan(16, true), data.getVaccine().getName().length(),
                            stringToShow.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(
                            new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_weak_notice_text)),
                            data.getVaccine().getName().length(), stringToShow.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vaccineName.setText(spannable);
                } else {
                    vaccineName.setText(data.getVaccine().getName());
                }
            }
            if (!TextUtils.isEmpty(data.getVaccine().getTypeinfo())) {
                tagOne.setText(data.getVaccine().getTypeinfo());
            }

            // A vaccine that is not mandatory hides tag two instead of showing its text.
            if (data.getVaccine().getIsMust()) {
                tagTwo.setText("必打");
            } else {
                tagTwo.setText("不必打");
                tagTwo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tagTwo, View.GONE);
            }
            // free is the negation of getIsFree(): false from the server selects the green tag and
            // the free page-view event, true selects the orange tag and the self-paid event.
            if (!data.getVaccine().getIsFree()) {
                free = true;
                tagThree.setText("免费");
                tagThree.setBackgroundResource(R.drawable.time_green_tag);
                StatisticsUtil.onEvent(mContext, "vaccine", "免费疫苗详情页pv");
            } else {
                free = false;
                tagThree.setText("自费");
                tagThree.setBackgroundResource(R.drawable.time_orange_tag);
                StatisticsUtil.onEvent(mContext, "vaccine", "自费疫苗详情页pv");
            }
            StatisticsUtil.onGioEvent("vaccine_detail", "type", free ? "免费疫苗" : "自费疫苗", "contentID", String.valueOf(mVaccineId), "contenttitle", name);
            if (!TextUtils.isEmpty(data.getVaccine().getPandemic())) {
                preventionContent.setText(data.getVaccine().getPandemic());
            }
            if (!TextUtils.isEmpty(data.getVaccine().getMonthInfo())) {
                ageContent.setText(data.getVaccine().getMonthInfo());
            }

            // The HTML description is loaded into the WebView; without one the WebView is hidden.
            if (!TextUtils.isEmpty(data.getVaccine().getDesc())) {
                String desc = data.getVaccine().getDesc();
                introduceContent.loadData(desc, "text/html; charset=UTF-8", null);
                VdsAgent.loadData(introduceContent, desc, "text/html; charset=UTF-8", null);
            } else {
                introduceContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(introduceContent, View.GONE);
            }
        }
        // A user record puts the status and date rows on screen, and for non-free vaccines also
        // shows the add row as checked.
        if (null != data.getUserVaccine()) {
            if (!free) {
                addCheck.setChecked(true);
                addViewText.setText("已添加此疫苗");
                addLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(addLayout, View.VISIBLE);
            }
            dateLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dateLayout, View.VISIBLE);
            vaccineStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vaccineStatus, View.VISIBLE);
            vaccineStatusText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vaccineStatusText, View.VISIBLE);
            pointLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pointLayout, View.VISIBLE);
            datePointLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(datePointLayout, View.VISIBLE);
            // inoculated comes only from the user record; without one it keeps its previous value.
            inoculated = data.getUserVaccine().getIsInoculation();
            if (inoculated) {
                vaccineStatus.setBackgroundResource(R.drawable.remind_list_finish);
                vaccineStatusText.setText("已接种");
            } else {
                vaccineStatus.setBackgroundResource(R.drawable.antes_add_nufinish);
                vaccineStatusText.setText("未接种");
            }
            // Only a non-empty time overwrites inoculationTime; the label shows the part before
            // the first space.
            if (!TextUtils.isEmpty(data.getUserVaccine().getInoculationTime())) {
                inoculationTime = data.getUserVaccine().getInoculationTime();
                vaccineDate.setText(inoculationTime.split(" ")[ZERO]);
            } else {
                vaccineDate.setText("");
                vaccineDate.setHint("请选择");
            }
        } else {
            // Without a user record, non-free vaccines show an unchecked add row and hide the
            // status and date rows, while free ones keep their current visibility; both cases
            // reset the status and date labels.
            if (!free) {
                addCheck.setChecked(false);
                addViewText.setText("添加该自费疫苗");
                addLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(addLayout, View.VISIBLE);
                dateLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dateLayout, View.GONE);
                vaccineStatus.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vaccineStatus, View.GONE);
                vaccineStatusText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vaccineStatusText, View.GONE);
                pointLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(pointLayout, View.GONE);
                datePointLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(datePointLayout, View.GONE);
            }
            vaccineStatus.setBackgroundResource(R.drawable.antes_add_nufinish);
            vaccineStatusText.setText("未接种");
            vaccineDate.setText("");
            vaccineDate.setHint("请选择");
        }

        // Reading rows from an earlier call, including refresh, are removed before new ones are
        // appended to recommendReadLayout.
        for (int i = recommendReadLayout.getChildCount() - 1; i >= ZERO; i--) {
            // Walking from the last index down keeps the indexes still to visit stable while views
            // are removed; children of other types are kept.
            if (recommendReadLayout.getChildAt(i) instanceof HomeRemindView) {
                recommendReadLayout.removeViewAt(i);
            }
        }
        // With at least one reading, the heading shows and one HomeRemindView per item is appended
        // in order; otherwise the heading is hidden.
        int readCount = Util.getCount(data.getkInfo());
        if (readCount > ZERO) {
            recommendReadName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recommendReadName, View.VISIBLE);
            for (int i = ZERO; i < data.getkInfo().size(); i++) {
                HomeRemindView homeRemindView = new HomeRemindView(mContext);
                homeRemindView.init(2);
                homeRemindView.setVaccineReadData(data.getkInfo().get(i));
                recommendReadLayout.addView(homeRemindView);
            }
        } else {
            recommendReadName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recommendReadName, View.GONE);
        }

    }

    /**
     * Requests this vaccine's info for mVaccineId and hands the response straight to bindData;
     * onCreate and refresh both call it. An exception failure goes to ResponseErrorNotifier, other
     * failures are ignored.
     */
    public void loadData() {
        new UserVaccineInfo(mVaccineId).request(mContext, this, new APIBase.ResponseListener<UserVaccineInfo.UserVaccineInfoResponseData>() {
            @Override
            public void onSuccess(UserVaccineInfo.UserVaccineInfoResponseData data, String url, String errorMsg, String jsonData, boolean succeed) {
                bindData(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Marks the vaccine inoculated at the picked time. The formatted string is kept in a local
     * that shadows the field until success copies it in, the broadcasts carry only its date part
     * with type 1, and the event-bus post carries only the id and flag before a popup request
     * follows.
     */
    public void requestHasInoculation(final long time) {
        final String inoculationTime = APIUtils.getFormattedTimeStamp(time);
        new UpdateToHasInoculation(inoculationTime, mVaccineId).request(mContext, new APIBase.ResponseListener<UpdateToHasInoculation.UpdateToHasInoculationResponseData>() {
            @Override
            public void onSuccess(UpdateToHasInoculation.UpdateToHasInoculationResponseData data, String url, String errorMsg, String jsonData, boolean succeed) {
                if (succeed) {
                    // Reads the loaded vaccine's getIsFree() to pick which completion event is
                    // logged.
                    if (!vaccine.getIsFree()) {
                        StatisticsUtil.onEvent(mContext, "vaccine", "免费疫苗完成接种点击");
                    } else {
                        StatisticsUtil.onEvent(mContext, "vaccine", "自费疫苗完成接种点击");
                    }
                    inoculated = true;
                    vaccineStatus.setBackgroundResource(R.drawable.remind_list_finish);
                    vaccineStatusText.setText("已接种");
                    RemindedAdd.this.inoculationTime = inoculationTime;
                    vaccineDate.setText(inoculationTime.split(" ")[ZERO]);
                    BroadcastUtil.sendVaccineUpdate(mContext, ZERO, mVaccineId, inoculationTime.split(" ")[ZERO], null, null, null);
                    BroadcastUtil.sendVaccineContentUpdate(mContext, mVaccineId, ONE, inoculationTime.split(" ")[ZERO]);
                    EventBusUtil.post(new VaccineEvent(mVaccineId, inoculated));

                    RemindedHelper.requestPopup(mContext, "vaccine");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });

    }

    /**
     * Reverts the vaccine to not inoculated; on success it clears status and date first, then
     * builds the model from the reset fields and announces type 0.
     */
    public void requestNotInoculation() {
        new UpdateToNotInoculation(mVaccineId).request(mContext, new APIBase.ResponseListener<UpdateToNotInoculation.UpdateToNotInoculationResponseData>() {
            @Override
            public void onSuccess(UpdateToNotInoculation.UpdateToNotInoculationResponseData data, String url, String errorMsg, String jsonData, boolean succeed) {
                if (succeed) {
                    inoculated = false;
                    vaccineStatus.setBackgroundResource(R.drawable.antes_add_nufinish);
                    vaccineStatusText.setText("未接种");
                    inoculationTime = "";
                    vaccineDate.setText("");
                    vaccineDate.setHint("请选择");

                    HomeIndexRequest.Vaccine vaccine = buildVaccine();
                    BroadcastUtil.sendVaccineUpdate(mContext, ONE, mVaccineId, inoculationTime, vaccine, null, null);
                    BroadcastUtil.sendVaccineContentUpdate(mContext, mVaccineId, ZERO, inoculationTime);
                    EventBusUtil.post(new VaccineEvent(mVaccineId, inoculated));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });

    }

    /**
     * Type ONE saves the picked date and type ZERO clears it, and a time of 0 is sent as a null
     * date. On success the server's isable flag is stored, the field and label change, the update
     * is broadcast with content type 4 or 5, and the event is posted only while the vaccine is not
     * inoculated.
     */
    public void requestInoculationTime(final int type, final long time) {
        final String inoculationTime = time == 0 ? null : APIUtils.getFormattedTimeStamp(time);
        new UpdateInoculationTime(inoculationTime, mVaccineId).request(mContext, new APIBase.ResponseListener<UpdateInoculationTime.UpdateInoculationTimeResponseData>() {
            @Override
            public void onSuccess(UpdateInoculationTime.UpdateInoculationTimeResponseData data, String url, String errorMsg, String jsonData, boolean succeed) {
                if (succeed) {
                    ProfileUtil.setVaccineVaccineIsAble(data.getIsable());
                    HomeIndexRequest.Vaccine vaccine = null;
                    if (type == ONE) {
                        if (!RemindedAdd.this.vaccine.getIsFree()) {
                            StatisticsUtil.onEvent(mContext, "vaccine", "免费疫苗设置日期点击");
                        } else {
                            StatisticsUtil.onEvent(mContext, "vaccine", "自费疫苗设置日期点击");
                        }
                        // The field is formatted again from time, the same input that produced the
                        // sent string.
                        RemindedAdd.this.inoculationTime = APIUtils.getFormattedTimeStamp(time);
                        vaccineDate.setText(RemindedAdd.this.inoculationTime.split(" ")[ZERO]);
                        vaccine = buildVaccine();
                        vaccine.setAdd(true);
                        BroadcastUtil.sendVaccineUpdate(mContext, TWO, mVaccineId, RemindedAdd.this.inoculationTime.split(" ")[ZERO], vaccine, null, null);
                        BroadcastUtil.sendVaccineContentUpdate(mContext, mVaccineId, FOUR, RemindedAdd.this.inoculationTime.split(" ")[ZERO]);
                    } else if (type == ZERO) {
                        // An empty time splits into one empty string, so index 0 is still valid
                        // for the type 5 broadcast.
                        RemindedAdd.this.inoculationTime = "";
                        vaccineDate.setText("");
                        vaccineDate.setHint("请选择");
                        vaccine = buildVaccine();
                        vaccine.setAdd(false);
                        BroadcastUtil.sendVaccineUpdate(mContext, TWO, mVaccineId, RemindedAdd.this.inoculationTime, vaccine, null, null);
                        BroadcastUtil.sendVaccineContentUpdate(mContext, mVaccineId, FIVE, RemindedAdd.this.inoculationTime.split(" ")[ZERO]);
                    }
                    // vaccine stays null for a type other than 0 or 1, which skips the post.
                    if (null != vaccine && !inoculated) {
                        if (type == ZERO) {
                            vaccine.setInoculationTime(null);
                        } else {
                            vaccine.setInoculationTime(RemindedAdd.this.inoculationTime);
                        }
                        vaccine.setEnable(enable);
                        EventBusUtil.post(new VaccineEvent(vaccine));
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });

    }

    /**
     * 广播接收器
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Only "updateVaccineContent" is handled; each type code reproduces the view change of
            // the request that sends that code.
            if (null != intent && null != intent.getAction()) {
                switch (intent.getAction()) {
                    case "updateVaccineContent":
                        // Missing id or type extras default to 0, so a broadcast without "type" is
                        // handled as not inoculated; broadcasts for other vaccine ids are ignored.
                        int vaccineId = intent.getIntExtra("id", ZERO_TYPE);
                        int type = intent.getIntExtra("type", ZERO_TYPE);
                        String time = intent.getStringExtra("time");
                        if (vaccineId != mVaccineId) {
                            return;
                        }
                        if (type == ONE_TYPE) {
                            inoculated = true;
                            vaccineStatus.setBackgroundResource(R.drawable.remind_list_finish);
                            vaccineStatusText.setText("已接种");
                            // Broadcast times are date-only, so " 00:00:00" is appended to match
                            // the stored shape; for a time "D" the field becomes "D 00:00:00" and
                            // split(" ")[0] gives back "D".
                            inoculationTime = time + " 00:00:00";
                            vaccineDate.setText(time);
                        } else if (type == ZERO_TYPE) {
                            inoculated = false;
                            vaccineStatus.setBackgroundResource(R.drawable.antes_add_nufinish);
                            vaccineStatusText.setText("未接种");
                            inoculationTime = "";
                            vaccineDate.setText("");
                            vaccineDate.setHint("请选择");
                        } else if (type == TWO_TYPE) {
                            addCheck.setChecked(true);
                            addViewText.setText("已添加该疫苗");
                            dateLayout.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(dateLayout, View.VISIBLE);
                            vaccineStatus.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(vaccineStatus, View.VISIBLE);
                            vaccineStatusText.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(vaccineStatusText, View.VISIBLE);
                            pointLayout.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(pointLayout, View.VISIBLE);
                            datePointLayout.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(datePointLayout, View.VISIBLE);
                        } else if (type == THREE) {
                            addCheck.setChecked(false);
                            addViewText.setText("添加该自费疫苗");
                            dateLayout.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(dateLayout, View.GONE);
                            vaccineStatus.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(vaccineStatus, View.GONE);
                            vaccineStatusText.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(vaccineStatusText, View.GONE);
                            pointLayout.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(pointLayout, View.GONE);
                            datePointLayout.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(datePointLayout, View.GONE);
                            inoculated = false;
                            vaccineStatus.setBackgroundResource(R.drawable.antes_add_nufinish);
                            vaccineStatusText.setText("未接种");
                            inoculationTime = "";
                            vaccineDate.setText("");
                            vaccineDate.setHint("请选择");
                        } else if (type == FOUR) {
                            inoculationTime = time + " 00:00:00";
                            vaccineDate.setText(time);
                        } else if (type == FIVE) {
                            inoculationTime = "";
                            vaccineDate.setText("");
                            vaccineDate.setHint("请选择");
                        }
                        break;
                }
            }
        }

    };
    /**
     * Detail from the last info response, null until loadData succeeds; buildVaccine copies from
     * it and the inoculation callbacks read getIsFree() from it.
     */
    private UserVaccineInfo.Vaccine vaccine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The picker fragment is added and given this activity as confirm listener before any
        // click can open it, so confirmations arrive in updateTime.
        add(R.id.edit_date_picker, timerPicker = Util.getCurrentTimerPickerFragment(), "edit_date_picker");
        timerPicker.setConfirmListener(true, this);

        datePointLayout = (LinearLayout) findViewById(R.id.date_point_layout);
        pointLayout = (LinearLayout) findViewById(R.id.point);
        statusLayout = (RelativeLayout) findViewById(R.id.status_layout);
        dateLayout = (RelativeLayout) findViewById(R.id.date_layout);
        vaccineStatus = (TextView) findViewById(R.id.vaccine_status);
        vaccineStatusText = (TextView) findViewById(R.id.vaccine_status_text);
        vaccineDate = (TextView) findViewById(R.id.vaccine_date);
        vaccineName = (TextView) findViewById(R.id.vaccine_name);
        tagOne = (TextView) findViewById(R.id.vaccine_tag_one);
        tagTwo = (TextView) findViewById(R.id.vaccine_tag_two);
        tagThree = (TextView) findViewById(R.id.vaccine_tag_three);
        preventionContent = (TextView) findViewById(R.id.vaccine_prevention_content);
        ageContent = (TextView) findViewById(R.id.vaccine_age_content);
        introduceContent = (WebView) findViewById(R.id.vaccine_introduce_content);
        recommendReadLayout = (LinearLayout) findViewById(R.id.recommend_read_layout);
        recommendReadName = (TextView) findViewById(R.id.recommend_read_name);
        addLayout = (RelativeLayout) findViewById(R.id.add_layout);
        addViewText = (TextView) findViewById(R.id.add_view);
        addCheck = (CheckBox) findViewById(R.id.add_check);
        lineView = (TextView) findViewById(R.id.lineView);
        // Only these three views route to onClick, matching its switch cases.
        vaccineStatus.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("updateVaccineContent");
        // Registered before the first load so updates during it are not missed; onDestroy
        // unregisters it.
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, receiver, filter);

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, receiver);

    }

    /**
     * Picker confirmation: only the millisecond time is used, and editingInoculationTime decides
     * whether it marks inoculation or just sets the date.
     */
    @Override
    public void updateTime(long time, int year, int month, int day, int hour, int min) {
        if (!editingInoculationTime) {
            requestHasInoculation(time);
        } else {
            requestInoculationTime(ONE, time);
        }
    }

    /**
     * Reloads the page; bindData removes the earlier reading rows, so repeated refreshes do not
     * stack them.
     */
    @Override
    public void refresh() {
        loadData();
    }


    /**
     * Picker callback that needs no handling on this page.
     */
    @Override
    public void updateSelectTime(long currentSelectedMills, boolean isFreeTime) {

    }

    /**
     * Layout that must contain every view id bound in onCreate.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_reminded_add;
    }

    @Override
    public Object getTitleString() {
        return "疫苗详情";
    }
}
