/*
 * Searches food materials page by page and lists the results, with an optional hint header and a
 * food-mark entry. A search can start from the launch keyword, the search button, the keyboard
 * search action or a FoodMarkEvent. Each goes through loadMaterials, which appends to
 * materialList, so the button, keyboard and event paths clear the list and set pageIndex to 1
 * first. Pulling up loads the next page with the last keyword. A generation counter drops replies
 * to searches that a newer one has replaced. When mFrom is 2 the screen skips the hint header and
 * the first load, opens the keyboard instead, and shows the food-mark entry after results.
 */
package com.garritro.babyhealth.biz.assistedfood;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.babyhealth.api.tool.FoodAcceptability;
import com.garritro.babyhealth.api.tool.FoodMarkUtils;
import com.garritro.babyhealth.biz.assistedfood.adapter.MaterialListAdapter;
import com.garritro.babyhealth.biz.assistedfood.event.FoodMarkEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.RefreshView2;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/recipe/material_list")
public class FoodMaterialListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, RefreshView2.OnSolutionClickListener {

    /**
     * Category sent with every search request; stays -1 when the intent has no id extra.
     */
    @Autowired(name = "id")
    int mCategoryId = -1;

    /**
     * Overwritten by each loadMaterials call, so pull-up, event reloads and the feedback text
     * reuse the last searched keyword rather than the editor's current text.
     */
    @Autowired(name = "keyword")
    String mKeyWord;

    /**
     * Launch mode that decides the screen's behaviour. The value 2 drops the hint header and the
     * first load and shows the food-mark entry. Defaults to 0 when the extra is absent.
     */
    @Autowired(name = "from")
    protected int mFrom;

    private EditText searchEditor;

    private Button searchButton;

    private BaseRefreshListView refreshListView;

    private MaterialListAdapter adapter;

    private List<SearchMaterialReq.MaterialDetailInfo> materialList;

    /**
     * Next 1-based page to request. It advances only after a reply for page 1 or a non-empty reply
     * for a later page.
     */
    private int pageIndex = 1;

    /**
     * Increased by each fresh, non-load-more search; replies tagged with an older value are
     * ignored.
     */
    private int searchGeneration;

    private String title;

    private TextView foodMarkView;

    /**
     * Header placed above the results; this field and hintTextView stay null when mFrom is 2.
     */
    private View hintView = null;

    private TextView hintTextView = null;

    private int userId;

    @Override
    public Object getTitleString() {
        return title;
    }

