/*
 * Static front for network calls. Each method passes the request to one of two shared client
 * instances held in static fields, and the variants that take params log the request first.
 * mAsyncHttpClient serves get and post; only syncPost uses mSyncHttpClient. Exceptions thrown
 * while starting a request are caught. Some variants also report them to the handler's failure
 * callback with status -1 and null headers and body, while others only log them.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.LogUtil;

import android.content.Context;
import android.text.TextUtils;

import com.a.a.a.a_2;
import com.a.a.a.af;
import com.a.a.a.c_2;
import com.a.a.a.i;
import com.a.a.a.o;
import com.a.a.a.z;

/**
 * 收集常用基础网络请求接口
*/
public class HttpUtil {
	private static final String TAG = HttpUtil.class.getSimpleName();
	
	/**
	 * Created once when the class loads and shared by every call, so any setting applied to it
	 * affects all requests.
	 */
	private static a_2 mAsyncHttpClient = new a_2();

	private static af mSyncHttpClient = new af();

	private static void setAuthInfo(a_2 httpClient, String host){
	}

	private static void setMMAHttpClient(a_2 httpClient){
	}
	
	public static void get(String url, z params, o responseHandler) {
		setAuthInfo(mAsyncHttpClient, getHost(url));
		LogUtil.d(TAG, a_2.a(false, url, (z)params));
		setMMAHttpClient(mAsyncHttpClient);
		try {
			// A thrown error is reported to responseHandler as status -1 with no headers or body.
			mAsyncHttpClient.b(url, (z) params, (o) responseHandler);
		}catch (Throwable e){
			LogUtil.e(TAG, "get e[" + e +"]");
			responseHandler.sendFailureMessage(-1, null, null, e);
		}
    }

	public static void post(String url, z params, o responseHandler) {
		setAuthInfo(mAsyncHttpClient, getHost(url));
		LogUtil.d(TAG, a_2.a(false, url, (z)params));
		setMMAHttpClient(mAsyncHttpClient);
		try {
			// Here a thrown error is only logged, and responseHandler receives no failure call.
			mAsyncHttpClient.c(url, (z) params, (o) responseHandler);
		}catch (Throwable e){
			LogUtil.e(TAG, "post e[" + e +"]");
		}
	}

	public static void syncPost(String url, z params, o responseHandler){
		setAuthInfo(mSyncHttpClient, getHost(url));
		LogUtil.d(TAG, a_2.a(false, url, (z)params));
		setMMAHttpClient(mSyncHttpClient);
		try {
			// Same as the async post, but on mSyncHttpClient; errors are only logged.
			mSyncHttpClient.c(url, (z) params, (o) responseHandler);
		}catch (Throwable e){
			LogUtil.e(TAG, "syncPost e[" + e +"]");
		}
	}
	
	public static void post(String url, o responseHandler) {
		// An empty or null url is ignored, and the handler is not notified.
		if(!TextUtils.isEmpty(url))
		{
			setMMAHttpClient(mAsyncHttpClient);
			try {
				mAsyncHttpClient.d(url, (o) responseHandler);
			}catch (Throwable e){
				LogUtil.e(TAG, "post e[" + e +"]");
			}
		}
	}
	
	public static void post(String url, c_2 jsonResponseHandler) {
		if(!TextUtils.isEmpty(url))
		{
			setMMAHttpClient(mAsyncHttpClient);
			try {
				mAsyncHttpClient.d(url, jsonResponseHandler);
			}catch (Throwable e){
				LogUtil.e(TAG, "post e[" + e +"]");
				// On error the JSON handler gets onFailure(-1, null, null, e), so callers always
				// hear back once the url is non-empty.
				jsonResponseHandler.onFailure(-1, null, null, e);
			}
		}
	}
	
	public static void get(String url, c_2 jsonResponseHandler) {
		if(!TextUtils.isEmpty(url))
		{
			setMMAHttpClient(mAsyncHttpClient);
			try {
				mAsyncHttpClient.c(url, jsonResponseHandler);
			}catch (Throwable e){
				LogUtil.e(TAG, "post e[" + e +"]");
				jsonResponseHandler.onFailure(-1, null, null, e);
			}
		}
    }
	
	public static void get(String url, i binaryHttpResponseHandler) {
		if(!TextUtils.isEmpty(url))
		{
			setMMAHttpClient(mAsyncHttpClient);
			try {
				mAsyncHttpClient.c(url, binaryHttpResponseHandler);
			}catch (Throwable e){
				LogUtil.e(TAG, "post e[" + e +"]");
				// The binary handler gets the same -1 failure call as the JSON variants.
				binaryHttpResponseHandler.onFailure(-1, null, null, e);
			}
		}
    }

	// 取 "http://" 之后到第一个 '/' 之前的部分
	private static String getHost(String url) {
		String host = "";
		try {
			// Takes the text from index 7 up to the next '/'. A null url, or one with no '/' after
			// index 7 (indexOf returns -1 and substring throws), leaves the result as "".
			host = url.substring(7, url.indexOf('/', 7));
		}catch(Exception e){
			LogUtil.e(TAG, "getHost e["+ e +"]");
		}
		return host;
	}

	public static void init(Context context) {
	}
}
