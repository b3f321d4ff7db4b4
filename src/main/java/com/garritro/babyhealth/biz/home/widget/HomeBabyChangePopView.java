/*
 * Shows the home_pop_baby_change_view layout as a wrap-content popup that closes when its content
 * is tapped or when a touch lands outside it.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.StatisticsUtil;

public class HomeBabyChangePopView extends PopupWindow {

    private View babyChangeView;

    public HomeBabyChangePopView(Context context) {
        super(context);
        babyChangeView = LayoutInflater.from(context).inflate(R.layout.home_pop_baby_change_view, null);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        // A fully transparent background, so only the inflated content is visible.
        ColorDrawable cd = new ColorDrawable(0);
        this.setBackgroundDrawable(cd);
        this.setContentView(babyChangeView);

        babyChangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                dismiss();
            }

        });
    }

    @Override
    public void dismiss() {
        // Any Throwable from the platform dismiss is caught and printed, so callers can dismiss
        // without checking the window's state.
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
