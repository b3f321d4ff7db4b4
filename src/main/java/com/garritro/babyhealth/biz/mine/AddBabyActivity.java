/*
 * Screen offering two choices for adding a baby: each text view opens MineBabyInfoActivity, the
 * pregnant option with 1 and the parenting option with 0. It subscribes to the event bus while it
 * is alive and closes itself when a BindSuccessEvent arrives, so the screen goes away once binding
 * succeeds.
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
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加宝宝
 *
 */
public class AddBabyActivity extends BaseActivity {

    private TextView pregnantLayout;
    private TextView parentingLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context,AddBabyActivity.class);
        context.startActivity(intent);
    }
    /**
     * Delivered on the main thread, where finish may be called; only a non-null event closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currPagerFinish(BindSuccessEvent event) {
        if( null != event) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pregnantLayout = (TextView) findViewById(R.id.pregnant_layout);
        parentingLayout = (TextView) findViewById(R.id.parenting_layout);
        pregnantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is reported to the analytics agent and to StatisticsUtil before the
                // next screen is launched.
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                MineBabyInfoActivity.launch(mContext, 1,null);
            }
        });
        parentingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                MineBabyInfoActivity.launch(mContext, 0,null);
            }
        });
        // Registered after the listeners are set and unregistered in onDestroy, so no events reach
        // a destroyed activity.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public int getContentView() {
        // The layout must contain the pregnant_layout and parenting_layout text views that
        // onCreate looks up and casts.
        return R.layout.mine_add_baby_view;
    }

    @Override
    public Object getTitleString() {
        return "添加新宝宝";
    }

}
