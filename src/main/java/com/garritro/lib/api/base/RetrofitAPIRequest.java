/*
 * Enqueues a Retrofit call that returns the APIBaseResponse envelope and hands its outcome back on
 * the main thread. When a context is given, a UIController is started before the call and stopped
 * on every outcome path. An HTTP error, a missing body or a transport failure all go through fail,
 * which reports BUSY_MSG. A parsed body goes first to ResponseHandlerUtil, then to the UI listener
 * and last to the ResponseListener.
 */
package com.garritro.lib.api.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseResponse;
import com.garritro.lib.api.UIController;
import com.garritro.lib.ui.UIUpdateListener;
import com.garritro.lib.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a Retrofit call whose answer is the APIBaseResponse envelope and reports it the way
 * APIBase reports its requests: loading dialog on the context (when given), listener on the main
 * thread, UIUpdateListener told about empty / error states.
 */
public final class RetrofitAPIRequest {
    private static final String BUSY_MSG = "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5";
    /**
     * Both callbacks post their work through this handler, so the controller, the UI listener and
     * the ResponseListener run on the main looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RetrofitAPIRequest() {
    }

    public static <T> void request(Context context, Call<APIBaseResponse<T>> call, APIBase.ResponseListener<T> listener) {
        request(context, call, listener, null);
    }

    public static <T> void request(Context context, Call<APIBaseResponse<T>> call, final APIBase.ResponseListener<T> listener,
                                   final UIUpdateListener uiUpdateListener) {
        // Without a context no loading dialog or toast is shown; the controller stays null and
        // every later step checks for that.
        final UIController controller = context != null ? new UIController(context, true) : null;
        if (controller != null) {
            controller.setListener(uiUpdateListener);
            controller.start();
        }
        call.enqueue(new Callback<APIBaseResponse<T>>() {
            @Override
            public void onResponse(Call<APIBaseResponse<T>> call, final Response<APIBaseResponse<T>> response) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        APIBaseResponse<T> data = response.body();
                        // A non-2xx status or an empty body counts as a transport failure: the
                        // listener gets the HTTP code, for example 500, with BUSY_MSG, and
                        // onSuccess is not called.
                        if (!response.isSuccessful() || data == null) {
                            fail(controller, listener, uiUpdateListener, response.code(), null);
                            return;
                        }
                        // This runs before any reporting, so the union id flag is already set when
                        // listeners react to a business error.
                        ResponseHandlerUtil.onResponse(data);
                        if (controller != null) {
                            if (!data.isSuccess()) {
                                controller.setToastMsg(data.getMsg());
                            }
                            // For an envelope with isSuccess false, the server msg becomes the
                            // toast and the controller stops as failed; a successful envelope
                            // stops with false.
                            controller.stop(!data.isSuccess());
                        }
                        if (uiUpdateListener != null) {
                            if (!data.isSuccess()) {
                                uiUpdateListener.showBusinessErrorView(data.getBscode(), data.getMsg());
                            } else if (data.getData() == null) {
                                uiUpdateListener.showEmptyContentView();
                            } else {
                                uiUpdateListener.hideRefreshView();
                            }
                        }
                        if (listener != null) {
                            // onSuccess is also called for business failures; the last argument
                            // tells the listener whether the envelope reported success.
                            listener.onSuccess(data.getData(), null, data.getBscode(), data.getMsg(), data.isSuccess());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<APIBaseResponse<T>> call, final Throwable t) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure has no HTTP code, so 0 is passed.
                        fail(controller, listener, uiUpdateListener, 0, t);
                    }
                });
            }
        });
    }

    private static <T> void fail(UIController controller, APIBase.ResponseListener<T> listener, UIUpdateListener ui,
                                 int code, Throwable t) {
        LogUtil.debug("retrofit onFailure code : " + code + ", cause : " + (t != null ? t.getMessage() : "unknown"));
        if (controller != null) {
            // BUSY_MSG becomes the toast only when the controller is set to show a toast on
            // failure.
            if (controller.isShowToastWhenFailed()) {
                controller.setToastMsg(BUSY_MSG);
            }
            controller.stop(true);
        }
        if (ui != null) {
            ui.showConnectExceptionView(true);
        }
        if (listener != null) {
            listener.onFailure(code, BUSY_MSG);
            // onFailure always comes first; onFailureWithException follows only when the throwable
            // is an Exception. For an HTTP error t is null, so only onFailure runs.
            if (t instanceof Exception) {
                listener.onFailureWithException(BUSY_MSG, (Exception) t);
            }
        }
    }
}
