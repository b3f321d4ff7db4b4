/*
 * Static helpers for an Android app. They cover package and version lookups, network and device
 * queries, text parsing and formatting, soft-keyboard control, configuration properties, JSON
 * caches in private storage, logout cleanup, and click-statistics hooks installed by reflection.
 * Properties come from a lazily built singleton that reads app.properties from assets and then an
 * optional override copy under getBaseDir. Building it sets BabyHealthApplication.defaultTag from
 * "appid", and getBaseDir needs that value, so the singleton must exist before the override path
 * is computed. Logout runs clearAfterUserChanged, which ends in deleteFileCaches, then broadcasts
 * and rebinds push. searchClickView walks a view tree, reads each view's click listener by
 * reflection and wraps it in a DelegateOnClickListener that records a statistics event before
 * forwarding.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.StatisticsUtil;

import com.garritro.lib.util.TextWatcherUtil;

import com.garritro.lib.util.LogUtil;

import com.garritro.lib.util.FileUtil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.config.AppSchemeConfig;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.user.CheckPhoneBind;
import com.garritro.babyhealth.biz.consult.im.ChatManager;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.db.UserDatabaseUtil;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.util.UserInforUtil;
import com.easemob.EMCallBack;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;
import com.youzan.androidsdk.YouzanSDK;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.conn.util.InetAddressUtils;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class Util {

	/**
	 * Compared case-insensitively with Build.MANUFACTURER and Build.BRAND in checkReceiver; a
	 * device that matches neither, and whose manufacturer does not contain it, skips the
	 * lifecycle-callback wrapping.
	 */
	private static final String BRAND = "HUAWEI";

	/**
	 * Settings package, URI scheme, screen class and extra keys used by
	 * gotoSystemNotificationSetting and showInstalledAppDetails to build the app-details intent on
	 * old API levels.
	 */
	private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
	private static final String SCHEME = "package";
	private static final String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";
	/**
	 * On FROYO the package name goes under APP_PKG_NAME_22; on anything older it goes under
	 * APP_PKG_NAME_21.
	 */
	private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
	private static final String APP_PKG_NAME_22 = "pkg";

	private static final String TAG = Util.class.getSimpleName();

	/**
	 * 判断Intent是否可以解析到Activity组件
	 * 
	 * @param context
	 * @param intent
	 * @return
	 */
	public static boolean hasIntentActivities(Context context, Intent intent) {
		// True when at least one activity resolves the intent; flags 0 applies no extra filtering.
		// Lets callers check before startActivity instead of catching ActivityNotFoundException.
		return context.getPackageManager()
				.queryIntentActivities(intent, 0).size() > 0;
	}

	/**
	 * 从manifest中获得meta-data值
	 * 
	 * @param context
	 * @param metaKey
	 * @return
	 */
	public static String getApplicationMetaData(Context context, String metaKey) {
		// Stays empty when the lookup throws, for example when the manifest declares no meta-data
		// and metaData is null.
		String value = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// Concatenating with "" turns any stored type (int, boolean, float) into its text
			// form, so numeric meta-data also comes back as a String.
			value = appInfo.metaData.get(metaKey) + "";
		} catch (Exception e) {
			LogUtil.e(TAG, "getApplicationMetaData e[" + e + "]");
		}
		return value;
	}

	public static String getAppVersionName(Context context) {
		try {
			// Returns "" instead of null when the package lookup fails.
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * On failure returns a fresh PackageInfo rather than null, so callers can read its fields
	 * without a null check (they hold default null or 0 values).
	 */
	public static PackageInfo getPackageInfo(Context context) {
		PackageManager manager = context.getPackageManager();
		PackageInfo info;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
			return info;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return new PackageInfo();
	}

	public static int getAppVersionCode(Context context) {
		try {
			// Yields 0 when the lookup throws.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static String getAppLabel(Context context) {
		try {
			// On failure the fallback is the text "0", not an empty string.
			return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "0";
	}
	
	/**
	 * Formats the hardware address of "eth1", or of "wlan0" when eth1 is absent, as
	 * colon-separated uppercase hex pairs. Bytes 0x0A, 0x1B become "0A:1B". Returns "" when
	 * neither interface exists or when anything throws, including a null address array.
	 */
	public static String getMacAddress(Context context) {
		String macAddress = "";
	    StringBuffer buf = new StringBuffer();
	    NetworkInterface networkInterface;
	    try {
			networkInterface = NetworkInterface.getByName("eth1");
			if (networkInterface == null) {
				networkInterface = NetworkInterface.getByName("wlan0");
			}
			if (networkInterface == null) {
			    return "";
			}
			byte[] addr = networkInterface.getHardwareAddress();
			for (byte b : addr) {
			    // Each byte is printed with a trailing colon; the last colon is removed below.
			    buf.append(String.format("%02X:", b));
			}
			// The guard keeps an empty address array from calling deleteCharAt(-1).
			if (buf.length() > 0) {
			    buf.deleteCharAt(buf.length() - 1);
			}
			macAddress = buf.toString();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	    return macAddress;
	}
	
    public static boolean hasNetwork(Context context){
    	try {
    		// Null context or application context means "no network" without touching system
    		// services.
    		if(context == null || context.getApplicationContext() == null){
    			return false;
    		}
			ConnectivityManager cwjManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cwjManager == null)
			    return false;
			NetworkInfo info = (cwjManager.getActiveNetworkInfo());
	        // A network counts only if an active one exists and reports itself available.
	        return info != null && info.isAvailable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
        // Reached only when an exception was thrown, so an error while querying is treated as
        // connected.
        return true;
    }

	public static boolean isWifiActive(Context context) {
		// True only when the active network's type is Wi-Fi; no active network, a null manager or
		// any exception all give false, and the outcome is logged.
		boolean resultStr = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				NetworkInfo info = connectivityManager.getActiveNetworkInfo();
				if (info != null) {
					if (info.getType() == ConnectivityManager.TYPE_WIFI)
						resultStr = true;
				}
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "isWifiActive e[" + e + "]");
		}
		LogUtil.i(TAG, "isWifiActive result[" + resultStr + "]");
		return resultStr;
	}

	public static String getExtraInfo(Context context) {
		// No try/catch here, so a null ConnectivityManager throws to the caller.
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		// Null signals that no network is active.
		if (networkInfo == null)
			return null;

		LogUtil.i(TAG, networkInfo.toString());

		String extra = networkInfo.getExtraInfo();
		String type = networkInfo.getTypeName();

		// For Wi-Fi the type name replaces the extra info; every other type returns whatever
		// getExtraInfo reports, which may be null.
		if (type != null && type.equalsIgnoreCase("WIFI")) {
			extra = type;
		}

		return extra;
	}

	public static String getNetType(Context context) {
		try {
			// Returns the full NetworkInfo description, or "unknow" when no network is active or
			// the query throws.
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkinfo = manager.getActiveNetworkInfo();

			if (networkinfo == null) {
				return "unknow";
			}

			return networkinfo.toString();
		} catch (Exception e) {
			return "unknow";
		}
	}

	/**
	 * Thin read-only wrappers over Build values so callers need not import Build.
	 */
	public static int getSDKINT() {
		return Build.VERSION.SDK_INT;
	}

	public static String getVersionRelease() {
		return Build.VERSION.RELEASE;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}
	
	public static String setHtmlColor(String content, String color) {
		// Neither argument is escaped, so content and color must already be valid HTML text; the
		// markup is meant for getHtml.
		return "<font color=\"" + color + "\">" + content + "</font>";
	}

	/**
	 * MD5 of the UTF-8 bytes as 32 lowercase hex characters. Returns null when the digest fails,
	 * and also for a null input, because the NullPointerException from getBytes is caught here.
	 */
	public static String getMD5Str(String str) {
		MessageDigest messageDigest = null;

		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(str.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++) {
			// Masking with 0xFF turns a negative byte into its unsigned value, so -1 prints as
			// "ff" and every byte gives exactly two digits.
			md5StrBuff.append(String.format("%02x", byteArray[i] & 0xFF));
		}

		return md5StrBuff.toString().toLowerCase();
	}
	
	public static String setHtmlBottomLine(String content) {
		// Wraps content in underline tags without escaping, for use with getHtml.
		return "<u>" + content + "</u>";
	}
	
	/**
	 * 判断是否是标准手机号
	 * @param phone
	 * @return
	 */
	public static boolean checkPhoneNum(String phone) {
		try {
			// Accepts exactly eleven digits starting with 1: "13800000000" matches, while
			// "+8613800000000" and a ten-digit string do not. A null phone throws inside the try
			// and yields false.
			Pattern p = Pattern.compile("^((1))\\d{10}$");
			Matcher m = p.matcher(phone);
			return m.matches();
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * 判断是否有非数字字符存在
	 * @param code
	 * @return
	 */
	public static boolean checkNumber(String code) {
		try {
			// matches() demands the whole string be digits, so "123" gives true and "12a" false.
			// The empty string gives true, and null gives false through the catch.
			Pattern p = Pattern.compile("[0-9]*");
			Matcher m = p.matcher(code);
			return m.matches();
		} catch (Exception e) {
			return false;
		}
	}
	
	public static boolean checkEmail(String email) {
		// Only checks for an '@'; a null email throws because nothing catches it here.
		return email.contains("@");
	}
	
	/**
	 * 获取app的安装时间
	 * @param context
	 * @return
	 */
	public static long getAppInstallTime(Context context) {
		// Result is in seconds since the epoch. It starts as the current time and is replaced by
		// the APK file's last-modified time when that is non-zero, so it reflects the file's
		// timestamp.
		long initial_time = System.currentTimeMillis() / 1000;
		try {
			String str = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), 0)
					.sourceDir;
			File file = new File(str);
			long date = file.lastModified();
			// lastModified returns 0 when the file cannot be read, which keeps the current-time
			// fallback.
			if (date != 0) {
				initial_time = date / 1000;
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "getAppInstallTime e[" + e + "]");
		}
		return initial_time;
	}
	
	/**
	 * 隐藏软键盘
	 * @param activity
	 */
	public static void hideSoftInputKeyboard(Activity activity) {
		try {
			// Needs a focused view. When nothing has focus, getCurrentFocus returns null, the
			// NullPointerException is logged, and the keyboard stays open.
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			LogUtil.e(TAG, "hideSoftInputKeyboard e[" + e + "]");
		}
	}

	/**
	 * 键盘顶起输入框
	 * @param et
	 */
	public static void showSoftKeyboardAt(EditText et) {
		// Focus is requested first so the input method attaches to this field.
		et.setFocusable(true);  
		et.setFocusableInTouchMode(true);  
		et.requestFocus();
		InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the current state, so calling this while the keyboard is already
		// up hides it.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * 显示隐藏输入法
	 * @param et
	 * @param show
	 */
	public static void showHideSoftKeyboardAt(EditText et, boolean show) {
		// Requests focus before showing so showSoftInput targets a focused view.
		InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
		et.setFocusable(true);  
		et.setFocusableInTouchMode(true);  
		et.requestFocus();
		if(show) {
			imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);  
		} else {
			// HIDE_IMPLICIT_ONLY hides only a keyboard that was shown implicitly; one the user
			// opened explicitly stays up.
			imm.hideSoftInputFromWindow(et.getWindowToken(),InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}
	
	public static boolean startsWithIgnoreCase(String str, String prefix) {
		// A null on either side gives false; an empty prefix gives true because an empty head
		// equals it.
		if (str == null || prefix == null) {
			return false;
		}

		if (str.length() < prefix.length())
			return false;

		String strPrefix = str.substring(0, prefix.length());

		return strPrefix.equalsIgnoreCase(prefix);
	}
	
	/**
	 * 判断 str 是否以 suffix 结尾，忽略大小写
	 * 
	 * @param str
	 * @param suffix
	 * @return
	 */
	public static boolean endsWithIgnoreCase(String str,
			String suffix) {
		// A null on either side gives false; a suffix longer than str gives false before substring
		// can throw.
		if (str == null || suffix == null) {
			return false;
		}

		if (str.length() < suffix.length())
			return false;

		// Takes the last suffix.length() characters: ("photo.JPG", ".jpg") compares ".JPG" and
		// returns true.
		String strSuffix = str.substring(str.length() - suffix.length(), str.length());

		return strSuffix.equalsIgnoreCase(suffix);
	}
	
	public static boolean containsWithIgnoreCase(String string, String suffix) {
		if (string == null || suffix == null)
			return false;
		// Both sides are lowercased with the default locale, so results follow the device
		// language's case rules.
		return string.toLowerCase(Locale.getDefault()).contains(suffix.toLowerCase(Locale.getDefault()));
	}
	
	/**
	 * Builds a state drawable from resource ids, where -1 means no drawable for that state.
	 * StateListDrawable uses the first entry whose states all match, in the order added. An
	 * enabled view therefore shows pressed, then focused, then normal. The plain focused and
	 * window-focused entries are reached only by disabled views, and the empty state set is the
	 * final fallback.
	 */
	public static StateListDrawable newSelector(Context context, int idNormal,
			int idPressed, int idFocused, int idWinFocused) {
		StateListDrawable bg = new StateListDrawable();
		Drawable normal = idNormal == -1 ? null : context.getResources().getDrawable(idNormal);
		Drawable pressed = idPressed == -1 ? null : context.getResources().getDrawable(idPressed);
		Drawable focused = idFocused == -1 ? null : context.getResources().getDrawable(idFocused);
		Drawable winFocused = idWinFocused == -1 ? null : context.getResources().getDrawable(idWinFocused);
		
		bg.addState(new int[] {
						android.R.attr.state_pressed,
						android.R.attr.state_enabled}, pressed);
        
		bg.addState(new int[] {
				android.R.attr.state_enabled,
				android.R.attr.state_focused}, focused);
		
		bg.addState(new int[] { android.R.attr.state_enabled }, normal);
		bg.addState(new int[] { android.R.attr.state_focused }, focused);
		bg.addState(new int[] { android.R.attr.state_window_focused }, winFocused);
		
		bg.addState(new int[] {}, normal);
		return bg;
	}
	
	
	
	// 隐藏手机自带输入法
	public static void hideInputMethod(Context context, EditText et) {
		// Does nothing for a null field. Flag 0 hides the keyboard whether it was shown implicitly
		// or explicitly.
		if (et != null) {
			try {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
			} catch (Exception e) {
				LogUtil.e(TAG, "hideInputMethod e[" + e + "]");
			}
		}
	}

	// 隐藏手机自带输入法
	public static void hideInputMethodAt(Context context, EditText et) {
		if (et != null) {
			try {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// getApplicationWindowToken names the top-level application window the view
				// belongs to, rather than the view's own window token used by hideInputMethod.
				imm.hideSoftInputFromWindow(et.getApplicationWindowToken(),
						0);
			} catch (Exception e) {
				LogUtil.e(TAG, "hideInputMethod e[" + e + "]");
			}
		}
	}
	
	// 根据APP appid从assets中取配置信息
	public static String getAssetsProperties(String tag) {
		// Opens assets/app.properties on every call and closes it in the inner finally even if
		// load fails. Returns "" when the key is absent or anything throws.
		Context context = BabyHealthApplication.getAppContext();
		Properties props = new Properties();
		String value = "";
		try {
			InputStream assetStream = context.getAssets().open("app.properties");
			try {
				props.load(assetStream);
			} finally {
				assetStream.close();
			}
			if (props != null && props.containsKey(tag)) {
				value = props.get(tag).toString();
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "getAssetsProperties e[" + e + "]");
		}
		return value;
	}

	// 根据APP appid从应用私有目录中取配置信息
	private static String getSDcardProperties(String tag) {
		// Reads files/<defaultTag>/app.properties from the app's private files directory. Returns
		// "" for a missing key or a failed read; the stream is closed in finally in both cases.
		Context context = BabyHealthApplication.getAppContext();
		Properties props = null;
		String value = "";

		InputStream inStream = null;// 解析需要
		try {
			props = new Properties();
			inStream = new FileInputStream(getBaseDir(context) + getPathName());
			props.load(inStream);
			if (props != null && props.containsKey(tag)) {
				value = props.get(tag).toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inStream != null)
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return value;
	}

	/**
	 * Reads the files afresh on each call, unlike getPropertyValue, which uses the cached
	 * singleton. The override file wins when storage checks pass and it exists. A key it lacks
	 * (value "") falls back to the assets copy: an override without "appid" still returns the
	 * asset's appid.
	 */
	public static String getPropertiesValue(String tag) {
		Context context = BabyHealthApplication.getAppContext();
		String value = "";

		// 直接读取应用私有目录的配置文件
		if (FileUtil.checkSaveLocationExists()
				&& FileUtil.isFileExit(getBaseDir(context) + getPathName())) {
			value = getSDcardProperties(tag);
			if (value.equals("")) {
				value = getAssetsProperties(tag);
			}
		} else { // 从Asssets取配置文件
			value = getAssetsProperties(tag);
		}

		return value;
	}
	
	/**
	 * A non-empty value in the local override wins; an empty or missing one falls through to the
	 * asset properties.
	 */
	public String getProperty(String key) {
		if (mLocalProperties != null) {
			final String value = mLocalProperties.getProperty(key);
			if (!TextUtils.isEmpty(value)) {
				return value;
			}
		}
		return getAppProperty(key);
	}
	
	public String getAppProperty(String key) {
		// Returns "" rather than null when the asset properties failed to load or lack the key.
		return mProperties != null && mProperties.getProperty(key) != null ? mProperties.getProperty(key)
				: "";
	}
	
	public static String getPropertyValue(String key) {
		// The first call triggers construction of the singleton, which also sets defaultTag.
		return getInstance().getProperty(key);
	}

	/**
	 * Both maps are assigned only in the constructor. mProperties stays null if the assets could
	 * not be read, and mLocalProperties stays null when no override file exists.
	 */
	private Properties mProperties;
	private Properties mLocalProperties;
    /**
     * Loads assets first and only then the override. Any failure while opening or loading assets
     * skips the override entirely, so both maps may stay null.
     */
    private Util() {
		Context context = BabyHealthApplication.getAppContext();
		InputStream inStream = null;// 解析需要
		InputStream localStream = null;// 解析需要

		Properties props = null;

		try {
			try {
				props = new Properties();
				inStream = context.getAssets().open("app.properties");
				props.load(inStream);
				mProperties = props;
				// Must be set before the override path is built, because getBaseDir embeds
				// defaultTag in it.
				BabyHealthApplication.defaultTag = mProperties.getProperty("appid");
				
				// Resolves to files/<appid>/app.properties, the same file getSDcardProperties and
				// getPropertiesValue read.
				final String localPropertiesPath = Util.getBaseDir(context) + Util.getPathName();
				if (FileUtil.checkSaveLocationExists()
					&& FileUtil.isFileExit(localPropertiesPath)) {
					props = new Properties();
					localStream = new FileInputStream(Util.getBaseDir(context) + Util.getPathName());
					props.load(localStream);
					mLocalProperties = props;
				}
			} catch (Throwable e) {
				
				// Loading errors are swallowed, so a missing file leaves the fields null instead
				// of failing singleton creation.
				e.printStackTrace();
			} finally {
				// 关闭文件流
				if (inStream != null)
					inStream.close();
				if (localStream != null)
					localStream.close();
			}
		} catch (Throwable e) {
			// The outer catch covers close() throwing inside the finally block.
			e.printStackTrace();
		}
	}
	
	/**
	 * Holder idiom: the JVM initializes this class on the first access to sInstance, so the Util
	 * constructor runs lazily, once, under class-initialization locking.
	 */
	public static class PropertiesHolder {
		/* 单例对象 */
		static Util sInstance = new Util();
	}
	
	public static Util getInstance() {
		return PropertiesHolder.sInstance;
	}
    
	public static String getBaseDir(Context context) {
		// Produces <filesDir>/<defaultTag>/ with a trailing separator; with defaultTag "abc" the
		// path ends "files/abc/". If the singleton has not yet set defaultTag, the segment is the
		// text "null".
		StringBuffer buf = new StringBuffer();
		buf.append(context.getFilesDir().getPath())
				.append(File.separator)
				.append(BabyHealthApplication.defaultTag)
				.append(File.separator);
		return buf.toString();
	}

	public static boolean isHoneycomb() {
		final int sdk = Build.VERSION.SDK_INT;
		// True from API level 11 upward.
		return sdk >= 11;
	}

	public static boolean isTablet(Context context) {
		// Screen-size constants are ordered small < normal < large < xlarge, so >= LARGE counts
		// both large and xlarge screens as tablets.
		return (context.getResources()
				.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isHoneycombTablet(Context context) {
		return isHoneycomb() && isTablet(context);
	}

	public static boolean isAppRunning(Context context) {
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Asks for the single most recent task. An empty list throws
			// IndexOutOfBoundsException, which is caught and gives false.
			RunningTaskInfo task = am.getRunningTasks(1).get(0);
			LogUtil.d("pack:" + task.topActivity.getPackageName() + " | " + context.getPackageName());
			if (task.topActivity.getPackageName().equalsIgnoreCase(
					context.getPackageName())) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Set once isAppOnForeground finds a process list without any foreground entry; from then on
	 * every call uses the task-based check. Nothing resets it while the process lives.
	 */
	private static boolean mIsSpecialSystem;
	
	/**
	 * 判断程序是否处于前台
	 * @param context
	 * @return 程序是否处于前台
	 */
	public static boolean isAppOnForeground(Context context) {
		// While the flag is clear, scans running processes. This app's process at foreground or
		// visible importance returns true unless the keyguard is in restricted input mode. Another
		// process at foreground importance makes the answer false. A list with no foreground
		// process at all is treated as unreliable: the flag is set and the task check decides. For
		// example, only this app at service importance triggers the fallback.
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if(!mIsSpecialSystem) {
			try {
				String packageName = context.getPackageName();
				List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
				if(appProcesses != null) {
					boolean bNoFGProcess = true;
					for (RunningAppProcessInfo appProcess : appProcesses) {
						if (appProcess.processName.equals(packageName)
							&& (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcess.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE)) {
							// 增加锁屏的判断
							KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
							// A locked screen counts as background even when the process reports
							// foreground importance.
							return !mKeyguardManager.inKeyguardRestrictedInputMode();
						}
						// Records whether any process at all is in the foreground; only the first
						// such process matters.
						if(bNoFGProcess) {
							if(appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
								bNoFGProcess = false;
							}
						}
					}
					if(bNoFGProcess) {
						mIsSpecialSystem = true;
						return !isApplicationBroughtToBackgroundByTask(context, activityManager);
					} else {
						return false;
					}
				}
			} catch (Exception e) {
				LogUtil.e(TAG, "isAppOnForeground e[" + e + "]");
			}
			// Reached when the process list is null or the scan threw.
			return false;
		}
		return !isApplicationBroughtToBackgroundByTask(context, activityManager);
	}
	
	public static boolean isApplicationBroughtToBackgroundByTask(Context context, ActivityManager mActivityManager) {
        try {
			// True only when the top task's top activity belongs to another package. An empty task
			// list or an exception gives false, which callers read as foreground.
			List<RunningTaskInfo> tasks = mActivityManager.getRunningTasks(1);
			if (!tasks.isEmpty()) {
			    ComponentName topActivity = tasks.get(0).topActivity;
			    if (!topActivity.getPackageName().equals(context.getPackageName())) {
			        return true;
			    }
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "isApplicationBroughtToBackgroundByTask e[" + e + "]");
		}
        return false;
    }
	
	public static boolean isNameInvalid(final String displayName) {
		// Valid names have 4 to 12 characters inclusive: "abc" and a 13-character name are
		// invalid, "abcd" is valid, and null is invalid.
		return displayName == null || displayName.length() < 4
				|| displayName.length() > 12;
	}
	
	public static int getDrawbleResource(Context context, String name) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		
		// getIdentifier returns 0 when no drawable has that name.
		return context.getResources().getIdentifier(name,
				"drawable", applicationInfo.packageName);
	}

	// ----------------------获取用户设备信息
	public static String getImei(Context context) {
		// Null when the telephony service is unavailable or getDeviceId throws, for example with a
		// SecurityException when the phone-state permission is missing.
		String strImei = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
			        .getSystemService(Context.TELEPHONY_SERVICE);
			if(telephonyManager != null) {
				strImei = telephonyManager.getDeviceId();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return strImei;
	}
	
	public static String getAndroidId(Context context) {
		String deviceUuid = null;
		try {
			// Null when the resolver lookup throws.
			deviceUuid = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return deviceUuid;
	}
	
	public static String getBuildSerial(Context context) {
		// Null only if reading Build.SERIAL throws.
		String serial = null;
		try {
			serial = Build.SERIAL;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return serial;
	}
	
	public static String trimString(String content)
	{
		try {
			// Null passes through as null; otherwise leading and trailing whitespace is removed.
			if(content == null)
				return null;
			return content.trim();
		} catch (Exception e) {
			
		}
		return null;
	}

	/**
	 * Trims and parses, falling back to 0 for null, empty, non-numeric or out-of-range text: " 42
	 * " gives 42, while "4.2" gives 0. A real "0" cannot be told apart from a failure.
	 */
	public static int parseInt(String c) {
		int n = 0;
		try {
			n = Integer.parseInt(trimString(c));
		} catch (Exception e) {
		}
		return n;
	}
	
	/**
	 * Same rules as parseInt over the long range; anything unparsable gives 0.
	 */
	public static long parseLong(String c) {
		long n = 0;
		try {
			n = Long.parseLong(trimString(c));
		} catch (Exception e) {
		}
		return n;
	}
	
	/**
	 * Parses decimal and exponent forms: " 1e3 " gives 1000.0, and bad input gives 0.
	 */
	public static double parseDouble(String c) {
		double n = 0f;
		try {
			n = Double.parseDouble(trimString(c));
		} catch (Exception e) {
		}
		return n;
	}
	
	/**
	 * Same fallback as parseDouble, with float precision.
	 */
	public static float parseFloat(String c) {
		float n = 0f;
		try {
			n = Float.parseFloat(trimString(c));
		} catch (Exception e) {
		}
		return n;
	}

	/**
	 * 格式化手机号码的显示
	 * 
	 * @param mobile
	 * @return
	 */
	public static String formatMobile(String mobile) {
		
		// Null or empty gives "" and shorter than eleven characters comes back unchanged.
		// Otherwise the first eleven characters are grouped 3-4-4 after a "+86 " prefix:
		// "13812345678" becomes "+86 138 1234 5678". Characters past the eleventh are dropped.
		if(TextUtils.isEmpty(mobile))
			return "";
			
		if(mobile != null && mobile.length() < 11) {
			return mobile;
		}
		
		return "+86 " + mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7, 11);
	}
	
	/*
	 * return current TimerPickerFragment
	 */
	public static TimerPickerFragment getCurrentTimerPickerFragment() {
		// Calendar.MONTH is passed unchanged as the zero-based Calendar value, so January arrives
		// as 0.
		final Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeInMillis(System.currentTimeMillis());
		
		return TimerPickerFragment.newInstanceWithDate(null,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE));
	}
	
	/*
	 * return TimerPickerFragment set to the given time
	 */
	public static TimerPickerFragment getTimerPickerFragmentBySetTime(long time) {
		// Splits the given epoch milliseconds in the default time zone into year, zero-based
		// month, day, hour and minute.
		final Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeInMillis(time);
		return TimerPickerFragment.newInstanceWithDate(null,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE));
	}
	
	public static String getFormatDateString(String format, long time) {
		// A new SimpleDateFormat is built per call, so no formatter instance is shared between
		// threads. It uses the default locale and time zone, and an invalid pattern throws
		// IllegalArgumentException to the caller.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(time));
	}
	
	public static boolean isValidNumber(String str) {
		// Eleven digits: a leading 1, then a second-and-third pair from 3x, 5x, 7x, 8x or exactly
		// 45 or 47, then eight more digits. "13912345678" passes and "14612345678" fails. The
		// anchors make find() act as a full match, and a null string throws.
		String regex = "^[1]([3][0-9]{1}|[5][0-9]{1}|[8][0-9]{1}|45|47|[7][0-9]{1})[0-9]{8}$"; 
		return Pattern.compile(regex).matcher(str).find();
	}

	/**
	 * Formats with the caller's pattern and rounding mode: pattern "0.0" on 2.25f gives "2.2" with
	 * RoundingMode.DOWN or HALF_EVEN, and "2.3" with HALF_UP. An invalid pattern is logged and
	 * yields "".
	 */
	public static String formatDecimal(String format, float f, RoundingMode roundingMode){
		String result = "";
		try {
			DecimalFormat df = new DecimalFormat();
			df.applyPattern(format);
			df.setRoundingMode(roundingMode);
            result = df.format(f);

		} catch (Throwable e) {
			LogUtil.e(TAG, "formatDecimal e[" + e + "]");
		}
		
		return result;
	}

	/**
	 * Tears down per-user state in this order: notifications, the shop SDK session, profile,
	 * request identity (user 0, hgestation -1), stored user info, chat session, database helpers,
	 * then the cache files. The notification call sits outside any try, so an exception there
	 * stops everything after it. The SDK logout is wrapped, so its failure does not block the
	 * rest.
	 */
	public static void clearAfterUserChanged(Context context) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		try {
			YouzanSDK.userLogout(context);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		ProfileUtil.logout(context);
		BaseRequestData.getInstance().setUserInfor(0, null, null, null, false);
		BaseRequestData.getInstance().setHgestation(-1);
		UserInforUtil.clear(context);
		ChatManager.getInstance().logout((EMCallBack) null);
		UserDatabaseUtil.releaseAllHelper();
		deleteFileCaches(context);
	}
	
	public static void logout(Context context) {
		// Local state is cleared before the logout broadcast goes out, and push is rebound only
		// after both.
		clearAfterUserChanged(context);
		BroadcastUtil.sendBroadcastLogout(context);
		PushUtil.rebindClient(context);
	}
	
	public static void copyToClipBoard(Context c, String info) {
		// Uses the plain-text android.text.ClipboardManager; any failure is logged instead of
		// thrown.
		try {
			ClipboardManager clipboard = (ClipboardManager) c
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(info);
		} catch (Throwable e) {
			LogUtil.e(TAG, "copyToClipBoard e[" + e + "]");
		}
	}

	public static Intent getBrowserIntent(String url) {
		// ACTION_VIEW with the parsed URL and no package, so the system picks the handling app.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");

		Uri content_url = Uri.parse(url);
		intent.setData(content_url);

		return intent;
	}

	public static void openBrowser(Context context, String url) {
		try {
			// Errors such as no app handling the URL are swallowed.
			context.startActivity(getBrowserIntent(url));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void openMarket(Context context) {
		if ("huawei-sp".equalsIgnoreCase(APIUtils.getAppChannel())) {
			if (Util.isHuaweiMarketInstalled()) {
				openMarket(context, "com.huawei.appmarket");
			} else {
				openBrowser(context, AppSchemeConfig.huaweiMarketUrl);
			}
		} else {
			openMarket(context, null);
		}
	}

	/**
	 * 打开应用市场（默认应用商店）
	 */
	public static void openMarket(Context context, String packageName) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id="
					+ context.getPackageName()));
			// A non-empty packageName restricts the intent to that store app; null or empty leaves
			// the choice to the system.
			if (!TextUtils.isEmpty(packageName)) {
				intent.setPackage(packageName);
			}
			// NEW_TASK allows starting from a non-activity context such as the application
			// context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			LogUtil.e(TAG, "openMarket e[" + e + "]");
		}
	}
	
	public static String getProcessName(Context context, int pid) {
	    ActivityManager mActivityManager = (ActivityManager) context
	        .getSystemService(Context.ACTIVITY_SERVICE);
	    // Null when the process list is unavailable or no entry has that pid.
	    List<RunningAppProcessInfo> runningProcesses = mActivityManager.getRunningAppProcesses();
	    if (runningProcesses == null) {
	    	return null;
	    }
	    
	    for (RunningAppProcessInfo procInfo : runningProcesses) {
	    	if (procInfo.pid == pid) {
	    		return procInfo.processName;
	        }
	    }
	    return null;
	}
	
	/**
	 * Null-safe size: a null list counts as 0.
	 */
	public static int getCount(CopyOnWriteArrayList<?> list) {
		return list == null ? 0 : list.size();
	}
	
	public static int getCount(List<?> list) {
		return list == null ? 0 : list.size();
	}
	
	public static <T> T getItem(List<T> list, int position) {
		// Null for a null list or an index outside 0..size-1: with three items, positions 3 and -1
		// both give null.
		return list != null && position < list.size() && position >= 0 ? list.get(position) : null;
	}
	
	public static int getIntItem(List<Integer> list, int position) {
		// Out-of-range positions give 0; a null element inside the list throws when unboxed.
		return list != null && position < list.size() && position >= 0 ? list.get(position) : 0;
	}
	
	/**
	 * Sizes v to the list's current laid-out height, reduced by reduce when positive: top 100 and
	 * bottom 900 with reduce 50 give 750. Only the layout params change, so the list must already
	 * be laid out and the new height shows on the next layout pass. Returns the list's bottom
	 * edge.
	 */
	public static int adjustViewDisplay(ListView view, View v, int reduce) {
		if(v.getLayoutParams()!= null) {
			v.getLayoutParams().height = view.getBottom()-view.getTop();
			if(reduce > 0)
				v.getLayoutParams().height = v.getLayoutParams().height - reduce;
		}
		LogUtil.debug("b : "+view.getBottom() + ", t : "+view.getTop());
		return view.getBottom();
	}
	
	public static CharSequence getHtml(String string) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// Legacy mode separates block elements with blank lines; the separator flags
				// switch lists, divs, paragraphs, headings and quotes to a single line break each.
				return Html.fromHtml(string,
						Html.FROM_HTML_MODE_LEGACY
								| Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
								| Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
								| Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
								| Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
								| Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
								| Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE);
			} else {
				return Html.fromHtml(string);
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			// When parsing throws, the raw markup string itself is returned.
			return string;
		}
	}

	public static String getHtmlString(String content) {
		// Null or empty input gives ""; otherwise the HTML is parsed and only its plain text is
		// kept.
		if (!TextUtils.isEmpty(content)) {
			try {
				return getHtml(content).toString();
			} catch (Throwable e) {
				e.printStackTrace();
				LogUtil.e(TAG, "getHtmlString e[" + e + "]");
			}
		}
		return "";
	}
	
	/**
	 * Returns the first non-loopback address of the requested family in interface enumeration
	 * order, or null when none exists or enumeration throws. The text is upper-cased, which
	 * affects only IPv6 hex letters.
	 */
	public static String getLocalIpAddress(boolean useIPv4) {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						String addr = inetAddress.getHostAddress().toUpperCase();
						boolean isIPv4 = InetAddressUtils.isIPv4Address(addr);
						if (useIPv4) {
							if (isIPv4) {
								return addr;
							}
						} else {
							if (!isIPv4) {
								// IPv6 zone suffixes are dropped: "fe80::1%wlan0" becomes
								// "FE80::1%WLAN0" and then "FE80::1".
								int delim = addr.indexOf('%');
								return delim < 0 ? addr : addr.substring(0, delim);
							}
						}
					}
				}
			}
		} catch (Throwable e) {
			return null;
		}
		return null;
	}
	
	public static int getStringLength(String content) {
		return content == null ? 0 : content.length();
	}
	
	/**
	 * 释放图片资源
	 * 
	 */
	public static void recycle(Bitmap bmp) {
		// Recycles only below API 11; on newer releases this does nothing and the bitmap is left
		// to garbage collection.
		if (Build.VERSION.SDK_INT < 11 && bmp != null && !bmp.isRecycled()) {
			bmp.recycle();
		}
	}
	
	/**
	 * Weighted length where each Chinese character counts 1 and every two other characters count
	 * 1, rounded up. "ab中c" has length 4 with one Chinese character, so 1 + 3/2 + 1 = 3. A null
	 * string throws.
	 */
	public static int getCharCount(String str) {
		int length = str.length();
		int chineseCount = TextWatcherUtil.getChineseCount(str);
		int otherCount = length - chineseCount;
		return chineseCount + otherCount / 2 + (otherCount%2 == 0 ? 0 : 1);
	}

	/**
	 * 判断字符串是否在指定长度内
	 * 
	 * @param str
	 * @param maxLength
	 * @return 返回字符串局部截取，不等于为局部截取，相等为原样
	 */
	public static String getFixLengthString(String str, int maxLength) {
		// Returns str unchanged when its raw length is below maxLength or its weighted length
		// fits. Otherwise it returns the longest prefix whose weighted length stays within
		// maxLength. "abcde" with maxLength 2 weighs 3; the scan first exceeds 2 at "e", giving
		// "abcd".
		int length = str.length();
		if (length < maxLength) {
			return str;
		} else {
			int chineseCount = TextWatcherUtil.getChineseCount(str);
			int otherCount = length - chineseCount;
			if (chineseCount + otherCount / 2 + (otherCount%2 == 0 ? 0 : 1) > maxLength) {
				int count = 0;
				otherCount = 0;
				int i = 0;
				for (; i < length; i++) {
					if (TextWatcherUtil.isChinese(str.charAt(i))) {
						count++;
					} else {
						otherCount++;
					}
					// Same weighting as getCharCount, re-evaluated after each character; the loop
					// stops on the first character that pushes the total past maxLength.
					if (count + otherCount / 2 +  (otherCount%2 == 0 ? 0 : 1) > maxLength) {
						break;
					}
				}
				// When even the first character exceeds the limit, i is 0 and the whole string is
				// returned.
				if (i > 0) {
					return str.substring(0, i);
				} else {
					return str;
				}
			} else {
				return str;
			}
		}
	}

	public static String getFloatValueExceptZero(String data) {
		// "12.00" becomes "12" and "3.0" becomes "3"; "3.50" does not end in either suffix and is
		// returned unchanged. Null throws.
		if (data.endsWith(".00"))
			return data.replace(".00", "");
		else if (data.endsWith(".0")) {
			return data.replace(".0", "");
		}
		return data;
	}
	
	public static String formatFloatStripTailingZeros(float value, int decimal) {
		// Rounds to decimal places with a dot separator (Locale.CHINA), then strips trailing zeros
		// and prints without exponent: 2.50f with 2 gives "2.5", and 100.0f with 1 gives "100". A
		// negative decimal makes String.format throw outside the try.
		String format = String.format(Locale.CHINA, "%." + decimal + "f", value);
		try {
			format = new BigDecimal(format).stripTrailingZeros().toPlainString();
		} catch (Throwable e) {
		}
		return format;
	}

	/**
	 * 检测某个应用是否已经安装
	 */
	public static boolean isInstalled(String pkg) {
		// Existence check only: NameNotFoundException gives false, while other exceptions reach
		// the caller.
		try {
			PackageInfo info = BabyHealthApplication
					.getAppContext()
					.getPackageManager()
					.getPackageInfo(pkg,
							PackageManager.GET_SIGNATURES);
			return info != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * These three delegate to isInstalled with fixed package names; openMarket uses the first.
	 */
	public static boolean isHuaweiMarketInstalled() {
		return isInstalled("com.huawei.appmarket");
	}
	
	public static boolean isWeiXinInstalled() {
		return isInstalled("com.tencent.mm");
	}

	public static boolean isQQInstalled() {
		return isInstalled("com.tencent.mobileqq");
	}

	/**
	 * URLs containing this host marker get a resize query appended by getCropImageUrl.
	 */
	private static final String QN_HOST_TAG = "img.cdn.example";

	public static String getCropImageUrl(String url, int width) {
		// Null, empty or non-matching URLs come back unchanged; a matching one gains a width
		// query, width 200 appending "?imageView2/1/w/200".
		if (!TextUtils.isEmpty(url) && url.contains(QN_HOST_TAG)) {
			url = url + "?imageView2/1/w/" + width;
		}

		return url;
	}

	public static String getCropImageUrl(String url, int width, int height) {
		// Like the width-only form with a height segment added: 200 by 100 appends
		// "?imageView2/1/w/200/h/100".
		if (!TextUtils.isEmpty(url) && url.contains(QN_HOST_TAG)) {
			url = url + "?imageView2/1/w/" + width + "/h/" + height;
		}

		return url;
	}

	public static <T> void saveCache(final Context context,
			final String cacheFileName, final T data) {
		// A null value is ignored and leaves any existing cache file in place.
		if (data == null) {
			return;
		}
		// The write runs on a new thread named after the file, so the method returns before the
		// file is written. A getCache right after may still see old content or no file.
		new Thread(new Runnable() {
			@Override
			public void run() {
				FileOutputStream fileOutputStream = null;
				try {
					// MODE_PRIVATE replaces any previous file of that name in the app's files
					// directory.
					fileOutputStream = context.openFileOutput(cacheFileName,
							Context.MODE_PRIVATE);
					Gson gson = new Gson();
					String string = gson.toJson(data);
					// The JSON text is encoded with the platform default charset, the same one
					// getCache uses to decode it.
					fileOutputStream.write(string.getBytes());
					fileOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (fileOutputStream != null) {
						try {
							fileOutputStream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		},cacheFileName).start();
	}

	/**
	 * Reads the whole private file in 4 KB chunks and decodes it with Gson into tClass. Returns
	 * null for a missing file, a read error or malformed JSON; an empty file also yields null from
	 * Gson.
	 */
	public static <T> T getCache(Context context, String cacheFileName, Class<T> tClass) {
		BufferedInputStream bufferedInputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			bufferedInputStream = new BufferedInputStream(
					context.openFileInput(cacheFileName));
			byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] buff = new byte[1024 * 4];
			int len = 0;
			// read returns -1 at end of stream, which ends the loop.
			while ((len = bufferedInputStream.read(buff)) > 0) {
				byteArrayOutputStream.write(buff, 0, len);
				byteArrayOutputStream.flush();
			}
			Gson gson = new Gson();
			T t = gson.fromJson(byteArrayOutputStream.toString(), tClass);
			return t;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufferedInputStream != null) {
				try {
					bufferedInputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (byteArrayOutputStream != null) {
				try {
					byteArrayOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static void deleteCache(Context context, String cacheFileName) {
		try {
			// A missing file only makes deleteFile return false; nothing is thrown.
			context.deleteFile(cacheFileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Names must match those passed to saveCache elsewhere. A new per-user cache has to be added
	 * here, or it survives logout via clearAfterUserChanged.
	 */
	public static void deleteFileCaches(Context context) {
		deleteCache(context, "follow_user_cache");
		deleteCache(context, "follow_content_cache");
		deleteCache(context, "user_cache");
		deleteCache(context, "home_cache");
		deleteCache(context, "home_alert_cache");
		deleteCache(context, "home_today_cache");
		deleteCache(context, "home_food_cache");
		deleteCache(context, "home_growth_cache");
		deleteCache(context, "home_nutrition_cache");
		deleteCache(context, "home_antenatal_cache");
	}

	/**
	 * Joins with commas and drops the trailing one: ["a", "b"] gives "a,b". A null or empty list
	 * gives null, and a null element appears as "null".
	 */
	public static String genKeyString(List<String> keyList) {
		final int count = getCount(keyList);
		if (count > 0) {
			StringBuilder builder = new StringBuilder();
			for (String key : keyList) {
				builder.append(key);
				builder.append(",");
			}
			return builder.toString().substring(0,
					builder.toString().length() - 1);
		}
		return null;
	}

	public static String getPublishTime(String publishTime, String originPublishTime) {
		long time = APIUtils.getTimeByFormat(publishTime);
		long now = System.currentTimeMillis();
		long subTime = now - time;
		// Keeps the original text when either string is null, or when the parsed time lies in the
		// future or at least 86,400,000 ms (one day) ago.
		if (publishTime == null || originPublishTime == null || subTime < 0 || subTime >= 86400000L) {
			return originPublishTime;
		} else {
			// The date is the part of publishTime before the first space; that substring of
			// originPublishTime is replaced, and nothing changes when originPublishTime does not
			// contain it.
			String originPublish = publishTime.split(" ")[0];
			if (subTime < 60000L) {
				// Under one minute the text shows seconds with a floor of 1, so 400 ms reads "1秒前"
				// and 42,000 ms reads "42秒前".
				return originPublishTime.replace(originPublish, (subTime < 1000L ? 1 : (subTime / 1000L)) + "秒前");
			} else {
				// 3,900,000 ms gives hour 1 and minute 5, rendered "1小时5分钟前". Exactly 3,600,000 ms
				// renders "1小时前".
				long hour = subTime / 3600000L;
				long minute = (subTime % 3600000L) / 60000L;
				StringBuilder builder = new StringBuilder();
				if (hour > 0) {
					builder.append(hour);
					builder.append("小时");
				}
				if (minute > 0) {
					builder.append(minute);
					builder.append("分钟");
				}
				
				if (hour > 0 || minute > 0)
					builder.append("前");
				return originPublishTime.replace(originPublish, builder.toString());
			}
		}
	}
	
	public static String getFormatString(String format, Object... args) {
		// Uses the default locale, so digits and separators follow the device language.
		return String.format(Locale.getDefault(), format, args);
	}

	public static void updateLocation(Context context, TextView tv, String cityName, String countryCode) {
		// Hidden when both values are empty. One non-empty value is shown alone; with both, the
		// location_format resource receives city first, then country code.
		if (!TextUtils.isEmpty(cityName) || !TextUtils.isEmpty(countryCode)) {
			tv.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(countryCode)) {
				tv.setText(cityName);
            } else if (TextUtils.isEmpty(cityName)) {
                tv.setText(countryCode);
            } else {
                tv.setText(getFormatString(context.getString(R.string.location_format),
						cityName, countryCode));
			}
		} else {
			tv.setVisibility(View.GONE);
		}
	}

	public static boolean stringEquals(String str1, String str2) {
		// Null and "" count as equal, so ("", null) gives true. A non-empty str1 uses equals, so
		// ("a", null) gives false.
		if (TextUtils.isEmpty(str1)) {
			return TextUtils.isEmpty(str2);
		} else {
			return str1.equals(str2);
		}
	}

	public static void loadContent(WebView webView, String content) {
		// Null base URL with HTML type and UTF-8 encoding. A null view or empty content leaves the
		// view untouched.
		if (webView != null && !TextUtils.isEmpty(content))
			webView.loadDataWithBaseURL(null,content, "text/html", "utf-8", null);
	}
	
    public static int longCompare(long x, long y) {
        // Returns -1, 0 or 1 without subtracting, so no overflow occurs for extreme values.
        return (x == y) ? 0 : ((x > y) ? 1 : -1);
    }
    
    public static void startScheme(Context context, String info) {
    	// No catch: an unparsable string or an intent no app handles throws to the caller.
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info));
		context.startActivity(intent);
    }

	public static void disableAccessibility(Context context) {
		// 通过反射关闭无障碍服务状态（仅API 17-19）
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			try {
				if(context != null) {
					AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
					if(!manager.isEnabled()) {
						return;
					}
					Class clazz = manager.getClass();
					Method setStateMethod = clazz.getDeclaredMethod("setState", int.class);
					setStateMethod.setAccessible(true);
					setStateMethod.invoke(manager, 0);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies the stream into memory through 8 KB buffers until read returns -1. It also closes the
	 * input stream, so callers cannot read from it afterwards.
	 */
	public static byte[] getBytes(BufferedInputStream bufferedInputStream) throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream, 8 * 1024);
		byte[] b = new byte[8 * 1024];
		int readLength;
		while (true) {
			readLength = bufferedInputStream.read(b);
			if (readLength == -1) {
				break;
			}
			bufferedOutputStream.write(b, 0, readLength);
		}
		bufferedOutputStream.flush();
		bufferedOutputStream.close();
		bufferedInputStream.close();
		return byteArrayOutputStream.toByteArray();
	}

	public static Uri saveStreamInfo(Context context, String filename, String url) {
		// Backslashes become forward slashes before the request is built.
		url = url.replace("\\", "/");
		LogUtil.debug("saveStreamInfo url : " + url);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet request = new HttpGet(url);
		// Synchronous GET; callers must run it off the main thread. Any throwable, including one
		// raised for network on the main thread, is caught and gives null.
		try {
			HttpResponse response = httpClient.execute(request);

			int statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200 is only logged and ends with null.
			if (statusCode != 200) {
				LogUtil.debug("statusCode : " + statusCode);
			} else {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					InputStream is = entity.getContent();
					BufferedInputStream bis = new BufferedInputStream(is, 8 * 1024);
					byte[] bytes = getBytes(bis);
					is.close();
					bis.close();
					if (bytes != null) {
						FileOutputStream output = null;
						try {
							// Overwrites a private file of that name, then returns a file Uri for
							// filesDir/filename.
							output = context.openFileOutput(filename, Context.MODE_PRIVATE);
							output.write(bytes);
							output.close();

							return Uri.fromFile(new File(context.getFilesDir() + File.separator + filename));
						} catch (Exception e) {

							e.printStackTrace();
						} finally {
							if (output != null) {
								try {
									output.close();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
					entity.consumeContent();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			httpClient.clearRequestInterceptors();
			// The connection manager is shut down after every call, so each call builds a fresh
			// client.
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}
	
	public static int dpToPixel(Context context, int dp) {
		final float dpi = context.getResources().getDisplayMetrics().density;
		// Multiplies by density and truncates: 10 dp at density 2.75 gives 27.5 and returns 27.
		return (int) (dp * dpi);
	}
	
	public static String intArrayToString(int array[], String division) {
		String string = "";
		// Puts the divider between elements only: [1, 2, 3] with "," gives "1,2,3". Null or empty
		// gives "".
		if (array != null && array.length > 0) {
			for (int i = 0; i < array.length; i++) {
				if (i == array.length - 1) {
					string += array[i];
				} else {
					string += array[i] + division;
				}
			}
		}
		return string;
	}
	
	/**
     * get the status bar height, unit is pixel
     * 
     * @return int
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        int x = 0;
        int statusHeight = 0;
        try {
            // Reads the framework's internal status_bar_height resource id by reflection, then
            // resolves it to pixels. Any failure, including an id that resolves to nothing, leaves
            // 0.
            c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field value is an Integer resource id; converting through text and parseInt
            // yields 0 if that fails, and the lookup below then throws and is caught.
            x = parseInt(field.get(o).toString());
            statusHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
    
    /**
     * 获得状态栏的高度
     *
     * @param activity
     * @return
     */
    public static int getStatusBarHeightByDecorView(Activity activity) {
        int statusHeight = 0;

		try {
			Rect rect = new Rect();
			// Top of the window's visible display frame, so the result depends on the window's
			// current layout when this is called; errors give 0.
			View decorView = activity.getWindow().getDecorView();
			decorView.getWindowVisibleDisplayFrame(rect);
			statusHeight = rect.top;
		} catch (Throwable e) {
			e.printStackTrace();
		}
        return statusHeight;
    }

	/**
	 * Visits only views that contain the touch point, are VISIBLE and are not
	 * AutoCompleteTextView. Every such view with a click listener on the path is wrapped, then
	 * children are searched from last to first. Returns the deepest hit view, or null when the
	 * touch misses this view.
	 */
	public static View searchClickView(final Context context, View view, MotionEvent ev, final String module) {
		if(isInView(view, ev) && view.getVisibility() == View.VISIBLE && !(view instanceof AutoCompleteTextView)){
			OnClickListener l = getOnClickListener(view);
			if (l != null) {
				final String viewInfo = getViewInfo(context, view);
				// The instanceof check prevents wrapping a wrapper, which would record two events
				// per click; an existing wrapper only gets its label refreshed.
				if (!(l instanceof DelegateOnClickListener)) {
					final OnClickListener listener = l; 
					view.setOnClickListener(new DelegateOnClickListener(viewInfo) {
						@Override
						@Instrumented
						public void onClick(View v) {
							// Both calls run before the original listener, so the event is
							// recorded even if that listener then throws.
							VdsAgent.onClick(this, v);
							// getViewInfo() is read at click time, so labels updated later through
							// setViewInfo are the ones reported.
							StatisticsUtil.onOurEvent(context, 1, "ui", module, getViewInfo(), "onClick");
							listener.onClick(v);
						}
					});
				} else {
					DelegateOnClickListener d = (DelegateOnClickListener)l;
					d.setViewInfo(viewInfo);
				}
			}
			
			if (view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				// Later children are drawn on top, so iterating backwards finds the topmost child
				// under the touch first.
				for(int i= viewGroup.getChildCount() - 1; i >= 0; i --){
					View childView = viewGroup.getChildAt(i);
					View childTmp = searchClickView(context, childView, ev, module);
					if(childTmp != null){
						return childTmp;
					}
				}
			}
			// No child contains the point, so this view is the deepest hit.
			return view;
		}
		return null;
	}
	
	/**  
	 * MotionEvent是否落在view上
	 * view需要是已经执行过onLayout之后的view
	 * 
	 */
	public static boolean isInView(View view, MotionEvent ev){ 
		// Raw coordinates are truncated to ints. Rect.contains includes the left and top edges but
		// excludes right and bottom, so a touch exactly on the right edge misses.
		final int x = (int) ev.getRawX(); 
		final int y = (int) ev.getRawY(); 
		Rect rect = new Rect(); 
		view.getGlobalVisibleRect(rect);
		if (rect.contains(x, y)) { 
		  return true; 
		} 
		return false; 
	} 
	
	/**
	 * Marker base for wrapped click listeners. instanceof checks recognize it, and its label can
	 * change without rewrapping.
	 */
	public static abstract class DelegateOnClickListener implements OnClickListener{
		private String mViewInfo = null;
		
		public DelegateOnClickListener(String viewInfo){
			mViewInfo = viewInfo;
		}
		
		public String getViewInfo(){
			return mViewInfo;
		}
		
		public void setViewInfo(String viewInfo){
			mViewInfo = viewInfo;
		}
	}
	
	/**
	 * Walks the whole tree and wraps every view that has a click listener, except AdapterView
	 * instances themselves; their children are still visited. Every path ends in null, so the
	 * effect is the wrapping alone.
	 */
	public static View searchClickView(final Context context, View view, final String module) {
		if (view != null) {
			if (!(view instanceof AdapterView<?>)) {
				OnClickListener l = getOnClickListener(view);
				if (l != null) {
					final String viewInfo = getViewInfo(context, view);
					if (!(l instanceof DelegateOnClickListener)) {
						final OnClickListener listener = l; 
						view.setOnClickListener(new DelegateOnClickListener(viewInfo) {
							@Override
							@Instrumented
							public void onClick(View v) {
								VdsAgent.onClick(this, v);
								StatisticsUtil.onOurEvent(context, 1, "ui", module, getViewInfo(), "onClick");
								listener.onClick(v);
							}
						});
					} else {
						DelegateOnClickListener d = (DelegateOnClickListener)l;
						d.setViewInfo(viewInfo);
					}
				}
			}
			
			if (view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
					View childView = viewGroup.getChildAt(i);
					View childTmp = searchClickView(context, childView, module);
					if (childTmp != null) {
						return childTmp;
					}
				}
			}
		}
		return null;
	}
	
	public static OnClickListener getOnClickListener(View view) {
		try {
			// Reads the listener through View's hidden getListenerInfo and the mOnClickListener
			// field of the object it returns. A null info object, an empty field or any reflection
			// failure gives null, and that view is left unwrapped.
			Method m = View.class.getDeclaredMethod("getListenerInfo");
			if (m != null) {
				m.setAccessible(true);
				Object o = m.invoke(view);
				if (o != null) {
					Field field = o.getClass().getDeclaredField("mOnClickListener");
					if (field != null) {
						field.setAccessible(true);
						Object object = field.get(o);
						if (object != null && object instanceof OnClickListener) {
							return (OnClickListener) object;
						}
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return null;
	}
	
	public static String getViewInfo(Context context, View view) {
		// Prefers the id's resource name, as in "package:id/name". Without a resolvable id,
		// buttons and text views use their text and other views use the class name plus any tag. A
		// text view without an id showing "OK" yields "OK".
		String viewInfo = view.getClass().getSimpleName();
		try {
			int viewId = view.getId();
			String id = null;
			// -1 is View.NO_ID; ids not backed by resources make getResourceName throw, and the
			// catch keeps the class name.
			if (-1 != viewId) {
				id = context.getResources().getResourceName(viewId);
			}
			if (TextUtils.isEmpty(id)) {
				if (view instanceof Button) {
					viewInfo = ((Button)view).getText().toString();
				} else if (view instanceof TextView) {
					viewInfo = ((TextView)view).getText().toString();
				} else {
					Object tag = view.getTag();
					if (tag != null) {
						viewInfo += " tag[" + tag.toString() + "]";
					}
				}
			} else {
				viewInfo = id;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		return viewInfo;
	}
	
	/**
	 * If current device has logined
	 * @return
	 */
	public static boolean isLogin() {
		// Any non-zero stored user id counts as logged in.
		return UserInforUtil.getUserId() != 0;
	}

	public static boolean isSystemNotificationEnabled(Context context) {
		// Defaults to true, so a failed query counts as enabled. Notifications must be enabled and
		// the importance must not be IMPORTANCE_NONE.
		boolean result = true;
		try {
			result = NotificationManagerCompat.from(context).areNotificationsEnabled();
			LogUtil.i(TAG, "isSystemNotificationEnabled areNotificationsEnabled[" + result + "]");
			if (result) {
				int importance = NotificationManagerCompat.from(context).getImportance();
				LogUtil.i(TAG, "isSystemNotificationEnabled getImportance[" + importance + "]");
				result = NotificationManager.IMPORTANCE_NONE != importance;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		LogUtil.i(TAG, "isSystemNotificationEnabled result[" + result + "]");
		return result;
	}

	public static void gotoSystemNotificationSetting(Context context) {
		try {
			Intent intent = new Intent();
			int sysVersion = Build.VERSION.SDK_INT;

            // API 21 and up opens the app-notification settings screen with package and uid
            // extras. KitKat and API 9 or higher open the app-details screen, and older releases
            // start the settings component directly. Failures, such as no matching screen, are
            // swallowed.
            if (sysVersion >= Build.VERSION_CODES.LOLLIPOP) {
				intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra("app_package", context.getPackageName());
				intent.putExtra("app_uid", context.getApplicationInfo().uid);
			} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setData(Uri.parse("package:" + context.getPackageName()));
			} else if (sysVersion >= Build.VERSION_CODES.GINGERBREAD) {
				intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
				intent.setData(Uri.fromParts(SCHEME, context.getPackageName(), null));
			} else {
				final String appPkgName = (sysVersion == Build.VERSION_CODES.FROYO ? APP_PKG_NAME_22
						: APP_PKG_NAME_21);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setClassName(APP_DETAILS_PACKAGE_NAME,
						APP_DETAILS_CLASS_NAME);
				intent.putExtra(appPkgName, context.getPackageName());
			}

			context.startActivity(intent);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called when publishing may go ahead.
	 */
	public interface VerifiedListener {

		void verifyCheckSuccess();
	}
	
	public static void checkVerifyBeforePublish(final Activity activity, final VerifiedListener listener) {
		if (listener != null) {
			// Per-user flag key; when it is already saved, the server check is skipped and the
			// listener runs at once.
			final String key = "bind_user_id_" + ProfileUtil.getUserId(activity);
			if (ProfileUtil.isKeyFlagSaved(key)) {
				listener.verifyCheckSuccess();
			} else {
				new CheckPhoneBind().request(activity, new APIBase.ResponseListener<CheckPhoneBind.CheckPhoneBindRsp>() {
					@Override
					public void onSuccess(CheckPhoneBind.CheckPhoneBindRsp data, String url, String errorMsg, String cacheKey, boolean isSuccess) {
						// A failed or empty response lets publishing proceed, and so does
						// onFailure below.
						if (!isSuccess || data == null) {
							listener.verifyCheckSuccess();
						} else {
							// Unbound phone with the switch on opens the bind-phone screen with
							// the server warning; the listener is not called on this path.
							if (!data.isBind() && data.isSwitchOn()) {
								RouterUtil.openBindPhoneWithPublish(data.getWarning());
							} else {
								// Requires the activity to be a BaseActivity; a paused activity
								// gets no callback.
								if (!((BaseActivity)activity).isPaused()) {
									listener.verifyCheckSuccess();
								}
							}
						}
					}

					@Override
					public void onFailure(int errorCode, String responseString) {
						listener.verifyCheckSuccess();
					}
				});
			}
		}
	}

	/**
	 * Sets the private no-move-animation bit in the params' privateFlags by reflection, keeping
	 * the other bits. Missing fields or classes are caught and leave params unchanged.
	 */
	public static void removeWindowManagerAnimation(WindowManager.LayoutParams params) {
		try {
			Class<?> c = Class.forName("android.view.WindowManager$LayoutParams");
			Field field = c.getField("privateFlags");
			Field field2 = c.getField("PRIVATE_FLAG_NO_MOVE_ANIMATION");
			int i = field.getInt(params);
			i |= field2.getInt(params);
			field.setInt(params, i);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void startService(Context context, Intent intent) {
		try {
			// Swallows failures to start the service and logs which intent failed.
			context.startService(intent);
		} catch (Throwable e) {
			e.printStackTrace();
			if (intent != null) {
				LogUtil.debug("startService " + intent.toString() + " failed");
			}
		}
	}

	public static void bindService(Context context, Intent intent, ServiceConnection connection) {
		try {
			// BIND_AUTO_CREATE creates the service if it is not running; binding errors are only
			// logged.
			context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		} catch (Throwable e) {
			e.printStackTrace();
			if (intent != null) {
				LogUtil.debug("bindService " + intent.toString() + " failed");
			}
		}
	}

	public static void unbindService(Context context, ServiceConnection connection) {
		try {
			// Unbinding a connection that is not bound throws IllegalArgumentException, which is
			// swallowed here.
			context.unbindService(connection);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// Copies the search history from the search file into the coup file once,
	// marked by a flag file under the external storage root.
	public static void splitSearchCacheData(Context context) {
		try {
			final String flagPath = Environment.getExternalStorageDirectory() + File.separator + ".split";
			File flagFile = new File(flagPath);
			// The flag file is created before copying, so a copy that fails later is not retried.
			// If creation throws, the catch ends the call before any copy.
			if (!flagFile.exists()) {
				if (flagFile.createNewFile())
					LogUtil.debug("splitSearchCacheData create flag file success");
			} else {
				return;
			}

			String searchCacheFilename = context.getCacheDir().getPath() + File.separator + "search_file";
			List list = FileUtil.readSearchCache(searchCacheFilename);
			// An empty or unreadable search history leaves the other file untouched.
			if (getCount(list) > 0) {
				LogUtil.debug("backup knowledge search history as coup search history");
				String coupCacheFilename = context.getCacheDir().getPath() + File.separator + "coup_file";
				FileUtil.writeSearchCache(list, coupCacheFilename);
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}

	/**
	 * Same app-details routing as the lower branches of gotoSystemNotificationSetting, but with no
	 * try, so a missing settings screen throws to the caller.
	 */
	public static void showInstalledAppDetails(Context context) {
		Intent intent = new Intent();
		int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			Uri uri = Uri.fromParts("package", context.getPackageName(), null);
			intent.setData(uri);
		} else {
			final String appPkgName = (sdkVersion == Build.VERSION_CODES.FROYO ? APP_PKG_NAME_22
					: APP_PKG_NAME_21);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setClassName(APP_DETAILS_PACKAGE_NAME, APP_DETAILS_CLASS_NAME);
			intent.putExtra(appPkgName, context.getPackageName());
		}
		context.startActivity(intent);
	}

	/**
	 * Reads the hidden OP_POST_NOTIFICATION constant and calls checkOpNoThrow by reflection; only
	 * MODE_ALLOWED counts as enabled. Unlike isSystemNotificationEnabled, any reflection failure
	 * returns false.
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class<?> appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored.
            int value = (Integer)opPostNotificationValue.get(Integer.class);
            return ((Integer)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
			e.printStackTrace();
        }
        return false;
    }

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void checkReceiver(Context context) {
		// Device match: the manufacturer or brand equals BRAND, or the manufacturer contains it;
		// any other device logs its build details and returns.
		if (!(Build.MANUFACTURER.equalsIgnoreCase(BRAND) || Build.BRAND.equalsIgnoreCase(BRAND) || Build.MANUFACTURER
				.contains(BRAND))) {
			Log.i("xdebug", Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.BOARD + ", " + Build.BRAND);
			return;
		}
		try {
			// The context must be an Activity; any other kind throws ClassCastException, which is
			// caught, and nothing changes.
			Activity activity = (Activity)context;
			final Application application = activity.getApplication();
			Class<?> c = Class.forName("android.app.Application");
			Field[] fields = c.getDeclaredFields();
			if(fields != null && fields.length > 0) {
				for(Field field : fields) {
					// Replaces Application's private callback list with a new list of proxies,
					// each wrapping one registered callback in a HookHandler. Callbacks registered
					// later are added to this new list unwrapped.
					if (field.getName().equals("mActivityLifecycleCallbacks")) {
						field.setAccessible(true);
						Object object = field.get(application);
						if (object instanceof List<?> && ((List<?>)object).size() > 0) {
							final List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();
							for (Object callback : (List<?>)object) {
								callbacks.add((Application.ActivityLifecycleCallbacks)Proxy.newProxyInstance(Application.ActivityLifecycleCallbacks.class.getClassLoader(),
										new Class[] {Application.ActivityLifecycleCallbacks.class},
										new HookHandler((Application.ActivityLifecycleCallbacks)callback)));
							}
							field.set(application, callbacks);
						}
						break;
					}
				}
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Forwards every lifecycle call to the wrapped callback. An exception from onActivityResumed
	 * is printed and swallowed, returning null for the void method. Exceptions from other methods
	 * leave this handler as InvocationTargetException, so the proxy throws
	 * UndeclaredThrowableException.
	 */
	private static class HookHandler implements InvocationHandler {
		private Application.ActivityLifecycleCallbacks mCallbacks;

		public HookHandler(Application.ActivityLifecycleCallbacks callback) {
			mCallbacks = callback;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			if (method.getName().equals("onActivityResumed")) {
				try {
					return method.invoke(mCallbacks, args);
				} catch(Throwable e) {
					e.printStackTrace();
					// Do nothing for this exception to avoid app crash.
				}

				return null;
			}

			return method.invoke(mCallbacks, args);
		}
	}

	public static String jsonToString(String jsonString) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("\"");
		for (int i = 0, len = jsonString.length(); i < len; i++) {
			char c = jsonString.charAt(i);
			switch (c) {
				case '\\':
				case '"':
				case '/':
					buffer.append('\\').append(c);
					break;
				case '\t':
					buffer.append("\\t");
					break;
				case '\b':
					buffer.append("\\b");
					break;
				case '\n':
					buffer.append("\\n");
					break;
				case '\r':
					buffer.append("\\r");
					break;
				case '\f':
					buffer.append("\\f");
					break;
				default:
					if (c <= 0x1F) {
						buffer.append(String.format("\\u%04x", (int)c));
					} else {
						buffer.append(c);
					}
					break;
			}
		}
		buffer.append("\"");
		return buffer.toString();
	}

	public static String getPathName() {
		// Name of the override file under getBaseDir; the asset loaders open the same name
		// directly.
		return "app.properties";
	}
}
