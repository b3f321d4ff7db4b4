/*
 * Shows one recipe as a pull-to-refresh list: a header view holds the recipe's cover, author,
 * ingredients, steps and praise list, and the rows below are paged comments. A pull-down first
 * re-requests the recipe through the header; when the header's onData finishes binding, it calls
 * the base pull-down, which loads the comments. Both the praise count and the comment count are
 * kept locally, so adding, deleting or praising updates the header without a reload. Scrolling and
 * error handlers also change the alpha and transparency of the host RecipesPagerActivity's action
 * bar, and the DetailCallback is notified once the first comment page arrives.
 */
package com.garritro.babyhealth.biz.assistedfood.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.babyhealth.api.comment.RecipeDeleteComment;
import com.garritro.lib.api.comment.RecipeFindCommentList;
import com.garritro.babyhealth.api.recipes.FindRecipesInfo;
import com.garritro.babyhealth.biz.accusation.AccusationActivity;
import com.garritro.babyhealth.biz.assistedfood.RecipesAdd;
import com.garritro.babyhealth.biz.assistedfood.RecipesPagerActivity;
import com.garritro.babyhealth.biz.assistedfood.adapter.PraiseAdapter;
import com.garritro.babyhealth.biz.assistedfood.adapter.RecipeImgAdapter;
import com.garritro.babyhealth.biz.assistedfood.adapter.RecipesDetailAdapter;
import com.garritro.babyhealth.biz.coup.CoupCommentHelper;
import com.garritro.babyhealth.biz.home.adapter.IdentityHelper;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.knowledge.SearchActivity;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.mine.DynamicActivity;
import com.garritro.babyhealth.biz.photo.ImagePreviewActivity;
import com.garritro.babyhealth.biz.vip.VipBuyActivity;
import com.garritro.babyhealth.biz.vip.VipCenterActivity;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.lib.ui.view.BaseRecyclerView;
import com.garritro.babyhealth.ui.view.BaseRefreshListView;
import com.garritro.babyhealth.ui.view.BaseRefreshView;
import com.garritro.babyhealth.ui.view.ImgListView;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.FollowProcessListener;
import com.garritro.babyhealth.util.FollowUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.babyhealth.util.Util;
import com.garritro.babyhealth.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 食谱详情
 */
public class RecipesDetailFragment extends BaseRefreshFragment implements View.OnClickListener, FollowProcessListener {

	/**
	 * Argument key that newInstance writes and onViewCreated reads; a missing argument leaves
	 * recipesId at 0.
	 */
	public static final String EXTRA_RECIPES_ID = "extrarecipesid";
	private ImageView coverImg, praisedImg, userImg, identity1View, identity2View;
	private TextView userNameView,userTimeView, userLocationView, foodNameView, monthInfoView, useTimeView, stepsView;
	KeywordView materialTagsView;
	ImgListView stepImgList;
	private View dividerView;
	private RecipesDetailHeaderView headerView = null;
	private RelativeLayout headerLayout = null;
	private View praiseLayout = null;
	private TextView praiseCountView = null;
	private RecyclerView praiseListView = null;
	private TextView commentCountView = null;
	private View commentCountLayout = null;
	/**
	 * Backing list for stepImgAdapter; it is cleared and refilled in place on each bind so the
	 * adapter can keep the same list.
	 */
	private List<FindRecipesInfo.RecipesDetailImg> stepImgData = new ArrayList<>();
	private RecipeImgAdapter stepImgAdapter;
	/**
	 * Shared with praiseAdapter. bindRecipesInfo refills it from the server, and
	 * updatePraiseStatus adds or removes the current user.
	 */
	private List<FindRecipesInfo.PraiseInfoContent> praiseData = new ArrayList<>();
	/**
	 * Shown praise total, which can be larger than praiseData.size(). It is set from the server
	 * total and then moved by one on each local praise change, never below 0.
	 */
	private int praiseCount = 0;
	/**
	 * Comment total: the server total on the first page, then adjusted by addComment and deletes,
	 * never below 0.
	 */
	private int commentCount = 0;
	private PraiseAdapter praiseAdapter = null;
	private int recipesId = 0;
	/**
	 * Full cover URL from the last bind; the cover is displayed cropped to coverWidth x
	 * coverHeight.
	 */
	private String picUrl;


	/**
	 * Set from the host activity in onAttach and cleared in onDetach, so delayed runnables recheck
	 * it for null.
	 */
	DetailCallback callback;
	private List<String> materialList = new ArrayList<>();
	private View divider1View;
	private ImageView followView;
	private ImageView noCommentView;
	/**
	 * Recipe from the latest header response; it stays null until the first successful load, and
	 * every handler that reads it checks for that.
	 */
	private FindRecipesInfo.RecipesDetail recipesDetail;
    private int currentUserId;

	/**
	 * Host activity contract; onAttach throws if the activity doesn't implement it.
	 */
	public interface DetailCallback {

		/**
		 * Called 200 ms after the first comment page is handled, with the recipe loaded so far
		 * (possibly null).
		 */
		void onRecipeLoaded(Fragment fragment, FindRecipesInfo.RecipesDetail recipesDetail);

		/**
		 * true once comments are loaded; false when the refresh view shows a network error or
		 * message.
		 */
		void onPagerVisibility(boolean show);

	}

