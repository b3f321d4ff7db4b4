/*
 * Shows a single, non-pullable page of knowledge groups for premature babies, topped by an
 * optional letter header. initViews inflates the header and adds it, hidden, to the list;
 * onSuccess stores the response, fills the adapter and calls updateHeader, which shows the header
 * only when the response carries a letter. Clicking the header hands the stored letter to its own
 * process method. The responseData field is the state shared by the result callback, the header
 * update and the click handler.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.taglib.GetKnowledgeByPremature;
import com.garritro.babyhealth.api.taglib.ItemGroup;
import com.garritro.babyhealth.biz.knowledge.adapter.KnowledgeHotspotAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class KnowledgeByPrematureFragment extends BaseRefreshFragment<ItemGroup.KnowledgeLibGroupInfo, GetKnowledgeByPremature.GetKnowledgeByPrematureResponseData> {

    private View headerView = null;
    private TextView titleView = null;
    private TextView contentView = null;

    /**
     * Latest clearing response, kept so the header click can reach the letter after binding.
     */
    private GetKnowledgeByPremature.GetKnowledgeByPrematureResponseData responseData = null;

    /**
     * Hides the header when the response or its letter is missing; if the header has not been
     * inflated yet, the call does nothing.
     */
    private void updateHeader() {
        if (headerView == null || responseData == null || responseData.getLetter() == null) {
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
                // Each visibility change is mirrored to the GrowingIO agent.
                VdsAgent.onSetViewVisibility(headerView, View.GONE);
            }
            return;
        }
        headerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(headerView, View.VISIBLE);
        GetKnowledgeByPremature.KnowledgePrematureLetterInfo letter = responseData.getLetter();
        titleView.setText(letter.getTitle());
        contentView.setText(letter.getContent());
    }

    /**
     * Arguments are passed through unchanged; the code here reads none of them.
     */
    public static KnowledgeByPrematureFragment newInstance(Bundle bundle) {
        KnowledgeByPrematureFragment fragment = new KnowledgeByPrematureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseRefreshAdapter<ItemGroup.KnowledgeLibGroupInfo> createAdapter() {
        return new KnowledgeHotspotAdapter(activity, 16, 1);
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetKnowledgeByPremature();
    }

    @Override
    public Object getTitleString() {
        return R.string.knowledge_premature;
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Pulling is disabled, so the list is not paged or refreshed by gesture.
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A transparent selector and no divider make rows render flush with no press highlight.
        refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setDividerHeight(0);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Inflated without a parent so it can be added as a list header below.
        headerView = LayoutInflater.from(activity).inflate(R.layout.knowledge_premature_header, null);
        titleView = (TextView) headerView.findViewById(R.id.knowledge_premature_header_title);
        contentView = (TextView) headerView.findViewById(R.id.knowledge_premature_header_content);

        headerView.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          @Instrumented
                                          public void onClick(View v) {
                                              VdsAgent.onClick(this, v);
                                              StatisticsUtil.onClick(v);
                                              // Rapid repeat taps are dropped before the letter is
                                              // processed.
                                              if (ButtonClickUtil.isFastDoubleClick(activity)) {
                                                  return;
                                              }
                                              if (responseData != null && responseData.getLetter() != null) {
                                                  responseData.getLetter().process(activity);
                                              }
                                          }
                                      }
        );
        // Starts hidden so nothing shows until a response with a letter arrives.
        headerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(headerView, View.GONE);
        // Added as a list header so it scrolls together with the rows.
        refreshListView.getRefreshableView().addHeaderView(headerView);
    }

    @Override
    public void onSuccess(GetKnowledgeByPremature.GetKnowledgeByPrematureResponseData result, String url, String
            message, String errorMsg, boolean clearData) {
        // Only a clearing, non-null result replaces the data and header; every call still reaches
        // finishRefresh so the loading state ends.
        if (clearData && result != null) {
            responseData = result;
            setItems(result.getList());
            notifyAdapterChanged();

            // 显示信件内容
            updateHeader();
        }
        finishRefresh();
    }
}
