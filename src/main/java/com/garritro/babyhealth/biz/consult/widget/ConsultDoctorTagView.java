/*
 * Renders one rounded label chip. setTagData chooses one of three looks (VIP icon on red,
 * highlighted, or plain), and setEstimateTagData always uses the plain rounded look. An empty name
 * hides the whole view instead of showing an empty chip.
 */
package com.garritro.babyhealth.biz.consult.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.databinding.ConsultDoctorTagViewBinding;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;

public class ConsultDoctorTagView extends BaseLazyLinearlayout<ConsultDoctorTagViewBinding> {
    private LinearLayout mTagLayout;
    private TextView mTextView;

    public ConsultDoctorTagView(Context context) {
        super(context);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.consult_doctor_tag_view;
    }

    @Override
    public void initChildView(View rootView) {
        mTagLayout = dataBinding.root;
        mTextView = dataBinding.tagName;
    }


    public void setEstimateTagData(String name) {
        // Sets a fixed light background and c8 text colour; it does not touch the compound
        // drawable.
        if(Util.isNotEmpty(name)){
            mTagLayout.setBackgroundResource(R.drawable.shape_corner12_with_c8_20alpha_bg);
            mTextView.setTextColor(getResources().getColor(R.color.c8));
            mTextView.setText(name);
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
    }

    public void setTagData(String name, boolean highlighted,boolean isVip) {
        // isVip takes precedence over highlighted; for example, (text, true, true) gets the VIP
        // style.
        if (Util.isNotEmpty(name)) {
            if(isVip){
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.vip_buy_package_item_best, null);
                mTextView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                // This padding is in pixels, not dp.
                mTextView.setCompoundDrawablePadding(5);
                mTagLayout.setBackgroundResource(R.drawable.shape_corner2_with_f76260_bg);
                mTextView.setTextColor(getResources().getColor(R.color.white));
            }else {
                // Clears any icon left by an earlier VIP call on the same view before the non-VIP
                // style is applied.
                mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mTagLayout.setBackgroundResource(highlighted ? R.drawable.shape_corner2_with_e5b98d_bg:R.drawable.shape_corner2_with_c8_20alpha_bg);
                mTextView.setTextColor(getResources().getColor(highlighted ? R.color.white:R.color.c8));
            }
            mTextView.setText(name);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
