/*
 * Draws a seven-day sign-in strip whose bean, marker, day-label and hint views are laid out at
 * fixed points scaled to the screen width, and plays the animation that collects today's beans.
 * The constructor computes the points, inflates and binds the views, then wires listeners. The
 * host then calls initData with the day list and today's slot, and later dugDou. dugDou runs the
 * spade and shake animations, then flies today's bean into the counter on the right, updates the
 * day and bean counts, and finally reports completion through ShowShareCardListener, after a gift
 * popup when today's entry carries an extra prize.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetSignData.SignData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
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

import java.util.List;
import java.util.Random;

public class SignAnimationNewView extends BaseRelativeLayout implements View.OnClickListener {

    /**
     * Compared with SignData.getDate() to find today's and tomorrow's slots; other dates get a
     * generic "day N" label.
     */
    private final static String TODAY_KEY = "今日";
    private final static String TOMORROW_KEY = "明日";
    /**
     * Number of day slots; every per-slot view, id and point array is sized by it, and slot i is
     * bound to list entry i.
     */
    private final static int COUNT = 7;

    private String[] mHintArray;
    private TextView mHintView;
    private TextView mSignDayCountView;
    /**
     * Format pattern for the signed-days text, filled with mYxyDays through Util.getFormatString.
     */
    private String mSignDayCount;
    /**
     * Count of signed days shown in mSignDayCountView; set by initData and increased by one when
     * the collect animation ends.
     */
    private int mYxyDays;

    private TextView[] mDayViewArray = new TextView[COUNT];
    private ImageView[] mSignFinishViewArray = new ImageView[COUNT];
    private TextView[] mYdFlyViewArray = new TextView[COUNT];
    private TextView[] mYdViewArray = new TextView[COUNT];
    private TextView[] mHintViewArray = new TextView[COUNT];
    /**
     * Per-slot top-left positions in pixels, computed once in initFrame and applied to the child
     * views in onLayout.
     */
    private Point[] mYdViewPoint = new Point[COUNT];
    private Point[] mYdFlyViewPoint = new Point[COUNT];
    private Point[] mSignFinishViewPoint = new Point[COUNT];
    private Point[] mDayViewPoint = new Point[COUNT];
    private Point[] mHintPoint = new Point[COUNT];
    private Point[] mSpadePoint = new Point[COUNT];
    private PathMeasure mPathMeasure;
    /**
     * Reused output buffer for PathMeasure.getPosTan, holding the x and y of the flying bean on
     * each animation frame.
     */
    private float[] mCurrentPosition = new float[2];
    private ImageView mSignSpadeView;
    /**
     * Index of today's slot, set by initData; dugDou, the animation callbacks, isShowGiftPop and
     * setShareCallBack all read it.
     */
    private int mPosition;
    private RelativeLayout mDouBgLayout;
    private RelativeLayout mRightViewLayout;
    private ImageView mDouTag;
    private TextView mYdouCount;

    private Context mContext;
    /** 当前dou数据 */
    public int mCurrentDouNumber;
    private List<SignData> mDatas;
    private CheckBox mCheckBoxView;
    private RelativeLayout mLoginLayout;
    private TextView mLoginView;
    private ShowShareCardListener mShowShareCardListener;
    private ComponentModel mComponentModel;
    private int mGiftType;
    private String mGiftDescribe;
    private String mGiftId;
    private ImageView mDayDawView;

    private int mDsWidth;
    private int mDsHeight;

    /**
     * Ratio of screen width to the designed background width; it stays 0 if that dimension is not
     * positive, which collapses every scaled point and the background height to 0.
     */
    private float mBgScale;
    private int mBase_w;
    private int mBase_h;

    private int[] mYdFlyIds = {R.id.dou_fly_1, R.id.dou_fly_2, R.id.dou_fly_3, R.id.dou_fly_4, R.id.dou_fly_5, R.id.dou_fly_6, R.id.dou_fly_7};
    private int[] mYdIds = {R.id.dou_1, R.id.dou_2,R.id.dou_3, R.id.dou_4, R.id.dou_5, R.id.dou_6, R.id.dou_7};
    private int[] mSignFinishIds = {R.id.sign_finish_1, R.id.sign_finish_2, R.id.sign_finish_3, R.id.sign_finish_4, R.id.sign_finish_5, R.id.sign_finish_6, R.id.sign_finish_7};
    private int[] mDayIds = {R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6, R.id.day_7};
    private int[] mHintIds = {R.id.hint_1_view, R.id.hint_2_view, R.id.hint_3_view, R.id.hint_4_view, R.id.hint_5_view, R.id.hint_6_view, R.id.hint_7_view};

    public SignAnimationNewView(Context context) {
        this(context, null);
    }

    public SignAnimationNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initFrame must run before initView, because initView sizes the background from mDsWidth and
     * mDsHeight; initClickListener runs last because it needs the bound views.
     */
    public SignAnimationNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initFrame();
        initView();
        initClickListener();
    }

    private void initView() {
        mSignDayCount = mContext.getResources().getString(R.string.sign_day_count);
        LayoutInflater.from(mContext).inflate(R.layout.widget_sign_new_view, this);
        mDouBgLayout = (RelativeLayout) findViewById(R.id.dou_bg_layout);
        // The background gets the full screen width and a height kept in the designed proportion.
        UIUtil.setRelativeLayoutParams(mDouBgLayout,mDsWidth, mDsHeight);
        final TextView mTitleView = (TextView) findViewById(R.id.title_view);
        mTitleView.setText("天天签到挖园豆,");
        final TextView mContentView = (TextView) findViewById(R.id.content_view);
        mContentView.setText("参与翻翻乐抽奖、兑换臻选礼物");
        mDayDawView = (ImageView) findViewById(R.id.day_draw);
        mSignSpadeView = (ImageView) findViewById(R.id.sign_spade);
        mHintView = (TextView) findViewById(R.id.hint_view);
        mLoginLayout = (RelativeLayout) findViewById(R.id.login_layout);
        // Setting even a null listener makes the login overlay clickable, so taps on it are
        // consumed and do not reach the strip beneath.
        mLoginLayout.setOnClickListener(null);
        mLoginView = (TextView) findViewById(R.id.login_view);
        mCheckBoxView = (CheckBox) findViewById(R.id.sign_message_check);
        // The toast flag is synced to the stored reminder state before the change listener exists,
        // so this setChecked does not fire it.
        if(ProfileUtil.getSignRemind()) {
            ProfileUtil.setSignShowToast(true);
            mCheckBoxView.setChecked(true);
        } else {
            ProfileUtil.setSignShowToast(false);
            mCheckBoxView.setChecked(false);
        }
        mDouTag = (ImageView) findViewById(R.id.dou_tag);
        mYdouCount = (TextView) findViewById(R.id.number_layout);
        mSignDayCountView = findViewById(R.id.sign_day_count_view);
        mSignDayCountView.setText(Util.getFormatString(mSignDayCount, 0));

        for(int i =0; i < COUNT; i++) {
            mYdFlyViewArray[i] = (TextView) findViewById(mYdFlyIds[i]);
            mYdViewArray[i] = (TextView) findViewById(mYdIds[i]);
            mSignFinishViewArray[i] = (ImageView) findViewById(mSignFinishIds[i]);
            // Completion markers start hidden; initData shows the ones up to tomorrow's slot.
            mSignFinishViewArray[i].setVisibility(GONE);
            mDayViewArray[i] = (TextView) findViewById(mDayIds[i]);
            mHintViewArray[i] = (TextView) findViewById(mHintIds[i]);
        }
        mRightViewLayout = (RelativeLayout) findViewById(R.id.right_view_layout);
        changeSignEntranceView();
    }

    private void initClickListener() {
        // Turning the reminder on needs notifications enabled or the reminder already stored as
        // on. Otherwise the box is reset and a dialog leads to the notification settings. The
        // reset fires this listener again with false, which clears both stored flags.
        mCheckBoxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (Util.isNotificationEnabled(mContext) || ProfileUtil.getSignRemind()) {
                    ProfileUtil.setSignRemind(true);
                    if(mShowShareCardListener != null) {
                        mShowShareCardListener.onSignRemindEnabled();
                    }
                    // The toast is skipped when the box was checked to mirror a reminder that was
                    // already on, as in initView. Unchecking clears the flag, so the next manual
                    // check shows the toast.
                    if(!ProfileUtil.getSignShowToast()) {
                        ToastUtil.show(mContext, "每日上午11点提醒签到");
                    }
                } else {
                    mCheckBoxView.setChecked(false);
                    // The context is cast to Activity here, so the view must be created with an
                    // Activity context.
                    DialogUtil.showMessageConfirmDialog((Activity) mContext, "系统检测到当前消息推送未开启，这样无法收到签到提醒哦~", "去开启", true, true, new OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            if (ButtonClickUtil.isFastDoubleClick(v)) {
                                return;
                            }
                            Util.gotoNotificationSetting(getContext(), "sign");
                            DialogUtil.cancelDialog(v);
                        }
                    });

                }
            } else {
                ProfileUtil.setSignRemind(false);
                ProfileUtil.setSignShowToast(false);
            }
        });
        for(int i = 0; i < COUNT; i ++) {
            // The tag stores the slot index, which onClick reads back to decide where to show a
            // hint.
            mYdViewArray[i].setTag(i);
            mYdViewArray[i].setOnClickListener(this);
        }
        mDayDawView.setOnClickListener(v -> {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            RouterUtil.openSignList("签到页");
        });
        // Tapping the bean counter opens the bean detail page; the fast-double-click guard drops
        // repeated taps.
        mRightViewLayout.setOnClickListener(v -> {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            RouterUtil.openYmallBeanDetail(0);
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        StatisticsUtil.onEvent(mContext, EventContants.getSignEventId(), "签到-其他豆点击");
        // The tag was set in initClickListener, so this is the tapped slot index from 0 to 6.
        setHintLocation((int)v.getTag());
    }

    private void setHintLocation(int position) {
        // Hints only appear once data is loaded, and only on slots that are not an extra prize or
        // have no gift name, so a gift-name label is never replaced.
        if(Util.getCount(mDatas) > 0 && (!mDatas.get(position).isExtraPrize() || TextUtils.isEmpty(mDatas.get(position).getGiftName()))) {
            // Picks an index from 0 to 16 into mHintArray.
            int random = new Random().nextInt(17);
            if (mHintView != null && mHintArray != null && mHintArray.length > 0 && random < 17) {
                mHintViewArray[position].setText(mHintArray[random]);
                mHintViewArray[position].setBackgroundResource(R.drawable.sign_tips_bg);
                mHintViewArray[position].setTextColor(Color.parseColor("#CC9955"));
                mHintViewArray[position].setVisibility(VISIBLE);
                // The text fades from fully opaque to transparent over 2.5 seconds; a later tap
                // restarts it from opaque.
                fromToViewAnimation(mHintViewArray[position], 1.0f, 0.0f, 2500);
            }
        }
    }

    public static void fromToViewAnimation(TextView mHintView, float from, float to, int duration) {
        Animation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setDuration(duration);
        // Fill-after keeps the final alpha once the animation ends, so the view stays transparent
        // while still VISIBLE.
        alphaAnimation.setFillAfter(true);
        mHintView.startAnimation(alphaAnimation);
    }

    @TargetApi(11)
    private void dugDouAnimation(final View startView, final View douView) {
        final Path path = new Path();
        path.moveTo(douView.getLeft(), douView.getTop());
        path.lineTo(mRightViewLayout.getLeft() + mDouTag.getWidth(), mRightViewLayout.getTop() + mDouTag.getHeight());
        mPathMeasure = new PathMeasure(path, false);
        // The animated value is a distance along the path, from 0 to its full length, and
        // getPosTan turns each distance into a point.
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(0, mPathMeasure.getLength()).setDuration(1000);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                ViewHelper.setX(douView, mCurrentPosition[0]);
                // Subtracting half the height centres the view vertically on the path instead of
                // hanging it from its top edge.
                ViewHelper.setY(douView, mCurrentPosition[1] - douView.getHeight() / 2);
            }
        });
        alphaAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled move still reports completion, so the host is not left waiting.
                setShareCallBack();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight ends, today's slot is redrawn as signed. The background changes
                // and the view is resized to 40 by 30 dp.
                mYdViewArray[mPosition].setBackgroundResource(R.drawable.sgin_tu_miao_bg);
                UIUtil.setRelativeLayoutParams(mYdViewArray[mPosition], Util.dpToPixel(mContext, 40), Util.dpToPixel(mContext, 30));
                // The seventh slot uses larger offsets than the others (see initFrame); its stored
                // point moves by 10 dp and 27 dp so the resized view sits in place at the next
                // layout.
                if(mPosition == COUNT -1) {
                    mYdViewPoint[mPosition].x = mYdViewPoint[mPosition].x + Util.dpToPixel(mContext, 10);
                    mYdViewPoint[mPosition].y = mYdViewPoint[mPosition].y + Util.dpToPixel(mContext, 27);
                }
                mHintViewArray[mPosition].setVisibility(GONE);

                if (mSignDayCountView != null) {
                    mYxyDays += 1;
                    mSignDayCountView.setText(Util.getFormatString(mSignDayCount, mYxyDays));
                }
                invalidate();
                // Adds today's beans to the counter before setShareCallBack decides between the
                // done callback and the gift popup.
                updateDouNumber(mDatas.get(mPosition).getYuanDou());
                setShareCallBack();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                startView.setVisibility(View.INVISIBLE);
            }
        });
        alphaAnim.start();

        ValueAnimator scaleValueAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.0F), PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.0F));

        scaleValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scaleX = (float) animation.getAnimatedValue("scaleX");
                float scaleY = (float) animation.getAnimatedValue("scaleY");
                douView.setScaleX(scaleX);
                douView.setScaleY(scaleY);
            }

        });
        scaleValueAnimator.setInterpolator(new LinearInterpolator());
        scaleValueAnimator.setDuration(1200);
        scaleValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleValueAnimator.setTarget(douView);
        scaleValueAnimator.start();
    }

    /**
     * True only when the data is loaded, mPosition is inside the list and today's entry is an
     * extra prize; it picks the bean toast or the gift popup.
     */
    private boolean isShowGiftPop() {
        if(Util.getCount(mDatas) > 0 && (mPosition < mDatas.size())) {
            return mDatas.get(mPosition).isExtraPrize();
        }
        return false;
    }

    /**
     * Adds the earned beans to the shown total, e.g. 120 shown plus 5 gives 125. The success toast
     * is skipped when a gift popup will follow.
     */
    public void updateDouNumber(int douNumber) {
        initRightDouNumber(mCurrentDouNumber + douNumber);
        if(!isShowGiftPop()) {
            ToastUtil.showBeanGetToast(mContext, "签到成功", "" + mDatas.get(mPosition).getYuanDou());
        }
    }

    /**
     * Every slot is placed relative to its bean point, which is a designed dimension scaled by
     * mBgScale. For example, a 1080 px screen and a 360 px designed width give a scale of 3, so a
     * designed left of 20 px becomes x = 60. The other views take fixed dp offsets from that
     * point, and the seventh slot uses its own offsets.
     */
    private void initFrame() {
        mDsWidth = ScreenUtil.getScreenWidth(mContext);
        mBase_w = (int) getResources().getDimension(R.dimen.dou_bg_w);
        mBase_h = (int) getResources().getDimension(R.dimen.dou_bg_h);
        if (mBase_w > 0) {
            mBgScale = (float) mDsWidth / mBase_w;
        }
        // Height keeps the designed aspect ratio, e.g. scale 3 times a 150 px designed height
        // gives 450 px.
        mDsHeight = (int) (mBgScale * mBase_h);

        int[] mYdLeftRes = new int[]{R.dimen.dou_left_1, R.dimen.dou_left_2, R.dimen.dou_left_3, R.dimen.dou_left_4, R.dimen.dou_left_5, R.dimen.dou_left_6, R.dimen.dou_left_7};
        int[] mYdTopRes = new int[]{R.dimen.dou_top_1, R.dimen.dou_top_2, R.dimen.dou_top_3, R.dimen.dou_top_4, R.dimen.dou_top_5, R.dimen.dou_top_6, R.dimen.dou_top_7};

        for(int i = 0; i < COUNT; i++) {
            mYdViewPoint[i] = new Point();
            mYdViewPoint[i].x = getNewPoint((int) mContext.getResources().getDimension(mYdLeftRes[i]));
            mYdViewPoint[i].y = getNewPoint((int) mContext.getResources().getDimension(mYdTopRes[i]));
            mYdFlyViewPoint[i] = new Point();
            // The flying bean starts a few dp to the right of its slot and on the same row.
            mYdFlyViewPoint[i].x = mYdViewPoint[i].x + Util.dpToPixel(mContext, i == COUNT - 1 ? 4 : 5);
            mYdFlyViewPoint[i].y = mYdViewPoint[i].y;
            mSignFinishViewPoint[i] = new Point();
            mSignFinishViewPoint[i].x = mYdViewPoint[i].x + Util.dpToPixel(mContext, i == COUNT - 1 ? 22 : 16);
            mSignFinishViewPoint[i].y = mYdViewPoint[i].y + Util.dpToPixel(mContext, i == COUNT - 1 ? 59 : 32);
            mDayViewPoint[i] = new Point();
            mDayViewPoint[i].x = mYdViewPoint[i].x + Util.dpToPixel(mContext,  i == COUNT - 1 ? 14 : 6);
            mDayViewPoint[i].y = mYdViewPoint[i].y + Util.dpToPixel(mContext,  i == COUNT - 1 ? 69 : 43);
            mSpadePoint[i] = new Point();
            // The spade sits 15 dp left of and 30 dp above the slot it digs, which dugDou applies
            // as margins.
            mSpadePoint[i].x = mYdViewPoint[i].x - Util.dpToPixel(mContext, 15);
            mSpadePoint[i].y = mYdViewPoint[i].y - Util.dpToPixel(mContext, 30);
            mHintPoint[i] = new Point();
            mHintPoint[i].x = mYdViewPoint[i].x - Util.dpToPixel(mContext, 5);
            mHintPoint[i].y = mYdViewPoint[i].y - Util.dpToPixel(mContext, i == COUNT - 1 ? 0 : 15);
        }
    }

    /**
     * Scales a designed pixel value to this screen, truncating toward zero.
     */
    private int getNewPoint(int point) {
        return (int)(mBgScale * point);
    }

    /**
     * 领豆动画
     */
    private void signSpadeAnimation(View hintView, View spadeView) {
        // The first argument gets the translate animation from resources; the second is shaken by
        // startShakeByViewAnim, which then starts the flight.
        hintView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.sign_translate_bg));
        startShakeByViewAnim(hintView, spadeView, 0.95f, 1.0f, 4f, 2000);
    }

    /**
     * 播放抖动动画
     */
    private void startShakeByViewAnim(View hintView, View spadeView, float scaleSmall, float scaleLarge,
            float shakeDegrees, long duration) {
        // Without a view to shake the chain stops here, so the flight, counters and completion
        // callback never run.
        if (spadeView == null) {
            return;
        }
        // The scale grows from 95% to full size over the whole duration. Meanwhile the rotation
        // swings between minus and plus shakeDegrees around the centre. With 2000 ms each swing
        // lasts 200 ms and runs 11 times in alternating direction.
        Animation scaleAnim = new ScaleAnimation(scaleSmall, scaleLarge, scaleSmall, scaleLarge);
        Animation rotateAnim = new RotateAnimation(-shakeDegrees, shakeDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(duration);
        rotateAnim.setDuration(duration / 10);
        rotateAnim.setRepeatMode(Animation.REVERSE);
        rotateAnim.setRepeatCount(10);
        // Passing false lets each child keep its own interpolator.
        AnimationSet animationset = new AnimationSet(false);
        animationset.addAnimation(scaleAnim);
        animationset.addAnimation(rotateAnim);
        animationset.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flight only starts after the whole set ends, so the shake always comes
                // before the move.
                dugDouAnimation(hintView, spadeView);
            }
        });
        spadeView.startAnimation(animationset);
    }

    /**
     * Sets up the strip for one day list. pos is today's slot, douNumber is the current bean total
     * and completedNum is the signed-days count. hintArray holds the random hint texts for taps.
     */
    public void initData(int pos, List<SignData> list, int douNumber, int completedNum, String[] hintArray, String giftDescribe) {
        initGuestLoginView();
        mPosition = pos;
        mDatas = list;
        mHintArray = hintArray;
        mYxyDays = completedNum;
        if(mSignDayCountView != null) {
            mSignDayCountView.setText(Util.getFormatString(mSignDayCount, completedNum));
        }
        if(Util.getCount(mDatas) > 0) {
            int index = getIndex();
            // Each entry i drives slot i. Extra-prize entries get the gift look only outside the
            // last two slots; every non-null entry gets a label, today's or tomorrow's date text,
            // or the generic day number.
            for(int i = 0; i < list.size(); i++) {
                SignData data = list.get(i);
                if(i < list.size() - 2) {
                    if (data != null && data.isExtraPrize()) {
                        mYdViewArray[i].setBackgroundResource(R.drawable.sign_yd_item_bg);
                        mYdFlyViewArray[i].setBackgroundResource(R.drawable.sign_gift);
                        UIUtil.setRelativeLayoutParams(mYdViewArray[i], Util.dpToPixel(mContext, 40), Util.dpToPixel(mContext, 30));
                    }
                }
                if(data != null) {
                    mDayViewArray[i].setText("第" +(i + 1)+ "天");
                    if(TextUtils.equals(data.getDate(), TODAY_KEY)) {
                        mDayViewArray[i].setText(data.getDate());
                    } else if(TextUtils.equals(data.getDate(), TOMORROW_KEY)) {
                        mDayViewArray[i].setText(data.getDate());
                        // Tomorrow's completion marker uses a different image to mark the next day
                        // to sign.
                        mSignFinishViewArray[i].setImageResource(R.drawable.sign_tomorrow_bottom_dot);
                    }
                    // Status 1 marks a signed day: its flying bean is hidden, taps on it stop and
                    // it shows the signed background.
                    if(data.getSignStatus() == 1) {
                        mYdFlyViewArray[i].setVisibility(GONE);
                        mYdViewArray[i].setClickable(false);
                        mYdViewArray[i].setBackgroundResource(R.drawable.sgin_tu_miao_bg);
                    }
                }
                // Markers show through tomorrow's slot. For example, today at index 2 shows
                // markers 0 to 3; with no today entry the index is 0, so markers 0 and 1 show.
                if(i <= index + 1) mSignFinishViewArray[i].setVisibility(VISIBLE);
            }
        }

        initDouAddNumber();
        initRightDouNumber(douNumber);
    }

    /**
     * Returns the first slot whose date equals the today key, or 0 when none matches or the list
     * is empty.
     */
    private int getIndex() {
        int index = 0;
        if(Util.getCountGreaterThanZero(mDatas)) {
            for (int i = 0; i < mDatas.size(); i++) {
                SignData bean = mDatas.get(i);
                if (bean != null && TextUtils.equals(TODAY_KEY, bean.getDate())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Only runs for lists of one to seven entries and stops at the first null entry, leaving later
     * slots unchanged.
     */
    private void initDouAddNumber() {
        int num = Util.getCount(mDatas);
        if(num > 0 && num <= 7) {
            for (int i = 0; i < num; i ++) {
                SignData bean = mDatas.get(i);
                if(bean == null) {
                    return;
                }
                if(!bean.isExtraPrize()) {
                    // Plain bean days show their amount on the flying bean, e.g. "+5". Their hint
                    // is INVISIBLE, so it keeps its space until a tap shows a random hint.
                    mYdFlyViewArray[i].setText("+" + bean.getYuanDou());
                    mHintViewArray[i].setVisibility(INVISIBLE);
                } else if(bean.getSignStatus() == 0 && Util.isNotEmpty(bean.getGiftName())) {
                    mHintViewArray[i].setText(bean.getGiftName());
                    mHintViewArray[i].setVisibility(VISIBLE);
                }
                if(bean.getSignStatus() == 1) {
                    mHintViewArray[i].setVisibility(GONE);
                }
            }
        }
        invalidate();
    }

    /**
     * mCurrentDouNumber changes only when the counter view exists, so later additions in
     * updateDouNumber start from the shown value.
     */
    public void initRightDouNumber(int douNumber) {
        if(mYdouCount != null) {
            mCurrentDouNumber = douNumber;
            mYdouCount.setText(String.valueOf(douNumber));
        }
    }


    /**
     * This fires the checkbox listener, so checking it can still toast or open the notification
     * dialog.
     */
    public void setSignOpen(boolean isOpen) {
        if(mCheckBoxView != null) {
            mCheckBoxView.setChecked(isOpen);
        }
    }

    /**
     * Starts the collect sequence for slot mPosition; initData must have run first. The gift
     * arguments are stored for the popup that setShareCallBack may open once the flight ends.
     */
    public void dugDou(final ComponentModel mComponentModel, final int giftType, final String giftDescribe, final String giftId) {
        mGiftId = giftId;
        mGiftType = giftType;
        mGiftDescribe = giftDescribe;
        this.mComponentModel = mComponentModel;

        mYdFlyViewArray[mPosition].setVisibility(VISIBLE);
        mSignSpadeView.bringToFront();
        mSignSpadeView.setVisibility(VISIBLE);
        // Brings the spade, today's and later slot views, and the hint to the top of the drawing
        // order so the animation draws over the earlier slots.
        for(int i = mPosition; i < COUNT; i ++) {
            mYdViewArray[i].bringToFront();
            mYdFlyViewArray[i].bringToFront();
        }
        mHintView.bringToFront();
        signSpadeAnimation(mSignSpadeView, mYdFlyViewArray[mPosition]);
        // The spade's margins are set after its animation has started, using the spade point
        // computed in initFrame for today's slot.
        if(mPosition < mSpadePoint.length) {
            UIUtil.setRelativeLayoutMargin(mSignSpadeView, mSpadePoint[mPosition].x, mSpadePoint[mPosition].y, 0, 0);
        }
    }

    /**
     * Ends the sign flow. Without an extra prize it reports onSignDone at once; otherwise it shows
     * the gift popup and reports onSignDone when the popup closes. The context is cast to
     * BaseActivity for the popup.
     */
    private void setShareCallBack() {
        if(!isShowGiftPop()) {
            if(mShowShareCardListener != null) {
                mShowShareCardListener.onSignDone();
            }
        } else {
            SignPopWindow signPopWindow = new SignPopWindow((BaseActivity) mContext, mDatas.get(mPosition).getYuanDou(), mComponentModel, mGiftType, mGiftDescribe, mGiftId);
            signPopWindow.setOnFinishListener(new SignPopWindow.OnFinishListener() {
                @Override
                public void onShown() {
                }

                @Override
                public void onClose() {
                    if(mShowShareCardListener != null) {
                        mShowShareCardListener.onSignDone();
                    }
                }
            });
            signPopWindow.showGiftPopup();
        }
    }

    public void setShowShareCardListener(ShowShareCardListener callBack) {
        mShowShareCardListener = callBack;
    }

    /**
     * Bottom edge of the bean counter in parent coordinates, or 0 before the view is bound.
     */
    public int getRightTop() {
        return mRightViewLayout != null ? mRightViewLayout.getTop() + mRightViewLayout.getHeight() : 0;
    }

    public void changeSignEntranceView() {
        if(mDayDawView != null) {
            // Guests do not see the sign list entry.
            mDayDawView.setVisibility(UserInforUtil.isGuest() ? GONE : VISIBLE);
        }
    }

    private void initGuestLoginView() {
        if(mLoginLayout != null && mLoginView != null) {
            // Guests get a login overlay on top of the strip; for signed-in users it is removed
            // with GONE.
            if(UserInforUtil.isGuest()) {
                mLoginLayout.setVisibility(VISIBLE);
                mLoginView.setOnClickListener(new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        StatisticsUtil.onEvent(mContext, "mycoin", "登录按钮点击");
                        RouterUtil.openLoginPageWithFlag(null, true);
                    }
                });
            } else {
                mLoginLayout.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < COUNT; i++) {
            mYdViewArray[i].layout(
                    mYdViewPoint[i].x,
                    mYdViewPoint[i].y, mYdViewPoint[i].x
                            + mYdViewArray[i].getWidth(),
                    mYdViewPoint[i].y
                            + mYdViewArray[i].getHeight());
            mYdFlyViewArray[i].layout(
                    mYdFlyViewPoint[i].x,
                    mYdFlyViewPoint[i].y,
                    mYdFlyViewPoint[i].x
                            + mYdFlyViewArray[i].getWidth(),
                    mYdFlyViewPoint[i].y
                            + mYdFlyViewArray[i].getHeight());
            mSignFinishViewArray[i].layout(
                    mSignFinishViewPoint[i].x,
                    mSignFinishViewPoint[i].y,
                    mSignFinishViewPoint[i].x
                            + mSignFinishViewArray[i].getWidth(),
                    mSignFinishViewPoint[i].y
                            + mSignFinishViewArray[i].getHeight());
            mDayViewArray[i].layout(
                    mDayViewPoint[i].x,
                    mDayViewPoint[i].y,
                    mDayViewPoint[i].x
                            + mDayViewArray[i].getWidth(),
                    mDayViewPoint[i].y
                            + mDayViewArray[i].getHeight());

            mHintViewArray[i].layout(
                    mHintPoint[i].x,
                    mHintPoint[i].y,
                    mHintPoint[i].x
                            + mHintViewArray[i].getWidth(),
                    mHintPoint[i].y
                            + mHintViewArray[i].getHeight());
        }
    }

    /**
     * onSignDone is reported when the sign flow finishes, directly or after the gift popup closes;
     * onSignRemindEnabled is reported when the reminder is switched on.
     */
    public interface ShowShareCardListener {
        void onSignDone();
        void onSignRemindEnabled();
    }

}
