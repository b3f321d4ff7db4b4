/*
 * Single-line edit screen that submits one text value to the server and closes once the update
 * succeeds. onCreate reads the type and initial content from the intent, then sets the title, tip
 * and length limit. It attaches a TextWatcher that filters or trims each edit and caps a weighted
 * length, and a save button that passes the trimmed text to submitEdit. beforeTextChanged and
 * onTextChanged record where the last edit started and how many characters it inserted.
 * afterTextChanged uses those values to undo an over-long insertion. submitEdit picks one network
 * update per type and, on success, posts the returned object over the event bus before finishing.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.UpdateMemberChild;
import com.garritro.babyhealth.api.mine.UpdateMemberInfo;
import com.garritro.babyhealth.biz.mine.events.UpdateBabyNameEvent;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.mine.widget.MineNetWorkUtil;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 单行编辑页面，例如：修改宝宝名字、用户昵称
 */
@Route(path = "/mine/edit_name")
public class SimpleEditActivity extends BaseActivity {

    private EditText editText;
    private TextView saveButton;
    /**
     * Trimmed text as it stood right after the initial content was filled in, before the watcher
     * was attached.
     */
    private String originalText;
    private TextView tipView;

    /**
     * Weighted length limit: each Chinese character counts 1 and every two other characters count
     * 1. It stays 6 unless onCreate raises it for type 0 or 2.
     */
    private int maxLength = 6;

    // 0：昵称，1：宝宝名字，2：其它资料
    @Autowired(name = "type")
    protected int mType = 0;

    /**
     * Child whose name a type 1 edit updates; passed to the baby-name request.
     */
    @Autowired(name = "mine_child_id")
    String mChildId;

    /**
     * Initial text shown in the field; onCreate reads it again from the intent.
     */
    @Autowired(name = "content")
    String mContent;


