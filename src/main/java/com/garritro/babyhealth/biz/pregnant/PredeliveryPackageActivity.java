/*
 * Places a PredeliveryPackageFragment, built from the launching intent's extras, into the body
 * container once the view exists. It then posts a tool-update event that carries this screen's
 * route path.
 */
package com.garritro.babyhealth.biz.pregnant;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.pregnant.fragment.PredeliveryPackageFragment;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/predeliverypackage/main")
public class PredeliveryPackageActivity extends BaseActivity {
    @Override
    public void onViewCreated() {
        super.onViewCreated();

        replace(R.id.body, PredeliveryPackageFragment.newInstance(getIntent().getExtras()));

        // The path passed here matches the @Route path above, so the two strings must be changed
        // together.
        ToolUtil.postUpdateToolEvent(mContext, "/predeliverypackage/main");
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }
}
