/*
 * Startup-configuration request. Its constructor builds the startup URL from NEW_API_BASE and,
 * when asked, swaps the hostname for an IP address resolved by HttpDnsUtil, storing the original
 * hostname in host. The response carries a list of skip models, a list of type and status switch
 * entries, and optional mall and member tab configurations. The integer constants are declared
 * here for callers; this class does not compare them itself.
 */
package com.garritro.lib.api.sysconfig;

import android.net.Uri;
import android.text.TextUtils;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.HttpDnsUtil;

import java.util.List;

public class StartUp extends NewAPIBaseRequest<StartUp.StartUpResponseData> {

    public static final int SPLASH_AD_CACHE_DAYS = 5;

    public static final int HOME_SWITCH = 3;
    // 引导视频跳过开关
    public static final int GUIDANCE_VIDEO_SKIP_SWITCH = 6;
    // 一秒引导开关
    public static final int ONE_SECOND_INDUCE = 7;

    // 华为审核开关
    public static final int HUAWEI_AUDIT_SWITCH = 8;

    // 任务提示的标签类型
    public static final int TASK_HINT_SPACE_TYPE = 9;

    // 社区审核开关
    public static final int COMMUNITY_AUDIT_SWITCH = 10;

    /** The hostname the URL had before it was replaced by the resolved IP. */
    private String host;

    /**
     * host stays null when useHttpsHost is false or resolution gives an empty result, and in both
     * cases the URL is left with its hostname. A non-null host therefore means the URL now holds
     * an IP address in place of that name.
     */
    public StartUp(boolean useHttpsHost) {
        super();
       url =  APIConfig.NEW_API_BASE + "/sysConfig/startup";
        if (useHttpsHost) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            final String hostIP = HttpDnsUtil.getResolvedIp(host);
            if (!TextUtils.isEmpty(hostIP)) {
                this.host = host;
                // String.replace swaps every occurrence of the hostname text in the URL, not only
                // the one in the authority part.
                url = url.replace(host, hostIP);
            }
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * The tab fields have no setters and are filled only by whatever populates the object.
     */
    public static class StartUpResponseData extends BaseResponseData {
        private List<SkipModel> list;

        private List<AppConfigSwitchData> appConfigSwitchList;
        // 商城 tab
        private TabConfigInfo mallTab;
        // 会员 tab
        private TabConfigInfo vipTab;

        public List<AppConfigSwitchData> getAppConfigSwitchList() {
            return appConfigSwitchList;
        }

        public List<SkipModel> getList() {
            return list;
        }

        public TabConfigInfo getMallTab() {
            return mallTab;
        }

        public TabConfigInfo getVipTab() {
            return vipTab;
        }

        public void setAppConfigSwitchList(List<AppConfigSwitchData> appConfigSwitchList) {
            this.appConfigSwitchList = appConfigSwitchList;
        }

        public void setList(List<SkipModel> list) {
            this.list = list;
        }
    }

    /**
     * skipModel is kept as a raw string; the icon and title fields are plain strings too.
     */
    public static class TabConfigInfo {
        // 选中图标
        private String selectedIco;
        // 非选中图标
        private String unSelectedIco;
        // 标题
        private String title;
        // 跳转
        private String skipModel;

        public String getSelectedIco() {
            return selectedIco;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getTitle() {
            return title;
        }

        public String getUnSelectedIco() {
            return unSelectedIco;
        }
    }

    public static class AppConfigSwitchData {
        private int type;
        private int status;

        /**
         * True only when status is exactly 1. Use getStatusValue when other values must be told
         * apart, for example 0 versus 2.
         */
        public boolean getStatus() {
            return status == 1;
        }

        public int getStatusValue() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
