/*
 * Turns three filter tabs into drop-down filter menus and passes the user's pick to an
 * AudioHistoryFragment. A tap on a tab's layout or text view goes through onClick, which records
 * the tab in currentTab, logs an analytics event and calls showPopup. showPopup shows that tab's
 * layout from setItems in one shared PopupWindow. A grid pick runs selectItem, which closes the
 * popup and calls selectFilter only when the choice differs from the one stored for that tab. The
 * popup's dismiss listener then re-highlights either the tab just used or the previously chosen
 * one.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音页面导航条上标签上层布局
 */
public class ScreenView extends LinearLayout implements View.OnClickListener {

	/**
	 * Marks a tab with no current filter choice; selectItem puts the other two tabs back to it, so
	 * a later pick there differs from the stored value unless the pick itself is 100.
	 */
	private static final int NONE_SELECTED = 100;

	/**
	 * Parallel lists indexed like currentTab (0 time, 1 month, 2 hot); highlightTab walks them by
	 * the same index.
	 */
	private List<View> tabTextViews;
	private List<View> tabImageViews;

	/**
	 * Screen size in pixels, read once in init and used as the popup's initial size.
	 */
	private int screenWidth;
	private int screenHeight;

	private View contentView;
	private LinearLayout timeLayout;
	private LinearLayout monthLayout;
	private LinearLayout hotLayout;

	private BaseTextView timeView;
	private BaseTextView monthView;
	private BaseTextView hotView;

	private ImageView timeImg;
	private ImageView monthImg;
	private ImageView hotImg;

	private PopupWindow popupWindow;

	private List<View> popupLayouts;

	/**
	 * Receives selectFilter calls; stays null until setItems, and while null selectItem returns
	 * without notifying anyone.
	 */
	private AudioHistoryFragment historyFragment;

	// 当前选中的tab，默认选中第一个
	private int currentTab = 0;

	/**
	 * Starts at 0 to match the time tab that init highlights; the other two tabs start with no
	 * choice.
	 */
	private int timeChoice = 0;

	private int monthChoice = NONE_SELECTED;

	private int hotChoice = NONE_SELECTED;

	private Context context;

	/**
	 * Tab to re-highlight when the popup closes without a pick; set from outside or from the index
	 * of the last picked grid item.
	 */
	private int chosenType;

	/**
	 * Set just before selectItem, so the dismiss it triggers highlights currentTab instead of
	 * chosenType; the dismiss listener then clears it.
	 */
	private boolean itemSelected;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ScreenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ScreenView(Context context, AttributeSet attrs) {
		// Passes -1 as the default style to the three-argument constructor, where init runs.
		this(context, attrs, -1);
	}

	public ScreenView(Context context) {
		this(context, null);
	}

