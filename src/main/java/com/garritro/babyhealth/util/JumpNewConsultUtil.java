/*
 * Decides what happens when a user taps to start a consult. Pregnant users get a notice and the
 * flow stops. Other users are logged and checked for login, and then the server's IsBeginAsk
 * answer chooses between a direct jump and a one- or two-button alert. routeConsultResult maps the
 * answer's flags to a destination: the new-consult form, a web page, phone binding, an existing
 * chat or a membership purchase. Every alert button records a click event labeled with the
 * button's text.
 */
package com.garritro.babyhealth.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.collectioncase.IsBeginAsk;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class JumpNewConsultUtil {

    /**
     * 开始咨询
     */
    public static void startConsult(final Context context) {
        // The pregnancy check runs before the event log and the login check, so pregnant users are
        // neither counted nor asked to log in.
        if(ProfileUtil.isPregnant(context)){
            BabyhealthDialogUtil.showCustomAlertDialog(context, "咨询功能仅对育儿期用户开放，宝宝出生后再来提问吧~",
                    null, null, null, "我知道了", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            // The notice is closed only when the tapped button's tag holds a
                            // Dialog; any other tag leaves it open.
                            if(v.getTag() != null && v.getTag() instanceof Dialog){
                                ((Dialog)v.getTag()).cancel();
                            }
                        }
                    });
            return ;
        }
        StatisticsUtil.onEvent(context, "quest_tab", "我要咨询按钮点击-" + EventContants.getEventLabelSuffix());

        // When needLogin returns true, the flow ends here and no server request is sent.
        if (Util.needLogin(context)) {
            return;
        }

        new IsBeginAsk().request(context, new APIBase.ResponseListener<IsBeginAsk.IsBeginAskResponseData>() {

            @Override
            public void onSuccess(IsBeginAsk.IsBeginAskResponseData data, String url, String cacheKey, String errorCode, boolean success) {
                // A failed or empty response shows nothing. The flags are checked in order, so a
                // direct jump wins over either alert, and a response with none of the three flags
                // does nothing.
                if (success && data != null) {
                    if (data.isDirectNext()) {
                        routeConsultResult(context, data);
                    } else if (data.isAlertWithoutCancel()) {
                        // 展示只有确认按钮的弹窗 点击后进入结果页
                        BabyhealthDialogUtil.showCustomAlertDialog(context, data.getMsg(), null,
                                null, null, data.getYes(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        StatisticsUtil.onClick(v);
                                        BabyhealthDialogUtil.cancelDialog(v);
                                        // The button text becomes the event label suffix; if the
                                        // view is not a Button, the label ends right after the
                                        // dash.
                                        String name = "";
                                        if (v != null && v instanceof Button) {
                                            name = ((Button) v).getText().toString();
                                        }
                                        StatisticsUtil.onEvent(context, "quest_tab", "弹窗按钮点击-" + name);
                                        routeConsultResult(context, data);
                                    }
                                });
                    } else if (data.isAlertWithCancel()) {
                        // 展示带取消按钮的弹窗 点击确认后进入结果页
                        BabyhealthDialogUtil.showCustomAlertDialog(context, data.getMsg(), null,
                                data.getNo(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        StatisticsUtil.onClick(v);
                                        // The cancel button only closes the dialog and logs the
                                        // click; it does not route anywhere.
                                        BabyhealthDialogUtil.cancelDialog(v);
                                        String name = "";
                                        if (v != null && v instanceof Button) {
                                            name = ((Button) v).getText().toString();
                                        }
                                        StatisticsUtil.onEvent(context, "quest_tab", "弹窗按钮点击-" + name);
                                    }
                                }, data.getYes(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        StatisticsUtil.onClick(v);
                                        BabyhealthDialogUtil.cancelDialog(v);
                                        String name = "";
                                        if (v != null && v instanceof Button) {
                                            name = ((Button) v).getText().toString();
                                        }
                                        StatisticsUtil.onEvent(context, "quest_tab", "弹窗按钮点击-" + name);
                                        // Only the confirm button of the two-button alert goes on
                                        // to routeConsultResult.
                                        routeConsultResult(context, data);
                                    }
                                });
                    }
                }
            }

            // Request failures are not acted on, so nothing opens and the user stays where they
            // were.
            @Override
            public void onFailure(int e, String errorMsg) {

            }
        });

    }

    /**
     * Opens exactly one destination from the response flags, tested in this order, so the first
     * true flag wins. For example, a response with both the create and wap flags opens only the
     * new-consult form. A null response, or one with no true flag, opens nothing.
     */
    private static void routeConsultResult(final Context context, IsBeginAsk.IsBeginAskResponseData data){
        if(null == data){
            return;
        }
        if(data.isCreateConsult()){
            RouterUtil.openCommitConsult(null, null);
        }else if(data.isWap()){
            RouterUtil.openWebPageSimple("育儿咨询", data.getShowMsgUrl());
        }else if(data.isBindPhone()){
            RouterUtil.openBindPhoneWithUrl(data.getShowMsgUrl());
        }else if(data.isConsultChat()){
            // This branch reads the order number and status straight from getOrderinfo, so the
            // response must carry order info whenever the chat flag is set.
            IsBeginAsk.OrderInfo orderInfo = data.getOrderinfo();
            MyConsults.ConsultInfo consultInfo = new MyConsults.ConsultInfo();
            consultInfo.setOrderNo(orderInfo.getOrderNo());
            consultInfo.setStatus(orderInfo.getStatus());
            // The chat gets the order number plus an in-progress flag, which isDoing works out
            // from the status copied into consultInfo.
            RouterUtil.openChat(context, orderInfo.getOrderNo(), consultInfo, consultInfo.isDoing());
        }else if(data.isBuyMember()){
            // Only the membership branch logs its own event before opening the purchase page at
            // the server-given URL.
            StatisticsUtil.onEvent(context, "quest_tab", "成为会员的点击数" + EventContants.getEventLabelSuffix());
            RouterUtil.openVipBuyByQuery(data.getShowMsgUrl());
        }
    }
}
