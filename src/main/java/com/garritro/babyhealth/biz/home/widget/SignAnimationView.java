/*
 * Draws a seven-slot sign-in map scaled to the screen width and animates claiming today's beans
 * into a rolling digit counter. The constructor computes scaled pixel points for every hole, bean,
 * dot and spade, and onLayout places the matching child views on those points. initData must run
 * before dugDou: it stores today's index and the day list, fills the date labels, builds one
 * scrolling digit view per digit of the current total, and writes the per-day bean labels. dugDou
 * then branches on today's index: index 3 opens a pop window, index 6 hands the views to the
 * hosting SignActivity, and the other days run shake, flight and digit roll in sequence.
 * mCurrentDouNumber, mDouNumberList, mPosition and mDatas are shared across these steps, and the
 * pop-window paths return through onPopFinish.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetSignData;
import com.garritro.babyhealth.biz.virtualmoney.SignActivity;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 签到动画控件（控制动画）
 *
 */
public class SignAnimationView extends BaseRelativeLayout implements View.OnClickListener, SignPopWindow.OnFinishListener {

	/**
	 * Only the two-argument constructor assigns this and builds the arrays and child views; the
	 * other two constructors only call super.
	 */
	private Context mContext;

	// 天天签到赚豆地图大小
	private int mDsHeight;
	/**
	 * Screen width in px. mDsHeight is the design height scaled by mBgScale, so the map keeps the
	 * design aspect ratio.
	 */
	private int mDsWidth;
	// 缩放倍数
	private float mBgScale = 1.0f;
	/**
	 * Design-size width and height read from dimens; mBgScale stays 1.0 when the width reads as 0,
	 * which avoids dividing by zero.
	 */
	private int mBase_w;
	private int mBase_h;

	// 天天签到赚豆地图大小
	private RelativeLayout mDouBgLayout;
	private ImageView mCloudView;
	private ImageView mCloudView_2;
	private RelativeLayout mRightViewLayout;
	private ImageView mDouTag;
	private LinearLayout mDouNumberLayout;

	private TextView mDayNumber;
	private CheckBox mCheckBoxView;
	private RelativeLayout mActionbarTitle;

	/**
	 * Number of day slots; every per-slot array is indexed 0..6, and indices 3 and 6 take special
	 * paths in dugDou.
	 */
	private static final int COUNT = 7;
	private ImageView mSignBlackItems[] = null;
	private TextView mDouItems[] = null;
	private ImageView mSignSpadeView = null;
	private TextView mKengItems[] = null;

	private TextView mHintView;
	private String[] mHintArray;

	// 显示最大数字的滚动view
	private SignDouScrollView mMaxNumber;

	/**
	 * All four point arrays are pixel positions inside the map. Only the hole points are scaled by
	 * mBgScale; the others add unscaled gap offsets to them.
	 */
	private Point mHolePxMarginPoint[] = new Point[COUNT]; // 坑的方位
	private Point mBeanPxPoint[] = new Point[COUNT]; // 豆的方位
	private Point mSpadePoint[] = new Point[COUNT]; // 铲子的方位
	private Point mSignBlackPoint[] = new Point[COUNT]; // 圆点的方位

	private TextView mSignTagView;// 签到次数

	private CircleImageView mHeaderImg;
	private TextView mSignTodayView;

	/**
	 * Rebuilt for each flight in dugDouAnimation. mCurrentPosition is reused as the output buffer
	 * of getPosTan on every frame.
	 */
	private PathMeasure mPathMeasure;
	private float[] mCurrentPosition = new float[2];

	/**
	 * One SignDouScrollView per digit, most significant first; index 0 may become mMaxNumber once
	 * the total gains a digit.
	 */
	private List<View> mDouNumberList = new ArrayList<View>();

	/**
	 * Today's slot index, set by initData and read by dugDou, initDayNumber and the toast logic.
	 */
	private int mPosition;

	/**
	 * Running bean total: reset by initRightDouNumber, then raised by startDouNumber.
	 */
	public int mCurrentDouNumber;
	private List<GetSignData.SignData> mDatas;

	private int mYxyDays;// 连续签到几天

	private ComponentModel mComponentModel;

	// 未登录显示的状态
	private RelativeLayout mLoginLayout;
	private TextView mLoginView;

	public SignAnimationView(Context context) {
		super(context);
	}

	public SignAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mSignBlackItems = new ImageView[COUNT];
		mDouItems = new TextView[COUNT];
		mKengItems = new TextView[COUNT];

