/*
 * An activity routed at /ymall/signlist that shows the history of day signs. onCreate places a
 * DaySignFragment, built from the launch intent's extras, into R.id.body. The title is a fixed
 * string, and fromType is filled from the "refer" extra by the ARouter injector.
 */
package com.garritro.babyhealth.biz.sign;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.sign.fragment.DaySignFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * 历史日签
 *
 */
@Route(path = "/ymall/signlist")
public class DaySignActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replace(R.id.body, DaySignFragment.newInstance(getIntent().getExtras()));
    }

    @Autowired(name = "refer")
    protected String fromType;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return "历史日签";
    }
}
