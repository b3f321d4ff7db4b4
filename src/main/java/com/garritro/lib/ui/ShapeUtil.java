/*
 * Builds a GradientDrawable from rounding, fill, stroke and gradient options and sets it as a
 * view's background, optionally setting padding too. Each public helper funnels into
 * applyBackground and fixes some of its arguments. The radius goes through Util.dpToPixel and the
 * stroke width through Util.floatDpToPixel. Corner flags are bit masks combined with |.
 */
package com.garritro.lib.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.garritro.lib.util.Util;

public class ShapeUtil {


    /**
     * Stroke-only background with equal rounding on all corners and no fill; bgColor is the stroke
     * colour.
     */
    public static void setStrokedBackground(View view, int radius, int bgColor, float strokeWidth,
                                            int[] paddings) {
        applyBackground(view, radius, ShapeUtil.CORNER_NONE, false,0, bgColor, strokeWidth, paddings, null, false);
    }

    /**
     * 圆角带边框
     *
     * @param radius 圆角半径
     * @param cornerFlags 圆角Flag
     * @param bgColor 边框颜色
     * @param stroke 边框宽度
     */
    public static void setCornerStrokedBackground(View view, int radius, int cornerFlags, int bgColor, float stroke) {
        applyBackground(view, radius, cornerFlags, false, 0, bgColor, stroke, null, null, false);
    }

    /**
     * Same as setCornerStrokedBackground, with padding applied.
     */
    public static void setCornerStrokedPaddedBackground(View view, int radius, int cornerFlags, int bgColor, float stroke, int[] paddings) {
        applyBackground(view, radius, cornerFlags, false, 0, bgColor, stroke, paddings, null, false);
    }

    public static void applyBackground(View view, int radius, int cornerFlags, boolean useSolid, int solidColor, int bgColor,
                                        float stroke, int[] paddings, int[] colors,boolean isVertical) {
        // A view that already has a background is left unchanged, so these helpers never replace
        // one.
        if (view == null || view.getContext() == null || view.getBackground() != null) {
            return;
        }

        GradientDrawable solidBg = null;
        // A non-empty colors array makes a gradient, top-to-bottom if isVertical and left-to-right
        // otherwise; useSolid and solidColor are then ignored.
        if (colors != null && colors.length > 0) {
            solidBg = new GradientDrawable(isVertical ? GradientDrawable.Orientation.TOP_BOTTOM
                    : GradientDrawable.Orientation.LEFT_RIGHT, colors);
        } else {
            solidBg = new GradientDrawable();

            if (useSolid) {
                solidBg.setColor(solidColor);
            }
        }

        // A stroke is drawn only when the width is non-zero and the RGB part of bgColor is
        // non-zero; alpha is masked out, so opaque black 0xFF000000 also gets no stroke.
        if (!(stroke==0.0f || (bgColor & 0xFFFFFF) == 0)) {
            solidBg.setStroke(Util.floatDpToPixel(view.getContext(), stroke), bgColor);
        }

        int radisPx = Util.dpToPixel(view.getContext(), radius);
        // CORNER_NONE (0) rounds all four corners by the same radius.
        if (cornerFlags == ShapeUtil.CORNER_NONE) {
            // 四个角一样
            solidBg.setCornerRadius(radisPx);
        } else {
            // 不同的角圆角
            float[] radis = new float[8];
            // setCornerRadii takes x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners in that order. Example: CORNER_TOP_LEFT | CORNER_BOTTOM_RIGHT =
            // 0x101 gives [r, r, 0, 0, r, r, 0, 0], and corners without a flag stay square.
            if ((cornerFlags & ShapeUtil.CORNER_TOP_LEFT) == ShapeUtil.CORNER_TOP_LEFT) {
                radis[0] = radis[1] = radisPx;
            }
            if ((cornerFlags & ShapeUtil.CORNER_TOP_RIGHT) == ShapeUtil.CORNER_TOP_RIGHT) {
                radis[2] = radis[3] = radisPx;
            }

            if ((cornerFlags & ShapeUtil.CORNER_BOTTOM_RIGHT) == ShapeUtil.CORNER_BOTTOM_RIGHT) {
                radis[4] = radis[5] = radisPx;
            }

            if ((cornerFlags & ShapeUtil.CORNER_BOTTOM_LEFT) == ShapeUtil.CORNER_BOTTOM_LEFT) {
                radis[6] = radis[7] = radisPx;
            }
            solidBg.setCornerRadii(radis);
        }

        // One value pads all four sides, four values go left, top, right, bottom, and any other
        // length changes nothing.
        if (paddings != null) {
            if (paddings.length == 1) {
                view.setPadding(paddings[0], paddings[0], paddings[0], paddings[0]);
            } else if (paddings.length == 4) {
                view.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
            }
        }
        view.setBackground(solidBg);
    }

    //默认边框颜色全透明
    public static void setSolidBackground(View view,int radius, int cornerFlags,boolean withStoke, int bgColor, int[] paddings) {
        // withStoke is passed as useSolid, so it decides whether bgColor fills the shape;
        // CORNER_NONE sits in the stroke-colour slot as 0, and with width 0 there is no stroke.
        applyBackground(view, radius, cornerFlags,  withStoke,bgColor, CORNER_NONE,  0, paddings, null, false);
    }

    /**
     * 四个角不同的GradientDrawable背景
     *
     * @param  cornerFlags 圆角的Flag
     * @param colors        渐变色[c1, c2...]
     * @param isVertical    是否垂直渐变
     */
    public static void setCornerGradientBackground(View view, int radius, int cornerFlags, int[] paddings, int[] colors,
                                                   boolean isVertical) {
        // Here CORNER_NONE is the stroke colour 0 with width 0, so the gradient has no stroke;
        // null or empty colors fall back to an unfilled shape.
        applyBackground(view, radius, cornerFlags, false, 0, CORNER_NONE, 0, paddings, colors, isVertical);
    }

    public static void setLinearGradientBackground(View view, int radius, int[] colors, boolean isVertical) {
        // Gradient with equal rounding on all corners and no padding.
        applyBackground(view, radius, ShapeUtil.CORNER_NONE, false,0, CORNER_NONE, 0, null, colors, isVertical);
    }

    public static void setPaddedGradientBackground(View view, int radius, int[] paddings, int[] colors,
                                                   boolean isVertical) {
        applyBackground(view, radius, ShapeUtil.CORNER_NONE, false, 0, CORNER_NONE, 0, paddings, colors, isVertical);
    }


    // 四个角圆角
    public final static int CORNER_NONE = 0;
    // 左上
    public final static int CORNER_TOP_LEFT = 0x01;

    // 右上
    public final static int CORNER_TOP_RIGHT = 0x01 << 4;

    // 右下
    public final static int CORNER_BOTTOM_RIGHT = 0x01 << 8;

    // 左下
    public final static int CORNER_BOTTOM_LEFT = 0x01 << 12;


}
