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
                    new TestSwitchIpItemInfo("api:", "net_base", everyEnv(APIConfig.BASE)),
                    new TestSwitchIpItemInfo("new_api:", "new_api_base", everyEnv(APIConfig.NEW_API_BASE)),
                    new TestSwitchIpItemInfo("goods_detail:", "goods_detail", everyEnv(APIConfig.GOODS_DETAIL_BASE)),
                    new TestSwitchIpItemInfo("咨询api:", "im_base", everyEnv(APIConfig.CONSULT_BASE)),
                    new TestSwitchIpItemInfo("课程api:", "course_base", everyEnv(APIConfig.COURSE_BASE)),
                    new TestSwitchIpItemInfo("推送api:", "push_base", everyEnv(APIConfig.PUSH_BASE)),
                    new TestSwitchIpItemInfo("测评api:", "evaluation_base", everyEnv(APIConfig.EVALUATION_BASE)),
                    new TestSwitchIpItemInfo("妙招api:", "coup_base", everyEnv(APIConfig.COUP_BASE)),
            };
        }
        return ipItems;
    }

    /** One entry per environment index of the switch screen (it reads values[0..5]); all the same address here. */
    private static String[] everyEnv(String address) {
        return new String[]{address, address, address, address, address, address};
    }

    @Override
    protected String getBuildTime() {
        return BuildInfo.BUILD_TIME.toString();
    }
}
