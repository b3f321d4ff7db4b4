/*
 * Turns the raw HTTP result of one APIBaseRequest into UI updates and listener callbacks. On a
 * non-empty body it decodes the JSON with Gson into an APIBaseResponse whose data type is the
 * first type argument of the request class's generic superclass. It then drives the request's
 * UIController (toast, loading flag, stop), its UIUpdateListener (empty, error or content view),
 * token-expiry dialogs and bean-count toasts and broadcasts, starts any sub-request, and finally
 * calls the ResponseListener. Empty bodies, decode errors and HTTP failures stop the controller
 * and show the connection-error view. The request's onSuccess or onFail hook runs last, except
 * after a decode error.
 */
package com.garritro.babyhealth.api;

import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIBaseResponse;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.UIController;
import com.garritro.lib.api.base.ResponseHandlerUtil;

import android.text.TextUtils;

import com.a.a.a.c_2;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.lib.ui.UIUpdateListener;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LockTimer;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.easemob.chat.EMMessage;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Response handler created by APIBase for a single request; it holds no state beyond that request
 * and its listener.
 */
public class APIResponseHandler<T extends BaseResponseData> extends c_2 {
    /**
     * Receives decoded data; when null, onSuccess does nothing, and onFailure still updates the
     * view and calls onFail.
     */
    private APIBase.ResponseListener<T> mListener;

    /**
     * Supplies the controller, view listener, URL, sub-request and progress listener used by every
     * callback.
     */
    private APIBaseRequest<T> mRequest;
    
    /**
     * Shared by all handlers; built when the class loads, and each constructor rebuilds it if it
     * is null.
     */
    private static ExclusionStrategy sExclusionStrategy = getExclusionStrategy();

		/**
		 * Gson解析时剔除EMMessage中声明的字段以及LockTimer、LockTimerCallback类型的字段
		 */
		private static ExclusionStrategy getExclusionStrategy() {
				return new ExclusionStrategy() {
						@Override
						public boolean shouldSkipField(FieldAttributes f) {
								// The declaring class is checked for EMMessage but the field's own
								// type for the two timer types, so every field declared in
								// EMMessage is dropped, whatever its type, while timer-typed
								// fields are dropped in any class.
								return f.getDeclaringClass().equals(EMMessage.class) || f.getDeclaredClass().equals(LockTimer.class) || f.getDeclaredClass().equals(LockTimer.LockTimerCallback.class);
						}
						
						@Override
						public boolean shouldSkipClass(Class<?> clazz) {
								// No whole class is skipped; filtering is per field only.
								return false;
						}
				};
		}

    public APIResponseHandler(APIBaseRequest<T> request, APIBase.ResponseListener<T> listener, boolean isSyncRequest) {
        // APIBase passes true here for its sync calls and the request's isInThread flag otherwise.
        super(isSyncRequest);
        mListener = listener;
        mRequest = request;
        if(sExclusionStrategy == null){
        	sExclusionStrategy = getExclusionStrategy();
        }
    }

    /**
     * Uses the superclass's no-argument constructor.
     */
    public APIResponseHandler(APIBaseRequest<T> request, APIBase.ResponseListener<T> listener) {
        mListener = listener;
        mRequest = request;
        if(sExclusionStrategy == null){
        	sExclusionStrategy = getExclusionStrategy();
        }
    }

