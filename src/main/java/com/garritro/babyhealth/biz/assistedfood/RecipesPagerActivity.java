/*
 * Hosts one or more recipe detail fragments in a pull-to-refresh ViewPager and drives the
 * action-bar buttons and bottom comment bar for whichever page is current. onCreate builds the
 * list of recipe ids from either a matching deep-link URI or the id extra, and hands it to
 * RecipesAdapter. The praise, favorite, share and send-comment handlers each look up the current
 * fragment through recipesAdapter.getItem(currentItem) and read its RecipesDetail. They do nothing
 * while that detail is still null. The fragment calls back through DetailCallback when a recipe
 * loads; that is when the favorite icon, a pending keyboard request or a pending reply target are
 * applied.
 */
package com.garritro.babyhealth.biz.assistedfood;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.collection.RecipeCollectionReq;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.babyhealth.api.comment.RecipeAddComment;
import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.babyhealth.api.praise.RecipePraiseReq;
import com.garritro.babyhealth.api.recipes.FindRecipesInfo;
import com.garritro.babyhealth.biz.assistedfood.adapter.RecipesAdapter;
import com.garritro.babyhealth.biz.assistedfood.fragment.RecipesDetailFragment;
import com.garritro.babyhealth.biz.coup.CoupCommentHelper;
import com.garritro.babyhealth.biz.share.ShareActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.biz.share.SharePopActivity;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.garritro.babyhealth.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshViewPager;

import java.util.ArrayList;

/**
 * 多页辅食大全详情
 *
 */
@Route(path = "/recipe/detail")
public class RecipesPagerActivity extends BaseActivity implements RecipesDetailFragment.DetailCallback, CoupCommentHelper.CommentInputCallback, TextWatcherUtil.OnTextWatcherChangedListener {

	/**
	 * Request code matched in onActivityResult; a RESULT_OK result with this code carries a new
	 * comment under the "CoupCommentInfoRecipe" extra, which is appended to the page on screen.
	 */
	public static final int REQUEST_COMMENT = 1;

	private static final String TAG = "RecipesPagerActivity";

	/**
	 * Intent extra key for the recipe id; it is read with a default of 0 when absent.
	 */
	private static final String EXTRA_RECIPES_ID = "id";

	private PullToRefreshViewPager viewPager;

	private RecipesAdapter recipesAdapter;

	private Button favoriteButton;

	private int recipesId;

	/**
	 * Set by shareRecipe and onSendCommentClick; onCommentReplied adds the posted comment to this
	 * fragment, so the comment goes to the page that was current when it was sent.
	 */
	private RecipesDetailFragment currentFragment;

	/**
	 * Lets onResume refresh the current page only once; a delete broadcast with no selected id
	 * sets it back to false so the next resume refreshes again.
	 */
	private boolean hasRefreshedOnResume;

	/**
	 * Ids handed to RecipesAdapter; the praise and favorite requests always send element 0 of this
	 * list.
	 */
	private ArrayList<Integer> recipeIds = null;

	/**
	 * Optional list entry from the "comment_data" extra; it is forwarded with the favorite
	 * broadcast when a recipe is added to favorites.
	 */
	private GetUserRecipeListReq.RecipeInfor recipeInfo = null;

	/**
	 * Bottom edge of the comment bar from the first layout pass with a positive bottom, or -1
	 * until then; later layouts with a smaller bottom are taken as the soft keyboard being open.
	 */
	private int commentLayoutBottom = -1;

	private boolean keyboardShown = false;

	private EditText commentEdit;

	private View bottomCommentLayout;

	private Button sendCommentButton;

	/**
	 * Set from the "showKeyboard" extra and consumed by the first onRecipeLoaded to open the
	 * comment input.
	 */
	private boolean showKeyboardOnLoad = false;

	/**
	 * True whenever the "showKeyboard" extra was present, even with a false value; when
	 * showKeyboardOnLoad is false it makes the first load scroll to the comments instead.
	 */
	private boolean hasShowKeyboardExtra = false;

	/**
	 * Comment passed in by startWithComment; this class never clears it, so every onRecipeLoaded
	 * opens the comment input aimed at it.
	 */
	private CommentListResponseData.CommentInfo commentInfo = null;

