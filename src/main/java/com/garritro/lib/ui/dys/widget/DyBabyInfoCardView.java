/*
 * Shows one of two cards from a DyBabyInfoData: a pregnancy card with a due-date countdown,
 * gestational week text, a progress bar and fetal change details, or a born-baby card with name,
 * sex, age and birth archive details. setData rebinds the views, picks the card from the gestation
 * flag or the user profile, and restores the fold state stored in the data object. Taps then
 * animate the card's height between pixel limits computed in initChildView, using the shared
 * mAnimator. When an animation ends, the new fold state is written back into the data.
 * mUnfoldAnimatorFinish blocks new pregnancy-card toggles while a toggle animation is still
 * running.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.databinding.DyBabyCardViewBinding;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyBabyInfoData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 宝宝信息卡片视图
 */
public class DyBabyInfoCardView extends BaseLazyLinearlayout<DyBabyCardViewBinding> implements DyItemViewBase {

    private static final String TAG = DyBabyInfoCardView.class.getSimpleName();
    public static final String NEED_UNFOLD_KEY = "needUnfold";

    /**
     * Sex codes matched by getSex: "1" gives the boy label, "2" gives the girl label, and any
     * other value gives the unknown label.
     */
    private static final String BABY_MALE = "1";
    private static final String BABY_FEMALE = "2";
    /**
     * 动画控件高度
     */
    private static final int MAX_BABY_CHANGE_BG_HEIGHT = 172;
    /**
     * Expanded height in dp of the born-baby card, used by showBabyMoreView and initBabyInfoView.
     * The 172 dp constant above is the expanded height of the pregnancy card.
     */
    private static final int MAX_BABY_CHANGE_BG_BIRTH_HEIGHT = 147;
    /**
     * Collapsed height in dp, shared by the pregnancy card and the born-baby card.
     */
    private static final int MIN_BABY_CHANGE_BG_HEIGHT = 36;

    /**
     * 宝宝身高/体重/内容变化
     */
    private TextView mBodyLengthView, mBodyWeightView, mBabyContentView;

    /**
     * 宝宝出生啦按钮
     */
    private ImageView mSwitchBtn;

    /**
     * 宝宝身体变化图片
     */
    private RoundCornerImageView mBodyChangeImageView;

    /**
     * 孕妇卡片的容器布局
     */
    private RelativeLayout mPregnancyLayout;

    /**
     * 宝宝出生信息卡片的容器
     */
    private RelativeLayout mRecParentingView;

    /**
     * 控制卡片的收起和展开动画
     */
    private ValueAnimator mAnimator;

    /**
     * 宝宝信息展开之后下部分的信息容器
     */
    private RelativeLayout mBabyMoreLayout;

    /**
     * 宝宝头部信息布局
     */
    private RelativeLayout mBabyTopLayout;

    /**
     * 孕期的百分比，胎宝宝图片和更多宝宝更多信息的上下线
     */
    private View mLineView;

    /**
     * 宝宝信息展开，收起状态时候显示文字
     */
    private TextView mBabyInfoShow;

    /**
     * 孕周信息布局，点击展开或收起孕期卡片
     */
    private RelativeLayout mGestationalWeeksLayout;

    /**
     * 标记孕期卡片是否展开
     */
    private boolean isUnfold;

    /**
     * 控制卡片打开动画的时候点击快速收起的问题
     */
    private boolean mUnfoldAnimatorFinish = true;

    /**
     * 孕周文本控件
     */
    private TextView mGestationalWeeksView;

    /**
     * 孕期进度条控件
     */
    private SeekBar mProgressbar;

    /**
     * 宝宝的名字和生日显示控件
     */
    private BaseTextView mBabyNameView, mBirthdayView;

    /**
     * 更多孕周和更多宝宝信息更多宝宝生日控件
     */
    private TextView mBabyMoreBirthdayView;
    /**
     * Birth archive rows (date, weight, delivery type, birth week), written only by
     * initBabyMoreInfo.
     */
    private TextView mBabyBirthView, mBabyWeightView, mBabyWeekView, mBabyParturitionView;

