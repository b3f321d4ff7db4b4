/*
 * Lays out its children in rows, left to right, starting a new row when the width runs out, or
 * keeps only the first row in single-line mode. onMeasure walks the children to find the widest
 * row and the total of the row heights; onLayout repeats the row split on its own, storing each
 * row's views and height, then places the rows top to bottom inside the padding. Both passes let a
 * child end a row without its right margin when only that margin would not fit. Background changes
 * and skin switches are forwarded to a SkinCompatBackgroundHelper.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.lib.ui.skin.SkinCompatBackgroundHelper;
import com.garritro.lib.ui.skin.SkinCompatSupportable;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行关键字展示
 */
public class KeywordView extends ViewGroup implements SkinCompatSupportable {

    /**
     * Filled by onLayout with one list of views and one height per row, at matching indexes, and
     * rebuilt on every layout.
     */
    private List<List<View>> mAllChildViews = new ArrayList<>();
    private List<Integer> mLineHeight = new ArrayList<>();

    /**
     * When true only the first row is measured and placed; a change takes effect on the next
     * measure and layout pass.
     */
    private boolean mIsSingleLine = false;

    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public KeywordView(Context context) {
        this(context, null);
    }

    public KeywordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeywordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper reads its background attributes from the same attrs and default style as the
        // view.
        mBackgroundTintHelper=new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin(boolean removeSkin) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin(removeSkin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin params, which the casts in measuring and layout
        // depend on.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 测量子控件大小，将子控件换行摆布；
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 1.获得衡量方式和数值，宽度去掉左右内边距
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;

        int height = 0;

        int maxLineWidth = 0;

        // 去掉右边距后本子控件放得下
        boolean visibleLine = false;
        // 本子控件放不下，需换行
        boolean noVisibleLastLine = false;

        // 是否需要保存最后一行
        boolean isLastRow = true;

        // 2.计算子控件所占的宽高
        int childW = 0;
        int childCount = getChildCount();
        int i;
        for (i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // 测量子控件宽和高
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            // 获取子控件的LayoutParams
            MarginLayoutParams layoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            // 获取子View占据的宽高
            childW = childAt.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childH = childAt.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // Example: widthSize 100, each child 40 wide with margins and 20 high; two children
            // make a row of 80, the third needs 120, or 110 without its right margin, so it opens
            // a new row, giving width 80 and height 40.
            if (lineWidth + childW > widthSize) {
                // 1.如果去掉右边距后本子控件合适，则加上本子控件的宽；
                if (lineWidth + childW - layoutParams.rightMargin <= widthSize) {
                    // Example: with widthSize 110 and a row of 80, a child of 30 plus right margin
                    // 10 needs 120 but fits at 110 without the margin, so it joins the row, which
                    // ends at 110.
                    childW = childW - layoutParams.rightMargin;
                    lineWidth += childW;
                    visibleLine = true;
                    // 2.本子控件依旧太宽，放到下一行；
                } else {
                    noVisibleLastLine = true;
                }
            }
            // A row is closing here, so its width counts toward the widest row.
            if (visibleLine || noVisibleLastLine) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                if (visibleLine) {
                    if (mIsSingleLine) {
                        // In single-line mode a row closed by a fitted child ends measuring; its
                        // height is added by the tail step, since height is still 0.
                        childW = 0;
                        break;
                    }
                    // If the child that closed the row was the last one, the final row is already
                    // counted and the tail step is skipped.
                    isLastRow = i != childCount - 1;
                    lineWidth = 0;
                    visibleLine = false;
                }
                if (noVisibleLastLine) {
                    noVisibleLastLine = false;
                } else {
                    // After a row closed by a fitted child the next row starts empty; after an
                    // overflow it starts with the overflowing child's width.
                    childW = lineWidth;
                }
                height += lineHeight == 0 ? childH : lineHeight;
                lineHeight = childH;
                // In single-line mode the tail step adds a row only while height is still 0.
                if (mIsSingleLine) {
                    break;
                }
                lineWidth = childW;
            } else {
                //不换行的情况下，宽度直接叠加
                lineWidth += childW;
                lineHeight = Math.max(lineHeight, childH);
            }
        }
        // The loop ran to the end, so the open row's width is what the tail step compares.
        if (i >= childCount) {
            childW = lineWidth;
        }

        // 3.保存最后一行的信息
        if (isLastRow && (!mIsSingleLine || height <= 0)) {
            // The open row is added unless the last child already closed it, or single-line mode
            // already counted a row.
            maxLineWidth = Math.max(maxLineWidth, childW);
            height += lineHeight;
        }

        //如果宽高定义为wrap_content，则使用计算到的宽高，如果为其他，使用测量的宽高
        int measureWidth = resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // resolveSize keeps the computed size for an unspecified spec, caps it at the parent's
        // limit for an at-most spec and uses the given size for an exact spec.
        int measureHeight = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * 布局子控件；
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //每次layout清空
        mAllChildViews.clear();
        mLineHeight.clear();
        // 当前控件的大小
        int width = getWidth();

