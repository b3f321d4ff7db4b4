/*
 * Draws a two-tab header whose titles switch a ViewPager and whose bottom line marks the current
 * page. The constructors run initView, which measures sizes, inflates the layout and highlights
 * the first title. setViewPagerTab links the pager: clicks then change its page, page selection
 * recolors the titles, and scrolling moves the line. The line can follow scrolling only after
 * setBottomLinePosition has stored its layout params, which the two-argument setViewPagerTab does
 * first.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TabView extends BaseLinearLayout implements View.OnClickListener {

	public static final int HOT_TYPE = 0;

	public static final int ALL_TYPE = 1;

	private static final String TAG = "TabView";

	private View mRootView;

	private RelativeLayout mMsgLayout;

	private TextView mMeTitleView;
	
	private TextView mMeMsgView;
	
	private TextView mSysTitleView;
	
	private TextView mSysMsgView;

	private RelativeLayout mSysLayout;

	private ImageView mBottomView;

	private Context mContext;

	private RelativeLayout.LayoutParams mLayoutParams;

	/**
	 * Half of the 140dp value in pixels, since mPageCount is 2; the line's offsets are measured
	 * from it.
	 */
	private int mItemWidth;

	private int mScreenWidth;

	/**
	 * Starting left margin of the bottom line.
	 */
	private int mDefaultLeft;

	private int mPageCount = 2;

	/**
	 * Screen width divided by the 140dp value in pixels, computed with integer division.
	 */
	private float mRatio;

	/**
	 * Null until setViewPagerTab runs; until then clicks on the tabs do nothing.
	 */
	private ViewPager mViewPager;

	/**
	 * Title views in page order, so a page index picks its title directly.
	 */
	private List<TextView> mTitleViewList = new ArrayList<TextView>();

	public TabView(Context context) {
		super(context);
		initView();
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initClickListener() {
		mMsgLayout.setOnClickListener(this);
		mSysLayout.setOnClickListener(this);
	}

	private void initView() {
		mContext = getContext();
		mScreenWidth = ScreenUtil.getScreenWidth(mContext);
		int screenHeight = ScreenUtil.dip2px(mContext, 140);
		mRatio = mScreenWidth / screenHeight;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		setOrientation(LinearLayout.VERTICAL);
		// For example, 140dp as 420px gives an item width of 210, and a 60px line gives
		// mDefaultLeft = (210 - 60) / 2 = 75.
		mItemWidth = screenHeight / mPageCount;
		int bottomWidth = mContext.getResources().getDimensionPixelSize(R.dimen.bottom_w);
		mDefaultLeft = (mItemWidth - bottomWidth) / mPageCount;
		mRootView = LayoutInflater.from(mContext).inflate(R.layout.tab_view, this, true);
		mMsgLayout = (RelativeLayout) mRootView.findViewById(R.id.hot_layout);
		mMeTitleView = (TextView) mRootView.findViewById(R.id.me_title_view);
		mSysLayout = (RelativeLayout) mRootView.findViewById(R.id.all_layout);
		mSysTitleView = (TextView) mRootView.findViewById(R.id.sys_title_view);
		mBottomView = (ImageView) mRootView.findViewById(R.id.bottom_view);
		mTitleViewList.add(mMeTitleView);
		mTitleViewList.add(mSysTitleView);

		// Page 0 is the one shown first, so its title starts highlighted.
		setTitleTextColor(0);
		
		initClickListener();
	}

	/**
	 * The title whose index equals itemClickType gets color c4 and all others c4_9B.
	 */
	private void setTitleTextColor(int itemClickType) {
		if(Util.getCount(mTitleViewList) > 0) {
			for(int i = 0; i < mTitleViewList.size(); i++) {
				if(i == itemClickType) {
					mTitleViewList.get(i).setTextColor(mContext.getResources().getColor(R.color.c4));
				} else {
					mTitleViewList.get(i).setTextColor(mContext.getResources().getColor(R.color.c4_9B));
				}
			}
		}
	}
	
	public ImageView getBottomView() {
		return mBottomView;
	}

	public TextView getMeTitleView() {
		return mMeTitleView;
	}

	public RelativeLayout getMsgLayout() {
		return mMsgLayout;
	}

	public TextView getSysTitleView() {
		return mSysTitleView;
	}
	
	public List<TextView> getTitleViewList(){
		return mTitleViewList;
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		// Both tracking hooks get the click even when no pager is linked yet.
		VdsAgent.onClick(this, v);
		StatisticsUtil.onClick(v);
		if(mViewPager == null) {
			return;
		}
		switch (v.getId()) {
			case R.id.hot_layout:
				mViewPager.setCurrentItem(0);
				break;
			case R.id.all_layout:
				mViewPager.setCurrentItem(1);
				break;
			default :
				break;
		}
	}

	/**
	 *  设置ViewPager底部指示线位置
	 * @param position  当前ViewPager中页面的位置
	 */
	public void setBottomLinePosition(int position) {
		// 设置ViewPager底部指示线位置
		if(mBottomView != null){
			mLayoutParams = (RelativeLayout.LayoutParams) mBottomView.getLayoutParams();
			if (position == 0) {
				mLayoutParams.leftMargin = mDefaultLeft;
			} else {
				// For the second page the margin is mDefaultLeft * 3 plus the line width; with 75
				// and 60 that is 285.
				mLayoutParams.leftMargin = mDefaultLeft * (1 + mPageCount) + mContext.getResources().getDimensionPixelSize(R.dimen.bottom_w) ;
			}

			mBottomView.setLayoutParams(mLayoutParams);
		}
		
	}

	public void setViewPagerTab(int position, ViewPager viewPager) {
		setBottomLinePosition(position);
		setViewPagerTab(viewPager);
	}

	public void setViewPagerTab(ViewPager viewPager) {
		mViewPager = viewPager;
		
		// A listener is added on each call and earlier ones are not removed, so linking the same
		// pager twice doubles the callbacks.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			/**
			 * 当一个页面被选择后触发
			 */
			@Override
			public void onPageSelected(int position) {
				setTitleTextColor(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				LogUtil.i(TAG, "positionOffset[" + positionOffset + "] positionOffsetPixels[" +positionOffsetPixels + "]");
				// Skipped at rest (offset 0) and until mLayoutParams is set, so the line keeps its
				// last margin then.
				if (null != mBottomView && null != mLayoutParams && positionOffset != 0 && positionOffsetPixels != 0) {
					// Scaled from pager pixels to header pixels: with a 1080px screen, 540
					// scrolled pixels and item width 210, the margin is 540 * 210 / 1080 + 75 =
					// 180.
					mLayoutParams.leftMargin = (int) ((float) (positionOffsetPixels * mItemWidth) / mScreenWidth + mDefaultLeft);
					mBottomView.setLayoutParams(mLayoutParams);
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}
}
