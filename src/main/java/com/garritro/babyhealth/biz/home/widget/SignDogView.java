/*
 * Shows two dog images whose placement depends on whether the skin is enabled, repositioning them
 * by hand after the normal layout pass. setData must run first to turn fixed dp offsets into pixel
 * positions scaled by the caller's factor. In onLayout, skin-enabled mode places secondImage at
 * the H point, shows firstImage at the sleep point and starts its pulsing scale animation;
 * otherwise secondImage goes to the V point and firstImage is hidden.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.databinding.SignDogViewBinding;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.skin.SkinCompatSupportable;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;

/**
 * 签到小狗视图，位置随皮肤切换
 */
public class SignDogView extends BaseLazyLinearlayout<SignDogViewBinding> implements SkinCompatSupportable {

    public SignDogView(Context context) {
        super(context);

    }

    public SignDogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignDogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Position of secondImage while the skin is enabled; this and the other two points stay at
     * (0,0) until setData is called.
     */
    private Point mDogPoint_H = new Point();

    /**
     * Position of secondImage while the skin is disabled.
     */
    private Point mDogPoint_V = new Point();

    private Point mDogSleepPoint = new Point(); // 睡眠图片的位置

    @Override
    public int getRootViewIds() {
        return R.layout.sign_dog_view;
    }

    @Override
    public void initChildView(View view) {
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The branch is re-evaluated on every layout pass, so a skin change shows up at the next
        // layout.
        if (SkinCompatManager.getInstance().isSkinEnabled(getContext())) {
            dataBinding.secondImage.layout(mDogPoint_H.x, mDogPoint_H.y, mDogPoint_H.x + dataBinding.secondImage.getWidth(), mDogPoint_H.y + dataBinding.secondImage.getHeight());
            dataBinding.firstImage.setVisibility(View.VISIBLE);
            dataBinding.firstImage.layout(mDogSleepPoint.x, mDogSleepPoint.y, mDogSleepPoint.x + dataBinding.firstImage.getWidth(), mDogSleepPoint.y + dataBinding.firstImage.getHeight());
            // Runs on each skin-enabled layout pass; showSleepA clears any running animation
            // first, so the pulse restarts rather than stacking.
            showSleepA();
        } else {
            dataBinding.secondImage.layout(mDogPoint_V.x, mDogPoint_V.y, mDogPoint_V.x + dataBinding.secondImage.getWidth(), mDogPoint_V.y + dataBinding.secondImage.getHeight());
            dataBinding.firstImage.setVisibility(View.GONE);
        }
    }

    /**
     * 根据图片的倍数，修改各图片的位置
     *
     * @param scale
     */
    public void setData(float scale) {
        // Each offset is converted from dp, multiplied by scale, then truncated to int; for
        // example, if dpToPixel returns 240 for 120 dp and scale is 0.5, x becomes 120.
        mDogSleepPoint.x = (int) (Util.dpToPixel(mContext, 120) * scale);
        mDogSleepPoint.y = (int) (Util.dpToPixel(mContext, 138) * scale);
        mDogPoint_H.x = (int) (Util.dpToPixel(mContext, 92) * scale);
        mDogPoint_H.y = (int) (Util.dpToPixel(mContext, 135) * scale);
        mDogPoint_V.x = (int) (Util.dpToPixel(mContext, 87) * scale);
        mDogPoint_V.y = (int) (Util.dpToPixel(mContext, 126) * scale);
    }

    private void showSleepA() {
        try {

            dataBinding.firstImage.clearAnimation();

            // The pivot is in absolute pixels at (0, height), the image's bottom-left corner, so
            // it grows up and to the right, from 1x to 1.5x in 800 ms and then restarting.
            Animation scaleAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, 0, dataBinding.firstImage.getHeight());
            scaleAnimation.setRepeatMode(Animation.RESTART);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setDuration(800);

            dataBinding.firstImage.startAnimation(scaleAnimation);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applySkin(boolean isDark) {
        // Only requests a redraw.
        this.invalidate();
    }

}
