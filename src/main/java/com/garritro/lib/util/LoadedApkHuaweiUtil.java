/*
 * On devices whose Build.MANUFACTURER matches the checked string, this code uses reflection to add
 * the app's package name to the receiver whitelist held by the framework's LoadedApk.
 * hookHuaweiVerifier picks a strategy by SDK level: the map form from 26, the list form for 24–25,
 * and the array form below 24. BaseVerifierImpl finds the mReceiverResource object by way of the
 * context's mPackageInfo, and the subclasses reuse that lookup but edit the whitelist differently.
 * All Throwables are caught and printed, so with an unexpected framework layout nothing changes
 * and no exception reaches the caller.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.os.Build;

import com.garritro.lib.reflect.FieldUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 华为rom广播白名单处理：通过反射将当前包名加入LoadedApk的mReceiverResource白名单
 **/
public class LoadedApkHuaweiUtil {
    public static final String TAG = LoadedApkHuaweiUtil.class.getSimpleName();

    public static final String CLASS_LOADEDAPK = "android.app.LoadedApk";
    public static final String CLASS_CONTEXTIMPL = "android.app.ContextImpl";

    public static final String WHITE_LIST = "mWhiteList";
    public static final String WHITE_LIST_V26 = "mWhiteListMap";

    /**
     * Returns right away on other manufacturers; a null context gets only the log lines.
     */
    public static void hookHuaweiVerifier(Context context) {
        try {
            LogUtil.i(TAG, "hookHuaweiVerifier Build.MANUFACTURER[" + Build.MANUFACTURER + "]");
            //只处理华为设备
            if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                return;
            }
            int version = Build.VERSION.SDK_INT;
            LogUtil.i(TAG, "hookHuaweiVerifier version[" + version + "]");

            HuaweiVerifier impl;
            // Example: SDK 28 takes V26VerifierImpl, SDK 25 takes V24VerifierImpl and SDK 23 takes
            // BaseVerifierImpl.
            if (version >= 26) {
                impl = new V26VerifierImpl();
            } else if (version >= 24) {
                impl = new V24VerifierImpl();
            } else {
                impl = new BaseVerifierImpl();
            }

            if (context != null) {
                impl.verifier(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public interface HuaweiVerifier {
        void verifier(Context context);
    }

    private static class BaseVerifierImpl implements HuaweiVerifier {

        /**
         * Reads mPackageInfo from the passed context object itself, then mReceiverResource from
         * that. It returns null when either field cannot be found or read.
         */
        private Object getReceiverResourceObject(Context context) {
            try {
                Field mReceiverResourceField = FieldUtil.findFieldFromClassName(CLASS_LOADEDAPK, "mReceiverResource", true);
                if (mReceiverResourceField != null) {
                    Field mPackageInfoField = FieldUtil.findFieldFromClassName(CLASS_CONTEXTIMPL, "mPackageInfo", true);
                    if (mPackageInfoField != null) {
                        Object mPackageInfo = FieldUtil.readField(mPackageInfoField, context);
                        if (mPackageInfo != null) {
                            return FieldUtil.readFieldValue(mReceiverResourceField, mPackageInfo, true);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Used by the subclasses; it repeats the reflective lookup on every call.
         */
        Object getWhiteListObject(Context context, String field) {
            Object mReceiverResourceObj = getReceiverResourceObject(context);
            return getWhiteListObject(mReceiverResourceObj, field);
        }

        @Override
        public void verifier(Context context) {
            try {
                Object mReceiverResourceObj = getReceiverResourceObject(context);
                if (mReceiverResourceObj != null) {
                    Object whiteList = getWhiteListObject(mReceiverResourceObj, WHITE_LIST);
                    // Arrays have a fixed length, so a new array is built with the package name
                    // first and the old entries after it, then written back. For example,
                    // ["a","b"] becomes [package,"a","b"].
                    if (whiteList instanceof String[]) {
                        String[] mWhiteList = (String[]) whiteList;
                        ArrayList<String> newWhiteList = new ArrayList<>();
                        newWhiteList.add(context.getPackageName());
                        Collections.addAll(newWhiteList, mWhiteList);
                        FieldUtil.setFieldValueAccessible(mReceiverResourceObj, WHITE_LIST, newWhiteList.toArray(new String[newWhiteList.size()]));
                    } else {
                        // When the whitelist is not a String[], which includes when it is missing,
                        // mResourceConfig is set to null instead.
                        FieldUtil.setFieldValueAccessible(mReceiverResourceObj, "mResourceConfig", null);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null for a null owner or when the field cannot be read.
         */
        private Object getWhiteListObject(Object mReceiverResourceObj, String field) {
            Object obj = null;
            if (mReceiverResourceObj != null) {
                try {
                    obj = FieldUtil.getFieldValue(mReceiverResourceObj, field);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            return obj;
        }
    }

    private static class V24VerifierImpl extends BaseVerifierImpl {

        @Override
        public void verifier(Context context) {
            Object whiteList = getWhiteListObject(context, WHITE_LIST);
            // Edits the framework's list in place; each call appends the package again, so
            // repeated calls leave duplicates. Exceptions here are caught only by
            // hookHuaweiVerifier.
            if (whiteList != null && whiteList instanceof List) {
                List<String> mWhiteList = (List<String>) whiteList;
                mWhiteList.add(context.getPackageName());
            }
        }
    }

    private static class V26VerifierImpl extends BaseVerifierImpl {

        @Override
        public void verifier(Context context) {
            Object whiteList = getWhiteListObject(context, WHITE_LIST_V26);
            if (whiteList != null && whiteList instanceof Map) {
                Map<Integer, List<String>> packageWhiteListMap = (Map<Integer, List<String>>) whiteList;
                // The package's entry lives under key 0. When that key has no list, an empty one
                // is created and stored in the map before the package name is added.
                List<String> whiteListArr = packageWhiteListMap.get(0);
                if (whiteListArr == null) {
                    whiteListArr = new ArrayList<String>();
                    packageWhiteListMap.put(0, whiteListArr);
                }

                whiteListArr.add(context.getPackageName());
            }
        }
    }
}