		//屏幕宽度
		mDsWidth = ScreenUtil.getScreenWidth(mContext);
		// 设计稿宽-特殊处理
		mBase_w = (int) mContext.getResources().getDimension(R.dimen.dou_bg_w);
		// 设计稿高-特殊处理
		mBase_h = (int) mContext.getResources().getDimension(R.dimen.dou_bg_h);
		// 缩放宽
		if (0 != mBase_w) {
			// Float division, e.g. 1080 px screen over a 720 px design width gives 1.5; a 400 px
			// design height then gives mDsHeight 600.
			mBgScale = mDsWidth / (float) mBase_w;
		}
		// 缩放高
		mDsHeight = (int) (mBgScale * mBase_h);
		// 豆相对于洞顶部y
		int beanGapTtop = (int) mContext.getResources().getDimension(R.dimen.bean_hole_gap_top);
		int beanGapLeft = (int) mContext.getResources().getDimension(R.dimen.bean_hole_gap_left);
		// 礼包相对于洞顶部
		int giftGapTop = (int) mContext.getResources().getDimension(R.dimen.gift_hole_gap_top);
		int giftGapLeft = (int) mContext.getResources().getDimension(R.dimen.gift_hole_gap_left);
		// 铲子相对于洞
		int spadeGapTop = (int) mContext.getResources().getDimension(R.dimen.spade_hole_gap_top);
		int spadeGapLeft = (int) mContext.getResources().getDimension(R.dimen.spade_hole_gap_left);
		// 黑表点X,Y
		int dot_left = (int) mContext.getResources().getDimension(R.dimen.sign_black_gap_left);
		int dot_top = (int) mContext.getResources().getDimension(R.dimen.sign_black_gap_top);
		// x轴
  		int axisXs[] = {R.dimen.dou_left_1, R.dimen.dou_left_2, R.dimen.dou_left_3, R.dimen.dou_left_4, R.dimen.dou_left_5, R.dimen.dou_left_6, R.dimen.dou_left_7};
		// y轴
  		int axisYs[] = {R.dimen.dou_top_1, R.dimen.dou_top_2, R.dimen.dou_top_3, R.dimen.dou_top_4, R.dimen.dou_top_5, R.dimen.dou_top_6, R.dimen.dou_top_7};

		// Point数组坐标-鼠在基准图的位置
		for (int i = 0; i < COUNT; i++) {
			mHolePxMarginPoint[i] = new Point();
			// Example with scale 1.5: a design x of 100 becomes 150, and with a bean gap-left of
			// 10 the bean x becomes 160.
			mHolePxMarginPoint[i].x = getNewPoint((int) mContext.getResources().getDimension(axisXs[i]));
			mHolePxMarginPoint[i].y = getNewPoint((int) mContext.getResources().getDimension(axisYs[i]));
			// 豆的坐标
			mBeanPxPoint[i] = new Point();
			// Slot 3 uses the gift gaps, every other slot uses the bean gaps; y subtracts the gap
			// so the item sits above the hole.
			mBeanPxPoint[i].x = mHolePxMarginPoint[i].x + ((3 == i) ? giftGapLeft : beanGapLeft);
			mBeanPxPoint[i].y = mHolePxMarginPoint[i].y - ((3 == i) ? giftGapTop : beanGapTtop);
			// 铲子的坐标
			mSpadePoint[i] = new Point();
			mSpadePoint[i].x = mHolePxMarginPoint[i].x - spadeGapLeft;
			mSpadePoint[i].y = mHolePxMarginPoint[i].y - spadeGapTop;
			// 小圆点坐标
			mSignBlackPoint[i] = new Point();
			mSignBlackPoint[i].x = mHolePxMarginPoint[i].x + dot_left;
			mSignBlackPoint[i].y = mHolePxMarginPoint[i].y - dot_top;
		}

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with this view as parent, so all later findViewById calls resolve inside the
		// layout.
		inflater.inflate(R.layout.widget_sign_view, this);

		mDouBgLayout = (RelativeLayout) findViewById(R.id.dou_bg_layout);
		// Forces the map container to the scaled size computed above.
		UIUtil.setRelativeLayoutParams(mDouBgLayout, mDsWidth, mDsHeight);

		mSignSpadeView = (ImageView) findViewById(R.id.sign_spade);

