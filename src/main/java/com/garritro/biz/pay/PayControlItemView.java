/*
 * Builds a vertical stack of rows, one per non-null pay item, each inflated from pay_item_view and
 * filled with the item's name, content, optional content colour and indicator. The content
 * TextViews are kept in row order so callers can reach them later through getContentViewByIndex.
 * After all rows are added, the divider line of the last row is hidden.
 */
package com.garritro.biz.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.api.pay.ConfirmOrderReq;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付
 *
 */

public class PayControlItemView<T extends ConfirmOrderReq.BasePayItemInfo> extends BaseLinearLayout {

    /**
     * Filled only by initViewByData with a non-empty list; its indexes count only non-null items,
     * so they shift past any null entries in the input list.
     */
    private List<TextView> mContentViews;

    public PayControlItemView(Context context) {
        this(context, null);
    }

    public PayControlItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayControlItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public TextView getContentViewByIndex(int index) {
        return Util.getItem(mContentViews, index);
    }

    public void initViewByData(Context context, List<T> list) {
        if (Util.getCount(list) > 0) {
            // Rows are added with addView and existing children are not removed, so a second call
            // appends rows while this list is replaced.
            mContentViews = new ArrayList<TextView>();
            View lineView = null;
            for (T t : list) {
                if (null != t) {
                    View view = LayoutInflater.from(context).inflate(R.layout.pay_item_view, this, false);
                    TextView nameTextView = (TextView) view.findViewById(R.id.name);
                    TextView contentTextView = (TextView) view.findViewById(R.id.content);
                    View indicatorView = view.findViewById(R.id.indicator);
                    lineView = view.findViewById(R.id.line);
                    addView(view);
                    nameTextView.setText(t.getName());
                    contentTextView.setText(t.getContent());
                    // A colour of 0 keeps the layout's default text colour.
                    if (t.getColor() != 0) {
                        contentTextView.setTextColor(t.getColor());
                    }
                    mContentViews.add(contentTextView);
                    indicatorView.setVisibility(t.isIndicator() ? VISIBLE : GONE);
                    VdsAgent.onSetViewVisibility(indicatorView, t.isIndicator() ? VISIBLE : GONE);
                    // Without an indicator, the LEFT_OF rule is cleared (0) and the content is
                    // pinned to the parent's right edge instead.
                    if (!t.isIndicator()) {
                        RelativeLayout.LayoutParams contentTextViewLayoutParams = (RelativeLayout.LayoutParams) contentTextView.getLayoutParams();
                        if (null != contentTextViewLayoutParams) {
                            contentTextViewLayoutParams.getRules()[RelativeLayout.LEFT_OF] = 0;
                            contentTextViewLayoutParams.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = RelativeLayout.TRUE;
                        }
                    }
                }
            }
            // lineView holds the divider of the last row inflated, so only the bottom row loses
            // its separator.
            if (null != lineView) {
                lineView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(lineView, GONE);
            }
        }
    }

}
