/*
 * Shows the invitation-code screen and checks the entered code with the server before moving on. A
 * text watcher keeps the register button enabled only while the editor holds text. Clicking it
 * sends an InvitationCodeCheck request. On a valid code, the screen calls
 * ProfileUtil.setInvitationCode(false), opens MainActivity or RegisterActivity depending on
 * typeFlag, and closes itself. A "type" extra, arriving in either the launch intent or a later new
 * intent, sets typeFlag and hides the bottom view.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.user.InvitationCodeCheck;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class InvitationActivity extends BaseActivity {

    private EditText invitationCodeEditor;
    /**
     * Starts false and is only ever set to true, in onCreate or onNewIntent, whenever the intent
     * carries a "type" extra; it is read once, after a successful check, to pick the next screen.
     */
    private boolean typeFlag=false;//为true时验证成功后进入MainActivity

    /**
     * Adds no "type" extra, so a code accepted on a screen opened this way leads to
     * RegisterActivity unless a later intent sets typeFlag.
     */
    public static void start(Context context){
         Intent intent  = new Intent(context,InvitationActivity.class);
         context.startActivity(intent);
    }

    @Override
    public Object getTitleString() {
        return R.string.invitation_title;
    }

    @Override
    public int getContentView() {
        return R.layout.invitation;
    }

    @Override
    public boolean isShowGotoSettingSkinDialog() {
        return false;
    }

    @Override
    public void initLeftButton(Button leftButton) {
        super.initLeftButton(leftButton);
        // The left button is hidden and onLeftButtonClick below does nothing, so the title bar
        // offers no way back from this screen.
        leftButton.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(leftButton, View.INVISIBLE);
    }

    @Override
    public void onLeftButtonClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only the presence of the key matters; its value is never read.
        if (intent.hasExtra("type")){
            View bottom = findViewById(R.id.bottom);
            bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottom, View.GONE);
            typeFlag=true;//进入MainActivity
        }
        // Assigned before the watcher is attached, because the watcher's callbacks use this field;
        // the button stays disabled until text is typed.
        registerButton = (Button)findViewById(R.id.register);
        RegButtonUtil.disableButton(registerButton);
        invitationCodeEditor = (EditText) findViewById(R.id.invitation_code_editor);
        invitationCodeEditor.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty is true only for zero length, so a single space still enables
                // the button.
                if (TextUtils.isEmpty(s.toString())){
                    RegButtonUtil.disableButton(registerButton);
                }else{
                    RegButtonUtil.enableButton(registerButton);
                }
            }
        });
    }

    private Button registerButton;
    public void onInvitationClick(View view)
    {
        String invitationCode = invitationCodeEditor.getText().toString();
        if (TextUtils.isEmpty(invitationCode))
        {
            ToastUtil.show(this, "请输入邀请码");
            return;
        }
        InvitationCodeCheck invitationCodeCheck = new InvitationCodeCheck(invitationCodeEditor.getText().toString());
        invitationCodeCheck.request(this, new APIBase.ResponseListener<InvitationCodeCheck.InvitationCodeCheckData>() {
            @Override
            public void onSuccess(InvitationCodeCheck.InvitationCodeCheckData data, String url, String cacheKey, String message, boolean isSuccess) {
                // If the call did not succeed, the data is null, or the data is not OK, the server
                // message is toasted and the user stays here to retry.
                if (!isSuccess || data == null || !data.isOK())
                {
                    ToastUtil.show(InvitationActivity.this.getApplicationContext(), message);
                    return;
                }
                ProfileUtil.setInvitationCode(false);
                InvitationActivity.this.startActivity(new Intent(InvitationActivity.this,typeFlag?MainActivity.class:RegisterActivity.class));
                // Finishing removes this screen from the back stack, so back from the next screen
                // does not return to it.
                InvitationActivity.this.finish();
            }

            @Override
            public void onFailure(int errorCode, String url) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                // Only exception failures give feedback; the error-code callback above is empty.
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    public void onLoginClick(View view)
    {
        Intent intent = new Intent(this, LoginActivity.class);
        // Sends type 1 to the login screen.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Mirrors the check in onCreate for a reused instance; an intent without the extra leaves
        // an earlier true value in place.
        if(intent!=null&&intent.hasExtra("type")){
            typeFlag=true;//进入MainActivity
            View bottom = findViewById(R.id.bottom);
            bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottom, View.GONE);
        }

    }

}
