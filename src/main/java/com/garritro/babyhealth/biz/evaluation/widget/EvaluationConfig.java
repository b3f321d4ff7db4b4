package com.garritro.babyhealth.biz.evaluation.widget;

import android.content.Context;

import com.garritro.lib.util.BabyDateUtil;

/**
 * Switches of the growth evaluation, set up once per process: whether the evaluation is offered
 * (the baby is within the evaluated ages) and whether the setup ran.
 */
public final class EvaluationConfig {

    /** Whether the evaluation entry is shown; the home cards switch it off after use. */
    public static boolean enabled = true;
    public static boolean initialized;

    private EvaluationConfig() {
    }

    public static synchronized void init(Context context) {
        int month = BabyDateUtil.getBabyMonth();
        enabled = month >= 0 && month < AbilityTypes.MAX_MONTH;
        initialized = true;
    }
}
