/*
 * Shows a chart screen for the record type in mType, picking header colour, icon, title, help
 * visibility and axis unit from AnalysisUtil arrays indexed by that type, so mType must be set
 * before onCreate runs. For types 6–9 in portrait, three AnalysisChartFragment pages are built and
 * a radio group switches between them by tag; every other case builds one page. onCreate starts a
 * data task (the pregnancy task for types 10–13, the baby task otherwise); its completion callback
 * closes the loading dialog. Broadcasts can close the screen, relabel the age tabs or chain the
 * guide popups. ageFlags holds item toggles that fragments read through getCheckedItems.
 */
package com.garritro.babyhealth.biz.analysis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.analysis.fragment.AnalysisChartFragment;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetBabyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetPregnancyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.biz.analysis.widget.AnalysisCorrectiveGestationAgePopupWindow;
import com.garritro.babyhealth.biz.analysis.widget.AnalysisGuidePopupWindow;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝生长线图
 * 
 */
@Route(path = "/analysis/chart")
public class AnalysisActivity extends BaseActivity implements AnalysisChartFragment.AnalysisChartFragmentInteractionListener {

    /**
     * Log tag for the fragment-switching and broadcast messages.
     */
    private static final String TAG = AnalysisActivity.class.getSimpleName();

    private static final String TYPE_KEY = "AnalysisType";

    private static final String LANDSCAPE_KEY = "AnalysisLandscape";

    private static final String SHOW_NORMAL_AGE_KEY = "AnalysisIsShowNormalAgeData";

    /**
     * Stored flag that limits the fetal movement tip to a single showing in showFetalMovementTip.
     */
    private static final String FETAL_MOVEMENT_TIP_KEY = "fetal_movement_tip_show";

    private Button backButton = null;

    private Button helpButton = null;

    private Button rotateButton = null;

    private Button detailButton = null;

    private ImageView analysisImage = null;

    private TextView analysisText = null;

    private RadioGroup radioGroup = null;

    private TextView yAxisTitle = null;

    /**
     * Page now visible in the container. The radio listener compares against it to decide what to
     * show and hide, and the add-record button forwards clicks to it.
     */
    private Fragment currentFragment = null;

    private LinearLayout radioGroupLayout = null;

    private View fragmentContainer = null;

    private View noDataSemitransparent = null;

    private View noDataLayout = null;

    private TextView noDataHint = null;

    private Button noDataAddButton = null;

    private View fragmentBottomLayout = null;

    private Button showCorrectiveAgeButton = null;

    private Button showNormalAgeButton = null;

    private Button rotateBottomButton = null;

    /**
     * Pages indexed by radio tag position. Index 0 is always created; indexes 1 and 2 exist only
     * for portrait types 6–9. A radio tag beyond this list would throw in the listener.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Index into AnalysisUtil.COLOR_RES_IDS, ICON_RES_IDS, TITLE_RES_IDS, RULE_URLS and UNITS. A
     * value outside those arrays throws in onCreate.
     */
    @Autowired(name = "type")
    protected int mType = 0;

    /**
     * True selects the full-screen landscape layout, which has a single page, no back button and
     * swipe-back disabled.
     */
    @Autowired(name = "landscape")
    protected boolean mIsLandscape = false;

    /**
     * Seeds the odd entries of ageFlags and the selected state of the normal-age button.
     */
    @Autowired(name = "shownormalagedata")
    protected boolean mIsShowNormalAgeData = false;

    /**
     * Set when the guide popup opens. The next back press consumes it and may show the
     * notification dialog instead of leaving.
     */
    private boolean notificationPromptPending = false;

    private View fetalMovementTip;

    private ImageView logoImage;

    private RadioButton radioButton1;

    private RadioButton radioButton2;

    private RadioButton radioButton3;

    /**
     * Filled only for premature-analysis types, as [true, N, true, N] with N =
     * mIsShowNormalAgeData. For other types it stays empty, so isAgeFlagOn returns true and
     * setAgeFlag does nothing.
     */
    private ArrayList<Boolean> ageFlags = new ArrayList<>();

    /**
     * Acts only for types 6 and 7, and only when BabyDateUtil.isCloseView passes for 103.
     * saveWeekData is called before the popup opens, and the pending flag makes the next back
     * press check notification permission.
     */
    private void showGuideIfNeeded() {
        if (mType == 7 || mType == 6) {
            if (BabyDateUtil.isCloseView(mContext, 103)) {
                notificationPromptPending = true;
                BabyDateUtil.saveWeekData(mContext, 103);
                createGuidePopup().toggleShowing();
            }
        }
    }


