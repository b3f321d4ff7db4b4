/*
 * Paged list of audio topics of one type, driven by the base refresh fragment. newInstance puts
 * the type into the arguments. onViewCreated reads it back after the base setup and also hands it
 * to an existing adapter through setSourceType. createAdapter and createRequest read the type
 * field, and createRequest pairs it with the base page value. onSuccess passes each valid page to
 * setItems and switches to the no-data state when the response reports no next page.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.audio.AudioTopicListReq;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.babyhealth.biz.vip.adapter.VipAudioAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;

/**
 * 音频专题列表
 */
public class VipAudioListFragment
        extends BaseRefreshFragment<GetmoreAudioknowlegesByType.AudioTopicData, AudioTopicListReq.AudioTopicListRsp> {
    private int type;

    /**
     * The type travels in the arguments Bundle under "type", which onViewCreated reads back.
     */
    public static VipAudioListFragment newInstance(int type) {
        VipAudioListFragment fragment = new VipAudioListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // Resets the refresh view's top margin to 0 after the base auto-refresh has run.
        setRefreshViewTopMargin(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read only after super.onViewCreated, so the type is pushed to an existing adapter on the
        // next lines as well.
        type = getArguments().getInt("type");
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
        if (adapter != null) {
            ((VipAudioAdapter)adapter).setSourceType(type);
        }
    }

    @Override
    public BaseRefreshAdapter<GetmoreAudioknowlegesByType.AudioTopicData> createAdapter() {
        return new VipAudioAdapter(activity, type);
    }

    @Override
    public APIBaseRequest createRequest() {
        return new AudioTopicListReq(page, type);
    }

    @Override
    public void onSuccess(AudioTopicListReq.AudioTopicListRsp data, String url, String apiName, String requestMethod, boolean isDataValid) {
        // An invalid or null response leaves the current items untouched.
        if (isDataValid && data != null) {
            setItems(data.getAudioTopicList());
            if (!data.hasNext()) {
                showNoDataState();
            }
        }
    }
}
