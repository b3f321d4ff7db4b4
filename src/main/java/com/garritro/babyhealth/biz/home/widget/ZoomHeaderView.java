/*
 * Home-screen header that shows a zoomable background image, a baby or pregnancy info block, a
 * horizontally scrolling tool row, a tab strip and an optional chat entrance. initChildView finds
 * the child views and wires their clicks; most other methods use those views without null checks,
 * so it must have run first. changeMiddleLayout picks one of four size and visibility sets,
 * applies them to the children and to this view's own height, and reports that height to
 * HeaderHeightListener. setZoomHeader later enlarges the header by an offset around those stored
 * sizes. dispatchTouchEvent sorts each gesture into vertical or horizontal and routes it to the
 * horizontal scroller, the group given to setBottomViewGroup, or the normal child path.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.home.event.ShowPopTipEvent;
import com.garritro.babyhealth.biz.mine.MineBabyInfoActivity;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.biz.chat.widget.ChatRobotRelativeLayout;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.Locale;

/**
 * 首页头部
 *
 */

public class ZoomHeaderView extends BaseLazyLinearlayout implements ScrollLinearLayoutManager.OnScrollChangeListener {

	private final static String TAG = ZoomHeaderView.class.getSimpleName();
	/**
	 * 缩放图
	 */
	private ImageView mZoomImageView;

	private RelativeLayout mHeaderLayout;
	/**
	 * 底部横向滚动
	 */
	private LinearLayout mBottomLayout;
	/**
	 * 底部渐变
	 */
	private View mBottomView;
	/**
	 * 底部横向布局
	 */
	private LinearLayout mHomeToolLayout;

	/**
	 * Horizontal scroller. It is reset to x = 0 whenever the tools are rebuilt, moved by
	 * updateToolPosition, and given the first chance at horizontal drags in dispatchTouchEvent.
	 */
	private ScrollLinearLayoutManager mHorizontalLayout;
	/**
	 * 居中布局
	 */
	private RelativeLayout mContentLayout;
	/**
	 * 切换层
	 */
	private RelativeLayout mSwitchLayout;
	/**
	 * 切换按钮
	 */
	private TextView mSwitchBtn;
	/**
	 * 宝宝层
	 */
	private LinearLayout mBabyLayout;
	/**
	 * 宝宝上层布局
	 */
	private RelativeLayout mBabyTopLayout;

	/**
	 * Row that receives one HomeItemToolView per tool entry. updateHomeToolView casts every child
	 * to HomeItemToolView, so only that type may be added here.
	 */
	private LinearLayout mTooLayout;
	/**
	 * 宝宝上层更多（收起展开）
	 */
	private RelativeLayout mBabyChange;
	/**
	 * 宝宝上层更多提示布局（收起）
	 */
	private LinearLayout mBabyChangeTipView;
	/**
	 * tab
	 */
	private PagerSlidingTabStrip mHomeHeaderTabStrip;
	/**
	 * 宝宝的名称
	 */
	private TextView mBabyNameView;

	/**
	 * 宝宝的生日
	 */
	private TextView mBirthdayView;
	/**
	 *
	 * 宝宝张开的提示
	 */
	private ImageView mFeedHeaderTipImage;
	/**
	 * 孕期的progressbar
	 */
	private SeekBar mPregnancyProgressBar;
	/**
	 * 孕期宝宝图片
	 */
	private ImageView mTireBabyImage;
	/**
	 * 孕期宝宝身高信息
	 */
	private TextView mTireBabyLengthView;
	/**
	 * 孕期宝宝的体重信息
	 */
	private TextView mTireBabyWeightView;

	private TextView mTireBabyTitle;
	/**
	 * Counts the pregnant-path calls to initBabyInfoView. The first-tip popup is attempted only
	 * when the count equals exactly 2, so the third and later calls never try again.
	 */
	private int mFirstPackUpCount;

	/**
	 * Screen width, set once in initChildView. setZoomHeader adds its offset to this and to
	 * mZoomViewHeight.
	 */
	private int mZoomViewWidth;

	/**
	 * Base header height. It starts from a dimension resource and is replaced on every
	 * changeMiddleLayout call.
	 */
	private int mZoomViewHeight;
	/**
	 * Amount subtracted from the screen width to get the tool layout's width.
	 */
	private int mHomeToolGrp;

	/**
	 * Tool layout height chosen by changeMiddleLayout and reapplied unchanged by setZoomHeader.
	 */
	private int mHomeToolHeight;

	private int mBottomHeight;
	private int mContentLayoutHeight;
	/**
	 * Fixed bottom-layout height. Only the isTire-and-isPackUp case sets a positive value; 0 is
	 * applied as WRAP_CONTENT.
	 */
	private int mBottomLayoutHeight;

