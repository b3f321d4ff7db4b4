package com.garritro.lib.api;

import android.content.Context;

import com.garritro.lib.ui.UIUpdateListener;

/**
 * Base of every API request. A subclass names its endpoint (getUrl(), or the url field) and
 * holds its parameters as fields; T is the class the answer's "data" is read into.
 * <p>
 * Fields are sent as form parameters (static, transient and @OmittedAnnotation fields are left
 * out). A NewAPIBaseRequest sends its fields as one JSON text in the form field "body" instead.
 * The request*() methods show a loading dialog on the given context when asked to, send the
 * request through APIBase, and call the listener on the main thread.
 */
public abstract class APIBaseRequest<T extends BaseResponseData> {

    /** The endpoint, for subclasses that set it instead of overriding getUrl(). */
    protected transient String url;

    /** The current child's id when the request was made (sent with it). */
    private String childId;
    /** Time the request's data refers to, ms; -1 = not set (then not sent). */
    private long ts = -1;

    /** The JSON text of a NewAPIBaseRequest's fields, filled just before sending. */
    @RequestBodyForm
    private String body;

    private transient UIController controller;
    private transient UIUpdateListener listener;
    private transient APIBaseRequest subRequest;
    private transient APIBase.ResponseListener subRspListener;
    private transient boolean autoToastWhenFailed = false;
    private transient APIBaseResponse<T> response;
    private transient long requestStartTimestamp;
    private transient boolean inThread = false;
    private transient ProgressListener progressListener;

    /** Upload progress (bytes sent of total) of postFile / postFiles. */
    public interface ProgressListener {
        void onProgress(long current, long total);
    }

