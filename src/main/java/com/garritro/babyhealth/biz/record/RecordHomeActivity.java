/*
 * Hosts the growth record page. On create it passes the routed tab index to RecordToolsUtil,
 * builds a NourishRecordFragment from the routed tab, timestamp and refer values, and places it in
 * R.id.body. The activity listens on the event bus only between onStart and onStop, so a sticky
 * RecordInduceEvent posted while it is stopped is delivered on the next start. The selected time,
 * the guide popup flags and the record-type bottom sheet are kept here and read or changed through
 * the public getters and setters.
 */
package com.garritro.babyhealth.biz.record;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.events.RecordInduceEvent;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成长记录页
 */
@Route(path = "/record/home")
public class RecordHomeActivity extends BaseActivity {

    /**
     * Filled from the "subindex", "type", "timestamp" and "refer" extras; an absent numeric or
     * boolean extra keeps the initializer value.
     */
    @Autowired(name = "subindex")
    int mTabIndex = 0;
    @Autowired(name = "type")
    boolean showPop;
    @Autowired(name = "timestamp")
    long timestamp;
    @Autowired(name = "refer")
    String mFrom;
    /**
     * Stays 0 until setSelectedTime is called; passed with timestamp to the record-type dialog.
     */
    private long selectedTime = 0;

    /**
     * 标记引导弹窗 是否被dismiss过
     */
    private boolean popDismissed = false;

    private NourishRecordFragment nourishRecordFragment;

    private BottomSheetDialog bottomSheetDialog;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBusUtil.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBusUtil.unregister(this);
    }

    /**
     * Sticky, so an event posted before registration is still delivered on the main thread once
     * onStart registers. Removing it afterwards stops the same event from being delivered again on
     * a later start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void checkInduceEvent(RecordInduceEvent event) {
        RecordUtil.showRecordInduceDialog();
        EventBusUtil.removeStickyEvent(event);
    }

    public BottomSheetDialog getBottomSheetDialog() {
        return bottomSheetDialog;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    public boolean isPopDismissed() {
        return popDismissed;
    }

    public boolean isShowPop() {
        return showPop;
    }

    public void setPopDismissed(boolean popDismissed) {
        this.popDismissed = popDismissed;
    }

    /**
     * Clamps any future day to the current time and then writes the result to both selectedTime
     * and timestamp. The record dialog therefore gets the same value for both arguments after this
     * call.
     */
    public void setSelectedTime(long selectedTime) {
        if (DateTimeUtil.isFutureDay(selectedTime)) {
            selectedTime = DateTimeUtil.getCurrentTimestamp();
        }
        this.selectedTime = selectedTime;
        this.timestamp = selectedTime;
    }

    /**
     * Turning the popup off also marks it as dismissed; turning it on leaves popDismissed
     * unchanged.
     */
    public void setShowPop(boolean showPop) {
        this.showPop = showPop;
        if (!showPop) {
            this.popDismissed = true;
        }
    }

    /**
     * The float service is started with false before the sheet opens and again with true when the
     * sheet is dismissed. The sheet is built only when the fragment exists and is on tab 0; any
     * other tab does nothing further. Anything thrown while building or showing the sheet is
     * printed and swallowed.
     */
    public void showRecordDialog() {
        FloatControllerService.startFloatService(mContext, false, 14);
        try {
            if (nourishRecordFragment != null && nourishRecordFragment.getTabIndex() == 0) {
                bottomSheetDialog = RecordUtil.createRecordTypeDialog(this, timestamp, selectedTime);
                bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        FloatControllerService.startFloatService(mContext, true, 14);
                    }
                });
                bottomSheetDialog.show();
                VdsAgent.showDialog(bottomSheetDialog);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("RecordHomeActivity", "from [" + mFrom + "]");
        RecordToolsUtil.openRecordHome(mContext, mTabIndex);
        // The fragment receives the routed values as they stand when onCreate runs.
        nourishRecordFragment = NourishRecordFragment.newInstance(mTabIndex, timestamp, mFrom);
        replace(R.id.body, nourishRecordFragment);
        StatisticsUtil.onGioEvent(new GIOInfo("record_home"));
    }
}
