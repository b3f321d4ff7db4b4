/*
 * A debug settings screen where a tester picks server addresses, debug switches, an A/B test value
 * and an IM app key, then saves them as a Properties file in the app's files directory. Subclasses
 * supply the address rows through getIpItems and the build time through getBuildTime, and may
 * override onLogin. onViewCreated binds the views and ties each environment radio button to
 * switchTestEnv; initData then loads the stored values with Util.getPropertyValue and initView
 * displays them. On the right button, collectSettings turns the displayed labels back into the
 * string fields, and requestPermissionsAndSave writes buildProperties once storage permission is
 * granted. Each row's currentValue is shared state: initData and switchTestEnv write it, and the
 * adapter displays it.
 */
package com.garritro.biz.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import com.garritro.biz.setting.viewmodel.TestSwitchViewModel;
import com.garritro.lib.R;
import com.garritro.lib.databinding.ActivityTestSwitchBinding;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Properties;

public abstract class BaseTestSwitchActivity extends BaseActivity<ActivityTestSwitchBinding> implements View.OnClickListener {

    private static final String TAG = "BaseTestSwitchActivity";

    /**
     * Bound to the layout at the end of onViewCreated. initView and switchTestEnv set its text,
     * but collectSettings reads the key back from dataBinding.phoneInput.
     */
    protected TestSwitchViewModel viewModel = new TestSwitchViewModel();

    @Override
    public int getContentView() {
        return R.layout.activity_test_switch;
    }

    @Override
    public Object getTitleString() {
        return R.string.test_switch_aty;
    }

    @Override
    public void initRightButton(Button button) {
        button.setVisibility(View.VISIBLE);
        // Reports the visibility change to the VdsAgent tracking hook right after it is made.
        VdsAgent.onSetViewVisibility(button, View.VISIBLE);
        button.setText(R.string.save);
    }

    /**
     * One address row. name is the row label, key is the property name in the saved file, and
     * values holds the candidate addresses, indexed by the ENV_* constants. Every row therefore
     * needs an entry for each environment whose radio button can be checked, which means at least
     * six. currentValue is what the row shows.
     */
    public static class TestSwitchIpItemInfo{
        String name;
        String key;
        String currentValue;
        String[] values;

        public TestSwitchIpItemInfo(String name, String key, String[] values){
            this.name = name;
            this.key = key;
            this.values = values;
        }
    }
    private ListView ipListView = null;
    private AutoCompleteTextView abtestEdit;
    private AutoCompleteTextView loginEdit;
    private AutoCompleteTextView accountEdit;
    private AutoCompleteTextView gotoWebviewEdit = null;

    private TestSwitchIpItemAdapter ipItemAdapter = null;

    /**
     * Addresses are read back from the list's child views, not from the items. getChildAt counts
     * from the first visible row, so the index is offset by the first visible position. A row with
     * no child view is saved from its currentValue; one with neither gets a toast and is left out
     * of the file.
     */
    private Properties buildProperties() {
        Properties properties = new Properties();
        for (int i = 0; i < getIpItems().length; i++) {
            TestSwitchIpItemInfo item = getIpItems()[i];
            // For example, if the list is scrolled so the first visible position is 2, item 3 is
            // read from child 1.
            View view = ipListView.getChildAt(i - ipListView.getFirstVisiblePosition());
            if (null != view) {
                AutoCompleteTextView et = view.findViewById(R.id.test_switch_ip_item_ip);
                // The typed text is saved, but currentValue is not updated. The log line therefore
                // prints the value that was loaded or last switched to.
                properties.put(item.key, et.getText().toString().trim());

                LogUtil.i(TAG, "getPropertiesData " + item.key + "[" + item.currentValue + "]");
            } else if (null != item.currentValue) {
                properties.put(item.key, item.currentValue.trim());
            } else {
                ToastUtil.show(mContext, "获取属性失败！" + item.key);
            }
        }

        // These six values come from the string fields that collectSettings fills just before the
        // save.
        properties.put("webview_debug", webviewDebug);
        properties.put("router_debug", routerDebug);
        properties.put("reactnative_debug", reactNativeDebug);
        properties.put("debug", debugMode);
        properties.put("im_test_key", imTestKey);
        properties.put("abtest", abtest);

        return properties;
    }

