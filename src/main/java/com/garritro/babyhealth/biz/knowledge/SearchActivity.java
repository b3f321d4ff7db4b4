/*
 * Runs a search screen with five result tabs (knowledge, tips, recipes, users, consults) in a
 * ViewPager, or, when hasFragmentPages is overridden to false, a single in-place result area.
 * Typed text, history or hot-word taps, suggestion taps and EventBus events all feed mSearchKey
 * and mSearchSource and end in doSearch. doSearch records the key in the current tab's history
 * list and hands the key to the current fragment. Per-tab history lives in historyByTab: it is
 * read from one cache file per tab in loadHistoryForTab and written back in onPause. Hot keywords
 * are fetched per tab on request from the fragments and cached in hotKeywordsByTab, so each tab is
 * fetched at most until it has words.
 */
package com.garritro.babyhealth.biz.knowledge;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords;
import com.garritro.babyhealth.api.search.GetsSuggest;
import com.garritro.babyhealth.biz.knowledge.adapter.SearchResultAdapter;
import com.garritro.babyhealth.biz.knowledge.event.RecommendCoupSearchPopEvent;
import com.garritro.babyhealth.biz.knowledge.event.ResponseAbDataEvent;
import com.garritro.babyhealth.biz.knowledge.widget.AutopromptingAdapter;
import com.garritro.babyhealth.biz.knowledge.widget.SearchConsultFragment;
import com.garritro.babyhealth.biz.knowledge.widget.SearchCoupFragment;
import com.garritro.babyhealth.biz.knowledge.widget.SearchHistoryTopView;
import com.garritro.babyhealth.biz.knowledge.widget.SearchKnowledgeFragment;
import com.garritro.babyhealth.biz.knowledge.widget.SearchRecipeFragment;
import com.garritro.babyhealth.biz.knowledge.widget.SearchResultFragment;
import com.garritro.babyhealth.biz.knowledge.widget.SearchUserFragment;
import com.garritro.babyhealth.biz.search.event.SearchRecommendKeyworClickEvent;
import com.garritro.babyhealth.biz.search.event.SearchRequestStateEvent;
import com.garritro.babyhealth.databinding.LayoutRecommendCoupSearchPopBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.ClearEditTextView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        TextWatcher, SearchHistoryTopView.OnKeywordClickListener, HotSearchWordListener {

    private static final String TAG = "SearchActivity";

    /**
     * Upper bound on entries kept per tab's history list; addToHistory trims from the tail past
     * this count.
     */
    private static final int MAX_HISTORY_SIZE = 5;

    private ClearEditTextView searchEdit;

    private ViewPager pager;

    private ImageView robotButton;

    private AutopromptingAdapter autoPromptAdapter;

    private SearchResultAdapter pagerAdapter;

    /**
     * Shows the current tab's search history; set to type 1 so onKeywordClick reports its taps as
     * history clicks.
     */
    private SearchHistoryTopView historyView;

    /**
     * Shows the current tab's hot keywords; set to type 2 so onKeywordClick reports its taps as
     * hot-word clicks.
     */
    private SearchHistoryTopView topView;

    /**
     * Container for the history and hot-word views; doSearch hides it and clearing the text shows
     * it again.
     */
    private View scrollView;

    private ListView autoPromptList;

    private PagerSlidingTabStrip tabStrip;

    private List<BaseFragment> fragments;

    /**
     * Cache file names, indexed by tab position; the order must match the order fragments are
     * added in onCreate.
     */
    protected String[] historyCacheNames;

    /**
     * Full cache file path per tab position, filled in onCreate from the cache directory plus
     * historyCacheNames.
     */
    private SparseArray<String> historyCacheFiles;
    private PopupWindow recommendPopup;

    /**
     * Shared delay in milliseconds for hiding the suggestion list, replaying an incoming keyword
     * and toggling the keyboard after resume.
     */
    private final int hideDelayMs = 1000;

    /**
     * Milliseconds before the tip-recommendation popup dismisses itself.
     */
    private final int popupDismissDelayMs = 5000;

    @Autowired(name = "keyword")
    protected String mSearchKey = "";

    @Autowired(name = "type")
    protected int mSearchType = 0;

    @Autowired(name = "status")
    protected int mStatus = ProfileUtil.getUserStatus(mContext);

    @Autowired(name = "is_add")
    protected boolean mIsAdd = false;

    @Autowired(name = "hint")
    protected String mHint = "";

    /**
     * Label for how the current search started (typed, hint, hot word, tab switch and so on); it
     * is passed to the fragments with each search.
     */
    private String mSearchSource = "";

    private String mSceneCode = "";

    private String mAbTestType = "";

    /**
     * Set at the end of onCreate so the first onResume skips a second history load.
     */
    private boolean justCreated = false;
    /**
     * When false, afterTextChanged hides the suggestion list. It is cleared whenever a search
     * starts from a tap or a key, and it follows the request state while a search runs.
     */
    private boolean mAutoPromptEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cache data is split before the per-tab file paths are built, so the files read later by
        // loadHistoryForTab are in place.
        Util.splitSearchCacheData(mContext);
        for (int i = 0; i < getTabCount(); i++) {
            historyCacheFiles.put(i, getCacheDir().getPath() + File.separator + historyCacheNames[i]);
        }
        // The intent value replaces the injected type. A missing extra gives -1, which the branch
        // below treats as tab 0.
        mSearchType = getIntent().getIntExtra("type", -1);
        mActionBar.setBackgroundResource(R.color.c2);
        mActionBar.setTitleLayoutMargin(0, 0, 0, 0);
        View titleView = LayoutInflater.from(mContext).inflate(R.layout.search_title_layout, null);
        mActionBar.setMiddleLayout(titleView);
        View sButton = mActionBar.getShareButton();
        sButton.setVisibility(View.INVISIBLE);
        View rightButton = mActionBar.getRightButton();
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                // Fast double taps are dropped. A search runs only when text has been typed; the
                // hint fallback applies only to the keyboard Enter key.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                if(!TextUtils.isEmpty(mSearchKey)) {
                    StatisticsUtil.onEvent(mContext, "search", "搜索按钮点击");
                    mSearchSource = "用户输入";
                    doSearch();
                }
            }
        });
        searchEdit = (ClearEditTextView) mActionBar.findViewById(R.id.search_title_edit);
        if (!TextUtils.isEmpty(mHint)) {
            searchEdit.setHint(mHint);
        }
        robotButton = (ImageView) mActionBar.findViewById(R.id.search_robot);
        // The robot entry appears only in the tabbed layout; afterTextChanged hides it again while
        // there is text.
        robotButton.setVisibility(hasFragmentPages() ? View.VISIBLE : View.GONE);
        robotButton.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
            @Override
            public void onClickWithoutDoubleCheck(View v) {
                RouterUtil.openQaChatDefault();
            }
        }));
        autoPromptList = (ListView) findViewById(R.id.list_autoprompting);
        autoPromptAdapter = new AutopromptingAdapter(mContext, suggestList);
        autoPromptList.setAdapter(autoPromptAdapter);
        autoPromptList.setOnItemClickListener((parent, v, position, id) -> {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // Prompts are disabled before setText, so the resulting afterTextChanged hides the
            // list instead of keeping it.
            mAutoPromptEnabled = false;
            GetsSuggest.Suggest item = Util.getItem(suggestList, position);
            if(item != null) {
                StatisticsUtil.onGioClickAutomatedSearchListItem(getTypeName(mSearchType), mSearchKey,
                        item.getSuggestWord(), mSceneCode, mAbTestType);
                if(searchEdit != null) {
                    searchEdit.setText(item.getSuggestWord());
                    // Puts the cursor after the chosen word. The search is posted so it runs after
                    // the text change has updated mSearchKey.
                    searchEdit.setSelection(item.getSuggestWord().length());
                    mSearchSource = "热门推荐词";
                    statHotSearchClick(item.getSuggestWord(), position);
                    searchEdit.post(() -> doSearch());
                }
            }
        });
        scrollView = findViewById(R.id.scrollview);
        historyView = (SearchHistoryTopView) findViewById(R.id.history_view);
        topView = (SearchHistoryTopView) findViewById(R.id.top_view);
        View robotEnter = findViewById(R.id.robot_enter);
        robotEnter.setOnClickListener(new WithoutDoubleClickCheckListener(v -> openRobotChat(v)));

        pager = (ViewPager) findViewById(R.id.search_pager);
        // Fragment order fixes tab positions 0 to 4: knowledge, tip, recipe, user, consult.
        // historyCacheNames, mapTabToType and getTypeName all rely on this order.
        if (hasFragmentPages()) {
            fragments = new ArrayList<>();
            SearchResultFragment srf = SearchKnowledgeFragment.newInstance(mIsAdd, mStatus);
            srf.setHotSearchWordListener(this);
            fragments.add(srf);

            srf = SearchCoupFragment.newInstance(mIsAdd, mStatus);
            srf.setHotSearchWordListener(this);
            fragments.add(srf);

            srf = SearchRecipeFragment.newInstance(mIsAdd, mStatus);
            srf.setHotSearchWordListener(this);
            fragments.add(srf);

            SearchUserFragment suf = new SearchUserFragment();
            suf.setListener(this);
            fragments.add(suf);

            SearchConsultFragment scf = new SearchConsultFragment();
            scf.setHotSearchListener(this);
            fragments.add(scf);

            pagerAdapter = new SearchResultAdapter(getSupportFragmentManager(), fragments);
        }

        // Keyboard state on open: with no type given it shows only when mIsAdd is true; types 3
        // and 4 always show it; other types keep the window default.
        if(mSearchType == -1) {
            if(getWindow() != null) {
                getWindow().setSoftInputMode(mIsAdd ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
            mSearchType = 0;
        } else if(mSearchType == 3) {
            if(getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        } else if(mSearchType == 4) {
            if(getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }

        // For a starting tab other than 0, the onPageSelected fired by setCurrentItem below skips
        // refreshTopView once, because the hot words for that tab have not loaded yet.
        if(mSearchType != 0) {
            restoreTopHistory = false;
        }
        // Swipe-to-close is allowed only on the first tab; onPageSelected updates it on every tab
        // change.
        setSwipeBackEnable(mSearchType == 0);

        tabStrip = findViewById(R.id.strip);
        if (hasFragmentPages()) {
            // Keeps all five pages alive (limit 4), so switching tabs does not destroy fragments
            // that hold results.
            pager.setOffscreenPageLimit(fragments.size() - 1);
            // The listener is attached before the adapter and setCurrentItem, so a nonzero start
            // tab fires onPageSelected during onCreate.
            pager.addOnPageChangeListener(this);
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(mSearchType);
            if (tabStrip != null) {
                tabStrip.setViewPager(pager);
            }
        } else {
            // Without pages, the tabs and pager are hidden. The BELOW rule is cleared so the
            // content area no longer sits under them, and an optional subclass view is put first
            // in that area.
            tabStrip.setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
            RelativeLayout contentArea = (RelativeLayout) findViewById(R.id.search_content_area);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentArea.getLayoutParams();
            if(layoutParams != null) {
                int[] rules = layoutParams.getRules();
                rules[RelativeLayout.BELOW] = 0;
            }
            View extraView = createExtraView();
            if (extraView != null) {
                contentArea.addView(extraView, 0);
            }

        }

        justCreated = true;
        // Reads every tab's history file and shows the history of the start tab.
        loadHistoryForTab(mSearchType);

        historyView.setType(1);
        historyView.setKeywordClickListener(this);
        topView.setType(2);
        topView.setVisibility(View.GONE);
        topView.setKeywordClickListener(this);

        searchEdit.addTextChangedListener(this);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key-up, so one Enter press does not search twice. With empty text
                // the hint is put into the field and searched; with no hint a toast asks for
                // input. Returning false lets the IME handle the key too.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                        mSearchSource = "用户输入";
                        doSearch();
                    } else if (!TextUtils.isEmpty(mHint)) {
                        mSearchSource = "默认引导词";
                        Util.setSelection(searchEdit, mHint);
                        doSearch();
                    } else {
                        ToastUtil.show(mContext, R.string.search_hint);
                    }
                }
                return false;
            }
        });
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                searchEdit.setCursorVisible(true);
                return false;
            }
        });
        // A keyword passed in from another screen is replayed after hideDelayMs. setText updates
        // mSearchKey through afterTextChanged before doSearch reads it.
        if (!TextUtils.isEmpty(mSearchKey)) {
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSearchSource = "其他页面带入";
                    searchEdit.setText(mSearchKey);
                    doSearch();
                }
            }, hideDelayMs);
        }
        // Registers for the @Subscribe handlers below; onDestroy unregisters.
        EventBusUtil.register(SearchActivity.this);
    }

    /**
     * The search key is mSearchKey, otherwise the hint (also put into the field and marked as a
     * hint search), otherwise an empty string. The key is added to the current tab's history, cut
     * to 20 characters, and then sent to the current tab's fragment or, without pages, to
     * searchInPlace.
     */
    private void doSearch() {
        final String searchKey;
        if (!TextUtils.isEmpty(mSearchKey)) {
            searchKey = mSearchKey;
        } else if (!TextUtils.isEmpty(mHint)) {
            searchKey = mHint;
            Util.setSelection(searchEdit, searchKey);
            mSearchSource = "默认引导词";
        } else {
            searchKey = "";
        }
        LogUtil.i(TAG, "searchClick searchKey[" + searchKey + "] mSearchKey[" + mSearchKey + "] mHint[" + mHint + "]");
        Util.hideSoftInputKeyboard(mContext);
        if(historyByTab != null) {
            final int position = hasFragmentPages() ? pager.getCurrentItem() : 0;
            addToHistory(historyByTab.get(position), Util.getFixLengthString(searchKey, 20));
        }
        scrollView.setVisibility(View.GONE);
        mAutoPromptEnabled = false;
        // The suggestion list is hidden after hideDelayMs rather than at once; prompts are
        // disabled first so text changes in between do not show it.
        searchEdit.postDelayed(()-> hideAutoPromptList(), hideDelayMs);
        if (hasFragmentPages()) {
            pager.setVisibility(View.VISIBLE);
            int curPage = 0;
            // The counter walks the fragments alongside the pager, so only the fragment at the
            // current item receives the search. Each fragment type has its own entry call.
            for (BaseFragment fragment : fragments) {
                if (curPage == pager.getCurrentItem()) {
                    if (fragment instanceof SearchResultFragment) {
                        SearchResultFragment tempfragment = (SearchResultFragment) fragment;
                        tempfragment.setKeyword(searchKey);
                        tempfragment.setReferer(searchKey, false, mSearchSource);
                    } else if (fragment instanceof SearchConsultFragment) {
                        SearchConsultFragment fragmentTemp = (SearchConsultFragment) fragment;
                        fragmentTemp.startSearch(searchKey, false, mSearchSource);
                    } else if (fragment instanceof SearchUserFragment) {
                        SearchUserFragment fragmentTemp = (SearchUserFragment) fragment;
                        fragmentTemp.search(searchKey, false, mSearchSource);
                    }
                }
                curPage++;
            }
        } else {
            searchInPlace(searchKey, false, mSearchSource);
        }
    }

    private void hideAutoPromptList() {
        autoPromptList.setVisibility(View.GONE);
    }

    /**
     * Moves key to the front without duplicates and caps the list at MAX_HISTORY_SIZE. Example:
     * [a,b,c,d,e] plus c gives [c,a,b,d,e]; plus f gives [f,a,b,c,d], dropping e. Only the first
     * equal entry is removed, and a null list is left alone.
     */
    private void addToHistory(List<String> history, String key) {
        if (history != null) {
            for (int i = 0; i < history.size(); i++) {
                String pageHistory = history.get(i);
                if (pageHistory != null && pageHistory.equals(key)) {
                    history.remove(i);
                    break;
                }
            }
            history.add(0, key);
            while (history.size() > MAX_HISTORY_SIZE) {
                history.remove(history.size() - 1);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // mSearchKey follows the field on every edit; doSearch and onPageSelected read it.
        mSearchKey = s.toString();
        // Clearing the field returns to the history view for the current tab and brings back the
        // robot entry in the tabbed layout.
        if (TextUtils.isEmpty(mSearchKey)) {
            autoPromptList.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            refreshHistoryView(this.pager.getCurrentItem());
            robotButton.setVisibility(hasFragmentPages() ? View.VISIBLE : View.GONE);
        } else {
            final String key = mSearchKey.trim();
            robotButton.setVisibility(View.GONE);
            // Whitespace-only text, or a disabled prompt state, hides the suggestion list.
            if(!mAutoPromptEnabled || TextUtils.isEmpty(key)) {
                if(autoPromptList != null) {
                    autoPromptList.setVisibility(View.GONE);
                }
            }
        }
    }

    private static void openRobotChat(View v) {
        RouterUtil.openQaChatDefault();

    }

    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setTextColor(getResources().getColor(R.color.c8));
        rightButton.setText(R.string.search);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    /**
     * Maps a tab position to the search type used when requesting hot keywords
     */
    protected int mapTabToType(int tabPosition) {
        // Tab position to hot-keyword type: 0→1, 1→2, 2→3, 3→5, 4→4. A position outside 0 to 4
        // throws ArrayIndexOutOfBoundsException.
        int[] mapping = {1, 2, 3, 5, 4};
        return mapping[tabPosition];
    }

    @Override
    public void onBackPressed() {
        // Prompts are re-enabled and the keyboard is hidden. finish is delayed 50 ms so the
        // keyboard can close before the window goes.
        mAutoPromptEnabled = true;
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
     * Sends the hot-word click event with a category label chosen by the current fragment's type.
     * Any error during stats is caught and printed, so the click still goes on to search.
     */
    private void statHotSearchClick(String clickStr, int index) {
        if (hasFragmentPages()) {
            try {
                BaseFragment fragment = fragments.get(pager.getCurrentItem());
                if (fragment instanceof SearchCoupFragment) {
                    StatisticsUtil.onGioEvent(new GIOInfo("click_hotSearchpot", "妙招", clickStr).setIndex(index));
                } else if (fragment instanceof SearchUserFragment) {
                    StatisticsUtil.onGioEvent(new GIOInfo("click_hotSearchpot", "用户", clickStr).setIndex(index));
                } else if (fragment instanceof SearchConsultFragment) {
                    StatisticsUtil.onGioEvent(new GIOInfo("click_hotSearchpot", "咨询", clickStr).setIndex(index));
                } else if (fragment instanceof SearchKnowledgeFragment) {
                    StatisticsUtil.onGioEvent(new GIOInfo("click_hotSearchpot", "知识", clickStr).setIndex(index));
                } else if (fragment instanceof SearchRecipeFragment) {
                    StatisticsUtil.onGioEvent(new GIOInfo("click_hotSearchpot", "食谱", clickStr).setIndex(index));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each tab's history is written only when it has at least one entry. An emptied list
        // leaves its file as it is, so clearHistory clears the file itself.
        if (historyByTab != null) {
            for (int i = 0; i < getTabCount(); i++) {
                List<String> list = historyByTab.get(i);
                if (Util.getCount(list) > 0) {
                    FileUtil.writeSearchCache(list, historyCacheFiles.get(i));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already loaded history. Later resumes reload
        // from the files for the current tab.
        if (justCreated) {
            justCreated = false;
        } else {
            int position = hasFragmentPages() ? pager.getCurrentItem() : 0;
            loadHistoryForTab(position);
        }
        if(searchEdit != null) {
            // The field takes focus and shows the cursor only when it is empty. The keyboard is
            // shown or hidden to match, after hideDelayMs.
            final boolean visible = TextUtils.isEmpty(mSearchKey);
            searchEdit.setFocusable(visible);
            searchEdit.setCursorVisible(visible);
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Util.showHideSoftKeyboardAt(searchEdit, visible);
                }
            }, hideDelayMs);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus before teardown so no event reaches a destroyed activity.
        EventBusUtil.unregister(SearchActivity.this);
        super.onDestroy();
        if(pager != null) {
            pager.removeOnPageChangeListener(SearchActivity.this);
        }
    }


    /**
     * Subclasses override this, with createExtraView and searchInPlace, to replace the pager with
     * a single result area.
     */
    protected boolean hasFragmentPages() {
        return true;
    }

    /**
     * Second argument of the hot-keyword request; subclasses may override it.
     */
    protected int getHotSearchType() {
        return 1;
    }

    @Override
    public void onLeftButtonClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRightButtonClick(View v) {
    }

    public void setSearchType(int type) {
        // Accepts only tab positions 0 to 4. Changing the page fires onPageSelected, which reruns
        // the search when there is text.
        if (pager != null && type >= 0 && type < 5) {
            mSearchType = type;
            pager.setCurrentItem(type);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab becomes the search type, so getTypeName and swipe-back follow the
        // visible tab.
        mSearchType = position;
        setSwipeBackEnable(mSearchType == 0);
        if (pager != null && TextUtils.isEmpty(searchEdit.getEditableText().toString())) {
            LogUtil.d(TAG, "onPageSelected initTopView position: " + position);

            // With an empty field, the tab's cached hot words and history are shown. The first
            // call after a nonzero start tab only resets the flag, leaving the top view hidden.
            if(restoreTopHistory) {
                refreshTopView(position);
            } else {
                restoreTopHistory = true;
            }
            refreshHistoryView(position);
        }

        if (pagerAdapter != null) {
            StatisticsUtil.onEvent(mContext, "search", String.format("搜索内%s-tab点击", pagerAdapter.getPageTitle(position)));
        }
        if(!TextUtils.isEmpty(mSearchKey)) {
            // The popup sets its own source before switching tabs, so only other tab changes are
            // labelled as tab switches. The search then runs again on the new tab.
            if(!"引导妙招冒泡".equals(mSearchSource)) {
                mSearchSource = "tab切换";
            }
            doSearch();
        }

    }

    /**
     * Hot words are requested only while the current tab has none cached.
     */
    protected boolean shouldLoadHotWords() {
        return isHotKeywordsEmpty(pager.getCurrentItem());
    }

    @Override
    public void onKeywordClick(String keyword, int type, int index) {
        mAutoPromptEnabled = false;
        // Type 0 clicks skip the stats. On the knowledge tab the first three hot words are logged
        // by number, index 0 as 1, and the rest as one group.
        if(type != 0 && hasFragmentPages()) {
            int currentPage = pager.getCurrentItem();
            StatisticsUtil.onEvent(SearchActivity.this, "search", String.format(type == 1 ? "%s-历史词点击" : "%s-热词点击", pagerAdapter.getPageTitle(currentPage)));
            if (currentPage == 0 && index >= 0) {
                if (index < 3) {
                    StatisticsUtil.onEvent(mContext, "search", Util.getFormatString("知识搜索热词%d点击", index + 1));
                } else {
                    StatisticsUtil.onEvent(mContext, "search", "知识搜索热词其它点击");
                }
            }
        }

        // Prompts are already off, so the text change hides the suggestions. The cursor move and
        // the search are posted so they run after the new text is applied; mSearchKey is also set
        // directly.
        searchEdit.setText(keyword);
        searchEdit.post(() -> moveCursorToEnd());
        mSearchKey = keyword;
        mSearchSource = "热门推荐词";
        statHotSearchClick(keyword, index);
        searchEdit.post(() -> doSearch());
    }

    private void moveCursorToEnd() {
        searchEdit.setSelection(searchEdit.getText().length());
    }

    @Override
    public void onHotSearchWordsChanged() {
        // The tab is captured before the async request, so the result is stored under the tab that
        // asked. The top view is shown or hidden only if that tab is still current.
        final int position = pager.getCurrentItem();
        int searchType = mapTabToType(position);
        if (shouldLoadHotWords() && isNetworkAvailable(false)) {
            new FindHotKeyWords(searchType, getHotSearchType()).request(mContext, new APIBase.ResponseListener<FindHotKeyWords.HotKeyWordResponse>() {
                @Override
                public void onSuccess(FindHotKeyWords.HotKeyWordResponse data, String url, String cacheKey, String jsonString, boolean fromCache) {
                    // Only a response marked fromCache with at least one hot keyword fills the
                    // tab. Keywords and keyword infos are cut to 20 characters before they are
                    // stored and shown.
                    if (fromCache && Util.getCount(data.getListHotSearchkey()) > 0) {
                        List<String> hotSearchKeyList = new ArrayList<>();
                        for (String key : data.getListHotSearchkey()) {
                            hotSearchKeyList.add(Util.getFixLengthString(key, 20));
                        }
                        for (FindHotKeyWords.KeyWordInfor keyWordInfor : data.getSearchKeyList()) {
                            keyWordInfor.setKeyword(Util.getFixLengthString(keyWordInfor.getKeyword(), 20));
                        }
                        if(hotKeywordsByTab != null) {
                            hotKeywordsByTab.put(position, hotSearchKeyList);
                        }
                        if(hotKeywordInfosByTab != null) {
                            hotKeywordInfosByTab.put(position, data.getSearchKeyList());
                        }
                        if (pager != null && topView != null) {
                            LogUtil.d(TAG, "loadSearchWordList hotSearchKeyList: " + Util.getCount(hotSearchKeyList));
                            topView.initHistoryView(mContext, hotSearchKeyList, data.getSearchKeyList());
                            if(position == pager.getCurrentItem()) {
                                topView.setVisibility(View.VISIBLE);
                            }
                        }

                    }else {
                        // If no words came back, the top view is hidden, but only when the user is
                        // still on the requesting tab.
                        if(topView != null && pager != null && position == pager.getCurrentItem()) {
                            topView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                }
            });
        }
    }

    protected int getTabCount() {
        return 5;
    }

    /**
     * Suggestions backing the prompt list adapter; item clicks read from it by position.
     */
    private List<GetsSuggest.Suggest> suggestList = new ArrayList<>();
    /**
     * Hot keywords per tab position, filled by onHotSearchWordsChanged and read by refreshTopView
     * and isHotKeywordsEmpty.
     */
    private SparseArray<List<String>> hotKeywordsByTab = new SparseArray<>();
    private SparseArray<List<FindHotKeyWords.KeyWordInfor>> hotKeywordInfosByTab = new SparseArray<>();
    /**
     * History lists per tab position, newest first. loadHistoryForTab replaces them from the
     * files, and addToHistory changes them in place.
     */
    private SparseArray<List<String>> historyByTab = new SparseArray<>();

    public void resetSearchSource() {
        mSearchSource = "";
    }

    public SearchActivity() {
        hotKeywordsByTab = new SparseArray<>();
        hotKeywordInfosByTab = new SparseArray<>();
        historyByTab = new SparseArray<>();
        historyCacheFiles = new SparseArray<>();
        // One file name per tab, in the same order as the fragments added in onCreate.
        historyCacheNames = new String[]{
                "search_file",
                "coup_file",
                "recipe_file",
                "user_file",
                "consult_file"};
    }

    /**
     * Reloads the history of every tab, not only the one at position, because onPause writes all
     * of them. A missing file becomes an empty LinkedList so addToHistory can add to it.
     */
    private void loadHistoryForTab(int position) {
        if(historyByTab != null && historyCacheFiles != null) {
            for (int i = 0; i < getTabCount(); i++) {
                List<String> list = FileUtil.readSearchCache(historyCacheFiles.get(i));
                if(list == null) {
                    list = new LinkedList<>();
                }
                historyByTab.put(i, list);
            }
        }

        refreshHistoryView(position);
    }

    private void refreshHistoryView(int position) {
        if(historyView != null && historyByTab != null) {
            historyView.clearView();
            // The history view is hidden when the tab has no history and is rebuilt with the tab's
            // list either way.
            historyView.setVisibility(Util.getCount(historyByTab.get(position)) == 0 ? View.GONE : View.VISIBLE);
            historyView.initHistoryView(mContext, historyByTab.get(position));
        }
    }

    private void refreshTopView(int position) {
        // Rebuilds the hot-word view from cached data and hides it when the tab has no words.
        if(topView != null && hotKeywordsByTab != null && hotKeywordInfosByTab != null ) {
            topView.clearView();
            topView.initHistoryView(mContext, hotKeywordsByTab.get(position), hotKeywordInfosByTab.get(position));
            topView.setVisibility(Util.getCount(hotKeywordsByTab.get(position)) == 0 ? View.GONE : View.VISIBLE );
        }
    }

    /**
     * 此页是否是空
     */
    private boolean isHotKeywordsEmpty(int position) {
        // A null map counts as not empty, so no hot-word request is made in that case.
        return hotKeywordsByTab != null ? 0 == Util.getCount(hotKeywordsByTab.get(position)) : false;
    }

    /**
     * Searches without the pager; empty here and meant to be overridden along with
     * hasFragmentPages.
     */
    protected void searchInPlace(String key, boolean tryAgainWhenEmpty, String refer) {

    }

    public String getTypeName(int searchType) {
        // Turns a tab or type index into its stats label. 0 and any value outside 1 to 4 give the
        // knowledge label.
        switch (searchType) {
            case 1:
                return "妙招";
            case 2:
                return "食谱";
            case 3:
                return "用户";
            case 4:
                return "咨询";
        }
        return "知识";
    }

    protected View createExtraView() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchRequestStateEvent(SearchRequestStateEvent requestStateEvent) {
        if(requestStateEvent != null) {
            // Prompts stay disabled while a search request is in flight and come back when it
            // ends.
            mAutoPromptEnabled = !requestStateEvent.isRequesting();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendCoupSearchPopEvent(RecommendCoupSearchPopEvent recommendCoupSearchPopEvent) {
        // The popup appears only in the tabbed layout and only when the event asks for it. Each
        // event creates a new popup and replaces the stored one.
        if(tabStrip != null && recommendCoupSearchPopEvent != null && recommendCoupSearchPopEvent.getShow() && hasFragmentPages()) {
            recommendPopup = new PopupWindow(mContext);
            LayoutRecommendCoupSearchPopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.layout_recommend_coup_search_pop, null, false);
            recommendPopup.setContentView(binding.getRoot());
            binding.getRoot().setOnClickListener(new WithoutDoubleClickCheckListener(v -> onCoupPopClick(v)));
            // Not focusable, so the search field keeps input while the popup is shown.
            recommendPopup.setFocusable(false);
            recommendPopup.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            // Horizontal offset below the tab strip. Example: a width of 1080 px at density 3
            // gives (1080 − 360) × 3 / 8 + 66 = 336 px.
            final int offsetX = (ScreenUtil.getRealWidth(mContext) - Util.dpToPixel(mContext, 120)) * 3 / 8 +
                    Util.dpToPixel(mContext, 22);
            PopupWindow popupWindow = recommendPopup;
            popupWindow.showAsDropDown(tabStrip, offsetX, 0);
            // Auto-dismiss after popupDismissDelayMs; dismissCoupPopup skips this once the
            // activity is finishing.
            tabStrip.postDelayed(() -> dismissCoupPopup(), popupDismissDelayMs);
            StatisticsUtil.onGioEvent("show_TocoupSearch", "Content", mSearchKey);
        }
    }

    private void onCoupPopClick(View v) {
        recommendPopup.dismiss();
        StatisticsUtil.onGioEvent("click_TocoupSearch", "Content", mSearchKey);
        // The source is set before switching to the tip tab, so onPageSelected keeps it when it
        // reruns the search.
        mSearchSource = "引导妙招冒泡";
        setSearchType(1);
    }

    private void dismissCoupPopup() {
        if (mContext != null && !this.isFinishing()) {
            recommendPopup.dismiss();
        }
    }

    @Override
    public void finish() {
        // Closes a popup that is still showing before the activity finishes.
        if(recommendPopup != null && recommendPopup.isShowing()) {
            recommendPopup.dismiss();
        }
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendKeywordClickEvent(SearchRecommendKeyworClickEvent clickEvent) {
        if(clickEvent != null) {
            FindHotKeyWords.KeyWordInfor keyWordInfor = clickEvent.getKeyWordInfo();
            if(keyWordInfor != null && !TextUtils.isEmpty(keyWordInfor.getKeyword()) && searchEdit != null) {
                mAutoPromptEnabled = false;
                mSearchSource = "相关推荐词";
                // The index is sent one-based. The current key is sent as the source of the
                // related word, before setText replaces it.
                StatisticsUtil.onGioEvent("click_relatedSearchpot", "index", keyWordInfor.getIndex() + 1, "resource",
                        mSearchKey, "Content", keyWordInfor.getKeyword(), "SceneCode", mSceneCode, "AbTestType", mAbTestType);
                searchEdit.setText(keyWordInfor.getKeyword());
               // Any error while placing the cursor is caught, so the search below still runs.
               try {
                   searchEdit.setSelection(keyWordInfor.getKeyword().length());
               } catch (Throwable e) {
                   e.printStackTrace();
               }
                searchEdit.post(() -> doSearch());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseAbDataEvent(ResponseAbDataEvent responseAbDataEvent) {
        if(responseAbDataEvent != null) {
            // Stores the scene code and test type sent with later suggestion and related-word
            // stats.
            mSceneCode = responseAbDataEvent.getAbKey();
            mAbTestType = responseAbDataEvent.getAbValue();
        }
    }

    /**
     * Set false in onCreate for a nonzero start tab; read and reset in onPageSelected to skip one
     * top-view refresh.
     */
    private boolean restoreTopHistory = true;

    /**
     * Empties the current tab's history in memory and deletes its cache file. Without pages, tab 0
     * is used.
     */
    public void clearHistory() {
        int searchType = 0;
        if (hasFragmentPages() && pager != null) {
            searchType = pager.getCurrentItem();
        }
        if (historyByTab != null && historyByTab.get(searchType) != null) {
            historyByTab.get(searchType).clear();
            if (historyCacheFiles != null && !TextUtils.isEmpty(historyCacheFiles.get(searchType))) {
                FileUtil.clearSearchCache(historyCacheFiles.get(searchType));
            }
        }
    }
}