    @Override
    public void onSuccess(int code, Header[] headers, byte[] response) {
        if (null == mListener || null == mRequest) {
            return;
        }
        UIController controller = mRequest.getController();
        UIUpdateListener listener = mRequest.getListener();

        // A null or empty body is treated as a failure by exceptionProcess, but the request's
        // onSuccess hook below still runs.
        if (response != null && response.length > 0) {
            // The request class must directly extend a parameterized type: class X extends
            // APIBaseRequest<FooData> yields APIBaseResponse<FooData>; otherwise the cast throws
            // and is caught below.
            Type superClass = mRequest.getClass().getGenericSuperclass();
            APIBaseResponse<T> baseBuinessData = null;
            String realData = new String(response);
            try {
                ParameterizedType type =
                        APIUtils.type(APIBaseResponse.class, ((ParameterizedType) superClass)
                                .getActualTypeArguments()[0]);
                Gson gson = JsonUtil.getGsonBuilder().setExclusionStrategies(sExclusionStrategy).create();
                // A JSON null body gives null, which the rest of the method treats as a failed
                // result.
                baseBuinessData = (APIBaseResponse<T>) gson.fromJson(realData, type);
            } catch (Throwable e) {
                e.printStackTrace();
                exceptionProcess(controller, listener);
                // Returning here also skips the request's onSuccess hook, unlike the empty-body
                // case.
                return;
            }
            if (null != controller) {
                // The server message is toasted through the controller only on a business failure
                // that is not token expiry, and only when the controller closes its loading state
                // itself.
                if (null != baseBuinessData && controller.isCloseLoadingWhenFinished()
						&& !baseBuinessData.isSuccess() && !baseBuinessData.isTokenExpired()) {
                    controller.setToastMsg(baseBuinessData.getMsg());
                }
                if (null != baseBuinessData && baseBuinessData.isSuccess()) {
					// With a sub-request pending, the controller is handed to it and told not to
					// close loading, so the loading state spans both calls.
					if (mRequest.getSubRequest() != null) {
						mRequest.getSubRequest().setController(controller);
						controller.setCloseLoadingWhenFinished(false);
					} else if(controller.isChanged()){
                        controller.setCloseLoadingWhenFinished(true);
                    }
                }
                // true when decoding gave null or the business result failed.
                controller.stop(null == baseBuinessData || !baseBuinessData.isSuccess());
            } else {
                // Without a controller, a failure toast needs both the request's opt-in and a
                // non-empty message.
                if (mRequest.isAutoToastWhenFailed() && null != baseBuinessData
                        && !baseBuinessData.isSuccess() && !TextUtils.isEmpty(baseBuinessData.getMsg())) {
                    ToastUtil.show(BabyHealthApplication.getAppContext(), baseBuinessData.getMsg());
                }
            }
            if (null != baseBuinessData) {
                mRequest.setResponse(baseBuinessData);
                ResponseHandlerUtil.onResponse(baseBuinessData);

                // Token expiry shows a dialog and neither listener is called; without a controller
                // an expired response falls through and is delivered like any other.
                if (baseBuinessData.isTokenExpired() && null != controller) {
                    if(mRequest.getUrl().equals(APIConfig.TOKEN_CHECK)) {
                    	DialogUtil.showTokenCheckFailedDialog(controller.getContext());
                    } else {
                    	DialogUtil.showTokenExpiredDialog(controller.getContext());
                    }
                } else {
                	// A success with getYD() of 5 shows a toast with count "5" and broadcasts that
                	// amount.
                	if(baseBuinessData.isSuccess() && baseBuinessData.getYD() > 0) {
                		String beanName = baseBuinessData.getShowYuanDouText();
                		String count = String.valueOf(baseBuinessData.getYD());
                		ToastUtil.showBeanGetToast(BabyHealthApplication.getAppContext(), beanName, count);
        				BroadcastUtil.sendBeanCountUpdateBroadcast(BabyHealthApplication.getAppContext(), baseBuinessData.getYD(), false);
                	}
                    if (null != listener) {
                        // With a view listener, mListener hears only of non-empty successes; empty
                        // successes show the empty view and failures an error view.
                        if (baseBuinessData.isSuccess() && baseBuinessData.isEmpty()) {
                            listener.showEmptyContentView();
                        } else if (!baseBuinessData.isSuccess()) {
                            // A business error shows its code and message; any other failure
                            // counts as a connection problem.
                            if (baseBuinessData.isBusinessError()){
                                listener.showBusinessErrorView(baseBuinessData.getBscode(), baseBuinessData.getMsg());
                            }else{
                                listener.showConnectExceptionView(true);
                            }
                        } else {
                            listener.hideRefreshView();
                            if (mRequest.getSubRequest() != null) {
                                // The sub-request is posted before mListener.onSuccess runs.
                                mRequest.getSubRequest().post(mRequest.getSubRspListener());
                            }
                            mListener.onSuccess(baseBuinessData.getData(), realData, baseBuinessData.getBscode(),
                                    baseBuinessData.getMsg(), baseBuinessData.isSuccess());
                        }
                    } else {
                        // Without a view listener, mListener receives every decoded result,
                        // failures included, and isSuccess tells them apart.
                        mListener.onSuccess(baseBuinessData.getData(), realData, baseBuinessData.getBscode(), baseBuinessData.getMsg(),
                                baseBuinessData.isSuccess());
                    }
                }
            } else {
                if (null != listener) {
                    // Decoding gave null.
                    listener.showConnectExceptionView(true);
                }
            }
        } else {
            exceptionProcess(controller, listener);
        }
        // Exceptions from the hook are printed so they do not escape into the caller of the
        // handler.
        try {
            mRequest.onSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable throwable) {
        // The view is updated before the mListener check, so it changes even when no listener is
        // set.
        UIUpdateListener listener = mRequest.getListener();
        if (null != listener) {
            listener.showConnectExceptionView(true);
            listener.releaseToRefresh();
        }
        if (null != mListener) {
            try {
                if (null != mRequest) {
                    LogUtil.debug("onFailure code : " + code + ", url : " + mRequest.getUrl() + ", cause : " + ((null != throwable && null != throwable.getMessage()) ? throwable.getMessage() : "unknown"));
                    UIController controller = mRequest.getController();
                    if (null != controller) {
                        // The toast needs both the controller's opt-in and a failure code of 0.
                        if (controller.isShowToastWhenFailed() && code == 0) {
                            controller.setToastMsg("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        }
                        controller.stop(true);
                    }
                    // Errors that are not Exception skip onFailureWithException; onFailure follows
                    // in both cases with the same fixed message.
                    if (throwable instanceof Exception) {
                        mListener.onFailureWithException(mRequest.getUrl(), (Exception) throwable);
                    }
                    mListener.onFailure(code, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                }
            } catch (Throwable e) {
                // A listener exception is printed so that onFail below still runs.
                e.printStackTrace();
            }
        }

        try {
            mRequest.onFail();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        // Progress goes only to the request's progress listener; the result listener is not
        // involved.
        if (null != mRequest && null != mRequest.getProgressListener()) {
            mRequest.getProgressListener().onProgress(bytesWritten, totalSize);
        }
    }

    /**
     * Shared path for empty bodies and decode errors: stops the controller as failed and shows the
     * connection-error view; mListener is not told.
     */
    private void exceptionProcess(UIController controller, UIUpdateListener listener) {
        if (null != controller) {
            controller.stop(true);
        }
        if (null != listener) {
            listener.showConnectExceptionView(true);
        }
    }

}
