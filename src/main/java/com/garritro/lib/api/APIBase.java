/*
 * Builds and sends API requests: each public method turns an APIBaseRequest into parameters or a
 * body, common headers plus a computed sign header, and an APIResponseHandler that carries the
 * result back to the caller's ResponseListener. Form posts and multipart uploads sign the header
 * set together with their parameter list, while the gzipped JSON post signs without request data,
 * and get sends no headers. getSignHeader keeps only whitelisted headers, adds the URL path,
 * passes both to APIUtils.nativeGetParam and appends the result as a sign header; any error there
 * leaves the headers unsigned. Headers are converted to the client's own type just before sending.
 */
package com.garritro.lib.api;

import android.content.Context;
import android.text.TextUtils;

import com.a.a.a.a_2;
import com.a.a.a.af;
import com.a.a.a.z;
import com.garritro.babyhealth.api.APIResponseHandler;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.lib.util.LogUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.entity.mime.FormBodyPart;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.FileBody;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * Singleton that sends every API request. The async client handles get, post and postFile, and the
 * sync client handles syncPost and syncPostJson. Each method recreates its client if the field is null.
 */
public class APIBase {
	private static final String TAG = APIBase.class.getSimpleName();
	
    /**
     * Client for get, post and postFile.
     */
    private a_2 mClient = null;
    /**
     * Client for syncPost and syncPostJson, whose handlers are always built in sync mode.
     */
    private af mSyncHttpClient = null;

    /**
     * Http请求回调接口
     *
     * @param <T>
     */
    public interface ResponseListener<T> {
    	/** 
    	 * 请求成功，isSuccess表示业务处理是否成功
    	 * @param data
    	 * @param rawResult
    	 * @param bscode 业务码
    	 * @param msg 
    	 * @param isSuccess 
    	 */
        public void onSuccess(T data, String rawResult, String bscode, String msg, boolean isSuccess);

        /**
         * Http请求失败
         *
         * @param code     状态码
         * @param errorMsg 错误信息
         */
        public void onFailure(int code, String errorMsg);

        /**
         * 请求异常（网络错误等），在onFailure之前调用；不关心的监听不必实现
         *
         * @param url 请求地址
         * @param e   异常
         */
        default void onFailureWithException(String url, Exception e) {
        }
    }

    /**
     * The instance is created when this holder class is first initialized, at the latest on the
     * first getInstance call.
     */
    public static class APIBaseHolder {
        static APIBase sInstance = new APIBase();
    }

    private APIBase() {
        mClient = new a_2();
        mSyncHttpClient = new af();
    }

    public static APIBase getInstance() {
        return APIBaseHolder.sInstance;
    }

    /**
     * get请求
     *
     * @param request
     * @param listener
     */
    public <T extends BaseResponseData> void get(APIBaseRequest<T> request, ResponseListener<T> listener) {
        if (null == mClient) {
            mClient = new a_2();
        }
        z rp = APIUtils.getRequestParams(request);
        // The handler runs in sync mode when the request's isInThread is true.
        APIResponseHandler<T> r = new APIResponseHandler<T>(request, listener, request.isInThread());
        // No common or sign headers are added on this path.
        mClient.b(request.getUrl(), rp, r);
    }

