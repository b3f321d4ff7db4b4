/*
 * Collects static helpers used across the app: property lookup, string and number parsing, bitmap
 * text and watermark drawing, click-statistics wrapping of view listeners, notification channel
 * checks, login and logout flows, private JSON file caches, device and network queries, image URL
 * processing suffixes and system settings intents. The only instance state is the two Properties
 * objects. The private constructor loads them once, when getInstance first touches
 * PropertiesHolder, and getProperty reads the local file before the assets file. Static flags such
 * as sIsInit, the flavor flags, mIsSpecialSystem and the cached androidId are set lazily on first
 * use and kept for the life of the process. Many methods catch Throwable and return a default
 * (null, empty string, zero or false) instead of throwing, so callers must check those defaults.
 */
package com.garritro.lib.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.biz.floatcontroller.FloatControllerServiceUtil;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.user.CheckPhoneBind;
import com.garritro.lib.constants.Url;
import com.garritro.lib.db.AccountDatabaseHelper;
import com.garritro.lib.db.AccountsDBHelper;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.AsyncListenerHelper;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.service.RestartService;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.Set;
import java.util.UnknownFormatConversionException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cannot be instantiated from outside. Only PropertiesHolder calls the private constructor, so
 * getInstance is the single source of the properties-backed instance; every other member is
 * static.
 */
public class Util {
    private static final String APP_DETAILS_CLASS_NAME = "com.android.settings"
            + ".InstalledAppDetails";

    // 显示应用详细信息所在包名
    private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";

    private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";

    private static final String APP_PKG_NAME_22 = "pkg";

    /**
     * Compared with Build.MANUFACTURER and Build.BRAND in checkReceiver, ignoring case for the
     * first two tests and as a plain substring for the third, to decide whether lifecycle
     * callbacks get wrapped.
     */
    private static final String BRAND = "HUAWEI";

    /**
     * Matched with contains, not as host comparisons. A URL holding either text anywhere, even
     * inside its query, passes canCropImageByUrl.
     */
    private static final String QN_HOST_TAG = "qn.ivybaby.me";

    private static final String QNS_HOST_TAG = "qns.ivybaby.me";

    /**
     * Fixed pixel height that getExportEndTextImagePath scales by screen density to place its
     * text; see the worked example there.
     */
    private static final int LAST_FRAME_IMAGE_HEIGHT = 1280;

    /**
     * Keys read from the system build.prop by isMIUI. The presence of any one of them makes isMIUI
     * return true, whatever its value.
     */
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * Prefix for the app's notification channel ids. Callers append two booleans as text, so ids
     * take forms like notificationchannelIdfalsetrue and notificationchannelIdtruetrue.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "notificationchannelId";

    /**
     * Uri scheme of the package:<name> data uri passed to the app details settings screen.
     */
    private static final String SCHEME = "package";

    private static final String TAG = "Util";

    /**
     * Set by the constructor from the HostType preference. It is true only when the stored value
     * is exactly "1"; null or any other text leaves it false.
     */
    public static boolean sIsUseOldHost = false;

    /**
     * Guards checkEnvTest so the BuildConfig reflection succeeds at most once. It stays false if
     * the reflection throws, so the next call retries.
     */
    private static boolean sIsInit;

    /**
     * True when checkEnvTest found the flavor "envtest"; getPropertyValue then reads keys with a
     * _test suffix.
     */
    private static boolean sIsEnvTestFlavor;

    /**
     * True when checkEnvTest found the flavor "envpre"; getPropertyValue then reads keys with a
     * _pre suffix and gives this flag priority over the test flag.
     */
    private static boolean sIsEnvPreFlavor;

    /**
     * Set to true by isAppOnForeground when no running process reports foreground importance. Once
     * set, foreground state is judged only from the task list for the rest of the process.
     */
    private static boolean mIsSpecialSystem;

    /**
     * Cache for getAndroidId. It is only filled after the user has agreed, and it is queried again
     * as long as it is null or empty.
     */
    private static String androidId;

    /**
     * Contents of assets app.properties. It is null if loading failed, and then getAppProperty
     * returns an empty string for every key.
     */
    private Properties mProperties;

    /**
     * Optional override loaded from app1.properties in the app files directory. It stays null when
     * storage checks fail, the file is absent or the read permission is missing.
     */
    private Properties mLocalProperties;

    /**
     * Callback for checkVerifyBeforePublish. verifyCheckSuccess runs when publishing may go ahead.
     */
    public interface VerifiedListener {
        void verifyCheckSuccess();
    }

