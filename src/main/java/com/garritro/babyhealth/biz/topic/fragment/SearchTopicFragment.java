/*
 * Runs a paged topic search for a keyword typed into a list header. initViews builds the header,
 * then createRequest and requestPage read the keyword from its EditText, and results come back
 * through onSuccess into the adapter. requestPage refuses to send a request while the field is
 * empty, so nothing is requested until the user submits text from the keyboard's search action.
 * Cancelling clears the text, the list and the page counter.
 */
package com.garritro.babyhealth.biz.topic.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.topic.SearchTopicRequest;
import com.garritro.babyhealth.api.topic.TopicsBean;
import com.garritro.babyhealth.biz.topic.adapter.SearchTopicAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 搜索话题
 */

public class SearchTopicFragment extends BaseRefreshFragment<TopicsBean, SearchTopicRequest.SearchTopicResponseData>{

    private EditText searchEt;
    private TextView cancelSearchTv;
    private View headerView;

    @Override
    public BaseRefreshAdapter<TopicsBean> createAdapter() {
        return new SearchTopicAdapter(getContext());
    }

    @Override
    public APIBaseRequest createRequest() {
        String keyword = searchEt != null ? searchEt.getText().toString() : "";
        // Asks for the current page with 10 items per page; if the field does not exist yet, the
        // keyword is empty.
        return new SearchTopicRequest(keyword, page, 10);
    }

    @Override
    public void onSuccess(SearchTopicRequest.SearchTopicResponseData searchTopicResponseData, String tag, String msg, String url, boolean cache) {
        // Items are replaced only when the cache flag is set and data is present, while
        // finishRefresh runs on every call either way.
        if(cache){
            if(searchTopicResponseData != null){
                setItems(searchTopicResponseData.getTopics());
                notifyAdapterChanged();
            }
        }
        finishRefresh();
    }

    @Override
    public void requestPage(boolean refresh) {
        String keyword = searchEt != null ? searchEt.getText().toString() : "";
        // An empty keyword stops the request here, so a pull or refresh before any search does
        // nothing.
        if(!TextUtils.isEmpty(keyword)){
            super.requestPage(refresh);
        }
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Only pulling from the end of the list is allowed.
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public Object getTitleString() {
        return "搜索话题";
    }


    @Override
    public void initViews(){
        super.initViews();
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_search_layout, null);
        searchEt = (EditText)headerView.findViewById(R.id.search_et);
        cancelSearchTv = (TextView)headerView.findViewById(R.id.cancel_search_tv);
        Util.showSoftKeyboardAt(searchEt);
        cancelSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if(!ButtonClickUtil.isFastDoubleClick(v)){
                    // Resets the search state in full: empty text, hidden tip, no items, page 1
                    // and no footer, then redraws the list.
                    searchEt.setText("");
                    View tip = tipView;
                    tip.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tip, View.GONE);
                    clearAdapterItems();
                    page = 1;
                    refreshListView.removeFootView();
                    notifyAdapterChanged();
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEt.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        hideKeyboardAndSearch();
                    }
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
        // The header that carries the search box is added to the list's inner view after its
        // listeners are set.
        refreshListView.getRefreshableView().addHeaderView(headerView);
    }

    private void hideKeyboardAndSearch() {
        Util.hideSoftInputKeyboard(activity);
        // Old results are removed before the new keyword's first request is made.
        clearAdapterItems();
        requestPage(false);
    }
}
