/*
 * Consultation list screen that shows ConsultMainNewFragment in R.id.body, built from the category
 * id mId that ARouter's autowiring takes from the "categoryId" extra.
 */
package com.garritro.babyhealth.biz.vip;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.fragment.ConsultMainNewFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 *  咨询列表页
 */
@Route(path = "/consult/healthconsultation")
public class BabyHealthConsultActivity extends BaseActivity {

    /**
     * Filled by the injector from the intent extra; null when the extra is absent.
     */
    @Autowired(name = "categoryId")
    protected String mId;

    private ConsultMainNewFragment consultFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_health_consult_main;
    }

    @Override
    public Object getTitleString() {
        return "医生咨询";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes mId as it stands at this point, so the fragment receives null when no category id
        // was supplied.
        consultFragment = ConsultMainNewFragment.newInstance(mId);
        add(R.id.body, consultFragment);
    }
}
