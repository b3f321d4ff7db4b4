package com.garritro.babyhealth.biz.setting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.fragment.WebViewFragment;
import com.garritro.lib.util.StatisticsUtil;

/**
 * The community rules (what may be posted, how reports are handled), a web page shown in the
 * app's web view.
 */
@Route(path = "/setting/apprule")
public class AppRulesActivity extends BaseActivity {

    /** Page of the community rules. */
    public static final String RULES_URL = APIConfig.BASE + "/h5/app/rules";

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return "社区规则";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        args.putString("title", "社区规则");
        args.putString("url", RULES_URL);
        args.putBoolean("showbackbutton", true);
        replace(R.id.body, WebViewFragment.newInstance(args));
        StatisticsUtil.onEvent(this, "set_app", "社区规则pv");
    }
}