	/**
	 * The RecipeInfor extra is added only when it is non-null, so onCreate's hasExtra check leaves
	 * recipeInfo null otherwise.
	 */
	public static Intent createIntent(Context context, int recipesId, GetUserRecipeListReq.RecipeInfor recipeInfo) {
		Intent intent = new Intent(context, RecipesPagerActivity.class);
		intent.putExtra(EXTRA_RECIPES_ID, recipesId);
		if (recipeInfo != null) {
			intent.putExtra("comment_data", recipeInfo);
		}
		return intent;
	}

	public static void start(Context context, int recipesId) {
		context.startActivity(createIntent(context, recipesId, null));
	}

	public static void startWithComment(Context context, int recipesId, CommentListResponseData.CommentInfo commentInfo) {
		// Recipe info is passed as null here, so the only extra attached besides the id is the
		// comment to reply to, under "infor".
		Intent intent = createIntent(context, recipesId, null);
		intent.putExtra("infor", commentInfo);
		context.startActivity(intent);
	}

	public static void startWithRecipeInfo(Context context, int recipesId, GetUserRecipeListReq.RecipeInfor recipeInfo) {
		context.startActivity(createIntent(context, recipesId, recipeInfo));
	}

	/**
	 * 打开含键盘
	 */
	public static void startWithKeyboard(Context context, int recipesId, boolean showKeyboard) {
		// Built directly rather than through createIntent. The "showKeyboard" extra is always
		// present here, so hasShowKeyboardExtra becomes true even when showKeyboard is false, and
		// the first load then scrolls to the comments instead of opening the keyboard.
		Intent intent = new Intent(context, RecipesPagerActivity.class);
		intent.putExtra(EXTRA_RECIPES_ID, recipesId);
		intent.putExtra("showKeyboard", showKeyboard);
		context.startActivity(intent);
	}

