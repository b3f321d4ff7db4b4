/*
 * Shows a paged list of member-area lectures, filtered by a keyword tag and by an all/purchased
 * switch. The filters come from a bar inflated from lecture_category_pop, which moves between the
 * list header and a floating holder as the list scrolls. One shared GetLectureByCategory request
 * carries the current tag, query type and page into every load. Tapping the bar's "all" entry
 * opens a popup of tags fetched by loadCategories. A broadcast receiver sets flags that onResume
 * uses to decide whether to reload.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.api.lecture.GetLectureByCategory;
import com.garritro.babyhealth.api.lecture.GetLectureCategory;
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.vcourse.AllChoicenessCoursesActivity;
import com.garritro.babyhealth.biz.vip.VipZoneActivity;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.babyhealth.biz.vip.adapter.VipLectureAdapter;
import com.garritro.babyhealth.biz.vip.widget.VipTabSearchView;
import com.garritro.babyhealth.databinding.PopVipKeywordTagBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

/**
 * 讲座列表页
 */
public class VipLectureFragment extends BaseRefreshFragment<Detail.Lecture, GetLectureByCategory.GetLectureByCategoryRsp> {

	private ImageView expandFoldView;

	private TopFloatingPlaceHolderView floatingPlaceHolder;

	private LinearLayout headerTagBody;

	private BaseTextView categoryAllView;

	private BaseTextView categoryPurchasedView;

	private View categoryPopView;

	private View tagsView;

	private PopupWindow categoryPopup;

	private VipTabSearchView searchView;

	private LinearLayout advertBodyLayout;

	/**
	 * Tag filter for the list; 0 is the initial value, and it changes only when a different tag is
	 * picked in the popup or arrives from VipZoneActivity.
	 */
	private int tagId = 0;

	/**
	 * Copied from each list response and set to 1 after a successful phone bind; onItemClick reads
	 * it with mobileBind to decide whether a paid lecture needs phone binding first.
	 */
	private int vipType;

	private static final int categoryAllTypeValue = 0;

	private static final int categoryPurchasedTypeValue = 1;

	/**
	 * Either categoryAllTypeValue or categoryPurchasedTypeValue; it is pushed into lectureRequest
	 * whenever it changes and decides whether requestPage shows the advert.
	 */
	private int queryType = categoryAllTypeValue;

	/**
	 * Reused for every page load, so tag and query-type changes must be written into it before
	 * requestPage runs or the next load would keep the old filter.
	 */
	private GetLectureByCategory lectureRequest;

	/**
	 * Stays null until the first successful GetLectureCategory reply, and keeps its last value if
	 * a later reply fails.
	 */
	private List<GetLectureCategory.LectureCategory> categoryList;

	/**
	 * Set by the receiver; the next onResume while the fragment is user-visible clears it and
	 * reloads the list.
	 */
	private boolean needRefresh = false;

	private boolean mobileBind = false;

	/**
	 * Selects the expand/fold arrow drawable, aduio_tab_press_ind when true and audio_tab_press
	 * when false.
	 */
	private boolean categoryExpanded = false;

	/**
	 * Last tag id taken from VipZoneActivity, so a tag that was already applied is not applied
	 * again.
	 */
	private int appliedZoneTagId = 0;

