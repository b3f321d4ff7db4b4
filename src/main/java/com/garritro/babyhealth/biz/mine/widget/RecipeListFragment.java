/*
 * Shows a paged list of favourite recipes in a pull-to-refresh list and loads more rows when the
 * user pulls up from the end. onViewCreated sets up the list, builds the adapter and requests page
 * 1. Each successful response appends that page's content to the shared recipeList and advances
 * pageIndex. refresh() resets pageIndex to 1, so the next result replaces the list instead of
 * extending it. Tapping an item opens the recipe detail screen, and updateRecipe lets other code
 * remove or append entries in place.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetFavoriteRecipeListReq;
import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecipeListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        APIBase.ResponseListener, PullToRefreshBase.OnRefreshListener2 {

    protected BaseRefreshListView listView;

    protected RecipeListAdapter adapter;

    /**
     * Next page to request, starting at 1. It only increments after a successful load, so a failed
     * load asks for the same page again.
     */
    protected int pageIndex = 1;

    protected List<GetUserRecipeListReq.RecipeInfor> recipeList;

    /**
     * Id chosen in onItemClick for the last tapped recipe; it stays 0 until a tap happens.
     */
    private int selectedId = 0;

    @Override
    public void onSuccess(Object requestData, String cacheKey, String url, String took, boolean isCache){
        // Casts the payload to the user recipe list response type, which is how the favourite
        // request's result is read here.
        onRecipeListLoaded((GetUserRecipeListReq.GetUserRecipeListRsp) requestData, cacheKey,url, took, isCache);
    }

    @Override
    public int getContentView() {
        return R.layout.recipe_list_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (BaseRefreshListView) view.findViewById(R.id.pull_refresh_view);
        // Only pulling from the end is enabled, so onPullDownToRefresh can stay empty while
        // pulling up fetches the next page.
        listView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        listView.setOnRefreshListener(this);
        // initViews is empty here. initAdapter must run before setLoading below, because it
        // creates both the adapter and recipeList.
        initViews();
        initAdapter();
        adapter.setLoading(true);
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        listView.getRefreshableView().setOnItemClickListener(this);
        // Passes scroll=false for the first request, unlike the pull-up path, which passes true.
        loadRecipes(false);
    }

    public int getSelectedId() {
        return selectedId;
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();
        if (listView != null){
            // Ends the refresh animation after a 500 ms delay rather than at once.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void showEmptyContentView() {
        // On page 1 nothing has loaded yet, so the whole view shows the no-favourite tip. On later
        // pages the list only switches to its no-more-data state.
        if (pageIndex == 1){
            setRefreshViewContent(R.drawable.tip_no_favorite, activity.getResources().getString(R.string.no_favorite));
        } else {
            if (listView != null){
                listView.setLoadNoData();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadRecipes(true);
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        loadRecipes(false);
    }

    public void onRecipeListLoaded(GetUserRecipeListReq.GetUserRecipeListRsp rsp, String cacheKey, String url, String took, boolean isCache) {
        // Page 1 means a fresh load or a refresh, so old rows are dropped before the new ones are
        // added. For example, after refresh() the list holds only the first page's content and
        // pageIndex becomes 2.
        if (pageIndex == 1) {
            recipeList.clear();
        }
        recipeList.addAll(rsp.getPage().getContent());
        pageIndex++;

        listView.setLoadMore();
        if (adapter != null) {
            adapter.setLoading(false);
            adapter.notifyDataSetChanged();
        }
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // pageIndex is left unchanged on failure, so the next pull-up retries the same page. The
        // list and adapter still leave their loading state.
        if (listView != null) {
            listView.setLoadMore();
            listView.onRefreshComplete();
        }

        if (adapter != null) {
            adapter.setLoading(false);
            adapter.notifyDataSetChanged();
        }
    }

    public void loadRecipes(boolean scroll) {
        // The request is built from the current pageIndex, and this fragment is passed as both
        // listener arguments.
        new GetFavoriteRecipeListReq(pageIndex).requestWithDirection(activity, scroll, true, this, this);
    }

    public void initAdapter() {
        // Creates the list that onRecipeListLoaded and updateRecipe fill, and hands it to the
        // adapter together with getEmptyTextRes for the empty text.
        recipeList = new ArrayList<>();
        adapter = new RecipeListAdapter(getActivity(), recipeList, getEmptyTextRes());
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        VdsAgent.onItemClick(this, parent, itemView, position, id);
        StatisticsUtil.onItemClick(parent, itemView, position, id);
        if (ButtonClickUtil.isFastDoubleClick(itemView)) {
            return;
        }
        if (adapter == null) {
            return;
        }

        // ListView positions include header rows, so the header count is subtracted to get the
        // recipeList index. With one header, position 3 maps to index 2.
        int headerViewSize = listView.getRefreshableView().getHeaderViewsCount();

        GetUserRecipeListReq.RecipeInfor item = Util.getItem(recipeList, position - headerViewSize);
        if (item != null) {
            selectedId = item.getId();
            // recipeId is used when it is set and differs from id. For example, id 12 with
            // recipeId 40 opens 40, while recipeId 0 keeps 12.
            if (item.getRecipeId() != 0 && item.getId() != item.getRecipeId()) {
                selectedId = item.getRecipeId();
            }
            StatisticsUtil.onGioEventKnowledgeDetailPageView("\u98df\u8c31",
                    item.getName(), String.valueOf(selectedId), "\u98df\u8c31");
            RouterUtil.openRecipeDetailWithData(selectedId, item);
        }
    }

    /**
     * Text resource for the adapter's empty state, overridable; here it is the no-favourite
     * string.
     */
    public int getEmptyTextRes(){
        return R.string.no_favorite;
    }

    public void initViews(){
    }

    /**
     * A positive recipeId removes the first row whose getId equals it; this matches on id, not
     * recipeId. A zero or negative recipeId appends recipeInfor instead. Nothing happens until
     * initAdapter has run.
     */
    public void updateRecipe(int recipeId, GetUserRecipeListReq.RecipeInfor recipeInfor){
        if (recipeList == null || adapter == null){
            return;
        }
        if (recipeId > 0){
            if (recipeList.size() > 0){
                Iterator<GetUserRecipeListReq.RecipeInfor> iterator = recipeList.iterator();
                while (iterator.hasNext()){
                    if (iterator.next().getId() == recipeId){
                        iterator.remove();
                        break;
                    }
                }
            }
        } else {
            recipeList.add(recipeInfor);
        }
        adapter.notifyDataSetChanged();
    }

}