    /**
     * Empty here; onCreate sets the real title from the edit_title array.
     */
    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    public int getContentView() {
        return R.layout.simple_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveButton = findViewById(R.id.save_btn);
        editText = findViewById(R.id.editText);
        tipView = findViewById(R.id.tip_view);
        Intent intent = getIntent();
        // Without a "type" extra, the title and tip stay as the layout defines them and maxLength
        // stays 6.
        if (intent.hasExtra("type")) {
            mType = intent.getIntExtra("type", 0);
            // The edit_title length bounds the index into both edit_title and edit_tip, so an
            // out-of-range type leaves both unchanged.
            if (mType < getResources().getStringArray(R.array.edit_title).length) {
                getBaseActionBar().setTitle(getResources().getStringArray(R.array.edit_title)[mType]);
                tipView.setText(getResources().getStringArray(R.array.edit_tip)[mType]);
            }
            // Type 0 allows 10 units and type 2 allows 40; type 1 keeps the default 6.
            if (mType == 0) {
                maxLength = 10;
            } else if (mType == 2) {
                maxLength = 40;
            }
        }
        if (intent.hasExtra("content")) {
            mContent = intent.getStringExtra("content");
            if (!TextUtils.isEmpty(mContent)) {
                editText.setText(mContent);
                try {
                    // Puts the cursor after the prefilled text; the catch keeps a selection
                    // failure from aborting onCreate.
                    Selection.setSelection(editText.getText(), mContent.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty type 2 prefill gets the same background afterTextChanged uses for empty
                // content.
                if (mType == 2) {
                    saveButton.setBackgroundResource(R.drawable.shape_corner50_with_c22_bg);
                }
            }
        }
        originalText = editText.getText().toString().trim();

        // The listener is added after the prefill, so setting the initial text never runs these
        // callbacks.
        editText.addTextChangedListener(new TextWatcher() {
            // Start offset of the latest change, recorded in beforeTextChanged.
            private int lastStart = 0;
            // Number of characters the latest change inserted, recorded in onTextChanged.
            private int lastCount = 0;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastStart = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastCount = count;
                // Baby names lose every disallowed character. If nothing allowed remains, the raw
                // text is kept; for example, typing only "!" leaves "!". setText re-enters this
                // watcher, but the filtered text is already clean on that pass, so it goes only
                // one level deep.
                if (mType == 1) {
                    String text = editText.getText().toString();
                    String filterText = stripSpecialChars(text);
                    if (!TextUtils.isEmpty(filterText)) {
                        if (!text.equals(filterText)) {
                            editText.setText(filterText);
                            Util.setSelection(editText, filterText.length());
                        }
                    }
                } else {
                    // Nicknames and other data keep inner characters but lose leading and trailing
                    // whitespace and all newlines.
                    String t = editText.getText().toString();
                    //将首部、尾部尤其末尾和开始位置的所有空格删除。
                    String trimText = trimWhitespace(t);
                    if (!t.equals(trimText)) {
                        editText.setText(trimText);
                        Util.setSelection(editText, trimText.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The Chinese count comes from the untrimmed text, while the total length comes
                // from the trimmed text.
                String content = editable.toString().trim();
                int length = content.length();
                int chineseNum = TextWatcherUtil.getChineseCount(editable.toString());
                int otherNum = length - chineseNum;

                // Two non-Chinese characters make one unit. For example, "宝宝宝宝宝abc" gives 5
                // Chinese and 3 other characters, so num = 5 + 3/2 = 6.
                int num = chineseNum + otherNum / 2;
                boolean isEven = otherNum % 2 == 0;

                // At exactly the limit, an odd count of other characters means half a unit is left
                // over. In the example above, with maxLength 6, the latest insertion is deleted.
                if (num == maxLength) {
                    if (!isEven) {
                        editable.delete(lastStart, lastStart + lastCount);
                    }
                } else if (num > maxLength) {
                    // Deleting the range from lastStart to lastStart + lastCount undoes only the
                    // most recent insertion; the deletion itself runs the watcher again.
                    editable.delete(lastStart, lastStart + lastCount);
                }

                // The button background tracks whether the trimmed text is empty.
                if (!TextUtils.isEmpty(content)) {
                    saveButton.setBackgroundResource(R.drawable.shape_corner50_with_c8_bg);
                } else {
                    saveButton.setBackgroundResource(R.drawable.shape_corner50_with_c22_bg);
                }

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                String result = editText.getText().toString().trim();
                // Whitespace-only input counts as empty and is never submitted.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.show(getApplicationContext(), "内容不能为空~");
                } else {
                    submitEdit(result);
                }
            }
        });

    }

    /**
     * Sends one request chosen by mType; any other value sends nothing. onFailure does nothing in
     * each case, so the screen stays open on failure; exception failures go to
     * ResponseErrorNotifier.
     */
    private void submitEdit(final String text) {
        switch (mType) {
            case 1:
                MineNetWorkUtil.updateChildBabyName(mContext, mChildId, text, new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
                    @Override
                    public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String url, String cacheKey, String msgId, boolean resultCache) {
                        // The screen closes only when resultCache is true and a child comes back.
                        // Before finishing, it posts the child, marks it as changed in
                        // MineItemHelper, and posts the new name.
                        if (resultCache && data != null && data.getChild() != null) {
                            StatisticsUtil.onEvent(mContext, "user_home", "修改宝宝名字成功");
                            EventBusUtil.post(data.getChild());
                            MineItemHelper.notifyCurrChildChanged(mChildId, false);
                            EventBusUtil.post(new UpdateBabyNameEvent(text));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onFailureWithException(String tag, Exception exception) {
                        // The first argument is the anonymous listener itself, not the activity.
                        ResponseErrorNotifier.notifyError(this, tag, exception);
                    }
                });

                break;
            case 0:
                MineNetWorkUtil.updateMemberInfoField1(mContext, text, new APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateMemberInfo.UpdateMemberInfoResponse data, String url, String cacheKey, String msgId, boolean resultCache) {
                        // bizCode 1 is success, 2 and 3 show a dialog, and any other code does
                        // nothing.
                        if (resultCache && data != null) {
                            String content = "";
                            int bizCode = data.getBizCode();
                            switch (bizCode) {
                                case 1:
                                    if (data.getMember() != null) {
                                        StatisticsUtil.onEvent(mContext, "user_home", "修改昵称成功");
                                        EventBusUtil.post(data.getMember());
                                        finish();
                                    } else {
                                        // A success code with no member shows a toast and keeps
                                        // the screen open.
                                        ToastUtil.show("member is null");
                                    }
                                    break;
                                case 2:
                                    // Falls back to a local "taken" message that quotes the text
                                    // when the server sends no message.
                                    content = TextUtils.isEmpty(data.getBizMessage()) ? "昵称“" + text + "”已被占用， 换一个试试吧" : data.getBizMessage();
                                    BabyhealthDialogUtil.showSingleButtonDialog(mContext, content, "", "好", new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            StatisticsUtil.onClick(v);
                                            // The dialog's only button just closes the dialog, so
                                            // the user can edit and retry.
                                            DialogUtil.dismissDialog(v);
                                        }
                                    });
                                    break;
                                case 3:
                                    // Falls back to a local sensitive-word message when the server
                                    // sends no message.
                                    content = TextUtils.isEmpty(data.getBizMessage()) ? "昵称中带有敏感词， 换一个试试吧" : data.getBizMessage();
                                    BabyhealthDialogUtil.showSingleButtonDialog(mContext, content, "", "好", new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            StatisticsUtil.onClick(v);
                                            DialogUtil.dismissDialog(v);
                                        }
                                    });
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onFailureWithException(String tag, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, tag, exception);
                    }
                });
                break;
            case 2:
                MineNetWorkUtil.updateMemberInfoField3(mContext, text, new APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateMemberInfo.UpdateMemberInfoResponse data, String url, String cacheKey, String msgId, boolean resultCache) {
                        // Closes only when resultCache is true and a member is returned.
                        if (resultCache && data != null && data.getMember() != null) {
                            EventBusUtil.post(data.getMember());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onFailureWithException(String tag, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, tag, exception);
                    }
                });
                break;
        }
    }

    /**
     * Removes every character except ASCII letters, digits and the CJK range U+4E00 to U+9FA5,
     * then trims. For example, "小 明!" becomes "小明". The pattern is compiled on each call.
     */
    private String stripSpecialChars(String str) throws PatternSyntaxException {
        String regex = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        str = matcher.replaceAll("").trim();
        return str;
    }

    /**
     * 去除首尾的空白字符
     */
    public static String trimWhitespace(String s) {
        // Null and empty input both return "".
        if (s == null || "".equals(s)) {
            return "";
        }
        s = s.replaceAll("\n", "");
        // Newlines are removed first; then leading and trailing whitespace goes while other inner
        // whitespace stays. For example, "  a b \n" becomes "a b".
        String regStartAndEnd = "(^\\s*)|(\\s*$)";
        // The regex alternation matches the leading and the trailing whitespace runs separately,
        // and replaceAll removes both.
        Pattern pattern = Pattern.compile(regStartAndEnd);
        Matcher matcher = pattern.matcher(s);
        String resultStr = matcher.replaceAll("");
        return resultStr;
    }

}
