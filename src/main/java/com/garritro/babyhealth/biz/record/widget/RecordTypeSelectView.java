/*
 * Bottom-sheet panel for picking which kind of record to add for a chosen day. The host hands it
 * the sheet through setBottomSheetDialog and the day through setSelectTimeMillis, and may switch
 * modes with update. It then calls updateView, which decides whether the "每天1秒钟" tile (type 49) is
 * offered, sizes the grid and fills it with either the pregnancy list or the parenting list. A tap
 * sends guests to a login prompt, sends type 49 to the one-second screen and sends other types to
 * the add-record screen at mSelectTimeMillis, then closes the sheet. updateView depends on
 * onFinishInflate having already looked up mGrid and mTypeView.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.RecordHomeActivity;
import com.garritro.babyhealth.biz.record.model.RecordGridInfor;
import com.garritro.babyhealth.biz.record.uitl.MinutesRecordUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordTypeSelectView extends BaseRelativeLayout implements View.OnClickListener{



    /**
     * Label above the grid; updateView sets it to the pregnancy or the parenting caption.
     */
    private TextView mTypeView;

    /**
     * Sheet that hosts this view; dismissDialog does nothing while it is null.
     */
    private BottomSheetDialog mBottomSheetDialog;

    private GridView mGrid;

    private RecordGridAdapter mGridAdapter;

    /**
     * Type of the last tapped tile, kept so the click handler can branch on it and pass it to the
     * router.
     */
    private int mSelectType = -1;

    /**
     * 选择记录对应的时间戳
     */
    private long mSelectTimeMillis = 0;

    /**
     * Keeps the constructor context because the click handlers use it for dialogs and for routing.
     */
    public RecordTypeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private boolean mIsEditMode = false;

    /**
     * Starts from the stored profile in onFinishInflate; update can change it, and it is read only
     * in updateView.
     */
    private boolean mIsPregnancyStatus = false;

    private Context mContext;
    /**
     * Whether the type-49 tile is included. updateView recomputes it before each rebuild of the
     * grid.
     */
    private boolean show1Second = true;

    /**
     * 获得所选时间戳当天、与当前时刻相同的时间
     *
     * @return 当天的某时
     */
    private long getSelectTimestamp(long timestamp) {
        // Takes how far "now" is into today and moves that offset onto the start of the chosen
        // day. For example, if it is 14:30 and the chosen day is read at 09:00, ts is 52,200,000
        // ms and the result is 14:30 on the chosen day. A timestamp of zero or less returns the
        // current time.
        long nowMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long ts = nowMillis - calendar.getTimeInMillis();
        if (timestamp > 0) {
            calendar.setTimeInMillis(timestamp);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis() + ts;
        } else {
            return nowMillis;
        }

    }


    /**
     * Builds the parenting grid from four arrays that are read at the same index (icon, pressed
     * icon, title, type), so all four must stay the same length and in the same order.
     */
    private void initGridInfor(){

        int[] src = new int[] {
                R.drawable.selector_breastfeed, R.drawable.selector_bottle, R.drawable.selector_formula,
                R.drawable.selector_additional, R.drawable.selector_sleep, R.drawable.selector_defecate,
                R.drawable.selector_grow, R.drawable.selector_pphoto, R.drawable.selector_symptom,
                R.drawable.selector_temperature, R.drawable.selector_medicine,R.drawable.record_0};

        int[] pressSrc = new int[] {
                R.drawable.ic_breastfeed_press, R.drawable.ic_bottle_press,
                R.drawable.ic_formula_press, R.drawable.ic_additional_press,
                R.drawable.ic_sleep_press, R.drawable.ic_defecate_press,
                R.drawable.ic_grow_press, R.drawable.ic_pphoto_on,
                R.drawable.ic_symptom_press, R.drawable.ic_temperature_press,
                R.drawable.ic_medicine_press,R.drawable.record_0};

        String[] title = new String[]{
                "哺乳","瓶喂母乳","配方奶","辅食","睡眠",
                "臭臭","生长发育","随意记","不舒服","体温",
                "用药" ,"每天1秒钟"};

        // 记录类型，49 为每天1秒钟
        int[] typeArr = new int[]{
                1,3,
                2,4,6,
                5,7,8,
                13,15,14,
                49
        };

        List<RecordGridInfor> items = new ArrayList<RecordGridInfor>();
        // The loop bound comes from src. When show1Second is false the type-49 entry is skipped,
        // which leaves 11 tiles instead of 12. Every tile starts unselected.
        for (int i = 0, dslen = src.length; i < dslen; i++) {
            if(!show1Second && typeArr[i] == 49) {
                continue;
            }
            RecordGridInfor recordGridInfor = new RecordGridInfor(title[i], src[i], pressSrc[i], typeArr[i]);
            recordGridInfor.setSelected(false);
            items.add(recordGridInfor);
        }

        // Each call replaces the adapter, so the grid shows only the newest list.
        mGridAdapter = new RecordGridAdapter(getContext(),items);
        mGrid.setAdapter(mGridAdapter);
    }


    /**
     * Pregnancy version of initGridInfor, built from the same four parallel arrays. It gives 5
     * tiles, or 4 when type 49 is hidden.
     */
    private void initPregnancyGridInfor(){

        int[] src = new int[] {
                R.drawable.selector_pgrow,R.drawable.selector_pmedicine, R.drawable.selector_beat,
                R.drawable.selector_pphoto
                ,R.drawable.record_0};

        int[] pressSrc = new int[] {
                R.drawable.ic_abdomen_on, R.drawable.ic_pmedicine_on,
                R.drawable.ic_beat_on, R.drawable.ic_pphoto_on
                ,R.drawable.record_0};

        String[] title = new String[]{
                "体重腹围","药品营养剂","胎动计数",
                "随意记","每天1秒钟" };

        // 孕期记录类型，49 为每天1秒钟
        int[] typeArr = new int[]{
                50,51,52,
                53,49
        };

        List<RecordGridInfor> items = new ArrayList<RecordGridInfor>();
        for (int i = 0, dslen = src.length; i < dslen; i++ ) {
            if(!show1Second && typeArr[i] == 49) {
                continue;
            }
            RecordGridInfor recordGridInfor = new RecordGridInfor(title[i],src[i], pressSrc[i], typeArr[i]);
            recordGridInfor.setSelected(false);
            items.add(recordGridInfor);
        }

        mGridAdapter = new RecordGridAdapter(getContext(),items);
        mGrid.setAdapter(mGridAdapter);
    }


    /**
     * Closes the sheet when both the context and the sheet are set. Any failure while dismissing
     * is only printed.
     */
    public void dismissDialog(){
        try {
            if (mContext != null && mBottomSheetDialog != null){
                mBottomSheetDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        dismissDialog();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Pregnancy mode is first read from the stored profile here; a later update call can
        // replace it before updateView.
        mIsPregnancyStatus = ProfileUtil.isPregnant(BaseApplication.getContext());

        mTypeView = findViewById(R.id.record_type);
        findViewById(R.id.iv_down).setOnClickListener(this);
        findViewById(R.id.other_area_view).setOnClickListener(this);
        mGrid = (GridView) findViewById(R.id.grid);

        if(mGrid != null) {
            mGrid.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mGrid, View.VISIBLE);
            mGrid.setFocusable(true);
            mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    StatisticsUtil.onItemClick(parent, view, position, id);
                    // A quick second tap on a tile is ignored, so one gesture cannot open two
                    // screens.
                    if(ButtonClickUtil.isFastDoubleClick(view)){
                        return;
                    }

                    if(mGridAdapter != null) {
                        RecordGridInfor item = (RecordGridInfor) mGridAdapter.getItem(position);
                        if (item != null) {

                            mSelectType = item.geType();
                            // Type 49 returns early in both branches, so the delayed dismiss below
                            // never runs for it. A guest sees the login prompt while the sheet
                            // stays open; a signed-in user's sheet closes at once.
                            if(mSelectType == 49){
                                if (UserInforUtil.isGuest()) {
                                    DialogUtil.needLoginDialog(mContext, mContext.getResources().getString(R.string.one_sec_guest_warning));
                                }else {
                                    if(mContext != null) {
                                        StatisticsUtil.onEvent(mContext,"record",EventContants.getOneSecondRecordEvent());
                                        // mContext is cast to Activity, so this view must be
                                        // inflated with an Activity context.
                                        RouterUtil.openOneSecondSelect((Activity) mContext, String.valueOf(mSelectTimeMillis), 1);
                                    }
                                    dismissDialog();
                                }
                                return;
                            }

                            // For other types a guest gets the login prompt, worded for pregnancy
                            // or parenting, and the sheet stays open.
                            if(UserInforUtil.isGuest()) {
                                boolean isPregnant = ProfileUtil.isPregnant(mContext);
                                DialogUtil.needLoginDialog(mContext, mContext.getResources().getString(isPregnant?R.string.record_pregnancy_guest_warning:R.string.record_guest_warning));
                                return;
                            }else {
                                RouterUtil.openAddRecordAt(mSelectType, mSelectTimeMillis,true);
                            }
                        }

                        /**
                         * 延迟关闭弹窗
                         */
                        mGrid.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        }, 500);
                    }
                }
            });

        }
    }

    public void setBottomSheetDialog(BottomSheetDialog bottomSheetDialog) {
        mBottomSheetDialog = bottomSheetDialog;
    }


    /**
     * Stores the chosen day at the current time of day, following the rule in getSelectTimestamp.
     */
    public void setSelectTimeMillis(long selectTimeMillis) {
        mSelectTimeMillis = getSelectTimestamp(selectTimeMillis);
    }

    /**
     * Only stores the flag; the grid changes on the next updateView.
     */
    public void update(boolean isPregnancyStatus){
        mIsPregnancyStatus = isPregnancyStatus;
    }


    public void updateView(){
       // If no day has been set yet and the host is RecordHomeActivity, the day comes from the
       // activity's selected time.
       if (0 == mSelectTimeMillis &&  mContext instanceof RecordHomeActivity) {
           mSelectTimeMillis = getSelectTimestamp(((RecordHomeActivity) mContext).getSelectedTime());
       }
       show1Second = true;
       // The type-49 tile is offered only when the chosen day is today and there is no one-second
       // record for today yet. Any other day hides it.
       if(DateTimeUtil.isSameDay(mSelectTimeMillis, DateTimeUtil.getCurrentTimestamp())){
           if(MinutesRecordUtil.countRecords(mContext) > 0){
               if(MinutesRecordUtil.hasRecordOn(mContext, DateTimeUtil.format("yyyy-MM-dd", mSelectTimeMillis))){
                   show1Second = false;
               }
           }
       }else{
           show1Second = false;
       }

        // The cast requires the grid's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mGrid.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(getContext());
        if(mIsPregnancyStatus){
            // The pregnancy grid is 180 dp tall when type 49 is shown and 90 dp when it is hidden;
            // the parenting grid is always 290 dp.
            layoutParams.height = ScreenUtil.dip2px(getContext(), show1Second?180:90);
            mGrid.setLayoutParams(layoutParams);
            mTypeView.setText("孕期记录:");
            initPregnancyGridInfor();
        }else {

            layoutParams.height = ScreenUtil.dip2px(getContext(), 290);
            mGrid.setLayoutParams(layoutParams);
            mTypeView.setText("养育记录:");
            initGridInfor();
        }
    }

}
