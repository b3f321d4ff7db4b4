package com.garritro.babyhealth.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.UpdateMemberInfo;
import com.garritro.babyhealth.biz.mine.widget.MineNetWorkUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ToastUtil;

/**
 * Edits the member's self introduction (signature) shown on the personal page. Opened with the
 * current text in the "content" extra; on save it is sent to the server and handed back to the
 * caller in the "content" result extra.
 */
@Route(path = "/mine/self_introduction")
public class SelfIntroductionActivity extends BaseActivity {

    public static final String EXTRA_CONTENT = "content";
    private static final int MAX_LENGTH = 100;

    private EditText contentView;
    private TextView tipView;

    @Override
    public int getContentView() {
        return R.layout.activity_self_introduction;
    }

    @Override
    public Object getTitleString() {
        return "个人简介";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = findViewById(R.id.m_title_view);
        contentView = findViewById(R.id.m_content_view);
        tipView = findViewById(R.id.m_tip_view);
        TextView saveButton = findViewById(R.id.m_save_btn);
        if (titleView != null) {
            titleView.setText("介绍一下自己吧");
        }
        if (contentView != null) {
            contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
            String content = getIntent() != null ? getIntent().getStringExtra(EXTRA_CONTENT) : null;
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
                contentView.setSelection(contentView.getText().length());
            }
            contentView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateTip();
                }
            });
        }
        updateTip();
        if (saveButton != null) {
            saveButton.setText("保存");
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        save();
                    }
                }
            });
        }
    }

    private void updateTip() {
        if (tipView != null) {
            int len = contentView == null ? 0 : contentView.getText().length();
            tipView.setText(len + "/" + MAX_LENGTH);
        }
    }

    private void save() {
        final String text = contentView == null ? "" : contentView.getText().toString().trim();
        MineNetWorkUtil.updateMemberInfoField3(this, text, new APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse>() {
            @Override
            public void onSuccess(UpdateMemberInfo.UpdateMemberInfoResponse data, String rawResult, String bscode, String msg,
                                  boolean isSuccess) {
                if (data != null && data.getBizCode() != 0 && data.getBizCode() != UpdateMemberInfo.SCCUESS_CODE) {
                    ToastUtil.show(mContext, TextUtils.isEmpty(data.getBizMessage()) ? "保存失败" : data.getBizMessage());
                    return;
                }
                if (!isSuccess) {
                    ToastUtil.show(mContext, TextUtils.isEmpty(msg) ? "保存失败" : msg);
                    return;
                }
                if (data != null && data.getMember() != null) {
                    // The personal page (opened this without a result) rebinds its rows from the posted Member.
                    EventBusUtil.post(data.getMember());
                }
                ToastUtil.show(mContext, "保存成功");
                Intent result = new Intent();
                result.putExtra(EXTRA_CONTENT, text);
                setResult(Activity.RESULT_OK, result);
                finish();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ToastUtil.show(mContext, TextUtils.isEmpty(errorMsg) ? "保存失败，请稍后再试" : errorMsg);
            }
        });
    }
}
