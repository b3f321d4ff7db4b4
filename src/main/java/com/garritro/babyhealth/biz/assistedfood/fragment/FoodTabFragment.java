/*
 * Builds a grid of food categories, runs a search box, and can fetch a dietary taboo tip that
 * shows in a clickable banner. onViewCreated reads the profile (pregnant or baby month), binds
 * views, fills the grid adapter and attaches listeners, then calls loadTaboo. loadTaboo's success
 * callback stores tabooInfo and calls showTip. search sets searchPending before opening the
 * material list, so the next onResume clears the search box once the user comes back.
 */
package com.garritro.babyhealth.biz.assistedfood.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.GetMaterialCategory.MaterialCategoryInfo;
import com.garritro.babyhealth.api.food.GetTabooInfo;
import com.garritro.babyhealth.api.food.GetTabooInfo.TabooInfo;
import com.garritro.babyhealth.biz.assistedfood.adapter.FoodCategoryAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 食材Tab分页
 */
public class FoodTabFragment extends BaseFragment {

    /**
     * Built only when the layout has a category grid. It is also given the search editor.
     */
    private FoodCategoryAdapter categoryAdapter;

    private CompleteGridView categoryGrid;
    private List<MaterialCategoryInfo> categoryInfos;
    private EditText searchEditor;
    private View leftView;
    private Button searchButton;
    private LinearLayout tipView;
    private TextView tipTitle;
    private TextView tipContent;
    /**
     * Set by search() and cleared by the next onResume, which also empties the editor.
     */
    private boolean searchPending = false;

    /**
     * Stays null until the taboo request succeeds. Until then, taps on the tip view do nothing.
     */
    private TabooInfo tabooInfo;

    /**
     * Stays -1 when pregnant, because it is only read from the baby's date when not pregnant.
     * Since -1 is not above 6, loadTaboo still sends its request.
     */
    private int babyMonth = -1;
    private boolean pregnant = false;

    /**
     * categoryIcons, categoryIds and categoryNames are parallel arrays: index i in each describes
     * one category. For example, index 3 is id 5, icon category_5 and name 水果类. The loop in
     * onViewCreated runs over categoryIcons.length, so the other two arrays must be at least as
     * long.
     */
    private int[] categoryIcons = {
            R.drawable.category_1,
            R.drawable.category_2,
            R.drawable.category_3,
            R.drawable.category_5,
            R.drawable.category_4,
            R.drawable.category_8,
            R.drawable.category_6,
            R.drawable.category_9,
            R.drawable.category_11,
            R.drawable.category_12,
            R.drawable.category_10,
            R.drawable.category_7,
    };

    private int[] categoryIds = {1, 2, 3, 5, 4, 8, 6, 9, 11, 12, 10, 7};
    private String[] categoryNames = {"肉/蛋类", "五谷杂粮", "水产干货", "水果类", "蔬菜菌藻", "坚果类", "豆奶制品", "饮品类", "休闲食品", "药食补品", "加工食品", "调味辅料"};

