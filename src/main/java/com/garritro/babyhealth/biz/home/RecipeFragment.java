/*
 * Shows a paged community recipe feed beneath a header of guidance items, tool shortcuts and
 * preparation modules, all filtered by one baby age group. That group is the shared index
 * classificationIndex, which selects entries in AGE_GROUP_PARAMS, sortData and the RecipeUtil
 * arrays. It is first derived from the baby's month in checkFoodNotice during onViewCreated, and
 * later changed through the sort picker, whose updateValue callback triggers a full pull-down
 * refresh. The base tab fragment asks createRequest for each page and hands results to onSuccess,
 * which rebuilds or extends dataList and, on tab 1, asynchronously inserts a today-recipes row and
 * a recommended-topics row. EventBus subscriptions are registered in onViewCreated and released in
 * onDestroyView.
 */
package com.garritro.babyhealth.biz.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.coup.GetRecipeList;
import com.garritro.babyhealth.api.coup.GetRecommendTopics;
import com.garritro.babyhealth.api.food.FoodRequest;
import com.garritro.babyhealth.api.recipes.GetRecipeHome;
import com.garritro.babyhealth.api.recipes.GetTodayRecipes;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.tool.FoodMarkUtils;
import com.garritro.babyhealth.api.topic.TopicsBean;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;
import com.garritro.babyhealth.biz.coup.util.CoupUtil;
import com.garritro.babyhealth.biz.coup.util.PublishUtil;
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent;
import com.garritro.babyhealth.biz.events.DayLogOperateEvent;
import com.garritro.babyhealth.biz.events.FoodTagCheckEvent;
import com.garritro.babyhealth.biz.mine.widget.RecipeAdapter;
import com.garritro.babyhealth.biz.recipe.event.FoodMarkEvent;
import com.garritro.babyhealth.biz.recipe.view.RecipeHeaderFoodMaterialView;
import com.garritro.babyhealth.biz.recipe.view.RecipeHeaderPrepareListView;
import com.garritro.babyhealth.biz.recipe.view.RecipeHeaderToolListView;
import com.garritro.babyhealth.biz.recipe.view.RecipeTipBuilder;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.babyhealth.util.RecipeUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIBaseResponse;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseTabsFragment;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大家谱
 *
 */