    /**
     * Runs once, from PropertiesHolder's static initializer. It loads assets app.properties,
     * copies its appid into BaseApplication.productFlavor, then loads the local override file
     * under the conditions below and reads the host preference. Any failure is printed and
     * swallowed. If the assets file cannot be opened, the local file and the host preference are
     * never read, so mLocalProperties stays null and sIsUseOldHost stays false.
     */
    private Util() {
        Context context = BaseApplication.getContext();
        InputStream in = null;
        InputStream localIn = null;
        try {
            Properties properties = new Properties();
            in = context.getAssets().open("app.properties");
            properties.load(in);
            mProperties = properties;

            // 多包支持，通过app.propertie中的 {appid} 来拼接本地正确的properties
            BaseApplication.productFlavor = mProperties.getProperty("appid");

            // The override path is filesDir/app1.properties, the same path getPropertiesValue and
            // getSDcardProperties read on their own.
            String propertiesFilePath = context.getFilesDir() + File.separator + getPathName();

            // All three conditions must hold; otherwise mLocalProperties stays null and only the
            // assets values are used.
            if (FileUtil.checkSaveLocationExists() && FileUtil.isFileExit(propertiesFilePath)
                    && PermissionUtil.isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Properties localProperties = new Properties();
                localIn = new FileInputStream(propertiesFilePath);
                localProperties.load(localIn);
                mLocalProperties = localProperties;
            }
            String hostType = QiniuSharedPreferencesUtil.init(context).getStringConfig("HostType");
            // Only the exact string "1" selects the old host. A missing preference gives null,
            // which leaves the flag false.
            sIsUseOldHost = "1".equals(hostType);
            Log.i("HostSwitch", "init hostType : " + hostType + ", sIsUseOldHost : " + sIsUseOldHost );
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The streams are closed here instead of inside the try so they are released even when
            // load or the preference read throws.
            try {
                if (in != null) {
                    in.close();
                }
                if (localIn != null) {
                    localIn.close();
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Lazy holder. The JVM initializes sInstance, and so runs the constructor, only on the first
     * access through getInstance, and class initialization makes that single run thread-safe.
     */
    public static class PropertiesHolder {
        static Util sInstance = new Util();
    }

    public static Util getInstance() {
        return PropertiesHolder.sInstance;
    }

    /**
     * Reads the FLAVOR constant of the app's generated BuildConfig class by reflection, using the
     * package name as the class prefix. A null FLAVOR becomes the text "null", which matches
     * neither flavor. sIsInit is set only after both flags are assigned, so an exception such as a
     * missing class leaves the flags false and the lookup runs again on the next call. It is not
     * synchronized; concurrent first calls may both run the reflection, which writes the same
     * values.
     */
    public static void checkEnvTest(Context context) {
        try {
            if (!sIsInit) {
                Class<?> buildConfigClass = Class
                        .forName(context.getPackageName() + ".BuildConfig");
                Field field = buildConfigClass.getField("FLAVOR");
                Object flavorObj = field.get(null);
                String flavorStr = flavorObj == null ? "null" : flavorObj.toString();
                sIsEnvTestFlavor = "envtest".equals(flavorStr);
                sIsEnvPreFlavor = "envpre".equals(flavorStr);
                sIsInit = true;
                Log.i(TAG, "checkEnvTest flavorString : " + flavorStr);
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }

    }

    /**
     * An empty local value counts as absent, so a blank key in the override file does not hide the
     * assets value. For example, local "host=" with assets "host=a" yields "a".
     */
    public String getProperty(String key) {
        // 如果本地配置文件中包含了该配置项(或者该配置项的值不为空)，优先对其进行处理
        // 否则，对assets中的配置文件中该配置项进行处理
        if (mLocalProperties != null) {
            String property = mLocalProperties.getProperty(key);
            if (!TextUtils.isEmpty(property)) {
                return property;
            }
        }

        return getAppProperty(key);
    }

    /**
     * Never returns null: a missing Properties object or a missing key both give an empty string.
     */
    public String getAppProperty(String key) {
        if (mProperties == null || mProperties.getProperty(key) == null) {
            return "";
        }
        return mProperties.getProperty(key);
    }

    /**
     * The pattern [0-9]* also matches the empty string, so "" returns true. Only ASCII digits
     * match, so "-1" or "1.5" return false. A null argument throws inside matcher, and the catch
     * returns false.
     */
    public static boolean checkNumber(String str) {
        boolean flag = false;
        try {
            flag = Pattern.compile("[0-9]*").matcher(str).matches();
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 手机号码验证
     */
    public static boolean checkPhoneNum(String str) {
        // Accepts exactly 11 digits that start with 1. For example, "10000000000" is true, while a
        // 10-digit number or one starting with 2 is false. Null is caught and returns false.
        boolean flag = false;
        try {
            Pattern regex = Pattern.compile("^((1))\\d{10}$");
            Matcher matcher = regex.matcher(str);
            flag = matcher.matches();
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Draws str on a mutable copy of bitmap and leaves the input untouched. The copy uses the
     * source config, or ARGB_8888 when getConfig returns null. paddingTop is the text baseline y,
     * not a top offset. The dither and filter settings stay on the caller's paint. Returns null if
     * copying or drawing throws, for example when memory runs out.
     */
    private static Bitmap drawTextToBitmap(Bitmap bitmap, String str, Paint paint,
                                          int paddingLeft, int paddingTop) {
        try {
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            // 设置画笔
            paint.setDither(true); // 获取更清晰的图像采样
            paint.setFilterBitmap(true);// 过滤一些

            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            Bitmap newBitmap = bitmap.copy(bitmapConfig, true);
            // 新建一个内存对应的位图
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawText(str, paddingLeft, paddingTop, paint);
            return newBitmap;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a text paint whose size comes from paddingTop, optionally scales baseBitmap, then
     * passes both to drawWatermarkToBitmap, which copies markBitmap and draws the text and the
     * scaled baseBitmap on that copy. The scale is markBitmap width over screen width: a 540-pixel
     * markBitmap on a 1080-pixel screen gives 0.5, so baseBitmap is halved and the text size
     * becomes floatDpToPixel(paddingTop * 0.5). markBitmap and waterMarkText must not be null.
     */
    public static Bitmap getBitmapWithWatermark(Context context, Bitmap baseBitmap, Bitmap markBitmap, int margin, String waterMarkText, int paddingTop, int mark_text_color) {
        Bitmap newBitmap = null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mark_text_color);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        float scale = 1;
        // Scaling is skipped only on an exact width match. The Matrix scales both axes by the same
        // factor, so the aspect ratio is kept.
        if (screenWidth != markBitmap.getWidth()) {
            scale = markBitmap.getWidth() * 1.0f / screenWidth;
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            newBitmap = Bitmap.createBitmap(baseBitmap, 0, 0, baseBitmap.getWidth(), baseBitmap.getHeight(), matrix, true);
            paint.setTextSize(Util.floatDpToPixel(context, paddingTop * scale));
            Log.i("WaterMarkLog", "getBitmapWithWatermark scale : " + scale);
        } else {
            // Without scaling, the text size is the truncating dpToPixel of paddingTop, while the
            // scaled branch rounds through floatDpToPixel.
            paint.setTextSize(Util.dpToPixel(context, paddingTop));
            newBitmap = baseBitmap;
        }
        //文字宽度
        Rect bounds = new Rect();
        paint.getTextBounds(waterMarkText, 0, waterMarkText.length(), bounds);

        return drawWatermarkToBitmap(context, markBitmap, margin, waterMarkText, newBitmap, paint);
    }

    /**
     * Rounds half up for positive values. 10dp at density 2.75 gives 27.5 + 0.5 = 28, while
     * dpToPixel truncates the same input to 27.
     */
    public static int floatDpToPixel(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float px = dp * metrics.density;
        return (int) (px + 0.5);
    }

    /**
     * Truncates toward zero; floatDpToPixel is the rounding variant.
     */
    public static int dpToPixel(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int px = (int) (dp * metrics.density);
        return px;
    }

    // 在bitmap的拷贝上绘制水印图片和文字
    private static Bitmap drawWatermarkToBitmap(Context context,
                                                Bitmap bitmap, int margin, String text, Bitmap watermarkBitmap, Paint paint) {
        // The parameter named bitmap is the base that gets copied, which getBitmapWithWatermark
        // fills with markBitmap, and watermarkBitmap is the image placed on it. The text plus
        // image group is centered horizontally: the image's left edge is (W - textWidth - imgW) /
        // 2 and the text starts right after it. Example: W=1000, H=400, text width 200, image
        // 100x100 gives image left 350, image top 150, text start 450. Returns null on any
        // failure.
        try {
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            // 设置画笔
            paint.setDither(true); // 获取更清晰的图像采样
            paint.setFilterBitmap(true);// 过滤一些
            // Adds a 1dp blurred shadow in black at about 30% alpha (0x4c) behind the text.
            paint.setShadowLayer(Util.dpToPixel(context, 1), 0, 0, 0x4c000000);
            paint.setStyle(Paint.Style.FILL);

            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            Bitmap newBitmap = bitmap.copy(bitmapConfig, true);
            // 新建一个内存对应的位图
            Canvas canvas = new Canvas(newBitmap);

            if (canvas.isHardwareAccelerated()) {
                Log.i("WaterMarkLog", "isHardwareAccelerated");
            }

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            int width = (int) paint.measureText(text);
            int textIndent = newBitmap.getWidth() - width;
            float textHeight = fontMetrics.bottom;
            int textTotalHeight = (newBitmap.getHeight() - (int) (fontMetrics.bottom - fontMetrics.top)) / 2;

            int bitmapWidth = textIndent - watermarkBitmap.getWidth();
            int bitmapHeight = newBitmap.getHeight() - watermarkBitmap.getHeight();
            Log.i("WaterMarkLog", "real width : " + watermarkBitmap.getWidth() + ", height : " + watermarkBitmap.getHeight());

            // imgW + (W - textWidth - imgW) / 2 places the text start at the right edge of the
            // centered image.
            float textStart = watermarkBitmap.getWidth() + bitmapWidth / 2.0f;

            // Half the line height minus the descent. Adding it to the image's vertical center
            // puts the middle of the text line level with the middle of the image.
            float yCenter = (fontMetrics.bottom - fontMetrics.top) / 2.0f - textHeight;

            // bitmapHeight/2 + imgH/2 is the image's vertical center, because the image top is
            // drawn at bitmapHeight/2.
            float textY = bitmapHeight / 2.0f + watermarkBitmap.getHeight() / 2.0f + yCenter;

            // margin is used as an angle in degrees. The canvas rotates counterclockwise around
            // its center before anything is drawn, so both the text and the image are tilted.
            if (margin != 0) {
                canvas.rotate(-margin, newBitmap.getWidth() / 2.0f, newBitmap.getHeight() / 2.0f);
            }

            canvas.drawText(text, textStart, textY, paint);

            // The image is drawn after the text with a null paint, so the watermark image itself
            // gets no shadow or filter.
            canvas.drawBitmap(watermarkBitmap, ((newBitmap.getWidth() - width - watermarkBitmap.getWidth()) / 2.0f), bitmapHeight / 2.0f, null);

            return newBitmap;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * 截取指定切换url地址的字符
     */
    public static String getUrlParameter(String urlStr, String parameter) {
        // Returns null when the parameter is absent, as Uri.getQueryParameter does, but "" when
        // parsing throws, for example for a null url or an opaque uri such as mailto:x. Callers
        // must handle both. The value comes back decoded.
        try {
            Uri uri = Uri.parse(urlStr);
            return uri.getQueryParameter(parameter);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /****************************
     * 判断文本中是否包含指定字符串，无视大小写
     *
     * @param text
     * @param str
     * @return boolean true:包含指定字符串
     *
     */

    public static boolean containsWithIgnoreCase(String text, String str) {
        // Lowercases both sides with the default locale; either argument null gives false. An
        // empty str is contained in every non-null text.
        return text != null && str != null && text.toLowerCase(Locale.getDefault()).contains(
                str.toLowerCase(Locale.getDefault()));
    }

    /****************************
     * 去除字符串首尾空白
     *
     * @param text
     * @return 去除首尾空白后的字符串，text为null时返回null
     *
     */

    public static String trimString(String text) {
        if (text != null) {
            return text.trim();
        }
        return null;
    }

    /**
     * Acts only when Build.MANUFACTURER or Build.BRAND equals BRAND ignoring case, or the
     * manufacturer contains it. It finds Application's private mActivityLifecycleCallbacks field
     * by reflection and, when the list is non-empty, replaces it with a new list of proxies that
     * each wrap one original callback in HookHandler. The context must be an Activity, otherwise
     * the cast throws and is swallowed like any reflection failure.
     */
    @TargetApi(14)
    public static void checkReceiver(Context context) {
        if (Build.MANUFACTURER.equalsIgnoreCase(BRAND) || Build.BRAND.equalsIgnoreCase(BRAND)
                || Build.MANUFACTURER.contains(BRAND)) {
            try {
                Application application = ((Activity) context).getApplication();
                Field[] declaredFields = Class
                        .forName("android.app.Application")
                        .getDeclaredFields();
                if (declaredFields != null && declaredFields.length > 0) {
                    for (int ii = 0, jj = declaredFields.length; ii < jj; ii++) {
                        if (declaredFields[ii].getName().equals("mActivityLifecycleCallbacks")) {
                            declaredFields[ii].setAccessible(true);
                            Object mList = declaredFields[ii].get(application);
                            if (mList instanceof List && ((List<?>) mList).size() > 0) {
                                List<Application.ActivityLifecycleCallbacks> hookList
                                        = new ArrayList<>();
                                for (Object obj : (List<?>) mList) {
                                    Object proxyInstance = Proxy.newProxyInstance(Application.ActivityLifecycleCallbacks.class.getClassLoader(),
                                            new Class<?>[]{Application.ActivityLifecycleCallbacks.class},
                                            new HookHandler((Application.ActivityLifecycleCallbacks)
                                                    obj));
                                    hookList.add((Application.ActivityLifecycleCallbacks) proxyInstance);
                                }
                                declaredFields[ii].set(application, hookList);
                            }
                            // The loop stops at the matching field whether or not the list was
                            // replaced.
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Log.i("xdebug", Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.BOARD + ", " + Build.BRAND);
        }
    }

    /**
     * Forwards every call to the wrapped callback. For onActivityResumed, any exception from the
     * callback, which reflection wraps in InvocationTargetException, is printed and the call
     * returns null, so it does not propagate. For every other method the exception is rethrown,
     * and the proxy surfaces it as UndeclaredThrowableException because the interface declares no
     * checked exceptions.
     */
    private static class HookHandler implements InvocationHandler {

        private Application.ActivityLifecycleCallbacks mCallbacks;

        public HookHandler(Application.ActivityLifecycleCallbacks callbacks) {
            this.mCallbacks = callbacks;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if ("onActivityResumed".equals(method.getName())) {
                try {
                    return method.invoke(mCallbacks, args);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    return null;
                }
            } else {
                return method.invoke(mCallbacks, args);
            }
        }
    }

    /**
     * Base for the statistics wrappers that searchClickView installs. An existing instance tells
     * searchClickView the view is already wrapped, so a rescan only refreshes the stored view text
     * instead of wrapping again. Subclasses supply onClick.
     */
    public abstract static class DelegateOnClickListener implements View.OnClickListener {
        private String mViewInfo;

        public DelegateOnClickListener(String viewInfo) {
            this.mViewInfo = viewInfo;
        }

        public String getViewInfo() {
            return mViewInfo;
        }

        public void setViewInfo(String viewInfo) {
            this.mViewInfo = viewInfo;
        }
    }

    /**
     * Sets adjustView's height to the list's current height minus offsetY; only positive offsets
     * are subtracted. Example: bottom 1200, top 200, offset 100 gives 900. The LayoutParams field
     * is written directly without requestLayout. Returns the list's bottom coordinate whether or
     * not params existed.
     */
    public static int adjustViewDisplay(ListView listView, View adjustView, int offsetY) {
        if (adjustView.getLayoutParams() != null) {
            adjustView.getLayoutParams().height = listView.getBottom() - listView.getTop();
            if (offsetY > 0) {
                adjustView.getLayoutParams().height -= offsetY;
            }
        }
        LogUtil.debug("b : " + listView.getBottom() + ", t : " + listView.getTop());
        return listView.getBottom();
    }

    /**
     * Builds a label for statistics. It uses the full resource name of the view id
     * (package:type/name) when there is one; otherwise the text of a Button or TextView; otherwise
     * the simple class name plus the tag. An id of -1 skips the lookup. An id with no resource
     * name makes getResourceName throw, which is caught and leaves the class name.
     */
    public static String getViewInfo(Context context, View view) {
        String viewInfo = view.getClass().getSimpleName();

        try {
            String resourceName = null;

            int viewId = view.getId();
            if (-1 != viewId) {
                resourceName = context.getResources().getResourceName(viewId);
            }

            if (TextUtils.isEmpty(resourceName)) {
                if (view instanceof Button) {
                    viewInfo = ((Button)view).getText().toString();
                } else if (view instanceof TextView) {
                    viewInfo = ((TextView)view).getText().toString();
                } else {
                    Object tag = view.getTag();
                    if (tag != null) {
                        viewInfo = viewInfo + " tag[" + tag.toString() + "]";
                    }
                }
            } else {
                viewInfo = resourceName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return viewInfo;
    }

    /**
     * View has no public getter for its click listener, so this calls the hidden
     * View.getListenerInfo and reads ListenerInfo.mOnClickListener by reflection. Returns null
     * when no listener is set, when the listener info has not been created yet, or when the
     * platform blocks or renames these members.
     */
    public static View.OnClickListener getOnClickListener(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            if (getListenerInfo != null) {
                getListenerInfo.setAccessible(true);
                Object listenerInfo = getListenerInfo.invoke(view);
                if (listenerInfo != null) {
                    Field clickListenerField = listenerInfo.getClass().getDeclaredField("mOnClickListener");
                    if (clickListenerField != null) {
                        clickListenerField.setAccessible(true);
                        Object listener = clickListenerField.get(listenerInfo);
                        if (listener instanceof View.OnClickListener) {
                            return (View.OnClickListener) listener;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 遍历布局层次,获取所有可点击view
     * @param context 活动上下文
     * @param view 父view
     * @param event 触摸事件
     * @param module 统计模块名
     * @return 被触摸到的子view
     */
    public static View searchClickView(Context context, View view, MotionEvent event,
                                       final String module) {
        // Finds the deepest visible view under the touch point. On the way down it wraps the click
        // listener of every hit view on that path with a DelegateOnClickListener that logs a
        // statistics event. Children are scanned from last to first, so the topmost drawn child
        // wins, and the first child that returns a hit ends the search. An AutoCompleteTextView
        // returns null, so its siblings are tried and the parent may be returned instead. Returns
        // null when the point misses or the view is not VISIBLE.
        View clickView = null;
        if (isInView(view, event) && view.getVisibility() == View.VISIBLE) {
            if (view instanceof AutoCompleteTextView) {
                return null;
            }

            View.OnClickListener compListener = getOnClickListener(view);
            if (compListener != null) {
                final String viewInfo = getViewInfo(context, view);

                // Already wrapped: only the label is refreshed. Wrapping again would nest wrappers
                // and log each click more than once.
                if (compListener instanceof DelegateOnClickListener) {
                    ((DelegateOnClickListener) compListener).setViewInfo(viewInfo);
                } else {
                    final View.OnClickListener listener = compListener;
                    // The wrapper calls getViewInfo when the click happens, so later label
                    // refreshes through setViewInfo appear in the logged event.
                    View.OnClickListener delegateClickListener = new DelegateOnClickListener(viewInfo) {

                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            // Order per click: the VdsAgent instrumentation hook, then the app's
                            // own statistics event, then the original listener.
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onOurEvent(context,
                                    StatisticsUtil.LOG_TYPE_AUTO, "ui",
                                    module, getViewInfo(), "onClick");

                            listener.onClick(v);
                        }

                    };

                    view.setOnClickListener(delegateClickListener);
                }
            }

            clickView = view;
        }

        if (clickView != null) {
            if (clickView instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) clickView;
                int childCount = parent.getChildCount();

                for (int ii = childCount - 1; ii >= 0; ii--) {
                    View childView = parent.getChildAt(ii);

                    View childClickView = searchClickView(context, childView, event, module);
                    if (childClickView != null) {
                        return childClickView;
                    }
                }
            }
        }

        return clickView;
    }

    /**
     * 遍历布局层次,为所有可点击view设置统计代理
     * @param context 活动上下文
     * @param view 父view
     * @param module 统计模块名
     */
    public static View searchClickView(Context context, View view, final String module) {
        // Walks the whole subtree whatever the touch position and wraps the click listener of
        // every view that has one. AdapterView instances are skipped because AdapterView throws
        // when setOnClickListener is called, but their children are still visited. Since only
        // recursive results are returned and none is ever set to a view, the result is null for
        // every input; the effect is the wrapping.
        View clickView = null;
        if (view != null) {
            if (!(view instanceof AdapterView)) {
                View.OnClickListener compListener = getOnClickListener(view);
                if (compListener != null) {
                    final String viewInfo = getViewInfo(context, view);

                    if (compListener instanceof DelegateOnClickListener) {
                        ((DelegateOnClickListener) compListener).setViewInfo(viewInfo);
                    } else {
                        final View.OnClickListener listener = compListener;
                        view.setOnClickListener(new DelegateOnClickListener(viewInfo) {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                StatisticsUtil.onOurEvent(context,
                                        StatisticsUtil.LOG_TYPE_AUTO, "ui",
                                        module, getViewInfo(), "onClick");

                                listener.onClick(v);
                            }

                        });
                    }
                }
            }

            if (view instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view;
                for (int ii = parent.getChildCount() - 1; ii >= 0; ii--) {
                    clickView = searchClickView(context, parent.getChildAt(ii), module);
                    if (clickView != null) {
                        return clickView;
                    }
                }
            }
        }

        return clickView;
    }

    /**
     * 判断触摸点是否在视图内
     * @param v
     * @param event
     */
    public static boolean isInView(View v, MotionEvent event) {
        // Compares the event's raw screen coordinates, truncated to int, with the view's visible
        // rectangle in screen coordinates. Rect.contains treats the left and top edges as inside
        // and the right and bottom edges as outside, so a touch exactly on the right edge is a
        // miss.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        Rect r = new Rect();
        //将此View视图在屏幕上的坐标放进r中
        v.getGlobalVisibleRect(r);

        return r.contains(x, y);
    }

    /**
     * Takes the top of the window's visible display frame as the status bar height. This matches
     * the bar only when the window content sits below it. Any exception gives 0.
     */
    public static int getStatusBarHeightByDecorView(Activity activity) {
        int result = 0;

        try {
            Rect rectangle= new Rect();
            Window window= activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            result = rectangle.top;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads the internal dimen id status_bar_height from com.android.internal.R$dimen by
     * reflection, turns it into text and parses it back with parseInt, then asks the app's
     * resources for its pixel size. If the class or field cannot be reached, 0 is returned. An id
     * of 0 makes getDimensionPixelSize throw, which is also caught and gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the older android.text.ClipboardManager text API; failures are only logged.
     */
    public static void copyToClipBoard(Context context, String content) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content);
        } catch (Throwable e) {
            LogUtil.e(TAG, "copyToClipBoard e[" + e + "]");
        }
    }

    /**
     * Returns the text of the first clip item. An item without text makes getText return null and
     * toString throw, which is caught and yields null, as do an empty clipboard and a missing
     * manager.
     */
    public static String getClipboardContent(Context context) {
        try {
            android.content.ClipboardManager manager = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                ClipData primaryClip = manager.getPrimaryClip();
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    return primaryClip.getItemAt(0).getText().toString();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setClipboardContent(Context context, String content) {
        try {
            android.content.ClipboardManager manager = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                // Stores a plain-text clip with no label, replacing the current primary clip.
                manager.setPrimaryClip(ClipData.newPlainText(null, content));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the dimen up by name at runtime, so actionbar_button_width must exist among the app's
     * resources; the result is 0 when it does not.
     */
    public static int getActionBarButtonSize(Context context) {
        int id = getResourceIdByName(context, "actionbar_button_width", "dimen");
        if (id > 0) {

            return context.getResources().getDimensionPixelSize(id);
        }

        return 0;
    }

    /**
     * Makes the button square using that dimen. The button's params must already be
     * FrameLayout.LayoutParams, otherwise the cast throws; nothing here catches it.
     */
    public static void initActionBarButtonLayoutParams(Context context, Button button) {
        int id = getResourceIdByName(context, "actionbar_button_width", "dimen");
        if (id > 0) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) button.getLayoutParams();
            int width = context.getResources().getDimensionPixelSize(id);
            lp.width = width;
            lp.height = width;
            button.setLayoutParams(lp);
        }
    }

    /**
     * Returns 0 when the name is not found, as getIdentifier does, or when the application info is
     * missing. Callers test id > 0.
     */
    public static int getResourceIdByName(Context context, String name, String type) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, appInfo.packageName);
    }

    /**
     * Same lookup as getResourceIdByName for the drawable type, but without the null check on the
     * application info.
     */
    public static int getDrawbleResource(Context context, String name) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return context.getResources().getIdentifier(name, "drawable", appInfo.packageName);
    }

    /**
     * A new SimpleDateFormat per call, in the default locale and time zone, so no formatter
     * instance is shared across threads. An invalid pattern throws IllegalArgumentException to the
     * caller.
     */
    public static String getFormatDateString(String pattern, long date) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(date));
    }

    /**
     * Formats with the default locale. Only UnknownFormatConversionException is caught: it is
     * reported as a debug statistics event with the format, the locale and the first argument, and
     * "" is returned. Other format errors, such as a type mismatch, still throw.
     */
    public static String getFormatString(String format, Object... args) {
        try {
            return String.format(Locale.getDefault(), format, args);
        } catch (UnknownFormatConversionException e) {
            StatisticsUtil.onOurEvent(BaseApplication.getContext(), StatisticsUtil.LOG_TYPE_DEBUG,
                    "UnknownFormatConversionException", format + "-" + Locale.getDefault().toString(),
                    args != null && args.length != 0 ? String.valueOf(args[0]) : "args null");
            return "";
        }
    }

    public static boolean startsWithIgnoreCase(String text, String str) {
        if (text == null || str == null) {
            return false;
        } else if (text.length() < str.length()) {
            return false;
        }

        return text.substring(0, str.length()).equalsIgnoreCase(str);
    }

    /**
     * Mirror of startsWithIgnoreCase on the tail: ("a.JPG", ".jpg") compares ".JPG" with ".jpg"
     * and returns true.
     */
    public static boolean endsWithIgnoreCase(String text, String str) {
        if (text == null || str == null) {
            return false;
        } else if (text.length() < str.length()) {
            return false;
        }

        return text.substring(text.length() - str.length(), text.length()).equalsIgnoreCase(str);
    }

    public static int getSDKINT() {
        return Build.VERSION.SDK_INT;
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * The masked size values are ordered small < normal < large < xlarge, so large and xlarge
     * screen buckets count as tablets.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isHoneycomb() {
        return true;
    }

    /**
     * Tests API 23 (M) or newer.
     */
    public static boolean isAfterMaterial() {
        return getSDKINT() >= Build.VERSION_CODES.M;
    }

    public static boolean isAfterOreo() {
        return getSDKINT() >= Build.VERSION_CODES.O;
    }

    /**
     * Night mode is on when the skin manager's own setting says so, or when it follows the system
     * and the system is in night mode.
     */
    public static boolean isActualNightMode(Context context) {
        return SkinCompatManager.getInstance().isNightMode(context) ||
                (SkinCompatManager.getInstance().isFollowSystem(context) && SkinCompatManager.getInstance().isSystemNightMode());
    }

    public static boolean isHoneycombTablet(Context context) {
        return isHoneycomb() && isTablet(context);
    }

    public static void recycle(Bitmap bitmap) {
    }

    /**
     * Only activities are finished; any other context is ignored.
     */
    public static void finish(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    /**
     * Compares the package of the top activity of the most recent task with this app's package,
     * ignoring case. An empty task list makes get(0) throw, and like any other exception this
     * returns false.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = null;
        try {
            am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
            LogUtil.d("pack:" + info.topActivity.getPackageName() + " | " + context.getPackageName());
            boolean ret
                    = info.topActivity.getPackageName().equalsIgnoreCase(context.getPackageName());
            if (ret) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requires both the in-app message switch from ProfileUtil and all the system-level checks.
     */
    public static boolean isNotificationEnabled(Context context) {
        return ProfileUtil.isShowMessage(context) && isSystemNotificationEnabled(context);
    }

    /**
     * True when notifications are on at the system level and at least one of the two channel
     * checks passes. Each channel check may create its channel as a side effect when it does not
     * exist yet.
     */
    public static boolean isSystemNotificationEnabled(Context context) {
        return isSystemNotificationWithoutChannelEnabled(context) &&
                (isSystemNotificationChannelEnabled(context, true, true)
                        || isSystemNotificationChannelEnabled(context, false, true));
    }

    /**
     * Starts from true and turns false only on a clear signal: notifications switched off, or an
     * importance that is set and below IMPORTANCE_MIN, which leaves only IMPORTANCE_NONE. An
     * exception keeps true, so a failing query reads as enabled.
     */
    public static boolean isSystemNotificationWithoutChannelEnabled(Context context) {
        boolean notifyEnabled = true;
        try {
            boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            LogUtil.i(TAG, "isSystemNotificationEnabled areNotificationsEnabled[" + areNotificationsEnabled + "]");
            if (!areNotificationsEnabled) {
                notifyEnabled = false;
            } else {
                int importance = NotificationManagerCompat.from(context).getImportance();
                LogUtil.i(TAG, "isSystemNotificationEnabled getImportance[" + importance + "]");
                if (NotificationManagerCompat.IMPORTANCE_UNSPECIFIED != importance && importance < NotificationManagerCompat.IMPORTANCE_MIN) {
                    notifyEnabled = false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "isSystemNotificationEnabled result[" + notifyEnabled + "]");

        return notifyEnabled;
    }

    /**
     * On API 26 and later, looks up the channel and reports false only when its importance is
     * IMPORTANCE_NONE, meaning the user blocked it. For vibrate true the id looked up is
     * notificationchannelIdfalsetrue. A missing channel is created and the method still returns
     * true, as do exceptions and platforms below API 26.
     */
    public static boolean isSystemNotificationChannelEnabled(Context context, boolean notifySound, boolean notifyViarate) {
        boolean notifyEnabled = true;

        if (isAfterOreo()) {
            try {
                String notificationChannelId = NOTIFICATION_CHANNEL_ID + false + notifyViarate;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = notificationManager.getNotificationChannel(notificationChannelId);
                LogUtil.i(TAG, "isSystemNotificationChannelEnabled channel[" + channel + "]");
                if (null != channel) {
                    int importance = channel.getImportance();
                    if (importance == NotificationManager.IMPORTANCE_NONE) {
                        notifyEnabled = false;
                    }
                } else {
                    createSystemNotificationChannel(context, notifySound, notifyViarate);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        LogUtil.i(TAG, "isSystemNotificationChannelEnabled notifySound[" + notifySound + "] notifyViarate[" + notifyViarate + "] result[" + notifyEnabled + "]");

        return notifyEnabled;
    }

    /**
     * Builds the channel id the same way as isSystemNotificationChannelEnabled, with high
     * importance, no sound and vibration set from notifyViarate; when vibration is off, a
     * single-zero pattern is also set. The badge is turned on only when BaseAbTestUtil.isBadge
     * allows it. Calling createNotificationChannel for an id that already exists does not reset
     * settings the user changed, such as importance.
     */
    private static void createSystemNotificationChannel(Context context, boolean notifySound, boolean notifyViarate) {
        if (isAfterOreo()) {
            try {
                String notificationChannelId = NOTIFICATION_CHANNEL_ID + false + notifyViarate;
                NotificationChannel channel = new NotificationChannel(notificationChannelId, context.getString(R.string.notification_switch_name), NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(notifyViarate);
                if (BaseAbTestUtil.isBadge()) {
                    channel.setShowBadge(true);
                }
                if (!notifyViarate) {
                    channel.setVibrationPattern(new long[]{0});
                }
                channel.setSound(null, null);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts from the id built from both flags, for example (true, true) gives
     * notificationchannelIdtruetrue. It switches to the id with the sound flag inverted only when
     * the first channel check fails and the check with the inverted flag passes. Both checks may
     * create channels.
     */
    public static String getSystemNotificationChannelId(Context context, boolean notifySound, boolean notifyViarate) {
        String notificationChannelId = NOTIFICATION_CHANNEL_ID + notifySound + notifyViarate;
        if (!isSystemNotificationChannelEnabled(context, notifySound, notifyViarate)
                && isSystemNotificationChannelEnabled(context, !notifySound, notifyViarate)) {
            notificationChannelId = NOTIFICATION_CHANNEL_ID + !notifySound + notifyViarate;
        }

        LogUtil.i(TAG, "getSystemNotificationChannelId notifySound[" + notifySound + "] notifyViarate[" + notifyViarate + "] result[" + notificationChannelId + "]");

        return notificationChannelId;
    }

    /**
     * Removes the named JSON cache files in the app's private files directory. These names must
     * match the cache file names passed to saveCache for the caches to be cleared.
     */
    public static void deleteFileCaches(Context context) {
        deleteCache(context, "follow_user_cache");
        deleteCache(context, "follow_content_cache");
        deleteCache(context, "mine_cache");
        deleteCache(context, "home_cache");
        deleteCache(context, "home_alert_cache");
        deleteCache(context, "home_today_cache");
        deleteCache(context, "home_food_cache");
        deleteCache(context, "home_growth_cache");
        deleteCache(context, "home_nutrition_cache");
        deleteCache(context, "home_antenatal_cache");
    }

    /**
     * Context.deleteFile returns false for a missing file, which is ignored; a null context does
     * nothing.
     */
    public static void deleteCache(Context context, String fileName) {
        if (context != null) {
            try {
                context.deleteFile(fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears state tied to the current user in this order: cancels posted notifications, logs out
     * the profile, clears request data and cached user info, logs out of the messaging module,
     * releases per-user database helpers, then deletes cache files. A null context skips only the
     * notification and profile steps; the later calls still receive the null context.
     */
    public static void clearAfterUserChanged(Context context) {
        if (context != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
            ProfileUtil.logout(context);
        }
        BaseRequestData.getInstance().logout();
        UserInforUtil.clear(context);
        logoutIM(context);
        UserDatabaseUtil.releaseAllHelper();
        deleteFileCaches(context);
    }

    /**
     * Local clean-up runs before the statistics sign-off, the logout broadcast, push rebinding and
     * the fast-login reset, so everything after it sees cleared user state.
     */
    public static void logout(Context context) {
        Util.clearAfterUserChanged(context);
        StatisticsUtil.profileSignOff();
        BaseBroadcastUtil.sendBroadcastLogout(context);
        PushUtil.rebindClient(context);
        LoginUtil.initPhoneFastLogin();
    }

    public static void logoutIM(Context context) {
        InsertUtil.logoutIM(context);
    }

    /**
     * Reads the account type before logout clears it, with 5 as the default when there is no
     * account, so the login page can be opened for the previous type. After logout and the finish
     * broadcast it starts the float controller, then deletes stored account rows for the user id
     * and account id. It then either opens re-authorization or saves the kick_off flag and opens
     * the login page.
     */
    public static void forceLogOut(String fromUrl, boolean isShowReAuthorizedDialog) {
        Account account = UserInforUtil.getAccount();
        int previousAccountType = account == null ? 5 : account.getType();

        Util.logout(BaseApplication.getContext());
        BaseBroadcastUtil.sendFinishBroadcast(BaseApplication.getContext());

        FloatControllerServiceUtil.startServiceController(null, false, 1);

        //全部登出时请移除AccountDatabaseHelper数据
        AccountDatabaseHelper.getHelper().delete(UserInforUtil.getUserId());
        String accountId = UserInforUtil.getAccountId();
        if (!TextUtils.isEmpty(accountId)) {
            AccountsDBHelper.getHelper().delete(accountId);
        }

        if (isShowReAuthorizedDialog) {
            RouterUtil.openReAuthorization(fromUrl);
        } else {
            ProfileUtil.setKeyFlagSaved("kick_off");
            RouterUtil.openLoginPageSimple(null, null, true, true, previousAccountType, fromUrl, false);
        }
    }

    /**
     * An empty or null title falls back to a fixed built-in message.
     */
    public static void forceBindPhone(String bindPhoneTitle) {
        LogUtil.i(TAG, "forceBindPhone msg[" + bindPhoneTitle + "]");

        RouterUtil.openBindPhoneWithPublish(TextUtils.isEmpty(bindPhoneTitle)
                ? "\u6839\u636e\u6cd5\u5f8b\u6cd5\u89c4\u89c4\u5b9a\uff0c\u9700\u7ed1\u5b9a\u624b\u673a\u53f7\u8fdb\u884c\u540e\u7eed\u64cd\u4f5c\uff0c\u5b8c\u6210\u540e\u5c06\u4f7f\u7528\u8be5\u624b\u673a\u53f7\u767b\u5f55\u672c\u8d26\u53f7"
                : bindPhoneTitle);
    }

    /**
     * Runs only on API 28 and later. The second block uses reflection to set the ActivityThread's
     * mHiddenApiWarningShown flag, so the platform treats its hidden-API warning dialog as already
     * shown in this process. The first block only loads PackageParser$Package and makes its String
     * constructor accessible. Each block has its own try, so a failure in the first does not stop
     * the second.
     */
    public static void closeAndroidPDialog() {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class<?> cls = Class.forName("android.content.pm.PackageParser$Package");
                cls.getDeclaredConstructor(String.class).setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class<?> cls2 = Class.forName("android.app.ActivityThread");
                Method method = cls2.getDeclaredMethod("currentActivityThread");
                method.setAccessible(true);
                Object activityThread = method.invoke(null);
                Field mHiddenApiWarningShown = cls2.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Serializes obj to JSON and writes it to a private file on a background thread through
     * RxUtil. The listener calls AsyncListenerHelper.cancelListener before the work and
     * detachListener after it. A null obj reaches saveFile, which writes nothing.
     */
    public static <T> void saveCache(final Context context, final String cacheFileName, final T obj) {
        RxUtil.executeAsync(obj, new RxUtil.AsyncListener<T>() {
            @Override
            public void onPreExecute() {
                AsyncListenerHelper.cancelListener(this);
            }

            @Override
            public void doInBackground(T param) {
                Util.saveFile(context, cacheFileName, param);
            }

            @Override
            public void onPostExecute() {
                AsyncListenerHelper.detachListener(this);
            }
        });
    }

    /**
     * MODE_PRIVATE truncates, so the whole file is replaced by getJson(t).getBytes() in the
     * platform default charset, which on Android is UTF-8 and matches the decode in getCache. A
     * null object leaves any older file in place. The stream is closed in the try and again in
     * finally, and the second close has no effect.
     */
    public static <T> void saveFile(final Context context, final String cacheFileName, final T t) {
        if (t == null) {
            return;
        }

        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(cacheFileName, Context.MODE_PRIVATE);
            fos.write(getJson(t).getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("saveCache", "cacheFileName : " + cacheFileName);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the whole private file into memory in 4 KB chunks and parses it with JsonUtil into
     * beanClass. A missing file is logged at info level and other errors print a stack trace; both
     * paths return null. The return inside the try still runs the finally, so both streams are
     * closed on every path.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getCache(Context context, String cacheFileName, Class<T> beanClass) {
        FileNotFoundException caught = null;
        Exception caughtExcetion = null;
        BufferedInputStream in = null;
        ByteArrayOutputStream out = null;

        try {
            try {
                in = new BufferedInputStream(context.openFileInput(cacheFileName));
                out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len = 0;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                return JsonUtil.fromJson(out.toString(), beanClass);
            } catch (FileNotFoundException e) {
                caught = e;
            } catch (Exception e) {
                caughtExcetion = e;
            }

            if (caught != null) {
                LogUtil.i(TAG, "getCache FileNotFoundException cacheFileName[" + cacheFileName + "]");
            } else if (caughtExcetion != null) {
                caughtExcetion.printStackTrace();
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Reads the stream to its end into a byte array through an 8 KB buffer, then closes both the
     * internal streams and the caller's stream. IOException goes to the caller.
     */
    public static byte[] getBytes(BufferedInputStream in) throws IOException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        BufferedOutputStream out = new BufferedOutputStream(byteOut, 8192);
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
        out.close();
        in.close();
        return byteOut.toByteArray();
    }

    /**
     * Deep-copies by writing the object graph with Java serialization and reading it back. Every
     * reachable non-transient field must be Serializable; otherwise the exception is caught and
     * null is returned.
     */
    public static Object cloneSerializable(Serializable serializable) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            new ObjectOutputStream(byteOut).writeObject(serializable);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            return new ObjectInputStream(byteIn).readObject();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Skips the server check when the per-user flag bind_user_id_<userId> is saved. Otherwise, an
     * unbound phone with the switch on opens the bind page and does not call back; a bound phone
     * or a switch that is off calls back only while the activity is not paused. A null or
     * unsuccessful response and onFailure also call back; onFailureWithException only reports. The
     * activity must be a BaseActivity for the paused check.
     */
    public static void checkVerifyBeforePublish(final Activity activity, final VerifiedListener listener) {
        if (listener == null) {
            return;
        }

        String key = "bind_user_id_" + ProfileUtil.getUserId(activity);
        if (ProfileUtil.isKeyFlagSaved(key)) {
            listener.verifyCheckSuccess();
        } else {
            new CheckPhoneBind().request(activity, new APIBase.ResponseListener<CheckPhoneBind.CheckPhoneBindRsp>() {
                @Override
                public void onSuccess(CheckPhoneBind.CheckPhoneBindRsp data, String url, String cacheKey, String originUrl, boolean success) {
                    if (success && data != null) {
                        if (!data.isBind() && data.isSwitchOn()) {
                            RouterUtil.openBindPhoneWithPublish(data.getWarning());
                        } else if (!((BaseActivity) activity).isPaused()) {
                            listener.verifyCheckSuccess();
                        }
                    } else {
                        listener.verifyCheckSuccess();
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    listener.verifyCheckSuccess();
                }

                @Override
                public void onFailureWithException(String url, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, url, exception);
                }
            });
        }
    }

    /**
     * Builds a relative Uri from an already encoded path plus keys and values given as alternating
     * varargs. getUri("/a", "id", 3, "q", null) gives /a?id=3&q=. An odd count or a non-String key
     * throws InvalidParameterException; null values become empty strings and appendQueryParameter
     * encodes values.
     */
    public static Uri getUri(String path, Object... pairs) {
        Uri.Builder uriBuilder = new Uri.Builder();

        uriBuilder.encodedPath(path);
        if (pairs != null && pairs.length > 0) {
            // 添加查询字符串
            int size = pairs.length;
            if (size % 2 == 0) {
                for (int i = 0; i < size; i += 2) {
                    if (pairs[i] instanceof String) {
                        Object value = pairs[i + 1];
                        String valueStr = "";
                        if (value != null) {
                            valueStr = value.toString();
                        }
                        uriBuilder.appendQueryParameter((String) pairs[i], valueStr);
                    } else {
                        throw new InvalidParameterException("query string must be String type");
                    }
                }
            } else {
                throw new InvalidParameterException("params must be pair");
            }
        }

        return uriBuilder.build();
    }

    /**
     * @功能描述 : 计算字符串长度，两个非中文字符算一个
     */
    public static int getCharCount(String s) {
        // Example: "ab中c" has 3 non-Chinese characters and 1 Chinese character, giving 3/2 + 1
        // (odd remainder rounded up) + 1 = 3. Which characters count as Chinese is decided by
        // TextWatcherUtil. A null string throws.
        int charCounts = s.length(); // 获取字符长度
        int chineseCount = TextWatcherUtil.getChineseCount(s); // 获取中文数量
        int charCount = charCounts - chineseCount; //非中文字符数量
        charCount = charCount / 2 + (charCount % 2 == 0 ? 0 : 1) + chineseCount;
        return charCount;
    }

    /**
     * @功能描述 : 获取特定长度的字符串
     */
    public static String getFixLengthString(String string, int length) {
        // A string shorter than length is returned unchanged, since its unit count cannot exceed
        // its character count. Otherwise, when the units exceed length, it walks the characters
        // and cuts just before the one that pushes the count past length. With length 2, "abcde"
        // gives running counts 1,1,2,2,3, so "abcd" is returned. When only the first character
        // already exceeds the limit, which needs length 0, the string is kept whole.
        int charLength = string.length();
        if (charLength < length) {
            return string;
        }

        int chineseCount = TextWatcherUtil.getChineseCount(string); // 获取中文数量
        int charCount = charLength - chineseCount; //非中文字符数量
        charCount = charCount / 2 + (charCount % 2 == 0 ? 0 : 1) + chineseCount;

        if (charCount > length) {
            int charCountTemp = 0;
            charCount = 0;
            chineseCount = 0;

            for (int ii = 0; ii < charLength; ii++) {
                char stringChar = string.charAt(ii);

                if (TextWatcherUtil.isChinese(stringChar)) {
                    chineseCount = chineseCount + 1;
                } else {
                    charCount = charCount + 1;
                }

                charCountTemp = charCount / 2 + (charCount % 2 == 0 ? 0 : 1) + chineseCount;
                if (charCountTemp > length) {
                    if (ii > 0) {
                        string = string.substring(0, ii);
                    }
                    break;
                }
            }
        }

        return string;
    }

    //********************************Java常规方法

    public static String getAssetsProperties(String key) {
        // Reads assets app.properties again on every call, apart from the cached instance, and
        // returns "" when the key is missing or the read fails.
        Context context = BaseApplication.getContext();
        String value = "";
        try {
            Properties p = new Properties();
            InputStream in = context.getAssets().open("app.properties");
            try {
                p.load(in);
            } finally {
                in.close();
            }
            if (p.containsKey(key)) {
                value = p.get(key).toString();
            }
        } catch (Exception eRead) {
            LogUtil.e(TAG, "getAssetsProperties e[" + eRead + "]");
        }
        return value;
    }

    /**
     * Resolves the flavor through checkEnvTest, then looks up a key with a flavor suffix through
     * getProperty. For key host, envpre reads host_pre, envtest reads host_test and any other
     * flavor reads host. A missing suffixed key yields "" and does not fall back to the plain key.
     */
    public static String getPropertyValue(String key) {
        Context context = BaseApplication.getContext();
        checkEnvTest(context);
        String value = Util.getInstance().getProperty(
                sIsEnvPreFlavor ?
                        key + "_pre" :
                        sIsEnvTestFlavor ? key + "_test" : key);
        return value;
    }

    /**
     * Unlike getProperty, reads the files fresh on each call: the app1.properties value wins when
     * it is non-empty, otherwise the assets value is used. No flavor suffix is applied.
     */
    public static String getPropertiesValue(String key) {
        Context context = BaseApplication.getContext();
        String value = "";
        if (PermissionUtil.isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && FileUtil.checkSaveLocationExists()
                && FileUtil.isFileExit(context.getFilesDir() + File.separator + getPathName())) {
            value = getSDcardProperties(key);
            if (value.equals("")) {
                value = getAssetsProperties(key);
            }
        } else {
            value = getAssetsProperties(key);
        }
        return value;
    }

    /**
     * External storage root, then the flavor segment, then a separator. The flavor comes from
     * BaseApplication.productFlavor, which the constructor fills from appid, so it depends on
     * getInstance having run first.
     */
    public static String getBaseDir(Context context) {
        return new StringBuffer().append(
                Environment.getExternalStorageDirectory().getPath()).append(
                File.separator).append(BaseApplication.productFlavor).append(
                File.separator).toString();
    }

    /**
     * File name shared by the constructor, getPropertiesValue and getSDcardProperties, which all
     * resolve it under getFilesDir.
     */
    public static String getPathName() {
        return "app1.properties";
    }

    /**
     * Reads from the app's internal files directory, whatever the name says. Returns "" when the
     * key is absent or reading fails; the stream is closed in finally.
     */
    private static String getSDcardProperties(String key) {
        Context context = BaseApplication.getContext();
        Properties p;
        String value = "";
        InputStream in = null;
        try {
            p = new Properties();
            in = new FileInputStream(context.getFilesDir() + File.separator + getPathName());
            //Load属性文件
            p.load(in);

            if (p.containsKey(key)) {
                value = p.get(key).toString();
            }
        } catch (Exception eRead) {
            eRead.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Loads assets/<fileName>.json as a single UTF-8 string; a missing asset returns null.
     */
    public static String getOriginalFundData(Context context, String fileName) {
        try {
            return convertStreamToString(context.getAssets().open(fileName + ".json"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String convertStreamToString(InputStream in) {
        String result = null;
        try {
            // The \A delimiter makes next() return all remaining input as one token. An empty
            // stream leaves result null. Scanner keeps read errors to itself, so only the close
            // can raise the caught IOException.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            if (scanner.hasNext()) {
                result = scanner.next();
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Catches any failure, such as IllegalStateException when the platform refuses to start a
     * service from the background, and only logs it.
     */
    public static void startService(Context context, Intent service) {
        try {
            context.startService(service);
        } catch (Throwable e) {
            e.printStackTrace();

            if (service != null) {
                LogUtil.debug("startService " + service.toString() + " failed");
            }
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; the boolean result of bindService is not
     * used.
     */
    public static void bindService(Context context, Intent service, ServiceConnection conn) {
        try {
            context.bindService(service, conn, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            e.printStackTrace();

            if (service != null) {
                LogUtil.debug("bindService " + service.toString() + " failed");
            }
        }
    }

    /**
     * Unbinding a connection that is not bound throws IllegalArgumentException, which is caught
     * here.
     */
    public static void unbindService(Context context, ServiceConnection conn) {
        try {
            context.unbindService(conn);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the media scanner to index one file through a broadcast, so the file shows up in media
     * queries.
     */
    public static void scanFileAsync(Context ctx, String filePath) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        ctx.sendBroadcast(scanIntent);
    }

    /**
     * Same ordering as Long.compare: 0 for equal values, 1 when lhs is larger, -1 otherwise.
     */
    public static int longCompare(long lhs, long rhs) {
        return lhs == rhs ? 0 : (lhs > rhs ? 1 : -1);
    }

    /**
     * Puts split between elements and none after the last: [1,2,3] with "," gives "1,2,3". Null or
     * empty input gives "".
     */
    public static String intArrayToString(int[] value, String split) {
        String result = "";

        if (value != null && value.length > 0) {
            for (int ii = 0; ii < value.length; ii++) {
                if (ii == (value.length - 1)) {
                    result = result + value[ii];
                } else {
                    result = result + value[ii] + split;
                }
            }
        }

        return result;
    }

    /**
     * Appends a comma after each key and then drops the last character, so ["a","b"] gives "a,b".
     * Null or empty lists return null, and null entries appear as the text null.
     */
    public static String genKeyString(List<String> keys) {
        if (getCount(keys) > 0) {
            StringBuilder builder = new StringBuilder();
            for (String key : keys) {
                builder.append(key);
                builder.append(",");
            }
            return builder.toString().substring(0, builder.toString().length() - 1);
        }
        return null;
    }

    public static <T> void clear(List<T> list) {
        if (list != null && getCount(list) > 0) {
            list.clear();
        }
    }

    /**
     * The getCount overloads treat null as empty so callers can check sizes without null checks.
     * Java picks the most specific overload for the argument's static type.
     */
    public static int getCount(List<?> list) {
        return (list == null) ? 0 : list.size();
    }

    public static int getCount(CopyOnWriteArrayList<?> list) {
        return (list == null) ? 0 : list.size();
    }

    public static int getCount(Collection<?> collection) {
        return (collection == null) ? 0 : collection.size();
    }

    public static <T> int getCount(T[] array) {
        return (array == null) ? 0 : array.length;
    }

    public static boolean getCountGreaterThanZero(List<?> list) {
        return list != null && list.size() > 0;
    }

    /**
     * Bounds-checked get: a null list or any out-of-range index returns null instead of throwing.
     */
    @Nullable
    public static <T> T getItem(List<T> items, int position) {
        if (items != null && position < items.size() && position >= 0) {
            return items.get(position);
        }

        return null;
    }

    /**
     * Out-of-range positions return 0. Elements must not be null, because the return value unboxes
     * them.
     */
    public static int getIntItem(List<Integer> items, int position) {
        if (items != null && position < items.size() && position >= 0) {
            return items.get(position);
        }

        return 0;
    }

    public static boolean parseBoolean(String value) {
        return parseBoolean(value, false);
    }

    /**
     * For non-null input, only a trimmed "true" in any case gives true; every other text gives
     * false, not or. The default or applies only to null.
     */
    public static boolean parseBoolean(String value, boolean or) {
        boolean result = or;
        try {
            if (value != null) {
                result = Boolean.parseBoolean(trimString(value));
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Trims before parsing and returns 0 for null, empty or malformed text. Double.parseDouble
     * also accepts forms such as "1e3" and "NaN".
     */
    public static double parseDouble(String value) {
        double result = 0;
        try {
            if (value != null) {
                value = trimString(value);
            }
            result = Double.parseDouble(value);
        } catch (Exception e) {
            // 转换失败时返回0，不必处理异常
        }

        return result;
    }

    /**
     * Same rules as parseDouble, with float precision.
     */
    public static float parseFloat(String value) {
        float result = 0;
        try {
            if (value != null) {
                value = trimString(value);
            }
            result = Float.parseFloat(value);
        } catch (Exception e) {
            // 转换失败时返回0，不必处理异常
        }

        return result;
    }

    /**
     * Values outside the int range such as "3000000000", and decimals such as "1.5", also return
     * 0.
     */
    public static int parseInt(String value) {
        int result = 0;
        try {
            if (value != null) {
                value = trimString(value);
            }
            result = Integer.parseInt(value);
        } catch (Exception e) {
            // 由于是将值转换成int所以不必处理异常
        }

        return result;
    }

    /**
     * Same rules as parseInt for the long range; "1.5" still returns 0.
     */
    public static long parseLong(String value) {
        long result = 0;
        try {
            if (value != null) {
                value = trimString(value);
            }
            result = Long.parseLong(value);
        } catch (Exception e) {
            // 由于是将值转换成long所以不必处理异常
        }

        return result;
    }

    public static <T> String getJson(T t) {
        if (t != null) {
            Gson gson = new Gson();
            return gson.toJson(t);
        }
        return null;
    }

    /**
     * Like getJson but with HTML escaping turned off, so "<b>" stays literal. Null input or a
     * serialization error returns null.
     */
    public static <T> String getJsonEscaping(T t) {
        try {
            if (t != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.disableHtmlEscaping();

                Gson gson = gsonBuilder.create();
                return gson.toJson(t);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses only when the text contains {, so JSON arrays, plain values and null return null
     * without an attempt. Parse errors also return null.
     */
    public static <T> T parseJson(String json, Class<T> type) {
        try {
            if (json != null && json.contains("{")) {
                Gson gson = new Gson();
                return gson.fromJson(json, type);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Skips every field named fieldName in every class of the graph while parsing. A null
     * fieldName never matches, because equals(null) is false. Parse errors return null.
     */
    public static <T> T parseJsonWithExclusion(String json, Class<T> type, final String fieldName) {
        try {
            Gson gson = new GsonBuilder()
                    .setExclusionStrategies(new ExclusionStrategy() {

                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            return (f.getName().equals(fieldName));
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }

                    }).create();
            return gson.fromJson(json, type);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String jsonToString(String json) {
        StringBuilder builder = new StringBuilder();
        builder.append("\"");
        for (int i = 0, length = json.length(); i < length; i++) {
            char c = json.charAt(i);
            switch (c) {
                case '"':
                case '/':
                case '\\':
                    builder.append('\\');
                    builder.append(c);
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                default:
                    // 其它控制字符转为unicode转义
                    if (c <= 0x1f) {
                        builder.append(String.format("\\u%04x", (int) c));
                    } else {
                        builder.append(c);
                    }
                    break;
            }
        }
        return builder.append("\"").toString();
    }

    /**
     * Joins each key's values with semicolons, so {k: [a, b]} gives {k: "a;b"}; null or empty
     * lists map to "". One builder is reused and cleared for each entry.
     */
    public static Map<String, String> multiMapToSingle(Map<String, List<String>> multiMap) {
        StringBuilder builder = new StringBuilder();
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : multiMap.entrySet()) {
            List<String> values = entry.getValue();
            builder.delete(0, builder.length());
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    builder.append(value);
                    builder.append(";");
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            result.put(entry.getKey(), builder.toString());
        }
        return result;
    }

    /**
     * Returns the device's AndroidId
     */
    public static String getAndroidId(Context context) {
        // Returns null until the user has agreed. After that the value is cached in androidId; a
        // null or empty result is not kept and is queried again on the next call.
        if (!isUserAgree()) {
            return null;
        }

        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return androidId;
    }

    /**
     * Builds a multi-line diagnostics text step by step. If any step throws, the text gathered so
     * far is returned.
     */
    public static String getAppInfoString(Context context) {
        String info = "";
        try {
            info = "App Version: " + getAppVersionName(context);
            info += "\nApp Version code: " + getAppVersionCode(context);
            info += "\nManufacturer: " + getManufacturer();
            info += "\nModel: " + getPhoneModel();
            info += "\nSystem SDK: " + getSDKINT();
            info += "\nScreen width: " + ScreenUtil.getScreenWidth(context);
            info += "\nScreen height: " + ScreenUtil.getScreenHeight(context);
            info += "\nScreen density: " + ScreenUtil.getScreenDensity(context);
            info += "\nScreen density dpi: " + ScreenUtil.getScreenDensityDpi(context);
            info += "\nScreen scaled density: " + ScreenUtil.getScreenScaledDensity(context);
            info += "\nScreen x dpi: " + ScreenUtil.getScreenXDpi(context);
            info += "\nScreen y dpi: " + ScreenUtil.getScreenYDpi(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return info;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getImei(Context context) {
        String deviceId = null;
        // Queries only after user agreement and with READ_PHONE_STATE granted. Otherwise, or when
        // the platform refuses with a SecurityException, null is returned.
        if (isUserAgree() && PermissionUtil.isPermissionGranted(context, android.Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
        return deviceId;
    }

    /**
     * Checks the type of the active network; false when there is none or on any error.
     */
    public static boolean isWifiActive(Context context) {
        boolean result = false;

        try {
            ConnectivityManager connectManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectManager != null) {
                NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
                result = networkInfo != null
                        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "isWifiActive e[" + e + "]");
        }
        LogUtil.i(TAG, "isWifiActive result[" + result + "]");

        return result;
    }

    /**
     * Returns the literal type name for Wi-Fi and the reported extra info for other network types.
     * There is no exception handling here, so a missing ConnectivityManager throws.
     */
    public static String getExtraInfo(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null) {
            return null;
        }
        LogUtil.i(TAG, networkInfo.toString());
        String extraInfo = networkInfo.getExtraInfo();
        String typeName = networkInfo.getTypeName();
        if (typeName != null && typeName.equalsIgnoreCase("WIFI")) {
            return typeName;
        }
        return extraInfo;
    }

    /**
     * NetworkInfo.toString() of the active network, or "unknow" when there is none or an error
     * occurs.
     */
    public static String getNetType(Context context) {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo == null) {
                return "unknow";
            }
            return networkInfo.toString();
        } catch (Exception e) {
            return "unknow";
        }
    }

    /**
     * Returns the first non-loopback address of the requested family, in interface enumeration
     * order. IPv6 text is uppercased and then cut at %, so fe80::1%wlan0 becomes FE80::1. No match
     * or any error returns null.
     */
    public static String getLocalIpAddress(boolean useIPv4) {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = networkInterfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress()) {
                        String hostAddress = address.getHostAddress().toUpperCase();
                        boolean isIPv4 = address instanceof java.net.Inet4Address;
                        if (useIPv4) {
                            if (isIPv4) {
                                return hostAddress;
                            }
                            continue;
                        }
                        if (!isIPv4) {
                            // 去掉IPv6地址中的区域后缀
                            int zoneIndex = hostAddress.indexOf('%');
                            return zoneIndex >= 0 ? hostAddress.substring(0, zoneIndex) : hostAddress;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Null before user agreement. Tries the eth1 interface, then wlan0, and formats the hardware
     * address as uppercase hex pairs joined by colons, such as 02:00:00:00:00:00. Returns "" when
     * neither interface exists; a null hardware address throws in the loop, which is caught and
     * also gives "".
     */
    public static String getMacAddress(Context context) {
        if (!isUserAgree()) {
            return null;
        }

        String macAddress = "";
        StringBuffer buf = new StringBuffer();
        try {
            NetworkInterface networkInterface = NetworkInterface
                    .getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "";
            }
            byte[] addr = networkInterface.getHardwareAddress();
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            macAddress = buf.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return macAddress;
    }

    public static String getBuildSerial(Context context) {
        String result = null;
        try {
            result = Build.SERIAL;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Null before user agreement. Prefers the WebView default user agent and falls back to the
     * http.agent system property only if that call throws.
     */
    public static String getUserAgent(Context context) {
        if (!isUserAgree()) {
            return null;
        }

        String userAgent = null;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                userAgent = System.getProperty("http.agent");
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }

        return userAgent;
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 lowercase hex characters. A null str throws inside the
     * try, which returns null.
     */
    public static String getMD5Str(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuffer buffer = new StringBuffer();
            for (byte b : digest) {
                buffer.append(String.format("%02x", b & 0xff));
            }
            return buffer.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void openBrowser(Context context, String urlString) {
        try {
            context.startActivity(getBrowserIntent(urlString));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context. A url no app can
     * handle makes startActivity throw, which openBrowser catches.
     */
    public static Intent getBrowserIntent(String urlString) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlString));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void splitSearchCacheData(Context context) {
        // 通过标记文件保证只执行一次, 将知识搜索历史备份为coup搜索历史
        try {
            // The marker file .split lives in the external storage root and is created before the
            // copy, so a copy that fails afterwards is never retried.
            File lock = new File(Environment.getExternalStorageDirectory() + File.separator + ".split");
            if (lock.exists()) return;
            if(lock.createNewFile()) {
                LogUtil.debug("splitSearchCacheData create flag file success");
            }
            List<String> list = FileUtil.readSearchCache(context.getCacheDir().getPath() + File.separator + "search_file");
            if (Util.getCount(list) > 0) {
                LogUtil.debug("backup knowledge search history as coup search history");
                FileUtil.writeSearchCache(list, context.getCacheDir().getPath() + File.separator + "coup_file");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void restartAPP(Context context) {
        restartAPP(context, 100);
    }

    /**
     * Marks the app as restarting, starts RestartService with the package name and waitlong as
     * extras, then kills the current process at once; nothing after killProcess runs.
     */
    public static void restartAPP(Context context, long waitlong) {
        BaseApplication.setRestarting(true);
        Intent intent = new Intent(context, RestartService.class);
        intent.putExtra("PackageName", context.getPackageName());
        intent.putExtra("Delayed", waitlong);
        context.startService(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * False for a null context, a missing ConnectivityManager or no available active network. An
     * exception during the check returns true, so an unexpected failure does not block network
     * use.
     */
    public static boolean hasNetwork(Context context) {
        try {
            if (context == null || context.getApplicationContext() == null) {
                return false;
            } else {
                //网络管理器
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) {
                    return false;
                } else {
                    //判断网络是否可用
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    return info != null && info.isAvailable();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Adds an optional no-network toast to hasNetwork.
     */
    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        if (!hasNetwork(context)) {
            if (showToast) {
                ToastUtil.show(context, R.string.no_network);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only checks for an @ anywhere, so "a@" passes; null throws.
     */
    public static boolean checkEmail(String email) {
        return email.contains("@");
    }

    /**
     * 获取程序版本号
     */
    public static int getAppVersionCode(Context context) {
        // The legacy int versionCode of this package; 0 on failure.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * An empty string on failure; failures are not logged.
     */
    public static String getAppVersionName(Context context) {
        String mVersionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            // ------------查询版本名称----------------------------
            PackageInfo packInfo = pm
                    .getPackageInfo(context.getPackageName(), 0);
            mVersionName = packInfo.versionName;
        } catch (Exception e) {
        }

        return mVersionName;
    }

    /**
     * Returns an empty PackageInfo instead of null on failure, so callers see default fields: null
     * versionName and 0 versionCode.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            e.printStackTrace();
            return new PackageInfo();
        }
    }

    /**
     * On API 28 and later reads the first current APK signer from SigningInfo; below that, the
     * first entry of the legacy signatures array. Returns its hashCode, which Signature derives
     * from the certificate bytes and so stays the same for the same signing key. Returns 0 when
     * none is found or on error.
     */
    public static int getSignatureCode(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            int flags = sdkInt >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), flags);
            if (packageInfo == null) {
                return 0;
            }
            if (sdkInt >= 28) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo != null && signingInfo.getApkContentsSigners() != null
                        && packageInfo.signingInfo.getApkContentsSigners().length > 0) {
                    return packageInfo.signingInfo.getApkContentsSigners()[0].hashCode();
                }
            } else {
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0) {
                    return signatures[0].hashCode();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the text "0" if the label cannot be loaded.
     */
    public static String getAppLabel(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationLabel(
                    context.getApplicationInfo()));
        } catch (Exception e) {
            e.printStackTrace();

            return "0";
        }
    }

    /**
     * 获取软件安装时间
     *
     * @param context
     * @return
     */
    public static long getAppInstallTime(Context context) {
        // Uses the APK file's last-modified time, in seconds, as the install time, so an update
        // moves it too. Falls back to the current time in seconds when that time is 0 or the
        // lookup fails.
        long result = System.currentTimeMillis() / 1000;

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm
                    .getApplicationInfo(context.getPackageName(), 0);
            String src = appInfo.sourceDir;
            File apkFile = new File(src);

            long installTime = apkFile.lastModified();
            if (installTime != 0) {
                result = installTime / 1000;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getAppInstallTime e[" + e + "]");
        }

        return result;
    }

    public static Activity getPrevActivity() {
        return BaseApplication.getPrevActivity();
    }

    /**
     * Relies on the application context being a BaseApplication; otherwise the cast throws and
     * null is returned.
     */
    public static Activity getTopActivity() {
        try {
            return ((BaseApplication) BaseApplication.getContext()).getCurrentActivity();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Activity getTopUnDestroyActivity() {
        try {
            return ((BaseApplication) BaseApplication.getContext()).getTopUnDestroyActivity();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Channel 1 is the id built from (true, true) and channel 2 the one built from (false, true),
     * the same two ids that deleteNotificationChannel removes.
     */
    public static void gotoNotificationChannel1Setting(Context context) {
        openSystemNotificationChannelSetting(context, NOTIFICATION_CHANNEL_ID + true + true);
    }

    public static void gotoNotificationChannel2Setting(Context context) {
        openSystemNotificationChannelSetting(context, NOTIFICATION_CHANNEL_ID + false + true);
    }

    public static void gotoNotificationSetting(Context context) {
        gotoNotificationSetting(context, null);
    }

    /**
     * If notifications are off system-wide, or both channel checks fail, it turns the in-app
     * message switch on and opens the system settings, so the switch is already on when the user
     * comes back. If the system side is fine but the in-app switch is off, it opens the app's own
     * settings page with refer. When everything is on it does nothing.
     */
    public static void gotoNotificationSetting(Context context, String refer) {
        if (!Util.isSystemNotificationWithoutChannelEnabled(context)) {
            ProfileUtil.setIsShowMessage(context, true);
            Util.gotoSystemNotificationSetting(context);
        } else {
            boolean systemNotificationChannel1Enabled
                    = Util.isSystemNotificationChannelEnabled(context, true, true);
            boolean systemNotificationChannel2Enabled
                    = Util.isSystemNotificationChannelEnabled(context, false, true);

            if (!systemNotificationChannel1Enabled && !systemNotificationChannel2Enabled) {
                ProfileUtil.setIsShowMessage(context, true);
                Util.gotoSystemNotificationSetting(context);
            } else if (!ProfileUtil.isShowMessage(context)) {
                RouterUtil.openSettingMainWithRefer(refer);
            }
        }
    }

    /**
     * Uses the vendor settings page when isMIUI matches, and the standard app notification page
     * otherwise.
     */
    public static void gotoSystemNotificationSetting(Context context) {
        if (isMIUI()) {
            openMiUiNotificationSetting(context);
        } else {
            openSystemNotificationSetting(context);
        }
    }

    public static boolean isHuaweiMarketInstalled() {
        return isInstalled("com.huawei.appmarket");

    }

    public static boolean isHuaweiDevice() {
        return containsWithIgnoreCase(getManufacturer(), "huawei");
    }

    public static boolean isSupportHuaweiLogin() {
        return false;
    }

    /**
     * Reads build.prop under the system root directory on every call; any IOException returns
     * false.
     */
    public static boolean isMIUI() {
        Properties prop = new Properties();
        try {
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                prop.load(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;
    }

    /**
     * Targets a vendor settings activity by explicit component name. If it is missing, the start
     * throws and the standard notification settings page is tried instead.
     */
    private static void openMiUiNotificationSetting(Context context) {
        //针对MIUI系统适配
        try {
            ComponentName comp = new ComponentName("com.android.settings",
                    "com.android.settings.Settings$NotificationFilterActivity");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            intent.setAction("android.intent.action.MAIN");
            intent.putExtra("appName", context.getApplicationInfo().loadLabel(context.getPackageManager()));
            intent.putExtra("packageName", context.getPackageName());
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            openSystemNotificationSetting(context);
        }
    }

    /**
     * Both branches use the same action. API 26 and later pass the package with the platform
     * extra; older versions pass app_package and app_uid. If nothing handles the intent, it falls
     * back to the app details screen.
     */
    private static void openSystemNotificationSetting(Context context) {
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= 26) {// android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else {// android 8.0以下
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            showInstalledAppDetails(context);
        }
    }

    /**
     * Opens one channel's settings on API 26 and later; below that nothing happens. A start
     * failure falls back to the app-level notification page.
     */
    private static void openSystemNotificationChannelSetting(Context context, final String systemNotificationChannelId) {
        try {
            if (isAfterOreo()) {
                Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", systemNotificationChannelId);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            openSystemNotificationSetting(context);
        }
    }

    /**
     * Splits the timestamp into fields in the default time zone. MONTH is zero-based as Calendar
     * returns it, so January is passed as 0.
     */
    public static TimerPickerFragment getTimerPickerFragmentBySetTime(long dateTime) {
        Locale locale = Locale.getDefault();
        Calendar calendar = Calendar.getInstance(locale);
        calendar.setTimeInMillis(dateTime);
        return TimerPickerFragment.newInstanceWithDate(null,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
        );
    }

    public static TimerPickerFragment getCurrentTimerPickerFragment() {
        Locale locale = Locale.getDefault();
        Calendar calendar = Calendar.getInstance(locale);

        calendar.setTimeInMillis(System.currentTimeMillis());
        return TimerPickerFragment
                .newInstanceWithDate(
                        null,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE)
                );
    }

    public static void disableAccessibility(Context context) {
    }

    /**
     * Draws text at x = paddingLeft with its baseline at y = paddingStart on a copy of
     * originBitmap, then saves it as a JPEG to savePath through ImageUtil. Returns null if drawing
     * fails.
     */
    public static String getTextImagePath(Context context, String savePath, Bitmap originBitmap, String text, int textSize, int textColor, int paddingLeft, int paddingStart) {
        Bitmap newBitmap = null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        //文字宽度
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        newBitmap = drawTextToBitmap(originBitmap, text, paint, paddingLeft, paddingStart);
        if (newBitmap != null) {
            return ImageUtil.saveImageFile(context, newBitmap, Bitmap.CompressFormat.JPEG, savePath, false);
        }
        return null;
    }

    /**
     * Centers the text horizontally from its measured bounds and puts its baseline newHeight plus
     * one line height down. max becomes the smaller of screenWidth*16/9 and screenHeight. On a
     * 1080x1920 screen at density 3, 17280 is not below 17280, so max is 1920 and newHeight is
     * 1280*400*3/1920 = 800.
     */
    public static String getExportEndTextImagePath(Context context, String savePath, Bitmap originBitmap, String text, int textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        //文字宽度
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        float scale = context.getResources().getDisplayMetrics().density;
        int min = context.getResources().getDisplayMetrics().heightPixels;
        int max = context.getResources().getDisplayMetrics().widthPixels * 16;
        if (max < 9 * min) {
            max = (int) (max * 1.0f / 9);
        } else {
            max = min;
        }

        int newHeight = (int) (LAST_FRAME_IMAGE_HEIGHT * 400 * scale / max);
        int paddingTop = (int) (newHeight + (fontMetrics.bottom - fontMetrics.top));
        int paddingLeft = (originBitmap.getWidth() - bounds.width()) / 2;

        Bitmap newBitmap = drawTextToBitmap(originBitmap, text, paint, paddingLeft, paddingTop);
        if (newBitmap != null) {
            return ImageUtil.saveImageFile(context, newBitmap, Bitmap.CompressFormat.JPEG, savePath, false);
        }
        return null;
    }

    public static int getPixelFromDimen(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * Builds debug text that lists channels by group when any groups exist, and otherwise as one
     * flat list; when groups exist, only channels inside groups are listed. Returns an empty
     * string below API 26.
     */
    public static String getSystemNotificationChannelList(Context context) {
        StringBuilder buffer = new StringBuilder();
        if (isAfterOreo()) {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                List<NotificationChannelGroup> notificationChannelGroups = notificationManager.getNotificationChannelGroups();
                if (Util.getCount(notificationChannelGroups) > 0) {
                    for (NotificationChannelGroup channelGroup : notificationChannelGroups) {
                        List<NotificationChannel> channels = channelGroup.getChannels();
                        buffer.append("group: ");
                        buffer.append(channelGroup);
                        buffer.append("\n");
                        if (Util.getCount(channels) > 0) {
                            for (NotificationChannel channel : channels) {
                                buffer.append("    ");
                                buffer.append(channel.getName());
                                buffer.append(": ");
                                buffer.append(channel.getId());
                                buffer.append("\n");
                            }
                        }
                    }
                } else {
                    List<NotificationChannel> channels = notificationManager.getNotificationChannels();
                    if (Util.getCount(channels) > 0) {
                        for (NotificationChannel channel : channels) {
                            buffer.append(channel.getName());
                            buffer.append(": ");
                            buffer.append(channel.getId());
                            buffer.append("\n");
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return buffer.toString();
    }

    /**
     * Deletes the channels with the (false, true) and (true, true) ids on API 26 and later.
     */
    public static void deleteNotificationChannel(Context context) {
        if (isAfterOreo()) {
            try {
                NotificationManager notificationManager
                        = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID + false + true);
                    notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID + true + true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isQQInstalled() {
        return isInstalled("com.tencent.mobileqq");
    }

    public static boolean isWeiXinInstalled() {
        return isInstalled("com.tencent.mm");
    }

    /**
     * Passes no flags, so activities without CATEGORY_DEFAULT also count as matches.
     */
    public static boolean hasIntentActivities(Context context, Intent target) {
        return context.getPackageManager().queryIntentActivities(target, 0).size() > 0;
    }

    /**
     * A package counts as installed when getPackageInfo succeeds. On newer platform versions
     * package visibility rules can also make it throw NameNotFoundException, which returns false.
     */
    public static boolean isInstalled(String packageName) {
        try {
            Context context = BaseApplication.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 是否登录 true 是, false 否
    public static boolean isLogin() {
        // Any non-zero user id counts as logged in.
        return (UserInforUtil.getUserId() != 0);
    }

    /**
     * A valid name has 4 to 12 UTF-16 chars, inclusive; null is invalid.
     */
    public static boolean isNameInvalid(String name) {
        return name == null || name.length() < 4 || name.length() > 12;
    }

    /**
     * Needs 11 digits: 1, then 3x, 5x, 8x, 7x, 45 or 47, then 8 more digits. For example, 146
     * followed by eight digits fails. The ^ and $ anchors make find match the whole input.
     */
    public static boolean isValidNumber(String number) {
        return Pattern.compile("^[1]([3][0-9]{1}|[5][0-9]{1}|[8][0-9]{1}|45|47|[7][0-9]{1})[0-9]{8}$").matcher(number).find();
    }

    // 设置搜索内容，并把光标移置文本的最后面
    public static void setSelection(EditText editText, String text) {
        // Replaces the text and places the cursor after it; an empty or null text leaves the field
        // untouched.
        if (!TextUtils.isEmpty(text)) {
            try {
                editText.setText(text);
                Selection.setSelection(editText.getEditableText(), text.length());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void setSelection(EditText editText, int index) {
        try {
            // An index outside the text length makes Selection throw, which is caught.
            Selection.setSelection(editText.getEditableText(), index);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole url before parsing, so an encoded %26 inside a value becomes a separator.
     * "false" or "0" in any case gives false, any other present value gives true, and a missing
     * key gives defaultValue.
     */
    public static boolean getBooleanQueryParameter(String url, String key, boolean defaultValue) {
        try {
            Uri uri = Uri.parse(Uri.decode(url));
            return uri.getBooleanQueryParameter(key, defaultValue);
        } catch (Throwable e) {
        }
        return defaultValue;
    }

    /**
     * A missing key or a value of another type gives defaultValue; Bundle.getInt logs type
     * mismatches instead of throwing.
     */
    public static int getBundleIntParameter(Bundle bundle, String key, int defaultValue) {
        int result = defaultValue;
        if (bundle != null) {
            try {
                result = bundle.getInt(key, defaultValue);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        LogUtil.i(TAG, "getBundleIntParameter result[" + result + "] key[" + key + "]");
        return result;
    }

    /**
     * Text without a dot comes back unchanged, and text whose decimals are all zeros loses them:
     * "12.00" gives "12". Otherwise it parses as a float and formats to n places with trailing
     * zeros removed: ("1.50", 2) gives "1.5". Every 0 is removed in the decimal check, so "1.05"
     * goes through the float path and stays "1.05".
     */
    public static String formatWithPoint(String x, int n) {
        if (x == null) {
            return "";
        }
        if (x.indexOf(".") < 0) {
            return x;
        }
        String after = x.split("\\.")[1].replaceAll("0", "");
        if (after.isEmpty()) {
            return x.split("\\.")[0];
        }
        return formatFloatStripTailingZeros(parseFloat(x), n);
    }

    /**
     * Always two decimals, with the default locale's separator and DecimalFormat's HALF_EVEN
     * rounding; 3.125f gives 3.12.
     */
    public static String getPriceString(float price){
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String saveMoney = decimalFormat.format(price);//format 返回的是字符串
        return saveMoney;
    }

    /**
     * Formats to two decimals with HALF_UP in the default locale and cuts an exact .00 ending, so
     * 12.00 gives "12" and 12.50 stays "12.50".
     */
    public static String getVipFormatPrice(BigDecimal price) {
        if (price == null) {
            return "";
        }
        String result = new Formatter().format("%.2f", price).toString();
        return result.endsWith(".00") ? result.substring(0, result.indexOf(".00")) : result;
    }

    /**
     * Cuts a .00 or .0 ending: "5.00" gives "5" and "5.0" gives "5"; other text is unchanged.
     */
    public static String getFloatValueExceptZero(String value) {
        if (value.endsWith(".00")) {
            return value.replace(".00", "");
        }
        return value.endsWith(".0") ? value.replace(".0", "") : value;
    }

    /**
     * Reads the query value, which Uri decodes, and hands it to the parser below; a missing
     * parameter ends up as null.
     */
    public static LinkedList<Map<String, Object>> parseLinkedListMapParameter(String url, String key) {
        Uri uri = Uri.parse(url);
        String value = uri.getQueryParameter(key);
        return parseLinkedListMapParameter(value);
    }

    /**
     * Parses a JSON array of objects with Gson. Numbers inside come back as Double, as Gson does
     * for Object-typed values. Null input gives null, and malformed JSON throws
     * JsonSyntaxException to the caller.
     */
    public static LinkedList<Map<String, Object>> parseLinkedListMapParameter(String value) {
        Type type = new TypeToken<LinkedList<Map<String, Object>>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(value, type);
    }

    /**
     * Same approach for a JSON array of strings: a missing parameter gives null and malformed JSON
     * throws.
     */
    public static List<String> parseStrArrayParameter(String url, String key) {
        Type type = new TypeToken<List<String>>() {
        }.getType();
        Uri uri = Uri.parse(url);
        String value = uri.getQueryParameter(key);
        Gson gson = new Gson();
        return gson.fromJson(value, type);
    }

    /**
     * Makes the field focusable and focused before either action. HIDE_IMPLICIT_ONLY hides only a
     * keyboard that was shown implicitly, so one the user opened may stay up.
     */
    public static void showHideSoftKeyboardAt(EditText editText, boolean show) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            if (show) {
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                manager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    public static void showSoftKeyboardAt(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // toggleSoftInput flips the current keyboard state, so calling this while the keyboard
            // is already shown can hide it.
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Differs from hideInputMethod only in passing the application window token instead of the
     * view's own window token.
     */
    public static void hideInputMethodAt(Context context, EditText editText) {
        if (editText != null) {
            try {
                ((InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                editText.getApplicationWindowToken(), 0
                        );
            } catch (Exception e) {
                LogUtil.e(TAG, "hideInputMethod e[" + e + "]");
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideInputMethod(Context context, EditText editText) {
        // Uses the view's own window token, which is null while the view is detached.
        if (editText != null) {
            try {
                ((InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                editText.getWindowToken(), 0
                        );
            } catch (Exception e) {
                LogUtil.e(TAG, "hideInputMethod e[" + e + "]");
            }
        }
    }

    /**
     * With no focused view, getCurrentFocus returns null and the resulting exception is caught and
     * logged.
     */
    public static void hideSoftInputKeyboard(Activity activity) {
        try {
            ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
                    );
        } catch (Exception e) {
            LogUtil.e(TAG, "hideSoftInputKeyboard e[" + e + "]");
        }
    }

    /**
     * Counts of 10000 or more are shown in units of ten thousand: 12345 becomes 1.2345, formatted
     * as "1.2" plus the unit suffix. 20000 becomes "2" plus the suffix because the zero decimals
     * are dropped.
     */
    public static String getStringByNum(long xiNum) {
        if (xiNum >= 10000) {
            return formatWithPoint(String.valueOf(xiNum * 1.0f / (10000)), 1) + "万";
        }
        return String.valueOf(xiNum);
    }

    /**
     * Above 9999 the count is divided by 10000, rounded to one decimal and stripped of trailing
     * zeros: 15000 gives "1.5" and 99999 gives "10", each followed by the suffix. Zero and
     * negative counts give "".
     */
    public static String getTenThousandCount(long count) {
        if (count > 9999) {
            return trimZero(formatFloatStripTailingZeros(count / 10000.0f, 1)) + "万";
        }
        if (count > 0) {
            return "" + count;
        }
        return "";
    }

    public static String trimZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // 去掉小数点后多余的0及末尾的小数点
        return value.indexOf(".") > 0 ? value.replaceAll("0+?$", "").replaceAll("[.]$", "") : value;
    }

    public static int getStringLength(String str) {
        if (str == null) {
            return 0;
        }
        return str.length();
    }

    /**
     * Width in pixels of the whole text laid out on one line with the view's paint, truncated to
     * int; this is not a character count.
     */
    public static int getTextViewLength(TextView textView) {
        if (textView == null) {
            return 0;
        }
        return (int) Layout.getDesiredWidth(textView.getText(), textView.getPaint());
    }

    /**
     * 格式化数据
     */
    public static String formatDecimal(String format, float input, RoundingMode mode) {
        // Applies the pattern with the given rounding: ("0.0", 2.25f, HALF_UP) gives "2.3". An
        // invalid pattern is logged and "" is returned.
        String yxyPrice = "";
        try {
            DecimalFormat df = new DecimalFormat();
            df.applyPattern(format);
            df.setRoundingMode(mode);
            yxyPrice = df.format(input);
        } catch (Throwable e) {
            LogUtil.e(TAG, "formatDecimal e[" + e + "]");
        }

        return yxyPrice;
    }

    // yxy 接口数据格式化
    public static String formatYxyPrice(String price) {
        // formatWithPoint with two decimal places.
        return formatWithPoint(price, 2);
    }

    /**
     * 去除小数点后多余的0
     */
    public static String formatFloatStripTailingZeros(float input, int digit) {
        // Locale.CHINA gives a dot separator, so BigDecimal can parse the formatted text. (2.50f,
        // 2) gives "2.50", then "2.5"; (100f, 1) gives "100.0", then "100", because toPlainString
        // avoids the 1E+2 form. If parsing fails, the formatted text is returned as is.
        String format = "%." + digit + "f";
        String retVal = String.format(Locale.CHINA, format, input);
        try {
            BigDecimal bigDecimal = new BigDecimal(retVal);
            retVal = bigDecimal.stripTrailingZeros().toPlainString();
        } catch (Throwable e) {
        }
        return retVal;
    }


    /**
     * 获取裁剪后的图片地址
     *
     * @param totalWidth
     * @return
     */
    public static String getCropImageUrl(final String imgUrl, final int totalWidth) {
        // Adds an imageView2 suffix with mode 1 and the width to URLs accepted by
        // canCropImageByUrl. It joins with & when the URL already has query parameters and with ?
        // otherwise: width 300 on a URL without a query adds ?imageView2/1/w/300. Other URLs come
        // back unchanged.
        String tempImgUrl = imgUrl;
        if (!TextUtils.isEmpty(imgUrl) && canCropImageByUrl(imgUrl)) {
            Uri uri = Uri
                    .parse(imgUrl);
            Set<String> params = getQueryParameterNames(uri);
            if (params != null && params.size() > 0) {
                tempImgUrl = imgUrl + "&imageView2/1/w/" + totalWidth;
            } else {
                tempImgUrl = imgUrl + "?imageView2/1/w/" + totalWidth;
            }
        }
        return tempImgUrl;
    }

    private static boolean canCropImageByUrl(final String originUrl) {
        boolean canCrop = (originUrl != null
                && (originUrl.contains(QN_HOST_TAG)
                || originUrl.contains(QNS_HOST_TAG)));

        // URLs that already carry a ?vframe/ operation are left without a suffix.
        if (canCrop) {
            canCrop = (!originUrl.contains("?vframe/"));
        }

        return canCrop;
    }

    /**
     * 获取裁剪后的图片地址
     *
     * @return
     */
    public static String getCropImageUrl(final String imgUrl, final int totalWidth, final int totalHeight, boolean isgif) {
        // Adds width, height and, for GIFs, a /format/gif tail. (200, 100, true) on a URL that has
        // a query adds &imageView2/1/w/200/h/100/format/gif.
        String tempImgUrl = imgUrl;
        if (!TextUtils.isEmpty(imgUrl) && canCropImageByUrl(imgUrl)) {
            String prefix = "";

            if (isgif) {
                prefix = "/format/gif";
            }

            Uri uri = Uri.parse(imgUrl);


            Set<String> params = getQueryParameterNames(uri);
            if (params != null && params.size() > 0) {
                tempImgUrl = imgUrl + "&imageView2/1/w/" + totalWidth + "/h/" + totalHeight + prefix;
            } else {
                tempImgUrl = imgUrl +  "?imageView2/1/w/" + totalWidth + "/h/" + totalHeight + prefix;
            }
        }
        return tempImgUrl;
    }

    /**
     * getQueryParameterNames throws for opaque URIs. That case and a null uri return null, which
     * the callers treat the same as having no parameters.
     */
    private static Set<String> getQueryParameterNames(Uri uri) {
        if (uri != null) {
            try {
                return uri.getQueryParameterNames();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public static String getCropImageUrl(final String imgUrl, final int totalWidth, final int totalHeight) {
        return getCropImageUrl(imgUrl, totalWidth, totalHeight, false);
    }

    /**
     * Same joining rule as getCropImageUrl, with mode 4 and both width and height.
     */
    public static String getScaleImageUrl(final String imgUrl, final int width, final int height) {
        String tempImgUrl = imgUrl;
        if (!TextUtils.isEmpty(imgUrl) && canCropImageByUrl(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);
            Set<String> params = getQueryParameterNames(uri);
            if (params != null && params.size() > 0) {
                tempImgUrl = imgUrl + "&imageView2/4/w/" + width + "/h/" + height;
            } else {
                tempImgUrl = imgUrl + "?imageView2/4/w/" + width + "/h/" + height;
            }
        }

        return tempImgUrl;
    }

    /**
     * Same joining rule, with mode 0 and only a width.
     */
    public static String getScaleImageUrl(final String imgUrl, final int width) {
        String tempImgUrl = imgUrl;
        if (!TextUtils.isEmpty(imgUrl) && canCropImageByUrl(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);
            Set<String> params = getQueryParameterNames(uri);
            if (params != null && params.size() > 0) {
                tempImgUrl = imgUrl + "&imageView2/0/w/" + width;
            } else {
                tempImgUrl = imgUrl + "?imageView2/0/w/" + width;
            }
        }

        return tempImgUrl;
    }

    /**
     * Cuts from the last # and then from the last ?, keeps the text after the last /, and returns
     * what follows its last dot. "/a/b.jpg?x=1#t" gives "jpg". A # or ? at index 0 is not cut, and
     * a name without a dot gives "".
     */
    public static String getFileExtensionFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }
            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }
            int filenamePos = url.lastIndexOf('/');
            if (filenamePos >= 0) {
                url = url.substring(filenamePos + 1);
            }
            if (!TextUtils.isEmpty(url)) {
                int dotPos = url.lastIndexOf('.');
                if (dotPos >= 0) {
                    return url.substring(dotPos + 1);
                }
            }
        }
        return "";
    }

    /**
     * Null and empty count as equal, so (null, "") is true; otherwise plain equals.
     */
    public static boolean stringEquals(String string1, String string2) {
        if (TextUtils.isEmpty(string1)) {
            return TextUtils.isEmpty(string2);
        }

        return string1.equals(string2);
    }

    /**
     * 判断是否为空
     */
    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * 判断是否有相等的非空字符串
     */
    public static boolean isNonnullEqualString(String lStr, String sStr) {
        // False whenever the first string is null or empty, even when both are empty.
        return TextUtils.isEmpty(lStr) ? false : lStr.equals(sStr);
    }

    /**
     * 获取状态为空过滤后的值
     */
    public static String getNullFilteredString(String value) {
        // Treats a real null, and the text null in any case, as missing.
        return isNullStr(value) ? null : value;
    }

    /**
     * 是否为状态为空
     */
    private static boolean isNullStr(String value) {
        return value == null || value.equalsIgnoreCase("null");
    }

    /**
     * Compares dotted versions segment by segment. A longer segment wins first; segments of equal
     * length compare as text, which matches numeric order for digit-only parts. "1.10" vs "1.9"
     * gives 1. When all shared segments match, more segments wins: "1.2.1" vs "1.2" gives 1. The
     * result is a signed difference, not only -1/0/1, and an empty input returns 0.
     */
    public static int compareVersion(String version1, String version2) throws Exception {

        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return 0;
        }

        String[] array1 = version1.split("\\.");
        String[] array2 = version2.split("\\.");
        int index = 0;
        int minLen = Math.min(array1.length, array2.length);
        int diff = 0;
        while (index < minLen
                && (diff = array1[index].length() - array2[index].length()) == 0
                && (diff = array1[index].compareTo(array2[index])) == 0) {
            index++;
        }
        diff = (diff != 0) ? diff : array1.length - array2.length;
        LogUtil.i(TAG, "compareVersion diff[" + diff + "] version1[" + version1 + "] version2[" + version2 + "]");
        return diff;
    }

    /**
     * Text shorter than 11 characters comes back unchanged. Otherwise the first 11 characters are
     * grouped 3-4-4 behind a +86 prefix and any extra characters are dropped: 10000000000 gives
     * "+86 100 0000 0000".
     */
    public static String formatMobile(String tel) {

        if (TextUtils.isEmpty(tel)) return "";

        if (tel != null && tel.length() < 11) {
            return tel;
        }

        return "+86 " + tel.substring(0, 3) + " " + tel.substring(3, 7) + " " + tel.substring(7, 11);
    }

    /**
     * Masks four characters: indexes 3 to 6 when the text is longer than 10, and indexes 2 to 5
     * when it is 7 to 10 long. 10012345678 gives 100****5678. Shorter or empty values are returned
     * unchanged.
     */
    public static String getEncryptPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder builder = new StringBuilder(phone);
            if (phone.length() > 10) {
                phone = builder.replace(3, 7, "****").toString();
            } else if (phone.length() > 6) {
                phone = builder.replace(2, 6, "****").toString();
            }
        }
        return phone;
    }

    /**
     * Decodes the whole url before parsing, unlike getUrlParameter. Returns null for a missing
     * parameter and "" on error.
     */
    public static String getQueryParameter(String url, String parameter) {
        try {
            Uri uri = Uri.parse(Uri.decode(url));
            return uri.getQueryParameter(parameter);
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getPublishTime(long publicTimeStamp) {
        return DateTimeUtil.getCommentTime(BaseApplication.getContext(), publicTimeStamp, true);
    }

    /**
     * For times in the last 24 hours, replaces the date part of publicTime inside rawDate with a
     * relative phrase. Under a minute it gives seconds (at least 1); otherwise hours and minutes,
     * so 90 minutes gives 1 hour 30 minutes plus the ago suffix, and exactly one hour gives hours
     * only. The replaced text is publicTime up to its first space. Future, older or null inputs
     * return rawDate unchanged.
     */
    public static String getPublishTime(String publicTime, String rawDate) {
        long time = APIUtils.getTimeByFormat(publicTime);
        long currTime = System.currentTimeMillis();
        long intervalTime = currTime - time;
        if (publicTime != null && rawDate != null && intervalTime >= 0 && intervalTime < 86400000L) {
            String subTime = publicTime.split(" ")[0];
            if (intervalTime < 60000L) {
                long intervalSecond = intervalTime < 1000L ? 1 : intervalTime / 1000L;
                String s = intervalSecond + "秒前";
                return rawDate.replace(subTime, s);
            } else {
                long hours = intervalTime / 3600000L;
                long minutes = (intervalTime % 3600000L) / 60000L;
                StringBuilder sb = new StringBuilder();
                if (hours > 0) {
                    sb.append(hours);
                    sb.append("小时");
                }
                if (minutes > 0) {
                    sb.append(minutes);
                    sb.append("分钟");
                }
                if (hours > 0 || minutes > 0) {
                    sb.append("前");
                }
                return rawDate.replace(subTime, sb.toString());
            }
        }
        return rawDate;
    }

    /**
     * EXTRA_VIDEO_QUALITY 1 asks the camera for high quality. The context must be an Activity to
     * get the result; otherwise the cast throws and is caught.
     */
    public static void recordVideo(Context context, int quality, int requestCode) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects the whole inserted chunk if any char is a UTF-16 surrogate, which covers characters
     * outside the Basic Multilingual Plane such as most emoji. Returning "" drops the input and
     * null accepts it. Symbols encoded as single BMP chars still pass.
     */
    public static InputFilter getEmojiDisableFilter(final boolean showToast) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE) {
                        if (showToast) {
                            ToastUtil.show("不支持emoji表情");
                        }
                        return "";
                    }
                }
                return null;
            }
        };
    }

    /**
     * Compares the saved gray preference with the caller's current state themeGray. Only when they
     * differ does it put a hardware layer paint on root, with saturation 0 for gray or 1 for
     * normal colors. It returns the saved preference so the caller can keep it as its new state; a
     * null context or view returns themeGray unchanged.
     */
    public static boolean setThemeGray(Context context, View root, Boolean themeGray) {
        LogUtil.i(TAG, "setThemeGray context[" + context + "] view[" + root + "]");
        if (context != null && root != null) {
            boolean value = ProfileUtil.isThemeGray(context);
            LogUtil.i(TAG, "setThemeGray value[" + value + "] themeGray[" + themeGray + "]");

            if (value != themeGray) {
                // 创建画笔
                Paint paint = new Paint();
                // 创建颜色矩阵对象
                ColorMatrix colorMatrix = new ColorMatrix();
                // 饱和度为0时为灰度图，为1时为原图
                colorMatrix.setSaturation(value ? 0f : 1f);
                // 创建颜色过滤器，并传入示例创建的颜色矩阵对象
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                // 使用硬件层绘制并应用颜色过滤
                root.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
            return value;
        }
        return themeGray;
    }

    /**
     * Gate checked by the identifier readers above; reads BaseApplication.isAgreeClause on every
     * call.
     */
    public static boolean isUserAgree() {
        return BaseApplication.isAgreeClause;
    }

    //-----------------------start GrowingIO-----------------------------------------start//

    /**
     * 1.为空则设置Gone
     * 2.不为空设置Visible并设置text
     *
     * @param tv  textView
     * @param str
     * @return 是否展示
     */
    public static boolean isShowTextView(String str, TextView tv) {
        // Each visibility change is also reported to VdsAgent.
        if (!TextUtils.isEmpty(str)) {
            tv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv, View.VISIBLE);
            tv.setText(str);
            return true;
        } else {
            tv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv, View.GONE);
            return false;
        }
    }

    /**
     * Strings are shown only when non-empty, any other non-null object is shown, and null hides
     * the view with GONE; each change is reported to VdsAgent.
     */
    public static boolean isShowView(Object objStr, View view) {
        if (objStr instanceof String ) {
            if (!TextUtils.isEmpty((String) objStr)) {
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
                return true;
            } else {
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
                return false;
            }
        } else if (objStr != null) {
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            return true;
        } else {
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
            return false;
        }
    }

    /**
     * 是否拥有水印功能
     * @return true代表有权限可显示水印,否则不要操作
     */
    public static boolean isSupportCoupWatermark(){
        // Reads the per-user saved flag named watermark.
        return ProfileUtil.isKeyFlagSavedWithUserId("watermark");
    }

    //-----------------------end GrowingIO----------------------------------------------end//

    public static String getRawResourceUri(Context context, int resId) {
        try {
            String packageName = context.getPackageName();
            return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    packageName + "/" + resId;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String setHtmlBottomLine(String text) {
        return "<u\">" + text + "</u>";
    }

    /**
     * Neither text nor color is HTML-escaped, so both must be free of markup characters of their
     * own.
     */
    public static String setHtmlColor(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    /**
     * Opens this app's own details screen. The two-argument overload adds NEW_TASK so a
     * non-activity context works.
     */
    public static void showInstalledAppDetails(Context context) {
        try {
            showInstalledAppDetails(context, context.getPackageName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity variant that waits for a result, so it adds no NEW_TASK flag.
     */
    public static void showInstalledAppDetails(Activity activity, int requestCode, String packageName) {
        try {
            Intent intent = getInstalledAppDetailsIntent(activity, packageName);
            activity.startActivityForResult(intent, requestCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void showInstalledAppDetails(Context context, String packageName) {
        try {
            Intent intent = getInstalledAppDetailsIntent(context, packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store listing for packageName. It throws when no store app handles market: links,
     * which is caught.
     */
    public static void downloadAppInMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openMarket(Context context) {
        // For one specific app channel value, prefers a particular store app when it is installed
        // and otherwise opens the download page in the browser. Every other channel lets the
        // system pick a store.
        if ("huawei-sp".equalsIgnoreCase(APIUtils.getAppChannel())) {
            if (isHuaweiMarketInstalled()) {
                openMarket(context, "com.huawei.appmarket");
            } else {
                openBrowser(context, Url.APP_DOWNLOAD_URL);
            }
        } else {
            openMarket(context, null);
        }
    }

    /**
     * Opens this app's own listing, pinned to marketPackageName when one is given. If that start
     * fails, the vendor store below is tried last.
     */
    public static void openMarket(Context context, String marketPackageName) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            if (!TextUtils.isEmpty(marketPackageName)) {
                intent.setPackage(marketPackageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                tryOtherMarket(context, context.getPackageName());
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }
    }

    private static void tryOtherMarket(Context context, String packageName) {
        goToSamsungMarket(context, packageName);
    }

    /**
     * Pinned to one vendor store package; returns false when the start throws, for example when
     * that store is missing.
     */
    private static boolean goToSamsungMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.sec.android.app.samsungapps");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On API 24 and later uses compact mode, which separates block elements with single newlines.
     * Images are resolved through CustomImageGetter, and on any error the raw text is returned.
     */
    public static CharSequence getImageGetterHtml(Context context, String htmlText) {
        CharSequence charSequence = htmlText;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                charSequence = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT, new CustomImageGetter(context), null);
            } else {
                charSequence = Html.fromHtml(htmlText, new CustomImageGetter(context), null);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return charSequence;
    }


    /**
     * Null or empty input is returned as is; otherwise tags are turned into spans.
     */
    public static CharSequence getHtml(String htmlText) {
        CharSequence charSequence = htmlText;
        try {
            if (htmlText != null && !htmlText.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    charSequence = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT);
                } else {
                    charSequence = Html.fromHtml(htmlText);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return charSequence;
    }

    /**
     * Plain text of the HTML, with tags removed and entities decoded; "" for empty input.
     */
    public static String getHtmlString(String htmlText) {
        String htmlString = "";
        try {
            if (!TextUtils.isEmpty(htmlText)) {
                CharSequence text = getHtml(htmlText);
                htmlString = text.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getHtmlString e[" + e + "]");
        }
        return htmlString;
    }

    /**
     * Text starting with http, including https, is loaded as a URL. Anything else is rendered as
     * HTML with APIConfig.BASE as the base URL, so relative links resolve against it. Each load is
     * also reported to VdsAgent.
     */
    public static void loadContent(WebView webView, String content) {
        if (webView != null && !TextUtils.isEmpty(content)) {
            if (content.startsWith("http")) {
                webView.loadUrl(content);
                VdsAgent.loadUrl(webView, content);
            } else {
                String baseUrl = APIConfig.BASE;
                webView.loadDataWithBaseURL(baseUrl, content, "text/html", "utf-8", null);
                VdsAgent.loadDataWithBaseURL(webView, baseUrl, content, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * 创建StateListDrawable，传-1表示该状态不设置图片
     *
     * @param context          上下文
     * @param normalId         默认效果
     * @param pressedId        触摸效果
     * @param focusedId        聚焦效果
     * @param windowFocusedId  窗口聚焦效果
     */
    public static StateListDrawable newSelector(Context context, int normalId, int pressedId,
                                                int focusedId, int windowFocusedId) {
        // Order matters, because StateListDrawable uses the first entry whose states all match.
        // Pressed+enabled is checked before focused+enabled, then any enabled state, then focused,
        // window-focused, and finally the empty set as the default. An id of -1 passes a null
        // drawable for that state.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = normalId == -1 ? null : context.getResources().getDrawable(normalId);
        Drawable pressed = pressedId == -1 ? null : context.getResources().getDrawable(pressedId);
        Drawable focused = focusedId == -1 ? null : context.getResources().getDrawable(focusedId);
        Drawable windowFocused = windowFocusedId == -1 ? null : context.getResources().getDrawable(windowFocusedId);
        bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focused);
        bg.addState(new int[]{android.R.attr.state_enabled}, normal);
        bg.addState(new int[]{android.R.attr.state_focused}, focused);
        bg.addState(new int[]{android.R.attr.state_window_focused}, windowFocused);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    /**
     * When the value contains =, keeps the second part split on =, so "channel=abc" gives "abc"
     * and "a=b=c" gives "b".
     */
    public static String getMetaDataValue(Context context, String key) {
        String value = getApplicationMetaData(context, key);
        if (value.contains("=")) {
            String[] temp = value.split("=");
            value = temp[1];
        }

        return value;
    }

    /**
     * Appending to "" turns any meta-data value into text, so a missing key gives the text null
     * and numbers appear in toString form. Missing meta-data throws, which is logged and returns
     * "".
     */
    public static String getApplicationMetaData(Context context, String key) {
        String value = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            value += applicationInfo.metaData.get(key);
        } catch (Exception e) {
            LogUtil.e(TAG, "getApplicationMetaData e[" + e + "]");
        }
        return value;
    }

    /**
     * The data uri has the form package:<name>, built from SCHEME.
     */
    private static Intent getInstalledAppDetailsIntent(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts(SCHEME, packageName, null);
        intent.setData(uri);

        return intent;
    }

    /**
     * Returns the VIEW intent only when some activity resolves it with MATCH_DEFAULT_ONLY;
     * otherwise, or on a parse error, null.
     */
    public static Intent getSchemeIntent(Context context, String scheme) {
        Intent intent;
        ResolveInfo resolveInfo;
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(scheme));
            resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        if (resolveInfo == null) {
            return null;
        }
        return intent;
    }

    public static boolean startScheme(Context context, String scheme) {
        return startScheme(context, Uri.parse(scheme), null);
    }

    public static boolean startScheme(Context context, String scheme, String fallbackUrl) {
        return startScheme(context, Uri.parse(scheme), fallbackUrl);
    }

    public static boolean startScheme(Context context, Uri uri) {
        return startScheme(context, uri, null);
    }

    /**
     * Starts the handler and returns true when one resolves. Otherwise it opens fallbackUrl in the
     * in-app web page when one is given and returns false, so the result only tells whether an
     * external activity was started.
     */
    public static boolean startScheme(Context context, Uri uri, String fallbackUrl) {
        boolean result = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                if (!TextUtils.isEmpty(fallbackUrl)) {
                    RouterUtil.openWebPageSimple("", fallbackUrl);
                }
            } else {
                context.startActivity(intent);
                result = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "startScheme result[" + result + "] uri[" + uri.toString() + "]");
        return result;
    }

    public static boolean needLogin(Context context) {
        return needLogin(context, null, null);
    }

    public static boolean needLogin(Context context, RouterJumpInfo jumpInfo) {
        return needLogin(context, null, jumpInfo);
    }

    /**
     * Passes no message, so a guest is redirected without a dialog.
     */
    public static boolean needLogin(Context context, boolean directLogin) {
        return needLogin(context, null, null, directLogin);
    }

    public static boolean needLogin(Context context, int messageId) {
        return needLogin(context, messageId, true);
    }

    /**
     * A messageId of 0 means no message, and a missing resource also falls back to none, so the
     * guest goes straight to the login flow.
     */
    public static boolean needLogin(Context context, int messageId, boolean directLogin) {
        String message = null;
        if (messageId != 0) {
            try {
                message = context.getResources().getString(messageId);
            } catch (Throwable e) {
                e.printStackTrace();
                message = null;
            }
        }
        return needLogin(context, message, null, directLogin);
    }

    public static boolean needLogin(Context context, String message, RouterJumpInfo jumpInfo) {
        return needLogin(context, message, jumpInfo, true);
    }

    public static boolean needLogin(Context context, String message, RouterJumpInfo jumpInfo, int event) {
        return needLogin(context, message, jumpInfo, true, event);
    }

    public static boolean needLogin(Context context, String message, RouterJumpInfo jumpInfo, boolean directLogin) {
        return needLogin(context, message, jumpInfo, directLogin, RegisterLoginEvent.EVENT_DEFAULT);
    }

    /**
     * All overloads end here. A logged-in user gets false at once. A guest always gets true: with
     * no message, directLogin opens re-login with jumpInfo and event, otherwise the register page
     * with skip; with a message, a login dialog is shown and jumpInfo and event are not used.
     */
    public static boolean needLogin(Context context, String message, RouterJumpInfo jumpInfo, boolean directLogin, int event) {
        if (UserInforUtil.isGuest()) {
            if (TextUtils.isEmpty(message)) {
                if (directLogin) {
                    if (jumpInfo != null) {
                        RouterUtil.openReloginWithCode(jumpInfo, event);
                    } else {
                        RouterUtil.openReloginWithCode(null, event);
                    }
                } else {
                    RouterUtil.openRegisterWithSkip(jumpInfo, false, true, 0);
                }
                return true;
            }
            DialogUtil.needLoginDialog(context, message, directLogin);
            return true;
        }
        return false;
    }

    /**
     * Puts the content type under the key contenttype in a RouterJumpInfo for path and passes it
     * on to the login flow.
     */
    public static boolean needLoginBundleShipCode(Context context, String path, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("contenttype", contentType);
        return needLogin(context, new RouterJumpInfo(path, bundle));
    }

    /**
     * Resolves to the overload with a String message, a RouterJumpInfo and an int event, with null
     * message and jumpInfo.
     */
    public static boolean needLoginEvent(Context context, int event) {
        return needLogin(context, null, null, event);
    }

    /**
     * Removes every null element in place through the iterator, so the list must support
     * Iterator.remove. When eventName is given, the list is serialized before removal and reported
     * once, as a debug event, at the first null found; a list without nulls is never reported.
     */
    public static void removeNullItem(List list, String eventName) {
        if (list != null && list.size() > 0) {
            String json = null;
            boolean needReport;
            if (!TextUtils.isEmpty(eventName)) {
                needReport = true;
                try {
                    json = getJson(list);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                needReport = false;
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    // 只上报一次
                    if (needReport) {
                        StatisticsUtil.onOurEvent(BaseApplication.getContext(), StatisticsUtil.LOG_TYPE_DEBUG, eventName, json);
                        needReport = false;
                    }
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Sets PRIVATE_FLAG_NO_MOVE_ANIMATION in the params' privateFlags by reflection, OR-ing it
     * with the existing bits so they are kept. If these fields cannot be reached, getField throws
     * and params stay unchanged.
     */
    public static void removeWindowManagerAnimation(WindowManager.LayoutParams params) {
        try {
            Class<?> layoutParamsClass = Class.forName("android.view.WindowManager$LayoutParams");
            Field privateFlags = layoutParamsClass.getField("privateFlags");
            Field noMoveAnimation = layoutParamsClass.getField("PRIVATE_FLAG_NO_MOVE_ANIMATION");
            int flags = privateFlags.getInt(params);
            privateFlags.setInt(params, noMoveAnimation.getInt(params) | flags);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取支持的abi列表
     */
    public static String getSupportAbisAll() {
        // Three bracketed comma lists for all, 32-bit and 64-bit ABIs, such as
        // [arm64-v8a,armeabi-v7a][armeabi-v7a][arm64-v8a].
        return "[" + joinString(getSupportedAbis(),",") + "]" + "[" + joinString(getSupported32BitAbis(),",") + "]" + "[" +
                joinString(getSupported64BitAbis(),",") + "]";
    }

    /**
     * Puts the separator only between elements; a null or empty array gives "".
     */
    public static String joinString(final String[] strings,final String separar){
        StringBuilder stringBuilder = new StringBuilder();
        int length = Util.getCount(strings);
        if (length>0) {
            for(int i = 0;i<length;i++){
                if (i!=0) {
                    stringBuilder.append(separar);
                }
                stringBuilder.append(strings[i]);
            }
        }
        return stringBuilder.toString();

    }

    /**
     * A copy of SUPPORTED_ABIS, or the older CPU_ABI and CPU_ABI2 pair when that array is empty.
     */
    private static String[] getSupportedAbis() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        if(Util.getCount(supportedAbis)>0){
            supportedAbis = supportedAbis.clone();
        } else {
            supportedAbis = new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
        }
        return supportedAbis;
    }

    private static String[] getSupported32BitAbis() {
        String[] supported32BitAbis = Build.SUPPORTED_32_BIT_ABIS;
        if(Util.getCount(supported32BitAbis)>0){
            supported32BitAbis = supported32BitAbis.clone();
        } else {
            supported32BitAbis = new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
        }
        return supported32BitAbis;
    }

    /**
     * Same fallback as the other two lists. On a 32-bit-only device SUPPORTED_64_BIT_ABIS is
     * empty, so this list also shows the CPU_ABI pair.
     */
    private static String[] getSupported64BitAbis() {
        String[] supported64AbitAbis = Build.SUPPORTED_64_BIT_ABIS;
        if(Util.getCount(supported64AbitAbis)>0){
            supported64AbitAbis = supported64AbitAbis.clone();
        } else {
            supported64AbitAbis = new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
        }
        return supported64AbitAbis;
    }

    public static String getOaid(Context ctx) {
        return null;
    }

    public static void setOaid(String oaid) {
        BaseRequestData.getInstance().setOaid(oaid);
    }

    public static boolean isOpenProjection() {
        return false;
    }

    /**
     * Checks running processes first: if this app's process, named after the package, has
     * foreground or visible importance, the app is foreground unless the keyguard is restricting
     * input. If no process at all reports foreground importance, it sets mIsSpecialSystem and uses
     * the task check from then on. Another foreground process, a null list or an exception returns
     * false.
     */
    public static boolean isAppOnForeground(Context context) {

        int allBackground = 1;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!mIsSpecialSystem) {
            try {
                String packageName = context.getPackageName();
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses == null) {
                    return false;
                }
                for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                    if (appProcess.processName.equals(packageName)
                            && (appProcess.importance ==
                                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            || appProcess.importance
                            == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)) {
                        // With the screen locked the process may be visible but cannot receive
                        // input, so it counts as background.
                        return !((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
                    }
                    if (allBackground != 0 && appProcess.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        allBackground = 0;
                    }
                }

                if (allBackground != 0) {
                    // 所有进程都不在前台时无法通过进程判断, 之后改用任务栈判断
                    mIsSpecialSystem = true;
                    return !isApplicationBroughtToBackgroundByTask(context, activityManager);
                }
            } catch (Exception ex) {
                LogUtil.e(TAG, "isAppOnForeground e[" + ex + "]");
            }
        } else {
            return !isApplicationBroughtToBackgroundByTask(context, activityManager);
        }

        return false;
    }

    /**
     * True only when the top activity of the most recent task belongs to another package. An empty
     * task list or an exception returns false, which isAppOnForeground turns into foreground.
     */
    public static boolean isApplicationBroughtToBackgroundByTask(Context context, ActivityManager activityManager) {
        try {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks.isEmpty()) {
                return false;
            }
            if (!tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        } catch (Exception ex) {
            LogUtil.e(TAG, "isApplicationBroughtToBackgroundByTask e[" + ex + "]");
        }

        return false;
    }

    /**
     * Returns null when no running process has the pid or the list is unavailable.
     */
    public static String getProcessName(Context context, int pid) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uses INVISIBLE instead of GONE when both texts are empty, so the view keeps its space in the
     * layout. With both texts present it formats them with R.string.location_format, distance
     * first and address second.
     */
    public static void updateLocation(Context context, TextView locationTv, String distanceText, String addressText) {
        if (TextUtils.isEmpty(distanceText) && TextUtils.isEmpty(addressText)) {
            locationTv.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(locationTv, View.INVISIBLE);
        } else {
            locationTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(locationTv, View.VISIBLE);
        }

        if (TextUtils.isEmpty(distanceText) && TextUtils.isEmpty(addressText)) {
            return;
        } else {
            if (TextUtils.isEmpty(addressText)) {
                locationTv.setText(distanceText);
            } else if (TextUtils.isEmpty(distanceText)) {
                locationTv.setText(addressText);
            } else {
                locationTv.setText(Util.getFormatString(context.getString(R.string.location_format), distanceText, addressText));
            }
        }
    }
}
