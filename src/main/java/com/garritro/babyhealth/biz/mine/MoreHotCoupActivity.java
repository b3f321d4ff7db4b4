package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.api.coup.GetHotCoupListReq;
import com.garritro.babyhealth.biz.knowledge.widget.CoupListAdapter;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lists further hot coups for one selectId, reusing MyCoupActivity's list, adapter and paging
 * fields.
 */
public class MoreHotCoupActivity extends MyCoupActivity {

    private int selectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so any loadHotCoups call made from there already has it.
        selectId = getIntent().getIntExtra("select_id", 0);
        super.onCreate(savedInstanceState);
        if (adapter != null) {
            adapter.setSelectId(selectId);
        }
    }

    @Override
    public void onLoadMore() {
        // Only one further page is fetched. Load more requests while page is 1; after that,
        // refreshView.e() is called instead.
        if (page == 1) {
            super.onLoadMore();
        } else {
            if (refreshView != null) {
                refreshView.e();
            }
        }
    }

    @Override
    protected void loadHotCoups(boolean useCacheFirst) {
        // The list and adapter are created on the first load only; later loads append to the same
        // list.
        if (coups == null) {
            coups = new ArrayList<>();
            adapter = new CoupListAdapter(this, coups, false, "knowledge");
            ((ListView) refreshView.getRefreshableView()).setAdapter(adapter);
            adapter.setLoading(true);
            adapter.setSelectId(selectId);
        }
        new GetHotCoupListReq(selectId, page).requestWithDirection(context, useCacheFirst, true, this, new APIBase.ResponseListener<GetHotCoupListReq.HotCoupListRsp>() {
            @Override
            public void onSuccess(GetHotCoupListReq.HotCoupListRsp data, String msg, String url, String desc, boolean cache) {
                onHotCoupsLoaded(data, msg, url, desc, cache);
            }

            public void onHotCoupsLoaded(GetHotCoupListReq.HotCoupListRsp data, String msg, String url, String desc, boolean cache) {
                FindCoupPageByKidRequest.FindMyCoupPageResponseData.CoupPage page = data.getHotCoupPage();
                // An empty or missing page adds nothing and leaves page unchanged, so the same
                // page is requested again.
                if (page != null && Util.getCount(page.getContent()) > 0) {
                    for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail : page.getContent()) {
                        coupDetail.setIsHot(true);
                    }
                    // the first page skips the hot coups already shown
                    if (MoreHotCoupActivity.this.page == 1) {
                        Iterator<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> iter = page.getContent().iterator();
                        int i = 0;
                        // Drops at most the first five items. For example, 12 items yield 7 and 3
                        // items yield none, yet page still advances.
                        while (iter.hasNext() && i < 5) {
                            iter.next();
                            iter.remove();
                            i++;
                        }
                    }
                    coups.addAll(page.getContent());
                    MoreHotCoupActivity.this.page++;
                }
                // Success and failure both clear the loading state and finish the refresh view.
                if (adapter != null) {
                    adapter.setLoading(false);
                    adapter.notifyDataSetChanged();
                }
                if (refreshView != null) {
                    refreshView.c();
                    refreshView.n();
                }
            }

            @Override
            public void onFailure(int e, String errorMsg) {
                if (refreshView != null) {
                    refreshView.c();
                    refreshView.n();
                }
                if (adapter != null) {
                    adapter.setLoading(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        super.onRetry();
    }

    public static void start(Context ctx, int selectId) {
        Intent intent = new Intent(ctx, MoreHotCoupActivity.class);
        intent.putExtra("select_id", selectId);
        ctx.startActivity(intent);
    }

    @Override
    public Object getTitleText() {
        return "更多热门妙招";
    }
}
