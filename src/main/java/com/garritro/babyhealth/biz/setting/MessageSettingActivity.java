/*
 * Settings screen for new-message alerts, with a master switch, three category push switches (hot
 * knowledge, fan replies, followed users) and a local sign-in reminder switch. Each click handler
 * flips its checkbox at once, then submitPushSwitch sends all three category statuses to the
 * server, and the reply goes to updateCheckBoxState, which undoes the flip if the call was not
 * treated as a success and then saves the result through ProfileUtil. The int status fields keep
 * the last applied values, so a click on one category resends the other two unchanged. Every
 * onResume rebuilds all the boxes from ProfileUtil and the system notification setting through
 * refreshSwitchState.
 */
package com.garritro.babyhealth.biz.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.message.MessageCenterActivity;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.clienbind.PushSwitchUtils;
import com.garritro.lib.api.usertask.DoUserTaskFast;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

@Route(path = "/setting/message")
public class MessageSettingActivity extends BaseActivity {

    /**
     * The tag is taken from MessageCenterActivity's simple name, so log lines from this screen
     * appear under that class's tag.
     */
    private static final String logTag = MessageCenterActivity.class.getSimpleName();

    private TextView messageSwitchText;
    private RelativeLayout messageSwitchLayout;

    private CheckBox settingMessageCheck;

    private TextView hotKnowledgeText;
    private RelativeLayout hotKnowledgeLayout;

    private CheckBox hotKnowledgeCheck;

    private TextView replyHintText;
    private RelativeLayout replyHintLayout;

    private CheckBox replyHintCheck;

    private CheckBox followHintCheck;
    private RelativeLayout followHintLayout;

    private TextView signInText;

    private RelativeLayout signInLayout;

    private CheckBox signInCheck;

    /**
     * Category statuses as 1 (on) or 0 (off). refreshSwitchState loads them and
     * updateCheckBoxState rewrites them after each reply; the click handlers send them for the
     * categories they are not changing.
     */
    private int hotKnowledgeStatus;
    private int replyFansStatus;
    private int followUserStatus;

    /**
     * Callers run this after the master box has already been set, so the check sees the new state;
     * guests never trigger the task.
     */
    private void sendPushReminderTask() {
        if (!UserInforUtil.isGuest() && settingMessageCheck.isChecked()) {
            new DoUserTaskFast("yd_new_push_reminder").request(null, null);
        }
    }

    /**
     * Needs all three: a signed-in user, the stored message-display flag, and system notifications
     * enabled.
     */
    private void sendSignInReminderTask() {
        if (!UserInforUtil.isGuest() && ProfileUtil.isShowMessage(this) && Util.isSystemNotificationEnabled(this)) {
            new DoUserTaskFast("yd_new_open_sign_in_reminder").request(null, null);
        }
    }

    /**
     * Runs from the network callback and returns early while the activity is finishing, so views
     * are not touched. When success is false it flips the box back, undoing the click handler's
     * optimistic toggle, and then saves whatever state the box ends up in. Example: hot knowledge
     * goes from checked to unchecked, the call fails, the box becomes checked again and 1 is
     * stored.
     */
    private void updateCheckBoxState(CheckBox checkBox, boolean success) {
        if (isFinishing()) {
            return;
        }
        int id = checkBox.getId();

        if (!success) {
            checkBox.setChecked(!checkBox.isChecked());
        }
        int isChecked = checkBox.isChecked() ? 1 : 0;
        switch (id) {
            case R.id.reply_hint_check:
                LogUtil.d(logTag, "回复关注开关 " + checkBox.isChecked());
                ProfileUtil.setReplyFansStatus(isChecked);
                break;
            case R.id.follow_hint_check:
                LogUtil.d(logTag, "特别关注开关 " + checkBox.isChecked());
                ProfileUtil.setFollowUserStatus(isChecked);
                break;
            case R.id.hot_knowledge_check:
                LogUtil.d(logTag, "热推开关 " + checkBox.isChecked());
                ProfileUtil.setHotKnowledgeStatus(isChecked);
                break;
            case R.id.setting_message_check:
                LogUtil.d(logTag, "总消息开关 " + checkBox.isChecked());
                // On success the same 0/1 value is stored for all three categories, matching the
                // all-on or all-off statuses that messageSwitchOnClick sent, and push is resumed
                // or paused to match.
                if (success) {
                    togglePush(settingMessageCheck.isChecked());
                    ProfileUtil.setIsShowMessage(mContext, settingMessageCheck.isChecked());
                    ProfileUtil.setHotKnowledgeStatus(isChecked);
                    ProfileUtil.setReplyFansStatus(isChecked);
                    ProfileUtil.setFollowUserStatus(isChecked);
                } else {
                    boolean isHotChecked = false;
                    boolean isReplyChecked = false;
                    boolean isFollowChecked = false;
                    if (settingMessageCheck.isChecked()) {
                        isHotChecked = ProfileUtil.getHotKnowledgeStatus() == 1;
                        isReplyChecked = ProfileUtil.getReplyFansStatus() == 1;
                        isFollowChecked = ProfileUtil.getFollowUserStatus() == 1;
                    }
                    hotKnowledgeCheck.setChecked(isHotChecked);
                    replyHintCheck.setChecked(isReplyChecked);
                    followHintCheck.setChecked(isFollowChecked);

                    hotKnowledgeLayout.setEnabled(settingMessageCheck.isChecked());
                    replyHintLayout.setEnabled(settingMessageCheck.isChecked());
                    followHintLayout.setEnabled(settingMessageCheck.isChecked());
                    signInLayout.setEnabled(settingMessageCheck.isChecked());
                }
                break;
            default:
                break;
        }

        // These run for every box id, so the next request sends exactly what the screen shows.
        hotKnowledgeStatus = hotKnowledgeCheck.isChecked() ? 1 : 0;
        replyFansStatus = replyHintCheck.isChecked() ? 1 : 0;
        followUserStatus = followHintCheck.isChecked() ? 1 : 0;
    }

