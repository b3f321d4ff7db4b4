/*
 * Row of seven equal cells that shows which course days are unlocked. init inflates the cells once
 * and sizes them from the screen width. updateView(order, reg) stores the unlock order and the
 * registration day, then restyles every cell. applySkin restyles them again after a theme change,
 * and the locked gray depends on night mode.
 */
package com.garritro.babyhealth.biz.vcourse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 按天显示课程解锁状态的七格视图
 */
public class DayLockUnlockView extends BaseLinearLayout {
    private static final int ITEMS = 7;
    /**
     * Highest 1-based day shown as unlocked.
     */
    private int unlockOrder = 1;
    /**
     * 1-based day that is labelled as today.
     */
    private int regDays = 1;

    public DayLockUnlockView(Context context) {
        this(context, null);
    }

    public DayLockUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayLockUnlockView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);

        int padding = Util.dpToPixel(context, 13);
        // Each cell gets one seventh of the screen width less 13dp padding per side, minus 4dp.
        // For a 1080 px screen at density 3 that is (1080 - 78) / 7 - 12 = 131 px.
        int width = (ScreenUtil.getScreenWidth(context) - padding * 2) / 7 - Util.dpToPixel(context, 4);
        for (int i = 0; i < ITEMS; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.vcourse_day_lock_item, this, false);
            if (view != null) {
                RelativeLayout layout = view.findViewById(R.id.day_lock_item);
                if (layout != null) {
                    // The cast expects the cell to sit inside a LinearLayout in the item layout.
                    // If its params are null, the width stays as inflated.
                    LinearLayout.LayoutParams params = (LayoutParams) layout.getLayoutParams();
                    if (params != null) {
                        params.width = width;
                    }
                }
                addView(view);
            }
        }
    }

    @Override
    public void applySkin(boolean invalidate) {
        super.applySkin(invalidate);
        updateView();
    }

    public void updateView(int order,int reg){
        unlockOrder = order;
        regDays = reg;

        updateView();
    }

    private void updateView() {
        boolean isNight = Util.isActualNightMode(getContext());
        for (int i = 0; i < ITEMS; i++) {
            View childView = getChildAt(i);
            // A cell must be a LinearLayout whose first child is a RelativeLayout holding the lock
            // image and then the text; any other shape is skipped.
            if(childView instanceof LinearLayout){
                Object tag = ((LinearLayout) childView).getChildAt(0);
                if (tag instanceof RelativeLayout) {
                    RelativeLayout layout = (RelativeLayout) tag;
                    View lockImg = layout.getChildAt(0);
                    BaseTextView tvContent = (BaseTextView) layout.getChildAt(1);

                    int color;
                    // The today check comes first, so the registration day shows as today even
                    // past unlockOrder. With reg 3 and order 5, days 1, 2, 4 and 5 are unlocked,
                    // day 3 is today, and days 6 and 7 are locked.
                    if(i + 1 == regDays){
                        //注册的那天设置为今天，颜色为绿色
                        lockImg.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(lockImg, GONE);
                        tvContent.setTextAppearance(R.style.text_color_white);
                        tvContent.setText("今天");
                        color = 0xff55ceac;
                    }else if(i + 1 <= unlockOrder){
                        //不超过解锁序号的都解锁，浅绿色
                        lockImg.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(lockImg, GONE);
                        tvContent.setTextAppearance(R.style.text_color_c8);
                        tvContent.setText("第" + (i + 1) + "天");
                        color = 0xffe8faf4;
                    } else {
                        //锁着的情况，灰色
                        color = isNight?0xff4a4a4a:0xfff5f7f5;
                        lockImg.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(lockImg, VISIBLE);
                        tvContent.setTextAppearance(R.style.text_color_c22);
                        // The tomorrow label appears only when the day after registration is still
                        // locked; an unlocked next day keeps its day number.
                        tvContent.setText(i + 1 == regDays + 1?"明天":"第" + (i + 1) + "天");
                    }
                    // The old background is cleared before a new solid shape with radius 4 in the
                    // chosen color is set.
                    layout.setBackground(null);
                    ShapeUtil.setSolidBackground(layout,4,0,true,color,null);
                }
            }
        }
    }
}
