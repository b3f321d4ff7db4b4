/*
 * Shows one prenatal checkup reminder, identified by mKid, and lets the user mark it done or not
 * done and set or clear its date. Details load through UserAntenatalInfo in onCreate and refresh.
 * That request fills the status icon, date, name, check project, an HTML description and the
 * recommended-reading views. Taps on the status or date row open one shared date picker, and its
 * confirm callback updateTime uses isDatePicking to choose between markAntenatalDone and
 * updateAntenatalTime. The confirm dialog leads to markAntenatalNotDone. Each server call changes
 * isAntenatal and antenatalTime only after a successful response, then broadcasts the change and
 * posts events, while updateReceiver applies broadcast changes for the same id.
 */
package com.garritro.babyhealth.biz.reminded;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.user.UpdateAntenatalTime;
import com.garritro.babyhealth.api.user.UpdateToHasAntenatal;
import com.garritro.babyhealth.api.user.UpdateToNotAntenatal;
import com.garritro.babyhealth.api.user.UserAntenatalInfo;
import com.garritro.babyhealth.biz.events.AntenatalEvent;
import com.garritro.babyhealth.biz.home.HomeRemindView;
import com.garritro.babyhealth.biz.reminded.widget.RemindedHelper;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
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

/**
 * 产检详情
 *
 */
@Route(path = "/antenatal/antenatal_detail")
public class AntesAdd extends BaseActivity implements View.OnClickListener,com.sleepbot.datetimepicker.custom.TimerPickerFragment.OnConfirmListener {

    /**
     * Status and change codes carried in the "type" extra of "updateAntesContent" broadcasts;
     * updateReceiver switches on them and the success handlers below send them.
     */
    public final static int TYPE_ANTENATAL_DONE = 1;

    public final static int TYPE_ANTENATAL_UNDONE = 0;

    public final static int TYPE_OTHER = 2;

    public final static int TYPE_TIME_CHANGED = 4;

    public final static int TYPE_TIME_CLEARED = 5;

    public final static String ANTES_ID_EXTRA = "antesId";

    /**
     * Reminder id that every request here sends and that updateReceiver compares against incoming
     * broadcasts; filled from the intent extra "id".
     */
    @Autowired(name = "id")
    protected int mKid;

    private RelativeLayout statusLayout;
    private TextView statusText;
    private RelativeLayout dateLayout;
    private TextView dateText;
    private TextView nameText;
    private TextView checkProjectText;
    private WebView introduceWebView;
    private LinearLayout recommendReadLayout;
    private TextView recommendReadName;
    /**
     * Stored date-time string whose part before the first space is the displayed date; an empty
     * string means no date is set, and both picker branches in onClick test for that.
     */
    private String antenatalTime;
    /**
     * Whether the checkup is marked done; onClick reads it to choose between the cancel dialog and
     * the picker, and buildAntesRequest sends it as 1 or 0.
     */
    private boolean isAntenatal;
    /**
     * Set by onClick just before the picker opens, so updateTime knows whether the confirmed date
     * marks the checkup done (false) or only changes its date (true).
     */
    private boolean isDatePicking;
    private TimerPickerFragment timePicker;
    /**
     * Checkup details from the last successful load; null until then, so buildAntesRequest and the
     * event posts skip its fields while it is null.
     */
    private UserAntenatalInfo.Antenatal antenatal;

