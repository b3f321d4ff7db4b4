package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseActivity;

/**
 * The long-press menu of a consult chat message, opened for a result. For a text message
 * (chat_message_type 1) it offers "copy": the result code is then {@link #RESULT_COPY} and the
 * chat copies the message. Any other message type has no action, so the menu closes at once.
 */
@Route(path = "/consult/chat_menu")
public class ConsultChatContextMenuActivity extends BaseActivity {

    public static final String EXTRA_MESSAGE_TYPE = "chat_message_type";
    /** Result: copy the message text. */
    public static final int RESULT_COPY = 1;
    /** Result: the message list is to be reloaded. */
    public static final int RESULT_REFRESH = 2;

    private static final int TYPE_TEXT = 1;

    @Override
    public int getContentView() {
        return R.layout.consult_chat_context_menu_for_text;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent() != null ? getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, 0) : 0;
        if (type != TYPE_TEXT) {
            finish();
            return;
        }
        TextView copy = findViewById(R.id.consult_chat_context_menu_for_text_copy);
        if (copy != null) {
            copy.setText("复制");
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_COPY);
                    finish();
                }
            });
        }
    }

    /** A tap outside the menu closes it without an action. */
    public void onOutsideClick(View view) {
        finish();
    }
}
