/*
 * Routed screen that only adds FamilyReadingFragment into the body container. It returns a null
 * title and a content view id of 0, leaving any layout choice to BaseActivity.
 */
package com.garritro.babyhealth.biz.tool;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.tool.fragment.FamilyReadingFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/familyread/list")
public class FamilyReadingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        add(R.id.body, FamilyReadingFragment.newInstance());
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