	@Override
	protected boolean isCacheEnabled() {
		return false;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	/**
	 * The bar is inflated without a parent because the scroll listener in onViewCreated moves it
	 * between the header and the floating holder. The purchased entry starts hidden until
	 * updateCategoryEntryVisibility finds a purchased lecture.
	 */
	private void initCategoryPopView() {
		categoryPopView = LayoutInflater.from(activity).inflate(
				R.layout.lecture_category_pop, null);
		tagsView = categoryPopView.findViewById(R.id.tags_view);
		categoryAllView = categoryPopView
				.findViewById(R.id.category_all);
		categoryPurchasedView = categoryPopView
				.findViewById(R.id.category_purchased);
		categoryPurchasedView.setVisibility(View.GONE);
		expandFoldView = categoryPopView.findViewById(R.id.expand_fold);

		expandFoldView
				.setOnClickListener(v -> onExpandFoldClick(v));
		categoryAllView
				.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onAllCategoryClick(v)));
		categoryPurchasedView
				.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onPurchasedCategoryClick(v)));
	}

	private void hideCategoryPopup() {
		if (null != categoryPopup && categoryPopup.isShowing()) {
			categoryPopup.dismiss();
		}
	}

	private void loadCategories() {
		GetLectureCategory request = new GetLectureCategory();
		request.requestWithoutLoading(new APIBase.ResponseListener<GetLectureCategory.GetLectureCategoryRsp>() {
			@Override
			public void onSuccess(GetLectureCategory.GetLectureCategoryRsp response, String url,
					String msg, String id, boolean success) {
				// An unsuccessful or empty reply leaves the previous categoryList in place.
				if (!success || null == response) {
					return;
				}
				categoryList = response.getLectureCategoryList();
			}

			@Override
			public void onFailureWithException(String url, Exception e) {
				// Only exceptions are reported; plain HTTP failures in onFailure are ignored.
				ResponseErrorNotifier
						.notifyError(this, url, e);
			}

			@Override
			public void onFailure(int statusCode, String content) {
			}
		});
	}

	/**
	 * 控制"已买讲座"入口显示
	 */
	private void updateCategoryEntryVisibility() {
		// Uses the same argument order as createRequest (page, tag, query type), so this asks for
		// the first page of purchased lectures with tag 0. Only whether the reply has any lecture
		// is used.
		new GetLectureByCategory(1, 0, 1)
				.requestWithoutLoading(new APIBase.ResponseListener<GetLectureByCategory.GetLectureByCategoryRsp>() {
					@Override
					public void onSuccess(GetLectureByCategory.GetLectureByCategoryRsp response,
							String url, String msg, String id, boolean success) {
						if (!success || null == response) {
							return;
						}

						// The reply can arrive before initViews has built the bar, so the entry is
						// only updated when it exists.
						if (null != categoryPurchasedView) {
							if (Util.getCount(response.getLectures()) > 0) {
								categoryPurchasedView.setVisibility(View.VISIBLE);
							} else {
								categoryPurchasedView.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void onFailureWithException(String url, Exception e) {
						ResponseErrorNotifier
								.notifyError(this, url, e);
					}

					@Override
					public void onFailure(int statusCode, String content) {
					}
				});
	}

	private void onExpandFoldClick(View view) {
		categoryAllView.callOnClick();
	}

	/**
	 * Coming from the purchased view, it collapses, closes the popup and reloads with all
	 * lectures. Already on "all", it flips categoryExpanded and opens the tag popup.
	 */
	private void onAllCategoryClick(View view) {
		StatisticsUtil.onGioEvent(new GIOInfo("viplecture_all"));
		boolean toggle = false;
		if (queryType == categoryPurchasedTypeValue) {
			categoryExpanded = false;
			toggle = true;
		} else {
			categoryExpanded = !categoryExpanded;
		}
		// Set before the reload so requestPage and the shared request both see the all-lectures
		// query type.
		queryType = categoryAllTypeValue;
		if (null != lectureRequest) {
			lectureRequest.setQueryType(queryType);
		}
		categoryPurchasedView
				.setTextAppearance(R.style.text_color_c4);
		categoryAllView
				.setTextAppearance(R.style.LectureCategorySelectStyle);
		expandFoldView.setBackgroundResource(categoryExpanded ? R.drawable.aduio_tab_press_ind
				: R.drawable.audio_tab_press);
		if (toggle) {
			hideCategoryPopup();
			// 已买讲座切换到全部讲座的话通知刷新，分类手动展开收起的
			requestPage(false);
		} else {
			showKeywordTagPopup();
		}
	}

	/**
	 * Switches to purchased lectures, collapses the tag popup, resets the arrow to the normal
	 * drawable and reloads from the first page.
	 */
	private void onPurchasedCategoryClick(View view) {
		hideCategoryPopup();
		queryType = categoryPurchasedTypeValue;
		StatisticsUtil.onGioEvent(new GIOInfo("viplecture_Purchased"));
		if (null != lectureRequest) {
			lectureRequest.setQueryType(queryType);
		}
		categoryExpanded = false;
		categoryAllView
				.setTextAppearance(R.style.text_color_c4);
		categoryPurchasedView
				.setTextAppearance(R.style.LectureCategorySelectStyle);
		expandFoldView.setBackgroundResource(R.drawable.audio_tab_normal);
		requestPage(false);
	}

	private void onPopupCloseClick(View view) {
		categoryPopup.dismiss();
	}

	public static VipLectureFragment newInstance() {
		VipLectureFragment fragment = new VipLectureFragment();
		return fragment;
	}

	/**
	 * Puts the tapped tag's text on the "all" entry and clears the loaded items so rows from the
	 * old tag are not shown. It then writes the field tagId into the request before reloading; the
	 * category argument is not read.
	 */
	private void onCategoryTagSelected(int category, View view) {
		if (null != view) {
			categoryAllView.setText(((BaseTextView) view).getText());
		}
		categoryExpanded = false;
		if (null != expandFoldView) {
			expandFoldView.setBackgroundResource(R.drawable.audio_tab_press);
		}
		if (null != adapter) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		if (null != lectureRequest) {
			lectureRequest.setTagId(tagId);
		}
		requestPage(false);
	}

	/**
	 * Builds a new popup on every call, closing the previous one first so that categoryPopup
	 * refers to at most one visible window.
	 */
	private void showKeywordTagPopup() {
		hideCategoryPopup();
		PopVipKeywordTagBinding popBinding = DataBindingUtil
				.inflate(LayoutInflater.from(getContext()), R.layout.pop_vip_keyword_tag, null, false);

		categoryPopup = new PopupWindow(getContext());
		categoryPopup
				.setOnDismissListener(new PopupWindow.OnDismissListener() {
					// However the popup is closed, the arrow returns to its collapsed drawable.
					@Override
					public void onDismiss() {
						categoryExpanded = false;
						if (null != expandFoldView) {
							expandFoldView
									.setBackgroundResource(R.drawable.audio_tab_press);
						}
					}
				});
		categoryPopup.setFocusable(false);
		categoryPopup.setOutsideTouchable(true);
		// A background drawable is set so the non-focusable popup can be dismissed by touches
		// outside it.
		categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		categoryPopup.setContentView(popBinding.getRoot());
		categoryPopup.setWidth(ScreenUtil.getScreenWidth(getContext()));

		boolean initCategory = KeywordViewUtil.initKeywordView(activity,
				popBinding.tagView,
				KeywordViewUtil.genMarginLayoutParams(activity, R.dimen.vip_lecture_keyword_item_height, R.dimen.vip_lecture_keyword_item_horizontal_margin,
						R.dimen.vip_lecture_keyword_item_vertical_margin),
				R.drawable.shape_corner50_with_c3_bg, 14, categoryList, view -> {
					StatisticsUtil.onClick(view);
					hideCategoryPopup();
					try {
						if (!ButtonClickUtil.isFastDoubleClick(view)) {
							if (checkNetworkAvailable(true)) {
								StatisticsUtil.onEvent(activity, "lecture", "讲座列表热词总点击");
								// Each tag view stores its id as an Integer tag. Picking the
								// current tag again only collapses the arrow, without reloading.
								// Picking another one updates tagId and reloads.
								if (tagId == (Integer) view.getTag()) {
									categoryExpanded = false;
									if (null != expandFoldView) {
										expandFoldView
												.setBackgroundResource(R.drawable.audio_tab_press);
									}
								} else {
									tagId = (Integer) view.getTag();
									onCategoryTagSelected(tagId, view);
								}
							}
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}
				});
		// When initKeywordView reports success, the first child is given the selected style.
		if (initCategory) {
			highlightTagView((BaseTextView) popBinding.tagView.getChildAt(0));
		}
		categoryPopup.showAsDropDown(tagsView);
		popBinding.holder.setVisibility(View.GONE);
		popBinding.bg
				.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onPopupCloseClick(view)));
	}

	private void highlightTagView(BaseTextView firstView) {
		if(firstView != null){
			firstView.setTextAppearance(R.style.LectureCategorySelectStyle);
		}
	}

	/**
	 * The advert is refreshed only on a fresh load, not when a further page is appended. It is
	 * shown for all lectures (queryType 0) and hidden for purchased ones.
	 */
	@Override
	public void requestPage(boolean appending) {
		super.requestPage(appending);
		if (!appending && advertBodyLayout != null) {
			if (queryType == 0) {
				YxyVipUtil.showAdInLayout(activity, "vip_zone", "ad_vip_content_lecture", advertBodyLayout);
			} else{
				advertBodyLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (null != activity && activity.getIntent() != null) {
				if (activity instanceof VipZoneActivity) {
					// A newly chosen tag from the zone activity replaces the current one. The request is
					// updated and the loaded items cleared only when the tag differs, and the extra is then blanked.
					int selectedTagId = Util.parseInt(((VipZoneActivity)activity).mTag);
					// For example, with mTag "5", appliedZoneTagId 0 and tagId 0, both become 5,
					// the request gets tag 5 and the items are cleared, so the empty-list check
					// below triggers a reload.
					if (selectedTagId != appliedZoneTagId) {
						appliedZoneTagId = selectedTagId;
						if (selectedTagId != tagId) {
							tagId = selectedTagId;
							if (null != lectureRequest) {
								lectureRequest.setTagId(tagId);
							}
							if (null != adapter) {
								adapter.clear();
								adapter.notifyDataSetChanged();
							}
						}
					}
					activity.getIntent().putExtra("select_vip_zone_tag","");
				}
			}
			StatisticsUtil.onGioVipZoneEvent("vip_lecture");
			if(null != adapter
					&& Util.getCount(adapter.getItems()) == 0){
				refresh();
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Built here with the initial filters so it exists before the first createRequest;
		// createRequest also builds it lazily if it is still null.
		lectureRequest = new GetLectureByCategory(page, tagId, queryType);
		if (isVisible()) {
			StatisticsUtil.onGioVipZoneEvent("vip_lecture");
		}

		IntentFilter filter = new IntentFilter("VipPhoneBindResult");
		filter.addAction("LectureClose");
		filter.addAction("update_listen_count");
		// Registered on the activity, not the fragment, so onDestroy must unregister it with the
		// same activity.
		BaseBroadcastUtil.registerBroadcastReceiver(activity, receiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (null != receiver) {
			BaseBroadcastUtil.unregisterBroadcastReceiver(activity, receiver);
			// Nulling the receiver stops a second onDestroy call from unregistering it twice.
			receiver = null;
		}
	}

	@Override
	public void onSuccess(GetLectureByCategory.GetLectureByCategoryRsp rsp, String url, String msg, String id,
			boolean success) {
		// The VIP type and bind state are taken from every page response, so onItemClick uses the
		// latest values.
		vipType = rsp.getVipType();
		mobileBind = rsp.isMobileBind();
		if (searchView != null) {
			searchView.updateSearchHint(rsp.getPresupposition());
		}
		setItems(rsp.getLectures());

		// When the server reports no further page, the no-data state is shown.
		if (!rsp.hasNext()) {
			showNoDataState();
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent == null || intent.getAction() == null){
				return;
			}
			switch (intent.getAction()) {
				case "LectureClose":
					needRefresh = true;
					break;
				case "update_listen_count":
					// Adds one to the listener count of the first ended lecture whose id matches,
					// then stops searching. A missing id reads as 0.
					int id = intent.getIntExtra("id", 0);
					if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
						List<Detail.Lecture> data = adapter.getItems();
						Detail.Lecture lecture;
						for (int i = 0; i < data.size(); i++) {
							lecture = data.get(i);
							if (lecture.isEnd() && lecture.getId() == id) {
								lecture.setListenerCountBack(lecture.getListenerCountBack() + 1);
								notifyAdapterChanged();
								break;
							}
						}
					}
					break;
				case "VipPhoneBindResult":
					// A successful bind marks the user as VIP type 1 and asks for a reload on the
					// next resume; a failed bind only updates mobileBind.
					mobileBind = intent.getBooleanExtra("VipPhoneBindResult", false);
					if (mobileBind) {
						vipType = 1;
						needRefresh = true;
					}
					break;
			}
		}
	};

	@Override
	public BaseRefreshAdapter<Detail.Lecture> createAdapter() {
		return new VipLectureAdapter(activity);
	}

	@Override
	public APIBaseRequest createRequest() {
		if (null == lectureRequest) {
			lectureRequest = new GetLectureByCategory(page, tagId,
					queryType);
		}
		lectureRequest.setPageNumber(page);
		return lectureRequest;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skipped while another tab is showing. needRefresh is cleared before reloading so one
		// broadcast causes only one reload.
		if (getUserVisibleHint()) {
			if (needRefresh) {
				needRefresh = false;
				onPullDownToRefresh(refreshListView);
			}
			updateCategoryEntryVisibility();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		if (null != adapter && refreshListView != null
				&& refreshListView.getRefreshableView() != null) {
			if (checkNetworkAvailable(true)) {
				YxySourceModelUtil.setCustomContent("讲座列表页访问");
				// The list has the header added in initViews, so the header count is subtracted.
				// With one header, position 3 maps to item 2.
				Detail.Lecture item = adapter.getItem(position
						- refreshListView.getRefreshableView().getHeaderViewsCount());
				if (item != null) {
					// Free live lectures stop here when Util.needLogin reports that a login is
					// needed.
					if (item.isFree() && item.isLive() && Util.needLogin(activity)) {
						return;
					}
					/**
					 * 判断是否是普通用户买的讲座，如果不是手机註冊用户则跳到註冊页面。
					 */
					if(!item.isFree() && item.isNormalUser()){
						// A paid lecture bought as a normal user, opened by a VIP-type-1 user
						// without a bound phone, goes to phone binding instead of the lecture.
						if(vipType == 1 && !mobileBind){
							RouterUtil.openBindPhoneTrue();
							return;
						}
					}

					item.setFrom("会员专区列表页");
					RouterUtil.openLectureIntro(item.getId(), null, "会员专区列表页");
					if(getActivity() != null && getActivity() instanceof AllChoicenessCoursesActivity){
						// The reported position is 1-based, so the first lecture counts as 1.
						StatisticsUtil.onGioClickEventAllCourse("allcourse_lecture_click", position - refreshListView.getRefreshableView().getHeaderViewsCount() + 1, item.getTitle());
					}

                }
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		floatingPlaceHolder = getFloatingHolderView();
		refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
		refreshListView.getRefreshableView().setDivider(null);
		//顶部悬浮上限阈值
		final int threshold = Util.dpToPixel(activity, 68);
		refreshListView.setOnScrollListener(new OnScrollYListener() {
			@Override
			protected void onScrollYChanged(int deltaY) {
				try {
					if (deltaY <= threshold) {
						// The flags make each move happen once per crossing of the threshold
						// instead of on every scroll event. The old container is emptied first
						// because a view cannot be added while it still has a parent.
						if (!inHeader) {
							floatingPlaceHolder.removeAllViews();
							floatingPlaceHolder
									.setVisibility(View.GONE);
							headerTagBody.removeAllViews();
							headerTagBody.addView(categoryPopView);
							inHeader = true;
							inPlaceholder = false;
						}
					} else {
						if (!inPlaceholder) {
							headerTagBody.removeAllViews();
							floatingPlaceHolder.removeAllViews();
							floatingPlaceHolder.addView(categoryPopView);
							floatingPlaceHolder.setVisibility(View.VISIBLE);
							inHeader = false;
							inPlaceholder = true;
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			boolean inPlaceholder = false;
			boolean inHeader = false;
		});
	}

	@Override
	public void refresh() {
		loadCategories();
		onPullDownToRefresh(null);
		updateCategoryEntryVisibility();
	}

	@Override
	public void autoRefresh() {

	}

	@Override
	public void initViews(){
		View view = LayoutInflater.from(activity)
				.inflate(R.layout.vip_tab_lecture_header, null);
		refreshListView.getRefreshableView().addHeaderView(view);

		searchView = view
				.findViewById(R.id.vip_top_search_layout);
		advertBodyLayout = view
				.findViewById(R.id.vip_advert_body);
		headerTagBody = view
				.findViewById(R.id.vip_lecture_header_tag_body);

		initCategoryPopView();
	}
}
