/*
 * Binds a click handler on a tag view that opens a jump target. The target is given either as a
 * SkipModel object or as a string passed to the JSON-based opener, and clicks go through
 * WithoutDoubleClickCheckListener.
 */
package com.garritro.babyhealth.biz.talent;

import android.content.Context;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 达人标签点击处理
 */
public class TalentUtil {

    /**
     * 点击标签时按跳转模型跳转
     *
     * @param context
     * @param view
     * @param skipModel
     */
    public static void talentTagClick(Context context, View view, SkipModel skipModel) {
        // If any argument is null, nothing is bound and the view keeps whatever listener it
        // already had.
        if (context != null && view != null && skipModel != null) {
            view.setOnClickListener(new WithoutDoubleClickCheckListener(v -> ComponentModelUtil.openSkip(context, skipModel)));
        }
    }

    /**
     * 点击标签时按字符串形式的跳转信息跳转
     *
     * @param context
     * @param view
     * @param url
     */
    public static void talentTagClick(Context context, View view, String url) {
        // Same null rule as above; the string is handed to openSkipFromJson only when the view is
        // clicked, not when the handler is bound.
        if (context != null && view != null && url != null) {
            view.setOnClickListener(new WithoutDoubleClickCheckListener(v -> ComponentModelUtil.openSkipFromJson(context, url)));
        }
    }
}
