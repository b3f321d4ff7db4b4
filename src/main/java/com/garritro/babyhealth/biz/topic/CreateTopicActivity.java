/*
 * Screen for writing and submitting a new topic with a title and a body. The navigation bar's
 * right button is restyled as the submit button and stays disabled until the trimmed title is
 * non-empty. Text watchers on both editors call updateCommitButtonState, which reads commitButton.
 * That field is set only in initRightButton, so initRightButton must run before any text changes.
 * The title editor blocks emoji and line breaks and is capped at 24 characters. Tapping submit
 * trims both fields and sends a CreateTopicRequest. Depending on the response flag, the screen
 * either closes after a toast or stays open and shows the returned text.
 */
package com.garritro.babyhealth.biz.topic;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.topic.CreateTopicRequest;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

/**
 * create-topic-activity
 */
@Route(path = "/topic/create")
public class CreateTopicActivity extends BaseActivity {
    /**
     * Cap on title length, used both by the title watcher and by the title editor's LengthFilter.
     */
    private static final int MAX_TITLE_LENGTH = 24;
    /**
     * Limit passed to the body text watcher; the body editor gets no LengthFilter.
     */
    private static final int MAX_CONTENT_LENGTH = 5000;

    private EditText titleEditor;
    private EditText contentEditor;
    private Button commitButton;

    @Override
    public int getContentView() {
        return R.layout.activity_create_topic;
    }

    @Override
    public Object getTitleString() {
        return "创建话题";
    }

    @Override
    public void initLeftButton(Button leftButton) {
        super.initLeftButton(leftButton);
        leftButton.setBackgroundResource(R.drawable.navigationbar_cancelbtn);
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        // Kept so updateCommitButtonState can switch the button on and off later.
        commitButton = rightButton;
        // Starts disabled because the title is empty at first.
        rightButton.setEnabled(false);
        rightButton.setText(R.string.commit_topic);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        rightButton.setTextColor(getResources().getColor(R.color.white));
        rightButton.setBackgroundResource(R.drawable.shape_corner16_with_c8_selector);
        rightButton.setPadding(0, 0, 0, 0);
        rightButton.setGravity(Gravity.CENTER);
        // Sizing is skipped when the button has no layout params yet. The cast assumes the parent
        // is a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rightButton.getLayoutParams();
        if (params != null) {
            // Fixed 61x32 dp pill with a 10 dp right margin, converted to pixels for this device.
            params.width = Util.dpToPixel(mContext, 61);
            params.height = Util.dpToPixel(mContext, 32);
            params.rightMargin = Util.dpToPixel(mContext, 10);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleEditor = (EditText) findViewById(R.id.title_editor);
        contentEditor = (EditText) findViewById(R.id.content_editor);

        // The title watcher only refreshes the submit button's enabled state.
        titleEditor.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(MAX_TITLE_LENGTH, false, new TextWatcherUtil.OnTextWatcherChangedListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                CreateTopicActivity.this.onTitleTextChanged();
            }
        }));

        // 禁掉emoji
        InputFilter inputFilter = Util.getEmojiDisableFilter(false);
        // If any inserted character is a newline, the whole insertion is replaced with nothing.
        // For example, pasting "ab\ncd" adds no text. Returning null keeps the input unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (source.charAt(i) == '\n') {
                        return "";
                    }
                }
                return null;
            }
        };
        // Filters apply in array order: emoji removal first, then newline rejection, then the
        // 24-character cap.
        titleEditor.setFilters(new InputFilter[]{inputFilter, filter, new InputFilter.LengthFilter(MAX_TITLE_LENGTH)});
        titleEditor.clearFocus();
        titleEditor.setHint(R.string.edit_coup_title_hint);

        // The body watcher also calls onTitleTextChanged, but the button state depends only on the
        // title.
        contentEditor.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(MAX_CONTENT_LENGTH, false, new TextWatcherUtil.OnTextWatcherChangedListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                CreateTopicActivity.this.onTitleTextChanged();
            }
        }));

        // Focus is requested 50 ms later instead of right away in onCreate.
        titleEditor.postDelayed(() -> CreateTopicActivity.this.focusTitleEditor(), 50);
    }

    @Override
    public void onLeftButtonClick(View v) {
        // Rapid repeated taps are ignored.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        finish();
    }

    @Override
    public void onRightButtonClick(View v) {
        // Guards against submitting the same topic twice from quick taps.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        Util.hideSoftInputKeyboard(this);
        // Both values are trimmed before sending, so leading and trailing spaces never reach the
        // request.
        String title = titleEditor.getEditableText().toString().trim();
        String content = contentEditor.getEditableText().toString().trim();
        new CreateTopicRequest(title, content).request(this, new APIBase.ResponseListener<CreateTopicRequest.CreateTopicResponseData>() {
            @Override
            public void onSuccess(CreateTopicRequest.CreateTopicResponseData responseData, String url, String errorCode, String data, boolean cache) {
                // The boolean named cache selects the outcome. When it is true, the event is
                // logged, a success toast is shown and the screen closes. When it is false, the
                // returned data string is shown as the toast and the editor stays open.
                if (cache) {
                    StatisticsUtil.onGioEventTopicCommit(title);
                    ToastUtil.show("提交成功");
                    CreateTopicActivity.this.finish();
                } else {
                    ToastUtil.show(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                // Errors thrown during the request are handed to ResponseErrorNotifier along with
                // the request url.
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    private void onTitleTextChanged() {
        updateCommitButtonState();
    }

    private void updateCommitButtonState() {
        // A title of only spaces trims to length 0 and keeps the button disabled.
        boolean enabled = this.titleEditor.getEditableText().toString().trim().length() > 0;
        this.commitButton.setEnabled(enabled);
    }

    private void focusTitleEditor() {
        titleEditor.requestFocus();
    }
}
