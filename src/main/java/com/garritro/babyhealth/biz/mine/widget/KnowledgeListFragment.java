/*
 * Shows the user's collected knowledge items in a pull-to-refresh list, loading them page by page
 * through a FindCollecttedKnowledge request. The fragment is its own response and refresh
 * listener: the first load and each pull-up call loadData, onSuccess merges the page into the
 * favorites list and advances page, and the adapter reads that same list. The page counter also
 * decides whether an empty result shows the no-favorites tip or only marks the end of the list.
 * Tapping a row opens the audio or the article detail for that item.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindCollecttedKnowledge;
import com.garritro.babyhealth.api.knowledge.FindCollecttedKnowledge.CollectionKnowledge;
import com.garritro.babyhealth.api.knowledge.FindCollecttedKnowledge.CollectionKnowledgeData;
import com.garritro.lib.api.APIBase.ResponseListener;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KnowledgeListFragment extends BaseFragment implements ResponseListener<CollectionKnowledgeData>, OnRefreshListener2 {

    private BaseRefreshListView listView;

    private List<CollectionKnowledge> favorites;
    private KnowledgeListAdapter adapter;

    /**
     * Next page to request; while it is 1, the next success replaces the list instead of appending
     * to it.
     */
    private int page = 1;

    /**
     * Ends the list's refresh animation 500 ms later through a posted Runnable, and does nothing
     * before the view exists.
     */
    private void completeRefreshDelayed() {
        if (listView != null) {
            listView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 500);
        }
    }

    /**
     * Requests the current page, passing append through as the direction flag, with this fragment
     * receiving the result callbacks.
     */
    private void loadData(boolean append) {
        new FindCollecttedKnowledge(page).requestWithDirection(activity, append, true, this, this);
    }

    @Override
    public void onSuccess(CollectionKnowledgeData data, String url, String cacheKey, String title, boolean cache) {
        // favorites is only set in onViewCreated, so a response arriving before that is dropped
        // apart from ending the refresh.
        if (favorites != null) {
            // Page 1 replaces the list: e.g. after a pull-down sets page to 1, the old rows are
            // cleared, the new page is added and page becomes 2, so the next pull-up asks for page
            // 2.
            if (page == 1) {
                favorites.clear();
            }
            favorites.addAll(data.getCollectionPage().getContent());
            page++;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            listView.setLoadMore();
        }

        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    /**
     * A positive id removes the first item with that id, while an id of zero or less appends the
     * passed item instead. Either way the no-favorites tip is shown once the list is empty, and
     * the adapter is refreshed.
     */
    public void removeFavorite(int knowledgeId, CollectionKnowledge favoriteDeletedListener) {
        if (favorites != null && adapter != null) {
            if (knowledgeId > 0) {
                if (favorites.size() > 0) {
                    // Iterator.remove lets the item be dropped mid-loop without a
                    // ConcurrentModificationException, and the break limits removal to the first
                    // match.
                    for (Iterator<CollectionKnowledge> iterator = favorites.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().getKonwledgeId() == knowledgeId) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            } else {
                favorites.add(favoriteDeletedListener);
            }

            if (Util.getCount(favorites) == 0) {
                setRefreshViewContent(R.drawable.tip_no_favorite, activity.getResources().getString(R.string.no_favorite));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // A failed page still re-enables load-more and stops the refresh animation, leaving page
        // unchanged so the next pull-up asks for the same page again.
        listView.setLoadMore();

        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailureWithException(String url, Exception exception) {
        // Exceptions go to the shared error notifier rather than through the list handling in
        // onFailure.
        ResponseErrorNotifier.notifyError(this, url, exception);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting page makes the next onSuccess clear the list before adding the first page.
        page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Keeps the current page, which onSuccess has already advanced past the last one loaded.
        loadData(true);
    }

    @Override
    public int getContentView() {
        return R.layout.favorite_view;
    }


    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        listView = (BaseRefreshListView) rootView.findViewById(R.id.pull_refresh_view);

        // Only pulling from the end is enabled, so onPullUpToRefresh drives paging while the first
        // page comes from the loadData call at the end of this method.
        listView.setRefreshMode(Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);

        listView.setOnRefreshListener(this);

        // The list is created here and shared with the adapter, so onSuccess and removeFavorite
        // change the rows by editing it and calling notifyDataSetChanged.
        favorites = new ArrayList<CollectionKnowledge>();
        adapter = new KnowledgeListAdapter(getActivity(), favorites);
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));

        listView.getRefreshableView().setOnItemClickListener(new OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                VdsAgent.onItemClick(this, parent, v, position, id);
                StatisticsUtil.onItemClick(parent, v, position, id);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // Header views take ListView positions, so they are subtracted to index favorites;
                // the null check below skips positions for which Util.getItem yields no item.
                position -= listView.getRefreshableView().getHeaderViewsCount();
                CollectionKnowledge favorite = Util.getItem(favorites, position);
                if (favorite != null) {
                    if (favorite.getKtype() == 5) {
                        //音频
                        RouterUtil.openAudioDetailById(favorite.getKonwledgeId());
                    } else {
                        // The id goes through a one-item list and is passed on as a string,
                        // together with the adjusted position and the referrer tag colleck.
                        List<Integer> commons = new ArrayList<>();
                        commons.add(favorite.getKonwledgeId());
                        RouterUtil.openKnowledgeDetailWithRefer(getActivity(), String.valueOf(commons.get(0)), position, "colleck");
                    }
                }
            }
        });

        loadData(false);
    }

    @Override
    public void refresh() {
        // Reloads without resetting page, so it requests the page after the last one loaded, and
        // onSuccess appends it unless page is still 1.
        loadData(false);
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();

        // After the base handling, the list's refresh animation is ended on the 500 ms delay.
        completeRefreshDelayed();
    }

    @Override
    public void showEmptyContentView() {
        // Before any page has loaded, the whole view shows the no-favorites tip; after that, an
        // empty page only marks the list as having no more data.
        if (page == 1) {
            setRefreshViewContent(R.drawable.tip_no_favorite, activity.getResources().getString(R.string.no_favorite));
        } else {
            if (listView != null) {
                listView.setLoadNoData();
            }
        }
    }
}
