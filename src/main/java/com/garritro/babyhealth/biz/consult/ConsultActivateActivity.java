/*
 * Screen where the user enters an NB code and activates it. The activate button is enabled only
 * while the trimmed input is non-empty and the agreement box is checked. Both the text watcher and
 * the checkbox listener recompute that rule, and the button starts disabled. On create it also
 * asks IsConsultApi whether to show the consult tip, which starts a new consultation when tapped.
 * A successful activation logs an event, sends a broadcast through BroadcastUtil and closes the
 * screen; a refused one shows the server's message in a dialog.
 */
package com.garritro.babyhealth.biz.consult;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collectioncase.IsConsultApi;
import com.garritro.babyhealth.api.nbcode.ActivateNbCode;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.babyhealth.util.JumpNewConsultUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.constants.Url;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Route(path = "/consult/activate")
public class ConsultActivateActivity extends BaseActivity {

    private EditText nbCodeInput = null;

    private Button activateButton = null;

    /**
     * Tip row whose visibility follows the IsConsultApi result; tapping it starts a consultation.
     */
    private TextView consultTipView = null;

    private CheckBox agreementCheckBox = null;

    @Override
    public int getContentView() {
        return R.layout.activity_consult_activate;
    }

    @Override
    public Object getTitleString() {
        return "激活NB码";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        consultTipView = findViewById(R.id.consult_tv);
        nbCodeInput = findViewById(R.id.consult_activate_input);
        activateButton = findViewById(R.id.consult_activate_ok);
        agreementCheckBox = findViewById(R.id.consult_activate_agreement);

        new IsConsultApi().post(new APIBase.ResponseListener<IsConsultApi.IsConsultResponseData>() {
            @Override
            public void onSuccess(IsConsultApi.IsConsultResponseData data, String url, String cacheKey, String jsonString, boolean isSameData) {
                // The tip is hidden only when isSameData is true, data is non-null and isConsult()
                // is false; every other outcome, including a null body, makes it visible.
                // onFailure does nothing, so a failed call leaves the view as it was.
                if (!isSameData || null == data || data.isConsult()) {
                    consultTipView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(consultTipView, View.VISIBLE);
                } else {
                    consultTipView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(consultTipView, View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorDescription) {

            }
        });

        nbCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the checkbox's current state together with the trimmed text; for example,
                // input "  " trims to empty and keeps the button disabled even when the box is
                // checked.
                activateButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()) && agreementCheckBox.isChecked());
            }
        });

        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                // Uses the new isChecked value with the current trimmed text, so ticking the box
                // while a code is typed enables the button at once.
                activateButton.setEnabled(!TextUtils.isEmpty(nbCodeInput.getText().toString().trim()) && isChecked);
            }
        });

        consultTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Drops a tap that ButtonClickUtil reports as a fast repeat, so the consult flow
                // is not started twice.
                if (ButtonClickUtil.isFastDoubleClick(v)) return;
                JumpNewConsultUtil.startConsult(mContext);
            }
        });
        // Starts disabled because neither listener has fired yet and the field is empty.
        activateButton.setEnabled(false);
    }

    /**
     * Activation handler taking the clicked View. It re-checks the agreement box and the input
     * itself, showing a toast and disabling the button when either check fails, before it calls
     * ActivateNbCode.
     */
    public void activateOnClick(View v) {
        // The untrimmed text is what gets sent, so any surrounding spaces stay in the request.
        String nbCode = nbCodeInput.getText().toString();

        if (!agreementCheckBox.isChecked()) {
            ToastUtil.show(mContext, "请勾选服务协议");
            activateButton.setEnabled(false);
        } else if (TextUtils.isEmpty(nbCode)) {
            ToastUtil.show(mContext, "请输入NB码");
            activateButton.setEnabled(false);
        } else {
            StatisticsUtil.onEvent(mContext, "quest_tab", "已有码直接激活点击");

            new ActivateNbCode(nbCode).request(mContext, new APIBase.ResponseListener<ActivateNbCode.ActivateNbCodeResponseData>() {
                @Override
                public void onSuccess(ActivateNbCode.ActivateNbCodeResponseData data, String url, String cacheKey, String jsonString, boolean isSameData) {
                    // A response with isSameData false or a null body is ignored with no feedback,
                    // as is any call that ends in onFailure.
                    if (isSameData && data != null) {
                        CharSequence message = Util.getHtml(data.getMsg());
                        // Both a fresh success and an already-activated code count as done, so the
                        // screen finishes in either case.
                        if (data.isSuccess() || data.isActivated()) {
                            StatisticsUtil.onEvent(mContext, "quest_tab", "NB码激活成功");
                            BroadcastUtil.sendConsultNbActivate(mContext);
                            finish();
                        } else {
                            StatisticsUtil.onEvent(mContext, "quest_tab", "NB码激活失败");
                            // The message is rendered from HTML by Util.getHtml; the single button
                            // closes the Dialog that is stored as its view tag.
                            BabyhealthDialogUtil.showCustomAlertDialog(mContext, message, null, null, null, "我知道了", new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    StatisticsUtil.onClick(v);
                                    if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                        ((Dialog) v.getTag()).cancel();
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorDescription) {

                }
            });
        }
    }

    /**
     * Logs the click event, then opens the membership service rules web page.
     */
    public void agreementOnClick(View v) {
        StatisticsUtil.onEvent(mContext, "quest_tab", "购买前会员服务规则点击");

        RouterUtil.openWebPageSimple("会员服务规则", Url.ZIXUN_RULE_URL);
    }
}
