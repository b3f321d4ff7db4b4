package com.garritro.babyhealth.biz.home.widget;

import android.app.Activity;
import android.view.View;

import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;

/**
 * Growth-tab prompt about the baby's height and weight. Type 1 (nothing recorded yet) asks for the
 * first record; type 2 shows the latest values. Either way the confirm button opens the growth
 * record screen (day-log type 7).
 */
public class HeightWeightDialog {

    private static final int TYPE_NO_RECORD = 1;

    private static final int GROW_RECORD_TYPE = 7;

    private final Activity activity;

    private final int type;

    private final float height;

    private final float weight;

    public HeightWeightDialog(Activity activity, int type, float height, float weight) {
        this.activity = activity;
        this.type = type;
        this.height = height;
        this.weight = weight;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String msg;
        if (type == TYPE_NO_RECORD) {
            msg = "还没有宝宝的身高体重记录，记录一下吧";
        } else {
            msg = "宝宝最新身高" + (height > 0 ? height + "cm" : "未记录") + "，体重" + (weight > 0 ? weight + "kg" : "未记录");
        }
        DialogUtil.showCustomAlertDialog(activity, msg, null, "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
            }
        }, "去记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
                RouterUtil.openAddRecordTagged(GROW_RECORD_TYPE, false, true);
            }
        });
    }
}
