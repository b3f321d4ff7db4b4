/*
 * Contract for views that accept MomBabyData and bind to a MotherChangeCheckAdapter, told whether
 * new changes exist.
 */
package com.garritro.babyhealth.biz.pregnant.widget;

import com.garritro.babyhealth.api.motherchange.MomBabyData;
import com.garritro.babyhealth.biz.pregnant.adapter.MotherChangeCheckAdapter;

public interface MonBabyBaseView {
    void setData(MomBabyData data);

    void bindAdapterData(MotherChangeCheckAdapter adapter, boolean hasNewChanges, MomBabyData momBabyData);
}
