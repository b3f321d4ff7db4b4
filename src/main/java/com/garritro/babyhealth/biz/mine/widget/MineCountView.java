/*
 * Lazily inflated row that shows one summary entry as a single line of text; initChildView must
 * find count_view before setCountData can fill it.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.ConfirmUnBindCompletely;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class MineCountView extends BaseLazyLinearlayout {

    private TextView mCountView;

    public MineCountView(Context context) {
        super(context);
    }

    @Override
    public void initChildView(View rootView) {
        if (rootView == null)
            return;
        mCountView = rootView.findViewById(R.id.count_view);
    }

    public void setCountData(ConfirmUnBindCompletely.UserSummaryDatas userSummaryDatas) {
        if (userSummaryDatas == null)
            return;
        // Joins name and value with a colon, e.g. name "Posts" and value 3 give "Posts: 3". A null
        // summary leaves the previous text in place.
        mCountView.setText(userSummaryDatas.getName() + ": " + userSummaryDatas.getValue());
    }

    @Override
    public int getRootViewIds() {
        return R.layout.mine_count_item_view;
    }
}
