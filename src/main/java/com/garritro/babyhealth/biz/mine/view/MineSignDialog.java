/*
 * Shows a full-screen sign-in dialog. onCreate binds the views, and the caller fills the day and
 * bean counts through showSignResult. Pressing the sign button posts a sign request. On a success
 * carrying data with isAdd set, it marks the profile as signed, posts a SignEvent, records
 * statistics and plays an animation. The animation shrinks the content height, then pulses the
 * bean counter, and about three seconds later dismisses the dialog. Tapping the backdrop or the
 * close icon dismisses it at once.
 */
package com.garritro.babyhealth.biz.mine.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.YdNumberView;
import com.garritro.biz.home.SignEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.sign.SignRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * @description 我的签到dialog.
 */
public class MineSignDialog extends Dialog {
    public static final String SIGN_TAG = "_sign_";

    /**
     * The start and end heights, in dp, of the content shrink animation.
     */
    private static final int EXPANDED_HEIGHT_DP = 320;
    private static final int COLLAPSED_HEIGHT_DP = 88;

    private RelativeLayout mSignDialogLayout;
    private RelativeLayout mContentLayout;
    private ImageView mCloseIv;
    private ImageView mFlyYdIv;
    private ImageView mCenterIv;
    private YdNumberView mDayView;
    private TextView mYdCountTv;
    private TextView mSignBtn;
    private TextView mSuccessTv;
    /**
     * Holds bonus plus total from showSignResult. It is shown once the shrink animation ends.
     */
    private int mTotalYd;

    public MineSignDialog(@NonNull Context context) {
        super(context);
    }

