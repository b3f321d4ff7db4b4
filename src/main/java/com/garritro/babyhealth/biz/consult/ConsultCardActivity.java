/*
 * Hosts ConsultCardFragment in the content_fl container and passes the launching intent's extras
 * on as the fragment's arguments. The activity itself returns a null title.
 */
package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.fragment.ConsultCardFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/consult/card")
public class ConsultCardActivity extends BaseActivity {

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_consult_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        add(R.id.content_fl, ConsultCardFragment.newInstance(getIntent().getExtras()));
    }

}
