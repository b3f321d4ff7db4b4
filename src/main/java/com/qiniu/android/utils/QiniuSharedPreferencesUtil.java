/*
 * Keeps upload tokens, their expiry time, a uuid and per-video play positions in one private
 * preference file, behind a lazily created singleton. init must run with a context before the
 * static helpers do anything. Until then, writes are dropped and reads return fallbacks. Tokens
 * are saved as one JSON string and parsed on every lookup. The expiry is stored as an absolute
 * millisecond time that isTokenExpires compares against the clock.
 */
package com.qiniu.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garritro.lib.api.qiniu.QiniuTokenReq;
import com.google.gson.Gson;

public class QiniuSharedPreferencesUtil {

    private static final String PREFERENCE_NAME = "qiniu_config";
    private static final String UUID_STR = "uuid";

    private static final String KEY_QINIU_UPLOAD_TOKEN = "qiniu_upload_token_data";
    private static final String KEY_QINIU_UPLOAD_TOKEN_EXPIRE = "qiniu_upload_token_expires";

    private SharedPreferences mPref;

    /**
     * The first call's context builds the instance, and later contexts are ignored. A null context
     * yields an instance whose reads return defaults and whose writes do nothing.
     */
    public static QiniuSharedPreferencesUtil init(Context context) {
        if (sInstance == null) {
            sInstance = new QiniuSharedPreferencesUtil(context);
        }
        return sInstance;
    }

    private QiniuSharedPreferencesUtil(Context context) {
        if (context != null) {
            mPref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
    }

    public void saveStringConfig(String key, String value) {
        if (mPref == null) {
            return;
        }
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void saveLongConfig(String key, long value) {
        if (mPref == null) {
            return;
        }
        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong(key, value);
        // commit writes synchronously, unlike the apply calls here, so expiry and play positions
        // are on disk before the method returns.
        editor.commit(); // 立刻提交
    }

    public String getStringConfig(String key) {
        if (mPref == null) {
            // This returns an empty string, while getUUID returns null only when init never ran.
            return "";
        }
        return mPref.getString(key, "");
    }

    public long getLongConfig(String key, long defaultValue) {
        if (mPref == null) {
            return defaultValue;
        }
        return mPref.getLong(key, defaultValue);
    }

    /**
     * Clears the whole file, including the uuid and every saved play position, not only token
     * data.
     */
    public void clearInfor() {
        if (mPref == null) {
            return;
        }
        SharedPreferences.Editor editor = mPref.edit();
        editor.clear();
        editor.apply();
    }

    public static void saveQiniuUploadToken(String token) {
        if (sInstance != null) {
            sInstance.saveStringConfig(KEY_QINIU_UPLOAD_TOKEN, token);
        }
    }

    /**
     * expireTime is in seconds and becomes an absolute deadline, e.g. 3600 gives now + 3,600,000
     * ms.
     */
    public static void saveQiniuTokenExpireTime(int expireTime) {
        if (sInstance != null) {
            /**
             * 转换成毫秒
             */
            long expiredTime = System.currentTimeMillis() + expireTime * 1000;
            sInstance.saveLongConfig(KEY_QINIU_UPLOAD_TOKEN_EXPIRE, expiredTime);
        }
    }

    public static void saveUUID(String uuid) {
        if (sInstance != null) {
            sInstance.saveStringConfig(UUID_STR, uuid);
        }
    }

    public static String getUUID() {
        if (sInstance != null) {
            return sInstance.getStringConfig(UUID_STR);
        }
        return null;
    }

    /**
     * 从本地保存的Token信息中按上传类型取Token
     *
     * @return Token值，未初始化或无本地Token时为null
     */
    public static String getQiniuUploadToken(int uploadImgType) {
        if (sInstance != null) {
            String tokenStr = sInstance.getStringConfig(KEY_QINIU_UPLOAD_TOKEN);
            if (!TextUtils.isEmpty(tokenStr)) {
                Gson gson = new Gson();
                QiniuTokenReq.TokenResponse response = gson.fromJson(tokenStr, QiniuTokenReq.TokenResponse.class);
                if (response != null) {
                    // Each listed type selects its own token. Any other type falls through to the
                    // default image token.
                    switch (uploadImgType) {
                        case 4001:
                            return response.getIvybabyVideoCoverPic();
                        case 3003:
                            return response.getCourseImgToken();
                        case 3005:
                            return response.getLectureToken();
                        case 4000:
                            return response.getShortVideoToken();
                        default:
                            break;
                    }
                    return response.getDefaultImgToken();
                }
            }
        }
        return null;
    }

    public static boolean isTokenExpires() {
        if (sInstance != null) {
            long now = System.currentTimeMillis();
            // Defaulting to now means a missing expiry entry makes the check below report expired.
            long expireTime = sInstance.getLongConfig(KEY_QINIU_UPLOAD_TOKEN_EXPIRE, now);
            // 检查过期时间
            return now >= expireTime;
        }
        // Without init the token always counts as expired, prompting a fresh token.
        return true;
    }

    public static void clearTokenInfor() {
        if (sInstance != null) {
            sInstance.clearInfor();
        }
    }

    /**
     * 获取视频上次播放停留时长
     */
    public static long getLastPlayDuration(String videoPath) {
        if (sInstance != null) {
            // The video path itself is the preference key, so it shares one namespace with the
            // token and uuid keys.
            return sInstance.getLongConfig(videoPath, 0);
        }
        return 0;
    }

    /**
     * 保存视频现在播放时长
     */
    public static void saveLastPlayDuration(String videoPath, long currentPlayDuration) {
        if (sInstance != null) {
            sInstance.saveLongConfig(videoPath, currentPlayDuration);
        }
    }

    private static QiniuSharedPreferencesUtil sInstance;
}
