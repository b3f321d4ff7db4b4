/*
 * Shows the signed-in user's comments in a pull-to-refresh list, using MyCommentAdapter for rows
 * and a GetMyCommentList request of 30 items per page. The base class's automatic first refresh is
 * switched off. Instead, onResume loads once, or shows the empty view for guests, guarded by
 * hasLoaded. Each result callback overridden here sets hasLoaded, so coming back to the fragment
 * later does not start another automatic load. Tapping a row opens the comment's skip model, or
 * shows a toast when it has none.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.GetMyCommentList;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 我的评论
 */
public class MyCommentFragment extends BaseRefreshFragment<GetMyCommentList.MyCommentData, GetMyCommentList.GetMyCommentListResponse> {

    private boolean hasLoaded = false;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before super so the flag is already in place when the base class's setup runs.
        setUseInitialRefresh(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
        setEmptyContent(R.drawable.tip_to_record, R.string.tip_no_data_comment);
        // Guests get no request, only the empty-state tip set just above.
        if (UserInforUtil.isGuest()) {
            showEmptyContentView();
        }
    }

    @Override
    public BaseRefreshAdapter<GetMyCommentList.MyCommentData> createAdapter() {
        return new MyCommentAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // The page number comes from the base fragment; the page size is fixed at 30.
        return new GetMyCommentList(page, 30);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads; later resumes keep whatever result was last shown.
        if (!hasLoaded) {
            if (UserInforUtil.isGuest()) {
                showEmptyContentView();
            } else {
                autoRefresh();
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        hasLoaded = true;
        super.onFailure(errorCode, msg);
    }

    @Override
    public void showConnectExceptionView(boolean clearData) {
        hasLoaded = true;
        super.showConnectExceptionView(clearData);
    }

    @Override
    public void showEmptyContentView() {
        hasLoaded = true;
        super.showEmptyContentView();
    }

    @Override
    public void onSuccess(GetMyCommentList.GetMyCommentListResponse response, String url, String id, String msg, boolean cache) {
        hasLoaded = true;
        // Hands the response list straight to the adapter through setItems instead of calling the
        // base onSuccess.
        setItems(response.getList());
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        super.onItemClick(parent, view, position, id);
        // List positions include header views, so the header count is subtracted first. With one
        // header, position 1 maps to item 0.
        GetMyCommentList.MyCommentData itemData = getItem(position - refreshListView.getRefreshableView().getHeaderViewsCount());
        if (itemData != null) {
            if (!TextUtils.isEmpty(itemData.getSkipModel())) {
                ComponentModelUtil.openSkipFromJson(activity, itemData.getSkipModel());
            } else {
                // A comment without a skip model cannot open anything, so the user is told there
                // is no link.
                ToastUtil.show(activity, R.string.no_service_link);
            }
        }
    }
}
