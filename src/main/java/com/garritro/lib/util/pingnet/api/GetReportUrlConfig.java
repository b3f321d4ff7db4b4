/*
 * Defines the request that fetches the probe configuration and its response model. The response
 * carries the detection switch, the DNS-probe URL and the URLs to test. It also holds ipDns and
 * the ping result list, which PingNetUtil fills in during a run before uploading. PING_FAILURE and
 * PING_SUCCESS are the values written to PingNetEntity connection states.
 */
package com.garritro.lib.util.pingnet.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetReportUrlConfig extends APIBaseRequest<GetReportUrlConfig.GetReportUrlConfigReponse> {

    /**
     * PingNetEntity's int default equals PING_FAILURE, so an entity never updated reads as failed.
     */
    public static final int PING_FAILURE = 0;
    public static final int PING_SUCCESS = 1;

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/sysfeedback/getReportUrlConfig";
    }

    /**
     * One URL to test, with its key, which is copied onto the result entity.
     */
    public static class UrlsData{
        private String url;
        private int isImg;
        private String urlKey;

        public String getUrl() {
            return url;
        }

        public String getUrlKey() {
            return urlKey;
        }

        /**
         * Only the value 1 marks an image URL. Any other value, including the default 0, makes the
         * URL a ping target.
         */
        public boolean isImg() {
            return isImg == 1;
        }

        public void setIsImg(int isImg) {
            this.isImg = isImg;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlKey(String urlKey) {
            this.urlKey = urlKey;
        }
    }



    public static class GetReportUrlConfigReponse extends BaseResponseData {
        private int dnsDetectSwitch;/**是否进行Ip 直连测试 ,1 执行 0 不执行**/
        private String dnsDetectUrl; /**ip 直连配置地址**/
        private List<PingNetEntity> pingNetEntityResultList;/**ping 结果集**/
        private List<UrlsData> urls;/**要测试的地址**/
        private String ipDns;/**Ip dns 探测结果**/

        public int getDnsDetectSwitch() {
            return dnsDetectSwitch;
        }

        public String getDnsDetectUrl() {
            return dnsDetectUrl;
        }

        public String getIpDns() {
            return ipDns;
        }

        public List<PingNetEntity> getPingNetEntityResultList() {
            return pingNetEntityResultList;
        }

        public List<UrlsData> getUrls() {
            return urls;
        }

        public void setDnsDetectSwitch(int dnsDetectSwitch) {
            this.dnsDetectSwitch = dnsDetectSwitch;
        }

        public void setDnsDetectUrl(String dnsDetectUrl) {
            this.dnsDetectUrl = dnsDetectUrl;
        }

        public void setIpDns(String ipDns) {
            this.ipDns = ipDns;
        }

        public void setPingNetEntityResultList(List<PingNetEntity> pingNetEntityResultList) {
            this.pingNetEntityResultList = pingNetEntityResultList;
        }

        public void setUrls(List<UrlsData> urls) {
            this.urls = urls;
        }
    }
}