        // 子控件的状态
        int lineWidth = 0;
        int lineHeight = 0;

        // 每一行子控件的View
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();

        // 左边距
        int left = getPaddingLeft();
        int right = getPaddingRight();

        // 摆布子控件标签的宽；
        width = width - left - right;

        // 锁定本行子控件；
        boolean lock = false;
        // 标记子控件太宽；
        boolean willWider = false;
        // 获得所有的子View
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            // 获取子控件的宽高
            int childW = childAt.getMeasuredWidth();
            int childH = childAt.getMeasuredHeight();
            //当前行宽+子View的宽+子View的左右边距  >父布局宽度
            if (lineWidth + childW + layoutParams.leftMargin + layoutParams.rightMargin > width) {
                // 1.去掉右边距后放得下；
                if (lineWidth + childW + layoutParams.leftMargin <= width) {
                    // Same margin rule as measuring: a child that fits without its right margin
                    // joins this row and lock closes the row; otherwise willWider closes the row
                    // and the child starts a new one.
                    if (null == lineViews) lineViews = new ArrayList<>();
                    lineViews.add(childAt);
                    lock = true;
                } else willWider = true;
            }

            if (lock || willWider) {
                //本行还没有行高
                if (0 == lineHeight) {
                    //行高使用本子控件的高度加上下边距
                    lineHeight = childH + layoutParams.topMargin + layoutParams.bottomMargin;
                }
                // 将当前取得所有子控件信息存入容器
                mLineHeight.add(lineHeight);
                mAllChildViews.add(lineViews);
                // 初始化子控件信息
                lineWidth = 0;

                // 行信息置空
                lineViews = new ArrayList<>();
                // With lock the child is already in the saved row; if it was the last child,
                // lineViews becomes null so the save after the loop adds no empty row.
                if (lock) {
                    // 如果单行，则不换行
                    if (mIsSingleLine) break;
                    // 最后一个子控件已随本行保存；
                    if (i == childCount - 1) lineViews = null;
                    lineHeight = childH + layoutParams.topMargin + layoutParams.bottomMargin;
                    lock = false;
                }
                if (willWider) {
                    // 如果单行，则不换行
                    if (mIsSingleLine) break;
                    // 本子控件放到新的一行；
                    int wildLineWidth = childW + layoutParams.leftMargin + layoutParams.rightMargin;
                    int wildLineHeight = childH + layoutParams.topMargin + layoutParams.bottomMargin;
                    lineViews.add(childAt);
                    lineWidth = wildLineWidth;
                    lineHeight = Math.max(lineHeight, wildLineHeight);
                    willWider = false;
                }
            } else {
                //不换行时累加行宽
                lineWidth += childW + layoutParams.leftMargin + layoutParams.rightMargin;
                // 更新行高
                lineHeight = Math.max(lineHeight, childH +
                        layoutParams.topMargin + layoutParams.bottomMargin);
                // 加入容器
                if (lineViews == null) lineViews = new ArrayList<>();
                lineViews.add(childAt);
            }
        }

        // Single-line mode saves the open row only when no row was closed before.
        if (lineViews != null && (!mIsSingleLine || mLineHeight.size() <= 0)) {
            //将最后一行信息保存
            mLineHeight.add(lineHeight);
            mAllChildViews.add(lineViews);
        }

        // 左边距
        left = getPaddingLeft();
        // Example: left padding 8, leftMargin 4, measured width 30 and rightMargin 10 place a
        // child from 12 to 42, and the next child starts from 52.
        int viewTop = getPaddingTop();
        int lineNums = mAllChildViews.size();
        // 遍历每行摆布子视图；
        for (int i = 0; i < lineNums; i++) {
            // 当前行所有的View
            lineViews = mAllChildViews.get(i);
            // 当前行View高度
            lineHeight = mLineHeight.get(i);
            // 遍历每行里每个子views；
            for (int j = 0; j < lineViews.size(); j++) {
                // 当前的子控件
                View child = lineViews.get(j);
                // 如果为隐藏的，则排除布局；
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // 获取外边距参数
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                // 计算子View所在的left坐标加上父布局的左内边距
                int lc = left + layoutParams.leftMargin;
                // 计算子View所在的top坐标
                int tc = viewTop + layoutParams.topMargin;
                // 计算子View所在的right坐标
                int rc = lc + child.getMeasuredWidth();
                // 计算子View所在的bottom坐标
                int bc = tc + child.getMeasuredHeight();
                // 摆布子View
                child.layout(lc, tc, rc, bc);
                // 左坐标累加
                left += child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            // 左边距归零，同时行高累加；
            left = getPaddingLeft();
            // Rows stack by their stored heights, which include the children's vertical margins.
            viewTop += lineHeight;
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // The skin helper is told of the new resource after the view itself sets it.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resid);
        }
    }

    public void setIsSingleLine(boolean isSingleLine) {
        this.mIsSingleLine = isSingleLine;
    }

}
