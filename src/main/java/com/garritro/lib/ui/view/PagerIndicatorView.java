/*
 * Draws a row of page indicator items, one child view per page. init rebuilds the row with one
 * selected item, sized selectWidth by selectSize in selectColor, and the rest as normalSize
 * squares in normalColor. Each item has its corners rounded to half its height.
 * updateViewByPosition switches a single item between the two looks, so moving the selection takes
 * one call to clear the old position and one to set the new one.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.lib.R;
import com.garritro.lib.util.Util;

/**
 * 类描述：ViewPager 的滑动指示器
 */
public class PagerIndicatorView extends BaseLinearLayout {

    private int selectSize;         // 选中态的高宽

    /**
     * Defaults to selectSize, which makes the selected item round unless a width is given.
     */
    private int selectWidth;         // 选中态的宽度

    private int normalSize;         // 常态的高宽

    private int itemGap;            // item间距

    private Context context;

    private int normalColor,selectColor; // 常态和选中态的颜色

    public PagerIndicatorView(Context context) {
        this(context,null);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public PagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicatorView);

        // The defaults are 6dp for the selected size, 4dp for the normal size and 6dp for the gap.
        selectSize = typedArray.getDimensionPixelSize(R.styleable.PagerIndicatorView_selectSize, Util.dpToPixel(context,6));
        selectWidth = typedArray.getDimensionPixelSize(R.styleable.PagerIndicatorView_selectWidth, selectSize);
        normalSize =  typedArray.getDimensionPixelSize(R.styleable.PagerIndicatorView_normalSize, Util.dpToPixel(context,4));
        itemGap = typedArray.getDimensionPixelSize(R.styleable.PagerIndicatorView_itemGap, Util.dpToPixel(context,6));
        normalColor = typedArray.getColor(R.styleable.PagerIndicatorView_normalColor, getResources().getColor(R.color.c22));
        selectColor = typedArray.getColor(R.styleable.PagerIndicatorView_selectColor, getResources().getColor(R.color.c8));
        typedArray.recycle();
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    /**
     * 更新背景
     */
    private void updateBackground(GradientDrawable backgroud, int height, int width, boolean isSelected) {
        if (backgroud != null) {
            backgroud.setShape(GradientDrawable.RECTANGLE);
            backgroud.setCornerRadius(height / 2.0f);
            backgroud.setSize(width, height);
            backgroud.setColor(isSelected ? selectColor : normalColor);
        }
    }

    /**
     * 初始化，默认选中态在0
     */
    public void init(int count) {
        this.init(count,0);
    }

    /**
     * 初始化，选中态可变
     */
    public void init(int count,int selectPosition) {
        // Clears old children first, so calling init again never stacks rows. A selectPosition
        // outside 0..count-1 leaves every item normal, and a count of 0 leaves the row empty.
        removeAllViews();
        View item = null;
        for (int i = 0; i < count; i++) {
            item = new BaseView(context);
            // Each item gets its own drawable, so updateViewByPosition can change one item without
            // touching the others.
            GradientDrawable background = new GradientDrawable();
            boolean isSelected = i == selectPosition;
            int finalHeight = isSelected  ? selectSize : normalSize; // 选中态和常态的高宽值
            int finalWidth = isSelected  ? selectWidth : normalSize;
            updateBackground(background,finalHeight, finalWidth, isSelected);

            item.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(finalWidth, finalHeight);
            // The gap is a left margin on every item, including the first.
            params.leftMargin = itemGap;
            addView(item, params);
        }
    }

    /**
     * 更新状态
     */
    public void updateViewByPosition(int position, boolean isSelected) {
        int finalHeight = isSelected  ? selectSize : normalSize;
        int finalWidth = isSelected  ? selectWidth : normalSize; // 选中态和常态的高宽值
        // position must index an existing child; the casts rely on init's BaseView children, which
        // carry GradientDrawable backgrounds.
        View child = (BaseView) getChildAt(position);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
        if(layoutParams!=null){
            layoutParams.width = finalWidth;
            layoutParams.height = finalHeight;
            child.setLayoutParams(layoutParams);
        }
        // Changes the drawable set in init in place rather than replacing it.
        GradientDrawable background = (GradientDrawable) child.getBackground();
        updateBackground(background,finalHeight , finalWidth, isSelected);
    }
}
