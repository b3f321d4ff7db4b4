/*
 * Registers the app with its push channels and refreshes each channel's binding. register and
 * reconnect give the application context to the Getui PushManager singleton. rebindClient runs the
 * Umeng, Xiaomi, vendor and Getui rebinds in that order. rebindGetuiClient sends a Bind request
 * for the Getui client id unless a stored tag shows the same user, client id and day were already
 * bound.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.third.umeng.push.UmengPushUtil;

import com.garritro.lib.util.StatisticsUtil;

import com.garritro.lib.util.LogUtil;

import com.garritro.lib.util.DateTimeUtil;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.clienbind.Bind;
import com.garritro.babyhealth.biz.push.GetuiIntentService;
import com.garritro.babyhealth.biz.push.ThirdPushService;
import com.garritro.babyhealth.biz.push.VendorPushUtil;
import com.garritro.babyhealth.biz.push.XiaomiPushUtil;
import com.garritro.lib.util.UserInforUtil;
import com.igexin.sdk.PushManager;

/**
 * 推送工具类
 *
 */
public class PushUtil {

	private static final String TAG = PushUtil.class.getSimpleName();

	public static void register(Context ctx) {
		try {
			// Hands over the application context, not the caller's context.
			PushManager.getInstance().registerPushIntentService(ctx.getApplicationContext(), GetuiIntentService.class);
		} catch (Throwable e) {
			LogUtil.e(TAG, "reconnect e[" + e + "]");
		}
	}

	public static void reconnect(Context ctx) {
		try {
			PushManager.getInstance().initialize(ctx.getApplicationContext(), ThirdPushService.class);
		} catch (Throwable e) {
			LogUtil.e(TAG, "reconnect e[" + e + "]");
		}
	}

	public static void rebindGetuiClient(final Context context) {
		String oldTag = ProfileUtil.getGetuiPushBindTag(context);
		// Joins user id, client id and today's date formatted yyyy-MM-dd, so the tag changes when
		// any of them changes, and at least once per day.
		final String newTag = UserInforUtil.getUserId() + ProfileUtil.getGetuiPushClientId(context) + DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());

		LogUtil.i(TAG, "rebindClient newTag[" + newTag + "] oldTag[" + oldTag + "]");

		// A null stored tag, meaning no bind has been stored yet, falls through to the bind
		// branch.
		if (oldTag != null && oldTag.equals(newTag)) {
			// nothing
		} else {
			String clientId = ProfileUtil.getGetuiPushClientId(context);

			// An empty client id sends nothing and leaves the stored tag alone, so the next call
			// tries again.
			if (!TextUtils.isEmpty(clientId)) {
				StatisticsUtil.onEvent(context, "push", "bind-getui");

				try {
					new Bind(clientId).post(new APIBase.ResponseListener<APIEmptyResponseData>() {

						@Override
						public void onSuccess(APIEmptyResponseData data, String url, String errorMsg, String callbackParam, boolean cache) {
							LogUtil.i(TAG, "onSuccess newTag[" + newTag + "]");

							// The tag is stored only when the success callback reports the cache
							// flag. Otherwise the tag stays old and the next call posts Bind
							// again.
							if (cache) {
								ProfileUtil.setGetuiPushBindTag(context, newTag);
							} else {
								LogUtil.i(TAG, "onFailure");
							}
						}

						@Override
						public void onFailure(int errorCode, String errorMsg) {
							LogUtil.i(TAG, "onFailure");
						}
					});
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void rebindClient(Context context) {
		/**
		 * umeng
		 */
		try {
			// Only the Umeng rebind is wrapped, so its failure cannot stop the later channels. An
			// exception from the Xiaomi or vendor rebind would skip the Getui step.
			UmengPushUtil.rebindClient(context);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		/**
		 * xiaomi
		 */
		XiaomiPushUtil.rebindClient(context);
		VendorPushUtil.rebindClient(context);
		rebindGetuiClient(context);
	}
}
