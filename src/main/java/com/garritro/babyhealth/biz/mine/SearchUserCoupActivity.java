package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchCoups;
import com.garritro.babyhealth.biz.knowledge.adapter.SearchCoupAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the posts of one member (router extra "id" = member id): keyword box, search button
 * and the result list (pull up for the next page); a result opens the post.
 */
@Route(path = "/mine/search_coup")
public class SearchUserCoupActivity extends BaseActivity {

    private final List<SearchCoups.SearchCoupInfor> results = new ArrayList<>();
    private SearchCoupAdapter adapter;
    private BaseRefreshListView listView;
    private EditText editor;
    private String memberId;
    private String keyword;
    private int pageNumber = 1;

    @Override
    public int getContentView() {
        return R.layout.search_user_coup;
    }

    @Override
    public Object getTitleString() {
        return "搜索Ta的妙招";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberId = getIntent() != null ? getIntent().getStringExtra("id") : null;
        editor = findViewById(R.id.search_editor);
        View searchButton = findViewById(R.id.search);
        listView = findViewById(R.id.pull_refresh_list);
        adapter = new SearchCoupAdapter(this, results);
        if (listView != null) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            listView.getRefreshableView().setAdapter(adapter);
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    if (!TextUtils.isEmpty(keyword)) {
                        search(true);
                    } else {
                        listView.onRefreshComplete();
                    }
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    if (!TextUtils.isEmpty(keyword)) {
                        search(false);
                    } else {
                        listView.onRefreshComplete();
                    }
                }
            });
            listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int index = position - listView.getRefreshableView().getHeaderViewsCount();
                    SearchCoups.SearchCoupInfor info = Util.getItem(results, index);
                    if (info != null && !ButtonClickUtil.isFastDoubleClick(view)) {
                        RouterUtil.openCoupDetailFrom(mContext, String.valueOf(info.getBcpId()), 0, index, "个人主页搜索");
                    }
                }
            });
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(true);
                }
            });
        }
        if (editor != null) {
            editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search(true);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /** Starts a new search (fromStart) or loads the next page of the current one. */
    private void search(boolean fromStart) {
        if (fromStart) {
            keyword = editor == null ? null : editor.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.show(mContext, "请输入搜索内容");
                return;
            }
            pageNumber = 1;
        }
        final boolean first = fromStart;
        new SearchUserCoupsReq(memberId, keyword, pageNumber).request(this, first,
                new APIBase.ResponseListener<SearchCoups.SearchCoupResponse>() {
                    @Override
                    public void onSuccess(SearchCoups.SearchCoupResponse data, String rawResult, String bscode, String msg,
                                          boolean isSuccess) {
                        if (first) {
                            results.clear();
                        }
                        if (data != null && data.getCoupList() != null) {
                            results.addAll(data.getCoupList());
                            pageNumber++;
                        }
                        adapter.notifyDataSetChanged();
                        if (listView != null) {
                            listView.onRefreshComplete();
                        }
                        if (first && results.isEmpty()) {
                            ToastUtil.show(mContext, "没有找到相关妙招");
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (listView != null) {
                            listView.onRefreshComplete();
                        }
                        ToastUtil.show(mContext, TextUtils.isEmpty(errorMsg) ? "搜索失败，请稍后再试" : errorMsg);
                    }
                });
    }

    /** The post search limited to one member. */
    static class SearchUserCoupsReq extends APIBaseRequest<SearchCoups.SearchCoupResponse> {
        private final String memberId;
        private final String keyword;
        private final int pageNumber;
        private final int pageSize = 20;

        SearchUserCoupsReq(String memberId, String keyword, int pageNumber) {
            this.memberId = memberId;
            this.keyword = keyword;
            this.pageNumber = pageNumber;
        }

        @Override
        public String getUrl() {
            return APIConfig.SEARCH_COUP;
        }
    }
}