    /**
     * Latest data passed to setData. Its unfold flag holds the persisted fold state, which each
     * animation sets when it ends. It stays null until setData receives a DyBabyInfoData, so the
     * click and animation code checks it first.
     */
    private DyBabyInfoData mDyBabyInfoData;

    /**
     * Fetal change data from the latest pregnancy binding. When it is null, tapping the image does
     * nothing.
     */
    private DyBabyInfoData.BabyChangeData mTireBabyData;

    /**
     * 限制卡片展开之后的最大高度
     */
    private int mMaxBabyChangeViewHeight;
    /**
     * Pixel values of the dp constants, filled once in initChildView. The fixed-height layout code
     * and both animations read them.
     */
    private int mMaxBabyChangeBirthViewHeight;

    /**
     * 限制卡片收起之后的最小高度
     */
    private int mMinBabyChangeViewHeight;

    /**
     * Every constructor only delegates to the base layout. View fields stay null until initElement
     * assigns them.
     */
    public DyBabyInfoCardView(Context context) {
        super(context);
    }

    public DyBabyInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyBabyInfoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * xml根布局
     */
    @Override
    public int getRootViewIds() {
        // Layout that backs DyBabyCardViewBinding, which the card reads through dataBinding.
        return R.layout.dy_baby_card_view;
    }

