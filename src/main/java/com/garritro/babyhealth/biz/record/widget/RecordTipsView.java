/*
 * A vertical layout that inflates a framed or frameless tip layout, depending on whether the view
 * got a tag from its XML. It keeps the inflated child rows in mChildList. fillData shows up to
 * five tips as titled rows, hides the other rows and tags each shown row with its index. A click
 * maps that tag back to mTipList and opens the QA detail page with the tip serialised as JSON.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class RecordTipsView extends BaseLinearLayout {

	/**
	 * Row i shows tip i of mTipList.
	 */
	private List<View> mChildList;
	private List<APIEmptyResponseData.RecordTip> mTipList;
	/**
	 * Decided once, in the constructor. It chooses the layout and suppresses the home-page click
	 * event.
	 */
	private boolean mIsNoFrame = false;
	/**
	 * setGrow must be called before fillData, because the "from" label is written during fillData.
	 */
	private boolean isGrow = false;

	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		@Instrumented
		public void onClick(View view) {
			VdsAgent.onClick(this, view);
			StatisticsUtil.onClick(view);
			if (ButtonClickUtil.isFastDoubleClick(view))
				return;

			// Rows that fillData has never tagged are ignored.
			if (view.getTag() == null)
				return;

			if(!mIsNoFrame) {
				StatisticsUtil.onEvent(getContext(), "record", "记录首页温馨提示单条点击");
			}

            int position = (Integer) view.getTag();
            APIEmptyResponseData.RecordTip item = Util.getItem(mTipList, position);

            if(item != null) {
            	StatisticsUtil.onEvent(getContext(), "record", "记录反馈页pv");
                StatisticsUtil.onEvent(getContext(), "tips_yxy", "智能反馈页pv");
                RouterUtil.openQaDetail(Util.parseInt(item.getId()), Util.getJson(item));
            }
        }
	};

	public RecordTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// getTag here reflects a tag set in the view's XML attributes, so the same class renders
		// two styles.
		mIsNoFrame = getTag() != null;

		// With attachToRoot set to true, inflate returns this view itself, so the loop collects
		// the children added to it.
		LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(mIsNoFrame ? R.layout.record_tips_noframe : R.layout.record_tips, this, true);
		if(view != null) {
			mChildList = new ArrayList<>();
			for(int i = 0; i < view.getChildCount(); i++) {
				mChildList.add(view.getChildAt(i));
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public void fillData(List<APIEmptyResponseData.RecordTip> list) {
		int count = Util.getCount(list);
		// An empty or null list hides the whole view and leaves mTipList as it was.
		if(count > 0) {
			mTipList = list;
			setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(this, View.VISIBLE);

			for (int i = 0; i < mChildList.size(); i++) {
				View view = mChildList.get(i);
				view.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(view, View.VISIBLE);
			}

			// At most five rows are filled. With 3 tips and 6 rows, rows 3–5 are hidden; with 7
			// tips, only row 5 is hidden.
			int maxCount = 5;
			if(count > maxCount) {
				count = maxCount;
			}

			for (int i = count; i < mChildList.size(); i++) {
				View view = mChildList.get(i);
				view.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(view, View.GONE);
			}

			// count was capped above, so it is read again here and capped once more into max.
			count = Util.getCount(list);
			int max = count > maxCount ? maxCount : count;
			for(int i = 0; i < max; i++) {
				TextView title = mChildList.get(i).findViewById(R.id.title);
				if (title != null) {
					View view = mChildList.get(i);
					// This writes the source label onto the caller's tip objects, and it is sent
					// when the tip is serialised on click.
					list.get(i).setFrom(isGrow ? "生长曲线工具":"记录首页");
					title.setText(list.get(i).getTitle());
					view.setClickable(true);
					view.setOnClickListener(mClickListener);
					// The index stored here is what the click listener reads back to find the tip.
					view.setTag(i);
				}
			}
		} else {
			setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(this, View.GONE);
		}
	}

	public void setGrow(boolean isGrow) {
		this.isGrow = isGrow;
	}
}