    /**
     * The request is skipped only when babyMonth is greater than 6. For example, month 7 skips it,
     * while month 6 or -1 still sends it.
     */
    private void loadTaboo() {
        // 月龄大于6个月时不请求饮食禁忌提示
        if (babyMonth > 6) {
            return;
        }
        new GetTabooInfo().request(activity, new APIBase.ResponseListener<TabooInfo>() {

            @Override
            public void onSuccess(TabooInfo data, String url, String cacheKey, String jsonString, boolean fromCache) {
                // The reply may arrive after the fragment has lost its activity or the host is
                // finishing. Views are only touched when the activity field is set and the host is
                // not finishing.
                if (activity != null && (getActivity() == null || !getActivity().isFinishing())) {
                    tabooInfo = data;
                    showTip();
                }
            }

            // Status failures are ignored, so the tip view keeps its layout visibility.
            @Override
            public void onFailure(int statusCode, String response) {
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                // Exception failures are passed to the shared error notifier.
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * The flag is set before the list opens, so that returning to this screen runs the reset in
     * onResume.
     */
    private void search() {
        searchPending = true;
        RouterUtil.openMaterialList(-1, 1, searchEditor.getEditableText().toString(), "能不能吃");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_food_tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The searchEditor null check covers a resume that happens before onViewCreated has bound
        // the views.
        if (searchPending && searchEditor != null) {
            searchPending = false;
            searchEditor.setText("");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The baby month is only looked up for a non-pregnant profile.
        pregnant = ProfileUtil.isPregnant(activity);
        if (!pregnant) {
            babyMonth = BabyDateUtil.getBabyMonth();
        }

        leftView = view.findViewById(R.id.left_view);
        searchButton = view.findViewById(R.id.food_category_search);
        searchEditor = view.findViewById(R.id.search_editor);
        tipView = view.findViewById(R.id.food_tip_view);
        tipTitle = view.findViewById(R.id.tip_title);
        tipContent = view.findViewById(R.id.tip_content);
        categoryGrid = view.findViewById(R.id.category_grid);
        // If the layout has no grid, categoryInfos and categoryAdapter stay null.
        if (categoryGrid != null) {
            categoryInfos = new ArrayList<>();
            for (int i = 0; i < categoryIcons.length; i++) {
                MaterialCategoryInfo info = new MaterialCategoryInfo(categoryIds[i], categoryNames[i], "drawable://" + categoryIcons[i]);
                categoryInfos.add(info);
            }

            categoryAdapter = new FoodCategoryAdapter(activity, categoryInfos);
            categoryAdapter.setSearchEdit(searchEditor);

            categoryGrid.setAdapter(categoryAdapter);
        }

        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Fast repeated taps are dropped before anything is opened.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                if (tabooInfo != null) {
                    StatisticsUtil.onEvent(activity, "cannoteat", "饮食禁忌点击");
                    // The tip opens whatever skip model came with the taboo response.
                    ComponentModelUtil.openSkipFromJson(activity, tabooInfo.getSkipModel());
                }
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

                // When the box is empty, the button shows the cancel label set by the text
                // watcher, and a tap acts as back. With text in the box, it searches instead.
                if (TextUtils.isEmpty(searchEditor.getEditableText()) && getActivity() != null) {
                    getActivity().onBackPressed();
                    return;
                }

                search();
            }
        });

        searchEditor.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // The button text follows the box's contents: cancel when empty, search otherwise.
            // This only runs when the text changes.
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    searchButton.setText(R.string.cancel);
                } else {
                    searchButton.setText(R.string.search);
                }
            }
        });

        searchEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty IME search shows a prompt instead of opening an empty search.
                    // Returning false leaves the editor's default action handling in place.
                    if (TextUtils.isEmpty(searchEditor.getEditableText().toString())) {
                        ToastUtil.show(activity, "请输入食材名");
                    } else {
                        search();
                    }
                }

                return false;
            }
        });

        searchEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The event is counted only on ACTION_UP, so one tap counts once. Returning false
                // still lets the editor take focus and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StatisticsUtil.onEvent(activity, "cannoteat", "搜索框点击");
                }
                return false;
            }
        });

        // The keyboard is hidden before the taboo request starts.
        Util.hideInputMethod(activity, searchEditor);
        loadTaboo();
    }

    private void showTip() {
        // The tip is only shown when the content text is non-empty; the title may be empty. The
        // view is never hidden again here.
        if (tipView != null && tabooInfo != null && !TextUtils.isEmpty(tabooInfo.getContent())) {
            if (tipTitle != null) {
                tipTitle.setText(tabooInfo.getTitle());
            }
            if (tipContent != null) {
                tipContent.setText(tabooInfo.getContent());
            }
            tipView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tipView, View.VISIBLE);
        }
    }
}
