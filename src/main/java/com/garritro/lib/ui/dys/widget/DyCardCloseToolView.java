/*
 * Provides an abstract card frame with a title, a tip line, a close icon and a container for one
 * content view that subclasses supply. Tapping the close icon passes the card type to DyHelper as
 * closed and posts a DyCloseCardEvent carrying that type, which needs setCloseType to have stored
 * a non-empty type first. Each setter checks its view for null, so calls made before initChildView
 * are dropped.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garritro.lib.R;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.dys.event.DyCloseCardEvent;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 带关闭按钮的卡片通用view
 */
public abstract class DyCardCloseToolView extends BaseLazyLinearlayout implements DyItemViewBase {

    private DyTextView mCardTitleView;

    private DyTextView mCardTipView;

    private ImageView mCardCloseView;

    private LinearLayout mContentLayout;

    /**
     * Card type used by the close action; it stays null until setCloseType runs after the views
     * exist.
     */
    private String mCloseType;

    public DyCardCloseToolView(Context context) {
        super(context);
    }

    public DyCardCloseToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardCloseToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_close_card_view;
    }

    @Override
    public void initChildView(View divider) {
        mCardTitleView = (DyTextView) divider.findViewById(R.id.card_title_view);
        mCardTipView = (DyTextView) divider.findViewById(R.id.card_tip_view);
        mCardCloseView = (ImageView) divider.findViewById(R.id.card_close_view);
        mContentLayout = (LinearLayout) divider.findViewById(R.id.content_layout);
        mCardCloseView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // A null or empty type makes the tap do nothing.
            if (!TextUtils.isEmpty(mCloseType)) {
                // Both DyHelper calls get the type and true before the event is posted.
                DyHelper.setCardClosed(mCloseType, true);
                DyHelper.saveCardClosed(mCloseType, true);
                EventBusUtil.post(new DyCloseCardEvent(mCloseType));
            }
        }));
    }

    /**
     * If called before initChildView, neither the type nor the icon visibility is stored.
     */
    public void setCloseType(boolean showClose, String closeType) {
        if (mCardCloseView != null) {
            mCloseType = closeType;
            mCardCloseView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        }
    }

    public void addContentView(View contentView) {
        if (mContentLayout != null) {
            // Only one content view is kept: each call replaces the previous one.
            mContentLayout.removeAllViews();
            mContentLayout.addView(contentView);
        }
    }

    /**
     * Returns the text currently shown in the tip view, or an empty string before the views exist.
     */
    public String getExtraContent() {
        if (mCardTipView != null) {
            return mCardTipView.getText().toString();
        }
        return "";
    }

    public void setTitleView(DyBaseData dyData) {
        if (mCardTitleView != null) {
            mCardTitleView.setData(dyData);
        }
    }

    public void setTipView(DyBaseData dyData) {
        if (mCardTipView != null) {
            mCardTipView.setData(dyData);
        }
    }
}