    private void refreshSwitchState() {
        hotKnowledgeStatus = ProfileUtil.getHotKnowledgeStatus();
        replyFansStatus = ProfileUtil.getReplyFansStatus();
        followUserStatus = ProfileUtil.getFollowUserStatus();

        // 系统通知开关
        if (!Util.isSystemNotificationEnabled(this)) {
            settingMessageCheck.setChecked(false);
        } else {
            settingMessageCheck.setChecked(ProfileUtil.isShowMessage(mContext));
            sendPushReminderTask();
        }
        // With the master off, every child box is cleared and its row disabled. The fields keep
        // the loaded statuses and nothing is written back.
        if (!settingMessageCheck.isChecked()) {
            hotKnowledgeCheck.setChecked(false);
            replyHintCheck.setChecked(false);
            followHintCheck.setChecked(false);
            signInCheck.setChecked(false);

            hotKnowledgeLayout.setEnabled(false);
            replyHintLayout.setEnabled(false);
            followHintLayout.setEnabled(false);
            signInLayout.setEnabled(false);
        } else {
            hotKnowledgeCheck.setChecked(hotKnowledgeStatus == 1);
            replyHintCheck.setChecked(replyFansStatus == 1);
            followHintCheck.setChecked(followUserStatus == 1);
            signInCheck.setChecked(ProfileUtil.getSignRemind());

            hotKnowledgeLayout.setEnabled(true);
            replyHintLayout.setEnabled(true);
            followHintLayout.setEnabled(true);
            signInLayout.setEnabled(true);
        }
    }

    private void togglePush(boolean isResumePush) {
        if (isResumePush) {
            PushUtil.resumePush(mContext);
        } else {
            PushUtil.pausePush(mContext);
        }
    }

