/*
 * Header bar for a comment list that shows a title, a comment count and a sort selector whose
 * dropdown menu offers four sort types. Sort types 0 to 3 are the shared index into mMenuViewIds,
 * mNameResIds, mIndicatorResIds and mMenuViewList, so all four must keep the same order.
 * Construction inflates the header and builds the popup menu. Taps on the sort name toggle the
 * popup; taps on a menu item close it, update the indicator and label, and report the type through
 * CommentTopViewUpdateListener. The count is kept in mTotalCount, clamped at zero, and it also
 * decides whether the sort entry is visible.
 */
package com.garritro.lib.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.comment.R;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/** 点评头部视图 */
public class CommentTopView extends BaseRelativeLayout implements WithoutDoubleClickCheckListener.OnClickListener {

	private TextView mTitleTv;

	private TextView mCountTv;

	private ImageView mSortIv;

	private TextView mSortTv;

	private View mBottomLine;

	private PopupWindow mPopWindow;

	private CommentTopViewUpdateListener mListener;

	private View mSortWayView;

	/**
	 * Index of the current sort type, 0 to 3; 0 is the starting type, and 3 is the only type that
	 * keeps the sort entry visible with zero comments.
	 */
	private int mSortType = 0;

	/**
	 * Set when this view opens the popup, and checked together with isShowing() because an outside
	 * tap dismisses the popup without clearing this flag.
	 */
	private boolean mShowMenu = false;

	/**
	 * Menu rows in sort-type order, filled in initSortMenuView; each row is expected to hold an
	 * ImageView at child 0 and a TextView at child 1.
	 */
	private List<LinearLayout> mMenuViewList;

	private int[] mMenuViewIds = {R.id.sort_default_view, R.id.sort_desc_view, R.id.sort_asc_view, R.id.sort_mydesc_view};

	private int[] mNameResIds = {R.string.lib_comment_default_sort, R.string.lib_comment_time_desc_sort, R.string.lib_comment_time_asc_sort, R.string.lib_comment_time_mydesc_sort};

	// per sort type: {indicator, menu item normal, menu item selected}
	private int[][] mIndicatorResIds = {{R.drawable.lib_comment_sort_default, R.drawable.lib_comment_sort_normal, R.drawable.lib_comment_sort_default_sel}, {R.drawable.lib_comment_sort_time_desc_default, R.drawable.lib_comment_sort_time_desc_normal, R.drawable.lib_comment_sort_time_desc_sel}, {R.drawable.lib_comment_sort_time_asc_default, R.drawable.lib_comment_sort_time_asc_normal, R.drawable.lib_comment_sort_time_asc_sel}, {R.drawable.lib_comment_sort_time_mydesc_default, R.drawable.lib_comment_sort_time_mydesc_normal, R.drawable.lib_comment_sort_time_mydesc_sel}};

	/**
	 * Last known comment count; updateCount and updateCountView never leave it negative.
	 */
	private int mTotalCount = 0;

	public CommentTopView(Context context) {
		this(context, null);
	}

