/*
 * Renders one day cell of a sign-in strip: the reward amount as "+N", a "今天" or "明天" label, left
 * and right connector lines and a finish icon. Line colours and icons change with whether the day
 * is signed. initChildView finds the child views and builds the spin-and-fade animator. The
 * four-argument setData stores the current time and then runs the shared binding. On today's
 * signed cell the animation plays while a flag read from ProfileUtil is unset; its end or cancel
 * sets that flag and reveals the finish icon.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCardSignData;
import com.garritro.lib.ui.dys.model.group.DySignData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.Util;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 签到元豆样式
 *
 */
public class DySignYdView extends BaseLazyLinearlayout implements DyItemViewBase {
    private ImageView mDySignFinishView;
    private TextView mDyYdView;
    private View mDyYdLeftLine;
    private View mDyYdRightLine;
    private TextView mDyYdDayView;
    private ImageView mDyYdRotationView;
    private AnimatorSet mAnimatorSet;
    //当前时间，用来判断明天
    private DyCardSignData.CurrentTimeData mCurrentTimeData;

    public DySignYdView(Context context) {
        super(context);
        // Zero width with weight 1 lets cells built in code share a row equally; the XML
        // constructors keep the layout's own params.
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public DySignYdView(Context context, AttributeSet set) {
        super(context, set);
    }

    public DySignYdView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_sign_yd_item;
    }

    @Override
    public void initChildView(View view) {
        mDyYdView = (TextView) view.findViewById(R.id.dy_yd_view);
        mDyYdLeftLine = view.findViewById(R.id.dy_yd_left_line);
        mDyYdRightLine = view.findViewById(R.id.dy_yd_right_line);
        mDyYdDayView = (TextView) view.findViewById(R.id.dy_yd_day_view);
        mDyYdRotationView = (ImageView) view.findViewById(R.id.dy_yd_rotation_view);
        mDySignFinishView = (ImageView) view.findViewById(R.id.dy_sign_finish_view);
        // Must run after mDyYdRotationView is found, because the animators target that view, and
        // setData expects mAnimatorSet to be non-null.
        ydFlashAnimator();
    }