    /**
     * Closes the dialog that owns the clicked view, then opens the system notification settings.
     */
    private void onNotificationSettingClick(View view) {
        DialogUtil.cancelDialog(view);
        Util.gotoNotificationSetting(mContext);
    }

    private void setAgeButtonBackgrounds(int correctiveBg, int normalBg) {
        showCorrectiveAgeButton.setBackground(getResources().getDrawable(correctiveBg));
        showNormalAgeButton.setBackground(getResources().getDrawable(normalBg));
    }

    /**
     * All three radio buttons get the same colour state list, so the checked tab's colour comes
     * from the selector.
     */
    private void setRadioTextColors(int colorResId) {
        radioButton1.setTextColor(getResources().getColorStateList(colorResId));
        radioButton2.setTextColor(getResources().getColorStateList(colorResId));
        radioButton3.setTextColor(getResources().getColorStateList(colorResId));
    }

    /**
     * Premature types shift the tab ranges: the first tab becomes gestational weeks 20–40,
     * followed by 0–1 and 1–3 years. Other types show 0–1, 1–3 and 3–7 years. Only the labels
     * change; the pages behind each tag stay the same.
     */
    private void updateRadioButtonLabels() {
        if (AnalysisUtil.isPrematureAnalysis(mType)) {
            ((RadioButton) findViewById(R.id.analysis_radio_button1)).setText("胎龄20-40周");
            ((RadioButton) findViewById(R.id.analysis_radio_button2)).setText("0-1岁");
            ((RadioButton) findViewById(R.id.analysis_radio_button3)).setText("1-3岁");
        } else {
            ((RadioButton) findViewById(R.id.analysis_radio_button1)).setText("0-1岁");
            ((RadioButton) findViewById(R.id.analysis_radio_button2)).setText("1-3岁");
            ((RadioButton) findViewById(R.id.analysis_radio_button3)).setText("3-7岁");
        }
    }

    public void backOnClick(View v) {
        onBackPressed();
    }