		mDouItems[0] = (TextView) findViewById(R.id.dou_1);
		// The Integer tag is the slot index; onClick casts it back to pick which bean the hint
		// appears over.
		mDouItems[0].setTag(0);
		mSignBlackItems[0] = (ImageView) findViewById(R.id.sign_black_view_1);
		mKengItems[0] = (TextView) findViewById(R.id.keng_1);
		mDouItems[0].setOnClickListener(this);

		mDouItems[1] = (TextView) findViewById(R.id.dou_2);
		mDouItems[1].setTag(1);
		mSignBlackItems[1] = (ImageView) findViewById(R.id.sign_black_view_2);
		mKengItems[1] = (TextView) findViewById(R.id.keng_2);
		mDouItems[1].setOnClickListener(this);

		mDouItems[2] = (TextView) findViewById(R.id.dou_3);
		mDouItems[2].setTag(2);
		mSignBlackItems[2] = (ImageView) findViewById(R.id.sign_black_view_3);
		mKengItems[2] = (TextView) findViewById(R.id.keng_3);
		mDouItems[2].setOnClickListener(this);

		mDouItems[3] = (TextView) findViewById(R.id.dou_4);
		mDouItems[3].setTag(3);
		mSignBlackItems[3] = (ImageView) findViewById(R.id.sign_black_view_4);
		mKengItems[3] = (TextView) findViewById(R.id.keng_4);
		mDouItems[3].setOnClickListener(this);

		mDouItems[4] = (TextView) findViewById(R.id.dou_5);
		mDouItems[4].setTag(4);
		mSignBlackItems[4] = (ImageView) findViewById(R.id.sign_black_view_5);
		mKengItems[4] = (TextView) findViewById(R.id.keng_5);
		mDouItems[4].setOnClickListener(this);

		mDouItems[5] = (TextView) findViewById(R.id.dou_6);
		mDouItems[5].setTag(5);
		mSignBlackItems[5] = (ImageView) findViewById(R.id.sign_black_view_6);
		mKengItems[5] = (TextView) findViewById(R.id.keng_6);
		mDouItems[5].setOnClickListener(this);

		mDouItems[6] = (TextView) findViewById(R.id.dou_7);
		mDouItems[6].setTag(6);
		mSignBlackItems[6] = (ImageView) findViewById(R.id.sign_black_view_7);
		mKengItems[6] = (TextView) findViewById(R.id.keng_7);
		mDouItems[6].setOnClickListener(this);

		mCloudView = (ImageView) findViewById(R.id.cloud_view);
		mCloudView_2 = (ImageView) findViewById(R.id.cloud_view_2);
		mRightViewLayout = (RelativeLayout) findViewById(R.id.right_view_layout);