	/**
	 * List header that requests FindRecipesInfo for recipesId and binds it. Inflating its layout
	 * assigns many of the fragment's view fields, so createAdapter can use them right after
	 * constructing it.
	 */
	public class RecipesDetailHeaderView extends BaseRefreshView<FindRecipesInfo.FindRecipesInfoResponseData> {

		public RecipesDetailHeaderView(Context context) {
			super(context);
		}

		@Override
		protected View getContentView() {
			// Inflated without a parent. Every findViewById below writes a field of the enclosing
			// fragment, not of this view.
			headerLayout = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.recipes_detail_header, null, false);
			coverImg = (ImageView)headerLayout.findViewById(R.id.detailmian_img);
			userImg = (ImageView)headerLayout.findViewById(R.id.detail_user_img);
			userNameView = (TextView)headerLayout.findViewById(R.id.detail_user_name);
			userTimeView = (TextView)headerLayout.findViewById(R.id.detail_user_time);
			userLocationView = (TextView)headerLayout.findViewById(R.id.detail_user_loction);
			foodNameView = (TextView)headerLayout.findViewById(R.id.detai_food_name);
			monthInfoView = (TextView)headerLayout.findViewById(R.id.detail_yueling_content);
			useTimeView = (TextView)headerLayout.findViewById(R.id.detail_usetime_content);
			materialTagsView = (KeywordView)headerLayout.findViewById(R.id.detail_shicai_content);
			stepsView = (TextView)headerLayout.findViewById(R.id.detail_zuofa_content);
			stepImgList = (ImgListView)headerLayout.findViewById(R.id.detail_zuofa_contentimg);
			dividerView = headerLayout.findViewById(R.id.detail_diver);
			praiseLayout = headerLayout.findViewById(R.id.detail_praise_layout);
			praiseCountView = (TextView)headerLayout.findViewById(R.id.detail_praise_count);
			praiseListView = (RecyclerView) headerLayout.findViewById(R.id.detail_praise_list);
			commentCountView = (TextView)headerLayout.findViewById(R.id.detail_comment_count);
			commentCountLayout = headerLayout.findViewById(R.id.detail_comment_count_layout);