    /**
     * Chart fragments call this to switch the overlay. When hasData is true, the semitransparent
     * layer and hint layout are shown; when false, both are hidden.
     */
    @Override
    public void onDataStateChanged(AnalysisChartFragment fragment, boolean hasData, int hintId, boolean showAdd) {
        if (hasData) {
            noDataSemitransparent.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            // With a null fragment the type stays 0, so the no-add hint branch cannot be taken.
            int type = 0;
            if (fragment != null) {
                type = fragment.getAnalysisType();
            }
            // A fragment type of 10 or more on a profile that isn't pregnant forces the no-add
            // hint and hides the add button, whatever showAdd says.
            if (type >= 10 && !ProfileUtil.isPregnant(mContext)) {
                noDataHint.setText(Util.getHtml(mContext.getString(R.string.analysis_no_data_hint_no_add)));
                showAdd = false;
            } else {
                noDataHint.setText(Util.getHtml(mContext.getString(hintId)));
            }
            if (showAdd) {
                noDataAddButton.setVisibility(View.VISIBLE);
            } else {
                noDataAddButton.setVisibility(View.INVISIBLE);
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
            noDataSemitransparent.setVisibility(View.GONE);
        }
    }

    public void detailOnClick(View v) {
        // Types 10 and up get an extra label prefix in the event name.
        StatisticsUtil.onEvent(mContext, "analysis", (mType >= 10 ? "孕期" : "") + mContext.getString(AnalysisUtil.TITLE_RES_IDS[mType]) + "统计页-查看详细数据点击");

        // Types 11 and 12 open their own detail screen; every other type opens the day record
        // screen with argument 5.
        if (mType == 11 || mType == 12) {
            RouterUtil.openAnalysisDetail(mType);
        } else {
            RouterUtil.openDayRecord(5, null);
        }
    }

    @Override
    public void finish() {
        // When the current configuration is landscape, portrait is requested before the normal
        // finish runs.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.finish();
    }

    public void helpOnClick(View v) {
        // Opening help hides the fetal movement tip for the rest of this screen's life.
        if (fetalMovementTip != null) {
            fetalMovementTip.setVisibility(View.GONE);
        }
        RouterUtil.openAnalysisHelp(mContext, mType);
    }

    @Override
    public ArrayList<Boolean> getCheckedItems() {
        // Returns the live list rather than a copy, so fragments holding it see later setAgeFlag
        // changes.
        return ageFlags;
    }

    public AnalysisCorrectiveGestationAgePopupWindow createCorrectiveAgePopup() {
        return new AnalysisCorrectiveGestationAgePopupWindow(this);
    }

    public AnalysisGuidePopupWindow createGuidePopup() {
        return new AnalysisGuidePopupWindow(this);
    }

    public void showFetalMovementTip() {
        // Acts only for type 10. The flag is saved right after the tip is shown, so later visits
        // skip it.
        if (mType == 10 && fetalMovementTip != null) {
            if (!ProfileUtil.isKeyFlagSaved(FETAL_MOVEMENT_TIP_KEY)) {
                fetalMovementTip.setVisibility(View.VISIBLE);
                ProfileUtil.setKeyFlagSaved(FETAL_MOVEMENT_TIP_KEY);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: after the guide popup, the first back press clears the flag. If notifications
        // are off, a dialog appears and the screen stays, so a second back press (flag now false)
        // is needed to leave.
        if (notificationPromptPending) {
            notificationPromptPending = false;
            if (!Util.isNotificationEnabled(mContext)) {
                final AnalysisActivity activity = this;
                DialogUtil.showCustomAlertDialog(mContext, getString(R.string.push_dialog_content), null,
                        getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatisticsUtil.onClick(v);
                                DialogUtil.cancelDialog(v);
                            }
                        }, getString(R.string.push_dialog_gotoopen), v -> activity.onNotificationSettingClick(v), false);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every findViewById below needs the content view that super.onCreate sets up, so these
        // lookups must follow that call.
        setMaskViewBackgroundColor(R.color.analysis_grow_mask_color);

        backButton = findViewById(R.id.analysis_back);
        helpButton = findViewById(R.id.analysis_help);
        rotateButton = findViewById(R.id.analysis_rotate);
        detailButton = findViewById(R.id.analysis_detail);
        analysisImage = findViewById(R.id.analysis_image);
        analysisText = findViewById(R.id.analysis_text);
        yAxisTitle = findViewById(R.id.analysis_y_axis_title);
        radioGroupLayout = findViewById(R.id.analysis_radio_group_layout);
        radioGroup = findViewById(R.id.analysis_radio_group);
        fragmentContainer = findViewById(R.id.analysis_base_fragment_container);
        noDataSemitransparent = findViewById(R.id.analysis_base_no_data_semitransparent);
        noDataLayout = findViewById(R.id.analysis_base_no_data_layout);
        noDataHint = findViewById(R.id.analysis_base_no_data_hint);
        noDataAddButton = findViewById(R.id.analysis_base_no_data_add);
        fragmentBottomLayout = findViewById(R.id.analysis_base_fragment_bottom_layout);
        showCorrectiveAgeButton = findViewById(R.id.analysis_show_corrective_age);
        showNormalAgeButton = findViewById(R.id.analysis_show_normal_age);
        rotateBottomButton = findViewById(R.id.analysis_rotate_bottom);
        fetalMovementTip = findViewById(R.id.tip_fetal_movement);
        logoImage = findViewById(R.id.yxy_logo_iv);
        radioButton1 = findViewById(R.id.analysis_radio_button1);
        radioButton2 = findViewById(R.id.analysis_radio_button2);
        radioButton3 = findViewById(R.id.analysis_radio_button3);
        // Forwards add-record clicks to whichever page is current, and only when it is a chart
        // fragment.
        noDataAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (currentFragment != null && currentFragment instanceof AnalysisChartFragment) {
                    ((AnalysisChartFragment) currentFragment).onAddRecordClick(v);
                }
            }
        });

        // These array reads are the first use of mType; an out-of-range type fails here.
        int backgroundRes = AnalysisUtil.COLOR_RES_IDS[mType];
        int icon = AnalysisUtil.ICON_RES_IDS[mType];
        int text = AnalysisUtil.TITLE_RES_IDS[mType];
        // The help button appears only when the type has a rule URL.
        helpButton.setVisibility(TextUtils.isEmpty(AnalysisUtil.RULE_URLS[mType]) ? View.GONE : View.VISIBLE);
        int detailButtonVisibility;
        int groupVisibility = View.GONE;
        // Default tab. For portrait types 6–9 it is replaced by the button whose tag equals
        // AnalysisUtil.getAgeStage(mType): a stage of 2 selects the tag "2" button, which must
        // exist in the group or getId is called on null.
        int checkId = R.id.analysis_radio_button1;
        if (mType >= 6 && mType <= 9) {
            rotateButton.setVisibility(View.VISIBLE);
            if (!mIsLandscape) {
                groupVisibility = View.VISIBLE;
                detailButtonVisibility = View.VISIBLE;
                int ageStage = AnalysisUtil.getAgeStage(mType);
                checkId = radioGroup.findViewWithTag(ageStage + "").getId();
            } else {
                detailButtonVisibility = View.GONE;
            }

            // The background colour and tab colours follow the child's gender. An unknown gender
            // takes the girl colours but keeps the default age-button drawables.
            if (UserInforUtil.isBoy()) {
                backgroundRes = R.color.analysis_boy_bg;
                setRadioTextColors(R.color.analysis_radio_boy_text_color);
                setAgeButtonBackgrounds(R.drawable.analysis_show_corrective_boy_age, R.drawable.analysis_show_normal_boy_age);
            } else if (UserInforUtil.isGirl()) {
                backgroundRes = R.color.analysis_girl_bg;
                setRadioTextColors(R.color.analysis_radio_girl_text_color);
                setAgeButtonBackgrounds(R.drawable.analysis_show_corrective_girl_age, R.drawable.analysis_show_normal_girl_age);
            } else {
                backgroundRes = R.color.analysis_girl_bg;
                setRadioTextColors(R.color.analysis_radio_girl_text_color);
            }
            logoImage.setVisibility(View.VISIBLE);
        } else if (mType >= 11 && mType <= 12) {
            if (!mIsLandscape) {
                detailButtonVisibility = View.VISIBLE;
                groupVisibility = View.INVISIBLE;
            } else {
                detailButtonVisibility = View.GONE;
            }
            if (mType == 11 || mType == 12) {
                rotateButton.setVisibility(View.VISIBLE);
            } else {
                rotateButton.setVisibility(View.GONE);
            }
            // If swapping the detail background throws, the error is only printed and setup
            // continues.
            try {
                detailButton.setBackgroundResource(R.drawable.analysis_detail_pregnancy);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            // Other types hide the detail button and tab group with INVISIBLE (which keeps the
            // header layout) and hide the rotate button entirely.
            detailButtonVisibility = View.INVISIBLE;
            groupVisibility = View.INVISIBLE;
            rotateButton.setVisibility(View.GONE);
        }
        findViewById(R.id.analysis_layout).setBackgroundResource(backgroundRes);
        analysisImage.setBackgroundResource(icon);
        analysisText.setText(text);
        detailButton.setVisibility(detailButtonVisibility);
        radioGroupLayout.setVisibility(groupVisibility);

        // The y-axis unit shows for types below 5, above 12, or equal to 10. For example, type 3
        // shows UNITS[3] and type 7 hides the title.
        if (mType < 5 || mType > 12 || mType == 10) {
            yAxisTitle.setVisibility(View.VISIBLE);
            yAxisTitle.setText(AnalysisUtil.UNITS[mType]);
        } else {
            yAxisTitle.setVisibility(View.INVISIBLE);
        }

        // Page 0 is always built and carries the landscape flag. Landscape never builds pages 1
        // and 2, so only tag "0" is used there.
        fragments.add(AnalysisChartFragment.newInstance(mType, 0, mIsLandscape));
        if (!mIsLandscape && mType >= 6 && mType <= 9) {
            fragments.add(AnalysisChartFragment.newInstance(mType, 1, false));
            fragments.add(AnalysisChartFragment.newInstance(mType, 2, false));
            updateRadioButtonLabels();
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                StatisticsUtil.onCheckedChanged(group, checkedId);
                // The checked button's tag string is parsed into the page index, which also serves
                // as the fragment tag.
                int position = Util.parseInt((String) group.findViewById(checkedId).getTag());
                Fragment tmp = getSupportFragmentManager().findFragmentByTag(position + "");

                LogUtil.i(TAG, "onCheckedChanged position[" + position + "] fragment[" + tmp + "] mCurrentFragment[" + AnalysisActivity.this.currentFragment + "]");
                // A page not yet in the fragment manager is added under its tag. Example: the
                // first switch from tag "0" to "1" adds fragments[1] as "1", shows it, hides
                // fragments[0] and makes it current.
                if (tmp == null) {
                    tmp = fragments.get(position);
                    if (!tmp.isAdded() && AnalysisActivity.this.currentFragment != tmp) {
                        add(R.id.analysis_base_fragment_container, tmp, position + "");
                    }
                }

                if (AnalysisActivity.this.currentFragment != tmp) {
                    show(tmp);
                    if (AnalysisActivity.this.currentFragment != null) {
                        hide(AnalysisActivity.this.currentFragment);
                    }
                    AnalysisActivity.this.currentFragment = tmp;
                }
            }
        });
        // Runs after the listener and page list are ready, so the listener's add/show logic places
        // the initial page.
        radioGroup.check(checkId);

