/*
 * Shows a full-screen feedback dialog for one chat, where the user may pick a reason option and
 * type a comment, then sends both as a ChatEvaluateReq. The dialog is its own response listener:
 * success and plain failure are passed on to the listener given at construction and then close the
 * dialog, while a failure with an exception is reported through ResponseErrorNotifier and leaves
 * it open. Views are looked up in onCreate, so the click handlers exist only after the dialog has
 * been created.
 */
package com.garritro.biz.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garritro.biz.chat.R;
import com.garritro.biz.chat.api.chat.ChatEvaluateReq;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 意见反馈
 */
public class ChatFeedBackDialog extends Dialog implements APIBase.ResponseListener<ChatEvaluateReq.EvaluateResponseData> {

    /**
     * Identifies the chat being rated and is sent with every request.
     */
    private String chatId;
    /**
     * The caller's callback; when it is null the request is not sent at all.
     */
    private APIBase.ResponseListener listener;

    private RadioGroup selectRadioGroup;
    private RadioButton helpRadioButton;
    private RadioButton unHelpRadioButton;
    private EditText inputEditText;
    private Button commitButton;
    private ImageView closeImageView;

    public ChatFeedBackDialog(Context context, String chatId, APIBase.ResponseListener listener) {
        super(context, R.style.CustomDialog);
        this.chatId = chatId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after setContentView, because findViewById searches this
        // content.
        setContentView(R.layout.lib_biz_chat_feedback_dialog);

        selectRadioGroup = (RadioGroup) findViewById(R.id.select_rg);
        unHelpRadioButton = (RadioButton) findViewById(R.id.un_help_rb);
        helpRadioButton = (RadioButton) findViewById(R.id.help_rb);
        inputEditText = (EditText) findViewById(R.id.input_et);
        commitButton = (Button) findViewById(R.id.commit_btn);
        closeImageView = (ImageView) findViewById(R.id.close_dialog_iv);
        initListeners();
    }

    private void initListeners() {
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                dismiss();
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);

                // A second tap inside the fast-click window is ignored so the same feedback is not
                // sent twice.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                String content = inputEditText.getText().toString();
                int checkedRadioButtonId = selectRadioGroup.getCheckedRadioButtonId();

                // At least one of text or an option is required; with neither, a toast is shown
                // and nothing is sent.
                if (TextUtils.isEmpty(content) && checkedRadioButtonId == -1) {
                    ToastUtil.show("请填写相关原因才能提交哦~");
                    return;
                }

                // The reason is the checked button's tag, which must be a String, and it is joined
                // to the text with a semicolon: tag X with text "slow" gives "X;slow", no option
                // gives ";slow", option X with no text gives "X;".
                String tag = checkedRadioButtonId != -1 ? (String) findViewById(checkedRadioButtonId).getTag() : "";
                content = tag + ";" + content;

                APIBaseRequest<ChatEvaluateReq.EvaluateResponseData> request = new ChatEvaluateReq(chatId, 0, content);
                // Without a caller listener the request is never made, even though responses would
                // come back to this dialog.
                if (listener != null) {
                    request.request(getContext(), ChatFeedBackDialog.this);
                }
            }

        });
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        // Window settings are applied after super.show(), making the dialog fill the screen,
        // centred, with no decor padding.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        windowParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(windowParams);
    }

    @Override
    public void onSuccess(ChatEvaluateReq.EvaluateResponseData evaluateResponseData, String cTag, String cNo, String msg, boolean isSuccess) {
        // Success is forwarded and the dialog dismissed whatever the value of isSuccess.
        if (listener != null) {
            listener.onSuccess(evaluateResponseData, cTag, cNo, msg, isSuccess);
        }


        dismiss();
    }

    @Override
    public void onFailureWithException(String cTag, Exception e) {
        // This path neither dismisses the dialog nor tells the caller's listener.
        ResponseErrorNotifier.notifyError(this, cTag, e);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (listener != null) {
            listener.onFailure(errorCode, errorMsg);
        }
        dismiss();
    }
}