	public CommentTopView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CommentTopView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with attachToRoot false so it can be added below with explicit layout params.
		View topView = inflater.inflate(R.layout.lib_comment_top, this, false);
		if (topView != null) {
			RelativeLayout.LayoutParams topViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// -1 is RelativeLayout.TRUE, so the header is centred vertically in this layout.
			topViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			addView(topView, topViewParams);
			mTitleTv = topView.findViewById(R.id.top_view_text);
			mCountTv = topView.findViewById(R.id.top_view_value);
			mSortIv = topView.findViewById(R.id.sort_image);
			mSortTv = topView.findViewById(R.id.sort_name);
			mBottomLine = topView.findViewById(R.id.bottom_line);
			mSortWayView = topView.findViewById(R.id.sort_way_view);

			mSortTv.setOnClickListener(new WithoutDoubleClickCheckListener(this));

		}
		// Runs even if inflation returned null, so the popup and mMenuViewList exist after
		// construction in every case.
		initSortMenuView(context);
	}

	private void initSortMenuView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		View menuView = inflater.inflate(R.layout.lib_comment_sort_menu, this, false);
		// The final true makes the popup focusable, so it takes touch and key input while shown.
		mPopWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background, here transparent, is needed for the popup to react to outside
		// touches on older platform versions.
		mPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
		menuView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				// A tap on the menu's empty area closes it, unless the tap follows another one too
				// quickly.
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					closeSortMenu();
				}
			}
		});
		mPopWindow.setOutsideTouchable(true);
		// Dismissal does nothing here, so mShowMenu can stay true after an outside tap;
		// onClickWithoutDoubleCheck copes with this by also checking isShowing().
		mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}

		});

		mMenuViewList = new ArrayList<LinearLayout>();
		// Added in the same order as mMenuViewIds, so a list index equals a sort type.
		mMenuViewList.add((LinearLayout) menuView.findViewById(R.id.sort_default_view));
		mMenuViewList.add((LinearLayout) menuView.findViewById(R.id.sort_desc_view));
		mMenuViewList.add((LinearLayout) menuView.findViewById(R.id.sort_asc_view));
		mMenuViewList.add((LinearLayout) menuView.findViewById(R.id.sort_mydesc_view));
		for (LinearLayout linearLayout : mMenuViewList) {
			linearLayout.setOnClickListener(new WithoutDoubleClickCheckListener(this));
		}
	}

	private void closeSortMenu() {
		mShowMenu = false;
		if (mPopWindow != null && mPopWindow.isShowing()) {
			mPopWindow.dismiss();
		}
	}

	/**
	 * Redraws one menu row: the icon takes column 2 (selected) or column 1 (normal) of that sort
	 * type's drawables, and the text switches between two colours. Rows with fewer than two
	 * children are left alone.
	 */
	private void updateMenuView(LinearLayout linearLayout, int selIndex, boolean selected) {
		if (linearLayout != null && linearLayout.getChildCount() > 1) {
			ImageView imageView = (ImageView) linearLayout.getChildAt(0);
			imageView.setBackgroundResource(mIndicatorResIds[selIndex][selected ? 2 : 1]);

			TextView textView = (TextView) linearLayout.getChildAt(1);
			textView.setTextColor(getResources().getColor(selected ? R.color.c8 : R.color.white));
		}
	}

	/**
	 * Marks only the row whose index equals mSortType as selected; it runs before each popup show
	 * so that the menu matches the current type.
	 */
	private void updateSelectSortType() {
		for (int i = 0; i < mMenuViewList.size(); i++) {
			updateMenuView(mMenuViewList.get(i), i, mSortType == i);
		}
	}

	public int getSortType() {
		return mSortType;
	}

	@Override
	public void onClickWithoutDoubleCheck(View v) {
		int id = v.getId();
		// Sort name tap: close the menu if this view opened it and it is still up; otherwise
		// refresh the rows and drop the menu below the tapped view.
		if (id == R.id.sort_name) {
			//排序
			if (mShowMenu && mPopWindow.isShowing()) {
				closeSortMenu();
			} else {
				mShowMenu = true;
				updateSelectSortType();
				mPopWindow.showAsDropDown(v);
				VdsAgent.showAsDropDown(mPopWindow, v);
			}
		} else if (id == R.id.sort_asc_view
				|| id == R.id.sort_desc_view
				|| id == R.id.sort_mydesc_view
				|| id == R.id.sort_default_view) {
			closeSortMenu();
			// Starts from the current type, so an unmatched id leaves it unchanged; for example,
			// tapping sort_asc_view matches index 2.
			int sortType = mSortType;
			for (int i = 0; i < mMenuViewIds.length; i++) {
				if (id == mMenuViewIds[i]) {
					sortType = i;
					break;
				}

			}
			// Only a real change redraws the header indicator (column 0 of the drawable table) and
			// the label.
			if (sortType != mSortType) {
				updateMenuView(mMenuViewList.get(mSortType), mSortType, false);
				mSortType = sortType;
				updateSelectSortType();

				mSortIv.setBackgroundResource(mIndicatorResIds[mSortType][0]);
				mSortTv.setText(mNameResIds[mSortType]);
			}
			// The listener is told on every item tap, including when the current type is picked
			// again.
			if (mListener != null) {
				mListener.onSortTypeChanged(mSortType);
			}
		}
	}

	public void setListener(CommentTopViewUpdateListener listener) {
		mListener = listener;
	}

	/**
	 * skinId is resolved through SkinCompatResources, so the title colour follows the active skin.
	 */
	public void setTitleText(String title, int skinId) {
		if (mTitleTv != null) {
			mTitleTv.setText(title);
			mTitleTv.setTextColor(SkinCompatResources.getInstance().getColor(skinId));
		}
	}

	public void setTitleText(String title) {
		if (mTitleTv != null) {
			mTitleTv.setText(title);
		}
	}

	public void showBottomLine() {
		if (mBottomLine != null) {
			mBottomLine.setVisibility(VISIBLE);
			VdsAgent.onSetViewVisibility(mBottomLine, VISIBLE);
		}
	}

	/**
	 * Re-renders the stored count, which also re-evaluates sort entry visibility after the sort
	 * type has changed.
	 */
	public void update() {
		updateCountView(mTotalCount);
	}

	/**
	 * Adds or subtracts i and clamps at zero; for example, with a total of 2, updateCount(5,
	 * false) gives -3, which is stored and returned as 0.
	 */
	public int updateCount(int i, boolean addCount) {
		mTotalCount = addCount ? mTotalCount + i : mTotalCount - i;
		if (mTotalCount < 0) {
			mTotalCount = 0;
		}
		updateCountView(mTotalCount);
		return mTotalCount;
	}

	public void updateCountView(int totalCount) {
		updateCountView(totalCount, true);
	}

	/**
	 * Overwrites mTotalCount only when the count view exists; negative values become 0.
	 */
	public void updateCountView(int totalCount, boolean build) {
		if (mCountTv != null) {
			mTotalCount = totalCount;
			if (mTotalCount < 0) {
				mTotalCount = 0;
			}
			if (mSortWayView != null) {
				// the sort entry stays visible in the "my comments" sort even without comments
				if (mTotalCount == 0 && mSortType != 3) {
					mSortWayView.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(mSortWayView, View.GONE);
				} else {
					mSortWayView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(mSortWayView, View.VISIBLE);
				}
			}
			// The count is formatted into the lib_comment_top_view_value resource string through
			// Util.getFormatString.
			mCountTv.setText(Util.getFormatString(getResources().getString(R.string.lib_comment_top_view_value), mTotalCount));
		}
	}

	/**
	 * Sets the type without touching the menu rows or notifying the listener; sortType must be 0
	 * to 3 because it indexes the drawable and name tables.
	 */
	public void updateSortViewByType(int sortType) {
		mSortType = sortType;
		if (mSortIv != null) {
			mSortIv.setBackgroundResource(mIndicatorResIds[sortType][0]);
		}
		if (mSortTv != null) {
			mSortTv.setText(mNameResIds[mSortType]);
		}
	}

	public interface CommentTopViewUpdateListener {
		void onSortTypeChanged(int sortType);
	}

}