public class RecipeFragment extends BaseTabsFragment<FeedAdapter<Feed>, Feed, GetRecipeList.GetRecipeListRsp>
		implements SingleTextPickerUtil.OnSinglePickerUpdateListener {

	public static RecipeFragment newInstance() {
		return new RecipeFragment();
	}

	private static final String TAG = "RecipeFragment";

	/**
	 * Server-side age group parameters, one per picker entry; the nine entries line up with
	 * sortData, so both are read with classificationIndex, e.g. index 1 sends "15".
	 */
	private static String[] AGE_GROUP_PARAMS = {"3,4,5,6", "15", "16", "17,18", "19,20", "21,22", "23", "24", "25"};

	private TextView topSortView;

	private TextView bottomSortView;

	private String diagramUrl;

	private View guidanceHeaderView;

	private TextView guidanceTitleView;

	private TextView guidanceContentView;

	private TextView guidanceSecondView;

	private TextView guidanceThirdView;

	private RecipeHeaderToolListView toolListView;

	private RecipeHeaderPrepareListView prepareListView;

	private RecipeHeaderFoodMaterialView foodMaterialView;

	/**
	 * Baby month for the current view: taken from RecipeUtil, raised to 6 when lower on the
	 * non-preterm path, or set to the chosen group's boundary month after a picker change.
	 */
	private int ageStage = -1;

	/**
	 * Index into sortData and AGE_GROUP_PARAMS
	 */
	private int classificationIndex = 1;

	private float density;

	private int screenWidth = 0;

	private WithoutDoubleClickCheckListener.OnClickListener toolClickListener = (View v) -> {
		onToolClick(v);
	};

	/**
	 * Set by updateValue so the next createRequest skips its page statistic exactly once, then
	 * resets itself.
	 */
	private boolean ignoreStatistic = false;

	/**
	 * False makes loadRecipeHome send -2 as the age group; true, after a picker choice, sends the
	 * chosen group's boundary month instead.
	 */
	private boolean refreshFoodMaterial = false;

	/**
	 * Raised by selectTab and cleared when a page load succeeds or fails; while set, a first-page
	 * success scrolls the list back to the top.
	 */
	protected boolean isRefreshing = false;

	/**
	 * Picker and sort label texts; must keep the same length and order as AGE_GROUP_PARAMS because
	 * both are indexed by classificationIndex.
	 */
	private String[] sortData = {"", "",
			"", "", "",
			"", "", "", ""};

	/**
	 * Bound as the search button's click handler in createHeaderBody; fast double taps are dropped
	 * before the search route opens.
	 */
	private static void openSearch(View view) {
		VdsAgent.lambdaOnClick(view);
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			RouterUtil.openSearchDetailDefault(2, "");
		}
	}

	/**
	 * Opens a single-column picker over every sortData entry, preselected at the current group;
	 * its height is 150dp converted with density, so density must already be set. Choosing a value
	 * calls back into updateValue.
	 */
	private void showSortPicker(View view) {
		VdsAgent.lambdaOnClick(view);
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			SingleTextPickerUtil singleTextPickerUtil = new SingleTextPickerUtil(sortData);
			singleTextPickerUtil.showSinglePicker(activity, classificationIndex, 0, sortData.length - 1, "", (int) (density * 150));
			singleTextPickerUtil.setListener(this);
		}
	}

	/**
	 * Reads the tags that bindGuidanceItem stored; the position tag is unboxed to int, so a view
	 * without it would throw. The statistic reports a 1-based position, e.g. tag 0 is sent as "1",
	 * and the extra event fires only for items after the first.
	 */
	private void onToolClick(View v) {
		String skipModel = (String) v.getTag(R.id.tag_skipmodel);
		ComponentModelUtil.openSkipFromJson(activity, skipModel);
		int position = (int) v.getTag(R.id.tag_position);
		String values = "" + (position + 1);
		StatisticsUtil.onGioEvent("feeding_tool_click", "meautitle", RecipeUtil.ageGroupLabels[classificationIndex], "tooltitle", values);
		if (position > 0) {
			StatisticsUtil.onEvent(activity, "recipe", "");
		}
	}

	/**
	 * Scrolls to the first row after the header views, offset by the tab bar height so that row
	 * sits just below the tabs.
	 */
	private void scrollToTop() {
		if (listView != null && tabTitleContainer != null) {
			listView.smoothScrollToPositionFromTop(listView.getHeaderViewsCount(), activity.getResources().getDimensionPixelSize(R.dimen.base_common_tab_height));
		}
	}

	private void onPretermNoticeClick(View v) {
		VdsAgent.lambdaOnClick(v);
		showRecipeTip();
	}

	/**
	 * Derives the age group and shows at most one notice; pregnant profiles skip all of it.
	 * Preterm babies with the premature setting on get a one-time dialog per user whose click
	 * opens the tip, and the tip directly on later visits. Other babies under six months are
	 * clamped to month 6 and get their own one-time dialog; older ones get the tip. The index is
	 * computed before the clamp, so the clamp does not change the group.
	 */
	private void checkFoodNotice() {
		ageStage = RecipeUtil.getRecipeBabyMonth();
		classificationIndex = RecipeUtil.getAgeGroupIndex(ageStage);
		if (!ProfileUtil.isPregnant(activity)) {
			int userId = ProfileUtil.getUserId(activity);
			if (BabyDateUtil.isPretermInfant() && UserInforUtil.getPrematureOpen()) {
				if (!ProfileUtil.getFoodNotice("key_recipe_everyone_preterm", String.valueOf(userId))) {
					BabyhealthDialogUtil.showRecipeDialog(activity, true, v -> {
						onPretermNoticeClick(v);
					});
					ProfileUtil.setFoodNotice("key_recipe_everyone_preterm", String.valueOf(userId));
				} else {
					showRecipeTip();
				}
			} else {
				if (ageStage < 6) {
					ageStage = 6;
					if (!ProfileUtil.getFoodNotice("key_recipe_everyone_lessthan_six_month", String.valueOf(userId))) {
						BabyhealthDialogUtil.showRecipeDialog(activity, false, null);
						ProfileUtil.setFoodNotice("key_recipe_everyone_lessthan_six_month", String.valueOf(userId));
					}
				} else {
					showRecipeTip();
				}
			}

		}
	}

	private void applyTextMargin(TextView textView) {
		if (textView != null) {
			UIUtil.setRelativeLayoutMargin(textView, 0, 0, Util.dpToPixel(activity, 15), 0);
		}
	}

	/**
	 * Makes the view visible and stores the skip model and position as tags, which onToolClick
	 * later reads; the double-click guard wraps the shared toolClickListener.
	 */
	private void bindGuidanceItem(String text, String skipModel, TextView textView, int position) {
		if (textView != null) {
			textView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
			textView.setText(text);
			textView.setTag(R.id.tag_skipmodel, skipModel);
			textView.setTag(R.id.tag_position, position);
			textView.setOnClickListener(new WithoutDoubleClickCheckListener(toolClickListener));
		}
	}

	private void updateSortLabels() {
		if (topSortView != null) {
			topSortView.setText(sortData[classificationIndex]);
		}
		if (bottomSortView != null) {
			bottomSortView.setText(sortData[classificationIndex]);
		}
	}

	/**
	 * Skipped when the community is off. Each non-null topic is copied into a TopicsBean, with
	 * counts narrowed to int, and all of them become a single feed row inserted at index 0.
	 */
	private void loadRecommendTopics() {
		if (BaseApplication.isCommunityOff()) {
			return;
		}
		new GetRecommendTopics(AGE_GROUP_PARAMS[classificationIndex]).requestWithoutLoading(new APIBase.ResponseListener<GetRecommendTopics.GetRecommendTopicsRsp>() {

			@Override
			public void onSuccess(GetRecommendTopics.GetRecommendTopicsRsp data, String url, String errorMsg, String cacheKey, boolean cache) {
				if (data != null && Util.getCountGreaterThanZero(data.getRecommendTopics())) {
					// Checked when the response arrives, so rows added by onSuccess count only if
					// they are already in dataList by then.
					if (Util.getCount(dataList) > 1) {
						List<TopicsBean> topicsBeans = new ArrayList<>();
						for (GetRecommendTopics.RecommendTopic recommendTopic : data.getRecommendTopics()) {
							if (recommendTopic != null) {
								TopicsBean topicsBean = new TopicsBean();
								topicsBean.setId(recommendTopic.getId());
								topicsBean.setUgcCount((int) recommendTopic.getCoupCount());
								topicsBean.setReadCount((int) recommendTopic.getReadCount());
								topicsBean.setSkipModel(recommendTopic.getJumpSkipModel());
								topicsBean.setTopicTitle(recommendTopic.getContent());
								topicsBeans.add(topicsBean);
							}
						}
						Feed feed = new Feed();
						feed.setRecommendTopicType(true);
						feed.setRecommendTopics(topicsBeans);
						dataList.add(0, feed);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}

			@Override
			public void onFailureWithException(String url, Exception e) {
				ResponseErrorNotifier.notifyError(this, url, e);
			}
		});
	}

	/**
	 * Returns null when the community is off, so topSortView and bottomSortView may be null and
	 * every use of them is guarded.
	 */
	private TextView createSortView() {
		if (BaseApplication.isCommunityOff()) {
			return null;
		}
		TextView textView = new TextView(activity);
		Drawable drawable = activity.getResources().getDrawable(R.drawable.lib_comment_sort_indicator);
		if (drawable != null) {
			// setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied
			// first.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		}
		textView.setCompoundDrawables(null, null, drawable, null);
		textView.setText(sortData[classificationIndex]);
		textView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4));
		textView.setOnClickListener(RecipeFragment.this::showSortPicker);
		return textView;
	}

	/**
	 * Inserts one today-recipes row at index 1, just after the first row, and only when the list
	 * already holds more than one item and the adapter exists.
	 */
	private void loadTodayRecipes() {
		new GetTodayRecipes(AGE_GROUP_PARAMS[classificationIndex]).requestWithoutLoading(new APIBase.ResponseListener<GetTodayRecipes.GetTodayRecipesRsp>() {

			@Override
			public void onSuccess(GetTodayRecipes.GetTodayRecipesRsp data, String url, String errorMsg, String cacheKey, boolean cache) {
				if (data != null && adapter != null && Util.getCountGreaterThanZero(data.getFoodBeans())) {
					if (Util.getCount(dataList) > 1) {
						Feed feed = new Feed();
						feed.setIsTodayRecipeType(true);
						feed.setRecommendRecipes(data.getFoodBeans());
						dataList.add(1, feed);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}

			@Override
			public void onFailureWithException(String url, Exception e) {
				ResponseErrorNotifier.notifyError(this, url, e);
			}
		});
	}

	private void hideFoodMaterialView() {
		if (foodMaterialView != null) {
			foodMaterialView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(foodMaterialView, View.GONE);
		}
	}

	/**
	 * Example: from createHeaderBody refreshFoodMaterial is false, so the request sends -2; after
	 * picking group 3 it sends RecipeUtil.ageMonthBoundaries[3]. The header views are used without
	 * null checks, so createHeaderBody must have run first.
	 */
	private void loadRecipeHome() {
		int ageGroup = refreshFoodMaterial ? RecipeUtil.ageMonthBoundaries[classificationIndex] : -2;
		new GetRecipeHome(ageGroup).requestWithoutLoading(new APIBase.ResponseListener<GetRecipeHome.GetRecipeHomeRsp>() {

			@Override
			public void onSuccess(GetRecipeHome.GetRecipeHomeRsp data, String url, String errorMsg, String cacheKey, boolean cache) {
				// The response can arrive after the fragment has lost its activity, in which case
				// nothing is bound.
				if (null == activity) {
					return;
				}
				if (data != null) {
					diagramUrl = data.getDiagramUrl();
					if (Util.getCountGreaterThanZero(data.getPrimeFoodGuideList())) {
						guidanceHeaderView.setVisibility(View.VISIBLE);
						VdsAgent.onSetViewVisibility(guidanceHeaderView, View.VISIBLE);
						// Only the first three guides are shown: guide 0 fills both the title and
						// summary views with position 0, guides 1 and 2 fill one line each, and
						// any later ones are ignored.
						for (int i = 0; i < data.getPrimeFoodGuideList().size(); i++) {
							GetRecipeHome.PrimeFoodGuide primeFoodGuide = Util.getItem(data.getPrimeFoodGuideList(), i);
							if (primeFoodGuide != null) {
								if (i == 0) {
									bindGuidanceItem(primeFoodGuide.getTitle(), primeFoodGuide.getSkipModel(), guidanceTitleView, i);
									bindGuidanceItem(primeFoodGuide.getSummary(), primeFoodGuide.getSkipModel(), guidanceContentView, i);
								} else if (i == 1) {
									bindGuidanceItem(primeFoodGuide.getTitle(), primeFoodGuide.getSkipModel(), guidanceSecondView, i);
								} else if (i == 2) {
									bindGuidanceItem(primeFoodGuide.getTitle(), primeFoodGuide.getSkipModel(), guidanceThirdView, i);
								}
							}
						}
					} else {
						guidanceHeaderView.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(guidanceHeaderView, View.GONE);
					}
					if (Util.getCountGreaterThanZero(data.getToolItemList())) {
						toolListView.setVisibility(View.VISIBLE);
						VdsAgent.onSetViewVisibility(toolListView, View.VISIBLE);
						toolListView.setData(data.getToolItemList());
					} else {
						toolListView.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(toolListView, View.GONE);
					}
					if (data.getPreparationModule() != null) {
						prepareListView.setVisibility(View.VISIBLE);
						VdsAgent.onSetViewVisibility(prepareListView, View.VISIBLE);
						prepareListView.setData(data.getPreparationModule());
					} else {
						prepareListView.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(prepareListView, View.GONE);
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}

			@Override
			public void onFailureWithException(String url, Exception e) {
				ResponseErrorNotifier.notifyError(this, url, e);
			}
		});
	}

	public void onPublishClick() {
		StatisticsUtil.onEvent(activity, "recipe", "发布按钮点击");
		PublishUtil.openEditPage(activity, null, null, "gio_everyone_recipe", "recipes",
				0, true, null, true);
	}

	/**
	 * Returning null when the community is off means no feed page is requested. Pages hold 30
	 * items, and the last argument is 0 only for tab 1.
	 */
	@Override
	protected APIBaseRequest createRequest() {
		if (BaseApplication.isCommunityOff()) {
			return null;
		}
		if (!refreshing) {
			if (!ignoreStatistic) {
				StatisticsUtil.onEvent(activity, "recipe", selectedTab == 0 ? "" : "");
			} else {
				ignoreStatistic = false;
			}
		}
		return new GetRecipeList(30, pageIndex, AGE_GROUP_PARAMS[classificationIndex], selectedTab != 1 ? 1 : 0);
	}

	/**
	 * hasNext picks the footer state. When the base class's refreshing flag is false the list is
	 * replaced, a pending tab switch scrolls to the top after 500 ms, and tab 1 starts its two
	 * extra row loads. The refresh indicator is completed and isRefreshing cleared even when data
	 * is null.
	 */
	@Override
	public void onSuccess(GetRecipeList.GetRecipeListRsp data, String url, String errorMsg, String cacheKey, boolean cache) {
		if (data != null) {
			if (data.hasNext()) {
				refreshListView.setLoadMore();
			} else {
				refreshListView.setLoadNoData();
			}
			if (!refreshing) {
				dataList.clear();
			}
			if (!refreshing) {
				if (listView != null && isRefreshing) {
					listView.postDelayed(this::scrollToTop, 500);
				}
				if (selectedTab == 1) {
					loadTodayRecipes();
					loadRecommendTopics();
				}
			}
			if (Util.getCount(data.getFeeds()) > 0) {
				dataList.addAll(data.getFeeds());
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
		isRefreshing = false;
	}

	/**
	 * Looks up the header parts and tags the tool and preparation lists with the current group.
	 * Resetting refreshFoodMaterial makes the first home request use -2, and the food material
	 * view starts hidden.
	 */
	@Override
	protected View createHeaderBody() {
		View root = LayoutInflater.from(activity).inflate(R.layout.layout_everyone_recipe_header, null);
		guidanceHeaderView = root.findViewById(R.id.header_guidance);
		guidanceTitleView = guidanceHeaderView.findViewById(R.id.tv_recipe_guidance_title);
		guidanceContentView = guidanceHeaderView.findViewById(R.id.tv_recipe_guidance_content);
		guidanceSecondView = guidanceHeaderView.findViewById(R.id.tv_recipe_guidance_second);
		guidanceThirdView = guidanceHeaderView.findViewById(R.id.tv_recipe_guidance_third);
		toolListView = root.findViewById(R.id.tool_layout);
		prepareListView = root.findViewById(R.id.prepare_list);
		foodMaterialView = root.findViewById(R.id.weeks_view);
		if (toolListView != null) {
			toolListView.setTag(classificationIndex);
		}
		if (prepareListView != null) {
			prepareListView.setTag(classificationIndex);
		}
		root.findViewById(R.id.search).setOnClickListener(RecipeFragment::openSearch);
		refreshFoodMaterial = false;
		loadRecipeHome();
		hideFoodMaterialView();
		return root;
	}

	/**
	 * Both side slots get their own sort view so the label can be kept in sync in two places.
	 */
	@Override
	protected View createRightContent() {
		bottomSortView = createSortView();
		return bottomSortView;
	}

	@Override
	protected View createLeftContent() {
		topSortView = createSortView();
		return topSortView;
	}

	/**
	 * Shown only when RecipeUtil allows it for the current group, which is then marked as shown;
	 * tapping it opens the diagram, which does nothing until loadRecipeHome has set diagramUrl.
	 */
	public void showRecipeTip() {
		if (RecipeUtil.shouldShowTipDialog(classificationIndex)) {
			DialogManager.getInstance().add(new RecipeTipBuilder(activity)
					.setClickListener(this::openDiagramUrl)
					.setCancelable(true)
					.setCanceledOnTouchOutside(true)
					.setWidth(ScreenUtil.getRealWidth(activity))
					.setHeight(ScreenUtil.getRealHight(activity)));
			RecipeUtil.markTipDialogShown(classificationIndex);
		}
	}

	@Override
	protected int getDefaultTabIndex() {
		return selectedTab;
	}

	/**
	 * No-op while diagramUrl is still null, so statistics are sent only for an actual preview.
	 */
	public void openDiagramUrl() {
		if (diagramUrl != null) {
			StatisticsUtil.onGioEvent("feeding_tool_click", "meautitle", RecipeUtil.ageGroupLabels[classificationIndex], "tooltitle", "");
			StatisticsUtil.onEvent(activity, "recipe", "");
			RouterUtil.openPhotoPreviewSingle(diagramUrl);
		}
	}

	/**
	 * An empty array when the community is off leaves the fragment with no feed tabs; otherwise
	 * there are two.
	 */
	@Override
	protected String[] getTabTitles() {
		if (BaseApplication.isCommunityOff()) {
			return new String[0];
		}
		return new String[]{"",
				""};
	}

	@Override
	protected void onListScrolled(AbsListView view, int firstVisibleItem) {
		// Forwards scrolling only to a host of type UglyRecipeActivity that is not finishing.
		if (!activity.isFinishing() && activity instanceof UglyRecipeActivity) {
			((UglyRecipeActivity) activity).onListScrolled(view, firstVisibleItem);
		}
	}

	@Override
	protected void selectTab(int tab) {
		// Raised before super so that the load started by the tab switch sees it when its page
		// arrives.
		isRefreshing = true;
		super.selectTab(tab);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusUtil.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to the screen re-enables the food mark dialog, undoing any FoodMarkEvent
		// received while away.
		foodMarkEnabled = true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFoodMarkEvent(FoodMarkEvent feedMarkEvent) {
		if (feedMarkEvent != null) {
			foodMarkEnabled = feedMarkEvent.isSelected();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDayLogOperationEvent(DayLogOperateEvent dayLogOperateEvent) {
		if (dayLogOperateEvent != null) {
			GetDayLog.DayLog dayLog = dayLogOperateEvent.getDayLog();
			int operation = dayLogOperateEvent.getOperation();
			if (dayLog != null) {
				// Only type 4 day logs affect this screen: they hide the food material view, and
				// operation 1 also logs a statistic.
				if (dayLog.getType() == 4) {
					hideFoodMaterialView();
					if (operation == 1) {
						StatisticsUtil.onEvent(activity, "recipe", "");
					}
				}
			}
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// Mirrors the end of onSuccess so a failed page still clears the scroll flag and stops the
		// refresh spinner.
		isRefreshing = false;
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
	}

	/**
	 * Gates the food mark dialog in showFoodTagCheckDialog; reset to true on resume and
	 * overwritten by each FoodMarkEvent.
	 */
	private boolean foodMarkEnabled = true;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// selectedTab, density and classificationIndex are set before super.onViewCreated so
		// anything it builds reads them; the sort view margins are applied only afterwards, once
		// those views can exist.
		screenWidth = ScreenUtil.getScreenWidth(activity);
		pendingRequestCode = 1;
		selectedTab = 1;
		density = getResources().getDisplayMetrics().density;
		checkFoodNotice();
		super.onViewCreated(view, savedInstanceState);
		applyTextMargin(topSortView);
		applyTextMargin(bottomSortView);
		StatisticsUtil.onGioEvent("feeding_tool", "meautitle", RecipeUtil.ageGroupLabels[classificationIndex]);
		StatisticsUtil.onEvent(activity, "recipe", "");
		EventBusUtil.register(this);
		if (BaseApplication.isCommunityOff()) {
			// With the community off there is no feed, so pull-to-refresh is disabled.
			refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void showFoodTagCheckDialog(FoodTagCheckEvent event) {
		if (event != null) {
			// The sticky event is removed at once so it is not delivered again on the next
			// registration.
			EventBusUtil.removeStickyEvent(event);
			hideFoodMaterialView();
			if (foodMarkEnabled) {
				// The tag holds a JSON response; the dialog appears only when parsing succeeds and
				// at least one food material has no tag.
				APIBaseResponse<FoodRequest.AddFoodResp> tagData = Util.parseJson(event.getTag(), FoodRequest.AddFoodRspInfo.class);
				if (tagData != null && tagData.getData() != null && Util.getCount(tagData.getData().getNoTagFoodMaterialsList()) > 0) {//返回值不为空且没有打添加百科标签则弹框
					FoodMarkUtils.showFoodMarkDialog(activity, tagData.getData().getNoTagFoodMaterialsList(), true, false, false, 2);
				}
			}
		}
	}

	@Override
	protected FeedAdapter createAdapter() {
		return new RecipeAdapter(activity, dataList, "recipe");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void update(AddDeleteEvent addDeleteEvent) {
		// Add and delete events are applied to the shared dataList and adapter in place.
		ListFeedContentUpdateUtil.updateFeedByEvent(addDeleteEvent, dataList, adapter);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateListItem(CourseNoteUpdateEvent courseNoteUpdateEvent) {
		CoupUtil.updateFeedList(courseNoteUpdateEvent, adapter);
	}

	/**
	 * Picker callback. Example: choosing index 2 sets the group parameter to "16" and ageStage to
	 * that group's boundary month. The flags are set before the refresh so its home request uses
	 * the new month and its page request skips the statistic.
	 */
	@Override
	public void updateValue(int index, String value) {
		StatisticsUtil.onEvent(activity, "recipe", "");
		refreshFoodMaterial = true;
		ignoreStatistic = true;
		classificationIndex = index;
		ageStage = RecipeUtil.ageMonthBoundaries[classificationIndex];
		if (toolListView != null) {
			toolListView.setTag(classificationIndex);
		}
		if (prepareListView != null) {
			prepareListView.setTag(classificationIndex);
		}
		updateSortLabels();
		onPullDownToRefresh(null);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(RegisterLoginEvent registerLoginEvent) {
		// A fresh login or registration recomputes the age group and notices for the new user,
		// then reloads everything.
		if (registerLoginEvent != null && registerLoginEvent.isRegisterOrLogin()) {
			checkFoodNotice();
			onPullDownToRefresh(null);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Besides the base reload of the feed, the header data is fetched again with the current
		// flags, and the food material view is hidden.
		super.onPullDownToRefresh(refreshView);
		loadRecipeHome();
		hideFoodMaterialView();
	}
}
