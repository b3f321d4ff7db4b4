/*
 * Opened through the "/consult/my" route, it closes at once when the audit switch is on. Otherwise
 * it shows a MyConsultFragment built from every extra of the launching intent, placed in the
 * R.id.body container.
 */
package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.fragment.MyConsultFragment;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/consult/my",extras = 1)
public class MyConsultActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BaseApplication.isAuditSwitchOn()){
            finish();
            return;
        }

        // getExtras returns null when the intent carries no extras, and that null is passed on to
        // the fragment as is.
        replace(R.id.body, MyConsultFragment.createWithArgs(getIntent().getExtras()));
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
