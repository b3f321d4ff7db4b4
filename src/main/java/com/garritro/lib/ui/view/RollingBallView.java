/*
 * Shows a row of overlapping round avatars ending in a fixed icon, and when more avatars are given
 * than fit, rolls the extra ones in one at a time with chained view animations. init loads up to
 * four image URLs into slots 1 to 4 of a five-view list, lays them out right to left and queues
 * the rest. startRollingAnimation runs step1 to step4, each started from an animation-end callback
 * of the one before, and step4 posts step1 again until the queue is empty. The steps share the
 * view list, the queue and margins computed from the dimension resources, so each step relies on
 * the layout the previous one left. clearRollingAnimation, which init calls first, cuts the chain
 * and restores a default layout.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class RollingBallView extends RelativeLayout {
    private static final String TAG = RollingBallView.class.getSimpleName();

    /**
     * Number of avatar slots after the fixed icon; the view list holds this plus one, which is the
     * 5 used in clearRollingAnimation.
     */
    private final static int MAX_CUSTOM_COUNT = 4;      // 小球个数
    /**
     * Milliseconds for a move of mFirstGap; step1 scales longer moves from it so all views move at
     * one speed, and step4 waits half of it before looping.
     */
    private final static long MOVE_GAP_DURATION = 200;      // 球移动动画间隔

    /**
     * Index 0 always holds the fixed icon, because step2 only removes from index 1; indexes 1 to 4
     * hold avatars, and a higher index sits further left.
     */
    private List<CircleImageView> mImageViewList = new ArrayList<>(); // 头像view list
    private int mImageViewWidth = 0, mImageViewHeight = 0, mOverlap = 0, mFirstGap = 0;


    /**
     * Queue of URLs waiting to be rolled in; step2 takes from the front and the cycle stops once
     * it is empty. It is only filled when init gets hasPadding true and more than four URLs, so
     * whenever it is non-empty all four avatar slots are in use.
     */
    private List<String> mUnShowImageList = new ArrayList<>();     // 加载后不显示的图片URL链表

    private int mDashCircleWidth = 0, mDashCircleHeight = 0, mPadding = 0;  // 虚线圈宽、高、四边间距

    private View mDashCircleView = null;

    /**
     * At most MAX_CUSTOM_COUNT; the step methods use it as the index of the leftmost avatar.
     */
    private int mCustomImageCount = 0;               // 默认显示的头像个数，不包含more头像

    /**
     * One shared instance, so clearRollingAnimation can remove it from whichever view step4 posted
     * it on.
     */
    private final Runnable mStep1Runnable = new Runnable() {
        @Override
        public void run() {
            step1();
        }
    };

    public RollingBallView(Context context) {
        this(context, null);
    }

    public RollingBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RollingBallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mImageViewWidth = (int) (context.getResources().getDimension(R.dimen.rolling_ball_view_image_width));
        mImageViewHeight = (int) (context.getResources().getDimension(R.dimen.rolling_ball_view_image_height));

        mDashCircleWidth = (int) (context.getResources().getDimension(R.dimen.rolling_ball_view_dash_circle_width));
        mDashCircleHeight = (int) (context.getResources().getDimension(R.dimen.rolling_ball_view_dash_circle_height));

        mOverlap = (int) (context.getResources().getDimension(R.dimen.rolling_ball_view_image_overlap));
        mFirstGap = (int) (context.getResources().getDimension(R.dimen.rolling_ball_view_image_first_gap));

        // Example: a 60 px circle and a 40 px avatar give mPadding 10, so an avatar at margins
        // (10, 10) is centred in the dash circle at (0, 0); that leftmost slot is where step2
        // grows each new avatar.
        mPadding = (mDashCircleWidth - mImageViewWidth) / 2;

        // Lets moved and scaled avatars, such as the 1.2x growth in step2, draw beyond this
        // layout's bounds.
        setClipToPadding(false);
        setClipChildren(false);

        // Added before the avatars so they draw above it; it stays hidden until step3.
        mDashCircleView = new View(getContext());
        mDashCircleView.setBackgroundResource(R.drawable.rolling_ball_view_dash_circle);
        addView(mDashCircleView);
        UIUtil.setRelativeLayoutParams(mDashCircleView, mDashCircleWidth, mDashCircleHeight, 0, 0, 0, 0);
        mDashCircleView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mDashCircleView, GONE);

        // -- 初始化默认4个头像 本人共5个View
        CircleImageView imageView = new CircleImageView(getContext());
        // A failure to set the icon is only printed, leaving an empty view in slot 0.
        try {
            imageView.setImageResource(R.drawable.rolling_ball_view_last_icon);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        addView(imageView);
        mImageViewList.add(imageView);

        // Later children draw on top, so on a fresh layout each avatar covers the one to its
        // right.
        for (int p = 0; p < MAX_CUSTOM_COUNT; p++) {
            imageView = getImageView();
            addView(imageView);
            mImageViewList.add(imageView);
        }
    }

    private CircleImageView getImageView() {
        CircleImageView imageView = new CircleImageView(getContext());
        imageView.setBorderWidth(1);
        imageView.setBorderColor(SkinCompatResources.getInstance().getColor((R.color.c8)));
        return imageView;
    }


    /**
     * 初始化控件
     *
     * @param dataList   头像列表
     * @param hasPadding 是否有动画
     */
    public void init(List dataList, boolean hasPadding) {
        // Stops any running cycle first, so no pending callback moves views after they are reused
        // below.
        clearRollingAnimation();
        mUnShowImageList.clear();

        mCustomImageCount = 0;
        int count = Util.getCount(dataList);
        // Without padding at most four items are read, so no URLs are queued and nothing can roll.
        if (!hasPadding && count > MAX_CUSTOM_COUNT) {
            count = MAX_CUSTOM_COUNT;
        }
        // 注意列表倒序，最先绘制的最上面，所以逆序
        String url;

        // Walks the data from its last item back, so the last non-null URL goes to slot 1 beside
        // the icon and earlier ones fill slots further left; null URLs take no slot. Example:
        // items A to E with hasPadding true put E, D, C, B in slots 1 to 4 and queue A.
        int index = count - 1;
        int p;
        for (int i = index; i >= 0; i--) {
            url = getImageUrl(dataList.get(i));
            if (url != null) {
                if (mCustomImageCount < MAX_CUSTOM_COUNT) {
                    ImageUtil.displayImage(url, mImageViewList.get(1 + mCustomImageCount), R.drawable.default_head);
                    mCustomImageCount++;
                } else {
                    if (!hasPadding) {
                        break;
                    }
                    // 超出表示达到设定的数量时，把其余人员统一加入到 mUnShowImageList
                    mUnShowImageList.add(url);
                }
            }
        }

        // Counts the icon only when at least one avatar is shown; with no avatars p is 0.
        p = mCustomImageCount > 0 ? mCustomImageCount + 1 : 0;
        LogUtil.i(TAG, "init mCustomImageCount[" + mCustomImageCount + "] imageCount[" + p + "]");


        // Example: 40 px avatars overlapping by 10 with three avatars give p 4 and a width of 4 *
        // 40 - 3 * 10 = 130, plus mFirstGap and both paddings when hasPadding is true, leaving
        // room for the gap step1 opens.
        int width = p * mImageViewWidth - (p - 1) * mOverlap + (hasPadding ? mFirstGap + mPadding * 2 : 0);
        // Without layout params the size is left unset and only the children are placed.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = mImageViewHeight + (hasPadding ? mPadding * 2 : 0);
            setLayoutParams(layoutParams);
        }

        // p becomes the index of the leftmost visible view, and index i is placed (p - i) steps of
        // (width - overlap) from the left: with p 3 and the sizes above, the icon sits at 90 and
        // index 3 at 0.
        p--;
        for (int i = 0; i <= p; i++) {
            CircleImageView imageView = mImageViewList.get(i);
            imageView.setVisibility(VISIBLE);
            int l = (p - i) * (mImageViewWidth - mOverlap);
            UIUtil.setRelativeLayoutParams(imageView, mImageViewWidth, mImageViewHeight, l + (hasPadding ? mPadding : 0), hasPadding ? mPadding : 0, 0, 0);
        }

        // With no avatars p is -1 here, so all five views, the icon included, are hidden.
        for (int i = 1 + p; i <= MAX_CUSTOM_COUNT; i++) {
            mImageViewList.get(i).setVisibility(GONE);
        }
    }

    /**
     * 小球集合开始滚动动画
     */
    public void startRollingAnimation() {
        step1();
    }

    /**
     * 前两个头像右移 mFirstGap，其余头像右移一个头像间隔加 mFirstGap
     */
    private void step1() {
        // This check is what ends the loop that step4 restarts through mStep1Runnable.
        if (mUnShowImageList.size() > 0) {
            // The icon and slot 1 move by mFirstGap only, opening the gap before the icon.
            int count = 2;
            int p = mFirstGap;
            for (int i = 0; i < count; i++) {
                CircleImageView imageView = mImageViewList.get(i);
                // The translation only moves the drawing; fillAfter holds it until the end
                // callback clears it and sets the margins to the same spot, so the view doesn't
                // jump back. Slot 0 with four avatars ends at 4 * (width - overlap) + mFirstGap +
                // mPadding.
                TranslateAnimation animation = new TranslateAnimation(0, p, 0, 0);
                animation.setDuration(MOVE_GAP_DURATION);
                animation.setRepeatCount(0);
                animation.setFillAfter(true);
                final int finalI = i;
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imageView.clearAnimation();
                        UIUtil.setRelativeLayoutMargin(imageView, (mImageViewWidth - mOverlap) * (mCustomImageCount - finalI) + mFirstGap + mPadding, mPadding, 0, 0);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                imageView.startAnimation(animation);
            }

            // 大家一齐运动一步距离
            p = mImageViewWidth - mOverlap + mFirstGap;
            for (int i = count; i <= mCustomImageCount; i++) {
                CircleImageView imageView = mImageViewList.get(i);
                final TranslateAnimation animation = new TranslateAnimation(0, p, 0, 0);
                // Scales the duration by distance to keep one speed: a step of 30 with mFirstGap
                // 15 gives a move of 45 taking 45 * 200 / 15 = 600 ms. mFirstGap must be non-zero,
                // as it divides here.
                animation.setDuration(p * MOVE_GAP_DURATION / mFirstGap);
                animation.setRepeatCount(0);
                animation.setFillAfter(true);
                final int finalI = i;
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imageView.clearAnimation();
                        UIUtil.setRelativeLayoutMargin(imageView, (mImageViewWidth - mOverlap) * (mCustomImageCount + 1 - finalI) + mFirstGap + mPadding, mPadding, 0, 0);

                        // Only the leftmost slot's end starts step2; moves in this loop start
                        // together with one duration.
                        if (finalI == mCustomImageCount) {
                            step2();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                imageView.startAnimation(animation);
            }
        }
    }

    /**
     * 加入新头像
     */
    private void step2() {
        if (mUnShowImageList.size() > 0) {
            // Moves the avatar covered after step1 from slot 1 to the last, leftmost slot; the
            // others shift down one index, matching their new places.
            CircleImageView imageView = mImageViewList.remove(1);
            mImageViewList.add(mCustomImageCount, imageView);

            // Consumes the next queued URL, so each cycle shrinks the queue by one.
            ImageUtil.displayImage(mUnShowImageList.remove(0), imageView, R.drawable.default_head);
            // Raised above the other avatars so its growth isn't covered by a neighbour.
            imageView.bringToFront();
            UIUtil.setRelativeLayoutParams(imageView, mImageViewWidth, mImageViewHeight, mPadding, mPadding, 0, 0);

            // Grows from nothing to 1.2 times its size about its centre over 1000 ms; the nested
            // animation then settles it to full size before step3.
            ScaleAnimation animationOut = new ScaleAnimation(0, (float) 1.2, 0, (float) 1.2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animationOut.setDuration(1000);
            animationOut.setRepeatCount(0);
            animationOut.setFillAfter(true);
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ScaleAnimation animationIn = new ScaleAnimation((float) 1.2, 1, (float) 1.2, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animationIn.setDuration(MOVE_GAP_DURATION);
                    animationIn.setRepeatCount(0);
                    animationIn.setFillAfter(true);
                    animationIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            imageView.clearAnimation();
                            step3();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    imageView.startAnimation(animationIn);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            imageView.startAnimation(animationOut);
        }
    }

    /**
     * 加入散开动画，再集合
     */
    private void step3() {
        long duration = 1000;

        // The circle sits at (0, 0) around the new avatar; the alpha fades it in and back out over
        // 1000 ms each way while the rotation turns it.
        mDashCircleView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mDashCircleView, VISIBLE);

        // false lets each child keep its own interpolator.
        final AnimationSet set = new AnimationSet(false);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(duration);
        alpha.setRepeatCount(1);
        alpha.setFillAfter(true);
        alpha.setRepeatMode(Animation.REVERSE);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        set.addAnimation(alpha);
        set.addAnimation(rotateAnimation);
        alpha.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDashCircleView.clearAnimation();
                mDashCircleView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mDashCircleView, GONE);

                // 重置集合
                step4();
            }
        });

        mDashCircleView.startAnimation(set);
    }

    /**
     * 所有头像集合
     */
    private void step4() {
        // Moves slots 0 to 3 back left by mFirstGap, closing the gap from step1; the new avatar in
        // slot 4 already sits at mPadding. Their final margins equal the layout init gives four
        // avatars with padding.
        for (int i = 0; i < mCustomImageCount; i++) {
            CircleImageView imageView = mImageViewList.get(i);
            TranslateAnimation animation = new TranslateAnimation(0, -mFirstGap, 0, 0);
            animation.setDuration(MOVE_GAP_DURATION);
            animation.setRepeatCount(0);
            animation.setFillAfter(true);
            final int finalI = i;
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    imageView.clearAnimation();
                    UIUtil.setRelativeLayoutMargin(imageView, (mImageViewWidth - mOverlap) * (mCustomImageCount - finalI) + mPadding, mPadding, 0, 0);
                    if (finalI == mCustomImageCount - 1) {
                        // Posts the next cycle on this view after half a move's time; the view at
                        // this index changes each cycle, hence the removal from every view in
                        // clearRollingAnimation.
                        imageView.postDelayed(mStep1Runnable, MOVE_GAP_DURATION / 2);

                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            imageView.startAnimation(animation);
        }
    }

    /**
     * Resets every view to the full four-avatar layout with padding; init then sets the real
     * positions.
     */
    private void clearRollingAnimation() {
        if (Util.getCount(mImageViewList) > 0) {
            for (CircleImageView imageView : mImageViewList) {
                if (imageView != null) {
                    imageView.removeCallbacks(mStep1Runnable);
                    if (imageView.getAnimation() != null) {
                        // Dropping the listener first keeps clearAnimation from running the end
                        // callback, which would start the next step.
                        imageView.getAnimation().setAnimationListener(null);
                    }
                    imageView.clearAnimation();
                }
            }
        }
        if (mDashCircleView != null) {
            mDashCircleView.clearAnimation();
            mDashCircleView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mDashCircleView, GONE);
        }
        // The bound 5 is the list size: the icon plus MAX_CUSTOM_COUNT avatars.
        for (int i = 0; i < 5; i++) {
            CircleImageView imageView = mImageViewList.get(i);
            UIUtil.setRelativeLayoutParams(imageView, mImageViewWidth, mImageViewHeight, (MAX_CUSTOM_COUNT - i) * (mImageViewWidth - mOverlap) + mPadding, mPadding, 0, 0);
        }
    }

    /**
     * init skips null results, so they take no slot.
     */
    public static String getImageUrl(Object info) {
        return InsertUtil.getUserIcon2(info);
    }
}
