/*
 * Places ConsultMainFragment into R.id.body and adds a button whose clicks go to the fragment's
 * startConsult. The right title button opens the user's own consultations after a login check. The
 * unread badge on the action bar's right view is refreshed on every onResume and whenever the
 * "BroadcastConsultLastMessageUpdate" broadcast arrives. The receiver is registered in onCreate
 * and unregistered in onDestroy. The add button can be changed through getAddButton,
 * setAddButtonText and setAddButtonEnabled.
 */
package com.garritro.babyhealth.biz.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.im.ConversationManager;
import com.garritro.babyhealth.biz.consult.im.ImUtil;
import com.garritro.babyhealth.biz.vip.fragment.ConsultMainFragment;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.DisableClickableButton;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 *  咨询列表页
 */
@Route(path = "/consult/main")
public class BabyConsultActivity extends BaseActivity {

    private static final String TAG = "BabyConsultActivity";

    /**
     * Null until onCreate looks it up, so the setters below do nothing before then.
     */
    private DisableClickableButton addButton;

    private ConsultMainFragment consultFragment;

    public DisableClickableButton getAddButton() {
        return addButton;
    }

    @Override
    public void initRightButton(Button buttonRight) {
        super.initRightButton(buttonRight);
        if (buttonRight != null) {
            buttonRight.setText("我的咨询");
        }
    }


    public void setAddButtonText(String text) {
        if (null != addButton) {
            addButton.setText(text);
        }
    }

    public void setAddButtonEnabled(boolean enabled) {
        if (null != addButton) {
            addButton.setEnabled(enabled);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_consult_main;
    }

    @Override
    public Object getTitleString() {
        return "育儿咨询";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        consultFragment = ConsultMainFragment.newInstance();
        add(R.id.body, consultFragment);

        addButton = findViewById(R.id.consult_main_add);
        // Fast repeat clicks are dropped before the fragment is asked to start a consultation.
        addButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            if (null != consultFragment) {
                consultFragment.startConsult();
            }
        });

        // Only this one action is registered, which is why the receiver's switch has a single
        // case.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadcastConsultLastMessageUpdate");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, consultUpdateReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, using the same context.
        if (mContext != null && consultUpdateReceiver != null) {
            BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, consultUpdateReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadBadge();
    }

    @Override
    public void onRightButtonClick(View buttonRight) {
        super.onRightButtonClick(buttonRight);
        StatisticsUtil.onGioEvent(new GIOInfo("consult_myconsult"));
        if (Util.needLogin(mContext)) {
            return;
        }
        if(ButtonClickUtil.isFastDoubleClick(buttonRight)){
            return;
        }
        RouterUtil.openMyConsult();
    }

    /**
     * Initialised with the instance, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver consultUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (null != intent) {
                LogUtil.i(TAG, "onReceive getAction[" + intent.getAction() + "]");
                String action = intent.getAction();
                // A null or empty action is ignored instead of reaching the switch.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "BroadcastConsultLastMessageUpdate":
                        updateUnreadBadge();
                        break;
                }
            }
        }
    };

    /**
     * Does nothing while mActionBar is null; otherwise it shows ConversationManager's unread total
     * on the right view.
     */
    private void updateUnreadBadge() {
        if (null != mActionBar) {
            ImUtil.setUnreadBadge(mActionBar.getUnreadRightView(), ConversationManager.getInstance().getUnreadTotal(mContext));
        }
    }

}
