/*
 * Runs a network-quality probe and reports it to the server. getReportUrlConfig fetches a config;
 * if its switch is 1, startIpDns optionally fetches a DNS-probe text, then startPingNetTest pings
 * each non-image URL on a background thread. runImageUrlConnected then times one image download,
 * and uploadPingNetResult sends everything in a ReportUserNetwork request. One
 * GetReportUrlConfigReponse object is passed along the whole chain and collects the results. Most
 * failure paths store 0 under the per-user key from getKey.
 */
package com.garritro.lib.util.pingnet;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.Header;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.HttpDnsUtil;
import com.garritro.lib.util.HttpUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.pingnet.api.GetReportUrlConfig;
import com.garritro.lib.util.pingnet.api.GetReportUrlConfig.GetReportUrlConfigReponse;
import com.garritro.lib.util.pingnet.api.GetReportUrlConfig.UrlsData;
import com.garritro.lib.util.pingnet.api.PingNetEntity;
import com.garritro.lib.util.pingnet.api.ReportUserNetwork;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PingNetUtil {

    private static final String TAG = "PingNet";

    /**
     * Prefix of the per-user preference key built by getKey.
     */
    public static final String IS_SAMEDAY = "isSameDay";

    /**
     * The ping stage always runs next, whether or not the probe URL is set or answers. The DNS
     * probe only adds ipDns to the shared response.
     */
    private void startIpDns(Context context, final GetReportUrlConfigReponse data){
        if(TextUtils.isEmpty(data.getDnsDetectUrl())){
            startPingNetTest(context,data);
            return ;
        }
        HttpUtil.get(data.getDnsDetectUrl(), new HttpUtil.BinaryHttpResponseHandler() {

            @Override
            public void onFailure() {
                LogUtil.i(TAG, "onFailure");
                startPingNetTest(context,data);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The whole response body, decoded as UTF-8, becomes ipDns. It is sent later
                    // as localDns.
                    String ipDns = new String(responseBody, StandardCharsets.UTF_8);
                    LogUtil.i(TAG, ipDns);
                    data.setIpDns(ipDns);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                startPingNetTest(context,data);
            }
        });
    }

    /**
     * Joins the second and third space-separated tokens of a ping header line. For example, "PING
     * h (x) 56(84) bytes of data." gives "h(x)". Any line not starting with the token PING gives
     * null.
     */
    private String getCdn(String data){
        if(!TextUtils.isEmpty(data)){
            String[] dataList = data.split(" ");
            if(dataList.length >= 3){
                if(TextUtils.equals(dataList[0],"PING")){
                    return dataList[1] + dataList[2];
                }
            }
        }
        return null;
    }

    /**
     * Returns whatever follows the last "time=" in the input. For example, "64 bytes from x:
     * icmp_seq=1 ttl=55 time=12.3 ms" gives "12.3 ms". The result is null if no line contains
     * "time=".
     */
    private static String getTime(String data){
        String[] msdList = data.split("\n");
        String time = null;
        for (String tmpMsg:msdList) {
            if(tmpMsg.contains("time=")){
                time =  tmpMsg.substring( tmpMsg.indexOf("time=") + 5);
                LogUtil.i(TAG, time);
            }
        }
        return time;
    }

    /**
     * Blocks until the system ping exits, then writes the delay, host text and state into pingUrl.
     * When this throws, the state keeps its constructor value of 0, which equals PING_FAILURE.
     */
    public void ping(PingNetEntity pingUrl){
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        BufferedReader reader = null;
        String host = String.valueOf(pingUrl.getIp());
        // The -c and -w values come from the entity. startPingNetTest passes 1 packet and a
        // 5-second deadline.
        String[] cmd = {"ping", "-c", String.valueOf(pingUrl.getPingCount()), "-w", String.valueOf(pingUrl.getPingWtime()), host};
        String cmdStr = "ping -c " + pingUrl.getPingCount() + " -w " + pingUrl.getPingWtime() + " " + host;
        try {
            // ping would read a host starting with "-" as an option. No process is started for it,
            // and the entity is marked failed.
            process = host.startsWith("-") ? null : runtime.exec(cmd);
            if (process == null) {
                LogUtil.i(TAG, "ping fail:process is null.");
                pingUrl.setDnsAnalysisResult("");
                pingUrl.setNetworkDelay("");
                pingUrl.setConnectionState(GetReportUrlConfig.PING_FAILURE);
                LogUtil.i(TAG, "exec finished.");
                return;
            }
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                LogUtil.i(TAG, "数据包 [" + line + "]");
                // Each output line is checked for both the header and a reply time. A later match
                // overwrites an earlier one.
                String cdn = getCdn(line);
                if(cdn != null){
                    pingUrl.setDnsAnalysisResult(cdn);
                }
                String time = getTime(line);
                if(time != null){
                    pingUrl.setNetworkDelay(time);
                }
            }

            // Only exit status 0 counts as success. On any other status, values parsed from the
            // output are cleared to empty strings.
            int status = process.waitFor();
            if (status == 0) {
                LogUtil.i(TAG, "exec cmd success:" + cmdStr);
                pingUrl.setConnectionState(GetReportUrlConfig.PING_SUCCESS);
            } else {
                LogUtil.i(TAG, "exec cmd fail.");
                pingUrl.setDnsAnalysisResult("");
                pingUrl.setNetworkDelay("");
                pingUrl.setConnectionState(GetReportUrlConfig.PING_FAILURE);
            }
            LogUtil.i(TAG, "exec finished.");
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            LogUtil.i(TAG, "ping exit.");
            if (process != null) {
                process.destroy();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void getReportUrlConfig(Context context){
        GetReportUrlConfig getReportUrlConfig = new GetReportUrlConfig();
        getReportUrlConfig.request(null, false, new APIBase.ResponseListener<GetReportUrlConfigReponse>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                setSameDay(0);
            }

            @Override
            public void onSuccess(GetReportUrlConfigReponse data, String url, String id, String flag, boolean isLocal) {
                if(data != null){
                    // Only a switch value of exactly 1 starts the probe chain. Null data or any
                    // other value just stores 0 under the user key.
                    if(data.getDnsDetectSwitch() == 1){
                        startIpDns(context,data);
                    }else {
                        setSameDay(0);
                    }
                }else{
                    setSameDay(0);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    /**
     * With null data or an empty URL list, nothing is probed and 0 is stored. Otherwise the work
     * runs on a new thread, because every ping blocks.
     */
    public void startPingNetTest(Context context,GetReportUrlConfigReponse data){
        try {
            if (data == null || Util.getCount(data.getUrls()) <= 0) {
                setSameDay(0);
                return;
            }
            new Thread(() -> {

                List<PingNetEntity> resultData = new ArrayList<>();
                UrlsData imgUrlsData = null;
                int i = 0;

                // URLs are pinged one after another, so the thread runs for about 5 seconds at
                // most per URL. Entries that are null or have an empty URL are skipped.
                for (UrlsData urlsData : data.getUrls()) {
                    if (urlsData != null && !TextUtils.isEmpty(urlsData.getUrl())) {
                        // Only the last image entry is kept. It is timed later by HTTP instead of
                        // being pinged.
                        if (urlsData.isImg()) {
                            imgUrlsData = urlsData;
                        } else {
                            // The URL string is passed as the ping host, so it must be a bare host
                            // name or IP for ping to resolve it.
                            PingNetEntity pingUrl = new PingNetEntity(urlsData.getUrl(),1,5);
                            ping(pingUrl);
                            pingUrl.setUrlKey(urlsData.getUrlKey());
                            resultData.add(pingUrl);
                            LogUtil.i(TAG, "[" + i + "]" + JsonUtil.toJson(pingUrl));
                        }
                    }
                    // The counter advances for skipped entries too. It only labels log lines.
                    i++;
                }

                // The result list is set only when at least one URL was pinged. If none was, the
                // field keeps whatever it held before.
                if (resultData.size() > 0) {
                    data.setPingNetEntityResultList(resultData);
                }

                // Called on the worker thread once all pings have finished.
                runImageUrlConnected(context,data, imgUrlsData);
            }).start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch ends in exactly one upload, with or without an image result. A failed image
     * download adds nothing to the list.
     */
    private void runImageUrlConnected(Context context,final GetReportUrlConfigReponse data, final UrlsData imgUrlsData) {
        try {
            if (imgUrlsData == null || TextUtils.isEmpty(imgUrlsData.getUrl())) {
                uploadPingNetResult(data);
                return;
            }
            // Taken before the GET is issued, so the delay covers the whole request until the
            // success callback runs.
            long startTime = DateTimeUtil.getCurrentTimestamp();
            HttpUtil.get(imgUrlsData.getUrl(), new HttpUtil.BinaryHttpResponseHandler() {
                @Override
                public void onFailure() {
                    uploadPingNetResult(data);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The delay is reported as elapsed milliseconds followed by " ms", for example
                    // "340 ms".
                    String delayTime = (DateTimeUtil.getCurrentTimestamp() - startTime) + " ms";
                    PingNetEntity pingNetEntity = new PingNetEntity(GetReportUrlConfig.PING_SUCCESS,delayTime,imgUrlsData.getUrlKey());
                    LogUtil.i(TAG, JsonUtil.toJson(pingNetEntity));
                    if(data != null){
                        List<PingNetEntity> tmpData = data.getPingNetEntityResultList();
                        if(tmpData != null){
                            tmpData.add(pingNetEntity);
                        }else{
                            // A list is created here when no URL was pinged, so the image result
                            // is not lost.
                            tmpData  = new ArrayList<>();
                            tmpData.add(pingNetEntity);
                            data.setPingNetEntityResultList(tmpData);
                        }
                    }
                    uploadPingNetResult(data);
                }
            });
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    private void uploadPingNetResult(GetReportUrlConfigReponse data){
        try {
            if(data != null){
                int isHttpdns;
                // isHttpdns is 0 when local DNS is in use and 1 otherwise. The source field is
                // always 1 from this path.
                if (HttpDnsUtil.isUseLocalDns()) {
                    isHttpdns = 0;
                } else {
                    isHttpdns = 1;
                }
                ReportUserNetwork reportUserNetWork = new ReportUserNetwork(isHttpdns,data.getIpDns(),1,data.getPingNetEntityResultList());
                reportUserNetWork.setInThread(true);
                reportUserNetWork.request(null, false, new APIBase.ResponseListener<APIEmptyResponseData>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LogUtil.e(TAG, "uploadPing onFailure");
                        // Only a failed upload stores 0 here. A successful upload only logs and
                        // leaves the stored value unchanged.
                        setSameDay(0);
                    }

                    @Override
                    public void onSuccess(APIEmptyResponseData data, String url, String id, String flag, boolean isLocal) {
                        LogUtil.e(TAG, "uploadPing onSuccess");
                    }

                    @Override
                    public void onFailureWithException(String url, Exception e) {
                        ResponseErrorNotifier.notifyError(this, url, e);
                    }
                });
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * Guests are keyed by account id and members by member string id, so each user gets a separate
     * stored value.
     */
    public static String getKey(){
        return IS_SAMEDAY + "_" + (UserInforUtil.isGuest() ? UserInforUtil.getAccountId() : UserInforUtil.getMemberStrId());
    }

    /**
     * Stores the value under the current user's key. Every reset in this class passes 0.
     */
    public static void setSameDay(long value){
        ProfileUtil.setKeyValue(getKey(),value);
    }

    /**
     * Reads the stored long for the current user's key.
     */
    public static long getSameDay(){
        return ProfileUtil.getKeyValueLong(getKey());
    }
}
