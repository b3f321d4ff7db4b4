/*
 * A lazily inflated tag chip that reaches its text view through data binding and shows a
 * DyCourseItemData tag name, hiding itself when there is nothing to show.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.databinding.DyCourItemTagViewBinding;
import com.garritro.lib.ui.dys.model.group.DyCourseItemData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class DyCourseItemTagView extends BaseLazyLinearlayout<DyCourItemTagViewBinding> {

    private TextView mContentTextView;

    public DyCourseItemTagView(Context context) {
        super(context);
    }

    public DyCourseItemTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCourseItemTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_cour_item_tag_view;
    }

    @Override
    public void initChildView(View view) {
        // The view comes from dataBinding, which is used because isUseDataBinding returns true.
        // The binding must therefore exist before this call.
        mContentTextView = dataBinding.tagView;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    public void setData(DyCourseItemData.TagData data) {
        // A null tag and an empty name both clear the text and hide the chip, so no stale name is
        // left showing.
        if(data != null && !TextUtils.isEmpty(data.getName())){
            mContentTextView.setText(data.getName());
            setVisibility(VISIBLE);
        }else{
            mContentTextView.setText("");
            setVisibility(GONE);
        }
    }
}