    @Override
    public void setData(int index, int size, DyBaseData data) {
        if (null == data) {
            setVisibility(GONE);
        } else {
            if (data instanceof DySignData) {
                setVisibility(VISIBLE);
                // Reset both lines and the finish icon on every bind so a reused cell does not
                // keep the edge or finish state of its last day.
                mDyYdLeftLine.setVisibility(VISIBLE);
                mDyYdRightLine.setVisibility(VISIBLE);
                mDySignFinishView.setVisibility(INVISIBLE);
                DySignData signData = (DySignData) data;
                // A status of 1 is treated as signed; any other parsed value follows the unsigned
                // branches below.
                int signStatus = Util.parseInt(signData.getSignStatus());
                if (signData.getToday()) {
                    //服务端未签到但本地已签到时，按已签到处理
                    if (signStatus == 0 && ProfileUtil.getIsSign()) {
                        signStatus = 1;
                    }
                    mDyYdDayView.setText("今天");
                    // When today is signed the text label hides and the finish icon takes its
                    // place; unsigned today shows the label and hides the icon.
                    mDyYdDayView.setVisibility(signStatus == 1 ? INVISIBLE : VISIBLE);
                    mDySignFinishView.setVisibility(signStatus == 1 ? VISIBLE : INVISIBLE);
                } else {
                    if (null != mCurrentTimeData && !TextUtils.isEmpty(mCurrentTimeData.getCurrentTime())) {
                        // "明天" appears only after a sign-in, by server status or by the local
                        // flag, and only on the cell dated the day after the current time. For
                        // example, once today is signed, the next day's cell reads 明天 while later
                        // cells show no label.
                        if ((signStatus == 1 || ProfileUtil.getIsSign()) && DateTimeUtil.isTomorrow(mCurrentTimeData.getCurrentTime(), signData.getDateTimestamp())) {
                            mDyYdDayView.setText("明天");
                            mDyYdDayView.setVisibility(VISIBLE);
                        } else {
                            mDyYdDayView.setVisibility(INVISIBLE);
                        }
                    } else {
                        mDyYdDayView.setVisibility(INVISIBLE);
                    }
                }

                // An empty amount shows "+0"; an amount of "5" shows "+5".
                if (!TextUtils.isEmpty(signData.getYuandou())) {
                    mDyYdView.setText("+" + signData.getYuandou());
                } else {
                    mDyYdView.setText("+0");
                }

                // The first cell drops its left line and the last drops its right line, so with
                // size 1 both lines are hidden.
                if (index == 0) {
                    mDyYdLeftLine.setVisibility(INVISIBLE);
                }
                if (index == size - 1) {
                    mDyYdRightLine.setVisibility(INVISIBLE);
                }
                if (signStatus == 1) {
                    //签到过
                    mDyYdView.setBackgroundResource(R.drawable.dy_sign_yd_y_bg);
                    mDyYdLeftLine.setBackgroundColor(mContext.getResources().getColor(R.color.dy_sign_line_y_color));
                    if (signData.getToday()) {
                        // Today's signed cell colours its right line like an unsigned line because
                        // the next day is not yet signed; earlier signed days get the signed
                        // colour on both sides.
                        mDyYdRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.dy_sign_line_h_color));
                    } else {
                        mDyYdRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.dy_sign_line_y_color));
                    }
                    if (signData.getToday()) {
                        // The animation plays only while the ProfileUtil flag is unset; the
                        // listener sets it on end or cancel, so later rebinds keep the rotation
                        // view hidden.
                        if ((null != mAnimatorSet) && (!ProfileUtil.isRunningSignAnimator())) {
                            mDyYdRotationView.setVisibility(VISIBLE);
                            mAnimatorSet.start();
                        } else {
                            mDyYdRotationView.setVisibility(INVISIBLE);
                        }
                    } else {
                        mDyYdRotationView.setVisibility(INVISIBLE);
                    }

                } else {
                    mDyYdView.setBackgroundResource(R.drawable.dy_sign_yd_h_bg);
                    if (signData.getToday()) {
                        // An unsigned today still gets a signed-colour left line joining it to the
                        // days before; other unsigned days use the unsigned colour on both sides.
                        mDyYdLeftLine.setBackgroundColor(mContext.getResources().getColor(R.color.dy_sign_line_y_color));
                    } else {
                        mDyYdLeftLine.setBackgroundColor(mContext.getResources().getColor(R.color.dy_sign_line_h_color));
                    }
                    mDyYdRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.dy_sign_line_h_color));
                    mDyYdRotationView.setVisibility(INVISIBLE);
                }

            }
        }
    }

    private void ydFlashAnimator() {
        // Rotates to 810 degrees (270 × 3) while alpha runs 0.5 → 1 → 0, both over 4000 ms, so the
        // icon fades out as it spins.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDyYdRotationView, "rotation", 270f * 3);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mDyYdRotationView, "alpha", 0.5f, 1f, 0f);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(animator).with(animator1);

        mAnimatorSet.setDuration(4000);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancelled run also sets the flag, so the animation is not started again on the
                // next bind.
                ProfileUtil.setRunningSignAnimator(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (null != mDySignFinishView) {
                    // Shows the finish icon once the spin completes.
                    mDySignFinishView.setVisibility(VISIBLE);
                }
                ProfileUtil.setRunningSignAnimator(true);
            }
        });
    }

    /**
     * Left empty; binding goes through the indexed overloads.
     */
    @Override
    public void setData(DyBaseData data) {

    }


    public void setData(int index, int size, DyCardSignData.CurrentTimeData currentTimeData, DyBaseData data) {
        // Stored before delegating because the shared setData reads it for non-today cells.
        this.mCurrentTimeData = currentTimeData;
        setData(index, size, data);
    }
}
