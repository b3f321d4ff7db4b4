/*
 * Base for a layout that fetches its own data and redraws from the response. The constructor adds
 * the view returned by getContentView. refresh sends the request from getApi, with mUIListener and
 * this view as the response listener. Successes go to refreshView, exception failures go to
 * ResponseErrorNotifier, and onFailure is ignored.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.UIUpdateListener;

public abstract class BaseRefreshView<T> extends BaseRelativeLayout implements APIBase.ResponseListener<T> {

	public UIUpdateListener mUIListener;

	public BaseRefreshView(Context context) {
		this(context, null);
	}

	public BaseRefreshView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseRefreshView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Runs inside this constructor, before any subclass field initializers, so implementations
		// cannot rely on those fields; a null result adds nothing.
		View content = getContentView();
		if(content!=null){
			addView(content);
		}
	}

	protected abstract View getContentView();

	protected abstract APIBaseRequest getApi();

	protected abstract void refreshView(T t, String processId, String resultMsg, String jsonString, boolean success);

	public void refresh(Context context) {
		APIBaseRequest api = getApi();
		// A null request skips the call; mUIListener is passed as it stands, which is null if
		// setUIListener was never called.
		if (api != null) {
			api.request(context, mUIListener, this);
		}
	}

	public void setUIListener(UIUpdateListener uiUpdateListener) {
		this.mUIListener = uiUpdateListener;
	}

	@Override
	public void onSuccess(T t, String processId, String resultMsg, String jsonString, boolean success) {
		refreshView(t, processId, resultMsg, jsonString, success);
	}

	@Override
	public void onFailure(int errorCode, String failureMessage) {
	}

	@Override
	public void onFailureWithException(String failureMessage, Exception exception) {
		ResponseErrorNotifier.notifyError(this, failureMessage, exception);
	}
}
