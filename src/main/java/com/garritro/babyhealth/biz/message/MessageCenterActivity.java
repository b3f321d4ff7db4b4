/*
 * Screen routed at "/home/dailypush" with extras 1 and titled "消息中心". On create it places an
 * EveryDayPushFragment, built from the Intent extras, into R.id.body and logs a page-view event.
 * Its right button, labelled "设置", opens the message settings route and logs a click event.
 */
package com.garritro.babyhealth.biz.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.message.fragment.EveryDayPushFragment;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;

@Route(path = "/home/dailypush", extras = 1)
public class MessageCenterActivity extends BaseActivity {

    @Override
    public int getContentView() {
        // Returns 0 as the layout id, yet onCreate still replaces into R.id.body.
        return 0;
    }

    @Override
    public Object getTitleString() {
        return "消息中心";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setText("设置");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the Intent carries no extras, and that null goes to
        // newInstance as is.
        replace(R.id.body, EveryDayPushFragment.newInstance(getIntent().getExtras()));
        StatisticsUtil.onEvent(this, "message_center", "消息中心pv");
    }

    @Override
    public void onRightButtonClick(View v) {
        // A fast repeat click returns before routing and before the click is logged.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openSettingMessage();
        StatisticsUtil.onEvent(this, "message_center", "右上角设置点击数");
    }


}
