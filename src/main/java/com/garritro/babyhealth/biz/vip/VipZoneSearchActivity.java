/*
 * Runs a keyword search screen with one result page in a ViewPager, plus history and hot-word
 * panels inside a scroll view that show while the search box is empty. Typing keeps mSearchKey in
 * step with the box through afterTextChanged. The Enter key, the right action-bar button, a tapped
 * keyword and a keyword passed in at launch each call doSearch. doSearch records the keyword in
 * the current tab's history, hides the panels and hands the keyword to the fragment at the current
 * page. History is kept per tab index in historyCache, read from a file in the cache directory by
 * loadHistory and written back in onPause, and hot words fetched through FindHotKeyWords are
 * cached per tab in hotWordCache.
 */
package com.garritro.babyhealth.biz.vip;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords;
import com.garritro.babyhealth.biz.knowledge.HotSearchWordListener;
import com.garritro.babyhealth.biz.knowledge.adapter.SearchResultAdapter;
import com.garritro.babyhealth.biz.knowledge.widget.SearchHistoryTopView;
import com.garritro.babyhealth.biz.knowledge.widget.SearchResultFragment;
import com.garritro.babyhealth.biz.vip.fragment.VipZoneSearchFragment;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.ClearEditTextView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 搜索页面
 *
 */
@Route(path = "/vip/search")
public class  VipZoneSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TextWatcher, SearchHistoryTopView.OnKeywordClickListener, HotSearchWordListener {

    /**
     * The views that onCreate looks up, such as scrollview, history_view, top_view, search_pager,
     * strip and robot, must all exist in this layout, or the later calls on them fail.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    /**
     * Delay in milliseconds, used both for the launch-time search in onCreate and for showing or
     * hiding the keyboard in onResume.
     */
    private final int mTimeout = 1000;

    protected ClearEditTextView searchEdit;

    private SearchHistoryTopView historyView;

    private SearchHistoryTopView topView;

    protected ViewPager viewPager;

    private View scrollView;

    /**
     * Filled from the route extra named keyword. onCreate turns null into the empty string, and
     * afterTextChanged then keeps it equal to the box text. The right button searches when this is
     * non-empty and goes back when it is empty.
     */
    @Autowired(name = "keyword")
    protected String mSearchKey = "";

    /**
     * Route extra that sets the starting ViewPager page and the tab whose history is loaded first.
     * Swipe-back is enabled only when it is 0.
     */
    @Autowired(name = "searchtype")
    protected int mSearchType = 0;

    /** 推荐搜索词 */
    private SparseArray<List<String>> hotWordCache = new SparseArray<>();

    /** 搜索历史 */
    private SparseArray<List<String>> historyCache = new SparseArray<>();

    /** 最大历史记录数量 */
    private static final int MAX_HISTORY_COUNT = 5;

    public static final int SEARCH_TYPE_NONE = -1;

    public static final int SEARCH_TYPE_KNOWLEDGE = 0;

    public static final int SEARCH_TYPE_CONSULT = 1;

    /**
     * Built in onCreate from the cache directory, the path separator and cacheFileName. It is
     * shared by loadHistory, onPause and clearHistory.
     */
    private String cacheFilePath = new String();

    // 搜索历史缓存的文件名
    protected String cacheFileName = "search_vipzone_file";

    /**
     * The position of each fragment in this list is its page position, which doSearch relies on
     * when it finds the current fragment.
     */
    private List<BaseFragment> fragments;

    /**
     * Besides serving the pages, the adapter supplies the page titles used in the click statistics
     * in onKeywordClick.
     */
    private SearchResultAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.splitSearchCacheData(mContext);
        // 文件路径
        cacheFilePath = getCacheDir().getPath() + File.separator + cacheFileName;

        // Must run before searchEdit is looked up, because the search field is inflated into the
        // action bar inside initActionBar.
        this.initActionBar();
        // An injected null becomes the empty string here, so later string handling of the keyword
        // never sees null until the text watcher replaces it.
        if (mSearchKey == null) {
            mSearchKey = "";
        }