    /**
     * Mirrors status and date changes for this reminder sent by other screens, without a new
     * request.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);

            if (intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "updateAntesContent":
                    int id = intent.getIntExtra("id", 0);
                    int type = intent.getIntExtra("type", 0);
                    String time = intent.getStringExtra("time");
                    // Broadcasts for other reminders are ignored, so several open detail screens
                    // do not overwrite each other.
                    if (id != mKid) {
                        return;
                    }
                    if (type == TYPE_ANTENATAL_DONE) {
                        isAntenatal = true;
                        statusText.setBackgroundResource(R.drawable.antes_list_finish);
                        // The broadcast carries only the date part, so a zero time of day is
                        // appended to keep antenatalTime in the same "date time" form that split("
                        // ")[0] later cuts back to the date. A broadcast date D becomes "D
                        // 00:00:00" and is shown as D.
                        antenatalTime = time + " 00:00:00";
                        dateText.setText(time);
                    } else if (type == TYPE_ANTENATAL_UNDONE) {
                        isAntenatal = false;
                        statusText.setBackgroundResource(R.drawable.remind_unfinnish);
                        antenatalTime = "";
                        dateText.setText("");
                        dateText.setHint("请选择");
                    } else if (type == TYPE_TIME_CHANGED) {
                        antenatalTime = time + " 00:00:00";
                        dateText.setText(time);
                    } else if (type == TYPE_TIME_CLEARED) {
                        antenatalTime = "";
                        dateText.setText("");
                        dateText.setHint("请选择");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_antes_add;
    }

    @Override
    public Object getTitleString() {
        return "提醒详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The picker is attached to its container and given this activity as confirm listener
        // before any click listener is set, so updateTime can receive its confirmations.
        timePicker = Util.getCurrentTimerPickerFragment();
        add(R.id.edit_date_picker, timePicker, "edit_date_picker");
        timePicker.setConfirmListener(true, this);
        statusLayout = findViewById(R.id.status_layout);
        statusText = findViewById(R.id.antes_status);
        dateLayout = findViewById(R.id.date_layout);
        dateText = findViewById(R.id.antes_date);
        nameText = findViewById(R.id.antes_name);
        checkProjectText = findViewById(R.id.antes_point_content);
        introduceWebView = findViewById(R.id.antes_introduce_content);
        recommendReadLayout = findViewById(R.id.recommend_read_layout);
        recommendReadName = findViewById(R.id.recommend_read_name);
        statusLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        // Starts the first load; the receiver is registered right after and removed again in
        // onDestroy.
        loadAntenatalInfo();
        IntentFilter filter = new IntentFilter();
        filter.addAction("updateAntesContent");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, updateReceiver, filter);
        StatisticsUtil.onEvent(mContext, "preg_exam", "产检详情pv");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, updateReceiver);
    }

    @Override
    public void refresh() {
        loadAntenatalInfo();
    }

    /**
     * Requests the reminder for mKid and redraws the screen from the response; the failure
     * callbacks leave the current views unchanged.
     */
    private void loadAntenatalInfo() {
        new UserAntenatalInfo(mKid).request(mContext, this, new APIBase.ResponseListener<UserAntenatalInfo.UserAntenatalInfoResponseData>() {
            @Override
            public void onSuccess(UserAntenatalInfo.UserAntenatalInfoResponseData data, String url, String cacheKey, String msg,
                                  boolean isSuccess) {
                // With no user record the status icon is set to not done and the date is cleared.
                if (null != data.getUserAntenatal()) {
                    isAntenatal = data.getUserAntenatal().getIsAntenatal();
                    if (data.getUserAntenatal().getIsAntenatal()) {
                        statusText.setBackgroundResource(R.drawable.antes_list_finish);
                    } else {
                        statusText.setBackgroundResource(R.drawable.remind_unfinnish);
                    }
                    if (!TextUtils.isEmpty(data.getUserAntenatal().getAntenatalTime())) {
                        antenatalTime = data.getUserAntenatal().getAntenatalTime();
                        // The server time is kept whole in antenatalTime, but only the text before
                        // the first space is shown.
                        dateText.setText(data.getUserAntenatal().getAntenatalTime().split(" ")[0]);
                    } else {
                        dateText.setText("");
                        dateText.setHint("请选择");
                    }
                } else {
                    statusText.setBackgroundResource(R.drawable.remind_unfinnish);
                    dateText.setText("");
                    dateText.setHint("请选择");
                }
                // Stored even when null, so buildAntesRequest and the event posts only use details
                // from the latest response.
                antenatal = data.getAntenatal();
                if (null != data.getAntenatal()) {
                    if (!TextUtils.isEmpty(data.getAntenatal().getName())) {
                        nameText.setText(data.getAntenatal().getName());
                    }
                    if (!TextUtils.isEmpty(data.getAntenatal().getCheckProject())) {
                        checkProjectText.setText(data.getAntenatal().getCheckProject());
                    }
                    if (!TextUtils.isEmpty(data.getAntenatal().getDesc())) {
                        WebView webView = introduceWebView;
                        String htmlContent = data.getAntenatal().getDesc();
                        // The description is HTML, so it is rendered in the WebView; when it is
                        // empty the WebView is hidden.
                        webView.loadData(htmlContent, "text/html; charset=UTF-8", null);
                        VdsAgent.loadData(webView, htmlContent, "text/html; charset=UTF-8", null);
                    } else {
                        introduceWebView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(introduceWebView, View.GONE);
                    }
                }
                // Old reading views are removed first so each refresh rebuilds the list instead of
                // appending to it.
                recommendReadLayout.removeAllViews();
                // Each item in getkInfo() becomes one HomeRemindView; with a null or empty list
                // the section title is hidden.
                if (null != data.getkInfo() && data.getkInfo().size() > 0) {
                    recommendReadName
                            .setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recommendReadName, View.VISIBLE);
                    for (int i = 0; i < data.getkInfo().size(); i++) {
                        HomeRemindView homeRemindView = new HomeRemindView(mContext);
                        homeRemindView.init(2);
                        homeRemindView.setAntesReadData(data.getkInfo().get(i));
                        recommendReadLayout.addView(homeRemindView);
                    }

                } else {
                recommendReadName
                        .setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(recommendReadName, View.GONE);

                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    /**
     * Builds the reminder payload for sendAntesUpdate from mKid, antenatalTime and isAntenatal,
     * adding name, check project and time range only when details have been loaded.
     */
    private HomeIndexRequest.Antes buildAntesRequest() {
        HomeIndexRequest.Antes antes = new HomeIndexRequest.Antes();
        antes.setId(mKid);
        if (antenatal != null) {
            antes.setName(antenatal.getName());
            antes.setCheck_project(antenatal.getCheckProject());
            antes.setStart_time(antenatal.getStartTime());
            antes.setEnt_time(antenatal.getEntTime());
        }
        antes.setStime(antenatalTime);
        if (isAntenatal) {
            antes.setIs_antenatal(1);
        } else {
            antes.setIs_antenatal(0);
        }
        return antes;
    }

    /**
     * Asks for confirmation before marking the checkup not done, because that also deletes the
     * stored date.
     */
    private void showCancelAntenatalDialog() {
        DialogUtil.simpleMsgCancelConfirmDialog(this, "确定将产检设定为未检查？您之前设置的产检时间将被删除",
                new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        // The dialog is read from the clicked view's tag and cancelled before the
                        // request is sent.
                        if (v.getTag() != null && v.getTag() instanceof Dialog) {
                            ((Dialog) v.getTag()).cancel();
                        }
                        markAntenatalNotDone();
                    }
                });
    }

    @Override
    public void updateTime(long time, int year, int month, int day, int hour, int minute) {
        if (!isDatePicking) {
            markAntenatalDone(time);
        } else {
            updateAntenatalTime(TYPE_ANTENATAL_DONE, time);
        }
    }

    /**
     * Sets or clears the checkup date on the server; type only decides how the result is applied
     * on success. TYPE_ANTENATAL_DONE means a new date is stored, and TYPE_ANTENATAL_UNDONE means
     * the date is cleared.
     */
    public void updateAntenatalTime(final int type, final long time) {
        // time 为 0 时清除产检时间
        String formattedTime = time == 0L ? null : APIUtils.getFormattedTimeStamp(time);

        new UpdateAntenatalTime(mKid, formattedTime).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg,
                                  boolean isSuccess) {
                // On an unsuccessful response nothing local changes, so the screen keeps the
                // previous date.
                if (!isSuccess) {
                    return;
                }
                if (type == TYPE_ANTENATAL_DONE) {
                    StatisticsUtil.onEvent(mContext, "preg_exam", "设置日期点击");
                    // The formatted time is kept whole, and each broadcast and event receives only
                    // its date part.
                    antenatalTime = APIUtils.getFormattedTimeStamp(time);
                    dateText.setText(antenatalTime.split(" ")[0]);
                    // The date change is announced three ways: sendAntesUpdate with code 2 and a
                    // rebuilt payload, a content broadcast typed TYPE_TIME_CHANGED, and an
                    // AntenatalEvent carrying the details when they are loaded.
                    BroadcastUtil.sendAntesUpdate(mContext, 2, mKid, antenatalTime.split(" ")[0], buildAntesRequest());
                    BroadcastUtil.sendAntesContentUpdate(mContext, mKid, TYPE_TIME_CHANGED, antenatalTime.split(" ")[0]);
                    if (null != antenatal) {
                        EventBusUtil.post(new AntenatalEvent(antenatal.getName(), antenatal.getCheckProject(), antenatalTime.split(" ")[0], antenatal.getId()));
                    }
                } else if (type == TYPE_ANTENATAL_UNDONE) {
                    antenatalTime = "";
                    dateText.setText("");
                    dateText.setHint("请选择");
                    // Clearing is announced the same way, with an empty time, TYPE_TIME_CLEARED,
                    // and an AntenatalEvent built from the id only.
                    BroadcastUtil.sendAntesUpdate(mContext, 2, mKid, antenatalTime, buildAntesRequest());
                    BroadcastUtil.sendAntesContentUpdate(mContext, mKid, TYPE_TIME_CLEARED, antenatalTime);
                    if (null != antenatal) {
                        EventBusUtil.post(new AntenatalEvent(antenatal.getId()));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    /**
     * Marks the checkup done on the picked day; the timestamp is formatted once for the request
     * and again on success for the local state.
     */
    public void markAntenatalDone(final long time) {
        new UpdateToHasAntenatal(mKid, APIUtils.getFormattedTimeStamp(time)).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg,
                                  boolean isSuccess) {
                if (!isSuccess) {
                    return;
                }

                StatisticsUtil.onEvent(mContext, "preg_exam", "产检完成点击");
                isAntenatal = true;
                statusText.setBackgroundResource(R.drawable.antes_list_finish);
                antenatalTime = APIUtils.getFormattedTimeStamp(time);
                dateText.setText(antenatalTime.split(" ")[0]);
                // sendAntesUpdate gets code 0 and no payload here, unlike the 2 and 1 passed with
                // a rebuilt payload by the other success handlers.
                BroadcastUtil.sendAntesUpdate(mContext, 0, mKid, antenatalTime.split(" ")[0], null);
                BroadcastUtil.sendAntesContentUpdate(mContext, mKid, TYPE_ANTENATAL_DONE, antenatalTime.split(" ")[0]);
                if (null != antenatal) {
                    EventBusUtil.post(new AntenatalEvent(antenatal.getId()));
                }
                // After a successful mark the popup for "antenatal" is requested; this happens
                // only in this handler.
                RemindedHelper.requestPopup(mContext, "antenatal");
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    /**
     * Marks the checkup not done, which also empties antenatalTime locally once the server
     * confirms.
     */
    public void markAntenatalNotDone() {
        new UpdateToNotAntenatal(mKid).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean isSuccess) {
                if (!isSuccess) {
                    return;
                }
                isAntenatal = false;
                statusText.setBackgroundResource(R.drawable.remind_unfinnish);
                antenatalTime = "";
                dateText.setText("");
                dateText.setHint("请选择");
                // The payload is built after isAntenatal and antenatalTime are reset, so it
                // already carries is_antenatal 0 and an empty time.
                BroadcastUtil.sendAntesUpdate(mContext, 1, mKid, antenatalTime, buildAntesRequest());
                BroadcastUtil.sendAntesContentUpdate(mContext, mKid, TYPE_ANTENATAL_UNDONE, antenatalTime);
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    @Override
    public void initRightButton(Button rightButton) {
        // The icon is set before the base setup runs, and the click listener is set after it, so
        // it takes the place of any listener the base sets.
        rightButton.setBackgroundResource(R.drawable.title_icon_calendar);
        super.initRightButton(rightButton);
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                RouterUtil.openAntenatalList();
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
                VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // When login is needed the click stops here, before ProfileUtil.setUpdateList(true) runs
        // and before any dialog or picker opens.
        if (Util.needLogin(mContext)) {
            return;
        }
        ProfileUtil.setUpdateList(true);
        switch (v.getId()) {
            case R.id.status_layout:
                if (isAntenatal) {
                    showCancelAntenatalDialog();
                } else {
                    StatisticsUtil.onEvent(mContext, EventContants.getAntenatalEventId(), "产检完成按钮点击");
                    isDatePicking = false;
                    // When not yet done, the picker starts on the stored date, or on today's date
                    // read back through the yyyy-MM-dd pattern when no date exists.
                    timePicker.disableTimeRange();
                    if (!TextUtils.isEmpty(antenatalTime)) {
                        timePicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", antenatalTime));
                    } else {
                        timePicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())));
                    }
                    timePicker.showConfirmDialog(1, true, null);
                }
                break;
            case R.id.date_layout:
                StatisticsUtil.onEvent(mContext, EventContants.getAntenatalEventId(), "产检日期点击");
                isDatePicking = true;
                timePicker.disableTimeRange();
                // With no date stored the picker opens like the status path. With a date, it opens
                // with its second flag false and a negative-button listener that clears the date
                // through updateAntenatalTime with time 0.
                if (TextUtils.isEmpty(antenatalTime)) {
                    timePicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())));
                    timePicker.showConfirmDialog(1, true, null);
                } else {
                    timePicker.setDateFromMillis(DateTimeUtil.getTimestamp("yyyy-MM-dd", antenatalTime));
                    timePicker.showConfirmDialog(1, false, new TimerPickerFragment.OnNagativeButonClickListener() {
                        @Override
                        public void onNegativeClick(int id, long time) {
                            updateAntenatalTime(TYPE_ANTENATAL_UNDONE, 0);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void updateSelectTime(long time, boolean isSelected) {

    }

}
