/*
 * Opened through the "/consult/select_expert" route, it hosts a ConsultSelectExpertFragment for
 * the department id taken from the intent. When the audit switch is on, it closes before adding
 * the fragment.
 */
package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.fragment.ConsultSelectExpertFragment;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;

/**
 * 选择专家列表
 *
 */
@Route(path = "/consult/select_expert")
public class ConsultSelectExpertActivity extends BaseActivity {

    /**
     * Set from the "id" extra before onCreate runs, and may be null when the extra is absent.
     */
    @Autowired(name = "id")
    String departmentId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseApplication.isAuditSwitchOn()){
            finish();
            return;
        }

        // The fragment is created with the department id and added into the R.id.body container.
        add(R.id.body, ConsultSelectExpertFragment.createWithTabType(departmentId));
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return 0;
    }
}
