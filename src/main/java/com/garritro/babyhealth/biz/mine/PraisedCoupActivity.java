/*
 * Shows three praised lists, one at a time, on one shared refreshable list view by swapping the
 * adapter it holds. onPageChanged sets listMode and either starts a first load or puts back the
 * adapter already built; requestCoups, onPullUpToRefresh, onItemClick and showEmptyContentView
 * then branch on listMode. Mode 3000 is handed to MyCoupActivity, while recipes and notes use this
 * class's own lists, adapters and page counters. Callbacks keyed by an item id and a mode remove
 * or update the matching cached item in place and notify its adapter, so changes show without a
 * reload.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.api.coursenote.GetNoteListRsp;
import com.garritro.babyhealth.api.coursenote.GetPraisedNoteListReq;
import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.biz.mine.widget.RecipeListAdapter;
import com.garritro.babyhealth.biz.note.NoteDetailActivity;
import com.garritro.babyhealth.biz.note.widget.NoteListAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConstantsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PraisedCoupActivity extends MyCoupActivity {
	// 3000: list of the parent activity, 3001: praised recipes, 3003: praised notes
	protected int listMode = 3000;

	/**
	 * Next page to request for recipes; starts at 1 and rises by one only after a successful load,
	 * and showEmptyContentView treats 1 as nothing loaded yet.
	 */
	private int recipePage = 1;
	/**
	 * Stays null until the first foreground load with network; onPageChanged and loadRecipes use
	 * null to tell never loaded apart from loaded but empty.
	 */
	private List<GetUserRecipeListReq.RecipeInfor> recipes;
	private RecipeListAdapter recipeAdapter;

	/**
	 * Page counter for notes, kept by the same rules as recipePage.
	 */
	private int notePage = 1;
	/**
	 * Null until created in loadNotes, with the same meaning of null as recipes.
	 */
	private List<GetCourseNoteDetail.CourseNoteDetail> notes;
	private NoteListAdapter noteAdapter;

	public static void start(Context context) {
		Intent intent = new Intent(context, PraisedCoupActivity.class);
		intent.putExtra("praised_coup", true);
		context.startActivity(intent);
	}

	@Override
	public String getPageName() {
		return "praisecoup";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Moves the refresh view down by the title bar height so the list starts below it.
		adjustRefreshViewTopMargin(getResources().getDimensionPixelOffset(R.dimen.actionbar_title_height));

		if (adapter != null) {
			adapter.setHideEmpty(false);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		switch (listMode) {
			case 3000:
				super.onPullUpToRefresh(refreshView);

				// Reapplied after every parent load path, as in onCreate and requestCoups, so the
				// parent's adapter keeps showing its empty state on this screen.
				if (adapter != null) {
					adapter.setHideEmpty(false);
				}
				break;
			// Pull-up passes background=true, so loadRecipes and loadNotes skip building a new
			// list and just append the page at recipePage or notePage.
			case 3001:
				loadRecipes(true);
				break;
			case 3003:
				loadNotes(true);
				break;
		}
	}

	@Override
	protected void requestCoups(boolean refresh) {
		switch (listMode) {
			case 3000:
				super.requestCoups(refresh);

				if (adapter != null) {
					adapter.setHideEmpty(false);
				}
				break;
			// A foreground call with background=false lets the loaders build the list and adapter
			// when the list is still null and the network is up.
			case 3001:
				loadRecipes(false);
				break;
			case 3003:
				loadNotes(false);
				break;
		}
	}

	@Override
	public void onCoupUpdated(final int id, final int mode) {
		switch (mode) {
			case 3001:
				if (recipeAdapter != null && recipes != null && recipes.size() > 0) {
					Iterator<GetUserRecipeListReq.RecipeInfor> iterator = recipes.iterator();
					while (iterator.hasNext()) {
						if (iterator.next().getId() == id) {
							iterator.remove();
							break;
						}
					}

					recipeAdapter.notifyDataSetChanged();
				}
				break;
			case 3003:
				if (noteAdapter != null && Util.getCount(notes) > 0) {
					Iterator<GetCourseNoteDetail.CourseNoteDetail> iterator = notes.iterator();
					while (iterator.hasNext()) {
						if (iterator.next().getId() == id) {
							iterator.remove();
							break;
						}
					}
					noteAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	public void onNoteCommentChanged(final int id, final int count, final int mode) {
		// The parent handles its own list first; only mode 3003 touches the note cache here, and
		// null entries are skipped.
		super.onNoteCommentChanged(id, count, mode);

		switch (mode) {
			case 3003:
				if (noteAdapter != null && Util.getCount(notes) > 0) {
					for (GetCourseNoteDetail.CourseNoteDetail detail : notes) {
						if (detail != null && detail.getId() == id) {
							detail.setCommentCount(count);
							break;
						}
					}

					noteAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	public void incrementShareCount(int id, int mode) {
		super.incrementShareCount(id, mode);

		switch (mode) {
			case 3003:
				if (noteAdapter != null && Util.getCount(notes) > 0) {
					for (GetCourseNoteDetail.CourseNoteDetail detail : notes) {
						if (detail != null && detail.getId() == id) {
							// Adds one to the first matching note, e.g. shareNum 4 becomes 5.
							detail.setShareNum(detail.getShareNum() + 1);
							break;
						}
					}

					noteAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	public void onFavoriteChanged(int id, int mode, boolean isCollected) {
		super.onFavoriteChanged(id, mode, isCollected);

		switch (mode) {
			case 3001:
				if (recipeAdapter != null && Util.getCount(recipes) > 0) {
					for (GetUserRecipeListReq.RecipeInfor recipe : recipes) {
						if (recipe != null && recipe.getId() == id) {
							// Adds 1 when collected and subtracts 1 when not, e.g. 10 becomes 11
							// or 9, and sets the flag to match.
							recipe.setCollectionNum(recipe.getCollectionNum() + (isCollected ? 1 : -1));
							recipe.setIsCollected(isCollected);
							break;
						}
					}

					recipeAdapter.notifyDataSetChanged();
				}
				break;
			case 3003:
				if (noteAdapter != null && Util.getCount(notes) > 0) {
					for (GetCourseNoteDetail.CourseNoteDetail detail : notes) {
						if (detail != null && detail.getId() == id) {
							detail.setCollectionNum(detail.getCollectionNum() + (isCollected ? 1 : -1));
							detail.setIsCollected(isCollected);
							break;
						}
					}

					noteAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
		VdsAgent.onItemClick(this, parent, view, position1, id);
		// Taps that ButtonClickUtil treats as a fast double click are dropped before any
		// navigation.
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		switch (listMode) {
			case 3000:
				super.onItemClick(parent, view, position1, id);
				break;
			case 3001:
				// List positions include header rows, so the header count is subtracted; with one
				// header, tapped position 1 maps to recipes index 0.
				int position = position1 - refreshListView.getRefreshableView().getHeaderViewsCount();

				if (recipes != null && position < recipes.size() && position >= 0) {
					GetUserRecipeListReq.RecipeInfor detail = Util.getItem(recipes, position);

					if (detail != null) {
						RouterUtil.openRecipeDetailWithData(detail.getId(), detail);
					}
				}
				break;
			case 3003:
				// Same header offset as the recipe branch; a null item from Util.getItem skips
				// navigation.
				position = position1 - refreshListView.getRefreshableView().getHeaderViewsCount();

				GetCourseNoteDetail.CourseNoteDetail detail = Util.getItem(notes, position);

				if (detail != null) {
					RouterUtil.openNoteDetail(detail.getId());
				}
				break;
		}
	}

	@Override
	public int getContentView() {
		return R.layout.praised_view;
	}

	private void updateEmptyView(List<?> list) {
		// An empty or missing list shows the refresh view; any items hide it.
		if (Util.getCount(list) == 0) {
			showRefreshView();
		} else {
			hideRefreshView();
		}
	}

	@Override
	public Object getTitleString() {
		return "我赞过的";
	}

	@Override
	public void onPageChanged(int mode) {
		switch (mode) {
			case 0:
				listMode = 3000;

				if (coupDetails == null) {
					requestCoups(false);
				} else {
					if (adapter != null) {
						updateEmptyView(coupDetails);
						refreshListView.getRefreshableView().setAdapter(adapter);
					}
				}
				break;
			case 1:
				listMode = 3001;

				if (recipes == null) {
					loadRecipes(false);
				} else {
					if (recipeAdapter != null) {
						updateEmptyView(recipes);
						refreshListView.getRefreshableView().setAdapter(recipeAdapter);
					}
				}
				break;
			case 2:
				listMode = 3003;

				if (notes == null) {
					loadNotes(false);
				} else {
					if (noteAdapter != null) {
						updateEmptyView(notes);
						refreshListView.getRefreshableView().setAdapter(noteAdapter);
					}
				}
				break;
		}
	}

	@Override
	public void showEmptyContentView() {
		// Picks the page counter of the active list. Page 1 means no page has loaded, so the
		// no-result tip shows; any later page means the list ran out, so the footer is set to no
		// more data.
		int page = 0;

		switch (listMode) {
			case 3000:
				page = this.page;
				break;
			case 3001:
				page = recipePage;
				break;
			case 3003:
				page = notePage;
				break;
		}

		if (page == 1) {
			showNoResultView(R.drawable.tip_to_record, getString(R.string.no_praised_note));
		} else {
			if (refreshListView != null) {
				refreshListView.setLoadNoData();
			}
		}
	}

	private void loadNotes(boolean background) {
		// The list and adapter are created only on a foreground call with network and no list yet;
		// the request below is sent in every case, for notePage.
		if (isNetworkAvailable(false) && notes == null && !background) {
			notes = new ArrayList<>();
			noteAdapter = new NoteListAdapter(this, notes, ConstantsUtil.NoteListType.PRAISED);

			noteAdapter.setShowLoadMore(false);

			if (refreshListView != null) {
				refreshListView.getRefreshableView().setAdapter(noteAdapter);
				noteAdapter.setLoading(true);
			}
		}

		APIBase.ResponseListener listener = new APIBase.ResponseListener() {
			@Override
			public void onSuccess(Object data, String url, String errorMsg, String failedCode, boolean cached) {
				onNoteListLoaded((GetNoteListRsp) data, url, errorMsg, failedCode, cached);
			}

			public void onNoteListLoaded(GetNoteListRsp noteList, String url, String errorMsg, String failedCode, boolean cached) {
				// A null list means setup was skipped, so the response is dropped and only the
				// refresh indicator is stopped.
				if (notes == null) {
					if (refreshListView != null) {
						refreshListView.refreshComplete();
					}
					return;
				}
				notes.addAll(noteList.getContent().getList());

				// Marks every note in the list as praised, not only the newly added page.
				for (GetCourseNoteDetail.CourseNoteDetail courseNoteDetail : notes) {
					courseNoteDetail.setIsPraised(true);
				}

				// The page advances only on success, so a failed request retries the same page
				// next time.
				notePage++;

				if (noteAdapter != null) {
					noteAdapter.setLoading(false);
					noteAdapter.notifyDataSetChanged();
				}

				if (refreshListView != null) {
					refreshListView.setLoadMore();
					refreshListView.refreshComplete();
				}
			}

			@Override
			public void onFailure(int code, String message) {
				// Failure clears the loading state and stops the refresh without changing the list
				// or page.
				if (noteAdapter != null) {
					noteAdapter.setLoading(false);
					noteAdapter.notifyDataSetChanged();
				}

				if (refreshListView != null) {
					refreshListView.refreshComplete();
				}
			}
		};

		new GetPraisedNoteListReq(notePage).requestWithDirection(context, background, true, this, listener);
	}

	private void loadRecipes(boolean background) {
		// Same setup rule as loadNotes: list and adapter are built only on a foreground call with
		// network and no list yet.
		if (isNetworkAvailable(false) && recipes == null && !background) {
			recipes = new ArrayList<>();
			recipeAdapter = new RecipeListAdapter(this, recipes, R.string.tip_no_praised_recipe);

			if (refreshListView != null) {
				refreshListView.getRefreshableView().setAdapter(recipeAdapter);
				recipeAdapter.setLoading(true);
			}
		}

		APIBase.ResponseListener listener = new APIBase.ResponseListener() {
			@Override
			public void onSuccess(Object data, String url, String errorMsg, String failedCode, boolean cached) {
				onRecipeListLoaded((GetUserRecipeListReq.GetUserRecipeListRsp) data, url, errorMsg, failedCode, cached);
			}

			public void onRecipeListLoaded(GetUserRecipeListReq.GetUserRecipeListRsp recipeList, String url, String errorMsg, String failedCode, boolean cached) {
				if (recipes == null) {
					if (refreshListView != null) {
						refreshListView.refreshComplete();
					}
					return;
				}

				// Appends the page's recipes and then advances recipePage, as the note loader
				// does.
				recipes.addAll(recipeList.getPage().getContent());

				recipePage++;

				if (recipeAdapter != null) {
					recipeAdapter.setLoading(false);
					recipeAdapter.notifyDataSetChanged();
				}

				if (refreshListView != null) {
					refreshListView.setLoadMore();
					refreshListView.refreshComplete();
				}
			}

			@Override
			public void onFailure(int code, String message) {
				if (recipeAdapter != null) {
					recipeAdapter.setLoading(false);
					recipeAdapter.notifyDataSetChanged();
				}

				if (refreshListView != null) {
					refreshListView.refreshComplete();
				}
			}
		};

		new GetUserRecipeListReq(recipePage, true).requestWithDirection(context, background, true, this, listener);
	}
}
