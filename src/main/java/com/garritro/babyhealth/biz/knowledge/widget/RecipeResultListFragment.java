/*
 * Shows paged recipe search results for a keyword, with a food-material header and an age-range
 * filter. searchRecipes builds a request from the keyword, searchPageIndex and the selected start
 * month, fills the header from the response's food material and appends recipes to
 * searchRecipeList. The page index advances only after a non-empty page. The age picker calls
 * updateValue, which goes through applyMonthRange (clearing results and paging when the range
 * changes) and then searches again. onViewCreated, pull-up and refresh all load through
 * searchRecipes, while the parent's loadRecipes does nothing here.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.AddRSearchResultClickLog;
import com.garritro.babyhealth.api.search.SearchRecipeReq;
import com.garritro.babyhealth.biz.knowledge.HotSearchWordListener;
import com.garritro.babyhealth.biz.knowledge.adapter.SearchRecipeAdapter;
import com.garritro.babyhealth.biz.mine.widget.RecipeListFragment;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 食谱搜索结果
 */
public class RecipeResultListFragment extends RecipeListFragment implements
		SingleTextPickerUtil.OnSinglePickerUpdateListener {

	/**
	 * Argument key set by newInstance; when it is absent, onViewCreated takes the status from the
	 * profile instead.
	 */
	private static final String KEY_STATUS = "status";

	/**
	 * 1-based page number sent with the next request; set back to 1 when the keyword or the age
	 * range changes.
	 */
	private int searchPageIndex = 1;

	private String keyword;
	private int status = 0;
	private int subtitleHeight;
	private int userId;

	private HotSearchWordListener searchWordListener;

	private TextView searchTypeView;
	private TextView switchStatusView;
	private TextView foodNameView;
	private TextView foodAsNameView;
	private TextView pregnancyView;
	private TextView confinementView;
	private TextView lactationView;
	private TextView babyStatusView;
	private ImageView foodPicView;
	private Bitmap foodBitmap;
	private View headerView;
	private TextView monthSwitchView;

	/** 适龄选择起始周期，-100为所有月龄，-1为结束月龄, 默认-100 */
	private int startMonth = -100;
	/**
	 * Written by applyMonthRange: 0 for pregnancy, -1 for all ages, otherwise the next boundary in
	 * monthValues.
	 */
	private int endMonth = -1;
	/** 所有月龄，孕期，6-7月龄，7-8月龄，8-10月龄，10-12月龄，12-18月龄，18-24月龄，2-3岁，3岁以上 */
	private int[] monthValues = new int[] { -100, -2, 6, 7, 8, 10, 12, 18, 24, 36, 999 };
	/**
	 * Labels share indexes with monthValues, which has one more trailing value so that
	 * monthValues[index + 1] exists as the upper bound for every label index, including the last.
	 */
	private String[] monthTexts = new String[] { "全部食谱", "孕期", "6-7月龄", "7-8月龄", "8-10月龄", "10-12月龄", "12-18月龄", "18-24月龄", "2-3岁", "3岁以上"};

	public static RecipeResultListFragment newInstance(boolean haveStatus, int status) {
		RecipeResultListFragment fragment = new RecipeResultListFragment();
		// Without haveStatus no arguments are set, and onViewCreated then reads the status from
		// the profile.
		if (haveStatus) {
			Bundle b = new Bundle();
			b.putInt(KEY_STATUS, status);
			fragment.setArguments(b);
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = ProfileUtil.getUserId(activity);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			status = getArguments().getInt(KEY_STATUS, ProfileUtil.getUserStatus(activity));
		} else {
			status = ProfileUtil.getUserStatus(activity);
		}

		subtitleHeight = getResources().getDimensionPixelOffset(R.dimen.search_subtitle_height);
		// Moves the refreshable list down by the subtitle height so the subtitle stays uncovered.
		setRefreshViewTopMargin(subtitleHeight);
		updateTitle(status != 0);
		// The list shows the search model; the parent's recipe adapter stays unused.
		listView.getRefreshableView().setAdapter(searchAdapter);
		// Each new view starts at "all ages"; the label written here replaces the title that
		// updateTitle set just above.
		startMonth = monthValues[0];
		searchTypeView.setText(monthTexts[0]);
		// Only a keyword given before the view exists triggers a search here.
		if (!TextUtils.isEmpty(keyword)) {
			searchRecipes(keyword,false);
		}
	}

	/**
	 * initialize views
	 */
	@Override
	public void initViews() {
		// The list is passed as parent only for layout params; the header is attached later by
		// addHeaderView.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.search_recipe_result_header, listView.getRefreshableView(), false);
		if (view != null) {
			searchTypeView = (TextView) view.findViewById(R.id.search_type_name);
			switchStatusView = (TextView) view.findViewById(R.id.switch_status);
			switchStatusView.setVisibility(View.GONE);

			pregnancyView = (TextView) view.findViewById(R.id.pregnancy);
			confinementView = (TextView) view.findViewById(R.id.pregnancy_born_30_status);
			lactationView = (TextView) view.findViewById(R.id.breast);
			babyStatusView = (TextView) view.findViewById(R.id.baby_status);

			foodNameView = (TextView) view.findViewById(R.id.name);
			foodAsNameView = (TextView) view.findViewById(R.id.name2);

			foodPicView = (ImageView) view.findViewById(R.id.fm_pic);

			monthSwitchView = (TextView) view.findViewById(R.id.month_switch);
			monthSwitchView.setVisibility(View.VISIBLE);
			if (monthSwitchView != null) {
				int index = findMonthIndex(startMonth);
				monthSwitchView.setText(monthTexts[index]);
				monthSwitchView.setClickable(true);
				monthSwitchView.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						StatisticsUtil.onClick(v);
                        if (ButtonClickUtil.isFastDoubleClick(v)) {
                            return;
                        }
						// Opens the picker at the current selection over every label; its choice
						// comes back through updateValue. The last argument converts 96dp to
						// pixels.
						int index = findMonthIndex(startMonth);
						(new SingleTextPickerUtil(monthTexts)).setListener(RecipeResultListFragment.this).showSinglePicker(getActivity(), index, 0, monthTexts.length - 1, "适龄月龄", (int) (96 * getResources().getDisplayMetrics().density));
					}
				});
			}

			headerView = view.findViewById(R.id.recipe_result_header);
			// Stays hidden until a response carries a food material with a non-empty name.
			headerView.setVisibility(View.GONE);

			listView.getRefreshableView().addHeaderView(view);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Frees the cropped header image this fragment created in the image-load callback.
		Util.recycle(foodBitmap);
		foodBitmap = null;
	}

	@Override
	public int getContentView() {
		return R.layout.search_recipe_list_view;
	}

	@Override
	public void initAdapter() {
		super.initAdapter();
		// The list and its adapter are created together; later code changes the list and then
		// calls notifyDataSetChanged to refresh the view.
		searchRecipeList = new ArrayList<SearchRecipeReq.RecipeInfo>();
		searchAdapter = new SearchRecipeAdapter(getActivity(), searchRecipeList);
	}

	@Override
	public void releaseToRefresh() {
		if (listView != null) {
			// Posted so the refresh view completes on a later pass of the UI thread.
			listView.post(new Runnable() {
				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			});
		}
	}

	@Override
	public void showEmptyContentView() {
		// An empty first page shows the no-result placeholder and logs a failed search; an empty
		// later page only marks that no more data exists.
		if (searchPageIndex == 1) {

			StatisticsUtil.onGioSearchPageViewCLick("食谱", keyword, "否");
            StatisticsUtil.onGioSearchSuccessEvent("食谱",keyword, "");
			setRefreshViewContent(R.drawable.tip_no_search_result,activity.getString(R.string.no_search_result));
		} else if (listView != null) {
			listView.setLoadNoData();
		}
	}

	@Override
	public void loadRecipes(boolean fromPull) {
		// 搜索结果由 searchRecipes 加载
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pull-up asks for searchPageIndex, which already points past the last non-empty page
		// loaded.
		searchRecipes(keyword,true);
	}

	public void setSearchWordListener(HotSearchWordListener test) {
		this.searchWordListener = test;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (searchWordListener != null) {
				searchWordListener.onHotSearchWordsChanged();
			}
		}
	}

	public boolean searchRecipes(final String word, boolean fromPull) {
		if (getActivity() == null) {
			return false;
		}
		// Results and paging reset only when an earlier keyword exists and differs from word; word
		// must be non-null in that case.
		if (!TextUtils.isEmpty(keyword) && !word.equals(keyword)) {
			searchPageIndex = 1;
			if (searchRecipeList != null && searchAdapter != null) {
				searchRecipeList.clear();
				searchAdapter.notifyDataSetChanged();
			}
		}
		// The age filter is the MOONAGESTRS entry at the index of the selected start month.
		SearchRecipeReq req = new SearchRecipeReq(word, searchPageIndex, SearchRecipeReq.MOONAGESTRS[findMonthIndex(startMonth)]);
		req.requestWithDirection(activity, fromPull, true, RecipeResultListFragment.this, new APIBase.ResponseListener<SearchRecipeReq.SearchRecipeRsp>() {
			@Override
			public void onSuccess(SearchRecipeReq.SearchRecipeRsp data, String url, String errorCode, String error, boolean extra) {
				// recipes holds only the latest response page, while searchRecipeList accumulates across
				// pages.
				recipes = data.getRecipesList();
				final SearchRecipeReq.FoodMaterial foodMaterials = data.getFoodMaterial();
				// The header is filled and shown only for a material with a name; otherwise it is
				// hidden below.
				if (foodMaterials != null && !TextUtils.isEmpty(foodMaterials.getName())) {
					pregnancyView.setText(String.format(activity.getString(R.string.food_pregnancy), levelText(foodMaterials.getGestation())));
					confinementView.setText(String.format(activity.getString(R.string.food_born_30), levelText(foodMaterials.getConfinement())));
					lactationView.setText(String.format(activity.getString(R.string.food_br), levelText(foodMaterials.getLactation())));
					babyStatusView.setText(String.format(activity.getString(R.string.food_baby), foodMaterials.getMonthInfo()));
					foodNameView.setText(foodMaterials.getName());
					if (TextUtils.isEmpty(foodMaterials.getAsName())) {
						foodAsNameView.setVisibility(View.GONE);
					} else {
						foodAsNameView.setVisibility(View.VISIBLE);
						foodAsNameView.setText(String.format(activity.getString(R.string.food_name), foodMaterials.getAsName()));
					}

					if (!TextUtils.isEmpty(foodMaterials.getPic())) {
						ImageUtil.displayImage(foodMaterials.getPic(), foodPicView, new ImageUtil.ImageLoadingListener() {

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								if (loadedImage != null && getActivity() != null) {
									int picHeight = getResources().getDimensionPixelSize(R.dimen.fm_image_height);

									// 10dp of padding on each side in pixels, e.g. 60 at density
									// 3.
									int extrasPadding = (int) (10 * 2 * activity.getResources().getDisplayMetrics().density);
									int bitmapWidth = loadedImage.getWidth();
									int bitmapHeight = loadedImage.getHeight();

									// Height the image would have at the available width, e.g.
									// (1080 - 60) / 500 * 400 = 816 for a 500x400 bitmap on a
									// 1080px screen.
									int scalePicHeight = (int) ((getResources().getDisplayMetrics().widthPixels - extrasPadding) * 1.0f / bitmapWidth * bitmapHeight);

									// Taller than the fixed header height: scale to full width,
									// then center-crop to that height. Otherwise the image view is
									// given the scaled height.
									if (scalePicHeight > picHeight) {

										try {
											int newWidth = getResources().getDisplayMetrics().widthPixels - extrasPadding;

											Bitmap bitmap = Bitmap.createScaledBitmap(loadedImage, newWidth, scalePicHeight, true);
											// Each source bitmap is recycled only when the scale
											// or crop returned a different object.
											if (null != bitmap && loadedImage != bitmap) {
												loadedImage.recycle();
												Bitmap croppedBitmap = ImageUtil.centerSquareScaleBitmap(bitmap, newWidth, picHeight);
												if (null != croppedBitmap && croppedBitmap != bitmap) {
													bitmap.recycle();
													bitmap = null;
													// Kept in a field so onDestroyView can recycle it.
													foodBitmap = croppedBitmap;
													foodPicView.setImageBitmap(foodBitmap);
												}
											}
										} catch (Throwable e) {
											e.printStackTrace();
										}
									} else {
										RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) foodPicView.getLayoutParams();
										if (layoutParams != null) {
											layoutParams.height = scalePicHeight;
										}
									}
								}
							}

							@Override
							public void onLoadingStarted(String imageUri, View view) {

							}

							@Override
							public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {

							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {

							}

							@Override
							public void onProgressUpdate(String imageUri, View view, int currentTimes, int totalTimes) {

							}
						});
					}

					headerView.setVisibility(View.VISIBLE);
					headerView.setClickable(true);
					headerView.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
                            if (ButtonClickUtil.isFastDoubleClick(v)) {
                                return;
                            }
							// Opens the food detail page built from the material id and the
							// current user id.
							RouterUtil.openWebPageSimple(foodMaterials.getName(), APIConfig.FOOD_DETAIL + foodMaterials.getId() + "&uid=" + userId);
						}
					});
				} else {
					headerView.setVisibility(View.GONE);
				}
				if (data.getRecipesList() != null) {
					if (data.getRecipesList().size() > 0) {
						// Search-success statistics are logged only for the first page.
						if (searchPageIndex == 1) {
							StatisticsUtil.onGioSearchSuccessEvent("食谱",word, "");
							StatisticsUtil.onGioSearchPageViewCLick("食谱", word, "是");
						}
						searchRecipeList.addAll(data.getRecipesList());
						// An empty page leaves the index unchanged, so the next pull asks for the
						// same page again.
						searchPageIndex++;
						if (listView != null) {
							listView.setLoadMore();
						}
					} else {
						if (searchPageIndex == 1) {
							StatisticsUtil.onGioSearchPageViewCLick("食谱", word, "否");
						}
						if (listView != null) {
							listView.setLoadNoData();
						}
					}
					if (searchAdapter != null) {
						searchAdapter.notifyDataSetChanged();
					}
				}
				// The refresh view completes even when the response holds no recipe list.
				if (listView != null) {
					listView.onRefreshComplete();
				}
			}

			@Override
			public void onFailure(int errorCode, String error) {
				// Failures are handled by the parent fragment's onFailure.
				RecipeResultListFragment.super.onFailure(errorCode, error);
			}
		});
		return true;
	}

	private List<SearchRecipeReq.RecipeInfo> recipes;

	/** The search results shown, accumulated over pages, and their adapter. */
	private List<SearchRecipeReq.RecipeInfo> searchRecipeList;
	private SearchRecipeAdapter searchAdapter;

	/** Level 1..3 of a food material for a period, as the current search header shows it. */
	private static String levelText(int level) {
		// Levels 1, 2 and 3 map to their labels; 0 and any out-of-range value give an empty
		// string.
		String[] levelNames = {"", "能吃", "慎吃", "不能吃"};
		return level >= 1 && level < levelNames.length ? levelNames[level] : "";
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public void refresh() {
		// The page index is not reset here, so the request uses the current index and its results
		// are appended.
		searchRecipes(keyword, false);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		super.onItemClick(parent, view, position, id);
		// Starts from the parent's selected id; it is replaced by the recipe id when a recipe is
		// found at the tapped row.
		int selectedId = getSelectedId();

		if (Util.getCount(searchRecipeList) > 0) {
			// List positions count header views, e.g. with one header a tap at position 1 selects
			// item 0 and is logged as rank 1.
			position -= listView.getRefreshableView().getHeaderViewsCount();
			SearchRecipeReq.RecipeInfo recipe = Util.getItem(searchRecipeList, position);
			if (recipe != null) {
				StatisticsUtil.onGioClickSearchListItem("食谱", keyword,
						recipe.getId(), "食谱", recipe.getTitle(), recipe.getOpsRequestMisc(), position + 1, "", "");
				selectedId = Util.parseInt(recipe.getId());
				ComponentModelUtil.openSkipWithFrom(getActivity(), recipe.getSkipModel(), "搜索");
			}
		}
		if (Util.hasNetwork(getActivity())) {
			// The click log is sent only when the device has a network connection.
			new AddRSearchResultClickLog(selectedId, keyword).post(null);
		}
	}

	private void updateTitle(boolean isPregnant) {
		if (searchTypeView != null) {
			searchTypeView.setText(isPregnant ? "孕期食谱" : "育儿期食谱");
		}
	}

	@Override
	public void updateValue(int position, String value) {
		//内容为月龄转换成实际值做搜索条件
		//0-全部，1-孕期，2-6-7月（6到7月，后面依此类推）3-7-8，4-8-10月，6-12-18月，7-18-24月，8-2年-3年，3年以上月龄写成36-999
		if (position == 0 && searchTypeView != null) {
			searchTypeView.setText("全部食谱");
		} else {
			updateTitle(position == 1);
		}

		if (monthSwitchView != null) {
			monthSwitchView.setText(monthTexts[position]);
		}
		// Applied before searching so that the reset and the new start month go into the request.
		applyMonthRange(position);

		// 回调后在重新请求列表
		searchRecipes(keyword, false);
	}

	private void applyMonthRange(int index) {
		// Compared before startMonth is overwritten. Re-selecting the same range keeps the list
		// and page index, so the following search appends the next page.
		boolean flag = monthValues[index] != startMonth;
		if (flag) {
			if (null != searchRecipeList) {
				searchRecipeList.clear();
			}
			if (null != searchAdapter) {
				searchAdapter.notifyDataSetChanged();
			}
			searchPageIndex = 1;
		}
		startMonth = monthValues[index];
		if (index > 0) {
			// E.g. index 1 gives end 0 and status 1, index 4 gives 8 to 10, index 9 gives 36 to
			// 999, and index 0 gives end -1 and status 0.
			endMonth = index == 1 ? 0 : monthValues[index + 1];
			status = index == 1 ? 1 : 0;
		} else {
			endMonth = -1;
			status = 0;
		}
	}

	/**
	 * Maps a start month back to a label index: values at or below -100 give 0. Otherwise the
	 * first boundary above the value is found, e.g. 8 stops at 10 (index 5) and returns 4. -2 or
	 * -50 return 1, and 36 or 999 return 9.
	 */
	private int findMonthIndex(int startMonth) {
		if (startMonth <= monthValues[0]) {
			return 0;
		}
		int i = 0;
		for (; i < monthValues.length; ++i) {
			if (startMonth < monthValues[i]) {
				break;
			}
		}
		if (i == monthValues.length) {
			return i - 2;
		} else if (startMonth >= monthValues[1]) {
			return i - 1;
		}
		return 1;
	}
}
