/*
 * Static entry point that shows the goods detail dialog through CouponDialogUtil, passing true as
 * the first flag.
 */
package com.garritro.babyhealth.biz.virtualmoney;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentClickListener;
import com.garritro.lib.api.v66.DialogModel;
import com.garritro.lib.util.CouponDialogUtil;

public class GoodsDetailDialog {

    public static void showGoodsDetailDialog(Context context, DialogModel dialogModel, ComponentClickListener listener) {
        CouponDialogUtil.showDialog(true, context, dialogModel, listener);
    }
}
