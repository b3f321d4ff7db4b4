/*
 * Shows a popup menu whose copy, report and delete entries are held in menuItems in that fixed
 * order, so show addresses them by index 0, 1 and 2. show picks the visible entries from the
 * caller's flags, stores the listener and an anchor view, and displays the popup at absolute
 * coordinates. A tap on an entry calls the matching listener method and dismisses the popup;
 * dismissal hides the anchor view.
 */
package com.garritro.lib.comment.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garritro.lib.comment.R;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论长按菜单(复制、举报、删除)
 *
 */

public class CommentLongClickMenuView extends PopupWindow implements WithoutDoubleClickCheckListener.OnClickListener {
    /**
     * Replaced on every show call, so item taps go to the most recent listener.
     */
    private LongClickMenuListener mListener;
    /**
     * Hidden whenever the popup is dismissed, whether by an item tap, a background tap or an
     * outside touch.
     */
    private View anchorView;
    private List<LinearLayout> menuItems;
    private Context context;

    public CommentLongClickMenuView(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View conentView = LayoutInflater.from(context).inflate(R.layout.lib_comment_longclick_menu, null);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // A tap on the popup's background dismisses it unless ButtonClickUtil flags a fast double
        // click.
        conentView.setOnClickListener(v -> onViewClick(v));
        setOutsideTouchable(true);
        setOnDismissListener(() -> onDismiss());
        setContentView(conentView);

        menuItems = new ArrayList<>();
        menuItems.add(conentView.findViewById(R.id.copy_view));
        menuItems.add(conentView.findViewById(R.id.report_view));
        menuItems.add(conentView.findViewById(R.id.delete_view));

        for (LinearLayout layout : menuItems) {
            layout.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        }

    }

    private void onViewClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            dismiss();
        }
    }

    private void onDismiss() {
        if (anchorView != null) {
            anchorView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(anchorView, View.GONE);
        }
    }

    public void show(View parentView, int x, int y, View anchorView, boolean showCopyView, boolean isSelf, boolean isParentTerminal, LongClickMenuListener listener) {
        mListener = listener;
        // Guards the index access; with fewer than three entries, visibility is left as it was and
        // the popup still shows.
        if (Util.getCount(menuItems) > 2) {
            if (showCopyView && isParentTerminal && !isSelf) {
                LinearLayout layout0 = menuItems.get(0);
                layout0.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layout0, View.VISIBLE);

                LinearLayout layout1 = menuItems.get(1);
                layout1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layout1, View.VISIBLE);

                LinearLayout layout2 = menuItems.get(2);
                layout2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layout2, View.VISIBLE);
            } else {
                LinearLayout layout0 = menuItems.get(0);
                int copyVisibility = showCopyView ? View.VISIBLE : View.GONE;
                layout0.setVisibility(copyVisibility);
                VdsAgent.onSetViewVisibility(layout0, copyVisibility);

                // Report hidden, delete shown; delete takes the left margin only when copy is
                // visible before it. Example: isSelf true with showCopyView false leaves a lone
                // delete entry with margin 0.
                if (isSelf) {
                    LinearLayout layout1 = menuItems.get(1);
                    layout1.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layout1, View.GONE);

                    LinearLayout layout2 = menuItems.get(2);
                    layout2.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(layout2, View.VISIBLE);

                    final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) menuItems.get(2).getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.leftMargin = showCopyView ? Util.getPixelFromDimen(context, R.dimen.lib_comment_long_click_menu_margin) : 0;
                    }

                } else {
                    // Report always shows, and delete shows only when isParentTerminal; report
                    // carries the margin as the entry after copy. Example: showCopyView true,
                    // isParentTerminal false gives copy plus report.
                    LinearLayout layout1 = menuItems.get(1);
                    layout1.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(layout1, View.VISIBLE);

                    LinearLayout layout2 = menuItems.get(2);
                    int deleteVisibility = isParentTerminal ? View.VISIBLE : View.GONE;
                    layout2.setVisibility(deleteVisibility);
                    VdsAgent.onSetViewVisibility(layout2, deleteVisibility);

                    final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) menuItems.get(1).getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.leftMargin = showCopyView ? Util.getPixelFromDimen(context, R.dimen.lib_comment_long_click_menu_margin) : 0;
                    }
                }
            }
        }

        // Stored before showing so onDismiss hides the anchor for this display.
        this.anchorView = anchorView;
        showAtLocation(parentView, Gravity.NO_GRAVITY, x, y);
        VdsAgent.showAtLocation(this, parentView, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void onClickWithoutDoubleCheck(View view) {
        int vId = view.getId();
        if (mListener != null) {
            if (vId == R.id.copy_view) {
                mListener.copy();
            } else if (vId == R.id.report_view) {
                // report is called only when Util.needLogin returns false.
                boolean isLogin = Util.needLogin(context);
                if (!isLogin) {
                    mListener.report();
                }
            } else if (vId == R.id.delete_view) {
                mListener.delete();
            }
        }
        // Runs even without a listener, so any entry tap closes the menu.
        dismiss();
    }

    public interface LongClickMenuListener {
        void copy();

        void report();

        void delete();
    }
}
