/*
 * Provides a test screen for checking and changing notification settings. Each public method
 * taking a View handles one button: one posts a test notification, four open a settings page, and
 * two show a dialog built from the current notification state. No state is kept between clicks, so
 * the handlers can run in any order.
 */
package com.garritro.test.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.R;
import com.garritro.lib.databinding.ActivityTestSwitchBinding;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

@Route(path = "/test/notification")
public class TestNotificationActivity extends BaseActivity<ActivityTestSwitchBinding> {

    @Override
    public int getContentView() {
        return R.layout.activity_test_notification;
    }

    @Override
    public Object getTitleString() {
        return "测试通知";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return value is dropped; only the call's side effects matter here.
        Util.isNotificationEnabled(mContext);
    }

    public void showOnClick(View view) {
        // The intent targets this same activity and is passed to NotificationUtil.notify along
        // with the app name as the title and a fixed body text.
        Intent intent = new Intent();
        intent.setClass(mContext,TestNotificationActivity.class);
        NotificationUtil.notify(mContext, intent, 0, mContext.getString(R.string.app_name), "测试通知内容", -1);
    }

    public void gotoOnClick(View view) {
        Util.gotoNotificationSetting(mContext);
    }

    public void gotoAppSettingOnClick(View view) {
        RouterUtil.openSettingMain();
    }

    public void gotoSystemSettingOnClick(View view) {
        Util.gotoSystemNotificationSetting(mContext);
    }

    public void gotoChannel1SettingOnClick(View view) {
        Util.gotoNotificationChannel1Setting(mContext);
    }

    public void gotoChannel2SettingOnClick(View view) {
        Util.gotoNotificationChannel2Setting(mContext);
    }

    public void checkOnClick(View view) {
        // The message is built one line per switch, each shown as one of two words, with newlines
        // between lines and none after the last.
        String msg = "App通知开关：" + (ProfileUtil.isShowMessage(mContext) ? "打开" : "关闭") + "\n";
        msg += "系统通知总开关：" + (Util.isSystemNotificationWithoutChannelEnabled(mContext) ? "打开" : "关闭") + "\n";
        // Of the two arguments, only the first differs between the rows labelled channel 1 and
        // channel 2.
        msg += "通知渠道1开关：" + (Util.isSystemNotificationChannelEnabled(mContext, true, true) ? "打开" : "关闭") + "\n";
        msg += "通知渠道2开关：" + (Util.isSystemNotificationChannelEnabled(mContext, false, true) ? "打开" : "关闭");
        // Only the "ok" button is given, with null for the other slots, and its handler just
        // dismisses the dialog.
        DialogUtil.showCustomAlertDialog(mContext, msg, null, null, null, "ok", new DialogUtil.CustomDialogInterface() {
            @Override
            public void dialogOnClick(View view) {
                // Passes the click to VdsAgent before the dialog is dismissed.
                VdsAgent.lambdaOnClick(view);
                DialogUtil.dismissDialog(view);
            }
        });
    }
    public void channelListOnClick(View view) {
        // The dialog body is whatever string getSystemNotificationChannelList returns.
        DialogUtil.showCustomAlertDialog(mContext, Util.getSystemNotificationChannelList(mContext), null, null, null, "ok", new DialogUtil.CustomDialogInterface() {
            @Override
            public void dialogOnClick(View view) {
                VdsAgent.lambdaOnClick(view);
                DialogUtil.dismissDialog(view);
            }
        });
    }
}
