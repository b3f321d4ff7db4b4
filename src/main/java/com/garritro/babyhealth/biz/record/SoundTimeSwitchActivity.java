/*
 * Full-screen screen where the user picks a time range from date records and a background sound,
 * then starts playback of that range. onCreate builds the views, wires the listeners, then loads
 * the date records into a name array that the picker dialog uses. Choosing an entry updates
 * startTime and endTime. The sound dialog reports back through onSoundSwitched, which saves the
 * shown name via ProfileUtil. The start button launches a player only once both times have left
 * their initial -1, and a debug router flag picks one of two player activities.
 */
package com.garritro.babyhealth.biz.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.model.DateRecord;
import com.garritro.babyhealth.biz.record.uitl.MinutesRecordUtil;
import com.garritro.babyhealth.biz.record.widget.OneRecordDateSelectDialog;
import com.garritro.babyhealth.biz.record.widget.SoundDialog;
import com.garritro.babyhealth.biz.video.HybridImageVideoPlayActivity;
import com.garritro.babyhealth.biz.video.OneSecondPlayActivity;
import com.garritro.lib.router.RouterServiceDebug;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

@Route(path = "/onesecond/onesecond_sound_time_select")
public class SoundTimeSwitchActivity extends BaseActivity implements View.OnClickListener, SoundDialog.SwitchListener {
    public static final String TAG = SoundTimeSwitchActivity.class.getSimpleName();

    private ImageView closeView;
    private RelativeLayout timeLayout;
    private RelativeLayout soundLayout;
    private TextView timeContentView;
    private TextView soundContentView;
    private LinearLayout startLayout;
    private SoundDialog soundDialog;
    private List<DateRecord> records;
    /**
     * -1 means no range is available. loadRecords and onTimeSelected replace it, and the start
     * button ignores taps while either end is still -1.
     */
    private long startTime = -1L;
    private long endTime = -1L;
    /**
     * Index into both records and timeNames, which are built in the same order, so one index
     * addresses the matching entry in each.
     */
    private int selectedIndex = 0;
    private String[] timeNames;

    @Override
    public int getContentView() {
        return R.layout.activity_sound_time_switch;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sticky immersive mode hides the status and navigation bars; a swipe reveals them only
        // briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // initView must run before initClickListener, which dereferences the views and the
        // soundDialog that initView assigns.
        initView();
        initClickListener();
        loadRecords();
    }

    private void initClickListener() {
        closeView.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        soundLayout.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        soundDialog.setSwitchListener(this);
    }

    private void initView() {
        closeView = (ImageView) findViewById(R.id.close_view);
        timeLayout = (RelativeLayout) findViewById(R.id.time_layout);
        soundLayout = (RelativeLayout) findViewById(R.id.sound_layout);

        timeContentView = (TextView) findViewById(R.id.time_content_view);
        soundContentView = (TextView) findViewById(R.id.sound_content_view);
        startLayout = (LinearLayout) findViewById(R.id.start_layout);

        soundDialog = new SoundDialog(mContext, R.style.CustomDialog);
    }

