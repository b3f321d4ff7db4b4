/*
 * Answers whether inserts are enabled by returning InsertUtil.isVirtualMoneyPage for the given
 * context, unchanged.
 */
package com.garritro.biz.virtualmoney;

import android.content.Context;

import com.garritro.babyhealth.insert.InsertUtil;

public class VirtualMoneyUtil {

    public static boolean isInsertEnabled(Context context) {
        return InsertUtil.isVirtualMoneyPage(context);
    }
}
