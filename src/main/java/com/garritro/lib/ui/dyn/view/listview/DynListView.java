/*
 * A pull-to-refresh list whose rows are DynViewInfo items drawn by DynListViewAdapter. setData
 * treats the given info as a fresh page: it replaces layoutListInfo and clears and refills the
 * adapter. The pulldown and pullup URLs kept in layoutListInfo drive later loads. A pull, or
 * reaching the last item, calls dynReq, which on success may merge the returned page through
 * addData at the front or the back. On success or plain failure, dynReq ends the refresh indicator
 * after 500 ms. update can replace, insert after, or remove the adapter item whose id matches a
 * response.
 */
package com.garritro.lib.ui.dyn.view.listview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ApiFailureHandler;
import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.ui.dyn.model.DynListViewInfo;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.util.DynUtil;
import com.garritro.lib.ui.dyn.util.DynViewHelper;
import com.garritro.lib.ui.dyn.view.IDynView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public class DynListView extends BaseRefreshListView implements IDynView,
        PullToRefreshBase.OnRefreshListener2<ListView>, BaseRefreshListView.OnLoadMoreListener,
        PullToRefreshBase.OnLastItemVisibleListener {

    private static final String TAG = "DynListView";

    /**
     * The merged state of all pages loaded so far, including the current pulldown and pullup URLs.
     * It is null until the first addData, which then adopts the incoming info as is.
     */
    private DynListViewInfo layoutListInfo = null;

    private DynListViewAdapter adapter;

    private DynViewHelper dynViewHelper = new DynViewHelper();

    public DynListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The adapter is created here, before setAdapter below, so later null checks on it only
        // matter if it is replaced.
        this.adapter=new DynListViewAdapter(context);
        setOnRefreshListener(this);
        setOnLastItemVisibleListener(this);
        setOnLoadMoreListener(this);
        // A zero cache color hint and a disabled scrolling cache stop ListView from painting a
        // solid cache color behind rows while scrolling.
        getRefreshableView().setCacheColorHint(0);
        getRefreshableView().setScrollingCacheEnabled(false);
        // Pulling starts disabled; addData turns on the modes that match the URLs of each page it
        // receives.
        setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
        setAdapter(adapter);
        setEventSource(BaseRefreshListView.EventSource.AUTO);
        setScrollEmptyView(false);
        setShowIndicator(false);
    }

    /**
     * 动态数据请求
     */
    private void dynReq(String url, final boolean pulldown) {
        // The pulldown flag is captured by the listener so the result is merged at the front for a
        // pull down and at the back for a pull up.
        new DynReq(url).request(getContext(), new APIBase.ResponseListener<DynReq.DynResponseData>() {
            @Override
            public void onSuccess(DynReq.DynResponseData data, String URL, String message, String errorCode, boolean cache) {
                if(cache && data != null) {
                    addData(data.getData(), pulldown, data.isUpdate());
                }

                // Ends the refresh indicator on success as well as on failure, so a pull never
                // leaves the header spinning.
                delayRefresh();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                delayRefresh();
            }

            @Override
            public void onFailureWithException(String operation, Exception ex) {
                ApiFailureHandler.notifyError(this, operation, ex);
            }
        });
    }

    private void notifyDataSetChanged() {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     */
    public void addData(DynViewInfo info, boolean pulldown, boolean update) {
        LogUtil.i(TAG, "addData info[" + info + "]");

        // Info that is not a DynListViewInfo is ignored. Any throwable during the merge is caught
        // and printed, so a bad page cannot crash the list.
        if(info instanceof DynListViewInfo) {
            try {
                DynListViewInfo listViewInfo = (DynListViewInfo) info;
                // Merge case: state already exists and this is not an update. Only the URL for the
                // pulled direction is refreshed. For example, a stored list [A,B] with a pulldown
                // page [X] becomes [X,A,B], and with a pullup page [X] becomes [A,B,X].
                if(layoutListInfo != null && !update) {
                    if(pulldown) {
                        layoutListInfo.setPulldown(listViewInfo.getPulldown());
                    } else {
                        layoutListInfo.setPullup(listViewInfo.getPullup());
                    }

                    if(Util.getCount(listViewInfo.getData()) > 0) {
                        if (layoutListInfo.getData() != null) {
                            if (pulldown) {
                                layoutListInfo.getData().addAll(0, listViewInfo.getData());
                            } else {
                                layoutListInfo.getData().addAll(listViewInfo.getData());
                            }
                        } else {
                            layoutListInfo.setData(listViewInfo.getData());
                        }
                    }
                } else {
                    // The first page, or an update, replaces the whole stored state with the
                    // incoming info.
                    layoutListInfo = listViewInfo;
                }

                LogUtil.i(TAG, "addData layoutListInfo[" + layoutListInfo + "]");

                // The refresh mode comes from the incoming page's URLs, not from the merged
                // layoutListInfo: both URLs give BOTH, only pulldown gives PULL_FROM_START, only
                // pullup gives PULL_FROM_END, and neither gives DISABLED.
                if(!TextUtils.isEmpty(listViewInfo.getPulldown()) && !TextUtils.isEmpty(listViewInfo.getPullup())) {
                    setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
                } else if(!TextUtils.isEmpty(listViewInfo.getPulldown())) {
                    setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START, BaseRefreshListView.PullStyle.AUTO);
                } else if(!TextUtils.isEmpty(listViewInfo.getPullup())) {
                    setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
                } else {
                    setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
                }

                // An update first empties the adapter, so the page's items below become its whole
                // content.
                if(update) {
                    adapter.clear();
                }

                if(adapter != null) {
                    if(Util.getCount(listViewInfo.getData()) > 0) {
                        // Adapter items are prepended or appended to match the merge into
                        // layoutListInfo above.
                        if(pulldown) {
                            adapter.prependItems(listViewInfo.getData());
                        } else {
                            adapter.addItems(listViewInfo.getData());
                        }
                    }
                }

                // A page with items puts the footer in load-more state. An empty page sets
                // no-data, which onLoadMore then treats as a stop.
                if(Util.getCount(listViewInfo.getData()) > 0) {
                    setLoadMore();
                } else {
                    setLoadNoData();
                }

                notifyDataSetChanged();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 延迟刷新完成
     */
    public void delayRefresh() {
        // onRefreshComplete is posted to run 500 ms later on this view's message queue, not called
        // at once from the request callback.
        postDelayed(new Runnable() {
            public void run() {
                onRefreshComplete();
            }
        }, 500);
    }

    @Override
    public String getViewId() {
        return dynViewHelper.getViewId();
    }

    @Override
    public void onActivityDestroy() {
        // After releasing the helper, onActivityDestroy is forwarded to every item the adapter
        // holds.
        dynViewHelper.release();

        if(adapter != null) {
            List<DynViewInfo> listInfo = adapter.getItems();
            if(Util.getCount(listInfo) > 0) {
                for (DynViewInfo dynViewInfo : listInfo) {
                    dynViewInfo.onActivityDestroy();
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        dynViewHelper.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dynViewHelper.detach();
    }

    @Override
    public void onLastItemVisible() {
        // Reaching the last item goes through onLoadMore, so the same footer and URL checks apply.
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        LoadMoreLayout loadMoreLayout = getLoadMoreLayout();
        // Skips a missing footer or pullup URL and also skips while loading or after an empty page,
        // so reaching the end repeatedly sends no duplicate requests.
        if(loadMoreLayout != null && loadMoreLayout.getState() != LoadMoreLayout.State.STATE_LOADING
                && loadMoreLayout.getState() != LoadMoreLayout.State.STATE_NO_DATA
                && layoutListInfo != null && !TextUtils.isEmpty(layoutListInfo.getPullup())) {
            setLoadingMore();
            // Loads the next page through the pull-up path; the view argument is not used there.
            onPullUpToRefresh(this);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(layoutListInfo != null && !TextUtils.isEmpty(layoutListInfo.getPulldown())) {
            dynReq(layoutListInfo.getPulldown(), true);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(layoutListInfo != null && !TextUtils.isEmpty(layoutListInfo.getPullup())) {
            dynReq(layoutListInfo.getPullup(), false);
        }
    }

    @Override
    public void setData(DynViewInfo data, boolean pulldown) {
        if(data == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else {
            // The pulldown flag is stored on the adapter, which passes it to each row's setData.
            dynViewHelper.bindData(this, data, pulldown);
            if(adapter!=null) {
                adapter.setPulldown(pulldown);
            }
            // update=true makes addData replace layoutListInfo and clear the adapter, whatever it
            // already holds. The new items are then prepended into the now-empty adapter.
            addData(data, true, true);
        }
    }

    @Override
    public boolean update(DynReq.DynResponseData data) {
        // DynUtil.updateView is tried first. The list fallback below runs only when that returns
        // false and the response data is a DynListViewInfo.
        boolean result = DynUtil.updateView(this, data);

        LogUtil.i(TAG, "update result[" + result + "] adapter[" + adapter + "] data[" + data + "]");

        if(!result && adapter != null && data != null && data.getData() instanceof DynListViewInfo) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            DynListViewInfo listViewInfo = (DynListViewInfo) data.getData();

            List<DynViewInfo> listInfo = adapter.getItems();
            int count = Util.getCount(listInfo);
            for(int i = 0; i < count; i++) {
                DynViewInfo dynViewInfo = listInfo.get(i);

                // Finds the item whose id equals the response's id. For items [A,B,C], a response
                // for B with data [X,Y] gives [A,X,Y,C] on update, [A,B,X,Y,C] on add, and [A,C]
                // on delete.
                if(Util.stringEquals(dynViewInfo.getId(), data.getData().getId())) {
                    if(data.isUpdate()) {
                        listInfo.remove(dynViewInfo);
                        listInfo.addAll(i, listViewInfo.getData());
                    } else if(data.isAdd()) {
                        listInfo.addAll(i + 1, listViewInfo.getData());
                    } else if(data.isDelete()) {
                        listInfo.remove(dynViewInfo);
                    }

                    notifyDataSetChanged();
                    // Stops at the first match and returns true, even when none of the three flags
                    // is set.
                    return true;
                }
            }
        }

        return result;
    }
}
