package com.garritro.babyhealth.biz.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.BuildInfo;
import com.garritro.biz.setting.BaseTestSwitchActivity;
import com.garritro.lib.api.APIConfig;

/**
 * The debug switch screen of this app: the shared test switch screen with this app's backend keys
 * (each offered with the address the app uses now) and its build time.
 */
@Route(path = "/debug/testswitch")
public class BabyhealthTestSwitchActivity extends BaseTestSwitchActivity {

    private TestSwitchIpItemInfo[] ipItems;

    @Override
    protected TestSwitchIpItemInfo[] getIpItems() {
        if (ipItems == null) {
            ipItems = new TestSwitchIpItemInfo[]{
                    new TestSwitchIpItemInfo("api:", "net_base", new String[]{APIConfig.BASE}),
                    new TestSwitchIpItemInfo("new_api:", "new_api_base", new String[]{APIConfig.NEW_API_BASE}),
                    new TestSwitchIpItemInfo("goods_detail:", "goods_detail", new String[]{APIConfig.GOODS_DETAIL_BASE}),
                    new TestSwitchIpItemInfo("咨询api:", "im_base", new String[]{APIConfig.CONSULT_BASE}),
                    new TestSwitchIpItemInfo("课程api:", "course_base", new String[]{APIConfig.COURSE_BASE}),
                    new TestSwitchIpItemInfo("推送api:", "push_base", new String[]{APIConfig.PUSH_BASE}),
                    new TestSwitchIpItemInfo("测评api:", "evaluation_base", new String[]{APIConfig.EVALUATION_BASE}),
                    new TestSwitchIpItemInfo("妙招api:", "coup_base", new String[]{APIConfig.COUP_BASE}),
            };
        }
        return ipItems;
    }

    @Override
    protected String getBuildTime() {
        return BuildInfo.BUILD_TIME.toString();
    }
}
