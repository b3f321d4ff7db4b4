/*
 * Scales each ViewPager page by its distance from the centre. A page at position p in [-1, 1] is
 * drawn at 1 - 0.1·|p|, so a page one full step away is at 0.9 and one halfway is at 0.95. Pages
 * outside that range go back to full size and full opacity.
 */
package com.garritro.babyhealth.biz.coup.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private final float minScale = 1.0F;

    private final float maxScale = 1.0F;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1.0F || position > 1.0F) {
            // This page is off-screen.
            page.setAlpha(1.0F);
            page.setScaleX(1.0F);
            page.setScaleY(1.0F);
        } else if (position <= 1.0F) { // [-1,1]
            // Modify the default slide transition to
            // shrink the page as well
            final float scaleFactor = Math.max(minScale, 1.0F - Math.abs(position));
            if (position < 0.0F) {
                float v = position * 0.1F + maxScale;
                page.setScaleX(v);
                page.setScaleY(v);
            } else {
                float v = maxScale - position * 0.1F;
                page.setScaleX(v);
                page.setScaleY(v);
            }

            // Fade the page relative to its size.
            page.setAlpha(minScale < 1.0F
                    ? (scaleFactor - minScale) / (1.0F - minScale) * (1.0F - maxScale) + maxScale
                    : maxScale);
        }
    }

}