    @Override
    public int getContentView() {
        return R.layout.material_search_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so getTitleString already has the value if the base setup
        // asks for it.
        title = getIntent().getStringExtra("name");
        super.onCreate(savedInstanceState);
        setRefreshView((RefreshView2) findViewById(R.id.no_result_view));
        getRefreshView().setRefreshListener(this);
        // Lets onFoodMarkEvent receive events on the main thread until finish or onDestroy
        // unregisters it.
        EventBusUtil.register(this);
        userId = ProfileUtil.getUserId(mContext);
        searchEditor = (EditText) findViewById(R.id.search_editor);
        searchButton = (Button) findViewById(R.id.material_search_result_search);
        foodMarkView = (TextView) findViewById(R.id.create_like_level_tv);
        foodMarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                // Opens the food-mark dialog with a one-entry list whose only food is named by the
                // editor's current text.
                List<FoodAcceptability> foodList = new ArrayList<>();
                FoodAcceptability foodAcceptability = new FoodAcceptability();
                foodAcceptability.setName(searchEditor.getEditableText().toString());
                foodList.add(foodAcceptability);
                FoodMarkUtils.showFoodMarkDialog(FoodMaterialListActivity.this, foodList, false, false, true, 1);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // With an empty editor this button acts as cancel and leaves the screen; the
                // watcher below switches its label to match.
                if (TextUtils.isEmpty(searchEditor.getEditableText())) {
                    onBackPressed();
                } else {
                    // Old results are cleared and paging restarts at 1 because loadMaterials only
                    // appends.
                    if (materialList != null) {
                        materialList.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    pageIndex = 1;
                    loadMaterials(searchEditor.getEditableText().toString(), false);
                }
            }
        });
        searchEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    searchButton.setText(R.string.cancel);
                } else {
                    searchButton.setText(R.string.search);
                }
            }
        });
        // Prefills the launch keyword and puts the cursor at its end.
        if (!TextUtils.isEmpty(mKeyWord)) {
            searchEditor.setText(mKeyWord);
            Selection.setSelection(searchEditor.getEditableText(), mKeyWord.length());
        }
        searchEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and empty input shows a toast instead of
                // searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEditor.getEditableText().toString())) {
                        ToastUtil.show(mContext, "请输入食材名");
                    } else {
                        if (materialList != null) {
                            materialList.clear();
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        pageIndex = 1;
                        loadMaterials(searchEditor.getEditableText().toString(), false);
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        searchEditor.clearFocus();

        refreshListView = (BaseRefreshListView) findViewById(R.id.pull_refresh_view);
        // Only pulling from the end is enabled, which loads the next page.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        refreshListView.setOnRefreshListener(this);
        searchEditor.setHint(mFrom != 2 ? "搜索能不能吃" : "输入食物名称");
        materialList = new ArrayList<>();
        adapter = new MaterialListAdapter(mContext, materialList);
        refreshListView.getRefreshableView().setAdapter(adapter);
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setOnItemClickListener(this);

        // The header is added hidden; onSuccess makes it visible once a reply is handled.
        if (mFrom != 2) {
            hintView = LayoutInflater.from(mContext).inflate(R.layout.food_hint_layout, null);
            hintTextView = (TextView) hintView.findViewById(R.id.hint_tv);
            if (UserInforUtil.isPregnant()) {
                hintTextView.setText("孕期营养全面，宝宝健康发育，看看其他的准妈妈今天都在吃什么");
            } else {
                hintTextView.setText("肉蛋奶菜瓜果吃什么怎么做，看看同龄家长每日辅食吧~");
            }
            hintView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    StatisticsUtil.onClick(view);
                    RouterUtil.openEveryoneRecipe();
                    StatisticsUtil.onGioEventToolCoup("能不能吃");
                }
            });
            refreshListView.getRefreshableView().addHeaderView(hintView);
            hintView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hintView, View.GONE);
        }
        // Mode 2 sends no request at start and opens the soft keyboard 200 ms later instead.
        if (mFrom != 2) {
            loadMaterials(mKeyWord, false);
        } else {
            searchEditor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Util.showHideSoftKeyboardAt(searchEditor, true);
                }
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoodMarkEvent(FoodMarkEvent event) {
        // Reloads page 1 for mKeyWord, the last searched keyword, not for whatever the editor
        // currently holds.
        pageIndex = 1;
        // The cleared list is redrawn right away; onSuccess notifies the adapter again once
        // page 1 arrives.
        materialList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadMaterials(mKeyWord, false);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onItemClick(parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        if (null == adapter || null == refreshListView || null == refreshListView.getRefreshableView()) {
            return;
        }

        StatisticsUtil.onEvent(mContext, "cannoteat", "食材详情页pv");
        // List positions include header views, so the header count is subtracted. With the hint
        // header present, position 1 maps to adapter item 0.
        int headerViewsCount = refreshListView.getRefreshableView().getHeaderViewsCount();
        SearchMaterialReq.MaterialDetailInfo material = adapter.getItem(position - headerViewsCount);
        // Tapping an item that has no skip model does nothing.
        if (material != null && !TextUtils.isEmpty(material.getSkipModel())) {
            ComponentModelUtil.openSkipFromJson(mContext, material.getSkipModel());
        }
    }

    /**
     * Requests page pageIndex for keyword and mCategoryId and appends the results to materialList.
     * A fresh search starts a new generation, while a load-more keeps the current one. A page
     * request sent before a newer search is therefore dropped when its reply arrives. Callers
     * reset pageIndex and the list themselves.
     */
    private void loadMaterials(String keyword, final boolean isLoadMore) {
        this.mKeyWord = keyword;
        if (!isLoadMore) {
            searchGeneration++;
        }
        final int generation = searchGeneration;
        new SearchMaterialReq(pageIndex, mCategoryId, keyword).requestWithDirection(isLoadMore ? null : this, isLoadMore, true, this, new APIBase.ResponseListener<SearchMaterialReq.SearchMaterialRsp>() {
            @Override
            public void onSuccess(SearchMaterialReq.SearchMaterialRsp data, String url, String cacheJson, String pagerJson, boolean isSameData) {
                // Example: a first keyword searched as generation 3 and then a second as
                // generation 4 makes the late reply to the first return here without touching the
                // list.
                if (generation != searchGeneration) {
                    return;
                }
                // An empty reply for a later page only marks the end of data. A page-1 reply
                // always takes the else branch, even when empty, so the header is shown and
                // pageIndex advances.
                if (pageIndex != 1 && (data.getList() == null || Util.getCount(data.getList()) <= 0)) {
                    if (refreshListView != null) {
                        refreshListView.setLoadNoData();
                    }
                } else {
                    if (hintView != null && mFrom != 2) {
                        hintView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(hintView, View.VISIBLE);
                    }
                    if (materialList != null && data.getList() != null) {
                        materialList.addAll(data.getList());
                    }
                    // Example: page 1 with hasnext true moves pageIndex to 2 and keeps the
                    // load-more footer. A later reply with hasnext false switches the footer to no
                    // more data.
                    pageIndex += 1;
                    if (!data.isHasnext()) {
                        refreshListView.setLoadNoData();
                    } else {
                        refreshListView.setLoadMore();
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (refreshListView != null) {
                    refreshListView.onRefreshComplete();
                }
                // After every handled reply the food-mark entry is visible only in mode 2.
                int visibility = mFrom == 2 ? View.VISIBLE : View.GONE;
                foodMarkView.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(foodMarkView, visibility);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // pageIndex is left as it was and the footer returns to load-more, so the next
                // pull-up asks for the same page again.
                if (refreshListView != null) {
                    refreshListView.setLoadMore();
                    refreshListView.onRefreshComplete();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailureWithException(String url, Exception ex) {
                ResponseErrorNotifier.notifyError(this, url, ex);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resets paging so the next load starts from page 1 with an empty list.
        pageIndex = 1;
        materialList.clear();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMaterials(mKeyWord, true);
    }

    /**
     * Reruns mKeyWord as a new generation from the current pageIndex without clearing the list
     * first.
     */
    @Override
    public void refresh() {
        loadMaterials(mKeyWord, false);
    }

    /**
     * Ends the list's refresh state 500 ms later; it is skipped when the list view was never
     * found.
     */
    private void delayRefreshComplete() {
        if (refreshListView != null) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListView.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();
        // Runs after the base releaseToRefresh, so the delayed completion follows whatever the
        // base started.
        delayRefreshComplete();
    }

    @Override
    public void showEmptyContentView() {
        // Shows the no-result view, and in mode 2 keeps the food-mark entry visible as well.
        showNoResultView(R.drawable.tip_no_search_result, getString(R.string.no_search_result));
        int visibility = mFrom == 2 ? View.VISIBLE : View.GONE;
        foodMarkView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(foodMarkView, visibility);
    }

    @Override
    public void onSolutionClick() {
        // Opens the feedback chat prefilled with the formatted feedback text that contains the
        // last searched keyword.
        RouterUtil.openFeedbackChat(mContext, Util.getFormatString(getString(R.string.recipe_feedback_default), mKeyWord));
    }

    @Override
    public void finish() {
        super.finish();
        // Unregisters from events only after the base finish has run.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no later event reaches onFoodMarkEvent.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
