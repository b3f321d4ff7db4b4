/*
 * Holds one probe target and its outcome: the host to ping, the ping options, the measured delay,
 * the parsed host text and the connection state. Entities are serialized into the upload list sent
 * by ReportUserNetwork.
 */
package com.garritro.lib.util.pingnet.api;

public class PingNetEntity {
    private String urlKey;
    private String ip;
    private String networkDelay;
    private String dnsAnalysisResult;
    private int connectionState;
    private int pingWtime;
    private int pingCount;

    /**
     * Used for ping targets. The parameter order is pingCount then pingWtime, which differs from
     * the field order. The state stays 0 until ping sets it.
     */
    public PingNetEntity(String ip, int pingCount, int pingWtime) {
        this.ip = ip;
        this.pingWtime = pingWtime;
        this.pingCount = pingCount;
    }

    /**
     * Used for the timed image result. It leaves ip and dnsAnalysisResult null and both ping
     * options at 0.
     */
    public PingNetEntity(int connectionState, String networkDelay, String urlKey) {
        this.connectionState = connectionState;
        this.networkDelay = networkDelay;
        this.urlKey = urlKey;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public String getDnsAnalysisResult() {
        return dnsAnalysisResult;
    }

    public String getIp() {
        return ip;
    }

    public String getNetworkDelay() {
        return networkDelay;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getPingWtime() {
        return pingWtime;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public void setDnsAnalysisResult(String dnsAnalysisResult) {
        this.dnsAnalysisResult = dnsAnalysisResult;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNetworkDelay(String networkDelay) {
        this.networkDelay = networkDelay;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public void setPingWtime(int pingWtime) {
        this.pingWtime = pingWtime;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }
}