    public MineSignDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MineSignDialog(@NonNull Context context, boolean cancelable,
                             @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_sign_dialog_view);
        mSignDialogLayout = findViewById(R.id.sign_dialog_layout);
        mSuccessTv = findViewById(R.id.success_text_view);
        mDayView = findViewById(R.id.day_view);
        mYdCountTv = findViewById(R.id.dy_count_view);
        mFlyYdIv = findViewById(R.id.fly_yd_view);
        mCenterIv = findViewById(R.id.center_image_view);
        mContentLayout = findViewById(R.id.content_layout);
        mCloseIv = findViewById(R.id.close_iv);
        mSignBtn = findViewById(R.id.sign_btn_view);
        mSignBtn.setOnClickListener(this::onSignClick);
        // Tapping anywhere on the outer layout closes the dialog.
        mSignDialogLayout.setOnClickListener(this::onDialogClick);
        mCloseIv.setOnClickListener(this::onCloseClick);
    }

    private void onSignClick(View view) {
        VdsAgent.lambdaOnClick(view);
        requestSign();
    }

    private void onDialogClick(View view) {
        VdsAgent.lambdaOnClick(view);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void onCloseClick(View view) {
        VdsAgent.lambdaOnClick(view);
        dismiss();
    }

    /**
     * The views are bound in onCreate, which runs the first time the dialog is shown or created,
     * so call this afterwards. Example: days 5, bonus 120, total 10 shows "120" on the counter and
     * "今日签到，+10园豆" on the button, and mTotalYd becomes 130.
     */
    public void showSignResult(int days, int bonus, int total) {
        mTotalYd = bonus + total;
        mDayView.initView(days);
        mYdCountTv.setText(String.valueOf(bonus));
        mSignBtn.setText("今日签到，+" + total + "园豆");
    }

    /**
     * Called on each animation frame: it applies the interpolated pixel height to the content
     * layout with full width.
     */
    private void updateContentHeight(ValueAnimator valueAnimator) {
        int height = (int) valueAnimator.getAnimatedValue();
        UIUtil.setRelativeLayoutParams(mContentLayout, RelativeLayout.LayoutParams.MATCH_PARENT, height);
        mContentLayout.requestLayout();
    }

    private void requestSign() {
        // The request is sent with null parameters. Nothing happens on a plain failure; exceptions
        // go to ResponseErrorNotifier.
        new SignRequest(APIConfig.BASE + "/sign/pureSign").request(null, new APIBase.ResponseListener<SignRequest.SignRequestResponseData>() {
            @Override
            public void onSuccess(SignRequest.SignRequestResponseData signRequestResponseData, String s, String s1, String s2, boolean isAdd) {
                // The state change and the animation happen only when isAdd is true and data came
                // back.
                if (isAdd && null != signRequestResponseData) {
                    ProfileUtil.setIsSign(true);
                    EventBusUtil.post(new SignEvent(true, signRequestResponseData.getYuanDou()));
                    StatisticsUtil.onGioSignSuccess("我的tab");
                    StatisticsUtil.appTrackEvent("__cust_event_11");
                    playSignAnimation();
                }
            }

            @Override
            public void onFailure(int statusCode, String content) {

            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    private void playSignAnimation() {
        try {
            // The heights are converted from dp to pixels before animating. At density 2 the
            // content runs from 640 px down to 176 px.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(Util.dpToPixel(getContext(), EXPANDED_HEIGHT_DP), Util.dpToPixel(getContext(), COLLAPSED_HEIGHT_DP));
            valueAnimator.setRepeatCount(0);
            valueAnimator.addUpdateListener((ValueAnimator valueAnimator1) -> {
                updateContentHeight(valueAnimator1);
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The button and the close icon are hidden as the shrink starts, so they
                    // cannot be pressed again mid-animation.
                    mSignBtn.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mSignBtn, View.GONE);
                    mCloseIv.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mCenterIv.setVisibility(View.GONE);
                    Drawable successDrawable = getContext().getResources().getDrawable(R.drawable.sign_success_icon);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                    // minimum size first. Without bounds the icon would not be drawn.
                    successDrawable.setBounds(0, 0, successDrawable.getMinimumWidth(), successDrawable.getMinimumHeight());
                    mSuccessTv.setCompoundDrawables(successDrawable, null, null, null);
                    mSuccessTv.setCompoundDrawablePadding(Util.dpToPixel(getContext(), 5));
                    UIUtil.setRelativeLayoutMargin(mYdCountTv, Util.dpToPixel(getContext(), 22), Util.dpToPixel(getContext(), 3), 0, Util.dpToPixel(getContext(), 20));
                    mFlyYdIv.setVisibility(View.GONE);
                    Drawable normalYDDrawable = getContext().getResources().getDrawable(R.drawable.mine_s_yd_icon);
                    normalYDDrawable.setBounds(0, 0, normalYDDrawable.getMinimumWidth(), normalYDDrawable.getMinimumHeight());
                    mYdCountTv.setCompoundDrawables(normalYDDrawable, null, null, null);
                    mYdCountTv.setCompoundDrawablePadding(Util.dpToPixel(getContext(), 5));
                    // The counter switches from the bonus to the sum stored by showSignResult.
                    mYdCountTv.setText(String.valueOf(mTotalYd));
                    mDayView.addYdNumber(1);
                }
            });

            AnimatorSet animatorSetScale = new AnimatorSet();
            // Each axis runs 1.0 to 1.2 and back to 1.0, giving a single pulse on the counter.
            ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(mYdCountTv, "scaleX", 1.0f, 1.2f, 1.0f);
            ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(mYdCountTv, "scaleY", 1.0f, 1.2f, 1.0f);
            scaleY1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (null != mDayView) {
                        // Dismisses 3000 ms after the pulse ends. With both 500 ms phases, the
                        // dialog closes about 4 s after the animation starts.
                        mDayView.postDelayed(()->{
                            dismiss();
                        }, 3000);
                    }
                }
            });
            animatorSetScale.setDuration(500);
            animatorSetScale.setInterpolator(new DecelerateInterpolator());
            animatorSetScale.play(scaleX1).with(scaleY1);

            AnimatorSet animatorSetTotal = new AnimatorSet();
            // The height shrink runs first, and the scale pulse starts only after it ends.
            animatorSetTotal.play(valueAnimator).before(animatorSetScale);
            // The duration set on this set is passed to every child animation, so each phase lasts
            // 500 ms.
            animatorSetTotal.setDuration(500);
            animatorSetTotal.start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        // The window is adjusted after super.show(), since it is the shown dialog's window that
        // gets resized.
        Window window = getWindow();

        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            layoutParams.width = -1;
            layoutParams.height = -1;
            // Clearing the decor view's padding lets the full-screen layout reach the window
            // edges.
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(layoutParams);

        }
    }


}
