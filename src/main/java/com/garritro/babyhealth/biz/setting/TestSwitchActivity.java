/*
 * A debug settings screen that lets a tester point each backend service at a chosen environment's
 * URL, switch logging, WebView debugging and an IM test flag, then write all of it to a properties
 * file. initViews looks up the views and wires the five radio buttons to switchEnv, then initData
 * loads each HostConfig.currentValue and the three flags through Util.getPropertyValue, and
 * refreshViews shows them. Radio choices rewrite every currentValue and redraw the list, while the
 * dialogs in onClick change only label text. Save runs collectViewState, which turns label text
 * back into flag strings, then saveSettings overwrites the file through buildProperties and opens
 * the system app-details page; the delete row removes the file and opens the same page.
 */
package com.garritro.babyhealth.biz.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garritro.babyhealth.BuildInfo;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * One onClick serves the four rows registered in bindClickListeners; the screen's title, layout
 * and right button come from the BaseActivity overrides below.
 */
public class TestSwitchActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "TestSwitchActivity";

    private static final String SCHEME_PACKAGE = "package";
    /**
     * Extra key used before API 9, except on API 8, which uses EXTRA_PKG_KEY_OLD; see
     * openAppDetails.
     */
    private static final String EXTRA_PKG_KEY = "com.android.settings.ApplicationPkgName";
    private static final String EXTRA_PKG_KEY_OLD = "pkg";
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    private static final String INSTALLED_APP_DETAILS_CLASS = "com.android.settings.InstalledAppDetails";

    // indexes into HostConfig.urls
    private static final int TEST_ENV_ONLINE = 0;
    /**
     * Every urls array in hosts has five entries, one per constant, so adding an environment means
     * adding a column to every HostConfig and a constant here.
     */
    private static final int TEST_ENV_TEST = 1;
    private static final int TEST_ENV_TEST_DOMAIN = 2;
    private static final int TEST_ENV_TEST_HTTPS = 3;
    private static final int TEST_ENV_PRE = 4;

    private ListView ipListView = null;
    /**
     * These labels hold the working state: the dialogs only change their text, and
     * collectViewState parses that text back into debugMode and webviewDebugMode on Save.
     */
    private TextView debugText, webviewDebugText;
    /**
     * Its text is read back in collectViewState, where only "true" in any case counts as true.
     */
    private TextView imTestKeyText;
    private TextView buildTimeText;

    /**
     * Free URL field for gotoWebviewOnClick; its dropdown offers only the two scheme prefixes as
     * starting text.
     */
    private AutoCompleteTextView gotoWebviewEdit = null;
    private RadioButton radioTest, radioTestDomain, radioTestHttps, radioPre, radioOnline;

    /**
     * Null until refreshViews builds it, which is why switchEnv checks it before notifying.
     */
    private IpListAdapter adapter = null;
    /**
     * Option labels for the IM dialog; the chosen text is copied into imTestKeyText as is.
     */
    private String[] imTestKeyEntries;

    /**
     * Each entry holds a row label, the property key it is saved under, and five URLs ordered by
     * the TEST_ENV constants; currentValue stays null until initData reads the stored property.
     */
    private HostConfig[] hosts = new HostConfig[]{
            new HostConfig("new_api:", "new_api_base", new String[]{"https://gwapi2.babyapp.example/api-gateway/api/json",
                    "http://192.168.0.53:8080/api-gateway/api/json",
                    "http://testgwapi.babyapp.example/api-gateway/api/json",
                    "https://testgwapi.babyapp.example/api-gateway/api/json",
                    "https://gwapipre.babyapp.example/api-gateway/api/json"}),
            new HostConfig("ymall_url:", "ymall_url", new String[]{"https://wap2.babyapp.example/wap/ymall/index",
                    "https://testwap.babyapp.example/wap/ymall/index",
                    "http://testwap.babyapp.example/wap/ymall/index",
                    "https://testwap.babyapp.example/wap/ymall/index",
                    "https://wappre.babyapp.example/wap/ymall/index"}),
            new HostConfig("goods_detail:", "goods_detail", new String[]{"https://wap2.babyapp.example/wap/ymall/goodsDetails?goodsId=",
                    "https://testwap.babyapp.example/wap/ymall/goodsDetails?goodsId=",
                    "http://testwap.babyapp.example/wap/ymall/goodsDetails?goodsId=",
                    "https://testwap.babyapp.example/wap/ymall/goodsDetails?goodsId=",
                    "https://wappre.babyapp.example/wap/ymall/goodsDetails?goodsId="}),
            new HostConfig("会员专区api", "vipzone_base", new String[]{"https://wap2.babyapp.example/view/appview",
                    "https://testwap.babyapp.example/view/appview", "http://testwap.babyapp.example/view/appview",
                    "https://testwap.babyapp.example/view/appview", "https://wappre.babyapp.example/view/appview"}),
            new HostConfig("api:", "net_base", new String[]{"https://api2.babyapp.example", "http://192.168.0.11",
                    "http://testapi.babyapp.example", "https://testapi.babyapp.example", "https://apipre.babyapp.example:443"}),
            new HostConfig("咨询api:", "im_base", new String[]{"https://imapi2.babyapp.example", "http://192.168.0.11:8084",
                    "http://testim.babyapp.example", "https://testim.babyapp.example", "https://impre.babyapp.example:443"}),
            new HostConfig("课程api:", "course_base", new String[]{"https://courseapi2.babyapp.example", "http://192.168.0.12:8888",
                    "http://testcourse.babyapp.example", "https://testcourse.babyapp.example",
                    "https://courseapipre.babyapp.example:443"}),
            new HostConfig("个人api:", "user_info_base", new String[]{"https://userapi2.babyapp.example", "http://192.168.0.12:8555",
                    "http://testuser.babyapp.example", "https://testuser.babyapp.example",
                    "https://userapipre.babyapp.example:443"}),
            new HostConfig("推送api:", "push_base", new String[]{"https://tk2.babyapp.example", "http://192.168.0.16:8180",
                    "http://testapi.babyapp.example:28180", "https://testapi.babyapp.example:58180",
                    "https://apipre.babyapp.example:48180"}),
            new HostConfig("测评api:", "evaluation_base", new String[]{"https://ass2.babyapp.example", "http://192.168.0.11:6688",
                    "http://testcourse.babyapp.example:30830", "https://testcourse.babyapp.example:50831",
                    "https://courseapipre.babyapp.example:40830"}),
            new HostConfig("妙招api:", "coup_base", new String[]{"https://kn2.babyapp.example", "http://192.168.0.16:8780",
                    "http://testapi.babyapp.example:28182", "https://testapi.babyapp.example:58182",
                    "https://apipre.babyapp.example:40833"}),
            new HostConfig("加入粉丝群api:", "fans_base", new String[]{"https://fansapi2.babyapp.example", "http://192.168.0.16:8980",
                    "http://testfans.babyapp.example", "https://testfans.babyapp.example", "https://apipre.babyapp.example:40831"}),
            new HostConfig("关注api:", "sns_base", new String[]{"https://sns2.babyapp.example", "http://192.168.0.16:9180",
                    "http://testapi.babyapp.example:28181", "https://testapi.babyapp.example:58181",
                    "https://apipre.babyapp.example:40832"}),
            new HostConfig("会员api:", "vip_base", new String[]{"https://memberapi2.babyapp.example", "http://192.168.0.24:7102",
                    "http://testmemberapi.babyapp.example", "https://testmemberapi.babyapp.example",
                    "https://memberapipre.babyapp.example:443"}),
            new HostConfig("反馈api:", "feedback_base", new String[]{"https://feedback2.babyapp.example", "http://192.168.0.24:7103",
                    "http://testfeedback.babyapp.example", "https://testfeedback.babyapp.example",
                    "https://feedbackpre.babyapp.example"}),
            new HostConfig("讲座api:", "lecture_base", new String[]{"https://lectureapi2.babyapp.example", "http://192.168.0.24:7104",
                    "http://testlectureapi.babyapp.example", "https://testlectureapi.babyapp.example",
                    "https://lectureapipre.babyapp.example:443"}),

            new HostConfig("IM服务", "webim_base", new String[]{"wss://chat2.babyapp.example", "ws://192.168.0.31:10082",
                    "ws://testwebim.babyapp.example:30001", "wss://testwebim.babyapp.example:40001",
                    "wss://webimpre.babyapp.example:40001"}),
            new HostConfig("日志API", "log_base", new String[]{"https://log2.babyapp.example", "http://192.168.0.31:8080",
                    "http://testlog.babyapp.example", "https://testlog.babyapp.example", "https://logpre.babyapp.example"}),
            new HostConfig("异常反馈", "net_collect", new String[]{"http://203.0.113.1:30827", "http://192.168.0.24:7108",
                    "http://192.168.0.24:7108", "http://192.168.0.24:7108", "http://203.0.113.2:30837"}),
            new HostConfig("食谱", "recipe", new String[]{"https://api2.babyapp.example/recipes", "http://192.168.0.24:7106",
                    "https://testapi.babyapp.example/recipes", "https://testapi.babyapp.example/recipes",
                    "https://apipre.babyapp.example:40834"}),
            new HostConfig("商城url", "mall_url_base", new String[]{"https://m.mallpartner.example/wapspecial/special/2017/06/102/relay.html",
                    "http://203.0.113.3:8078/wapspecial/special/2017/06/102/relay.html",
                    "http://203.0.113.3:8078/wapspecial/special/2017/06/102/relay.html",
                    "https://mtest.mallpartner.example/wapspecial/special/2017/06/102/relay.html",
                    "https://mtest.mallpartner.example/wapspecial/special/2017/06/102/relay.html"}),
            new HostConfig("讲座分享图片二维码url", "snapshoot_lecture_base", new String[]{"http://weixin.babyapp.example/partner/proPackage/vipDetail?info=",
                    "http://weixin.babyapp.example/prepartner/proPackage/vipDetail?info=",
                    "http://weixin.babyapp.example/prepartner/proPackage/vipDetail?info=",
                    "http://weixin.babyapp.example/prepartner/proPackage/vipDetail?info=",
                    "http://weixin.babyapp.example/prepartner/proPackage/vipDetail?info="}),
            new HostConfig("请客听回调url", "audio_invite_base", new String[]{"https://weixin.babyapp.example/wxvip",
                    "http://192.168.0.24:7112/prewxvip", "http://192.168.0.24:7112/prewxvip",
                    "http://192.168.0.24:7112/prewxvip", "https://weixin.babyapp.example/prewxvip"}),
            new HostConfig("孕期项目url", "pregnancy_base", new String[]{"https://gest2.babyapp.example", "http://192.168.0.27:8086",
                    "http://192.168.0.27:8086", "http://192.168.0.27:8086", "https://gestpre.babyapp.example"}),
    };

    @Override
    public Object getTitleString() {
        return R.string.test_switch_aty;
    }

    @Override
    public void initViews() {
        super.initViews();
        ipListView = findViewById(R.id.test_switch_ip_listview);
        imTestKeyText = findViewById(R.id.test_switch_im_test_key);
        debugText = findViewById(R.id.test_switch_debug);
        webviewDebugText = findViewById(R.id.test_switch_webview_debug);
        buildTimeText = findViewById(R.id.test_switch_build_time);
        radioTest = findViewById(R.id.test_switch_radio_test);
        radioTestDomain = findViewById(R.id.test_switch_radio_test_domain);
        radioTestHttps = findViewById(R.id.test_switch_radio_test_https);
        radioPre = findViewById(R.id.test_switch_radio_pre);
        radioOnline = findViewById(R.id.test_switch_radio_online);
        gotoWebviewEdit = findViewById(R.id.test_switch_goto_webview_edit);
        // Only scheme prefixes are suggested; the rest of the URL is typed by hand and opened
        // without checks.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_dropdown_item_1line,
                new String[]{"http://", "https://"
                });
        gotoWebviewEdit.setAdapter(arrayAdapter);

        // Each radio acts only when it becomes checked, so the uncheck callback of the previous
        // choice does nothing. Selecting one replaces every currentValue, which also drops any
        // text typed into visible rows when the list rebinds.
        radioTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchEnv(TEST_ENV_TEST);
                }
            }
        });
        radioTestDomain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchEnv(TEST_ENV_TEST_DOMAIN);
                }
            }
        });
        radioTestHttps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchEnv(TEST_ENV_TEST_HTTPS);
                }
            }
        });
        radioPre.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchEnv(TEST_ENV_PRE);
                }
            }
        });
        radioOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchEnv(TEST_ENV_ONLINE);
                }
            }
        });

        // Runs after every findViewById above because refreshViews writes into these views;
        // bindClickListeners comes last.
        initData();
        bindClickListeners();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_test_switch;
    }

    /**
     * These three strings come from the properties file at startup and are written back on Save;
     * collectViewState refreshes them from the labels first, so between those points the labels,
     * not these fields, hold the current choice.
     */
    private String imTestKey;
    private String debugMode;
    private String webviewDebugMode;

    /**
     * Fills currentValue for each host, reads the three flags, loads the dialog option arrays from
     * resources, then shows it all through refreshViews. refreshViews calls equalsIgnoreCase
     * directly on debugMode and webviewDebugMode, so those two properties must come back non-null.
     */
    private void initData() {
        for (HostConfig config : hosts) {
            config.currentValue = Util.getPropertyValue(config.key);
            LogUtil.i(TAG, "initData " + config.key + "[" + config.currentValue + "]");
        }
        debugMode = Util.getPropertyValue("debug");
        webviewDebugMode = Util.getPropertyValue("webview_debug");
        imTestKey = Util.getPropertyValue("im_test_key");
        // The option arrays must be loaded before refreshViews, which indexes debugEntries by 0 to
        // 2.
        imTestKeyEntries = getResources().getStringArray(R.array.test_switch_boolean);
        webviewDebugEntries = getResources().getStringArray(R.array.test_switch);
        debugEntries = getResources().getStringArray(R.array.test_switch_log);
        refreshViews();
    }

    /**
     * Uses env as a column index into each urls array: for TEST_ENV_PRE (4) every currentValue
     * becomes urls[4], the last entry. The IM label shows "true" for the three test columns (1 to
     * 3) and "false" for online and pre; nothing is stored until Save.
     */
    private void switchEnv(int env) {
        for (HostConfig config : hosts) {
            config.currentValue = config.urls[env];
            LogUtil.i(TAG, "switchTestEnv " + config.key + "[" + config.currentValue + "]");
        }
        // A radio could fire before refreshViews has created the adapter; the guard skips the
        // redraw in that case.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

        if (env == TEST_ENV_TEST
                || env == TEST_ENV_TEST_DOMAIN
                || env == TEST_ENV_TEST_HTTPS
        ) {
            imTestKeyText.setText("true");
        } else {
            imTestKeyText.setText("false");
        }
    }

    /**
     * Builds a fresh adapter over the shared hosts array, so rows show each currentValue as
     * loaded.
     */
    private void refreshViews() {
        adapter = new IpListAdapter(hosts);
        ipListView.setAdapter(adapter);

        // Any stored value other than "true" in any case, including null, is shown as "false".
        if ("true".equalsIgnoreCase(imTestKey)) {
            imTestKeyText.setText(imTestKey);
        } else {
            imTestKeyText.setText("false");
        }

        // "none", "logcat" and "file" map to entries 0, 1 and 2; any other value leaves the label
        // with its layout text, which collectViewState later reads as "file".
        if (debugMode.equalsIgnoreCase("none")) {
            debugText.setText(debugEntries[0]);
        } else if (debugMode.equalsIgnoreCase("logcat")) {
            debugText.setText(debugEntries[1]);
        } else if (debugMode.equalsIgnoreCase("file")) {
            debugText.setText(debugEntries[2]);
        }

        // Only "false" in any case shows the closed label; every other value shows it as open.
        if (webviewDebugMode.equalsIgnoreCase("false")) {
            webviewDebugText.setText(getString(R.string.already_close));
        } else {
            webviewDebugText.setText(getString(R.string.already_open));
        }

        // Any Throwable from reading or printing the build time is caught and printed, leaving the
        // label as it was.
        try {
            buildTimeText.setText(BuildInfo.BUILD_TIME.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * All four rows route to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        findViewById(R.id.test_switch_im_test_layout).setOnClickListener(this);
        findViewById(R.id.test_switch_debug_layout).setOnClickListener(this);
        findViewById(R.id.test_switch_webview_debug_layout).setOnClickListener(this);
        findViewById(R.id.test_switch_delete).setOnClickListener(this);
    }

    /**
     * Turns the base activity's right-hand button into the Save action handled in
     * onRightButtonClick.
     */
    @Override
    public void initRightButton(Button button) {
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.save);
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // Must run before saveSettings: it updates the three flags from the labels, and
        // buildProperties writes those fields.
        collectViewState();
        saveSettings();
    }

    /**
     * Opens exactly the typed text in WebviewActivity with a null second argument; an empty field
     * does nothing.
     */
    public void gotoWebviewOnClick(View v) {
        if (gotoWebviewEdit != null && !TextUtils.isEmpty(gotoWebviewEdit.getText())) {
            WebviewActivity.startWithUrl(activity, null, gotoWebviewEdit.getText().toString());
        }
    }

    /**
     * Writes the file only when FileUtil reports a save location, creating the base directory if
     * needed. The stream opens with append set to false, so each save replaces the whole file. Any
     * exception shows the failure toast and returns before the success toast and the app-details
     * page; finally still closes the stream.
     */
    private void saveSettings() {
        if (FileUtil.checkSaveLocationExists()) {
            File loc = new File(Util.getBaseDir(this));
            if (!loc.exists()) {
                loc.mkdirs();
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(Util.getBaseDir(this) + Util.getPathName(), false);

                Properties properties = buildProperties();
                properties.store(fos, null);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(this, R.string.save_fail);
                return;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            ToastUtil.show(this, R.string.save_success_and_clear, Toast.LENGTH_LONG);

            // The settings page for this package opens only after a successful write.
            openAppDetails(this, getAppPackageName());
        } else {
            ToastUtil.show(this, R.string.save_fail);
        }
    }

    /**
     * Writes one entry per host, taken from the row's field when its view exists, and then the
     * three flags. Properties rejects null values with a NullPointerException, so collectViewState
     * must have set the flags first.
     */
    private Properties buildProperties() {
        Properties properties = new Properties();

        for (int i = 0; i < hosts.length; i++) {
            HostConfig config = hosts[i];

            // list children are indexed from the first visible item
            View view = ipListView.getChildAt(i - ipListView.getFirstVisiblePosition());
            // Rows scrolled off screen have no child view, so their currentValue is written
            // instead. A toast names the key only when that value is missing too.
            if (view != null) {
                AutoCompleteTextView ipText = view.findViewById(R.id.test_switch_ip_item_ip);
                // The trimmed field text is stored even when empty, so a cleared visible row saves
                // an empty value rather than currentValue.
                properties.put(config.key, ipText.getText().toString().trim());
                LogUtil.i(TAG, "getPropertiesData " + config.key + "[" + config.currentValue + "]");
            } else if (config.currentValue != null) {
                properties.put(config.key, config.currentValue);
            } else {
                // A host with no visible row and no currentValue is left out of the file; only a
                // toast names its key.
                ToastUtil.show(activity, "获取属性失败！" + config.key);
            }
        }

        properties.put("webview_debug", webviewDebugMode);
        properties.put("debug", debugMode);
        properties.put("im_test_key", imTestKey);

        return properties;
    }

    /**
     * Turns label text back into the strings saved to the file. Only an exact match with
     * already_open sets webview debug to "true". For debug, matching entry 0 gives "none" and
     * entry 1 gives "logcat"; any other text, including an unset label, falls through to "file".
     * Example: a label showing debugEntries[1] yields "logcat".
     */
    private void collectViewState() {
        if ("true".equalsIgnoreCase(imTestKeyText.getText().toString())) {
            imTestKey = "true";
        } else {
            imTestKey = "false";
        }

        if (webviewDebugText.getText().toString().equals(getString(R.string.already_open))) {
            webviewDebugMode = "true";
        } else {
            webviewDebugMode = "false";
        }

        if (debugText.getText().toString().equals(debugEntries[0])) { //关闭
            debugMode = "none";
        } else if (debugText.getText().toString().equals(debugEntries[1])) { //LOGCAT
            debugMode = "logcat";
        } else {
            debugMode = "file";
        }
    }

    /**
     * Needs at least three entries, since refreshViews, the debug dialog and collectViewState use
     * indexes 0 to 2.
     */
    private String[] debugEntries;

    /**
     * Dialog options for WebView debugging; only their order matters, since index 0 means open and
     * any other index means closed.
     */
    private String[] webviewDebugEntries;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_switch_debug_layout:

                DialogUtil.showAlertDialog(activity, "", debugEntries, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 and 1 pick their own entry; any other index, not just 2, selects
                        // entry 2.
                        if (which == 0) {
                            debugText.setText(debugEntries[0]);
                        } else if (which == 1) {
                            debugText.setText(debugEntries[1]);
                        } else {
                            debugText.setText(debugEntries[2]);
                        }
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.test_switch_delete:
                // Removes the saved file at once, with no confirmation, and then opens the
                // app-details page.
                FileUtil.deleteFile(Util.getBaseDir(this) + Util.getPathName());
                openAppDetails(this, getAppPackageName());
                break;
            case R.id.test_switch_im_test_layout:

                DialogUtil.showAlertDialog(activity, "", imTestKeyEntries, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry's text is copied as is, so collectViewState treats it as true
                        // only if the entry reads "true" in any case.
                        imTestKeyText.setText(imTestKeyEntries[which]);
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.test_switch_webview_debug_layout:

                DialogUtil.showAlertDialog(activity, "", webviewDebugEntries, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 means open; any other index closes.
                        if (which == 0) {
                            webviewDebugText.setText(getString(R.string.already_open));
                        } else {
                            webviewDebugText.setText(getString(R.string.already_close));
                        }
                        dialog.dismiss();
                    }
                });

                break;
        }
    }

    /**
     * Looks up this app's own package name through the PackageManager; on NameNotFoundException it
     * returns an empty string, which openAppDetails then uses as the package.
     */
    private String getAppPackageName() {
        String packageName = "";
        try {
            packageName = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * Holds the same array object as the activity, so currentValue changes made by switchEnv show
     * after notifyDataSetChanged without building a new adapter.
     */
    private class IpListAdapter extends BaseAdapter {
        private HostConfig[] hosts;

        public IpListAdapter(HostConfig[] hosts) {
            this.hosts = hosts;
        }

        @Override
        public int getCount() {
            return hosts.length;
        }

        @Override
        public Object getItem(int position) {
            return hosts[position];
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the row id; rows are never reordered.
            return position;
        }

        /**
         * Reuses recycled rows through the holder stored in the view tag, so findViewById runs
         * only once per inflated row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the row is not attached here; the ListView adds
                // it.
                convertView = LayoutInflater.from(activity).inflate(R.layout.test_switch_ip_item, null);
                holder = new ItemViewHolder();
                holder.nameText = convertView.findViewById(R.id.test_switch_ip_item_name);
                holder.ipText = convertView.findViewById(R.id.test_switch_ip_item_ip);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            HostConfig config = (HostConfig) getItem(position);
            if (null != config) {
                holder.nameText.setText(config.label);
                // Each bind builds a new dropdown from the host's five URLs, letting a tester pick
                // any environment for this one service.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity,
                        android.R.layout.simple_dropdown_item_1line,
                        config.urls);
                holder.ipText.setAdapter(arrayAdapter);
                // Rebinding a row resets its text to currentValue. This happens on scroll and
                // after notifyDataSetChanged. Text typed into the field is never copied back to
                // currentValue, so typed text is stored only if its row is on screen at Save.
                holder.ipText.setText(config.currentValue);
            }
            return convertView;
        }

        class ItemViewHolder {
            TextView nameText;
            AutoCompleteTextView ipText;
        }
    }

    /**
     * One service row: label and key stay fixed, urls is indexed by the TEST_ENV constants, and
     * currentValue is set only by initData and switchEnv.
     */
    private class HostConfig {
        String label;
        String key;
        String[] urls;
        String currentValue;

        HostConfig(String label, String key, String[] arrays) {
            this.label = label;
            this.key = key;
            // Keeps the passed array itself, so the five URLs must stay in TEST_ENV order.
            urls = arrays;
        }
    }

    /**
     * From API 9 it sends the APPLICATION_DETAILS_SETTINGS action with a "package:" URI built from
     * packageName. Earlier versions launch the settings app's details class directly with
     * ACTION_VIEW, passing the package under "pkg" on API 8 and under the longer key below that.
     */
    public static void openAppDetails(Context context, String packageName) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts(SCHEME_PACKAGE, packageName, null);
            intent.setData(uri);
        } else {
            final String appPkgName = (apiLevel == 8 ? EXTRA_PKG_KEY_OLD : EXTRA_PKG_KEY);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(SETTINGS_PACKAGE, INSTALLED_APP_DETAILS_CLASS);
            intent.putExtra(appPkgName, packageName);
        }
        context.startActivity(intent);
    }
}
