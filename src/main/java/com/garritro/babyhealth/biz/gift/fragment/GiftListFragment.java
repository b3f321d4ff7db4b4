/*
 * Shows a refreshable, paged list of gifts received by one user, with the user id taken from
 * fragment arguments. The base refresh fragment drives loading: it asks createRequest for a
 * GetMyGiftList built from its page counter and this user id, then passes the reply to onSuccess,
 * which hands the gifts to the adapter. Tapping a row opens the gift's animated image in a
 * single-photo preview.
 */
package com.garritro.babyhealth.biz.gift.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.gift.GetMyGiftList;
import com.garritro.babyhealth.biz.gift.adapter.GiftListAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 我的礼物列表
 */
public class GiftListFragment extends BaseRefreshFragment<GetMyGiftList.Gift, GetMyGiftList.GetMyGiftListRsp> {

    /**
     * Filled in onViewCreated, so any request created before that point carries null rather than
     * the argument value.
     */
    private String userId = null;

    /**
     * Factory method that stores the id under "uid", which onViewCreated reads back.
     */
    public static GiftListFragment newInstance(String userId) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle args = new Bundle();
        args.putString("uid", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // Runs after the base refresh so the refresh view's top margin ends at 0.
        setRefreshViewTopMargin(0);
    }

    @Override
    public BaseRefreshAdapter<GetMyGiftList.Gift> createAdapter() {
        return new GiftListAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // page comes from the base fragment and moves with paging; userId must already be set by
        // onViewCreated.
        return new GetMyGiftList(page, userId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setRefreshLayoutBackground(R.color.c2);
        setLoadMoreBackground(R.color.c2);

        // A missing arguments bundle or a missing "uid" both fall back to an empty string.
        userId = getArguments() != null ? getArguments().getString("uid", "") : "";

        setEmptyContent(R.drawable.tip_to_record, R.string.no_gift_list);

        final ListView listView = refreshListView.getRefreshableView();
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            VdsAgent.lambdaOnItemClick(parent, view1, position, id);
            // ListView positions include header views, so with one header a tap at position 1 maps
            // to item 0.
            position -= listView.getHeaderViewsCount();
            GetMyGiftList.Gift item = Util.getItem(adapter.getItems(), position);
            // A tap outside the item range, such as on a footer, yields null and is ignored.
            if (item != null) {
                RouterUtil.openPhotoPreviewSingle(item.getGiftGifImage());
            }
        });
    }

    @Override
    public void onSuccess(GetMyGiftList.GetMyGiftListRsp data, String message, String url, String cacheKey, boolean cacheData) {
        // A null reply leaves the current items as they are.
        if (data != null) {
            setItems(data.getGifts());
        }
    }

    @Override
    public void onFailureWithException(String message, Exception exception) {
    }

    @Override
    public Object getTitleString() {
        return "礼物";
    }
}
