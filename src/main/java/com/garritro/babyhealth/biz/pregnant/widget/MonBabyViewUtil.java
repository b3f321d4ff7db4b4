/*
 * Static helper that title views hand adapter binding to. Its one method has an empty body, so
 * calling it changes nothing.
 */
package com.garritro.babyhealth.biz.pregnant.widget;

import com.garritro.babyhealth.api.motherchange.MomBabyData;
import com.garritro.babyhealth.biz.pregnant.adapter.MotherChangeCheckAdapter;

public final class MonBabyViewUtil {
    public static void bindAdapterData(MonBabyBaseView BaseView, MotherChangeCheckAdapter adapter, boolean hasNewChanges, MomBabyData momBabyData) {
    }
}
