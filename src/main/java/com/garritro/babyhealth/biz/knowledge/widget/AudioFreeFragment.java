/*
 * List fragment for free audio items, shown through AudioHistoryAdapter with caching turned off. A
 * successful response fills the list from its ks entries. Tapping a row opens that audio's detail
 * page unless the tap follows the previous one too quickly or the item's kid is 0. The audio id is
 * read from the arguments under KEY_AUDIO_ID when the view is created.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.babyhealth.biz.knowledge.adapter.AudioHistoryAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 免费音频列表
 */

public class AudioFreeFragment extends BaseRefreshFragment<GetmoreAudioknowlegesByType.AudioHistoryResult, GetmoreAudioknowlegesByType.AudioHistoryResponseData> {

    public static final String KEY_AUDIO_ID = "audioId";

    private int audioId;

    /**
     * Stores the id under KEY_AUDIO_ID, which onViewCreated reads back, defaulting to 0.
     */
    public static AudioFreeFragment newInstance(int id) {
        AudioFreeFragment fragment = new AudioFreeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_AUDIO_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // Clears the refresh view's top margin after the automatic refresh starts.
        setRefreshViewTopMargin(0);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new AudioHistoryAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click is reported to VdsAgent before the fast-double-click check, so taps that are
        // then ignored are reported too.
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        GetmoreAudioknowlegesByType.AudioHistoryResult topic = (GetmoreAudioknowlegesByType.AudioHistoryResult) parent.getAdapter().getItem(position);
        if (topic != null) {
            // Rows whose kid is 0 are not opened.
            if (topic.getKid() != 0) {
                RouterUtil.openAudioDetailById(topic.getKid());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        audioId = getArguments() != null ? getArguments().getInt(KEY_AUDIO_ID, 0) : 0;
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onSuccess(GetmoreAudioknowlegesByType.AudioHistoryResponseData responseData, String url, String method, String requestBodyJson, boolean isGzip) {
        // responseData is used without a null check, so it must not be null here.
        setItems(responseData.getKs());
    }
}