	/**
	 * When true, showFirstTipView returns without showing the popup.
	 */
	private boolean mCurSelectTabIndex;

	/**
	 * Last data handed to initTireBabyView, including null. Null hides the baby layout in the
	 * default pregnant layout and stops the first tip.
	 */
	private HomeIndexData.GestationBabyChangeBeanData mTireBabyData;


	private boolean isShowChatEntrance;
    private ChatRobotRelativeLayout mChatRobotInRl;
	private FrameLayout mEntranceChatRobotInFl;

	private HomeBabyChangePopView mChangePopView;

	/**
	 * Records whether the bottom view group consumed the last MOVE. That decides where the
	 * following UP is sent.
	 */
	private boolean mIsMoveProcessed = false;
	/**
	 * Raw pixel threshold, compared directly with getX/getY distances.
	 */
	private static final int TOUCH_SLOP = 8;

	/**
	 * Coordinates of the last ACTION_DOWN. All MOVE distances are measured from this point, not
	 * from the previous MOVE.
	 */
	private int mLastY = 0;
	private int mLastX = 0;
	private boolean mIsVerticalMove = false; // 是否是竖直方向移动
	private boolean mIsHorizontalMove = false; // 是否是水平方向移动
	/**
	 * Starts true and is recomputed on every MOVE as vertical OR horizontal.
	 */
	private boolean mIsRealMove = true; // 是否是有效移动
	/**
	 * While true, dispatchTouchEvent skips all custom routing.
	 */
	private boolean mIsFloating = false; // 是否悬浮中

	/**
	 * 首页背景地址
	 */
	private String mHeaderUrl;

	public interface UpdateListener {
		void onUpdate(boolean isTire);
	}

	private UpdateListener mUpdateListener;

	public ZoomHeaderView(Context context) {
		super(context);
	}

	public ZoomHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZoomHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getRootViewIds() {
		return R.layout.home_zoom_header_view;
	}

