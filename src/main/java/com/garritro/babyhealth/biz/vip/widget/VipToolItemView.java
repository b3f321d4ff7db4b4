/*
 * A tool-grid item whose click is reported to VdsAgent. Then, when its data has a non-empty skip
 * model, it logs a statistics event with the tool name and opens that jump.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.biz.tool.widget.ToolHomeItemView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class VipToolItemView extends ToolHomeItemView {

    public VipToolItemView(Context context) {
        super(context);

    }

    /**
     * For items with no data or no skip model, the click is only reported to VdsAgent.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        if (null != mToolData && !TextUtils.isEmpty(mToolData.getSkipModel())) {
            StatisticsUtil.onGioMainTabVipToolItemClickEvent(mToolData.getName());
            ComponentModelUtil.openSkipFromJson(mContext, mToolData.getSkipModel());
        }
    }
}