    @Override
    public void onViewCreated(){
        super.onViewCreated();

        // All views must be bound before initData runs, because initData calls initView, which
        // writes into them.
        ipListView = findViewById(R.id.test_switch_ip_listview);
        abtestEdit = findViewById(R.id.test_switch_abtest);
        debugView = findViewById(R.id.test_switch_debug);
        webviewDebugView = findViewById(R.id.test_switch_webview_debug);
        routerDebugView = findViewById(R.id.test_switch_router_debug);
        reactNativeDebugView = findViewById(R.id.test_switch_reactnative_debug);
        buildTimeView = findViewById(R.id.test_switch_build_time);
        radioTestDomain = findViewById(R.id.test_switch_radio_test_domain);
        radioTestHttps = findViewById(R.id.test_switch_radio_test_https);
        radioDevDomain = findViewById(R.id.test_switch_radio_dev_domain);
        radioDevHttps = findViewById(R.id.test_switch_radio_dev_https);
        radioPre = findViewById(R.id.test_switch_radio_pre);
        radioOnline = findViewById(R.id.test_switch_radio_online);
        gotoWebviewEdit = findViewById(R.id.test_switch_goto_webview_edit);
        // Gives URL prefix suggestions for the quick web page field, which is prefilled with the
        // test host.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, new  String[]{"http://", "https://", "http://test.host.example"});
        gotoWebviewEdit.setAdapter(adapter);
        gotoWebviewEdit.setText("http://test.host.example");
        // The IM key field suggests the same four app key strings that getAppKey returns.
        ArrayAdapter<String> imAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, new  String[]{"YOUR_TEST_APP_KEY","YOUR_DEV_APP_KEY","YOUR_PRE_APP_KEY", "YOUR_ONLINE_APP_KEY"});
        dataBinding.phoneInput.setAdapter(imAdapter);
        // Only the newly checked button acts. The uncheck callback from the previously checked
        // button arrives with isChecked false and is ignored. The same holds for the five
        // listeners below.
        radioTestDomain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                StatisticsUtil.onCheckedChanged(compoundButton, isChecked);
                if (isChecked){
                    switchTestEnv(ENV_TEST_DOMAIN);
                }
            }
        });
        radioTestHttps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                StatisticsUtil.onCheckedChanged(compoundButton, isChecked);
                if (isChecked){
                    switchTestEnv(ENV_TEST_HTTPS);
                }
            }
        });
        radioDevDomain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                StatisticsUtil.onCheckedChanged(compoundButton, isChecked);
                if (isChecked){
                    switchTestEnv(ENV_DEV_DOMAIN);
                }
            }
        });
        radioDevHttps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                StatisticsUtil.onCheckedChanged(compoundButton, isChecked);
                if (isChecked){
                    switchTestEnv(ENV_DEV_HTTPS);
                }
            }
        });
        radioPre.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                StatisticsUtil.onCheckedChanged(compoundButton, isChecked);
                if (isChecked){
                    switchTestEnv(ENV_PRE);
                }
            }
        });
        radioOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                StatisticsUtil.onCheckedChanged(compoundButton, isChecked);
                if (isChecked){
                    switchTestEnv(ENV_ONLINE);
                }
            }
        });
        // initData sets currentValue before initView gives the rows to the adapter. loginEdit and
        // accountEdit can be bound afterwards because neither initData nor initView reads them.
        initData();
        setClickListeners();

        loginEdit = findViewById(R.id.test_switch_login_edit);
        accountEdit = findViewById(R.id.test_switch_account_edit);

        dataBinding.setViewModel(viewModel);
    }

    public void gotoWebviewOnClick(View v){
        // Does nothing while the field is empty; otherwise opens the typed URL through RouterUtil.
        if (null != gotoWebviewEdit && !TextUtils.isEmpty(gotoWebviewEdit.getText())){
            RouterUtil.openWebPageSimple(null, gotoWebviewEdit.getText().toString());
        }
    }

    public void loginOnClick(View v) {
        // Fast repeated clicks are dropped. The check passes when at least one of the two fields
        // holds only digits and does not start with 0. For example, login "123" with account "abc"
        // calls onLogin with both trimmed strings, while "0123" alone shows the error toast.
        if (null != loginEdit && null != accountEdit) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }

            String account = accountEdit.getText().toString().trim();
            String login = loginEdit.getText().toString().trim();
            if (TextUtils.isEmpty(login) && TextUtils.isEmpty(account)) {
                ToastUtil.show("请输入accountId或memberId");
            } else {
                if ((!TextUtils.isEmpty(login) && TextUtils.isDigitsOnly(login) && !login.startsWith("0")) || (!TextUtils.isEmpty(account) && TextUtils.isDigitsOnly(account) && !account.startsWith("0"))) {
                    onLogin(account, login);
                } else {
                    ToastUtil.show("memberId和accountId只能为有效数字");
                }
            }
        }
    }

    /**
     * Hook for subclasses. In this class the login button does nothing further after validation.
     */
    public void onLogin(String account, String login) {
        // nothing to do
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        int id = v.getId();
        if (id == R.id.test_switch_webview_debug_layout) {
            // Choice 0 means open and any other choice means closed. Only the label changes here;
            // collectSettings later reads the label to decide between "true" and "false". The two
            // switch dialogs below work the same way.
            DialogUtil.showAlertDialog(mContext, "", switchOptions, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    StatisticsUtil.onClick(dialog, which);
                    if (which == 0) {
                        webviewDebugView.setText(getString(R.string.already_open));
                    } else {
                        webviewDebugView.setText(getString(R.string.already_close));
                    }

                    dialog.dismiss();
                }
            });

        } else if (id == R.id.test_switch_router_debug_layout) {
            DialogUtil.showAlertDialog(mContext, "", switchOptions, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    StatisticsUtil.onClick(dialog, which);
                    if (which == 0) {
                        routerDebugView.setText(getString(R.string.already_open));
                    } else {
                        routerDebugView.setText(getString(R.string.already_close));
                    }

                    dialog.dismiss();
                }
            });
        } else if (id == R.id.test_switch_reactnative_debug_layout) { // ReactNative debug
            // Same behavior as the other switch dialogs, but written as a lambda that is tracked
            // only through VdsAgent.lambdaOnDialogClick.
            DialogUtil.showAlertDialog(mContext, "", switchOptions, (DialogInterface.OnClickListener) (dialog, which) -> {
                VdsAgent.lambdaOnDialogClick(dialog, which);
                if (which == 0) {
                    reactNativeDebugView.setText(getString(R.string.already_open));
                } else {
                    reactNativeDebugView.setText(getString(R.string.already_close));
                }

                dialog.dismiss();
            });

        } else if (id == R.id.test_switch_debug_layout) {
            // The label takes the chosen logOptions text, and any index of 2 or more maps to
            // logOptions[2].
            DialogUtil.showAlertDialog(mContext, "", logOptions, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    StatisticsUtil.onClick(dialog, which);
                    if (which == 0) {
                        debugView.setText(logOptions[0]);
                    } else if (which == 1) {
                        debugView.setText(logOptions[1]);
                    } else {
                        debugView.setText(logOptions[2]);
                    }
                    dialog.dismiss();
                }
            });
        } else if (id == R.id.test_switch_delete) {
            // Deletes the file at the same path that granted() writes to, then calls
            // Util.showInstalledAppDetails with this package name.
            FileUtil.deleteFile(getFilesDir() + File.separator + Util.getPathName());
            Util.showInstalledAppDetails(BaseTestSwitchActivity.this, getAppPackageName());
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);

        // Must run before the save, because buildProperties reads the string fields that
        // collectSettings sets.
        collectSettings();

        requestPermissionsAndSave();

    }

    private void requestPermissionsAndSave() {
        requestPermissions(getString(R.string.test_switch_permission_storage_hint), new PermissionUtil.PermissionListener() {

            @Override
            public String[] getRequestPermissions() {
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE};
            }

            @Override
            public void granted() {
                // If FileUtil.checkSaveLocationExists returns false, nothing is written and only
                // the failure toast is shown.
                if (FileUtil.checkSaveLocationExists()) {
                    File fileRoot = mContext.getFilesDir();
                    if (!fileRoot.exists()) {
                        fileRoot.mkdirs();
                    }

                    try {
                        String dir = mContext.getFilesDir() + File.separator + Util.getPathName();
                        // Passing false truncates the file, so any key that buildProperties does
                        // not put is gone after the save.
                        FileOutputStream outputStream = new FileOutputStream(dir, false);

                        // With null comments, Properties.store writes only a date comment line
                        // before the key=value lines.
                        buildProperties().store(outputStream, null);

                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(mContext, R.string.save_fail);
                        // Returning here skips the success toast and the app details call.
                        return;
                    }
                    ToastUtil.show(mContext, R.string.save_success_and_clear, Toast.LENGTH_LONG);

                    Util.showInstalledAppDetails(mContext, getAppPackageName());
                } else {
                    ToastUtil.show(mContext, R.string.save_fail);
                }
            }

            @Override
            public void denied(List<String> permissions) {
                ToastUtil.show(mContext, R.string.test_switch_permission_storage_error);
                // A denial closes the screen without saving.
                finish();
            }

        });
    }

    /**
     * Returns the package name from the PackageManager lookup, or "" if the lookup throws
     * NameNotFoundException.
     */
    private String getAppPackageName() {
        String packageName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageName;
    }

    /**
     * Called again by each method that needs the rows. It must return the same item objects each
     * time, otherwise currentValue writes from initData and switchTestEnv do not reach the adapter
     * or buildProperties.
     */
    protected abstract TestSwitchIpItemInfo[] getIpItems();

    private void initData() {
        for(TestSwitchIpItemInfo item : getIpItems()){
            // Loads each row's stored value by its key.
            item.currentValue = Util.getPropertyValue(item.key);
            LogUtil.i(TAG, "initData " + item.key + "[" + item.currentValue + "]");
        }

        debugMode = Util.getPropertyValue("debug");
        webviewDebug = Util.getPropertyValue("webview_debug");
        routerDebug = Util.getPropertyValue("router_debug");
        reactNativeDebug = Util.getPropertyValue("reactnative_debug");
        imTestKey = Util.getPropertyValue("im_test_key");
        abtest = Util.getPropertyValue("abtest");

        // Loaded before initView. initView and the debug dialog index logOptions 0 to 2, so that
        // array needs three entries; switchOptions supplies the open and closed dialog choices.
        booleanOptions = getResources().getStringArray(R.array.test_switch_boolean);
        switchOptions = getResources().getStringArray(R.array.test_switch);
        logOptions = getResources().getStringArray(R.array.test_switch_log);

        initView();
    }

    private void setClickListeners() {
        findViewById(R.id.test_switch_im_test_layout).setOnClickListener(this);
        findViewById(R.id.test_switch_debug_layout).setOnClickListener(this);
        findViewById(R.id.test_switch_webview_debug_layout).setOnClickListener(this);
        findViewById(R.id.test_switch_router_debug_layout).setOnClickListener(this);
        findViewById(R.id.test_switch_reactnative_debug_layout).setOnClickListener(this);
        findViewById(R.id.test_switch_delete).setOnClickListener(this);
    }

    /**
     * display data
     */
    private void initView() {
        ipItemAdapter = new TestSwitchIpItemAdapter(getIpItems());
        ipListView.setAdapter(ipItemAdapter);

        viewModel.setText(imTestKey);
        abtestEdit.setText(abtest);

        // debugMode must be non-null here. A value other than these three leaves the label at its
        // layout default, and collectSettings then saves "file".
        if (debugMode.equalsIgnoreCase("none")) {
            debugView.setText(logOptions[0]);
        } else if (debugMode.equalsIgnoreCase("logcat")) {
            debugView.setText(logOptions[1]);
        } else if (debugMode.equalsIgnoreCase("file")) {
            debugView.setText(logOptions[2]);
        }

        // Any value except "false" (compared case-insensitively) shows open, including an
        // unexpected string. The same holds for the two switches below.
        if (webviewDebug.equalsIgnoreCase("false")) {
            webviewDebugView.setText(getString(R.string.already_close));
        } else {
            webviewDebugView.setText(getString(R.string.already_open));
        }
        if (routerDebug.equalsIgnoreCase("false")) {
            routerDebugView.setText(getString(R.string.already_close));
        } else {
            routerDebugView.setText(getString(R.string.already_open));
        }
        if (reactNativeDebug.equalsIgnoreCase("false")) {
            reactNativeDebugView.setText(getString(R.string.already_close));
        } else {
            reactNativeDebugView.setText(getString(R.string.already_open));
        }
        // The build time comes from the subclass. Any Throwable is caught, so a failure leaves the
        // label unchanged instead of ending setup.
        try {
            buildTimeView.setText(getBuildTime());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected abstract String getBuildTime();

    /**
     * get input data
     */
    private void collectSettings() {
        imTestKey = dataBinding.phoneInput.getText().toString();
        abtest = abtestEdit.getText().toString();
        // The labels are only ever set to R.string.already_open or already_close, so comparing
        // against the open text maps each label to exactly "true" or "false".
        if (webviewDebugView.getText().toString().equals(getString(R.string.already_open))) {
            webviewDebug = "true";
        } else {
            webviewDebug = "false";
        }
        if (routerDebugView.getText().toString().equals(getString(R.string.already_open))) {
            routerDebug = "true";
        } else {
            routerDebug = "false";
        }
        if (reactNativeDebugView.getText().toString().equals(getString(R.string.already_open))) {
            reactNativeDebug = "true";
        } else {
            reactNativeDebug = "false";
        }
        // Any label that matches neither of the first two options becomes "file".
        if (debugView.getText().toString().equals(logOptions[0])) {
            debugMode = "none";
        } else if (debugView.getText().toString().equals(logOptions[1])) {
            debugMode = "logcat";
        } else {
            debugMode = "file";
        }
    }

    /**
     * Picks the app key for an environment. Both test variants share one key, both dev variants
     * share another, and ENV_ONLINE or any unknown value gets the online key.
     */
    private String getAppKey(int env) {
        String result = "";
        switch (env) {
            case ENV_TEST_DOMAIN:
            case ENV_TEST_HTTPS:
                result = "YOUR_TEST_APP_KEY";
                break;
            case ENV_DEV_DOMAIN:
            case ENV_DEV_HTTPS:
                result = "YOUR_DEV_APP_KEY";
                break;
            case ENV_PRE:
                result = "YOUR_PRE_APP_KEY";
                break;
            case ENV_ONLINE:
            default:
                result = "YOUR_ONLINE_APP_KEY";
                break;
        }

        LogUtil.i(TAG, "getAppKey result[" + result + "]");

        return result;
    }

    /**
     * Holds the same item objects that getIpItems returns, so currentValue changes made by
     * switchTestEnv show up after notifyDataSetChanged.
     */
    private  class TestSwitchIpItemAdapter extends BaseAdapter{
        private TestSwitchIpItemInfo[] items;

        public TestSwitchIpItemAdapter(TestSwitchIpItemInfo[] items){
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnswerViewHolder answerHolder;
            if (convertView == null) {
                // Inflated with a null parent, so the row root's layout params from XML are not
                // applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.test_switch_ip_item, null);
                answerHolder = new AnswerViewHolder();
                answerHolder.nameView = convertView.findViewById(R.id.test_switch_ip_item_name);
                answerHolder.ipEdit = (AutoCompleteTextView)convertView.findViewById(R.id.test_switch_ip_item_ip);
                convertView.setTag(answerHolder);
            } else {
                answerHolder = (AnswerViewHolder) convertView.getTag();
            }

            TestSwitchIpItemInfo item = (TestSwitchIpItemInfo) getItem(position);
            if (null != item) {
                answerHolder.nameView.setText(item.name);
                // A new suggestion adapter is built on each bind, from that row's values.
                ArrayAdapter<String> urlAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, item.values);
                answerHolder.ipEdit.setAdapter(urlAdapter);
                answerHolder.ipEdit.setText(item.currentValue);
            }
            return convertView;
        }

        class AnswerViewHolder {
            TextView nameView;
            AutoCompleteTextView ipEdit;
        }
    }

    /**
     * These values are used both as indexes into each row's values array and as the cases in
     * getAppKey.
     */
    private static final int ENV_ONLINE = 0;
    private static final int ENV_TEST_DOMAIN = 1;
    private static final int ENV_TEST_HTTPS = 2;
    private static final int ENV_DEV_DOMAIN = 3;
    private static final int ENV_DEV_HTTPS = 4;
    private static final int ENV_PRE = 5;

    /**
     * Each row's currentValue is set to values[option] and the adapter is told to rebind, which
     * replaces any typed address. For example, ENV_DEV_DOMAIN (3) sets every row to values[3] and
     * the IM key to the dev key.
     */
    private void switchTestEnv(int option){
        for(TestSwitchIpItemInfo item : getIpItems()){
            item.currentValue = item.values[option];
            LogUtil.i(TAG, "switchTestEnv " + item.key + "[" + item.currentValue + "]");
        }

        if(null != ipItemAdapter){
            ipItemAdapter.notifyDataSetChanged();
        }

        String appKey = getAppKey(option);
        viewModel.setText(appKey);
    }

    /**
     * Filled by initData from the stored properties, shown by initView, overwritten by
     * collectSettings from the labels and fields, and written by buildProperties.
     */
    private String debugMode;
    private String webviewDebug;
    private String routerDebug;
    private String reactNativeDebug;
    private String imTestKey;
    private String abtest;

    private String[] switchOptions;

    private String[] booleanOptions;
    private String[] logOptions;
    private TextView debugView;
    private TextView webviewDebugView;
    private TextView routerDebugView;
    private TextView reactNativeDebugView;
    private TextView buildTimeView;

    private boolean isValidOption(int option) {
        return option != ENV_ONLINE && option != 6;
    }

    private RadioButton radioTestDomain;
    private RadioButton radioTestHttps;
    private RadioButton radioDevDomain;
    private RadioButton radioDevHttps;
    private RadioButton radioPre;
    private RadioButton radioOnline;
}
