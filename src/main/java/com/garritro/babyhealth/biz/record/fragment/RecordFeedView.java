/*
 * Builds a feeding-type picker that is shown in a PopupWindow next to an anchor view. It has three
 * entries, and each one closes the popup and opens the add-record tab at its own tab index. init
 * inflates the content once, wires up the entries and builds the window. show then places the
 * window above or below the anchor and aligns it left, centre or right. It also moves the arrow
 * views so they sit under one entry. The popup, root and arrow views are shared between these
 * steps, and show does nothing while the popup is already visible.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * The inflated content is put only into the popup and never added to this layout, so this view
 * holds and positions the window and draws nothing of its own.
 */
public class RecordFeedView extends BaseRelativeLayout {
    /**
     * These alignment codes are passed to updateIndicatorPositionByType, and -1, 0 and 1 match its
     * documented type values.
     */
    private static final int LEFT = -1;
    private static final int CENTER = 0;
    private static final int RIGHT = 1;
    /**
     * The context is kept for the click handlers and for the dp conversions that run long after
     * construction.
     */
    private Context context;
    private View firstView;
    private View secondView;
    private View thirdView;
    /**
     * The down arrow shows when the popup sits above the anchor, and the up arrow shows when it
     * sits below.
     */
    private BaseView indicatorView;
    private BaseView upIndicatorView;

    /**
     * This is the inflated root, whose height show reads. The height is 0 until the popup has been
     * laid out once.
     */
    private View childView;

    /**
     * The measured width of this view sizes the popup horizontally in show.
     */
    private BaseRelativeLayout rootView;

    public RecordFeedView(Context context) {
        this(context, null);
    }

    public RecordFeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private PopupWindow popWindow;

    private void init(Context context) {
        // attachToRoot is false because the content is owned by the PopupWindow, not by this
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.record_item_feed_pop, this, false);
        if (view == null)
            return;

        rootView = (BaseRelativeLayout) view.findViewById(R.id.feed_pop_view);
        rootView.setBackgroundResource(R.drawable.record_feed_pop_bg);
        int padding = Util.dpToPixel(context, 5);
        rootView.setPadding(padding, padding, padding, padding * 3);