    public APIBaseRequest() {
        try {
            String id = BaseRequestData.getInstance().getChildId();
            childId = id == null || id.isEmpty() ? null : id;
        } catch (Throwable ignored) {
            childId = null;
        }
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Older listener form: only onSuccess(data, url, errorMsg, bscode, isSuccess) needs writing;
     * failures are ignored.
     */
    public abstract static class APIRequestCallback<D> implements APIBase.ResponseListener<D> {
        @Override
        public void onFailure(int code, String errorMsg) {
        }
    }

    /** Sends with a loading dialog on the context. */
    public void post(Context context, APIBase.ResponseListener<T> listener) {
        request(context, listener);
    }

    public String getUrl() {
        return url;
    }

    public int getUid() {
        return BaseRequestData.getInstance().getUserId();
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public UIController getController() {
        return controller;
    }

    public void setController(UIController controller) {
        this.controller = controller;
    }

    public UIUpdateListener getListener() {
        return listener;
    }

    public void setListener(UIUpdateListener listener) {
        this.listener = listener;
    }

    public APIBaseRequest getSubRequest() {
        return subRequest;
    }

    /**
     * A request sent after this one succeeds, with its own listener; it shares the loading dialog.
     */
    public void setSubRequest(APIBaseRequest subRequest, APIBase.ResponseListener subRspListener) {
        this.subRequest = subRequest;
        this.subRspListener = subRspListener;
    }

    public void setSubRspListener(APIBase.ResponseListener subRspListener) {
        this.subRspListener = subRspListener;
    }

    public APIBase.ResponseListener getSubRspListener() {
        return subRspListener;
    }

    public boolean isAutoToastWhenFailed() {
        return autoToastWhenFailed;
    }

    public APIBaseResponse<T> getResponse() {
        return response;
    }

    public void setResponse(APIBaseResponse<T> response) {
        this.response = response;
    }

    /** When the last request*() / post*() call started, in ms. */
    public long getRequestStartTimestamp() {
        return requestStartTimestamp;
    }

    public boolean isInThread() {
        return inThread;
    }

    /** true: the listener runs on OkHttp's thread instead of the main thread. */
    public void setInThread(boolean inThread) {
        this.inThread = inThread;
    }

    /** Hook run after every answer (success or business failure), after the listener. */
    public void onSuccess() {
    }

    /** Hook run after every failed call (no answer), after the listener. */
    public void onFail() {
    }

    private void begin(UIController c, UIUpdateListener l) {
        requestStartTimestamp = System.currentTimeMillis();
        this.controller = c;
        this.listener = l;
        if (c != null) {
            c.setListener(l);
            c.start();
        }
    }

    private UIController controllerFor(Context context, boolean showLoading, boolean closeWhenFinished,
                                       boolean toastWhenFailed, String loadingMsg, boolean cancelable) {
        if (context == null) {
            return null;
        }
        UIController c = new UIController(context, showLoading, closeWhenFinished, toastWhenFailed, loadingMsg);
        c.setCancelable(cancelable);
        return c;
    }

    // ---- sending -------------------------------------------------------------------------

    /** Sends without any dialog or toast. */
    public void post(APIBase.ResponseListener<T> listener) {
        begin(controller, this.listener);
        APIBase.getInstance().post(this, listener);
    }

    /** Sends File / List&lt;File&gt; fields as a multipart upload. */
    public void postFile(APIBase.ResponseListener<T> listener) {
        begin(controller, this.listener);
        APIBase.getInstance().postFile(this, listener);
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Uploads the request's files as a multipart body: File / List&lt;File&gt; fields and list
     * fields holding paths of existing files. With a context: loading dialog when showLoading.
     */
    public void postFiles(Context context, boolean showLoading, boolean cancelable, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, showLoading, true, true, null, cancelable), null);
        APIBase.getInstance().postFile(this, listener, true);
    }

    /** postFiles with a loading dialog on the context. */
    public void postFiles(Context context, APIBase.ResponseListener<T> listener) {
        postFiles(context, true, true, listener);
    }

    /** Sends on the calling thread and calls back there. */
    public void syncPost(APIBase.ResponseListener<T> listener) {
        requestStartTimestamp = System.currentTimeMillis();
        APIBase.getInstance().syncPost(this, listener);
    }

    public void get(APIBase.ResponseListener<T> listener) {
        begin(controller, this.listener);
        APIBase.getInstance().get(this, listener);
    }

    /** With a context: loading dialog while it runs, toast on failure. */
    public void request(Context context, APIBase.ResponseListener<T> listener) {
        request(context, true, listener);
    }

    public void request(Context context, boolean showLoading, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, showLoading, true, true, null, true), null);
        APIBase.getInstance().post(this, listener);
    }

    public void request(Context context, UIUpdateListener uiListener, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, true, true, true, null, true), uiListener);
        APIBase.getInstance().post(this, listener);
    }

    public void request(Context context, boolean showLoading, UIUpdateListener uiListener, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, showLoading, true, true, null, true), uiListener);
        APIBase.getInstance().post(this, listener);
    }

    public void request(Context context, boolean showLoading, boolean showToastWhenFailed, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, showLoading, true, showToastWhenFailed, null, true), null);
        APIBase.getInstance().post(this, listener);
    }

    public void request(Context context, boolean showLoading, boolean closeLoadingWhenFinished, boolean showToastWhenFailed,
                        APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, showLoading, closeLoadingWhenFinished, showToastWhenFailed, null, true), null);
        APIBase.getInstance().post(this, listener);
    }

    public void request(Context context, boolean showLoading, UIUpdateListener uiListener, boolean closeLoadingWhenFinished,
                        boolean showToastWhenFailed, boolean cancelable, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, showLoading, closeLoadingWhenFinished, showToastWhenFailed, null, cancelable), uiListener);
        APIBase.getInstance().post(this, listener);
    }

    public void request(Context context, boolean showLoading, String loadingMsg, boolean closeLoadingWhenFinished,
                        boolean showToastWhenFailed, boolean cancelable, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, showLoading, closeLoadingWhenFinished, showToastWhenFailed, loadingMsg, cancelable), null);
        APIBase.getInstance().post(this, listener);
    }

    /**
     * For paged lists: the loading dialog shows only for the first page (isLoadMore false) and
     * when a context is given; uiListener gets the empty / error / loaded states.
     */
    public void requestWithDirection(Context context, boolean isLoadMore, boolean showToastWhenFailed,
                                     UIUpdateListener uiListener, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, !isLoadMore, true, showToastWhenFailed, null, true), uiListener);
        APIBase.getInstance().post(this, listener);
    }

    /** No dialog, no toast. */
    public void requestWithoutLoading(APIBase.ResponseListener<T> listener) {
        begin(null, null);
        APIBase.getInstance().post(this, listener);
    }

    /** No dialog; with a context, a failure is told by toast. */
    public void requestWithoutLoadingNetwork(Context context, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, false, true, true, null, true), null);
        APIBase.getInstance().post(this, listener);
    }

    /** Loading dialog that the user cannot dismiss. */
    public void requestCannotCancel(Context context, APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, true, true, true, null, false), null);
        APIBase.getInstance().post(this, listener);
    }

    public void requestCloseWhenFinished(Context context, boolean closeLoadingWhenFinished, UIUpdateListener uiListener,
                                         APIBase.ResponseListener<T> listener) {
        begin(controllerFor(context, true, closeLoadingWhenFinished, true, null, true), uiListener);
        APIBase.getInstance().post(this, listener);
    }
}
