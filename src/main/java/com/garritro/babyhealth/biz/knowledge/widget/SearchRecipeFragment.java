/*
 * Shows paged recipe search results for the current keyword, under a period selector and an
 * optional food-material card. setReferer builds a SearchRecipeReq from the query, pageIndex and
 * the moonAgeStr chosen in the period header. onSuccess appends the returned recipes to the list
 * the adapter was built with and advances pageIndex; on the first page it also binds the material
 * card and posts A/B and feed events. onViewCreated must run before any callback, because it
 * creates the recipe list, the adapter, the card's views and the level drawables used later.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchRecipeReq;
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent;
import com.garritro.babyhealth.biz.knowledge.adapter.SearchRecipeAdapter;
import com.garritro.babyhealth.biz.knowledge.event.ResponseAbDataEvent;
import com.garritro.babyhealth.biz.search.event.SearchRequestStateEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.RecipeUtil;
import com.garritro.lib.api.APIAbUserInfoUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the response listener of its own requests, so onSuccess, onFailure and
 * onFailureWithException receive every SearchRecipeReq result it sends.
 */
public class SearchRecipeFragment extends SearchResultFragment<SearchRecipeAdapter> implements APIBase.ResponseListener<SearchRecipeReq.SearchRecipeRsp> {
    private static final String KEY_STATUS = "status";

    /**
     * Created once in onViewCreated and passed to the adapter; afterwards it is only cleared or
     * appended to, followed by notifyDataSetChanged.
     */
    private List<SearchRecipeReq.RecipeInfo> recipes;

    /**
     * Next page to request, starting at 1; it grows only when a response carries recipes and
     * returns to 1 on a fresh search or type change. The value 1 also marks the first page in
     * onSuccess, showEmptyContentView and showConnectExceptionView.
     */
    private int pageIndex = 1;

    private ListView innerListView;

    private RelativeLayout contentContainer;

    private CircleImageView iconView;

    private TextView nameView;

    private TextView asNameView;

    private TextView pregnantView;

    private TextView confinementView;

    private TextView lactationView;

    private TextView monthInfoView;

    private TextView typeView;

    private ImageView likeIcon;

    private ImageView allergyIcon;

    /**
     * Holds three icons for levels 1 to 3 (ok, warning, forbid), read as levelDrawables[level -
     * 1]; other levels show no icon.
     */
    private Drawable[] levelDrawables;

    private View materialHeaderView;

    private int iconSize;

    private TextView topMaterialEntrance;

    /**
     * Read from the first-page response and reused by the click statistics for later items.
     */
    private String sceneCode;

    private String abTestType;

    private SearchRecipeTopPeriodView periodView;
    private String moonAgeStr;
    /**
     * Selected tab in the period header and index into SearchRecipeReq.MOONAGESTRS. onViewCreated
     * sets it to 1 when the user is pregnant, else to the baby's age group plus 1.
     */
    private int periodIndex = 0;
    private String[] periodNames = {"", "能吃", "慎吃", "不能吃"};

    /**
     * With needStatus false, setReferer restarts at page 1 and clears the old results when the
     * keyword is non-empty and the network is up, so the list refills for the new period.
     */
    private void onPeriodSelected(int position, View view) {
        periodIndex = position;
        moonAgeStr = SearchRecipeReq.MOONAGESTRS[position];
        setReferer(getKeyword(), false, referer);
    }

    private void onTopMaterialEntranceClick(View view) {
        RouterUtil.openMaterialList(-1, 3, getKeyword(), "能不能吃");
    }