	@Override
	public void initChildView(View view) {
		// The header spans the full screen width. The height read next is a default that
		// changeMiddleLayout replaces at the end of this method.
		mZoomViewWidth = ScreenUtil.getScreenWidth(mContext);
		mZoomViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_height);
		mHomeToolGrp = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_tool_grp);
		mHeaderLayout = (RelativeLayout) view.findViewById(R.id.header_layout);
		mZoomImageView = (ImageView) view.findViewById(R.id.zoom_image_view);
		// Runs after mZoomImageView is found so the saved background can be shown right away.
		initBackgroundBg(ProfileUtil.getHeaderBgUrl());
		mContentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
		mBabyNameView = (TextView) view.findViewById(R.id.name_view);
		mBirthdayView = (TextView) view.findViewById(R.id.birhtday_view);
		mPregnancyProgressBar = (SeekBar) view.findViewById(R.id.progressbar);
		mEntranceChatRobotInFl = (FrameLayout) view.findViewById(R.id.chat_entrance_ll);
		mBabyLayout = (LinearLayout) view.findViewById(R.id.baby_layout);
		mBabyTopLayout = (RelativeLayout) view.findViewById(R.id.baby_top_layout);
		mBabyChange = (RelativeLayout) view.findViewById(R.id.baby_change_content);
		mBabyChangeTipView = (LinearLayout) view.findViewById(R.id.baby_change_tip_view);
		mFeedHeaderTipImage = (ImageView) view.findViewById(R.id.feed_header_tip);
		mTireBabyLengthView = (TextView) view.findViewById(R.id.length_view);
		mTireBabyWeightView = (TextView) view.findViewById(R.id.weight_view);
		mTireBabyTitle = (TextView) view.findViewById(R.id.title);
		mTireBabyImage = (ImageView) view.findViewById(R.id.image);
		mHomeHeaderTabStrip = (PagerSlidingTabStrip)view.findViewById(R.id.home_header_tab_strip);
		// The tab strip uses left-aligned, unequal-width tabs with a tip indicator.
		mHomeHeaderTabStrip.disableEqualWeight();
		mHomeHeaderTabStrip.openWeightLeft();
		mHomeHeaderTabStrip.setLeftCenterTabGravity();
		mHomeHeaderTabStrip.setIsWithTipIndicator(true);
		mSwitchLayout = (RelativeLayout) view.findViewById(R.id.switch_layout);
		mSwitchBtn = (TextView) view.findViewById(R.id.switch_btn);
		mSwitchBtn.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				// Repeated taps within the fast-double-click window are ignored.
				if (ButtonClickUtil.isFastDoubleClick(v)) {
					return;
				}
				// Guests are sent to login; signed-in users open baby info for the current child.
				if (!UserInforUtil.isGuest()) {
					StatisticsUtil.onEvent(mContext, EventContants.getHomeEventId(), "宝宝出生啦按钮点击");
					MineBabyInfoActivity.launch(getContext(), 0, UserInforUtil.getCurChild());
				}
				else {
					RouterUtil.openLoginWithFlag(true);
				}
			}
		});
		mBottomView = view.findViewById(R.id.bottom_view);
		mBottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
		mHomeToolLayout = (LinearLayout) view.findViewById(R.id.home_tool_layout);
		mHorizontalLayout = (ScrollLinearLayoutManager) view.findViewById(R.id.horizontal_layout);

		View horizontalToolLayoutView = view.findViewById(R.id.horizontal_tool_layout_view);
		// The layout may lack this view, so its listener is attached only when the view is found.
		if(horizontalToolLayoutView!=null){
			horizontalToolLayoutView.setOnClickListener(new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					onHorizontalToolClick(v);
				}
			});
		}
		mTooLayout = (LinearLayout) view.findViewById(R.id.too_layout);
		mBabyTopLayout.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				// Tapping the top layout or the tip view re-lays the header in packed-up mode. The
				// isTire flag is the result of BabyDateUtil.isGreaterThanWeeks().
				changeMiddleLayout(BabyDateUtil.isGreaterThanWeeks(), true);
			}
		});
		mBabyChangeTipView.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				changeMiddleLayout(BabyDateUtil.isGreaterThanWeeks(), true);
			}
		});
		mBabyChange.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
                StatisticsUtil.onEvent(mContext, EventContants.getHomeEventId(), "胎宝宝变化文字点击");
                RouterUtil.openPregnantBabyChange();
			}
		});

		mZoomImageView.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				setHomeHeaderImage();
			}
		});
		// Applies the default layout once, so every stored size is nonzero before setZoomHeader
		// can be called.
		changeMiddleLayout(false, false);
	}

	/**
	 * 显示聊天入口
	 */
	public synchronized void showChatEntrance() {
		// Builds the entrance only once. Repeated calls do nothing until hideChatEntrance clears
		// mChatRobotInRl.
		if(mChatRobotInRl==null) {
			mChatRobotInRl = new ChatRobotRelativeLayout(getContext());
			// Empties the container first so it holds only the new robot view.
			mEntranceChatRobotInFl.removeAllViews();
			mChatRobotInRl.setRobotClickListener(new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					if (!ButtonClickUtil.isFastDoubleClick(v)) {
						StatisticsUtil.onEvent(mContext, EventContants.getHomeEventId(), "智能机器人点击");
						RouterUtil.openQaChatDefault();
					}
				}
			});
			mEntranceChatRobotInFl.addView(mChatRobotInRl);
			mChatRobotInRl.startRobotAnim();
			isShowChatEntrance = true;
		}
	}

	/**
	 * 隐藏聊天入口
	 */
	public void hideChatEntrance() {
		// Reverses showChatEntrance; resetting the field to null lets a later show rebuild the
		// view.
		if (mChatRobotInRl!=null) {
			mChatRobotInRl.hide();
			mEntranceChatRobotInFl.removeAllViews();
			mChatRobotInRl = null;
			isShowChatEntrance = false;
		}
	}

	public boolean isShowChatEntrance(){
	    return isShowChatEntrance;
    }

	/**
	 * 弹出更换封面图对话框
	 */
	private void setHomeHeaderImage() {
        // Guests get no cover-image dialog.
        if(UserInforUtil.isGuest()){
            return;
        }
		// mContext is cast to Activity, so this view must be created with an Activity context.
		// Each button's tag carries its Dialog. The first listener closes it and opens the
		// background picker with the current URL; the second only closes it.
		BabyhealthDialogUtil.simpleImageSwithDialog("", (Activity) mContext, new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if (view.getTag() != null && view.getTag() instanceof Dialog) {
					((Dialog) view.getTag()).cancel();
					StatisticsUtil.onEvent(mContext, EventContants.getHomeEventId(), "更换封面图点击");
					RouterUtil.openHeaderBgSelect(mHeaderUrl, 1);
				}
			}
		}, new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if (view.getTag() != null && view.getTag() instanceof Dialog) {
					((Dialog) view.getTag()).cancel();
				}
			}
		});
	}

	/**
	 * 头部背景图
	 * 
	 * @param backImageUrl 背景图地址
	 */
	public void initBackgroundBg(String backImageUrl) {
		// The URL is stored even when the image view is not ready yet, so the picker always
		// receives the latest value.
		mHeaderUrl = backImageUrl;
		if (mZoomImageView != null) {
			// A non-empty URL is loaded with home_header_img_5 as the placeholder; an empty or
			// null URL shows that same drawable directly.
			if (!TextUtils.isEmpty(backImageUrl)) {
				ImageUtil.displayImage(backImageUrl, mZoomImageView, R.drawable.home_header_img_5);
			}
			else {
				// Any Throwable from setting the drawable is printed and ignored.
				try {
					mZoomImageView.setImageResource(R.drawable.home_header_img_5);
				}
				catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Chooses sizes and visibility from two flags: isTire with isPackUp, isTire alone, isPackUp
	 * alone, or neither. With neither, the pregnancy profile decides. Three of these paths post a
	 * ShowPopTipEvent, with 1 or 2 here and 0 from initBabyInfoView.
	 */
	public void changeMiddleLayout(boolean isTire, boolean isPackUp) {
		// isTire and not packed up: the switch layout and tip view are shown and the baby-change
		// block is hidden.
		if (isTire && !isPackUp) {
			mZoomViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_1_height);
			mBottomHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_image_max_bottom);
			mHomeToolHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_tool_max_height);
			mContentLayoutHeight  = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_baby_change_1);
			mBottomLayoutHeight = 0;
			mSwitchLayout.setVisibility(View.VISIBLE);
			mBabyLayout.setVisibility(View.VISIBLE);
			mBabyChange.setVisibility(View.GONE);
			mBabyChangeTipView.setVisibility(View.VISIBLE);
			mHomeToolLayout.setBackgroundResource(R.drawable.home_tool_content_bg);
			LogUtil.i(TAG, "出生未展开 ["+ mContentLayoutHeight +"]");
		}
		else if (!isTire && isPackUp) {
			mZoomViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_2_height);
			mBottomHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_image_bottom);
			mHomeToolHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_tool_height);
			mContentLayoutHeight  = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_baby_change_2);
			mBottomLayoutHeight = 0;
			mSwitchLayout.setVisibility(View.GONE);
			mBabyLayout.setVisibility(View.VISIBLE);
			mBabyChange.setVisibility(View.VISIBLE);
			mBabyChangeTipView.setVisibility(View.GONE);
			mHomeToolLayout.setBackgroundResource(R.drawable.home_tool_item_bg);
			LogUtil.i(TAG, "未出生展开 ["+ mContentLayoutHeight +"]");
			EventBusUtil.post(new ShowPopTipEvent(1));
		}
		else if (isTire && isPackUp) {
			mZoomViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_max_height);
			mBottomHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_image_max_bottom);
			mHomeToolHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_tool_max_height);
			mContentLayoutHeight  = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_baby_change_3);
			// Only this case gives the bottom layout a fixed height: tool height plus
			// home_header_bottom_layout_height.
			mBottomLayoutHeight = mHomeToolHeight + mContext.getResources().getDimensionPixelSize(R.dimen.home_header_bottom_layout_height);
			mSwitchLayout.setVisibility(View.VISIBLE);
			mBabyLayout.setVisibility(View.VISIBLE);
			mBabyChange.setVisibility(View.VISIBLE);
			mBabyChangeTipView.setVisibility(View.GONE);
			mHomeToolLayout.setBackgroundResource(R.drawable.home_tool_content_bg);
			LogUtil.i(TAG, "出生了 同时展开 ["+ mContentLayoutHeight +"]");
			EventBusUtil.post(new ShowPopTipEvent(2));
		}
		else {
			if (ProfileUtil.isPregnant(mContext)) {
				mZoomViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_height_2);
				mContentLayoutHeight  = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_baby_change);
				mBottomLayoutHeight = 0;
				// In the default pregnant layout, the baby block is visible only when
				// initTireBabyView has stored non-null data.
				mBabyLayout.setVisibility(mTireBabyData != null?View.VISIBLE:View.GONE);
				mBabyChange.setVisibility(View.GONE);
				mBabyChangeTipView.setVisibility(View.VISIBLE);
				LogUtil.i(TAG, "默认 孕期 ["+ mContentLayoutHeight +"]");
			}
			else {
				mBottomHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_image_bottom);
				mZoomViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_height);
				mContentLayoutHeight  = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_baby_change_4);
				mBottomLayoutHeight = 0;
				mBabyLayout.setVisibility(View.GONE);
				mBabyChange.setVisibility(View.GONE);
				mBabyChangeTipView.setVisibility(View.GONE);
				LogUtil.i(TAG, "默认 育儿期 ["+ mContentLayoutHeight +"]");
			}
			// Both default branches end with this same bottom height. The pregnant branch sets no
			// bottom height of its own and depends on this line.
			mBottomHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_header_image_bottom);
			mHomeToolHeight = mContext.getResources().getDimensionPixelSize(R.dimen.home_zoom_tool_height);
			mSwitchLayout.setVisibility(View.GONE);
			mHomeToolLayout.setBackgroundResource(R.drawable.home_tool_item_bg);
		}

		UIUtil.setLinearLayoutParams(mHeaderLayout, mZoomViewWidth, mZoomViewHeight);
		UIUtil.setRelativeLayoutParams(mBottomView, mZoomViewWidth, mBottomHeight);
		// A stored height of 0 or less is applied as WRAP_CONTENT.
		UIUtil.setRelativeLayoutParams(mBottomLayout, mZoomViewWidth, mBottomLayoutHeight<=0?LayoutParams.WRAP_CONTENT:mBottomLayoutHeight);
		UIUtil.setLinearLayoutParams(mHomeToolLayout, mZoomViewWidth - mHomeToolGrp, mHomeToolHeight);
		UIUtil.setRelativeLayoutParams(mContentLayout, mZoomViewWidth,mContentLayoutHeight);
		// This view's own height follows the header, and the listener then hears the new base
		// height.
		updateHeaderHeight(mZoomViewHeight);
		if (mHeaderHeightListener != null) {
			mHeaderHeightListener.onHeaderHeightChanged(mZoomViewHeight);
		}
	}

	/**
	 * 工具栏背景点击，不做处理
	 */
	static final void onHorizontalToolClick(View view){
	}

	public void initHomeToolView(List<HomeIndexData.HomeToolListData> homeToolListBean) {
		if (mTooLayout != null) {
			mTooLayout.removeAllViews();
			// Tools are merged with cached ones before building. An empty result leaves the row
			// empty, but the scroller is still reset below.
			List<HomeIndexData.HomeToolListData> homeToolListBeanList = ToolUtil.mergeWithCachedTools(mContext, homeToolListBean);
			if (Util.getCount(homeToolListBeanList) > 0) {
				// 实现打开效果
				boolean open = AbTestUtil.isHomeToolAnimationEnabled();
				int videoCount = 0;
				for (HomeIndexData.HomeToolListData homeToolListData : homeToolListBeanList) {
					final HomeItemToolView homeItemToolView = new HomeItemToolView(getContext());
					homeItemToolView.setNetWorkData(homeToolListData);
					mTooLayout.addView(homeItemToolView);
					if (open) {
						// Each item slides in from one item-width to the right and has a 500 ms
						// duration. Item n starts n × 100 ms later; the third item (n = 2) starts
						// 200 ms after now.
						TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
								Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f);
						animation.setInterpolator(new AccelerateDecelerateInterpolator());
						animation.setDuration(500);
						animation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + videoCount * 100);
						// Only the first item starts its shimmer, and only when its slide ends.
						if (videoCount == 0) {
							animation.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {

								}

								@Override
								public void onAnimationEnd(Animation animation) {
									homeItemToolView.startShimmerAnimation();
								}

								@Override
								public void onAnimationRepeat(Animation animation) {

								}
							});
						}
						homeItemToolView.setAnimation(animation);
						videoCount++;
					}
				}
			}
		}
		if (mHorizontalLayout != null) {
			mHorizontalLayout.scrollTo(0,0);
			mHorizontalLayout.setOnScrollChangeListener(this);
		}
	}

	public void updateHomeToolView(HomeIndexData.HomeToolListData data) {
		// Nothing happens without data or existing tool views.
		if(mTooLayout==null || mTooLayout.getChildCount()<=0 || data ==null){
			return;
		}
		boolean isUpdate = false;
		for(int i =0;i<mTooLayout.getChildCount();i++){
			HomeItemToolView toolView = (HomeItemToolView)mTooLayout.getChildAt(i);
			// Matching uses equals on getSkipModel(), and only the first match is moved. With
			// children [A, B, C] and data matching C, the row becomes [C, A, B].
			if(((HomeItemToolView) mTooLayout.getChildAt(i)).getViewToolData().getSkipModel().equals(data.getSkipModel())){
				isUpdate = true;
				// The view was read before removal so the same instance can be re-added at index
				// 0.
				mTooLayout.removeViewAt(i);
				mTooLayout.addView(toolView,0);
				break;
			}
		}
		// With no match, a new view for data is placed first.
		if(!isUpdate){
			HomeItemToolView homeItemToolView = new HomeItemToolView(getContext());
			homeItemToolView.setNetWorkData(data);
			mTooLayout.addView(homeItemToolView,0);
		}
		if (mHorizontalLayout != null) {
			mHorizontalLayout.scrollTo(0, 0);
			mHorizontalLayout.setOnScrollChangeListener(this);
		}
	}

	private void initTireBabyView(final HomeIndexData.GestationBabyChangeBeanData data) {
		// Stored even when null, because changeMiddleLayout and showFirstTipView read it.
		mTireBabyData = data;

		if (data != null) {
			// Empty fields leave the earlier text in place.
			if (!TextUtils.isEmpty(data.getHeight())) {
				mTireBabyLengthView.setText("身长 " + data.getHeight() + "cm");
			}
			if (!TextUtils.isEmpty(data.getWeight())) {
				mTireBabyWeightView.setText("体重 " + data.getWeight() + "g");
			}
			if (!TextUtils.isEmpty(data.getContent())) {
				mTireBabyTitle.setText(data.getContent());
			}
			ImageUtil.displayImage(data.getSmallImg(), mTireBabyImage, R.drawable.home_not_image_bg);

			mTireBabyImage.setOnClickListener(new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					if (!ButtonClickUtil.isFastDoubleClick(v) ) {
						StatisticsUtil.onEvent(getContext(), "preg_home", "胎宝宝变化图片点击");
						// Offline shows the small image; online shows the large one.
						RouterUtil.openPhotoPreviewSingle(! Util.hasNetwork(getContext()) ?data.getSmallImg():data.getLargeImg());
					}
				}
			});
		}
	}

	public void initBabyInfoView(Child child, HomeIndexData.GestationBabyChangeBeanData data, boolean voluntarilyPackUp) {
		if (child != null) {
			long p = ProfileUtil.getPreBirthday();
			// The profile pre-birthday is used when it is positive; otherwise the baby's birthday
			// timestamp is used.
			long b = p > 0 ? p : UserInforUtil.getBabyBirthdayTimestamp();
			// Whole days from today to the due date, taken as the difference of day-start millis
			// each divided by 86,400,000. A negative value means the due date has passed.
			int days = (int) ( (BabyDateUtil.getDayStartTime(b) / 86400000L) - (BabyDateUtil.getDayStartTime(System.currentTimeMillis()) / 86400000L) );

			if (!TextUtils.isEmpty(child.getBabyName())) {
				mBabyNameView.setText(child.getBabyName());
			}
			else {
				mBabyNameView.setText(MineItemHelper.getBabyDefaultName(child.getGestationStatus()));
			}

			if (ProfileUtil.isPregnant(mContext)) {
				mPregnancyProgressBar.setVisibility(View.VISIBLE);
				mPregnancyProgressBar.setEnabled(false);
				// Clamps the remaining-days text to 0–280. For example, -3 shows 0 and 300 shows
				// 280.
				int pre = days < 0 ? 0 : (days > 280 ? 280 : days);
				String preStr = String.format(Locale.getDefault(), "距预产期还有%d天", pre);
				// More than 280 days remaining shows day 0 of pregnancy with zero progress.
				if (days > 280) {
					mBirthdayView.setText("孕0天（" + preStr + "）");
					mPregnancyProgressBar.setProgress(0);
					mPregnancyProgressBar.setSecondaryProgress(0);
				}
				else {
					// Elapsed days equal 280 minus remaining. For days = 100, that gives 180,
					// which is 25 weeks and 5 days. For days = -3, it gives 283, which is 40 weeks
					// and 3 days.
					pre = 280 - days;
					int weeks = pre / 7;
					int d =  pre % 7;
					String dateStr;
					if (d == 0) {
						// An exact week count is shown in weeks, except that week 0 is shown as
						// day 0.
						dateStr = String.format(Locale.getDefault(), weeks == 0 ? "孕%d天" : "孕%d周", weeks);
					}
					else if (weeks == 0){
						dateStr = String.format(Locale.getDefault(), "孕%d天", d);
					}else {
						dateStr = String.format(Locale.getDefault(), "孕%d周%d天", weeks, d);
					}
					mBirthdayView.setText(dateStr + "（" + preStr + "）");

					// Percent elapsed, using integer math. For days = 100, 100 × 100 / 280 = 35,
					// so progress is 65. For days = -3, -300 / 280 = -1, giving 101, which the
					// next check clamps to 100.
					days = 100 - days * 100 / 280;
					if (days < 0 || days > 100) {
						days = 100;
					}
					mPregnancyProgressBar.setProgress(days);
					mPregnancyProgressBar.setSecondaryProgress(days);
				}

				// The data must be stored before changeMiddleLayout, whose default pregnant branch
				// reads it.
				initTireBabyView(data);
				changeMiddleLayout(BabyDateUtil.isGreaterThanWeeks(), voluntarilyPackUp);

				mFirstPackUpCount++;
				// The tip is tried on the second pregnant refresh only; a first call has no
				// laid-out state to show it against.
				if (mFirstPackUpCount == 2) {
					showFirstTipView();
				}
			}
			else {
				mPregnancyProgressBar.setVisibility(View.GONE);
				long birthDate = APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday());
				String bDate = BabyDateUtil.getCenterBabyBirthday(birthDate,System.currentTimeMillis());
				// Preterm babies with the premature setting on get a corrected-age suffix. The
				// label depends on isCorrectionMonth, but both labels use getCorrectionMonths().
				if (BabyDateUtil.isPretermInfant() && UserInforUtil.getPrematureOpen()) {
                    String strPreterm;
                    if (BabyDateUtil.isCorrectionMonth()) {
                        strPreterm = "矫正月龄：" + BabyDateUtil.getCorrectionMonths();
                    } else {
                        strPreterm = "矫正胎龄：" + BabyDateUtil.getCorrectionMonths();
                    }
					mBirthdayView.setText(bDate + "（" + strPreterm + "）");
				} else {
					mBirthdayView.setText(bDate);
				}
				changeMiddleLayout(false,false);
				// The non-pregnant path always uses the default layout and posts tip event 0.
				EventBusUtil.post(new ShowPopTipEvent(0));
			}
		}
		else {
			// With no child, only the default layout is applied.
			changeMiddleLayout(false,false);
		}
	}

	/**
	 * Grows the header around its center by offset pixels. With width 1080 and offset 100, the
	 * width becomes 1180 with margins of -50 on each side, and the height grows by 100.
	 */
	public void setZoomHeader(int offset) {
		// Does nothing until both base sizes are known.
		if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
			return;
		}
		if (mHeaderLayout != null) {
			ViewGroup.LayoutParams params = mHeaderLayout.getLayoutParams();
			params.width = mZoomViewWidth + offset;
			params.height = mZoomViewHeight + offset;
			((ViewGroup.MarginLayoutParams) params).setMargins(-(params.width - mZoomViewWidth) / 2, 0,
					-(params.width - mZoomViewWidth) / 2, 0);
			mHeaderLayout.setLayoutParams(params);
			updateHeaderHeight(params.height);
		}
		if (mHomeToolLayout != null && mBottomLayout!= null) {
			UIUtil.setRelativeLayoutParams(mBottomLayout, mZoomViewWidth, mBottomLayoutHeight<=0?LayoutParams.WRAP_CONTENT:mBottomLayoutHeight);
			UIUtil.setLinearLayoutParams(mHomeToolLayout, mZoomViewWidth - mHomeToolGrp, mHomeToolHeight);
		}
		if (mContentLayout != null) {
			UIUtil.setRelativeLayoutParams(mContentLayout, mZoomViewWidth, mContentLayoutHeight);
		}
		LogUtil.i(TAG, "zoom view ["+offset+"]");
	}

	private void updateHeaderHeight(int height) {
		// The parent must supply RelativeLayout.LayoutParams because of this cast. Existing params
		// get their height changed in place; otherwise new match-parent params are set.
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) getLayoutParams();
		if (params != null) {
			params.height=height;
		} else {
			setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
		}
	}

	public void isCurSelectTabIndex(boolean isZeroTabIndex) {
		mCurSelectTabIndex = isZeroTabIndex;
	}

	/**
	 * Shows the baby-change popup once. It is skipped without tire data, if the tip image is
	 * hidden, if the tip was already shown, or if mCurSelectTabIndex is true.
	 */
	private void showFirstTipView() {
		if (mTireBabyData == null) {
			return;
		}
		if (mFeedHeaderTipImage == null || mFeedHeaderTipImage.getVisibility() != View.VISIBLE
				|| ProfileUtil.getHomeShowTip() || mCurSelectTabIndex) {
			return;
		}

		int startDelay = 500;
		mFeedHeaderTipImage.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {

					mChangePopView = new HomeBabyChangePopView(mContext);
					// measure(0, 0) uses unspecified specs, so the popup's natural size is known
					// before placement.
					mChangePopView.getContentView().measure(0,0);
					int contentHeight = mChangePopView.getContentView().getMeasuredHeight();
					int contentWidth = mChangePopView.getContentView().getMeasuredWidth();
					int x = 46;
					int[] location = new int[2];
					mFeedHeaderTipImage.getLocationOnScreen(location);
					// Places the popup's right edge 46 px right of the tip image's center,
					// directly above it. For x 900, width 60 and content width 400: 900 + 30 − 400
					// + 46 = 576.
					int popX = location[0] + mFeedHeaderTipImage.getWidth()/2 - contentWidth + x;
					int popY = location[1] - contentHeight;
					mChangePopView.showAtLocation(mFeedHeaderTipImage, Gravity.NO_GRAVITY, popX, popY);
					// Reports the shown popup to the same tracking agent used by the click
					// handlers.
					VdsAgent.showAtLocation((PopupWindow) mChangePopView, mFeedHeaderTipImage, Gravity.NO_GRAVITY, popX, popY);

					// Saved only after the popup was shown without throwing.
					ProfileUtil.setHomeShowTip(true);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}, startDelay);
	}

	public HomeBabyChangePopView getBabyChangePopView() {
		return mChangePopView;
	}

	public void updateToolPosition(int position) {
		if (mHorizontalLayout != null) {
			mHorizontalLayout.scrollTo(position, 0);
		}
	}

	public void setUpdateListener(UpdateListener updateListener) {
		mUpdateListener = updateListener;
	}

	@Override
	public void onScrollChanged2(int l, int t, int oldl, int oldt) {
		LogUtil.i(TAG, "l ["+l+"]" + "t ["+t+"]" + "oldl ["+oldl+"]"+ "oldt ["+oldt+"]");
	}

	public interface HeaderHeightListener {
		void onHeaderHeightChanged(int headerHeight);
	}

	private HeaderHeightListener mHeaderHeightListener;

	public void setHeaderHeightListener(HeaderHeightListener headerHeightListener) {
		mHeaderHeightListener = headerHeightListener;
	}

	public PagerSlidingTabStrip getHomeHeaderTabStrip(){
		return mHomeHeaderTabStrip;
	}

	/**
	 * Order matters. State is updated first, floating mode bypasses everything, and otherwise
	 * non-UP events try the horizontal scroller, then the bottom group. An UP after a consumed
	 * real move goes to the bottom group when the gesture was vertical.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// 计算移动距离
				int pointY = (int) Math.abs(event.getY() - mLastY);
				int pointX = (int) Math.abs(event.getX() - mLastX);

				// 竖直移动或水平移动;
				if (!mIsHorizontalMove && pointY > TOUCH_SLOP && pointY > pointX) {
					mIsVerticalMove = true;
				}

				// 水平移动
				if (pointX > TOUCH_SLOP && pointX > pointY && !mIsVerticalMove) {
					mIsHorizontalMove = true;
				}
				mIsRealMove = mIsVerticalMove || mIsHorizontalMove;

				break;
			// Each new gesture clears the direction flags and records its start point.
			case MotionEvent.ACTION_DOWN:
				mIsVerticalMove = false;
				mIsHorizontalMove = false;
				mLastY = (int) event.getY();
				mLastX = (int) event.getX();
				break;
			default:
				break;
		}

		// 判断是否悬浮状态，悬浮由自己处理事件
		if (mIsFloating) {
			return super.dispatchTouchEvent(event);
		}

		// 处理手势分发
		if (mBottomViewGroup != null) {

			if (event.getAction() != MotionEvent.ACTION_UP) {
				// 水平移动，拦截事件，不给子View处理
				if (mHorizontalLayout != null && mHorizontalLayout.onInterceptTouchEvent(event) && mIsHorizontalMove) {
					return mHorizontalLayout.dispatchTouchEvent(event);
				}

				// 交给子View处理，判断是否返回true，控制父View出现
				boolean handled = mBottomViewGroup.dispatchTouchEvent(event);
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					mIsMoveProcessed = handled;
					return handled;
				}
			} else {

				// 移动已被处理后的抬起事件
				if (mIsMoveProcessed && mIsRealMove) {

					// 重置改变状态
					mIsMoveProcessed = false;

					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (mIsVerticalMove) {
							return mBottomViewGroup.dispatchTouchEvent(event);
						} else {
							return super.dispatchTouchEvent(event);
						}
					} else {
						return super.dispatchTouchEvent(event);
					}
				}
			}
		}

		// 重置改变状态
		mIsMoveProcessed = false;
		return super.dispatchTouchEvent(event);
	}

	/**
	 * External view group that receives non-horizontal events and vertical-gesture UPs. When null,
	 * all touches follow the normal path.
	 */
	private ViewGroup mBottomViewGroup;

	public void setBottomViewGroup(ViewGroup bottomViewGroup) {
		mBottomViewGroup = bottomViewGroup;
	}

	public View getHeaderLayout() {
		return mHeaderLayout;
	}

	/**
	 * True makes dispatchTouchEvent pass every event straight to the normal path.
	 */
	public void setIsFloating(boolean isFloating){
		mIsFloating = isFloating;
	}
}
