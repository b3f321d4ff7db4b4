/*
 * A web page for choosing a membership product. When the parent reports a payment as processed, it
 * marks the user as VIP, logs a purchase-success event tagged with the entry source, and closes.
 */
package com.garritro.babyhealth.biz.vip;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.ui.activity.WebviewActivity;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;

/**
 * 选择会员商品
 */
@Route(path = "/vip/package_switch")
public class VipPackageSwitchActivity extends WebviewActivity {

    @Autowired(name = "from")
    protected String mPayFrom = null;

    @Override
    public boolean onPaySuccess(int payType, final int orderType, int orderId, String orderNo, String orderMessage, boolean notify) {
        final boolean processed = super.onPaySuccess(payType, orderType, orderId, orderNo, orderMessage, notify);

        // The VIP flag, the log entry and finish happen only for a processed payment; the parent's
        // result is returned either way.
        if (processed) {
            ProfileUtil.setIsVip(mContext, true);
            StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_VIP_BUY, mPayFrom, "vip_zhifu_chenggong", "true");
            finish();
        }

        return processed;
    }
}
