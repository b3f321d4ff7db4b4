package com.garritro.lib.api.traceLog;

/**
 * Uploads a batch of statistics records.
 */
public class TraceLogAction extends com.garritro.lib.api.APIBaseRequest<com.garritro.lib.api.APIEmptyResponseData> implements java.io.Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** The records go out as one JSON text in the form field "data". */
    public TraceLogAction(java.util.List<? extends com.garritro.lib.db.StatisticsAbstractTable> records) {
        this.data = com.garritro.lib.json.JsonUtil.toJson(records);
    }

    @Override
    public String getUrl() {
        return com.garritro.lib.api.APIConfig.LOG_BASE + "/traceLog/upload";
    }
}
