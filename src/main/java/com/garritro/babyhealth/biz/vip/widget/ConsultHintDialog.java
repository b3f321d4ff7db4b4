/*
 * A full-screen hint dialog with a title, a message and one action button that opens the chat
 * robot consult page. The constructor only stores the three texts; onCreate applies them after the
 * layout is set. Both the action button and the close icon report the click, ignore a fast
 * repeated tap, and then dismiss the dialog.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dialog.CustomFullDialog;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ConsultHintDialog extends CustomFullDialog {

    private ImageView closeIconView;
    private TextView titleView;
    private TextView contentView;
    private TextView chatRobotButton;

    private String contentText,titleText,buttonText;
    public ConsultHintDialog(@NonNull Context context,String title,String content,String btnText) {
        super(context);
        titleText = title;
        contentText = content;
        buttonText = btnText;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the lookups and text setting must follow
        // it. If the layout lacked any of these ids, the setText and setOnClickListener calls
        // below would throw NullPointerException.
        setContentView(R.layout.consult_hint_dialog);
        titleView = findViewById(R.id.hint_title_tv);
        contentView = findViewById(R.id.hint_content_tv);
        chatRobotButton = findViewById(R.id.jump_chatrobot_tv);
        closeIconView = findViewById(R.id.hint_close_iv);

        titleView.setText(titleText);
        contentView.setText(contentText);
        chatRobotButton.setText(buttonText);

        chatRobotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to analytics before the double-click check, so a fast tap
                // that is rejected is still counted.
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) return;

                //跳转到聊天机器人咨询页面
                RouterUtil.openQaChatDefault();
                // The dialog is dismissed only after the chat page has been requested.
                ConsultHintDialog.this.dismiss();

            }
        });

        closeIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // A rejected fast tap leaves the dialog open; only an accepted tap dismisses it.
                if (ButtonClickUtil.isFastDoubleClick(v)) return;
                ConsultHintDialog.this.dismiss();
            }
        });
    }
}
