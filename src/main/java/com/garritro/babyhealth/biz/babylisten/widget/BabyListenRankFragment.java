/*
 * Ranking list screen built on BaseRefreshFragment, which pages through AlbumRankApi ten items at
 * a time and displays rows with BabyListenRankAdapter. onSuccess applies a response only when its
 * cache flag is set, and then switches the list to its no-more-data state if the response has no
 * next page.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.AlbumRankApi;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;

public class BabyListenRankFragment extends BaseRefreshFragment<AlbumRankApi.AlbumRanksBean, AlbumRankApi.AlbumRankResponse> {
    @Override
    public Object getTitleString() {
        // No title string is supplied.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshLayoutBackground(R.color.c2);
        setLoadMoreBackground(R.color.c2);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new BabyListenRankAdapter(getActivity());
    }

    @Override
    public APIBaseRequest createRequest() {
        // page is the fragment's current page number; each request asks for 10 items.
        return new AlbumRankApi(page, 10);
    }

    @Override
    public void onSuccess(AlbumRankApi.AlbumRankResponse response, String url, String tag, String resultData, boolean cache) {
        // Responses whose cache flag is false are not applied here.
        if (cache && response != null) {
            setItems(response.getAlbumRanks());
            if (!response.isHasNext()) {
                refreshListView.setLoadNoData();
            }
        }
    }
}