    /**
     * 孕周展开和收起动画
     */
    private void isUnfoldMoreView(boolean fromCreate, final boolean isUnfold) {
        // With fromCreate true, the final expanded or collapsed state is applied at once; setData
        // uses this path. Otherwise the height is animated. The state is stored first, so the
        // header's next tap toggles from the new value. The header accepts taps only while
        // collapsed, because setClickable(false) stops touch clicks once the card is expanded.
        this.isUnfold = isUnfold;
        mGestationalWeeksLayout.setClickable(!isUnfold);
        // This one params object is reused by the update listener, which overwrites its height on
        // every frame.
        LinearLayout.LayoutParams layoutParam = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (fromCreate) {
            Log.e(TAG, "是否展开" + isUnfold);
            mPregnancyLayout.setBackgroundResource(R.drawable.shape_corner6_with_ff9b85_to_ff8888_bg);
            // The week text's top margin is 12 dp when expanded and 8 dp when collapsed. The
            // switch button's top margin is 10 dp when expanded and 6 dp when collapsed. Both use
            // 15 dp of side margin.
            UIUtil.setRelativeLayoutMargin(mGestationalWeeksView, ScreenUtil
                            .dip2px(mContext, 15),
                    ScreenUtil.dip2px(mContext, (isUnfold ? 12 : 8)), 0, 0);
            UIUtil.setRelativeLayoutMargin(mSwitchBtn, 0,
                    ScreenUtil.dip2px(mContext, (isUnfold ? 10 : 6)), ScreenUtil.dip2px(mContext, 15), 0);
            if (isUnfold) {
                mGestationalWeeksView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                // A collapsed card shows an open icon to the right of the week text. Expanding
                // removes it.
                Drawable bottomDrawable = getResources().getDrawable(R.drawable.dy_baby_open_icon);
                mGestationalWeeksView.setCompoundDrawablesWithIntrinsicBounds(null, null, bottomDrawable, null);
                mGestationalWeeksView.setCompoundDrawablePadding(5);
            }
            updateGifView(isUnfold);
            mProgressbar.setVisibility(isUnfold ? View.VISIBLE : View.INVISIBLE);
            // Snaps the height straight to its limit without animation: the expanded pregnancy
            // height or the shared collapsed height.
            layoutParam.height = isUnfold ? mMaxBabyChangeViewHeight : mMinBabyChangeViewHeight;
            mPregnancyLayout.setLayoutParams(layoutParam);
            mLineView.setVisibility(isUnfold ? View.VISIBLE : View.GONE);
        } else {
            // The start and end values follow the direction. Expanding runs from the collapsed
            // height to the expanded height, and collapsing runs the reverse.
            final int[] values = {isUnfold ? mMinBabyChangeViewHeight : mMaxBabyChangeViewHeight, isUnfold ?
                    mMaxBabyChangeViewHeight : mMinBabyChangeViewHeight};
            // 设置动画的运动范围
            mAnimator = ValueAnimator.ofInt(values);
            // 设置动画的监听，获得当前值并实时修改显示区域的高度，实现渐变效果
            mAnimator.addUpdateListener(animation -> {
                // Writes each interpolated height into the shared params. requestLayout makes the
                // parent measure the card again, so the card visibly grows or shrinks.
                int currentValue = (int) animation.getAnimatedValue();
                layoutParam.height = currentValue;
                mPregnancyLayout.setLayoutParams(layoutParam);
                mPregnancyLayout.requestLayout();
            });
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancel (setData cancels any running animator) clears the busy flag, so
                    // header taps are accepted again.
                    mUnfoldAnimatorFinish = true;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Marks a toggle as running, which blocks header taps. When expanding, the
                    // expanded styling is applied at the start so the content is in place while
                    // the card grows. Inside this branch isUnfold is true, so the margins resolve
                    // to 12 dp and 10 dp.
                    mUnfoldAnimatorFinish = false;
                    if (isUnfold) {
                        mPregnancyLayout.setBackgroundResource(R.drawable.shape_corner6_with_ff9b85_to_ff8888_bg);
                        UIUtil.setRelativeLayoutMargin(mGestationalWeeksView, ScreenUtil.dip2px(mContext, 15),
                                ScreenUtil.dip2px(mContext, (isUnfold ? 12 : 8)), 0, 0);
                        UIUtil.setRelativeLayoutMargin(mSwitchBtn, 0, ScreenUtil.dip2px(mContext, (isUnfold ? 10 :
                                        6)),
                                ScreenUtil.dip2px(mContext, 15), 0);
                        mGestationalWeeksView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    // The progress bar and the gif image switch at the start in both directions.
                    // The collapsed gif is used while shrinking.
                    mProgressbar.setVisibility(isUnfold ? View.VISIBLE : View.INVISIBLE);
                    updateGifView(isUnfold);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Collapse margins are applied only after the card has finished shrinking. The
                    // fold state is saved into the data, so the next setData with this object
                    // restores it through the fromCreate path. Finally the busy flag is cleared.
                    mPregnancyLayout.setBackgroundResource(R.drawable.shape_corner6_with_ff9b85_to_ff8888_bg);
                    if (!isUnfold) {
                        UIUtil.setRelativeLayoutMargin(mGestationalWeeksView, ScreenUtil.dip2px(mContext, 15),
                                ScreenUtil.dip2px(mContext, 8), 0, 0);
                    }
                    UIUtil.setRelativeLayoutMargin(mSwitchBtn, 0, ScreenUtil.dip2px(mContext, (isUnfold ? 10 :
                                    6)),
                            ScreenUtil.dip2px(mContext, 15), 0);
                    if (mDyBabyInfoData != null) {
                        mDyBabyInfoData.setUnfold(isUnfold);
                    }
                    mUnfoldAnimatorFinish = true;
                    mLineView.setVisibility(isUnfold ? View.VISIBLE : View.GONE);
                }
            });
            // Each toggle takes 500 ms.
            mAnimator.setDuration(500);
            mAnimator.start();
        }
    }

    /**
     * 显示宝宝出生信息
     */
    private void showBabyMoreView() {
        // Only expands the born-baby card, animating it from the collapsed height to the born-baby
        // expanded height. No collapse animation exists for this card.
        StatisticsUtil.onEvent(getContext(), "home", "宝宝出生信息卡片点击展开");
        LinearLayout.LayoutParams layoutParam = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // Margins are zeroed because this params object replaces the card's layout params on every
        // frame.
        layoutParam.setMargins(0, 0, 0, 0);
        mAnimator = ValueAnimator.ofInt(mMinBabyChangeViewHeight, mMaxBabyChangeBirthViewHeight);
        // 设置动画的监听，获得当前值并实时修改显示区域的高度，实现渐变效果
        mAnimator.addUpdateListener(animation -> {
            int currentValue = (int) animation.getAnimatedValue();
            layoutParam.height = currentValue;
            mRecParentingView.setLayoutParams(layoutParam);
            mRecParentingView.requestLayout();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Switches to the expanded content before growing. The second argument, true,
                // keeps initBabyInfoView from setting a fixed height, so the animator alone
                // controls it.
                initBabyInfoView(true, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Saves the expanded state and reveals the detail section, tips text and divider
                // once the full height is reached.
                if (mDyBabyInfoData != null) {
                    mDyBabyInfoData.setUnfold(true);
                }
                mBabyMoreLayout.setVisibility(View.VISIBLE);
                mBabyInfoShow.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
            }
        });
        mAnimator.setDuration(500);
        mAnimator.start();
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initChildView(View root) {
        // Heights are converted to pixels once here. setData, initBabyInfoView and both animations
        // assume these fields are filled.
        mMaxBabyChangeViewHeight = Util.dpToPixel(mContext, MAX_BABY_CHANGE_BG_HEIGHT);
        mMaxBabyChangeBirthViewHeight = Util.dpToPixel(mContext, MAX_BABY_CHANGE_BG_BIRTH_HEIGHT);
        mMinBabyChangeViewHeight = Util.dpToPixel(mContext, MIN_BABY_CHANGE_BG_HEIGHT);

        // Fields must be bound before listeners are attached to them below.
        initElement();

        // Ignores fast repeated taps. Guests are sent to registration; other users get a
        // statistics event and the baby info screen.
        dataBinding.switchBtn.setOnClickListener(view -> {
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                if (UserInforUtil.isGuest()) {
                    RouterUtil.openRegisterDefault(true);
                } else {
                    StatisticsUtil.onEvent(mContext, EventContants.getBabyCardEventId(), "宝宝出生啦按钮点击");
                    openMineBabyInfoActivity(mContext);
                }
            }
        });

        // Tapping the fetal change text logs an event and opens the pregnancy baby-change page. It
        // has no double-tap filter.
        dataBinding.babyChangeContent.setOnClickListener(view -> {
            StatisticsUtil.onEvent(mContext, EventContants.getBabyCardEventId(), "胎宝宝变化文字点击");
            RouterUtil.openPregnantBabyChange();
        });

        // Toggles the pregnancy card only when no toggle animation is running, passing the
        // opposite of the current state.
        mGestationalWeeksLayout.setOnClickListener(view -> {
            if (mUnfoldAnimatorFinish) {
                isUnfoldMoreView(false, !isUnfold);
            }
        });

        mBodyChangeImageView.setOnClickListener(view -> {
            // Previews the small image when there is no network and the large image otherwise. It
            // needs fetal data from a pregnancy binding.
            if (null != mTireBabyData && !ButtonClickUtil.isFastDoubleClick(view)) {
                StatisticsUtil.onEvent(getContext(), "preg_home", "胎宝宝变化图片点击");
                RouterUtil.openPhotoPreviewSingle(!Util.hasNetwork(getContext()) ?
                        mTireBabyData.getSmallImg() :
                        mTireBabyData.getLargeImg());
            }
        });

        // Both the born-baby header and the whole born-baby card route taps to babyCardClick.
        mBabyTopLayout.setOnClickListener(view -> babyCardClick(view));

        mRecParentingView.setOnClickListener(view -> babyCardClick(view));

    }

    /**
     * The first tap on a collapsed born-baby card expands it. Once expanded, a tap follows the
     * archive's skip model, if there is one. Nothing happens before data is set or on a fast
     * repeated tap.
     */
    private void babyCardClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        if (mDyBabyInfoData != null) {
            if (!mDyBabyInfoData.isUnfold()) {
                showBabyMoreView();
            } else {
                if (mDyBabyInfoData.getArchives() != null && mDyBabyInfoData.getArchives()
                        .getSkipModel() != null) {
                    StatisticsUtil.onEvent(getContext(), "home", "宝宝出生信息卡片点击进入");
                    ComponentModelUtil.openSkipFromJson(mContext, mDyBabyInfoData.getArchives()
                            .getSkipModel());
                }
            }
        }
    }

    /**
     * 初始化胎宝宝信息
     */
    private void initTireBabyView(DyBabyInfoData.BabyChangeData babyChangeData) {
        // Stores the data for the image click handler. Each text is written only when its field is
        // non-empty, so an empty field keeps text from an earlier binding. For example, a height
        // of "45" shows as "45cm". Null data clears all three texts and the image.
        mTireBabyData = babyChangeData;
        if (null != babyChangeData) {
            if (!TextUtils.isEmpty(babyChangeData.getHeight())) {
                mBodyLengthView.setText(babyChangeData.getHeight() + "cm");
            }
            if (!TextUtils.isEmpty(babyChangeData.getWeight())) {
                mBodyWeightView.setText(babyChangeData.getWeight() + "g");
            }
            if (!TextUtils.isEmpty(babyChangeData.getContent())) {
                mBabyContentView.setText(babyChangeData.getContent());
            }
            ImageUtil.displayImage(babyChangeData.getSmallImg(), mBodyChangeImageView, R.drawable.home_not_image_bg);
        } else {
            mBodyLengthView.setText("");
            mBodyWeightView.setText("");
            mBabyContentView.setText("");
            mBodyChangeImageView.setBackgroundResource(R.drawable.transparent);
            mBodyChangeImageView.setImageDrawable(null);
        }

    }

    /**
     * 初始化所有控件
     */
    private void initElement() {
        // Caches the binding's children in fields. Both initChildView and every setData call it,
        // and repeating the assignment is harmless.
        mGestationalWeeksView = dataBinding.gestationalWeeksView;
        mProgressbar = dataBinding.progressbar;
        mBodyLengthView = dataBinding.bodyLengthView;
        mBodyWeightView = dataBinding.bodyWeightView;
        mBodyChangeImageView = dataBinding.image;
        mBabyContentView = dataBinding.babyContentView;
        mSwitchBtn = dataBinding.switchBtn;

        mPregnancyLayout = dataBinding.recPregnancyLayout;
        mBabyNameView = dataBinding.babyNameView;
        mBirthdayView = dataBinding.birthdayView;

        mRecParentingView = dataBinding.recParentingView;
        mGestationalWeeksLayout = dataBinding.gestationalWeeksLayout;
        mBabyInfoShow = dataBinding.babyInfoShow;

        mBabyMoreLayout = dataBinding.babyMoreLayout;
        mBabyMoreBirthdayView = dataBinding.babyMoreBirthdayView;

        mBabyBirthView = dataBinding.babyBirthView;
        mBabyWeightView = dataBinding.babyWeightView;
        mBabyParturitionView = dataBinding.babyParturitionView;
        mBabyWeekView = dataBinding.babyWeekView;
        mBabyTopLayout = dataBinding.babyTopLayout;
        mLineView = dataBinding.lineView;

    }

    /**
     * 宝宝信息展开和收起
     */
    private void initBabyInfoView(boolean nowTimeToBirthTimeMills, boolean isUnfold) {
        // The first flag picks the expanded or collapsed layout. The second flag, when true, means
        // an animation controls the height, so no fixed height is set. Without data nothing
        // changes.
        if (mDyBabyInfoData == null) {
            return;
        }
        // Age text built from the birthday timestamp and the current time. For a preterm baby with
        // the premature option on, a corrected-age suffix is appended in full-width brackets.
        String birthTime = BabyDateUtil.getCenterBabyBirthday(Util.parseLong(mDyBabyInfoData.getBirthday()),
                System.currentTimeMillis());
        if (BabyDateUtil.isPretermInfant() && UserInforUtil.getPrematureOpen()) {
            birthTime = birthTime + "（" + (BabyDateUtil.isCorrectionMonth() ? "矫正月龄：" : "矫正胎龄：") + BabyDateUtil
                    .getCorrectionMonths() + "）";
        }
        // Expanded layout: a 20 sp name, the sex label in the birthday slot, and the age moved
        // into the detail section.
        if (nowTimeToBirthTimeMills) {
            mBabyNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mBirthdayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Sets a fixed expanded height only outside an animation, for example when setData
            // restores a saved expanded state.
            if (!isUnfold) {
                UIUtil.setLinearLayoutParams(mRecParentingView, ViewGroup.LayoutParams
                        .MATCH_PARENT, mMaxBabyChangeBirthViewHeight, 0, 0, 0, 0);
            }
            UIUtil.setRelativeLayoutMargin(mBabyTopLayout, Util.dpToPixel(mContext, 15), Util.dpToPixel(mContext, 15),
                    Util.dpToPixel(mContext, 15), 0);
            mBabyMoreLayout.setVisibility(View.VISIBLE);
            mBabyInfoShow.setVisibility(View.VISIBLE);
            if (mDyBabyInfoData != null) {
                mBirthdayView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mBirthdayView.setText(getSex(mDyBabyInfoData.getSex()));
                if (Util.isNotEmpty(birthTime)) {
                    mBabyMoreBirthdayView.setText(birthTime);
                }
                // The archive tips replace the hint text only when they are non-empty. Otherwise
                // the hint keeps its earlier text.
                if (mDyBabyInfoData.getArchives() != null && Util.isNotEmpty(mDyBabyInfoData
                        .getArchives().getTips
                        ())) {
                    mBabyInfoShow.setText(mDyBabyInfoData.getArchives().getTips());
                }
            }
        } else {
            // Collapsed layout: a 17 sp name, the collapsed height, the detail section hidden, and
            // the age shown next to the name with a right arrow icon.
            mBabyNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mBirthdayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            UIUtil.setLinearLayoutParams(mRecParentingView, ViewGroup.LayoutParams
                    .MATCH_PARENT, mMinBabyChangeViewHeight);
            UIUtil.setRelativeLayoutMargin(mBabyTopLayout, Util.dpToPixel(mContext, 15), Util.dpToPixel(mContext, 8),
                    0, 0);
            mBabyMoreLayout.setVisibility(View.GONE);
            mBabyInfoShow.setVisibility(View.INVISIBLE);
            // If the age text is empty, both birthday views keep their earlier text and icon.
            if (Util.isNotEmpty(birthTime)) {
                Drawable bottomDrawable = getResources().getDrawable(R.drawable.baby_card_right_icon);
                mBirthdayView.setCompoundDrawablesWithIntrinsicBounds(null, null, bottomDrawable, null);
                mBirthdayView.setCompoundDrawablePadding(9);
                mBirthdayView.setText(birthTime);
                mBabyMoreBirthdayView.setText(birthTime);
            }
        }
        // The divider is shown only in the expanded layout.
        mLineView.setVisibility(nowTimeToBirthTimeMills ? View.VISIBLE : View.GONE);

    }

    /**
     * 初始化宝宝更多信息
     *
     * @param birthday     生日
     * @param weight       体重
     * @param delivery     分娩方式
     * @param gestationTxt 出生孕周
     */
    private void initBabyMoreInfo(String birthday, String weight, String delivery, String gestationTxt) {
        // Each row falls back to the unknown label when Util.isNotEmpty rejects its value.
        mBabyBirthView.setText("出生日期：" + (Util.isNotEmpty(birthday) ? birthday : "未知"));
        mBabyWeightView.setText("出生体重：" + (Util.isNotEmpty(weight) ? weight : "未知"));
        mBabyParturitionView.setText("分娩方式：" + (Util.isNotEmpty(delivery) ? delivery : "未知"));
        mBabyWeekView.setText("出生孕周：" + (Util.isNotEmpty(gestationTxt) ? gestationTxt : "未知"));
    }

    @Override
    public void setData(DyBaseData data) {
        // Null data hides the card. Data of any other type is ignored without changing the view.
        if (data == null) {
            setVisibility(View.GONE);
        } else if (data instanceof DyBabyInfoData) {
            try {
                // Rebinds the fields and cancels a running animation, so its listeners cannot
                // overwrite the state built below.
                initElement();
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDyBabyInfoData = (DyBabyInfoData) data;
                // Shows the pregnancy card when the gestation field parses to 1 or the profile
                // says pregnant. Otherwise the born-baby card is shown.
                if (Util.parseInt(mDyBabyInfoData.getGestation()) == 1 || ProfileUtil.isPregnant(mContext)) {
                    // When the expected date does not parse to a positive value, the stored baby
                    // birthday timestamp is used instead.
                    long expectedTimeMills = Util.parseLong(mDyBabyInfoData.getExpectedDate());
                    if (expectedTimeMills <= 0) {
                        expectedTimeMills = UserInforUtil.getBabyBirthdayTimestamp();
                    }
                    // Both times are cut to day start and divided by 86,400,000 ms, so the
                    // difference counts whole days. For example, a due date ten days ahead gives
                    // daysLeft 10.
                    long nowDayTime = BabyDateUtil.getDayStartTime(System.currentTimeMillis());
                    expectedTimeMills = BabyDateUtil.getDayStartTime(expectedTimeMills);
                    // 按天数计算（一天的毫秒数）
                    long daysLong = (expectedTimeMills / 86400000L) - (nowDayTime / 86400000L);
                    int daysLeft = (int) daysLong;
                    mRecParentingView.setVisibility(View.GONE);
                    mPregnancyLayout.setVisibility(View.VISIBLE);
                    mProgressbar.setEnabled(false);
                    // 280 days is the full pregnancy term. The countdown text clamps its number
                    // into 0 to 280, so an overdue date shows 0.
                    int daysTotal = 280;
                    String text = String.format(Locale.getDefault(), "距预产期还有%d天", daysLeft < 0 ? 0 : daysLeft > daysTotal
                            ? daysTotal : daysLeft);
                    // Integer math: 70 days left gives 100 - 7000/280 = 75. Ten days overdue gives
                    // 100 - (-3) = 103, which is out of range and becomes 100. With 300 days left,
                    // the result is -7, which also becomes 100, but the more-than-280 branch below
                    // sets the progress to 0 anyway.
                    int percentage = 100 - daysLeft * 100 / daysTotal;
                    if (percentage < 0 || percentage > 100) {
                        percentage = 100;
                    }
                    // Days already passed. At 28 or more days past the due date (passedDays of 308
                    // or more), only the countdown text is shown, without a week label.
                    int passedDays = daysTotal - daysLeft;
                    if (passedDays >= daysTotal + 28) {
                        mGestationalWeeksView.setText("孕期（" + text + "）");
                        mProgressbar.setProgress(percentage);
                        mProgressbar.setSecondaryProgress(percentage);
                    } else {
                        // A due date more than 280 days ahead shows a zero-day label and empty
                        // progress.
                        if (daysLeft > daysTotal) {
                            mGestationalWeeksView.setText("孕0天（" + text + "）");
                            mProgressbar.setProgress(0);
                            mProgressbar.setSecondaryProgress(0);
                        } else {
                            // Splits the days into weeks and days. For example, 45 days gives 6
                            // weeks and 3 days, and 210 days gives exactly 30 weeks. When weeks is
                            // 0, a day-only format is used, so 5 days shows as 5 days and 0 days
                            // shows as 0 days.
                            int weeks = passedDays / 7;
                            int days = passedDays % 7;
                            String weekText;
                            if (days == 0) {
                                weekText = weeks == 0 ? String.format(Locale.getDefault(), "孕%d天", weeks) : String
                                        .format(Locale.getDefault(), "孕%d周", weeks);
                            } else {
                                weekText = (weeks == 0 ? String.format(Locale.getDefault(), "孕%d天", days) : String
                                        .format(Locale.getDefault(), "孕%d周%d天", weeks, days));
                            }
                            mGestationalWeeksView.setText(weekText + "（" + text + "）");
                            mProgressbar.setProgress(percentage);
                            mProgressbar.setSecondaryProgress(percentage);
                        }
                    }
                    // 初始化孕妇胎宝宝变化信息
                    DyBabyInfoData.BabyChangeData babyChangeData = mDyBabyInfoData.getBabychange();
                    // Null fetal data clears the change texts and the image.
                    initTireBabyView(babyChangeData);
                    // 孕期是否展开
                    isUnfoldMoreView(true, mDyBabyInfoData.isUnfold());
                    // 控制宝宝出生啦按钮是否显示
                    if (BabyDateUtil.isGreaterWeeks(false)) {
                        mSwitchBtn.setVisibility(View.VISIBLE);
                    } else {
                        mSwitchBtn.setVisibility(View.GONE);
                    }
                } else {
                    // 初始化宝宝出生信息的背景
                    GifDrawable baseBgGif = new GifDrawable(getResources(), R.drawable.dy_baby_m_bg);
                    // The born-baby background gif is decoded again on every binding. A decode
                    // failure jumps to the catch below, leaving the card partly updated.
                    dataBinding.babySmView.setImageDrawable(baseBgGif);
                    mRecParentingView.setVisibility(View.VISIBLE);
                    mPregnancyLayout.setVisibility(View.GONE);
                    // Restores the saved fold state directly. The second argument, false, makes an
                    // expanded state set the fixed born-baby expanded height.
                    initBabyInfoView(mDyBabyInfoData.isUnfold(), false);
                    // An empty baby name falls back to the generic baby label.
                    if (! TextUtils.isEmpty(mDyBabyInfoData.getBabyname())) {
                        mBabyNameView.setText(mDyBabyInfoData.getBabyname());
                    } else {
                        mBabyNameView.setText("宝宝");
                    }
                    // Resets every archive row to unknown first, so values from an earlier binding
                    // do not remain when archives is null.
                    initBabyMoreInfo("", "", "", "");
                    DyBabyInfoData.Archives archives = mDyBabyInfoData.getArchives();
                    if (archives != null) {
                        initBabyMoreInfo(archives.getBirthday(), archives.getWeight(), archives.getDeliveryType(),
                                        archives.getWeek());
                    }
                }
            } catch (Throwable e) {
                // Any failure, including gif loading, is only printed. Views changed before the
                // failure keep their new state.
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新Gif图动画的资源
     */
    private void updateGifView(boolean isUnfold) {
        // Expanded cards show a static image at 84 by 65 dp. Collapsed cards decode a new animated
        // gif at 74 by 36 dp. Decode errors are printed and the old image stays.
        try {
            if (isUnfold) {
                dataBinding.gestationalGifView.setImageResource(R.drawable.dy_g_right_bg);
                UIUtil.setRelativeLayoutParams(dataBinding.gestationalGifView, Util.dpToPixel(mContext, 84), Util
                        .dpToPixel(mContext, 65));
            } else {
                GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.dy_gestational_icon);
                dataBinding.gestationalGifView.setImageDrawable(gifDrawable);
                UIUtil.setRelativeLayoutParams(dataBinding.gestationalGifView, Util.dpToPixel(mContext, 74), Util
                        .dpToPixel(mContext, 36));
            }
        } catch (Throwable w) {
            w.printStackTrace();
        }
    }

    /**
     * Static, so the switch button handler and other callers can open the baby info screen without
     * an instance.
     */
    public static void openMineBabyInfoActivity(Context context) {
        InsertUtil.openBabyInfo(context);
    }

    /**
     * Null or empty codes and unknown codes all return the unknown label.
     */
    public static String getSex(String babySex) {
        if (Util.isNotEmpty(babySex)) {
            switch (babySex) {
                case BABY_MALE:
                    return "男孩";
                case BABY_FEMALE:
                    return "女孩";
            }
        }
        return "未知";
    }
}