        // Registered here and unregistered in onDestroy, so the receiver lives only as long as the
        // screen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadcastRecordAdd");
        intentFilter.addAction("premature_open_update");
        intentFilter.addAction("expected_date_update");
        intentFilter.addAction("expected_date_update");
        intentFilter.addAction("show_guide3_popwindow");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, receiver, intentFilter);

        if (mIsLandscape) {
            // Landscape hides the back button and the icon, nudges the title and container
            // margins, and turns off swipe-back.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            backButton.setVisibility(View.GONE);
            UIUtil.setRelativeLayoutMargin(analysisText, 0, 10, 0, 0);
            UIUtil.setRelativeLayoutMargin(fragmentContainer, 0, -20, 0, 0);
            setSwipeBackEnable(false);
            analysisImage.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            analysisImage.setVisibility(View.VISIBLE);
        }

        if (AnalysisUtil.isPrematureAnalysis(mType)) {
            // Two passes give four entries: index 0 and 2 are true, index 1 and 3 copy
            // mIsShowNormalAgeData.
            for (int i = 0; i < 2; ++i) {
                ageFlags.add(true);
                ageFlags.add(mIsShowNormalAgeData);
            }
        }

        // The portrait bottom bar replaces the header's rotate button and icon. The corrective and
        // normal-age buttons appear only for premature types.
        if (mType >= 6 && mType <= 9 && !mIsLandscape) {
            analysisImage.setVisibility(View.GONE);
            rotateButton.setVisibility(View.GONE);
            detailButton.setText("详细数据");
            fragmentBottomLayout.setVisibility(View.VISIBLE);
            if (AnalysisUtil.isPrematureAnalysis(mType)) {
                showCorrectiveAgeButton.setVisibility(View.VISIBLE);
                showNormalAgeButton.setVisibility(View.VISIBLE);
                showNormalAgeButton.setSelected(mIsShowNormalAgeData);
            } else {
                showCorrectiveAgeButton.setVisibility(View.GONE);
                showNormalAgeButton.setVisibility(View.GONE);
            }
        } else {
            detailButton.setBackgroundResource(R.drawable.analysis_detail);
            fragmentBottomLayout.setVisibility(View.GONE);
        }

        // The loading dialog is shown in landscape, or when showCorrectiveAgeDialog returns false.
        if (!mIsLandscape && AnalysisUtil.showCorrectiveAgeDialog(mContext, mType)) {
        } else {
            DialogUtil.showLoadingDialog(mContext);
        }

        if (mType >= 10 && mType <= 13) {
            // Types 10–13 fetch through the pregnancy task; every other type uses the baby task.
            dataTask = AnalysisGetPregnancyDataTask.getPregnancyInstance();
        } else {
            dataTask = AnalysisGetBabyDataTask.getBabyInstance();
        }
        // The listener is attached before start(), so callbacks raised during start reach this
        // screen.
        dataTask.addListener(dataTaskListener);
        dataTask.start(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching the listener stops the task from calling back into a destroyed activity.
        if (dataTask != null) {
            dataTask.removeListener(dataTaskListener);
        }
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through onBackPressed so the notification prompt logic
        // still applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftButtonClick(View v) {
        onBackPressed();
    }

    private AnalysisGetDataTask dataTask = null;

    /**
     * Progress callbacks are ignored. On completion the loading dialog is dismissed unless the
     * screen is paused or a popup is showing, in which case it stays open.
     */
    private AnalysisGetDataTask.GetAnalysisDataTaskListener dataTaskListener = new AnalysisGetDataTask.GetAnalysisDataTaskListener() {
        @Override
        public void onSyncProgress(boolean syncOtherAgeSuccess, boolean syncHead1RecordSuccess, boolean syncHeightsRecordSuccess, boolean syncHead2RecordSuccess, boolean syncWeightRecordSuccess, boolean syncBMIRecordSuccess, boolean syncFetuseLastMens, boolean isFinish) {

        }

        @Override
        public void onSyncComplete(boolean syncOtherAgeSuccess, boolean syncHead1RecordSuccess, boolean syncHeightsRecordSuccess, boolean syncHead2RecordSuccess,
                                   boolean syncWeightRecordSuccess, boolean syncBMIRecordSuccess, boolean syncFetuseLastMens, boolean isFinish) {

            if (AnalysisActivity.this.isPaused() || AnalysisActivity.this.isShowingPopupWindow()) {
            } else {
                DialogUtil.dismissLoadingDialog(AnalysisActivity.this.mContext);
            }
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals("BroadcastRecordAdd")) {
                    // Defaults to true, so only an explicit false extra removes every page and
                    // closes the screen.
                    boolean isForm = intent.getBooleanExtra("is_from_record_tab", true);
                    LogUtil.i(TAG, "onReceive BROADCAST_RECORD_ADD isFromRecord[" + isForm + "]");
                    if (!isForm) {
                        LogUtil.i(TAG, "onReceive BROADCAST_RECORD_ADD finish");
                        for (BaseFragment fragment : fragments) {
                            remove(fragment);
                        }
                        finish();
                    }
                } else if ("premature_open_update".equals(intent.getAction()) || "expected_date_update".equals(intent.getAction())) {
                    // Both date update broadcasts only refresh the tab labels.
                    updateRadioButtonLabels();
                } else if ("show_guide3_popwindow".equals(intent.getAction())) {
                    // When the extra is true, a portrait premature type whose
                    // "PopTipAnalysisGrowCorrective" status is set shows the corrective-age popup
                    // first and clears that status. The guide check then runs once the popup is
                    // dismissed, so the two never overlap.
                    boolean showProductPopWindow = intent.getBooleanExtra("show_guide3_popwindow_data", false);

                    if (showProductPopWindow) {
                        if (!mIsLandscape && AnalysisUtil.isPrematureAnalysis(mType) && getPopupWindowShowStatus("PopTipAnalysisGrowCorrective")) {
                            setPopupWindowShowStatus(false);
                            AnalysisCorrectiveGestationAgePopupWindow correctiveGestationAgePopupWindow = createCorrectiveAgePopup();
                            correctiveGestationAgePopupWindow.toggleShowing();
                            correctiveGestationAgePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    showGuideIfNeeded();
                                }
                            });
                        } else {
                            showGuideIfNeeded();
                        }
                    }
                }
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are sent on every resume, including returns from help or detail screens.
        StatisticsUtil.onEvent(mContext, "analysis", AnalysisUtil.getStatisticsPageName(mContext, mType, -1));
        StatisticsUtil.onGioStatisticalDetailEvent(AnalysisUtil.getUnitCode(mType, -1));
    }

    public void rotateOnClick(View v) {
        // In landscape this closes the full-screen copy. In portrait it reopens this route in
        // landscape and passes index 1 of ageFlags, so the normal-age choice carries over.
        if (mIsLandscape) {
            finish();
        } else {
            StatisticsUtil.onEvent(mContext, "analysis", mContext.getString(AnalysisUtil.TITLE_RES_IDS[mType]) + "统计页-全屏按钮点击");
            RouterUtil.openChartWithOptions(mType, true, isAgeFlagOn(1));
        }
    }

    public void showCorrectiveAgeOnClick(View v) {
    }

    public boolean isAgeFlagOn(int pos) {
        // Indexes past the list return true. For example, any index on a non-premature type's
        // empty list gives true.
        if (pos < ageFlags.size()) {
            return ageFlags.get(pos);
        }
        return true;
    }

    public void showNormalAgeOnClick(View v) {
        // Example: with N false, status becomes true, index 1 is stored, the button becomes
        // selected, and each page gets updateItemState(1, true).
        boolean status = !isAgeFlagOn(1);
        StatisticsUtil.onEvent(mContext, "analysis", mContext.getString(AnalysisUtil.TITLE_RES_IDS[mType]) + "统计页-实际月龄按钮点击");
        setAgeFlag(1, status);
        showNormalAgeButton.setSelected(status);

        // Every page is cast to AnalysisChartFragment, which holds because onCreate only adds that
        // class to the list.
        for (BaseFragment fragment : fragments) {
            ((AnalysisChartFragment) fragment).updateItemState(1, status);
        }
    }

    public void setAgeFlag(int pos, boolean flag) {
        // Writes past the list are ignored, so non-premature types keep no toggle state.
        if (pos < ageFlags.size()) {
            ageFlags.set(pos, flag);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_analysis;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    protected int getUnspecifiedValue() {
        return -1;
    }
}
