/*
 * Builds a horizontal row of tab items from a list and keeps one of them selected. setData
 * rebuilds every child, marks the first child added as selected, and tags each child with its
 * index in the source list. A click on a tab that is not selected calls updateSignTabItem, which
 * gives each child its index, whether it is the selected one, the stored click type and the tab's
 * name.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetSignData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;

import java.util.List;

public class SignHorizontalTabView extends BaseLazyLinearlayout {

	private LinearLayout mTabContentLayout;

	/**
	 * Held so that click handlers read the list from the latest setData call.
	 */
	private List<GetSignData.TabInfoListData> mTabInfoList;

	private int mClickType;

	public SignHorizontalTabView(Context context) {
		super(context);
	}

	public SignHorizontalTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SignHorizontalTabView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getRootViewIds() {
		return R.layout.sing_horizontal_tab_view;
	}

	@Override
	public void initChildView(View view) {
		mTabContentLayout = view.findViewById(R.id.tab_content_layout);
	}

	public boolean isInitView() {
		return null != mTabContentLayout && mTabContentLayout.getChildCount() > 0;
	}

	public void setData(boolean isTask, int clickType, List<GetSignData.TabInfoListData> dataList) {
		mClickType = clickType;
		mTabInfoList = dataList;
		if (null != mTabContentLayout && Util.getCountGreaterThanZero(dataList)) {
			mTabContentLayout.removeAllViews();
			for (int i = 0; i < dataList.size(); i++) {
				GetSignData.TabInfoListData data = dataList.get(i);
				if (null != data) {
					SignTabItemView tabItemView = new SignTabItemView(mContext);
					// Null entries are skipped and take no child slot, so the first child actually
					// added is the one selected.
					tabItemView.initData(data.getId(), data.getName(), mTabContentLayout.getChildCount() == 0, isTask);
					tabItemView.setTag(i);
					tabItemView.setOnClickListener(v -> {
						// The tag holds the index in the data list, used to look up the name.
						// Selection uses the child's index, which is smaller when earlier entries
						// were null.
						int position = (int) v.getTag();
						String tabId = "";
						if (Util.getCountGreaterThanZero(mTabInfoList) && position < mTabInfoList.size()) {
							GetSignData.TabInfoListData lastData = mTabInfoList.get(position);
							// The value passed on as tabId is the tab's name, not its id.
							tabId = lastData.getName();
						}
						if (!((SignTabItemView) v).getSelect()) {
							updateSignTabItem(mTabContentLayout.indexOfChild(v), true, tabId);
						}
					});
					mTabContentLayout.addView(tabItemView);
				}
			}
		}
	}

	/**
	 * A position that matches no child leaves every item unselected.
	 */
	public void updateSignTabItem(int position, boolean isClick, String tabId) {
		if (null != mTabContentLayout && mTabContentLayout.getChildCount() > 0) {
			for (int index = 0; index < mTabContentLayout.getChildCount(); index++) {
				SignTabItemView itemView = (SignTabItemView) mTabContentLayout.getChildAt(index);
				if (null != itemView) {
					itemView.updateData(index, index == position, isClick, mClickType, tabId);
				}
			}
		}
	}
}
