package com.garritro.lib.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garritro.lib.api.base.RetrofitBase;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.ui.UIUpdateListener;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Singleton that sends every API request. get, post and postFile run asynchronously on OkHttp's
 * threads and call back on the main thread (or on the calling thread when the request is marked
 * setInThread(true)); syncPostJson runs on the calling thread.
 * The response body is the envelope APIBaseResponse&lt;T&gt;, T being the type argument the request
 * class gives APIBaseRequest.
 */
public class APIBase {
	private static final String TAG = APIBase.class.getSimpleName();

	private static final String BUSY_MSG = "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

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
         * Called instead of nothing when the request threw before or while it was sent (no HTTP
         * status). Listeners that do not care keep this empty default.
         */
        default void onFailureWithException(String msg, Exception e) {
        }
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and the JVM runs class
     * initialisation only once.
     */
    public static class APIBaseHolder {
        static APIBase sInstance = new APIBase();
    }

    private APIBase() {
    }

    public static APIBase getInstance() {
        return APIBaseHolder.sInstance;
    }

    private OkHttpClient client() {
        return RetrofitBase.getClient();
    }

    /**
     * get请求
     *
     * @param request
     * @param listener
     */
    public <T extends BaseResponseData> void get(APIBaseRequest<T> request, ResponseListener<T> listener) {
        List<NameValuePair> params = APIUtils.getPostRequestParams(request);
        StringBuilder url = new StringBuilder(request.getUrl());
        if (params != null) {
            boolean first = url.indexOf("?") < 0;
            for (NameValuePair p : params) {
                if (TextUtils.isEmpty(p.getName())) {
                    continue;
                }
                url.append(first ? '?' : '&').append(encode(p.getName())).append('=').append(encode(p.getValue()));
                first = false;
            }
        }
        Request.Builder builder = new Request.Builder().url(url.toString()).get();
        addHeaders(builder, getSignHeader(request.getUrl(), APIUtils.getCommonHeaders(), params));
        enqueue(builder.build(), request, listener);
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only header names in this list feed the signature. Matching is exact and case-sensitive, so
     * "UserID" is ignored.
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

    /**
     * Returns headers unchanged when they are null or empty, when the sign is empty, or on any
     * Throwable (for example a malformed url in new URI, or the signing library missing).
     * Otherwise it returns a copy one slot longer with "sign" appended, so 3 headers become 4.
     */
    public static Header[] getSignHeader(String url, Header[] headers, List requestData) {
        try {
            ArrayList<Header> headersList = new ArrayList<Header>();
            if (headers != null && headers.length > 0) {
                for (int k = 0; k < headers.length; k++) {
                    boolean found = checkParam(headers[k].getName());
                    if (found) {
                        headersList.add(headers[k]);
                    }
                }
            } else {
                // Passes back null when the input was null.
                return headers;
            }
            URI uri = new URI(url);
            String path = uri.getPath();
            headersList.add(new Header("path", path));
            String sign = APIUtils.nativeGetParam(BaseApplication.getContext(), headersList, requestData);
            LogUtil.i(TAG, "post sign[" + sign + "]");
            if (TextUtils.isEmpty(sign)) {
                return headers;
            } else {
                // The copy keeps every original header, not just the listed ones that were signed.
                Header[] newheaders = new Header[headers.length + 1];
                for (int k = 0; k < headers.length; k++) {
                    newheaders[k] = headers[k];
                }
                newheaders[headers.length] = new Header("sign", sign);
                return newheaders;
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "post e[" + e + "]");
        }
        return headers;
    }

    private static void addHeaders(Request.Builder builder, Header[] headers) {
        if (headers == null) {
            return;
        }
        for (Header h : headers) {
            if (h != null && !TextUtils.isEmpty(h.getName()) && h.getValue() != null) {
                builder.header(h.getName(), headerSafe(h.getValue()));
            }
        }
    }

    /** OkHttp refuses non-ASCII header values; such characters are percent-encoded. */
    private static String headerSafe(String v) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if ((c > '\u001f' && c < '\u007f') || c == '\t') {
                sb.append(c);
            } else {
                sb.append(encode(String.valueOf(c)));
            }
        }
        return sb.toString();
    }

    /**
     * post请求: the request's params as a form body, the signed common headers as headers.
     *
     * @param request
     * @param listener
     */
    public <T extends BaseResponseData> void post(APIBaseRequest<T> request, ResponseListener<T> listener) {
        Call call;
        try {
            call = client().newCall(buildPost(request));
        } catch (Throwable e) {
            deliverException(request, listener, e);
            return;
        }
        enqueue(call, request, listener);
    }

    private <T extends BaseResponseData> Request buildPost(APIBaseRequest<T> request) {
        List<NameValuePair> params = APIUtils.getPostRequestParams(request);
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (NameValuePair p : params) {
                if (!TextUtils.isEmpty(p.getName())) {
                    form.add(p.getName(), p.getValue() == null ? "" : p.getValue());
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(request.getUrl()).post(form.build());
        addHeaders(builder, getSignHeader(request.getUrl(), APIUtils.getCommonHeaders(), params));
        return builder.build();
    }

    /**
     * post同步请求(json格式，gzip压缩): the whole request object as gzip-compressed JSON, sent
     * and answered on the calling thread.
     *
     * @param context
     * @param request
     * @param listener
     */
    public <T extends BaseResponseData> void syncPostJson(Context context, APIBaseRequest<T> request, ResponseListener<T> listener) {
        byte[] bytes = new byte[0];
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(new Gson().toJson(request).getBytes("UTF-8"));
            // The gzip stream must be closed before toByteArray so the trailer is written.
            gzip.close();
            bytes = out.toByteArray();
        } catch (Throwable e) {
            LogUtil.e(TAG, "syncPostJson e[" + e + "]");
        }
        Request.Builder builder = new Request.Builder().url(request.getUrl())
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                .header("Content-Encoding", "gzip");
        // The JSON body is signed with null data, so the payload is not part of the signature.
        addHeaders(builder, getSignHeader(request.getUrl(), APIUtils.getCommonHeaders(), null));
        executeNow(builder.build(), request, listener);
    }

    /**
     * Sends the request's form params on the calling thread and calls back there.
     */
    public <T extends BaseResponseData> void syncPost(APIBaseRequest<T> request, ResponseListener<T> listener) {
        Request r;
        try {
            r = buildPost(request);
        } catch (Throwable e) {
            deliverException(request, listener, e);
            return;
        }
        executeNow(r, request, listener);
    }

    private <T extends BaseResponseData> void executeNow(Request r, APIBaseRequest<T> request, ResponseListener<T> listener) {
        Response response = null;
        try {
            response = client().newCall(r).execute();
            int code = response.code();
            byte[] body = response.body() != null ? response.body().bytes() : null;
            if (response.isSuccessful()) {
                handleSuccess(request, listener, body);
            } else {
                handleFailure(request, listener, code, null);
            }
        } catch (Throwable e) {
            handleFailure(request, listener, 0, e);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * post异步请求(包含文件): text params and every File / List&lt;File&gt; field of the request as
     * a multipart body.
     *
     * @param request
     * @param listener
     */
    public <T extends BaseResponseData> void postFile(APIBaseRequest<T> request, ResponseListener<T> listener) {
        postFile(request, listener, false);
    }

    /**
     * As postFile; pathsAsFiles also uploads list fields whose items are paths of existing files.
     */
    public <T extends BaseResponseData> void postFile(APIBaseRequest<T> request, ResponseListener<T> listener, boolean pathsAsFiles) {
        // Only these text params are signed. File parts added below are not.
        ArrayList<NameValuePair> params = APIUtils.getPostRequestParams(request);
        Header[] headers = getSignHeader(request.getUrl(), APIUtils.getCommonHeaders(), params);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        if (null != params) {
            for (NameValuePair param : params) {
                if (!TextUtils.isEmpty(param.getName())) {
                    builder.addFormDataPart(param.getName(), param.getValue() == null ? "" : param.getValue());
                    parts++;
                }
            }
        }

        // Walks up the request's class hierarchy. It stops at the first class with no declared
        // fields, so ancestors above that class are not scanned.
        for (Class<?> c = request.getClass(); c != null; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            if (null == fields || 0 == fields.length) {
                break;
            }
            for (Field f : fields) {
                f.setAccessible(true);
                try {
                    Object value = f.get(request);
                    if (null == value || !(value instanceof File || value instanceof List)) {
                        continue;
                    }
                    if (value instanceof List && ((List<?>) value).size() > 0) {
                        Object valueObj = ((List<?>) value).get(0);
                        if (pathsAsFiles && valueObj instanceof String && new File((String) valueObj).isFile()) {
                            for (Object valueItem : (List<?>) value) {
                                File file = new File(String.valueOf(valueItem));
                                if (file.isFile()) {
                                    builder.addFormDataPart(f.getName(), file.getName(),
                                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                                    parts++;
                                }
                            }
                            continue;
                        }
                        if (!(valueObj instanceof File)) {
                            continue;
                        }
                        for (Object valueItem : (List<?>) value) {
                            File file = (File) valueItem;
                            builder.addFormDataPart(f.getName(), file.getName(),
                                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
                            parts++;
                        }
                    } else if (value instanceof File) {
                        File file = (File) value;
                        builder.addFormDataPart(f.getName(), file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                        parts++;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        if (parts == 0) {
            // A multipart body needs one part at least.
            builder.addFormDataPart("_", "");
        }
        RequestBody body = builder.build();
        if (request.getProgressListener() != null) {
            body = new ProgressRequestBody(body, request.getProgressListener());
        }
        Request.Builder rb = new Request.Builder().url(request.getUrl()).post(body);
        addHeaders(rb, headers);
        Call call;
        try {
            call = client().newCall(rb.build());
        } catch (Throwable e) {
            deliverException(request, listener, e);
            return;
        }
        enqueue(call, request, listener);
    }

    private <T extends BaseResponseData> void enqueue(Request r, final APIBaseRequest<T> request, final ResponseListener<T> listener) {
        Call call;
        try {
            call = client().newCall(r);
        } catch (Throwable e) {
            deliverException(request, listener, e);
            return;
        }
        enqueue(call, request, listener);
    }

    private <T extends BaseResponseData> void enqueue(Call call, final APIBaseRequest<T> request, final ResponseListener<T> listener) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnTarget(request, new Runnable() {
                    @Override
                    public void run() {
                        handleFailure(request, listener, 0, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                byte[] bytes = null;
                try {
                    bytes = response.body() != null ? response.body().bytes() : null;
                } catch (IOException e) {
                    LogUtil.e(TAG, "read body e[" + e + "]");
                } finally {
                    response.close();
                }
                final byte[] body = bytes;
                runOnTarget(request, new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            handleSuccess(request, listener, body);
                        } else {
                            handleFailure(request, listener, code, null);
                        }
                    }
                });
            }
        });
    }

    private void runOnTarget(APIBaseRequest<?> request, Runnable r) {
        if (request != null && request.isInThread()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    private <T extends BaseResponseData> void deliverException(final APIBaseRequest<T> request, final ResponseListener<T> listener, final Throwable e) {
        runOnTarget(request, new Runnable() {
            @Override
            public void run() {
                handleFailure(request, listener, 0, e);
            }
        });
    }

    /**
     * Finds the T of APIBaseResponse&lt;T&gt;: the type the request gives APIBaseRequest (looked up
     * through its superclasses), or the listener's type for a TransformRequest.
     */
    static Type responseDataType(Object request) {
        if (request instanceof TransformRequest && ((TransformRequest<?>) request).getGenericType() != null) {
            return ((TransformRequest<?>) request).getGenericType();
        }
        Class<?> c = request.getClass();
        while (c != null && c != Object.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
            c = c.getSuperclass();
        }
        return BaseResponseData.class;
    }

    @SuppressWarnings("unchecked")
    <T extends BaseResponseData> void handleSuccess(APIBaseRequest<T> request, ResponseListener<T> mListener, byte[] response) {
        if (null == request) {
            return;
        }
        UIController controller = request.getController();
        UIUpdateListener listener = request.getListener();
        Context appContext = BaseApplication.getContext();

        if (response != null && response.length > 0) {
            APIBaseResponse<T> data;
            String realData;
            try {
                realData = new String(response, "UTF-8");
                Type type = APIUtils.type(APIBaseResponse.class, responseDataType(request));
                data = (APIBaseResponse<T>) APIUtils.getGson().fromJson(realData, type);
            } catch (Throwable e) {
                LogUtil.e(TAG, "parse e[" + e + "] url[" + request.getUrl() + "]");
                exceptionProcess(controller, listener);
                if (mListener != null) {
                    mListener.onFailureWithException(request.getUrl(), e instanceof Exception ? (Exception) e : new RuntimeException(e));
                    mListener.onFailure(0, BUSY_MSG);
                }
                return;
            }
            if (null != controller) {
                // The toast is skipped on token expiry because a dialog is shown instead.
                if (null != data && controller.isCloseLoadingWhenFinished()
                        && !data.isSuccess() && !data.isTokenExpired()) {
                    controller.setToastMsg(data.getMsg());
                }
                if (null != data && data.isSuccess()) {
                    // A sub-request inherits the controller, and loading stays open across the chain.
                    if (request.getSubRequest() != null) {
                        request.getSubRequest().setController(controller);
                        controller.setCloseLoadingWhenFinished(false);
                    } else if (controller.isChanged()) {
                        controller.setCloseLoadingWhenFinished(true);
                    }
                }
                controller.stop(null == data || !data.isSuccess());
            } else if (request.isAutoToastWhenFailed() && null != data
                    && !data.isSuccess() && !TextUtils.isEmpty(data.getMsg()) && appContext != null) {
                ToastUtil.show(appContext, data.getMsg());
            }
            if (null != data) {
                request.setResponse(data);
                com.garritro.lib.api.base.ResponseHandlerUtil.onResponse(data);
                if (data.isTokenExpired() && null != controller) {
                    if (APIConfig.TOKEN_CHECK.equals(request.getUrl())) {
                        DialogUtil.showTokenCheckFailedDialog(controller.getContext());
                    } else {
                        DialogUtil.showTokenExpiredDialog(controller.getContext());
                    }
                } else {
                    if (data.isSuccess() && data.getYD() > 0 && appContext != null) {
                        ToastUtil.showBeanGetToast(appContext, data.getShowYuanDouText(), String.valueOf(data.getYD()));
                        BaseBroadcastUtil.sendBeanCountUpdateBroadcast(appContext, data.getYD(), false);
                    }
                    if (null != listener) {
                        if (data.isSuccess() && data.isEmpty()) {
                            listener.showEmptyContentView();
                        } else if (!data.isSuccess()) {
                            if (data.isBusinessError()) {
                                listener.showBusinessErrorView(data.getBscode(), data.getMsg());
                            } else {
                                listener.showConnectExceptionView(true);
                            }
                        } else {
                            listener.hideRefreshView();
                        }
                    }
                    if (data.isSuccess() && request.getSubRequest() != null) {
                        request.getSubRequest().post(request.getSubRspListener());
                    }
                    if (mListener != null) {
                        mListener.onSuccess(data.getData(), realData, data.getBscode(), data.getMsg(), data.isSuccess());
                    }
                }
            } else if (null != listener) {
                listener.showConnectExceptionView(true);
            }
        } else {
            exceptionProcess(controller, listener);
            if (mListener != null) {
                mListener.onFailure(0, BUSY_MSG);
            }
        }
        try {
            request.onSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    <T extends BaseResponseData> void handleFailure(APIBaseRequest<T> request, ResponseListener<T> mListener, int code, Throwable throwable) {
        if (request == null) {
            return;
        }
        UIUpdateListener listener = request.getListener();
        if (null != listener) {
            listener.showConnectExceptionView(true);
        }
        LogUtil.debug("onFailure code : " + code + ", url : " + request.getUrl() + ", cause : "
                + ((null != throwable && null != throwable.getMessage()) ? throwable.getMessage() : "unknown"));
        UIController controller = request.getController();
        if (null != controller) {
            if (controller.isShowToastWhenFailed() && code == 0) {
                controller.setToastMsg(BUSY_MSG);
            }
            controller.stop(true);
        }
        if (null != mListener) {
            try {
                if (throwable instanceof Exception) {
                    mListener.onFailureWithException(request.getUrl(), (Exception) throwable);
                }
                mListener.onFailure(code, BUSY_MSG);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        try {
            request.onFail();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void exceptionProcess(UIController controller, UIUpdateListener listener) {
        if (null != controller) {
            controller.stop(true);
        }
        if (null != listener) {
            listener.showConnectExceptionView(true);
        }
    }

    /** Counts the bytes written of a body and reports them. */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final APIBaseRequest.ProgressListener listener;

        ProgressRequestBody(RequestBody delegate, APIBaseRequest.ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(okio.BufferedSink sink) throws IOException {
            final long total = contentLength();
            okio.BufferedSink counting = okio.Okio.buffer(new okio.ForwardingSink(sink) {
                private long written = 0;

                @Override
                public void write(okio.Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    try {
                        listener.onProgress(written, total);
                    } catch (Throwable ignored) {
                        // a listener failure must not break the upload
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
