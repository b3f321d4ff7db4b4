/*
 * Builds one clickable entry: a vertical layout that wraps an inflated item layout holding a
 * circular icon and a title. setNetWorkData binds a tool record, shows its icon with a default
 * drawable and shows its name. A click opens the record's skip model route and then tells the
 * optional listener, and fast repeat clicks are ignored.
 */
package com.garritro.babyhealth.biz.coup.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CoupGiftItemView extends BaseLinearLayout implements View.OnClickListener {

	/**
	 * Field initialisers run after the superclass constructor returns, so getContext() already
	 * gives the context here, before initView uses it.
	 */
	private Context mContext = getContext();

	private HomeIndexData.HomeToolListData mNetWorkData;

	private CircleImageView mIconView;

	private TextView mTitleView;

	private OnClickedListener mOnClickedListener;

	public CoupGiftItemView(Context context) {
		super(context);
		setOrientation(VERTICAL);

		setClickable(true);
		setOnClickListener(this);

		initView();
	}

	private void initView() {
		// The view is inflated with no parent and then added as this layout's only child.
		View view = LayoutInflater.from(mContext).inflate(R.layout.vip_surprise_entrance_item_view, null);
		if (view != null) {
			mIconView = view.findViewById(R.id.icon_view);
			mTitleView = view.findViewById(R.id.title_view);
		}
		addView(view);
	}

	public HomeIndexData.HomeToolListData getViewToolData() {
		return mNetWorkData;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		StatisticsUtil.onClick(v);
		// The tracking calls above run before this check, so they still happen for a fast repeat
		// that is then ignored.
		if (ButtonClickUtil.isFastDoubleClick(v)) return;
		// Nothing happens unless data is bound and its skip model is non-empty. The listener is
		// told only after the route has been opened.
		if (mNetWorkData != null && !TextUtils.isEmpty(mNetWorkData.getSkipModel())) {
			ComponentModelUtil.openSkipFromJson(mContext, mNetWorkData.getSkipModel());
			if (mOnClickedListener != null) {
				mOnClickedListener.onItemClicked(mNetWorkData);
			}
		}
	}

	public void setNetWorkData(HomeIndexData.HomeToolListData netWorkData) {
		mNetWorkData = netWorkData;
		// Passing null clears the stored data, so later clicks do nothing, but the icon and title
		// keep what they last showed.
		if (mNetWorkData == null) return;
		if (mIconView != null) {
			ImageUtil.displayImage(mNetWorkData.getIconUrl(), mIconView, R.drawable.tool_def_bg);
		}
		// An empty name leaves the previous title text in place.
		if (mTitleView != null && !TextUtils.isEmpty(mNetWorkData.getName())) {
			mTitleView.setText(mNetWorkData.getName());
		}
	}


	public void setOnClickedListener(OnClickedListener onClickedListener) {
		mOnClickedListener = onClickedListener;
	}

	/**
	 * onClick calls this with the bound data, and only when the click opened a route.
	 */
	public interface OnClickedListener {

		void onItemClicked(HomeIndexData.HomeToolListData itemData);

	}
}
