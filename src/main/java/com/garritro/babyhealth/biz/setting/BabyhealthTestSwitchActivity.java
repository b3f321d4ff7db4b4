/*
 * Gives the shared switch screen this app's backend entries and its build time. getIpItems builds
 * the array on its first call and keeps it in ipItems, so later calls return the same instances.
 * Each entry is made by row, which takes five addresses per backend and stores them in the
 * six-slot order the base screen reads, filling two slots with the development address.
 */
package com.garritro.babyhealth.biz.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.BuildInfo;
import com.garritro.biz.setting.BaseTestSwitchActivity;

/**
 * The debug switch screen of this app: the shared test switch screen with this app's backend keys
 * (each offered with its address per environment, as TestSwitchActivity lists them) and its build
 * time.
 */
@Route(path = "/debug/testswitch")
public class BabyhealthTestSwitchActivity extends BaseTestSwitchActivity {

    /**
     * Null until the first getIpItems call; it is built once and not rebuilt.
     */
    private TestSwitchIpItemInfo[] ipItems;

    @Override
    protected TestSwitchIpItemInfo[] getIpItems() {
        if (ipItems == null) {
            // Eight entries. The arguments follow row's parameter order (name, key, online,
            // development, test, test https, pre), not the stored order. The name and key pass
            // through unchanged to TestSwitchIpItemInfo.
            ipItems = new TestSwitchIpItemInfo[]{
                    row("api:", "net_base", "https://api2.babyapp.example", "http://192.168.0.11",
                            "http://testapi.babyapp.example", "https://testapi.babyapp.example", "https://apipre.babyapp.example:443"),
                    row("new_api:", "new_api_base", "https://gwapi2.babyapp.example/api-gateway/api/json",
                            "http://192.168.0.53:8080/api-gateway/api/json",
                            "http://testgwapi.babyapp.example/api-gateway/api/json",
                            "https://testgwapi.babyapp.example/api-gateway/api/json",
                            "https://gwapipre.babyapp.example/api-gateway/api/json"),
                    row("goods_detail:", "goods_detail", "https://wap2.babyapp.example/wap/ymall/goodsDetails?goodsId=",
                            "https://testwap.babyapp.example/wap/ymall/goodsDetails?goodsId=",
                            "http://testwap.babyapp.example/wap/ymall/goodsDetails?goodsId=",
                            "https://testwap.babyapp.example/wap/ymall/goodsDetails?goodsId=",
                            "https://wappre.babyapp.example/wap/ymall/goodsDetails?goodsId="),
                    row("咨询api:", "im_base", "https://imapi2.babyapp.example", "http://192.168.0.11:8084",
                            "http://testim.babyapp.example", "https://testim.babyapp.example", "https://impre.babyapp.example:443"),
                    row("课程api:", "course_base", "https://courseapi2.babyapp.example", "http://192.168.0.12:8888",
                            "http://testcourse.babyapp.example", "https://testcourse.babyapp.example",
                            "https://courseapipre.babyapp.example:443"),
                    row("推送api:", "push_base", "https://tk2.babyapp.example", "http://192.168.0.16:8180",
                            "http://testapi.babyapp.example:28180", "https://testapi.babyapp.example:58180",
                            "https://apipre.babyapp.example:48180"),
                    row("测评api:", "evaluation_base", "https://ass2.babyapp.example", "http://192.168.0.11:6688",
                            "http://testcourse.babyapp.example:30830", "https://testcourse.babyapp.example:50831",
                            "https://courseapipre.babyapp.example:40830"),
                    row("妙招api:", "coup_base", "https://kn2.babyapp.example", "http://192.168.0.16:8780",
                            "http://testapi.babyapp.example:28182", "https://testapi.babyapp.example:58182",
                            "https://apipre.babyapp.example:40833"),
            };
        }
        return ipItems;
    }

    /**
     * A row from the addresses in TestSwitchActivity's order (online, development, test domain,
     * test https, pre), put in the switch screen's environment order (values[0..5]: online, test
     * domain, test https, development domain, development https, pre); the one development address
     * serves both development environments.
     */
    private static TestSwitchIpItemInfo row(String name, String key, String online, String dev, String test,
                                            String testHttps, String pre) {
        // For example, row(name, key, A, B, C, D, E) with online A, development B, test C, test
        // https D and pre E stores {A, C, D, B, B, E}, so slots 3 and 4 both hold the development
        // address.
        return new TestSwitchIpItemInfo(name, key, new String[]{online, test, testHttps, dev, dev, pre});
    }

    @Override
    protected String getBuildTime() {
        // The text of BuildInfo.BUILD_TIME's toString is what the base screen receives.
        return BuildInfo.BUILD_TIME.toString();
    }
}
