/*
 * Shows one change entry as a title and content text. The texts are read from a MotherChangeInfo
 * into the two text views that initChildView finds after the fixed layout is inflated.
 */
package com.garritro.babyhealth.biz.pregnant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.motherchange.GetMotherChange;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class MotherBabyItemView extends BaseLazyLinearlayout {
    private TextView mTitleView;
    private TextView mContentView;

    public MotherBabyItemView(Context context) {
        super(context);
    }

    public MotherBabyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotherBabyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChildView(View rootView) {
        mTitleView = (TextView) rootView.findViewById(R.id.pregnant_mother_change_detail_change_item_title);
        mContentView = (TextView) rootView.findViewById(R.id.pregnant_mother_change_detail_change_item_content);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.pregnant_mother_change_detail_change_item;
    }

    /**
     * A null entry, an unset view, or an empty title or content leaves that text view as it was.
     * So reusing this view for an entry with an empty field keeps the old text.
     */
    public void setData(GetMotherChange.MotherChangeInfo infor) {
        if(infor != null) {
            if (mTitleView != null && !TextUtils.isEmpty(infor.getTitle())) {
                mTitleView.setText(infor.getTitle());
            }

            if (mContentView != null && !TextUtils.isEmpty(infor.getContent())) {
                mContentView.setText(infor.getContent());
            }
        }
    }
}
