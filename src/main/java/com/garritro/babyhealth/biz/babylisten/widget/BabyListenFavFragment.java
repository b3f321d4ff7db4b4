/*
 * Lists the user's collected albums, reusing the paging and list handling of MyCollectFragment and
 * supplying its own adapter, request and item click. It registers with EventBus once the view is
 * created and unregisters in onDestroy. While registered, collection add and delete events are
 * applied straight to the adapter, so the list follows changes made elsewhere without refetching.
 * A click opens the album detail page by resource id.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.GetAlbumCollection;
import com.garritro.babyhealth.api.mine.ListPageCollection;
import com.garritro.babyhealth.biz.mine.widget.MyCollectFragment;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏
 */
public class BabyListenFavFragment extends
        MyCollectFragment {

    private GetAlbumCollection albumCollection = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets a top margin of zero on the superclass's refresh view.
        setRefreshViewTopMargin(0);
    }

    @Override
    public Object getTitleString() {
        // Returns no title.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from events, so no event reaches a destroyed
        // fragment.
        EventBusUtil.unregister(this);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        // The adapter's own empty tip is turned off.
        BaseRefreshAdapter<ListPageCollection.CollectionData> adapter = new BabyListenAlbumCollectAdapter(activity);
        adapter.setEmptyTipEnabled(false);
        return adapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        // One request object is reused, and only its page number is updated before each load, so
        // page is read from the superclass's paging state every time.
        if (albumCollection == null) {
            albumCollection = new GetAlbumCollection(page, 10);
        }
        albumCollection.setPageNumber(page);
        return albumCollection;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        VdsAgent.onItemClick(this, parent, view, pos, id);
        // Subtracts the list's header rows so pos maps to an adapter index.
        int position = pos - refreshListView.getRefreshableView().getHeaderViewsCount();
        ListPageCollection.CollectionData data = getItem(position);
        if (data != null) {
            RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail",
                    "id", data.getResourceId()));
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Registration happens here and is undone in onDestroy, so events only arrive once the
        // list view exists.
        EventBusUtil.register(this);
        setLoadMoreBackground(R.color.c2);
    }

    /**
     * 根据收藏增删事件同步列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncListData(AddDeleteEvent event) {
        // Events can arrive before the adapter is created, and those are ignored.
        if (event == null || adapter == null) {
            return;
        }
        // A delete removes only the first item whose resource id matches, and stops there; items
        // with a null resource id are never matched.
        if (!event.isAdd() && adapter.getCount() > 0) {
            Iterator<ListPageCollection.CollectionData> iterator = adapter.getItems().iterator();
            while (iterator.hasNext()) {
                ListPageCollection.CollectionData data = iterator.next();
                if (data != null && data.getResourceId() != null && data.getResourceId().equals(event.getResourceId())) {
                    iterator.remove();
                    notifyAdapterChanged();
                    break;
                }
            }
        } else if (event.isAdd()) {
            String jsonContent = event.getJsonContent();
            if (!TextUtils.isEmpty(jsonContent)) {
                // An add event carries the item as JSON; it is appended to the end of the list,
                // and an empty or unparseable payload is ignored.
                ListPageCollection.CollectionData data = Util.parseJson(jsonContent, ListPageCollection.CollectionData.class);
                if (data != null) {
                    adapter.addItem(data);
                    notifyAdapterChanged();
                }
            }
        }
    }


    @Override
    public void onSuccess(ListPageCollection.ListPageCollectionResponse data,
                          String requestId, String businessId, String extra, boolean isCache) {
        if (data != null) {
            // Passes the collection list of each response to setItems.
            setItems(data.getCollectionList());
        }
    }
}