    /**
     * checkBox is the box the user toggled, and it is the one the callback reverts and saves. All
     * three statuses are sent on every call, not just the one that changed.
     */
    private void submitPushSwitch(final CheckBox checkBox, int hotStatus, int replyFansStatus, int followUserStatus) {
        PushSwitchUtils.pushSwitch(this, hotStatus, replyFansStatus, followUserStatus, new APIBase.ResponseListener() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                updateCheckBoxState(checkBox, false);
            }

            @Override
            public void onSuccess(Object responseData, String url, String message, String rawData, boolean isCache) {
                // The isCache flag is passed on as the success flag: a cached response keeps the
                // toggle, and any other response reverts it through updateCheckBoxState.
                if (isCache) {
                    updateCheckBoxState(checkBox, true);
                } else {
                    updateCheckBoxState(checkBox, false);
                }
            }

            @Override
            public void onFailureWithException(String errorMsg, Exception ex) {
                // This path only reports the error. The box keeps its optimistic state and the
                // status fields are not refreshed. Here this is the listener instance.
                ResponseErrorNotifier.notifyError(this, errorMsg, ex);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_settings_message;
    }

    @Override
    public Object getTitleString() {
        return "新消息提醒";
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshSwitchState();
    }

    /**
     * All handlers use these fields, so this must run before any of them. onCreate calls it before
     * the first onResume.
     */
    public void initView() {
        messageSwitchText = (TextView) findViewById(R.id.message_switch_tv);
        settingMessageCheck = (CheckBox) findViewById(R.id.setting_message_check);
        messageSwitchLayout = (RelativeLayout) findViewById(R.id.message_switch_layout);

        hotKnowledgeText = (TextView) findViewById(R.id.hot_knowledge_tv);
        hotKnowledgeCheck = (CheckBox) findViewById(R.id.hot_knowledge_check);
        hotKnowledgeLayout = (RelativeLayout) findViewById(R.id.hot_knowledge_layout);

        replyHintText = (TextView) findViewById(R.id.reply_hint_tv);
        replyHintCheck = (CheckBox) findViewById(R.id.reply_hint_check);
        replyHintLayout = (RelativeLayout) findViewById(R.id.reply_hint_layout);

        followHintCheck = (CheckBox) findViewById(R.id.follow_hint_check);
        followHintLayout = (RelativeLayout) findViewById(R.id.follow_hint_layout);

        signInText = (TextView) findViewById(R.id.sign_in_tv);
        signInCheck = (CheckBox) findViewById(R.id.sign_in_check);
        signInLayout = (RelativeLayout) findViewById(R.id.sign_in_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        StatisticsUtil.onGioEvent("newPush_show");
    }

    /**
     * When the master is off and system notifications are disabled, the app opens the system
     * notification settings instead. onResume rereads the state when the user comes back. The
     * analytics type records the state before the flip.
     */
    public void messageSwitchOnClick(View view) {
        // 系统通知开关没有打开
        if (!settingMessageCheck.isChecked() && !Util.isSystemNotificationEnabled(this)) {
            Util.gotoNotificationSetting(mContext);
        } else {
            StatisticsUtil.onGioEvent("newPush_click", "From", "总控制提醒", "type", settingMessageCheck.isChecked() ? "开" : "关");

            // 设置开关
            settingMessageCheck.setChecked(!settingMessageCheck.isChecked());
            StatisticsUtil.onEvent(mContext, "set_app", "新消息提醒点击-" + settingMessageCheck.isChecked());

            int hotStatus = 0;
            int replyFansStatus = 0;
            int followUserStatus = 0;

            // Turning the master on sets all three categories to 1. It does not restore their
            // earlier values, and the sign-in box only reads back its stored flag.
            if (settingMessageCheck.isChecked()) {
                // 打开的话需要默认打开各个开关
                hotStatus = 1;
                replyFansStatus = 1;
                followUserStatus = 1;

                hotKnowledgeCheck.setChecked(true);
                replyHintCheck.setChecked(true);
                followHintCheck.setChecked(true);
                signInCheck.setChecked(ProfileUtil.getSignRemind());

                hotKnowledgeLayout.setEnabled(true);
                replyHintLayout.setEnabled(true);
                followHintLayout.setEnabled(true);
                signInLayout.setEnabled(true);
            } else {
                // 关闭的话需要各个开关也能关闭
                hotKnowledgeCheck.setChecked(false);
                replyHintCheck.setChecked(false);
                followHintCheck.setChecked(false);
                signInCheck.setChecked(false);

                hotKnowledgeLayout.setEnabled(false);
                replyHintLayout.setEnabled(false);
                followHintLayout.setEnabled(false);
                signInLayout.setEnabled(false);

                // Turning the master off also stores the sign-in reminder as false. That setting
                // is local only and is never part of the server request.
                ProfileUtil.setSignRemind(signInCheck.isChecked());
            }

            sendPushReminderTask();

            // The result of the request is applied in updateCheckBoxState under the
            // setting_message_check case.
            submitPushSwitch(settingMessageCheck, hotStatus, replyFansStatus, followUserStatus);
        }
    }

    /**
     * Sends the new hot status together with the last applied reply and follow statuses from the
     * fields. Example: with replyFansStatus 1 and followUserStatus 0, turning hot on sends (1, 1,
     * 0).
     */
    public void hotKnowledgeOnClick(View view) {
        StatisticsUtil.onGioEvent("newPush_click", "From", "热门提醒", "type", hotKnowledgeCheck.isChecked() ? "开" : "关");

        hotKnowledgeCheck.setChecked(!hotKnowledgeCheck.isChecked());
        int hotStatus = hotKnowledgeCheck.isChecked() ? 1 : 0;
        submitPushSwitch(hotKnowledgeCheck, hotStatus, replyFansStatus, followUserStatus);
    }

    public void replyHintOnClick(View view) {
        StatisticsUtil.onGioEvent("newPush_click", "From", "回复提醒", "type", replyHintCheck.isChecked() ? "开" : "关");

        replyHintCheck.setChecked(!replyHintCheck.isChecked());
        // This local variable shadows the field of the same name, so the field keeps the old value
        // until updateCheckBoxState runs.
        int replyFansStatus = replyHintCheck.isChecked() ? 1 : 0;
        submitPushSwitch(replyHintCheck, hotKnowledgeStatus, replyFansStatus, followUserStatus);
    }

    /**
     * Unlike the other handlers, this one sends no analytics event.
     */
    public void followHintOnClick(View view) {
        if (followHintCheck == null) {
            return;
        }
        followHintCheck.setChecked(!followHintCheck.isChecked());
        int followUserStatus = followHintCheck.isChecked() ? 1 : 0;
        submitPushSwitch(followHintCheck, hotKnowledgeStatus, replyFansStatus, followUserStatus);
    }

    /**
     * Only the local flag changes; no server call is made, so nothing ever reverts this box. The
     * reminder task is sent only when the switch is turned on.
     */
    public void signInOnClick(View view) {
        StatisticsUtil.onGioEvent("newPush_click", "From", "签到提醒", "type", signInCheck.isChecked() ? "开" : "关");

        signInCheck.setChecked(!signInCheck.isChecked());
        ProfileUtil.setSignRemind(signInCheck.isChecked());
        if (signInCheck.isChecked()) {
            sendSignInReminderTask();
        }
    }
}
