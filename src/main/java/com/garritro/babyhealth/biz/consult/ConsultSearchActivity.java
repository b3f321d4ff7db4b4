/*
 * Runs an expert search screen made of a search box, wrapped keyword chips for saved history and
 * server-supplied hot keywords, and a paged list of expert results. A search starts from the
 * search button, the keyboard enter key or a tapped chip. Each of these sets keyword and calls
 * search, which moves the keyword to the head of the history, resets to page 1 unless more results
 * are being loaded, and sends the shared request object. The success callback then appends results
 * and advances pageNumber. updateViewVisibility switches between the result list and the keyword
 * groups. History is read from a cache file in onCreate and written back in onPause.
 */
package com.garritro.babyhealth.biz.consult;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ConsultGetHotSearchKeyword;
import com.garritro.babyhealth.api.consult.ConsultGetSelectExpert;
import com.garritro.babyhealth.api.consult.ConsultSearchExpert;
import com.garritro.babyhealth.api.consult.ConsultSearchKeyword;
import com.garritro.babyhealth.api.consult.ExpertInfo;
import com.garritro.babyhealth.biz.consult.adapter.ConsultExpertAdapter;
import com.garritro.babyhealth.biz.consult.adapter.ConsultSearchKeywordAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ConsultSearchBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.ClearEditTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 专家搜索页
 *
 */
@Route(path = "/consult/search")
public class ConsultSearchActivity extends BaseActivity<ConsultSearchBinding> implements APIBase.ResponseListener<ConsultGetHotSearchKeyword.ConsultHotKeywordRspData>, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, TextWatcher {

    /**
     * File name under the app cache directory; onCreate joins the two into searchCachePath.
     */
    private static final String SEARCH_CACHE_NAME = "consult_search_expert";

    /**
     * Number of hot keywords asked from the server in requestHotKeywords.
     */
    private static final int HOT_KEYWORD_COUNT = 14;

    /**
     * addToHistory trims historyList to this many entries, dropping the oldest from the tail.
     */
    private static final int MAX_HISTORY_SIZE = 10;

    /**
     * Filled from the "keyword" extra before onCreate builds the request. Every search trigger
     * overwrites it with the text to search.
     */
    @Autowired(name = "keyword")
    String keyword;

    private RecyclerView hotKeywordView;
    private ConsultSearchKeywordAdapter<ConsultSearchKeyword> hotKeywordAdapter;


    private RecyclerView historyKeywordView;
    private ConsultSearchKeywordAdapter<ConsultSearchKeyword> historyKeywordAdapter;

    /**
     * Chip items derived from historyList, numbered from 1 in list order. They are rebuilt in
     * place and then followed by notifyDataSetChanged.
     */
    private List<ConsultSearchKeyword> historyKeywords;

    /**
     * Raw history strings, newest first. This list is the one read from and written to the cache
     * file.
     */
    private List<String> historyList;

    private String searchCachePath;

    private BaseRefreshListView refreshListView;
    private ConsultExpertAdapter expertAdapter;
    /**
     * Page to request next. It is reset to 1 by a new search and incremented after each successful
     * page, and showEmptyContentView only acts while it is 1.
     */
    private int pageNumber = 1;

    private boolean initialLoad = true;

    /**
     * True from the moment a non-empty keyword is searched until the input is cleared; refresh
     * uses it to choose what to reload.
     */
    private boolean isSearching = false;

    /**
     * One request object is reused for every page, and its keyword and page number are updated
     * before each send.
     */
    private ConsultSearchExpert searchExpertRequest;

    private ClearEditTextView searchEditText;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the audit switch on, the screen closes before any view or listener is wired.
        if (BaseApplication.isAuditSwitchOn()) {
            finish();
            return;
        }

        searchEditText = dataBinding.searchInput;
        // Pairs with onSearchKey: the IME shows a search action, and the resulting enter key
        // triggers the search.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnKeyListener((v, keyCode, event) -> ConsultSearchActivity.this.onSearchKey(v, keyCode, event));
        searchEditText.setOnTouchListener((v, event) -> ConsultSearchActivity.this.onEditTouch(v, event));