	private void init() {
		context = getContext();

		tabTextViews = new ArrayList<>();
		tabImageViews = new ArrayList<>();

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;

		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.HORIZONTAL);
		// Inflated with attachToRoot false so that addView at the end of init attaches it exactly
		// once.
		contentView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.screen_view, this, false);
		timeLayout = (LinearLayout) contentView.findViewById(R.id.time_layout);
		monthLayout = (LinearLayout) contentView
				.findViewById(R.id.month_layout);
		hotLayout = (LinearLayout) contentView.findViewById(R.id.hot_layout);

		timeView = (BaseTextView) contentView.findViewById(R.id.time_view);
		monthView = (BaseTextView) contentView.findViewById(R.id.month_view);
		hotView = (BaseTextView) contentView.findViewById(R.id.hot_view);

		timeImg = (ImageView) contentView.findViewById(R.id.time_img);
		monthImg = (ImageView) contentView.findViewById(R.id.month_img);
		hotImg = (ImageView) contentView.findViewById(R.id.hot_img);

		// Shows tab 0 as selected from the start, in line with currentTab and timeChoice both
		// being 0.
		timeView.setTextColor(context.getResources().getColor(
				R.color.actionbar_bg));
		timeImg.setImageResource(R.drawable.aduio_tab_press);

		tabTextViews.add(timeView);
		tabTextViews.add(monthView);
		tabTextViews.add(hotView);
		tabImageViews.add(timeImg);
		tabImageViews.add(monthImg);
		tabImageViews.add(hotImg);

		// Both the layout and its text view are wired so a tap anywhere on a tab reaches onClick.
		timeLayout.setOnClickListener(this);
		monthLayout.setOnClickListener(this);
		hotLayout.setOnClickListener(this);

		timeView.setOnClickListener(this);
		monthView.setOnClickListener(this);
		hotView.setOnClickListener(this);

		addView(contentView);
	}

	public void setItems(AudioHistoryFragment fragment, List<ScreenItemView> items) {

		this.historyFragment = fragment;

		// Rebuilt on each call; item i becomes the popup content for tab i, so the order of items
		// must follow the tab order.
		popupLayouts = new ArrayList<View>();
		if (Util.getCount(items) > 0) {
			for (int i = 0; i < items.size(); i++) {
				ScreenItemView view = items.get(i);
				view.setOnGridItemClick(new ScreenItemView.ItemSelectListener() {
					@Override
					public void onOtherAreaClick() {
						dismissPopup();
					}

					@Override
					public void onItemClick(int index, int choice) {
						chosenType = index;
						itemSelected = true;
						selectItem(choice);
					}
				});
				RelativeLayout layout = new RelativeLayout(context);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				// A 1-pixel top margin leaves a thin gap between the tab bar and the grid.
				params.setMargins(0, 1, 0, 0);
				layout.addView(view, params);
				popupLayouts.add(layout);
			}
		}
	}

	private void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	private void showPopup() {

		if (Util.getCount(popupLayouts) > 0) {

			// With two items, tapping the hot tab (index 2) shows a toast saying this category
			// cannot be filtered yet, and no popup opens.
			if (currentTab >= popupLayouts.size()) {
				ToastUtil.show(context, "该分类暂时无法筛选");
				return;
			}

			if (popupWindow == null) {

				// Created on the first show only; its content comes from the tab tapped first, and
				// later tabs swap content at the else branch.
				popupWindow = new PopupWindow(popupLayouts.get(currentTab),
						screenWidth, screenHeight);

				popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						// A pick highlights the tab just used; closing by an outside touch or back
						// restores the highlight of chosenType.
						if (itemSelected) {
							highlightTab(currentTab);
							itemSelected = false;
						} else {
							highlightTab(chosenType);
						}
					}
				});
				// 设置动画效果
				popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);

				// 点击其他地方消失
				popupWindow.setFocusable(true);
				popupWindow.setOutsideTouchable(true);
				// The non-null background together with outside-touchable lets a touch outside the
				// window close it.
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
			} else {
				popupWindow.setContentView(popupLayouts.get(currentTab));
			}

			// A second tap while the popup is open closes it instead of reopening it.
			if (popupWindow.isShowing()) {
				dismissPopup();
			} else {
				// Always anchored under the time tab's layout, whichever tab opened it.
				ScreenView.showPopupAsDropDown(popupWindow, timeLayout, 0, 0);
			}

		}
	}

	/**
	 * On API 24 and above the height is reset to the space below the anchor before showing; both
	 * branches show through VdsAgent.
	 */
	public static void showPopupAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
		if (Build.VERSION.SDK_INT >= 24) {
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			// Example: a 1920-pixel-high screen with the anchor's visible bottom at 300 gives a
			// popup 1620 pixels high.
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
			popupWindow.setHeight(height);
			if(popupWindow instanceof PopupWindow) {
				VdsAgent.showAsDropDown(popupWindow, anchor, xoff, yoff);
			} else {
				popupWindow.showAsDropDown(anchor, xoff, yoff);
			}
		} else {
			if(popupWindow instanceof PopupWindow) {
				VdsAgent.showAsDropDown(popupWindow, anchor, xoff, yoff);
			} else {
				popupWindow.showAsDropDown(anchor, xoff, yoff);
			}
		}
	}

	public void setChosenType(int chosenType) {
		this.chosenType = chosenType;
	}

	/**
	 * Only the entry at index gets the pressed color and icon; every other tab gets the normal
	 * style, so an index outside 0..2 leaves all tabs normal.
	 */
	public void highlightTab(int index) {
		if (Util.getCount(tabTextViews) > 0 && Util.getCount(tabImageViews) > 0) {

			for (int i = 0; i < tabTextViews.size(); i++) {
				if (i == index) {
					((BaseTextView) tabTextViews.get(index))
							.setTextColor(context.getResources().getColor(
									R.color.actionbar_bg));
					((ImageView) tabImageViews.get(index))
							.setImageResource(R.drawable.aduio_tab_press);
				} else {
					((BaseTextView) tabTextViews.get(i))
							.setTextAppearance(R.style.screen_view_color);
					((ImageView) tabImageViews.get(i))
							.setImageResource(R.drawable.audio_tab_normal);
				}

			}

		}
	}

	private void selectItem(int choice) {
		// The popup closes even when the network check below fails, so the dismiss listener still
		// updates the highlight.
		dismissPopup();
		if (!Util.hasNetwork(getContext())) {
			ToastUtil.show(getContext(), R.string.no_network);
			return;
		}
		if (historyFragment == null) {
			return;
		}

		// Example: month tab, monthChoice 100, pick 3 calls selectFilter(1, 3) and resets time and
		// hot to 100; picking 3 again on that tab sends nothing.
		switch (currentTab) {
		case 0:
			if (timeChoice != choice) {
				historyFragment.selectFilter(currentTab, choice);
			}
			timeChoice = choice;
			monthChoice = NONE_SELECTED;
			hotChoice = NONE_SELECTED;
			break;
		case 1:
			if (monthChoice != choice) {
				historyFragment.selectFilter(currentTab, choice);
			}
			monthChoice = choice;
			timeChoice = NONE_SELECTED;
			hotChoice = NONE_SELECTED;
			break;
		case 2:
			if (hotChoice != choice) {
				historyFragment.selectFilter(currentTab, choice);
			}
			hotChoice = choice;
			timeChoice = NONE_SELECTED;
			monthChoice = NONE_SELECTED;
			break;
		default:
			break;
		}
		
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// When offline, currentTab stays unchanged and no popup opens.
		if (!Util.hasNetwork(getContext())) {
			ToastUtil.show(getContext(), R.string.no_network);
			return;
		}
		switch (v.getId()) {
		case R.id.time_layout:
		case R.id.time_view:
			currentTab = 0;
			StatisticsUtil
					.onEvent(context, "dr_vip_sound", AppConstants
							.eventLabel("全部语音列表全部按钮点击"));
			break;

		case R.id.month_layout:
		case R.id.month_view:
			currentTab = 1;
			StatisticsUtil
					.onEvent(context, "dr_vip_sound", AppConstants
							.eventLabel("全部语音列表月龄按钮点击"));
			break;

		case R.id.hot_layout:
		case R.id.hot_view:
			currentTab = 2;
			StatisticsUtil
					.onEvent(context, "dr_vip_sound", AppConstants
							.eventLabel("全部语音列表热门按钮点击"));
			break;

		default:
			break;
		}

		showPopup();

	}

}
