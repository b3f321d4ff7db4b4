package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A title pager with a row of indicator dots: the layout finds its ViewPager and the indicator row
 * among its children and marks the dot of the current page as selected.
 */
public class TitleViewPageLayout extends LinearLayout {

    private ViewPager pager;
    private LinearLayout indicator;

    public TitleViewPageLayout(Context context) {
        super(context);
    }

    public TitleViewPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleViewPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts(this);
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectDot(position);
                }
            });
        }
    }

    private void findParts(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager && pager == null) {
                pager = (ViewPager) child;
            } else if (child instanceof LinearLayout && indicator == null) {
                indicator = (LinearLayout) child;
            }
        }
    }

    /** Marks the indicator dot of page position. */
    public void selectDot(int position) {
        if (indicator == null) {
            return;
        }
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setSelected(i == position);
        }
    }
}
