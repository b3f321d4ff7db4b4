/*
 * Shows one recipe category: a web body at the top and a grid of recipes below it, both filled
 * from a single request keyed by the category type. The type and screen title come from intent
 * extras through the route injector. onCreate and refresh both call loadRecipes. On a successful
 * response it fills the web view and grid and stores the list that grid clicks index into. Without
 * a network, or on failure or an empty response, it shows the base class's exception or empty
 * views instead.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.FindCarechoseRecipses;
import com.garritro.babyhealth.api.home.HomeIndexRs;
import com.garritro.babyhealth.biz.home.adapter.SelectRecipesAdapter;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.List;

@Route(path = "/home/selected_recipes")
public class SelectedRecipesActivity extends BaseActivity {

    public static final String KEY_TYPE_ID = "typeId";
    public static final String KEY_TITLE = "title";

    /**
     * Filled from the intent's "typeId" extra by the generated injector; loadRecipes sends it as
     * the category type.
     */
    @Autowired(name = KEY_TYPE_ID)
    protected int mType;
    @Autowired(name = KEY_TITLE)
    protected String mTitle;

    private ScrollView scrollView;
    private KnowledgeWebView webView;
    private CompleteGridView gridView;
    private RelativeLayout switchLayout;
    /**
     * The list currently shown in the grid; grid clicks index into it by position, so it must
     * match the adapter's data.
     */
    private List<HomeIndexRs.rsData> recipes;

    private void loadRecipes(int type) {
        // With no network, no request is sent and the connection exception view is shown at once.
        if (Util.hasNetwork(mContext)) {
            new FindCarechoseRecipses(type).request(mContext, true, true, true, new APIBase.ResponseListener<FindCarechoseRecipses.FindCarechoseRecipsesResponseData>() {

                @Override
                public void onSuccess(FindCarechoseRecipses.FindCarechoseRecipsesResponseData findCarechoseRecipsesResponseData, String s, String s1, String s2, boolean b) {
                    // Content is shown only when the request reports success and returns data;
                    // otherwise the empty view replaces it.
                    if (b && null != findCarechoseRecipsesResponseData) {
                        if (null != findCarechoseRecipsesResponseData.getRc() && !TextUtils.isEmpty(findCarechoseRecipsesResponseData.getRc().getBody())) {
                            Util.loadContent(webView, findCarechoseRecipsesResponseData.getRc().getBody());
                        }
                        // The grid and its switch area stay hidden unless at least one recipe
                        // comes back.
                        if (Util.getCount(findCarechoseRecipsesResponseData.getRcvs()) > 0) {
                            switchLayout.setVisibility(View.VISIBLE);
                            recipes = findCarechoseRecipsesResponseData.getRcvs();
                            gridView.setAdapter(new SelectRecipesAdapter(mContext, recipes));
                        }
                        // After 500 ms the scroll view is moved back to the top, once the web body
                        // and grid have had time to lay out.
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, 0);
                            }
                        }, 500);
                    } else {
                        showEmptyContentView();
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    showConnectExceptionView(true);
                }

                @Override
                public void onFailureWithException(String s, Exception e) {
                    ResponseErrorNotifier.notifyError(this, s, e);
                }
            });
        } else {
            showConnectExceptionView(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scrollView = findViewById(R.id.scroll_view);
        webView = findViewById(R.id.content);
        gridView = findViewById(R.id.food_grid);
        switchLayout = findViewById(R.id.food_swith_layout);

        loadRecipes(mType);
        // Appends the "食谱" suffix to the passed title, so "补钙" becomes "补钙食谱"; a missing or empty
        // title gives an empty title.
        setTitle(TextUtils.isEmpty(mTitle) ? "" : (mTitle + "食谱"));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StatisticsUtil.onItemClick(parent, view, position, id);
                // A fast repeat tap is ignored, but it has already been logged by the line above.
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }
                // No list yet means no recipes were loaded, so the tap does nothing.
                if (Util.getCount(recipes) > 0) {
                    StatisticsUtil.onEvent(mContext, EventContants.getRecipeEventId(), "营养食谱单条食谱点击");
                    RouterUtil.openRecipeDetail(recipes.get(position).getRid());
                }
            }
        });
    }

    @Override
    public void refresh() {
        super.refresh();
        // Repeats the same request for the category type already set.
        loadRecipes(mType);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != webView) {
            // The web view is paused and resumed along with the activity.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public Object getTitleString() {
        return "功能食谱";
    }

    @Override
    public int getContentView() {
        return R.layout.home_select_recipes_activity;
    }
}