    /**
     * Restores the saved sound name and builds the picker labels. With no records, timeNames stays
     * null, the time dialog never opens and both times stay -1, so start does nothing. With
     * records, index 0 is preselected with both times set to 0, the same values onTimeSelected
     * uses for index 0.
     */
    private void loadRecords() {
        String soundNameKey = ProfileUtil.getSoundNameKey();
        if (!TextUtils.isEmpty(soundNameKey)) {
            soundContentView.setText(soundNameKey);
        }
        records = MinutesRecordUtil.buildRecordDates(mContext);
        int size = Util.getCount(records);
        if (size > 0) {
            timeNames = new String[records.size()];
            for (int i = 0; i < records.size(); i++) {
                timeNames[i] = records.get(i).getContent();
            }
            // 有数据时初始化默认值
            selectedIndex = 0;
            startTime = 0;
            endTime = 0;
            updateTimeContent();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);

        // Runs after the analytics calls, so a rapid second tap is still recorded but not acted
        // on.
        if(ButtonClickUtil.isFastDoubleClick(v)){
            return;
        }

        switch (v.getId()) {
            case R.id.close_view:
                finish();
                break;
            case R.id.time_layout:
                showTimeDialog();
                break;
            case R.id.sound_layout:
                if (soundDialog != null) {
                    soundDialog.show();
                }
                break;
            case R.id.start_layout:
                if (-1 != startTime && -1 != endTime) {
                    int sound = ProfileUtil.getSoundIndex();
                    int soundId = SoundDialog.getSoundId(sound);
                    String uri = "";
                    // A sound id of 1001 leaves uri empty. Any other value is used as a raw
                    // resource id in an android.resource URI made of the package name, a slash and
                    // the id.
                    if (1001 != soundId) {
                        uri = "android.resource://" + getPackageName() + "/" + soundId;
                    }
                    // The debug flag only chooses which player gets the same arguments: null, the
                    // sound URI and the time range.
                    if(RouterServiceDebug.isExoPlayerEnabled()) {
                        OneSecondPlayActivity.launch(mContext, null, uri, startTime, endTime);
                    } else {
                        HybridImageVideoPlayActivity.launch(mContext, null, uri, startTime, endTime);
                    }
                    StatisticsUtil.onGioEvent("onesecond_video_paly");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh dialog on each tap, preselected at selectedIndex over the range 0 to
     * length-1. The listener reaches the dialog through the final local so it can dismiss it.
     */
    private void showTimeDialog() {
        final OneRecordDateSelectDialog dialog;
        if (timeNames != null && timeNames.length > 0) {
            dialog = new OneRecordDateSelectDialog(mContext, R.style.CustomDialog);
            dialog.setPickerData(selectedIndex, 0, timeNames.length - 1, timeNames);
            dialog.setPickerListener(new OneRecordDateSelectDialog.OnSinglePickerUpdateListener() {
                @Override
                public void updateValue(int newPos, String newValue) {
                    onTimeSelected(newPos, dialog);
                }
            });
            dialog.show();
        }
    }

    /**
     * An entry with zero recordings shows a toast and returns before dismiss, so the dialog stays
     * open for another choice. Otherwise the index and label update, index 0 maps to times 0 and
     * 0, and other entries parse their start and end dates with the pattern yyyy-MM-dd. Any
     * exception, such as an out-of-range newPos, is printed and leaves the dialog open.
     */
    private void onTimeSelected(int newPos, OneRecordDateSelectDialog dialog) {
        try {
            DateRecord record = records.get(newPos);
            if (null != record) {
                if (record.getOneSecondRecordCount() == 0) {
                    ToastUtil.show(mContext, mContext.getString(R.string.one_second_no_record));
                    return;
                }
                selectedIndex = newPos;
                updateTimeContent();
                if(selectedIndex == 0){
                    startTime = 0;
                    endTime = 0;
                }else {
                    startTime = DateTimeUtil.getTimestamp("yyyy-MM-dd", record.getStartTime());
                    endTime = DateTimeUtil.getTimestamp("yyyy-MM-dd", record.getEndTime());
                }
            }
            dialog.dismiss();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void updateTimeContent() {
        if (timeNames != null && timeNames.length > 0) {
            final String newValue = timeNames[selectedIndex];
            if (timeContentView != null && !TextUtils.isEmpty(newValue)) {
                timeContentView.setText(newValue);
            }
        }
    }

    /**
     * An empty name keeps the current label, and saveSoundName then stores that existing label
     * again.
     */
    @Override
    public void onSoundSwitched(int oldPos, String newValue) {
        if (!TextUtils.isEmpty(newValue)) {
            soundContentView.setText(newValue);
        }
        saveSoundName();
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    /**
     * Reads the label instead of taking a parameter, so it must be called after the label has been
     * updated.
     */
    private void saveSoundName() {
        ProfileUtil.setSoundNameKey(soundContentView.getText().toString());
    }
}
