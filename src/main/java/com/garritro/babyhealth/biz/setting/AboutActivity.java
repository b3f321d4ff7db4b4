package com.garritro.babyhealth.biz.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.BuildConfig;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.soft.OtheRcontact;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

import java.util.Calendar;

/**
 * "About" screen of the settings: app version and copyright, the official contact channels
 * (WeChat account, Weibo, e-mail, customer service, loaded from the server; tap to copy) and the
 * switch that makes the app's text follow the system font size.
 */
@Route(path = "/setting/about")
public class AboutActivity extends BaseActivity {

    /**
     * The file name and key are package-visible, so other code in this package can read the same
     * font setting.
     */
    static final String PREFS = "about_settings";
    static final String KEY_FONT_FOLLOW_SYSTEM = "font_follow_system";

    @Override
    public int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    public Object getTitleString() {
        return "关于我们";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setText(R.id.about_version, "版本 " + BuildConfig.VERSION_NAME);
        setText(R.id.about_copyright, "Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " All Rights Reserved");
        bindCopy(R.id.about_weixin_layout, R.id.about_weixin_content);
        bindCopy(R.id.about_sina_layout, R.id.about_sina_content);
        bindCopy(R.id.about_email_layout, R.id.about_email_content);
        bindCopy(R.id.about_service_layout, R.id.about_service_content);
        bindCopy(R.id.about_oneself_layout, R.id.about_oneself_content);

        final SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        CheckBox fontCheck = findViewById(R.id.font_check);
        setText(R.id.font_switch_tv, "字体大小跟随系统");
        if (fontCheck != null) {
            // False when nothing has been saved yet.
            fontCheck.setChecked(prefs.getBoolean(KEY_FONT_FOLLOW_SYSTEM, false));
            fontCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle is stored at once (apply writes asynchronously); there is no
                    // separate save step.
                    prefs.edit().putBoolean(KEY_FONT_FOLLOW_SYSTEM, isChecked).apply();
                }
            });
        }
        loadContacts();
    }

    /**
     * findViewById can return null or a view of another type; the instanceof check covers both.
     */
    private void setText(int id, CharSequence text) {
        View v = findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }

    /** A tap on the row copies its content text. */
    private void bindCopy(int layoutId, final int contentId) {
        View layout = findViewById(layoutId);
        if (layout == null) {
            return;
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content view is looked up at tap time rather than bind time, so text filled
                // in later by loadContacts is what gets copied.
                View content = findViewById(contentId);
                if (content instanceof TextView) {
                    CharSequence text = ((TextView) content).getText();
                    // An empty row copies nothing and shows no toast.
                    if (!TextUtils.isEmpty(text)) {
                        Util.copyToClipBoard(mContext, text.toString());
                        ToastUtil.show(mContext, "已复制到剪贴板");
                    }
                }
            }
        });
    }

    private void loadContacts() {
        new OtheRcontact().request(this, false, new APIBase.ResponseListener<OtheRcontact.OtheRcontactResponseData>() {
            @Override
            public void onSuccess(OtheRcontact.OtheRcontactResponseData data, String rawResult, String bscode, String msg,
                                  boolean isSuccess) {
                // With no data or no list, the rows keep their layout text.
                if (data == null || data.getCs() == null) {
                    return;
                }
                // Each entry is routed by keywords in its title, tested in this order, and the
                // first match wins; e.g. a title containing both "邮" and "电话" fills the e-mail
                // row. Only the WeChat row also takes the server's title.
                for (OtheRcontact.OtheRcontactContent c : data.getCs()) {
                    if (c == null || c.getTitle() == null) {
                        continue;
                    }
                    String title = c.getTitle();
                    if (title.contains("微信")) {
                        setText(R.id.about_weixin_title, title);
                        setText(R.id.about_weixin_content, c.getContent());
                    } else if (title.contains("微博")) {
                        setText(R.id.about_sina_content, c.getContent());
                    } else if (title.contains("邮")) {
                        setText(R.id.about_email_content, c.getContent());
                    } else if (title.contains("客服") || title.contains("电话")) {
                        setText(R.id.about_service_content, c.getContent());
                    } else if (title.contains("时间")) {
                        setText(R.id.about_service_time, c.getContent());
                    } else {
                        // Titles matching no keyword all write to the same view, so when there are
                        // several, the last one stays; null content shows as empty after the
                        // colon.
                        setText(R.id.about_contact, title + "：" + (c.getContent() == null ? "" : c.getContent()));
                    }
                }
            }

            // A failed request changes nothing on screen and shows no message.
            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }
}
