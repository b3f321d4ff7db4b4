/*
 * Fetches URLs with the shared OkHttp client from RetrofitBase. get runs the request
 * asynchronously and hands the whole body to a byte-array callback, while getInputStream blocks
 * and returns a stream.
 */
package com.garritro.lib.util;

import android.content.Context;

import com.garritro.lib.api.Header;
import com.garritro.lib.api.base.RetrofitBase;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {
    public  interface BinaryHttpResponseHandler{
        void onSuccess(int statusCode, Header[] headers, byte[] responseBody);
        void onFailure();
    }

    private static final String TAG = HttpUtil.class.getSimpleName();

    public static void init(Context context) {
    }

    private static String getHost(String targetUrl){
        String host;
        try {
            host = targetUrl.substring(7, targetUrl.indexOf('/', 7));
        }catch (Exception e){
            LogUtil.e(TAG, "getHost e[" + e + "]");
            host = "";
        }
        return host;
    }

    /**
     * Callbacks run on OkHttp's worker thread, not the main thread. onFailure fires only for
     * network-level IOExceptions.
     */
    public static void get(final String url, BinaryHttpResponseHandler responseHandler) {
        okhttp3.Call call = RetrofitBase.getClient().newCall(new Request.Builder().url(url).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (responseHandler != null) {
                    responseHandler.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // A non-2xx response only closes the response, so neither callback is called.
                if (response.isSuccessful()) {
                    if (responseHandler != null) {
                        if (response.body() == null) {
                            // A successful response without a body also calls no callback.
                            return;
                        }

                        // Stays null when the response carries no headers, so onSuccess may
                        // receive a null array.
                        Header[] headers = null;

                        if (response.headers() != null) {
                            int size = response.headers().size();
                            if (size > 0) {
                                headers = new Header[size];
                                for (int i = 0; i < size; i++) {
                                    headers[i] = new Header(response.headers().name(i), response.headers().value(i));
                                }
                            }
                        }

                        // bytes() reads the whole body into memory and closes it.
                        responseHandler.onSuccess(response.code(), headers, response.body().bytes());
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Blocks the calling thread, so it must not run on Android's main thread. The caller owns the
     * returned stream and must close it to release the response. The method returns null on a
     * non-2xx status, an empty body or any error.
     */
    public static InputStream getInputStream(String url) {
        okhttp3.Call call = RetrofitBase.getClient().newCall(new Request.Builder().url(url).get().build());
        Response response;
        try {
            response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                return response.body().byteStream();
            }
            response.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }
}
