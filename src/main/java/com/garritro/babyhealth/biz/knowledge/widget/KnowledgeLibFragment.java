/*
 * Loads the knowledge library's group list for one user stage in a single request, with pull
 * disabled, and puts a search header above the list. gestation comes from the arguments or the
 * stored user status. It drives the request, the header's prompt text and the search page the
 * header opens. The header is added in initViews, while the page-view event and the row selector
 * are set in onViewCreated.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.taglib.ItemGroup;
import com.garritro.babyhealth.biz.knowledge.adapter.KnowledgeLibAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 知识库
 */
public class KnowledgeLibFragment extends BaseRefreshFragment<ItemGroup.KnowledgeLibGroupInfo, ItemGroup.ItemGroupResponseData> {

    /**
     * 0 picks the baby search prompt in the header; any other value picks the pregnancy prompt.
     */
    private int gestation;

    public static KnowledgeLibFragment newInstance(Bundle args) {
        KnowledgeLibFragment fragment = new KnowledgeLibFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int status = ProfileUtil.getUserStatus(BaseApplication.getContext());
        // Taken from the "gestation" argument, or the stored user status when there are no
        // arguments or the key is missing. Set before super.onCreate runs.
        gestation = getArguments() == null ? status : getArguments().getInt("gestation", status);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getTitleString() {
        return R.string.knowledge_lib;
    }

    @Override
    public BaseRefreshAdapter<ItemGroup.KnowledgeLibGroupInfo> createAdapter() {
        return new KnowledgeLibAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        return new ItemGroup(gestation);
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logged each time the view is created, so recreating the view logs another page view.
        StatisticsUtil.onEvent(getContext(), "know_base", "知识库pv");
        refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
    }

    @Override
    public void initViews() {
        super.initViews();

        View headerView = LayoutInflater.from(activity).inflate(R.layout.knowledge_lib_header, null);
        TextView title = (TextView) headerView.findViewById(R.id.knowledge_lib_header_title);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The double-click guard is keyed on the activity rather than the header view.
                if (ButtonClickUtil.isFastDoubleClick(activity)) {
                    return;
                }

                //跳转搜索页
                RouterUtil.openSearchStatus(true, gestation);
            }
        });
        if (gestation == 0) {
            title.setText(R.string.knowledge_lib_search_baby);
        } else {
            title.setText(R.string.knowledge_lib_search_pregnant);
        }

        // A ListView header takes list position 0, so list positions run one ahead of adapter item
        // indexes.
        refreshListView.getRefreshableView().addHeaderView(headerView);
    }

    @Override
    public void onSuccess(ItemGroup.ItemGroupResponseData responseData, String url, String errorCode, String message, boolean succeeded) {
        if (succeeded && responseData != null) {
            setItems(responseData.getList());
            notifyAdapterChanged();
        }

        // Called on every outcome so the refresh state ends even when the request fails.
        finishRefresh();
    }

}
