/*
 * Displays a two-text row for the no-network state. The right text carries a refresh drawable at
 * its end. setData ignores its argument, so callers fill and toggle the texts through the setters
 * after initChildView has found the views.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class DyNetworkView extends BaseLazyLinearlayout implements DyItemViewBase {
    private TextView mLeftContentView;
    private TextView mRightContentView;

    public DyNetworkView(Context context) {
        super(context);
    }

    public DyNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_no_network_item;
    }

    @Override
    public void initChildView(View view) {
        if (view != null) {
            mLeftContentView = view.findViewById(R.id.left_content_view);
            mRightContentView = view.findViewById(R.id.right_content_view);

            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its intrinsic size first; without this the icon would have empty bounds.
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.home_refresh_bg, null);
            if (drawable != null) {
                drawable.setBounds(0, 0,
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                if (null != mRightContentView) {
                    mRightContentView.setCompoundDrawables(null, null, drawable, null);
                }
            }
            View lineView = view.findViewById(R.id.line);
            if (lineView != null) {
                // Only the divider view is switched to a software layer; the rest of the row keeps
                // its normal rendering.
                lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }

    @Override
    public void setData(DyBaseData data) {
    }

    /**
     * Null or empty text is ignored, keeping whatever the layout or an earlier call set.
     */
    public void setLeftContentView(String text) {
        if (null != mLeftContentView && !TextUtils.isEmpty(text))
            mLeftContentView.setText(text);
    }

    public void setRightContentView(String text) {
        if (null != mRightContentView && !TextUtils.isEmpty(text))
            mRightContentView.setText(text);
    }

    /**
     * A no-op if initChildView has not found the view yet.
     */
    public void showRightContentView(boolean isShow) {
        if (null != mRightContentView)
            mRightContentView.setVisibility(isShow ? VISIBLE : GONE);
    }
}