			coverImg.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					if(ButtonClickUtil.isFastDoubleClick(v)) {
						return;
					}
					StatisticsUtil.onEvent(hostActivity, "recipe_detail", "封面点击");
					// With a network connection the preview gets the full cover URL; otherwise it
					// gets the cropped URL at cover size, as used for the header image.
					RouterUtil.openPhotoPreviewSingle(Util.hasNetwork(hostActivity) ? picUrl : Util.getCropImageUrl(picUrl, coverWidth, coverHeight));
				}
			});
			coverImg.setPadding(0, 0, 0, 0);
			praisedImg = (ImageView)headerLayout.findViewById(R.id.coup_praised);
			divider1View = headerLayout.findViewById(R.id.detail_diver1);
			followView = (ImageView)headerLayout.findViewById(R.id.follow);
			followView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					if(ButtonClickUtil.isFastDoubleClick(view)) {
						return;
					}
					// Following needs handleBack(true) to pass and a loaded recipe.
					// updateFollowStatus later gets the result, because this fragment is passed as
					// the listener.
					if(!handleBack(true) || recipesDetail == null) {
						return;
					}
					FollowUtil.followProcess(hostActivity, recipesDetail.getUid(), recipesDetail.isFollowed(), followView, RecipesDetailFragment.this
							, "recipe_detail", recipesDetail.isFollowed() ? "取消关注作者成功数" : "关注作者成功数");
				}
			});
			noCommentView = (ImageView)headerLayout.findViewById(R.id.no_comment_praise_view);
			identity1View = (ImageView)headerLayout.findViewById(R.id.identity1);
			identity2View = (ImageView)headerLayout.findViewById(R.id.identity2);
			accusationButton = (Button)headerLayout.findViewById(R.id.edit_accusation);
			editButton = (Button)headerLayout.findViewById(R.id.edit);
			return headerLayout;
		}

		private Button editButton;
		private Button accusationButton;

		/**
		 * Used by the base refresh view each time requestData runs, so the header always reloads
		 * the current recipesId.
		 */
		@Override
		protected APIBaseRequest getApi() {
			return new FindRecipesInfo(recipesId);
		}

		@Override
		protected void onData(FindRecipesInfo.FindRecipesInfoResponseData activityInfo, String url, String jsonString, String errorCode, boolean isSuccess) {
             // Replaces the cached recipe on every response, even with null.
             recipesDetail = activityInfo.getRecipes();

			if (recipesDetail != null) {
				StatisticsUtil.onGioEvent(new GIOInfo("recipe_detail", String.valueOf(recipesId), recipesDetail.getName()));
			}
			// The local VIP flag is overwritten only when the response has user info, the recipe
			// belongs to the current user, and the two flags differ.
			if (activityInfo.getCommonUserInfo() != null && activityInfo.getCommonUserInfo().isVip() != ProfileUtil.getIsVip(hostActivity) && activityInfo.getRecipes() != null && activityInfo.getRecipes().getUid() == currentUserId) {
				ProfileUtil.setIsVip(hostActivity, activityInfo.getCommonUserInfo().isVip());
			}

            // If the recipe is null, isAuthor keeps its previous value, so the edit/report choice
            // below repeats the last one.
            if (recipesDetail != null) {
				if(!UserInforUtil.isSelf(recipesDetail.getUid())) {
                    isAuthor = false;
					followView.setVisibility(View.VISIBLE);
					ImageUtil.displayImage("drawable://" + (recipesDetail.isFollowed() ? R.drawable.ic_followed : R.drawable.ic_follow), followView);
				} else {
					followView.setVisibility(View.GONE);
					isAuthor = true;
				}
			}

            // Authors get an edit button, and everyone else gets a report button sent to
            // openAccusation with code 100, the recipe id, the author id and the content.
            if(isAuthor) {
				editButton.setVisibility(View.VISIBLE);
				accusationButton.setVisibility(View.GONE);
                editButton.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                    @Override
                    public void onClickWithoutDoubleCheck(View v) {
						RecipesAdd.startWithDetail(hostActivity, recipesDetail, true);
                        StatisticsUtil.onEvent(hostActivity, "recipe_detail", "底部编辑按钮点击");
                    }
                }));
            }else{
				editButton.setVisibility(View.GONE);
				accusationButton.setVisibility(View.VISIBLE);
                accusationButton.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                    @Override
                    public void onClickWithoutDoubleCheck(View v) {
                        RouterUtil.openAccusation(100, "" + recipesDetail.getId(), "" + recipesDetail.getUid(), recipesDetail.getContent());
                    }
                }));
            }
			// Identity badges link to the VIP page and the talent page through the two listeners
			// defined below.
			IdentityHelper.showIdentity(identity1View, identity2View, activityInfo.getCommonUserInfo(), vipClickListener,talentClickListener);
			if (recipesDetail != null) {
				// isPraise == 1 selects the praised icon; any other value shows the unpraised one.
				ImageUtil.displayImage("drawable://" + ((activityInfo.getRecipes().getIsPraise() == 1) ? R.drawable.coup_praised : R.drawable.coup_unpraised), praisedImg);
			}
			praisedImg.setOnClickListener(praiseClickListener);
			// Loaded data makes the action bar transparent over the cover; the error paths switch
			// it back.
			notifyPagerTab(true);
			bindRecipesInfo(activityInfo);
			// Comments load only after the header data is bound, so they never arrive before
			// recipesDetail is set.
			isLastItemVisible();
	    }

	}

	/**
	 * VIP users go to the VIP center; others open the buy page with APIConfig.VIP_MARK as the
	 * source.
	 */
	private WithoutDoubleClickCheckListener vipClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            StatisticsUtil.onEvent(hostActivity, "recipe_detail", "会员标志点击数");
            if(ProfileUtil.getIsVip(hostActivity)){
                RouterUtil.openVipCenterDefault();
            }else{
                VipBuyActivity.start(hostActivity,APIConfig.VIP_MARK);
            }
        }
    });

    private WithoutDoubleClickCheckListener talentClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            StatisticsUtil.onEvent(hostActivity, "recipe_detail", "达人标志点击数");
			RouterUtil.openKnowledgeDetailWithRefer(hostActivity, "6090", 0, "recipes_detail_talent");
        }
    });

	/**
	 * Set only from the header's onData. It is true when the loaded recipe's uid is the current
	 * user's, and it decides between the edit and report buttons.
	 */
	private boolean isAuthor = false;


	/**
	 * Assumes the host is a RecipesPagerActivity; the cast throws for any other activity.
	 */
	private void notifyPagerTab(boolean show) {
		if(getActivity() != null) {
			((RecipesPagerActivity)getActivity()).setActionBarTransparent(show);
		}
	}

	@Override
	public void showNetworkError(boolean shown) {
		super.showNetworkError(shown);
		// Only when the base class shows its refresh view: the action bar becomes non-transparent
		// 300 ms later, and the pager is hidden at once.
		if(isRefreshViewVisible()) {
			refreshListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					notifyPagerTab(false);
				}
			}, 300);
            if(callback != null) {
                callback.onPagerVisibility(false);
            }
		}
	}

	@Override
	public void showMessage(String title, String message) {
		super.showMessage(title, message);
		// Same handling as showNetworkError: the action bar turns opaque after 300 ms and the
		// callback hides the pager.
		if(isRefreshViewVisible()) {
			refreshListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					notifyPagerTab(false);
				}
			}, 300);
			if(callback != null) {
				callback.onPagerVisibility(false);
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down reloads only the header; comments follow when its onData reaches
		// isLastItemVisible.
		headerView.requestData(hostActivity);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// When handleBack(true) fails, no page is requested: in AUTO mode the load-more footer is
		// reset, and the refresh indicator is closed after a delay.
		if(handleBack(true)) {
			super.onPullUpToRefresh(refreshView);
		} else {
			if(getListMode() == BaseRefreshListView.RefreshType.AUTO && refreshListView != null) {
				refreshListView.setLoadMoreDefault();
			}
			finishRefreshDelayed();
		}
	}

	public void scrollToComments() {
		if(refreshListView != null && refreshListView.getRefreshableView() != null) {
			refreshListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Selects the first position after the header rows plus one. The 300 ms delay
					// leaves the list time to lay out first.
					refreshListView.getRefreshableView().setSelection(refreshListView.getRefreshableView().getHeaderViewsCount() + 1);
				}
			}, 300);
		}
	}

	/**
	 * Despite the name, this only starts the base class pull-down, which requests the first
	 * comment page.
	 */
	private void isLastItemVisible() {
		super.onPullDownToRefresh(refreshListView);
	}

	/**
	 * The id is passed through arguments so onViewCreated can read it back.
	 */
	public static RecipesDetailFragment newInstance(int recipesId){
		RecipesDetailFragment fragment = new RecipesDetailFragment();
		final Bundle args = new Bundle();
		args.putInt(EXTRA_RECIPES_ID, recipesId);
		fragment.setArguments(args);
		return fragment;
	}

	
	@Override
	public Object getTitle2() {
		return null;
	}
	
	public FindRecipesInfo.RecipesDetail getRecipesDetail(){
		return recipesDetail;
	}

	public String getPicUrl(){
		return picUrl;
	}

	/**
	 * Does nothing before createAdapter has built the header; otherwise the cover is reset to the
	 * placeholder until the new data binds.
	 */
	public void refreshHeader() {
		if(headerView != null) {
			coverImg.setImageResource(R.drawable.recipes_pic);
			headerView.requestData(hostActivity);
		}
	}

	/**
	 * Caps the text at four digits: 12000 praises show as "9999+", and 37 shows as "37".
	 */
	private void updatePraiseCount() {
		String praiseContent = (praiseCount > 9999 ? "9999+" : (praiseCount + ""));
		praiseCountView.setText(praiseContent + " 赞");
	}

	private void updateCommentCount() {
		// With no comments the load-more footer is reset and the empty image shown; counts below
		// zero are treated the same way.
		if(commentCount <= 0) {
			refreshListView.setLoadMoreDefault();
			noCommentView.setVisibility(View.VISIBLE);
			ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.ic_no_comment), noCommentView);
		} else {
			noCommentView.setVisibility(View.GONE);
		}
		// The current count is broadcast on every update, including zero.
		BroadcastUtil.sendBroadcastRecipeCommentCount(hostActivity, recipesId, commentCount);
		commentCountView.setText(commentCount + " 评论");
	}

	/**
	 * Only the cached recipe is changed; no view shows this value.
	 */
	public void setCollectionStatus(int status) {
		if(recipesDetail != null) {
			recipesDetail.setIsCollection(status);
		}
	}

	/**
	 * status 1 means praised, and any other value means unpraised. The icon is updated even before
	 * a recipe is loaded, but the list and count change only after one is loaded.
	 */
	public void updatePraiseStatus(int status) {
		if(praisedImg != null) {
			ImageUtil.displayImage("drawable://" + ((status == 1) ? R.drawable.coup_praised : R.drawable.coup_unpraised), praisedImg);
		}
		if(recipesDetail != null) {
			recipesDetail.setIsPraise(status);
			if (status != 1) {
				// Only the first entry with the current user's id is removed; the loop breaks
				// right after the removal, so iteration never continues over the changed list.
				for (FindRecipesInfo.PraiseInfoContent praiseInfo : praiseData) {
					if (UserInforUtil.getUserId() == praiseInfo.getUserId()) {
						praiseData.remove(praiseInfo);
						praiseAdapter.d();
						break;
					}
				}
				// The count drops even when the user's avatar wasn't in the partial list. Example:
				// count 1 becomes 0 and the praise row is hidden; count 0 stays 0.
				praiseCount--;
				if (praiseCount < 0) {
					praiseCount = 0;
				}
				if (praiseCount == 0) {
					praiseLayout.setVisibility(View.GONE);
				}
			} else {
				praiseLayout.setVisibility(View.VISIBLE);
				// The current user is added at the front so the newest praiser shows first, and
				// the row is made visible.
				FindRecipesInfo.PraiseInfoContent info = new FindRecipesInfo.PraiseInfoContent();
				info.setNickname(UserInforUtil.getNickName());
				info.setUserId(UserInforUtil.getUserId());
				info.setUsIco(UserInforUtil.getUserIcon());
				praiseData.add(0, info);
				praiseAdapter.d();
				praiseCount++;
			}
		}
		updatePraiseCount();
	}

	/**
	 * A comment is marked as the author's when the current user owns the loaded recipe; if the
	 * recipe isn't loaded yet, it is not marked.
	 */
	public void addComment(CommentListResponseData.CommentInfo commentInfo) {
		if(recipesDetail != null && UserInforUtil.getUserId() == (recipesDetail.getUid())) {
			commentInfo.setIsAuthor(true);
		} else {
			commentInfo.setIsAuthor(false);
		}
		// Adds the row, then raises the count and broadcasts it, so the empty image and other
		// listeners update together.
		addItem(commentInfo);
		notifyAdapterChanged();
		commentCount++;
		updateCommentCount();
		BroadcastUtil.sendCommentBroadcast(hostActivity, commentInfo, true);
	}

	/**
	 * Pixel sizes filled in onViewCreated. They stay 0 before that, so tags built earlier would
	 * have no margins.
	 */
	private int tagRightMargin = 0;
	private int tagTopMargin = 0;
	private int tagBottomMargin = 0;
	private int coverWidth = 0;
	private int coverHeight = 0;

	/**
	 * Rebuilds every ingredient tag from materialList and does nothing when the list is empty. All
	 * tags share one MarginLayoutParams instance.
	 */
	public void refreshMaterialTags() {
		if (materialList == null || materialList.size() == 0)
			return;
		materialTagsView.removeAllViews();
		final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = tagRightMargin;
		layoutParams.topMargin = tagTopMargin;
		layoutParams.bottomMargin = tagBottomMargin;
		for(int i = 0; i < materialList.size(); i++){
			if(!TextUtils.isEmpty(materialList.get(i))) {
				final TextView tagView = new TextView(hostActivity);
				tagView.setText(" " + materialList.get(i) + " ");
				// The tag is the index into materialList, so onClick can look the text up. Empty
				// entries are skipped but keep their index, so tags still match their entries.
				tagView.setTag(i);
				tagView.setOnClickListener(this);
				tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				tagView.setBackgroundResource(R.drawable.recipe_detail_material_item_bg);
				tagView.setTextColor(Color.parseColor("#4A4A4A"));
				// Padding is in raw pixels, not dp.
				tagView.setPadding(5, 5, 5, 5);
				materialTagsView.addView(tagView, layoutParams);
			}
		}
	}

	/**
	 * Scroll distance in dp over which the action bar fades in; it is converted to pixels in
	 * onViewCreated.
	 */
	private static final int HEAD_SCROLL_THRESHOLD = 180;

	/**
	 * Top of the first child from the last onScroll near the top; 0 means the header sits exactly
	 * at the top.
	 */
	private int headerScrollY = 0;

	private int headerScrollThreshold = 0;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setAutoLoadMore(false);
		// recipesId is read before super.onViewCreated, so anything the base class does there
		// already sees the id.
		recipesId = getArguments() != null ? getArguments().getInt(EXTRA_RECIPES_ID, 0) : 0;
		super.onViewCreated(view, savedInstanceState);
		refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
		deletedView = view.findViewById(R.id.deleted_view);
		// The tag margins are 10, 12 and 10 dp. coverHeight and the scroll threshold use the float
		// density too: 180 * 1.5 = 270 px.
		tagRightMargin = ScreenUtil.dip2px(hostActivity, 10);
		tagTopMargin = ScreenUtil.dip2px(hostActivity, 12);
		tagBottomMargin = ScreenUtil.dip2px(hostActivity, 10);
		coverWidth = hostActivity.getResources().getDisplayMetrics().widthPixels;
		coverHeight = (int)(180 * hostActivity.getResources().getDisplayMetrics().density);
        currentUserId = ProfileUtil.getUserId(hostActivity);

		// Rounded down after multiplying by the screen density.
		headerScrollThreshold = (int) (HEAD_SCROLL_THRESHOLD * getResources().getDisplayMetrics().density);

		refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Ignores empty layouts and the case where the last row is visible, so the bottom
				// of a short list doesn't change the alpha.
				if (view == null || view.getChildCount() == 0 || view.getChildAt(0) == null ||
                        refreshListView.getRefreshableView().getLastVisiblePosition() == totalItemCount -1)
					return;

				// Past the first two positions the header is off screen, so the action bar is
				// fully opaque.
				if(firstVisibleItem > 1) {
					setHeaderAlpha(1f);
				} else {
					int t = view.getChildAt(0).getTop();
					headerScrollY = t;
					if (t >= 0) {
						setHeaderAlpha(0f);
					} else {
						// Fades in linearly with the header's offset. Example: threshold 270 px
						// and top -135 give alpha 135 / 270 = 0.5; a top of -300 gives 1.
						int taq = Math.abs(t);
						if (taq >= headerScrollThreshold)
							setHeaderAlpha(1f);
						else
							setHeaderAlpha((float) taq / headerScrollThreshold);
					}
				}
			}
		});

        // During a pull gesture the bar is made fully transparent unless the list is at its
        // bottom.
        refreshListView.setOnPullScrollListener(new PullToRefreshListView.a_2() {
            @Override
            public void a(int scrollPosition) {
                if(!isListAtBottom()){
                    setHeaderAlpha(0f);
                }
            }
        });

		refreshListView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

			@Override
			public void onScrollChanged() {
				ListView lv = refreshListView.getRefreshableView();
				if (lv == null || lv.getChildCount() == 0 || lv.getChildAt(0) == null || isListAtBottom())
					return;
				int t = lv.getScrollY();
				// A negative scrollY while the header is exactly at the top means the list is
				// pulled down, so the bar is kept transparent.
				if (headerScrollY == 0 && t < 0)
					setHeaderAlpha(0f);
			}
		});
	}

	/**
	 * 设置标题栏透明度
	 *
	 * @param delta
	 */
	private void setHeaderAlpha(float delta) {
		if (getActivity() != null) {
			((RecipesPagerActivity) getActivity()).setActionBarAlpha(delta);
		}
	}

	/**
	 * 判断ListView是否到底部
	 */
	private boolean isListAtBottom() {
		// True only when the last visible position equals headerCount + footerCount; for example,
		// with one header and one footer that is position 2, the single row after the header.
		ListView lv = refreshListView.getRefreshableView();
		int headerCount = lv != null ? lv.getHeaderViewsCount() : 0;
		int footerCount = lv != null ? lv.getFooterViewsCount() : 0;
		int lastPosition = headerCount + footerCount + 1;
		if (null != lv && lv.getLastVisiblePosition() == lastPosition - 1) {
			return true;
		}
		return false;
	}

	/**
	 * Makes sure notifyRecipeLoaded runs once for the first comment page, not on every refresh.
	 */
	private boolean commentsLoaded = false;
	@Override
	public BaseRefreshAdapter createAdapter() {
		// Constructing the header fills praiseListView, userImg and userNameView, which are used
		// just below; the order must stay.
		headerView = new RecipesDetailHeaderView(hostActivity);
		headerView.setUIListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// The praise avatars scroll horizontally, and the RecyclerView is linked to the activity's
		// ViewPager.
		praiseListView.setLayoutManager(layoutManager);
		praiseAdapter = new PraiseAdapter(hostActivity, praiseData);
		praiseListView.setAdapter(praiseAdapter);
		userImg.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				openUserProfile(view);
			}
		});
		userNameView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				openUserProfile(view);
			}
		});
		((BaseRecyclerView)praiseListView).setParentPager(((RecipesPagerActivity)getActivity()).getViewPager());
		refreshListView.getRefreshableView().setDivider(null);
		// The header is added before the adapter is returned, so header positions come first in
		// click and selection math.
		refreshListView.getRefreshableView().addHeaderView(headerView);
		refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
		refreshListView.getRefreshableView().setFooterDividersEnabled(false);
		RecipesDetailAdapter adapter = new RecipesDetailAdapter(hostActivity);
		if (adapter.getTipView() != null) {
			adapter.getTipView().setBackgroundColor(SkinManager2.getInstance().getColor(R.color.common_bg_color));
		}

		return adapter;
	}

	@Override
	public APIBaseRequest createRequest() {
		// Requests 10 comments for the recipe. page is either a page number or, without auto
		// load-more, the last comment id (see handleCommentList).
		return new RecipeFindCommentList(recipesId, page, 10);
	}

	@Override
	public void onSuccess(Object response, String url, String jsonString, String errorCode, boolean isSuccess) {
		handleCommentList((CommentListResponseData)response, url, jsonString, errorCode, isSuccess);
	}

	public void handleCommentList(CommentListResponseData responseData, String url, String jsonString, String errorCode, boolean isSuccess) {
		// Failed or empty responses skip all updates but still finish the refresh below.
		if (isSuccess && responseData != null && responseData.getPageList() != null) {
			onDataLoaded(responseData.getPageList().getContent());
			// The total is taken only while page equals 1 at this point; later pages keep the
			// locally adjusted count.
			if(page == 1) {
				commentCount = responseData.getPageList().getTotal();
			}
            // Without auto load-more, as onViewCreated sets, page becomes the id of the last
            // comment received, and the next request uses that id. Example: the last row has id
            // 512, so the next request sends 512.
            if(!isAutoLoadMore()){
                int itemCount = Util.getCount(responseData.getPageList().getContent());
                if(itemCount > 0){
                    page = responseData.getPageList().getContent().get(itemCount - 1).getId();
                }
            }
			updateCommentCount();
			// Only the server's first page triggers the callback, and only the first time.
			if(!commentsLoaded && responseData.getPageList().getPageNumber() == 1) {
				commentsLoaded = true;
				notifyRecipeLoaded(responseData.getPageList().getPageNumber() == 1);
			}
		}
		finishRefresh();
	}

	private void notifyRecipeLoaded(boolean show) {
		// Needs a non-null show, list and callback. The pager is shown at once, and onRecipeLoaded
		// follows 200 ms later; callback is checked again in case the fragment detached during the
		// delay.
		if(show && refreshListView != null && callback != null) {
			callback.onPagerVisibility(true);
			refreshListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(callback != null) {
						callback.onRecipeLoaded(RecipesDetailFragment.this, recipesDetail);
					}
				}
			}, 200);
		}
	}

	@Override
	public void onFailure(int statusCode, String error) {
		super.onFailure(statusCode, error);
		// On a failed first-page load the callback is still notified, so the pager isn't left
		// hidden.
		notifyRecipeLoaded(page == 1);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		if(ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		// List positions include the header views; an index below 0 means the header was tapped
		// and is ignored.
		int index = position - refreshListView.getRefreshableView().getHeaderViewsCount();
        if(index >= 0){
            CommentListResponseData.CommentInfo bean = (CommentListResponseData.CommentInfo) adapter.getItem(index);
			LogUtil.i(TAG2, "onItemClick position[" + position + "] bean[" + bean + "]");
            // Tapping someone else's comment opens a reply to it in the activity's comment box;
            // tapping your own does nothing.
            if(bean != null && !UserInforUtil.isSelf(bean.getUid())) {
                CoupCommentHelper.replyComment(((RecipesPagerActivity) getActivity()).getCommentEdit(), bean);
            }
        }
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		LogUtil.i(TAG2, "onItemLongClick position[" + position + "]");
		StatisticsUtil.onEvent(hostActivity, "recipe_detail", "评论长按点击");
		position = position - refreshListView.getRefreshableView().getHeaderViewsCount();
		if(position >= 0) {
			final CommentListResponseData.CommentInfo bean = (CommentListResponseData.CommentInfo) adapter.getItem(position);
			if(null != bean) {
				// Delete is offered only on the user's own comments. The chosen option is matched
				// by its text, so the labels here and below must stay the same.
				final String[] options = UserInforUtil.isSelf(bean.getUid()) ? new String[] { "复制评论内容", "举报", "删除", "取消" } : new String[] { "复制评论内容", "举报", "取消" };
				DialogUtil.showAlertDialog(hostActivity, null, options, new DialogInterface.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
						if ("复制评论内容".equals(options[which])) {
							Util.copyToClipBoard(hostActivity, bean.getContent());
							ToastUtil.show(hostActivity, R.string.copied);
						} else if ("举报".equals(options[which])) {
							// Reporting a comment uses code 101, where the recipe report uses 100,
							// followed by the comment id, the author id and the content.
							RouterUtil.openAccusation(101, "" + bean.getId(), "" + bean.getUid(), bean.getContent());
						} else if ("删除".equals(options[which])) {
							DialogUtil.showAlertDialog(hostActivity, null, "是否删除此评论", "确定", new DialogInterface.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(DialogInterface dialog, int which) {
									VdsAgent.onClick(this, dialog, which);
									// The row is removed only after the server confirms, and the
									// count drops without going below 0. A failed request changes
									// nothing.
									new RecipeDeleteComment(bean.getId()).request(hostActivity, new APIBase.ResponseListener<APIEmptyResponseData>() {
										@Override
										public void onSuccess(APIEmptyResponseData response, String url, String jsonString, String errorCode,
															   boolean isSuccess) {
											if (isSuccess) {
												removeItem(bean);
												notifyAdapterChanged();
												commentCount--;
												if(commentCount < 0) {
													commentCount = 0;
												}
												updateCommentCount();
												BroadcastUtil.sendCommentBroadcast(hostActivity, bean, false);
											}
										}
										@Override
										public void onFailure(int statusCode, String error) {
										}
									});
									dialog.dismiss();
								}
							}, "取消", new DialogInterface.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(DialogInterface dialog, int which) {
									VdsAgent.onClick(this, dialog, which);
									dialog.dismiss();
								}
							});
						} else if ("取消".equals(options[which])) {

						}
						// The options dialog is closed after every choice, including delete, whose
						// confirm dialog it opened.
						dialog.dismiss();
					}
				});
			}
		}
		// Always consumes the long press, so the item click handler doesn't also run.
		return true;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		if(ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		// Only ingredient tags use this listener, and their tag is always an Integer index set by
		// refreshMaterialTags.
		int index = (Integer)view.getTag();
		String url = materialList.get(index);
		if(url != null){
			// The ingredient text is sent as the search term.
			RouterUtil.openSearchDetailByType(true, url);
			StatisticsUtil.onEvent(hostActivity, "recipe_detail", "食材的tag点击");
		}
	}

	/**
	 * Only the cached flag changes. The icon itself is passed to FollowUtil in the follow click
	 * handler.
	 */
	@Override
	public void updateFollowStatus(int userId, boolean isFollowed, boolean success) {
		if(recipesDetail != null) {
			recipesDetail.setFollowed(isFollowed);
		}
	}

	/**
	 * Fills every header view from the response. Missing text fields make their view INVISIBLE so
	 * the layout keeps its space; missing step images make their list GONE.
	 */
	private void bindRecipesInfo(FindRecipesInfo.FindRecipesInfoResponseData data){
		headerLayout.setVisibility(View.VISIBLE);
		if(data!=null && data.getRecipes() != null){
			if(!TextUtils.isEmpty(data.getRecipes().getPic())){
				picUrl = data.getRecipes().getPic();
				ImageUtil.displayImage(Util.getCropImageUrl(picUrl, coverWidth, coverHeight), coverImg, ImageUtil.getDefaultDisplayImageOptions(R.drawable.recipes_pic));
			}else{
				coverImg.setImageResource(R.drawable.recipes_pic);
			}
			if(!TextUtils.isEmpty(data.getRecipes().getUsIco())){
				ImageUtil.displayImage(data.getRecipes().getUsIco(), userImg, R.drawable.default_head);
			}else{
				userImg.setImageResource(R.drawable.default_head);
			}
			if(!TextUtils.isEmpty(data.getRecipes().getUsNickname())){
				userNameView.setText(data.getRecipes().getUsNickname());
				userNameView.setVisibility(View.VISIBLE);
			}else{
				userNameView.setVisibility(View.INVISIBLE);
			}

			// A publish time wins; otherwise, with both birthday and creation time, the text is
			// the part of createTime before its first space followed by the baby's age at that
			// time.
			if(!TextUtils.isEmpty(data.getRecipes().getPublishTime())){
				userTimeView.setText(Util.getPublishTime(data.getRecipes().getCreateTime(),data.getRecipes().getPublishTime()));
				userTimeView.setVisibility(View.VISIBLE);
			}else if(!TextUtils.isEmpty(data.getRecipes().getUsBirthday()) && !TextUtils.isEmpty(data.getRecipes().getCreateTime())){
                userTimeView.setText(data.getRecipes().getCreateTime().split(" ")[0]+ "\t宝宝"+BabyDateUtil.getCenterBabyBirthday(APIUtils.getTimeByFormat(data.getRecipes().getUsBirthday()), APIUtils.getTimeByFormat(data.getRecipes().getCreateTime()))+ "时\t");
				userTimeView.setVisibility(View.VISIBLE);
			}else{
				userTimeView.setVisibility(View.INVISIBLE);
			}
			// The location is hidden only when both province and city are empty.
			if(TextUtils.isEmpty(data.getRecipes().getUsProvince()) && TextUtils.isEmpty(data.getRecipes().getUsCity())){
				userLocationView.setVisibility(View.INVISIBLE);
			}else{
				userLocationView.setText(data.getRecipes().getUsProvince() + " " + data.getRecipes().getUsCity());
				userLocationView.setVisibility(View.VISIBLE);
			}
			if(!TextUtils.isEmpty(data.getRecipes().getName())){
				foodNameView.setText(data.getRecipes().getName());
				foodNameView.setVisibility(View.VISIBLE);
			}else{
				foodNameView.setVisibility(View.INVISIBLE);
			}
			if(!TextUtils.isEmpty(data.getRecipes().getMonthInfo())){
				monthInfoView.setText(data.getRecipes().getMonthInfo());
				monthInfoView.setVisibility(View.VISIBLE);
			}else{
				monthInfoView.setVisibility(View.INVISIBLE);
			}
			if(!TextUtils.isEmpty(data.getRecipes().getUseTime() + "")){
				useTimeView.setText(data.getRecipes().getUseTime() + "分钟");
				useTimeView.setVisibility(View.VISIBLE);
			}else{
				useTimeView.setVisibility(View.INVISIBLE);
			}
			if(!TextUtils.isEmpty(data.getRecipes().getContent())){
				stepsView.setText(data.getRecipes().getContent());
				stepsView.setVisibility(View.VISIBLE);
			}else{
				stepsView.setVisibility(View.INVISIBLE);
			}
			stepImgData.clear();
			if(data.getRecipes().getRecipesImg() != null && data.getRecipes().getRecipesImg().size() > 0){
				stepImgList.setVisibility(View.VISIBLE);
				stepImgData.addAll(data.getRecipes().getRecipesImg());
				// The first bind creates the adapter; later binds push the refilled list and
				// notify it.
				if(stepImgAdapter == null){
					stepImgAdapter = new RecipeImgAdapter(hostActivity, stepImgData);
					stepImgList.setAdapter(stepImgAdapter);
				}else{
					stepImgAdapter.setData(stepImgData);
					stepImgAdapter.notifyDataSetChanged();
				}
			}else{
				stepImgList.setVisibility(View.GONE);
			}

			praiseData.clear();
			// The praise row shows only with a positive server total; the count comes from that
			// total, while the avatars come from the returned content, which can be shorter.
			if(data.getPraiseUser() != null && data.getPraiseUser().getTotal() > 0){
				praiseLayout.setVisibility(View.VISIBLE);
				praiseCount = data.getPraiseUser().getTotal();
				updatePraiseCount();
				if(data.getPraiseUser().getContent() != null && data.getPraiseUser().getContent().size() > 0) {
					praiseData.addAll(data.getPraiseUser().getContent());
				}
			}else{
				praiseLayout.setVisibility(View.GONE);
			}
			praiseAdapter.d();

			materialList.clear();
			materialTagsView.removeAllViews();
			if(!TextUtils.isEmpty(data.getRecipes().getFoodMaterials())){
				// Ingredients are split on an ASCII comma first, then on a full-width comma, or
				// else kept as one entry. Example: "egg,rice" gives two tags, "egg" and "rice".
				if (data.getRecipes().getFoodMaterials().contains(",")) {
					// materialList is replaced by a new list here, while the other branch adds to
					// the cleared list.
					materialList = parseMaterials(data.getRecipes().getFoodMaterials().split(","));
				} else if (data.getRecipes().getFoodMaterials().contains("，")) {
					materialList = parseMaterials(data.getRecipes().getFoodMaterials().split("，"));
				} else {
					materialList.add(data.getRecipes().getFoodMaterials());
				}
				refreshMaterialTags();
			}
		}
	}

	/**
	 * Drops empty pieces: "egg,,rice" split on commas gives "egg", "", "rice", and this keeps only
	 * "egg" and "rice".
	 */
	private List<String> parseMaterials(String[] array) {
		List<String> materialList = new ArrayList<>();
		try {
			for(int i = 0; i < array.length; i++) {
				if(!TextUtils.isEmpty(array[i])) {
					materialList.add(array[i]);
				}
			}
		} catch (Exception e) {
			// If anything throws, the fallback text is appended after whatever was already
			// collected.
			materialList.add("未获取到食材");
		}
		return materialList;
	}

	/**
	 * The host activity must implement DetailCallback; otherwise attaching fails with a
	 * ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			callback = (DetailCallback)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so pending delayed runnables skip their callbacks after detach.
		callback = null;
	}

	/**
	 * Ignores fast double taps and taps before the recipe loads; it opens the author's page with
	 * their id, nickname and source code 3001.
	 */
	private void openUserProfile(View view) {
		if (ButtonClickUtil.isFastDoubleClick(view) || recipesDetail == null) {
			return;
		}
		StatisticsUtil.onEvent(hostActivity, "recipe_detail", "用户头像点击");
		RouterUtil.openPersonalDynamicChecked("" + recipesDetail.getUid(), recipesDetail.getUsNickname(), 3001, null);
	}

	/**
	 * The praise toggle is handled by RecipesPagerActivity.praiseOnClick; this listener only
	 * forwards the click when attached.
	 */
	private ImageView.OnClickListener praiseClickListener = new ImageView.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View view) {
			VdsAgent.onClick(this, view);
			if(getActivity() != null) {
				((RecipesPagerActivity)getActivity()).praiseOnClick(view);
			}
		}
	};

	/**
	 * Always false, so the base class never sees a load in progress from this fragment.
	 */
	@Override
	protected boolean isLoadingMore() {
		return false;
	}

	/**
	 * Looked up in onViewCreated from the fragment's root view.
	 */
	private View deletedView;
}