        firstView = view.findViewById(R.id.breastfeed_view);
        if (firstView != null) {
            // Dismissing before routing keeps the popup from staying open over the add-record
            // screen. The three entries map, in view order, to tab indices 1, 3 and 2.
            firstView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                dismissPopup();
                RouterUtil.openAddRecordTab(RecordFeedView.this.context, 1,
                        true);
            }));
        }

        secondView = view.findViewById(R.id.bottle_feed_view);
        if (secondView != null) {
            secondView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                dismissPopup();
                RouterUtil.openAddRecordTab(RecordFeedView.this.context, 3,
                        true);
            }));
        }

        thirdView = view.findViewById(R.id.bottle_formula_view);
        if (thirdView != null) {
            thirdView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                dismissPopup();
                RouterUtil.openAddRecordTab(RecordFeedView.this.context, 2,
                        true);
            }));
        }

        indicatorView = (BaseView) view.findViewById(R.id.indicator);
        indicatorView.setBackgroundResource(R.drawable.record_down_ind);

        upIndicatorView = (BaseView) view.findViewById(R.id.up_indicator);
        upIndicatorView.setBackgroundResource(R.drawable.record_up_ind);

        // The window is focusable, and its transparent background together with
        // setOutsideTouchable lets a touch outside the content dismiss it.
        popWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                true);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // A tap on content that no entry consumes also dismisses the popup, but fast repeat taps
        // are ignored.
        view.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                dismissPopup();
            }
        });
        popWindow.setOutsideTouchable(true);

        childView = view;
    }

    /**
     * This can be called at any time, because it only dismisses a window that is currently
     * showing.
     */
    private void dismissPopup() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * The anchor position is in window coordinates. When centered is true, the popup is centred
     * over the anchor whatever its screen position.
     */
    public void show(View view, boolean centered) {
        if (popWindow != null && !popWindow.isShowing()) {
            int[] location = new int[2];
            view.getLocationInWindow(location);

            int childHeight = 0;
            if (childView != null) {
                childHeight = childView.getHeight();
            }

            // Before the first layout the height is 0, so a 101dp estimate is used for the
            // above-or-below decision.
            if (childHeight == 0) {
                childHeight = Util.dpToPixel(context, 101);
            }
            int offsetY = Util.dpToPixel(context, 5);
            // offsetX is 14dp plus two icon widths plus two 16dp gaps. It only feeds the default
            // x, which stays in effect when none of the alignment branches below assigns x.
            int offsetX = Util.dpToPixel(context, 14)
                    + Util.getPixelFromDimen(context, R.dimen.record_icon_size) * 2 + Util.dpToPixel(context, 16) * 2;

            int x = location[0] - offsetX;
            int y = location[1] - childHeight;

            // 当上面空间放不下弹窗，则选择从下方弹出来
            if (y <= 0) {
                // 绘制到顶部的按钮下方
                y = location[1] + view.getHeight() + offsetY;

                if (indicatorView != null) {
                    indicatorView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(indicatorView, GONE);
                }
                if (upIndicatorView != null) {
                    upIndicatorView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(upIndicatorView, VISIBLE);
                }
            } else {
                // Above the anchor, the popup is lifted a further 5dp to leave a gap.
                y -= offsetY;
                if (indicatorView != null) {
                    indicatorView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(indicatorView, VISIBLE);
                }
                if (upIndicatorView != null) {
                    upIndicatorView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(upIndicatorView, GONE);
                }
            }

            // 设置窗口定位
            int paddingWidth = Util.getPixelFromDimen(context, R.dimen.tab_record_list_item_padding);
            int width = view.getWidth();
            // An unmeasured root falls back to the width dimen plus 10dp. A measured root uses its
            // width less 5dp.
            int viewTotalWidth = rootView.getWidth();
            if (viewTotalWidth == 0) {
                viewTotalWidth = Util.getPixelFromDimen(context, R.dimen.record_feed_pop_view_width)
                        + offsetY * 2;
            } else {
                viewTotalWidth = rootView.getWidth() - offsetY;
            }
            int screenWidth = ScreenUtil.getScreenWidth(context);
            // 按钮居中显示
            if (centered) {
                updateIndicatorPositionByType(CENTER);
                x = location[0] - (viewTotalWidth - width) / 2;
            } else {
                // 如果按钮在中间
                // 窗口居中
                if (Math.abs((location[0]+ width/2) -screenWidth/2)<10) {
                    updateIndicatorPositionByType(CENTER);
                    x = location[0] - (viewTotalWidth - width) / 2;
                } else if (location[0] + width < screenWidth / 2) { // 当按钮在屏幕左侧窗口顶着左侧显示
                    updateIndicatorPositionByType(LEFT);
                    x = location[0];
                } else if (location[0] > screenWidth / 2) { // 当按钮在屏幕右侧，窗口顶着右侧显示
                    updateIndicatorPositionByType(RIGHT);
                    // The popup's right edge sits paddingWidth in from the screen's right edge.
                    x = screenWidth - paddingWidth - viewTotalWidth;
                }
            }

            // Every non-centred placement, including the fallback default, is nudged 10dp further
            // left.
            if (!centered){
                x -= Util.dpToPixel(context, 10);
            }

            // With NO_GRAVITY, x and y are taken from the window's top-left corner. Any Throwable
            // is printed and swallowed, so a failed show leaves the popup hidden instead of ending
            // the app.
            try {
                popWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
                VdsAgent.showAtLocation(popWindow, view, Gravity.NO_GRAVITY, x, y);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新指示图标位置
     *
     * @param type 0 中间 1 右侧 -1 左侧
     */
    public void updateIndicatorPositionByType(int type) {
        // Both arrows get the same margin, so whichever one show has made visible is already
        // aligned.
        updateIndicatorViewLayoutParams(upIndicatorView, type);
        updateIndicatorViewLayoutParams(indicatorView, type);
    }

    /**
     * 更新指示控件位置
     *
     * @param view 控件
     * @param type 类型
     */
    public void updateIndicatorViewLayoutParams(View view, int type) {
        if (view == null)
            return;

        // The cast assumes the arrows sit in a LinearLayout. Only leftMargin is written.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (lp != null) {
            int offsetX = Util.dpToPixel(context, 5);
            int endX = Util.dpToPixel(context, 14);
            int contentMargin = Util.dpToPixel(context, 16);

            int indicatorWdith = Util.getPixelFromDimen(context, R.dimen.record_indicator_image_width);

            // Each entry width falls back to a dimen until the entries have been measured.
            int firstWidth = firstView != null ? firstView.getWidth() : 0;
            if (firstWidth == 0) {
                firstWidth = Util.getPixelFromDimen(context, R.dimen.record_icon_size);
            }
            int secondWidth = secondView != null ? secondView.getWidth() : 0;
            if (secondWidth == 0) {
                secondWidth = Util.getPixelFromDimen(context, R.dimen.record_feed_pop_second_view_width);
            }
            int thridWidth = thirdView != null ? thirdView.getWidth() : 0;
            if (thridWidth == 0) {
                thridWidth = Util.getPixelFromDimen(context, R.dimen.record_icon_size);
            }
            // 左侧
            if (type == LEFT) {
                // Example: entry 120 px, arrow 20 px and 14dp = 42 px give endX = (120 - 20) / 2 +
                // 42 = 92, so the arrow is centred under the first entry. Any other type value
                // leaves endX at 14dp.
                endX = (firstWidth - indicatorWdith) / 2 + endX;
            } else if (type == CENTER) { // 居中
                endX = firstWidth + contentMargin + (secondWidth - indicatorWdith) / 2 + endX;
            } else if (type == RIGHT) { // 右侧
                endX = firstWidth + contentMargin + secondWidth + contentMargin
                        + (thridWidth - indicatorWdith) / 2 + endX;
            }

            // The extra 5dp equals the root view's side padding set in init.
            lp.leftMargin = endX + offsetX;
        }
    }
}
