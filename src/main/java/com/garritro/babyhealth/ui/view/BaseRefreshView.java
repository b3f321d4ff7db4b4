/*
 * Base for a skinnable layout that fetches one API result and shows it. The constructor adds the
 * subclass's content view as its child. requestData runs the request from getApi with uiListener
 * and this view as callbacks, and onSuccess forwards every value unchanged to onData. A null
 * request or null content view is skipped.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseRelativeLayout;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.ui.FragmentTipListener;

public abstract class BaseRefreshView<T> extends BaseRelativeLayout implements APIBase.ResponseListener<T> {

    public BaseRefreshView(Context context) {
        this(context, null);
    }

    public BaseRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Called from the base constructor, so a subclass's own fields are not yet initialised
        // when getContentView runs.
        View v = getContentView();
        if (v != null) {
            addView(v);
        }
    }

    /**
     * Passed to each request; it is null unless setUIListener was called first.
     */
    public FragmentTipListener uiListener;

    public void setUIListener(FragmentTipListener listener) {
        this.uiListener = listener;
    }

    public void requestData(Context ctx) {
        APIBaseRequest apiBaseRequest = getApi();
        if (apiBaseRequest != null) {
            apiBaseRequest.request(ctx, uiListener, this);
        }
    }

    protected abstract APIBaseRequest getApi();

    protected abstract View getContentView();

    protected abstract void onData(T data, String errMsg, String url, String requestType, boolean isCache);


    @Override
    public void onSuccess(T data, String errMsg, String url, String requestType, boolean isCache) {
        onData(data, errMsg, url, requestType, isCache);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {

    }


}
