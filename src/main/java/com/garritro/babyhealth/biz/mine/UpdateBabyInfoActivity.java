/*
 * Shows one child's profile, passed in through the intent, and lets the user change the avatar,
 * the name and a premature-care switch. onCreate reads the child, finds the views and attaches the
 * switch listener, then loadChildInfo fills either pregnancy or parenting rows and sets the switch
 * from the gestation-week text. Toggling the switch sends the new status to the server through
 * MineNetWorkUtil, and the switch is disabled while the request is pending. The shared
 * ignorePrematureChange flag lets state changes made in code skip that request. The avatar goes
 * through an image picker, an upload and a server update, and event-bus handlers keep the name
 * current or close the page.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.UpdateMemberChild;
import com.garritro.babyhealth.biz.events.PrematureDeliveryChangeEvent;
import com.garritro.babyhealth.biz.home.MineItemChildView;
import com.garritro.babyhealth.biz.mine.events.BindSuccessEvent;
import com.garritro.babyhealth.biz.mine.events.UpdateBabyNameEvent;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.mine.widget.MineNetWorkUtil;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadResultNotifier;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateBabyInfoActivity extends BaseActivity implements View.OnClickListener, MineItemChildView.OnShowPrematureListener {
    /**
     * Intent extra key: launch writes the Child under it, and onCreate reads it back with
     * getSerializableExtra.
     */
    private static final String EXTRA_CHILD_DATA = "childData";
    /**
     * Matched in onActivityResult to recognise the result from the avatar picker.
     */
    private static final int REQUEST_CODE_HEAD_IMAGE = 1000;

    private TextView headerName;
    private CircleImageView headImage;
    private TextView nameText;
    private LinearLayout infoLayout;
    private CheckBox planCheck;
    private LinearLayout switchLayout;
    /**
     * Passed unchanged to every parenting row in fillBabyInfoRows; nothing in this class changes
     * it.
     */
    private int parentingCode = 10;

    /**
     * Paired by index with infoValues in fillBabyInfoRows, so both arrays must keep the same
     * length and order.
     */
    private String[] infoLabels = { "宝宝帐号", "状态", "性别", "分娩方式", "生日", "出生孕周" };
    /**
     * Paired by index with the three values built in fillPregnancyRows.
     */
    private String[] pregnancyLabels = {"宝宝帐号", "状态", "预产期"};
    /**
     * Status values sent to the server and compared against the status reported by rows in
     * onPrematureDeliveryChanged.
     */
    public static final int PREMATURE_OPEN = 1;
    public static final int PREMATURE_CLOSE = 0;

    private Child child;
    private TimerPickerFragment datePicker;

    private RelativeLayout babyLayout;

    /**
     * Holds text in the form number, "周", days; updatePrematureState parses the number before "周"
     * as the week.
     */
    private String gestationWeek; // 孕周

    /**
     * A week strictly below this shows the premature switch; 37 and above hides it.
     */
    public static final int FULL_TERM_WEEK = 37;// 足月刚好 37周
    public static final int FULL_GESTATION_WEEK = 40;// 孕周
    /**
     * Builds "40周0天", which parses back to 40 and so keeps the switch hidden when the week is
     * unknown.
     */
    public static final String DEFAULT_GESTATION_LABEL = FULL_GESTATION_WEEK + "周" + 0 + "天";// 默认孕周
    /**
     * Set by setPlanCheckedSilently just before a change made in code, then consumed and cleared
     * by the next updatePrematureDelivery call, which returns without sending anything.
     */
    private boolean ignorePrematureChange = false; // 忽略本次状态改变(用于重设开关状态时，忽略状态改变)

    /**
     * Delivery type 1 and 2 map to their labels, and any other value maps to unknown. Each row
     * gets its index, the row count, the child, the shared date picker and this activity as its
     * premature listener.
     */
    private void fillBabyInfoRows() {
        String deliveryType = (child.getDeliveryType() == 1) ? "剖宫产"
                : (child.getDeliveryType() == 2) ? "顺产" : "未知";
        String[] infoValues = new String[] {child.getFansno(), "育儿期",
                UserInforUtil.getGenderByType(child.getSex()), deliveryType,
                DateTimeUtil.format(child.getBirthday()), child.getGestationWeek2()};
        for (int i = 0; i < infoLabels.length; ++i) {
            MineItemChildView mineItemChildView = new MineItemChildView(mContext);
            mineItemChildView.initView(i, infoLabels.length, child);
            mineItemChildView.setParentingData(false, i, infoLabels[i], infoValues[i], datePicker,
                    parentingCode, String.valueOf(child.getId()));
            mineItemChildView.setOnShowPrematureListener(this);
            infoLayout.addView(mineItemChildView);
        }
    }

    /**
     * Builds three rows for a child still in pregnancy; no premature listener is registered here,
     * so only updatePrematureState sets the switch.
     */
    private void fillPregnancyRows() {
        String[] infoValues = new String[] {child.getFansno(), "孕期", DateTimeUtil.format(child.getExpectedDate())};
        for (int i = 0; i < pregnancyLabels.length; ++i) {
            MineItemChildView mineItemChildView = new MineItemChildView(mContext);
            mineItemChildView.initView(i, pregnancyLabels.length, child);
            mineItemChildView.setPregnancyData(true, i, pregnancyLabels[i], infoValues[i], datePicker,
                    String.valueOf(child.getId()));
            infoLayout.addView(mineItemChildView);
        }
    }

    /**
     * 加载宝宝信息
     */
    private void loadChildInfo() {
        // With no child nothing is filled, and the views keep the defaults set in onCreate.
        if (null != child) {
            // An empty avatar URL leaves the background image set in onCreate.
            if (!TextUtils.isEmpty(child.getBabyIco())) {
                ImageUtil.displayImage(child.getBabyIco(), headImage,
                        R.drawable.default_head);
            }
            if (!TextUtils.isEmpty(child.getBabyName())) {
                nameText.setText(child.getBabyName());
            }

            // Gestation status 1 selects the pregnancy rows; every other value selects the
            // parenting rows.
            if (child.getGestationStatus() == 1) {
                fillPregnancyRows();
            } else {
                fillBabyInfoRows();
            }
            // Read for both kinds of child, so the switch check below also runs for pregnancy
            // rows.
            gestationWeek = child.getGestationWeek2();
            updatePrematureState();
        }
    }

    /**
     * Example: "35周6天" gives the substring "35", so the week is 35 and the switch is shown. An
     * empty string or "未知" is replaced with the default label and week 40, so the switch is
     * hidden. Text without "周" makes indexOf return -1, and substring throws. The catch leaves the
     * week at 0, so the switch is shown.
     */
    private void updatePrematureState() {
        int week = 0;
        if (TextUtils.isEmpty(gestationWeek) || gestationWeek.equals("未知")) {
            gestationWeek = DEFAULT_GESTATION_LABEL;
            week = FULL_GESTATION_WEEK;
        } else {
            try {
                week = Integer.parseInt(gestationWeek.substring(0, gestationWeek.indexOf("周")));
            } catch (Throwable te) {
                te.printStackTrace();
            }
        }
        updateSwitchVisibility(week);
        // Turning on goes through the silent setter so no request is sent. Turning off calls
        // setChecked directly, and a CompoundButton calls its listener only on a real change, so
        // an already-unchecked switch sends nothing.
        if (child.isPrematureOpen()) {
            setPlanCheckedSilently(true);
        } else {
            planCheck.setChecked(false);
        }
    }

    /**
     * Static entry point that starts the screen; the Child rides in the intent under
     * EXTRA_CHILD_DATA.
     */
    public static void launch(Context context, Child child) {
        Intent intent = new Intent(context, UpdateBabyInfoActivity.class);
        intent.putExtra(EXTRA_CHILD_DATA, child);
        context.startActivity(intent);
    }

    private void updateSwitchVisibility(int week) {
        if (week < FULL_TERM_WEEK) {
            // Each setVisibility is paired with a VdsAgent call that reports the same visibility
            // to the analytics SDK.
            switchLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(switchLayout, View.VISIBLE);
        } else {
            switchLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(switchLayout, View.GONE);
        }
    }

    /**
     * A pending flag swallows exactly one call. Otherwise the switch is disabled before the
     * request so the user cannot toggle again while it is in flight. It is enabled again in
     * onSuccess and in onFailure.
     */
    private void updatePrematureDelivery(int prematureDelivery) {
        if (ignorePrematureChange) {
            ignorePrematureChange = false;
            return;
        }
        setSwitchEnabled(false);// 设置开关禁止滑动
        MineNetWorkUtil.updateChildPrematureDelivery(mContext, String.valueOf(child.getId()), String.valueOf(prematureDelivery), new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
            @Override
            public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String code, String msg, String cache, boolean test) {
                // Only a response with test true and non-null data counts as success. The updated
                // child is posted first, then the local child and the current global child get the
                // new status. After that the change event is posted and MineItemHelper is
                // notified.
                if (test && data != null) {
                    StatisticsUtil.onEvent(mContext, "user_home", "开启早产儿呵护方案成功数");
                    EventBusUtil.post(data.getChild());
                    // Keeping the local copy in step means later isPrematureOpen reads match the
                    // server.
                    child.setPrematureDelivery(prematureDelivery);
                    Child curChild = UserInforUtil.getCurChild();
                    if (null != curChild) {
                        curChild.setPrematureDelivery(prematureDelivery);
                    }
                    EventBusUtil.post(new PrematureDeliveryChangeEvent(prematureDelivery));
                    MineItemHelper.notifyCurrChildChanged(child.getId(), false);
                }
                setSwitchEnabled(true);// 设置开关可以滑动
            }

            @Override
            public void onFailure(int erroCode, String erroMsg) {
                setSwitchEnabled(true);// 设置开关可以滑动
            }

            @Override
            public void onFailureWithException(String strResult, Exception e) {
                // Reports the raw result and exception through the shared notifier, with this
                // listener as the source.
                ResponseErrorNotifier.notifyError(this, strResult, e);
            }
        });
    }

    /**
     * 设置开关为可点击状态，防止切换过程中，手动改变状态
     */
    private void setSwitchEnabled(boolean enabled) {
        // Both clickable and enabled are set so that neither a tap nor a drag can flip the switch.
        planCheck.setClickable(enabled);
        planCheck.setEnabled(enabled);
    }

    /**
     * Closes this page when a bind-success event arrives; it is delivered on the main thread
     * because it calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currPagerFinish(BindSuccessEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * Called by parenting rows. It reapplies the 37-week visibility rule and syncs the switch
     * without sending a request.
     */
    @Override
    public void onPrematureDeliveryChanged(int week, int status) {
        updateSwitchVisibility(week);// 更新开关状态可见性
        if (planCheck != null) {
            setPlanCheckedSilently(status == PREMATURE_OPEN);// true:开启，false:关闭
        }
    }

    /** Sets the switch without triggering updatePrematureDelivery. */
    private void setPlanCheckedSilently(boolean checked) {
        if (planCheck.isChecked() != checked) {
            ignorePrematureChange = true;//忽略开关切换
        }
        planCheck.setChecked(checked);// 更新开关状态
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and null data are ignored.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_CODE_HEAD_IMAGE:
                    // The picker returns the chosen file path under "selected_photo"; an empty
                    // path skips the upload.
                    String photoPath = data.getStringExtra("selected_photo");
                    if (!TextUtils.isEmpty(photoPath)) {
                        // Two steps: upload the file under "app_headpic", then send the returned
                        // server key to update the child's avatar. When the server confirms, the
                        // local child, the image view and listeners are updated. A failed upload
                        // or a failed update leaves the current avatar.
                        UploadUtil.uploadFile(mContext, "app_headpic", new UploadMediaInfo(0, photoPath), false, new UploadResultListener() {
                            @Override
                            public void updateProgress(int progress) {
                                UploadResultNotifier.notifyProgress(this, progress);
                            }

                            @Override
                            public void complete(boolean succeed, String key, String serverKey) {
                                if (succeed) {
                                    MineNetWorkUtil.updateChildBabyIco(mContext, String.valueOf(child.getId()), serverKey, new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
                                        @Override
                                        public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String code, String msg, String cache, boolean test) {
                                            if (test && data != null && data.getChild() != null) {
                                                child.setBabyIco(data.getChild().getBabyIco());
                                                ImageUtil.displayImage(data.getChild().getBabyIco(), headImage, R.drawable.default_head);
                                                EventBusUtil.post(data.getChild());
                                                MineItemHelper.notifyCurrChildChanged(child.getId(), false);
                                            }
                                        }

                                        @Override
                                        public void onFailure(int erroCode, String erroMsg) {

                                        }

                                        @Override
                                        public void onFailureWithException(String strResult, Exception e) {
                                            ResponseErrorNotifier.notifyError(this, strResult, e);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void complete(boolean succeed, String key, String serverKey, String extraKey) {
                                UploadResultNotifier.notifyCompleteWithKeys(this, succeed, key, serverKey, extraKey);
                            }

                            @Override
                            public void listComplete() {
                                UploadResultNotifier.notifyListComplete(this);
                            }
                        }
                        , true);
                    }
                    break;
            }
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Analytics are recorded before the click is handled, for every view.
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        switch (v.getId()) {
            case R.id.baby_layout:
                // Opens the name editor with the current text; the new name comes back through
                // UpdateBabyNameEvent.
                RouterUtil.openEditNameWithChild(mContext, 1, nameText.getText().toString(), child.getId());
                break;
            case R.id.head_image:
                StatisticsUtil.onEvent(mContext, "user_home", "上传宝宝头像");
                // Requests a cropped head image with a 9 by 9 ratio; the result returns under
                // REQUEST_CODE_HEAD_IMAGE.
                Intent intent = new Intent(getApplicationContext(),
                        CaptureImageSelectActivity.class);
                intent.putExtra("content", 1);
                intent.putExtra("headerCrop", true);
                intent.putExtra("width", 9);
                intent.putExtra("height", 9);
                startActivityForResult(intent, REQUEST_CODE_HEAD_IMAGE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        child = (Child) getIntent().getSerializableExtra(EXTRA_CHILD_DATA);
        if (null == child) {
            finish();
        }

        // The date picker is seeded from UserInforUtil.getBabyBirthday(), added under the
        // edit_date_picker container, and shared by every row.
        datePicker = Util.getTimerPickerFragmentBySetTime(APIUtils
                .getTimeByFormat(UserInforUtil.getBabyBirthday()));
        add(R.id.edit_date_picker, datePicker, "edit_date_picker");

        headerName = findViewById(R.id.header_name);
        headerName.setText("宝宝头像");

        headImage = findViewById(R.id.head_image);
        headImage.setImageResource(R.drawable.baby_infant_header_bg);
        headImage.setOnClickListener(this);

        babyLayout = findViewById(R.id.baby_layout);
        babyLayout.setOnClickListener(this);

        nameText = findViewById(R.id.name_value);

        infoLayout = findViewById(R.id.info_layout);
        switchLayout = findViewById(R.id.switch_layout);
        planCheck = findViewById(R.id.plan_check);
        // The listener is attached before loadChildInfo, so the first state sync already goes
        // through the ignore-flag path.
        planCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                StatisticsUtil.onCheckedChanged(compoundButton, isChecked);
                if(isChecked) {//开启
                    updatePrematureDelivery(PREMATURE_OPEN);
                } else {//关闭
                    updatePrematureDelivery(PREMATURE_CLOSE);
                }
            }
        });

        // Must come after the view lookups above, since it writes into those views.
        loadChildInfo();

        // Registered after loading so the subscribers can use the filled views; onDestroy
        // unregisters.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Keeps the name label and the local child in step; an empty name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBabyInfoEvent(UpdateBabyNameEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getBabyName())) {
            nameText.setText(event.getBabyName());
            child.setBabyName(event.getBabyName());
        }
    }

    @Override
    public int getContentView() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.mine_update_baby_info;
    }

    @Override
    public Object getTitleString() {
        return "宝宝信息卡";
    }
}
