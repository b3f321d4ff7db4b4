/*
 * Upload request carrying the network-quality report: the DNS flag, the probe text as localDns,
 * the source code and the list of probe results. The device model is read once, when the request
 * is constructed, so each report gets the value current at that moment.
 */
package com.garritro.lib.util.pingnet.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 用户网络质量数据上报
 */
public class ReportUserNetwork extends APIBaseRequest<APIEmptyResponseData> {

    private int isHttpdns;/**是否使用 httpDns ,1 是,0 否**/
    private String localDns;/**ip 直连地址**/
    /**
     * PingNetUtil always passes 1 here.
     */
    private int source;
    private String model;/**手机型号**/
    private List<PingNetEntity> urlDnsList;/**url 的Dns 解析结果和 ping 结果**/

    public ReportUserNetwork(int isHttpdns, String localDns, int source,List<PingNetEntity> urlDnsList) {
        this.isHttpdns = isHttpdns;
        this.localDns = localDns;
        this.source = source;
        this.urlDnsList = urlDnsList;
        this.model = Util.getPhoneModel();
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/sysfeedback/reportUserNetwork";
    }

}
