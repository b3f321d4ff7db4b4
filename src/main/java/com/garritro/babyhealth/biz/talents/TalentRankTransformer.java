/*
 * Page transformer that shrinks a ViewPager page slightly as it moves away from the centre,
 * reaching 90% scale one full page away. Pages further out are reset to full size.
 */
package com.garritro.babyhealth.biz.talents;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Viewpager 滑动页面缩放动画
 */
public class TalentRankTransformer implements ViewPager.PageTransformer {
    private final float scale = 1f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one page width away are reset to full scale.
        if (position < -1 || position > 1) {
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                position = position * 0.1f + 1;
            } else {
                position = 1 - position * 0.1f;
            }
            page.setScaleX(position);
            page.setScaleY(position);
        }
    }
}
