/*
 * Shows a page whose layout and data come from a dynamic description, given either as inline JSON
 * in the route extra "content" or as an API address in "api". Both paths end in processContent,
 * which builds the view from the response, attaches it to the container and runs the response's
 * routers. Lists of router paths passed in the extras are opened at create, resume, pause and
 * destroy, which lets the page trigger other navigation at each lifecycle step. The attached
 * IDynView is kept so it can be told when the activity is destroyed.
 */
package com.garritro.lib.ui.dyn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.UIUpdateListener;
import com.garritro.lib.ui.dyn.util.DynUtil;
import com.garritro.lib.ui.dyn.view.IDynView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UIUtil;

import java.util.ArrayList;

/**
 * 动态页面
 * 
 */
@Route(path = "/dyn/open")
public class DynActivity extends BaseActivity {

	private static final String logTag = "DynActivity";

	@Autowired(name = "title")
	protected String title;

	@Autowired(name = "api")
	protected String api;
    @Autowired(name = "content")
    protected String content;
    @Autowired(name = "create")
    protected ArrayList<String> createRouters;
    @Autowired(name = "destory")
    protected ArrayList<String> destoryRouters;
    @Autowired(name = "resume")
    protected ArrayList<String> resumeRouters;
    @Autowired(name = "pause")
    protected ArrayList<String> pauseRouters;
    /**
     * Passed to the dynamic view with its data and defaults to false when the extra is absent.
     */
    @Autowired(name = "iscache")
	protected boolean isCache = false;

	private ViewGroup container;
	private IDynView dynView = null;

	/**
	 * Gives the anonymous response listener a way to reach the private processContent of the
	 * enclosing activity.
	 */
	static void processDynResponse(DynActivity activity, DynReq.DynResponseData rspData) {
        activity.processContent(rspData);
	}

	@Override
    public int getContentView() {
		return R.layout.activity_dyn;
	}

	@Override
	public Object getTitleString() {
		return title;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		container = (ViewGroup) findViewById(R.id.dyn_layout);

		// Inline content takes precedence: when both "content" and "api" are present, no request
		// is made.
		if(!TextUtils.isEmpty(content)) {
            DynReq.DynResponseData rsp = null;
            // A parse error is printed and leaves rsp null, which falls through to the
            // empty-content view instead of crashing.
            try {
                rsp = JsonUtil.parseObject(content, DynReq.DynResponseData.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (rsp != null) {
                processContent(rsp);
            } else {
                showEmptyContentView();
            }
        } else if (!TextUtils.isEmpty(api)) {
			DynReq req = new DynReq(api);
			// The UI listener only forwards each state to the activity's own handlers of the same
			// name.
			req.request(mContext, new UIUpdateListener() {
				
				@Override
				public void showConnectExceptionView(boolean noNetwork) {
					DynActivity.this.showConnectExceptionView(noNetwork);
				}
				
				@Override
				public void showBusinessErrorView(String errTip, String errCode) {
					DynActivity.this.showBusinessErrorView(errTip, errCode);
				}
				
				@Override
				public void showEmptyContentView() {
					DynActivity.this.showEmptyContentView();
				}
				
				@Override
				public void releaseToRefresh() {
					DynActivity.this.releaseToRefresh();
				}

				@Override
				public void hideRefreshView() {
					DynActivity.this.hideRefreshView();
				}
				
				@Override
				public void canceled() {
					DynActivity.this.canceled();
				}
			}, new APIBase.ResponseListener<DynReq.DynResponseData>() {

				@Override
                public void onSuccess(DynReq.DynResponseData rspData, String url, String totalTime, String downloadTime, boolean isCache) {
					// rspData is rendered only when the listener reports it as cached and it is
					// non-null.
					if(isCache && rspData != null) {
						processDynResponse(DynActivity.this, rspData);
					}
				}

				@Override
				public void onFailureWithException(String url, Exception exception) {
					ResponseErrorNotifier.notifyError(this, url, exception);
				}

				@Override
				public void onFailure(int statusCode, String url) {
				}
			});

		} else {
			showEmptyContentView();
		}

		// Runs after either branch; with the API path the request is asynchronous, so these
		// routers may open before the response has arrived.
		DynUtil.openRouters(mContext, createRouters);
	}

	private void processContent(DynReq.DynResponseData rspData) {
		if(rspData != null) {
			View layout = rspData.getView(mContext);

			LogUtil.i(logTag, "processContent layout[" + layout + "] isCache[" + isCache + "]");
			// Only layouts that implement IDynView are attached and receive data; any other view
			// is dropped, though the routers below still run.
			if(layout instanceof IDynView) {

				dynView = (IDynView) layout;

				container.addView(layout);
				// The values -1, -1 are MATCH_PARENT for width and height, so the dynamic view
				// fills the container.
				UIUtil.setFrameLayoutParams(layout, -1, -1);

				dynView.setData(rspData.getData(), isCache);
			}

			rspData.callRouters(mContext);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Destroy routers run first, then the dynamic view is told so it can release its model,
		// and the reference is cleared.
		DynUtil.openRouters(mContext, destoryRouters);

		if(dynView != null) {
			dynView.onActivityDestroy();
		}

		dynView = null;
	}

	@Override
	protected void onPause() {
		super.onPause();

		DynUtil.openRouters(mContext, pauseRouters);
	}

	@Override
	protected void onResume() {
		super.onResume();

		DynUtil.openRouters(mContext, resumeRouters);
	}
}
