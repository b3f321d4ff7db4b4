/*
 * Persists upload-token data, its expiry time, a UUID string and per-course playback positions in
 * one private SharedPreferences file behind a lazily created singleton. Every static accessor goes
 * through sInstance, so init must be called with a Context first. Before that, reads return
 * defaults (null, 0 or expired) and writes are silently dropped. The token is stored as a JSON
 * string and decoded with Gson on each read, then picked by a numeric type code. Its expiry is
 * stored separately as an absolute millisecond timestamp.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garritro.lib.api.qiniu.QiniuTokenReq;
import com.google.gson.Gson;

public class QiniuSharedPreferencesUtil {

	private static final String PREFERENCE_NAME = "qiniu_config";

	private static final String KEY_QINIU_UPLOAD_TOKEN_EXPIRE = "qiniu_upload_token_expires";

	private static final String UUID_STR = "uuid";

	private static final String KEY_QINIU_UPLOAD_TOKEN = "qiniu_upload_token_data";

	public static final String HOST_TYPE = "HostType";

	private SharedPreferences mPref;

	private static QiniuSharedPreferencesUtil sInstance;

	/**
	 * Clears the whole preference file, which also removes the stored UUID and every saved course
	 * position, not only the token.
	 */
	public static void clearTokenInfor() {
		if(sInstance != null) {
			sInstance.clearInfor();
		}
	}

	/**
	 * Course ids are used directly as keys in the same file as the token keys; returns 0 when
	 * nothing is saved or init has not run.
	 */
	public static long getLastPlayDuration(String courseId) {
		return sInstance != null ? sInstance.getLongConfig(courseId, 0) : 0;
	}

	/**
	 * Parses the stored JSON afresh on every call; an empty or absent string yields null, and any
	 * type code other than the four listed falls back to the default image token.
	 */
	public static String getQiniuUploadToken(int type) {
		if (sInstance != null) {
			String json = sInstance.getStringConfig(KEY_QINIU_UPLOAD_TOKEN);
			if (!TextUtils.isEmpty(json)) {
				Gson gson = new Gson();
				QiniuTokenReq.TokenResponse tokenInfor = gson.fromJson(json, QiniuTokenReq.TokenResponse.class);
				if (tokenInfor != null) {
					switch (type) {
						case 3003:
							return tokenInfor.getCourseImgToken();
						case 3005:
							return tokenInfor.getLectureToken();
						case 4000:
							return tokenInfor.getShortVideoToken();
						case 4001:
							return tokenInfor.getIvybabyVideoCoverPic();
						default:
							return tokenInfor.getDefaultImgToken();
					}
				}
			}
		}
		return null;
	}

	public static String getUUID() {
		return sInstance != null ? sInstance.getStringConfig(UUID_STR) : null;
	}

	/**
	 * Only the first call's Context is used and later calls return the existing instance; a null
	 * Context leaves mPref null, so every read returns its default.
	 */
	public static QiniuSharedPreferencesUtil init(Context context) {
		if (sInstance == null) {
			sInstance = new QiniuSharedPreferencesUtil(context);
		}
		return sInstance;
	}

	/**
	 * A missing expiry entry defaults to the current time, so currentTime >= tokenExpireTime holds
	 * and the token counts as expired; a deadline stored 1000 ms ahead reports false until that
	 * moment passes.
	 */
	public static boolean isTokenExpires() {
        if(sInstance != null) {
            long currentTime = System.currentTimeMillis();
            long tokenExpireTime = sInstance.getLongConfig(KEY_QINIU_UPLOAD_TOKEN_EXPIRE, currentTime);
            return currentTime >= tokenExpireTime;
        }
		return true;
	}

	public static void saveLastPlayDuration(String courseId, long position) {
		if(sInstance != null) {
			sInstance.saveLongConfig(courseId, position);
		}
	}

	/**
	 * Turns a lifetime in seconds into an absolute deadline: called at time T with 3600, it stores
	 * T + 3,600,000 ms.
	 */
	public static void saveQiniuTokenExpireTime(int seconds) {
		if(sInstance != null) {
			long currentTime = System.currentTimeMillis();
			//expires返回的单位是秒 需要转换成毫秒
            currentTime += seconds * 1000;
            sInstance.saveLongConfig(KEY_QINIU_UPLOAD_TOKEN_EXPIRE, currentTime);
		}
	}

	public static void saveQiniuUploadToken(String token) {
		if(sInstance != null) {
			sInstance.saveStringConfig(KEY_QINIU_UPLOAD_TOKEN, token);
		}
	}

	public static void saveUUID(String uuid) {
		if(sInstance != null) {
			sInstance.saveStringConfig(UUID_STR, uuid);
		}
	}

	private QiniuSharedPreferencesUtil(Context context) {
		if (context != null) {
			mPref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		}
	}

	public void clearInfor() {
		if(mPref == null) {
			return;
		}
		SharedPreferences.Editor edit = mPref.edit();
		edit.clear();
		edit.apply();
	}

	public long getLongConfig(String key, long defaultValue) {
		return mPref == null ? defaultValue : mPref.getLong(key, defaultValue);
	}

	/**
	 * Returns the empty string rather than null when the key is absent or mPref is null, which is
	 * why getQiniuUploadToken tests with TextUtils.isEmpty.
	 */
	public String getStringConfig(String key) {
		return mPref == null ? "" : mPref.getString(key, "");
	}

	/**
	 * Uses commit, which writes synchronously, whereas the string and clear paths use apply.
	 */
	public void saveLongConfig(String key, long currentTime) {
		if(mPref == null) {
			return;
		}
		SharedPreferences.Editor edit = mPref.edit();
		edit.putLong(key, currentTime);
		edit.commit();
	}

	public void saveStringConfig(String key, String token) {
		if(mPref == null) {
			return;
		}
		SharedPreferences.Editor edit = mPref.edit();
		edit.putString(key, token);
		edit.apply();
	}

}