    private void onMaterialClick(SearchRecipeReq.FoodMaterial material, View view) {
        // A fast second tap on the card is ignored, so only one screen opens.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            ComponentModelUtil.openSkipFromJsonWithFrom(activity, material.getSkipModel(), "搜索");
        }
    }

    private void finishRefresh() {
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    /**
     * The status is stored only when needStatus is true; otherwise onViewCreated falls back to the
     * profile's user status for searchType.
     */
    public static SearchRecipeFragment newInstance(boolean needStatus, int status) {
        SearchRecipeFragment fragment = new SearchRecipeFragment();
        if (needStatus) {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_STATUS, status);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void bindTopMaterial(SearchRecipeReq.FoodMaterial foodMaterial) {
        // Returns while onViewCreated has not yet built the card and inner list.
        if (null == contentContainer || null == innerListView) {
            return;
        }
        if (null != foodMaterial) {
            topMaterialEntrance.setVisibility(View.VISIBLE);
            // Removing before adding keeps a second first-page response from attaching the card
            // twice; ListView.removeHeaderView returns false when the card is not attached.
            if (innerListView.getHeaderViewsCount() > 0) {
                innerListView.removeHeaderView(materialHeaderView);
            }
            innerListView.addHeaderView(materialHeaderView);
            int defaultResource = R.drawable.material_default;
            // A type-0 material uses a different placeholder while its picture loads.
            if (foodMaterial.getType() == 0) {
                defaultResource = R.drawable.food_unrecord_bg;
            }

            ImageUtil.displayImage(Util.getCropImageUrl(foodMaterial.getPic(), iconSize), iconView, defaultResource);

            nameView.setText(foodMaterial.getName());
            if (TextUtils.isEmpty(foodMaterial.getAsName())) {
                asNameView.setVisibility(View.GONE);
            } else {
                asNameView.setVisibility(View.VISIBLE);
                // The alias is wrapped in full-width parentheses and rendered as HTML.
                asNameView.setText(Util.getHtml("（" + foodMaterial.getAsName() + "）"));
            }
            // Levels 1, 2 and 3 pick the unlike, ordinary and like tags; a level of 0 or below
            // hides the tag.
            likeIcon.setVisibility(foodMaterial.getAcceptLevel() > 0 ? View.VISIBLE : View.GONE);
            if (foodMaterial.getAcceptLevel() == 1) {
                likeIcon.setImageResource(R.drawable.tag_level_unlike_icon);
            } else if (foodMaterial.getAcceptLevel() == 2) {
                likeIcon.setImageResource(R.drawable.tag_level_ordinary_icon);
            } else if (foodMaterial.getAcceptLevel() == 3) {
                likeIcon.setImageResource(R.drawable.tag_level_like_icon);
            }

            // Allergy -1 or 2 hides the tag, 0 shows the no-allergy tag and 1 the allergy tag.
            allergyIcon.setVisibility(foodMaterial.getAllergy() == -1 || foodMaterial.getAllergy() == 2 ? View.GONE : View.VISIBLE);
            if (foodMaterial.getAllergy() == 0) {
                allergyIcon.setImageResource(R.drawable.tag_level_unallergy);
            } else if (foodMaterial.getAllergy() == 1) {
                allergyIcon.setImageResource(R.drawable.tag_level_allergy);
            }

            // Example: gestation 2 selects levelDrawables[1], the warning icon, with bounds set to
            // its intrinsic size because setCompoundDrawables draws with the bounds already set.
            // Out-of-range values such as 0 or 4 leave drawable null, which clears the left icon.
            Drawable drawable = null;
            if (foodMaterial.getGestation() >= 1 && foodMaterial.getGestation() <= levelDrawables.length) {
                levelDrawables[foodMaterial.getGestation() - 1].setBounds(0, 0, levelDrawables[foodMaterial.getGestation() - 1].getIntrinsicWidth(), levelDrawables[foodMaterial.getGestation() - 1].getIntrinsicHeight());
                drawable = levelDrawables[foodMaterial.getGestation() - 1];
            }
            pregnantView.setCompoundDrawables(drawable, null, null, null);

            // Reset so an out-of-range confinement level clears its icon instead of reusing the
            // gestation icon.
            drawable = null;
            if (foodMaterial.getConfinement() >= 1 && foodMaterial.getConfinement() <= levelDrawables.length) {
                levelDrawables[foodMaterial.getConfinement() - 1].setBounds(0, 0, levelDrawables[foodMaterial.getConfinement() - 1].getIntrinsicWidth(), levelDrawables[foodMaterial.getConfinement() - 1].getIntrinsicHeight());
                drawable = levelDrawables[foodMaterial.getConfinement() - 1];
            }
            confinementView.setCompoundDrawables(drawable, null, null, null);

            drawable = null;
            if (foodMaterial.getLactation() >= 1 && foodMaterial.getLactation() <= levelDrawables.length) {
                levelDrawables[foodMaterial.getLactation() - 1].setBounds(0, 0, levelDrawables[foodMaterial.getLactation() - 1].getIntrinsicWidth(), levelDrawables[foodMaterial.getLactation() - 1].getIntrinsicHeight());
                drawable = levelDrawables[foodMaterial.getLactation() - 1];
            }
            lactationView.setCompoundDrawables(drawable, null, null, null);

            // Example: a start month of 6 shows "6+" on a 20dp badge, while a negative month gets
            // the forbid background and a 10dp badge.
            monthInfoView.setText(foodMaterial.getSmonth() + "+");
            ViewGroup.LayoutParams layoutParams = monthInfoView.getLayoutParams();
            if (foodMaterial.getSmonth() < 0) {
                monthInfoView.setBackgroundResource(R.drawable.material_forbid);
                layoutParams.width = Util.dpToPixel(activity, 10);
            } else {
                monthInfoView.setBackgroundResource(R.drawable.material_month);
                layoutParams.width = Util.dpToPixel(activity, 20);
            }

            // Only type 1 shows the three period rows, the month badge and the type label.
            pregnantView.setVisibility(foodMaterial.getType() == 1 ? View.VISIBLE : View.GONE);
            confinementView.setVisibility(foodMaterial.getType() == 1 ? View.VISIBLE : View.GONE);
            lactationView.setVisibility(foodMaterial.getType() == 1 ? View.VISIBLE : View.GONE);
            monthInfoView.setVisibility(foodMaterial.getType() == 1 ? View.VISIBLE : View.GONE);
            typeView.setVisibility(foodMaterial.getType() == 1 ? View.VISIBLE : View.GONE);

            // Replaced on every bind, so a tap opens the material from the latest response.
            contentContainer.setOnClickListener(v -> onMaterialClick(foodMaterial, v));
        } else {
            // With no material, both the entrance and the card are removed from the list.
            topMaterialEntrance.setVisibility(View.GONE);
            if (innerListView.getHeaderViewsCount() > 0) {
                innerListView.removeHeaderView(materialHeaderView);
            }
        }
    }

    @Override
    protected View createHeaderView() {
        // Inflated with the refreshable list as parent only for layout params; attachToRoot is
        // false, so the caller places it.
        View view = LayoutInflater.from(activity).inflate(R.layout.search_recipe_header_view, listView.getRefreshableView(), false);
        periodView = view.findViewById(R.id.search_recipe_period_header);
        periodView.setOnItemClickListener((position, periodItem) -> onPeriodSelected(position, periodItem));
        // Highlights the tab for periodIndex, which onViewCreated sets before calling super.
        periodView.resetState(periodIndex);
        return view;
    }

    @Override
    public void setReferer(String query, boolean needStatus, String referer) {
        // This local shadows the activity field. It is used only as a null check that the fragment
        // is attached, while the keyboard, network check and request use the field.
        FragmentActivity activity = getActivity();
        this.referer = referer;
        if (null != activity) {
            Util.hideSoftInputKeyboard(this.activity);
            // A new search (needStatus false) with a keyword and network restarts at page 1 and
            // empties the shown list; otherwise pageIndex is kept and the request asks for the
            // stored page.
            if (!needStatus && !TextUtils.isEmpty(getKeyword()) && Util.hasNetwork(activity)) {
                pageIndex = 1;
                if (null != recipes && null != adapter) {
                    recipes.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            // A searchType of -1 becomes 1 before the request is sent.
            searchType = (searchType == -1) ? 1 : searchType;
            new SearchRecipeReq(query, pageIndex, moonAgeStr).requestWithDirection(this.activity, needStatus, true, this, this);
        }
    }

    @Override
    public void onSearchTypeChanged() {
        super.onSearchTypeChanged();
        // Resets paging and drops old results; the adapter is notified when the next response
        // arrives.
        pageIndex = 1;
        if (null != recipes) {
            recipes.clear();
        }
    }

    @Override
    public void onSuccess(SearchRecipeReq.SearchRecipeRsp recipeRsp, String cacheUrl, String traceId, String errorCode, boolean hasCache) {
        // Responses arriving after the fragment is detached or its activity is finishing, or with
        // no body, are dropped.
        if (null != getActivity() && !getActivity().isFinishing() && null != recipeRsp) {
            EventBusUtil.post(new SearchRequestStateEvent(false));

            if (pageIndex == 1) {
                sceneCode = APIAbUserInfoUtil.getAbInfoValue("SceneCode", recipeRsp.getAbUserInfo());
                abTestType = APIAbUserInfoUtil.getAbInfoValue("AbTestType", recipeRsp.getAbUserInfo());
                EventBusUtil.post(new ResponseAbDataEvent(sceneCode, abTestType));
                EventBusUtil.post(new IntelligentFeedEvent(true));
                // Success statistics are sent only when the first page has recipes; an empty first
                // page is reported by showEmptyContentView instead.
                if (Util.getCount(recipeRsp.getRecipesList()) > 0) {
                    StatisticsUtil.onGioSearchSuccessEvent("食谱", getKeyword(), referer, sceneCode, abTestType);
                    StatisticsUtil.onGioSearchPageViewCLick("食谱", getKeyword(), "是");
                }
                bindTopMaterial(recipeRsp.getFoodMaterial());
            }
            // Example: a first page of 20 recipes fills the list and sets pageIndex to 2; a later
            // empty page leaves pageIndex at 2 and only updates the footer through hasNext.
            if (Util.getCount(recipeRsp.getRecipesList()) > 0) {
                recipes.addAll(recipeRsp.getRecipesList());
                pageIndex++;
            } else if (pageIndex == 1) {
                showEmptyContentView();
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            if (null != listView) {
                // hasNext decides whether the footer offers more loading or shows the end of
                // results.
                if (recipeRsp.hasNext()) {
                    listView.setLoadMore();
                } else {
                    listView.setLoadNoData();
                }
                listView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // pageIndex is unchanged, so the load-more footer retries the same page.
        EventBusUtil.post(new SearchRequestStateEvent(false));
        if (listView != null) {
            listView.setLoadMore();
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailureWithException(String targetUrl, Exception e) {
        ResponseErrorNotifier.notifyError(this, targetUrl, e);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class's status field is set to 2 before its view setup runs.
        status = 2;
        if (null != getArguments()) {
            this.searchType = getArguments().getInt(KEY_STATUS, ProfileUtil.getUserStatus(activity));
        } else {
            searchType = ProfileUtil.getUserStatus(activity);
        }
        // The list, adapter, periodIndex and moonAgeStr are all ready before super.onViewCreated,
        // because createHeaderView reads periodIndex.
        recipes = new ArrayList<>();
        adapter = new SearchRecipeAdapter(getActivity(), recipes);

        if (UserInforUtil.isPregnant()) {
            periodIndex = 1;
        } else {
            // Example: age group 0 gives periodIndex 1 + 0 = 1 for the first non-pregnant tab
            // position... in general, index = group + 1, so group 2 gives tab 3.
            int group = RecipeUtil.getAgeGroupIndex(RecipeUtil.getRecipeBabyMonth());
            periodIndex = group + 1;
        }

        moonAgeStr = SearchRecipeReq.MOONAGESTRS[periodIndex];

        super.onViewCreated(view, savedInstanceState);
        setRefreshViewTopMargin(getResources().getDimensionPixelOffset(R.dimen.search_header_height));

        // Taken after super.onViewCreated, since listView is set up there.
        innerListView = listView.getRefreshableView();
        innerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StatisticsUtil.onItemClick(parent, view, position, id);
                if (!Util.hasNetwork(getActivity())) {
                    ToastUtil.show(getActivity(), R.string.no_network);
                    return;
                }
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    // Subtracts every list header, the period header and the material card when
                    // present; with both attached, a tap at position 2 opens recipe 0.
                    int position2 = position - innerListView.getHeaderViewsCount();
                    SearchRecipeReq.RecipeInfo recipeInfo = Util.getItem(recipes, position2);
                    if (recipeInfo != null) {
                        // Stores the tapped recipe id in the inherited query field for the
                        // statistics calls.
                        query = recipeInfo.getId();
                        if (position2 == 0) {
                            StatisticsUtil.onGioClickSearchListTop1("食谱", getKeyword(), String.valueOf(query), "食谱", recipeInfo.getTitle(), sceneCode, abTestType);
                        }
                        // Rank is reported 1-based, so the first recipe is 1.
                        StatisticsUtil.onGioClickSearchListItem("食谱", getKeyword(), String.valueOf(query), "食谱", recipeInfo.getTitle(), recipeInfo.getOpsRequestMisc(), position2 + 1, sceneCode, abTestType);

                        ComponentModelUtil.openSkipWithFrom(SearchRecipeFragment.this.activity, recipeInfo.getSkipModel(), "搜索");
                    }
                }
            }
        });

        // Inflated without a parent; it enters the list only through bindTopMaterial.
        materialHeaderView = LayoutInflater.from(activity).inflate(R.layout.search_top_material_item, null);
        contentContainer = materialHeaderView.findViewById(R.id.content_container);
        // Margins are 15dp left, 2dp top, 15dp right and 12dp bottom.
        UIUtil.setLinearLayoutParams(contentContainer, Util.dpToPixel(activity, 15), Util.dpToPixel(activity, 2), Util.dpToPixel(activity, 15), Util.dpToPixel(activity, 12));

        iconView = materialHeaderView.findViewById(R.id.icon);
        nameView = materialHeaderView.findViewById(R.id.name);
        asNameView = materialHeaderView.findViewById(R.id.name2);
        pregnantView = materialHeaderView.findViewById(R.id.pregnant);
        confinementView = materialHeaderView.findViewById(R.id.confinement);
        lactationView = materialHeaderView.findViewById(R.id.lactation);
        monthInfoView = materialHeaderView.findViewById(R.id.month_info);
        typeView = materialHeaderView.findViewById(R.id.type);
        likeIcon = materialHeaderView.findViewById(R.id.tag_like_iv);
        allergyIcon = materialHeaderView.findViewById(R.id.tag_allergy_iv);
        topMaterialEntrance = materialHeaderView.findViewById(R.id.search_recipe_top_material_entrance);
        topMaterialEntrance.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onTopMaterialEntranceClick(v)));

        iconSize = activity.getResources().getDimensionPixelSize(R.dimen.material_list_item_icon_size);

        // Array order must match levels 1 to 3 as read by bindTopMaterial.
        levelDrawables = new Drawable[3];
        levelDrawables[0] = activity.getResources().getDrawable(R.drawable.material_ok);
        levelDrawables[1] = activity.getResources().getDrawable(R.drawable.material_warning);
        levelDrawables[2] = activity.getResources().getDrawable(R.drawable.material_forbid);
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();
        if (null != listView) {
            // Posted so the pull indicator closes after the current UI pass; no request is sent
            // here.
            listView.post(() -> finishRefresh());
        }
    }

    @Override
    public void showConnectExceptionView(boolean clickable) {
        // Only the first page replaces the content with the error view; later pages keep the
        // results already shown.
        if (pageIndex == 1) {
            super.showConnectExceptionView(clickable);
        }
    }

    @Override
    public void showEmptyContentView() {
        // On the first page it sends the no-result statistics and shows the empty placeholder; on
        // later pages it only marks the footer as finished.
        if (pageIndex == 1) {
            StatisticsUtil.onGioSearchPageViewCLick("食谱", getKeyword(), "否");
            StatisticsUtil.onGioSearchSuccessEvent("食谱", getKeyword(), referer);
            setRefreshViewContent(R.drawable.tip_no_search_result, "找不到相关内容，换个关键词吧");
        } else {
            if (null != listView) {
                listView.setLoadNoData();
            }
        }
    }
}