    /**
     * Exact, case-sensitive match against the eight header names that take part in signing;
     * "userID" passes, "userid" does not.
     */
    public static boolean checkParam(String key) {
        String[] filters = {"userID", "t", "deviceno",
                "clientversion", "ostype", "osversion",
                "channel", "appcode"};
        for (String param : filters) {
            if (param.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public static Header[] getSignHeader(String url, Header[] headers, List requestData) {
        try {
            ArrayList<Header> headersList = new ArrayList<Header>();
            // Only whitelisted headers enter the signing input; null or empty headers are returned
            // unchanged, unsigned.
            if (headers != null && headers.length > 0) {
                for (int k = 0; k < headers.length; k++) {
                    boolean found = checkParam(headers[k].getName());
                    if (found) {
                        headersList.add(headers[k]);
                    }
                }
            } else {
                return headers;
            }
            URI uri = new URI(url);
            String path = uri.getPath();
            // The URL path joins the signing input, so identical headers sent to another path sign
            // differently; a malformed URL throws URISyntaxException, caught below.
            headersList.add(new Header("path", path));
            // requestData is null for syncPostJson, so then only headers and path are signed.
            String sign = APIUtils.nativeGetParam(BabyHealthApplication.getAppContext(), headersList, requestData);
            LogUtil.i(TAG, "post sign[" + sign + "]");
            // An empty signature leaves the headers as they were.
            if (TextUtils.isEmpty(sign)) {
                return headers;
            } else {
                // The copy holds all original headers, not just the filtered ones, with sign
                // appended last; five common headers give six.
                Header[] newheaders = new Header[headers.length + 1];
                for (int k = 0; k < headers.length; k++) {
                    newheaders[k] = headers[k];
                }
                newheaders[headers.length] = new Header("sign", sign);
                return newheaders;
            }
        } catch (Throwable e) {
            // Any error returns the original headers unsigned.
            LogUtil.e(TAG, "post e[" + e + "]");
            e.printStackTrace();
        }
        return headers;
    }

    /**
     * post请求
     *
     * @param request
     * @param listener
     */
    public <T extends BaseResponseData> void post(APIBaseRequest<T> request, ResponseListener<T> listener) {
        if (null == mClient) {
            mClient = new a_2();
        }
        post(mClient, request, new APIResponseHandler<T>(request, listener, request.isInThread()));
    }

    /**
     * post同步请求
     *
     * @param request
     * @param listener
     */
    public <T extends BaseResponseData> void syncPost(APIBaseRequest<T> request, ResponseListener<T> listener) {
        if (null == mSyncHttpClient) {
            mSyncHttpClient = new af();
        }
        // Same path as post, but on the sync client with a handler forced to sync mode.
        post(mSyncHttpClient, request, new APIResponseHandler<T>(request, listener, true));
    }

    /**
     * Shared by post and syncPost; the list from rp.a() feeds the signature and stays null when
     * there are no params.
     */
    private <T extends BaseResponseData> void post(a_2 client, APIBaseRequest<T> request, APIResponseHandler<T> responseHandler) {
        z rp = APIUtils.getRequestParams(request);
        Header[] headers = APIUtils.getCommonHeaders();
        List requestData = null;
        if (rp != null) {
            requestData = rp.a();
        }
        headers = getSignHeader(request.getUrl(), headers, requestData);
        // With no headers the request goes through client.c; otherwise client.a takes the
        // converted headers.
        if (headers == null) {
            client.c(request.getUrl(), rp, responseHandler);
        } else {
            client.a(request.getUrl(), toClientHeaders(headers), rp, responseHandler);
        }
    }

    /**
     * post同步请求(json格式，gzip压缩)
     *
     * @param context
     * @param request
     * @param listener
     */
    public <T extends BaseResponseData> void syncPostJson(Context context, APIBaseRequest<T> request, ResponseListener<T> listener) {
        if (null == mSyncHttpClient) {
            mSyncHttpClient = new af();
        }
        APIResponseHandler<T> responseHandler = new APIResponseHandler<T>(request, listener, true);
        Header[] headers = APIUtils.getCommonHeaders();
        // Signed without request data, because the body is the serialized request rather than a
        // parameter list.
        headers = getSignHeader(request.getUrl(), headers, null);
        ByteArrayEntity entity = null;

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            // The whole request object is serialized with a plain Gson, without the exclusion
            // rules used for decoding, and encoded with the platform default charset.
            gzip.write(new Gson().toJson(request).getBytes());
            // close must come before toByteArray so the gzip trailer is written into the buffer.
            gzip.close();
            entity = new ByteArrayEntity(out.toByteArray());
            out.flush();
            out.close();
            entity.setContentEncoding(new BasicHeader("Content-Encoding", "gzip"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (headers == null) {
            mSyncHttpClient.b(context, request.getUrl(), entity, "application/octet-stream", responseHandler);
        } else {
            mSyncHttpClient.a(context, request.getUrl(), toClientHeaders(headers), entity, "application/octet-stream", responseHandler);
        }
    }

    /**
     * post异步请求(包含文件)
     *
     * @param request
     * @param listener
     */
    public <T extends BaseResponseData> void postFile(APIBaseRequest<T> request, ResponseListener<T> listener) {
        // Only File fields and lists of File are uploaded; path strings stay out.
        postFile(request, listener, false);
    }

    /**
     * post异步请求(包含文件)，pathsAsFiles为true时文件路径列表也作为文件上传
     *
     * @param request
     * @param listener
     * @param pathsAsFiles
     */
    public <T extends BaseResponseData> void postFile(APIBaseRequest<T> request, ResponseListener<T> listener, boolean pathsAsFiles) {
        if (null == mClient) {
            mClient = new a_2();
        }

        APIResponseHandler<T> responseHandler = new APIResponseHandler<T>(request, listener, request.isInThread());
        ArrayList<NameValuePair> params = APIUtils.getPostRequestParams(request);
        Header[] headers = APIUtils.getCommonHeaders();
        // The same parameter list that is signed is also sent as form parts below.
        headers = getSignHeader(request.getUrl(), headers, params);

        // 拼接参数
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        if (null != params) {
            for (NameValuePair param : params) {
                try {
                    // Every parameter becomes a UTF-8 text part named after it.
                    builder.addPart(param.getName(), new StringBody(param.getValue(), Charset.forName("UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // Walks up the request's class hierarchy. A class with no declared fields is skipped,
        // and its ancestors are still scanned.
        for (Class<?> c = request.getClass(); c != null; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            if (null == fields || 0 == fields.length) {
                continue;
            }
            for (Field f : fields) {
                // getDeclaredFields includes private fields, so access must be opened before
                // reading them.
                f.setAccessible(true);
                try {
                    Object value = f.get(request);
                    // Only File values and lists go on; strings and any other values are not
                    // uploaded as files.
                    if (null == value || !(value instanceof File || value instanceof List)) {
                        continue;
                    }
                    if (value instanceof List && ((List<?>) value).size() > 0) {
                        // The first element decides how the whole list is treated: an
                        // existing-file path, a File, or anything else, which skips the list.
                        Object valueObj = ((List<?>) value).get(0);
                        // A list of paths of existing files goes up as those files.
                        if (pathsAsFiles && valueObj instanceof String && new File((String) valueObj).isFile()) {
                            // Only the first path is checked for existence; later items are used
                            // as given.
                            for (Object valueItem : (List<?>) value) {
                                FileBody fb = new FileBody(new File((String) valueItem));
                                builder.addPart(new FormBodyPart(f.getName(), fb));
                            }
                            continue;
                        }
                        if (!(valueObj instanceof File)) {
                            continue;
                        }
                        // Every item is cast to File, so once the first element is a File the list
                        // must hold only Files.
                        for (Object valueItem : (List<?>) value) {
                            FileBody fb = new FileBody((File) valueItem);
                            // Each file gets its own part named after the field, so a list of
                            // three files gives three parts with the same name.
                            builder.addPart(new FormBodyPart(f.getName(), fb));
                        }
                    } else if (value instanceof File) {
                        FileBody fb = new FileBody((File) value);
                        builder.addPart(new FormBodyPart(f.getName(), fb));
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // headers may be null when there was nothing to sign; toClientHeaders then passes null on.
        mClient.a(null, request.getUrl(), toClientHeaders(headers), builder.build(), null, responseHandler);
    }

    /**
     * The client takes its own header type.
     */
    private static cz.msebera.android.httpclient.Header[] toClientHeaders(Header[] headers) {
        // Returns one BasicHeader per input header, keeping name, value and order.
        if (headers == null) {
            return null;
        }
        cz.msebera.android.httpclient.Header[] clientHeaders = new cz.msebera.android.httpclient.Header[headers.length];
        for (int k = 0; k < headers.length; k++) {
            clientHeaders[k] = new BasicHeader(headers[k].getName(), headers[k].getValue());
        }
        return clientHeaders;
    }

}