		mRightViewLayout.setOnClickListener(new OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				// A fast repeated tap is dropped before routing.
				if (ButtonClickUtil.isFastDoubleClick(v)) {
					return;
				}
				RouterUtil.b(true);
			}
		});
		mDouTag = (ImageView) findViewById(R.id.dou_tag);
		mDouNumberLayout = (LinearLayout) findViewById(R.id.number_layout);

		mDayNumber = (TextView) findViewById(R.id.day_number);
		mCheckBoxView = (CheckBox) findViewById(R.id.check_box_view);

		mCheckBoxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				StatisticsUtil.onCheckedChanged(buttonView, isChecked);
				// Enabling takes effect only if ProfileUtil.isShowMessage returns true or the
				// reminder is already on; otherwise the box is reverted and a dialog is shown.
				if (isChecked) {
					if (ProfileUtil.isShowMessage(mContext) || ProfileUtil.getSignRemind()) {
						// 打开签到提醒
						ProfileUtil.setSignRemind(true);
						// 如果已经提醒后打开，则不再弹出toast
						if (!ProfileUtil.getSignShowToast()) {
							ToastUtil.show(mContext, "每日上午11点提醒签到");
						}
					} else {
						// setChecked(false) re-enters this listener with isChecked false, which
						// clears both the reminder and show-toast preferences before the dialog
						// opens.
						mCheckBoxView.setChecked(false);
						BabyhealthDialogUtil.showMessageConfirmDialog((Activity) mContext, "系统检测到当前消息推送未开启，这样无法收到签到提醒哦~", "去开启", true, true, new OnClickListener() {
							@Override
							@Instrumented
							public void onClick(View v) {
								VdsAgent.onClick(this, v);
								StatisticsUtil.onClick(v);
								if (ButtonClickUtil.isFastDoubleClick(v)) {
									return;
								}
								RouterUtil.e("sign");
								BabyhealthDialogUtil.cancelDialog(v);
							}
						});
					}
				} else {
					// 签到不提醒
					ProfileUtil.setSignRemind(false);
					ProfileUtil.setSignShowToast(false);
				}
			}
		});

		// Restores the saved state. The flag must be written before setChecked because setChecked
		// fires the listener above.
		if (ProfileUtil.getSignRemind()) {
			ProfileUtil.setSignShowToast(true);
			mCheckBoxView.setChecked(true);
		} else {
			ProfileUtil.setSignShowToast(false);
			mCheckBoxView.setChecked(false);
		}

		mSignTagView = (TextView) findViewById(R.id.sign_tag_view);

		mMaxNumber = (SignDouScrollView) findViewById(R.id.max_number);
		// 固定的tag
		mMaxNumber.setTag(100);
		// Each digit view scrolls through the strings "0".."9"; the visible text starts at the
		// entry at the view's current index.
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			list.add("" + i);
		}
		mMaxNumber.setTextList(list);
		// 设置当前固定的数字
		mMaxNumber.setText((String) mMaxNumber.getTextList().get(mMaxNumber.getCurrentIndex()));
		mMaxNumber.setTextColor(mContext.getResources().getColor(R.color.sign_dou_text));

		mHeaderImg = (CircleImageView) findViewById(R.id.head_img);
		if (!TextUtils.isEmpty(UserInforUtil.getUserIcon())) {
			ImageUtil.displayImage(ImageUtil.getPath(UserInforUtil.getUserIcon()), mHeaderImg, R.drawable.default_head);
		}

		mSignTodayView = (TextView) findViewById(R.id.sign_today_view);
		mHintView = (TextView) findViewById(R.id.hint_view);

		mCloudView_2.setVisibility(View.GONE);
		// The first cloud loops every 42 s; the second stays hidden for 25 s and then loops every
		// 45 s, so the two drift out of step.
		cloudAnimation(mCloudView, 42000);
		mCloudView.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (null != mCloudView_2) {
					mCloudView_2.setVisibility(View.VISIBLE);
					cloudAnimation(mCloudView_2, 45000);
				}
			}
		}, 25000);

		mLoginLayout = (RelativeLayout) findViewById(R.id.login_layout);
		((TextView) findViewById(R.id.title_view)).setText("天天签到挖园豆,");
		((TextView) findViewById(R.id.content_view)).setText("参与翻翻乐抽奖、兑换臻选礼物");
		mLoginView = (TextView) findViewById(R.id.login_view);
	}

	public SignAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		for (int i = 0; i < COUNT; i++) {
			// Runs after super.onLayout, so every pass moves the dots, beans and holes back onto
			// the computed points at their measured sizes, whatever their XML positions are.
			mSignBlackItems[i].layout(mSignBlackPoint[i].x, mSignBlackPoint[i].y, mSignBlackPoint[i].x + mSignBlackItems[i].getWidth(), mSignBlackPoint[i].y + mSignBlackItems[i].getHeight());
			mDouItems[i].layout(mBeanPxPoint[i].x, mBeanPxPoint[i].y, mBeanPxPoint[i].x + mDouItems[i].getWidth(), mBeanPxPoint[i].y + mDouItems[i].getHeight());
			mKengItems[i].layout(mHolePxMarginPoint[i].x, mHolePxMarginPoint[i].y, mHolePxMarginPoint[i].x + mKengItems[i].getWidth(), mHolePxMarginPoint[i].y + mKengItems[i].getHeight());
		}
	}

	private int getNewPoint(int oldPoint) {
		// Scales a design coordinate and truncates, e.g. 1.5 × 33 = 49.5 becomes 49.
		return (int) (mBgScale * oldPoint);
	}

	public void setSignOpen(boolean isOpen) {
		if (null != mCheckBoxView) {
			// Goes through the same listener as a user tap, so the preference side effects apply.
			mCheckBoxView.setChecked(isOpen);
		}
	}

	/**
	 * 获取右边DouView的top + height, 用于自定义弹出框的布局
	 * 
	 * @return
	 */
	public int getRightTop() {
		int top = 0;
		if (null != mRightViewLayout) {
			// Bottom edge of the right-hand block in parent coordinates, or 0 when it is absent.
			top = mRightViewLayout.getTop() + mRightViewLayout.getHeight();
		}
		return top;
	}

	/**
	 * 开始滚动数字
	 * 
	 * @param start
	 * @param add
	 */
	public void startDouNumber(int start, int add) {
		// Example: start 998, add 5 gives 1003. The length grows from 3 to 4, so if list item 0 is
		// not yet tagged 100, mMaxNumber is put in front and needAddMax is true.
		mCurrentDouNumber = start + add;
		int oldLength = String.valueOf(start).length();
		String currentDouStr = String.valueOf(mCurrentDouNumber);
		int currentDouLength = currentDouStr.length();
		if (currentDouLength > oldLength) {
			// 位数增加时在最前面添加一位
			boolean needAddMax = false;
			// With an empty list nothing is prepended; when item 0 already carries tag 100, a
			// second growth in length adds nothing more.
			if (Util.getCount(mDouNumberList) > 0) {
				if (!mDouNumberList.get(0).getTag().equals(mMaxNumber.getTag())) {
					needAddMax = true;
					mMaxNumber.setText((String) mMaxNumber.getTextList().get(mMaxNumber.getCurrentIndex()));

					mMaxNumber.setVisibility(View.VISIBLE);
					mDouNumberList.add(0, mMaxNumber);
				}
			}
			startNumberAnimator(needAddMax, currentDouStr, currentDouLength);
		} else {
			startNumberAnimator(false, currentDouStr, currentDouLength);
		}
	}

	/**
	 * 开始数字动画
	 * 
	 * @param currentDouStr
	 * @param currentDouLength
	 */
	private void startNumberAnimator(boolean needAdd, String currentDouStr, int currentDouLength) {
		try {
			// Walks the list back to front. Each view whose index falls within the new string gets
			// that character's digit as its stop index and starts scrolling; for 1003 the stops
			// are 1, 0, 0, 3.
			for (int i = mDouNumberList.size() - 1; i >= 0; i--) {
				if (i < currentDouLength) {
					int stopIndex = Character.getNumericValue(currentDouStr.charAt(i));
					((SignDouScrollView) mDouNumberList.get(i)).setStopIndex(stopIndex);
					((SignDouScrollView) mDouNumberList.get(i)).startAnimatorAutoScroll();
					((SignDouScrollView) mDouNumberList.get(i)).setVisibility(View.VISIBLE);
				}
			}
			if (needAdd) {
				// The prepended view is added to the row only after the scroll loop has started
				// all digits.
				mDouNumberLayout.addView(mDouNumberList.get(0), 0);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Inside a SignActivity whose P() is true, the method returns before the toast.
		if (mContext instanceof  SignActivity && ((SignActivity) mContext).P()){
			return;
		}

		// Slot 3 shows no bean toast; every other slot toasts the amount for mPosition from
		// mDatas.
		if(mPosition!=3){
			ToastUtil.showBeanGetToast(mContext,"签到成功",mDatas.get(mPosition).getYuanDou()+"");
		}

	}

	/**
	 * 云飘动动画
	 * 
	 * @param cloudView
	 */
	private void cloudAnimation(View cloudView, long duration) {
		// 横向相对父布局宽度移动，纵向相对自身不动
		TranslateAnimation xTranslate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.2f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		// 动画时间
		xTranslate.setDuration(duration);
		// 无限循环
		xTranslate.setRepeatCount(Animation.INFINITE);
		// 匀速
		xTranslate.setInterpolator(new LinearInterpolator());
		cloudView.startAnimation(xTranslate);
	}

	private void signSpadeAnimation(View view, View animView) {
		// The spade plays its XML animation while the bean shakes and grows, and the shake's end
		// starts the flight.
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sign_translate_bg));
		// 晃动同时,豆图片变大
		startShakeByViewAnim(view, animView, 0.95f, 1f, 4f, 2000);
	}

	/**
	 * 使用ViewAnimation的方式实现晃动 fromDegrees 开始的缩放 toDegrees 结束的缩放 durationMillis
	 * 晃动的角度 duration 动画持续的时间
	 */
	private void startShakeByViewAnim(final View sign_spade, final View view, float fromDegrees, float toDegrees, float durationMillis, long duration) {

		if (null == view) {
			return;
		}
		// No pivot is given, so the scale grows from the view's top-left corner. The rotation
		// below pivots on the view's centre.
		ScaleAnimation mapFlyScaleAnim = new ScaleAnimation(fromDegrees, toDegrees, fromDegrees, toDegrees);
		RotateAnimation rotateAnim = new RotateAnimation(-durationMillis, durationMillis, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mapFlyScaleAnim.setDuration(duration);
		// Each swing lasts duration/10 = 200 ms and reverses direction on each of its 10 repeats.
		rotateAnim.setDuration(duration / 10);
		rotateAnim.setRepeatMode(Animation.REVERSE);
		rotateAnim.setRepeatCount(10);

		AnimationSet animGroup = new AnimationSet(false);
		animGroup.addAnimation(mapFlyScaleAnim);
		animGroup.addAnimation(rotateAnim);

		animGroup.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Starting the flight only from onAnimationEnd keeps the shake and the flight
				// strictly sequential.
				dugDouAnimation(sign_spade, view);
			}
		});
		view.startAnimation(animGroup);
	}

	/**
	 * 挖出豆的动画
	 * 
	 * @param view
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void dugDouAnimation(final View spade, final View view) {
		Path mPath = new Path();
		// The straight path runs from the bean's layout top-left to a point near the avatar: the
		// right block's left plus the avatar width minus half the tag width, at the block's
		// vertical middle.
		mPath.moveTo(view.getLeft(), view.getTop());
		mPath.lineTo(mRightViewLayout.getLeft() + mHeaderImg.getWidth() - mDouTag.getWidth()/2, mRightViewLayout.getTop() + mRightViewLayout.getHeight()/2);
		mPathMeasure = new PathMeasure(mPath,false);
		// Animates the distance along the path from 0 to its full length, linearly over 1000 ms.
		final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
		valueAnimator.setDuration(1000);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float value = (float) valueAnimator.getAnimatedValue();
				// Converts that distance into an x,y point. The bean's top-left is set to x, and y
				// is shifted up by half the bean height so the bean is centred on the path.
				mPathMeasure.getPosTan(value, mCurrentPosition, null);
				ViewHelper.setX(view, mCurrentPosition[0]);
				ViewHelper.setY(view, mCurrentPosition[1] - view.getHeight() / 2);
			}
		});

		valueAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				// The spade is hidden as soon as the flight begins.
				spade.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				view.setVisibility(View.INVISIBLE);
				// The flight's end rolls the counter forward by today's amount, starting from the
				// current total.
				startDouNumber(mCurrentDouNumber, mDatas.get(mPosition).getYuanDou());
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
		valueAnimator.start();

		// 同时动画放大缩小消失
		PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 1F, 0F);
		PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 1F, 0F);
		ValueAnimator anim = ValueAnimator.ofPropertyValuesHolder(scaleXValuesHolder, scaleYValuesHolder);

		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float scaleXgradualChangeValue = (float) animation.getAnimatedValue("scaleX");
				float scaleYgradualChangeValue = (float) animation.getAnimatedValue("scaleY");
				view.setScaleX(scaleXgradualChangeValue);
				view.setScaleY(scaleYgradualChangeValue);
			}
		});
		anim.setInterpolator(new LinearInterpolator());
		anim.setDuration(1200);
		anim.setRepeatMode(ValueAnimator.REVERSE);
		anim.setTarget(view);
		anim.start();
	}

	/**
	 * 设置提示语言的位置
	 */
	private void setHintLocation(int position) {
		int maxIndex = 17;
		Random random = new Random();
		// nextInt(17) yields 0..16, so index < maxIndex holds for every draw; index then picks the
		// hint text from mHintArray.
		int index = random.nextInt(maxIndex);
		// 在点击的豆上方显示随机提示语
		if (null != mHintView && null != mHintArray && mHintArray.length > 0 && index < maxIndex) {
			// Places the hint 35 px left of the clicked bean, with its bottom on the bean's top,
			// using the hint's current height.
			UIUtil.setRelativeLayoutMargin(mHintView, mDouItems[position].getLeft() - 35, mDouItems[position].getTop() - mHintView.getHeight(), 0, 0);
			mHintView.setText(mHintArray[index]);
			mHintView.setVisibility(View.VISIBLE);
			// Fades from opaque to transparent over 2.5 s; fill-after keeps it transparent even
			// though the view stays VISIBLE.
			fromToViewAnimation(mHintView, 1, 0, 2500);
		}
	}

	public static void fromToViewAnimation(View view, float fromAlpha, float toAlpha, int durationTime) {
		// A plain alpha tween whose final alpha persists after it ends.
		AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnim.setDuration(durationTime);
		alphaAnim.setFillAfter(true);
		view.startAnimation(alphaAnim);
	}

	private void showSignSpade(View view) {
		if (null != view) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 豆的加数字
	 */
	private void initDouAddNumber() {
		int count = Util.getCount(mDatas);
		// Runs only for 1 to 7 entries. Slot 3 keeps its own text, and any entry with signStatus 1
		// has its bean hidden.
		if (count > 0 && count <= COUNT) {
			for (int i = 0; i < count; i++) {
				if (i != 3) {// 跳过礼包
					mDouItems[i].setText("+" + mDatas.get(i).getYuanDou() + "");
				}

				if (mDatas.get(i).getSignStatus() == 1) {
					mDouItems[i].setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 初始化日期是几号
	 */
	private void initDayNumber() {
		// Offsets of today's date label from its hole, already in pixels.
		int signDayMarginLeft = mContext.getResources().getDimensionPixelSize(R.dimen.sign_today_gap_left);
		int signDayMarginTop = mContext.getResources().getDimensionPixelSize(R.dimen.sign_today_gap_top);
		int count = Util.getCount(mDatas);
		if (count > 0 && count <= COUNT) {
			for (int i = 0; i < count; i++) {
				if (!TextUtils.isEmpty(mDatas.get(i).getDate())) {
					// Entries with an empty date are skipped. Earlier slots get the data colour;
					// today's hole is blanked and its date moves to mSignTodayView, placed at the
					// hole point plus the offsets; later slots show the date unchanged.
					if (i < mPosition) {
						mKengItems[i].setTextColor(mContext.getResources().getColor(R.color.sign_data_color));
						mKengItems[i].setText(mDatas.get(i).getDate());
					} else if (i == mPosition) {
						// 当日的坑不显示日期，日期显示在单独的view上
						mKengItems[i].setTextColor(mContext.getResources().getColor(R.color.white));
						mKengItems[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
						mKengItems[i].setText("");

						mSignTodayView.setText(mDatas.get(i).getDate());
						UIUtil.setRelativeLayoutMargin(mSignTodayView, mHolePxMarginPoint[i].x + signDayMarginLeft, mHolePxMarginPoint[i].y + signDayMarginTop, 0, 0);
					} else {
						mKengItems[i].setText(mDatas.get(i).getDate());
					}
				}
			}
		}
	}

	/**
	 * 伴随者豆自加的数字，从新添加动画数字信息，以及数字起始点位置
	 */
	private void initRightDouNumber(int douNumber) {
		// Clears both the row and the list, so the tag check in startDouNumber starts fresh. For
		// example, 1250 becomes four views showing 1, 2, 5, 0 and tagged 0..3.
		mDouNumberLayout.removeAllViews();
		mDouNumberList.clear();
		mCurrentDouNumber = douNumber;
		String douStr = String.valueOf(douNumber);
		int douNumberLength = douStr.length();
		for (int i = 0; i < douNumberLength; i++) {
			SignDouScrollView scrollView = new SignDouScrollView(mContext);
			List<String> list = new ArrayList<String>();
			for (int j = 0; j < 10; j++) {
				list.add("" + j);
			}
			scrollView.setTextList(list);
			// 当前位上的数字
			scrollView.setText(douStr.charAt(i) + "");
			// 以所在位作为tag
			scrollView.setTag(i);
			scrollView.setTextColor(mContext.getResources().getColor(R.color.sign_dou_text));
			// The current index must match the digit shown, because scrolling to a stop index
			// starts from it.
			scrollView.setCurrentIndex(Character.getNumericValue(douStr.charAt(i)));
			mDouNumberLayout.addView(scrollView);
			mDouNumberList.add(scrollView);
		}
	}

	/**
	 * 未登录查看状态
	 */
	private void initGuestLoginView() {
		// Refreshes the avatar, then shows the login overlay with its button only for a guest and
		// hides it otherwise.
		if (mHeaderImg != null) {
			if (!TextUtils.isEmpty(UserInforUtil.getUserIcon())) {
				ImageUtil.displayImage(ImageUtil.getPath(UserInforUtil.getUserIcon()), mHeaderImg, R.drawable.default_head);
			}
		}
		if (mLoginLayout != null && mLoginView != null) {
			if (UserInforUtil.isGuest()) {// 没登录查看
				mLoginLayout.setVisibility(View.VISIBLE);
				mLoginView.setOnClickListener(new OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View arg0) {
					VdsAgent.onClick(this, arg0);
					StatisticsUtil.onClick(arg0);
					StatisticsUtil.onEvent(mContext, "mycoin", "登录按钮点击");
					RouterUtil.d(null, true);
					}
				});
			} else {
				mLoginLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置天天签到赚豆数据， 已经签过几天，最大赚豆数，连续签到几天，天天签到提示语
	 *
	 * @param douNumber
	 * @param mYxyDays
	 * @param mHintArray
	 */
	public void initData(int position, List<GetSignData.SignData> datas, int douNumber, int mYxyDays, String[] mHintArray, String signTag) {
		// Order matters: mPosition and mDatas must be set before initDayNumber and
		// initDouAddNumber read them, and initRightDouNumber resets the total that dugDou later
		// adds to.
		initGuestLoginView();
		mPosition = position;
		mDatas = datas;
		this.mYxyDays = mYxyDays;
		this.mHintArray = mHintArray;

		// 设置签到连续签到次数
		mDayNumber.setText("" + this.mYxyDays);
		if (!TextUtils.isEmpty(signTag)) {
			mSignTagView.setText(signTag);
		}
		// 初始化日期是几号
		initDayNumber();
		// 伴随着豆自加的数字
		initRightDouNumber(douNumber);
		// 初始化豆的数字
		initDouAddNumber();
	}

	/**
	 * 挖豆动画
	 */
	public void dugDou(RelativeLayout relativeLayout,ComponentModel componentModel) {
		mActionbarTitle = relativeLayout;
		mComponentModel=componentModel;
		mSignSpadeView.bringToFront();

		// 需要把下面的坑位都提前，不然不能点击
		for (int i = mPosition; i < COUNT; i++) {
			mDouItems[i].bringToFront();
			mKengItems[i].bringToFront();
			mSignTodayView.bringToFront();
		}
		mHintView.bringToFront();

		// For any index 0..6 the spade is moved to that slot's spade point before the branch
		// below.
		if (mPosition < mSpadePoint.length) {
			UIUtil.setRelativeLayoutMargin(mSignSpadeView, mSpadePoint[mPosition].x, mSpadePoint[mPosition].y, 0, 0);
		}
		// Slot 3: the bean and spade are hidden and a SignPopWindow is built with that day's
		// amount; this view is passed to it as the OnFinishListener.
		if (mPosition == 3) {
			mDouItems[mPosition].setVisibility(View.GONE);
			mSignSpadeView.setVisibility(View.GONE);
			// 签到礼包，不属于豆
			SignPopWindow signPopWindow = new SignPopWindow((BaseActivity) mContext, mDatas.get(mPosition).getYuanDou(),mComponentModel);
			signPopWindow.a((SignPopWindow.OnFinishListener) this);
			signPopWindow.a();
		} else if (mPosition == 6) {
			// 特殊处理第七天，向头像移动
			mDouItems[mPosition].setVisibility(View.GONE);
			((SignActivity) mContext).a((BaseActivity) mContext, mDouItems[mPosition], mKengItems[mPosition], mSignSpadeView, mRightViewLayout.getLeft() + mHeaderImg.getWidth() + mHeaderImg.getLeft(),
					mRightViewLayout.getTop() + mRightViewLayout.getHeight() / 2, mDatas.get(mPosition).getDate(), mDatas.get(mPosition).getYuanDou()).a((SignPopWindow.OnFinishListener) this);
		} else {
			// Any other slot runs the spade shake, then the flight, then the digit roll.
			showSignSpade(mSignSpadeView);
			signSpadeAnimation(mSignSpadeView, mDouItems[mPosition]);
		}
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		StatisticsUtil.onClick(view);
		StatisticsUtil.onEvent(mContext, EventContants.ax(), "签到-其他豆点击");
		// The tag set in the constructor is the slot index, so each bean tap shows a random hint
		// above that bean.
		setHintLocation((Integer) view.getTag());
	}

	/**
	 * Set on the first onPopFinish and never reset here, so the amount is added at most once per
	 * view instance.
	 */
	private boolean isUpdate;

	@Override
	public void onPopFinish() {
		if (!isUpdate) {
			// Adds today's amount on top of the current total, as at the end of the flight
			// animation.
			startDouNumber(mCurrentDouNumber, mDatas.get(mPosition).getYuanDou());
			isUpdate = true;
		}
	}
}
