package com.garritro.babyhealth.biz.consult.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;

/**
 * Tappable search entry. A tap is reported to StatisticsUtil.onClick first, so fast repeats are
 * still counted before the double-click filter drops them.
 */
public class ConsultSearchHeaderView extends BaseLazyLinearlayout {

    public ConsultSearchHeaderView(Context context) {
        super(context);
    }

    public ConsultSearchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ConsultSearchHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.consult_search_view;
    }

    @Override
    public void initChildView(View view) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                // Uses the same click event name as the cards and the doctor entry, told apart by
                // this tooltitle value.
                StatisticsUtil.onGioEvent("expertconsult_home_click", "tooltitle", "搜索医生");
                RouterUtil.openConsultSearch();
            }
        });
    }
}
