/*
 * Reuses the no-network item view as an end-of-list row. After the parent has set up the children,
 * it shortens the content view and replaces both labels.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.Util;

/**
 * 我是底线
 */
public class HomeItemViewFooter extends HomeItemViewNoNetWork {
    public HomeItemViewFooter(Context context) {
        super(context);
    }

    public HomeItemViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChildView(View view) {
        // Must run first so the parent's children exist before the height and labels are changed.
        super.initChildView(view);
        View contentView = findViewById(R.id.content_view);
        // Skips the height change when the content view or its layout params are missing.
        if (null != contentView && null != contentView.getLayoutParams()) {
            contentView.getLayoutParams().height = Util.dpToPixel(getContext(), 65);
        }
        setLeftContentView("没有更多啦，回到顶部");
        setRightContentView("下拉刷新");
    }
}