	public PullToRefreshViewPager getViewPager() {
		return viewPager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		enableTransparentActionBar();
		super.onCreate(savedInstanceState);

		StatisticsUtil.onEvent(this.activity, "recipe_detail", "");
		recipesId = getIntent().getIntExtra(EXTRA_RECIPES_ID, 0);
		if (getIntent().hasExtra("comment_data")) {
			recipeInfo = (GetUserRecipeListReq.RecipeInfor) getIntent().getSerializableExtra("comment_data");
		}
		// Returns early when the user is logged out, before the comment extra, adapter, receiver
		// or comment views are set up.
		if (redirectIfLoggedOut()) {
			return;
		}

		if (getIntent().hasExtra("infor")) {
			commentInfo = (CommentListResponseData.CommentInfo) getIntent().getSerializableExtra("infor");
		}

		Uri data = getIntent().getData();
		// Deep-link path, taken only when the intent URI starts with this prefix (case ignored);
		// otherwise the numeric id extra supplies the single recipe id.
		if (data != null && Util.startsWithIgnoreCase(data.toString(), "sampleapp://host.example/recipe?id=")) {

			// Any parse failure is logged and swallowed; if it happens before the add, recipeIds
			// stays empty and the size check below calls finish().
			try {
				recipeIds = new ArrayList<Integer>();
				recipeIds.add(Util.parseInt(data.getQueryParameter("")));

				// The "type" query parameter only selects which statistics event is logged;
				// "knowledge" and "coup" are matched exactly and case-sensitively.
				String from = data.getQueryParameter("type");
				if (!TextUtils.isEmpty(from)) {
					if (from.equals("knowledge")) {
						StatisticsUtil.onEvent(this.activity, "knowledge", AppConstants.getKnowledgeLabel(""));
					}

					if (from.equals("coup")) {
						StatisticsUtil.onEvent(this.activity, "coup", AppConstants.getCoupLabel(""));
					}
				}
			} catch (Throwable e) {
				LogUtil.e(TAG, "onCreate e[" + e + "]");
			}

			LogUtil.i(TAG, "onCreate mList[" + recipeIds + "]");
		} else {
			recipesId = getIntent().getIntExtra(EXTRA_RECIPES_ID, 0);
			if (getIntent().hasExtra("comment_data")) {
				recipeInfo = (GetUserRecipeListReq.RecipeInfor) getIntent().getSerializableExtra("comment_data");
			}

			recipeIds = new ArrayList<Integer>();
			recipeIds.add(recipesId);
		}

		// finish() only schedules closing; the rest of onCreate still runs.
		if (recipeIds != null && recipeIds.size() <= 0) {
			finish();
		}

		viewPager = (PullToRefreshViewPager) findViewById(R.id.recipes_pager_viewpager);
		recipesAdapter = new RecipesAdapter(getSupportFragmentManager(), recipeIds);
		viewPager.getRefreshableView().setAdapter(recipesAdapter);
		viewPager.setFilterTouchEvents(false);
		// With Mode.DISABLED the pull gestures do not start; the listener below reloads the
		// current page header for either direction.
		viewPager.setMode(PullToRefreshBase.Mode.DISABLED);
		viewPager.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ViewPager>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ViewPager> refreshView) {
				refreshCurrentRecipe();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ViewPager> refreshView) {
				refreshCurrentRecipe();
			}
		});
		viewPager.setScrollingWhileRefreshingEnabled(true);
		viewPager.getRefreshableView().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				// The icon is updated only once the selected page's detail has loaded, since
				// updateFavoriteIcon ignores a null detail.
				RecipesDetailFragment detailFragment = (RecipesDetailFragment) recipesAdapter.getItem(viewPager.getRefreshableView().getCurrentItem());
				if (detailFragment != null) {
					FindRecipesInfo.RecipesDetail recipesDetail = detailFragment.getRecipesDetail();
					updateFavoriteIcon(recipesDetail);
				}
			}
		});

		// Listens for recipe deletion broadcasts for the life of the activity; onDestroy
		// unregisters the receiver.
		IntentFilter filter = new IntentFilter("delete_recipe_update");
		BroadcastUtil.registerBroadcastReceiver(this.activity, deleteRecipeReceiver, filter);

		bottomCommentLayout = findViewById(R.id.bottom_comment_layout);
		// The layout listener watches the comment bar's bottom edge to tell whether the keyboard
		// is open.
		bottomCommentLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);

		sendCommentButton = (Button) findViewById(R.id.send_comment_view);
		commentEdit = (EditText) findViewById(R.id.reply_to_author);
		if (commentEdit != null) {
			commentEdit.setSingleLine(false);
			// Edits are delivered to this activity's onTextChanged, which toggles the send button
			// and caps the height of the input box.
			commentEdit.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(500, true, this));
		}

		// Any saved draft is discarded on open; onDestroy writes the current text back as the new
		// draft.
		ProfileUtil.clearCommentDraft(this);

		hasShowKeyboardExtra = getIntent().hasExtra("showKeyboard");
		if (hasShowKeyboardExtra) {
			showKeyboardOnLoad = getIntent().getBooleanExtra("showKeyboard", false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (commentEdit != null) {
			// Saves whatever is in the box as the draft, including empty text.
			ProfileUtil.setCommentDraft(this, commentEdit.getEditableText().toString());
		}

		if (deleteRecipeReceiver != null) {
			BroadcastUtil.unregisterBroadcastReceiver(this.activity, deleteRecipeReceiver);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refreshes only on the first resume, or on the next one after the delete broadcast clears
		// the flag.
		if (!hasRefreshedOnResume) {
			refreshCurrentRecipe();
			hasRefreshedOnResume = true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_COMMENT:
				if (Activity.RESULT_OK == resultCode && data != null) {
					CommentListResponseData.CommentInfo commentInfo = (CommentListResponseData.CommentInfo) data.getSerializableExtra("CoupCommentInfoRecipe");
					// The new comment goes to the page on screen at the moment the result arrives.
					RecipesDetailFragment detailFragment = (RecipesDetailFragment) recipesAdapter.getItem(viewPager.getRefreshableView().getCurrentItem());
					if (detailFragment != null) {
						StatisticsUtil.onEvent(this.activity, "coup", AppConstants.getCoupCommentLabel());
						detailFragment.addComment(commentInfo);
					}
				}
				break;
			default:
				break;
		}
	}

	private void refreshCurrentRecipe() {
		if (!checkNetwork(false)) {
			return;
		}

		// Covers calls from onResume after the logged-out redirect returned early from onCreate,
		// when the adapter and pager were never created.
		if (recipesAdapter == null || viewPager == null || viewPager.getRefreshableView() == null) {
			return;
		}

		RecipesDetailFragment detailFragment = (RecipesDetailFragment) recipesAdapter.getItem(viewPager.getRefreshableView().getCurrentItem());
		if (detailFragment != null) {
			detailFragment.refreshHeader();
		}
	}

	public void praiseOnClick(View v) {
		StatisticsUtil.onEvent(this.activity, "recipe_detail", "");
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}
		final RecipesDetailFragment detailFragment = (RecipesDetailFragment) recipesAdapter.getItem(viewPager.getRefreshableView().getCurrentItem());
		if (detailFragment != null) {
			final FindRecipesInfo.RecipesDetail recipesDetail = detailFragment.getRecipesDetail();
			if (recipesDetail != null) {
				// An isPraise value of 0 means not yet praised, so the request sends true; any
				// other value sends false to withdraw the praise. Both requests use
				// recipeIds.get(0), not the current page index.
				if (recipesDetail.getIsPraise() == 0) {
					new RecipePraiseReq(recipeIds.get(0), true).request(RecipesPagerActivity.this.activity, new APIBase.ResponseListener<RecipePraiseReq.RecipePraiseRsp>() {

						@Override
						public void onFailure(int errorCode, String errorMsg) {
						}

						@Override
						public void onSuccess(RecipePraiseReq.RecipePraiseRsp data, String url, String cacheKey, String tag, boolean rspDataIsCache) {
							// Local state changes only when the listener reports rspDataIsCache as
							// true; otherwise the response has no effect here.
							if (rspDataIsCache) {
								detailFragment.updatePraiseStatus(1);
								recipesDetail.setPraiseCount(recipesDetail.getPraiseCount() + 1);
								BroadcastUtil.sendRecipePraiseBroadcast(RecipesPagerActivity.this.activity, recipesDetail.getPraiseCount(), recipesDetail.getId(), true);
								// The share popup shows at most once per calendar day: it is
								// skipped when the stored praise-share time falls on the same day
								// as now, and the stored time is updated whenever it does show.
								long timestamp = DateTimeUtil.getCurrentTimestamp();
								if (!DateTimeUtil.isSameDay(timestamp, ProfileUtil.getPraiseShare(RecipesPagerActivity.this.activity)) && data != null) {
									SharePopActivity.start(RecipesPagerActivity.this.activity, "", data.getSharemsg(), null, buildShareContent(recipesDetail), "recipe_detail", true);
									ProfileUtil.setPraiseShare(RecipesPagerActivity.this.activity, timestamp);
								}
							}
						}

					});
				} else {
					new RecipePraiseReq(recipeIds.get(0), false).request(RecipesPagerActivity.this.activity, new APIBase.ResponseListener<RecipePraiseReq.RecipePraiseRsp>() {

						@Override
						public void onFailure(int errorCode, String errorMsg) {
						}

						@Override
						public void onSuccess(RecipePraiseReq.RecipePraiseRsp data, String url, String cacheKey, String tag, boolean rspDataIsCache) {
							if (rspDataIsCache) {
								detailFragment.updatePraiseStatus(0);
								// The count is lowered locally rather than reloaded, then
								// broadcast with false.
								recipesDetail.setPraiseCount(recipesDetail.getPraiseCount() - 1);
								ToastUtil.show(RecipesPagerActivity.this.activity, "");
								BroadcastUtil.sendRecipePraiseBroadcast(RecipesPagerActivity.this.activity, recipesDetail.getPraiseCount(), recipesDetail.getId(), false);
							}
						}

					});
				}
			}
		}
	}

	private BroadcastReceiver deleteRecipeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A "select_id" of -1, which is also the value when the extra is absent, re-arms the
			// one-time resume refresh; any other id finishes this activity, whichever recipe it
			// names.
			if (intent != null && "delete_recipe_update".equals(intent.getAction())) {
				int seletedId = intent.getIntExtra("select_id", -1);
				if (seletedId == -1) {
					hasRefreshedOnResume = false;
				} else {
					if (activity != null) {
						activity.finish();
					}
				}
			}
		}
	};

	private void updateFavoriteIcon(FindRecipesInfo.RecipesDetail recipesDetail) {
		if (recipesDetail != null) {
			// Any positive collection status counts as favorited; 0 or a negative value shows the
			// plain icon. favoriteButton must already have been set by initRightButton.
			if (recipesDetail.getIsCollection() == 1 || recipesDetail.getIsCollection() > 0) {
				favoriteButton.setBackgroundResource(R.drawable.ic_favorited_shadow);
			} else {
				favoriteButton.setBackgroundResource(R.drawable.ic_favorite_shadow);
			}
		}
	}

	@Override
	public void onPagerVisibility(boolean visible) {
		if (bottomCommentLayout != null) {
			bottomCommentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onRecipeLoaded(Fragment fragment, FindRecipesInfo.RecipesDetail recipesDetail) {
		// Looked up before the null checks. A callback from a page other than the current one
		// skips the icon update but still reaches the keyboard and reply handling below.
		RecipesDetailFragment detailFragment = (RecipesDetailFragment) recipesAdapter.getItem(viewPager.getRefreshableView().getCurrentItem());
		if (fragment == null || recipesDetail == null) {
			return;
		}

		if (fragment.equals(detailFragment)) {
			updateFavoriteIcon(recipesDetail);
		}
		// Priority: a showKeyboard extra of true opens the input once; otherwise a pending reply
		// target opens it on every load; otherwise a showKeyboard extra of false scrolls to the
		// comments once.
		if (showKeyboardOnLoad) {
			showKeyboardOnLoad = false;
			CoupCommentHelper.showCommentInput(commentEdit, null);
		} else if (commentInfo != null) {
			CoupCommentHelper.showCommentInput(commentEdit, commentInfo);
		} else if (hasShowKeyboardExtra) {
			hasShowKeyboardExtra = false;
			detailFragment.scrollToComments();
		}
	}

	@Override
	public void initRightButton(final Button favoriteButton) {
		// Kept so updateFavoriteIcon and the response listeners can change its background later.
		this.favoriteButton = favoriteButton;
		this.favoriteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onEvent(RecipesPagerActivity.this.activity, "recipe_detail", "");
				if (ButtonClickUtil.isFastDoubleClick(v)) {
					return;
				}
				final RecipesDetailFragment detailFragment = (RecipesDetailFragment) recipesAdapter.getItem(viewPager.getRefreshableView().getCurrentItem());
				if (detailFragment != null) {
					final FindRecipesInfo.RecipesDetail recipesDetail = detailFragment.getRecipesDetail();
					if (recipesDetail != null) {
						// A status of 0 sends 1 and, on success, marks the recipe collected
						// (status 1); any other status sends 2 and marks it 0.
						if (recipesDetail.getIsCollection() == 0) {
							new RecipeCollectionReq(recipeIds.get(0), 1).request(RecipesPagerActivity.this.activity, new APIBase.ResponseListener<RecipeCollectionReq.RecipeCollectionRsp>() {

								@Override
								public void onFailure(int errorCode, String errorMsg) {
								}

								@Override
								public void onSuccess(RecipeCollectionReq.RecipeCollectionRsp data, String url, String cacheKey, String tag, boolean rspDataIsCache) {
									if (rspDataIsCache) {
										detailFragment.setCollectionStatus(1);
										RecipesPagerActivity.this.favoriteButton.setBackgroundResource(R.drawable.ic_favorited_shadow);
										// Adding sends recipeInfo with the broadcast; removing
										// below passes null instead.
										BroadcastUtil.sendFavoriteById(RecipesPagerActivity.this.activity, recipesDetail.getId(), 1, true, recipeInfo);
										// 如果未收藏过，在收藏的同时分享
										if (data != null) {
											SharePopActivity.start(RecipesPagerActivity.this.activity, "", data.getSharemsg(), null, buildShareContent(recipesDetail), "recipe_detail", true);
										}
									}
								}

							});
						} else {
							new RecipeCollectionReq(recipeIds.get(0), 2).request(RecipesPagerActivity.this.activity, new APIBase.ResponseListener<RecipeCollectionReq.RecipeCollectionRsp>() {

								@Override
								public void onFailure(int errorCode, String errorMsg) {
								}

								@Override
								public void onSuccess(RecipeCollectionReq.RecipeCollectionRsp data, String url, String cacheKey, String tag, boolean rspDataIsCache) {
									if (rspDataIsCache) {
										detailFragment.setCollectionStatus(0);
										RecipesPagerActivity.this.favoriteButton.setBackgroundResource(R.drawable.ic_favorite_shadow);
										ToastUtil.show(RecipesPagerActivity.this.activity, "");
										BroadcastUtil.sendFavoriteById(RecipesPagerActivity.this.activity, recipesDetail.getId(), 1, false, null);
									}
								}

							});
						}
					}
				}
			}

		});
	}

	@Override
	public void initShareButton(Button shareButton) {
		// The background is set before super.initShareButton, and the click listener set after it
		// replaces any listener the base class installed.
		shareButton.setBackgroundResource(R.drawable.ic_share_shadow);

		super.initShareButton(shareButton);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shareButton.getLayoutParams();
		// Right margin of 10dp in pixels, e.g. 20 px at density 2.0; the button's layout params
		// must be FrameLayout params or the cast throws.
		layoutParams.setMargins(0, 0, (int) (10 * getResources().getDisplayMetrics().density), 0);
		shareButton.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {

			@Override
			public void onClickWithoutDoubleCheck(View v) {
				StatisticsUtil.onEvent(RecipesPagerActivity.this.activity, "recipe_detail", "");
				shareRecipe();
			}

		}));
	}

	private ShareContent buildShareContent(FindRecipesInfo.RecipesDetail recipesDetail) {
		ShareContent shareContent = new ShareContent(this.activity);
		shareContent.setTitle(recipesDetail.getName());
		shareContent.setUrl(recipesDetail.getShareUrl());
		// Square crop of 120dp, e.g. 360 x 360 px at density 3.0.
		int cropSize = (int) (120 * getResources().getDisplayMetrics().density);
		shareContent.setImageUrl(Util.getCropImageUrl(recipesDetail.getPic(), cropSize, cropSize));
		String content = recipesDetail.getContent();
		// Keeps the first 100 characters. substring throws for shorter text or null content, and
		// the empty catch then leaves content unchanged, so short descriptions are shared whole.
		try {
			content = content.substring(0, 100);
		} catch (Throwable e) {
		}
		shareContent.setContent(content);
		shareContent.setAccusationType(1);
		shareContent.setAccusationId(recipesDetail.getId());
		shareContent.setAccusationUId(recipesDetail.getUid());
		shareContent.setMonthInfo(recipesDetail.getMonthInfo());
		shareContent.setIsRecipes(1);
		shareContent.setShareType(ShareContent.ShareType.Recipe);
		return shareContent;
	}

	@Override
	public void initLeftButton(Button backButton) {
		backButton.setBackgroundResource(R.drawable.actionbar_back_shadow);

		super.initLeftButton(backButton);
	}

	private void shareRecipe() {
		// Also records the fragment in currentFragment for onCommentReplied.
		currentFragment = (RecipesDetailFragment) recipesAdapter.getItem(viewPager.getRefreshableView().getCurrentItem());
		if (currentFragment != null) {
			FindRecipesInfo.RecipesDetail recipesDetail = currentFragment.getRecipesDetail();
			if (recipesDetail != null) {
				RouterUtil.openShareDefault(buildShareContent(recipesDetail), "note");
			}
		}
	}

	public EditText getCommentEdit() {
		return commentEdit;
	}

	public void setActionBarAlpha(float alpha) {
		if (actionBar != null) {
			int color = SkinManager2.getInstance().getColor(R.color.c8);
			// Keeps the skin color's RGB and scales alpha from 0x99 (153): an alpha of 1.0 gives
			// 153 and 0.5 gives 76 after the int cast, so alpha is expected in 0..1.
			actionBar.setBackgroundColor(Color.argb((int) (0x99 * alpha), (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF));
		}
	}

	public void setActionBarTransparent(boolean transparent) {
		if (actionBar != null) {
			actionBar.setBackgroundColor(transparent ? SkinManager2.getInstance().getColor(R.color.transparent) : SkinManager2.getInstance().getColor(R.color.c8));
		}
	}

	ViewTreeObserver.OnGlobalLayoutListener globalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// The first positive bottom becomes the keyboard-closed baseline. A later, smaller
			// bottom marks the keyboard as shown. The next layout that is not smaller, while it is
			// shown, counts as closing, and an empty box then drops its reply target (hint and
			// tag).
			int bottom = bottomCommentLayout.getBottom();
			if (commentLayoutBottom == -1 && bottom > 0) {
				commentLayoutBottom = bottom;
			} else if (bottom < commentLayoutBottom) {
				keyboardShown = true;
			} else if (keyboardShown) {
				if (TextUtils.isEmpty(commentEdit.getEditableText().toString())) {
					commentEdit.setHint("");
					commentEdit.setTag(null);
				}
				keyboardShown = false;
			}
		}
	};

	@Override
	public void onTextChanged(CharSequence s) {
		// Send is enabled for any non-empty text, whitespace included; onSendCommentClick rejects
		// whitespace-only text separately.
		sendCommentButton.setEnabled(!TextUtils.isEmpty(s));
		// Clears the reply target only when the box is empty and the keyboard is closed; while it
		// is open, globalListener does this on close instead.
		if (TextUtils.isEmpty(s) && !keyboardShown) {
			commentEdit.setHint("");
			commentEdit.setTag(null);
		}
		// Caps growth at five lines: beyond that the height is fixed at five line heights, e.g. 5
		// x 40 px = 200 px; otherwise -2 (WRAP_CONTENT) lets it fit the content.
		if (commentEdit.getLineCount() > 5) {
			commentEdit.getLayoutParams().height = commentEdit.getLineHeight() * 5;
		} else {
			commentEdit.getLayoutParams().height = -2;
		}
		if (!TextUtils.isEmpty(s)) {
			CoupCommentHelper.updateCommentLayout(activity, bottomCommentLayout, true);
		}
	}

	@Override
	public void onCommentReplied(CommentListResponseData.CommentInfo commentInfo) {
		// Only a non-null comment is added to the page and resets the input; the button is
		// re-enabled either way, undoing the disable in onSendCommentClick.
		if (commentInfo != null) {
			StatisticsUtil.onEvent(this.activity, "recipe_detail", "");
			if (currentFragment != null) {
				currentFragment.addComment(commentInfo);
			}
			CoupCommentHelper.resetCommentInput(activity, commentEdit, bottomCommentLayout);
		}
		if (sendCommentButton != null) {
			sendCommentButton.setEnabled(true);
		}
	}

	public void onSendCommentClick(final View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}

		if (!checkNetwork(true)) {
			return;
		}

		// Disabled before the request so repeated taps cannot send twice; it is re-enabled on
		// whitespace-only text, when there is no fragment, or through onCommentReplied.
		v.setEnabled(false);

		currentFragment = (RecipesDetailFragment) recipesAdapter.getItem(viewPager.getRefreshableView().getCurrentItem());
		if (currentFragment != null) {
			FindRecipesInfo.RecipesDetail recipesDetail = currentFragment.getRecipesDetail();
			if (recipesDetail == null) {
				return;
			}

			String comment = commentEdit.getEditableText().toString();
			if (TextUtils.isEmpty(comment.trim())) {
				ToastUtil.show(this.activity, R.string.invalid_content);
				v.setEnabled(true);
				return;
			}

			// The edit box's tag holds the comment being replied to, if any; null sends reply id
			// 0. Passing this as the callback routes the result to onCommentReplied.
			CommentListResponseData.CommentInfo replyCommentInfo = (CommentListResponseData.CommentInfo) commentEdit.getTag();

			CoupCommentHelper.sendComment(activity, new CommentListResponseData.CommentAdditionalInfo(String.valueOf(recipesDetail.getId()),
					recipesDetail.getName() + "\n" + recipesDetail.getContent(), currentFragment.getPicUrl()), new RecipeAddComment(comment,
					replyCommentInfo == null ? 0 : replyCommentInfo.getId(), recipesDetail.getId()), true, this, comment, replyCommentInfo);
		} else {
			v.setEnabled(true);
		}

	}

	@Override
	public int getContentView() {
		return R.layout.activity_recipes_pager;
	}

	@Override
	public Object getTitleString() {
		return " ";
	}

}