        refreshListView = dataBinding.refreshListView;
        // Only pulling from the end is enabled, which loads the next page through
        // onPullUpToRefresh; onPullDownToRefresh is empty.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setOnItemClickListener(this);
        refreshListView.setOnRefreshListener(this);
        refreshListView.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.c2);
        expertAdapter = new ConsultExpertAdapter(mContext);
        refreshListView.getRefreshableView().setAdapter(expertAdapter);

        hotKeywordView = dataBinding.resultList;
        historyKeywordView = dataBinding.historyList;

        searchCachePath = getCacheDir().getPath() + File.separator + SEARCH_CACHE_NAME;
        // History must be loaded before the adapter is created, because the adapter is built from
        // historyKeywords.
        loadSearchHistory();
        if (historyKeywordAdapter == null) {
            historyKeywordAdapter = createKeywordAdapter(historyKeywordView, historyKeywords);
        }
        // The response comes back to this activity's own onSuccess, onFailure and
        // onFailureWithException.
        requestHotKeywords();

        // Built with the injected keyword, which may be null; onCreate itself sends no search.
        searchExpertRequest = new ConsultSearchExpert(keyword);

        adjustRefreshViewTopMargin(Util.dpToPixel(mContext, 50));

    }

    private void requestHotKeywords() {
        ConsultGetHotSearchKeyword api = new ConsultGetHotSearchKeyword(HOT_KEYWORD_COUNT);
        api.request(mContext, this);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.consult_search;
    }

    @Override
    public void finish() {
        // Hides the keyboard tied to the search box before the activity closes.
        Util.hideInputMethod(mContext, searchEditText);
        super.finish();
    }

    /**
     * 清空搜索历史按钮点击事件
     *
     * @param view 清空搜索历史按钮
     */
    public void onClearHistoryClick(View view) {
        // Empties the in-memory list, the cache file and the chip items, then hides the history
        // group. onPause later writes the empty list back.
        if (historyList != null) {
            historyList.clear();
        }
        FileUtil.clearSearchCache(searchCachePath);
        if (historyKeywords != null) {
            historyKeywords.clear();
        }
        if (historyKeywordAdapter != null) {
            historyKeywordAdapter.notifyDataSetChanged();
        }
        if (dataBinding != null) {
            dataBinding.hintGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 取消按钮点击事件
     *
     * @param view 取消按钮
     */
    public void onBackClick(View view) {
        Util.hideSoftInputKeyboard(mContext);
        onBackPressed();
    }

    /**
     * 搜索按钮点击事件
     *
     * @param view 搜索按钮
     */
    public void onSearchClick(View view) {
        // Takes the text even when it is empty; search then shows the hint toast instead of
        // sending a request.
        if (searchEditText != null) {
            keyword = searchEditText.getEditableText().toString();
        }
        search(false);
    }

    /**
     * Builds a chip adapter whose clicks go to onKeywordClick. When recyclerView is null, no
     * layout manager or adapter is attached, but the adapter is still returned.
     */
    private ConsultSearchKeywordAdapter<ConsultSearchKeyword> createKeywordAdapter(RecyclerView recyclerView, List<ConsultSearchKeyword> items) {
        ConsultSearchKeywordAdapter<ConsultSearchKeyword> adapter = new ConsultSearchKeywordAdapter<>(items, R.layout.flex_box_keyword_item, v -> {
            onKeywordClick(v);
        });
        if (recyclerView != null) {
            // Chips flow left to right, wrap onto new lines, start at the left edge and are
            // centred vertically in each line.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setAlignItems(AlignItems.CENTER);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        return adapter;
    }

    /**
     * 关键字点击处理
     *
     * @param v 被点击的关键字View
     */
    private void onKeywordClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Relies on the clicked chip view carrying its ConsultSearchKeyword as the tag; a view
        // without a tag does nothing.
        ConsultSearchKeyword item = (ConsultSearchKeyword) v.getTag();
        if (item != null) {
            keyword = item.getKeyword();
            if (searchEditText != null && !TextUtils.isEmpty(keyword)) {
                searchEditText.setText(keyword);
                // Places the cursor after the last character of the keyword copied into the box.
                Util.setSelection(searchEditText, keyword.length());
            }
            search(false);
        }
    }

    /**
     * 搜索输入框按键监听
     *
     * @param v       View
     * @param keyCode 键值
     * @param event   KeyEvent
     * @return 是否消费掉event
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the key-up half of enter searches, so a single press sends one request, not
            // two.
            if (event.getAction() == KeyEvent.ACTION_UP) { // 虚拟键盘的回车键
                if (!TextUtils.isEmpty(searchEditText.getText())) {
                    keyword = searchEditText.getEditableText().toString();
                    search(false);
                } else {
                    ToastUtil.show(mContext, R.string.search_hint);
                }
            }
        }
        // Returning false leaves the key event unconsumed, so the view's default key handling
        // still runs.
        return false;
    }

    /**
     * Rebuilds both history lists from the cache file. For example, a file holding "a" and "b"
     * gives chips (0, 1, "a") and (0, 2, "b").
     */
    private void loadSearchHistory() {
        if (historyKeywords != null) {
            historyKeywords.clear();
        } else {
            historyKeywords = new ArrayList<>();
        }

        if (historyList != null) {
            historyList.clear();
        }
        historyList = FileUtil.readSearchCache(searchCachePath);
        // A missing or unreadable cache becomes an empty list, so later calls never see
        // historyList as null.
        if (historyList == null) {
            historyList = new LinkedList<>();
        }

        if (historyList.size() > 0) {
            int key = 1;
            for (String item : historyList) {
                ConsultSearchKeyword searchKeyword = new ConsultSearchKeyword(0, key, item);
                historyKeywords.add(searchKeyword);
                key += 1;
            }
        }
    }

    /**
     * EditText点击事件
     *
     * @param v     View
     * @param event MotionEvent
     * @return 是否消费掉event
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        searchEditText.setCursorVisible(true);

        // Returns false so the normal touch handling of the edit box, such as focus, still happens
        // after the cursor is shown.
        return false;
    }

    /**
     * isPullUp false starts a new search from page 1; true fetches the next page for the same
     * keyword. An empty keyword only shows a toast and changes no state.
     */
    private void search(boolean isPullUp) {
        Util.hideSoftInputKeyboard(mContext);

        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show(mContext, R.string.search_hint);
            return;
        }

        isSearching = true;

        // Runs for pull-ups too; when the keyword is already first in the history this returns
        // without any change.
        addToHistory(historyList, keyword);
        if (searchExpertRequest != null) {
            // A new search drops old results. A pull-up keeps pageNumber, which the last success
            // already advanced to the next page.
            if (!isPullUp) {
                pageNumber = 1;
                searchExpertRequest.setPageNumber(pageNumber);
                if (expertAdapter != null) {
                    expertAdapter.clear();
                }
            }
            searchExpertRequest.setKeyWord(keyword);
            searchExpertRequest.request(mContext, true, this, new APIBase.ResponseListener<ConsultGetSelectExpert.ConsultGetSelectExpertRspData>() {
                @Override
                public void onSuccess(ConsultGetSelectExpert.ConsultGetSelectExpertRspData data, String url, String errorCode, String errorDescription, boolean success) {
                    // Failed responses and responses arriving while the activity is finishing are
                    // dropped after the spinner is stopped; the page number only advances on success.
                    if (!success || data == null || isFinishing()) {
                        if (refreshListView != null) {
                            refreshListView.onRefreshComplete();
                        }
                        return;
                    }
                    // For example, after page 1 loads, pageNumber becomes 2 and is stored in the
                    // request, so the next pull-up asks for page 2.
                    ++pageNumber;
                    searchExpertRequest.setPageNumber(pageNumber);

                    if (expertAdapter != null) {
                        expertAdapter.addItems(data.getList());
                        expertAdapter.notifyDataSetChanged();
                    }

                    if (refreshListView != null) {
                        // The footer becomes a load-more trigger while the server reports further
                        // pages, and a no-more-data footer otherwise.
                        if (data.getHasNext()) {
                            refreshListView.setLoadMore();
                        } else {
                            refreshListView.setLoadNoData();
                        }
                        refreshListView.onRefreshComplete();
                    }
                    // Re-evaluated after every page, so the list replaces the keyword groups once
                    // any result is present.
                    updateViewVisibility();
                }

                @Override
                public void onFailure(int errorCode, String errorDescription) {
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                }

                @Override
                public void onFailureWithException(String errorDescription, Exception e) {
                    // Here this refers to the anonymous listener, not the activity.
                    ResponseErrorNotifier.notifyError(this, errorDescription, e);
                }
            });
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Offline, no request is sent and the pull spinner is stopped 500 ms later by
        // scheduleRefreshComplete.
        if (isNetworkAvailable(true)) {
            search(true);
        } else {
            scheduleRefreshComplete();
        }
    }

    private void scheduleRefreshComplete() {
        if (refreshListView != null) {
            // The completion runs through the view's message queue 500 ms after the pull, not
            // immediately.
            refreshListView.postDelayed(() -> {
                ConsultSearchActivity.this.completeRefresh();
            }, 500);
        }
    }

    private void completeRefresh() {
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Acts only when the text becomes empty. It drops results, ends the searching state and brings
     * back the keyword groups; typing text never starts a search by itself.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            isSearching = false;
            if (expertAdapter != null) {
                expertAdapter.clear();
                expertAdapter.notifyDataSetChanged();
            }
            if (mRefreshView != null) {
                mRefreshView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mRefreshView, View.GONE);
            }
            updateViewVisibility();
        }
    }

    /**
     * Moves keyword to the head using an exact equals match. For example, [b, a, c] with "a"
     * becomes [a, b, c], and a new keyword added to 10 entries pushes the tenth one out.
     */
    private void addToHistory(List<String> list, String keyword) {
        if (list != null) {
            int i = 0;
            for (; i < list.size(); i++) {
                String item = list.get(i);
                if (item != null && item.equals(keyword)) {
                    // A keyword already first returns early, so the chips are not rebuilt.
                    if (i == 0) {
                        return;
                    } else {
                        list.remove(i);
                        break;
                    }
                }
            }

            list.add(0, keyword);

            while (list.size() > MAX_HISTORY_SIZE) {
                list.remove(list.size() - 1);
            }

            if (list.size() > 0 && historyKeywords != null) {
                historyKeywords.clear();
                // Chip keys are renumbered from 1 to match the new order.
                int key = 1;
                for (String item : list) {
                    ConsultSearchKeyword searchKeyword = new ConsultSearchKeyword(0, key, item);
                    historyKeywords.add(searchKeyword);
                    key += 1;
                }

                if (historyKeywordAdapter != null) {
                    historyKeywordAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onSuccess(ConsultGetHotSearchKeyword.ConsultHotKeywordRspData data, String url, String errorCode, String errorDescription, boolean success) {
        // Late responses are ignored once the activity is finishing or its binding is gone.
        if (this.isFinishing() || this.dataBinding == null) {
            return;
        }

        if (!success || data == null) {
            showConnectExceptionView(true);
        } else {
            if (!data.isEmpty()) {
                // Each non-empty response creates a new adapter and attaches it to hotKeywordView.
                // An empty response keeps whatever hot chips were shown before.
                hotKeywordAdapter = createKeywordAdapter(hotKeywordView, data.getList());
            }
            updateViewVisibility();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorDescription) {
        // The connection error view replaces the screen only when there are no history chips;
        // otherwise the history stays usable.
        if (historyKeywordAdapter == null || Util.getCount(historyKeywordAdapter.getData()) == 0) {
            showConnectExceptionView(false);
        } else {
            updateViewVisibility();
        }
    }

    /**
     * 有搜索结果时只显示结果列表，否则显示搜索历史与热门关键字
     */
    private void updateViewVisibility() {

        // History emptiness is judged from historyList, not from the chip items.
        boolean isEmptyHistory = historyKeywordAdapter == null || Util.getCount(historyList) == 0;

        boolean isEmptyResult = expertAdapter == null || Util.getCount(expertAdapter.getItems()) == 0;

        if (refreshListView != null) {
            // Results take precedence: any loaded expert hides every keyword view.
            int listVisibility = isEmptyResult ? View.GONE : View.VISIBLE;
            refreshListView.setVisibility(listVisibility);
            VdsAgent.onSetViewVisibility(refreshListView, listVisibility);
        }

        if (dataBinding != null) {
            if (!isEmptyResult) {
                dataBinding.hintGroup.setVisibility(View.GONE);
                // resultGroup, resultMoreText and resultList hold the hot keyword chips
                // (hotKeywordView is resultList), not the expert results, which live in
                // refreshListView.
                dataBinding.resultGroup.setVisibility(View.GONE);
                dataBinding.resultMoreText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dataBinding.resultMoreText, View.GONE);
                dataBinding.resultList.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dataBinding.resultList, View.GONE);
                dataBinding.searchHint.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dataBinding.searchHint, View.GONE);
                dataBinding.historyClearText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dataBinding.historyClearText, View.GONE);
                dataBinding.historyList.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dataBinding.historyList, View.GONE);
            } else {
                // With no results, each group shows independently. For example, 3 history entries
                // and no hot chips show the history views and hide the hot ones.
                boolean isEmptyHot = hotKeywordAdapter == null || Util.getCount(hotKeywordAdapter.getData()) == 0;
                int historyVisibility = isEmptyHistory ? View.GONE : View.VISIBLE;
                int hotVisibility = isEmptyHot ? View.GONE : View.VISIBLE;
                dataBinding.hintGroup.setVisibility(historyVisibility);
                dataBinding.resultGroup.setVisibility(hotVisibility);
                dataBinding.resultMoreText.setVisibility(hotVisibility);
                // Each visibility change is also reported to VdsAgent with the same value.
                VdsAgent.onSetViewVisibility(dataBinding.resultMoreText, hotVisibility);
                dataBinding.resultList.setVisibility(hotVisibility);
                VdsAgent.onSetViewVisibility(dataBinding.resultList, hotVisibility);
                dataBinding.searchHint.setVisibility(historyVisibility);
                VdsAgent.onSetViewVisibility(dataBinding.searchHint, historyVisibility);
                dataBinding.historyClearText.setVisibility(historyVisibility);
                VdsAgent.onSetViewVisibility(dataBinding.historyClearText, historyVisibility);
                dataBinding.historyList.setVisibility(historyVisibility);
                VdsAgent.onSetViewVisibility(dataBinding.historyList, historyVisibility);
            }
        }
    }

    @Override
    public void onFailureWithException(String errorDescription, Exception e) {
        ResponseErrorNotifier.notifyError(this, errorDescription, e);
    }

    @Override
    public void refresh() {
        // While a search is active the hint and hot groups stay hidden. Before any search, or
        // without any keywords loaded, the hot keywords are fetched again if none are loaded;
        // otherwise the current keyword is searched again.
        super.refresh();
        if (isSearching) {
            dataBinding.resultGroup.setVisibility(View.GONE);
            dataBinding.hintGroup.setVisibility(View.GONE);
        }
        if (!isSearching || historyKeywordAdapter == null || Util.getCount(historyKeywordAdapter.getData()) == 0) {
            if (hotKeywordAdapter == null || Util.getCount(hotKeywordAdapter.getData()) == 0) {
                requestHotKeywords();
            } else {
                search(false);
            }
        } else {
            search(false);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onItemClick(parent, view, position, id);
        // ListView positions count header views, so they are subtracted. For example, with one
        // header, position 1 maps to item 0.
        position -= refreshListView.getRefreshableView().getHeaderViewsCount();
        ExpertInfo item = expertAdapter.getItem(position);
        // Rapid repeated taps on the same row are ignored.
        if (item != null && !ButtonClickUtil.isFastDoubleClick(view)) {
            if (!TextUtils.isEmpty(item.getSkipModel())) {
                // A non-empty skip model opens its JSON target. Otherwise the doctor detail route
                // opens with the expert id and a "from" label.
                ComponentModelUtil.openSkipFromJson(mContext, item.getSkipModel());
            } else {
                RouterUtil.openUriNoContext(Util.getUri("/consult/doctordetail", "id", item.getId(), "from", "搜索结果列表"));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writing on every pause makes new and cleared history survive the next launch.
        FileUtil.writeSearchCache(historyList, searchCachePath);
    }

    @Override
    public void showEmptyContentView() {
        // Only an empty first page shows the no-result view; an empty later page leaves loaded
        // results in place.
        if (mRefreshView != null && pageNumber == 1) {
            showNoResultView(R.drawable.tip_no_search_result, "找不到相关内容，换个关键词吧");
        }

    }
}