        // 初始化头部
        searchEdit = mActionBar.findViewById(R.id.search_title_edit);
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus and the cursor may have been removed in onResume, so touching the field
                // restores them. Returning false lets the field still handle the touch.
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.setCursorVisible(true);
                return false;
            }
        });
        // 加载默认布局
        scrollView = findViewById(R.id.scrollview);
        // 初始化ViewPager
        View robotView = findViewById(R.id.robot);
        // The robot entry view from the shared layout is not used on this screen, so it is hidden
        // at once.
        robotView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(robotView, View.GONE);
        historyView = findViewById(R.id.history_view);
        topView = findViewById(R.id.top_view);
        viewPager = findViewById(R.id.search_pager);

        // The fragment list is filled before the adapter is built, because the adapter takes the
        // list at construction.
        this.fragments = new ArrayList<>();
        initFragments(fragments);
        this.adapter = new SearchResultAdapter(getSupportFragmentManager(), this.fragments);
        if (getWindow() != null) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // Swipe-back is allowed only on page 0, and onPageSelected applies the same rule whenever
        // the page changes.
        setSwipeBackEnable(mSearchType == 0);

        PagerSlidingTabStrip tabs = findViewById(R.id.strip);
        tabs.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tabs, View.GONE);
        // ViewPager treats an offscreen limit below 1 as 1, so neighbouring pages are still kept
        // alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(mSearchType);
        tabs.setViewPager(viewPager);

        // loadHistory runs on the next line, so the flag makes the first onResume skip a second
        // read of the same file.
        mSkipReload = true;
        // 加载历史
        loadHistory(mSearchType);
        historyView.setType(1);
        historyView.setKeywordClickListener(this);

        topView.setType(2);
        topView.setIsUseRobotView(false);
        // Hidden until hot words are available, either through onHotSearchWordsChanged or through
        // cached words found by refreshTopView.
        topView.setVisibility(View.GONE);
        topView.setKeywordClickListener(this);

        searchEdit.addTextChangedListener(this);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Acts only on the key-up of Enter, so a single press searches once. An empty box shows
        // the hint toast instead. Returning false lets the field handle the key as usual.
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                            searchSource = "用户输入";
                            doSearch();
                        } else {
                            ToastUtil.show(mContext, R.string.search_hint);
                        }
                    }
                }
                return false;
            }
        });

        // The launch keyword is applied after mTimeout. setText fires afterTextChanged, which sets
        // mSearchKey to the same value before doSearch reads it.
        if (!TextUtils.isEmpty(mSearchKey)) {
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchEdit.setText(mSearchKey);
                    searchSource = "其他页面带入";
                    doSearch();
                }
            }, mTimeout);
        }
    }

    /**
     * Adds the single result page and registers this activity as its hot-word listener, so the
     * fragment can trigger onHotSearchWordsChanged. It is protected so that a subclass can add
     * other pages, whose order becomes their page positions.
     */
    protected void initFragments(List<BaseFragment> fragments) {
        SearchResultFragment fragment = VipZoneSearchFragment.newInstance();
        fragment.setHotSearchWordListener(this);
        fragments.add(fragment);
    }

    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
    }

    /**
     * ViewPager监听器
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // When the box is empty, the panels are refreshed for the newly selected tab. When a
        // keyword is present, the search is repeated on the new page with the tab-switch source.
        setSwipeBackEnable(position == 0);
        if (viewPager != null) {
            if (TextUtils.isEmpty(searchEdit.getEditableText().toString())) {
                refreshHistoryView(position);
                refreshTopView(position);
            }
        }

        if (!TextUtils.isEmpty(mSearchKey)) {
            searchSource = "tab切换";
            doSearch();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only slot 0 is written. An empty list is skipped, so the file keeps its old contents,
        // and clearHistory empties the file directly to cover that case.
        if (historyCache != null) {
            for (int key = 0; key < 1; key++) {
                List<String> keyword = historyCache.get(key);
                if (Util.getCount(keyword) > 0) {
                    // 存储到文件中
                    FileUtil.writeSearchCache(keyword, cacheFilePath);
                }
            }
        }
    }

    /** 标记是否需要刷新缓存 */
    private boolean mSkipReload = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Except on the first resume after creation, history is re-read from the file, which
        // replaces the in-memory list for slot 0.
        if (mSkipReload) {
            mSkipReload = false;
        } else {
            loadHistory(viewPager.getCurrentItem());
        }
        if (searchEdit != null) {
            // Focus, cursor and keyboard are offered only when there is no keyword. With a keyword
            // passed in at launch, the keyboard is hidden after the delay.
            final boolean showIme = TextUtils.isEmpty(mSearchKey);
            searchEdit.setFocusable(showIme);
            searchEdit.setCursorVisible(showIme);
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Util.showHideSoftKeyboardAt(searchEdit, showIme);
                }
            }, mTimeout);
        }
    }

    /**
     * 初始化标题栏
     */
    protected void initActionBar() {
        // Puts the search field layout into the action bar's middle slot and hides the share
        // button.
        mActionBar.setBackgroundResource(R.color.c2);
        mActionBar.setTitleLayoutMargin(0, 0, 0, 0);
        mActionBar.setMiddleLayout(LayoutInflater.from(mContext).inflate(
                R.layout.search_title_layout, null));
        View shareButton = mActionBar.getShareButton();
        shareButton.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(shareButton, View.INVISIBLE);
        // 右侧按钮：有搜索词时搜索，否则返回
        mActionBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Fast repeat taps are ignored. Otherwise the button goes back when there is no
                // keyword and searches when there is one.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (TextUtils.isEmpty(mSearchKey)) {
                        onBackPressed();
                    } else {
                        StatisticsUtil.onEvent(mContext, "search", "搜索按钮点击");
                        searchSource = "用户输入";
                        doSearch();
                    }
                }
            }
        });
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        // Shows the right button as a search label in the c8 colour.
        rightButton.setTextColor(getResources().getColor(R.color.c8));
        rightButton.setText(R.string.search);
    }

    /**
     * 刷新顶部View，即推荐搜索
     *
     * @param currentTabIndex
     */
    protected void refreshTopView(int currentTabIndex) {
        // Rebuilds the hot-word panel from the cached list for the tab and hides it when that list
        // has no entries.
        if (topView != null && hotWordCache != null) {
            topView.clearView();
            topView.initHistoryView(mContext, hotWordCache.get(currentTabIndex));
            int size = Util.getCount(hotWordCache.get(currentTabIndex));
            topView.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        this.onBackPressed();
    }

    /**
     * 清空搜索历史
     */
    public void clearHistory() {
        // Empties the in-memory history list of the current tab and clears the cache file. Nothing
        // happens when that tab has no list.
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (historyCache != null && historyCache.get(currentItem) != null) {
                historyCache.get(currentItem).clear();
                if (cacheFilePath != null && !TextUtils.isEmpty(cacheFilePath)) {
                    FileUtil.clearSearchCache(cacheFilePath);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first, and finish is delayed 50 ms so it can close. This method
        // does not call super.onBackPressed.
        Util.hideInputMethod(mContext, searchEdit);
        if (searchEdit != null) {
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 50);
        }
    }

    /**
     * 打开搜索结果
     */
    protected void doSearch() {
        // Flow: hide the keyboard, add the keyword (cut to 20 characters) to the current tab's
        // history, show the pager in place of the panels, then pass the keyword to the current
        // page's fragment.
        Util.hideSoftInputKeyboard(mContext);
        // 将搜索词添加到历史记录中
        if (historyCache != null) {
            // Only slot 0 of historyCache is ever filled, so on any other page get returns null
            // and addToHistory records nothing.
            addToHistory(historyCache.get(viewPager.getCurrentItem()), Util.getFixLengthString(mSearchKey, 20));
        }

        // 显示搜索结果
        scrollView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(scrollView, View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(viewPager, View.VISIBLE);

        // Counts positions while walking the list, so only the fragment whose index equals the
        // current page receives the keyword.
        int listPosition = 0;
        for (BaseFragment fragment : this.fragments) {
            if (listPosition == this.viewPager.getCurrentItem()) {
                if (fragment instanceof SearchResultFragment) {
                    SearchResultFragment resultFragment = (SearchResultFragment)fragment;
                    // The referer and its source are set before the keyword, so the fragment has
                    // the search source when the keyword arrives.
                    resultFragment.setReferer(mSearchKey, false, searchSource);
                    resultFragment.setKeyword(mSearchKey);
                }
            }
            listPosition++;
        }
    }

    /**
     * 显示历史记录
     *
     * @param tabIndex
     */
    private void loadHistory(int tabIndex) {
        // Loads the file into slot 0 whatever the tab index is. A null read becomes an empty
        // LinkedList, so addToHistory always has a list to insert into.
        if (historyCache != null && cacheFilePath != null) {
            for (int i = 0; i < 1; i++) {
                List<String> keyword = FileUtil.readSearchCache(cacheFilePath);
                if (keyword == null) {
                    keyword = new LinkedList<>();
                }
                historyCache.put(i, keyword);
            }
        }
        refreshHistoryView(tabIndex);
    }

    protected void refreshHistoryView(int currentItem) {
        if (historyView != null && historyCache != null) {
            historyView.clearView();
            // Visibility is set before the view is filled, and the view is hidden when the tab's
            // list is empty.
            historyView.setVisibility(Util.getCount(historyCache.get(currentItem)) == 0 ? View.GONE : View.VISIBLE);
            historyView.initHistoryView(mContext, historyCache.get(currentItem));
        }
    }

    // 添加到历史记录
    private void addToHistory(List<String> history, String keyword) {
        // Keeps the list most-recent-first, without duplicates and at most MAX_HISTORY_COUNT long.
        // Example: adding "c" to [a,b,c,d,e] gives [c,a,b,d,e], and adding "f" gives
        // [f,a,b,c,d,e], which is trimmed to [f,a,b,c,d].
        if (history != null) {
            for (int i = 0; i < history.size(); i++) {
                String preKeyWord = history.get(i);
                if ((preKeyWord != null) && (preKeyWord.equals(keyword))) {
                    history.remove(i);
                    break;
                }
            }
            history.add(0, keyword);

            while (history.size() > MAX_HISTORY_COUNT) {
                history.remove(history.size() - 1);
            }
        }
    }

    @Override
    public void onHotSearchWordsChanged() {
        // The tab is captured before the request, so the response is cached for the tab that asked
        // even if the page changes meanwhile.
        final int tabIndex = viewPager.getCurrentItem();
        // A fetch happens only when this tab has no cached words and the network is available.
        // Otherwise nothing happens.
        if (isHotWordCacheEmpty(tabIndex)) {
            if (isNetworkAvailable(false)) {
                FindHotKeyWords api = new FindHotKeyWords(getRequestType());
                api.request(mContext, true, true, new APIBase.ResponseListener<FindHotKeyWords.HotKeyWordResponse>() {
                    @Override
                    public void onSuccess(FindHotKeyWords.HotKeyWordResponse data, String url,
                                          String errorCode, String message, boolean isSuccess) {
                        // Hot words and the keyword entries of the search key list are each cut to
                        // 20 characters. The entries are changed in place before they reach the
                        // view.
                        if (isSuccess && Util.getCount(data.getListHotSearchkey()) > 0) {
                            List<String> hotkeyword = new ArrayList<String>();
                            for (String keyword : data.getListHotSearchkey()) {
                                hotkeyword.add(Util.getFixLengthString(keyword, 20));
                            }
                            for (FindHotKeyWords.KeyWordInfor infor : data.getSearchKeyList()) {
                                infor.setKeyword(Util.getFixLengthString(infor.getKeyword(), 20));
                            }
                            // 添加到二级缓存
                            if (hotWordCache != null) {
                                hotWordCache.put(tabIndex, hotkeyword);
                            }
                            // 每次都进行缓存，所以可以直接进行刷新。
                            if (viewPager != null && topView != null) {
                                topView.initHistoryView(mContext, hotkeyword, data.getSearchKeyList());
                                // The panel is filled in any case but made visible only if the
                                // requesting tab is still the current one.
                                if (tabIndex == viewPager.getCurrentItem()) {
                                    topView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // On an unsuccessful or empty reply, the panel is hidden, again only
                            // for the tab that is still current.
                            if (topView != null && viewPager != null && tabIndex == viewPager.getCurrentItem()) {
                                topView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }

                    @Override
                    public void onFailureWithException(String url, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, url, exception);
                    }
                });
            }
        }
    }

    /**
     * hotWordCache是否为空
     *
     * @param index
     * @return 是否为空
     */
    private boolean isHotWordCacheEmpty(int index) {
        // Returns false when hotWordCache is null, so onHotSearchWordsChanged then skips the
        // fetch.
        return hotWordCache != null && Util.getCount(hotWordCache.get(index)) == 0;
    }

    /**
     * Passed to FindHotKeyWords to choose the hot-word list. It is protected so that a subclass
     * can request a different type.
     */
    protected int getRequestType() {
        return 1;
    }

    /**
     * 点击推荐页
     *
     * @param keyword  关键字
     * @param type     0:不统计，1:点击搜索历史，其他:点击热词
     * @param position
     */
    @Override
    public void onKeywordClick(final String keyword, int type, int position) {
        // A type of 0 skips statistics. Otherwise a history or hot-word click event is logged with
        // the page title. On tab 0, positions 0 to 2 log numbered events, so position 1 logs
        // "知识搜索热词2点击", and position 3 and above log one shared event.
        if (type != 0) {
            final int tabIndex = viewPager.getCurrentItem();
            StatisticsUtil.onEvent(this, "search", String.format(type == 1 ? "%s-历史词点击" : "%s-热词点击", adapter.getPageTitle(tabIndex)));
            if (tabIndex == 0 && position >= 0) {
                if (position < 3) {
                    StatisticsUtil.onEvent(mContext, "search", Util.getFormatString("知识搜索热词%d点击", position + 1));
                } else {
                    StatisticsUtil.onEvent(mContext, "search", "知识搜索热词其它点击");
                }
            }
        }

        searchEdit.setText(keyword);
        // Posted so that the cursor moves to the end after the new text has been applied to the
        // field.
        searchEdit.post(() -> moveCursorToEnd());

        // afterTextChanged has already stored the keyword. Setting it again and marking the source
        // as hot-word keeps doSearch on the tapped keyword.
        this.mSearchKey = keyword;
        // 标识是从热门搜索词里面来的
        this.searchSource = "热门推荐词";
        doSearch();
    }

    /**
     * Holds the source set by whichever path started the last search, which doSearch passes to
     * setReferer.
     */
    private String searchSource = "";

    /**
     * 设置光标移到末尾---最后面
     */
    private void moveCursorToEnd() {
        Editable et = searchEdit.getText();
        searchEdit.setSelection(et.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Mirrors the box into mSearchKey. Clearing the box brings back the panels for the current
        // tab, while non-empty text leaves them as they are until doSearch hides them.
        mSearchKey = s.toString();
        if (TextUtils.isEmpty(mSearchKey)) {
            scrollView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(scrollView, View.VISIBLE);
            refreshHistoryView(viewPager.getCurrentItem());
            refreshTopView(viewPager.getCurrentItem());
        }
    }
}
