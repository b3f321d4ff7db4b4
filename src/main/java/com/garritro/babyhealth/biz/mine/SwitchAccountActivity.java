/*
 * Offers two account actions: opening the phone-binding route or launching UnbindAccountActivity.
 * It registers with the event bus in onCreate and unregisters in onDestroy, so a BindSuccessEvent
 * delivered on the main thread closes it while it is alive. Clicks are recorded for analytics
 * before a fast-double-click check, so a rejected second tap is still recorded.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.events.BindSuccessEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 切换账号
 * SwitchAccountActivity
 */

public class SwitchAccountActivity extends BaseActivity implements View.OnClickListener {
    private TextView updateAccountView;
    private TextView deleteAccountView;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SwitchAccountActivity.class);
        context.startActivity(intent);
    }


    @Override
    public Object getTitleString() {
        // Sets the action bar title to "下一步".
        return "下一步";
    }

    @Override
    public int getContentView() {
        return R.layout.mine_switch_account_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateAccountView = findViewById(R.id.update_account_view);
        deleteAccountView = findViewById(R.id.dell_account_view);
        updateAccountView.setOnClickListener(this);
        deleteAccountView.setOnClickListener(this);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread so that finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currPagerFinish(BindSuccessEvent event) {
        // Any non-null BindSuccessEvent closes the screen; its contents are not read.
        if (event != null) {
            finish();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Drops a tap that follows the previous one too quickly, so the target screen opens only
        // once.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        switch (v.getId()) {
            // Changing the account goes through the router's bind-phone page, which can post
            // BindSuccessEvent to close this screen.
            case R.id.update_account_view:
                RouterUtil.openBindPhone();
                break;
            // Removing the account opens UnbindAccountActivity with this activity's context.
            case R.id.dell_account_view:
                UnbindAccountActivity.launch(mContext);
                break;
        }
    }
}
