/*
 * Lays out a vertical block that shows keyword strings, either search history or hot words, as
 * tappable chips in the inflated KeywordView, and passes each tap to an OnKeywordClickListener
 * with the keyword, mType and its index. The child views are looked up in onFinishInflate and
 * setType, so initHistoryView and setType have to be called after inflation. onClick reads the
 * tapped view's Integer tag as an index into mKeywordList. The clear button asks the hosting
 * SearchActivity or VipZoneSearchActivity to clear history and then hides this view. For the
 * hot-word type with the robot flag set, setVisibility changes only three child views and leaves
 * the root as it is.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords;
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.knowledge.SearchActivity;
import com.garritro.babyhealth.biz.vip.VipZoneSearchActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryTopView extends BaseLinearLayout implements View.OnClickListener {
	/**
	 * Type values passed back through onKeywordClick; TYPE_HOT_SEARCH_WORD also changes how
	 * setVisibility behaves.
	 */
	public static final int TYPE_HISTORY = 1;
	public static final int TYPE_HOT_SEARCH_WORD = 2;

	private Activity mAttachedActivity = null;
	/**
	 * Strings looked up by a clicked chip's index, so their order has to match the chips' order.
	 */
	private List<String> mKeywordList = null;
	private TextView mClearView;
	private KeywordView mKeywordView;
	private OnKeywordClickListener mListener = null;
	private int mType = 0;
    /**
     * True by default, which makes the hot-word type toggle only its children in setVisibility.
     */
    private boolean mIsUseRobotView = true;
	private View mBottomHolderView;

	private View mKeyWordView;

	private View mTitleView;

	public SearchHistoryTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setOrientation(VERTICAL);
	}

	public void clearView() {
		if(null != mKeywordView)
			mKeywordView.removeAllViews();
	}

	/**
	 * Wraps each string with its position i, so a chip's index matches its index in mKeywordList;
	 * with a count of zero it returns and leaves any earlier chips in place.
	 */
	public void initHistoryView(Activity activity, List<String> list) {
		mAttachedActivity = activity;
		mKeywordList = list;
		int count = Util.getCount(list);
		if(count == 0) {
			return;
		}

		List<FindHotKeyWords.KeyWordInfor> keyWordList = new ArrayList<>();
		for (int i = 0; i < mKeywordList.size(); i++) {
			keyWordList.add(new FindHotKeyWords.KeyWordInfor(mKeywordList.get(i), i));
		}
		KeywordViewUtil.initKeywordView(activity, mKeywordView, KeywordViewUtil.genMarginLayoutParams(activity, R.dimen.keyword_item_height, R.dimen.search_keyword_item_horizontal_margin, R.dimen.search_keyword_item_vertical_margin), R.drawable.shape_corner18_with_c3_bg, 14, keyWordList, this);

	}

    /**
     * Uses prebuilt keyword infos for the chips, while list serves only for click lookups, so both
     * must be in the same order; only list is checked for emptiness.
     */
    public void initHistoryView(Activity activity, List<String> list, List<FindHotKeyWords.KeyWordInfor> keyWordList) {
        mAttachedActivity = activity;
        mKeywordList = list;
        int count = Util.getCount(list);
        if(count == 0) {
            return;
        }

        KeywordViewUtil.initKeywordView(activity, mKeywordView, KeywordViewUtil.genMarginLayoutParams(activity, R.dimen.keyword_item_height, R.dimen.search_keyword_item_horizontal_margin, R.dimen.search_keyword_item_vertical_margin), R.drawable.shape_corner18_with_c3_bg, 14, keyWordList, this);
    }

	@Override
	@Instrumented
	public void onClick(final View v) {
		VdsAgent.onClick(this, v);
		StatisticsUtil.onClick(v);
		// Fast repeat taps and views without a tag are ignored.
		if (!ButtonClickUtil.isFastDoubleClick(v) && v.getTag() != null) {
			Integer index = (Integer) v.getTag();
			String keyword = Util.getItem(mKeywordList, index);
			if (keyword != null && null != mListener) {
				mListener.onKeywordClick(keyword, mType, index);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mClearView = (TextView) findViewById(R.id.clear_history);
		mKeywordView = (KeywordView) findViewById(R.id.keyword_view);
		// The clear button is optional in the layout, so the listener is attached only when it
		// exists.
		if (null != mClearView) {
			mClearView.setOnClickListener(new OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					StatisticsUtil.onClick(view);
					if (!ButtonClickUtil.isFastDoubleClick(view)) {
						if (null != mAttachedActivity) {
							if (mAttachedActivity instanceof SearchActivity) {
								((SearchActivity) mAttachedActivity).clearHistory();
							} else if (mAttachedActivity instanceof VipZoneSearchActivity) {
								((VipZoneSearchActivity) mAttachedActivity).clearHistory();
							}
						}
						// Goes through the overridden setVisibility, so for the hot-word type with
						// the robot flag set only the three child views are hidden.
						setVisibility(GONE);
					}
				}
			});
		}
	}

    public void setIsUseRobotView(boolean isUseRobotView){
        this.mIsUseRobotView = isUseRobotView;
    }

	public void setKeywordClickListener(OnKeywordClickListener listener) {
		mListener = listener;
	}

	/**
	 * Only the hot-word type looks up the holder, keyword and title views that setVisibility
	 * toggles; for any other type they stay null.
	 */
	public void setType(int type) {
		mType = type;
		if (getContext() != null && mType == TYPE_HOT_SEARCH_WORD) {
			mBottomHolderView = findViewById(R.id.search_hot_key_holder);
			mKeyWordView = findViewById(R.id.keyword_view);
			mTitleView = findViewById(R.id.search_hot_key_title);
		}
	}

	@Override
	public void setVisibility(int visibility) {
		// Otherwise the whole view changes visibility, and the analytics agent is told about the
		// same change.
		if (mType == TYPE_HOT_SEARCH_WORD && mIsUseRobotView) {
			if (mBottomHolderView != null) {
				mBottomHolderView.setVisibility(visibility);
				VdsAgent.onSetViewVisibility(mBottomHolderView, visibility);
			}
			if (mKeyWordView != null) {
				mKeyWordView.setVisibility(visibility);
				VdsAgent.onSetViewVisibility(mKeyWordView, visibility);
			}

			if (mTitleView != null) {
				mTitleView.setVisibility(visibility);
				VdsAgent.onSetViewVisibility(mTitleView, visibility);
			}
		} else {
			super.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(this, visibility);
		}
	}

	public interface OnKeywordClickListener {
		void onKeywordClick(String keyword, int type, int position);
	}

}
